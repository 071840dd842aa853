/*
 * Tests the project tree of the DividedPane2 window, which is built from the PROJECTS rows of the
 * invoicing database. With PROJECTS emptied, selecting the root must show My Projects in the view.
 * After a one-item cost project "Tower A" is imported, its node must hold Project Data and
 * Invoices, and WORK_DONE3 must hold its item and a materials-in-stock row. Each test sets up both
 * databases itself, so the two do not depend on their order.
 */
package invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.tree.TreeNode;

import org.junit.Test;

import cff.CheckStatus;
import cff.Schema;

/** A project taken into invoicing (a PROJECTS row) is listed in the window's tree; with none, the root
 * opens My Projects. */
public class ProjectTreeTest {

    @Test
    public void rootWithoutProjectsShowsMyProjects() throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        Schema.create("invoices", "/invoice/invoices.sql");
        try (Connection conn = ToWorkOn.getConnection()) {
            // Removes every invoiced project, not only the ones this class made.
            conn.createStatement().executeUpdate("delete from PROJECTS");
        }
        new DividedPane2();
        // Row 0 of the tree is its root.
        DividedPane2.tree.setSelectionRow(0);
        assertTrue(DividedPane2.htmlView.getViewport().getView() instanceof MyProjects);
    }

    @Test
    public void treeListsProjectOfPROJECTS() throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        Schema.create("invoices", "/invoice/invoices.sql");
        try (Connection conn = CheckStatus.getConnection()) {
            PreparedStatement ps = conn.prepareStatement("delete from MYPROJECTS where PTITLE = ?");
            ps.setString(1, "Tower A");
            ps.executeUpdate();
            // One item: Concrete slab, 12 m3 at 150.
            ps = conn.prepareStatement("insert into MYPROJECTS (P, PTITLE, ITEM, PUNIT, QTY, PRATE) values (1, ?, ?, ?, ?, ?)");
            ps.setString(1, "Tower A");
            ps.setString(2, "Concrete slab");
            ps.setString(3, "m3");
            ps.setDouble(4, 12);
            ps.setDouble(5, 150);
            ps.executeUpdate();
        }
        // Removing first leaves exactly one copy after the import.
        MyProjects.remove("Tower A");
        MyProjects.importProject("Tower A");

        new DividedPane2();
        TreeNode root = (TreeNode) DividedPane2.tree.getModel().getRoot();
        TreeNode project = null;
        // Keeps the last child titled "Tower A"; if no child has that title, project stays null
        // and the next line throws.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).toString().equals("Tower A")) project = root.getChildAt(i);
        }
        assertEquals("Project Data", project.getChildAt(0).toString());
        assertEquals("Invoices", project.getChildAt(1).toString());
        assertEquals("New Invoice", project.getChildAt(1).getChildAt(0).toString());
        // works2 brought the item of the cost program and the materials-in-stock row
        try (Connection conn = ToWorkOn.getConnection()) {
            // Ordering by NU puts the item before the materials-in-stock row.
            PreparedStatement ps = conn.prepareStatement("select ITEM from WORK_DONE3 where PROJECT = ? order by NU");
            ps.setString(1, "Tower A");
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals("Concrete slab", rs.getString(1));
            rs.next();
            assertEquals("Materials in stock00", rs.getString(1));
        }
    }
}
