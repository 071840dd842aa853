/*
 * Runs a Swing panel for drafting the next progress invoice of one project, stored in an embedded
 * Derby database. The constructor takes the invoice number from the project's PINV counter and
 * loads the project names and dates, the materials-in-stock value, the dates of earlier invoices
 * and the change-order total, then builds the form around a quantities table. Saving checks the
 * 'period to date', writes it and the table quantities into the INVnn columns of DATAFILE and
 * WORK_DONE3, advances PINV and rebuilds the project tree view. Only after a save does the create
 * button get enabled; it renders a PDF and opens it. Most state sits in static fields, so every
 * action uses the project, number and column of the panel built last.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.script.ScriptException;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.jdesktop.application.Action;
import cff.MsgBox;

public class NewInvoice extends javax.swing.JPanel {

	/**
	 * These fields are static, so all instances share them. Each constructor call resets BOQ and
	 * invoiceNo and overwrites the project data.
	 */
	static Vector BOQ = new Vector();
	/**
	 * Formats amounts with grouping and two decimals: 1234.5 becomes "1,234.50" in a locale with
	 * ',' grouping and '.' decimals. Save strips the ',' again before parsing.
	 */
	static java.text.NumberFormat formatter2 = new java.text.DecimalFormat(
			"#,###,##0.00");
	/**
	 * Both formats are made non-lenient in the constructor, so out-of-range parts such as month 13
	 * are rejected rather than rolled over.
	 */
	SimpleDateFormat SDF = new SimpleDateFormat("MM/dd/yyyy");
	SimpleDateFormat SDF2 = new SimpleDateFormat("MMM dd,yyyy");

	/**
	 * Label HTML built by the constructor and set on jLabel1 in place of its resource text.
	 */
	static String text1 = "";
	static String project;

	static String text2 = "";
	/**
	 * Never reset by the constructor, so if the project has no "Materials in stock00" row the
	 * value from an earlier panel is shown.
	 */
	static double materialsInStock = 0;
	/**
	 * Number of the invoice being drafted: the project's PINV plus one, or 1 when no PROJECTS row
	 * matches.
	 */
	static int invoiceNo;
	/**
	 * Column name such as "INV04" for invoiceNo; it is concatenated into SQL in saveinvoice.
	 */
	static String invoiceColumn;
	/**
	 * Time the panel was built; it is the default start and finish date when the project's dates
	 * are null.
	 */
	Date t = new Date();
	static String Cname1 = "";
	static String Aname1 = "";
	static String Oname1 = "";
	/**
	 * Sdate1 and Fdate1 are assigned only when a PROJECTS row matches; otherwise they keep
	 * whatever an earlier panel left in them.
	 */
	public static java.sql.Date Sdate1;
	public static java.sql.Date Fdate1;
	/**
	 * Dates of the earlier invoices, one per invoice 1 to invoiceNo-1; saveinvoice rejects a new
	 * date that is not after all of them.
	 */
	static Vector Vdates = new Vector();
	static double ret1;
	static double ret2;

	/**
	 * Opens a new embedded Derby connection on each call; create=true makes the 'invoices'
	 * database if it does not exist. Callers close the connection themselves.
	 */
	public static Connection getConnection() throws Exception {
		String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
		Class.forName(driver);
		return DriverManager.getConnection(url);
	}

	/**
	 * Builds a copy of s without any occurrence of c, one character at a time:
	 * removeChar2("1,234.50", ',') gives "1234.50". An empty s gives "".
	 */
	public static String removeChar2(String s, char c) {
		String r = "";
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) != c)
				r += s.charAt(i);
		}
		return r;
	}

	/**
	 * Four steps run in order, each on its own connection: PROJECTS for the number and project
	 * data, WORK_DONE3 for materials in stock, DATAFILE for earlier dates, and CHANGES2 for the
	 * change-order total. invoiceColumn must be set before the second and third steps because they
	 * read by that name.
	 */
	public NewInvoice(String Proj) throws SQLException {
		project = Proj;
		SDF.setLenient(false); SDF2.setLenient(false);
		BOQ = new Vector();
		invoiceNo = 0;
		Cname1 = ""; Aname1 = ""; Oname1 = "";
		int rr = 0;
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement pstmt = null;

		rr = 0;
		rs = null;
		conn = null;
		pstmt = null;
		try {
			// Errors in this block are only printed, so the panel is still built with the defaults
			// set above.
			conn = getConnection();
			String query = "select * from PROJECTS";
			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();

			// The scrollable result set is counted first with next(), and then rows are visited by
			// absolute(i) with i starting at 1. The same pattern is used for every table in this
			// class.
			while (rs.next())
				rr++;

			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);
				// If several rows carry the same PRJ, the last one read wins for every field set
				// here.
				if (rs.getString("PRJ").equals(Proj)) {
					invoiceNo = rs.getInt("PINV");
					if (rs.getString("CNAME") != null)
						Cname1 = rs.getString("CNAME");
					if (rs.getString("ANAME") != null)
						Aname1 = rs.getString("ANAME");
					if (rs.getString("ONAME") != null)
						Oname1 = rs.getString("ONAME");
					// Start and finish default to the panel's creation time and are replaced only
					// by non-null database dates.
					Sdate1 = new java.sql.Date(t.getTime());

					Fdate1 = new java.sql.Date(t.getTime());
					if (rs.getDate("SDATE") != null)
						Sdate1 = rs.getDate("SDATE");
					if (rs.getDate("FDATE") != null)
						Fdate1 = rs.getDate("FDATE");
				}

			}

		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException sqlExc) {
				sqlExc.printStackTrace();
			}
		}

		// PINV holds the number of the last saved invoice, so this makes invoiceNo the number being
		// drafted. For example, PINV 3 gives invoiceNo 4 and column INV04.
		invoiceNo++;

		// Invoice column names are "INV" plus two digits: invoiceNo 7 gives "INV07" and invoiceNo 12 gives
		// "INV12". This matches the INV01..INV99 columns filled in below.
		if (invoiceNo < 10)
			invoiceColumn = "INV0" + invoiceNo + "";
		else
			invoiceColumn = "INV" + invoiceNo + "";

		rr = 0;
		rs = null;
		conn = null;
		pstmt = null;
		try {
			conn = getConnection();
			String query = "select * from WORK_DONE3";
			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			while (rs.next())
				rr++;

			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);

				
				// Only this project's materials row is read. An error here, for instance a missing
				// INVnn column, is printed and leaves materialsInStock unchanged.
				if (rs.getString("PROJECT").equals(Proj) && rs.getString("ITEM").equals("Materials in stock00")) {
					
					// materialsInStock is taken from the "Materials in stock00" row of this project, reading
					// the column of the invoice being drafted. It is shown in jTextField1 by
					// initComponents.
					materialsInStock = Double.parseDouble("" + rs.getDouble(invoiceColumn));
				}
			}

		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException sqlExc) {
				sqlExc.printStackTrace();
			}
		}

		// Collect the dates of previous invoices, creating the project's date row if missing
		Vdates = new Vector();
		// Set to 1 when a DATAFILE row for the project is found; 0 afterwards means a row must be
		// inserted.
		int tems = 0;
		rr = 0;
		rs = null;
		conn = null;
		pstmt = null;
		try {
			conn = getConnection();
			String query = "select * from DATAFILE";
			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			String nvc2 = "";

			while (rs.next())
				rr++;

			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);
				if (rs.getString("PROJECT").equals(Proj)) {
					tems = 1;
					// Only earlier invoices (1 to invoiceNo-1) are visited. An empty date is filled with
					// the start date before it is collected, so Vdates gets one entry per earlier
					// invoice.
					for (int i2 = 1; i2 < invoiceNo; i2++) {
						if (i2 < 10)
							nvc2 = "INV0" + i2 + "";
						else
							nvc2 = "INV" + i2 + "";

						// A missing date of an earlier invoice is filled with the start date in
						// the updatable row, so it is written back by updateRow below.
						if (rs.getDate(nvc2) == null)
							rs.updateDate(nvc2, Sdate1);

						if (rs.getDate(nvc2) != Sdate1) {
							Vdates.addElement(rs.getDate(nvc2));
						}
					}

				}
				// Runs for every row visited, not only the project's row; only the matching row
				// has changes to write.
				rs.updateRow();
			}

			// A new DATAFILE row gets PP set to the row count plus one: with 5 rows, PP becomes 6.
			// COMMENCE and all 99 invoice date columns are set to the start date.
			if (tems == 0) {
				String nvc3 = "";

				rs.moveToInsertRow();
				rs.updateInt("PP", rr + 1);
				rs.updateString("PROJECT", Proj);
				rs.updateDate("COMMENCE", Sdate1);

				for (int i2 = 1; i2 <= 99; i2++) {
					if (i2 < 10)
						nvc3 = "INV0" + i2 + "";
					else
						nvc3 = "INV" + i2 + "";
					rs.updateDate(nvc3, Sdate1);
				}
				rs.insertRow();
				rs.moveToCurrentRow();
			}

		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			try {
				// This block closes the result set and statement but not its connection.
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
			} catch (SQLException sqlExc) {
				sqlExc.printStackTrace();
			}
		}

		// The label shows the project and the number being drafted, e.g. "Project: P1 (Invoice
		// No.4)".
		text1 = "<html><b>Project: " + Proj + "   " + "</b>" + "(Invoice No." + invoiceNo + ")"
				+ "</htm>";
		text2 = "<html>1. List of Quantities of Work Done" + "</htm>";

		initComponents();

		// Must follow initComponents, because jTextField2 exists only after it. The total covers
		// change orders of every invoice up to and including this one.
		double cho = getChangeOrders(project, invoiceNo);

		jTextField2.setText(formatter2.format(cho));
	}

	@Action
	public void saveinvoice() throws IOException {
		// Runs before anything is read from the table, because rows are taken from
		// BOQTable.rowData further down.
		MyTableCellEditor.commit((javax.swing.JTable) jScrollPane1.getViewport().getView());
		Date up2;
		// The field is tried with MM/dd/yyyy first and then MMM dd,yyyy. If both fail, a message
		// is shown and nothing is written.
		try {
			up2 = MyDateValidator.parseAll(SDF, jTextField3.getText());
		} catch (Exception e) {
			try {
				up2 = MyDateValidator.parseAll(SDF2, jTextField3.getText());
			} catch (Exception e2) {
				Frame f = new Frame();
				new MsgBox(f,
						"Date User Input Error; either use MM/dd/yyyy or MMM dd,yyyy in all date fields",
						false);
				jTextField3.requestFocus();
				return;
			}
		}

		// A date equal to the start date passes this check; only an earlier date is refused.
		if (up2.before(Sdate1)) {
			Frame f = new Frame();
			new MsgBox(f,
					"Date User Input Error; 'Period to date' can not be earlier than commencecement date ",
					false);

			jTextField3.requestFocus();
			return;
		}

		int iz = 0;
		// iz counts earlier invoice dates that are on or after the new date. Any such date refuses
		// the save, so each invoice date must be strictly later than all previous ones.
		for (int i3 = 0; i3 < Vdates.size(); i3++) {
			if (up2.before((Date) Vdates.elementAt(i3))
					|| up2.equals(Vdates.elementAt(i3)))
				iz++;
		}
		if (iz > 0) {
			Frame f = new Frame();
			new MsgBox(f,
					"Date User Input Error; 'Period to date' must be later than dates of previous invoices ",
					false);
			jTextField3.requestFocus();
			return;

		}

		// End of date validation

		String prj = project;
		// The column name cannot be bound as a parameter, so invoiceColumn is joined into the SQL;
		// only the date and project are bound. This write happens before the quantities are
		// checked, and it stays if they later fail.
		try (Connection c = getConnection(); PreparedStatement ps = c.prepareStatement("update DATAFILE set " + invoiceColumn + " = ? where PROJECT = ?")) {
			ps.setDate(1, new java.sql.Date(up2.getTime()));
			ps.setString(2, prj);
			ps.executeUpdate();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		int rr = 0;
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getConnection();
			String query = "select * from WORK_DONE3";
			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			int tems = 0;
			int tems2 = 0;

			while (rs.next())
				rr++;

			// The first pass only counts this project's rows into tems, which the second pass
			// needs as its bound.
			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);
				if (rs.getString("PROJECT").equals(prj)) {
					tems++;
				}
			}

			// The second pass pairs the n-th project row with rowData element n-1. Because tems2 <
			// tems is required, the project's last row in the result never takes a table value.
			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);
				if (rs.getString("PROJECT").equals(prj)) {
					tems2++;
					System.out.println("tems=" + tems + " - tems2=" + tems2);
					if (!rs.getString("ITEM").equals("Materials in stock00")
							&& (tems2 < tems)) {
						Vector v4 = new Vector();

						// Element 1 of a table row must equal the database ITEM for the write to
						// happen, and element 7 is the quantity stored. For example, "1,250.00" is
						// stored as 1250.0 in invoiceColumn.
						v4 = (Vector) BOQTable.rowData.elementAt(tems2 - 1);

						if (rs.getString("PROJECT").equals(prj)
								&& rs.getString("ITEM").equals(v4.elementAt(1))) {

							rs.updateDouble(invoiceColumn, Double.parseDouble(v4.elementAt(7)
									.toString().replace(",", "")));
						}
						rs.updateRow();

					}
				}

				// The materials row takes its value from jTextField1 rather than the table. A
				// blank or non-numeric field throws, and the catch below stops the save before
				// PINV is advanced.
				if (rs.getString("PROJECT").equals(prj) && rs.getString("ITEM").equals("Materials in stock00")
				) {
					
					// strip the thousands separator (',') before parsing
					char cc = "1,2".charAt(1);
					String s5 = removeChar2(jTextField1.getText(), cc);
					
					rs.updateDouble(invoiceColumn, Double.parseDouble(s5));
					rs.updateRow();
				}

			}

		} catch (Exception exc) {
			exc.printStackTrace();
			// the invoice is not counted as saved: its number stays free for the next Save
			new MsgBox(new Frame(), "Input Error; the invoice was not saved. Please check the quantities and the materials in stock value", false);
			return;
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException sqlExc) {
				sqlExc.printStackTrace();
			}
		}

		// Reached only when the quantities were written. Adding 1 to PINV makes the next panel for
		// this project draft the following number.
		try {
			rr = 0;
			conn = getConnection();
			String query = "select * from PROJECTS";
			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();

			while (rs.next())
				rr++;

			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);
				if (rs.getString("PRJ").equals(project)) {
					int lst = rs.getInt("PINV");
					lst++;
					rs.updateInt("PINV", lst);
					rs.updateRow();
				}
			}

		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException sqlExc) {
				sqlExc.printStackTrace();
			}
		}

		// The three lists are reset before DividedPane2 is built. The loop then reads the tree row
		// of this project from lastInvoiceRows.
		DividedPane2.projectDataRows = new Vector();
		DividedPane2.projectNodes = new Vector();
		DividedPane2.lastInvoiceRows = new Vector();
		DividedPane2 ddw = new DividedPane2();
		invoice.InvoiceView.jScrollPane1.setViewportView(ddw);

		int uu = 0;

		// uu becomes the tree row stored for this project. If no node matches, it stays 0 and the
		// first row is selected.
		for (int u = 0; u < DividedPane2.projectDataRows.size(); u++) {
			if (DividedPane2.projectNodes.elementAt(u).toString().equals(project)) {
				uu = Integer.parseInt(DividedPane2.lastInvoiceRows.elementAt(u).toString());
			}
			System.out.println(DividedPane2.projectNodes);
			System.out.println(DividedPane2.lastInvoiceRows);

			System.out.println(uu);
		}

		// Rows above the project's row are expanded first so that its path exists when it is
		// selected.
		for (int i = 0; i < uu; i++) {
			DividedPane2.tree.expandRow(i);
		}

		DividedPane2.tree.setSelectionPath(DividedPane2.tree.getPathForRow(uu)); 
		DividedPane2.treeView.setMinimumSize(new java.awt.Dimension(200, 500));
		DividedPane2.treeView.setMaximumSize(new java.awt.Dimension(200, 500));
		DividedPane2.treeView.setPreferredSize(new java.awt.Dimension(150, 500));
		DividedPane2.treeView.setViewportView(new JScrollPane(DividedPane2.tree));

		// The right pane shows the invoice just saved, using the same invoiceNo.
		DividedPane2.htmlView.setViewportView(new EditInvoice(project, invoiceNo));
		DividedPane2.htmlView.setMinimumSize(new java.awt.Dimension(650, 500));
		// Invoice creation is enabled once the quantities are written. Errors of the date and
		// counter updates above are only printed, so they do not stop this step.
		jButton4.setEnabled(true);
		System.out.println("saved");

	}

	@Action
	public void cancelinvoice() throws IOException {
		// Replaces the whole view with a fresh DividedPane2. Anything already written by a save is
		// not undone.
		invoice.InvoiceView.jScrollPane1.setViewportView(new DividedPane2());
		System.out.println("canceled");
	}

	@Action
	public void createinvoice() throws IOException, DocumentException, ScriptException {

		// All three project names must be non-empty. A failed check shows a message and opens the
		// project form for that project, so the data can be completed there.
		if (Cname1.length() == 0 || Aname1.length() == 0 || Oname1.length() == 0) {
			Frame f = new Frame();
			new MsgBox(f,
					"Incomplete Project Data. Please Complete all required fields marked with (*)",
					false);

			int uu = 0;
			// The tree row comes from projectDataRows here, while saveinvoice uses
			// lastInvoiceRows.
			for (int u = 0; u < DividedPane2.projectDataRows.size(); u++) {
				if (DividedPane2.projectNodes.elementAt(u).toString().equals(project)) {
					uu = Integer.parseInt(DividedPane2.projectDataRows.elementAt(u)
							.toString());
				}
			}
			for (int i = 0; i < uu; i++) {
				DividedPane2.tree.expandRow(i);
			}
			DividedPane2.tree.setSelectionPath(DividedPane2.tree.getPathForRow(uu));
			DividedPane2.treeView.setViewportView(new JScrollPane(DividedPane2.tree));

			DividedPane2.htmlView.setViewportView(new Projekts(project));

		} else if (Fdate1.getTime()<=Sdate1.getTime()) {
			Frame f = new Frame();
			new MsgBox(f,
					"Incomplete or incorrect Project Data. Please revise project Start and Finish dates.",
					false);

			int uu = 0;
			for (int u = 0; u < DividedPane2.projectDataRows.size(); u++) {
				if (DividedPane2.projectNodes.elementAt(u).toString().equals(project)) {
					uu = Integer.parseInt(DividedPane2.projectDataRows.elementAt(u)
							.toString());
				}
			}
			for (int i = 0; i < uu; i++) {
				DividedPane2.tree.expandRow(i);
			}
			DividedPane2.tree.setSelectionPath(DividedPane2.tree.getPathForRow(uu));
			DividedPane2.treeView.setViewportView(new JScrollPane(DividedPane2.tree));

			DividedPane2.htmlView.setViewportView(new Projekts(project));

		} else {
			// For project "P1" and invoiceColumn "INV04", the file name is "P1-Invoices INV04.pdf", relative
			// to the working directory. rundll32 opens it with the Windows default handler.
			String Fname = project + "-Invoices " + invoiceColumn + ".pdf";

			File file = new File(Fname);
			// invoicing7 gets the same file name that is then passed to rundll32, so both refer to
			// one path in the working directory.
			new invoicing7(Fname, project, invoiceNo);
			Runtime.getRuntime().exec(
					"rundll32 url.dll,FileProtocolHandler " + file);

		}
	}

	@Action
	public void ShowStore() {

		// Materials.from is set on every call, even when the window is only shown again.
		Materials.from = 1;
		// The store window is created once and reused. Later calls show the same instance, built
		// with the invoiceNo of its first opening.
		if (invoice.InvoiceView.AtStore == null) {
			JFrame mainFrame = InvoiceApp.getApplication().getMainFrame();
			// The store window is built for DividedPane2.selpro, the project selected in the tree,
			// not for this panel's project field.
			invoice.InvoiceView.AtStore = new Stored(DividedPane2.selpro,
					invoiceNo);
			invoice.InvoiceView.AtStore.setSize(800, 600);
			invoice.InvoiceView.AtStore.setResizable(false);
			invoice.InvoiceView.AtStore.setLocationRelativeTo(mainFrame);
		}
		InvoiceApp.getApplication().show(invoice.InvoiceView.AtStore);
	}

	@Action
	public void ShowChanges() {
		// Like ShowStore, the change-order window is built once and reused, so it keeps the
		// project and invoiceNo it was first opened with.
		COrderTable.from = 1;

		if (invoice.InvoiceView.COrder == null) {
			JFrame mainFrame = InvoiceApp.getApplication().getMainFrame();
			invoice.InvoiceView.COrder = new ChangeOrder(project, invoiceNo);
			invoice.InvoiceView.COrder.setSize(800, 600);
			invoice.InvoiceView.COrder.setResizable(false);
			invoice.InvoiceView.COrder.setLocationRelativeTo(mainFrame);
		}
		InvoiceApp.getApplication().show(invoice.InvoiceView.COrder);

	}

	/**
	 * Adds ADDITIONS plus DEDUCTIONS of every CHANGES2 row of project pjk whose App is at most vv.
	 * For rows (App 2, +500, -200) and (App 5, +100, 0), vv 4 gives 300.0. Deductions lower the
	 * total only when they are stored as negative numbers. On an error, the sum so far is
	 * returned.
	 */
	private double getChangeOrders(String pjk, int vv) {

		double NetCo = 0.0;

		int rr = 0;
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {

			conn = getConnection();
			String query = "select * from CHANGES2";
			pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			while (rs.next())
				rr++;
			for (int i = 1; i <= rr; i++) {
				rs.absolute(i);
				if (rs.getString("PROJECT").equals(pjk)
						&& rs.getInt("App") <= vv)
					NetCo += rs.getDouble("ADDITIONS")
							+ rs.getDouble("DEDUCTIONS");

			}
		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			try {
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.close();
			} catch (SQLException sqlExc) {
				sqlExc.printStackTrace();
			}
		}
		return (NetCo);
	}

	/**
	 * Builds and lays out the form. It reads text1, text2, project and materialsInStock, so the
	 * constructor must set them before calling it.
	 */
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();

		jButton1 = new javax.swing.JButton();
		jButton3 = new javax.swing.JButton();
		jButton4 = new javax.swing.JButton();
		jLabel2 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jButton2 = new javax.swing.JButton();

		jButton5 = new javax.swing.JButton();
		jLabel4 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();

		setName("Form"); // NOI18N

		org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application
				.getInstance(invoice.InvoiceApp.class).getContext().getResourceMap(
						NewInvoice.class);
		jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
		jLabel1.setName("jLabel1"); // NOI18N
		jLabel1.setText(text1);
		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		jScrollPane1.setName("jScrollPane1"); // NOI18N
		// The table built for the project is the view that saveinvoice later reads from through
		// jScrollPane1.
		jScrollPane1.setViewportView(new BOQTable().LTable5(project));
		javax.swing.ActionMap actionMap = org.jdesktop.application.Application
				.getInstance(invoice.InvoiceApp.class).getContext().getActionMap(
						NewInvoice.class, this);
		jButton1.setAction(actionMap.get("saveinvoice")); // NOI18N
		jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
		jButton1.setName("jButton1"); // NOI18N

		jButton3.setAction(actionMap.get("cancelinvoice")); // NOI18N
		jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
		jButton3.setName("jButton3"); // NOI18N

		jButton4.setAction(actionMap.get("createinvoice")); // NOI18N
		jButton4.setText(resourceMap.getString("jButton4.text")); // NOI18N
		jButton4.setName("jButton4"); // NOI18N
		// Creating the PDF stays disabled until saveinvoice has written the quantities of this
		// invoice.
		jButton4.setEnabled(false);
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});

		jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
		jLabel2.setName("jLabel2"); // NOI18N

		jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
		jTextField1.setName("jTextField1"); // NOI18N
		// Overrides the resource text with the loaded materials value, for example 1234.5 shown as
		// "1,234.50".
		jTextField1.setText(formatter2.format(materialsInStock));
		jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
		jLabel3.setName("jLabel3"); // NOI18N
		jLabel3.setText(text2);

		jButton2.setAction(actionMap.get("ShowChanges")); // NOI18N
		jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
		jButton2.setName("jButton2"); // NOI18N

		jButton5.setAction(actionMap.get("ShowStore")); // NOI18N
		jButton5.setText(resourceMap.getString("jButton5.text")); // NOI18N
		jButton5.setName("jButton5"); // NOI18N

		jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
		jLabel4.setName("jLabel4"); // NOI18N

		jTextField2.setText(resourceMap.getString("jTextField2.text")); // NOI18N
		jTextField2.setName("jTextField2"); // NOI18N
		jTextField2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
		jLabel5.setName("jLabel5"); // NOI18N

		jTextField3.setText(resourceMap.getString("jTextField3.text")); // NOI18N
		jTextField3.setName("jTextField3"); // NOI18N

		// Horizontally, the title row, the instruction label and the table stretch across the
		// width, while the materials and change-order rows sit to the left of the Save, Cancel and
		// Create buttons. Vertically, the same groups are stacked from top to bottom.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																jScrollPane1,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																583,
																Short.MAX_VALUE)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGroup(
																				layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jLabel2,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								148,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabel4))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								jTextField2)
																						.addComponent(
																								jTextField1,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								85,
																								Short.MAX_VALUE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jButton5)
																						.addComponent(
																								jButton2))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				40,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButton1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				71,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButton3)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButton4,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				99,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jLabel3,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																583,
																Short.MAX_VALUE)
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabel1,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				445,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabel5)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jTextField3,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				81,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				javax.swing.GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(
								javax.swing.GroupLayout.Alignment.TRAILING)
								.addGroup(
										layout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(
														jTextField3,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel5))
								.addComponent(
										jLabel1,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										22,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabel3).addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane1,
								javax.swing.GroupLayout.DEFAULT_SIZE, 376,
								Short.MAX_VALUE).addGap(18, 18, 18).addGroup(
								layout
										.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(
												layout
														.createSequentialGroup()
														.addGap(21, 21, 21)
														.addGroup(
																layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButton4)
																		.addComponent(
																				jButton3)
																		.addComponent(
																				jButton1)))
										.addGroup(
												layout
														.createSequentialGroup()
														.addPreferredGap(
																javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(
																layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jTextField1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jLabel2)
																		.addComponent(
																				jButton5))
														.addPreferredGap(
																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(
																layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButton2)
																		.addComponent(
																				jLabel4)
																		.addComponent(
																				jTextField2,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))))
								.addContainerGap()));
	}

	/**
	 * Empty, so a click on jButton4 only runs the createinvoice action bound in initComponents.
	 */
	private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Builds the panel for project "NNN" without placing it in any window. The database reads and
	 * writes of the constructor still run.
	 */
	public static void main(String args[]) throws SQLException {
		new NewInvoice("NNN");
	}


	// Variables declaration - do not modify
	private javax.swing.JButton jButton1;

	/**
	 * jButton2 opens the change-order window and jButton5 opens the store window.
	 */
	private javax.swing.JButton jButton2;

	private javax.swing.JButton jButton3;

	private javax.swing.JButton jButton4;

	private javax.swing.JButton jButton5;

	private javax.swing.JLabel jLabel1;

	private javax.swing.JLabel jLabel2;

	private javax.swing.JLabel jLabel3;

	private javax.swing.JLabel jLabel4;

	private javax.swing.JLabel jLabel5;

	private javax.swing.JScrollPane jScrollPane1;

	/**
	 * Static and public, so each new panel replaces the field that other code reaches through the
	 * class. It holds the materials value that saveinvoice parses.
	 */
	public static javax.swing.JTextField jTextField1;

	/**
	 * Shows the change-order total computed in the constructor.
	 */
	public static javax.swing.JTextField jTextField2;

	/**
	 * Input for the 'period to date'. It accepts MM/dd/yyyy or MMM dd,yyyy.
	 */
	private javax.swing.JTextField jTextField3;

	// End of variables declaration

}
