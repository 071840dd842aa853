/*
 * Tests the Project Data form, Projekts, for project "Depot P": values saved from its 16 fields
 * must come back in a new form read from the database. An empty name must be refused and leave the
 * stored row as it was. The date and number validators must refuse bad input. save runs on the
 * event thread and shows a MsgBox, so the helper polls the open windows for that box, clicks its
 * default button and returns its message.
 */
package invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import cff.MsgBox;
import cff.Schema;

/** Project Data saves the fields the invoice prints and shows them again; the validators
 * refuse an empty required name, a bad date and a non-number. */
public class ProjektsTest {

    static final String P = "Depot P";
    /**
     * Values in field order: indexes 12 and 13 are month/day/year dates, and 14 and 15 are
     * numbers.
     */
    static final String[] VALUES = {"Acme Builders", "12 High St", "Springfield", "Lee Architects", "4 Mill Lane",
        "Shelbyville", "City Council", "1 Hall Sq", "Capital City", "7 River Rd", "Ogdenville", "P-17",
        "01/06/2025", "12/19/2025", "5.00", "2.50"};

    /** Saves p on the event thread, presses OK on the box it shows and returns its message. */
    static String save(Projekts p) throws Exception {
        // invokeLater returns at once, leaving this thread free to look for the box while save
        // runs.
        SwingUtilities.invokeLater(p::save);
        // Up to 100 polls, 100 ms apart, which gives the box about ten seconds to appear.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof MsgBox && w.isShowing()) {
                    MsgBox box = (MsgBox) w;
                    // invokeAndWait makes sure the click is done on the event thread before the
                    // label is read.
                    SwingUtilities.invokeAndWait(() -> box.getRootPane().getDefaultButton().doClick());
                    // The message is the JLabel at CENTER in the box's BorderLayout.
                    return ((JLabel) ((BorderLayout) box.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER)).getText();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message shown");
    }

    @Test
    public void savedAndReadBack() throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        Schema.create("invoices", "/invoice/invoices.sql");
        MyProjects.remove(P);
        MyProjects.importProject(P);
        Projekts p = new Projekts(P);
        for (int i = 0; i < VALUES.length; i++) p.fields[i].setText(VALUES[i]);
        save(p);
        p = new Projekts(P);
        for (int i = 0; i < VALUES.length; i++) assertEquals(VALUES[i], p.fields[i].getText());

        // refused: an empty required name; the row keeps what was saved
        p.fields[0].setText("");
        assertTrue(save(p).contains("Incomplete Project Data"));
        // A new form reads the row again, so it shows the name stored by the first save.
        assertEquals(VALUES[0], new Projekts(P).fields[0].getText());
        // Month 13 and day 45 make an impossible date.
        p.fields[12].setText("13/45/2024");
        assertFalse(p.fields[12].getInputVerifier().verify(p.fields[12]));
        p.fields[12].setText("03/15/2024x");
        assertFalse("a date with text after it is refused", p.fields[12].getInputVerifier().verify(p.fields[12]));
        JTextField other = new JTextField("13/45/2024");
        assertFalse("MyDatValidator2 refuses an impossible date", new MyDatValidator2(other).verify(other));
        other.setText("03/15/2024x");
        assertFalse("MyDatValidator2 refuses text after the date", new MyDatValidator2(other).verify(other));
        // MyDatValidator2 also accepts a date with a month abbreviation, such as "Mar 15,2024".
        other.setText("Mar 15,2024");
        assertTrue(new MyDatValidator2(other).verify(other));
        // A number followed by text is refused.
        p.fields[14].setText("5x");
        assertFalse(p.fields[14].getInputVerifier().verify(p.fields[14]));
    }
}
