package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

/**
 * Lists a BOQ item one row higher, just before the item above it. BOQ2 lists a project's items in
 * the order of their first MYPROJECTS row in the table scan, so the items are not renamed: the
 * contents of the project's rows are moved between the positions those rows hold.
 */
public class RowUp {

    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    public RowUp(String project, String item, String itemAbove) {
        move(project, item, itemAbove);
    }

    /**
     * Lists item just before the item named before, or last when before is null. The first rows of
     * the project's items are written, in the new order, into the lowest of the positions the
     * project's rows hold, and their other rows, in their scan order, into the positions after
     * them; a row whose contents stay the same is not written.
     */
    static void move(String project, String item, String before) {
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from MYPROJECTS";
            // An insensitive, updatable cursor keeps the positions counted in the scan valid while
            // rows are rewritten in place.
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            int cols = rs.getMetaData().getColumnCount();
            Vector<Integer> pos = new Vector<>();
            Vector<Object[]> rows = new Vector<>();
            Vector<String> items = new Vector<>();
            Vector<Object[]> firsts = new Vector<>();
            Vector<Object[]> others = new Vector<>();
            int rr = 0;
            while (rs.next()) {
                rr++;
                String it = rs.getString("ITEM");
                // Only this project's rows with a non-empty ITEM take part. Other rows keep both
                // their contents and their positions.
                if (rs.getString("PTITLE").equals(project) && it.length() > 0) {
                    Object[] row = new Object[cols];
                    for (int c = 0; c < cols; c++) {
                        row[c] = rs.getObject(c + 1);
                    }
                    pos.add(rr);
                    rows.add(row);
                    // An item's first row in the scan decides its place in the order. Its later
                    // rows go to others, in scan order.
                    if (items.contains(it)) {
                        others.add(row);
                    } else {
                        items.add(it);
                        firsts.add(row);
                    }
                }
            }
            // An item not in the project gives -1, so remove throws before any row is written. The
            // exception is only printed.
            int from = items.indexOf(item);
            Object[] first = firsts.remove(from);
            items.remove(from);
            // before is looked up after item is removed, so its index refers to the shortened
            // list. Example: items A,B,C with C moved before B: remove C leaves A,B; B is at 1;
            // result A,C,B.
            firsts.add(before == null ? items.size() : items.indexOf(before), first);
            // firsts now holds as many rows as pos, so the k-th row goes to the k-th position.
            // Example: positions 4,5,7 hold A, A's element, B. Moving B before A writes B to 4, A
            // to 5 and A's element to 7.
            firsts.addAll(others);
            for (int k = 0; k < pos.size(); k++) {
                // Rows are compared cell by cell, so rows whose contents do not change are never
                // updated.
                if (!Arrays.equals(rows.get(k), firsts.get(k))) {
                    rs.absolute(pos.get(k));
                    for (int c = 0; c < cols; c++) {
                        rs.updateObject(c + 1, firsts.get(k)[c]);
                    }
                    rs.updateRow();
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
