/*
 * Shows and stores the open project's overhead and markup percentages from MARKUP. LTable2 scans
 * all MARKUP rows, keeps those of CFFView.title in scan order, sums them into OH2 and appends a
 * blank row for a new entry. An edit of the percent column calls store, which rewrites the project
 * row at that position or inserts a new one, recomputes OH2 and updates the contract price while
 * the same project is still open. Table rows match stored rows only by their position among the
 * project's rows, so both methods depend on the same scan order.
 */
package cff;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * The open project's overheads and markup (MARKUP rows), in percent of the job cost. A percentage
 * typed in the table is stored at once; the empty last row takes a new one.
 */
public class OverHeads {

    /**
     * The table last built; callers such as CFFView assign it.
     */
    static JTable Ltable1;
    /** Sum of the project's percentages: the contract price is (1 + OH2 / 100) x job cost. */
    static double OH2;
    static JTableHeader header;
    static NumberFormat formatter = new DecimalFormat("#,###,##0.00");

    /**
     * Each call opens a new connection to the embedded Derby database Costs, which create=true
     * creates when it is missing.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    public static JTable LTable2() {
        // The title is captured once, so the listener keeps storing to this project even after
        // another one is opened.
        final String title = CFFView.title;
        int rr = 0;
        // Reset so that repeated calls do not add to an earlier sum.
        OH2 = 0;
        Vector rowData = new Vector();
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from MARKUP";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                // Every MARKUP row is read and the project is filtered here; rr numbers its rows
                // from 1.
                if (rs.getString("PROJECT").equals(title)) {
                    rr++;
                    OH2 = OH2 + rs.getDouble("PERCENT");
                    Vector v = new Vector();
                    v.addElement(" " + rr);
                    // Formatted text such as "12.50"; DoubleEditor drops the commas when the cell
                    // is edited.
                    v.addElement(formatter.format(rs.getDouble("PERCENT")));
                    rowData.addElement(v);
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
        // Blank row numbered rr + 1: typing a percentage there makes store insert a new MARKUP
        // row.
        Vector v = new Vector();
        v.addElement(" " + (rr + 1));
        v.addElement("");
        rowData.addElement(v);

        Vector columnNames = new Vector();
        columnNames.addElement("ID");
        columnNames.addElement("Overheads and Markup (%)");
        final JTable table2 = new JTable(rowData, columnNames) {
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }
        };
        table2.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // DoubleEditor puts a Double back into the cell, so parseDouble reads it. The
                // addRow below fires an INSERT event, which this test skips. With 2 stored rows
                // and the blank row 2, an edit of row 2 inserts a third row and adds a blank row "
                // 4".
                if (e.getType() == TableModelEvent.UPDATE && e.getColumn() == 1) {
                    int row = e.getFirstRow();
                    store(title, row, Double.parseDouble(table2.getValueAt(row, 1).toString()));
                    if (row == table2.getRowCount() - 1) {
                        ((DefaultTableModel) table2.getModel()).addRow(new Object[] {" " + (row + 2), ""});
                    }
                    // TCont changes only while the edited project is still the open one.
                    if (title.equals(CFFView.title)) {
                        CFFView.TCont.setText(CFFView.formatter0.format((1 + OH2 / 100) * CFFView.jobc));
                    }
                }
            }
        });
        // Accepts percentages from 0 to 999; other text keeps the editor open.
        table2.getColumnModel().getColumn(1).setCellEditor(new DoubleEditor(0, 999));
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table2.getColumnModel().getColumn(0).setPreferredWidth(30);
        table2.getColumnModel().getColumn(1).setPreferredWidth(200);
        table2.setGridColor(new Color(210, 230, 250));
        table2.setRowHeight(20);
        header = table2.getTableHeader();
        header.setOpaque(true);
        header.setPreferredSize(new Dimension(230, 20));
        header.setFont(new Font("SansSerif", Font.PLAIN, 12));
        header.setBackground(new Color(172, 201, 232));
        table2.setOpaque(true);

        return table2;
    }

    /**
     * Stores percent in the project's MARKUP row number row (from 0), or in a new row when the
     * project has no such row, and sums the project's percentages into OH2.
     */
    static void store(String title, int row, double percent) {
        // k counts the project's rows seen so far, from 0, in scan order.
        int k = 0;
        OH2 = 0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from MARKUP";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                if (rs.getString("PROJECT").equals(title)) {
                    // Only the row at position row gets the new value; the others add their stored
                    // percent, so OH2 ends as the sum including the new value.
                    if (k == row) {
                        rs.updateDouble("PERCENT", percent);
                        rs.updateRow();
                        OH2 = OH2 + percent;
                    } else {
                        OH2 = OH2 + rs.getDouble("PERCENT");
                    }
                    k++;
                }
            }
            // No project row sits at position row, so one is inserted. With k = 2 and row = 2, a
            // third row is added and percent is added to OH2.
            if (row >= k) {
                rs.moveToInsertRow();
                rs.updateString("PROJECT", title);
                rs.updateDouble("PERCENT", percent);
                rs.insertRow();
                rs.moveToCurrentRow();
                OH2 = OH2 + percent;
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
