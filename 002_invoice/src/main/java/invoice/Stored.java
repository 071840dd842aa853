/*
 * Shows a window that lists a project's stored materials for one invoice and writes the edited
 * values back to the invoices database. Saving matches each row of Materials.rowData2 against the
 * MATERIALS table by project and "ITEM: CD". It writes the row's two values into the D and C
 * columns of every invoice from the current one up to 99. When InvoiceView.which is 2 or 3, it
 * also writes Materials.NowIn into the project's "Materials in stock00" row of WORK_DONE3. The
 * total then appears in NewInvoice or EditInvoice and the window closes. The constructor must fill
 * the static project and invoice fields before initComponents builds the table from them.
 */
package invoice;

import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Window listing stored materials for project tableProject to be counted in invoice number
 * invoiceNo, and saving them back to both databases.
 */
public class Stored extends javax.swing.JFrame {

/**
 * Heading text for jLabel1, built by the constructor from the invoice number.
 */
String hed="";
static String invoiceColumn="";
static String project="";
/**
 * tableProject and invoiceNo are static, so opening a second window overwrites the values the
 * first one saves with.
 */
private static String tableProject;
private static int invoiceNo;
   static int from =0;
   private javax.swing.JButton jButton1;
private javax.swing.JButton jButton2;
private javax.swing.JLabel jLabel1;
private javax.swing.JScrollPane jScrollPane1;
 /**
  * Formats with two decimals and grouping, e.g. 1234.5 becomes "1,234.50".
  */
 static NumberFormat formatter2 = new DecimalFormat(  "#,###,##0.00");
 public static double storedValue;
/**
 * Connects to the embedded Derby database named Costs and creates it if it is absent.
 */
public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }
/**
 * Connects to the invoices database; savenew uses only this one.
 */
public static Connection getConnection2() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    @Action
    public void Disposeit() {
         InvoiceView.AtStore=null;
         dispose();
    }
    
@Action
public void savenew() {
   // The table shown in the scroll pane goes through MyTableCellEditor.commit before
   // Materials.rowData2 is read below.
   MyTableCellEditor.commit((javax.swing.JTable) jScrollPane1.getViewport().getView());
   String Hproject=project;
   invoiceColumn="";
   // Invoice numbers are padded to two digits: invoiceNo 5 gives INV05, and 12 gives INV12.
   if(invoiceNo<10)
   invoiceColumn="INV0"+invoiceNo+"";
   else
   invoiceColumn="INV"+invoiceNo+"";
   
Vector ve=new Vector();

int rr=0;
    double rt=0;
 ve=BOQupdates.boqItems(Hproject);
 ve.size();

// tm is the number of material rows to save, one per row of Materials.rowData2.
int tm =Materials.rowData2.size();
ResultSet rs = null;
Connection conn = null;
PreparedStatement pstmt = null;
  try {
    conn  = getConnection2();
    String query = "select * from MATERIALS";
    pstmt = conn.prepareStatement(query,
    ResultSet.TYPE_SCROLL_INSENSITIVE,  // Choose the type of ResultSet you want
    ResultSet.CONCUR_UPDATABLE);
rs = pstmt.executeQuery();
            
            rt=1;
while (rs.next()) {
  rt+=1;
}
// rt starts at 1 and counts rows, so valid positions are 1 to rt-1.
for (int i = 0 ; i < tm  ; i++) {
Vector v3=new Vector();
// In each row, element 1 holds the "ITEM: CD" key, and elements 5 and 6 hold the D and C values as
// text.
v3=(Vector) Materials.rowData2.elementAt(i);

    for (int i2 = 1; i2 < rt; i2++) {
    rs.absolute (i2);
    
    if(rt>1){
    String comp=rs.getString("ITEM")+": "+rs.getString("CD");
    System.out.println("comp= "+comp);
    System.out.println("vvo= "+invoiceColumn);
// A MATERIALS row is updated only when its PTitre is the project and its "ITEM: CD" equals the
// table row's key.
if(        rs.getString("PTitre").equals(Hproject)&&
comp.equals(v3.elementAt(1))
){

 // The same D and C values are written to every invoice column from invoiceNo up to 99, so later invoices
 // carry the stored amount forward until changed.
 for(int on=invoiceNo;on<=99;on++){
     String vvo2="";
     if(on<10)
   vvo2="INV0"+on+"";
   else
   vvo2="INV"+on+"";
           
String dvd=vvo2+"D";
String cd=vvo2+"C";
 // Grouping commas are removed before parsing, so "1,250.00" is stored as 1250.0.
 rs.updateDouble(dvd,Double.parseDouble(v3.elementAt(5).toString().replace(",", "")));
rs.updateDouble(cd,Double.parseDouble(v3.elementAt(6).toString().replace(",", "")));
     // updateRow runs after each column, so with invoiceNo 3 one matching row is written 97 times.
     rs.updateRow();
     
}
}
}
}
}

} catch (Exception e) {
    e.printStackTrace();
} finally {
  // Close the ResultSet
    try {
        if (rs != null) rs.close();
        if (pstmt != null) pstmt.close();
        if (conn != null) conn.close();
    } catch (SQLException e) {
        e.printStackTrace();
    }
    
}
             
                     

String mawad="";
// which selects the open invoice window: 3 for EditInvoice and 2 for NewInvoice.
if(InvoiceView.which==3)
    EditInvoice.jTextField1.setText(formatter2.format(Materials.NowIn));            
if(InvoiceView.which==2)
    NewInvoice.jTextField1.setText(formatter2.format(Materials.NowIn));            


if( InvoiceView.which==3 || InvoiceView.which==2){
// NowIn is kept as text and parsed back to a double for each column it is written to.
mawad=""+Materials.NowIn;
rr=0;
 rs = null;
 conn = null;
 pstmt = null;
try {
    conn  = getConnection2();
    String query = "select * from WORK_DONE3";
    pstmt = conn.prepareStatement(query,
    ResultSet.TYPE_SCROLL_INSENSITIVE,  // Choose the type of ResultSet you want
    ResultSet.CONCUR_UPDATABLE);
rs = pstmt.executeQuery();
    
while (rs.next()) {
  rr++;
}
// The "Materials in stock00" row of the project gets NowIn in every invoice column from invoiceNo to 99.
for (int i = 1; i <= rr; i++) {
    rs.absolute (i);
    if(rs.getString("PROJECT").equals(Hproject)&&
       rs.getString("ITEM").equals("Materials in stock00")){
       
         for(int on=invoiceNo;on<=99;on++){
     String vvo2="";
     if(on<10)
   vvo2="INV0"+on+"";
   else
   vvo2="INV"+on+"";    
       // With invoiceNo 4, columns INV04 to INV99 all receive the same NowIn value.
       rs.updateDouble(vvo2,Double.parseDouble(mawad));
       rs.updateRow();
    }
    }
}

} catch (Exception e) {
    e.printStackTrace();
} finally {
  // Close the ResultSet
    try {
        if (rs != null) rs.close();
        if (pstmt != null) pstmt.close();
        if (conn != null) conn.close();
    } catch (SQLException e) {
        e.printStackTrace();
    }
    
}
}   
                               
// Materials.from is set by the invoice window that opened this one, and NowIn by the
// Materials table.
int F2r=Materials.from;
storedValue=Materials.NowIn;

System.out.println("**********************F2r="+Materials.from);
System.out.println("********************vaue="+formatter2.format(storedValue));
// F2r 1 targets NewInvoice and 2 targets EditInvoice, so a field already set from which above can
// be set again here.
if(F2r==1)
    NewInvoice.jTextField1.setText(formatter2.format(storedValue));
if(F2r==2)
    EditInvoice.jTextField1.setText(formatter2.format(storedValue));

// AtStore is cleared before the window is disposed, as in Disposeit.
InvoiceView.AtStore=null;
            super.dispose();
}
/**
 * title is the project name and voc the invoice number; both are copied into statics used by
 * savenew and initComponents.
 */
public Stored(String title,int voc){
    project=title;
    tableProject=title;
    invoiceNo=voc;
    System.out.println("vz="+invoiceNo);
// The heading names the invoice, e.g. invoice 4 gives "...IN INVOICE NUMBER 4".
hed="STORED MATERIALS TO BE CONSIDERED IN INVOICE NUMBER "+invoiceNo+"";
System.out.println("hed="+hed);
    // initComponents reads tableProject, invoiceNo and hed, so it has to run after they are
    // assigned.
    initComponents();
    System.out.println("From= "+Materials.from);
      // The closing handler adds nothing; closing relies on the DISPOSE_ON_CLOSE set in
      // initComponents.
      addWindowListener(new java.awt.event.WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
        }
    });
}




    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N
        // The table comes from Materials.LTable5 for the project and invoice set by the
        // constructor.
        jScrollPane1.setViewportView(new Materials().LTable5(tableProject,invoiceNo));

        jLabel1.setText(hed);
        jLabel1.setName("jLabel1"); // NOI18N
        jLabel1.setText(hed);
         // The action map links jButton1 to savenew and jButton2 to Disposeit by method name, and
         // the resource map supplies their captions.
         ActionMap actionMap = Application.getInstance(InvoiceApp.class).getContext().getActionMap(Stored.class, this);
        jButton1.setAction(actionMap.get("savenew")); // NOI18N
       ResourceMap resourceMap = Application.getInstance(InvoiceApp.class).getContext().getResourceMap(Stored.class);

        jButton1.setText(resourceMap.getString("jButton1.text", new Object[0])); // NOI18N
        jButton1.setName("jButton1"); // NOI18N

        jButton2.setAction(actionMap.get("Disposeit")); // NOI18N
        jButton2.setText(resourceMap.getString("jButton2.text", new Object[0])); // NOI18N
        jButton2.setName("jButton2"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The heading, the table and the row of both buttons are stacked from top to bottom, and
        // the table takes any extra space.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2))
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 332, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 457, Short.MAX_VALUE)
                .addGap(27, 27, 27)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(54, Short.MAX_VALUE))
        );

        // pack sizes the window to the layout's preferred sizes.
        pack();
    }                                
                

/**
 * Uses the static tableProject and invoiceNo, which are empty and zero unless a window was opened first.
 */
public static void main(String args[]) {
        // The values are copied into locals because the Runnable reads them later on the event
        // dispatch thread.
        String ttl=tableProject;
        final int vis=invoiceNo;
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Stored(ttl,vis).setVisible(true);
            }
        });
    }
}
