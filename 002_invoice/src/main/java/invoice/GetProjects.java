/*
 * Reads every row of the MyProjects table in the embedded Derby Costs database and returns its
 * PTITLE values with duplicates removed, in the order each title first appears. main prints that
 * list after constructing this class and an UpdateProjects.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GetProjects {

  public GetProjects(){
   }

    /** Returns the distinct project titles. */
    public static Vector MyPrj(){
        int rr=0;
        Vector Myproj = new Vector();
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            conn = getConnection();
            String query = "select * from MyProjects";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();

            // The counting pass moves the cursor past the last row; the loop below revisits rows
            // by absolute position, which needs the scrollable result set.
            while (rs.next())
            {rr++;}

            // Each row's title is compared with every title kept so far, and Factor becomes 1 on a
            // match, so titles A, B, A give [A, B].
            for (int i=1;i<=rr;i++){ 
                int Factor=0;
                rs.absolute(i);                
                for(int i2=0;i2<Myproj.size();i2++){
                    if(Myproj.elementAt(i2).equals(rs.getString("PTITLE"))){Factor=1;}}
                if(Factor==0){Myproj.addElement(rs.getString("PTITLE"));}
               }
        } catch (Exception e) {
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
        return Myproj;
    }
public static Connection getConnection() throws Exception {
  String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver); // load Derby driver
        return DriverManager.getConnection(url);
    }
      
 public static void main(String[] args) {
        new GetProjects();
        new UpdateProjects();
   System.out.println(MyPrj());
    }
}
