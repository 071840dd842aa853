/*
 * Lists the subcontractors of the project named by CFFView.title, with the value of the work
 * sublet to each and a closing total row. LTable2 scans MYPROJECTS once to collect distinct CD
 * values from that project's rows whose COSTID is "S", in first-seen order. It then opens a second
 * result set, counts its rows, and for each name walks every row by absolute position, summing QTY
 * × PRATE over the project's rows whose CD equals that name. The per-name amounts and their total
 * are formatted with formatter and wrapped in a read-only table. The total row is appended even
 * when no names are found.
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

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * The open project's subcontractors: one row per subcontractor an item of the project is sublet to
 * (its cost element of type "S"), with the amount of those items, and a last row with the total.
 */
public class SubCons {

    static JTable Ltable1;
    static JTableHeader header;
    static NumberFormat formatter = new DecimalFormat("#,###,##0.00");

    /**
     * Each call opens a new connection to the embedded Derby database Costs, creating it if
     * absent; the caller closes it.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    public static JTable LTable2() {
        int rr = 0;
        double total = 0;
        // Distinct subcontractor names in order of first appearance; their positions give the IDs
        // and the row order.
        Vector names = new Vector();
        Vector rowData = new Vector();
        ResultSet rs = null;
        ResultSet rs2 = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        try {
            conn = getConnection();
            String query = "select * from MYPROJECTS";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                // The contains check keeps one entry per name, so two sublet rows naming "Allied
                // Roofing" produce a single listed subcontractor.
                if (rs.getString("PTITLE").equals(CFFView.title) && rs.getString("COSTID").equals("S") && !names.contains(rs.getString("CD"))) {
                    names.addElement(rs.getString("CD"));
                }
            }
            // The first result set has already been read to its end, so the per-name sums use a
            // second scrollable one that is counted first and then revisited by position.
            pstmt2 = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs2 = pstmt2.executeQuery();
            while (rs2.next()) {
                rr++;
            }
            for (int n = 0; n < names.size(); n++) {
                // A sublet item holds a cost-element row named after the subcontractor; the item's
                // amount, QTY x PRATE, is the value of the work sublet.
                double amt = 0;
                // Each name re-reads all rr rows, so the work grows with the number of names times
                // the table size.
                for (int i = 1; i <= rr; i++) {
                    rs2.absolute(i);
                    // The match is on project and CD only, not on COSTID. A row with QTY 1100 and
                    // PRATE 2.5 adds 2,750.00, and a row whose QTY or PRATE is NULL adds 0 because
                    // getDouble returns 0.
                    if (rs2.getString("PTITLE").equals(CFFView.title) && rs2.getString("CD").equals(names.elementAt(n))) {
                        amt = amt + rs2.getDouble("QTY") * rs2.getDouble("PRATE");
                    }
                }
                // The total is the plain sum of the per-name amounts, each already summed
                // unrounded before formatting.
                total = total + amt;
                Vector v = new Vector();
                v.addElement(" " + (n + 1));
                v.addElement("  " + names.elementAt(n));
                v.addElement(formatter.format(amt));
                rowData.addElement(v);
            }
        } catch (Exception e) {
            // On failure the rows already built are kept, and the total row below still follows
            // them.
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (rs2 != null) rs2.close();
                if (pstmt2 != null) pstmt2.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // The total row has an empty ID, so it stands apart from the numbered subcontractors; with
        // no names the table holds only "Total 0.00".
        Vector v = new Vector();
        v.addElement("");
        v.addElement("  Total");
        v.addElement(formatter.format(total));
        rowData.addElement(v);

        Vector columnNames = new Vector();
        columnNames.addElement("ID");
        columnNames.addElement("Subcontractor");
        columnNames.addElement("Amount");
        JTable table2 = new JTable(rowData, columnNames) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }

            public java.awt.Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                java.awt.Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                JLabel jl = (JLabel) c;
                // Only the Amount column, view index 2, is right-aligned, so the figures line up
                // on their decimal points.
                jl.setHorizontalAlignment(vColIndex == 2 ? JLabel.RIGHT : JLabel.LEFT);
                return c;
            }
        };
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The widths 30 + 310 + 135 add up to 475, the header's preferred width set below.
        table2.getColumnModel().getColumn(0).setPreferredWidth(30);
        table2.getColumnModel().getColumn(1).setPreferredWidth(310);
        table2.getColumnModel().getColumn(2).setPreferredWidth(135);
        table2.setGridColor(new Color(210, 230, 250));
        table2.setRowHeight(20);
        header = table2.getTableHeader();
        header.setOpaque(true);
        header.setPreferredSize(new Dimension(475, 20));
        header.setFont(new Font("SansSerif", Font.PLAIN, 12));
        header.setBackground(new Color(172, 201, 232));
        table2.setOpaque(true);

        return table2;
    }
}
