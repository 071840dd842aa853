/*
 * Drives the three project actions on the invoicing side and rebuilds the project tree after each
 * one. Every action takes column 0 of the selected row of ToBeImported.table2 or ToWorkOn.table2
 * as the project name. It then opens its own connection from ToWorkOn.getConnection and walks a
 * whole table through a scrollable, updatable result set, matching rows on the project column in
 * Java rather than in SQL. Errors are printed and swallowed, so the caller's refresh runs even
 * after a failed step.
 */
package invoice;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import cff.MsgBox2;

/**
 * My Projects: the projects of the cost program (ToBeImported) beside those taken into
 * invoicing (ToWorkOn). The two tables enable the buttons: import a cost project, update an
 * imported one from the cost program, remove an invoiced one.
 */
public class MyProjects extends JPanel {

    /**
     * Public and static so that code outside this panel can enable them; each constructor call
     * replaces them with new buttons, all created disabled.
     */
    public static JButton jButton1, jButton2, jButton3;

    public MyProjects() {
        super(new BorderLayout());
        JScrollPane costs = new JScrollPane(ToBeImported.PTable());
        costs.setBorder(BorderFactory.createTitledBorder("Projects in Cost Estimating"));
        JScrollPane invoiced = new JScrollPane(ToWorkOn.NVCTable());
        invoiced.setBorder(BorderFactory.createTitledBorder("Projects in Invoicing"));
        JPanel tables = new JPanel(new GridLayout(2, 1, 0, 10));
        tables.setPreferredSize(new Dimension(730, 520));
        tables.add(costs);
        tables.add(invoiced);
        jButton1 = new JButton("Import Project");
        jButton3 = new JButton("Update Project");
        jButton2 = new JButton("Remove Project");
        jButton1.addActionListener(e -> {
            importProject(selected(ToBeImported.table2.getSelectedRow(), true));
            refresh();
        });
        jButton3.addActionListener(e -> {
            update(selected(ToBeImported.table2.getSelectedRow(), true));
            refresh();
        });
        jButton2.addActionListener(e -> {
            String p = selected(ToWorkOn.table2.getSelectedRow(), false);
            // Nothing is deleted unless the confirmation box comes back with isOk; a cancel leaves
            // every table as it was.
            if (new MsgBox2(new Frame(), "Remove project " + p + " and all its invoices from Invoicing?", true).isOk) {
                remove(p);
                refresh();
            }
        });
        JPanel buttons = new JPanel();
        // They start disabled because selected reads the selected row, so an action must not run
        // before a row of its table is selected.
        for (JButton b : new JButton[] {jButton1, jButton3, jButton2}) {
            b.setEnabled(false);
            buttons.add(b);
        }
        add(tables);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Column 0 holds the project name; costs picks the cost-program table, otherwise the invoicing
     * table; row must be a valid view row.
     */
    static String selected(int row, boolean costs) {
        return (costs ? ToBeImported.table2 : ToWorkOn.table2).getValueAt(row, 0).toString();
    }

    static void refresh() {
        try {
            // A fresh DividedPane2 rereads the tables, and putting it into the shared scroll pane
            // replaces the old tree.
            InvoiceView.jScrollPane1.setViewportView(new DividedPane2());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A PROJECTS row with the defaults of UpdateProjects, then the BOQ and materials (works2). */
    static void importProject(String project) {
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = ToWorkOn.getConnection();
            pstmt = conn.prepareStatement("select * from PROJECTS", ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            // A full pass counts the stored projects, and that count becomes MU of the new row:
            // with 3 projects already stored, the new row gets MU 3.
            int rr = 0;
            while (rs.next()) rr++;
            rs.moveToInsertRow();
            rs.updateDouble("MU", rr);
            rs.updateString("PRJ", project);
            rs.updateDouble("AP", 0);
            rs.updateDouble("RET", 0);
            // TAX starts at 2 and the other amounts at 0; the names, addresses and dates are not
            // set here but are written by Project Data.
            rs.updateDouble("TAX", 2);
            rs.updateDouble("AP2", 0);
            rs.updateDouble("RET2", 0);
            rs.updateDouble("MAT", 0);
            rs.insertRow();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Projekts.close(rs, pstmt, conn);
        }
        // boqItems applies the markup of the last oH call: the project's own.
        BOQupdates.oH(project);
        new works2(project);
    }

    /** Brings an imported project up to date with the cost program: matching items (same ITEM)
     * and materials (same ITEM and CD) take the new values; new ones are added. */
    static void update(String project) {
        // As in importProject, oH runs before boqItems so that the items carry this project's
        // markup.
        BOQupdates.oH(project);
        // keys is how many leading cols form the match key; num and prj name each table's number
        // column and project column.
        merge("WORK_DONE3", "NU", "PROJECT", project, BOQupdates.boqItems(project), 1, "ITEM", "UNIT", "QTY", "RATE");
        merge("MATERIALS", "P", "PTITRE", project, BOQMaterials.materialItems(project), 2, "ITEM", "CD", "CQ", "CR");
    }

    /** rows as boqItems and materialItems give them (number, then the values of cols): a row of the project
     * whose first keys cols are equal takes the values, else a row is added. */
    static void merge(String table, String num, String prj, String project, Vector rows, int keys, String... cols) {
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = ToWorkOn.getConnection();
            pstmt = conn.prepareStatement("select * from " + table, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            // rr is the row count before any insert, and the scan visits only rows 1..rr, so rows
            // inserted for earlier entries are never matched by later ones; m numbers new rows
            // after the last stored one, so a table of 40 rows numbers two new entries 41 and 42.
            int rr = 0;
            while (rs.next()) rr++;
            int m = rr;
            for (int i = 0; i < rows.size(); i++) {
                Vector entry = (Vector) rows.elementAt(i);
                boolean found = false;
                for (int i2 = 1; i2 <= rr; i2++) {
                    rs.absolute(i2);
                    boolean same = rs.getString(prj).equals(project);
                    // Element 0 of an entry is its number and is not compared; key k of cols is
                    // compared with element k + 1.
                    for (int k = 0; k < keys; k++) same = same && rs.getString(cols[k]).equals(entry.elementAt(k + 1));
                    // The scan goes on after a match, so every row of the project with the same
                    // keys takes the values.
                    if (same) {
                        set(rs, entry, cols);
                        rs.updateRow();
                        found = true;
                    }
                }
                if (!found) {
                    rs.moveToInsertRow();
                    rs.updateInt(num, ++m);
                    rs.updateString(prj, project);
                    set(rs, entry, cols);
                    rs.insertRow();
                    // Leaves the insert row so that the next entry's absolute and updateRow calls
                    // act on stored rows again.
                    rs.moveToCurrentRow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Projekts.close(rs, pstmt, conn);
        }
    }

    /**
     * Writes entry elements 1 to 4 into cols 0 to 3, the first two as text and the last two parsed
     * as doubles from their string form; a value that is no number throws, and merge's catch then
     * drops that entry and every later one.
     */
    static void set(ResultSet rs, Vector entry, String[] cols) throws java.sql.SQLException {
        rs.updateString(cols[0], entry.elementAt(1).toString());
        rs.updateString(cols[1], entry.elementAt(2).toString());
        rs.updateDouble(cols[2], Double.parseDouble(entry.elementAt(3).toString()));
        rs.updateDouble(cols[3], Double.parseDouble(entry.elementAt(4).toString()));
    }

    /** Deletes the project's rows from every table of invoices. */
    static void remove(String project) {
        // Each pair names a table and its project column; each table has its own connection and
        // try, so a failure in one table does not stop the deletions in the others.
        String[][] tables = {{"PROJECTS", "PRJ"}, {"WORK_DONE3", "PROJECT"}, {"MATERIALS", "PTITRE"}, {"DATAFILE", "PROJECT"}, {"CHANGES2", "PROJECT"}};
        for (String[] t : tables) {
            ResultSet rs = null;
            Connection conn = null;
            PreparedStatement pstmt = null;
            try {
                conn = ToWorkOn.getConnection();
                pstmt = conn.prepareStatement("select * from " + t[0], ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    if (rs.getString(t[1]).equals(project)) rs.deleteRow();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Projekts.close(rs, pstmt, conn);
            }
        }
    }
}
