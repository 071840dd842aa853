/*
 * Makes sure the Costs database has a project titled "Untitled" and switches the main window to
 * it. The constructor counts the MYPROJECTS rows. Only when no "Untitled" row exists does it
 * insert an empty one and add it to jMenu1 and jMenu2. It then resets the shared static state of
 * CFFView, SubCons and OverHeads, and enables toolbar buttons and menu items by their position.
 */
package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JMenuItem;

public class Project00 {

    /**
     * Count of MYPROJECTS rows titled "Untitled" from the last constructor run; zero means a row
     * was inserted on this run.
     */
    static int ex;
    public static String np0;

    /**
     * Loads the embedded Derby driver and opens the local Costs database, creating it if it does
     * not exist; each call returns a new connection that the caller closes.
     */
    public static Connection getConnection() throws Exception
        {

        final String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);

         return DriverManager.getConnection(url);


        }

    public Project00()
    {
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        int rt=0;
    try
            {
              conn = getConnection();

              String query = "select * from MYPROJECTS";

              // The result set must be scrollable and updatable, because rows are revisited by
              // absolute position and a row is inserted through it.
              pstmt = conn.
                prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
               rs = pstmt.executeQuery();

               // This first pass only counts rows; rt is then the bound for the absolute(i) walk
               // and the basis for the new project number.
               while (rs.next())
               {
                   rt++;
               }

               ex=0;
               for(int i=1; i <= rt; i++)
               {
                    rs.absolute(i);
                    // A null PTITLE throws here and lands in the catch below, so no row is
                    // inserted.
                    if (rs.getString("PTITLE").equals("Untitled"))
                    {
                        ex++;
                    }
               }


               // When an "Untitled" project already exists nothing is written, so the resources
               // are released at once.
               if(ex>0)
               {
                   try
                    {
                      rs.close();
                      pstmt.close();
                      conn.close();
                     }
                   catch(SQLException e)
                    {
                       e.printStackTrace();
                    }
               }

               // no "Untitled" project yet: insert an empty one and add it to the menus
               if(ex==0)
               {
                rs.moveToInsertRow();
                // The new row's P is one past the row count; with 4 rows it gets P 5.
                rs.updateInt("P", rt+1);
                rs.updateString("PTITLE", "Untitled");
                rs.updateString("ITEM", "");
                rs.updateString("PUNIT", "");
                rs.updateString("COSTID", "");
                rs.updateDouble("QTY", 0);
                rs.updateString("CD", "");
                rs.updateDouble("CQ", 0);
                rs.updateDouble("CR", 0);
                rs.updateDouble("PRATE", 0);
                rs.insertRow();
                rs.moveToCurrentRow();

                System.out.println("saved");

                    CFFView.jMenu1.add(new JMenuItem("Untitled"));
                    // gt is the index of the item just appended to jMenu1; the same index is used
                    // on jMenu2, so both menus must hold the same number of items.
                    int gt=CFFView.jMenu1.getItemCount()-1;
                    CFFView.jMenu1.getItem(gt).addActionListener(new Menu4ActionListener());
                    CFFView.jMenu2.add(new JMenuItem("Untitled"));
                    CFFView.jMenu2.getItem(gt).addActionListener(new Menu3ActionListener());
               }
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

    CFFView.title="Untitled";
    CFFView.jLabel1.setText("Project: "+CFFView.title);
    CFFView.TCost.setText("");
    CFFView.TCont.setText("");

    CFFView.pl2 = null;
    CFFView.pl3 = null;
    CFFView.pl4 = null;
    CFFView.Subs = null;
    SubCons.Ltable1=SubCons.LTable2();
    CFFView.Mark = null;
    OverHeads.Ltable1=OverHeads.LTable2();

    // Buttons are addressed by component index in jToolBar1, so reordering the toolbar changes
    // which buttons these lines switch.
    CFFView.jToolBar1.getComponent(11).setEnabled(true);
    CFFView.jToolBar1.getComponent(13).setEnabled(true);
    CFFView.jToolBar1.getComponent(18).setEnabled(true);

    np0="Untitled";
    // Add and delete entries are created only when the row was inserted on this run, so an
    // existing "Untitled" project is not listed twice.
    if (ex==0)
    {
    CFFView.jMenu01.add(CFFView.addMI(np0));
    CFFView.jMenu0.add(CFFView.delMI(np0));
    }

    if (BOQ2.LTable5("Untitled")!=null)
        {
        CFFView.jScrollPane2.setViewportView(BOQ2.LTable5("Untitled"));
        }
    CFFView.jScrollPane5.setViewportView(null);

    BOQ2.SRow = -1;

    CFFView.pl2 = null;
    CFFView.pl3 = null;
    CFFView.pl4 = null;
    CFFView.Subs = null;
    SubCons.Ltable1=SubCons.LTable2();
    CFFView.Mark = null;
    OverHeads.Ltable1=OverHeads.LTable2();

    CFFView.jToolBar1.getComponent(11).setEnabled(true);
    CFFView.jToolBar1.getComponent(13).setEnabled(true);
    CFFView.jToolBar1.getComponent(15).setEnabled(false);
    CFFView.jToolBar1.getComponent(16).setEnabled(false);
    CFFView.jToolBar1.getComponent(18).setEnabled(true);
    CFFView.jToolBar1.getComponent(20).setEnabled(false);
    CFFView.jToolBar1.getComponent(22).setEnabled(false);
    CFFView.jToolBar1.getComponent(24).setEnabled(false);
    CFFView.jToolBar1.getComponent(26).setEnabled(false);
    CFFView.jToolBar1.getComponent(28).setEnabled(false);
    CFFView.jToolBar1.getComponent(30).setEnabled(false);

    // Buttons 26, 28 and 30 and the menu items are enabled only when the project's table has rows.
    if(BOQ2.LTable5(CFFView.title).getRowCount()>0)
    {
         CFFView.jToolBar1.getComponent(26).setEnabled(true);
         CFFView.jToolBar1.getComponent(28).setEnabled(true);
         CFFView.jToolBar1.getComponent(30).setEnabled(true);

        CFFView.jobc=BOQ2.jobc1;
        CFFView.TCost.setText(CFFView.formatter0.format(CFFView.jobc));
        // The contract price adds the overhead percentage to the job cost; jobc 1000 with OH2 15
        // gives 1150.
        double Conprix=(1+OverHeads.OH2/100.0)*CFFView.jobc;
        CFFView.TCont.setText(CFFView.formatter0.format(Conprix));

        CFFView.jMenuItem5.setEnabled(true);
        CFFView.jMenuItem7.setEnabled(true);
        CFFView.jMenuItem8.setEnabled(true);
        CFFView.jMenuItem9.setEnabled(true);
        CFFView.jMenuItem10.setEnabled(true);
        CFFView.jMenuItem11.setEnabled(true);
        CFFView.jMenuItem13.setEnabled(true);
    }

    }
    public static void main(String[] args)
    {
        new Project00();
    }

}
