/*
 * Builds a read-only, sortable Swing table of materials from the MATERIAL1 table in an embedded
 * Derby database and publishes the selected row through static fields. LTable4 opens a connection
 * with getConnection, copies every row into vectors and closes the JDBC resources. It then wraps
 * the data in a SortableTableModel2 and a JTable with fixed column widths, a shared header
 * renderer and per-column alignment. A selection listener copies the chosen row's ID, description,
 * unit and parsed price into Mid, Mat, unit and mur, which every table built here overwrites on
 * selection.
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
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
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

public class MaterialTable {

	private boolean ALLOW_COLUMN_SELECTION = false;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Mat, unit, mur and Mid hold the last selected row; only the selection listener in LTable4
	 * writes them, and an empty selection resets Mid to 0 but leaves the other three unchanged.
	 */
	public static String Mat;
	public static String unit;
	public static double mur;
	public static int	Mid;
	/**
	 * Replaced by the newest table's header on each LTable4 call.
	 */
	static JTableHeader header;

// Opens a connection to the embedded Derby database

	
	public static Connection getConnection() throws Exception {

	    // create=true makes Derby create the Costs database on first use instead of failing; each
	    // call returns a new connection that the caller must close, as LTable4 does in its finally
	    // block.
	    String driver = "org.apache.derby.jdbc.EmbeddedDriver";
	    
	    String url = "jdbc:derby:Costs;create=true;user=app;password=app;";

	    Class.forName(driver);

	    return DriverManager.getConnection(url);

	}

	/**
	 * Set by LTable4 to the material count plus one, e.g. 12 rows gives 13.
	 */
	static int lastNo;
	// English marks in every locale: the selection listener drops the commas and parses the rest.
	static NumberFormat formatter = new DecimalFormat("#,###,##0.00", new DecimalFormatSymbols(Locale.US));

	public static  JTable LTable4() {

			int rowCount =0;
			Vector	columnNames1 = new Vector();

			Vector	rowData      = new Vector();
			

			ResultSet 				rs=null;
		    Connection              conn=null;
		    PreparedStatement pstmt=null;

		    try {
		    	
		    	  conn = getConnection();
			
			
			String query="select * from MATERIAL1";
			
			// A scroll-insensitive result set is required because the rows are first counted with
			// next() and then revisited with absolute(i).
			pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);	
		        rs= pstmt.executeQuery();	
		        
		 

		        while(rs.next()){
		           	rowCount=rowCount+1;
		        }
		         
		         
		 lastNo=rowCount+1;
		           	      
			for(int i=1;i<=rowCount;i++){
						Vector row=new Vector();
		           	
		           	// absolute is 1-based, so i runs from 1 to rowCount and doubles as the
		           	// displayed ID in column 0.
		           	rs.absolute(i);
		           	row.addElement(i);
		           	// Description and unit get two leading spaces for padding; the selection
		           	// listener strips them again with substring(2), e.g. "  Cement" back to
		           	// "Cement".
		           	row.addElement("  "+rs.getString("MDES"));
		           	row.addElement("  "+rs.getString("UNIT"));
		           	row.addElement(formatter.format(rs.getDouble("MRATE")));
		           	rowData.addElement(row);

		        }

			Vector row=new Vector();

		    row.addElement(" "+(rowCount+1));
			row.addElement("");
			row.addElement("");
			row.addElement("");

		    } 
catch (Exception e) {
		        // On any failure the stack trace is printed and the table is still built, holding
		        // whatever rows were added before the error, possibly none.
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
		   		       
		
		    columnNames1.addElement("ID");
		    columnNames1.addElement("Description");
			columnNames1.addElement("unit");
			columnNames1.addElement("Price");
			


			// Column classes are reported by index; column 3 is declared Number while its cells
			// hold formatted price strings such as "1,234.50".
			SortableTableModel2 dm = new SortableTableModel2() {
				 public Class getColumnClass(int col) {
				        switch (col) {
				        
				            case 0: return Integer.class;
				            case 1: return String.class;
				            case 2: return String.class;
				             case 3: return Number.class;
				             default:return Object.class;
				        }
				    }
				  
					 public boolean isCellEditable(int row, int col) {
				            switch (col) {
				            case 1: return false;
				                default: return false;
				            }
				        }

					 public  void setValueAt(Object obj, int row, int col) {
					        switch (col){
					        case 2: super.setValueAt(new Integer(obj.toString()),row, col); break; 
					            default: 
					                super.setValueAt(obj, row, col);
					        }
						    	 
						    
						 }

					 };
					 
			dm.setDataVector(rowData, columnNames1);	   		   

			// The table repeats the read-only rule and, after the default renderer runs, centres
			// the ID and unit columns and left-aligns the others; the cast assumes every renderer
			// component is a JLabel.
			JTable table2 = new JTable(dm)  
					{
				   public boolean isCellEditable(int row, int column)
				    {return false;}
				    
				    public Component prepareRenderer(
				            TableCellRenderer renderer,
				            int rowIndex, int vColIndex) {
				        Component c = super.prepareRenderer(renderer, rowIndex,
				                vColIndex);
				        JLabel jl=(JLabel) c;
				        if(vColIndex == 0||vColIndex == 2){
				        	jl.setHorizontalAlignment(SwingConstants.CENTER);
				        }else{
				        	jl.setHorizontalAlignment(SwingConstants.LEFT);
				        }
				        return c;
				    }			  
				};  
				
		 // With auto-resize off the preferred widths set below, 30, 280, 100 and 100 pixels for
		 // 510 in total, are kept rather than stretched to fit the container.
		 table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

							TableColumn col = table2.getColumnModel().getColumn(0);
							int width = 30;
							col.setPreferredWidth(width);
							col = table2.getColumnModel().getColumn(1);
							width = 280;
							col.setPreferredWidth(width);

							col = table2.getColumnModel().getColumn(2);
							width = 100;
							col.setPreferredWidth(width);
							
							col = table2.getColumnModel().getColumn(3);
							width = 100;
							col.setPreferredWidth(width);

							table2.setShowVerticalLines(true);
							table2.setShowHorizontalLines(true);
						 	// One renderer instance serves every header column and is also handed
						 	// to the header mouse listener, so both refer to the same object.
						 	SortButtonRenderer2 renderer = new SortButtonRenderer2();
						    TableColumnModel model = table2.getColumnModel();
						    int n = columnNames1.size();
						    for (int i = 0; i < n; i++) {
						      model.getColumn(i).setHeaderRenderer(renderer);
						    }			    
						  		    
						    table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						    table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						    ListSelectionModel rowSM = table2.getSelectionModel();
						    rowSM.addListSelectionListener(new ListSelectionListener() {
						        public void valueChanged(ListSelectionEvent e) {

						            ListSelectionModel lsm =
						                (ListSelectionModel)e.getSource();
						            if (lsm.isSelectionEmpty()) {
						                System.out.println("No rows are selected.");
						            	Mid=0;
						            } else {
						                // Under single selection the minimum index is the only
						                // selected row, in view coordinates.
						                int SRow = lsm.getMinSelectionIndex();
						                // q is the grouping comma, taken from index 1 of the
						                // literal.
						                char q="1,2".charAt(1);
						                String vx="";
						                String vx1;
						                // Column 0 holds the Integer ID added while loading; its
						                // string form is parsed back into Mid.
						                Mid=Integer.parseInt(table2.getValueAt(SRow, 0).toString());
						                Mat=table2.getValueAt(SRow, 1).toString().substring(2);
						                unit=table2.getValueAt(SRow, 2).toString().substring(2);
						                
						                vx1=table2.getValueAt(SRow, 3).toString();
						                
						              //convert the string number to double by dropping the grouping commas
						                
						                for (int w=0;w<vx1.length();w++){
						                	// Removing commas turns "1,234.50" into "1234.50"
						                	// before parsing.
						                	if (vx1.charAt(w)!=q){
						                		vx=vx+vx1.charAt(w);
						                	}
						                } mur=Double.parseDouble(vx);	            
						            }
						        }
						    });

						    table2.setGridColor(new Color(210,230,250)); 		  
						    table2.setRowHeight(20);		

							  header = table2.getTableHeader();          
						        header.setOpaque(true);              
						        header.setFont(new Font("ARIAL", Font.PLAIN, 12 ));    
						        header.setSize(240, 20);
						        header.setPreferredSize(new Dimension(240, 20));
						        header.setBackground(new Color(172,201,232));
						        header.addMouseListener(new HeaderListener2(header,renderer)); 		    

						table2.setOpaque(true);          
							    return table2;

		    }
}
