/*
 * Builds a landscape PDF payment application for one project and one invoice number. The PDF holds
 * a cover page with the summary and certification forms, then continuation sheets that list the
 * work items 17 to a sheet. The constructor does all the work in a fixed order. It reads a stock
 * figure from an embedded Derby table and opens an iText document on the given file. It then
 * builds the continuation-sheet chapters while adding up running totals, builds the cover tables
 * from those final totals, and writes the cover, then the chapters, before closing the file. Item
 * rows come from Records.itemRecords as a Vector of row Vectors read by position, getConnection
 * supplies the database link, and addCheckbox places the form check boxes.
 */
package invoice;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.RadioCheckField;

import java.awt.Color;
import java.io.FileOutputStream;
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

/**
 * Everything happens inside the constructor, so creating an instance writes the whole PDF to the
 * named file as a side effect. An instance holds no state after construction apart from the date
 * formatter.
 */
public class invoicing6 {

	/**
	 * Whole-number pattern with no grouping, used only for the percentage cells. For example, 74.6
	 * is printed as 75. Ties round half-even, which is DecimalFormat's default, so 2.5 becomes 2.
	 */
	static NumberFormat formatter = new DecimalFormat("###");

	/**
	 * Grouped whole-number pattern used for every money amount. For example, 1234567.4 is printed
	 * as "1,234,567". Fractions are dropped by half-even rounding, so the printed cells can differ
	 * by a unit from sums of the exact doubles.
	 */
	static NumberFormat formatter2 = new DecimalFormat("#,###,##0");

	/**
	 * Abbreviated month, two-digit day and four-digit year, in the JVM's default locale. It
	 * formats both "today" values in the constructor, the period-ending cell and the
	 * application-date cell.
	 */
	SimpleDateFormat SDF2 = new SimpleDateFormat("MMM dd, yyyy");

	/**
	 * Opens a new connection on each call, and the caller must close it; the constructor does this
	 * in its finally block. Driver loading or connection errors reach the caller as checked
	 * exceptions.
	 */
	public static Connection getConnection() throws Exception {

		String driver = "org.apache.derby.jdbc.EmbeddedDriver";

		// Embedded Derby database named "invoices", with the credentials in the URL. create=true
		// makes Derby create the database on first use instead of failing, so a missing database
		// yields an empty schema and the later query fails on the absent table.
		String url = "jdbc:derby:invoices;create=true;user=app;password=app;";

		// Loads and registers the embedded driver class before DriverManager is asked for a
		// connection. A missing driver jar surfaces here as ClassNotFoundException.
		Class.forName(driver);

		return DriverManager.getConnection(url);

	}

	/**
	 * fileName is the output PDF path, ProjectName selects the rows in the stock table, and invois
	 * is the application number used for both display and column lookup. IOException and
	 * DocumentException from iText propagate. Database failures are printed and absorbed. Parsing
	 * failures in the item data are printed and then rethrown, which leaves the file unfinished.
	 */
	public invoicing6(String fileName,String ProjectName, int invois) throws IOException, DocumentException {
		// Each element of v2 must itself be a Vector with at least eight entries. Entry 1 is
		// printed as the description, and entries 3, 5, 6 and 7 are each multiplied by entry 4 to
		// form money values. A shorter row throws ArrayIndexOutOfBoundsException inside the PDF
		// block.
		Vector v2 = Records.itemRecords(ProjectName, invois);


		// ///////////////Extract materialsInStock From DB ////////////////////////

		double materialsInStock = 0;

		// Read only when an earlier application exists. It is not used by anything below in this
		// constructor.
		double prevMaterialsInStock = 0;

		// Number of the preceding application. It selects the prior period's column and is 0 for
		// the first application.
		int previnv = invois -1;

		// Row count of WORK_DONE2, found by a full pass so that the later loop can address each
		// row by absolute position.
		int rr=0;

		String nvs1 = "";

		String nvs2 = "";

		// Builds the column name for this application's period, zero-padded to two digits. For
		// example, 7 gives "INV07" and 12 gives "INV12". Numbers of 100 and above simply get three
		// digits.
		if (invois < 10) nvs1 ="INV0"+invois+""; else nvs1 ="INV"+invois+"";

		// Same padding for the previous period. For example, invois 10 gives previnv 9 and so
		// "INV09". For invois 1 the result is "INV00", but the guard below never reads it.
		if (previnv < 10) nvs2 ="INV0"+previnv+""; else nvs2 ="INV"+previnv+"";

		ResultSet rs = null;

		Connection conn = null;

		PreparedStatement pstmt = null;

		try {

			// get the SQL connection

			conn = getConnection();

			String query = "select * from WORK_DONE2";

			// A scrollable result set is required because the rows are first counted with next()
			// and then revisited with absolute(). A forward-only cursor would reject absolute().
			pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);

			rs = pstmt.executeQuery();   

		    // Walks the cursor past the last row only to count the rows. An empty table leaves rr
		    // at 0, so the next loop does nothing and both stock values stay 0.
		    while (rs.next())
            	rr++;

			// Rows are addressed from 1 to rr because JDBC absolute positions are one-based.
			for(int i=1; i <= rr; i++)
			{
				// Repositions the cursor on row i. All reads below refer to this row.
				rs.absolute(i);

				// If several rows match the project and item, the last one wins, because each
				// match overwrites materialsInStock and prevMaterialsInStock.
				if(rs.getString("PROJECT").equals(ProjectName) && rs.getString("ITEM").equals("Materials in stock00"))
				{

					// The column named by nvs1 must exist in WORK_DONE2. If it does not, getInt
					// throws SQLException and the catch below leaves the value from any earlier
					// match, or 0. A null PROJECT or ITEM value makes equals throw
					// NullPointerException, which is caught the same way.
					materialsInStock = rs.getInt(nvs1);

					// For the first invoice, previnv is 0 and there is no previous column to read,
					// so prevMaterialsInStock stays 0.
					if(previnv>0)

						prevMaterialsInStock = rs.getDouble(nvs2);
	
						else prevMaterialsInStock =0;  

				}


			}


		} catch (Exception e) {

			// Database errors are only printed. materialsInStock then stays 0 and the PDF is still produced.
			e.printStackTrace();
		} finally {

			// Closes in reverse order of opening: result set, statement, then connection. Each
			// null check covers a failure that happened before that resource existed.
			try {

				if (rs != null) rs.close();

				if (pstmt != null) pstmt.close();

				if (conn != null) conn.close();

			} catch (SQLException e) {

				e.printStackTrace();

			}
		}


		try { 
			// step 1: creation of a document-object

			Rectangle pageSize = new Rectangle(PageSize.A4.rotate());


			// Two background colours are set in a row. The second call replaces the first, so the
			// page rectangle ends up white.
			pageSize.setBackgroundColor(new Color(0xFF, 0xFF, 0xF0));

			pageSize.setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));


			// Margins are left 20, right 20, top 70 and bottom 20 points. The large top margin
			// leaves room above the first table on each page.
			Document document= new Document(pageSize, 20,20, 70,20);

			// step 2: PDF writer

			PdfWriter writer= PdfWriter.getInstance(document, new FileOutputStream(fileName));
 
			// step 3: open the document

			document.open();

			// Two-digit application number for display. For example, 3 gives "03" and 15 gives
			// "15".
			String nvoi ="";

			if (invois < 10)  nvoi ="0"+invois;
			else nvoi =""+invois+"";


			// Taken at generation time, so the PERIOD ENDING cell shows the day the PDF is built,
			// not a stored period date.
			Date ddd = new Date();


			// This part is for the first box

			float[] hwidth = {3, 3, 3, 3, 3, 1.2f};

			// Six-column banner table with five equal columns and a narrow sixth. The same
			// instance is later placed at the top of every continuation-sheet chapter.
			PdfPTable Tblehead = new PdfPTable(hwidth);

			Tblehead.setWidthPercentage(100);

			PdfPCell H = new PdfPCell();

			// The first row of the banner is built from three cells of colspan 2, which together
			// fill the six columns. Fixed heights and noWrap keep each label on one line and clip
			// any overflow instead of growing the row.
			H = new PdfPCell(new Phrase("CONTINUATION SHEET  ", FontFactory.getFont(FontFactory.HELVETICA_BOLD,11,Font.NORMAL,new Color(0,104,139))));

			H.setFixedHeight(16);

			H.setNoWrap(true);

			H.setPaddingBottom(3);

			H.setBorder(Rectangle.BOTTOM);

			H.setBorderWidth(1);

			H.setColspan(2);

			// Rows in a PdfPTable are formed by filling columns left to right. The colspans here
			// must add up to six per row, or later cells shift into the wrong positions.
			Tblehead.addCell(H);

			H = new PdfPCell(new Phrase("PROJECT: ", FontFactory.getFont(FontFactory.TIMES_ITALIC,10,Font.NORMAL,new Color(0,104,139))));

			H.setFixedHeight(15);
			H.setNoWrap(true);
			H.setPaddingBottom(3);
			H.setBorder(Rectangle.BOTTOM);
			H.setBorderWidth(1);
			H.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			H.setColspan(2);			

			Tblehead.addCell(H);

			H = new PdfPCell(new Phrase("", FontFactory.getFont(FontFactory.TIMES_ITALIC,10,Font.NORMAL,new Color(0,104,139))));

			H.setFixedHeight(15);
			H.setNoWrap(true);
			H.setPaddingBottom(3);
			H.setBorder(Rectangle.BOTTOM);
			H.setBorderWidth(1);
			H.setColspan(2);
			Tblehead.addCell(H);   

			// Full-width spacer of 3 points with no border, separating the title row from the
			// detail rows.
			H = new PdfPCell(new Phrase("", FontFactory.getFont(FontFactory.HELVETICA_BOLD,9,Font.NORMAL,new Color(0,104,139))));

			H.setFixedHeight(3);
			H.setColspan(6);
			H.setBorder(Rectangle.NO_BORDER);
			H.setBorderWidth(1);

			Tblehead.addCell(H);

			// The colspan 4 label plus the next two single cells make up the third banner row. The
			// white border colour hides the cell grid.
			H = new PdfPCell(new Phrase("APPLICATION AND CERTIFICATION FOR PAYMENT, containing", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setFixedHeight(10);
			H.setColspan(4);
			Tblehead.addCell(H);


			H = new PdfPCell(new Phrase("2", FontFactory.getFont(FontFactory.HELVETICA,8)));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));

			H = new PdfPCell(new Phrase("APPLICATION NUMBER: ", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));
			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			Tblehead.addCell(H);

			// Shows the zero-padded number built above, not the raw invois.
			H = new PdfPCell(new Phrase(""+nvoi, FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,0,0))));
			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			Tblehead.addCell(H);

			H = new PdfPCell(new Phrase("Contractor's signed certification is attached", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setColspan(4);
			Tblehead.addCell(H);


			H = new PdfPCell(new Phrase("3", FontFactory.getFont(FontFactory.HELVETICA,8)));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));

			H = new PdfPCell(new Phrase("PERIOD ENDING: ", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));
			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			Tblehead.addCell(H);

			// The current date is formatted with SDF2 and completes the fourth row together with
			// the colspan 4 text and the PERIOD ENDING label.
			H = new PdfPCell(new Phrase(""+SDF2.format(ddd), FontFactory.getFont(FontFactory.HELVETICA,9)));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			Tblehead.addCell(H);
			H.setColspan(2);

			H = new PdfPCell(new Phrase("BB", FontFactory.getFont(FontFactory.HELVETICA,8)));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			Tblehead.addCell(H);

			H = new PdfPCell(new Phrase("", FontFactory.getFont(FontFactory.HELVETICA,8)));
			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			Tblehead.addCell(H);

			// The fifth row is filled by the "BB" cell, an empty cell, this label and the next
			// cell. With four columns used here, PdfPTable holds the row as incomplete, and
			// iText's default is not to draw an incomplete row.
			H = new PdfPCell(new Phrase("PERIOD TO:", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));
			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			Tblehead.addCell(H);

			H = new PdfPCell(new Phrase("Jan 2011: "+nvoi, FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			Tblehead.addCell(H); 
			H.setColspan(2);

			H = new PdfPCell(new Phrase("VV", FontFactory.getFont(FontFactory.HELVETICA,8)));

			H.setBorderColor(new Color(0xFF, 0xFF, 0xFF));
			H.setColspan(3);	

			//////// Creation of chapters /////////

			int items = v2.size();

			// Integer division: for 45 items 44/17 is 2, so ut is 3. That gives three chapters,
			// and every per-chapter array below is sized by it.
			int ut = (int)Math.floor(((items-1)/17))+1;

			// One slot per continuation chapter in each array. Index uu in the loop below fills
			// slot uu, so all of them must share the length ut.
			Paragraph[] titles = new Paragraph[ut];

			Chapter[] chapters = new Chapter[ut];

			Table[] t1 = new Table[ut];

			Cell[] c1 = new Cell[ut];

			Table[] t01 = new Table[ut];

			Cell[] c01 = new Cell[ut];

			// Relative widths for the 10 columns of each item table and its footer. Both tables
			// use the same array so that their columns line up. From left to right the columns are
			// item number, description, scheduled value, previous amount, completed this period,
			// stored material, total value, percent, balance and retainage.
			float[] widths = { 0.04f, 0.26f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.04f,  0.08f, 0.07f };

			// y holds the row index as a double so that the odd/even test below can compare y/2
			// with its floor. z is the shading flag, 1 meaning grey.
			double y=0;
			int z=0;

			String foot = "";

			String Brt="";

			// Two headings are built in turn, but only the second survives in head.
			Paragraph head = new Paragraph("CONTINUATION SHEET", FontFactory.getFont(FontFactory.HELVETICA_BOLD,10,Font.NORMAL,new Color(0,0,0)));
			head.setAlignment(PdfContentByte.ALIGN_LEFT);

			head = new Paragraph("STATEMENT OF WORK DONE PER ITEM", FontFactory.getFont(FontFactory.HELVETICA_BOLD,10,Font.NORMAL,new Color(0,0,0)));
			head.setAlignment(PdfContentByte.ALIGN_CENTER);


			// Running totals shared by every chapter and by the cover, and never reset between
			// chapters. car1 is scheduled value, car2 previous, car4 completed this period, car5
			// stored material, car6 total value and car3 the sum of the entry-6 products. Each
			// footer therefore shows totals up to and including its own chapter.
			double car1 =0;
			double car2 =0;
			double car3 =0;
			double car4 =0;
			double car5 =0;
			double car6 =0;

			// Builds every chapter before any cover table is built. The cover reads the final car
			// totals, so this loop must finish first even though the cover is written to the PDF
			// first.
			for (int uu = 0; uu < ut; uu++)
			{

				titles[uu] = new Paragraph();

				// The shared banner goes first in each chapter title, so it heads every
				// continuation page.
				titles[uu].add(Tblehead);

				// Old-style iText Table with 10 columns at 100 percent width. Cells are placed
				// left to right and wrap into new rows. Rowspan and colspan settings decide which
				// positions the following cells fill.
				t1[uu] = new Table(10);

				t1[uu].setWidth(100);

				t1[uu].setPadding(2);

				t1[uu].setWidths(widths);


				// The first header row uses rowspan 2 for ITEM, DESCRIPTION, SCHEDULED VALUE,
				// PREVIOUS, BALANCE and RETAINAGE. THIS PERIOD and TOTAL each take colspan 2,
				// which makes 10 columns. That leaves four open positions in the second header
				// row.
				c1[uu] = new Cell(new Phrase("ITEM No.", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setRowspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				t1[uu].addCell(c1[uu]);

				c1[uu] = new Cell(new Phrase("DESCRIPTION OF WORK", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setRowspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				t1[uu].addCell(c1[uu]);


				c1[uu] = new Cell(new Phrase("SCHEDULED VALUE", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setRowspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(16);

				t1[uu].addCell(c1[uu]);


				c1[uu] = new Cell(new Phrase("PREVIOUS", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setRowspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(16);

				t1[uu].addCell(c1[uu]);

				// Spans the completed-work and stored-material columns. Their sub-headings go into
				// the second header row below it.
				c1[uu] = new Cell(new Phrase("THIS PERIOD", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setColspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(16);

				t1[uu].addCell(c1[uu]);


				c1[uu] = new Cell(new Phrase("TOTAL", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setColspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(16);

				t1[uu].addCell(c1[uu]);

				c1[uu] = new Cell(new Phrase("BALANCE TO FINISH", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setRowspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				t1[uu].addCell(c1[uu]);

				c1[uu] = new Cell(new Phrase("RETAINAGE", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setRowspan(2);

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(16);

				t1[uu].addCell(c1[uu]);


				// The first of the four cells that fill the second header row. In order they sit
				// under THIS PERIOD (completed works, stored material) and under TOTAL (value, %).
				c1[uu] = new Cell(new Phrase("COMPLETED WORKS", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				t1[uu].addCell(c1[uu]);


				c1[uu] = new Cell(new Phrase("STORED MATERIAL", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				t1[uu].addCell(c1[uu]);


				c1[uu] = new Cell(new Phrase("VALUE", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				t1[uu].addCell(c1[uu]);

				c1[uu] = new Cell(new Phrase("%", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				t1[uu].addCell(c1[uu]);



				c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8)));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8)));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);


				c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8)));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8)));

				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c1[uu].setWidth(8);

				// The first chapter has no carry-in row. Later chapters open with a Brought
				// Forward row whose values are the running totals left by the previous chapter,
				// because this row is built before this chapter adds its own items.
				if(uu==0)

				{Brt="";

				}
				else
				{
					Brt="Brought Forward";

					c1[uu] = new Cell(new Phrase(Brt, FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					c1[uu].setColspan(2);

					t1[uu].addCell(c1[uu]);

					// The carry-in row mirrors the item columns after a colspan 2 label:
					// scheduled, previous, completed, stored (blank), value, percent (blank),
					// balance and retainage (blank), which makes 10 columns.
					c1[uu] = new Cell(new Phrase(formatter2.format(car1)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);

					c1[uu] = new Cell(new Phrase(formatter2.format(car2)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					c1[uu].setBorderColorBottom (new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);

					// Carries the this-period completed total forward, in the fifth column.
					c1[uu] = new Cell(new Phrase(formatter2.format(car4)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);

					c1[uu] = new Cell(new Phrase("", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);

					// Carries car3 forward in the total-value column. For example, with car3 at
					// 5,000 the cell reads "5,000 ".
					c1[uu] = new Cell(new Phrase(formatter2.format(car3)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);

					c1[uu] = new Cell(new Phrase("", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);

					// The balance carried forward is scheduled minus total value so far. For
					// example, car1 of 90,000 and car6 of 30,000 give "60,000 ".
					c1[uu] = new Cell(new Phrase(formatter2.format(car1-car6)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));
					t1[uu].addCell(c1[uu]);

					c1[uu] = new Cell(new Phrase(" ", FontFactory.getFont(FontFactory.HELVETICA,8)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					c1[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

					t1[uu].addCell(c1[uu]);


				}

				///// End of Brought Forward

				//// Items inside

				int mx=0;

				// Number of items in this chapter: 17 for each full chapter and the remainder for
				// the last. For example, with 45 items, chapters 0 and 1 get 17 each and chapter 2
				// gets 45 − 34 = 11. With zero items there is still one chapter, with mx 0, which
				// holds only the headers and a Total footer.
				if((items-(17*uu)) >=17) mx=17; else mx=items-(17*uu);

				for (int oo = 1; oo <= mx; oo++) {

					// Running item number across chapters. For example, uu = 1 and oo = 1 give
					// item 18. It also indexes v2 (zero-based, hence the -1).
					int oo2=oo+uu*17;

					// oo restarts at 1 in each chapter, so the shading pattern restarts on each
					// continuation sheet as well.
					y=oo;

					z=0;

					// shade every other row
					if(y/2 != Math.floor(y/2)) z=1;

					// The rows of v2 are consumed strictly in order across chapters, so the items
					// appear in the same order as Records.itemRecords returns them.
					Vector v3 =(Vector)v2.elementAt(oo2-1);

					c1[uu] = new Cell(new Phrase(""+oo2+"", FontFactory.getFont(FontFactory.HELVETICA,9)));

					c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));

					t1[uu].addCell(c1[uu]);

					// Entry 1 of the item row is printed in bold Times as the description. A
					// trailing space pads it from the cell edge, as it does for every number cell.
					c1[uu] = new Cell(new Phrase(v3.elementAt(1).toString()+" ", FontFactory.getFont(FontFactory.TIMES_BOLD,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_LEFT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));

					t1[uu].addCell(c1[uu]);

					// Every money value is an entry multiplied by entry 4, parsed from its string
					// form. For example, entry 3 "120" and entry 4 "50" give 6,000. A non-numeric
					// entry throws NumberFormatException, which the outer catch prints and
					// rethrows.
					double val1 = Double.parseDouble(v3.elementAt(3).toString())*Double.parseDouble(v3.elementAt(4).toString());

					car1 +=val1;

					c1[uu] = new Cell(new Phrase(formatter2.format(val1)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);

					// The previous-application amount for the row, shown in the PREVIOUS column
					// and summed into car2.
					double val2 = Double.parseDouble(v3.elementAt(5).toString())*Double.parseDouble(v3.elementAt(4).toString());

					car2 +=val2;


					c1[uu] = new Cell(new Phrase(formatter2.format(val2)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);

					// The amount completed this period for the row, summed into car4.
					double val4 = Double.parseDouble(v3.elementAt(7).toString())*Double.parseDouble(v3.elementAt(4).toString());

					car4 +=val4;

					c1[uu] = new Cell(new Phrase(formatter2.format(val4)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setWidth(8);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);

					// Stored material is fixed at 0 for every row, so car5 and its footer cell
					// stay at 0.
					double val5 = 0;

					car5 +=val5;

					c1[uu] = new Cell(new Phrase(formatter2.format(val5)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setWidth(8);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);

					// car3 is built from entry 6 and is not printed in the item rows. It appears
					// only in the Brought Forward value column.
					double val3 = Double.parseDouble(v3.elementAt(6).toString())*Double.parseDouble(v3.elementAt(4).toString());

					car3 +=val3;

					// Total value to date for the row: previous plus this period plus stored. For
					// example, 2,000 + 1,000 + 0 = 3,000.
					double val6 = val4+val2+val5;

					car6 +=val6;

					c1[uu] = new Cell(new Phrase(formatter2.format(val6)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setWidth(8);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);


					// percentage complete

					c1[uu] = new Cell(new Phrase(formatter.format(val6*100/val1)+" % ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					// The percentage just built is total value divided by scheduled value. For
					// example, 3,000 of 6,000 prints "50 % ". When a row's scheduled value is 0,
					// the double division yields infinity or NaN rather than an exception, and
					// that is what gets formatted.
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setWidth(8);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);

					// val7 is the remaining balance for the row.
					double val7 = val1-val6;

					c1[uu] = new Cell(new Phrase(formatter2.format(val7)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setWidth(8);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);

					// The retainage column is left blank on every item row.
					c1[uu] = new Cell(new Phrase("", FontFactory.getFont(FontFactory.HELVETICA,9)));
					c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setWidth(8);
					if(z==1) c1[uu].setBackgroundColor(new Color(0xF0, 0xF0, 0xF0));
					t1[uu].addCell(c1[uu]);



				} // End of the For oo loop

				// ////////////// End of Items ///////////


				titles[uu].add(t1[uu]);

				// This part is for the carried forward

				t01[uu] = new Table(10);

				// Every chapter but the last closes with "Carried Forward". The last closes with
				// "Total", so its figures are the grand totals.
				if(uu<(ut-1))

					foot = "Carried Forward";

				else foot ="Total";

				// Same width, padding and column widths as t1, so that the footer columns line up
				// with the item table.
				t01[uu].setWidth(100);

				t01[uu].setPadding(2);

				t01[uu].setWidths(widths);

				// A zero top and zero offset keep the footer table flush against the item table
				// above it.
				t01[uu].setTop(0);

				t01[uu].setOffset(0);

				t01[uu].setBorderColorTop(new Color(0x00, 0x00, 0x00));

				t01[uu].setBorderColorLeft(new Color(0xFF, 0xFF, 0xFF));

				// The footer mirrors the item columns: a colspan 2 label, then scheduled,
				// previous, completed, stored, value, percent, balance and a blank retainage cell.
				c01[uu] = new Cell(new Phrase(foot, FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));

				c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				c01[uu].setColspan(2);

				t01[uu].addCell(c01[uu]);

				c01[uu] = new Cell(new Phrase(formatter2.format(car1)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);

				c01[uu] = new Cell(new Phrase(formatter2.format(car2)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);

				c01[uu] = new Cell(new Phrase(formatter2.format(car4)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				c01[uu].setBorderColorBottom (new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);

				// Always 0, because each val5 is 0.
				c01[uu] = new Cell(new Phrase(formatter2.format(car5)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);

				c01[uu] = new Cell(new Phrase(formatter2.format(car6)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);

				// Overall percent complete, car6 as a share of car1. For example, 30,000 of 90,000
				// prints "33 % ". A zero car1, as when there are no items, gives a non-finite
				// result, and that is what is printed.
				c01[uu] = new Cell(new Phrase(formatter.format(car6*100/car1)+" % ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);



				// The outstanding balance across all chapters so far.
				c01[uu] = new Cell(new Phrase(formatter2.format(car1-car6)+" ", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);

				c01[uu] = new Cell(new Phrase("", FontFactory.getFont(FontFactory.HELVETICA,9)));

				c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

				c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);

				c01[uu].setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));

				t01[uu].addCell(c01[uu]);


				titles[uu].add(t01[uu]); // add the total at the last part

				// Depth 0 together with setNumberDepth(0) below keeps a chapter number out of the
				// title, so the page starts with the banner table.
				chapters[uu] = new Chapter(titles[uu], 0);

				chapters[uu].setNumberDepth(0);

			}

			// Direct content draws at absolute page coordinates. Nothing has been added to the
			// document yet, so the boxes and labels below land on the first page, the cover.
			PdfContentByte cb = writer.getDirectContent();

			// Standard Times-Roman with Cp1252 encoding, not embedded (false), used only for the
			// check-box labels.
			BaseFont bf = BaseFont.createFont("Times-Roman", "Cp1252", false);

			// One check box per distribution copy. The labels double as field names, so they must
			// stay distinct.
			String[] options = { "Contractor", "Architect", "File" };

			for (int i = 0; i < options.length; i++) {

				// Each box is a 10-point square at x 740–750, stepping 12 points down per option.
				// For example, i = 0 spans y 474–484 and i = 2 spans y 450–460.
				Rectangle rect = new Rectangle(740, 484 -(i*12), 750, 474-(i*12));

				// Adds the interactive field first. The label is drawn next to it in the text
				// block below.
				addCheckbox(writer, rect, options[i]);

				// add the label

				cb.beginText();

				// The font must be set inside beginText/endText before showTextAligned, or iText
				// rejects the text operation.
				cb.setFontAndSize(bf, 10);

				// Baseline at 475 − 12i, one point above the box bottom, and 5 points to the right
				// of the box.
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT, options[i], 755, (475-i*12), 0);

				cb.endText();



			}

			// Five-column cover header with relative widths 3, 3, 2, 2, 2. Every row below fills
			// exactly five columns: a title spanning all five, then rows of five single cells. The
			// last row is two cells plus a colspan 3 cell.
			float[] HWidth = { 3, 3, 2, 2, 2 };

			PdfPTable tbl = new PdfPTable(HWidth);

			tbl.setWidthPercentage(100);

			// A full-width title with a bottom rule. noWrap and a fixed height hold it to a single
			// line.
			PdfPCell cell = new PdfPCell(new Paragraph("APPLICATION AND CERTIFICATION FOR PAYMENT", FontFactory.getFont(FontFactory.HELVETICA_BOLD,11,Font.NORMAL,new Color(0,104,139))));

			cell.setColspan(5);			

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.BOTTOM);

			cell.setNoWrap(true);

			cell.setFixedHeight(16);

			cell.setVerticalAlignment(Element.ALIGN_TOP);

			tbl.addCell(cell);

			// 2nd Row///

			cell = new PdfPCell(new Paragraph("OWNER", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));

			cell.setFixedHeight(11);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("PROJECT", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("Application Number:", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			// Unlike the banner, this shows the raw number without zero padding. For example, 3
			// prints "3", not "03".
			cell = new PdfPCell(new Paragraph(invois+"", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("Distribution", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);


			// 3rd Row///


			cell = new PdfPCell(new Paragraph("   O1", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setFixedHeight(10);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("   P1", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("Application Date.", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);

			// A second clock reading, taken just after ddd, so the two dates match except across
			// midnight.
			Date Today = new Date();

			cell = new PdfPCell(new Paragraph(SDF2.format(Today), FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);


			// 4th Row///


			cell = new PdfPCell(new Paragraph("   O2", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setFixedHeight(10);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("   P2", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("Period to:", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			// Literal placeholder text in the value column for Period to, Project No. and Contract
			// Date.
			cell = new PdfPCell(new Paragraph("x", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			// 5th Row///


			cell = new PdfPCell(new Paragraph("   O3", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setFixedHeight(10);

			cell.setVerticalAlignment(Element.ALIGN_TOP);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("   P3", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("Project No.:", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("x", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.NO_BORDER);



			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			// 6th Row///

			cell = new PdfPCell(new Paragraph("CONTRACTOR", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setFixedHeight(10);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("ARCHITECT", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("Contract Date:", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,104,139))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("x", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.NO_BORDER);



			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			// 7th Row//

			cell = new PdfPCell(new Paragraph("   C1", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("   A1", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("PERCENT COMPLETE:", FontFactory.getFont(FontFactory.TIMES_ROMAN,7,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			// 8th Row//

			cell = new PdfPCell(new Paragraph("   C2", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("   A2", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("PREPARED BY:", FontFactory.getFont(FontFactory.TIMES_ROMAN,7,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.NO_BORDER);

			tbl.addCell(cell);

			//9th Row/////////////////////////////     

			cell = new PdfPCell(new Paragraph("   c3", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setFixedHeight(15);

			cell.setVerticalAlignment(Element.ALIGN_TOP);

			cell.setBorder(Rectangle.BOTTOM);

			cell.setBorderWidth(1);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("   A3", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.BOTTOM);

			cell.setBorderWidth(1);

			tbl.addCell(cell);

			// The credit line spans the last three columns of the final row and carries the bottom
			// rule that closes the header block.
			cell = new PdfPCell(new Paragraph("Created by Invoice Software www.invoice-software.example", FontFactory.getFont(FontFactory.TIMES_ROMAN,7,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			cell.setBorder(Rectangle.BOTTOM);

			cell.setBorderWidth(1);

			cell.setColspan(3);

			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN,8,Font.NORMAL,new Color(0,0,0))));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			cell.setBorder(Rectangle.BOTTOM);

			cell.setBorderWidth(1);

			cell = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD,8,Font.NORMAL,new Color(0,0,0))));

			cell.setBorder(Rectangle.BOTTOM);

			cell.setBorderWidth(1);

			////// Cover page

			Paragraph Cover1 = new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD,9,Font.NORMAL,new Color(0,0,0)));

			// Cover1 is the single paragraph that carries the whole cover. The header table and
			// the two-column form table are added to it at the end.
			Cover1.setAlignment(PdfContentByte.ALIGN_LEFT);

			PdfPTable tbl0 = new PdfPTable(1);

			tbl0.setWidthPercentage(100);

			PdfPCell cell0 = new PdfPCell();
			cell0.setPaddingTop(55);
			cell0.setPaddingBottom(15);
			cell0.setPaddingLeft(20);
			cell0.setPaddingRight(20);
			cell0.setBorderWidth(0);
			cell0.setBackgroundColor(Color.WHITE);
			
			// Three columns: the summary on the left (30), a narrow gap (2) and the certifications
			// on the right (30). Cells go in left, gap, right, then two full-width footer rows.
			float[] awidth = { 30, 2, 30};
			PdfPTable tbl2 = new PdfPTable(awidth);

			tbl2.setWidthPercentage(100);

			PdfPCell cell2 = new PdfPCell();

			// Summary table with a wide label column, a narrow middle column and an amount column.
			// Spacer rows of colspan 3 separate the numbered lines.
			float[] bwidth = {  4, 1 , 1.1f};

			PdfPTable tbl3 = new PdfPTable(bwidth);

			tbl3.setWidthPercentage(100);

			PdfPCell cell3 = new PdfPCell(new Paragraph("CONTRACTOR'S APPLICATION FOR PAYMENT - SUMMARY:", FontFactory.getFont(FontFactory.HELVETICA_BOLD,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setColspan(3);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);

			cell3 = new PdfPCell(new Paragraph("Refer to continuation sheets attached for detailed breakdown", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setFixedHeight(30);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			
			// Fixed row height, in points, for most numbered summary lines.
			int hit = 12;

			cell3 = new PdfPCell(new Paragraph("1. ORIGINAL CONTRACT AMOUNT", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);			
			cell3.setFixedHeight(hit);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1), FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			cell3.setFixedHeight(hit);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("2. NET CHANGES TO CONTRACT", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);			
			tbl3.addCell(cell3);
			// This cover takes no change orders, so line 2 is 0.
			cell3 = new PdfPCell(new Paragraph(""+formatter2.format(0), FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("3. TOTAL CONTRACT AMOUNT", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1), FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("4. TOTAL COMPLETED AND STORED TO DATE", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			// Line 4 shows car6, the work completed to date.
			cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car6), FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);		    
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("5. RETAINAGE", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);			
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);						
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("        a.    % of Completed work", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);											
			// Printed as a fixed string, not computed from any of the totals.
			cell3 = new PdfPCell(new Paragraph("1,112,000.00", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.BOTTOM);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("        b.    % of Stored Material", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("1,112,000.00", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);						
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("        Total Retainage", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell3.setBorder(Rectangle.NO_BORDER);			
			cell3.setFixedHeight(hit);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("1,112,000.00", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.BOTTOM);			
			tbl3.addCell(cell3);						
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("6. TOTAL COMPLETED LESS RETAINAGE", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("7. LESS PREVIOUS APPLICATIONS", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			cell3.setFixedHeight(hit);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			
			cell3 = new PdfPCell(new Paragraph("8. CURRENT PAYMENT DUE", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);			
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOX);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("9. BALANCE TO FINISH INCLUDING RETAINAGE", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell3.setBorder(Rectangle.BOTTOM);
			tbl3.addCell(cell3);
			cell3 = new PdfPCell(new Paragraph(" ", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell3.setBorder(Rectangle.NO_BORDER);
			tbl3.addCell(cell3);
			// This full-width cell is not added right away. It later receives the change-order
			// table and is then added as the last row of the summary.
			cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9,Font.NORMAL,new Color(0,104,139))));
			cell3.setColspan(3);
			
			
			// Change-order grid with three columns (2, 1, 1): a description, additions and
			// deductions, all with grey box borders.
			float[] cwidth = {  2, 1 , 1};
			PdfPTable tbl5 = new PdfPTable(cwidth);
			tbl5.setWidthPercentage(100);
			PdfPCell cell5 = new PdfPCell(new Paragraph("CHANGE ORDER SUMMARY:", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("ADDITIONS", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("DEDUCTIONS", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			
			cell5 = new PdfPCell(new Paragraph("     Changes from Previous Applications", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);		
			
			cell5 = new PdfPCell(new Paragraph("     Changes from this application", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			
			cell5 = new PdfPCell(new Paragraph("     Total", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);		
			
			// The closing row puts the label in the first column and a colspan 2 value cell across
			// additions and deductions, which makes three columns.
			cell5 = new PdfPCell(new Paragraph("NET CHANGES by Change Orders", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);
			cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell5.setColspan(2);
			cell5.setBorder(Rectangle.BOX);
			cell5.setBorderColor(Color.GRAY);
			tbl5.addCell(cell5);		
			
			// Nests the change-order grid inside the waiting cell3, so that it sits under the
			// summary lines, and then completes the summary table with it.
			cell3.addElement(tbl5);			
			cell3.setBorder(Rectangle.NO_BORDER);					
			tbl3.addCell(cell3);

			// The whole summary table becomes the content of the left cell of tbl2.
			cell2.addElement(tbl3);

			cell2.setBorder(Rectangle.NO_BORDER);

			tbl2.addCell(cell2);

			// An empty borderless cell fills the narrow gap column between the two halves.
			cell2 = new PdfPCell();
			cell2.setBorder(Rectangle.NO_BORDER);
			tbl2.addCell(cell2);

			// A fresh cell for the right-hand column. It receives the certification table further
			// down.
			cell2 = new PdfPCell();

			// Four equal columns. Each row is built from colspans that add up to four, and some
			// positions hold nested tables for the date and notary lines.
			PdfPTable tbl4 = new PdfPTable(4);
			
			tbl4.setWidthPercentage(100);

			PdfPCell cell4 = new PdfPCell(new Paragraph("CONTRACTOR'S CERTIFICATION:", FontFactory.getFont(FontFactory.TIMES_BOLD,9, Font.NORMAL,new Color(0,104,139))));			
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(4);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(4);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);


			cell4 = new PdfPCell(new Paragraph("The undersigned Contractor to the best of his knowledge, information and belief the Work covered by this Application for Payement has been completed in accordance with the Contract Documents, that all amounts have been paid to him for Works for which previous Certificates for Payment were issued and payments received from Owner, and that the current payment shown herein is now due.", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(4);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(4);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("CONTRACTOR: ", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("DATE: ", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(4);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("State of: ", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(2);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("Country of: ", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(2);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(4);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("Subscribed and sworn to before me", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(2);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setColspan(2);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);

			// A colspan 2 cell that holds a nested four-column table for the "this ___ day of ___"
			// line. Together with the colspan 2 blank cell after it, it fills the row.
			cell4 = new PdfPCell();
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.NO_BORDER);
			cell4.setColspan(2);

			PdfPTable tbl6 = new PdfPTable(4);
			tbl6.setWidthPercentage(100);
			PdfPCell cell6 = new PdfPCell(new Paragraph("this:", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell6.setBorder(Rectangle.NO_BORDER);
			tbl6.addCell(cell6);

			cell6 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell6.setBorder(Rectangle.BOTTOM);
			tbl6.addCell(cell6);

			cell6 = new PdfPCell(new Paragraph("day of:", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell6.setBorder(Rectangle.NO_BORDER);
			tbl6.addCell(cell6);

			cell6 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell6.setBorder(Rectangle.BOTTOM);
			tbl6.addCell(cell6);
			cell4.addElement(tbl6);
			tbl4.addCell(cell4);
			
			cell4 = new PdfPCell(new Paragraph(""));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.NO_BORDER);
			cell4.setColspan(2);
			tbl4.addCell(cell4);

			// A colspan 3 holder for the notary table. The single blank cell after it completes
			// the four-column row.
			cell4 = new PdfPCell();
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.NO_BORDER);
			cell4.setColspan(3);

			PdfPTable tbl7 = new PdfPTable(4);
			tbl7.setWidthPercentage(100);
			PdfPCell cell7 = new PdfPCell(new Paragraph("Notary Public Name", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell7.setBorder(Rectangle.NO_BORDER);
			cell7.setColspan(2);
			tbl7.addCell(cell7);

			cell7 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell7.setBorder(Rectangle.BOTTOM);
			cell7.setColspan(2);
			tbl7.addCell(cell7);

			cell7 = new PdfPCell(new Paragraph("Commision Expiration date:", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell7.setBorder(Rectangle.NO_BORDER);
			cell7.setColspan(2);
			tbl7.addCell(cell7);

			cell7 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell7.setBorder(Rectangle.BOTTOM);
			cell7.setColspan(2);
			tbl7.addCell(cell7);
			cell4.addElement(tbl7);
			tbl4.addCell(cell4);
			cell4 = new PdfPCell(new Paragraph(""));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell4);
			cell4 = new PdfPCell(new Paragraph(""));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.NO_BORDER);
			cell4.setColspan(4);
			tbl4.addCell(cell4);
			// Full-width bottom rule separating the contractor's part from the architect's part.
			cell4 = new PdfPCell(new Paragraph(""));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setBorder(Rectangle.BOTTOM);
			cell4.setBorderWidth(1);
			cell4.setColspan(4);
			tbl4.addCell(cell4);
			
			PdfPCell cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("ARCHITECT'S CERTIFICATION:", FontFactory.getFont(FontFactory.TIMES_BOLD,9,Font.NORMAL,new Color(0,104,139))));			
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);

			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);


			cell8 = new PdfPCell(new Paragraph("In accordance with the Contract Documents, based on on-site observations and the data comprising the application, the Architect certifies to the Owner that to the best of the Architect's knowledge, information and belief the Work has progressed as indicated, the quality of the Work is in accordance with the Contract Documents, and the Contractor is entitled to payment of the AMOUNT CERTIFIED", FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			// The label, a colspan 2 underlined blank and a trailing blank make four columns.
			cell8 = new PdfPCell(new Paragraph("AMOUNT CERTIFIED:", FontFactory.getFont(FontFactory.HELVETICA,8,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);									
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(2);
			cell8.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell8);
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("Provide explanation below or attached if amount certified does not match this application amount.  Initial all figures & markups to agree with certified amount..", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);

			cell8 = new PdfPCell(new Paragraph("ARCHITECT:", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);								
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell8);
			cell8 = new PdfPCell(new Paragraph("DATE:", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setBorder(Rectangle.BOTTOM);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES,9, Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			
			cell8 = new PdfPCell(new Paragraph("This Certificate is not negotiable. The AMOUNT CERTIFIED is payable only to the Contractor named herein. Issuance, payment and acceptance of payment are without prejudice to any rights of the Owner or Contractor under this Contract", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell8.setColspan(4);
			cell8.setBorder(Rectangle.NO_BORDER);
			tbl4.addCell(cell8);
			

			cell2.addElement(tbl4);

			cell2.setBorder(Rectangle.NO_BORDER);

			tbl2.addCell(cell2);

			// Full-width rows under both halves of tbl2: a heavier bottom rule, then a caption
			// line with a top border.
			PdfPCell cell9 = new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,104,139))));
			cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell9.setColspan(3);
			cell9.setBorder(Rectangle.BOTTOM);
			cell9.setBorderWidth(1);
			tbl2.addCell(cell9);

			cell9 = new PdfPCell(new Paragraph("AIA DOCUMENT G702 · APPLICATION AND CERTIFICATION FOR PAYMENT · 1992 EDITION · AIA · ©1992", FontFactory.getFont(FontFactory.HELVETICA,7,Font.NORMAL,new Color(0,0,0))));
			cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell9.setColspan(3);
			cell9.setBorder(Rectangle.TOP);
			tbl2.addCell(cell9);
			

			// Cover order on the page: the five-column header table first, then the two-column
			// summary and certification table, then a line break.
			Cover1.add(tbl);

			Cover1.add(tbl2);

			Cover1.add("\n");

			/// ///////personalise cover////

			Phrase Cover2 = new Phrase("Total Contract Amount: " + formatter2.format(car1), FontFactory.getFont(FontFactory.HELVETICA,9,Font.NORMAL,new Color(0,0,0)));

			Cover2.add( new Chunk ("\n") );

			Cover2.add( new Chunk ("\n") );

			Cover2.add( new Chunk ("Cumulative value of work done: " + formatter2.format(car3)) );

			Cover2.add( new Chunk ("\n") );

			// Prints the stock value read from the database as a grouped whole number. It is 0
			// when the query found no matching row or failed.
			Cover2.add( new Chunk ("Percentage of Materials in Stock:" + formatter2.format(materialsInStock)) );

			Cover2.add( new Chunk ("\n") );
			
			// The cover is written first. Its totals were already final because the chapters were
			// built earlier.
			document.add(Cover1);

			// Applies to pages begun after this call, so the continuation sheets keep the same
			// rotated A4 size as the cover.
			document.setPageSize(PageSize.A4.rotate());



			// Equals ut, at least 1 even with no items. The count is written to standard output.
			int ch = chapters.length;

			System.out.println(ch);



			// Chapters are added in index order, so the item numbers run on across the sheets, as
			// do the Brought Forward and Carried Forward figures.
			for (int cc = 0; cc < ch; cc++) {

				document.add(chapters[cc]);

			}

			// close() writes out the PDF and ends the file. If an exception comes earlier, it is
			// skipped, the message is printed and the exception goes on to the caller.
			document.close();

		} catch (Exception e2) {

			// Any failure while building the PDF, including number parsing and bad item rows, is
			// printed and then rethrown. Only IOException, DocumentException or unchecked
			// exceptions can reach this point, which is what allows the rethrow under the
			// constructor's throws clause.
			System.out.println(e2.getMessage());

			throw e2;

		}

	}


	/**
	 * Adds one check-box form field at rect on the writer's current page. name becomes the field
	 * name and "On" its checked value. Two calls with the same name would create clashing fields.
	 */
	private static void addCheckbox(PdfWriter writer, Rectangle rect, String name)

	throws IOException, DocumentException {

		//  Create a new field 
		RadioCheckField check = new RadioCheckField(writer, rect, name, "On");

		// A checked box shows a cross mark. The box starts unchecked, because no checked state is
		// set.
		check.setCheckType(RadioCheckField.TYPE_CROSS);

		//  Set border color.
		check.setBorderColor(Color.GRAY);

		// Add the field
		writer.addAnnotation(check.getCheckField());

	}

	public static void main(String[] args) {

	}

}
