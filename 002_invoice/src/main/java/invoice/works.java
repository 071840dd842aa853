/*
 * Merges a project's bill-of-quantities items into the WORK_DONE2 table of the embedded Derby
 * database "invoices". Each item from BOQupdates.boqItems is matched against the existing rows by
 * project and item. Matching rows get their unit, quantity and rate overwritten, and unmatched
 * items are appended with the next NU numbers. The constructor writes each item's own rate, while
 * main runs the same pass for project "NNN" with rates computed from row and item positions.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class works {
	 /**
	  * Opens a new connection on each call, which the caller must close. Loading the driver class
	  * first registers it with DriverManager, and create=true makes Derby create the database if
	  * it does not exist.
	  */
	 public static Connection getConnection() throws Exception {
			String driver = "org.apache.derby.jdbc.EmbeddedDriver";  //data driver type
			String url = "jdbc:derby:invoices;create=true;user=app;password=app;";  //url of database
			    Class.forName(driver);
			    return DriverManager.getConnection(url);
			}
	
	
	
	 /**
	  * All the work happens in the constructor, and the object keeps no state. Any exception is
	  * printed and ends the pass. Because a new JDBC connection starts in auto-commit mode, rows
	  * already updated or inserted stay written.
	  */
	 public works(String Hproject) {
			 // The item count is taken once here, and each item is fetched again by index inside
			 // the loop.
			 int tt=BOQupdates.boqItems(Hproject).size();

				ResultSet rs = null;
			    Connection conn = null;
			    PreparedStatement pstmt = null;
			    int rt = 0;
			    try { //read database
			        conn = getConnection();
			        String query = "select * from WORK_DONE2";
			        // A scrollable, updatable result set lets rows be revisited by absolute
			        // position and changed or inserted in place.
			        pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			        rs = pstmt.executeQuery();
			        // Starting at 1 makes rt end at the row count plus one. With 4 rows it ends at
			        // 5, the scan below visits positions 1 to 4, and new rows start at NU 5.
			        rt=1;
			        while(rs.next()){
			        	
			        	rt++;
			        	}
			       
			        // m is the next NU to assign and grows by one per inserted row. rt keeps the
			        // original count, so the scan covers only rows present before this pass.
			        int m=rt;
			        for (int i=0;i<tt;i++){
			        	 
			        	// xs records whether any existing row matched the current item, and it
			        	// decides between update and insert.
			        	int xs=0;
			        	Vector entry=new Vector();
					   // Item vectors are read by position: element 1 is the item name, 2 the
					   // unit, 3 the quantity and 4 the rate, with the last two parsed as doubles.
					   entry=(Vector) (BOQupdates.boqItems(Hproject).elementAt(i));
					   System.out.println(entry.elementAt(1));
					  
					   System.out.println("rt="+rt);
			        for (int i2=1;i2<rt;i2++){
			       
			        rs.absolute(i2);
			        
			         if (rt>1){
			         System.out.println("i2="+i2);
			         System.out.println("i2 project="+rs.getString("PROJECT"));
			         // A row matches only when both project and item are equal, and every matching
			         // row is updated, not just the first.
			         if (rs.getString("PROJECT").equals(Hproject)
		 					&& rs.getString("ITEM").equals(entry.elementAt(1))
		 					
		 					){
			        	
		 				rs.updateString("UNIT", entry.elementAt(2).toString()); 
		 				rs.updateDouble("QTY",Double.parseDouble(entry.elementAt(3).toString()));
		 				rs.updateDouble("RATE",Double.parseDouble(entry.elementAt(4).toString()));
		 			
		 				xs=1;
		 				rs.updateRow();
			         }}}
		 			
			        if(xs==0){
			      
				        // The new row is built on the result set's insert row, and
				        // moveToCurrentRow leaves it so later absolute calls address existing rows
				        // again.
				        rs.moveToInsertRow();
				        rs.updateInt("NU", m);
				        rs.updateString("PROJECT", Hproject);
				        rs.updateString("ITEM", entry.elementAt(1).toString());
		 				rs.updateString("UNIT", entry.elementAt(2).toString()); 
		 				rs.updateDouble("QTY",Double.parseDouble(entry.elementAt(3).toString()));
		 				rs.updateDouble("RATE",Double.parseDouble(entry.elementAt(4).toString()));
		 				rs.insertRow();
						rs.moveToCurrentRow();
						m++;
						
						
			        }
			      
			        }}
			       
			        catch (Exception e) {
			            e.printStackTrace();
				} finally {
				    // Objects are closed in reverse order of opening; a failure in one close is
				    // printed and skips the remaining closes.
				    try { 
				    if (rs != null) rs.close();
				    if (pstmt != null) pstmt.close();
				    if (conn != null) conn.close();
				    } catch (SQLException e) {
					e.printStackTrace();
				    }
				}
			}
	
		
	
	/**
	 * Test pass for project "NNN" with synthetic rates. An updated row gets 10 times its position,
	 * so a match at row 3 gets 30.0. An inserted item gets 10 times its index plus 10, so the
	 * third item (i=2) also gets 30.0.
	 */
	public static void main(String[] args) {
		 double tem=0;
		 int tt=BOQupdates.boqItems("NNN").size();

			ResultSet rs = null;
		    Connection conn = null;
		    PreparedStatement pstmt = null;
		    int rt = 0;
		    try { //read database
		        conn = getConnection();
		        String query = "select * from WORK_DONE2";
		        pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		        rs = pstmt.executeQuery();
		        rt=1;
		        while(rs.next()){
		        	
		        	rt++;
		        	}
		       
		        int m=rt;
		        for (int i=0;i<tt;i++){
		        	 
		        	int xs=0;
		        	Vector entry=new Vector();
				   entry=(Vector) (BOQupdates.boqItems("NNN").elementAt(i));
				   System.out.println(entry.elementAt(1));
				  
				   System.out.println("rt="+rt);
		        for (int i2=1;i2<rt;i2++){
		       
		        rs.absolute(i2);
		   
		            tem=10*i2;
		       

		        	
		         if (rt>1){
		         System.out.println("i2="+i2);
		         System.out.println("i2 project="+rs.getString("PROJECT"));
		         if (rs.getString("PROJECT").equals("NNN")
	 					&& rs.getString("ITEM").equals(entry.elementAt(1))
	 					
	 					){
		        	
	 				rs.updateString("UNIT", entry.elementAt(2).toString()); 
	 				rs.updateDouble("QTY",Double.parseDouble(entry.elementAt(3).toString()));
	 				rs.updateDouble("RATE",tem);
	 			
	 				xs=1;
	 				rs.updateRow();
		         }}}
	 			
		        if(xs==0){
		        	// tem is reset here, so the rate written on insert depends only on the item
		        	// index, not on the last scanned row.
		        	tem=i*10+10;
		        	 System.out.println("case xs=0");
		        	System.out.println("tem= "+tem);
		      
			        rs.moveToInsertRow();
			        rs.updateInt("NU", m);
			        rs.updateString("PROJECT", "NNN");
			        rs.updateString("ITEM", entry.elementAt(1).toString());
	 				rs.updateString("UNIT", entry.elementAt(2).toString()); 
	 				rs.updateDouble("QTY",Double.parseDouble(entry.elementAt(3).toString()));
	 				rs.updateDouble("RATE",tem);
	 				rs.insertRow();
					rs.moveToCurrentRow();
					m++;
					
					
		        }
		      
		        }}
		       
		        catch (Exception e) {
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
		}
	
	
}
