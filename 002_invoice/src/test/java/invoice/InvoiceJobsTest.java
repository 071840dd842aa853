/*
 * Drives the invoicing screens end to end against the Costs and invoices databases and checks the
 * stored rows. project builds a known cost project and imports it through MyProjects; sql reads
 * and writes single values; type and find reach the Swing parts. A daemon watcher closes every
 * MsgBox and records its text in shown. Tests assert on shown by index, so each message's position
 * follows the order in which the code under test shows its boxes, and clear empties the list
 * before each test.
 */
package invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import cff.CheckStatus;
import cff.MsgBox;
import cff.Schema;

/** New, edited and deleted invoices, the invoice PDF, stored materials, change orders. */
public class InvoiceJobsTest {

    /** Texts of the message boxes shown; a watcher answers each with OK. */
    static final List<String> shown = new ArrayList<>();

    static {
        // Runs for the life of the JVM: it polls the open windows every 50 ms and handles each
        // MsgBox once.
        Thread watcher = new Thread(() -> {
            List<Window> seen = new ArrayList<>();
            try {
                while (true) {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof MsgBox && w.isShowing() && !seen.contains(w)) {
                            // Pressed before the box's modal loop starts, the box would leave its caller waiting for ever.
                            while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).noneMatch(
                                    f -> f.getClassName().equals("java.awt.WaitDispatchSupport") && f.getMethodName().equals("enter"))) {
                                Thread.sleep(10);
                            }
                            // seen keeps a box from being handled twice while it stays showing
                            // across polls.
                            seen.add(w);
                            // The first JLabel found in the box is taken as its message text.
                            shown.add(find((MsgBox) w, JLabel.class, null).getText());
                            // The click goes to the event thread through invokeLater and uses the
                            // box's default button, which is how each box is answered with OK.
                            SwingUtilities.invokeLater(((MsgBox) w).getRootPane().getDefaultButton()::doClick);
                        }
                    }
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                return;
            }
        });
        // As a daemon, the thread does not keep the JVM alive after the tests end.
        watcher.setDaemon(true);
        watcher.start();
    }

    @Before
    public void clear() {
        shown.clear();
    }

    /**
     * Depth-first in component order: each child is tested before its own children and the first
     * match wins; a null name matches any name.
     */
    static <T> T find(Container c, Class<T> type, String name) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (name == null || name.equals(k.getName()))) return type.cast(k);
            T t = k instanceof Container ? find((Container) k, type, name) : null;
            if (t != null) return t;
        }
        return null;
    }

    /** A cost project of n items (quantity 2,000, rate 10, Cement 100 x i each) taken into invoicing. */
    static void project(String p, int n, boolean data) throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        Schema.create("invoices", "/invoice/invoices.sql");
        try (Connection c = CheckStatus.getConnection()) {
            PreparedStatement ps = c.prepareStatement("delete from MYPROJECTS where PTITLE = ?");
            ps.setString(1, p);
            ps.executeUpdate();
            // Item i gets QTY 2000, PRATE 10, CQ 100 x i and CR 9.5, so Work 2 needs 200 units of
            // Cement.
            ps = c.prepareStatement("insert into MYPROJECTS (P, PTITLE, ITEM, PUNIT, QTY, COSTID, CD, CQ, CR, PRATE) values (?, ?, ?, 'm3', 2000, 'M', 'Cement', ?, 9.5, 10)");
            for (int i = 1; i <= n; i++) {
                ps.setInt(1, i);
                ps.setString(2, p);
                ps.setString(3, "Work " + i);
                ps.setDouble(4, 100 * i);
                ps.executeUpdate();
            }
        }
        // Removing first lets each run start from a fresh import, even when an earlier run left
        // the project in invoicing.
        MyProjects.remove(p);
        MyProjects.importProject(p);
        if (!data) return;
        // Each text column takes its own name as its value, e.g. CNAME = CNAME, which is long
        // enough for the at-least-3-characters check.
        for (String col : "CNAME ANAME ONAME CAD CAD2 AAD AAD2 OAD OAD2 PADD PADD2 PNUM".split(" ")) sql("update PROJECTS set " + col + " = ? where PRJ = ?", col, p);
        // The start date 2024-01-10 is what the later tests measure against: an invoice dated
        // 01/05/2024 falls before it.
        sql("update PROJECTS set SDATE = ?, FDATE = ?, RET = 10, MAT = 5 where PRJ = ?", Date.valueOf("2024-01-10"), Date.valueOf("2025-12-20"), p);
    }

    /** Runs SQL on invoices; a select gives its first value. */
    static Object sql(String sql, Object... args) throws Exception {
        try (Connection c = ToWorkOn.getConnection()) {
            PreparedStatement ps = c.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            // execute is false for an update count, so updates give null; a select gives the first
            // column of its first row, or null when there is no row.
            if (!ps.execute()) return null;
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** Types text into a cell of t and leaves the editor open, as when Save is pressed in the cell. */
    static void type(JTable t, int row, int col, String text) {
        // Closing the open editor first commits the cell typed before, so any message it raises
        // belongs to that earlier cell.
        if (t.isEditing()) t.getCellEditor().stopCellEditing();
        t.setRowSelectionInterval(row, row);
        t.editCellAt(row, col);
        ((JTextField) t.getEditorComponent()).setText(text);
    }

    @Test
    public void newInvoiceChecksDateAndSaves() throws Exception {
        project("Inv New", 2, true);
        NewInvoice n = new NewInvoice("Inv New");
        JTextField date = find(n, JTextField.class, "jTextField3");
        // The editor stays open until saveinvoice, which stores 1,500 as 1500.0 in INV01.
        type(find(n, JTable.class, null), 0, 7, "1,500");
        // Four dates give three boxes: the ISO form is refused, 01/05/2024 falls before the start,
        // 13/45/2024 is refused, and 03/15/2024 is saved without a box, which is why the next
        // message is shown.get(3).
        date.setText("2024-03-15");
        n.saveinvoice();
        date.setText("01/05/2024");
        n.saveinvoice();
        date.setText("13/45/2024");
        n.saveinvoice();
        date.setText("03/15/2024");
        n.saveinvoice();
        assertTrue(shown.get(0).contains("either use MM/dd/yyyy or MMM dd,yyyy"));
        assertTrue(shown.get(1).contains("can not be earlier than commencecement date"));
        assertTrue("an impossible date is refused", shown.get(2).contains("either use MM/dd/yyyy or MMM dd,yyyy"));
        assertEquals(1500.0, sql("select INV01 from WORK_DONE3 where PROJECT = ? and ITEM = ?", "Inv New", "Work 1"));
        assertEquals("2024-03-15", sql("select INV01 from DATAFILE where PROJECT = ?", "Inv New").toString());
        assertEquals(1, sql("select PINV from PROJECTS where PRJ = ?", "Inv New"));
        // A second new invoice on the same date, written as Mar 15,2024, is refused, and PINV
        // stays 1.
        n = new NewInvoice("Inv New");
        find(n, JTextField.class, "jTextField3").setText("Mar 15,2024");
        n.saveinvoice();
        assertTrue(shown.get(3).contains("must be later than dates of previous invoices"));
        assertEquals(1, sql("select PINV from PROJECTS where PRJ = ?", "Inv New"));
    }

    @Test
    public void newInvoiceRefusesBadInputAndForgetsOtherProjectsNames() throws Exception {
        project("Inv Names", 1, true);
        // Opening a NewInvoice for a project with names comes first on purpose: the names it loads
        // must not satisfy the check for Inv Bad.
        new NewInvoice("Inv Names");
        project("Inv Bad", 1, false);
        // Inv Bad gets only a start date; its names stay unset.
        sql("update PROJECTS set SDATE = ? where PRJ = ?", Date.valueOf("2024-01-10"), "Inv Bad");
        new DividedPane2();
        NewInvoice n = new NewInvoice("Inv Bad");
        n.createinvoice();
        assertTrue("a project without names is refused after one with names", shown.get(0).contains("Incomplete Project Data"));
        n = new NewInvoice("Inv Bad");
        JTextField date = find(n, JTextField.class, "jTextField3");
        // 03/15/2024x is refused even though its first ten characters form a valid date.
        date.setText("03/15/2024x");
        n.saveinvoice();
        assertTrue("text after the date is refused", shown.get(1).contains("either use MM/dd/yyyy or MMM dd,yyyy"));
        date.setText("03/15/2024");
        // The static jTextField1 holds the materials value; abc makes the save fail, and PINV
        // stays 0.
        NewInvoice.jTextField1.setText("abc");
        n.saveinvoice();
        assertTrue(shown.get(2).contains("the invoice was not saved"));
        assertEquals("an invoice whose materials value is not a number is not counted", 0, sql("select PINV from PROJECTS where PRJ = ?", "Inv Bad"));
    }

    @Test
    public void editedInvoiceKeptAndDeleteShiftsLaterOnes() throws Exception {
        project("Inv Edit", 2, true);
        // Three saved invoices: Work 1 has 1, 2 and 3 in INV01..INV03, DATAFILE holds their dates,
        // and change orders 1 and 2 belong to invoices 2 and 3 through APP.
        sql("update WORK_DONE3 set INV01 = 1, INV02 = 2, INV03 = 3 where PROJECT = ? and ITEM = ?", "Inv Edit", "Work 1");
        sql("insert into DATAFILE (PP, PROJECT, COMMENCE, INV01, INV02, INV03) values (1, ?, ?, ?, ?, ?)", "Inv Edit", Date.valueOf("2024-01-10"), Date.valueOf("2024-02-01"), Date.valueOf("2024-03-01"), Date.valueOf("2024-04-01"));
        sql("update PROJECTS set PINV = 3 where PRJ = ?", "Inv Edit");
        sql("insert into CHANGES2 (COID, PROJECT, DESCRIPTION, APP, ADDITIONS, DEDUCTIONS) values (1, ?, ?, 2, 500, 0)", "Inv Edit", "Extra");
        sql("insert into CHANGES2 (COID, PROJECT, DESCRIPTION, APP, ADDITIONS, DEDUCTIONS) values (2, ?, ?, 3, 700, 0)", "Inv Edit", "Later");
        EditInvoice e = new EditInvoice("Inv Edit", 1);
        JTextField date = find(e, JTextField.class, "jTextField3");
        String kept = date.getText();
        // The date is broken and then restored, so the later save runs with the date loaded from
        // DATAFILE.
        date.setText("13/45/2024");
        e.saveinvoice();
        assertTrue(shown.get(0).contains("either use MM/dd/yyyy or MMM dd,yyyy"));
        date.setText(kept);
        type(find(e, JTable.class, null), 0, 7, "1,250");
        e.saveinvoice();
        assertEquals(1250.0, sql("select INV01 from WORK_DONE3 where PROJECT = ? and ITEM = ?", "Inv Edit", "Work 1"));
        // Deleting invoice 2 moves invoice 3 into slot 2: INV02 takes 3.0 and the 2024-04-01 date,
        // PINV drops to 2, change order 1 goes with invoice 2, and change order 2 changes APP from
        // 3 to 2.
        new EditInvoice("Inv Edit", 2).delinvoice();
        assertTrue(shown.get(1).contains("backward shifting of subsequent invoices"));
        assertEquals(3.0, sql("select INV02 from WORK_DONE3 where PROJECT = ? and ITEM = ?", "Inv Edit", "Work 1"));
        assertEquals("2024-04-01", sql("select INV02 from DATAFILE where PROJECT = ?", "Inv Edit").toString());
        assertEquals(2, sql("select PINV from PROJECTS where PRJ = ?", "Inv Edit"));
        assertEquals(1, sql("select count(*) from CHANGES2 where PROJECT = ?", "Inv Edit"));
        assertEquals("invoice 3's change order moves back with it", 2, sql("select APP from CHANGES2 where PROJECT = ?", "Inv Edit"));
    }

    @Test
    public void editedNextInvoiceOpensAndIsCountedOnlyWhenSaved() throws Exception {
        project("Inv Next", 1, true);
        sql("insert into DATAFILE (PP, PROJECT, COMMENCE, INV01) values (1, ?, ?, ?)", "Inv Next", Date.valueOf("2024-01-10"), Date.valueOf("2024-02-01"));
        sql("update PROJECTS set PINV = 1 where PRJ = ?", "Inv Next");
        // Only invoice 1 is saved and PINV is 1, so invoice 2 does not exist yet.
        EditInvoice e = new EditInvoice("Inv Next", 2);
        find(e, JTextField.class, "jTextField3").setText("03/01/2024");
        // An unparsable materials value leaves INV02 of DATAFILE null; 1,000 is then stored as
        // 1000.0 on the Materials in stock00 row, and the invoice is counted.
        EditInvoice.jTextField1.setText("abc");
        e.saveinvoice();
        assertTrue(shown.get(0).contains("the invoice was not saved completely"));
        assertEquals("the date waits for a saved materials value", null, sql("select INV02 from DATAFILE where PROJECT = ?", "Inv Next"));
        EditInvoice.jTextField1.setText("1,000");
        e.saveinvoice();
        assertEquals(1000.0, sql("select INV02 from WORK_DONE3 where PROJECT = ? and ITEM = ?", "Inv Next", "Materials in stock00"));
        assertEquals("2024-03-01", sql("select INV02 from DATAFILE where PROJECT = ?", "Inv Next").toString());
        assertEquals("the saved invoice 2 is counted", 2, sql("select PINV from PROJECTS where PRJ = ?", "Inv Next"));
    }

    @Test
    public void pdfHoldsEveryItemAndTheFigures() throws Exception {
        project("Inv Pdf", 18, true);
        // 1500 x PRATE 10 = 15,000, the figure searched for in the PDF text.
        sql("update WORK_DONE3 set INV01 = 1500 where PROJECT = ? and ITEM = ?", "Inv Pdf", "Work 18");
        sql("insert into DATAFILE (PP, PROJECT, COMMENCE, INV01) values (1, ?, ?, ?)", "Inv Pdf", Date.valueOf("2024-01-10"), Date.valueOf("2024-03-15"));
        new invoicing7("Inv Pdf-Invoices 1.pdf", "Inv Pdf", 1);
        PdfReader r = new PdfReader("Inv Pdf-Invoices 1.pdf");
        // With 18 items the PDF has three pages, and the item lines are read from pages 2 and 3.
        assertEquals(3, r.getNumberOfPages());
        String text = new PdfTextExtractor(r).getTextFromPage(2) + new PdfTextExtractor(r).getTextFromPage(3);
        // The trailing spaces keep Work 1 from matching inside Work 17 or Work 18.
        assertTrue(text.contains("Work 1 ") && text.contains("Work 17 ") && text.contains("Work 18 ") && text.contains("15,000"));
        assertFalse(text.contains("Materials in stock00"));
        // a PDF not written is not reported as made (the caller would open it)
        assertThrows(java.io.IOException.class, () -> new invoicing7("no such folder/Inv Pdf-Invoices 1.pdf", "Inv Pdf", 1));
        // without names and dates the PDF is refused and Project Data opens
        project("Inv NoData", 1, false);
        new DividedPane2();
        new EditInvoice("Inv NoData", 1).createinvoice();
        assertTrue(shown.get(0).contains("Incomplete"));
        assertTrue(DividedPane2.htmlView.getViewport().getView() instanceof Projekts);
    }

    @Test
    public void storedMaterialsClampedSavedAndValued() throws Exception {
        project("Inv Store", 2, true);
        new NewInvoice("Inv Store");
        // which = 2 marks the new-invoice view, static state that Stored reads.
        InvoiceView.which = 2;
        Materials.from = 1;
        Stored s = new Stored("Inv Store", 1);
        JTable t = find(s.getContentPane(), JTable.class, null);
        assertFalse(t.isCellEditable(2, 5));
        assertTrue("a detail row is editable after the subtotal row was asked", t.isCellEditable(0, 5));
        // Each type commits the cell before it: the 150 delivered against Work 1's requirement of
        // 100 raises box 0 and is held at 100; consumed 120 over those 100 raises box 1; 1,500
        // against Work 2's requirement of 200 raises box 2 on savenew and is held at 200.
        type(t, 0, 5, "150");
        type(t, 1, 5, "0");
        type(t, 0, 6, "120");
        type(t, 1, 5, "1,500");
        s.savenew();
        assertTrue(shown.get(0).contains("Delivered quantity should not exceed Requirement"));
        assertTrue(shown.get(1).contains("Consumed quantity can not exceed delivered"));
        assertTrue(shown.get(2).contains("Delivered quantity should not exceed Requirement"));
        assertEquals(100.0, sql("select INV01D from MATERIALS where PTITRE = ? and ITEM = ?", "Inv Store", "Work 1"));
        assertEquals(200.0, sql("select INV02D from MATERIALS where PTITRE = ? and ITEM = ?", "Inv Store", "Work 2"));
        // The expected 1900 equals 200 x 9.5, the CR of the inserted rows; the new invoice shows
        // it as 1,900.00.
        assertEquals(1900.0, sql("select INV01 from WORK_DONE3 where PROJECT = ? and ITEM = ?", "Inv Store", "Materials in stock00"));
        assertEquals("1,900.00", NewInvoice.jTextField1.getText());
    }

    @Test
    public void changeOrdersTotalledAndSaved() throws Exception {
        project("Inv CO", 2, true);
        // Change order 1 belongs to invoice 1 with 1200 in additions; ChangeOrder is then opened
        // for invoice 2.
        sql("insert into CHANGES2 (COID, PROJECT, DESCRIPTION, APP, ADDITIONS, DEDUCTIONS) values (1, ?, ?, 1, 1200, 0)", "Inv CO", "Extra");
        new NewInvoice("Inv CO");
        BOQTable.LTable5("Inv CO");
        COrderTable.from = 1;
        ChangeOrder c = new ChangeOrder("Inv CO", 2);
        // 40000 = 2 items x QTY 2000 x PRATE 10.
        assertEquals(40000, ChangeOrder.contractValue, 0);
        c.table.setRowSelectionInterval(0, 0);
        // Row 0 gets -200 in column 4, and row 1 becomes a new order, Omit, on invoice 3 with 500
        // in column 3.
        c.table.setValueAt(-200.0, 0, 4);
        c.table.setRowSelectionInterval(1, 1);
        c.table.setValueAt("Omit", 1, 1);
        c.table.setValueAt(3, 1, 2);
        c.table.setValueAt(500.0, 1, 3);
        // jTextField1 totals every order, 1200 - 200 + 500 = 1500; jTextField2 counts only orders
        // up to this invoice, 1200 - 200 = 1000, and reaches 1500 when the new order moves to
        // invoice 2.
        assertEquals("1,500.00", ChangeOrder.jTextField1.getText());
        assertEquals("1000.0", ChangeOrder.jTextField2.getText());
        c.table.setValueAt(4, 1, 2);
        assertEquals("a later change order moved to another later invoice", "1000.0", ChangeOrder.jTextField2.getText());
        c.table.setValueAt(2, 1, 2);
        assertEquals("a later change order moved into this invoice", "1500.0", ChangeOrder.jTextField2.getText());
        c.table.setValueAt(3, 1, 2);
        // Saved with the new order back on invoice 3, so the new invoice's field shows 1,000.00,
        // and the rows keep -200 and 500.
        c.save();
        assertEquals("1,000.00", NewInvoice.jTextField2.getText());
        assertEquals(-200.0, sql("select DEDUCTIONS from CHANGES2 where PROJECT = ? and APP = 1", "Inv CO"));
        assertEquals(500.0, sql("select ADDITIONS from CHANGES2 where PROJECT = ? and APP = 3", "Inv CO"));
    }
}
