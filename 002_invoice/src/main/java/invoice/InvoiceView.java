package invoice;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.IOException;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

import cff.Affiliates;
import cff.CFFView;
import cff.CheckStatus;
import cff.FreeTrial;
import cff.MsgBox;

/**
 * The main window of the invoicing program: the project tree and its views (DividedPane2). Its
 * fields are static so that the screens of the package reach them as InvoiceView.x.
 */
public class InvoiceView extends FrameView {

    /** Holds the DividedPane2; the screens put a fresh one in it to reload the tree. */
    static JScrollPane jScrollPane1 = new JScrollPane();
    /** The open stored-materials and change-order windows, null when none is open. */
    static Stored AtStore;
    static ChangeOrder COrder;
    /** The invoice view showing: 0 list, 2 new invoice, 3 saved invoice. */
    static int which;
    /** Days of the trial used so far, from the licence row. */
    static int FreePeriod2;

    public InvoiceView(SingleFrameApplication app) {
        super(app);
        // Checked before any view is built: an expired copy shows the message and ends without
        // opening the main window.
        if (trialOver()) {
            new MsgBox(new Frame(), "Your 15 days free trial has expired.<br>To continue using the program please purchase a license at:<br>"
                    + Affiliates.testReadEnum(), true);
            System.exit(0);
        }
        try {
            // On an IOException the stack trace is printed and the window opens with an empty
            // scroll pane.
            jScrollPane1.setViewportView(new DividedPane2());
        } catch (IOException e) {
            e.printStackTrace();
        }
        jScrollPane1.setPreferredSize(new Dimension(1000, 650));
        setComponent(jScrollPane1);
        if (!CheckStatus.status) {
            // The trial notice comes up over the window once it is shown.
            SwingUtilities.invokeLater(() -> new notyet2(getFrame()).setLocationRelativeTo(getFrame()));
        }
    }

    /**
     * Reads the licence row of Costs (CheckStatus, then the trial count of FreeTrial) into
     * FreePeriod2; true when the copy is unregistered and its 15 days are over.
     */
    static boolean trialOver() {
        // Order matters: FreePeriod2 is copied only after both constructors have run, since
        // FreeTrial.FreePeriod is read at that point.
        new CheckStatus();
        new FreeTrial();
        FreePeriod2 = FreeTrial.FreePeriod;
        return CFFView.trialOver();
    }
}
