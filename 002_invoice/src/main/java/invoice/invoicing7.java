/*
 * Builds a multi-page PDF payment application for one project and one application number: a cover
 * page with a payment summary, change order table and certification blocks, followed by
 * continuation sheets that list every work item with running totals. The constructor does all the
 * work in a fixed order. First five separate queries against the embedded Derby database fill
 * local totals and vectors: the stock row, project details, materials, change orders and period
 * date. Then the item list drives a page loop whose running totals also feed the cover summary,
 * and finally the cover and the pages are added to the document. Database column names are built
 * from the application number, so application 3 reads columns such as INV03 and INV02. Query
 * failures are printed and leave their values at defaults, while failures in the PDF part are
 * printed and rethrown; static fields such as upto and percentDone carry over from one report to
 * the next.
 */
package invoice;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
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
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.RadioCheckField;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.script.ScriptException;

/**
 * All per-report data lives in locals of the constructor, while the static fields below are shared
 * by every instance. Creating an instance writes the file named by fileName as a side effect;
 * there is no separate call that generates the report.
 */
public class  invoicing7  {
	/**
	 * Whole-number format without grouping, used for the percent cells on the continuation sheets;
	 * DecimalFormat rounds half-even by default, so 45.5 prints as 46 and 44.5 as 44.
	 */
	static NumberFormat formatter = new DecimalFormat("###");
	/**
	 * Completion percentage of the last report built, set on the cover page by truncating rather
	 * than rounding, so 45.9 becomes 45; being static, it keeps that value until the next report
	 * replaces it.
	 */
	static int percentDone = 0;
	/**
	 * Money format used for every amount: thousands are grouped and no decimals are shown, so
	 * 1234567.6 prints as 1,234,568 and -2500 prints as -2,500.
	 */
	static NumberFormat formatter2 = new DecimalFormat( "#,###,##0" );
	/**
	 * Date format giving the abbreviated month name, a two-digit day and a four-digit year; used
	 * for the contract dates, the period date and today's date. SimpleDateFormat is not
	 * thread-safe, and each instance gets its own.
	 */
	SimpleDateFormat SDF2   = new SimpleDateFormat("MMM dd, yyyy");
	/**
	 * Period end date of the requested application, read from the DATAFILE row of the project. As
	 * a static it is not reset per report: if no row matches, the cover prints the date left by an
	 * earlier report, and on the first report it is still null, so formatting it fails and the PDF
	 * part stops through its final catch.
	 */
	static Date upto = null;
	static int un =0;  
	/**
	 * Text field created once per report with the 8-point Times base font; the static reference is
	 * replaced by each new report.
	 */
	static com.lowagie.text.pdf.TextField t;  
	   /**
	    * Opens a connection to the embedded Derby invoices database.
	    * @return the connection
	    * @throws Exception
	    */
	   public static Connection getConnection() throws Exception
	   {
	       String driver = "org.apache.derby.jdbc.EmbeddedDriver";
	       // create=true makes Derby create the invoices database if it does not exist yet, so a
	       // first run gets an empty database instead of a connection error; the tables read below
	       // must still exist, or each query block prints its exception and leaves its defaults.
	       String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
	       // Loading the driver class registers it with DriverManager, so that getConnection can
	       // find a driver for the jdbc:derby URL.
	       Class.forName(driver); 
	       // Each call opens a new connection; every query block below closes its own in a finally
	       // block before the next one opens another.
	       return DriverManager.getConnection(url);

	   }

/**
 * Returned unchanged by write3File.
 */
static	String dataFile = ""; 
		/**
		 * Adds one check box form field at rect on the page currently being written. The field is
		 * named after its label, so the three distribution boxes become three separate fields
		 * named Contractor, Architect and File; its on-state value is "On", it shows a cross when
		 * checked and has a gray border. It draws no label text; the caller writes that beside the
		 * box.
		 */
		private static void addCheckbox(PdfWriter writer, Rectangle rect, String name) throws IOException, DocumentException {
		 
		    RadioCheckField check = new RadioCheckField(writer, rect, name, "On");
	        check.setCheckType(RadioCheckField.TYPE_CROSS);   
	        check.setBorderColor(Color.GRAY);  
		    // getCheckField builds the form field from the settings made above, so those calls
		    // must come before it; addAnnotation then attaches the field to the current page.
		    writer.addAnnotation(check.getCheckField());
		}
		public static void main(String[] args) {
		}
		/**
		 * Cell event that adds a form field widget to the page when a PdfPTable cell carrying the
		 * event is laid out; it holds the field, the writer to add it to and a width.
		 */
		static class FieldCell implements PdfPCellEvent { 
				    PdfFormField formField;
				    String inText;
				    PdfWriter writer;      
				    int width; 
				    /**
				     * Stores the form field and the writer that cellLayout adds the field to.
				     */
				    public FieldCell(PdfFormField formField, int width,PdfWriter writer) { 
				    	this.formField = formField; 
				        this.width = width;  
				        this.writer = writer;     
				    }		 
				    /**
				     * Called by PdfPTable when it draws a cell with this event. Any exception from
				     * setting the widget or adding the annotation is printed and swallowed, so
				     * table layout carries on without the field.
				     */
				    public void cellLayout(
				            PdfPCell cell, Rectangle rect, PdfContentByte[] canvas) { 
					  				try { 
									        PdfContentByte cb = canvas[PdfPTable.LINECANVAS]; 
									        cb.reset(); 
									        // The widget rectangle is the constant 555,470 to
									        // 615,485, a box 60 by 15 points, independent of the
									        // cell's rect; every cell using this event therefore
									        // places its field at that same spot, with no
									        // highlight when clicked.
									        formField.setWidget( 
									            new Rectangle(555,470,615,485), PdfAnnotation.HIGHLIGHT_NONE); 
									        writer.addAnnotation(formField);
				  				}catch(Exception e){ System.out.println(e); } 
 
				    } 
				} 
		/**
		 * Built-in Times-Roman at 8 points in black; its base font is given to the text field t
		 * when a report is built.
		 */
		public static Font black_8 = FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0));
 
		/**
		 * Builds and writes the whole PDF for application invois of ProjectName. The item list is
		 * read first, then the query blocks fill local values, then the continuation pages are
		 * built, because their running totals are needed by the cover, then the cover itself, and
		 * only then are cover and pages added to the document. An exception in any query block is
		 * printed and the next block still runs; one in the PDF part is printed and rethrown.
		 */
		public invoicing7(String fileName, String ProjectName,int invois)  throws IOException, DocumentException, ScriptException {

			// Assigned in the PDF block and used there for the text field, the checkboxes and the
			// direct content cb, which is taken while the first page is current.
			PdfWriter writer;
			Records rec1 = new Records();
			// One Vector per work item. The page loop reads element 1, shown under DESCRIPTION OF
			// WORK and matched against material item names, and elements 3, 5, 6 and 7, each
			// multiplied by element 4. Its size sets how many continuation pages there are.
			Vector v2 = rec1.itemRecords(ProjectName,invois);
			PdfContentByte cb;
			// Both stay 0 unless the stock row of the project is found.
			double  materialsInStock = 0;
			double  prevMaterialsInStock = 0;  
			// Previous application number; for application 1 it is 0, and the blocks below then
			// skip every read of a previous-application column.
			int    previnv = invois-1;
			// Change order sums: B4 for applications before this one, NOW for this one and ALL for
			// both together; ADD holds additions and DDT deductions.
			double ADDB4 =0;
			double DDTB4 =0;
			double ADDNOW =0;
			double DDTNOW =0;
			double ADDALL =0;
			double DDTALL =0;
			double netch =0;
			// Row count of the current result set, recounted before each scan.
			int rr =0;
	String nvs1="";
	String nvs2="";
	 // Column prefix for this application: single-digit numbers get a leading zero, so application
	 // 3 gives INV03, application 12 gives INV12 and application 100 gives INV100.
	 if(invois<10){nvs1="INV0"+invois+"";}else{nvs1="INV"+invois+""; }
	 // Prefix for the previous application, e.g. INV02 for application 3; for application 1 it
	 // becomes INV00, which is never read because every use checks previnv > 0 first.
	 if(previnv<10){nvs2="INV0"+previnv+"";}else{nvs2="INV"+previnv+"";} 
	// Pdata holds the project fields in a fixed order; Tim the distinct material item names; Mdata
	// and Mb4 the net material value of this and the previous application, at the same index as
	// the item name in Tim.
	Vector Pdata = new Vector();
	Vector Mdata = new Vector();
	Vector Mb4 = new Vector();
	Vector Tim = new Vector();
	
	// Shared by all five query blocks; each block opens its own connection and statement, and its
	// finally block closes them before the next block starts.
	ResultSet rs = null;
	   Connection conn = null;
    PreparedStatement pstmt = null;
	// Materials in stock
	   try 
       {
		   conn = getConnection(); 
		   // Every block reads the whole table and filters by project in Java instead of with a
		   // WHERE clause, so each scan visits every row of the table.
		   String query = "select * from WORK_DONE3";
			pstmt = conn.prepareStatement
				(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			// count the rows, then visit them by absolute position
			while (rs.next()) {rr++;}
			// absolute(i) is 1-based, so the positions run from 1 to rr. The counting pass leaves
			// the cursor after the last row, and absolute() can move back from there.
			for (int i = 1 ; i <= rr; i++)
			{
				rs.absolute(i);
				// If more than one row matches, the last one wins. When no row matches, materialsInStock and
				// prevMaterialsInStock stay 0.
				if(rs.getString("PROJECT").equals(ProjectName)&&rs.getString("ITEM").equals("Materials in stock00")){
			    // Read through getInt from the column named for this application, e.g. INV03, so
			    // any fractional part of the stored value is lost.
			    materialsInStock = rs.getInt(nvs1);
			    if(previnv>0){
				// Only read when a previous application exists; for application 1 the previous
				// value is set to 0 instead.
				prevMaterialsInStock = rs.getDouble(nvs2); 
			    }else{prevMaterialsInStock=0;}
				
				}
			} 
       } 
       catch (Exception e) 
       {
       	// On failure the report continues with both stock values at 0. A NULL PROJECT value, or a
       	// NULL ITEM in a row of this project, makes equals throw, which ends the scan at that row.
       	e.printStackTrace();
       }
       finally{
					// Closes in reverse order of opening: result set, then statement, then
					// connection.
					try{if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
					if (conn != null) conn.close();
					}catch(SQLException e){e.printStackTrace();}
				}
       // Clearing the three references makes the next finally block close only what the next query
       // opened, so a failed getConnection there does not touch the objects already closed here.
       rs = null;
   	   conn = null;
       pstmt = null;
       // Project details
	   try 
       {
		   conn = getConnection(); 
		   String query = "select * from PROJECTS";
			pstmt = conn.prepareStatement
				(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			rr=0; 
			while (rs.next()) {rr++;}
			 // Recreated so only this scan fills it. Each matching row appends 16 values; with one
			 // match, indexes 0 to 15 are PADD, PADD2, CNAME, CAD, CAD2, ANAME, AAD, AAD2, ONAME,
			 // OAD, OAD2, PNUM, start date, finish date, RET and MAT. A second match starts at
			 // index 16, which is never read, so the first matching row wins.
			 Pdata = new Vector();
			 for (int i = 1 ; i <= rr; i++)
				{
				 	rs.absolute(i);
				 	if(rs.getString("PRJ").equals(ProjectName)){
						Pdata.addElement(rs.getString("PADD"));
						Pdata.addElement(rs.getString("PADD2"));
						Pdata.addElement(rs.getString("CNAME"));
						Pdata.addElement(rs.getString("CAD"));
						Pdata.addElement(rs.getString("CAD2"));
						Pdata.addElement(rs.getString("ANAME"));
						Pdata.addElement(rs.getString("AAD"));
						Pdata.addElement(rs.getString("AAD2")); 
						Pdata.addElement(rs.getString("ONAME"));
						Pdata.addElement(rs.getString("OAD"));
						Pdata.addElement(rs.getString("OAD2")); 
						Pdata.addElement(rs.getString("PNUM")); 
						// Both dates are formatted to text here, so later code only sees strings;
						// a NULL date makes the format call throw and leaves Pdata with just the
						// fields added before it in that row.
						Pdata.addElement(SDF2.format(rs.getDate("SDATE"))); 
						Pdata.addElement(SDF2.format(rs.getDate("FDATE")));
						// RET and MAT go in as Double objects; later code parses their toString()
						// back into doubles and divides by 100, so a stored 10 means 10 percent.
						Pdata.addElement(rs.getDouble("RET"));
						Pdata.addElement(rs.getDouble("MAT"));
				 	}
				}
       } 
       catch (Exception e) 
       {
       	// If the project is missing, Pdata stays empty and the first elementAt on it later throws,
       	// which ends the PDF part through the final catch.
       	e.printStackTrace();
       }
       finally{
					try{if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
					if (conn != null) conn.close();
					}catch(SQLException e){e.printStackTrace();}
				}
		// Materials
       rs = null;
   	   conn = null;
       pstmt = null;
       
	   try 
       {
		   conn = getConnection(); 
		   String query = "select * from MATERIALS";
			pstmt = conn.prepareStatement
				(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			rr=0; 
			while (rs.next()) {rr++;}
			 Mdata = new Vector();
			 Tim = new Vector();
			 Mb4 = new Vector();
			 // collect the distinct items of the project
			 for (int i = 1 ; i <= rr; i++)
				{
				 	rs.absolute(i);
				 	// ck counts how many names already in Tim equal this row's ITEM; only a count
				 	// of 0 adds it, so Tim keeps first-seen order without duplicates. For rows
				 	// with items A, B, A it ends as A, B.
				 	int ck=0;
				 	// PTITRE holds the project of a MATERIALS row; rows of other projects are
				 	// skipped in both passes.
				 	if(rs.getString("PTITRE").equals(ProjectName)){
					 	for(int tmm=0;tmm<Tim.size();tmm++){
					 	if(rs.getString("ITEM").equals(Tim.elementAt(tmm))){ck++;}	
					 	}
					 	if(ck==0){Tim.addElement(rs.getString("ITEM"));}
					}
				}
			 // Second pass over all rows for each distinct item. ck2 and ck3 sum the D and C
			 // columns of this application weighted by CR, and ck4 and ck5 do the same for the
			 // previous one; for application 3 the columns are INV03D, INV03C, INV02D and INV02C.
			 for(int pp=0;pp<Tim.size();pp++){
				 double ck2=0; 
				 double ck3=0; 
				 double ck4 =0;
				 double ck5 =0;
				 for (int i = 1 ; i <= rr; i++)
					{
					 	rs.absolute(i);
					 	if(rs.getString("PTITRE").equals(ProjectName)&&rs.getString("ITEM").equals(Tim.elementAt(pp))){
							// With two rows of one item, CR 2 with INV03D 100 and CR 1 with INV03D
							// 50, ck2 becomes 2 × 100 + 1 × 50 = 250.
							ck2 =ck2+rs.getDouble("CR")*rs.getDouble(nvs1+"D");
							ck3=ck3+rs.getDouble("CR")*rs.getDouble(nvs1+"C");
							if(previnv>0){
							ck4 =ck4+rs.getDouble("CR")*rs.getDouble(nvs2+"D");
							ck5=ck5+rs.getDouble("CR")*rs.getDouble(nvs2+"C");
							}
						 
					 	}
					}
				 // One entry per Tim entry in the same order, so index hg of Tim, Mdata and Mb4
				 // names one item; an item with weighted D total 250 and C total 50 gets 200.
				 Mdata.addElement(ck2-ck3);
				 Mb4.addElement(ck4-ck5);
			 }
       } 
       catch (Exception e) 
       {
       	// On failure the vectors keep what was added so far; the page loop bounds its lookups by
       	// Mdata.size(), so items past the end of a shorter Mdata count as 0.
       	e.printStackTrace();
       }
       finally{
					try{if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
					if (conn != null) conn.close();
					}catch(SQLException e){e.printStackTrace();}
				}
	    
	   
	// Change orders
       rs = null;
   	   conn = null;
       pstmt = null;

	   try 
       {
		   conn = getConnection(); 
		   String query = "select * from CHANGES2";
			pstmt = conn.prepareStatement
				(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			rr=0; 
			while (rs.next()) {rr++;}
			for(int i=1;i<=rr;i++){
				rs.absolute(i);
				// APP is the application a change order belongs to: with invois 3, APP 2 counts as
				// previous, APP 3 as current, and APP 4 or later is ignored. The two tests exclude
				// each other, so a row is counted at most once.
				if(rs.getString("PROJECT").equals(ProjectName)&&rs.getInt("APP")<invois){
					ADDB4 =ADDB4+ rs.getDouble("ADDITIONS");
					DDTB4 =DDTB4+rs.getDouble("DEDUCTIONS"); 
				}
				if(rs.getString("PROJECT").equals(ProjectName)&&rs.getInt("APP")==invois){
					ADDNOW =ADDNOW+ rs.getDouble("ADDITIONS");
					DDTNOW =DDTNOW+rs.getDouble("DEDUCTIONS"); 
				}
			}
					// The totals are formed only after the scan, so an exception during it leaves
					// all three at 0 while the B4 and NOW sums keep whatever was added before the
					// failure.
					ADDALL =ADDB4+ADDNOW;
					DDTALL =DDTB4+DDTNOW; 
					netch=ADDALL+DDTALL;
       } 
       catch (Exception e) 
       {
       	e.printStackTrace();
       } 
       finally{
					try{
					if (rs != null) rs.close(); 
					if (pstmt != null) pstmt.close();
					if (conn != null) conn.close();
					
					}catch(SQLException e){e.printStackTrace();}
				}
				 
	   
       // Period end date
       rs = null;
   	   conn = null;
       pstmt = null;
	   try 
       {
		   conn = getConnection(); 
		   String query = "select * from DATAFILE";
			pstmt = conn.prepareStatement
				(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = pstmt.executeQuery();
			rr=0; 
			while (rs.next()) {rr++;}
			for (int i = 1 ; i <= rr; i++)
			{
				rs.absolute(i);
				if(rs.getString("PROJECT").equals(ProjectName)){
					// Read with getDate from this application's column, e.g. INV03, into the
					// static upto; if several rows match, the last one wins.
					upto = rs.getDate(nvs1);
				}
			} 
       } 
       catch (Exception e) 
       {
       	e.printStackTrace();
       }  
       finally{
					try{if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
					if (conn != null) conn.close();
					}catch(SQLException e){e.printStackTrace();}
				}
	   
       
			try {
				                          
				// A4 turned to landscape, 842 by 595 points.
				com.lowagie.text.Rectangle pageSize = new com.lowagie.text.Rectangle(PageSize.A4.rotate());
				pageSize.setBackgroundColor(new Color(0xFF, 0xFF, 0xF0));   
				// This call replaces the colour set just before it, so the first page background
				// is white.
				pageSize.setBackgroundColor(new Color(255, 255, 255));
				// Margins are left 20, right 20, top 70 and bottom 20 points.
				com.lowagie.text.Document document = new com.lowagie.text.Document(pageSize, 20, 20, 70, 20); 
				// Opens fileName for writing at once, overwriting an existing file; the stream is
				// closed when document.close() runs at the end.
				writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));
			    t = new com.lowagie.text.pdf.TextField
				            (writer, new com.lowagie.text.Rectangle(  0,  0, 120, 25), "t"); 
	            t.setFont(black_8.getBaseFont());
			  // The document must be open before tables, text or annotations are added; from here
			  // the writer is on the first page.
			  document.open();
			  // Two-digit application number for the continuation header: 3 becomes 03, 12 stays
			  // 12.
			  String nvoi="";if(invois<10){nvoi="0"+invois;}else{nvoi=invois+"";}
			  // Current date and time; the continuation header prints it as PERIOD ENDING, while
			  // the cover prints upto under Period to.
			  java.util.Date ddd = new java.util.Date();
			  // page header of the continuation sheets
			  float hwidth[] = {3,3,3,3,3,1.2f};
			  // Six-column header placed at the top of every continuation page; the relative
			  // widths sum to 16.2, so each of the first five columns takes about 18.5 percent and
			  // the last about 7.4 percent. The same table object is added to every page's
			  // paragraph.
			  PdfPTable Tblehead = new PdfPTable(hwidth);
			  Tblehead.setWidthPercentage(100); 
			  PdfPCell H = new PdfPCell();
			  H = new PdfPCell(new Phrase("CONTINUATION SHEET  ",FontFactory.getFont("Helvetica-Bold", 11, Font.NORMAL,new Color(0,104,139)))); 
			  // Fixed height with no wrapping keeps the title on a single 16-point line.
			  H.setFixedHeight(16);
			  H.setNoWrap(true); 
			  H.setPaddingBottom(3);
			  H.setBorder(Rectangle.BOTTOM);
			  H.setBorderWidth(1f);
			  H.setColspan(1);
			  Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase("PROJECT: "+ProjectName,FontFactory.getFont("Times-BoldItalic", 11, Font.NORMAL,new Color(0,104,139))));
			  H.setFixedHeight(15);
			  H.setNoWrap(true); 
			  H.setPaddingBottom(3);
			  H.setBorder(Rectangle.BOTTOM);
			  H.setBorderWidth(1f);
			  H.setHorizontalAlignment(Element.ALIGN_CENTER);
			  // The project name spans three of the six columns and the blank cell after it spans
			  // two, so the first row fills 1 + 3 + 2 = 6 columns.
			  H.setColspan(3);
			  Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase("",FontFactory.getFont("Times-Italic", 10, Font.NORMAL,new Color(0,104,139)))); 
			  H.setFixedHeight(15);
			  H.setNoWrap(true); 
			  H.setPaddingBottom(3);
			  H.setBorder(Rectangle.BOTTOM);
			  H.setBorderWidth(1f);
			  H.setColspan(2);
			  Tblehead.addCell(H); 
		      H = new PdfPCell(new Phrase("",FontFactory.getFont("Helvetica-Bold", 9, Font.NORMAL,new Color(0,104,139)))); 
		      H.setFixedHeight(3);
		      // A 3-point spacer spanning all six columns separates the title row from the detail
		      // rows.
		      H.setColspan(6);
		      H.setBorder(Rectangle.NO_BORDER);
		      H.setBorderWidth(1f);
		      Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase("APPLICATION AND CERTIFICATION FOR PAYMENT, continuing",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
			  H.setBorderColor(new Color(255, 255, 255)); 
			  H.setFixedHeight(10);
			  // Spans four columns, leaving two for the application number label and value that
			  // follow.
			  H.setColspan(4);
			  Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase("2",FontFactory.getFont("Helvetica", 8)));
			  H.setBorderColor(new Color(255, 255, 255));
			  H= new PdfPCell(new Phrase("APPLICATION NUMBER: ",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139)))); 
			  H.setBorderColor(new Color(255, 255, 255));
			  H.setHorizontalAlignment(Element.ALIGN_RIGHT);
			  Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase(""+nvoi,FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,0,0))));
			  H.setBorderColor(new Color(255, 255, 255));
			  H.setHorizontalAlignment(Element.ALIGN_LEFT);
			  Tblehead.addCell(H); 
			  H = new PdfPCell(new Phrase("Contractor's signed certification is attached",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139)))); 
			  H.setBorderColor(new Color(255, 255, 255));  
			  H.setColspan(4);
			  Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase("03",FontFactory.getFont("Helvetica", 9)));
			  H.setBorderColor(new Color(255, 255, 255));
			  H = new PdfPCell(new Phrase("PERIOD ENDING: ",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
			  H.setBorderColor(new Color(255, 255, 255));
			  H.setHorizontalAlignment(Element.ALIGN_RIGHT);
			  Tblehead.addCell(H);
			  // Shows today's date from ddd, not the period date read from DATAFILE.
			  H = new PdfPCell(new Phrase(""+SDF2.format(ddd),FontFactory.getFont("Helvetica", 9))); 
			  H.setBorderColor(new Color(255, 255, 255));  
			  H.setHorizontalAlignment(Element.ALIGN_LEFT);
			  Tblehead.addCell(H);
			  H.setColspan(2); 
			  H = new PdfPCell(new Phrase("BB",FontFactory.getFont("Helvetica", 8))); 
			  H.setBorderColor(new Color(255, 255, 255)); 
			  Tblehead.addCell(H);
			  H = new PdfPCell(new Phrase("",FontFactory.getFont("Helvetica", 8))); 
			  H.setBorderColor(new Color(255, 255, 255)); 
			  Tblehead.addCell(H); 
			  H = new PdfPCell(new Phrase("PERIOD TO:",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));   
			  H.setBorderColor(new Color(255, 255, 255)); 
			  Tblehead.addCell(H); 
			  H = new PdfPCell(new Phrase("Jan 2011: "+nvoi,FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));   
			  H.setBorderColor(new Color(255, 255, 255)); 
			  Tblehead.addCell(H); 
			  H.setColspan(2);
			  H = new PdfPCell(new Phrase("VV",FontFactory.getFont("Helvetica", 8))); 
			  H.setBorderColor(new Color(255, 255, 255)); 
			  H.setColspan(3); 
			// continuation sheets, 17 items per page
			int items =v2.size();
			// Integer division sets the page count: 45 items give (45-1)/17 + 1 = 3 pages, which
			// hold 17, 17 and 11 items.
			int ut =(int)Math.floor(((items-1)/17))+1; 
			// One slot per page for each building block, indexed by uu from 0 to ut − 1. With no
			// items ut is still 1, because (0 − 1) / 17 is 0 in integer division, so one page with
			// only headings and a Total row of zeros is produced.
			Paragraph[] titles = new Paragraph[ut]; 
			Chapter[] chapters = new Chapter[ut];
			Table[] t1 = new Table[ut]; 
			Cell[] c1 = new Cell[ut]; 
			Table[] t01 = new Table[ut]; 
			Cell[] c01 = new Cell[ut]; 
			Cell c02 = new Cell();
			// Relative widths of the ten item columns; they sum to 0.89, so DESCRIPTION OF WORK
			// gets 0.26 / 0.89, about 29 percent, and each 0.08 column about 9 percent.
			float widths[]  = {0.04f,0.26f,.08f,0.08f,0.08f,0.08f,0.08f,0.04f,0.08f,0.07f};
			// y and z are reused for every row to decide its shading.
			double y=0; 
			int z  =0;
			String foot = "";String Brt="";
			Paragraph head = new Paragraph("CONTINUATION SHEET", FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL,new Color(0,0,0)));
			head.setAlignment(Paragraph.ALIGN_LEFT); 
			head = new Paragraph("STATEMENT OF WORK DONE PER ITEM", FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL,new Color(0,0,0)));
			head.setAlignment(Paragraph.ALIGN_CENTER);
			// Running totals over all items so far, never reset between pages: car1 scheduled
			// value, car2 previous including previous materials, car3 the element 6 values, car4
			// this period's work, car5 stored materials, car6 total, car8 retainage, car9 previous
			// materials alone, car0 previous work without materials, and car00 retainage on
			// previous amounts. Because they carry across pages, one page's Carried Forward row
			// and the next page's Brought Forward row show the same numbers.
			double car1 =0;
			double car2 = 0;
			double car3 = 0;
			double car4 =0;
			double car5 = 0;
			double car6 = 0;
			double car8 = 0;
			double car9 = 0;
			double car0 = 0;
			double car00 = 0;
			 
			 // One pass per page: the page paragraph receives the shared header, the item table
			 // and a totals row, and is wrapped in a Chapter at the end of the pass.
			 for(int uu=0; uu<ut; uu++){
 				titles[uu] = new Paragraph(); 
				titles[uu].add(Tblehead);
				// The two header rows set out the ten columns. ITEM No., DESCRIPTION, SCHEDULED
				// VALUE, PREVIOUS, BALANCE TO FINISH and RETAINAGE span both rows, while THIS
				// PERIOD and TOTAL each span two columns, headed COMPLETED WORKS and STORED
				// MATERIAL, and VALUE and %, in the second row. Each data row adds ten cells in
				// that column order.
				t1[uu] = new Table(10); 
				t1[uu].setWidth(100);
				t1[uu].setPadding(2);
				t1[uu].setWidths(widths);
				c1[uu] = new Cell(new Phrase("ITEM No.",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setRowspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("DESCRIPTION OF WORK",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139)))); 
				c1[uu].setRowspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("SCHEDULED VALUE",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setRowspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(16f);
				t1[uu].addCell(c1[uu]);
				// Row span 2 lets this heading fill both header rows, so the second row only needs
				// the four sub-headings.
				c1[uu] = new Cell(new Phrase("PREVIOUS",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setRowspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(16f);
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("THIS PERIOD",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setColspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(16f);
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("TOTAL",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setColspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(16f);
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("BALANCE TO FINISH",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setRowspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f);	t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("RETAINAGE",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setRowspan(2);
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(16f);
				t1[uu].addCell(c1[uu]); 
				c1[uu] = new Cell(new Phrase("COMPLETED WORKS",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("STORED MATERIAL",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("VALUE",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("%",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				t1[uu].addCell(c1[uu]);
				c1[uu] = new Cell(new Phrase("Quantity",FontFactory.getFont("Helvetica-Bold", 8)));
				c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				c1[uu] = new Cell(new Phrase("Amount",FontFactory.getFont("Helvetica-Bold", 8)));
				c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				c1[uu] = new Cell(new Phrase("Quantity",FontFactory.getFont("Helvetica-Bold", 8)));
				c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				c1[uu] = new Cell(new Phrase("Amount",FontFactory.getFont("Helvetica-Bold", 8)));
				c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
				c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				c1[uu].setWidth(8f); 
				// Only pages after the first open with a Brought Forward row. Its two-column label
				// and eight cells fill the ten columns, and the values are the running totals as
				// they stood at the end of the previous page, because this page's item loop has
				// not run yet.
				if(uu==0){Brt = "";}else{
					Brt = "Brought Forward";
					c1[uu] = new Cell(new Phrase(Brt,FontFactory.getFont("Helvetica", 9)));
					c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					c1[uu].setColspan(2);
					t1[uu].addCell(c1[uu]); 
					c1[uu] = new Cell(new Phrase(formatter2.format(car1)+" ",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]);
					c1[uu] = new Cell(new Phrase(formatter2.format(car2)+" ",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					c1[uu].setBorderColorBottom(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]);
					c1[uu] = new Cell(new Phrase(formatter2.format(car4)+" ",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255)); 
					t1[uu].addCell(c1[uu]);
					c1[uu] = new Cell(new Phrase(formatter2.format(car5)+" ",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]);
					c1[uu] = new Cell(new Phrase(formatter2.format(car6)+" ",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]);
					// The percent column stays empty in the Brought Forward row.
					c1[uu] = new Cell(new Phrase("",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]); 
					// Balance to finish brought forward: scheduled minus total, e.g. 100,000 −
					// 40,000 = 60,000.
					c1[uu] = new Cell(new Phrase(formatter2.format(car1-car6)+" ",FontFactory.getFont("Helvetica", 9))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]);
					c1[uu] = new Cell(new Phrase(formatter2.format(car8)+" ",FontFactory.getFont("Helvetica", 8))); 
					c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c1[uu].setBackgroundColor(new Color(255, 255, 255));
					t1[uu].addCell(c1[uu]);
					}
				  
		int mx =0;
				// Each page gets 17 items, except the last one, which gets the remainder. With
				// 45 items: uu=0 → 17, uu=1 → 17, uu=2 → 45 − 34 = 11.
				if(items-17*uu>=17){mx =17;}else{mx =items-17*uu;} 
				for(int oo=1;oo<=mx;oo++){
					// oo2 is the 1-based item number across the whole report: row 3 on the second
					// page (uu = 1) is item 3 + 17 = 20. It is printed in the first column, and
					// oo2 − 1 indexes v2.
					int oo2=oo+uu*17;
					
							// shade every odd row
							y=oo;z=0;
							// y / 2 has a fraction only for odd y, e.g. 3 / 2 = 1.5 against a
							// floor of 1.0; since oo restarts at 1 on each page, the first row of
							// every page is shaded.
							if((y/2)!=Math.floor(y/2)){z=1;}
							Vector v3 = (Vector)v2.elementAt(oo2-1);
							c1[uu] = new Cell(new Phrase(""+oo2+"",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							c1[uu] = new Cell(new Phrase(v3.elementAt(1).toString()+" ",FontFactory.getFont("Times-Bold", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_LEFT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							// Scheduled value: element 3 times element 4, both parsed from their
							// text, e.g. 10 × 250 = 2,500. A value that does not parse throws
							// NumberFormatException, which ends the report through the final
							// catch.
							double val1 = Double.parseDouble(v3.elementAt(3).toString())*Double.parseDouble(v3.elementAt(4).toString());
							car1+=val1;
							c1[uu] = new Cell(new Phrase(formatter2.format(val1)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							// Previous work value from element 5; the previous materials valb4 are
							// added to it for the PREVIOUS column but kept apart in the totals.
							double val2 =Double.parseDouble(v3.elementAt(5).toString())*Double.parseDouble(v3.elementAt(4).toString());
							double valb4 =0;
								// Finds this item's previous materials by matching its description
								// against the Tim names; with no match valb4 stays 0.
								for(int hg=0; hg<Mdata.size(); hg++){
								    if(Tim.elementAt(hg).equals(v3.elementAt(1))){valb4=Double.parseDouble(Mb4.elementAt(hg).toString());}
								} 
							// car0 and car9 keep the two parts of car2 separate, so that car00 can
							// apply RET to previous work and MAT to previous materials.
							car9+=valb4;
							car0+=val2;
							car2=car2+val2+valb4;  
							c1[uu] = new Cell(new Phrase(formatter2.format(val2+valb4)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							// This period's work from element 7; v04 adds the previous work, so
							// retainage on work covers both.
							double val4 =Double.parseDouble(v3.elementAt(7).toString())*Double.parseDouble(v3.elementAt(4).toString());
							double v04=val4+val2;
							car4+=val4;
							c1[uu] = new Cell(new Phrase(formatter2.format(val4)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8f);if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							double val5=0;
								// Stored material value for this application, found in Mdata by
								// the same description match as above.
								for(int hg=0; hg<Mdata.size(); hg++){
								    if(Tim.elementAt(hg).equals(v3.elementAt(1))){val5=Double.parseDouble(Mdata.elementAt(hg).toString());}
							 
								} 
							car5+=val5;
							c1[uu] = new Cell(new Phrase(formatter2.format(val5)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8f);if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							// car3 sums the element 6 values, which no cell of the item table
							// shows.
							double val3 =Double.parseDouble(v3.elementAt(6).toString())*Double.parseDouble(v3.elementAt(4).toString());
							car3+=val3;
							// Total completed and stored, e.g. 1,500 this period + 2,000 previous
							// + 500 stored = 4,000.
							double val6 =val4+ val2+val5;
					        car6 +=val6;
							c1[uu] = new Cell(new Phrase(formatter2.format(val6)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8f);if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							// Item percent complete, e.g. 4,000 of 10,000 gives 40, rounded
							// half-even to a whole number.
							c1[uu] = new Cell(new Phrase(formatter.format(100*val6/val1)+" % ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8f);if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]); 
						// Balance to finish, e.g. 10,000 − 4,000 = 6,000; it turns negative when
						// more than the scheduled value has been recorded.
						double val7=	val1-val6;
							c1[uu] = new Cell(new Phrase(formatter2.format(val7)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8f);if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
						// Retainage per item: RET percent of all work to date plus MAT percent of
						// stored materials. With RET 10, MAT 5, v04 3,500 and val5 500: 10 × 3,500
						// / 100 + 5 × 500 / 100 = 350 + 25 = 375. Pdata indexes 14 and 15 are RET
						// and MAT from the project row.
						double val8	=Double.parseDouble(Pdata.elementAt(14).toString())*v04/100+Double.parseDouble(Pdata.elementAt(15).toString())*val5/100;
							car8+=val8;
							// Writes the page index, item description and retainage of every item
							// to standard output.
							System.out.println(uu+" - "+v3.elementAt(1)+": val8="+val8);
							c1[uu] = new Cell(new Phrase(formatter2.format(val8)+" ",FontFactory.getFont("Helvetica", 9)));
							c1[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8f);if(z==1){c1[uu].setBackgroundColor(new Color(240, 240, 240));}
							t1[uu].addCell(c1[uu]);
							car00=Double.parseDouble(Pdata.elementAt(14).toString())*car0/100
							+Double.parseDouble(Pdata.elementAt(15).toString())*car9/100;
							

				}  
				// The item table goes into the page paragraph after the header and before the
				// totals row.
				titles[uu].add(t1[uu]);
				Table t02 = new Table(10);
				String footer="";  
				if(uu>=ut-1){footer="CHange Orders";
				}else{footer="not set";   }
				   t02.setWidth(100);
				   t02.setPadding(2);
				   t02.setWidths(widths);
				   t02.setTop(0); 
				   t02.setOffset(0);
				   t02.setBorderColorTop(new Color(0, 0, 0));
				   t02.setBorderColorLeft(new Color(255, 255, 255)); 
				   c02= new Cell(new Phrase(footer,FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				   c02.setHorizontalAlignment((Element.ALIGN_CENTER));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   c02.setColspan(2);
				   t02.addCell(c02); 
				   c02 = new Cell(new Phrase(formatter2.format(netch)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02);
				   c02 = new Cell(new Phrase(formatter2.format(ADDB4-DDTB4)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02);
				   c02 = new Cell(new Phrase(formatter2.format(ADDNOW-DDTNOW)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   c02.setBorderColorBottom(new Color(255, 255, 255));
				   t02.addCell(c02); 
				   c02 = new Cell(new Phrase(formatter2.format(car5)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02); 
				   c02 = new Cell(new Phrase(formatter2.format(car6)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02); 
				   c02 = new Cell(new Phrase(formatter.format(100*car6/car1)+" % ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02); 
				   c02 = new Cell(new Phrase(formatter2.format(car1-car6)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02); 
				   c02 = new Cell(new Phrase(formatter2.format(car8)+" ",FontFactory.getFont("Helvetica", 9)));
				   c02.setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c02.setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c02.setBackgroundColor(new Color(255, 255, 255));
				   t02.addCell(c02);  
			// Totals row closing each page, labelled Carried Forward on every page except the
			// last, which says Total; its values are the running totals through this page.
			t01[uu] = new Table(10); 
			// At this point car1 is the scheduled value through the end of this page.
			double ForNow=car1; 
			if(uu<ut-1){  foot = "Carried Forward";}else{foot= "Total"; } 
				  t01[uu].setWidth(100);
				   t01[uu].setPadding(2);
				   t01[uu].setWidths(widths);
				   t01[uu].setTop(0); 
				   t01[uu].setOffset(0);
				   t01[uu].setBorderColorTop(new Color(0, 0, 0));
				   t01[uu].setBorderColorLeft(new Color(255, 255, 255)); 
				   c01[uu]= new Cell(new Phrase(foot,FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_CENTER));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   c01[uu].setColspan(2);
				   t01[uu].addCell(c01[uu]); 
				   c01[uu] = new Cell(new Phrase(formatter2.format(ForNow)+" ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]);
				   c01[uu] = new Cell(new Phrase(formatter2.format(car2)+" ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]);
				   c01[uu] = new Cell(new Phrase(formatter2.format(car4)+" ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   c01[uu].setBorderColorBottom(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]); 
				   c01[uu] = new Cell(new Phrase(formatter2.format(car5)+" ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]); 
					c01[uu] = new Cell(new Phrase(formatter2.format(car6)+" ",FontFactory.getFont("Helvetica", 9)));
					c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
					c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
					c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]); 
				   // Overall percent car6 / car1, e.g. 40,000 of 100,000 prints 40 %.
				   c01[uu] = new Cell(new Phrase(formatter.format(100*car6/car1)+" % ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]);
				   c01[uu] = new Cell(new Phrase(formatter2.format(car1-car6)+" ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]); 
				   c01[uu] = new Cell(new Phrase(formatter2.format(car8)+" ",FontFactory.getFont("Helvetica", 9)));
				   c01[uu].setHorizontalAlignment((Element.ALIGN_RIGHT));
				   c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
				   c01[uu].setBackgroundColor(new Color(255, 255, 255));
				   t01[uu].addCell(c01[uu]);  
			titles[uu].add(t01[uu]);
			// Chapter number 0 with number depth 0 keeps a chapter number out of the title. Adding
			// a Chapter to the document starts it on a new page, which gives every block of up to
			// 17 items its own sheet.
			chapters[uu] = new Chapter(titles[uu], 0);
            chapters[uu].setNumberDepth(0);
			 }

			// distribution check boxes on the cover page
			cb = writer.getDirectContent();
			// Built-in Times-Roman with Cp1252 encoding, not embedded, used for the check box
			// labels.
			BaseFont bf = BaseFont.createFont("Times-Roman", "Cp1252", false);
			String[] options = {"Contractor","Architect","File"}; 
			for (int i = 0; i < options.length; i++) {
			    // Boxes are 10 by 10 points between x 740 and 750, stacked 12 points apart from
			    // the top: i = 0 spans y 474 to 484 and i = 2 spans 450 to 460. These positions
			    // are absolute and do not move if the cover table layout changes.
			    Rectangle rect = new Rectangle(740, 484 - i * 12, 750, 474 - i * 12); 
			    addCheckbox(writer, rect, options[i]);
			    cb.beginText();
				cb.setFontAndSize(bf, 10);
				// Each label starts 5 points right of its box with the baseline 1 point above the
				// box bottom, e.g. y 451 for i = 2; beginText and endText must pair around each
				// text operation.
				cb.showTextAligned(PdfContentByte.ALIGN_LEFT ,options[i], 755, 475 - i * 12, 0);
				cb.endText();
			}
			    
			    
// cover page header
float HWidth[] = {3, 3, 2, 2,2};
PdfPTable tbl = new PdfPTable(HWidth);
tbl.setWidthPercentage(100);
PdfPCell cell = new PdfPCell(new Paragraph("APPLICATION AND CERTIFICATION FOR PAYMENT",FontFactory.getFont("Helvetica-Bold", 11, Font.NORMAL,new Color(0,104,139))));
cell.setColspan(5);
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.BOTTOM);
cell.setNoWrap(true);
cell.setFixedHeight(16);
cell.setVerticalAlignment(Element.ALIGN_TOP);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("OWNER:",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell.setFixedHeight(11);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("PROJECT:",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Application Number:",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
// The application number prints as a plain int here, e.g. 3, while the continuation header uses
// the two-digit form 03.
cell = new PdfPCell(new Paragraph(invois+"",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Distribution",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setHorizontalAlignment(Element.ALIGN_CENTER);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
// Pdata index 8 is ONAME; every index used on this page follows the order of the PROJECTS scan, so
// changing that order shifts every field here.
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(8).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0)))); 
cell.setFixedHeight(10);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+ProjectName,FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Application Date.",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
java.util.Date Today = new java.util.Date();
// Application Date is the day the report is generated.
cell = new PdfPCell(new Paragraph(SDF2.format(Today),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(9).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setFixedHeight(10);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(0).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Period to:",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
// upto comes from the DATAFILE block; calling toString() on the formatted String returns it
// unchanged.
String ddtt  = SDF2.format(upto).toString();
cell = new PdfPCell(new Paragraph(ddtt,FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(10).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setFixedHeight(10);
cell.setVerticalAlignment(Element.ALIGN_TOP);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(1).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Project No.:",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(11).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("CONTRACTOR",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setFixedHeight(10);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("ARCHITECT",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Contract Date:",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,104,139))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
// Contract Date shows the start date, formatted when PROJECTS was read.
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(12),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(2).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(5).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Times-Roman", 7, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(3).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(6).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("PERCENT COMPLETE:",FontFactory.getFont("Times-Roman", 7, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
// The cast truncates, so 45.9 percent prints as 45, whereas the continuation sheets round. If car1
// is 0 the quotient is NaN or infinite; Java casts NaN to 0 and positive infinity to
// Integer.MAX_VALUE.
percentDone =(int)(car6/car1*100);		
cell = new PdfPCell(new Paragraph(formatter2.format(percentDone)+"%",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.NO_BORDER);
tbl.addCell(cell);

cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(4).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0)))); 
cell.setFixedHeight(15);         
cell.setVerticalAlignment(Element.ALIGN_TOP);
cell.setBorder(Rectangle.BOTTOM);
cell.setBorderWidth(1f);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("  "+Pdata.elementAt(7).toString(),FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.BOTTOM);
cell.setBorderWidth(1f);
tbl.addCell(cell);
cell = new PdfPCell(new Paragraph("Created by Sample Software www.sample-software.example",FontFactory.getFont("Times-Roman", 7, Font.NORMAL,new Color(0,0,0))));
cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell.setBorder(Rectangle.BOTTOM);
cell.setBorderWidth(1f);
cell.setColspan(3);
tbl.addCell(cell);
 
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Times-Roman", 8, Font.NORMAL,new Color(0,0,0)))); 
cell.setHorizontalAlignment(Element.ALIGN_LEFT);
cell.setBorder(Rectangle.BOTTOM);
cell.setBorderWidth(1f);
cell = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,0,0))));
cell.setBorder(Rectangle.BOTTOM);
cell.setBorderWidth(1f);
Paragraph Cover1 = new Paragraph("",FontFactory.getFont("Helvetica-Bold", 9, Font.NORMAL,new Color(0,0,0)));
Cover1.setAlignment(Element.ALIGN_LEFT);

PdfPTable tbl0 = new PdfPTable(1);
tbl0.setWidthPercentage(100); 
PdfPCell cell0 = new PdfPCell();
cell0.setPaddingTop(55);
cell0.setPaddingBottom(15);
cell0.setPaddingLeft(20);
cell0.setPaddingRight(20);
cell0.setBorderWidth(0);
cell0.setBackgroundColor(Color.WHITE);
// summary on the left, certifications on the right
float awidth[] = {30, 2, 30};
// Three-column body: the summary table on the left, a gap of 2 / 62 of the width in the middle and
// the certifications on the right; the last two rows span all three columns.
PdfPTable tbl2 = new PdfPTable(awidth);
tbl2.setWidthPercentage(100); 
PdfPCell cell2 = new PdfPCell();
float bwidth[] = {4, 1, 1.1f};
// Summary table with a label column, a middle column and a value column at relative widths 4, 1
// and 1.1, about 66, 16 and 18 percent. Each numbered line is followed by a blank full-width row
// as spacing.
PdfPTable tbl3 = new PdfPTable(bwidth);
tbl3.setWidthPercentage(100); 
PdfPCell cell3 = new PdfPCell(new Paragraph("CONTRACTOR'S APPLICATION FOR PAYMENT - SUMMARY:",FontFactory.getFont("Helvetica-Bold", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setColspan(3);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("Refer to continuation sheets attached for detailed breakdown",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setFixedHeight(30);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);

// Fixed height, in points, for the labels of the numbered lines.
int hit =12;
cell3 = new PdfPCell(new Paragraph("1. ORIGINAL CONTRACT AMOUNT",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3); 

cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
/////Cell#2
cell3 = new PdfPCell(new Paragraph("2. NET CHANGES TO CONTRACT",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(formatter2.format(netch),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
/////Cell#3
cell3 = new PdfPCell(new Paragraph("3. TOTAL CONTRACT AMOUNT",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(""+formatter2.format(netch+car1),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
//Cell#4
cell3 = new PdfPCell(new Paragraph("4. TOTAL COMPLETED AND STORED TO DATE",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car6),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
//Cell#5  
cell3 = new PdfPCell(new Paragraph("5. RETAINAGE",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);

// RET is printed as Double.toString gives it, so 10 percent shows as 10.0.
cell3 = new PdfPCell(new Paragraph("        a. "+Pdata.elementAt(14).toString()+" % of Completed work",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
// Retainage on work: RET percent of this period's work plus previous work without materials, car4
// + car0. With RET 10, car4 15,000 and car0 20,000: 0.1 × 35,000 = 3,500.
double ret1 =Double.parseDouble(Pdata.elementAt(14).toString())/100;
double ret3 =ret1*(car4+car0);

cell3 = new PdfPCell(new Paragraph(formatter2.format(ret3)+" ",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("        b. "+Pdata.elementAt(15).toString()+" % of Stored Material",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
// Retainage on stored materials: MAT percent of car5, e.g. 0.05 × 5,000 = 250.
double ret2 =Double.parseDouble(Pdata.elementAt(15).toString())/100;
double ret4 =ret2*(car5);
cell3 = new PdfPCell(new Paragraph(formatter2.format(ret4),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT); 
cell3.setBorder(Rectangle.NO_BORDER); 
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("        Total Retainage",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit); 
tbl3.addCell(cell3);
// 3,500 + 250 = 3,750 in the running example.
double ret5 =ret3+ret4;
cell3 = new PdfPCell(new Paragraph(formatter2.format(ret5),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.NO_BORDER);  
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT); 
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT); 
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT); 
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3); 
//Cell#6
cell3 = new PdfPCell(new Paragraph("6. TOTAL COMPLETED LESS RETAINAGE",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(formatter2.format(car6-ret5),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
/////Cell#7
cell3 = new PdfPCell(new Paragraph("7. LESS PREVIOUS APPLICATIONS",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
cell3.setFixedHeight(hit);
tbl3.addCell(cell3);
cell3= new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(formatter2.format(car2-car00)+" ",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
//Cell#8
cell3 = new PdfPCell(new Paragraph("8. CURRENT PAYMENT DUE",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph(formatter2.format(car6-ret5-car2+car00),FontFactory.getFont("Helvetica-Bold", 8, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOX);
tbl3.addCell(cell3);

cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
// Cell#9
cell3 = new PdfPCell(new Paragraph("9. BALANCE TO FINISH INCLUDING RETAINAGE",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
cell3= new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
double x2f =(car1+netch)-car6+ret5;
cell3 = new PdfPCell(new Paragraph(""+formatter2.format(x2f),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell3.setBorder(Rectangle.BOTTOM);
tbl3.addCell(cell3); 

cell3 = new PdfPCell(new Paragraph(" ",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
cell3.setBorder(Rectangle.NO_BORDER);
tbl3.addCell(cell3);
// This full-width cell is added only after the change order table has been nested into it below.
cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell3.setColspan(3);
// change order summary, nested in the last summary cell
float cwidth[] = {2, 1, 1};
// Change order table: the label column takes half the width and additions and deductions a quarter
// each. Its rows cover previous applications, this application and totals, then one net row whose
// value spans both amount columns.
PdfPTable tbl5 = new PdfPTable(cwidth);
tbl5.setWidthPercentage(100);
PdfPCell cell5 = new PdfPCell(new Paragraph("CHANGE ORDER SUMMARY:",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph("ADDITIONS",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph("DEDUCTIONS",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph("     Changes from Previous Applications",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
// Additions and deductions from CHANGES2 rows whose APP is below invois.
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(ADDB4)+"  ",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(DDTB4)+"  ",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);

cell5 = new PdfPCell(new Paragraph("     Changes from this application",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
// Additions and deductions from rows whose APP equals invois.
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(ADDNOW)+"  ",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(DDTNOW)+"  ",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph("     Total",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
// ADDALL and DDTALL are the sums of the two rows above.
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(ADDALL)+"  ",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(DDTALL)+"  ",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);

cell5 = new PdfPCell(new Paragraph("NET CHANGES by Change Orders",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);
cell5 = new PdfPCell(new Paragraph(""+formatter2.format(netch),FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
cell5.setColspan(2);
cell5.setBorder(Rectangle.BOX);
cell5.setBorderColor(Color.GRAY);
tbl5.addCell(cell5);

// Nesting order: tbl5 into cell3, cell3 into tbl3, and tbl3 into the left cell of tbl2.
cell3.addElement(tbl5);
cell3.setBorder(Rectangle.NO_BORDER); 
tbl3.addCell(cell3);
cell2.addElement(tbl3);   
cell2.setBorder(Rectangle.NO_BORDER);
tbl2.addCell(cell2);

// Empty middle cell of tbl2 that forms the gap between summary and certifications.
cell2 = new PdfPCell();
cell2.setBorder(Rectangle.NO_BORDER);
tbl2.addCell(cell2); 

cell2 = new PdfPCell();
// Four equal columns; each signature line is a label cell followed by an empty cell with only a
// bottom border.
PdfPTable tbl4 = new PdfPTable(4);
tbl4.setWidthPercentage(100);
PdfPCell cell4 = new PdfPCell(new Paragraph("CONTRACTOR'S CERTIFICATION:",FontFactory.getFont("Times-Bold", 9, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(4);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4); 
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(4);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("The undersigned Contractor to the best of his knowledge, information and belief the Work covered by this Application for Payement has been completed in accordance with the Contract Documents, that all amounts have been paid to him for Works for which previous Certificates for Payment were issued and payments received from Owner, and that the current payment shown herein is now due.",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(4);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(4);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("CONTRACTOR: ",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.BOTTOM);   
tbl4.addCell(cell4); 
cell4 = new PdfPCell(new Paragraph("DATE: ",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.BOTTOM); 
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(4);
cell4.setBorder(Rectangle.NO_BORDER); 
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("State of: ",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell4.setBorder(Rectangle.NO_BORDER); 
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.BOTTOM);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(2);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("Country of: ",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.BOTTOM);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(2);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(4);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("Subscribed and sworn to before me",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(2);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setColspan(2);
cell4.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell4);
cell4 = new PdfPCell();
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.NO_BORDER);
// This two-column cell holds a nested four-column table, so the date line splits into four
// narrower parts.
cell4.setColspan(2);
PdfPTable tbl6 = new PdfPTable(4);  //Table for "this:" and "day of:"
tbl6.setWidthPercentage(100);
PdfPCell cell6 = new PdfPCell(new Paragraph("this:",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell6.setBorder(Rectangle.NO_BORDER);
tbl6.addCell(cell6);
cell6 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
cell6.setBorder(Rectangle.BOTTOM);
tbl6.addCell(cell6);
cell6 = new PdfPCell(new Paragraph("day of:",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell6.setBorder(Rectangle.NO_BORDER);
tbl6.addCell(cell6);
cell6 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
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
cell4 = new PdfPCell();
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.NO_BORDER);
// Three-column cell for the notary table; with the blank cell added after it, the row fills all
// four columns.
cell4.setColspan(3);

PdfPTable tbl7 = new PdfPTable(4);  //Table for the notary details
tbl7.setWidthPercentage(100);
PdfPCell cell7 = new PdfPCell(new Paragraph("Notary Public Name",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
cell7.setBorder(Rectangle.NO_BORDER);
cell7.setColspan(2);
tbl7.addCell(cell7);
cell7 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
cell7.setBorder(Rectangle.BOTTOM);
cell7.setColspan(2);
tbl7.addCell(cell7);
cell7 = new PdfPCell(new Paragraph("Commision Expiration date:",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
cell7.setBorder(Rectangle.NO_BORDER);
cell7.setColspan(2);
tbl7.addCell(cell7);
cell7 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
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
cell4 = new PdfPCell(new Paragraph(""));
cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
cell4.setBorder(Rectangle.BOTTOM);
cell4.setBorderWidth(1f);
cell4.setColspan(4);
tbl4.addCell(cell4);

PdfPCell cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("ARCHITECT'S CERTIFICATION:",FontFactory.getFont("Times-Bold", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("In accordance with the Contract Documents, based on on-site observations and the data comprising the application, the Architect certifies to the Owner that to the best of the Architect's knowledge, information and belief the Work has progressed as indicated, the quality of the Work is in accordance with the Contract Documents, and the Contractor is entitled to payment of the AMOUNT CERTIFIED",FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("AMOUNT CERTIFIED:",FontFactory.getFont("Helvetica", 8, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(2);
cell8.setBorder(Rectangle.BOTTOM);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("Provide explanation below or attached if amount certified does not match this application amount.  Initial all figures & markups to agree with certified amount..",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("ARCHITECT:",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setBorder(Rectangle.BOTTOM);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("DATE:",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setBorder(Rectangle.BOTTOM);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont("Times", 9, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);
cell8 = new PdfPCell(new Paragraph("This Certificate is not negotiable. The AMOUNT CERTIFIED is payable only to the Contractor named herein. Issuance, payment and acceptance of payment are without prejudice to any rights of the Owner or Contractor under this Contract",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
cell8.setColspan(4);
cell8.setBorder(Rectangle.NO_BORDER);
tbl4.addCell(cell8);

// The right-hand cell of tbl2 receives the finished certification table.
cell2.addElement(tbl4);
cell2.setBorder(Rectangle.NO_BORDER);

tbl2.addCell(cell2);
PdfPCell cell9 = new PdfPCell(new Paragraph("",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,104,139))));
cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
cell9.setColspan(3);
cell9.setBorder(Rectangle.BOTTOM);
cell9.setBorderWidth(1f);
// Full-width row with a bottom border closing the body; the form title line follows as a row with
// a top border.
tbl2.addCell(cell9);
cell9 = new PdfPCell(new Paragraph("AIA DOCUMENT G702 " +"\u00B7"
+" APPLICATION AND CERTIFICATION FOR PAYMENT " +"\u00B7"
+" 1992 EDITION " +"\u00B7"
+" AIA " +"\u00B7"
+" "+'\u00A9'+"1992",FontFactory.getFont("Helvetica", 7, Font.NORMAL,new Color(0,0,0))));
cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
cell9.setColspan(3);
cell9.setBorder(Rectangle.TOP);
tbl2.addCell(cell9);
// add tables to the cover page
Cover1.add(tbl);
Cover1.add(tbl2);
Cover1.add("\n");

Phrase Cover2 = new Phrase("Total Contract Amount: " +formatter2.format(car1),FontFactory.getFont("Helvetica", 9, Font.NORMAL,new Color(0,0,0)));
Cover2.add(new Chunk("\n"));Cover2.add(new Chunk("\n"));
Cover2.add(new Chunk("Cumulative value of work done: " +formatter2.format(car3)));
Cover2.add(new Chunk("\n"));
Cover2.add(new Chunk("Percentage of Materials in Stock:"+formatter2.format(materialsInStock)));Cover2.add(new Chunk("\n"));

// The cover must be added before the chapters so that it comes first; the checkboxes drawn earlier
// are already on this page.
document.add(Cover1);
// Takes effect from the next new page, which the first chapter opens.
document.setPageSize(PageSize.A4.rotate());
// Equal to ut, the page count used by the item loop.
int ch =chapters.length;

// Chapters are added in page order, and each one opens a new page.
for(int cc=0;cc<ch;cc++){
document.add(chapters[cc]);
}
			// Closing writes the PDF out. If an exception is thrown before this, the file is left
			// incomplete and the exception goes on to the caller.
			document.close();
		    
		} catch (Exception e) {
			// Prints only the message, then rethrows so the caller sees the failure; this covers
			// errors such as an empty Pdata or a null upto.
			System.out.println(e.getMessage());
			throw e;
		}
	}
	   /**
	    * Nested static class whose member write2File has a return type, so Java treats it as an
	    * ordinary method, not a constructor; calling it needs an instance and only prints both
	    * arguments to standard output.
	    */
	   public static class write2File {
		    
		    public void write2File(String TheFile,String TheText)
		        throws IOException, ScriptException {
		    	System.out.println("TheFile= "+TheFile);
		    	System.out.println("TheText= "+TheText);
		    }
		}
	   /**
	    * Prints both arguments and returns the static dataFile field with whatever value it holds;
	    * nothing is written to TheFile.
	    */
	   public static String write3File(String TheFile,String TheText)
		        throws IOException, ScriptException {
		    	System.out.println("TheFile= "+TheFile);
		    	System.out.println("TheText= "+TheText);
		    	return dataFile;
		    }
	
}
