/*
 * Builds a read-only three-column Swing table of every PLANT1 row and records which row the user
 * selects. LTable3 opens a connection through LaborCat and counts the rows in a first pass. It
 * then revisits each row by absolute position to build one row vector, closes the result set,
 * statement and connection, and wraps the vectors in a JTable with fixed column widths, single
 * selection and a styled header. The static SRow is the hand-off to other code: it starts at -1
 * and is overwritten by every table this method builds.
 */
package cff;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * The plant list (PLANT1), the twin of LaborCat's labor list: row i of the table is row i of
 * "select * from PLANT1", which CostNew reads back with absolute(SRow + 1).
 */
public class PlantList {

     static JTableHeader header;
     /**
      * Zero-based view index of the last selected row, so the third row gives 2. It stays -1 until
      * a selection is made and keeps its value when the selection is cleared, because the listener
      * ignores empty selections.
      */
     static int SRow=-1;
     /**
      * Two decimals with grouping by threes, so 1234567.891 becomes "1,234,567.89" and 0 becomes
      * "0.00".
      */
     static NumberFormat formatter = new DecimalFormat("#,###,##0.00");

     public static JTable LTable3() {
        int rr=0;
        Vector rowData = new Vector();
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = LaborCat.getConnection();

            String query = "select * from PLANT1";

            pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next())rr++;

            // JDBC rows are numbered from 1, so i runs 1..rr and also becomes the shown ID: the
            // third row is listed as " 3".
            for (int i=1;i<=rr;i++){
                Vector v7 = new Vector();
                // The counting pass left the cursor after the last row, so each row is reached
                // again by absolute position.
                rs.absolute(i);
                v7.addElement(" "+i);
                v7.addElement("  "+rs.getString("PDS"));
                // getDouble gives 0 for an SQL NULL, which is shown as "0.00".
                v7.addElement(formatter.format(rs.getDouble("PRENT")));
                rowData.addElement(v7);
            }
        } catch (Exception e) {
            // A failure part-way still returns a table holding the rows read before it, or an
            // empty table.
            e.printStackTrace();
        } finally {
            try{if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (conn != null) conn.close();
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        Vector columnNames = new Vector();
        columnNames.addElement("ID");
        columnNames.addElement("Plant");
        columnNames.addElement("Rate");
        final JTable table2 = new JTable(rowData, columnNames) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }

            public java.awt.Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                java.awt.Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                JLabel jl = (JLabel) c;
                jl.setHorizontalAlignment(vColIndex == 2 ? JLabel.RIGHT : JLabel.LEFT);
                // The tooltip repeats the cell text, so a plant name cut off by the 128-pixel
                // column can still be read in full.
                jl.setToolTipText(jl.getText());
                return c;
            }
        };
        // control resizing
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // With auto-resize off these widths (25 + 128 + 50) are kept as they are instead of being
        // stretched to the viewport.
        table2.getColumnModel().getColumn(0).setPreferredWidth(25);
        table2.getColumnModel().getColumn(1).setPreferredWidth(128);
        table2.getColumnModel().getColumn(2).setPreferredWidth(50);
          //Set selectionModel===single row only
        table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = table2.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (!lsm.isSelectionEmpty()) {
                    // With single selection the minimum index is the only selected row; no sorter
                    // is installed, so it is also the row's position in the PLANT1 scan, less one.
                    SRow = lsm.getMinSelectionIndex();
                }
            }
        });
        table2.setGridColor(new Color(210, 230, 250));
        table2.setRowHeight(20);
        header = table2.getTableHeader();
        header.setOpaque(true);
        // Both the size and the preferred size are set to 217 by 20, so the header keeps that size
        // whatever layout it is placed in.
        header.setSize(217, 20);
        header.setPreferredSize(new Dimension(217, 20));
        header.setFont(new Font("SansSerif", Font.PLAIN, 12));
        header.setBackground(new Color(172, 201, 232));
        table2.setOpaque(true);

        return table2;
    }
}
