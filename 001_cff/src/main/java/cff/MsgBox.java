package cff;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Message dialog with an OK button. The constructor shows it centred on the screen and returns
 * once it is closed. The message is shown as HTML, so it may hold line breaks ({@code <br>}).
 */
public class MsgBox extends JDialog {

    /** True when the box was closed with OK; read by the OK/Cancel boxes MsgBox2 and MsgBox3. */
    public boolean isOk;

    public MsgBox(Frame frame, String msg, boolean modal) {
        this(frame, msg, modal, false);
    }

    /**
     * Builds and shows the box, with a Cancel button too when cancel is true. It is always modal
     * and on top: callers passing modal=false still expect it to stay until OK is pressed, and the
     * Frame they pass is a fresh one that is never shown.
     */
    MsgBox(Frame frame, String msg, boolean modal, boolean cancel) {
        // Always modal, so the setVisible call below blocks until the box is closed.
        super(frame, "Message", true);
        // The 300px body width wraps long messages.
        JLabel text = new JLabel("<html><body style='width:300px'>" + msg + "</body></html>");
        text.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
        JPanel buttons = new JPanel();
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> close(true));
        buttons.add(ok);
        if (cancel) {
            JButton no = new JButton("Cancel");
            no.addActionListener(e -> close(false));
            buttons.add(no);
        }
        add(text, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        // Enter presses OK.
        getRootPane().setDefaultButton(ok);
        // Closing the window some other way counts as Cancel (isOk stays false).
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        pack();
        setLocationRelativeTo(null);
        // Returns only after OK, Cancel or closing the window has disposed the box, so isOk is
        // final when the constructor ends.
        setVisible(true);
    }

    private void close(boolean ok) {
        isOk = ok;
        dispose();
    }
}
