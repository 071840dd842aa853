/*
 * Builds a Swing invoice table for one project from an embedded Derby database and keeps its
 * edited amounts consistent. LTable5 opens a connection through getConnection and reads every row
 * of WORK_DONE3. It keeps the rows for the given project and formats quantity, rate, earlier
 * invoice totals, the cumulative amount and this invoice's amount for each one. A table-model
 * listener stores the last edited column in x. When the selection moves, the selection listener
 * uses x to recompute the row left behind (SRow). Static fields hold this state and are shared by
 * every table built here.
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
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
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

public class InvoiceTable {
	private boolean ALLOW_COLUMN_SELECTION = false;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Index of the last selected row, or -1 for none; the renderer shades it and the selection
	 * listener recomputes it.
	 */
	static  int SRow=-1;
	static JPopupMenu jm=new JPopupMenu();
	public static double jobc1;
	/**
	 * Column of the most recent model change, written by the TableModelListener and read by the
	 * selection listener.
	 */
	static int x=0;
	static int y=0;
	static JTableHeader header;
	/**
	 * Count of all WORK_DONE3 rows (every project) plus one.
	 */
	static int lastNo;
	/**
	 * Sum of QTY*RATE over the rows kept for the current project.
	 */
	static double contractValue=0.0;
	static Vector v = new Vector();
	static Vector rowData = new Vector();
	/**
	 * One-decimal format with grouping, e.g. 1234.5 becomes "1,234.5"; formatter2 gives
	 * "1,234.50".
	 */
	static NumberFormat formatter = new DecimalFormat("#,###,##0.0");
	static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
	
	/**
	 * Opens the embedded "invoices" database, creating it if absent; the caller owns and must
	 * close the connection.
	 */
	public static Connection getConnection() throws Exception {
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
		Class.forName(driver);
		return DriverManager.getConnection(url);
		}
	
	/**
	 * Builds the invoice table for one project, where title is the project name and vc is the
	 * number of the current invoice column. Static fields are shared by every table this method
	 * returns, so the last call wins.
	 */
	public static JTable  LTable5(String title,int vc){
		// Shared totals and the selection are reset so a second call does not carry over the
		// previous project's values.
		jobc1=0.0;
		contractValue=0.0;
		SRow=-1;
		int rr=0;
    	// A fresh vector, so rows from an earlier call are not added to this table.
    	rowData = new Vector();
    	Vector columnNames = new Vector();
    	ResultSet rs = null;
    	Connection conn = null;
    	PreparedStatement pstmt = null;
		try { 
    	   
    	   conn  = getConnection();
    	   String query ="select * from WORK_DONE3";
    	   // A scroll-insensitive result set is needed because the rows are counted first and then
    	   // revisited with absolute().
    	   pstmt  = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    		 rs = pstmt.executeQuery();
    		 
    		 // The first pass only counts rows.
    		 while (rs.next()) {
    			 rr++;
    		 }
    	  
    	   lastNo=rr+1;
	      	int nI=0;
	      	// The second pass visits rows 1..rr by absolute position, which is 1-based.
	      	for(int i=1;i<=rr;i++)	{
	      		rs.absolute(i);
	      		// A null PROJECT or ITEM makes equals throw; the catch below then ends loading
	      		// with only the rows gathered so far.
	      		if(rs.getString("PROJECT").equals(title)&& !(rs.getString("ITEM").equals("Materials in stock00"))){
	      			nI++;
	      			
	      			v= new Vector();  
	      			v.addElement(nI);
	      			v.addElement(rs.getString("ITEM"));
	      			v.addElement(rs.getString("UNIT"));
	      			v.addElement(formatter.format(rs.getDouble("QTY")));
	      			v.addElement(formatter2.format(rs.getDouble("RATE")));
	      			contractValue+=rs.getDouble("QTY")*(rs.getDouble("RATE"));
	      			// previous invoices are the INVnn columns before the current one
	      			double prevs=0.0;
	      			String gg2="";
	      			// Sums the invoice columns before the current one: for vc=3 that is
	      			// INV01+INV02, and vc<=1 leaves prevs at 0.
	      			for(int gg=1;gg<vc;gg++){
	      				String vvv="";
	      				if(gg<10)
	      					vvv="INV0"+gg+"";
	      				else
	      					vvv="INV"+gg+"";
	      				prevs+=rs.getDouble(vvv);
	      			}
	      			// Column names are padded to two digits: vc=4 gives INV04 and vc=12 gives
	      			// INV12.
	      			if(vc<10)
      					gg2="INV0"+vc+"";
      				else
      					gg2="INV"+vc+"";
	      			// Previous, cumulative and this-invoice columns; with prevs 100 and INV03 25
	      			// they read 100.00, 125.00 and 25.00.
	      			v.addElement(formatter2.format(prevs).toString());
	      			v.addElement(formatter2.format(prevs+rs.getDouble(gg2)).toString());
	      			v.addElement(formatter2.format(rs.getDouble(gg2)).toString());
	      			rowData.addElement(v);
	      			}
	      		}
	      	
		   } catch (Exception e) { e.printStackTrace();} 
		        	finally { try {
			              
			              if (rs != null) rs.close();
			              
				          if (pstmt != null) pstmt.close();
				          if (conn != null) conn.close();
		
				        } catch (SQLException e) {
				        e.printStackTrace();
		     }
		}     
    	
	// Create table with database data     
		columnNames.addElement("ID"); 
		columnNames.addElement("Description"); 
		columnNames.addElement("unit"); 
		columnNames.addElement("Quantity"); 
		columnNames.addElement("Unit Cost"); 
		columnNames.addElement("Previous Qty");
		columnNames.addElement("Cummulative");
		columnNames.addElement("This invoice");
		JTable table2 = new JTable(rowData, columnNames) {
		  @Override
		public boolean isCellEditable(int row, int column) {
		                // Only the cumulative (6) and this-invoice (7) columns can be edited.
		                if (column==7||column==6) 
		                {
		               return true;
		                }
		                return false;
		            }
		  
		 
		@Override public Component prepareRenderer(TableCellRenderer renderer,
			        int rowIndex, int vColIndex) {
			        // Runs for every painted cell, so the padding, alignment and colours are
			        // reapplied each time.
			        Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
			        
			        c.setForeground(Color.BLACK);
			        JLabel jl=(JLabel)c;
			      
			            jl.setHorizontalAlignment(SwingConstants.LEFT);
			            Border paddingBorder = BorderFactory.createEmptyBorder(10,10,10,10);
			            Border border = BorderFactory.createLineBorder(Color.white);
			            jl.setBorder(BorderFactory.createCompoundBorder(border,
			            paddingBorder));
			            
			        if (rowIndex==(this.getRowCount()-1)&& jobc1!=0.0) {
			            c.setForeground(new java.awt.Color(255, 0, 0));
			        } 
			        if (rowIndex==(this.getRowCount()-1)&& jobc1==0.0) {
			            c.setForeground(new java.awt.Color(255, 255, 255));
			        }
			        if (vColIndex==3||vColIndex==4||vColIndex==5||vColIndex==6||vColIndex==7) {
			            jl.setHorizontalAlignment(SwingConstants.RIGHT);
			        }
			        if (vColIndex==2||vColIndex==0) {
			            jl.setHorizontalAlignment(SwingConstants.CENTER);
			        }
			        // The row in SRow gets the grid colour as its background; every other row is
			        // white.
			        if(rowIndex==SRow ){
			        	c.setBackground(this.gridColor);
			            
			        }else{
			        	c.setBackground(Color.WHITE);
			        }
			        // This rule replaces any foreground set earlier in this method: column 7 is
			        // red and all other columns black.
			        if(vColIndex==7){
			        	c.setForeground(Color.RED);
			        }else{
			        	c.setForeground(Color.BLACK);
			        }
			        // Cells reading zero are drawn white on the white background; the Integer ID
			        // column never equals these strings.
			        if(getValueAt(rowIndex,vColIndex).equals("0.00")||getValueAt(rowIndex,vColIndex).equals("0.0")){
			        	c.setForeground(Color.WHITE);
			        }
			        return c;
			    }
		
			
		};
		
		// Auto-resize is off so the preferred widths below stay as set.
		table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		//set column size
		int vColIndex = 0;
	    TableColumn col = table2.getColumnModel().getColumn(vColIndex);
	    int width = 35;
	    col.setPreferredWidth(width);
	    vColIndex = 1;
	    TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
	    width = 250;
	    col2.setPreferredWidth(width);
	    vColIndex = 2;
	    TableColumn col3 = table2.getColumnModel().getColumn(vColIndex);
	    width = 40;
	    col3.setPreferredWidth(width);
	    vColIndex = 3;
	    TableColumn col4 = table2.getColumnModel().getColumn(vColIndex);
	    width = 75;
	    col4.setPreferredWidth(width);
	    vColIndex = 4;
	    TableColumn col5 = table2.getColumnModel().getColumn(vColIndex);
	    width = 75;
	    col5.setPreferredWidth(width);
	    vColIndex = 5;
	    TableColumn col6 = table2.getColumnModel().getColumn(vColIndex);
	    width = 98;
	    col6.setPreferredWidth(width);
	    vColIndex = 6;
	    TableColumn col7 = table2.getColumnModel().getColumn(vColIndex);
	    width = 98;
	    col7.setPreferredWidth(width);
	    // Both editable columns use MyTableCellEditor.
	    col7.setCellEditor(new MyTableCellEditor());
	    vColIndex = 7;
	    TableColumn col8 = table2.getColumnModel().getColumn(vColIndex);
	    width = 99;
	    col8.setPreferredWidth(width);
	    col8.setCellEditor(new MyTableCellEditor());
	    table2.addMouseListener(new MouseListener ( ) {
		    public void mouseClicked (MouseEvent e) {
		    	
		    	
		    }
		    public void mousePressed (MouseEvent e) {
		    	
		    	if(SRow!=-1&&e.isMetaDown()){
		    		
		    		
		    	
		    	}
		    	
		    }
		    public void mouseReleased(MouseEvent e){
		   
		     
		    }
		    // Entering the table hides the shared popup menu.
		    public void mouseEntered (MouseEvent e){ jm.setVisible(false); }
		    public void mouseExited(MouseEvent e) {
		         
		    }
		  });
	    // Single selection keeps one row in SRow.
	    table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  
	    ListSelectionModel rowSM = table2.getSelectionModel();
	    
	    rowSM.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {
	 
	            ListSelectionModel lsm =
	                (ListSelectionModel)e.getSource();
	            
	            // An index equal to the row count lies past the last row, so it is cleared.
	            if (lsm.isSelectedIndex(table2.getRowCount())){
	                lsm.clearSelection();
	            }
	            if (!lsm.isSelectionEmpty()) {
	            	// Before SRow moves, the row being left is recomputed from the column edited
	            	// last. If x is 6, this invoice = cumulative − previous, e.g. "1,500.00" −
	            	// "1,200.00" gives 300.00. If x is 7, cumulative = previous + this invoice.
	            	// Commas are stripped before parsing.
	            	if(SRow!=-1){
	            		if(x==6){
	            			System.out.println("This case: cummulative value changed");
	            			Double d2=Double.parseDouble(table2.getValueAt(SRow, 6).toString().replace(",", ""));
	            			Double d=d2-Double.parseDouble(table2.getValueAt(SRow, 5).toString().replace(",", ""));
	            			// Each setValueAt fires tableChanged, so x ends up holding the last
	            			// column written here.
	            			table2.setValueAt(formatter2.format(d).toString(), SRow, 7);
	            			table2.setValueAt(formatter2.format(d2).toString(), SRow, 6);
	            		}
	            		if(x==7){
	            			System.out.println("This case: invoice value changed: "+table2.getValueAt(SRow, 7).toString());
	            			Double c2=Double.parseDouble(table2.getValueAt(SRow, 7).toString().replace(",", ""));
	            			Double c=Double.parseDouble(table2.getValueAt(SRow, 5).toString().replace(",", ""))+c2;
	            			table2.setValueAt(formatter2.format(c).toString(), SRow, 6);
	            			table2.setValueAt(formatter2.format(c2).toString(), SRow, 7);
	            		}
	            	
	            	}
		            	// SRow is updated only after the old row has been recomputed.
		            	SRow = lsm.getMinSelectionIndex();
	            }
	           
	        }
	    });
	    table2.getModel().addTableModelListener(new TableModelListener() {
	  	  public void tableChanged(TableModelEvent e) {
	  		  // getColumn returns TableModelEvent.ALL_COLUMNS (-1) for whole-row or structure
	  		  // changes, and neither branch above matches that.
	  		  x=e.getColumn();
	  	  }
	  	});
	    
	    table2.setGridColor((new Color(210, 230, 250)));
	    table2.setRowHeight(20);
	    table2.setShowGrid(true);
	    table2.setBackground(Color.WHITE);
	    //I use this so i have same color betwen the title and the area
	    header = table2.getTableHeader();
	    header.setOpaque( true );
	    header.setFont( new Font( "ARIAL", Font.PLAIN, 12 ) );
	    header.setSize(743, 20);
	    header.setPreferredSize(new Dimension (730, 20));
	    header.setBackground( new Color(172, 201, 232));
	    table2.setOpaque(true);
		return table2;
    
   }
}
