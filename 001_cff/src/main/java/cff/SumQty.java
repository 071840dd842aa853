/*
 * Builds a read-only summary table of one project's entries for one cost element. LTable2 scans
 * MYPROJECTS and keeps the rows whose PTITLE and CD match its arguments. For each it shows a
 * number, the item, the quantity CQ and the value CQ times CR, and it ends with a red Total row.
 * Sub-contract rows (COSTID "S") carry no quantity. The static hasQty flag, reset on each call,
 * decides whether a quantity column exists; the row padding, Total row, headers and column widths
 * all follow it.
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
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SumQty
{
    private boolean ALLOW_COLUMN_SELECTION = false;
    private boolean ALLOW_ROW_SELECTION = true;
    public int TheDay;
    public int TheMonth;
    public int TheYear;
    static JTableHeader header;

    public static String LaB;
    public static double Lur;
    public static int Lid;
    static int lastNo;
    /**
     * Gives digit grouping and one decimal place; 1234.56 shows as 1,234.6.
     */
    static NumberFormat formatter = new DecimalFormat("#,###,###.0");
    /**
     * 1 when the last table built has a quantity column, 0 otherwise.
     */
    static int hasQty=0;

    public static Connection getConnection() throws Exception
        {

        final String driver = "org.apache.derby.jdbc.EmbeddedDriver";

        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);

         return DriverManager.getConnection(url);

        }

 public static JTable LTable2(String Project,String CostElement) {

        int rr=0;

        Vector rowData = new Vector();

        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        // hasQty is static and reset on every call, so the column layout reflects only the most
        // recent table built.
        hasQty=0;

        try
            {
              conn = getConnection();

              String query = "select * from MYPROJECTS";

              // A scrollable result set lets the counted rows be revisited by absolute position.
              pstmt = conn.
                prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
               rs = pstmt.executeQuery();

               while (rs.next())
               {
                   rr++;
               }

               double sumq=0;
               int rn=0;
               double sumVal=0;

                    for(int i=1; i <= rr; i++)
                    {
                        Vector v = new Vector();

                        rs.absolute(i);

                         // Both tests call equals on the stored strings, so a null PTITLE or CD
                         // throws and the table keeps only the rows gathered before it.
                         if(rs.getString("PTITLE").equals(Project) && rs.getString("CD").equals(CostElement))
                         {
                             rn++;

                            v.addElement(" "+rn);
                            v.addElement("  "+rs.getString("ITEM"));

                            // sub-contract rows ("S") have no quantity cell; hasQty is 1 once any
                            // other row has one
                            if(!(rs.getString("COSTID").equals("S")))
                            {
                                sumq=sumq+rs.getDouble("CQ");
                                v.addElement("  "+formatter.format(rs.getDouble("CQ")));
                                hasQty=1;
                            }

                            // The value is computed for every matching row, sub-contract rows
                            // included; CQ 2.5 and CR 40 give 100.0, which sumVal adds to the
                            // total.
                            double valQ=rs.getDouble("CQ")*rs.getDouble("CR");
                            v.addElement("  "+formatter.format(valQ));
                            sumVal=sumVal+valQ;

                            rowData.addElement(v);
                        }
                    }

                // Beside rows with a quantity, a sub-contract row gets an empty quantity cell.
                for(int i=0; hasQty==1 && i < rowData.size(); i++)
                {
                    if(((Vector) rowData.elementAt(i)).size()==3)
                    {
                        ((Vector) rowData.elementAt(i)).insertElementAt("", 2);
                    }
                }

                // The Total row has a blank ID and a label, then the quantity sum only when a
                // quantity column exists, then the value sum, so its cell count matches the
                // headers.
                Vector v = new Vector();

                v.addElement("");
                v.addElement(" Total");
                if(hasQty==1)
                {
                v.addElement("  "+formatter.format(sumq));
                }
                v.addElement("  "+formatter.format(sumVal));
                rowData.addElement(v);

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

        columnNames.addElement("ID");
        columnNames.addElement("Items");
        if(hasQty==1)
        {
            // The quantity header carries the unit from CostNew.elementUnit.
            columnNames.addElement("Qty ("+CostNew.elementUnit+")");
        }
        columnNames.addElement("Element value");


		JTable table2 = new JTable(rowData, columnNames)

		{
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }


        public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
   {
           Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
           c.setForeground(Color.BLACK);
           JLabel jl = (JLabel)c;
        jl.setHorizontalAlignment(JLabel.LEFT);

           // The last row is the Total row, drawn in red; all other rows are reset to black first.
           if (rowIndex==getRowCount()-1)
           {
             c.setForeground(new Color(255,0,0));
           }

            // Columns 2 and 3 hold numbers and are right-aligned; without a quantity column,
            // column 2 is the value.
            if (vColIndex==2 || vColIndex==3)
        {
                jl.setHorizontalAlignment(JLabel.RIGHT);
            }

    return c;
}
    };

	table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    int vColIndex = 0;
    TableColumn col = table2.getColumnModel().getColumn(vColIndex);
    int width = 30;
    col.setPreferredWidth(width);

   vColIndex = 1;
    col = table2.getColumnModel().getColumn(vColIndex);
    width = 150;
    col.setPreferredWidth(width);

    vColIndex = 2;
    col = table2.getColumnModel().getColumn(vColIndex);
    width = 95;
    // Without a quantity column the value column takes both widths, so the table is 370 pixels
    // either way: 30+150+190 or 30+150+95+95.
    if(hasQty==0)
    {
        width = 190;
    }
    col.setPreferredWidth(width);

    if(hasQty==1)
    {
        vColIndex = 3;
        col = table2.getColumnModel().getColumn(vColIndex);
        width = 95;
        col.setPreferredWidth(width);
    }

    System.out.println("isSub= "+hasQty);


    table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

// A white selection background keeps a clicked row from looking highlighted; the listener below
// only reports an empty selection.
table2.setSelectionBackground(Color.WHITE);

ListSelectionModel rowSM = table2.getSelectionModel();
rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e)
            {
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())
                {
                    System.out.println("No rows are selected.");
                }
            }
        });


   table2.setGridColor(new Color(210,230,250));
   table2.setRowHeight(20);

   header=table2.getTableHeader();
   header.setOpaque(true);
   header.setFont(new Font("ARIAL", Font.PLAIN, 11));


   // The header is given a fixed 240-pixel size regardless of the column layout.
   header.setSize(240,20);
   header.setPreferredSize(new Dimension(240,20));
   header.setBackground(new Color(172,201,232));

   table2.setOpaque(true);

        return table2;
}
}
