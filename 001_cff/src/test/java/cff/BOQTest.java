/*
 * Drives the main window's own listeners against the Costs database and checks what they leave
 * behind: the BOQ table, the project and package menus, the cost fields, and rows in MYPROJECTS
 * and MARKUP. window() launches the application once for the whole class, so every test shares one
 * window and one database and each uses its own project name. The helpers work in steps: answer
 * starts a thread that waits for the next dialog and closes it as a user would; open, add, fields
 * and select stand in for menu choices, typing and clicks; boq and sql read the results back from
 * the screen and from the database.
 */
package cff;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Projects and their bill of quantities, through the window's own listeners. */
public class BOQTest {

    /** A message box nobody answers would wait for ever. */
    @Rule
    public Timeout timeout = Timeout.seconds(30);

    /**
     * Runs once before all tests, so projects made by one test are still present in the next.
     */
    @BeforeClass
    public static void window() throws Exception {
        StartTest.freshCosts();
        new CheckStatus();
        new FreeTrial();
        CFFApp.launch(CFFApp.class, new String[0]);
        // An empty task queued with invokeAndWait returns only after every event queued before it
        // has run, such as the window building started by launch.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Answers the next dialog as its user would (OK or Cancel) and gives back what it said. */
    static FutureTask<String> answer(boolean ok) {
        // Polls every 50 ms for any showing Dialog, not only a MsgBox. A dialog of another class
        // is closed with "" as its text, which the print test relies on.
        FutureTask<String> said = new FutureTask<>(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof Dialog && w.isShowing()) {
                        inModalLoop();
                        // A MsgBox's message is the label that is the first component of its
                        // content pane.
                        String text = w instanceof MsgBox ? ((JLabel) ((MsgBox) w).getContentPane().getComponent(0)).getText() : "";
                        SwingUtilities.invokeAndWait(() -> {
                            // isOk is set on the event thread before dispose, so the code that
                            // showed the box reads the chosen answer once the box returns.
                            if (w instanceof MsgBox) ((MsgBox) w).isOk = ok;
                            w.dispose();
                        });
                        return text;
                    }
                }
                Thread.sleep(50);
            }
        });
        // A daemon thread means a dialog that never appears does not keep the JVM running after
        // the tests.
        Thread t = new Thread(said);
        t.setDaemon(true);
        t.start();
        return said;
    }

    /**
     * Waits until a thread sits in a modal dialog's loop: a dialog closed after it shows but before
     * its loop starts leaves the thread that showed it waiting for ever.
     */
    static void inModalLoop() throws InterruptedException {
        // A thread showing a modal dialog waits inside java.awt.WaitDispatchSupport.enter, so the
        // check scans every thread's stack for that frame every 10 ms. Any thread in such a loop
        // satisfies it.
        while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(f -> f.getClassName().equals("java.awt.WaitDispatchSupport") && f.getMethodName().equals("enter"))) {
            Thread.sleep(10);
        }
    }

    static String said(FutureTask<String> answer) throws Exception {
        // If no dialog was answered within 20 seconds, get throws a TimeoutException and the test
        // fails.
        return answer.get(20, TimeUnit.SECONDS);
    }

    static void open(String project) {
        // Fires the open-project listener as choosing the project's menu entry does; the action
        // command is the project name.
        new Menu4ActionListener().actionPerformed(new ActionEvent(CFFView.jMenu01, 0, project));
    }

    static void fields(String desc, String unit, String qty) {
        CFFView.jTextField1.setText(desc);
        CFFView.jTextField2.setText(unit);
        CFFView.jTextField3.setText(qty);
    }

    static void add(String desc, String unit, String qty) {
        fields(desc, unit, qty);
        new AddActionListener().actionPerformed(null);
    }

    static JTable table() {
        // The BOQ table is whatever view the scroll pane currently shows, so it is looked up
        // afresh after each rebuild.
        return (JTable) CFFView.jScrollPane2.getViewport().getView();
    }

    /** Selects a BOQ row as a click does. */
    static void select(int row) {
        // Setting the selection fires the table's selection listeners, which fill the text fields
        // as a click would.
        table().setRowSelectionInterval(row, row);
    }

    /** The BOQ shown: "item quantity amount" per item. */
    static List<String> boq() {
        List<String> rows = new ArrayList<>();
        // The last row is left out, so only item rows are listed. Columns 1, 3 and 5 give item,
        // quantity and amount.
        for (int r = 0; r < table().getRowCount() - 1; r++) {
            rows.add(table().getValueAt(r, 1).toString().trim() + " " + table().getValueAt(r, 3).toString().trim() + " "
                    + table().getValueAt(r, 5).toString().trim());
        }
        return rows;
    }

    /**
     * Values are bound in order to the ? marks. An update returns its row count; a select returns
     * the first column of its first row, so "select count(*)" gives 1.0 for one row, compared with
     * a delta of 0.
     */
    static double sql(String statement, Object... values) throws Exception {
        try (Connection conn = CheckStatus.getConnection(); PreparedStatement p = conn.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                p.setObject(i + 1, values[i]);
            }
            if (!statement.startsWith("select")) {
                return p.executeUpdate();
            }
            ResultSet rs = p.executeQuery();
            rs.next();
            return rs.getDouble(1);
        }
    }

    /** A labour cost row of the item, after its header row. */
    static void element(String project, String item, double qty) throws Exception {
        // The values follow MYPROJECTS' column order, with the item's unit "m2", cost type "L" and
        // name "Mason" in the middle.
        sql("insert into MYPROJECTS values (9, ?, ?, ?, ?, ?, ?, 2, 26, 0)", project, item, "m2", qty, "L", "Mason");
    }

    static List<String> entries(JMenu menu) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getMenuComponentCount(); i++) {
            // A menu component's name is used when it has one; otherwise the item's action
            // command, so project entries are found by their titles.
            names.add(menu.getMenuComponent(i).getName() != null ? menu.getMenuComponent(i).getName() : menu.getItem(i).getActionCommand());
        }
        return names;
    }

    @Test
    public void newProjectIsListedOnceAndOpened() throws Exception {
        // Making a new project twice must still leave one Untitled row and one entry in each menu.
        new Project00();
        new Project00();
        assertEquals("Untitled", CFFView.title);
        assertEquals(1, sql("select count(*) from MYPROJECTS where PTITLE = ?", "Untitled"), 0);
        assertEquals(1, Collections.frequency(entries(CFFView.jMenu01), "Untitled"));
        assertEquals(1, Collections.frequency(entries(CFFView.jMenu0), "Untitled"));
    }

    @Test
    public void openShowsBoqCostsAndPackagesOnce() throws Exception {
        new BOQSave(1, "Garage", "Roof tiles", "m2", 1100);
        new BOQSave(2, "Garage", "Slab", "m3", 12.75);
        // Amounts: Roof tiles 1100 × 2.5 = 2,750.00 and Slab 12.75 × 100 = 1,275.00, together
        // 4,025.00. The 10 markup gives 4,025 × 1.10 = 4,427.50, and 12.75 is shown to one decimal
        // as 12.8.
        sql("update MYPROJECTS set PRATE = case when ITEM = ? then 2.5 else 100 end where PTITLE = ?", "Roof tiles", "Garage");
        sql("insert into MARKUP values (?, 10)", "Garage");
        sql("insert into MYPROJECTS (P, PTITLE, ITEM, COSTID, CD) values (3, ?, ?, 'S', ?)", "Garage", "Roof tiles", "Allied Roofing");
        open("Garage");
        // Opening the project twice checks that the package menu is rebuilt rather than added to:
        // it holds 3 components, with the subcontractor third.
        open("Garage");
        assertEquals(List.of("Roof tiles 1,100.0 2,750.00", "Slab 12.8 1,275.00"), boq());
        assertEquals("4,025.00", CFFView.TCost.getText());
        assertEquals("4,427.50", CFFView.TCont.getText());
        assertEquals(3, CFFView.testMenu2.getMenuComponentCount());
        assertEquals("Allied Roofing", CFFView.testMenu2.getItem(2).getText());
    }

    @Test
    public void deleteProjectRemovesOnlyItsRowsAndEntries() throws Exception {
        for (String p : new String[] {"Mill", "Barn"}) {
            new BOQSave(1, p, "Walls", "m2", 1500);
            new BOQSave(2, p, "Roof", "m2", 300);
            sql("insert into MARKUP values (?, 5)", p);
            CFFView.jMenu01.add(CFFView.addMI(p));
            CFFView.jMenu0.add(CFFView.delMI(p));
        }
        // Cancel first, so the project's rows and menu entries must survive; the second request is
        // confirmed.
        FutureTask<String> no = answer(false);
        new Menu3ActionListener().actionPerformed(new ActionEvent(CFFView.jMenu0, 0, "Mill"));
        assertTrue(said(no).contains("delete Mill"));
        assertTrue(entries(CFFView.jMenu0).contains("Mill"));
        FutureTask<String> yes = answer(true);
        new Menu3ActionListener().actionPerformed(new ActionEvent(CFFView.jMenu0, 0, "Mill"));
        said(yes);
        assertEquals(0, sql("select count(*) from MYPROJECTS where PTITLE = ?", "Mill"), 0);
        assertEquals(0, sql("select count(*) from MARKUP where PROJECT = ?", "Mill"), 0);
        // Barn's two item rows must be untouched by deleting Mill.
        assertEquals(2, sql("select count(*) from MYPROJECTS where PTITLE = ?", "Barn"), 0);
        assertFalse(entries(CFFView.jMenu01).contains("Mill") || entries(CFFView.jMenu0).contains("Mill"));
        assertTrue(entries(CFFView.jMenu01).contains("Barn") && entries(CFFView.jMenu0).contains("Barn"));
    }

    @Test
    public void addTakesGroupedQuantitiesAndRefusesMistakesAndDuplicates() throws Exception {
        open("House");
        // "1,250" with a grouping comma is accepted as 1250; "12abc" is refused with a message,
        // and so is a second Excavation.
        add("Excavation", "m3", "1,250");
        add("Walls", "m2", "2400");
        FutureTask<String> notNumber = answer(true);
        add("Roof", "m2", "12abc");
        assertTrue(said(notNumber).contains("Make sure all fields are filled"));
        FutureTask<String> twice = answer(true);
        add("Excavation", "m3", "5");
        assertTrue(said(twice).contains("already exists"));
        assertEquals(List.of("Excavation 1,250.0 0.00", "Walls 2,400.0 0.00"), boq());
        assertEquals(1, sql("select count(*) from MYPROJECTS where PTITLE = ? and ITEM = ?", "House", "Excavation"), 0);
        assertTrue(CFFView.jToolBar1.getComponent(18).isEnabled());
        assertFalse(CFFView.jToolBar1.getComponent(22).isEnabled());
    }

    @Test
    public void insertGoesBeforeTheSelectedItem() throws Exception {
        open("Shed");
        add("Walls", "m2", "1000");
        add("Roof", "m2", "20");
        fields("Setting out", "m2", "12abc");
        FutureTask<String> notNumber = answer(true);
        new InsertActionListener().actionPerformed(null);
        assertTrue(said(notNumber).contains("Make sure all fields are filled"));
        // Selecting the first row copies its quantity into the field as "  1,000.0". Only the
        // description is then changed, so the inserted item takes that quantity and lands before
        // Walls.
        select(0);
        assertEquals("  1,000.0", CFFView.jTextField3.getText());
        CFFView.jTextField1.setText("Setting out");
        new InsertActionListener().actionPerformed(null);
        assertEquals(List.of("Setting out 1,000.0 0.00", "Walls 1,000.0 0.00", "Roof 20.0 0.00"), boq());
    }

    @Test
    public void editSavesOrCancels() throws Exception {
        new BOQSave(1, "Hall", "Slab", "m3", 12.75);
        // Hall has the Slab header row plus one labour row, both priced at 100.
        element("Hall", "Slab", 12.75);
        sql("update MYPROJECTS set PRATE = 100 where PTITLE = ?", "Hall");
        open("Hall");
        FutureTask<String> none = answer(true);
        new EditActionListener().actionPerformed(null);
        assertTrue(said(none).contains("select an item"));
        select(0);
        new EditActionListener().actionPerformed(null);
        assertTrue(CFFView.jButton1.isVisible() && CFFView.jButton2.isVisible());
        fields("Ground slab", "m3", "12abc");
        FutureTask<String> notNumber = answer(true);
        CFFView.jButton1.doClick();
        assertTrue(said(notNumber).contains("Make sure all fields are filled"));
        fields("Ground slab", "m3", "1,250");
        CFFView.jButton1.doClick();
        assertFalse(CFFView.jButton1.isVisible());
        assertEquals(List.of("Ground slab 1,250.0 1,275.00"), boq());
        // No Hall row may keep another item name or a quantity other than 1250, so the edit
        // reaches the labour row as well as the header row.
        assertEquals(0, sql("select count(*) from MYPROJECTS where PTITLE = ? and (ITEM <> ? or QTY <> 1250)", "Hall", "Ground slab"), 0);
        select(0);
        new EditActionListener().actionPerformed(null);
        fields("Slab", "m2", "3");
        // Cancel must leave the saved edit in place and hide the edit buttons.
        CFFView.jButton2.doClick();
        assertFalse(CFFView.jButton2.isVisible());
        assertEquals(List.of("Ground slab 1,250.0 1,275.00"), boq());
    }

    @Test
    public void deleteItemRemovesAllItsRows() throws Exception {
        open("Hut");
        add("Walls", "m2", "1,500");
        add("Roof", "m2", "30");
        element("Hut", "Walls", 1500);
        select(0);
        FutureTask<String> yes = answer(true);
        new DelActionListener().actionPerformed(null);
        // The labour row added for Walls must go with its header row.
        assertTrue(said(yes).contains("delete Walls from Hut"));
        assertEquals(List.of("Roof 30.0 0.00"), boq());
        assertEquals(0, sql("select count(*) from MYPROJECTS where PTITLE = ? and ITEM = ?", "Hut", "Walls"), 0);
    }

    @Test
    public void movesKeepTheirOrder() throws Exception {
        open("Yard");
        add("A", "m", "1,000");
        add("B", "m", "2");
        add("C", "m", "3");
        // C, at row 2, is moved up twice to the top, where moving up is disabled, then down once.
        // Reopening after adding D shows that the order A, C, B, D was stored and not only
        // displayed.
        select(2);
        new But2ActionListener().actionPerformed(null);
        assertEquals(1, table().getSelectedRow());
        new But2ActionListener().actionPerformed(null);
        assertFalse("first row: no move up", CFFView.jToolBar1.getComponent(15).isEnabled());
        new ButActionListener().actionPerformed(null);
        assertTrue(CFFView.jToolBar1.getComponent(15).isEnabled() && CFFView.jToolBar1.getComponent(16).isEnabled());
        add("D", "m", "4");
        open("Yard");
        assertEquals(List.of("A 1,000.0 0.00", "C 3.0 0.00", "B 2.0 0.00", "D 4.0 0.00"), boq());
    }

    @Test
    public void printReachesThePrintDialogWithTheCurrentBoq() throws Exception {
        open("Lodge");
        add("Walls", "m2", "1,200");
        // Any dialog counts, so the print dialog is closed as soon as its modal loop runs; BOQ1
        // then holds the padded values of the current BOQ.
        FutureTask<String> dialog = answer(false);
        new printActionListener().actionPerformed(null);
        said(dialog);
        assertEquals("  Walls", CFFView.BOQ1.getValueAt(0, 1));
        assertEquals("  1,200.0", CFFView.BOQ1.getValueAt(0, 3));
    }
}
