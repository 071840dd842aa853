package cff;

import java.awt.Frame;

/**
 * Question box with OK and Cancel. The constructor returns once the user has answered; isOk then
 * tells whether OK was pressed.
 */
public class MsgBox2 extends MsgBox {

    /**
     * The modal flag is passed on, but the box is modal anyway.
     */
    public MsgBox2(Frame frame, String msg, boolean modal) {
        super(frame, msg, modal, true);
    }
}
