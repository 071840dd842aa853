package cff;

import java.awt.Frame;

/** The OK/Cancel box of MsgBox2, used by the add-on download checks. */
public class MsgBox3 extends MsgBox2 {

    /**
     * Behaves exactly as MsgBox2; the subclass only names its use.
     */
    public MsgBox3(Frame frame, String msg, boolean modal) {
        super(frame, msg, modal);
    }
}
