/*
 * Resets the first row of the VISTA table in the Costs database: Number becomes 1, NAME, LSNAME
 * and Product are emptied, STATUS becomes "No" and Download gets a date built from a fixed
 * millisecond value. The constructor also derives today's date and a date one week before that
 * fixed value, and prints them with the row count.
 */
package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class clearVista
{
    public static Connection getConnection() throws Exception
          {

        final String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);

        final Connection conn = DriverManager.getConnection(url);

        return conn;

    }

    /**
     * These initializers run first; the constructor then replaces Today and dndate.
     */
    Date Today=new Date();
    java.sql.Date dndate=new java.sql.Date(Today.getTime());
    java.sql.Date dndate2;
    java.sql.Date dndate3;

    public clearVista(String ILName)
    {
        Today=new Date();
        long tm=1234140000000L;
        // One week in milliseconds: 7*24*3600*1000 = 604800000, which fits in an int.
        long tm2=7*24*3600*1000;
        long tm3=tm-tm2;

        dndate=new java.sql.Date(tm);
        dndate2=new java.sql.Date(Today.getTime());
        dndate3=new java.sql.Date(tm3);

        System.out.println(Today.getTime());
        System.out.println("dndate= "+dndate);
        System.out.println(dndate2);
        System.out.println(dndate3);

        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        // rt starts at 1, so the printed figure is the row count plus one.
        int rt=1;
        try
            {
            conn = getConnection();

            String query = "select * from VISTA";

            // The result set must be updatable so the row can be rewritten in place with
            // updateRow.
            pstmt = conn.
                prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();

            while (rs.next())
                {
                rt++;
                }

            System.out.println(rt);

            // reset the first VISTA row to its default values
            rs.absolute(1);

            // If VISTA is empty, absolute(1) finds no row and these updates throw; the catch
            // prints the error and nothing changes.
            rs.updateInt("Number", 1);
            rs.updateString("NAME", "");
            rs.updateDate("Download", dndate);
            rs.updateString("STATUS", "No");
            rs.updateString("LSNAME", "");
            rs.updateString("Product", "");
            rs.updateRow();
            rs.moveToCurrentRow();

            }
        catch(Exception e)
            {
            e.printStackTrace();
            }
        finally
            {
            try
                {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (conn != null) conn.close();
                }
            catch(SQLException e)
                {
                e.printStackTrace();
                }
            }


        }


/**
     * @param args the command line arguments
     */


    public static void main(String[] args)
        {
        new clearVista("");
    }
}
