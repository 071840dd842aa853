/*
 * Builds the same LABOR2 listing as a read-only, single-selection table, but backed by a
 * SortableTableModel whose column headers use a SortButtonRenderer and a HeaderListener. LTable2
 * counts and copies the rows, hands them to the model with setDataVector and wraps the model in a
 * JTable whose renderer aligns the columns. The ID column holds Integer values and the model
 * reports Integer as its class. Selecting a row reads Lid, LaB and Lur back from the displayed
 * cells. Because getValueAt works on view rows, those values come from the row as it is currently
 * displayed.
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
import javax.swing.table.TableColumnModel;

public class LaborTable {

    private boolean ALLOW_COLUMN_SELECTION = false;
    private boolean ALLOW_ROW_SELECTION = true;
    public int TheDay, TheMonth, TheYear;

    static JTableHeader header;
    public static String LaB;
    public static double Lur;
    public static int Lid;
    static int lastNo;
    /**
     * Two decimals with grouping, e.g. 1234.5 becomes "1,234.50"; the selection listener relies on
     * this layout when it removes the commas.
     */
    static NumberFormat formatter = new DecimalFormat("#,###,##0.00");

    /**
     * create=true makes Derby create the Costs database if it does not exist yet; each call
     * returns a new connection the caller must close.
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
            // Scrollable so the rows can be counted with next() and then reread by position with
            // absolute().
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                rr++;
            }
            // One more than the rows loaded, e.g. 5 rows gives 6; it keeps its old value if the
            // query fails first.
            lastNo = rr + 1;
            for (int i = 1; i <= rr; i++) {
                v = new Vector();
                // absolute is 1-based, so i doubles as the displayed ID: the position in the
                // result, not a stored key.
                rs.absolute(i);
                // Unlike the other cells this is a bare Integer with no padding, which is why Lid
                // below is parsed without substring.
                v.addElement(i);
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
            // On failure the stack trace is printed and the model gets whatever rows were added so
            // far, possibly none.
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


SortableTableModel dm = new SortableTableModel() {

    // JTable chooses each column's default renderer from the class returned here.
    public Class getColumnClass(int col) {
        switch (col) {
            case 0:
                return Integer.class;
            case 1:
                return String.class;
            case 2:
                return Number.class;
            default:
                return Object.class;
        }
    }

    // Both branches return false, so the table never starts an edit in any column.
    public boolean isCellEditable(int row, int col) {
        switch (col) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    public void setValueAt(Object obj, int row, int col) {
        switch (col) {
            case 2:
                super.setValueAt(new Integer(obj.toString()), row, col);
                break;
            default:
                super.setValueAt(obj, row, col);
        }
    }
};
// Rows and column names go in together; the model's column count comes from columnNames.
dm.setDataVector(rowData, columnNames);

JTable table2 = new JTable(dm)
{

            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                // The cast relies on the default renderers chosen for these column classes being
                // JLabel-based.
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                JLabel jl = (JLabel) c;

                // ID and rate are centred, the description left aligned, overriding the alignment
                // the default renderers would give.
                if (vColIndex == 0 || vColIndex == 2) {
                    jl.setHorizontalAlignment(SwingConstants.CENTER);
                } else {
                    jl.setHorizontalAlignment(SwingConstants.LEFT);
                }

                return c;
            }
        };

        // With auto-resize off the widths 50, 360 and 100 px are kept and the table scrolls
        // sideways if needed.
        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        int width;

        int vColIndex = 0;
        TableColumn col = table2.getColumnModel().getColumn(vColIndex);
        width = 50;
        col.setPreferredWidth(width);
        
        vColIndex = 1;
        TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
        width = 360;
        col2.setPreferredWidth(width);

        
        vColIndex = 2;
        TableColumn col3 = table2.getColumnModel().getColumn(vColIndex);
        width =100;
        col3.setPreferredWidth(width);

table2.setShowVerticalLines(true);
table2.setShowHorizontalLines(false);

// One renderer instance serves every header cell and is also handed to the HeaderListener below,
// so both work on the same object.
SortButtonRenderer renderer = new SortButtonRenderer();
        TableColumnModel model = table2.getColumnModel();
        int n= columnNames.size();
        for (int i= 0; i < n; i++) {
            model.getColumn(i).setHeaderRenderer(renderer);
        }
       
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
                    // Single selection makes this the one chosen row, in view coordinates.
                    int SRow = lsm.getMinSelectionIndex();

                    

                    // Column 0 holds an Integer, so its toString is plain digits, e.g. 7 gives
                    // "7".
                    Lid = Integer.parseInt(table2.getValueAt(SRow, 0).toString());
                    LaB = table2.getValueAt(SRow, 1).toString().substring(2);
                    // strip the grouping commas before parsing the rate
                    char q = "1,2".charAt(1);
                    // Example: "  1,234.50" loses its two pad spaces, each comma is dropped to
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
        header.setFont(new Font("ARIAL", Font.PLAIN, 10));
        header.setSize(520, 20);
        header.setPreferredSize(new Dimension(520, 20));
        header.setBackground(new Color(172, 201, 232));
 // The listener receives the same header and renderer that were set up above.
 header.addMouseListener(new HeaderListener(header, renderer));

        table2.setOpaque(true);

        return table2;

    }
}
