/*
 * Reads the SUBC table and presents its distinct sub-contractor names. ListS builds a read-only,
 * single-selection table with one column, where each name is padded with two leading spaces.
 * Selecting a row stores the index in SRow and the unpadded name in subcont, resets the labour,
 * plant and material selections and rebuilds their panes. vS returns the same distinct names as
 * plain strings. Both methods open their own connection, scan the whole result set once to count
 * rows, then revisit rows by absolute position.
 */
package cff;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SubList
{
    private boolean ALLOW_COLUMN_SELECTION = false;
    private boolean ALLOW_ROW_SELECTION = true;
    public int TheDay;
    public int TheMonth;
    public int TheYear;
    /**
     * Header of the table most recently built by ListS; each call replaces it.
     */
    static JTableHeader header;

    public static String XPro;
    public static double Lur;
    public static int Lid;
    /**
     * Index of the selected row in the last table built; -1 until a row is picked.
     */
    public static int SRow=-1;
    static int lastNo;
    /**
     * Name of the selected row with its two padding spaces removed.
     */
    static String subcont="";

    /**
     * Opens a new connection to the embedded Costs database, creating it if absent; callers close
     * it.
     */
    public static Connection getConnection() throws Exception
        {

        final String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);

         return DriverManager.getConnection(url);

        }

    public static JTable ListS()
    {

        Vector v2 = new Vector();
        Vector v3 = new Vector();
        Vector rowData = new Vector();

        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
         int rt=0;
        try
            {
              conn = getConnection();

              String query = "select * from SUBC";

              // A scrollable result set lets rows be revisited by absolute position after the
              // counting pass.
              pstmt = conn.
                prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
               rs = pstmt.executeQuery();

               while (rs.next())
               {
                   rt++;
               }


               // With no rows the table is built empty. The first row is handled on its own so
               // that v2 holds a name to compare later rows against.
               if(rt>0)
               {
                rs.absolute(1);

                v2 = new Vector();
                String name=rs.getString("SUBCON");
                v3 = new Vector();

                v2.addElement(name);
                v3.addElement("  "+name);
                rowData.addElement(v3);

                // add each sub-contractor name only once
                for(int i=2; i <= rt; i++)
                {
                   rs.absolute(i);
                   int op=0;
                   v3 = new Vector();

                   // Linear scan of the names kept so far. op counts matches, so a name is added
                   // only on its first occurrence and the order follows the rows: A, B, A, C gives
                   // A, B, C.
                   for(int vv=0; vv < v2.size(); vv++)
                   {
                     // A null SUBCON throws here; the catch ends the scan and the table keeps the
                     // names gathered so far.
                     if ((rs.getString("SUBCON").equals(v2.elementAt(vv).toString())))
                     {
                      op++;
                     }
                   }

                   if (op==0)
                   {
                       v2.addElement(rs.getString("SUBCON"));
                       v3.addElement("  "+rs.getString("SUBCON"));
                       rowData.addElement(v3);

                       name=rs.getString("SUBCON");
                   }
                }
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

        Vector columnNames = new Vector();

        columnNames.addElement("Sub-Contractors List");


		// Cells cannot be edited. The renderer left-aligns the text and uses the cell text as its
		// tooltip, so names wider than the 217-pixel column can still be read.
		JTable table2 = new JTable(rowData, columnNames)

		{
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }

    public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
    {
		Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
		// The cast holds for JTable's default renderer, which is a JLabel.
		JLabel jl = (JLabel)c;
	    jl.setHorizontalAlignment(JLabel.LEFT);
		jl.setToolTipText(jl.getText());
		return c;
	}

  };
table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
int vColIndex = 0;
TableColumn col = table2.getColumnModel().getColumn(vColIndex);
    int width = 217;
col.setPreferredWidth(width);

table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

ListSelectionModel rowSM = table2.getSelectionModel();
rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e)
            {
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())
                {
                    System.out.println("No rows are selected.");
                }
                else
                    {
                         // In single selection mode the minimum index is the selected row.
                         SRow = lsm.getMinSelectionIndex();

                            // substring(2) strips the two spaces added when the rows were built;
                            // if that padding changes, this cut must change with it.
                            subcont=table2.getValueAt(SRow,0).toString().substring(2);

                        // The other lists' row indexes are reset to -1 before their tables are
                        // rebuilt, so no row index from the previous sub-contractor carries over.
                        LaborCat.SRow = -1;
                        PlantList.SRow = -1;
                        MatList.SRow=-1;
                     CFFView.jScrollPane1.setViewportView(LaborCat.LTable2());
                     CFFView.jScrollPane3.setViewportView(PlantList.LTable3());
                     CFFView.jScrollPane4.setViewportView(MatList.LTable4());
                    }
            }
        });

   table2.setGridColor(new Color(210,230,250));
   table2.setRowHeight(20);
    table2.setBackground(Color.WHITE);


   header=table2.getTableHeader();
   header.setOpaque(true);
   header.setFont(new Font("ARIAL", Font.PLAIN, 11));
   // The header is sized to the single column's 217 pixels.
   header.setSize(217,20);
   header.setPreferredSize(new Dimension(217,20));
   header.setBackground(new Color(172,201,232));

   table2.setOpaque(true);

        return table2;

}

/**
 * Returns the distinct SUBCON values in first-seen order without padding; the vector is empty if
 * the table is empty or the query fails.
 */
public static Vector vS()
    {
        Vector vx = new Vector();

        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
         int rt=0;
        try
            {
              conn = getConnection();

              String query = "select * from SUBC";

              pstmt = conn.
                prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
               rs = pstmt.executeQuery();

               while (rs.next())
               {
                   rt++;
               }

               if(rt>0)
               {
                rs.absolute(1);
                String name=rs.getString("SUBCON");
                vx.addElement(name);

                for(int i=2; i <= rt; i++)
                {
                   rs.absolute(i);
                   int op=0;
                   for(int vv=0; vv < vx.size(); vv++)
                   {
                     if ((rs.getString("SUBCON").equals(vx.elementAt(vv).toString())))
                     {
                         op++;
                     }
                   }

                   // name holds the last name added. Since op is zero only for names not yet in
                   // vx, each name is added once whatever the order of the rows.
                   if (!(rs.getString("SUBCON").equals(name)) && op==0)
                   {
                       vx.addElement(rs.getString("SUBCON"));
                       name=rs.getString("SUBCON");
                   }
                }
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

        return vx;
   }

}
