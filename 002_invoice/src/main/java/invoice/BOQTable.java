/*
 * Builds the Swing table used to enter one invoice against a project. LTable5 first reads PROJECTS
 * for the invoice count, then reads WORK_DONE3, turning each item of the project into a row with
 * its earlier invoice quantities summed, and adding QTY times RATE into contractValue. Only the
 * Cumulative and This invoice columns can be edited. A model listener records which column changed
 * last in x, and when the selection moves to another row, the selection listener uses x to
 * recompute the other of those two columns for the row that was selected before (SRow). All of
 * this state is static and shared, and each LTable5 call resets it.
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
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class BOQTable {
	private boolean ALLOW_COLUMN_SELECTION = false;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * This is the index of the selected row, with -1 meaning none; the renderer also uses it to
	 * shade that row.
	 */
	static int SRow=-1;
	static JPopupMenu jm = new JPopupMenu();
    public static double jobc1;
    static JTableHeader header;
    static int  lastNo;
    /**
     * This holds the sum of QTY times RATE over the rows shown, for example 10 × 25.00 plus 4 ×
     * 5.00 gives 270.
     */
    static double contractValue=0;
    static Vector v=new Vector();
    /**
     * This is the column of the last model change; a change that covers whole rows reports -1, so
     * neither recalculation branch runs.
     */
    static int x=0;
	static Vector rowData=new Vector();
	/**
	 * formatter gives one decimal place and formatter2 gives two, both with grouping, so 1234.56
	 * shows as 1,234.6 and as 1,234.56.
	 */
	static NumberFormat formatter = new DecimalFormat("#,###,##0.0");
	static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
public BOQTable(){  
}

public static Connection getConnection()throws Exception{
    	
	String driver = "org.apache.derby.jdbc.EmbeddedDriver";
	String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
	Class.forName(driver);
	return DriverManager.getConnection(url);
	
}

/**
 * Builds the invoice table for project title. PROJECTS.PINV gives how many earlier invoice columns
 * to sum, and WORK_DONE3 supplies the items.
 */
public static JTable LTable5(String title){
	int Invs=0;  

	int rr=0;
	String NVC="";
	ResultSet rs=null;
	Connection conn=null;
	PreparedStatement pst=null;
	try{
		conn=getConnection();
		String query="select * from PROJECTS";
		pst = conn.prepareStatement (query,ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
		rs=pst.executeQuery();
		while(rs.next())
		{
		rr++;
		}
		for(int i=1;i<=rr;i++){
			rs.absolute(i);
			// If several PROJECTS rows match, the last one's PINV wins; if none match, Invs stays
			// 0 and every previous quantity is 0.00.
			if(rs.getString("PRJ").equals(title)) Invs = rs.getInt("PINV");
		}		
		
	}
	catch(Exception ex){
		ex.printStackTrace();
	} finally{
		try{
			if (rs != null) rs.close();if (pst != null) pst.close();if (conn != null) conn.close();
		}
		catch(SQLException e) {
			e.printStackTrace();			
		}     		
	}
	
	// State from the first query is reset so the second query starts from zero.
	NVC ="";
	jobc1 = 0;
	contractValue=0;
	SRow=-1;
	rr=0;
	rowData=new Vector();
	rs=null;
	conn=null;
	pst=null;

	try{
		conn=getConnection();
		String query="select * from WORK_DONE3";
		pst = conn.prepareStatement (query,ResultSet.TYPE_SCROLL_INSENSITIVE,
	            ResultSet.CONCUR_UPDATABLE);
		rs=pst.executeQuery();
		while(rs.next())
		{
		rr++;
		}
		lastNo=rr+1;
		int nI=0;
		for(int i=1;i<=rr;i++)			// Go through the number of items in the list
		{
			rs.absolute(i);		// Get the i-th record in the list
			double op=0; //reset again
				// The "Materials in stock00" placeholder row added by BOQupdates.boqItems is left out
				// of the table.
				if(rs.getString("PROJECT").equals(title) && !rs.getString("ITEM").equals("Materials in stock00")){
					nI++;
					v=new Vector();
					v.addElement(nI);								// Item No
					v.addElement(rs.getString("ITEM"));										// Description
					v.addElement(rs.getString("UNIT"));		// Unit
					v.addElement(formatter.format(rs.getDouble("QTY")));										// Quantity
					v.addElement(formatter2.format(rs.getDouble("RATE")));								// Rate
					// This uses the raw database values, not the formatted strings placed in the
					// row.
					contractValue +=(rs.getDouble("QTY")*rs.getDouble("RATE"));
					// Sum the quantities of all previous invoices (INV01, INV02, ...)
					for(int qq=1;qq<=Invs;qq++){
						// Numbers below 10 are zero-padded, so qq=3 reads INV03 and qq=12 reads
						// INV12; with Invs=3 the sum is INV01+INV02+INV03.
						if(qq<10){
							NVC = "INV0"+qq+"";
						}else{
							NVC = "INV"+qq+"";
						}
				    	// If a column for some qq is not in WORK_DONE3, getDouble throws, and the
				    	// catch below ends the scan with the rows built so far.
				    	op = (op + rs.getDouble(NVC));
					}

					// Cumulative starts equal to the previous quantity, because this invoice
					// starts at zero.
					v.addElement(formatter2.format(op));		// Previous quantity
					v.addElement(formatter2.format(op));		// Cumulative
					// This produces "0.00", which the renderer hides by drawing it white.
					v.addElement(formatter2.format(0).toString());		// This invoice
					rowData.addElement(v);// Add the Item to the list
				}				
         }
	}
	catch(Exception ex){
		ex.printStackTrace();
	}
	finally{
		try{
			if (rs != null) rs.close();if (pst != null) pst.close();if (conn != null) conn.close();
		}
		catch(SQLException e) {
			e.printStackTrace();			
		}
	}

    Vector<String> columnNames = new Vector<String>();
    columnNames.addElement("ID");
    columnNames.addElement("Description");
    columnNames.addElement("unit");
    columnNames.addElement("Quantity");
    columnNames.addElement("Unit Cost");
    columnNames.addElement("Previous Qty");
    columnNames.addElement("Cummulative");
    columnNames.addElement("This invoice");

    JTable table2 = new JTable(rowData, columnNames) {
		  public boolean isCellEditable(int row, int column) {		     
			  // Columns 6 (Cumulative) and 7 (This invoice) are the only editable ones; each one
			  // is derived from the other.
			  if(column ==7 || column ==6) {
				  return true;
				  }
			  else{ return false;}
		  };
		  
		  public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
				Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
				c.setForeground(Color.BLACK);
				// The cast relies on the renderer component being a JLabel, as the default table
				// renderers are.
				JLabel jl=(JLabel) c;
				   jl.setHorizontalAlignment(JLabel.LEFT);
					Border paddingBorder = BorderFactory.createEmptyBorder(10,10,10,10);
		            Border border = BorderFactory.createLineBorder(Color.white);
		            jl.setBorder(BorderFactory.createCompoundBorder(border, paddingBorder));
		            // jobc1 is reset to 0 in LTable5, so the last row normally takes the second
		            // branch; the colour set in either branch is replaced by the column rule
		            // below, so only the font change remains.
		            if ((rowIndex == getRowCount() - 1) && jobc1 !=0) {
		        	    
		                c.setForeground(new Color(255, 0, 0));
		          }
		            if ((rowIndex == getRowCount() - 1) && jobc1 ==0) {
		        	    c.setFont(new Font("arial",Font.PLAIN,12));
		                c.setForeground(new Color(255, 255, 255)); 
		          } 
		            if(vColIndex ==3 || vColIndex==4||vColIndex==5||vColIndex==6||vColIndex==7){
		            	jl.setHorizontalAlignment(JLabel.RIGHT);
		            }
		            if(vColIndex ==2 || vColIndex ==0){
		            	jl.setHorizontalAlignment(JLabel.CENTER);
		            	
		            }
		            // gridColor is the table's own grid colour, set to light blue below, so the
		            // selected row shows in that colour.
		            if (rowIndex == SRow)
		        	    c.setBackground(gridColor);
				    else
				    	c.setBackground(Color.WHITE);
				    if(vColIndex==7)c.setForeground(Color.RED); else c.setForeground(Color.BLACK);
		            // Any cell showing exactly "0.00" is drawn white on white; one-decimal values
		            // such as "0.0" stay visible.
		            if(this.getValueAt(rowIndex, vColIndex).equals("0.00")) c.setForeground(Color.WHITE);
				return c;
			}  
	  };
	  table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	  
          int vColIndex = 0;
          TableColumn col = table2.getColumnModel().getColumn(vColIndex);
          int width = 35;
         col.setPreferredWidth(width);
          vColIndex = 1;
          col = table2.getColumnModel().getColumn(vColIndex);
             width = 250;
         col.setPreferredWidth(width);
          
          vColIndex = 2;
          col =  table2.getColumnModel().getColumn(vColIndex);
          width =40;
          col.setPreferredWidth(width);
          vColIndex = 3;
          col =  table2.getColumnModel().getColumn(vColIndex);
              width =75;
          col.setPreferredWidth(width);
          vColIndex = 4;
          col =  table2.getColumnModel().getColumn(vColIndex);
          width =75; 
         col.setPreferredWidth(width);
          vColIndex = 5;
          col =  table2.getColumnModel().getColumn(vColIndex);
          width =98;
          col.setPreferredWidth(width);
          vColIndex = 6;
          col =  table2.getColumnModel().getColumn(vColIndex);
          width =98;
          col.setPreferredWidth(width);
          col.setCellEditor(new MyTableCellEditor());
          vColIndex = 7;
          col =  table2.getColumnModel().getColumn(vColIndex);
          width =98;
          col.setPreferredWidth(width);
          col.setCellEditor(new MyTableCellEditor());
          table2.addMouseListener(new MouseListener() {
			   
			   public void mouseReleased(MouseEvent e) {
			   }			   
			   public void mousePressed(MouseEvent e) {
				     if (SRow != -1) {
			      if (e.isMetaDown()) {
			     } }
			   }
			   public void mouseExited(MouseEvent e) {
			     
			   }			   
			   public void mouseEntered(MouseEvent e) {
				     jm.setVisible(false);
			   }			   
			   public void mouseClicked(MouseEvent e) {
			   }
			});  
          table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    ListSelectionModel rowSM = table2.getSelectionModel();
	    rowSM.addListSelectionListener(new ListSelectionListener() {
	      public void valueChanged(ListSelectionEvent e) {
	    	ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	        // An index equal to the row count lies one past the last row, and such a selection is
	        // cleared.
	        if (lsm.isSelectedIndex(table2.getRowCount())) {
	        	lsm.clearSelection();
	        }
	    	if (!lsm.isSelectionEmpty()) {
	    		// Recalculate the previously selected row from the column that was edited
	    		if(SRow !=-1){
	    			// When Cumulative was edited, This invoice becomes Cumulative minus Previous,
	    			// for example 55 − 40.00 gives 15.00. Column 7 is written before column 6, so
	    			// the listener leaves x at 6 and the x==7 branch below does not run as well.
	    			if(x==6){
	    			  // Values are stored formatted with grouping commas, which are dropped before
	    			  // parsing.
	    			  Double d2 = Double.parseDouble(table2.getValueAt(SRow, 6).toString().replace(",", ""));
	            	  Double d = d2 - Double.parseDouble(table2.getValueAt(SRow, 5).toString().replace(",", ""));
	            	  table2.setValueAt(formatter2.format(d).toString(), SRow, 7);	 
	            	  table2.setValueAt(formatter2.format(d2).toString(), SRow, 6);
	            	  }
	    			// When This invoice was edited, Cumulative becomes Previous plus This invoice,
	    			// for example 40.00 + 12.5 gives 52.50. Column 6 is written first, so x ends
	    			// at 7.
	    			if(x==7){
	    				 Double c2 = Double.parseDouble(table2.getValueAt(SRow, 7).toString().replace(",", ""));
		            	 Double c = Double.parseDouble(table2.getValueAt(SRow, 5).toString().replace(",", ""))+ c2;
		            	 System.out.println(c);
		            	 table2.setValueAt(formatter2.format(c).toString(), SRow, 6);
		            	 table2.setValueAt(formatter2.format(c2).toString(), SRow, 7);
		            	  }		            	
	    		}  
		          // SRow is updated only after the recalculation, which therefore works on the row
		          // being left; an edit is applied only once another row is selected.
		          SRow =  lsm.getMinSelectionIndex();
		          System.out.println("Row "+SRow+" is now selected.");

	        }
	      }
	    });
	    table2.getModel().addTableModelListener(new TableModelListener() {
			   public void tableChanged(TableModelEvent e) {
				     // Every setValueAt, including those made in the selection listener, passes
				     // through here and overwrites x.
				     x = e.getColumn();
			   }  
 });
	    table2.setGridColor(new Color(210, 230, 250)); 
 	    table2.setRowHeight(20);
 	    table2.setShowGrid(true);
	    table2.setBackground(Color.WHITE); 
	    header = table2.getTableHeader();
	    header.setOpaque(true);
	    header.setFont(new Font("ARIAL",Font.PLAIN,12));
	    header.setSize(743, 20);
	    header.setPreferredSize(new Dimension(730, 20));
	    header.setBackground(new Color(172, 201, 232));
	    table2.setOpaque(true);
	  	    return table2;
	}
}
