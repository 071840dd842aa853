/*
 * Drives the estimating window through its static tables and calls, as a user would, and checks
 * what the window shows and what reaches MYPROJECTS. house saves three BOQ rows and opens the
 * project through the Open menu listener. pick selects one row, and each assert after it relies on
 * the window's selection handling having run. addElement adds the row selected in a list to the
 * current item, and saved reads back the stored elements. Modal message boxes are closed from a
 * second thread by nextMessage, so it must be started before the call that shows the box.
 */
package cff;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cost elements, rates, subcontractors and markup, driven through the
 * window's own calls (the BOQ and list selections, addElement, saveQty, the package menu). Each
 * test works on a project of its own (the database is made once for the class) with the items
 * Walls (120 m2), Roof (1,250 m2) and Wiring (1 item).
 */
public class CostElementsTest {

    @BeforeClass
    public static void database() throws Exception {
        // The database is built once per class, so each test writes under its own project title to
        // keep its rows apart from the other tests' rows.
        StartTest.freshCosts();
    }

    static void house(String project) {
        // Saved with numbers 1 to 3, so the opened BOQ table (jScrollPane2) shows Walls, Roof and
        // Wiring as rows 0, 1 and 2, as the picks in the tests assume.
        new BOQSave(1, project, "Walls", "m2", 120);
        new BOQSave(2, project, "Roof", "m2", 1250);
        new BOQSave(3, project, "Wiring", "item", 1);
        open(project);
    }

    static void open(String project) {
        // The action command carries the project title, and the source is the Open menu, as when
        // the user picks that project there.
        new Menu4ActionListener().actionPerformed(new ActionEvent(CFFView.jMenu01, 0, project));
    }

    static JTable view(JScrollPane pane) {
        // Only works where the pane's view is a JTable; any other view fails the cast.
        return (JTable) pane.getViewport().getView();
    }

    static void pick(JScrollPane pane, int row) {
        // Selects exactly one row; the listeners react to this the same way they react to a click.
        view(pane).setRowSelectionInterval(row, row);
    }

    /** Types the Unclassified rate into row 0 of the item's elements, as the user edits it. */
    static void rate(double rate) {
        // Row 0 of the elements table is the Unclassified element, as
        // selectingAnItemShowsItsElementsAndTheLists checks.
        pick(CFFView.jScrollPane5, 0);
        view(CFFView.jScrollPane5).setValueAt(rate, 0, 2);
        // The rate typed into column 2 is kept only once saveQty runs, here with quantity 1, so
        // the Unclassified cost equals the rate.
        CFFView.saveQty(view(CFFView.jScrollPane5), 0, "1");
    }

    /** The item's saved cost elements as "type name quantity", sorted. */
    static String saved(String project, String item) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection conn = CheckStatus.getConnection();
             PreparedStatement p = conn.prepareStatement("select COSTID, CD, CQ from MYPROJECTS where PTITLE = ? and ITEM = ? and CD <> ''")) {
            p.setString(1, project);
            p.setString(2, item);
            ResultSet rs = p.executeQuery();
            while (rs.next()) {
                rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getDouble(3));
            }
        }
        // Sorting makes the string independent of the order the database returns rows in, e.g. "L
        // Mason 0.0, M Sand 0.0, P Excavator 0.0".
        Collections.sort(rows);
        return String.join(", ", rows);
    }

    /** Closes the next message box from another thread and hands back its text. */
    static Future<String> nextMessage() {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        Future<String> text = ex.submit(() -> {
            // Polls every 50 ms and has no end of its own; callers bound it with get(20, SECONDS).
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof MsgBox && w.isShowing()) {
                        BOQTest.inModalLoop();
                        // The dispose runs on the event thread; the label text is read here, from
                        // the first component of the box's content pane.
                        SwingUtilities.invokeLater(w::dispose);
                        return ((JLabel) ((MsgBox) w).getContentPane().getComponent(0)).getText();
                    }
                }
                Thread.sleep(50);
            }
        });
        // shutdown lets the executor's thread end once the one task has returned.
        ex.shutdown();
        return text;
    }

    @Test
    public void selectingAnItemShowsItsElementsAndTheLists() {
        house("Lists House");
        pick(CFFView.jScrollPane2, 0);
        assertEquals("Walls", BOQ2.item);
        assertEquals(" Unclassified", view(CFFView.jScrollPane5).getValueAt(0, 1));
        // Lists: labour (jScrollPane1) 5 rows, plant (jScrollPane3) 3, material (jScrollPane4) 5,
        // subcontractors (jScrollPane6) 2.
        assertEquals(5, view(CFFView.jScrollPane1).getRowCount());
        assertEquals(3, view(CFFView.jScrollPane3).getRowCount());
        assertEquals(5, view(CFFView.jScrollPane4).getRowCount());
        assertEquals(2, view(CFFView.jScrollPane6).getRowCount());
    }

    @Test
    public void elementsAreSavedWithTheirCostTypeAndASubletItemRefusesOwnCost() throws Exception {
        house("Elements House");
        pick(CFFView.jScrollPane2, 0);
        // From the labour list, Mason (row 3) is added with addElement(0). Plant, material and
        // subcontractor use lists 1, 2 and 3, so the saved types are L, P, M and S.
        pick(CFFView.jScrollPane1, 3);
        CFFView.addElement(0);
        pick(CFFView.jScrollPane3, 1);
        CFFView.addElement(1);
        pick(CFFView.jScrollPane4, 1);
        CFFView.addElement(2);
        pick(CFFView.jScrollPane2, 1);
        pick(CFFView.jScrollPane6, 0);
        CFFView.addElement(3);
        // Started before the refused add, because the message box blocks the calling thread until
        // it is closed.
        Future<String> refusal = nextMessage();
        pick(CFFView.jScrollPane1, 0);
        CFFView.addElement(0);
        assertTrue(refusal.get(20, TimeUnit.SECONDS).contains("Item Roof is sublet to a Subcontractor. You can not add Labor,Plant, or Material"));

        open("Elements House");
        assertEquals("L Mason 0.0, M Sand 0.0, P Excavator 0.0", saved("Elements House", "Walls"));
        // A subcontract element takes the whole item quantity: Roof's 1,250 m2 becomes 1250.0,
        // while the Walls elements stay at 0.0.
        assertEquals("S Allied Roofing 1250.0", saved("Elements House", "Roof"));
        pick(CFFView.jScrollPane2, 0);
        JTable elements = view(CFFView.jScrollPane5);
        assertEquals("Excavator", elements.getValueAt(2, 1));
        assertEquals("95.0/hr", elements.getValueAt(2, 2));
    }

    @Test
    public void itemRateFollowsItsElementsAndTheUnclassifiedRate() throws Exception {
        house("Rates House");
        pick(CFFView.jScrollPane2, 0);
        pick(CFFView.jScrollPane1, 3);
        CFFView.addElement(0);
        CFFView.saveQty(view(CFFView.jScrollPane5), 1, "200");
        // Mason at 200 hours costs 5,200 (a rate of 26 per hour), and 5,200 / 120 m2 gives the
        // item rate 43.33.
        assertEquals("  43.33", view(CFFView.jScrollPane2).getValueAt(0, 4));
        rate(100);
        Future<String> notNumber = nextMessage();
        CFFView.saveQty(view(CFFView.jScrollPane5), 1, "12abc");
        // Text that is not a number is refused, both as a quantity here and as a rate below.
        assertTrue(notNumber.get(20, TimeUnit.SECONDS).contains("Enter a number"));
        notNumber = nextMessage();
        view(CFFView.jScrollPane5).setValueAt("12abc", 0, 2);
        CFFView.saveQty(view(CFFView.jScrollPane5), 0, "1");
        assertTrue(notNumber.get(20, TimeUnit.SECONDS).contains("Enter a number"));
        pick(CFFView.jScrollPane2, 2);
        rate(1500);
        // Walls 5,300 (5,200 + Unclassified 100) plus Wiring 1,500 gives 6,800; Roof has no
        // elements yet.
        assertEquals("6,800.00", CFFView.TCost.getText());

        open("Rates House");
        assertEquals("6,800.00", CFFView.TCost.getText());
        // With no markup entered, the contract total equals the cost.
        assertEquals("6,800.00", CFFView.TCont.getText());
        JTable boq = view(CFFView.jScrollPane2);
        // After reopening, 5,300 / 120 gives 44.17.
        assertEquals("  44.17", boq.getValueAt(0, 4));
        assertEquals("  1,500.00", boq.getValueAt(2, 4));
        pick(CFFView.jScrollPane2, 0);
        assertEquals("100.0", view(CFFView.jScrollPane5).getValueAt(0, 2));
        assertEquals("  5,300.00", view(CFFView.jScrollPane5).getValueAt(2, 4));
    }

    @Test
    public void quantityEditedInTheTableOfAnElementRatedAt1000OrMore() throws Exception {
        try (Connection conn = CheckStatus.getConnection()) {
            // Adds a fourth plant row, so Crane is row 3 of the plant list. The finally block
            // removes it so that later tests still see 3 plant rows.
            conn.prepareStatement("insert into PLANT1 values ('Crane', 1250)").executeUpdate();
        }
        try {
            house("Crane House");
            pick(CFFView.jScrollPane2, 0);
            pick(CFFView.jScrollPane3, 3);
            CFFView.addElement(1);
            pick(CFFView.jScrollPane5, 1);
            view(CFFView.jScrollPane5).setValueAt(2.0, 1, 3);
            // Quantity 2 times the rate 1,250 gives 2,500.
            assertEquals(2500.0, view(CFFView.jScrollPane5).getValueAt(1, 4));
        } finally {
            try (Connection conn = CheckStatus.getConnection()) {
                conn.prepareStatement("delete from PLANT1 where PDS = 'Crane'").executeUpdate();
            }
        }
    }

    @Test
    public void selectedElementListsTheItemsHoldingIt() {
        house("Holding House");
        pick(CFFView.jScrollPane2, 0);
        pick(CFFView.jScrollPane1, 3);
        CFFView.addElement(0);
        CFFView.saveQty(view(CFFView.jScrollPane5), 1, "200");
        pick(CFFView.jScrollPane2, 2);
        pick(CFFView.jScrollPane1, 3);
        CFFView.addElement(0);
        pick(CFFView.jScrollPane5, 1);
        JTable items = view(CFFView.jScrollPane7);
        assertEquals(3, items.getRowCount());
        assertEquals("  Walls", items.getValueAt(0, 1));
        // Mason's value for Walls is 200 h × 26 = 5,200.
        assertEquals("  5,200.0", items.getValueAt(0, 3));
        assertEquals("  Wiring", items.getValueAt(1, 1));
    }

    @Test
    public void anElementNamedAsASubcontractorListsItsItemsInTheirColumns() throws Exception {
        try (Connection conn = CheckStatus.getConnection()) {
            // A subcontractor also named Mason becomes row 2 of the subcontractor list; it is
            // deleted again in the finally block.
            conn.prepareStatement("insert into SUBC (ID, SUBCON, SQTY, SUNIT, SRATE, PROJECT, VAL) values (3, 'Mason', 0, '', 0, '', 0)").executeUpdate();
        }
        try {
            house("Mason House");
            pick(CFFView.jScrollPane2, 1);
            pick(CFFView.jScrollPane6, 2);
            CFFView.addElement(3);
            pick(CFFView.jScrollPane2, 0);
            pick(CFFView.jScrollPane1, 3);
            CFFView.addElement(0);
            CFFView.saveQty(view(CFFView.jScrollPane5), 1, "200");
            // The Walls save also stores the Unclassified row, with quantity 1.
            assertEquals("L Mason 200.0, U Unclassified 1.0", saved("Mason House", "Walls"));
            pick(CFFView.jScrollPane5, 1);
            JTable items = view(CFFView.jScrollPane7);
            assertEquals(4, items.getColumnCount());
            assertEquals("  Roof", items.getValueAt(0, 1));
            // The table has four columns. Roof's row (sublet to Mason) leaves column 2 blank,
            // Walls' labour value 5,200.0 sits in column 3, and column 2 of row 2 shows 200.0.
            assertEquals("", items.getValueAt(0, 2));
            assertEquals("  5,200.0", items.getValueAt(1, 3));
            assertEquals("  200.0", items.getValueAt(2, 2));
        } finally {
            try (Connection conn = CheckStatus.getConnection()) {
                conn.prepareStatement("delete from SUBC where SUBCON = 'Mason'").executeUpdate();
            }
        }
    }

    @Test
    public void packageMenuShowsTheSubcontractorsItems() {
        house("Package House");
        pick(CFFView.jScrollPane2, 1);
        pick(CFFView.jScrollPane6, 0);
        CFFView.addElement(3);
        // Reopening the project is what builds one package menu entry per subcontractor in use;
        // Allied Roofing is the last one.
        open("Package House");
        int last = CFFView.testMenu2.getItemCount() - 1;
        assertEquals("Allied Roofing", CFFView.testMenu2.getItem(last).getText());
        CFFView.testMenu2.getItem(last).doClick();
        assertEquals("  Roof", view(CFFView.jScrollPane7).getValueAt(0, 1));
        assertEquals(2, view(CFFView.jScrollPane7).getRowCount());
    }

    @Test
    public void subcontractorsAndMarkupOfTheProject() {
        house("Markup House");
        pick(CFFView.jScrollPane2, 2);
        pick(CFFView.jScrollPane6, 1);
        CFFView.addElement(3);
        // The Unclassified rate of Wiring (1 item) sets its sublet value: 1,500.
        rate(1500);
        JTable subcontractors = SubCons.LTable2();
        assertEquals("  City Electrics", subcontractors.getValueAt(0, 1));
        assertEquals("1,500.00", subcontractors.getValueAt(0, 2));
        OverHeads.LTable2().setValueAt(10.0, 0, 1);
        // A 10 percent markup on 1,500 gives 1,650, and reopening keeps both figures.
        assertEquals("1,650.00", CFFView.TCont.getText());

        open("Markup House");
        assertEquals("1,500.00", CFFView.TCost.getText());
        assertEquals("1,650.00", CFFView.TCont.getText());
    }

    static void clickHeader(JTable table, int column) {
        JTableHeader header = table.getTableHeader();
        // The click lands 1 pixel inside the column's header rectangle, with a click count of 1.
        MouseEvent click = new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, header.getHeaderRect(column).x + 1, 5, 1, false);
        for (MouseListener l : header.getMouseListeners()) {
            if (l instanceof HeaderListener) {
                // Only HeaderListener instances get the event; the header's other mouse listeners
                // are not called.
                l.mouseClicked(click);
            }
        }
    }

    @Test
    public void rateViewsSortOnAHeaderClick() {
        JTable labour = LaborTable.LTable2();
        clickHeader(labour, 2);
        // After one click on the rate column, 18.00 is first and 32.00 is last of the five rows.
        assertEquals("  18.00", labour.getValueAt(0, 2));
        assertEquals("  32.00", labour.getValueAt(4, 2));
        clickHeader(labour, 1);
        // A second click on the name column changes the order again, and Plumber then leads.
        clickHeader(labour, 1);
        assertEquals("  Plumber", labour.getValueAt(0, 1));
        // the first use of MaterialTable, under a locale whose decimal mark is a comma
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        JTable materials = MaterialTable.LTable4();
        // The default is restored at once, so only the building of the material table ran under
        // the comma locale.
        Locale.setDefault(locale);
        clickHeader(materials, 3);
        assertEquals("0.45", materials.getValueAt(0, 3));
        // Sorted by value, 0.45 comes first and 38.00 last, still shown with a decimal point.
        assertEquals("38.00", materials.getValueAt(4, 3));
        materials.setRowSelectionInterval(4, 4);
        // Selecting a material row puts its rate into MaterialTable.mur.
        assertEquals(38.0, MaterialTable.mur, 0);
        // Compared as text, "  1,250.00" would sort before "  95.00"; a positive result shows that
        // the grouped text is compared by its value.
        assertTrue("grouped numbers compare by value", SortableTableModel.compare("  1,250.00", "  95.00") > 0);
        assertEquals(5, LaborSort.LTable2().getRowCount());
    }
}
