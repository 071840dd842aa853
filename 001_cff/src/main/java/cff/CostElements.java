/*
 * Builds a read-only Swing table of the cost elements (CD) and cost quantities (CQ) stored in
 * MYPROJECTS for one project title and item. LTable5 reads every row through a scrollable cursor,
 * keeps the rows that match, and labels each with its 1-based position in the result. A selection
 * listener then puts the selected row's position, element and quantity into the static fields Mid,
 * element and quantity, where other classes can read them. The static fields keep their values
 * until the next selection or call.
 */
package cff;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class CostElements
{
        private boolean ALLOW_COLUMN_SELECTION = false;
        private boolean ALLOW_ROW_SELECTION = true;
        /**
         * Holds the text of the selected row with its padding spaces removed; quantity stays text,
         * not a number.
         */
        public static String element;
        public static String quantity;
        public static double mur;
        /**
         * Holds the selected row's 1-based position in the MYPROJECTS result, read from the ID
         * column.
         */
        public static int Mid;
	static JTableHeader header;
	/**
	 * Set to the row count plus one: with 12 rows, lastNo is 13, the same value CQty gives P for a
	 * row it inserts.
	 */
	static int lastNo;
         static Vector v = new Vector();
      

  public static Connection getConnection() throws Exception{
       String driver = "org.apache.derby.jdbc.EmbeddedDriver";
       String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
       Class.forName(driver);
       return DriverManager.getConnection(url);
   }

   public static JTable LTable5(String title, String item){
       int rowCount=0;
        Vector rowData = new Vector();

                 
                            ResultSet rs = null;
                            Connection conn= null;
                            PreparedStatement pstmt = null;
                            try{
                                conn= getConnection();
                                String query="select * from MYPROJECTS";
                                pstmt=conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);
                                rs=pstmt.executeQuery();
                                while(rs.next()){
                                rowCount++;
                                }
                                lastNo=rowCount+1;
                                System.out.println("Total items= "+lastNo);
                                v = new Vector();
                                System.out.println(title);
                                System.out.println(item);
                                // Scans positions 1 to rowCount in order, so matching rows appear
                                // in result order.
                                for (int i=1;i<=rowCount;i++)
                                {
                                rs.absolute(i);
                                if(rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)){
                                // Each matching row gets a new vector, because rowData keeps a
                                // reference to every vector added.
                                v = new Vector();
                                // The cells get leading spaces for display, one for the ID and two
                                // for the others. The listener strips exactly that many with
                                // substring, so the padding and the substring offsets must change
                                // together.
                                v.addElement(" "+i);
                                v.addElement("  "+rs.getString("CD"));
                                v.addElement("  "+rs.getDouble("CQ"));
                                rowData.addElement(v);
                                }
                                }

                                
                            }

                            catch (Exception e)
                            {
                                e.printStackTrace();

 
                            }
                            finally {
                                try {
                                    if (rs != null) rs.close();
                                    if (pstmt != null) pstmt.close();
                                    if (conn != null) conn.close();
                                } catch (SQLException ex) {
                                   ex.printStackTrace();
                                }
                            }
  
    Vector columnNames = new Vector ();
    columnNames.addElement("ID");
    columnNames.addElement("Cost Element");
    columnNames.addElement("Quantity");
   


    // No cell can be edited. The table stretches to the viewport's height only while its rows are
    // shorter than the viewport, so it fills the visible area; once it is taller, it scrolls.
    JTable table2 = new JTable(rowData, columnNames) {
    
        public boolean isCellEditable(int row, int column) {
            return false;
        }
        public boolean getScrollableTracksViewportHeight() {
            Container viewport = getParent();
            if(!(viewport instanceof JViewport)) {return false;}
    
                 return getPreferredSize().height < viewport.getHeight();
        }
       

};

// Turn off JTable's auto resize so that JScrollPane will show a horizontal
        // scroll bar.
        table2.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);

        TableColumn col;
int vColIndex;
int width;

	// The preferred widths add up to 570 pixels, while the header's preferred width is set to 710
	// below.
	vColIndex = 0;
        col = table2.getColumnModel().getColumn(vColIndex);
	width = 50;
        col.setPreferredWidth(width);

	vColIndex = 1;
        col = table2.getColumnModel().getColumn(vColIndex);
	width = 420;
        col.setPreferredWidth(width);

	vColIndex = 2;
        col = table2.getColumnModel().getColumn(vColIndex);
	width = 100;
        col.setPreferredWidth(width);

table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

//Ask to be notified of row selection changes.
ListSelectionModel rowSM = table2.getSelectionModel();
rowSM.addListSelectionListener( new ListSelectionListener() {
    // Runs on each change of selection; an empty selection only prints a message and leaves the
    // static fields as they were.
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty()) {
            System.out.println("No rows are selected.");
        } else {
            int SRow = lsm.getMinSelectionIndex();
            // Drops the single leading space before parsing, so " 7" gives Mid 7.
            Mid =Integer.parseInt(table2.getValueAt(SRow, 0).toString().substring(1));
            element =table2.getValueAt(SRow, 1).toString().substring(2);
            quantity = table2.getValueAt(SRow, 2).toString().substring(2);
        }
    }
});
                            
             table2.setGridColor(new Color(210, 230,250));     
             table2.setRowHeight(20); 
		
            
   	    // header is static and is reassigned on each call, so it refers to the header of the table
   	    // built last.
   	    header = table2.getTableHeader();
            header.setOpaque(true);
	    header.setFont(new Font("ARIAL", Font.PLAIN, 11));
	    header.setSize(710,20);
	    header.setPreferredSize(new Dimension(710,20));
            header.setBackground(new Color(172, 201, 232));
	
           table2.setOpaque(true);

    return table2;
    }
}
