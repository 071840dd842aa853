/*
 * Looks up a unit rate for a named item in one of five Derby tables, chosen by a one-letter cost
 * code, by scanning every row for a matching description. For the sub-contractor code it also
 * requires the row's project to equal the open project in CFFView.title. If no such row exists, it
 * inserts a zero-rate row tagged with BOQ2.item. Each call opens its own embedded connection and
 * closes it before returning, and the result falls back to 0 when nothing matches or an error
 * occurs.
 */
package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetRate {

      /**
       * Connects to the embedded Derby database Costs, creating it if it does not exist yet; every
       * call returns a new connection that the caller has to close.
       */
      public static Connection getConnection() throws Exception {
          String driver = "org.apache.derby.jdbc.EmbeddedDriver";
          String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
          Class.forName(driver);
          return DriverManager.getConnection(url);
       }
      
      /**
       * CostId picks the table and the description and rate columns: L, P, M, S or U. Any other
       * code leaves LocDB empty, so the query below is invalid, the exception is printed and 0 is
       * returned.
       */
      public  double GetRate(String CostId,String Description){
          String LocDB="";
          String Element="";
          String eRate="";
          double TheRate=0;
          
          if (CostId.equals("L")){
              LocDB="Labor2";
              Element="DS";
              eRate="LRATE";
          }
          if (CostId.equals("P")){
              LocDB="PLANT1";
              Element="PDS";
              eRate="PRENT";
          }
          if (CostId.equals("M")){
              LocDB="MATERIAL1";
              Element="MDES";
              eRate="MRATE";
          }
          if (CostId.equals("S")){
              LocDB="SUBC";
              Element="SDS";
              eRate="SRATE";
          }
          if (CostId.equals("U")){
              LocDB="GENERAL2";  
              Element="PROJECT";
              eRate="GS";
          }

          System.out.println("db="+LocDB);
          ResultSet rs = null;        
          Connection conn = null;
          PreparedStatement pstmt = null;
          
          int rt=0;
          
         
          try {
               conn = getConnection();
               // The table name is concatenated into the SQL rather than bound, so only the five
               // fixed names above are meant to reach this line.
               String query = "select * from " + LocDB +"";
               // A scrollable, updatable result set is needed because rows are revisited by
               // absolute position after counting, and the S branch inserts through the same
               // result set.
               pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
               rs = pstmt.executeQuery();

               while (rs.next())rt++;
                  
                  // rt now holds the row count from the forward pass; the rows are then revisited
                  // by 1-based position from 1 to rt.
                  TheRate=0;            

                  if(Element.equals("SDS")==false){
                   if (rt>0){  
                      String tL;
                      // The loop never breaks, so when several rows share the description the last
                      // one wins; for example, matches at rows 2 and 5 return row 5's rate.
                      for (int i=1; i<=rt;i++){
                        rs.absolute(i);
                        tL=rs.getString(Element);
                        if (tL.equals(Description)) TheRate=rs.getDouble(eRate);
                      }
                   }

                  else {
                       TheRate=0;
                       }   
                  }  
             //*************************with sub-contractors records
           if (Element.equals("SDS")){
              // that becomes 1 once a row for this project and sub-contractor is found, which
              // suppresses the insert below.
              int that=0;
              for (int i=1; i<=rt;i++){
                        rs.absolute(i);
                     // The match uses the project title and the SUBCON column; SDS only has to be
                     // non-null, and its value is not compared.
                     if  (rs.getString("PROJECT").equals(CFFView.title)==true ){
                          if  (rs.getString("SUBCON").equals(Description)==true && rs.getString("SDS")!=null ) {
                              TheRate=rs.getDouble("SRATE");
                              that=1;
                       }

                  }
             }

             //*adding a new record
               if (that==0){
               rs.moveToInsertRow();
               // The new ID is the row count plus one; for example, 7 existing rows give ID 8.
               rs.updateInt("ID",rt+1);
               rs.updateString("SUBCON",Description);
               // SDS takes the BOQ item currently held in the shared static BOQ2.item.
               rs.updateString("SDS",BOQ2.item);
               rs.updateDouble("SQTY",0);
               rs.updateString("SUNIT","");
               rs.updateDouble("SRATE",0);
               rs.updateString("PROJECT",CFFView.title);
               rs.updateDouble("Val",0);
               rs.insertRow();
               // Returns the cursor from the insert row before the result set is closed.
               rs.moveToCurrentRow();
               TheRate=0;
               }

            }

          } catch (Exception e) {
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
          // 0 when no row matched, when a new sub-contractor row was just inserted, or when the
          // lookup failed.
          return TheRate;
      }
 }
