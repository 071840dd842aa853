/*
 * Looks up a material rate in the MATERIAL1 table of the embedded Derby Costs database by matching
 * the MDES description column; each call opens and closes its own connection.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetRate {
    public static Connection getConnection() throws Exception {
  String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver); // load Derby driver
        return DriverManager.getConnection(url);
    }
    
    /** Returns the rate of the last material whose description matches, or 0. */
    public double GetRate(String CostId, String Description,String title){
        double TheRate=0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        int rt=0;
        try {
            conn = getConnection();
            
            String query = "select * from MATERIAL1";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            
            while(rs.next())
            {rt++;}
             TheRate=0;
            // Every row is checked and a later match overwrites an earlier one: with two rows
            // described alike at rates 5 and 7, the result is 7. No match leaves 0.
            for(int i=1;i<=rt;i++)
            {rs.absolute(i);
             String tL=rs.getString("MDES");
            if(tL.equals(Description)){
                TheRate=rs.getDouble("MRate");}}                
            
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
       return TheRate; 
    }
    
}
