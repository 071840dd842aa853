/*
 * Reads every row of the WORK_DONE3 table in the embedded invoices database and builds item rows
 * for one project and one invoice number. Each row holds the quantities of earlier invoices, the
 * chosen invoice and the total to date. The rows are kept in the static rowData2, which each call
 * replaces, and lastNo is left one past the table's row count.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Records {
    static double OH2;
    static int lastNo;
    static Vector VK;
    public static double jobc2;
    static Vector rowData2= new Vector();
    
/**
 * Opens a new connection to the embedded Derby database named invoices and creates the database if
 * it is absent; each caller closes its own connection.
 */
public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }
    
    /**
     * Returns one row per distinct non-empty ITEM of the project but 'Materials in stock00': number,
     * item, unit, qty, rate, quantity before invoice invoic, quantity to date, and quantity in invoice invoic.
     */
    public static Vector  itemRecords(String Aproject,int invoic) {
    Vector VK1=new Vector();
    // rowData2 is given a new Vector rather than cleared, so a Vector returned by an earlier call
    // keeps its old rows.
    rowData2= new Vector();
    jobc2=0;
    int rr=0;
    double rt=0;
    ResultSet rs = null;
Connection conn = null;
PreparedStatement pstmt = null;
try {
    conn  = getConnection();
    String query = "select * from WORK_DONE3";
    // The result set must be scrollable because the rows are counted first and then revisited by
    // position with absolute().
    pstmt = conn.prepareStatement(query,
    ResultSet.TYPE_SCROLL_INSENSITIVE,  // Choose the type of ResultSet you want
    ResultSet.CONCUR_UPDATABLE);
rs = pstmt.executeQuery();
    
while (rs.next()) {
  rr++;
}
lastNo=rr+1;
Vector pitem=new Vector();
int nI=0;
    for (int i = 1; i <= rr; i++) {
    rs.absolute (i);
    
    int op=0;
    rt=0;

    // op counts this project's rows whose ITEM was already listed, so each item appears once,
    // taken from its first row.
    for(int kk=0;kk<pitem.size();kk++){
    if (rs.getString("PROJECT").equals(Aproject) && rs.getString("ITEM").equals(pitem.elementAt(kk))){
    op++;
    }
}
    if(op==0 && rs.getString("PROJECT").equals(Aproject) && rs.getString("ITEM").length()>0 && !rs.getString("ITEM").equals("Materials in stock00")){
    nI++;
    VK1=new Vector();
    VK1.addElement(nI);
    VK1.addElement(rs.getString("ITEM"));
    pitem.addElement(rs.getString("ITEM"));
    VK1.addElement(rs.getString("UNIT"));
    VK1.addElement(rs.getDouble("QTY"));
    // rt was reset to 0 for this row, so a rate of zero or below is reported as 0.
    if(rs.getDouble("RATE")>0)
        rt=rs.getDouble("RATE");
    VK1.addElement(rt);
    double pre=0;
    String nvc3="";
    // Earlier invoices are summed from INV01 up to the column before invoic: invoic 3 adds INV01
    // and INV02, and invoic 1 gives 0.
    for(int vz=1;vz<invoic;vz++){
    if(vz<10)
    nvc3="INV0"+vz+""; 
    else
   nvc3="INV"+vz+"";     
    pre +=rs.getDouble(nvc3);    
    }
    VK1.addElement(pre);
    String nvc0="";
 if(invoic<10)
    nvc0="INV0"+invoic+""; 
    else
   nvc0="INV"+invoic+""; 
    
    VK1.addElement(pre+rs.getDouble(nvc0));
        VK1.addElement(rs.getDouble(nvc0));
    rowData2.addElement(VK1);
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
             
  return rowData2;                    
                    

    }
    
}
