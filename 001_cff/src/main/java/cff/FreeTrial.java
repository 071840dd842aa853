/*
 * Computes how many whole days have passed since the DOWNLOAD date in the first row of VISTA and
 * stores the count in the static FreePeriod. setTime runs first and sets date2 from the Date
 * header of an HTTP response from a fixed host, or from the local clock if the request fails or
 * the header time is earlier than local time. The constructor converts date2 to an SQL date and
 * subtracts the stored date; it only reads the database.
 */
package cff;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FreeTrial
{

    /**
     * Holds whole days, truncated toward zero; it is negative when the stored date is later than
     * date2.
     */
    public static int FreePeriod;
    Date StartDate;
    Date date5;
    java.util.Date date2;

    public FreeTrial ()
    {
        setTime();

                date5 = new java.sql.Date(date2.getTime());

                
                ResultSet rs = null;
                Connection conn= null;
                PreparedStatement pstmt = null;

                int rowCount=1;
                try{
                                conn= getConnection();
                                String query="select * from VISTA";
                                pstmt=conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);
                                rs=pstmt.executeQuery();
                                while(rs.next()){
                                rowCount++;
                                }
                                rs.absolute(1);
                                // Only the first row's DOWNLOAD value is used.
                                StartDate= rs.getDate("DOWNLOAD");


                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();


                            }
                            finally {
                                try {
                                    rs.close();
                                    pstmt.close();
                                    conn.close();
                                } catch (SQLException ex) {
                                   ex.printStackTrace();
                                }
                            }
// Get the number of days that have passed by subtracting the
// two dates in ms.  Divide by the number of ms in one day to
// get the difference in days.

        long daysT=1000*60*60;
        long days2 = date5.getTime()-StartDate.getTime();
        // Example: a difference of 129,600,000 ms (36 hours) divided by 86,400,000 gives 1,
        // because the long division drops the remainder.
        int days3 = (int) ((days2)/(1000*60*60*24));
        FreePeriod=days3;
        

    }

    public static java.sql.Connection getConnection() throws Exception{
       String driver = "org.apache.derby.jdbc.EmbeddedDriver";
       String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
       Class.forName(driver);
       Connection conn = DriverManager.getConnection(url);
       return conn;
   }
    public static void main (String args[])
    {
        new FreeTrial();
           
    }
    public void setTime(){
        URL hp = null;
        URLConnection hpCon=null;

        try {
            hp = new URL("http","www.java2s.com",80,"/");
        } catch (MalformedURLException ex) {
            Logger.getLogger(FreeTrial.class.getName()).log(Level.SEVERE, null, ex);
            
            date2= new java.util.Date();
            
        }
        
        
        try {
            hpCon = hp.openConnection();
            // getDate returns 0 when the response has no Date header, which gives the epoch; the
            // check below then replaces it with local time.
            date2 = new java.util.Date(hpCon.getDate());
        } catch (IOException ex) {
            Logger.getLogger(FreeTrial.class.getName()).log(Level.SEVERE, null, ex);
            
            date2= new java.util.Date();
        } 
        
        java.util.Date date3 = new java.util.Date();
        // date2 is therefore never earlier than the local clock read here. A later server time is
        // kept, so the elapsed days cannot be reduced by setting the local clock forward.
        if (date2.before(date3))date2= new java.util.Date();
        
}
}
