/*
 * Constructing an instance brings the PROJECTS table of the invoices database in line with the
 * titles from GetProjects.MyPrj(). For each title, every matching row gets MU set to the title's
 * index, negative AP, RET, AP2 and MAT set to 0, negative TAX set to 2, and RET2 set to RET when
 * it is negative or above RET. Every match after the first is deleted. Titles with no row are
 * collected in news and inserted afterwards with default values, all within one transaction.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UpdateProjects {
	
	static Vector news=new Vector();
	public static Connection getConnection() throws Exception {
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";

		// Using a local database
		String url = "jdbc:derby:invoices;create=true;user=app;password=app;";

		Class.forName(driver);
		return DriverManager.getConnection(url);
	}
	public UpdateProjects() {
		int rr = 0;
		news=new Vector();
		Vector Myproj = GetProjects.MyPrj();
		System.out.println("Myproj= "+Myproj);
		if (!Myproj.isEmpty()) System.out.println("Myproj= "+Myproj.elementAt(0));
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {

			conn = getConnection();
			// With auto-commit off, the updates, deletes and inserts only take effect together at
			// commit.
			conn.setAutoCommit(false);

			String query = "select * from PROJECTS";

			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
					ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();

			// Counts the rows once so the loops below can visit them with absolute(1..rr).
			while (rs.next()) {
				rr++;
			}

			for (int j = 0; j < Myproj.size(); j++) {
				int factor = 0;
				for (int i = 1; i <= rr; i++) {
					rs.absolute(i);

					if ((Myproj.elementAt(j)).equals(rs.getString("PRJ"))) {
						factor++;
						// MU takes the title's position in Myproj, so a title at index 2 gives MU
						// = 2 on each matching row.
						rs.updateDouble("MU", j);
						if (rs.getDouble("AP") < 0) {
							rs.updateDouble("AP", 0);
						}
						if (rs.getDouble("RET") < 0) {
							rs.updateDouble("RET", 0);
						}
						if (rs.getDouble("TAX") < 0) {
							rs.updateDouble("TAX", 2);
						}
						if (rs.getDouble("AP2") < 0) {
							rs.updateDouble("AP2", 0);
						}
						if ((rs.getDouble("RET2") < 0)|| (rs.getDouble("RET2") > (rs.getDouble("RET")))) {
							rs.updateDouble("RET2", (rs.getDouble("RET")));
						}
						if (rs.getDouble("MAT") < 0) {
							rs.updateDouble("MAT", 0);
						}
						rs.updateRow();
						// Remove duplicate entries of the same project
						if((factor > 1)) {
							rs.deleteRow();
						}
					}
					
				}
				// Project not yet in the table: remember it for insertion
				if(factor == 0){news.addElement(Myproj.elementAt(j));
				}
				}
				System.out.println("sz= "+news.size()+"rr= "+rr);
				for (int i=0;i< news.size();i++){
					// Example: with rr = 5 rows read and two new titles, the inserts get MU 5 and
					// 6. rr counts rows as they stood before any duplicate was deleted.
					rs.moveToInsertRow();
					// Inserted projects take MU values that continue from the row count.
					rs.updateDouble("MU",rr+i);
					rs.updateString("PRJ",(String)news.elementAt(i));
					rs.updateDouble("AP",0);
					rs.updateDouble("RET",0);
					rs.updateDouble("TAX",2);
					rs.updateDouble("AP2",0);
					rs.updateDouble("RET2",0);
					rs.updateDouble("MAT",0);
					rs.insertRow();
					rs.moveToCurrentRow();
				}
		 for (int i = 1; i <= rr; i++) {
			rs.absolute(i);
					for(int j=0; j< Myproj.size(); j++){
					}
					
				}
			 // Commit is the last step in the try block, so an exception anywhere before it skips
			 // the commit.
			 conn.commit();
			}
			  catch (Exception e) {
				e.printStackTrace();
			} 
			finally {
				try {
					if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
					// After a commit, rollback has nothing left to undo. After an exception, it
					// discards every pending change, leaving the table as it was.
					if (conn != null) { conn.rollback(); conn.close(); }

				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		
}
}
