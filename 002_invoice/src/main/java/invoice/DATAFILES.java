/*
 * Widens the DATAFILE table of the embedded Derby invoices database by running ALTER TABLE
 * statements in two loops when constructed, adding one DATE column per invoice named INV02 through
 * INV99; main only constructs it.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DATAFILES {
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        
        String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
        Class.forName(driver); // load Derby driver
        return DriverManager.getConnection(url);
    } 
    public DATAFILES(){
        String adC="";
        try {
            Connection conn = null;
            PreparedStatement pstmt = null;
            conn = getConnection();
            // adds the invoice date columns INV02 .. INV99
            for(int i=2;i<10;i++){
                adC="ALTER TABLE DATAFILE "
                        + "ADD COLUMN INV0"+i+" DATE";
                pstmt=conn.prepareStatement(adC);
                pstmt.execute();}
                for(int i=10;i<100;i++){
                adC="ALTER TABLE DATAFILE "
                        + "ADD COLUMN INV"+i+" DATE";
                pstmt=conn.prepareStatement(adC);
                pstmt.execute();
            }
            
        } catch (Exception ex) {
            Logger.getLogger(DATAFILES.class.getName()).log(Level.SEVERE, null, ex);
        }
    } 
    public static void main(String[] args) {
        new DATAFILES();
    }
}
