/*
 * Opens the embedded Derby invoices database and adds one double column per invoice number to
 * WORK_DONE2, each defaulting to 0, by preparing and running one ALTER TABLE statement per number
 * on a single connection.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class AddColumn {
	public static Connection getConnection()throws Exception{
		    	
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		String url = "jdbc:derby:invoices;create=true;UPGRADE=TRUE;user=app;password=app;";
		Class.forName(driver);
		return DriverManager.getConnection(url);
		
	}
    public AddColumn() {
    }
    public static void main(String[] args) {
    	Connection conn = null;
    	PreparedStatement pstmt=null;
    	String adC;
    	try{
    		conn = getConnection();
    		// Adds the invoice columns INV27 to INV99
    		for(int i=27;i<=99;i++){
    		// Every number in this range has two digits, so names such as INV27 need no zero
    		// padding.
    		adC = "ALTER TABLE WORK_DONE2 ADD INV"+i+" double default 0";
    		pstmt = conn.prepareStatement(adC);
    		pstmt.execute();
    		}
    		
    	}

    	 catch (Exception ex) {
			 // The first statement that fails ends the loop, for example a column that already
			 // exists.
			 ex.printStackTrace();
    	} finally {
			try {

				conn.close();

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
    	
    	
    }
}
