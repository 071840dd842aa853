/*
 * Builds an editable Swing table of one project's change orders, read from the CHANGES2 table of
 * an embedded Derby database, and keeps two running net totals up to date as cells are edited.
 * CTable loads the matching rows, adds one blank row, and attaches renderers, editors and
 * listeners. The selection listener stores the selected row in SRow, and the model listener
 * recalculates that row's net change. All state lives in static fields shared by every table this
 * class builds, and the totals are written into ChangeOrder's text fields.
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
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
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
import cff.DoubleEditor;

public class COrderTable{
	private boolean  ALLOW_COLUMN_SELECTION = false;
	private boolean  ALLOW_ROW_SELECTION = true;
	
	/**
	 * Index of the selected row, or -1 when nothing is selected; the model listener treats it as
	 * the row being edited.
	 */
	static int SRow = -1;
	static JPopupMenu jm = new JPopupMenu();
	public static double jobc1;
	public static int from = 0;
	static JTableHeader header;
	static int lastNo;
	/**
	 * sumnow is the net change of every row of the project; tillthen counts only rows whose App
	 * number is at or below ChangeOrder.invoiceNo. CTable adds to whatever values these already
	 * hold.
	 */
	static double sumnow = 0;
	static double tillthen = 0;
	static Vector v = new Vector();
	static int x = 0;
	static Vector COrowData = new Vector();
	static Vector COrowDataf = new Vector();
	static JTable table2 = new JTable();
    /**
     * One decimal against two: 1234.5 becomes "1,234.5" and "1,234.50". The model listener strips
     * the commas before parsing.
     */
    static NumberFormat formatter = new DecimalFormat("#,###,##0.0");
    static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
 
	/**
	 * Loads the Derby embedded driver by class name and opens the invoices database; create=true
	 * makes the database if it does not exist.
	 */
	public static Connection getConnection() throws Exception{
		String driver = "org.apache.derby.jdbc.EmbeddedDriver" ;
		String url = "jdbc:derby:invoices;create=true;"
				+"user=app;"
				+"password=PASSWORD;";
		Class.forName(driver);
		return DriverManager.getConnection(url);
	}
	/**
	 * Replaces table2 and COrowData on each call and returns the new table. The project rows come
	 * first, then one blank row.
	 */
	public static JTable CTable(String title){ 	
    	// lastNo is copied from ChangeOrder.lastInvoiceNo but is not read anywhere in this class.
    	lastNo = ChangeOrder.lastInvoiceNo;
    	table2 = new JTable();
		COrowData = new Vector();
        
	    int rowCount = 0;
        ResultSet rs = null;
        Connection conn = null;
	    PreparedStatement pstmt = null;
	    
        try{      
            conn = getConnection();
            
            String query = "select * from CHANGES2";
            // A scrollable result set is needed because the counting loop below runs to the end,
            // and the rows are then revisited with absolute().
            pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            
            while (rs.next())
            {
                rowCount++;
            }
            int count = 0;
            // absolute() positions are 1-based, so i runs from 1 to rowCount inclusive.
            for(int i=1;i<=rowCount;i++){
            	rs.absolute(i);
            	if (rs.getString("PROJECT").equals(title)){
                	count++;
            		v = new Vector();
            		v.addElement(count);			// 0
            		v.addElement(rs.getString("DESCRIPTION"));	// 1
            		v.addElement(rs.getInt("App"));   // 2
            		v.addElement(formatter.format(rs.getDouble("ADDITIONS"))); // 3
            		v.addElement(formatter2.format(rs.getDouble("DEDUCTIONS"))); //4
            		// Deductions are entered as negatives, so the net is a plain sum: additions
            		// 500 with deductions -200 gives 300.
            		double som = rs.getDouble("ADDITIONS") + rs.getDouble("DEDUCTIONS");
            		// A row counts toward tillthen only if its App number is at or below
            		// ChangeOrder.invoiceNo. sumnow takes every row for this project.
            		if (rs.getInt("App") <= ChangeOrder.invoiceNo) tillthen += som;
            		v.addElement(som); 	//5

            		sumnow = sumnow + som;
              		COrowData.addElement(v);
            	}
            }
            // Both names now refer to the same Vector, so the blank row added below also appears
            // in COrowDataf.
            COrowDataf = COrowData;
            // empty row for entering a new change order
    		count++;
    		v = new Vector();
    		v.addElement(count);			// 0
    		v.addElement("");	// 1
    		v.addElement(count);   // 2
    		v.addElement(0.0); // 3
    		v.addElement(0.0); //4
    		v.addElement(0.0); //5
    		COrowData.addElement(v);
     
        }catch(Exception e){
        	e.printStackTrace();
        } finally{
        	try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
        }      
        // Names of Columns
        Vector columnNames = new Vector();
        columnNames.addElement("ID");
        columnNames.addElement("Description");
        columnNames.addElement("App.");
        columnNames.addElement("Additions");
        columnNames.addElement("deductions");        
        columnNames.addElement("Net Change");

		// Creating the Table
        table2 = new JTable(COrowData, columnNames) {
        	// ID and Net Change are read-only; Net Change is only written by the model listener.
        	public boolean isCellEditable(int row, int column){
        		if (column==0||column==5){
        			return false;			// not editable
        		}else{
        			return true;			// editable
        		}
        	}
		 	// Renders Column in the  JTable  
			public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex){
				Component c = super.prepareRenderer(renderer,rowIndex,vColIndex);
				c.setForeground(Color.BLACK);
			
				JLabel jl = (JLabel)c;// Type cast
				jl.setHorizontalAlignment(SwingConstants.LEFT);
				Border paddingBorder = BorderFactory.createEmptyBorder(10,10,10,10);
				Border border = BorderFactory.createLineBorder(Color.white);
				jl.setBorder(BorderFactory.createCompoundBorder(border, paddingBorder));
				if (vColIndex ==  2) jl.setInputVerifier(new My_Table_Verifier());
				
				if (vColIndex == 3|| vColIndex == 4 ||vColIndex == 5) { 
					jl.setHorizontalAlignment(SwingConstants.RIGHT);
 				}  
				if (vColIndex == 2) jl.setHorizontalAlignment(SwingConstants.CENTER);
				// gridColor is JTable's own grid colour (the light blue set later), so the
				// selected row is tinted to match the grid.
				if (rowIndex == SRow){ 
					c.setBackground(gridColor);
				}else{
					c.setBackground(Color.WHITE);
				}
				// Applied after the selection tint, so the read-only columns stay grey even on the
				// selected row.
				if (vColIndex == 0 || vColIndex == 5) c.setBackground(new Color(245,245,245));

				return c;
			}
		};
		
		// With auto-resize off, the preferred widths below (580 pixels in all) are kept, and the
		// table can scroll sideways.
		table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
        int vColIndex = 0;
        TableColumn col = table2.getColumnModel().getColumn(vColIndex);
        int width = 30;
		col.setPreferredWidth(width);	

        vColIndex = 1;
        col = table2.getColumnModel().getColumn(vColIndex);
        width = 250;
		col.setPreferredWidth(width);	

        vColIndex = 2;
        col = table2.getColumnModel().getColumn(vColIndex);
        width = 50;
		col.setPreferredWidth(width);	

        vColIndex = 3;
        col = table2.getColumnModel().getColumn(vColIndex);
        width = 75;
		col.setPreferredWidth(width);	

        vColIndex = 4;
        col = table2.getColumnModel().getColumn(vColIndex);
        width = 75;
		col.setPreferredWidth(width);	

        vColIndex = 5;
        col = table2.getColumnModel().getColumn(vColIndex);
        width = 100;
		col.setPreferredWidth(width);	
		
		// Mouse Listener on the table
		
		table2.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
			}
			public void mousePressed(MouseEvent e){
			 	if (SRow != -1){
			 		if(e.isMetaDown()){
			 		}
				}
			}
			public void mouseReleased(MouseEvent e){
			}
			public void mouseEntered(MouseEvent e){
		   		// Entering the table hides the shared popup menu.
		   		jm.setVisible(false);
			}
			public void mouseExited(MouseEvent e){
			}
		});
		// Mouse Listener for the Table - End
		
		   table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel rowSM = table2.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener(){
		      public void valueChanged(ListSelectionEvent e){
		      	ListSelectionModel lsm=(ListSelectionModel) e.getSource();
		        	// With single selection, the minimum index is the selected row; it is -1 when
		        	// the selection is empty.
		        	SRow = lsm.getMinSelectionIndex();
		        	if (lsm.isSelectionEmpty()){
		        	}else{
		        	}
		      }
		   });
				
		// Table Model listener on the table		
		table2.getModel().addTableModelListener(new TableModelListener(){
			// Runs after every model change. Its own setValueAt on column 5 re-enters it with
			// column 5; no branch handles that column, so only the text fields are refreshed.
			public void tableChanged(TableModelEvent e){
				x = e.getColumn();
				if (x==3){
					// This assumes the edited row is the selected row SRow. The old net is taken
					// out of the totals and the new one added: with a net of 300, changing
					// additions from 500 to 700 (deductions -200) gives sumnow - 300 + 500.
					Double Su = Double.parseDouble(table2.getValueAt(SRow, 5).toString());
					sumnow -= Su;
					int F3 = Integer.parseInt(table2.getValueAt(SRow, 2).toString());
					// tillthen only holds rows whose App number is at or below ChangeOrder.invoiceNo, so
					// the same subtract-then-add step is applied only when the row qualifies.
					if (F3 <=  ChangeOrder.invoiceNo) tillthen -= Su;
					// Loaded cells hold formatted strings such as "1,234.5", so commas are
					// removed; values typed through the editors are Doubles.
					Double d2 = Double.parseDouble(table2.getValueAt(SRow, 3).toString().replace(",", ""));
					Double d = d2+ Double.parseDouble(table2.getValueAt(SRow, 4).toString().replace(",", ""));
					table2.setValueAt(d, (SRow),5) ;
	        		sumnow += d;
					if (F3 <=  ChangeOrder.invoiceNo) tillthen += d;
				}
				if (x==4){
					Double Su = Double.parseDouble(table2.getValueAt(SRow, 5).toString());
					sumnow -=  Su;
					int F3 = Integer.parseInt(table2.getValueAt(SRow, 2).toString());
					if (F3 <=  ChangeOrder.invoiceNo) tillthen -=  Su;

	        		Double c2 = Double.parseDouble(table2.getValueAt(SRow, 4).toString().replace(",", ""));
					Double c = c2+ Double.parseDouble(table2.getValueAt(SRow, 3).toString().replace(",", ""));
					table2.setValueAt(c, (SRow),5) ;
					sumnow += c;
					if (F3 <=  ChangeOrder.invoiceNo) tillthen += c;
				}
				if(x==2){
					// After an App edit, the old App number is gone, so tillthen is summed again over
					// the rows whose App number is at or below invoiceNo.
					tillthen = 0;
					// Every row's App cell must parse as an integer, including the blank row,
					// whose App holds its count value.
					for (int r = 0; r < table2.getRowCount(); r++)
						if (Integer.parseInt(table2.getValueAt(r, 2).toString()) <= ChangeOrder.invoiceNo) tillthen += Double.parseDouble(table2.getValueAt(r, 5).toString());
				}
				// jTextField1 shows sumnow with two decimals, while jTextField2 gets the raw
				// double text of tillthen, for example "1234.5".
				ChangeOrder.jTextField1.setText(formatter2.format(sumnow));
				// The second total appears only when the running totals differ. Nothing here hides
				// it again once the totals match; it then shows the matching total.
				if (sumnow != tillthen){
					ChangeOrder.jTextField2.setVisible(true);
					ChangeOrder.jLabel4.setVisible(true);
					ChangeOrder.jTextField2.setText(tillthen+"");
				} else ChangeOrder.jTextField2.setText(tillthen+"");
			}
		});
		table2.setGridColor(new Color(210,230,250));
		table2.setRowHeight(20);
		table2.setShowGrid(true);
		table2.setBackground(Color.WHITE); 
	    header = table2.getTableHeader();
		header.setOpaque(true);
		header.setFont(new Font("ARIAL", Font.PLAIN, 12));
		header.setSize(743,20);
		header.setPreferredSize(new Dimension(730,20));
		header.setBackground(new Color(172,201,232));
		// The header's shared default renderer is a JLabel, so centring it centres every column
		// title.
		TableCellRenderer r = table2.getTableHeader().getDefaultRenderer();
		JLabel l = (JLabel) r;
		l.setHorizontalAlignment(SwingConstants.CENTER);
		ColumnHeaderToolTips tips = new ColumnHeaderToolTips();
		// Each column gets its name as a tooltip; columns 0, 2 and 5 get longer HTML explanations
		// instead.
		for (int c=0; c<table2.getColumnCount(); c++){
			TableColumn colx = table2.getColumnModel().getColumn(c);
			String tipp = columnNames.elementAt(c).toString();
			if (c==0)tipp = "<html>This is a system auto numbering of Project Change Orders."
					+"<br>(This column is set to be not editable.)</html>";
			if (c==2)tipp = "<html>Please enter the Application number"
					+"<br>(in which the Change Order was considered)"
					+"<br></html>";
			if (c==5)tipp = "<html>Net Change is calculated autmaticaly."
					+"<br>(This column is set to be not editable.)</html>";
		    tips.setToolTip(colx,tipp );
		}
		// The tooltip object listens for mouse movement on the header to show the tip for the
		// column under the pointer.
		header.addMouseMotionListener(tips);
	    
	    table2.setOpaque(true);
	    
        // App numbers are limited to 0 to 100. Additions run from 0 to ChangeOrder.contractValue
        // and deductions from -contractValue to 0, so deductions are always entered as negatives.
        table2.getColumnModel().getColumn(2).setCellEditor(new IntegerEditor(0, 100));
        table2.getColumnModel().getColumn(3).setCellEditor(new DoubleEditor(0.0, ChangeOrder.contractValue));
        table2.getColumnModel().getColumn(4).setCellEditor(new DoubleEditor(-1.0*ChangeOrder.contractValue, 0.0));
  		
		return table2;

	}
    
	/**
	 * Treats the input as a JTable and reads the text of its active editor. It accepts only text
	 * that parses as an int: "12" passes, while "12.5" and "" fail.
	 */
	static class My_Table_Verifier extends InputVerifier {
        public boolean verify(JComponent input) {
            Component comp = ((JTable)input).getEditorComponent();
            JTextField jtf = (JTextField)comp;
            String cell_string = jtf.getText();
            try {
                Integer.parseInt(cell_string);
                return true;
            } catch(Exception e) {
                return false;
            }
        }
    }
}
