/*
 * Builds a read-only, single-column Swing table of project titles taken from GetProjects.MyPrj(),
 * and keeps it in the static table2 so its listeners and other classes can reach it. Selecting a
 * row compares that title with every row of ToWorkOn.table2. It then sets MyProjects' buttons:
 * jButton1 is enabled only when the title is absent from that table, jButton3 only when it is
 * present, and jButton2 is always disabled. ToWorkOn.table2 must therefore already exist before a
 * row here is selected.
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

public class ToBeImported {
	
    /**
     * Row just selected, or -1 before any selection.
     */
    static int SRowTo=-1;
    static JTable table2=null;
    /**
     * x receives the column of the last table-model change, which is -1
     * (TableModelEvent.ALL_COLUMNS) when the change covers every column.
     */
    static int x=0;static int y=0;
    static JTableHeader header;
    
/**
 * Opens the embedded Derby database Costs, creating it on first use. Each call returns a new
 * connection that the caller must close.
 */
public static Connection getConnection() throws Exception {
  String driver = "org.apache.derby.jdbc.EmbeddedDriver";
  String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
  Class.forName(driver);
  return DriverManager.getConnection(url);
 }
public static JTable PTable(){

    Vector ProjectData = new Vector();
    // MyPrj() is called in the loop test and again for each element. Each title becomes a
    // one-element row vector, the form the JTable(Vector, Vector) constructor expects.
    for (int i=0; i< (GetProjects.MyPrj()).size(); i++){

     Vector v = new Vector();
     
     
     v.addElement((GetProjects.MyPrj()).elementAt(i));
     ProjectData.addElement(v);
    }
    Vector<String> ProjectNames = new Vector<String>();
        ProjectNames.addElement("Project Title");
        
        // Cells cannot be edited, and every cell is drawn in black, left-aligned, with a white
        // line border around 10-pixel padding.
        table2 = new JTable(ProjectData, ProjectNames) {
      	  public boolean isCellEditable(int row, int column) {
      	   return false;
      	  }
      	  public Component prepareRenderer(TableCellRenderer renderer,
      	    int rowIndex, int vColIndex) {
      	   Component c = super.prepareRenderer(renderer, rowIndex,
      	     vColIndex);
      	     c.setForeground(Color.BLACK);
      	   // The cast relies on the renderer component being a JLabel, as the default table
      	   // renderer is.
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
                  // In single-selection mode, the minimum selected index is the one selected row.
                  SRowTo=lsm.getMinSelectionIndex();
                	if((SRowTo!=-1)){
                    	// Count how often the selected project already appears in the work list
                    	int in=0;
                		int y=ToWorkOn.table2.getRowCount();
                		for (int t=0;t<y;t++){
                			System.out.println("Val1= "+ToWorkOn.table2.getValueAt(t,0));
                			System.out.println("Val2= "+ToBeImported.table2.getValueAt(SRowTo,0));
                			System.out.println("SRowTo= "+SRowTo);
                			// Example: if the chosen title matches two rows in ToWorkOn.table2, in
                			// becomes 2, so jButton1 is disabled and jButton3 enabled; with no
                			// match the reverse holds.
                			if(ToWorkOn.table2.getValueAt(t,0).equals(ToBeImported.table2.getValueAt(SRowTo,0))){
                				in++;}}
                			// Clearing the other table's selection keeps one list selected at a
                			// time, and ToWorkOn's listener does the same in reverse.
                			ToWorkOn.table2.clearSelection();
                			if(in==0)MyProjects.jButton1.setEnabled(true);
                			if(in!=0)MyProjects.jButton1.setEnabled(false);
                			MyProjects.jButton3.setEnabled(in!=0);
                			MyProjects.jButton2.setEnabled(false);
        				}
                 }
                 	
             }
         });
           table2.getModel().addTableModelListener(new TableModelListener(){
          	 public void tableChanged(TableModelEvent e){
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
}
}
