/*
 * Reads every row of the LABOR2 table from the embedded Derby database and shows it as a
 * read-only, single-selection JTable with ID, Craft and Cost/Hr columns. LTable2 opens its own
 * connection through getConnection, copies each row into a Vector of padded display strings,
 * closes the database objects and then builds and styles the table. Selecting a row parses the
 * displayed cells back into the static fields Lid, LaB and Lur. lastNo is set to one more than the
 * number of rows last loaded.
 */
package cff;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class LaborSort {

    private boolean ALLOW_COLUMN_SELECTION = false;
    private boolean ALLOW_ROW_SELECTION = true;
    public int TheDay, TheMonth, TheYear;

    /**
     * Shared static: each call to LTable2 overwrites it with the newest table's header.
     */
    static JTableHeader header;
    public static String LaB;
    public static double Lur;
    public static int Lid;
    static int lastNo;
    /**
     * Two decimals with grouping, e.g. 1234.5 becomes "1,234.50"; the selection listener strips
     * these commas again before parsing.
     */
    static NumberFormat formatter = new DecimalFormat("#,###,##0.00");

    /**
     * create=true makes Derby create the Costs database if it is missing; every call opens a new
     * connection that the caller must close.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";


        Class.forName(driver);
        return DriverManager.getConnection(url);

    }

    public static JTable LTable2() {
        int rr = 0;
        Vector columnNames = new Vector();
        Vector v = new Vector();
        Vector rowData = new Vector();
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from LABOR2";
            // A scrollable result set is needed so the rows can first be counted with next() and
            // then revisited by number with absolute().
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                rr++;
            }
            // The ID a next row would get, e.g. 5 rows gives 6; if the query fails before this
            // line, the value from the previous call stays.
            lastNo = rr + 1;
            for (int i = 1; i <= rr; i++) {
                v = new Vector();
                // absolute is 1-based, so i both positions the cursor and becomes the displayed
                // ID, which is the row's position in the result and not a stored key.
                rs.absolute(i);
                // The leading spaces are padding that the listener removes with substring, so
                // their counts here and there must match.
                v.addElement(" " + i);
                v.addElement("  " + rs.getString("DS"));
                v.addElement("  " + formatter.format(rs.getDouble("LRATE")));
                rowData.addElement(v);
            }

            //---------------------build an empty row for future use
            v = new Vector();
            v.addElement(" " + (rr + 1));
            v.addElement("");
            v.addElement("");
            v.addElement("");
            v.addElement("");


        } catch (Exception e) {
            // On any failure the table is still built from the rows collected so far, possibly
            // none.
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (conn != null) conn.close();
            } catch (SQLException se) {
                se.printStackTrace();
            }
        }

        // Set up column names
        columnNames.addElement("ID");
        columnNames.addElement("Craft");
        columnNames.addElement("Cost/Hr");


        JTable table2 = new JTable(rowData, columnNames) {

            @Override
            public boolean isCellEditable(int row, int column) {
                return false;//Disallow the editing of any cell
            }

            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                // The cast holds because every cell is a String and so uses the default renderer,
                // which is a JLabel.
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                JLabel jl = (JLabel) c;

                if (vColIndex == 0 || vColIndex == 2) {
                    jl.setHorizontalAlignment(SwingConstants.CENTER);
                } else {
                    jl.setHorizontalAlignment(SwingConstants.LEFT);
                }

                return c;
            }
        };

        // With auto-resize off the widths below (30, 380 and 100 px) are kept, and the table
        // scrolls sideways instead of squeezing columns.
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


        int vColIndex = 0;
        TableColumn col = table2.getColumnModel().getColumn(vColIndex);
        int width = 30;

        col.setPreferredWidth(width);
        vColIndex = 1;

        TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
        width = 380;

        col2.setPreferredWidth(width);


        vColIndex = 2;

        TableColumn col3 = table2.getColumnModel().getColumn(vColIndex);
        width = 100;

        col3.setPreferredWidth(width);

        table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //Ask to be notified of selection changes.
        ListSelectionModel rowSM = table2.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                if (lsm.isSelectionEmpty()) {
                    System.out.println("No rows are selected.");
                    
                } else {
                    // Single selection makes the minimum index the one chosen row; it is a view
                    // index, as getValueAt below expects.
                    int SRow = lsm.getMinSelectionIndex();

                    

                    // substring(1) drops the single pad space, e.g. " 7" parses to 7.
                    Lid = Integer.parseInt(table2.getValueAt(SRow, 0).toString().substring(1));
                    LaB = table2.getValueAt(SRow, 1).toString().substring(2);
                    // strip the grouping commas before parsing the rate
                    char q = "1,2".charAt(1);
                    // Example: "  1,234.50" loses its two pad spaces, the loop drops each comma to
                    // give "1234.50", and Lur becomes 1234.5.
                    String vx="",vx1=table2.getValueAt(SRow, 2).toString().substring(2);
                    for(int w=0;w<vx1.length();w++){
                    if(vx1.charAt(w)!=q){vx+=vx1.charAt(w);}
                    }
                    
                    Lur = Double.parseDouble(vx);

                   
                    
                }



            }
        });


        table2.setGridColor(new Color(210, 230, 250));

        table2.setRowHeight(20);

        header = table2.getTableHeader();
        header.setOpaque(true);
        header.setFont(new Font("ARIAL", Font.PLAIN, 12));
        header.setSize(520, 20);
        header.setPreferredSize(new Dimension(520, 20));
        header.setBackground(new Color(172, 201, 232));

        table2.setOpaque(true);

        return table2;

    }
}
