/*
 * Builds a Swing table of material quantities for one project and invoice from the MATERIALS table
 * in an embedded Derby database. It also keeps the table's subtotals and grand total up to date
 * while delivered and consumed quantities are edited. LTable5 reads the MATERIALS rows for the
 * title and groups them by material code. It lays out detail rows, then one subtotal row and one
 * blank row per code, then a final total row. The model listener records which column was edited,
 * and the selection listener then checks the row being left, clamps its value and recomputes that
 * row, its group subtotal and the total row. Static fields such as SRow, changedColumn, NowIn and
 * Total carry state between the listeners and the renderer; each LTable5 call resets SRow, NowIn
 * and Total.
 */
package invoice;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import cff.MsgBox;

public class Materials {
	
/**
 * Resolved relative to this class's package; it is null if con4.png is not on the classpath.
 */
URL imageUrl = this.getClass().getResource("con4.png");

/**
 * For each table row in order, these hold the previous invoice's delivered quantity (this field)
 * and consumed quantity (next field) as strings, or an empty string for subtotal, blank and total
 * rows; the selection listener reads them by row index.
 */
static Vector  previousDeliveredRows;
static Vector  previousConsumedRows;

private static JFileChooser fc;

// number of the invoice currently shown
public static int vc2;
/**
 * Sum of the estimated values of all material codes from the last LTable5 call; the renderer
 * colours the total row red when it is nonzero and hides its text when it is zero.
 */
static double Total=0;
static double Total1=0;
static double Total2=0;
static double Total3=0;

private boolean ALLOW_COLUMN_SELECTION = false;

/**
 * Sum of the in-storage values; LTable5 builds it from the group sums, and the selection listener
 * reloads it from column 7 of the total row after each selection change.
 */
static double NowIn=0;
private boolean ALLOW_ROW_SELECTION = true;
/**
 * Index of the row selected before the current selection change, or -1 right after LTable5; the
 * listener checks this row and then moves SRow to the new selection.
 */
static int SRow=-1;
static JPopupMenu popupMenu = new JPopupMenu();

 public static double jobc1;   
 static Vector temp;
 static JTableHeader header; static int totalRows=0;
 static int lastNo; 
 /**
  * Scratch values written by both isCellEditable and the selection listener, so each use sets them
  * to 0 before computing them.
  */
 static int groupRowFlag=0; static int totalRowIndex=0;
 static int groupStartIndex=0;
 static Vector vector = new Vector();
 /**
  * Column of the last model change, set by the TableModelListener; the selection listener acts
  * only when it is 5 or 6.
  */
 static int changedColumn=0;
 static Vector rowData2 = new Vector();
 static NumberFormat formatter = new DecimalFormat("#,###,##0.0");
 /**
  * Two decimals with grouping commas; values written with it are parsed back only after
  * removeChar2 strips the commas.
  */
 static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
 static int from=0;
 
 /**
  * Opens the embedded Derby database Costs, creating it if absent; each call returns a new
  * connection, which the caller closes.
  */
 public static Connection getConnection() throws Exception {
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		 
	 	 String url = "jdbc:derby:Costs;create=true;user=app;password=app;";

	 	    Class.forName(driver);
	    return DriverManager.getConnection(url);
		}

 /**
  * Same as getConnection but for the invoices database, which holds the MATERIALS table read by
  * LTable5.
  */
 public static Connection getConnection2() throws Exception {
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		 
	 	 String url = "jdbc:derby:invoices;create=true;user=app;password=app;";

	 	    Class.forName(driver);
	    return DriverManager.getConnection(url);
		}

	/**
	 * Returns s with every occurrence of c removed and the other characters kept in order; for
	 * example, removing ',' from "1,234.50" gives "1234.50". A null s throws NullPointerException.
	 */
	public static String removeChar2(String s, char c) {
		   
		   String r = "";
		   
		   for (int i = 0; i < s.length(); i ++) {
		      if (s.charAt(i) != c) r += s.charAt(i);
		   }
		   
		   return r;
		}

/**
 * Builds the materials table for project title and invoice invos. For each material code it adds
 * detail rows, a subtotal row and a blank row, then a final total row. It resets Total, NowIn and
 * vc2 and SRow, and rebuilds rowData2, previousDeliveredRows, previousConsumedRows and temp.
 */
public static JTable LTable5(String title, int invos ){
	Total=0;
	vc2=invos;
	NowIn=0;
	SRow=-1;
	String tv="";
	// Invoice numbers below 10 get a leading zero, so invoice 7 reads the columns INV07D and
	// INV07C.
	if (invos<10) tv="INV0"+invos+"";
	if (invos>=10) tv="INV"+invos+"";
	
	String tvd=tv+"D";
	String tvc=tv+"C";

	// columns of the previous invoice
	String tv1="INV01D";
	String tv2="INV01C";

	// Invoice 2 keeps the INV01 defaults, invoice 10 reads INV09 and invoice 11 reads INV10; for
	// invoice 1 the previous values are set to zero further down.
	if (invos>2 && invos<11 ) {tv1="INV0"+(invos-1)+"D";tv2="INV0"+(invos-1)+"C";}
	if (invos>=11 ) {tv1="INV"+(invos-1)+"D";tv2="INV"+(invos-1)+"C";}
	Vector rowData = new Vector();  ResultSet rs = null; Connection conn=null;PreparedStatement pstmt = null;
	int rows = 0;
	Vector codes = new Vector();
	Vector codeQuantities = new Vector();
	 Vector cells = new Vector(0);
	  Vector items = new Vector();
	  Vector itemQuantities = new Vector();
	  Vector itemCodes = new Vector();
	  Vector previousDelivered = new Vector();
	  Vector previousConsumed = new Vector();
	  Vector deliveredQuantities = new Vector();
	  Vector consumedQuantities= new Vector();
	  rowData2 = new Vector();previousDeliveredRows = new Vector();previousConsumedRows = new Vector();
	  temp=new Vector();
	  Vector row = new Vector();
	  // row numbers (1-based) of subtotal, blank and total rows
	  Vector groupRowNumbers = new Vector();
	
	  
	  try {
	conn = getConnection2();		

String query1="select * from MATERIALS"; int k;int repeat;
// A scrollable cursor is needed for rs.absolute below: the rows are first counted with next() and
// then visited again by position.
pstmt = conn.prepareStatement(query1,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
rs = pstmt.executeQuery();

while  (rs.next()) rows++;

    // Rows are visited by 1-based position; an exception anywhere in the scan jumps to the catch,
    // so the table is built from the rows gathered before it.
    for( int i=1; i<=rows;i++){ 
    	rs.absolute(i);
   	
   repeat=0;	
	// A null PTITRE throws here and ends the scan through the catch block below.
	if (rs.getString("PTITRE").equals(title)) {	

	 cells.addElement(rs.getString("CD"));
	 // sum the required quantity per material code
	 for (k=0; k<codes.size();k++){ 
	// codes keeps each material code once, in first-seen order, and codeQuantities holds the
	// running sum of CQ at the same index; for example, CQ 2 and 3 for one code give 5.0.
	if  (rs.getString("CD").equals(codes.elementAt(k)) ) {
		repeat++;
		double qty=rs.getDouble("CQ"); 		double old=Double.parseDouble(codeQuantities.elementAt(k).toString());	Object quant=qty+old;
		
		 codeQuantities.setElementAt(quant, k);
	}
	}
	if (repeat==0) {
	codes.addElement(rs.getString("CD")); 
 codeQuantities.addElement(rs.getDouble("CQ")); 
	}
	 
		// All of these per-item vectors grow once per matching row, so index j refers to the same
		// database row in each of them.
		items.addElement(rs.getString("ITEM")+": "+rs.getString("CD"));
		itemQuantities.addElement(rs.getDouble("CQ"));
		itemCodes.addElement(rs.getString("CD"));

		double col1 = rs.getDouble(tv1);
		double col2= rs.getDouble(tv2);
		if (invos==1) {col1=0;col2=0;}
		previousDelivered.addElement(col1);
		previousConsumed.addElement(col2);
		
		// quantities can not fall below those of the previous invoice
		if (col1<=rs.getDouble(tvd)) deliveredQuantities.addElement(rs.getDouble(tvd));
		// Together with the line above, this keeps the larger of the previous and current value;
		// for example, previous 8 and current 5 give 8.
		if (col1>rs.getDouble(tvd)) deliveredQuantities.addElement(col1);
		if (col2<=rs.getDouble(tvc)) consumedQuantities.addElement(rs.getDouble(tvc));
		if (col2>rs.getDouble(tvc)) consumedQuantities.addElement(col2);
	}
	}
	} catch (Exception e) {
        // Errors are only printed and the layout below still runs; with no codes collected, the
        // table holds just the total row.
        e.printStackTrace();

    }
finally {
		  // Closes in reverse order of opening; the null checks cover a failure before each object
		  // was created.
		  try {
			  if (rs != null) rs.close();
				  if (pstmt != null) pstmt.close();
			      
			  if (conn != null) conn.close();
		
		
		  }
		   catch(SQLException e) {
		    e.printStackTrace();
		  }
		} 
 
int rowCount=0;
    // detail rows of each material, then its subtotal row and a blank row
    for (int i=0; i<codes.size();i++){ 
    	int r=0;
    	rowCount++;
    	double delivered=0;
    	double consumed=0;
    	double stored=0;
    	
    	// All items are scanned for each code, so items appear under their code in database order;
    	// r numbers them within the group, giving IDs such as 2.1 and 2.2.
    	for (int j=0; j<items.size();j++){
    	row = new Vector();
    	
    		if (itemCodes.elementAt(j).equals(codes.elementAt(i))) 	{
    		r++;
    		row.addElement(i+1+"."+r);
    			row.addElement(items.elementAt(j));
    			// Column 2 of a detail row is the item's own quantity, which the selection
    			// listener later uses as the delivery limit.
    			double dem=Double.parseDouble(itemQuantities.elementAt(j).toString());
    			row.addElement(formatter2.format(dem));

    			// The rate is obtained from GetRate for type "M", this code and the project; it is
    			// fetched again for every item and for the subtotal.
    			double rate=new GetRate().GetRate("M",codes.elementAt(i).toString(),title);
    			row.addElement(formatter2.format(rate));
    			double val=Double.parseDouble(itemQuantities.elementAt(j).toString())*rate;
    			
    			// The detail row shows the delivered and consumed values unformatted, while the
    			// subtotal row formats their sums.
    			double nde=Double.parseDouble(deliveredQuantities.elementAt(j).toString());
    			delivered=delivered+nde;
    			double cde=Double.parseDouble(consumedQuantities.elementAt(j).toString());
    			consumed=consumed+cde;
    			row.addElement(formatter2.format(val));
			row.addElement(nde+"");
			row.addElement(cde+"");
    			// The stored value is what was delivered but not yet consumed, priced at the rate:
    			// 10 delivered and 4 consumed at 2.50 give 15.0.
    			row.addElement((nde-cde)*rate+"");
    			stored=stored+(nde-cde)*rate;
    			rowData.addElement(row);
    		    			rowCount++;
    		    			rowData2.addElement(row);

    	    			// One entry per detail row keeps these lists in step with the table rows.
    	    			previousDeliveredRows.addElement(previousDelivered.elementAt(j).toString());
    	    			previousConsumedRows.addElement(previousConsumed.elementAt(j).toString());
    		}
    		}
    	// groupRowNumbers records 1-based row numbers. rowCount equals the row number the next added row
    	// will take. For example, with two items in the first material, the subtotal is row 3 and
    	// the blank row is row 4.
    	groupRowNumbers.addElement(rowCount);
			
		 cells = new Vector(); 
		 // The subtotal ID is the plain group number with no '.', which the renderer uses to tell
		 // it from a detail row.
		 cells.addElement(i+1);
 		cells.addElement(codes.elementAt(i));
 		cells.addElement(formatter2.format(Double.parseDouble(codeQuantities.elementAt(i).toString())));

		double rate=new GetRate().GetRate("M",codes.elementAt(i).toString(),title);
	
 		cells.addElement(formatter2.format(rate));
		// The estimated value uses the code's summed requirement, so Total gains one value per
		// code, not one per item.
		double val=Double.parseDouble(codeQuantities.elementAt(i).toString())*rate;
 		cells.addElement(formatter2.format(val));

 		Total=Total+val;
 		double total1=Double.parseDouble(codeQuantities.elementAt(i).toString())*rate;
 		double total2=Double.parseDouble(codeQuantities.elementAt(i).toString())*rate;
 		double total3=Double.parseDouble(codeQuantities.elementAt(i).toString())*rate;

 	 cells.addElement(formatter2.format(delivered));
 		cells.addElement(formatter2.format(consumed));
 		cells.addElement(formatter2.format(stored));
 // NowIn ends as the sum of the stored values over all groups, and the same figure is written to
 // the total row.
 NowIn=NowIn+stored;
 		rowData.addElement(cells);
 		rowCount++;
 		
			// The blank row's empty ID is what the listener looks for to find where the next group
			// starts.
			Vector empty = new Vector();
			empty.addElement("");
	    	empty.addElement("");
	    	empty.addElement("");
	    	empty.addElement("");
	    	empty.addElement("");
	    	
				// Two empty entries are added, one for the subtotal row and one for the blank row.
				// This keeps previousDeliveredRows and previousConsumedRows aligned with the table rows.
				previousDeliveredRows.addElement("");
				previousConsumedRows.addElement("");
	    	groupRowNumbers.addElement(rowCount);
				rowData.addElement(empty);
				previousDeliveredRows.addElement("");
				previousConsumedRows.addElement("");
    }
   
		// The total row has the estimated value in column 4 and the stored value in column 7; the
		// listener adds each group change into column 7.
		Vector totals = new Vector();
	 
    	totals.addElement("");
    	totals.addElement("Total");
    	totals.addElement("");
    	totals.addElement("");
    	totals.addElement(formatter2.format(Total));
    	totals.addElement("");
    	totals.addElement("");
    	totals.addElement(formatter2.format(NowIn));
			rowData.addElement(totals);
		rowCount++;
			
				previousDeliveredRows.addElement("");
				previousConsumedRows.addElement("");
				
				groupRowNumbers.addElement(rowCount);
				// This is the 1-based number of the total row, which also equals the number of
				// rows.
				totalRows=rowCount;
    Vector columnNames = new Vector();

    columnNames.addElement(  "ID" );

    columnNames.addElement("Material / Item"    );

    columnNames.addElement( "Total Requirement");
    columnNames.addElement( "Unit Price");
    columnNames.addElement( "Estimated Value"     );
    columnNames.addElement( "Delivered Quantity"     );
    columnNames.addElement( "Consumed Quantity"     );
    columnNames.addElement( "In Storage (Value)"     );

    

    	// The overrides below read groupRowNumbers, which is captured from this call, and the
    	// static SRow and Total.
    	JTable table2 = new JTable(rowData, columnNames){
   	 
    		  public boolean isCellEditable(int row, int column) {      	
    			// only delivered and consumed quantities of detail rows are editable
    			if (column!=5 && column!=6) return false;
    			// The row is matched by its 1-based number; for example, with numbers [3, 4, 7, 8,
    			// 9], view row 2 (number 3) is a subtotal and cannot be edited.
    			groupRowFlag=0;
	  			for (int yy=0;yy<groupRowNumbers.size();yy++) {
		  			if(Integer.valueOf(row+1).equals(groupRowNumbers.elementAt(yy))) {groupRowFlag=1;}    				} 
  			if (groupRowFlag==0) return true;
      	   
      	   else return false;  }
      

    		public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
    	        Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
    	        c.setForeground(Color.BLACK);
   	         // The cast relies on the renderer component being a JLabel, which the default
   	         // renderer for these cells is.
   	         JLabel jl=(JLabel)c;
   	         jl.setHorizontalAlignment( SwingConstants.CENTER );

    	       	        // When Total is zero, the total row's text is white on the white
    	       	        // background set below, so that row shows blank.
    	       	        if (rowIndex == this.getRowCount()-1  ) 
    	        {
    	        	if (Total!=0 ) c.setForeground(new Color(255, 0, 0));
    	        }

	   	         if (rowIndex == this.getRowCount()-1 && Total==0  ) 
	   	         {
	   	        	
	   	      	c.setFont(new Font("arial", Font.PLAIN, 12));
	   	        	c.setForeground(new Color(255, 255, 255));
	   	     	        	
	   	         }
	   	         if (vColIndex==3 || vColIndex==4 ) {
	   	        jl.setHorizontalAlignment( SwingConstants.CENTER );
	   	         }
	   	       if (vColIndex==2) {
	   	        	jl.setHorizontalAlignment( SwingConstants.CENTER );
	   	      
		   	         }   	        
	   	      String ts=getValueAt(rowIndex,0).toString();
	   	     
    	           // subtotal, blank and total rows have no "." in their ID
    	           if(ts.indexOf(".")<=0 )  	 jl.setHorizontalAlignment( SwingConstants.RIGHT );
    	        	 // Subtotal rows get bold text on light grey; blank and total rows have an
    	        	 // empty ID and stay white.
    	        	 if(ts.indexOf(".")<=0 && !ts.isEmpty() )  {
    	        		 jl.setFont(new Font(jl.getFont().getName() , Font.BOLD,  jl.getFont().getSize()));
						 jl.setBackground(new Color(240, 240, 240));
    	        	 }
    	        	 else jl.setBackground(Color.WHITE);
    	        	 
    	        	 // After each selection change SRow names the newly selected row, so that row
    	        	 // is tinted with the grid colour.
    	        	 if (rowIndex==SRow) { c.setBackground(this.gridColor);}
    	        	 // Column 1 is only 150 wide, so the full item label is also shown as a
    	        	 // tooltip.
    	        	 if (vColIndex==1) jl.setToolTipText(""+ getValueAt(rowIndex, vColIndex).toString() );
    	        	 return c;
    	    }}  ;
    	  

   	    	 
    	 // With auto-resize off, the preferred widths below are kept and the table may scroll
    	 // horizontally.
    	 table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn col=   table2.getColumnModel().getColumn(0);
       int width=30;

        col.setPreferredWidth(width );
        
         col=   table2.getColumnModel().getColumn(1);
         width=150;
         col.setPreferredWidth(width );
         col=   table2.getColumnModel().getColumn(2);
         width=100;
         col.setPreferredWidth(width );

         col=   table2.getColumnModel().getColumn(3);
         width=80;
         col.setPreferredWidth(width );
          col=   table2.getColumnModel().getColumn(4);
          width=100;
          col.setPreferredWidth(width );
           col=   table2.getColumnModel().getColumn(5);
           width=110;
           col.setPreferredWidth(width );
           // Only columns 5 and 6 get MyTableCellEditor, the same columns that isCellEditable
           // allows.
           col.setCellEditor(new MyTableCellEditor());
           
           col=   table2.getColumnModel().getColumn(6);
           width=100;
           col.setPreferredWidth(width );
           col.setCellEditor(new MyTableCellEditor());
           
           col=   table2.getColumnModel().getColumn(7);
           width=105;
           col.setPreferredWidth(width );
    	        
	  table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);   
	  ListSelectionModel rowSM = table2.getSelectionModel();
	  
	  // when leaving an edited row, validate it and update its subtotal and the grand total
	  rowSM.addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent e) {
	  // The listener processes the row being left (SRow), not the newly selected one, and then
	  // moves SRow to the new selection at the end.
	  groupRowFlag=0; totalRowIndex=0;
	  groupStartIndex=0;
		 ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	    	  
		      if ( lsm.isSelectedIndex(table2.getRowCount()) ) {lsm.clearSelection();}
		      if (lsm.isSelectionEmpty())  {lsm.clearSelection();}
		      
		      else{

		    		// groupRowFlag becomes 1 when the row being left is a subtotal, blank or total
		    		// row; those rows are skipped.
		    		for (int yy=0;yy<groupRowNumbers.size();yy++) {
			  			if(Integer.valueOf(SRow+1).equals(groupRowNumbers.elementAt(yy))) {groupRowFlag=1;}
		    		}
		      
		    		// The descending scan leaves totalRowIndex at the first group number above
		    		// SRow+1, made 0-based; that row is the group's subtotal. With numbers [3, 4,
		    		// 7, 8, 9] and SRow 4, it ends at 7 - 1 = 6.
		    		for (int yy=groupRowNumbers.size()-1;yy>=0;yy--) {
			  			if(Integer.parseInt(groupRowNumbers.elementAt(yy).toString())>SRow+1) {totalRowIndex=Integer.parseInt(groupRowNumbers.elementAt(yy).toString())-1;}
		    		}


		    		// groupStartIndex becomes the row after the last blank row above SRow, or
		    		// stays 0 for the first group; for SRow 4, the blank row at index 3 gives 4.
		    		for (int yy=0; yy<SRow;yy++) {
			  			if(table2.getValueAt(yy,0).equals("") && yy>0) {groupStartIndex=yy+1;}
		    		}

		     
	  // Each branch ends by writing column 7 of the total row, which fires the model listener and
	  // sets changedColumn to 7; a later selection change therefore does nothing until another
	  // edit.
	  if (SRow>-1 && groupRowFlag==0){   
		  // An empty previousDeliveredRows entry marks a non-detail row. previousDeliveredRows and
		  // previousConsumedRows hold one entry per table row, in table row order.
		  if ( changedColumn==5 && groupRowFlag==0 && !previousDeliveredRows.elementAt(SRow).equals("")) {     			
    			Double delivered=0D;Double cost=0D;
    			Double consumedQty=0D;
    			String sd3=""+previousDeliveredRows.elementAt(SRow);
    			Double prevDelivered=Double.parseDouble(sd3);
    			// c9 is a comma; stripping it lets formatted values such as 1,250.00 parse.
    			char c9 = "1,2".charAt(1) ;
    		    String s3 = removeChar2(table2.getValueAt(SRow,5).toString(), c9 );
				delivered= Double.parseDouble(s3.toString());

			     s3 = removeChar2(table2.getValueAt(SRow,6).toString(), c9 );
				consumedQty = Double.parseDouble(s3.toString());
				
				s3 = removeChar2(table2.getValueAt(SRow, 2).toString(), c9 );
				Double req= Double.parseDouble(s3.toString());
				

				
				// The limits apply in this order, so when the previous delivery exceeds the
				// requirement, the previous value wins.
				if (delivered>req) {
				Frame  f =new Frame();
				new  MsgBox(f,  "Delivered quantity should not exceed Requirement.", false );	
						 delivered=req;
						 }
				if (delivered<prevDelivered)
				{
					Frame  f =new Frame();
					new  MsgBox(f,  "Delivered quantity can not be lower than previously considered.", false );	
							 delivered=prevDelivered;
				}
				
    		    s3 = removeChar2(table2.getValueAt(SRow,3).toString(), c9 );
				
				// Column 3 holds the unit price; for example, price 2.00 with 10 delivered and 4
				// consumed gives a stored value of 12.00.
				cost= Double.parseDouble(s3.toString())*(delivered-consumedQty);
				
				table2.setValueAt(formatter2.format(delivered).toString(),SRow,5  );
				table2.setValueAt(formatter2.format(consumedQty).toString(),SRow,6  );

	
				table2.setValueAt(formatter2.format(cost).toString(),SRow,7  );
		
		
		  Double subtotal=0D;
		  Double subval=0D;
		    char c1 = "1,2".charAt(1) ;
		    // val1 is the group's stored value before this edit, read from the subtotal row before
		    // that row is overwritten.
		    String num1 = removeChar2(table2.getValueAt(totalRowIndex, 7).toString(), c1 );
			double val1 = Double.parseDouble(num1.toString());

			 // Sums columns 5 and 7 over the group's detail rows, from groupStartIndex up to the
			 // subtotal row.
			 for (int uu=groupStartIndex; uu<totalRowIndex;uu++) {
			    char cd = "1,2".charAt(1) ;
			      num1 = removeChar2(table2.getValueAt(uu,5).toString(), cd );
			    subtotal=subtotal+ Double.parseDouble(num1);
			    num1 = removeChar2(table2.getValueAt(uu,7).toString(), cd);
			    subval=subval+ Double.parseDouble(num1);
			 }
			 
			 // The grand total is adjusted by the change in the group's value rather than summed
			 // again: old subtotal 100, new 130 and old total 500 give 530.
			 double val2=subval-val1;
			 char c9d = "1,2".charAt(1) ;
			  num1 = removeChar2(table2.getValueAt(table2.getRowCount()-1, 7).toString(), c9d );
				val1 = Double.parseDouble(num1.toString());
				Double addd=val2+val1;
			
        table2.setValueAt(formatter2.format(subtotal).toString(),totalRowIndex,5  );
        table2.setValueAt(formatter2.format(subval).toString(),totalRowIndex,7  );
        table2.setValueAt(formatter2.format(addd).toString(),table2.getRowCount()-1,7  );

		}
		
		
		 // Same steps as the column 5 branch, but for consumed quantities; the delivered value is
		 // read back without being limited here.
		 if ( changedColumn==6 && groupRowFlag==0 && !previousConsumedRows.elementAt(SRow).equals("")) {     			
	    			Double delivered=0D;Double cost=0D;
	    			Double consumedQty=0D;
	    			String sd4=""+previousConsumedRows.elementAt(SRow);
	    			Double prevConsumed=Double.parseDouble(sd4);
	    			char c9 = "1,2".charAt(1) ;
	    		    String s3 = removeChar2(table2.getValueAt(SRow,5).toString(), c9 );
					delivered= Double.parseDouble(s3.toString());

				     s3 = removeChar2(table2.getValueAt(SRow,6).toString(), c9 );
					consumedQty = Double.parseDouble(s3.toString());
					
				
					
				
					// Consumed is first capped at delivered, then raised to the previous consumed
					// value if it is lower, so the second limit wins when both apply.
					if (consumedQty>delivered)
					{
						Frame  f =new Frame();
						new  MsgBox(f,  "Consumed quantity can not exceed delivered Quantity", false );	
								 consumedQty=delivered;
								 cost=delivered-consumedQty;

					}
					
					if (consumedQty<prevConsumed)
					{
						Frame  f =new Frame();
						new  MsgBox(f,  "Material Quantity incorporated in the work can not be lower than the quanitiy previously considered.", false );	
							 consumedQty=prevConsumed;
				}
					
	    		    s3 = removeChar2(table2.getValueAt(SRow,3).toString(), c9 );
					
					cost= Double.parseDouble(s3.toString())*(delivered-consumedQty);
					
					table2.setValueAt(formatter2.format(delivered).toString(),SRow,5  );
					table2.setValueAt(formatter2.format(consumedQty).toString(),SRow,6  );

		
					table2.setValueAt(formatter2.format(cost).toString(),SRow,7  );
			
			
			  Double subtotal=0D;
			  Double subval=0D;
			    String num1 = removeChar2(table2.getValueAt(totalRowIndex, 7).toString(), c9 );
				double val1 = Double.parseDouble(num1.toString());

				 // Sums columns 6 and 7 of the group's rows, which replace the subtotal row's
				 // consumed and stored values.
				 for (int uu=groupStartIndex; uu<totalRowIndex;uu++) {
				    
				      num1 = removeChar2(table2.getValueAt(uu,6).toString(), c9 );
				    subtotal=subtotal+ Double.parseDouble(num1);
				    num1 = removeChar2(table2.getValueAt(uu,7).toString(), c9);
				    subval=subval+ Double.parseDouble(num1);
				 }
				 
				 double val2=subval-val1;
				
				  String num1f = removeChar2(table2.getValueAt(table2.getRowCount()-1, 7).toString(), c9 );
					double val1f = Double.parseDouble(num1f.toString());
					Double addd=val2+val1f;
				
	          table2.setValueAt(formatter2.format(subtotal).toString(),totalRowIndex,6  );
	          table2.setValueAt(formatter2.format(subval).toString(),totalRowIndex,7  );
	          table2.setValueAt(formatter2.format(addd).toString(),table2.getRowCount()-1,7  );

			}
	  }
	

	// Moves SRow to the first selected row; the next selection change will process this row.
	SRow = lsm.getMinSelectionIndex();
		
		  char c22 = "1,2".charAt(1) ;
		   // NowIn is refreshed from the total row whether or not an update ran.
		   String sf = removeChar2(table2.getValueAt(table2.getRowCount()-1, 7).toString(), c22 );
			 NowIn = Double.parseDouble(sf.toString());
	  }
		
	    }
	  });
	  // Only the edited column is recorded here and the selection listener acts on it later;
	  // whole-row or whole-table events report TableModelEvent.ALL_COLUMNS, which is -1.
	  table2.getModel().addTableModelListener(new TableModelListener() {
		    public void tableChanged(TableModelEvent e) {
		 changedColumn=      e.getColumn();
		  }});
table2.setGridColor( new Color(210,230,250));

   	 table2.setRowHeight(20);
   	 
   	 table2.setBackground(Color.WHITE);
     JTableHeader header = table2.getTableHeader();
     header = table2.getTableHeader();
     // Each column gets its header name as a tooltip, with longer texts for columns 6 and 7; the
     // tips appear through the header's mouse-motion listener.
     ColumnHeaderToolTips tips = new ColumnHeaderToolTips();
     for (int c=0; c<table2.getColumnCount(); c++) {
       TableColumn column = table2.getColumnModel().getColumn(c);
       String tipp=columnNames.elementAt(c).toString();
       
       if (c==6 )  tipp="Quanities of Materials incorporated in the works";
       if (c==7 )  tipp="Value of Currently Stored Materials, not incorporated in the works";
       
       tips.setToolTip(column, tipp );
     }
     header.addMouseMotionListener(tips);
     
   	header.setSize(217, 40);
   	header.setPreferredSize(new Dimension(217, 20));
   	header.setBackground(new Color( 172, 201, 232));
   	TableCellRenderer renderer2 = header.getDefaultRenderer();

   // The cast relies on the header renderer being a JLabel; the alignment and font changes apply
   // to that shared renderer.
   JLabel label = (JLabel) renderer2;
   label.setHorizontalAlignment(SwingConstants.CENTER );
   label.setFont(new Font("ARIAL", Font.BOLD, 11));
    
           table2.setOpaque(true);
           return table2;
   
	
}

}
