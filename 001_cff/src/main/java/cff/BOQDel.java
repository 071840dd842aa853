package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Deletes a BOQ item of a project: all its MYPROJECTS rows (header and cost elements) and the SUBC
 * row GetRate keeps when the item is sublet (SDS = item).
 */
public class BOQDel {

    /**
     * Embedded Derby database Costs; create=true makes it on first connection if it is missing.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    public BOQDel(String project, String item) {
        delete("MYPROJECTS", "PTITLE", project, "ITEM", item);
        delete("SUBC", "PROJECT", project, "SDS", item);
    }

    /**
     * Deletes the rows of table whose column c1 holds v1 and, unless c2 is null, whose column c2
     * holds v2.
     */
    static void delete(String table, String c1, String v1, String c2, String v2) {
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        int rt = 0;
        try {
            // Each call opens and closes its own connection, so the two deletes of the constructor
            // are separate steps.
            conn = getConnection();
            String query = "select * from " + table;
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                // The row count is taken first and bounds the loop, which visits rows by absolute
                // position.
                rt++;
            }
            for (int i = 1; i <= rt; i++) {
                rs.absolute(i);
                // v1 must not be null: v1.equals would throw, and the catch only prints it, so
                // nothing is deleted.
                if (v1.equals(rs.getString(c1)) && (c2 == null || v2.equals(rs.getString(c2)))) {
                    rs.deleteRow();
                }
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
    }
}
