/*
 * Records a quantity for one cost class of a project item in the MYPROJECTS table of the embedded
 * Derby database, and recomputes the item's rate. The constructor does all the work in two passes,
 * each over its own scrollable, updatable result set. The first pass makes sure the item has an
 * "Unclassified" row, sums CQ times CR over the item's other cost classes, and writes the new
 * quantity, rate and item rate to the matching class row. The second pass copies that item rate,
 * unit and quantity to the item's rows. The static fields ok and xu carry state between the passes
 * and are reset on each construction.
 */
package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CQty
{
    /**
     * Holds the 1-based position of the last row matching title, item and costClass with QTY above
     * zero, or 0 when no row matches; 0 skips the rate update and, unless a row was inserted, the
     * second pass's writes.
     */
    static int ok = 0;

  /**
   * Opens a new connection to the embedded Derby database Costs and creates the database if it is
   * absent; each pass opens and closes its own connection.
   */
  public static Connection getConnection() throws Exception{
       String driver = "org.apache.derby.jdbc.EmbeddedDriver";
       String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
       Class.forName(driver);
       return DriverManager.getConnection(url);
   }
    String SType ="";
    /**
     * Holds the item's total cost divided by its quantity; it is set in the first pass and written
     * to PRATE on the item's rows in the second.
     */
    double ItemRate;
   /**
    * Counts the "Unclassified" rows updated for the current item; -1 when one was inserted.
    */
   static int xu=0;
   static NumberFormat formatter = new DecimalFormat("#,###,##0.00");
    
		public CQty (String title,String item,String costClass, double quantity, double unitRate)
		{
			 String unit="";
                         double qty=0;
			ResultSet rs = null;
                        Connection conn= null;
                        PreparedStatement pstmt = null;
                        int rowCount=0;
                        // Resets the static counters so that values from an earlier construction,
                        // such as the recursive one at the end, do not carry into this run.
                        ok = 0;
                        xu = 0;
                       
			try{
            conn= getConnection();
            String query="select * from MYPROJECTS";
            // The cursor is scroll-insensitive and updatable, so the loops can jump to any
            // position with absolute() and write back with updateRow() or insertRow().
            pstmt=conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);
            rs=pstmt.executeQuery();
            // Counts rows by reading to the end; positions 1 to rowCount are then visited with
            // absolute().
            while(rs.next()){
                rowCount++;

              }
              //Update the unclassified row of this item, or insert one if it does not exist
              for (int row=1;row<=rowCount;row++)
              {
                rs.absolute(row);
                if(rs.getString("PTITLE").equals(title) && rs.getString("ITEM").equals(item)&& rs.getString("CD").equals("Unclassified")){
                rs.updateDouble("CR", unitRate);
                rs.updateRow();
                xu++;
		}
		}
		if (xu==0){

                rs.moveToInsertRow();
                // P gets one more than the number of rows counted: with 12 rows, the new row gets
                // P 13. It carries QTY 1, CQ 1 and the entered rate.
                rs.updateInt("P", rowCount+1);
                 rs.updateString("PTITLE", title);
                        rs.updateString("ITEM", item);
                     rs.updateDouble("QTY", 1);
                     
                        rs.updateString("COSTID", "U");
                         
                        rs.updateString("CD", "Unclassified");
                         
                        rs.updateDouble("CQ", 1);

                     
                      rs.updateDouble("CR", unitRate);
                       
                     
                     rs.insertRow();
                      rs.moveToCurrentRow();
                      xu = -1;
    }
         //Calculate the total amount except the cost class in question   
        double cost = 0;
              // Example: the item has a "Labour" row with CQ 2 and CR 50 and a "Plant" row with CQ
              // 1 and CR 30, and costClass is "Labour"; then cost is 30. Rows with an empty CD, or
              // with CQ or CR not above zero, add nothing.
              for (int row=1;row<=rowCount;row++)
              {
 
		rs.absolute(row);
		if(rs.getString("PTITLE").equals(title) && rs.getString("ITEM").equals(item) && rs.getString("CD").length()>0 && rs.getDouble("CQ")>0&& rs.getDouble("CR")>0 && !rs.getString("CD").equals(costClass)){
            		cost += rs.getDouble("CQ")* rs.getDouble("CR");
			}
              System.out.println(rs.getString("CD")+"= "+cost);
		}

 for (int i=1;i<=rowCount;i++)
                  {
                    rs.absolute(i);
        		String rowTitle = rs.getString("PTITLE");
        		String rowItem = rs.getString("ITEM");
			String rowCostClass = rs.getString("CD");
			// unit and qty come from the last of the item's rows with a positive QTY; the second
			// pass writes them to the item's rows.
			if (rowTitle.equals(title) && rowItem.equals(item) && rs.getDouble("QTY")>0){
			unit=rs.getString("PUNIT");
                        qty=rs.getDouble("QTY");
			}
			if (rowTitle.equals(title) && rowItem.equals(item) && rowCostClass.equals(costClass) && rs.getDouble("QTY")>0){
			ok = i;

			}
		}

		if (ok!=0){
	    	rs.absolute(ok);
            System.out.println("ok="+ok);
		double itemQty=rs.getDouble("QTY");
                           // The stored rate is replaced by the looked-up rate for this cost type
                           // and class; an Unclassified row keeps the rate entered (unitRate).
                           rs.updateDouble("CQ",quantity);
                           SType=rs.getString("COSTID");
                   GetRate rate = new GetRate();
                   double rx = SType.equals("U") ? unitRate : rate.GetRate(SType,costClass);
                   rs.updateDouble("CR",rx);
                    cost+=quantity*rx;

                      // QTY is above zero here, because ok only picks such a row. Continuing the
                      // example: quantity 3 at rate 40 adds 120, so cost is 150, and with QTY 10
                      // ItemRate is 15.
                      ItemRate =cost/itemQty;
                      rs.updateDouble("PRATE", ItemRate);
                      rs.updateRow();
		
	 	rs.moveToCurrentRow();
                

		}
	
            }
            catch (Exception e)
            {
                // Errors are only printed. The second pass still runs, with whatever values ok, xu
                // and ItemRate had reached.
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
	   // A fresh connection and cursor let the second pass read the rows as they now are,
	   // including the update and any insert above.
	   rs=null;
           conn= null;
           pstmt = null;
           rowCount=0;

            try{
            conn= getConnection();
            String query="select * from MYPROJECTS";
            pstmt=conn.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);
            rs=pstmt.executeQuery();
            while(rs.next()){
                rowCount++;

              }
		
		for (int i=1;i<=rowCount;i++)
                  {
                    rs.absolute(i);
        		String rowTitle = rs.getString("PTITLE");
        		String rowItem = rs.getString("ITEM");
                         // A cost class not found above (ok 0) gave no item rate: the rows stay as
                         // they are, but for an Unclassified row inserted now, which takes the
                         // item's unit and quantity here and its rate in the run below.
                         if (rowTitle.equals(title) && rowItem.equals(item) && (ok != 0 || xu == -1)){ 
                         rs.updateDouble("PRATE", ItemRate);
                         rs.updateString("PUNIT", unit);
                         rs.updateDouble("QTY", qty);
                        
			rs.updateRow();
		
	 	rs.moveToCurrentRow();
                        }
                      }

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
            // The passes above did not see an Unclassified row inserted now: run again to count it.
            if (xu == -1) new CQty(title, item, costClass, quantity, unitRate);
		}
}
