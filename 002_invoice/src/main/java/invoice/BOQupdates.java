/*
 * Turns a project's rows in the MYPROJECTS table of the Costs database into bill-of-quantities
 * rows. Each distinct non-empty ITEM appears once, with its PUNIT, its QTY and a rate marked up by
 * the OH2 percentage. A "Materials in stock00" row is added at the end whenever any items were
 * found. Both oH and boqItems count the rows first and then read each one by absolute position.
 * Results are also kept in static fields that each call replaces.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class BOQupdates {	
	static double OH2=0;
	static int lastNo;
    static Vector VK;
    public static double jobc2;
    static Vector rowData=new Vector();	
	public BOQupdates(){  
	}
	public static Connection getConnection()throws Exception{
    	
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
		Class.forName(driver);
		return DriverManager.getConnection(url);
		
	}
	/**
	 * Sums the Markup PERCENT values for Tproject into OH2, e.g. 10 and 5 give 15. boqItems applies OH2
	 * but does not call this itself, so call it first.
	 */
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
    		lastNo=rr+1;
    		for(int i=1;i<=rr;i++)
    		{
    			rs.absolute(i);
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
	static public Vector boqItems(final String Tproject){

    	// A fresh vector on each call, so rows left by an earlier call are not included.
    	rowData=new Vector();
    	Vector VK1=new Vector();
    	jobc2 = 0;
    	int rr=0;
    	double rt=0;    	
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
    		lastNo=rr+1;
    		Vector pitem=new Vector();
    		int nI=0;
    		for(int i=1;i<=rr;i++)			// Go through the number of items in the list
    		{
    			rs.absolute(i);		// Get the i-th record in the list
    			// op counts how often this ITEM was already taken for the project; only the first
    			// row with a given ITEM is used, and later rows with the same name are ignored
    			// even if their QTY or PRATE differ.
    			int op=0; //reset again
    			rt=0;
    			// Skip items of this project that were already added
    			for(int kk=0;kk<pitem.size();kk++)
    			{
    				if(rs.getString("PTITLE").equals(Tproject) && rs.getString("Item").equals(pitem.elementAt(kk))) op++;
    			}

    				// An empty ITEM is skipped; a null PTITLE or ITEM makes the calls above throw,
    				// and the catch then ends the scan.
    				if(op==0 && rs.getString("Ptitle").equals(Tproject) && rs.getString("ITEM").length()>0)
    				{
    					nI++;
    					VK1=new Vector();
    					VK1.addElement(nI);								// Item No
    					VK1.addElement(rs.getString("ITEM"));										// Description
    					pitem.addElement(rs.getString("ITEM"));
    					VK1.addElement(rs.getString("PUNIT"));		// Unit
    					VK1.addElement(rs.getDouble("QTY"));										// Quantity
    					// rt was reset to 0 above, so a zero or negative PRATE gives a rate of 0.
    					if(rs.getDouble("PRATE")>0)
    					rt = rs.getDouble("PRATE");								// Rate
    					// OH2 is a percentage, so PRATE 200 with OH2 15 gives 200 × 1.15 = 230.
    					rt=(rt*(1+(OH2/100)));
    					VK1.addElement(rt);								// Rate
    					rowData.addElement(VK1);// Add the Item to the list
    				}
    				
    			}
    		
    			
         // The last row
    		if(rowData.size()>0){
    			System.out.println(("RowData "+rowData.size()));
    			VK1=new Vector();
    			VK1.addElement(nI+1);
    			VK1.addElement("Materials in stock00");
    			VK1.addElement("Percent");
    			VK1.addElement(1);
    			VK1.addElement(0);
			rowData.addElement(VK1);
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
    	return rowData;
    }
}
