/*
 * Reads every PRJ value from the PROJECTS table of the embedded Derby database invoices and shows
 * them as a read-only, single-column Swing table drawn in green. NVCTable resets the static news
 * vector on each call and stores the new table in the public static table2. ToBeImported reads
 * that table when checking for duplicate titles. Selecting a row here clears ToBeImported.table2's
 * selection, disables MyProjects' jButton1 and jButton3 and enables jButton2, so
 * ToBeImported.table2 must exist before a row is selected.
 */
package invoice;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ToWorkOn {
	public static JTable table2 =null;
    /**
     * Holds the row last selected, or -1 until a selection is made.
     */
    static int SRowTo=-1;
    static int x=0;static int y=0;
    static JTableHeader header;
    /**
     * Holds one single-element vector per PRJ value; it is reset on each NVCTable call and given
     * to the JTable as its row data.
     */
    static Vector news=new Vector();
    
public static Connection getConnection() throws Exception {
 String driver = "org.apache.derby.jdbc.EmbeddedDriver";
 // This is the invoices database, the same one UpdateProjects writes to.
 String url = "jdbc:derby:invoices;create=true;user=app;password=app;";

 Class.forName(driver);
 return DriverManager.getConnection(url);
}

public static JTable NVCTable() {

	news=new Vector();
	int rr=0;
	ResultSet rs = null;
	Connection conn = null;
	PreparedStatement pstmt = null;
	try {
		 
		conn = getConnection();
	
		
		String query = "select * from PROJECTS";
		// A scrollable result set lets the rows be revisited with absolute() after they are
		// counted.
		pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
		rs = pstmt.executeQuery();
	    
	    // The first pass counts the rows into rr, and the loop below jumps back to each row with
	    // the 1-based absolute(row). Example: 3 rows give rr = 3, then absolute(1), (2) and (3).
	    while (rs.next()){
			 rr++;}	
		for ( int row = 1; row <= rr; row++ )
	 	{
	 		rs.absolute( row );
	 		
	 	
			 Vector v=new Vector();
				v.addElement(rs.getString("PRJ"));
				
				news.addElement(v);}
	
	}
			catch(Exception e) {
				// A failure is printed, and the table is still built from whatever rows were read
				// before it, possibly none.
				e.printStackTrace();
			}
			finally {
				// Each resource is closed in reverse order of opening, and only if it was created.
				try {
					if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
					if (conn != null) conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
	    Vector ProjectData = new Vector();
	    for (int i=0; i< news.size(); i++){

	     Vector v = new Vector();
	     
	     
	     v.addElement(news.elementAt(i));
	     ProjectData.addElement(v);
	    }
	    Vector<String> ProjectNames = new Vector<String>();
        ProjectNames.addElement("Project Title");
        
    // news already holds one-element row vectors, so it serves directly as row data. The renderer
    // matches ToBeImported's except for the green text.
    table2 = new JTable(news, ProjectNames) {
  	  public boolean isCellEditable(int row, int column) {
  	   return false;
  	  }
  	  public Component prepareRenderer(TableCellRenderer renderer,
  	    int rowIndex, int vColIndex) {
  	   Component c = super.prepareRenderer(renderer, rowIndex,
  	     vColIndex);
  	     c.setForeground(new Color(0,155,0));
  	   JLabel jl = (JLabel) c;
  	   jl.setHorizontalAlignment(SwingConstants.LEFT);
  	   Border paddingBorder = BorderFactory.createEmptyBorder(10,
  	     10, 10, 10);
  	   Border border = BorderFactory.createLineBorder(Color.white);
  	   jl.setBorder(BorderFactory.createCompoundBorder(border,
  	     paddingBorder));
  	   return c;
  	  }	
  	 };
       int vColIndex = 0;
       TableColumn col = table2.getColumnModel().getColumn(vColIndex);
      
       col.setResizable(true);
           table2.addMouseListener(new MouseListener() {
       	    public void mouseClicked(MouseEvent e){
       	    }
       	    public void mousePressed(MouseEvent e){
       	        if((SRowTo!=-1)&&e.isMetaDown()){
       	        	
       	        }
       	    }
       	    public void mouseReleased(MouseEvent e){
       		
      	    }
       	    public void mouseEntered(MouseEvent e){
       	    
       	    }
       	    public void mouseExited(MouseEvent e){ 
       	    }
       	});
         
           
           table2.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
           
           ListSelectionModel rowSM = table2.getSelectionModel();
        
           rowSM.addListSelectionListener(new ListSelectionListener(){
             public void valueChanged(ListSelectionEvent e) {
            	 
                 ListSelectionModel lsm =
                     (ListSelectionModel)e.getSource();
 				// An index equal to getRowCount lies one past the last row, so a selection there
 				// is dropped.
 				if (lsm.isSelectedIndex(table2.getRowCount())) {
				      lsm.clearSelection();
				    }
                 if (lsm.isSelectionEmpty()) {
                    

                 } else {
                  
                   	// In single-selection mode, the minimum selected index is the one selected
                   	// row.
                   	SRowTo=lsm.getMinSelectionIndex();
                    	if( SRowTo!=-1){
                    		// Clearing the other table's selection keeps one list selected at a
                    		// time.
                    		ToBeImported.table2.clearSelection();
                    	MyProjects.jButton3.setEnabled(false);		
                    	MyProjects.jButton1.setEnabled(false);	
           				MyProjects.jButton2.setEnabled(true);}
        				
                  
                 }
                 	
             }
         });
           table2.getModel().addTableModelListener(new TableModelListener(){
          	 public void tableChanged(TableModelEvent e){
          		 
          		           // Records the changed column, which is -1 (TableModelEvent.ALL_COLUMNS)
          		           // when the change covers every column.
          		           x=e.getColumn();
          		           
          			
         	 }

         });

           table2.setGridColor(new Color(210,230,250));
           table2.setRowHeight(20) ;
           table2.setShowGrid(true);
           table2.setBackground(Color.WHITE);
           header = table2.getTableHeader();
           header.setOpaque(true);
           header.setFont(new Font("ARIAL", Font.PLAIN, 12));
           header.setSize(743,20);
           header.setPreferredSize(new Dimension(730, 20));
           header.setBackground( new Color(172,201,232) );
         
           // Header titles are centred by changing the header's default renderer, which the cast
           // assumes is a JLabel.
           TableCellRenderer r=table2.getTableHeader().getDefaultRenderer();
          	JLabel l=(JLabel)r;
          	l.setHorizontalAlignment(SwingConstants.CENTER);
           table2.setOpaque(true);
           return table2;
}}
