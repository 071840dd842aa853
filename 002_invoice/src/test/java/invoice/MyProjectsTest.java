/*
 * Tests that a cost project of the Costs database can be imported into invoicing, updated and
 * removed. Before each test, the cost project "Depot B" is rebuilt with a 10% markup and an item
 * Walls made of three MYPROJECTS rows. It is then taken out of invoicing, so every test starts
 * from a cost project not yet imported. The helpers count rows and read item rates in the
 * invoicing database through ToWorkOn.
 */
package invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

import cff.CheckStatus;
import cff.Schema;

/** My Projects imports a cost project (items at the marked-up rate, materials), updates it
 * without duplicating rows, and removes it. */
public class MyProjectsTest {

    static final String P = "Depot B";

    @Before
    public void costProject() throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        Schema.create("invoices", "/invoice/invoices.sql");
        // Deleting the old rows first keeps reruns from piling up rows for the same title.
        sql(CheckStatus.getConnection(), "delete from MYPROJECTS where PTITLE = ?", P);
        sql(CheckStatus.getConnection(), "delete from MARKUP where PROJECT = ?", P);
        // A markup of 10 turns each rate into rate x 1.1: 70 into 77, 80 into 88 and 30 into 33.
        sql(CheckStatus.getConnection(), "insert into MARKUP values (?, 10)", P);
        // item Walls: 200 h of Mason at 20 and 6000 Bricks at 0.5 for 100 m2, rate 70
        element("Walls", "", "", 0, 0, 70);
        element("Walls", "L", "Mason", 200, 20, 70);
        element("Walls", "M", "Bricks", 6000, 0.5, 70);
        MyProjects.remove(P);
    }

    /**
     * Adds one MYPROJECTS row to P with number 1, unit m2 and quantity 100; item, cost id,
     * description, cost quantity, cost rate and rate come from the arguments.
     */
    static void element(String item, String id, String cd, double cq, double cr, double rate) throws Exception {
        PreparedStatement ps = CheckStatus.getConnection().prepareStatement(
                "insert into MYPROJECTS (P, PTITLE, ITEM, PUNIT, QTY, COSTID, CD, CQ, CR, PRATE) values (1, ?, ?, 'm2', 100, ?, ?, ?, ?, ?)");
        ps.setString(1, P);
        ps.setString(2, item);
        ps.setString(3, id);
        ps.setString(4, cd);
        ps.setDouble(5, cq);
        ps.setDouble(6, cr);
        ps.setDouble(7, rate);
        ps.executeUpdate();
    }

    /**
     * Binds p as the only parameter. A statement that does not start with lowercase "select" runs
     * as an update and returns its row count; a select returns the int in the first column of its
     * first row.
     */
    static int sql(Connection conn, String sql, String p) throws Exception {
        PreparedStatement ps = conn.prepareStatement(sql);
        ps.setString(1, p);
        if (!sql.startsWith("select")) return ps.executeUpdate();
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    /**
     * Table and column are pasted into the SQL; only the value P is bound.
     */
    static int count(String table, String column) throws Exception {
        return sql(ToWorkOn.getConnection(), "select count(*) from " + table + " where " + column + " = ?", P);
    }

    static double rate(String item) throws Exception {
        PreparedStatement ps = ToWorkOn.getConnection().prepareStatement("select RATE from WORK_DONE3 where PROJECT = ? and ITEM = ?");
        ps.setString(1, P);
        ps.setString(2, item);
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getDouble(1);
    }

    @Test
    public void importBringsItemsAndMaterials() throws Exception {
        MyProjects.importProject(P);
        assertEquals(1, count("PROJECTS", "PRJ"));
        assertEquals(77, rate("Walls"), 1e-9); // 70 with the 10% markup, as the contract price
        // The materials-in-stock row that import adds is given rate 0.
        assertEquals(0, rate("Materials in stock00"), 0);
        // Two rows: Walls and the materials-in-stock row. The cost rows of Walls add no items of
        // their own.
        assertEquals(2, count("WORK_DONE3", "PROJECT"));
        // The brick cost row reaches MATERIALS with its quantity and rate unchanged.
        assertEquals(1, sql(ToWorkOn.getConnection(), "select count(*) from MATERIALS where PTITRE = ? and CD = 'Bricks' and CQ = 6000 and CR = 0.5", P));
    }

    @Test
    public void updateTakesChangesWithoutDuplicating() throws Exception {
        MyProjects.importProject(P);
        sql(CheckStatus.getConnection(), "update MYPROJECTS set PRATE = 80 where PTITLE = ?", P);
        element("Roof", "", "", 0, 0, 30);
        element("Roof", "M", "Tiles", 1000, 3, 30);
        // Updating twice checks that a repeat adds nothing. Walls, Roof and materials in stock
        // make 3 rows in WORK_DONE3; Bricks and Tiles make 2 rows in MATERIALS.
        MyProjects.update(P);
        MyProjects.update(P);
        assertEquals(88, rate("Walls"), 1e-9);
        assertEquals(33, rate("Roof"), 1e-9);
        assertEquals(3, count("WORK_DONE3", "PROJECT"));
        assertEquals(2, count("MATERIALS", "PTITRE"));
        // the buttons follow the row just selected: import for a cost project not yet invoiced,
        // update for an invoiced one
        new MyProjects();
        int row = 0;
        while (!ToBeImported.table2.getValueAt(row, 0).equals(P)) row++;
        ToBeImported.table2.setRowSelectionInterval(row, row);
        assertFalse(MyProjects.jButton1.isEnabled());
        assertTrue(MyProjects.jButton3.isEnabled());
    }

    @Test
    public void removeTakesTheProjectOff() throws Exception {
        MyProjects.importProject(P);
        MyProjects.remove(P);
        assertEquals(0, count("PROJECTS", "PRJ"));
        assertEquals(0, count("WORK_DONE3", "PROJECT"));
        assertEquals(0, count("MATERIALS", "PTITRE"));
    }
}
