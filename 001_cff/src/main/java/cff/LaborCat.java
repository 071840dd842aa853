/*
 * Builds a read-only two-column Swing table of labor crafts read from the LABOR2 table of the
 * embedded Costs database. Each row shows its 1-based position and the DS column. Selecting a row
 * stores its number and craft in the static fields Lid and LaB and refreshes CFFView.jScrollPane6
 * with SubList.ListS(). lastNo is left at the row count plus one.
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
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class LaborCat {
     private boolean ALLOW_COLUMN_SELECTION = false;
     private boolean ALLOW_ROW_SELECTION = true;
     public int TheDay;
     public int TheMonth;
     public int TheYear;
     static JTableHeader header;
     /**
      * LaB and Lid are written by the selection listener and hold the last selected craft and its
      * row number.
      */
     public static String LaB;
     public static double Lur;
     public static int Lid;

     /**
      * Set to the row count plus one each time the table is built; for example, 12 crafts give 13.
      */
     static int lastNo;
     /**
      * -1 until a row is selected; afterwards it holds the selected view row.
      */
     static int SRow=-1;

     /**
      * Opens a new connection to the embedded Costs database on each call, creating the database
      * if needed.
      */
     public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

     public static JTable LTable2() {
        int rr=0;
        Vector rowData = new Vector();
        ResultSet rs = null;        
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();

            String query = "select * from LABOR2";

            // A scrollable result set lets rows be revisited with absolute(i) after the counting
            // pass.
            pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next())rr++;

            lastNo=rr+1;

            for (int i=1;i<=rr;i++){
                Vector v7 = new Vector();
                rs.absolute(i);
                // The ID cell is the row position with one leading space and the craft has two;
                // the listener strips them with substring(1) and substring(2), so " 3" gives 3 and
                // "  Mason" gives Mason. The prefixes and substrings must stay in step.
                v7.addElement(" "+i);
                v7.addElement("  "+rs.getString("DS"));
                rowData.addElement(v7);
            }
            Vector v7 = new Vector();
            v7.addElement(" "+(rr+1));
            v7.addElement("");
            v7.addElement("");
            v7.addElement("");
            v7.addElement("");
        } catch (Exception e) {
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
        columnNames.addElement("Craft");
        // If the query fails, rowData stays empty and an empty table is still returned.
        final JTable table2 = new JTable(rowData, columnNames) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }

            // Every cell is left-aligned and carries its own text as a tooltip, so text wider than
            // the fixed column can still be read.
            public java.awt.Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                java.awt.Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                JLabel jl = (JLabel) c;
                jl.setHorizontalAlignment(JLabel.LEFT);
                jl.setToolTipText(jl.getText());
                return c;
            }
        };
        // control resizing
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        int vColIndex = 0;
        TableColumn col = table2.getColumnModel().getColumn(vColIndex);
        // Auto-resize is off, so these fixed widths of 25 and 178 pixels apply as set.
        int width = 25;
        col.setPreferredWidth(width);
        vColIndex = 1;
        TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
        width = 178;
        col2.setPreferredWidth(width);
          //Set selectionModel===single row only
        table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = table2.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) {
                    System.out.println("No rows are"+ " selected.");
                } else {
                    // Under single selection the minimum index is the one selected row; no sorter
                    // is installed, so view and model rows coincide.
                    SRow = lsm.getMinSelectionIndex();
                    Lid=Integer.parseInt(table2.getValueAt(SRow,0).toString().substring(1));
                    LaB=table2.getValueAt(SRow,1).toString().substring(2);
                    // Every new selection rebuilds the sub-list pane from the just-updated Lid and
                    // LaB.
                    CFFView.jScrollPane6.setViewportView(SubList.ListS());
                }
            }
        });
        table2.setGridColor(new Color(210, 230, 250));
        table2.setRowHeight(20);
        header = table2.getTableHeader();
        header.setOpaque(true);
        header.setFont(new Font("ARIAL", Font.BOLD, 11));
        header.setSize(217, 20);
        header.setPreferredSize(new Dimension(217, 20));
        // The HTML header loads images/users2.png relative to the working directory.
        table2.getColumnModel().getColumn(1).setHeaderValue("<html><img src=file:images/users2.png></img>. Labor</html>");
        // This second font replaces the bold Arial set above, so the header finally uses plain
        // SansSerif 12.
        header.setFont(new Font("SansSerif", Font.PLAIN, 12));
        header.setBackground(new Color(172, 201, 232));
        table2.setOpaque(true);

        return table2;
    }
}
