/*
 * Tests that the licence row of Costs decides the trial notice and whether the invoicing program
 * is closed off. trialStarted sets an unregistered status and a start date a given number of days
 * back. After that, InvoiceView.trialOver, its FreePeriod2 value and the notyet2 notice are
 * checked.
 */
package invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

import cff.CheckStatus;
import cff.Schema;

/** The licence row of Costs drives the trial notice and the gate of the invoicing program. */
public class TrialTest {

    /** An unregistered licence row whose trial began the given number of days ago. */
    static void trialStarted(int daysAgo) throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        try (Connection conn = CheckStatus.getConnection()) {
            // With no where clause, every VISTA row is changed.
            PreparedStatement ps = conn.prepareStatement("update VISTA set STATUS = 'No', DOWNLOAD = ?");
            // 86400000L is the number of milliseconds in a day; the long literal keeps the product
            // from overflowing int.
            ps.setDate(1, new java.sql.Date(System.currentTimeMillis() - daysAgo * 86400000L));
            ps.executeUpdate();
        }
    }

    @Test
    public void daysLeftShown() throws Exception {
        trialStarted(3);
        assertFalse(InvoiceView.trialOver());
        // FreePeriod2 is read after trialOver has run, and must equal the 3 days since the start.
        assertEquals(3, InvoiceView.FreePeriod2);
        notyet2 notice = new notyet2(new JFrame());
        String shown = null;
        for (Component c : notice.getContentPane().getComponents()) {
            if (c instanceof JTextField) shown = ((JTextField) c).getText();
        }
        notice.dispose();
        assertEquals("12 days", shown);
    }

    @Test
    public void expiredRefused() throws Exception {
        // Twenty days after the start, the trial must be over.
        trialStarted(20);
        assertTrue(InvoiceView.trialOver());
    }
}
