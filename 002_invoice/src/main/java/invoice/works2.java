/*
 * Rebuilds project data in two tables of the embedded Derby database "invoices" by appending
 * rather than matching. First, every WORK_DONE3 row has its NU renumbered to its position, and
 * each BOQ item of the project is inserted after those rows. Then the MATERIALS table gets the
 * same treatment, using its P column and the project's material items. The two passes run one
 * after the other on separate connections, and an exception in the first is printed without
 * stopping the second.
 */
package invoice;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class works2 {
	 /**
	  * Same setup as in works: register the driver, then open a fresh connection that creates the
	  * database if needed.
	  */
	 public static Connection getConnection() throws Exception {
			String driver = "org.apache.derby.jdbc.EmbeddedDriver";  //data driver type
			String url = "jdbc:derby:invoices;create=true;user=app;password=app;";  //url of database
			    Class.forName(driver);
			    return DriverManager.getConnection(url);
			}
	
	public works2(String Hproject){
		 // Both item counts are fetched before any database work. The loops re-fetch items by
		 // index, so the lists must keep this size and order while the pass runs.
		 int tt=new BOQupdates().boqItems(Hproject).size();
		 int tm=  new BOQMaterials().materialItems(Hproject).size();
		

			ResultSet rs = null;
		    Connection conn = null;
		    PreparedStatement pstmt = null;
		    int rt = 0;
		    try { //read database
		        conn = getConnection();
		        String query = "select * from WORK_DONE3";
		        pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		        rs = pstmt.executeQuery();
		        // Counting from 0 makes rt the exact row count. With 3 rows, the renumbering sets
		        // NU to 1, 2 and 3, and new items get 4, 5 and onward.
		        rt=0;
		        while(rs.next()){
		        	
		        	rt++;
		        	}
		        
		       
		        // Items are appended without checking existing rows for the same project and item.
		        int m=rt;
		        
		               // renumber existing rows 1..rt
		               for (int i2=1;i2<=rt;i2++){
				         rs.absolute(i2);
				         rs.updateInt("NU",i2);
				         System.out.println("i-"+i2);
				         rs.updateRow();
				       
				              }
		        for (int i=0;i<tt;i++){
		        	 
		        	Vector entry=new Vector();
		        	Vector una=new Vector();
		        	una=(Vector) BOQupdates.boqItems(Hproject).elementAt(i);
					   entry=(una);
					   // m is incremented before use, so the first inserted item takes rt+1.
					   m++;
					   System.out.println("W m-"+m);
					   System.out.println(entry);
					 				  
		                rs.moveToInsertRow();
						rs.updateInt("NU", m);
						rs.updateString("PROJECT", Hproject);
				        // Elements 1 to 4 of each item fill ITEM, UNIT, QTY and RATE. The numeric
				        // ones are parsed from strings, so a non-numeric value throws and ends
				        // this pass.
				        rs.updateString("ITEM", entry.elementAt(1).toString());
		 				rs.updateString("UNIT", entry.elementAt(2).toString()); 
		 				rs.updateDouble("QTY",Double.parseDouble(entry.elementAt(3).toString()));
		 				rs.updateDouble("RATE",Double.parseDouble(entry.elementAt(4).toString()));
		 				rs.insertRow();
						rs.moveToCurrentRow();
						
				      
				        }}
				        
				       
				        catch (Exception e) {
				            e.printStackTrace();
					} finally {
					    // Objects are closed in reverse order of opening, and a failed close skips
					    // the ones after it.
					    try { 
					    if (rs != null) rs.close();
					    if (pstmt != null) pstmt.close();
					    if (conn != null) conn.close();
					    } catch (SQLException e) {
						e.printStackTrace();
					    }
					}  
				    
				     
				  
				    
	//==========================================================	
				    
				    
				    
				    
				    try { //read database
				        // These variables still refer to the closed objects of the first pass
				        // until they are reassigned here. If opening fails, the finally below
				        // closes them again, which JDBC treats as a no-op.
				        conn = getConnection();
				        String query = "select * from MATERIALS";
				        pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
				        rs = pstmt.executeQuery();
				        rt=0;
				        while(rs.next()){
				        	
				        	rt++;
				        	}
				        
				       
				        int m=rt;
				        
				               // renumber existing rows 1..rt
				               for (int i2=1;i2<=rt;i2++){
						         rs.absolute(i2);
						         rs.updateInt("P",i2);
						       
						         rs.updateRow();
						       
						              }
				        for (int i=0;i<tm;i++){
				        	 
				        	Vector entry=new Vector();
				        			   
		        			   
		        			   
		        			   
							   // Material items share the BOQ layout: elements 1 to 4 feed ITEM,
							   // CD, CQ and CR, and the project name goes into PTitre.
							   entry=(Vector) (BOQMaterials.materialItems(Hproject).elementAt(i));
							   m++;
							   System.out.println("M m="+m);
							 				  
							   rs.moveToInsertRow();
							   rs.updateInt("P", m);
							   rs.updateString("PTitre", Hproject);
							   rs.updateString("ITEM", entry.elementAt(1).toString());
							   rs.updateString("CD", entry.elementAt(2).toString()); 
							   rs.updateDouble("CQ",Double.parseDouble(entry.elementAt(3).toString()));
							   rs.updateDouble("CR",Double.parseDouble(entry.elementAt(4).toString()));
							   rs.insertRow();
							   rs.moveToCurrentRow();
								
						      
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
	
	 /**
	  * Runs both passes for the project named "Example 2".
	  */
	 public static void main(String[] args) throws IOException {
		 new works2("Example 2");
			
		}
}
