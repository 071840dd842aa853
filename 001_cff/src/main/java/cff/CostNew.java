/*
 * Builds the cost-element table for one bill-of-quantities item of a project and saves newly
 * chosen elements into the embedded Derby database. LTable5 reads the item's saved rows from
 * MYPROJECTS and adds one new row for each labor, plant, material or subcontractor entry currently
 * selected in LaborCat, PlantList, MatList or SubList. It then appends a Total row, inserts the
 * new rows into MYPROJECTS and drops from the table any whose element is already saved for the
 * item. The returned JTable lets the user edit the Unclassified rate and the quantities,
 * recomputing a row's cost on each edit. On selection it publishes the chosen row through static
 * fields (SRow, Mid, element, iq, costType, elementUnit) and shows SumQty's table for that element
 * in CFFView.jScrollPane7. All state is static, so each call resets rowData, total and the picked
 * names on entry, and remR is set back to zero when the call ends.
 */
package cff;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Holds only static state and a static builder, so the listeners of an older table read whatever
 * the latest LTable5 call left in rowData, SRow and total.
 */
public class CostNew {

    private boolean ALLOW_COLUMN_SELECTION = false;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Marks which kinds of row LTable5 added: index 0 gets "L", 1 "P", 2 "M" and 3 "S"; the marks
     * are set but never cleared here, so they carry over into later calls.
     */
    static String[] cif = {"", "", "", ""};
    /**
     * Row vectors of the table, each holding ID, element name, rate text, quantity and cost, with
     * the Total row last; rebuilt by every call and replaced wholesale by the edit listener.
     */
    static Vector rowData = new Vector();
    public static String element;
    /**
     * Count of saved Unclassified rows for the item; LTable5 sets it back to 0 right after
     * deciding whether a placeholder row is needed.
     */
    static int jj = 0;
    /**
     * Index of the selected table row, or -1 after the selection is cleared (including a click on
     * the Total row); the edit listener also treats it as the row being edited.
     */
    static public int SRow = -1;
    /**
     * Column of the most recent table-model change, as reported by the model listener.
     */
    static int x = 0;
    /**
     * Quantity text of the selected row.
     */
    static public String iq;
    static public String Cid = "";
    static public double mur;
    /**
     * Number after the type letter in the selected row's ID, so "M3" gives 3.
     */
    static public int Mid;
    /**
     * Type letter of the selected row's ID, for example "S" for a subcontractor row.
     */
    static public String costType;
    /**
     * Two decimals with grouping, so 1234.5 becomes "1,234.50" in every locale. Any text made by
     * this format must have its commas removed before Double.parseDouble will read it.
     */
    static NumberFormat formatter = new DecimalFormat("#,###,##0.00", new DecimalFormatSymbols(Locale.US));
    /**
     * One decimal with grouping, used for the rates of saved rows, so 12.25 becomes "12.3"
     * (DecimalFormat rounds half-even), in every locale.
     */
    static NumberFormat formatter3 = new DecimalFormat("#,###,##0.0", new DecimalFormatSymbols(Locale.US));
    static JTableHeader header;
    /**
     * Number of new rows dropped during the save because their element was already saved for the
     * item; it shifts the last row's ID number down and is reset to 0 at the end of LTable5.
     */
    static int remR = 0;
    static JTableHeader header2;
    /**
     * Row count of the last query plus one; rr keeps growing across the queries, so after a labor
     * pick it is the MYPROJECTS rows plus the Labor2 rows plus one.
     */
    static int lastNo;
    /**
     * Unit and quantity (pqt) of the item, taken from its saved MYPROJECTS rows with QTY > 0, and
     * written into every new row inserted; they are never reset, so an item without such rows
     * keeps the values from an earlier call.
     */
    static String unt;
    static double pqt;
    static Vector v = new Vector();
    /**
     * Text after the "/" in the selected row's rate, for example " hr".
     */
    static String elementUnit;
    /**
     * Names of the labor, plant, material and subcontractor entries picked in this call; the save
     * loop compares each new row's name with them to choose its COSTID.
     */
    static String itL;
    static String itP;
    static String itM;
    /**
     * Rate and cost shown in the Unclassified placeholder row; it starts at 0 and is not assigned
     * anywhere in this class.
     */
    static double q0 = 0;
    static String itS;
    /**
     * Sum of the costs of loaded non-sublet rows, shown in the Total row and used by the renderer
     * to colour that row.
     */
    static double total = 0;

    /**
     * Opens a new connection to the embedded Derby database Costs, creating it if absent; every
     * query in LTable5 opens its own connection and closes it in a finally block.
     */
    public static Connection getConnection()
            throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    /**
     * Returns the cost table for the given project title and item, or null when the table holds
     * only its Total row. With no BOQ2 row selected (BOQ2.SRow == -1) nothing is read or saved,
     * and an empty table with headers is returned. Which new rows appear depends on the selections
     * in LaborCat, PlantList, MatList and SubList at the moment of the call.
     */
    public static JTable LTable5(final String title, final String item) {

        // Clears the dependent view first; it is filled again only when a row of the new table is
        // selected.
        CFFView.jScrollPane7.setViewportView(null);

        int i;
        Connection conn;
        ResultSet rs;
        int rr = 0;
        rs = null;
        conn = null;
        rowData = new Vector();
        String Unt;
        int rrr = 0;
        PreparedStatement pstmt = null;
        total = 0;
        // Only the names picked in this call decide the cost type of the rows saved below.
        itL = itP = itM = itS = null;
        rowData = new Vector();
        int isSub = 0;
        int isOwn = 0;
        // Every database read and write happens inside this branch, so it runs only while a BOQ
        // item is selected.
        if (BOQ2.SRow != -1) {
            v = new Vector();
            v.addElement("U1");
            v.addElement(" Unclassified");
            v.addElement(q0 + "");
            v.addElement(1);
            v.addElement(q0);
            try {
                conn = getConnection();
                String query = "select * from MYPROJECTS";
                pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                rs = pstmt.executeQuery();

                // The cursor is scrollable, so rows are counted once and then visited by 1-based
                // position with absolute(i).
                while (rs.next()) {
                    rr++;
                }
                for (i = 1; i <= rr; i++) {
                    rs.absolute(i);

                    // Counts saved Unclassified rows of this exact project and item; the
                    // comparison calls equals on the column value, so a null PTITLE, ITEM or CD
                    // throws and ends the load through the catch below.
                    if (rs.getString("PTITLE").equals(title) && rs.getString("ITEM").equals(item)) {
                        if (rs.getString("CD").equals("Unclassified")) {
                            jj++;
                        }
                    }
                }
                // With no saved Unclassified row, a placeholder goes first with rate and cost q0
                // and quantity 1; when one is saved, the load loop below puts it at row 0 instead.
                if (jj == 0) {
                    v = new Vector();
                    v.addElement("U1");
                    v.addElement(" Unclassified");
                    v.addElement(q0 + "");
                    v.addElement(1);
                    v.addElement(q0);
                    rowData.addElement(v);
                }
                // lastNo is recomputed after each later query and is not read again inside
                // LTable5.
                lastNo = rr + 1;
                jj = 0;
                v = new Vector();
                // load the cost elements already saved for this project item
                for (i = 1; i <= rr; i++) {
                    rs.absolute(i);
                    String typ = rs.getString("COSTID");

                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        // When several saved rows of the item have a positive QTY, the last one
                        // read sets unt and pqt.
                        if (rs.getDouble("QTY") > 0) {
                            unt = rs.getString("PUNIT");
                            pqt = rs.getDouble("QTY");
                        }
                    }
                    // isSub records that the item is already sublet (a saved S row), and isOwn
                    // records a saved L, P, M or U row; both gate the branches that add new rows
                    // below.
                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        if (rs.getString("COSTID").equals("S")) {
                            isSub = 1;
                        }
                    }
                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        if (rs.getString("COSTID").equals("L")) {
                            isOwn = 1;
                        }
                    }
                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        if (rs.getString("COSTID").equals("P")) {
                            isOwn = 1;
                        }
                    }
                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        if (rs.getString("COSTID").equals("M")) {
                            isOwn = 1;
                        }
                    }
                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        if (rs.getString("COSTID").equals("U")) {
                            isOwn = 1;
                        }
                    }

                    if (rs.getString("Ptitle").equals(title) && rs.getString("Item").equals(item)) {
                        // Rows with an empty CD get no table row. Each shown row's ID is its type
                        // letter plus a running count over all shown rows, so a saved L row
                        // followed by an M row gives "L1" and "M2".
                        if (rs.getString("CD").equals("") == false) {
                            rrr++;
                            v = new Vector();
                            v.addElement(typ + rrr + "");
                            v.addElement(rs.getString("CD") + "");
                            // Rate suffix by type: M uses the unit from GetUnit, L and P keep
                            // "/hr", S uses the row's PUNIT, and U has none, so an Unclassified
                            // rate is a bare number.
                            Unt = "/hr";
                            if (rs.getString("COSTID").equals("M")) {
                                Unt = "/" + new GetUnit().GetUnit("M", rs.getString("CD").toString());

                            };
                            if (rs.getString("COSTID").equals("L")) {
                                Unt = "/hr";
                            };
                            if (rs.getString("COSTID").equals("S")) {
                                Unt = "/" + rs.getString("PUNIT");
                            };
                            if (rs.getString("COSTID").equals("U")) {
                                Unt = "";
                            };
                            // Rate source: GetRate for every type but S, where the saved PRATE is
                            // used; for U the GetRate result is then replaced by the saved CR.
                            double gt = 0;
                            if (rs.getString("COSTID").equals("S") == false) {
                                gt = new GetRate().GetRate(rs.getString("COSTID").toString(), rs.getString("CD").toString());
                            };
                            if (rs.getString("COSTID").equals("S")) {
                                gt = rs.getDouble("PRATE");

                            };
                            if (rs.getString("COSTID").equals("U")) {
                                gt = rs.getDouble("CR");

                            };
                            v.addElement(formatter3.format(gt) + "" + Unt);
                            v.addElement("" + formatter.format(rs.getDouble("CQ")));
                            // Cost is rate times saved quantity, for example 12.5 * 4 = 50.00. The
                            // same product is added to the running total, except for a sublet row:
                            // its rate is the item's (PRATE), so its cost is the item's amount.
                            double tot = gt * rs.getDouble("CQ");
                            total = total + (typ.equals("S") ? 0 : tot);
                            v.addElement("  " + formatter.format(tot));
                            // The Unclassified row goes first: its rate is the editable cell (row 0,
                            // column 2).
                            rowData.insertElementAt(v, typ.equals("U") ? 0 : rowData.size());
                        }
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

            // rdata marks where new rows start: rows before it come from the database, and rows
            // from it up to the Total row are the candidates to save.
            int rdata = rowData.size();
            System.out.println("rdata=" + rdata);
            System.out.println("rowData=" + rowData);
            // Adding labor, plant or material to a sublet item only shows a message; the branches
            // below then skip it because isSub is set.
            if ((LaborCat.SRow > -1 || PlantList.SRow > -1 || MatList.SRow > -1) && isSub != 0) {
                new MsgBox(new Frame(), "Item " + BOQ2.item + " is sublet to a Subcontractor. You can not add Labor,Plant, or Material cost to subet Items.", false);
            }
            // The 0-based list selection LaborCat.SRow maps to cursor position SRow + 1 in Labor2.
            // The new row starts with quantity and cost "0.0", and its rate text looks like
            // "12.50/ hr", with the "/" that the save step splits on.
            if (LaborCat.SRow > -1 && isSub == 0) {
                // rrr carries on from the loaded rows, so with two saved rows the new labor row
                // gets ID "L3".
                rrr++;
                rs = null;
                conn = null;
                pstmt = null;

                try {
                    conn = getConnection();
                    String query = "select * from Labor2";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    lastNo = rr + 1;
                    System.out.println("Total items= " + lastNo);
                    v = new Vector();
                    i = LaborCat.SRow + 1;
                    rs.absolute(i);
                    itL = rs.getString("DS");
                    v.addElement("L" + rrr);
                    v.addElement("" + itL);
                    Unt = " hr";
                    double gt = rs.getDouble("LRATE");
                    v.addElement("" + formatter.format(gt) + "/" + Unt);
                    v.addElement("0.0");
                    cif[0] = "L";
                    v.addElement("0.0");
                    rowData.addElement(v);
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
            };
            if (PlantList.SRow > -1 && isSub == 0) {
                rrr++;
                rs = null;
                conn = null;
                pstmt = null;

                try {
                    conn = getConnection();
                    String query = "select * from PLANT1";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    lastNo = rr + 1;
                    System.out.println("Total items= " + lastNo);

                    v = new Vector();
                    i = PlantList.SRow + 1;
                    rs.absolute(i);
                    itP = rs.getString("PDS");
                    v.addElement("P" + rrr);
                    v.addElement("" + itP);
                    Unt = " hr";
                    double gt = rs.getDouble("PRENT");
                    v.addElement("" + formatter.format(gt) + "/" + Unt);
                    v.addElement("0.0");
                    cif[1] = "P";
                    v.addElement("0.0");
                    rowData.addElement(v);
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


            };
            if (MatList.SRow > -1 && isSub == 0) {
                rrr++;
                rs = null;
                conn = null;
                pstmt = null;

                try {
                    conn = getConnection();
                    String query = "select * from Material1";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    lastNo = rr + 1;

                    v = new Vector();
                    i = MatList.SRow + 1;
                    rs.absolute(i);
                    itM = rs.getString("MDES");
                    v.addElement("M" + rrr);
                    v.addElement("" + itM);
                    // substring(1) drops the first character of the stored unit before it is shown
                    // after the "/"; a null or empty unit throws here, and no material row is
                    // added.
                    Unt = rs.getString("unit");
                    Unt = Unt.substring(1);
                    double gt = rs.getDouble("MRATE");
                    v.addElement("" + formatter.format(gt) + "/" + Unt);
                    v.addElement("0.0");
                    cif[2] = "M";
                    v.addElement("0.0");
                    rowData.addElement(v);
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


            };
            // Subletting needs an item with no saved own-cost rows and no subcontractor yet;
            // otherwise only a message is shown and no S row is added.
            if (SubList.SRow > -1 && isOwn != 0) {
                new MsgBox(new Frame(), "Item " + BOQ2.item + " has Labor,Plant or materials cost componenets previously saved. To sublet this item please delete these elements.", false);
            }
            if (SubList.SRow > -1 && isSub != 0) {
                new MsgBox(new Frame(), "Item " + BOQ2.item + " is sublet to a Subcontractor. You can not sublet same item to more than one subcontractor.", false);
            }
            if (SubList.SRow > -1 && isOwn == 0 && isSub == 0) {

                rrr++;
                rs = null;
                conn = null;
                pstmt = null;

                try {
                    conn = getConnection();
                    String query = "select * from SUBC";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    lastNo = rr + 1;

                    v = new Vector();

                    i = SubList.SRow + 1;
                    // The subcontractor's name comes from SubList.subcont; nothing is read from
                    // the SUBC cursor.
                    itS = SubList.subcont;
                    rs.absolute(i);
                    v.addElement("S" + rrr);
                    v.addElement("" + itS);
                    Unt = BOQ2.unit;
                    System.out.println(itL);
                    double gt = 0;
                    // A subcontractor row starts with rate 0 in "<rate>/<unit>" form, so the "/"
                    // split used when saving still works. Its quantity is taken from BOQ2.quantity.
                    v.addElement("" + gt + "/" + Unt);
                    v.addElement("" + formatter.format(BOQ2.quantity));
                    cif[3] = "S";
                    v.addElement("" + formatter.format(0.0));
                    rowData.addElement(v);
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


            };

            // The Total row sums only the loaded non-sublet rows; new rows add nothing, since
            // their cost starts at 0.
            Vector vh = new Vector();
            vh.addElement("");
            vh.addElement(" Total");
            vh.addElement("");
            vh.addElement("");
            vh.addElement("  " + formatter.format(total));
            rowData.addElement(vh);
            System.out.println(total);
            rs = null;
            conn = null;
            pstmt = null;
            int rj = 0;


            // store the newly added cost elements that are not yet saved for this item
            try {
                conn = getConnection();
                String query = "select * from MYPROJECTS";
                pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                rs = pstmt.executeQuery();

                Vector v2 = new Vector();
                // rj is the number of rows in MYPROJECTS before any insert.
                while (rs.next()) {
                    rj++;
                }
                int vg = 0;
                // Walks only the new rows, from rdata up to but not including the Total row, which
                // is always last.
                for (i = rdata; i < rowData.size() - 1; i++) {
                    v2 = new Vector();
                    vg++;
                    // Key P of an inserted row is the row count plus the new row's position, so 40
                    // saved rows and the second new row give 42. vg also counts rows dropped as
                    // duplicates, so keys can skip numbers.
                    int vg2 = vg + rj;
                    System.out.println("vg2= " + vg2);
                    v2 = (Vector) rowData.elementAt(i);
                    Integer.parseInt(v2.elementAt(0).toString().substring(1));
                    String ND = v2.elementAt(1).toString();
                    String cst = "";
                    // The last matching picked name wins, so a name equal to both the labor and
                    // the material pick is saved as "M"; a name that matches no pick gets an empty
                    // COSTID.
                    if (ND.equals(itL)) {
                        cst = "L";
                    }
                    if (ND.equals(itP)) {
                        cst = "P";
                    }
                    if (ND.equals(itM)) {
                        cst = "M";
                    }
                    if (ND.equals(itS)) {
                        cst = "S";
                    }
                    int ok = 0;
                    // ok counts saved rows of this project and item with the same element name;
                    // this loop's local jj hides the static counter.
                    for (int jj = 1; jj <= rj; jj++) {
                        rs.absolute(jj);
                        if (ND.equals(rs.getString("CD")) && rs.getString("PTITLE").equals(title) && rs.getString("Item").equals(item)) {
                            ok++;
                        }
                    }
                    if (ok > 0) {
                        rowData.removeElementAt(i);
                        remR++;
                        // the next new row has moved into place i
                        i--;

                    }
                    if (ok == 0) {
                        // The inserted row takes the item's unit and quantity from unt and pqt,
                        // the element quantity from column 3 and the rate from column 2.
                        rs.moveToInsertRow();
                        rs.updateInt("P", vg2);
                        rs.updateString("PTITLE", title);
                        rs.updateString("ITEM", item);
                        rs.updateString("PUNIT", unt);
                        rs.updateString("COSTID", cst);
                        rs.updateDouble("QTY", pqt);
                        rs.updateString("CD", ND);
                        double vv = 0;
                        // An empty quantity cell is saved as 0; otherwise the grouping commas are
                        // removed, so "1,250.00" is saved as 1250.0.
                        if (v2.elementAt(3).toString().length() > 0) {
                            vv = Double.parseDouble(v2.elementAt(3).toString().replace(",", ""));
                        }
                        rs.updateDouble("CQ", vv);
                        // rate text is "<number>/<unit>"; strip the grouping commas from the number
                        int w = v2.elementAt(2).toString().indexOf("/");
                        String A = v2.elementAt(2).toString().substring(0, w);
                        String B = "";
                        char q = "1,2".charAt(1);
                        for (int x = 0; x < A.length(); x++) {
                            if (A.charAt(x) != q) {
                                B = B + A.charAt(x);
                            }
                        }
                        // For "1,234.50/ hr", w is 8, A is "1,234.50" and B is "1234.50", so CR
                        // becomes 1234.5.
                        double vr = Double.parseDouble(B);
                        rs.updateDouble("CR", vr);
                        rs.updateDouble("PRATE", 0);
                        // PRATE holds the rate only for subcontractor rows; the COSTID read here
                        // is the value just set on the insert row.
                        if (rs.getString("COSTID").equals("S")) {
                            rs.updateDouble("PRATE", vr);
                        }
                        // After insertRow the cursor is moved back from the insert row before the
                        // next absolute() call in the duplicate check.
                        rs.insertRow();
                        rs.moveToCurrentRow();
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

            rs = null;
            conn = null;
            pstmt = null;
            rj = 0;
            try {
                conn = getConnection();
                String query = "select * from MYPROJECTS";
                pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                rs = pstmt.executeQuery();


                while (rs.next()) {
                    rj++;
                }
                for (int z = rdata; z <= rj; z++) {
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
        }
        // Column order matches the cell order of every row vector: ID, name, rate text, quantity,
        // cost.
        Vector<String> columnNames = new Vector<String>();
        columnNames.addElement("ID");
        columnNames.addElement("Cost Element");
        columnNames.addElement("Rate");
        columnNames.addElement("QTY");
        columnNames.addElement("Cost");
        int rows2 = rowData.size();
        System.out.println("rows2= " + rows2);

        JTable table2 = new JTable(rowData, columnNames) {

            // rows2 is the row count when the table was built, so its last row, the Total row, is
            // never editable. Row 0, the Unclassified row, allows only its rate (column 2), and
            // every other row only its quantity (column 3). With 4 rows, row 3 is locked, while
            // row 0 column 2 and rows 1 and 2 column 3 are editable.
            @Override
            public boolean isCellEditable(int row, int column) {
                int y = rows2;
                if (row != y - 1) {
                    if (row == 0 && column == 2) {
                        return true;
                    } else if (row > 0 && column == 3) {
                        return true;
                    } else {
                        return false;
                    }
                }

                return false;

            }

            @Override
            public Component prepareRenderer(TableCellRenderer renderer,
                    int rowIndex, int vColIndex) {


                // Every cell is reset to black text, padding and left alignment before the special
                // cases, because Swing reuses one renderer component for many cells.
                final Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);

                c.setForeground(Color.BLACK);
                JLabel jl = (JLabel) c;
                Border paddingBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
                Border border = BorderFactory.createLineBorder(Color.white);
                jl.setBorder(BorderFactory.createCompoundBorder(border, paddingBorder));
                jl.setHorizontalAlignment(SwingConstants.LEFT);

                // The last row is the Total: red text when total is non-zero, and white Arial 12
                // text when it is zero.
                if (rowIndex == getRowCount() - 1 && total != 0) {
                    c.setForeground(new Color(255, 0, 0));
                }

                if (rowIndex == getRowCount() - 1 && total == 0) {
                    c.setFont(new Font("arial", Font.PLAIN, 12));
                    c.setForeground(new Color(255, 255, 255));
                }
                // Quantity and cost are right-aligned, and the rate is centred.
                if (vColIndex == 3 || vColIndex == 4) {
                    jl.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (vColIndex == 2) {
                    jl.setHorizontalAlignment(SwingConstants.CENTER);
                }

                return c;
            }

            @Override
            public boolean getScrollableTracksViewportHeight() {
                Container viewport = getParent();

                if (!(viewport instanceof JViewport)) {
                    return false;
                } else {
                    return getPreferredSize().width < viewport.getHeight();
                }
            }
        };

        table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Preferred widths in pixels for ID, name, rate and quantity; with auto-resize off, the
        // columns keep these widths.
        int vColIndex = 0;
        TableColumn col = table2.getColumnModel().getColumn(vColIndex);
        int width = 30;
        col.setPreferredWidth(width);

        vColIndex = 1;
        TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
        width = 110;
        col2.setPreferredWidth(width);
        vColIndex = 2;
        TableColumn col3 = table2.getColumnModel().getColumn(vColIndex);
        width = 70;
        col3.setPreferredWidth(width);
        vColIndex = 3;
        TableColumn col4 = table2.getColumnModel().getColumn(vColIndex);
        width = 65;
        col4.setPreferredWidth(width);
        vColIndex = 4;
        TableColumn col5 = table2.getColumnModel().getColumn(vColIndex);
        width = 110;


        table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = table2.getSelectionModel();
        // Selecting a row publishes its fields through the static members and loads the dependent
        // table; an empty selection, or a click on the Total row, empties that view.
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                // the total row cannot be selected
                if (lsm.isSelectedIndex(table2.getRowCount() - 1)) {
                    // After clearSelection the selection is empty, so the code falls through to
                    // the empty case below and resets the dependent view.
                    lsm.clearSelection();
                    SRow = -1;

                }
                if (lsm.isSelectionEmpty()) {
                    System.out.println("No rows are selected.");
                    CFFView.jScrollPane7.setViewportView(null);
                    CFFView.jScrollPane7.setBorder(BorderFactory.createTitledBorder(null, "BOQ Items containing selected cost element", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 204)));

                } else {

                    // Single selection mode makes the minimum selected index the only selected
                    // row.
                    SRow = lsm.getMinSelectionIndex();
                    // Mid is the number after the type letter of the ID, and costType is the letter
                    // itself.
                    Mid = Integer.parseInt(table2.getValueAt(SRow, 0).toString().substring(1));
                    element = table2.getValueAt(SRow, 1).toString();
                    // iq keeps the quantity as shown, so it may contain grouping commas such as
                    // "1,250.00".
                    iq = table2.getValueAt(SRow, 3).toString();

                    costType = table2.getValueAt(SRow, 0).toString().substring(0, 1);


                    // the unit is the text after the "/" in the rate column
                    String a = table2.getValueAt(SRow, 2).toString();
                    // This is the '/' character. Every character after a '/' is collected, so
                    // "12.50/ hr" gives " hr" in elementUnit.
                    char q = "1/2".charAt(1);
                    String b = "";
                    for (int z = 0; z < a.length(); z++) {
                        if (a.charAt(z) == q) {
                            for (int x = z + 1; x < a.length(); x++) {
                                b = b + a.charAt(x);

                            }
                        }
                    }

                    elementUnit = b;

                    // SumQty.LTable2 gets the project title and the element name, and its table
                    // replaces the viewport contents.
                    new SumQty();
                    CFFView.jScrollPane7.setViewportView(SumQty.LTable2(title, element));

                    // A selected subcontractor row (type S) titles the dependent view by the
                    // subcontractor instead of by the cost element.
                    if (costType.equals("S") == false) {
                        CFFView.jScrollPane7.setBorder(BorderFactory.createTitledBorder(null, "BOQ Items containing " + element, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 204)));
                    }
                    if (costType.equals("S") == true) {
                        CFFView.jScrollPane7.setBorder(BorderFactory.createTitledBorder(null, "BOQ Items to be executed by " + element, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 204)));
                    }





                }



            }
        });


        table2.getModel().addTableModelListener(

                new TableModelListener() {

                    @Override
                    public void tableChanged(TableModelEvent e) {
                        // Only edits of column 2 (the Unclassified rate) and column 3 (a quantity)
                        // are handled; the cost writes below fire this listener again with column
                        // 4, which matches neither branch.
                        x = e.getColumn();


                        // Rate edit: row 0's cost cell takes the new rate as it is, since the
                        // Unclassified quantity is 1. rowData is then rebuilt from a fresh first
                        // row (the rate from row SRow, with cost q0) followed by the old rows from
                        // index 1 on.
                        if (x == 2) {
                            System.out.println("q0=" + q0);

                            Vector v1 = new Vector();
                            Vector v2 = new Vector();

                            v1.addElement("U1");
                            v1.addElement(" Unclassified");
                            v1.addElement(table2.getValueAt(SRow, 2));
                            v1.addElement(1);
                            v1.addElement(q0);
                            v2.addElement(v1);
                            table2.setValueAt((table2.getValueAt(SRow, 2)), 0, 4);
                            for (int i = 1; i < rowData.size(); i++) {
                                v1 = new Vector();
                                v1 = (Vector) rowData.elementAt(i);
                                v2.addElement(v1);
                            }
                            rowData = v2;

                        }

                        // Quantity edit on row SRow: the cost is the rate text before the last
                        // "/", with commas removed, times the new quantity, so "1,234.50/ hr" and
                        // 2 give 2469.0, written to column 4. rowData is rebuilt with only that
                        // row replaced.
                        if (x == 3) {
                            // The edited value is read back through toString, so it must be text
                            // that Double.parseDouble accepts, without grouping commas.
                            double qnew = Double.parseDouble(table2.getValueAt(SRow, 3).toString());

                            Vector v1 = new Vector();
                            Vector v2 = new Vector();
                            Vector v3 = new Vector();
                            for (int i = 0; i < SRow; i++) {
                                v1 = new Vector();
                                v1 = (Vector) rowData.elementAt(i);
                                v2.addElement(v1);
                            }
                            v1 = new Vector();
                            v3 = (Vector) rowData.elementAt(SRow);
                            for (int i = 0; i < 3; i++) {

                                v1.addElement(v3.elementAt(i));
                            }
                            v1.addElement(qnew);
                            // cost = rate (text before the last "/") * new quantity
                            String stg = v1.elementAt(2).toString();
                            int ed = 0;
                            char c = "1/2".charAt(1);
                            for (int y = 0; y < stg.length(); y++) {
                                if (stg.charAt(y) == c) {
                                    ed = y;
                                }
                            }
                            String stg2 = stg.substring(0, ed);

                            double vnew = Double.parseDouble(stg2.replace(",", "")) * qnew;

                            table2.setValueAt(vnew, SRow, 4);
                            v1.addElement(vnew);
                            v2.addElement(v1);
                            System.out.println("v2=" + v2);
                            for (int i = SRow + 1; i < rowData.size(); i++) {
                                v1 = new Vector();
                                v1 = (Vector) rowData.elementAt(i);
                                v2.addElement(v1);
                            }
                            rowData = v2;


                        }



                    }
                }
        );

        table2.setGridColor(new Color(210, 230, 250));
        table2.setRowHeight(20);

        // renumber the last cost row to account for rows that were already saved
        int tro = table2.getRowCount() - 2;
        // tro is the row before the Total; -1 means the table holds only the Total row, and then
        // null is returned. With no rows at all (no BOQ item selected) tro is -2, and the empty
        // table is returned.
        if (tro == -1) {
            return null;
        }
        // Only the last cost row is renumbered, lowered by the number of rows dropped as already
        // saved, so "M5" with remR 2 becomes "M3"; row 0 is never renumbered.
        if (tro > 0) {
            int vk = Integer.parseInt(table2.getValueAt(tro, 0).toString().substring(1));
            String ty = table2.getValueAt(tro, 0).toString().substring(0, 1);

            table2.setValueAt(ty + (vk - remR), tro, 0);

        }
        // remR is static, so it must be zeroed here before the next call counts its own dropped
        // rows.
        remR = 0;
        //Change table header font
        header = table2.getTableHeader();
        header.setOpaque(true);
        header.setFont(new Font("ARIAL", Font.PLAIN, 11));
        header.setSize(710, 20);
        header.setPreferredSize(new Dimension(710, 20));
        header.setBackground(new Color(172, 201, 232));
        table2.setOpaque(true);
        // The rate and quantity columns get DoubleEditor instances built with the bounds 0 and
        // 999999999.
        table2.getColumnModel().getColumn(2).setCellEditor(new DoubleEditor(0, 999999999));
        table2.getColumnModel().getColumn(3).setCellEditor(new DoubleEditor(0, 999999999));
        return table2;
    }
}
