/*
 * Edits one invoice of one project, kept as INVnn columns in an embedded Derby database, and lets
 * the user save it, discard it, delete it or open it as a PDF. The constructor reads PROJECTS,
 * DATAFILE, WORK_DONE3 and CHANGES2 into mostly static fields before initComponents builds the
 * form, because the table, labels and text fields are filled from those values. saveinvoice writes
 * the table quantities, the materials in stock value, PINV and the 'Period to date' back to the
 * database. delinvoice moves the values of every later invoice back one column, removes the
 * invoice's change orders and lowers PINV. Each step opens its own connection through
 * getConnection, and most steps walk an updatable, scrollable result set row by row.
 */
package invoice;

import com.lowagie.text.DocumentException;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.script.ScriptException;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import cff.MsgBox;
import cff.MsgBox2;

public class EditInvoice extends javax.swing.JPanel {

    /**
     * Replaced by an empty Vector on every constructor call.
     */
    static Vector BOQ = new Vector();
    /**
     * HTML label texts that the constructor builds before initComponents copies them into jLabel1
     * and jLabel2.
     */
    static String text1 = "", text2 = "";
    /**
     * Project name of the most recently constructed panel.
     */
    static String project;
    /**
     * Column name of this invoice, "INV" followed by a two-digit number: invoice 3 gives "INV03"
     * and invoice 12 gives "INV12".
     */
    String invoiceColumn = "";
    /**
     * Materials in stock value of this invoice. The constructor reads it and initComponents shows
     * it in jTextField1, so it stays 0 when no materials row is found.
     */
    double Mtrs = 0;
    /**
     * Read from PINV and then raised by one in the constructor, so it ends up as the number of the
     * next unsaved invoice.
     */
    static int nextInvoiceNo;
    static String nextInvoiceColumn;
    /**
     * Invoice number being edited. It is static and every constructor call overwrites it.
     */
    static int invoiceNo;
    /**
     * Formats amounts with grouping and two decimals, so 1234.5 becomes "1,234.50" and 0 becomes
     * "0.00".
     */
    static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
    /**
     * The constructor makes this format non-lenient, so parsing rejects out-of-range fields such
     * as month 13 instead of rolling them into a later date.
     */
    SimpleDateFormat SDF = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Second accepted input pattern, for example "Mar 04,2020". saveinvoice tries it only after
     * MM/dd/yyyy fails.
     */
    SimpleDateFormat SDF2 = new SimpleDateFormat("MMM dd,yyyy");
    /**
     * Creation time of this panel. It is the default start and finish date when PROJECTS stores
     * none.
     */
    Date t = new Date();
    /**
     * The three name columns of the project. They are kept as "" when the column is null, and
     * createinvoice refuses to build a PDF while any of them is empty.
     */
    static String Cname1 = "", Aname1 = "", Oname1 = "";
    /**
     * Sdate1 and Fdate1 are the project's start and finish dates. saveinvoice compares the new
     * date with Sdate1, and createinvoice compares the two dates with each other.
     */
    public static java.sql.Date uptoo, Sdate1, Fdate1;
    /**
     * Rebuilt by each constructor call. saveinvoice rejects a 'Period to date' that is not later
     * than each date in this list.
     */
    static Vector Vdates = new Vector();
    static double ret1, ret2;
    /**
     * Sums ADDITIONS plus DEDUCTIONS over the CHANGES2 rows whose PROJECT is pjk and whose App is
     * at most vv, which gives the net change order amount up to and including invoice vv. For
     * example, rows for invoices 1 and 3 that add up to 300 and 100 give 300 for vv 2 and 400 for
     * vv 3. On a database error the exception is printed and the amount summed so far is returned,
     * which is 0 when nothing has matched yet.
     */
    private double getChangeOrders(String pjk, int vv) {
        double NetCo = 0;
        int rr = 0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from CHANGES2";
            // A scrollable result set is needed for the absolute calls below.
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            // The first pass only counts rows, so the second pass can visit positions 1 to rr by
            // absolute position.
            while (rs.next()) {
                rr++;
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PROJECT").equals(pjk) && rs.getInt("App") <= vv) {
                    NetCo += (rs.getDouble("ADDITIONS") + rs.getDouble("DEDUCTIONS"));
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
        return NetCo;
    }

    /**
     * Copies s without any occurrence of c, so removeChar2("12,500.00", ',') returns "12500.00".
     * An empty s gives an empty result.
     */
    public static String removeChar2(String s, char c) {
        String r = "";
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != c) {
                r += s.charAt(i);
            }
        }
        return r;
    }

    /**
     * Loads the embedded Derby driver and opens the invoices database, which create=true creates
     * if it does not exist yet. Each call returns a new connection, and the caller must close it.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    /** Creates new form EditInvoice */
    public EditInvoice(String Proj, int invoiceNumber) {
        // project and invoiceNo are set before any database pass, because the passes below and the
        // table built in initComponents read them.
        project = Proj;
        SDF.setLenient(false); SDF2.setLenient(false);
        invoiceNo = invoiceNumber;
        BOQ = new Vector();
        nextInvoiceNo = 0;
        // Cleared so that a project whose name columns are null gets empty names instead of
        // keeping the previous project's names.
        Cname1 = ""; Aname1 = ""; Oname1 = "";

        int rr = 0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from PROJECTS";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            // If several PROJECTS rows carry this name, the values of the last one visited remain.
            while (rs.next()) {
                rr++;
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PRJ").equals(Proj)) {
                    nextInvoiceNo = rs.getInt("PINV");
                    if (rs.getString("CNAME") != null) {
                        Cname1 = rs.getString("CNAME");
                    }
                    if (rs.getString("ANAME") != null) {
                        Aname1 = rs.getString("ANAME");
                    }
                    if (rs.getString("ONAME") != null) {
                        Oname1 = rs.getString("ONAME");
                    }
                    // Today's date is the default for both dates, and SDATE and FDATE replace it
                    // only when they are stored. If no row matches, Sdate1 and Fdate1 keep
                    // whatever an earlier panel set.
                    Sdate1 = new java.sql.Date(t.getTime());
                    Fdate1 = new java.sql.Date(t.getTime());
                    if (rs.getDate("SDATE") != null) {
                        Sdate1 = rs.getDate("SDATE");
                    }
                    if (rs.getDate("FDATE") != null) {
                        Fdate1 = rs.getDate("FDATE");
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

        // PINV holds the last saved invoice number of the project, so nextInvoiceColumn names the
        // next unsaved invoice. For example, PINV 9 gives "INV10" and PINV 4 gives "INV05". If no
        // PROJECTS row matches, nextInvoiceNo stays 0 and nextInvoiceColumn becomes "INV01".
        nextInvoiceNo++;
        if (nextInvoiceNo < 10) {
            nextInvoiceColumn = "INV0" + nextInvoiceNo + "";
        } else {
            nextInvoiceColumn = "INV" + nextInvoiceNo + "";
        }
        if (invoiceNo < 10) {
            invoiceColumn = "INV0" + invoiceNo + "";
        } else {
            invoiceColumn = "INV" + invoiceNo + "";
        }
        // Vdates is rebuilt here, so saveinvoice checks only the dates read in this pass.
        Vdates = new Vector();
        rr = 0;
        rs = null;
        conn = null;
        pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from DATAFILE";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            String nvc2 = "";
            while (rs.next()) {
                rr++;
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PROJECT").equals(Proj)) {
                    // uptoo holds this invoice's own 'Period to date', null while it is not saved.
                    // The constructor shows it in jTextField3, so it must be read before
                    // initComponents runs.
                    uptoo = rs.getDate(invoiceColumn);
                    // Collect current dates of invoices with less than invoiceNo
                    for (int invNo = 1; invNo < invoiceNo; invNo++) {
                        if (invNo < 10) {
                            nvc2 = "INV0" + invNo + "";
                        } else {
                            nvc2 = "INV" + invNo + "";
                        }
                        // An empty earlier date is given the project start date in the open result
                        // set. This pass calls no updateRow.
                        if (rs.getDate(nvc2) == null) {
                            rs.updateDate(nvc2, Sdate1); // Later userinput date must not predate this
                        }
                        if (rs.getDate(nvc2) != Sdate1) {
                            Vdates.addElement(rs.getDate(nvc2));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // For project "Bridge" and invoice 3, the heading reads "Project: Bridge (Invoice No.3)".
        text1 = "<html><b>Project: " + Proj + "   " + "</b>(Invoice No." + invoiceNo + ")</htm>";
        text2 = "<html>1. List of Quantities of Work Done</htm>";
        if (invoiceNo < 10) {
            invoiceColumn = "INV0" + invoiceNo + "";
        } else {
            invoiceColumn = "INV" + invoiceNo + "";
        }
        int rr1 = 0;
        ResultSet rs1 = null;
        Connection conn1 = null;
        PreparedStatement pstmt1 = null;
        try {
            conn1 = getConnection();
            String query = "select * from WORK_DONE3";
            pstmt1 = conn1.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs1 = pstmt1.executeQuery();
            // Find the materials in stock value of this invoice
            while (rs1.next()) {
                rr1++;
            }
            for (int i = 1; i <= rr1; i++) {
                rs1.absolute(i);
                if (rs1.getString("PROJECT").equals(Proj)) {
                    // The row with ITEM "Materials in stock00" holds the materials in stock value
                    // instead of an item quantity. Both this pass and saveinvoice treat it apart
                    // from the item rows.
                    if (rs1.getString("ITEM").equals("Materials in stock00")) {
                        Mtrs = rs1.getDouble(invoiceColumn);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs1 != null) rs1.close();
                if (pstmt1 != null) pstmt1.close();
                if (conn1 != null) conn1.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // initComponents needs Mtrs, text1, text2, project and invoiceNo to be set already. The
        // fields it creates are filled afterwards with the change order total and the saved date.
        initComponents();
        // The total covers the change orders of invoices 1 to invoiceNo, so it is cumulative. For
        // example, 1500 and -250 show as "1,250.00".
        double cho = getChangeOrders(project, invoiceNo);
        jTextField2.setText(formatter2.format(cho));

        if (uptoo != null) jTextField3.setText(SDF.format(uptoo));
    }

    /**
     * Checks the 'Period to date' first. It then writes the table quantities and the materials
     * value to WORK_DONE3, raises PINV in PROJECTS, stores the date in DATAFILE and finally shows
     * a new DividedPane2. A bad date returns before any write. An error in the WORK_DONE3 pass
     * returns before PINV and the date are written, and the rows it has already updated stay
     * updated.
     */
    @Action
    public void saveinvoice() throws IOException {
        MyTableCellEditor.commit((javax.swing.JTable) jScrollPane1.getViewport().getView());
        Date up2;
        // Check user input date before saving
        // MM/dd/yyyy is tried first and MMM dd,yyyy second, so "03/04/2020" is always read month
        // first.
        try {// Test for MM/dd/yyyy
            up2 = MyDateValidator.parseAll(SDF, jTextField3.getText());
        } catch (Exception e) {
            try {// Test for MMM dd,yyyy
                up2 = MyDateValidator.parseAll(SDF2, jTextField3.getText());
            } catch (Exception e2) {
                // The date field gets the focus again and nothing is written.
                Frame f = new Frame();
                new MsgBox(f, "Date User Input Error; either use MM/dd/yyyy or MMM dd,yyyy in all date fields", false);
                jTextField3.requestFocus();
                return;
            }
        }
        // For example, with a start date of Jan 01,2020, an input of 01/01/2020 or earlier is
        // rejected and 01/02/2020 goes on to the next check.
        if (up2.before(Sdate1) || up2.equals(Sdate1)) {// 'Period to date' must follow the start date
            Frame f = new Frame();
            new MsgBox(f, "Date User Input Error; 'Period to date' must be later than commencecement date ", false);
            jTextField3.requestFocus();
            return;
        } else {// 'Period to date' must follow the dates of previous invoices
            int iz = 0;
            // iz counts the earlier dates that are on or after up2. With earlier dates Feb 29 and
            // Mar 31, an input of Mar 31 gives 1 and the save stops, while Apr 30 gives 0.
            for (int idx = 0; idx < Vdates.size(); idx++) {
                if (up2.before((Date) Vdates.elementAt(idx)) || up2.equals(Vdates.elementAt(idx))) {
                    iz++;
                }
            }
            if (iz > 0) {
                Frame f = new Frame();
                new MsgBox(f, "Date User Input Error; 'Period to date' must be later than dates of previous invoices ", false);
                jTextField3.requestFocus();
                return;
            }
            System.out.println("iz= " + iz);
        }
        String prj = project;

        if (invoiceNo < 10) {
            invoiceColumn = "INV0" + invoiceNo + "";
        } else {
            invoiceColumn = "INV" + invoiceNo + "";
        }
        int rr = 0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from WORK_DONE3";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            // tems counts this project's rows. tems2 is the 1-based position of the current
            // project row during the second pass.
            int tems = 0;
            int tems2 = 0;
            while (rs.next()) {
                rr++;
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PROJECT").equals(prj)) {
                    tems++;
                }
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PROJECT").equals(prj)) {
                    tems2++;
                    if (!rs.getString("ITEM").equals("Materials in stock00")) {
                        // Project row tems2 is matched to table row tems2-1 by position, and its
                        // ITEM must equal column 1 of that table row before quantity column 7 is
                        // written. Because tems2 must be below tems, the last project row never
                        // takes a table value. With rows A, B, C and then the materials row, A to
                        // C take rowData elements 0 to 2.
                        if (tems2 < tems) {
                            Vector v4 = new Vector();
                            v4 = (Vector) InvoiceTable.rowData.elementAt(tems2 - 1);
                            if (rs.getString("PROJECT").equals(prj) && rs.getString("ITEM").equals(v4.elementAt(1))) {
                                double dxd = rs.getDouble(invoiceColumn);
                                // Commas are stripped before parsing, so "1,250.50" is stored as
                                // 1250.5.
                                rs.updateDouble(invoiceColumn, Double.parseDouble(v4.elementAt(7).toString().replace(",", "")));//qties
                                rs.updateRow();
                            }
                        }
                    }
                }
                // This branch handles the materials row wherever it sits among the project rows. A
                // field text of "12,500.00" is stored as 12500.0.
                if (rs.getString("PROJECT").equals(prj)) {
                    if (rs.getString("ITEM").equals("Materials in stock00")) {
                        // cc is the comma taken from the literal.
                        char cc = "1,2".charAt(1);
                        String s6 = removeChar2(jTextField1.getText(), cc);
                        // Text that still does not parse after the commas are removed throws here.
                        // The catch below then tells the user and saves nothing more.
                        rs.updateDouble(invoiceColumn, Double.parseDouble(s6));                          // adjusted Materials in Stock
                        System.out.println("Material value= " + jTextField1.getText());
                        rs.updateRow();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            new MsgBox(new Frame(), "Input Error; the invoice was not saved completely. Please check the quantities and the materials in stock value, then save again", false);
            return;
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // This pass raises PINV to this invoice's number when it was not saved before.
        try {
            rr = 0;
            conn = getConnection();
            String query = "select * from PROJECTS";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                rr++;
            }
            // updateRow runs for the matching row even when PINV is unchanged. For example, PINV 4
            // becomes 5 when invoice 5 is saved and stays 4 when invoice 3 is saved again.
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PRJ").equals(project)) {
                    int ipcc = rs.getInt("PINV");
                    if (ipcc < invoiceNo) rs.updateInt("PINV", invoiceNo);
                    rs.updateRow();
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
        // Save the 'Period to date' of this invoice
        rr = 0;
        rs = null;
        conn = null;
        pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from DATAFILE";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                rr++;
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                // The same 'Period to date' is written to the invoiceColumn column of every DATAFILE row of
                // this project.
                java.sql.Date up22 = new java.sql.Date(up2.getTime());
                if (rs.getString("PROJECT").equals(prj)) {
                    rs.updateDate(invoiceColumn, up22);
                    rs.updateRow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // The view is replaced only after every step has run, which closes this editor.
        InvoiceView.jScrollPane1.setViewportView(new DividedPane2());
        System.out.println("saved");
    }

    /**
     * Leaves the editor without writing anything, so unsaved table and field edits are dropped
     * with this panel.
     */
    @Action
    public void cancelinvoice() throws IOException {
        DividedPane2 dp1 = new DividedPane2();
        InvoiceView.jScrollPane1.setViewportView(dp1);
    }

    /**
     * Refuses to build the PDF while a project name is empty or the finish date is not after the
     * start date. In both cases it brings the project's tree row into view and shows its Projekts
     * form. Otherwise it names the file "<project>-Invoices <n>.pdf" relative to the working
     * directory, for example "Bridge-Invoices 3.pdf", passes the name to invoicing7 and opens the
     * file. Nothing here checks whether the invoice was saved.
     */
    @Action
    public void createinvoice() throws IOException, DocumentException, ScriptException {
        if (Cname1.length() == 0 || Aname1.length() == 0 || Oname1.length() == 0) {
            Frame f = new Frame();
            new MsgBox(f, "Incomplete Project Data. Please Complete all required fields marked with (*)", false);
            int uu = 0;
            // projectNodes holds project names and projectDataRows holds the matching tree row
            // numbers at the same index. uu stays 0 if the project is not listed.
            for (int u = 0; u < DividedPane2.projectDataRows.size(); u++) {
                if (DividedPane2.projectNodes.elementAt(u).toString().equals(project)) {
                    uu = Integer.parseInt(DividedPane2.projectDataRows.elementAt(u).toString());
                }
            }
            // Rows above uu are expanded first so that the project's node is visible at row uu
            // before it is selected.
            for (int i = 0; i < uu; i++) {
                DividedPane2.tree.expandRow(i);
            }
            DividedPane2.tree.setSelectionPath(DividedPane2.tree.getPathForRow(uu));//select treeview row
            // The project form is shown in htmlView so that the required fields can be completed.
            DividedPane2.treeView.setViewportView(new JScrollPane(DividedPane2.tree));
            DividedPane2.htmlView.setViewportView(new Projekts(project));
            return;
        } else if (Fdate1.getTime() <= Sdate1.getTime()) {// Finish date must be later than start date
            Frame f = new Frame();
            new MsgBox(f, "Incomplete or incorrect Project Data. Please revise project Start and Finish dates.", false);
            int uu = 0;
            for (int u = 0; u < DividedPane2.projectDataRows.size(); u++) {
                if (DividedPane2.projectNodes.elementAt(u).toString().equals(project)) {
                    uu = Integer.parseInt(DividedPane2.projectDataRows.elementAt(u).toString());
                }
            }
            // Same navigation as above, used here for the date error.
            for (int i = 0; i < uu; i++) {
                DividedPane2.tree.expandRow(i);
            }
            DividedPane2.tree.setSelectionPath(DividedPane2.tree.getPathForRow(uu));//select treeview row
            DividedPane2.treeView.setViewportView(new JScrollPane(DividedPane2.tree));
            DividedPane2.htmlView.setViewportView(new Projekts(project));
            return;
        }
        String Fname = project + "-Invoices " + invoiceNo + ".pdf";

        File file = new File(Fname);
        new invoicing7(Fname, project, invoiceNo);
        // rundll32 with url.dll's FileProtocolHandler opens the file in the program that Windows
        // associates with it, so this step depends on Windows.
        Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + file);
    }

    /**
     * Deletes a saved invoice after confirmation. It moves every later invoice back one number in
     * DATAFILE, WORK_DONE3, CHANGES2 and MATERIALS and then lowers PINV by one. Each table is
     * changed in its own try block, so an error in one step is printed and the following steps
     * still run.
     */
    @Action
    public void delinvoice() throws IOException {
        String prj = project;
        int lst1 = 0;
        // get last saved invoice number
        int rr = 0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            String query = "select * from PROJECTS";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                rr++;
            }
            for (int i = 1; i <= rr; i++) {
                rs.absolute(i);
                if (rs.getString("PRJ").equals(project)) {
                    lst1 = rs.getInt("PINV");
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
        // lst1 below invoiceNo means this invoice was never saved, and the else branch reports that.
        if (lst1 >= invoiceNo) {
            System.out.println("myNVC=" + invoiceNo);
            String DeMsg = "<html>Deletion of an invoice will result backward shifting of subsequent invoices - if any!.<br>Are you sure you want to delete This invoice?</html>";
            // Deleting the last saved invoice moves nothing back, so the shorter question is
            // shown.
            if (lst1 == invoiceNo) {
                DeMsg = "<html>Are you sure you want to delete This invoice?</html>";
            }
            Frame f = new Frame();
            MsgBox2 msg = new MsgBox2(f, DeMsg, true);
            // isOk holds the user's answer. When it is false nothing is changed, but the view is
            // still replaced below.
            if (msg.isOk) {
                // the period-to dates of the later invoices move back with them
                try (Connection c = getConnection()) {
                    // kk < 9 is the same test as kk+1 < 10, so kk 8 copies INV09 into INV08 and kk
                    // 9 copies INV10 into INV09. The ascending order copies each column before
                    // that column is itself overwritten; with invoiceNo 2 and lst1 4, INV02 takes
                    // INV03 and then INV03 takes INV04.
                    for (int kk = invoiceNo; kk < lst1; kk++) {
                        PreparedStatement ps = c.prepareStatement("update DATAFILE set INV" + (kk < 10 ? "0" : "") + kk + " = INV" + (kk < 9 ? "0" : "") + (kk + 1) + " where PROJECT = ?");
                        ps.setString(1, prj);
                        ps.executeUpdate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rr = 0;
                try {
                    conn = getConnection();
                    String query = "select * from WORK_DONE3";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    for (int i = 1; i <= rr; i++) {
                        rs.absolute(i);
                        String nvc2 = "";
                        String nvc1 = "";
                        if (rs.getString("PROJECT").equals(prj)) {
                            // Runs from invoiceNo up to and including lst1, so the last step
                            // copies the column after the last saved invoice into INVlst1. With
                            // invoiceNo 2 and lst1 3 this does INV02 from INV03 and then INV03
                            // from INV04. tm is read before the update, so each copy uses the
                            // value not yet rewritten.
                            for (int kk = invoiceNo; kk <= lst1; kk++) {
                                int kkk = kk + 1;
                                if (kkk < 10) {
                                    nvc2 = "INV0" + kkk + "";
                                } else {
                                    nvc2 = "INV" + kkk + "";
                                }
                                if (kk < 10) {
                                    nvc1 = "INV0" + kk + "";
                                } else {
                                    nvc1 = "INV" + kk + "";
                                }
                                double tm = rs.getDouble(nvc2);
                                if (rs.getString("ITEM").equals("Materials in stock00")) {
                                }
                                System.out.println(kk + " : " + rs.getDouble(nvc2));
                                rs.updateDouble(nvc1, tm);
                                rs.updateRow();
                            }
                            rs.updateRow();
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
                // from CHANGES2
                try {
                    rr = 0;
                    conn = getConnection();
                    String query = "select * from CHANGES2";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    for (int i = 1; i <= rr; i++) {
                        rs.absolute(i);
                        if (rs.getString("PROJECT").equals(project)) {
                            if (rs.getInt("APP") == invoiceNo) {
                                // coid is used as a row position. The row first gets COID rr+5,
                                // which is above every position, and then each row from position
                                // coid+1 to rr has its COID lowered by one. With 6 rows and coid
                                // 3, rows 4 to 6 go from COID 4, 5, 6 to 3, 4, 5.
                                int coid = rs.getInt("COID");
                                rs.updateInt("COID", rr + 5);
                                rs.updateRow();
                                rs.moveToCurrentRow();
                                // renumber the change orders that follow the deleted one
                                int nextCoid = 0, newCoid = 0;
                                for (int row = coid + 1; row <= rr; row++) {
                                    rs.absolute(row);                          // navigate to next row.
                                    nextCoid = rs.getInt("COID");              // retrieve its coid.
                                    newCoid = nextCoid - 1;                    // determine coid to assign instead.
                                    rs.updateInt("COID", newCoid);             // update its coid.
                                    rs.updateRow();                            // record the updated row.
                                }
                                rs.absolute(i);       // <-- go back to row of coid to delete
                                // The renumbering loop moved the cursor away, so it returns to row
                                // i, the change order being deleted.
                                rs.deleteRow();
                            } else if (rs.getInt("APP") > invoiceNo) {
                                // a later invoice's change order moves back with its invoice
                                rs.updateInt("APP", rs.getInt("APP") - 1);
                                rs.updateRow();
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
                // from MATERIALS
                try {
                    rr = 0;
                    conn = getConnection();
                    String query = "select * from MATERIALS";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    // tv1 and tv2 start at invoice 1's columns. tv3 and tv4 are filled in the
                    // second loop.
                    String tv1 = "INV01D", tv2 = "INV01C", tv3 = "", tv4 = "";
                    for (int i = 1; i <= rr; i++) {
                        Vector v2 = new Vector();
                        Vector v3 = new Vector();
                        rs.absolute(i);
                        if (rs.getString("PTITRE").equals(project)) {// update main row
                            // The D and C values of invoices invoiceNo+1 to 99 are buffered first.
                            // Element 0 belongs to invoice invoiceNo+1.
                            for (int invIdx = invoiceNo + 1; invIdx < 100; invIdx++) {
                                if (invIdx > 1 && invIdx < 10) {
                                    tv1 = "INV0" + invIdx + "D";
                                    tv2 = "INV0" + invIdx + "C";
                                }
                                if (invIdx > 9) {
                                    tv1 = "INV" + invIdx + "D";
                                    tv2 = "INV" + invIdx + "C";
                                }
                                v2.addElement(rs.getDouble(tv1));
                                v3.addElement(rs.getDouble(tv2));
                            }
                            tv3 = "";
                            tv4 = "";
                            // Column i4 takes the buffered value of invoice i4+1. For example,
                            // with invoiceNo 3, INV03D gets the old INV04D. The number 99 caps the
                            // shift at column INV98.
                            for (int i4 = invoiceNo; i4 < 99; i4++) {
                                if (i4 > 0 && i4 < 10) {
                                    tv3 = "INV0" + i4 + "D";
                                    tv4 = "INV0" + i4 + "C";
                                }
                                if (i4 > 9) {
                                    tv3 = "INV" + i4 + "D";
                                    tv4 = "INV" + i4 + "C";
                                }
                                // Buffer element i4-invoiceNo holds the old value of invoice i4+1.
                                Double m = Double.parseDouble(v2.elementAt(i4 - invoiceNo).toString());
                                Double c = Double.parseDouble(v3.elementAt(i4 - invoiceNo).toString());
                                rs.updateDouble(tv3, m.doubleValue());
                                rs.updateDouble(tv4, c.doubleValue());
                            }
                            // One updateRow stores all shifted D and C columns of the row
                            // together. INV99D and INV99C are read into the buffers but are not
                            // rewritten.
                            rs.updateRow();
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
                // update PROJECTS 'PINV
                try {
                    rr = 0;
                    conn = getConnection();
                    String query = "select * from PROJECTS";
                    pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        rr++;
                    }
                    for (int i = 1; i <= rr; i++) {
                        rs.absolute(i);
                        if (rs.getString("PRJ").equals(project)) {
                            // PINV drops by one, for example from 4 to 3, so the next new invoice
                            // takes the number that was freed.
                            int lst = rs.getInt("PINV");
                            lst--;
                            rs.updateInt("PINV", lst);
                            rs.updateRow();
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
            }
            // Runs whether or not the deletion was confirmed.
            InvoiceView.jScrollPane1.setViewportView(new DividedPane2());
        } else {
            Frame f = new Frame();
            new MsgBox(f, "This invoice was not saved previously. ", false);
        }
    }

    /**
     * AtStore is set to null first, so the check below always passes and every call builds a new
     * Stored window for DividedPane2.selpro and this invoice number. The window is 800 by 600,
     * cannot be resized and is centred on the main frame.
     */
    @Action
    public void ShowStore() {
        InvoiceView.AtStore = null;
        Materials.from = 2;
        if (InvoiceView.AtStore == null) {
            JFrame mainFrame = InvoiceApp.getApplication().getMainFrame();
            InvoiceView.AtStore = new Stored(DividedPane2.selpro, invoiceNo);
            InvoiceView.AtStore.setSize(800, 600);
            InvoiceView.AtStore.setResizable(false);
            InvoiceView.AtStore.setLocationRelativeTo(mainFrame);
        }
        InvoiceApp.getApplication().show(InvoiceView.AtStore);
    } 
    /**
     * Unlike ShowStore, this reuses an existing InvoiceView.COrder. The ChangeOrder window keeps
     * the project and invoice number it was first built with for as long as that field is not
     * null.
     */
    @Action
    public void ShowChanges() {
        COrderTable.from = 2;
        if (InvoiceView.COrder == null) {
            JFrame mainFrame = InvoiceApp.getApplication().getMainFrame();
            InvoiceView.COrder = new ChangeOrder(project, invoiceNo);
            InvoiceView.COrder.setSize(800, 600);
            InvoiceView.COrder.setResizable(false);
            InvoiceView.COrder.setLocationRelativeTo(mainFrame);
        }
        InvoiceApp.getApplication().show(InvoiceView.COrder);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Every component is created first, because the text settings and the layout below refer
        // to all of them.
        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();

        setName("Form"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N
        // The table is built from project and invoiceNo, so the constructor must set both before calling
        // initComponents.
        jScrollPane1.setViewportView(new InvoiceTable().LTable5(project, invoiceNo));

        // Texts are first taken from the class's resource map, and some are then replaced by
        // values computed in the constructor.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(invoice.InvoiceApp.class).getContext().getResourceMap(EditInvoice.class);
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N
        // The resource text set just above is replaced by the HTML heading built in the
        // constructor.
        jLabel1.setText(text1);
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // The action map holds one action per @Action method of this class, bound to this
        // instance. Each button gets its action by method name, such as "saveinvoice" for
        // jButton1, and the following setText replaces the action's label with the resource text.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(invoice.InvoiceApp.class).getContext().getActionMap(EditInvoice.class, this);
        jButton1.setAction(actionMap.get("saveinvoice")); // NOI18N
        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setAction(actionMap.get("cancelinvoice")); // NOI18N
        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setName("jButton2"); // NOI18N

        jButton3.setAction(actionMap.get("createinvoice")); // NOI18N
        jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
        jButton3.setName("jButton3"); // NOI18N

        jButton4.setAction(actionMap.get("delinvoice")); // NOI18N
        jButton4.setText(resourceMap.getString("jButton4.text")); // NOI18N
        jButton4.setName("jButton4"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N
        jLabel2.setText(text2);

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
        jTextField1.setName("jTextField1"); // NOI18N
        // The resource text is replaced by the materials value, so 12500 shows as "12,500.00",
        // right-aligned like the change order field.
        jTextField1.setText(formatter2.format(Mtrs));
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jButton5.setAction(actionMap.get("ShowChanges")); // NOI18N
        jButton5.setText(resourceMap.getString("jButton5.text")); // NOI18N
        jButton5.setName("jButton5"); // NOI18N

        jButton6.setAction(actionMap.get("ShowStore")); // NOI18N
        jButton6.setText(resourceMap.getString("jButton6.text")); // NOI18N
        jButton6.setName("jButton6"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        // Keeps its resource text until the constructor writes the change order total after
        // initComponents returns.
        jTextField2.setText(resourceMap.getString("jTextField2.text")); // NOI18N
        jTextField2.setName("jTextField2"); // NOI18N
        jTextField2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        // The constructor overwrites this with uptoo only when that date is saved. Otherwise the
        // resource text stays.
        jTextField3.setText(resourceMap.getString("jTextField3.text")); // NOI18N
        jTextField3.setName("jTextField3"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the top row holds jLabel1, jLabel5 and the 88-pixel date field. Below it
        // jLabel2 and the table share a preferred width of 580 and stretch without limit. The
        // bottom rows hold jLabel3 and jLabel4, the two amount fields and the buttons.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                    .addComponent(jLabel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextField2)
                            .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButton6)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 22, Short.MAX_VALUE)
                                .addComponent(jButton1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton4))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // From top to bottom: the heading and date row, jLabel2, the table with a preferred height
        // of 385 that takes any extra height, the materials row with jButton6, and last the change
        // order row with the remaining five buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5))
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 385, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton5)
                    .addComponent(jLabel4)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton4)
                    .addComponent(jButton3)
                    .addComponent(jButton2)
                    .addComponent(jButton1))
                .addContainerGap())
        );
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    }
    // Variables declaration
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * These fields are public and static, so other classes reach the fields of the most recently
     * built panel. saveinvoice parses jTextField1 as the materials value, and jTextField2 shows
     * the change order total.
     */
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
}
