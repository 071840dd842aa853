package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Adds a BOQ item to a project: its header row in MYPROJECTS, listed last. An item the project
 * already holds is not added again.
 */
public class BOQSave {

    /** Rows of the project already holding the item, 0 when the item was added. */
    static int ok;
    /** The project's items in listing order, as they were before the save. */
    static Vector<String> items;

    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    public BOQSave(int n, String project, String desc, String unit, double qty) {
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        int rt = 0;
        // Both statics are reset first so that values from an earlier save never leak into this
        // one.
        ok = 0;
        items = new Vector<>();
        try {
            conn = getConnection();
            String query = "select * from MYPROJECTS";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                rt++;
            }
            for (int i = 1; i <= rt; i++) {
                rs.absolute(i);
                // items collects each distinct non-empty item name once, in scan order; ok counts
                // the rows already named desc.
                String it = rs.getString("ITEM");
                if (rs.getString("PTITLE").equals(project)) {
                    if (it.equals(desc)) {
                        ok++;
                    }
                    if (it.length() > 0 && !items.contains(it)) {
                        items.addElement(it);
                    }
                }
            }
            if (ok == 0) {
                rs.moveToInsertRow();
                // P takes the position n the caller gave.
                rs.updateInt("P", n);
                rs.updateString("PTITLE", project);
                rs.updateString("ITEM", desc);
                rs.updateString("PUNIT", unit);
                // The header row holds no cost element: COSTID and CD are empty, and CQ, CR and
                // PRATE are zero.
                rs.updateString("COSTID", "");
                rs.updateDouble("QTY", qty);
                rs.updateString("CD", "");
                rs.updateDouble("CQ", 0);
                rs.updateDouble("CR", 0);
                rs.updateDouble("PRATE", 0);
                rs.insertRow();
                rs.moveToCurrentRow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // The new row may take the space of a deleted one, so it is listed last explicitly.
        if (ok == 0) {
            RowUp.move(project, desc, null);
        }
    }
}
