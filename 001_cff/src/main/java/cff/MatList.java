/*
 * Reads every row of the MATERIAL1 table from the embedded Derby database and lists each material
 * description with a running ID in a narrow, read-only two-column JTable. LTable4 counts the rows,
 * copies them into Vectors of padded strings, closes the database objects, then builds the table,
 * sizes its columns and styles a header that shows an HTML label with an image. Selecting rows
 * stores the lowest selected view row in SRow and the parsed ID and description in the static
 * fields Mid and Mat.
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

public class MatList {

    private boolean ALLOW_COLUMN_SELECTION = false;
    private boolean ALLOW_ROW_SELECTION = true;
    public static String Mat,unit;
    public static double mur;
    public static int Mid;

    static JTableHeader header;
    /**
     * SRow starts at -1, before any row is chosen, and keeps its last value when the selection is
     * cleared.
     */
    static int lastNo,SRow=-1;

    /**
     * create=true makes Derby create the Costs database if missing; the caller must close each
     * returned connection.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";


        Class.forName(driver);
        return DriverManager.getConnection(url);

    }

    public static JTable LTable4() {
        int rr = 0;
        Vector columnNames = new Vector();
        Vector v = new Vector();
        Vector rowData = new Vector();
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from MATERIAL1";
            // Scrollable so rows can be counted with next() and then reread with absolute().
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                rr++;
            }
            lastNo = rr + 1;
            for (int i = 1; i <= rr; i++) {
                v = new Vector();
                // absolute is 1-based, so i is both the cursor position and the displayed ID, not
                // a stored key.
                rs.absolute(i);
                // The pad spaces here (one) and on the description (two) are removed again by the
                // substring calls in the listener.
                v.addElement(" " + i);
                v.addElement("  " + rs.getString("MDES"));              
                rowData.addElement(v);
            }

            //---------------------build an empty row for future use------------
            v = new Vector();
            v.addElement(" " + (rr + 1));
            v.addElement("");
            v.addElement("");
            v.addElement("");


        } catch (Exception e) {
            // On failure the table is built from the rows collected so far, possibly none.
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
        columnNames.addElement("Material List");
       


        JTable table2 = new JTable(rowData, columnNames) {

            @Override
            public boolean isCellEditable(int row, int column) {
                return false;//Disallow the editing of any cell
            }

            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                JLabel jl = (JLabel) c;

               
                    jl.setHorizontalAlignment(SwingConstants.LEFT);
                   
                // The tooltip repeats the cell text, so descriptions cut off by the 178 px column
                // can still be read in full.
                jl.setToolTipText(jl.getText());

                return c;
            }
        };

        // With auto-resize off the widths of 25 and 178 px are kept, and the table scrolls
        // sideways if needed.
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


        int vColIndex = 0;
        TableColumn col = table2.getColumnModel().getColumn(vColIndex);
        int width = 25;

        col.setPreferredWidth(width);
        vColIndex = 1;

        TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
        width = 178;

        col2.setPreferredWidth(width);

        // Several ranges may be selected, but the listener only reads the lowest selected index.
        table2.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        //Ask to be notified of selection changes.
        ListSelectionModel rowSM = table2.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                if (lsm.isSelectionEmpty()) {
                    System.out.println("No rows are selected.");
                    
                } else {
                     SRow = lsm.getMinSelectionIndex();

                     // substring(1) drops the single pad space, e.g. " 12" parses to 12;
                     // substring(2) below drops the description's two spaces.
                     Mid=Integer.parseInt(table2.getValueAt(SRow, 0).toString().substring(1));
                    Mat = table2.getValueAt(SRow, 1).toString().substring(2);
                   
                    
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
        // The header text is HTML, so the label renders an image loaded from the relative file
        // path images/trolley.png before the caption.
        table2.getColumnModel().getColumn(1).setHeaderValue("<html>"+"<img src=file:images/trolley.png></img>"+". Materials"+"</html>");
        header.setBackground(new Color(172, 201, 232));
        // This later call replaces the bold 11-point font set above, so the header ends up plain
        // 12-point.
        header.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));

        table2.setOpaque(true);

        return table2;

    }
}
