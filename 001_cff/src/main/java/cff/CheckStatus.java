/*
 * Reads the first row of the VISTA table, keeps its STATUS and LSNAME in static fields, and
 * adjusts the DOWNLOAD date stored there. The constructor calls setTime first, which sets the
 * dates the comparisons use, and then writes the row back with updateRow. The public static status
 * becomes true only when STATUS is "Yes", so other classes can read it once the constructor has
 * run.
 */
package cff;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CheckStatus

{
    /**
     * Starts false and is set true only by a constructor that reads STATUS "Yes"; nothing in this
     * class sets it back to false.
     */
    public static boolean status = false;
    static String getStatus="";
    static String test2="";
    Date Today = new Date();
    Format formatter2= new SimpleDateFormat("MMM dd, yyyy");
    java.sql.Date dndate = new java.sql.Date(Today.getTime());
    java.sql.Date dndate2;
    java.sql.Date dndate3;
    static String TheName;
    

    public static Connection getConnection() throws Exception{
       String driver = "org.apache.derby.jdbc.EmbeddedDriver";
       String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
       Class.forName(driver);
       Connection conn = DriverManager.getConnection(url);
       return conn;
   }
public CheckStatus ()
    {
        try {

            
             ResultSet rs = null;
                            Connection conn= null;
                            PreparedStatement pstmt = null;
                            
                            int rowCount=1;
                            setTime();
                            try{
                                conn= getConnection();
                                String query="select * from VISTA";
                                pstmt=conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);
                                rs=pstmt.executeQuery();
                                while(rs.next()){
                                rowCount++;
                                }
                                // Only the first row is used. If the table is empty, the reads
                                // throw; the exception is printed and status keeps its earlier
                                // value.
                                rs.absolute(1);
                                getStatus = rs.getString("STATUS");
                                // NUMBER is set to 1 on every run.
                                rs.updateInt("NUMBER",1);
                                String c1 = formatter2.format(rs.getDate("Download"));
                                String c2 = formatter2.format(dndate);
                                // The dates are compared as "MMM dd, yyyy" text, so the time of
                                // day is ignored. c1 is formatted before any update. If the stored
                                // day equals the fixed text, or equals the day of dndate, the
                                // value becomes dndate2, the current time. A stored date before
                                // dndate is moved up to dndate.
                                if (c1.equals("Feb 09, 2009"))rs.updateDate("DOWNLOAD",dndate2);
                                if(rs.getDate("DOWNLOAD").before(dndate))rs.updateDate("DOWNLOAD",dndate);
                                if(c1.equals(c2))rs.updateDate("DOWNLOAD",dndate2);
                                TheName = rs.getString("LSNAME");
                                rs.updateRow();
                                // test2 keeps the DOWNLOAD value read after the row is written
                                // back.
                                test2 = rs.getDate("Download").toString(); 
                      
                            }

                            catch (Exception e)
                            {
                                e.printStackTrace();
                                
                            }
                            finally {
                                try {
                                    if (rs != null) rs.close();
                                    if (pstmt != null) pstmt.close();
                                    if (conn != null) conn.close();
                                } catch (SQLException ex) {
                                   ex.printStackTrace();
                                }
                            }

                // The match is exact and case-sensitive. After a failed read, getStatus still
                // holds its earlier static value, which starts as "".
                if (getStatus.equals("Yes"))status=true;
                                                         

            
            

        } catch (MalformedURLException ex) {
            Logger.getLogger(CheckStatus.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets dndate to a fixed instant given in milliseconds since the epoch, and dndate2 to the
     * current time. It must run before the constructor's comparisons, which use both.
     */
    public void setTime()throws MalformedURLException
    {
        URL hp = null;
        URLConnection hpCon=null;

        Today = new Date();
        long tm = 1234140000000L;
        long tm2 = 604800000L;
        long tm3 = tm+tm2;
        dndate = new java.sql.Date(tm);
        dndate2 = new java.sql.Date(Today.getTime());
        dndate3 = new java.sql.Date(tm3);
    }

    
    /**
     * Runs the check once on its own.
     */
    public static void main (String args[])
    {
        new CheckStatus ();
    }
}
