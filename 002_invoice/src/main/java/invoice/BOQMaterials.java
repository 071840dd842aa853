/*
 * Reads the embedded Derby Costs database for one project: oH adds up that project's Markup
 * percentages, and materialItems lists its material cost lines from MYPROJECTS as table rows. Both
 * methods first count the result rows, then revisit each row by absolute position, which is why
 * each statement asks for a scroll-insensitive result set. Results are also kept in static fields
 * (OH2, lastNo, rowData2), so each call replaces what the previous call left there.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class BOQMaterials {	
	static double OH2=0;
	static int lastNo;
    static Vector VK;
    public static double jobc2;
    static Vector rowData2=new Vector();	
	public BOQMaterials(){  
	}
	public static Connection getConnection()throws Exception{
    	
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
		Class.forName(driver);
		return DriverManager.getConnection(url);
		
	}
	static public double oH(String Tproject){     	
    	int rr=0;
    	OH2=0;
    	ResultSet rs=null;
    	Connection conn=null;
    	PreparedStatement pst=null;
    	try{
    		conn=getConnection();
    		String query="select * from Markup";
    		pst = conn.prepareStatement (query,ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
    		rs=pst.executeQuery();
    		while(rs.next())
    		{
    		rr++;
    		}
    		// lastNo is one past the row count; for example, 4 Markup rows give 5.
    		lastNo=rr+1;
    		for(int i=1;i<=rr;i++)
    		{
    			rs.absolute(i);
    			// A null PROJECT makes equals throw, so the catch below ends the scan and the sum
    			// so far is returned.
    			if(rs.getString("PROJECT").equals(Tproject))
    			{			
    				double f=Double.parseDouble(""+rs.getDouble("PERCENT"));
    				OH2=OH2+f;
    			}
    		}
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    	}
    	finally{
    		try{
    			if(rs!=null)rs.close();if(pst!=null)pst.close();if(conn!=null)conn.close();    				
    		}
    		catch(SQLException e) {
				e.printStackTrace();			
			}
    	}
    	return OH2;
    }	
	static public Vector materialItems(final String Tproject){

    	Vector VK2=new Vector();
    	// A fresh vector on each call keeps rows from an earlier call out of this result.
    	rowData2=new Vector();
    	jobc2 = 0;
    	int rr=0;
    	ResultSet rs=null;
    	Connection conn=null;
    	PreparedStatement pst=null;
    	try{
    		conn=getConnection();
    		String query="select * from MYPROJECTS";
    		pst = conn.prepareStatement (query,ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
    		rs=pst.executeQuery();
    		while(rs.next())
    		{
    		rr++;
    		}
    		// This is set the same way as in oH, so lastNo reflects whichever of the two methods
    		// ran last.
    		lastNo=rr+1;
    		int nI=0;
    		for(int i=1;i<=rr;i++)			// Go through the number of items in the list
    		{
    			rs.absolute(i);		// Get the i-th record in the list
    				// Only cost lines marked "M" count here, and duplicates are kept, unlike in
    				// BOQupdates.boqItems.
    				if(rs.getString("PTITLE").equals(Tproject) && rs.getString("COSTID").equals("M")){
    					// nI numbers only the matching rows, counting from 1 whatever their
    					// position in the table.
    					nI++;
    					VK2=new Vector();
    					VK2.addElement(nI);								// Item No
    					VK2.addElement(rs.getString("ITEM"));										// Description
    					VK2.addElement(rs.getString("CD"));		// Code
    					VK2.addElement(rs.getDouble("CQ"));										// Quantity
    					VK2.addElement(rs.getDouble("CR"));								// Rate    					
    					
    					rowData2.addElement(VK2);
    				}
    				
    			}
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    	}
    	finally{
    		try{
    			if(rs!=null)rs.close();if(pst!=null)pst.close();if(conn!=null)conn.close();
    		}
    		catch(SQLException e) {
				e.printStackTrace();			
			}
    	}
    	System.out.println("rowDATA2="+rowData2);
    	return rowData2;

    }
}
