/*
 * Writes a landscape A4 payment-application PDF for one project and one application number. The
 * output is a cover page with a summary and certification blocks, followed by continuation sheets
 * that list the work items 17 to a page. All the work happens in the constructor, in a fixed
 * order. It reads a stored-materials figure from an embedded Derby table, then builds every
 * continuation page in memory while keeping four running amount totals. It then builds the cover
 * from those final totals, and only then adds the cover and the pages to the document. A static
 * helper adds the checkboxes drawn beside the cover.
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
	 * Holds no state apart from the two formatters. The PDF is written entirely as a side effect
	 * of construction, so an instance has no further use once the constructor returns.
	 */
	public class invoicing5 {
		
	    /**
	     * Shared by every instance. It always prints two decimal places and groups integer digits
	     * in threes, using the default locale's symbols, so 1234567.891 prints as 1,234,567.89. It
	     * formats every quantity, amount and total in the tables and on the cover.
	     */
	    static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
	    /**
	     * Gives an abbreviated month name, a two-digit day and a four-digit year in the default
	     * locale. It formats the generation time shown in the period-ending and application-date
	     * cells.
	     */
	    SimpleDateFormat SDF2 = new SimpleDateFormat( "MMM dd, yyyy" );
	    
	    /**
	     * Each call opens a new connection to the embedded database named invoices. create=true
	     * makes Derby create that database on first use instead of failing, and the credentials
	     * travel in the URL. The caller owns the returned connection and must close it. Loading
	     * the driver class registers it with DriverManager, which then matches it to the
	     * jdbc:derby prefix of the URL.
	     */
	    public static Connection getConnection() throws Exception {
		    String driver = "org.apache.derby.jdbc.EmbeddedDriver";
		    String url = "jdbc:derby:invoices;create=true;user=app;password=app;"; 
	
		    Class.forName(driver);
		    return DriverManager.getConnection(url);
		}
		/**
		 * The PDF file is complete only when this constructor returns normally. fileName is opened
		 * for writing. ProjectName selects both the item rows and the matching database row.
		 * invois is the application number used to pick the INVnn column and to label the pages.
		 * With invois 1, previnv is 0, so no previous column is read.
		 */
		public invoicing5(String fileName, String ProjectName, int invois) throws IOException, DocumentException {
			
			// Each element is itself a Vector for one item. The page loop reads positions 1 to 7:
			// 1 is the description, 2 the unit, and 4 the rate that each quantity is multiplied
			// by. Positions 3, 5, 6 and 7 are the quantities shown under the scheduled, previous,
			// this-period and balance headers.
			Vector records = Records.itemRecords(ProjectName, invois);
			// Both values start at zero. They stay zero when the query fails or when no row
			// matches the project and item name.
			double materialsInStock=0;
			double prevMaterialsInStock=0;
			// The previous application number. For invois 1 it is 0, which the lookup below treats
			// as "no previous column".
			int previnv=invois-1;
			 // Row count of WORK_DONE2, found by one full pass over the result set before the
			 // positioned loop revisits each row.
			 int rr=0;
			 String nvs1="";
			 String nvs2="";
			 
			 // column names of the current and previous invoice, e.g. INV05
			 if (invois<10) {
				 // For invois 10, nvs1 is INV10 while nvs2 takes the padded branch and becomes
				 // INV09. This is the one case where the two names use different branches. Numbers
				 // of 100 or more give three digits, for example INV100.
				 nvs1="INV0"+invois+"";
			 } else {
				 nvs1="INV"+invois+"";
			 }
			 if (previnv<10) {
				 nvs2="INV0"+previnv+"";
			 } else {
				 nvs2="INV"+previnv+"";
			 }
				ResultSet rs = null;
				Connection conn = null;
				PreparedStatement pstmt = null; 
		        
		        	    	    try {
		        	            	
		        	    	    	conn = getConnection();
		        	    	  		// Every row of the table is fetched, and the project filter is
		        	    	  		// applied in Java below rather than in SQL.
		        	    	  		String query = "select * from WORK_DONE2";
		        	    	  		// A scrollable cursor is needed because the counting pass
		        	    	  		// leaves the cursor past the last row, and absolute() then
		        	    	  		// jumps back to each row by position. A forward-only result
		        	    	  		// set would reject absolute().
		        	    	  		pstmt = conn.prepareStatement(query,
		        	    	  			    ResultSet.TYPE_SCROLL_SENSITIVE,
		        	    	  			    ResultSet.CONCUR_UPDATABLE);
		        	    	  		rs = pstmt.executeQuery();
		        	    	  		// Counts rows so the next loop can address each one by its
		        	    	  		// 1-based position. Afterwards the cursor sits after the last
		        	    	  		// row.
		        	    	  		while (rs.next()){
		        	    	  			rr++;
		        	    	  		}
		        	    	  		// Visits rows 1 to rr in order. If several rows match the
		        	    	  		// project and item name, the values from the last one read are
		        	    	  		// kept. A null PROJECT or ITEM makes equals throw
		        	    	  		// NullPointerException. The catch below prints it, and the
		        	    	  		// values read up to that point are kept.
		        	    	  		for (int i=1; i<=rr; i++){
		        	    	  			rs.absolute(i);
		        		                if (rs.getString("PROJECT").equals(ProjectName)){
		        		                    // The item name must match exactly, including its 00
		        		                    // suffix. Only this row supplies materialsInStock and
		        		                    // prevMaterialsInStock.
		        		                    if (rs.getString("ITEM").equals("Materials in stock00")){
		        		                    	// The current column is read with getInt and the
		        		                    	// previous one with getDouble; both results are
		        		                    	// stored as doubles. If no column named nvs1 exists,
		        		                    	// for example because the table has no INVnn column
		        		                    	// for this number, getInt throws SQLException and
		        		                    	// the scan ends in the catch.
		        		                    	materialsInStock=rs.getInt(nvs1);
		        		                    	if (previnv>0){
		        		                    		prevMaterialsInStock=rs.getDouble(nvs2);
		        		                    	} else {
		                    	    			 	prevMaterialsInStock=0;
		                    	    			}
		        		                    }
		                    			}
		                    		}	    	
		        	    	    
		        	    	    } catch (Exception e) {
		        	    	      // Any failure in the database read is printed and swallowed. The
		        	    	      // constructor still goes on to write the PDF, with whatever
		        	    	      // values were read, or zero if none were.
		        	    	      e.printStackTrace();
		        	    	           
		        	    	    } finally {
		                                                     
		                        // Close the connection
		        	    	    	try {
		        	    	    		// Closes in the reverse order of opening and skips any
		        	    	    		// object that was never created. For example, if
		        	    	    		// prepareStatement threw, only conn is non-null. If one
		        	    	    		// close throws, the closes after it are skipped.
		        	    	    		if (rs != null) rs.close();
		        	    	    		if (pstmt != null) pstmt.close();
		        	    	    		if (conn != null) conn.close();
		        	    	    		
		        	                } catch (SQLException e) {
		        	                    e.printStackTrace();
		        	                }   
		        	    	    }

		    // Everything from here builds and writes the PDF. Any exception is printed and
		    // rethrown by the catch at the end.
		    try {
		    	// rotate() swaps width and height so the page is landscape. Wrapping the result in
		    	// a new Rectangle gives a page rectangle of its own whose background colour can be
		    	// set.
		    	Rectangle pageSize = new Rectangle(PageSize.A4.rotate());
	            pageSize.setBackgroundColor(new Color(255, 255, 240));
	            pageSize.setBackgroundColor(new Color(255, 255, 255));
	            
			    // Margins are 20 points left, right and bottom, and 70 points at the top, which
			    // leaves extra space above the content of each page.
			    Document document = new Document(pageSize, 20, 20, 70, 20);
			    // The writer must be bound to the document before open(), and open() must come
			    // before any add. Every element added later is written to fileName, which is
			    // created or overwritten here.
			    PdfWriter writer  = PdfWriter.getInstance(document, 
		    			new FileOutputStream(fileName));
			        
			    document.open();
		
	    		String nvoi="";
	    		// Two-digit application number for display: 5 becomes 05, and numbers from 10
	    		// upwards are shown unchanged. The continuation header uses this padded form.
	    		if (invois<10){
	    			nvoi="0"+invois;
	    		} else {
	    			nvoi=invois+"";
	    		}
		    	
			    Date ddd=new Date();
		        // Six relative column widths summing to 16.2. The first five are equal, and the
		        // last is 1.2/16.2 of the width, about 7 percent. Cells fill these columns left to
		        // right, so the colspans of each row must add up to six.
		        float[] hwidth = {3,3,3,3,3,1.2f};

				// One header table serves every continuation sheet. The page loop adds this same
				// object to each page's title paragraph, so the header is drawn at the top of
				// every sheet.
				PdfPTable Tblehead = new PdfPTable(hwidth);
				Tblehead.setWidthPercentage(100);
			    PdfPCell H = new PdfPCell();
				// The first row is three cells of colspan 2, filling the six columns. Fixed height
				// 16 with no wrapping keeps the title on one line: text that does not fit is
				// clipped instead of growing the row.
				H = new PdfPCell(new Phrase(
			    		"CONTINUATION SHEET  ", FontFactory.getFont(	
						FontFactory.HELVETICA_BOLD, 11, Font.NORMAL, 
						new Color(0, 104, 139))));
					H.setFixedHeight(16);
					H.setNoWrap(true);
					H.setPaddingBottom(3);
		            H.setBorder(Rectangle.BOTTOM);
		            H.setBorderWidth(1);
		            H.setColspan(2);
					Tblehead.addCell(H);
	
	
				// PROJECT: is centred across its two columns, and the following two-column cell
				// stays blank, completing the first row.
				H = new PdfPCell(new Phrase(
			    		"PROJECT: ", FontFactory.getFont(	
						FontFactory.TIMES_ITALIC, 10, Font.NORMAL, 
						new Color(0, 104, 139))));
				H.setFixedHeight(15);
				H.setNoWrap(true);
				H.setPaddingBottom(3);
	            H.setBorder(Rectangle.BOTTOM);
	            H.setBorderWidth(1);
	            H.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
	            H.setColspan(2);
				Tblehead.addCell(H);
	
				H = new PdfPCell(new Phrase(
			    		"", FontFactory.getFont(	
						FontFactory.TIMES_ITALIC, 10, Font.NORMAL, 
						new Color(0, 104, 139))));
					H.setFixedHeight(15);
					H.setNoWrap(true);
					H.setPaddingBottom(3);
		            H.setBorder(Rectangle.BOTTOM);
		            H.setBorderWidth(1);
					H.setColspan(2);
					Tblehead.addCell(H);
	
	
				// A 3-point spacer spanning all six columns separates the title row from the
				// detail rows. NO_BORDER keeps it invisible.
				H = new PdfPCell(new Phrase(
			    		"", FontFactory.getFont(	
						FontFactory.HELVETICA_BOLD, 9, Font.NORMAL, 
						new Color(0, 104, 139))));
					H.setFixedHeight(3);
					H.setColspan(6);
	
					H.setBorder(Rectangle.NO_BORDER);
		            H.setBorderWidth(1);
					Tblehead.addCell(H);

				// The detail rows pair a colspan-4 text cell with a right-aligned label and its
				// value, 4 + 1 + 1 = 6 columns. White borders hide the grid lines on the white
				// page.
				H = new PdfPCell(new Phrase(
			    		"APPLICATION AND CERTIFICATION FOR PAYMENT, containing", FontFactory.getFont(	
						FontFactory.HELVETICA, 8, Font.NORMAL, 
						new Color(0, 104, 139))));
					H.setBorderColor(new Color(255, 255, 255));
					H.setFixedHeight(10);
					H.setColspan(4);
					Tblehead.addCell(H);
	
				
					H = new PdfPCell(new Phrase(
				    		"2", FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
					H.setBorderColor(new Color(255, 255, 255));
	
				H = new PdfPCell(new Phrase(
					    		"APPLICATION NUMBER: ", FontFactory.getFont(	
								FontFactory.HELVETICA, 9, Font.NORMAL, 
								new Color(0, 104, 139))));
					H.setBorderColor(new Color(255, 255, 255));
			        H.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					Tblehead.addCell(H);
	
					// Shows the padded number nvoi in black, so it stands out from the blue
					// labels.
					H = new PdfPCell(new Phrase(
				    		""+nvoi, FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 0, 0))));
				 H.setBorderColor(new Color(255, 255, 255));
				 H.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
	
		            Tblehead.addCell(H);
	
				H = new PdfPCell(new Phrase(
			    		"Contractor's signed certification is attached", FontFactory.getFont(	
						FontFactory.HELVETICA, 9, Font.NORMAL, 
						new Color(0, 104, 139))));
						H.setBorderColor(new Color(255, 255, 255));
					
						H.setColspan(4);
						Tblehead.addCell(H);
	
				
						H = new PdfPCell(new Phrase(
					    		"3", FontFactory.getFont(	
								FontFactory.HELVETICA, 8)));
	
						H.setBorderColor(new Color(255, 255, 255));
	
					H = new PdfPCell(new Phrase(
				    		"PERIOD ENDING: ", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
						H.setBorderColor(new Color(255, 255, 255));
				        H.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						Tblehead.addCell(H);
	
					// The period-ending value is the moment the PDF is generated, not a stored
					// date.
					H = new PdfPCell(new Phrase(
				    		""+SDF2.format(ddd), FontFactory.getFont(	
							FontFactory.HELVETICA, 9)));
					 H.setBorderColor(new Color(255, 255, 255));
			        H.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						Tblehead.addCell(H);
	
					H.setColspan(2);
	
					H = new PdfPCell(new Phrase(
				    		"BB", FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
	
					H.setBorderColor(new Color(255, 255, 255));
						Tblehead.addCell(H);
	
							H = new PdfPCell(new Phrase(
						    		"", FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							H.setBorderColor(new Color(255, 255, 255));
							Tblehead.addCell(H);
	
						H = new PdfPCell(new Phrase(
					    		"PERIOD TO:", FontFactory.getFont(	
								FontFactory.HELVETICA, 9, Font.NORMAL, 
								new Color(0, 104, 139))));
						H.setBorderColor(new Color(255, 255, 255));
						Tblehead.addCell(H);
	
							H = new PdfPCell(new Phrase(
						    		"Jan 2011: "+nvoi, FontFactory.getFont(	
									FontFactory.HELVETICA, 9, Font.NORMAL, 
									new Color(0, 104, 139))));
							H.setBorderColor(new Color(255, 255, 255));
							Tblehead.addCell(H);
							H.setColspan(2);
								
								H = new PdfPCell(new Phrase(
							    		"VV", FontFactory.getFont(	
										FontFactory.HELVETICA, 8)));
								H.setBorderColor(new Color(255, 255, 255));
								H.setColspan(3);
							
		    		
		    		// With no records, (0 - 1) / 17 is 0 in Java because integer division
		    		// truncates toward zero. So ut is still 1, and one page is built with headers,
		    		// no item rows and zero totals.
		    		int items=records.size();
		    		// Page count for the continuation sheets. Integer division already truncates,
		    		// so with 45 items this is 44/17 = 2, plus 1, giving 3 pages. The row loop
		    		// below fills 17 rows per page, so the three pages hold 17, 17 and 11 rows.
		    		int ut=(int) Math.floor((items-1)/17)+1;
		    		// One slot per page for each piece: titles hold the page's content, t1 the
		    		// header and item rows, t01 the footer row, and chapters wrap each title for
		    		// adding to the document. c1 and c01 hold whichever cell is currently being
		    		// built.
		    		Paragraph[] titles = new Paragraph[ut];
		    		Chapter[] chapters = new Chapter[ut];
		    		Table[] t1 = new Table[ut];
		    		Cell[] c1 = new Cell[ut];
		    		Table[] t01 = new Table[ut];
		    		Cell[] c01 = new Cell[ut];
		    	    	    // Twelve relative widths summing to 1. The item number gets 4%, the
		    	    	    // description 24%, unit and rate 4% each, and the eight quantity and
		    	    	    // amount columns 8% each. The item table and the footer table share
		    	    	    // this array, so their columns line up.
		    	    	    float[] widths = {0.04f, 0.24f, 0.04f, 0.04f, 0.08f, 0.08f, 0.08f, 0.08f,
		    		                         0.08f, 0.08f, 0.08f, 0.08f};
		    	    	    // y and z are reset for every row by the stripe test. foot and Brt
		    	    	    // hold the footer label and the brought-forward label of the current
		    	    	    // page.
		    	    	    double y=0;
		    	    	    int z=0;
		    	    	    String foot="", Brt="";
	    		Paragraph head = new Paragraph("CONTINUATION SHEET", 
			    		FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10, Font.NORMAL, new Color(0, 0, 0)));
				head.setAlignment(Element.ALIGN_LEFT);
				
				 head = new Paragraph("STATEMENT OF WORK DONE PER ITEM", 
						FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10, Font.NORMAL, new Color(0, 0, 0)));
					head.setAlignment(Element.ALIGN_CENTER);
				// running totals carried from one continuation page to the next
				double car1=0,car2=0,car3=0,car4=0;
		    		// Builds every page in memory before anything is added to the document, so
		    		// car1 to car4 hold their final values when the cover reads them after this
		    		// loop. The totals are never reset between pages, which makes each footer
		    		// cumulative.
		    		for (int uu=0; uu<ut; uu++){
					// Each page's title paragraph receives three things in order: the shared
					// header table, this page's item table, then its footer table.
					titles[uu]= new Paragraph(); 
					titles[uu].add(Tblehead);					
		    	    // A 12-column table at full width with 2 points of padding. setWidths needs
		    	    // exactly one entry per column, which the twelve-entry array supplies.
		    	    t1[uu] = new Table(12);
		    	    t1[uu].setWidth(100);
		    	    t1[uu].setPadding(2f);
		    	    	t1[uu].setWidths(widths);
		    	    	    
		    	    // First header row. The first four cells span two rows, so the second header
		    	    // row needs only eight cells, for the quantity and amount sub-columns.
		    	    c1[uu] = new Cell(new Phrase("ITEM No.", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setRowspan(2);
		    	    	c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    
		    	    
		    	    c1[uu] = new Cell(new Phrase("DESCRIPTION OF WORK", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setRowspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    
		    	    c1[uu] = new Cell(new Phrase("Unit", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setRowspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);

		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    t1[uu].addCell(c1[uu]);

		    	    
		    	    c1[uu] = new Cell(new Phrase("Rate", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setRowspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    // Each group header spans its two sub-columns, quantity then amount.
		    	    c1[uu] = new Cell(new Phrase("SCHEDULED VALUE", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setColspan(2);
		    	   c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	   c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(16);
		    	    t1[uu].addCell(c1[uu]);
	    	    
		    	    c1[uu] = new Cell(new Phrase("PREVIOUS", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setColspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_TOP);
		    	    c1[uu].setWidth(16);
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    c1[uu] = new Cell(new Phrase("THIS PERIOD", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setColspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(16);
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    c1[uu] = new Cell(new Phrase("Stored Material", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setRowspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);
		    	    
		    	    c1[uu] = new Cell(new Phrase("Stored Material", FontFactory.getFont(	
							FontFactory.HELVETICA, 9, Font.NORMAL, 
							new Color(0, 104, 139))));
		    	    c1[uu].setRowspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(16);
		    	    
		    	    // Balance is the fourth two-column group. With it the first header row covers
		    	    // 4 + 2 × 4 = 12 columns.
		    	    c1[uu] = new Cell(new Phrase("Balance", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setColspan(2);
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(16);
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    
		    	    // Second header row: eight alternating Quantity and Amount cells, one pair
		    	    // under each group, filling the columns left free beside the two-row cells.
		    	    c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);
		    	    t1[uu].addCell(c1[uu]);
	    	    
	    	    
		    	    c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);

		    	    t1[uu].addCell(c1[uu]);	
	    		   
		    	    c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);
		    	    t1[uu].addCell(c1[uu]);
	    	    
	    	    
		    	    c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);

		    	    t1[uu].addCell(c1[uu]);	
		    	    

		    	    c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);
		    	    t1[uu].addCell(c1[uu]);
	    	    
	    	    
		    	    c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);

		    	    t1[uu].addCell(c1[uu]);	
		    	    
		    	    
		    	    c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);
		    	    t1[uu].addCell(c1[uu]);
	    	    
	    	    
		    	    c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setWidth(8);

		    	    t1[uu].addCell(c1[uu]);	
		    	    
		    	    // Page one starts directly with items. Each later page first repeats the
		    	    // totals that ended the previous page, so the sums continue. With 45 items,
		    	    // page two's brought-forward row shows the totals of items 1 to 17.
		    	    if (uu==0){
		    	    	Brt="";
		    	    }else{
		    	     Brt="Brought Forward";
		    	    // The label spans five columns, from the item number through the scheduled
		    	    // quantity, so each total below lands under an Amount column.
		    	    c1[uu] = new Cell(new Phrase(Brt, FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    c1[uu].setColspan(5);
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    // The remaining seven columns alternate total, blank, total. car1 sits under
		    	    // the scheduled amount, car2 under the previous amount, car3 under this
		    	    // period's amount and car4 under the balance amount. The blanks fall under the
		    	    // quantity columns.
		    	    c1[uu] = new Cell(new Phrase(formatter2.format(car1), FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    c1[uu] = new Cell(new Phrase("", FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    c1[uu].setBorderColorBottom(new Color(255, 255, 255));
		    	    t1[uu].addCell(c1[uu]);	


		    	    c1[uu] = new Cell(new Phrase(formatter2.format(car2), FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    c1[uu] = new Cell(new Phrase("", FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    t1[uu].addCell(c1[uu]);	
		    	    
		    	    c1[uu] = new Cell(new Phrase(formatter2.format(car3), FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    t1[uu].addCell(c1[uu]);
		    	    
		    	    c1[uu] = new Cell(new Phrase("", FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    t1[uu].addCell(c1[uu]);		
		    	    
		    	    c1[uu] = new Cell(new Phrase(formatter2.format(car4), FontFactory.getFont(	
							FontFactory.HELVETICA_BOLD, 8)));
		    	    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
		    	    c1[uu].setBackgroundColor(new Color(255, 255, 255));
		    	    t1[uu].addCell(c1[uu]);
		    	    }

		    	    	// at most 17 item rows per continuation page
		    	    	int mx=0;
		                        // items - 17*uu is the number of items from this page onward. If
		                        // 17 or more remain, the page is full; otherwise it takes whatever
		                        // is left. For example, 18 items give two pages, and the second
		                        // holds a single row.
		                        if ((items-17*(uu))>=17){
		        	            mx=17;
		        	            } else {
		        	            mx=(items-17*(uu));
		        	            }
		                       // oo counts rows on this page starting from 1, so the shading
		                       // pattern restarts on every page and the first row of each sheet is
		                       // shaded.
		                       for (int oo=1; oo<=mx; oo++) {
	                    	// oo2 is the 1-based item number across all pages. On page uu=1, row
	                    	// oo=1 is item 18. It is both printed in the ITEM No. column and used,
	                    	// minus one, as the zero-based index into records.
	                    	int oo2=oo+17*(uu);
	                    	// y is a double, so y/2 keeps its fraction. For oo 3, 1.5 differs from
	                    	// floor 1.0 and the row is shaded; for oo 4, 2.0 equals 2.0 and it is
	                    	// not. With integer division the test could never succeed.
	                    	y=oo;
	                    	// z returns to 0 for each row, so a shaded row does not leave the next
	                    	// row shaded as well.
	                    	z=0;
	                    	// shade every odd row
	                    	if (y/2!=Math.floor(y/2)) {
	                    		z=1;
	                    	}
							// mx keeps oo2 at or below items, so the index never goes past size()
							// - 1. Rows print in the order the Vector holds them.
							Vector row=(Vector)records.elementAt(oo2-1);
							c1[uu] = new Cell(new Phrase(""+oo2+"", FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){
								// Light grey marks the shaded rows; unshaded rows keep the default
								// background.
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);
							
							// The description is left-aligned, unlike the centred short columns,
							// so long text reads from the left and wraps within its 24% column.
							c1[uu] = new Cell(new Phrase(row.elementAt(1).toString(), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_LEFT);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);	
							
							c1[uu] = new Cell(new Phrase(row.elementAt(2).toString(), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);
							
							// The Rate column shows element 4, the same value that each amount on
							// this row is multiplied by.
							c1[uu] = new Cell(new Phrase(row.elementAt(4).toString(), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);	
							
							// format(Object) accepts only Number values, so element 3 must be a
							// numeric object here. The product below parses toString() instead, so
							// it would also accept a numeric string.
							c1[uu] = new Cell(new Phrase(formatter2.format(row.elementAt(3)), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);	
							// Scheduled amount = scheduled quantity × rate; for example, 12 ×
							// 250.00 = 3,000.00. It is printed on this row and added to car1,
							// which feeds the footers and the cover's contract amount.
							double val1=Double.parseDouble(row.elementAt(3).toString())*
								Double.parseDouble(row.elementAt(4).toString());
							car1+=val1;
							c1[uu] = new Cell(new Phrase(formatter2.format(val1), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);
							
							// The previous quantity comes from element 5. It carries the same
							// Number requirement as the scheduled quantity.
							c1[uu] = new Cell(new Phrase(formatter2.format(row.elementAt(5)), FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);	
							// Previous amount = element 5 × rate, added to car2.
							double val2=Double.parseDouble(row.elementAt(5).toString())*
								Double.parseDouble(row.elementAt(4).toString());
							car2+=val2;
							c1[uu] = new Cell(new Phrase(formatter2.format(val2), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);

							c1[uu] = new Cell(new Phrase(formatter2.format(row.elementAt(6)), FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);	
							// This period's amount = element 6 × rate, added to car3. The cover
							// reports car3 as the total completed and stored to date.
							double val3=Double.parseDouble(row.elementAt(6).toString())*
								Double.parseDouble(row.elementAt(4).toString());
							car3+=val3;
							c1[uu] = new Cell(new Phrase(formatter2.format(val3), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);
							
							c1[uu] = new Cell(new Phrase(formatter2.format(row.elementAt(7)), FontFactory.getFont(	
							FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);	
							// Balance amount = element 7 × rate, added to car4. The totals are
							// plain double sums, and rounding to two places happens only when
							// formatter2 prints them.
							double val4=Double.parseDouble(row.elementAt(7).toString())*
								Double.parseDouble(row.elementAt(4).toString());
							car4+=val4;
							c1[uu] = new Cell(new Phrase(formatter2.format(val4), FontFactory.getFont(	
									FontFactory.HELVETICA, 8)));
							c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
							c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
							c1[uu].setWidth(8);
							if(z==1){
								c1[uu].setBackgroundColor(new Color(240, 240, 240));
								}
							t1[uu].addCell(c1[uu]);
	    	    	    }
		                // The item table is added to the title paragraph only after all its rows
		                // are in.
		                titles[uu].add(t1[uu]);
	    		// The footer row is its own 12-column table using the same widths, so its totals
	    		// line up under the Amount columns of the item table.
	    		t01[uu]= new Table(12);
	    		 // Every page except the last is labelled Carried Forward, and the last one, uu =
	    		 // ut - 1, is labelled Total. With a single page only Total appears.
	    		 if (uu<(ut-1)){
	 	        	foot="Carried Forward";
	 	        } else {
	 	        	foot="Total";
	 	        }
	    		t01[uu].setWidth(100);
	    	    t01[uu].setPadding(2f);
	    	    t01[uu].setWidths(widths);
	    	    // setOffset(0) removes the space before the footer table, so it sits directly
	    	    // under the item table. The black top border draws the rule between the two
	    	    // tables, and the white left border hides the footer's left edge.
	    	    t01[uu].setTop(0);
	    	    t01[uu].setOffset(0);
	    	    t01[uu].setBorderColorTop(new Color(0, 0, 0));
	    	    t01[uu].setBorderColorLeft(new Color(255, 255, 255));
	    	    
	    	    // Uses the same cell pattern as the brought-forward row: a five-column label, then
	    	    // total, blank, total, blank, total, blank, total. Because car1 to car4 are
	    	    // cumulative, with 45 items page two's footer shows the totals of items 1 to 34.
	    	    c01[uu]= new Cell(new Phrase(foot, FontFactory.getFont(	
						FontFactory.HELVETICA_BOLD, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    c01[uu].setColspan(5);
	    	    t01[uu].addCell(c01[uu]);
	    	    
	    	    c01[uu]= new Cell(new Phrase(formatter2.format(car1), FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    
	    	    t01[uu].addCell(c01[uu]);
	    	    
	    	    c01[uu]= new Cell(new Phrase("", FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    c01[uu].setBorderColorBottom(new Color(255, 255, 255));
	    	    t01[uu].addCell(c01[uu]);	


	    	    c01[uu]= new Cell(new Phrase(formatter2.format(car2), FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    t01[uu].addCell(c01[uu]);
	    	    
	    	    c01[uu]= new Cell(new Phrase("", FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    t01[uu].addCell(c01[uu]);	
	    	    
	    	    c01[uu]= new Cell(new Phrase(formatter2.format(car3), FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    t01[uu].addCell(c01[uu]);
	    	    
	    	    c01[uu]= new Cell(new Phrase("", FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    t01[uu].addCell(c01[uu]);		
	    	    
	    	    c01[uu]= new Cell(new Phrase(formatter2.format(car4), FontFactory.getFont(	
						FontFactory.HELVETICA, 8)));
	    	    c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
	    	    c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
	    	    c01[uu].setBackgroundColor(new Color(255, 255, 255));
	    	    t01[uu].addCell(c01[uu]);

	           titles[uu].add(t01[uu]);	
	            
	// The finished page becomes the title of an unnumbered chapter, so the page content lives in
	// the chapter title. setNumberDepth(0) stops a section number being prefixed to that title.
	chapters[uu] = new Chapter(titles[uu], 0);
		chapters[uu].setNumberDepth(0);
		    }
			 // The checkboxes and their labels are drawn directly on the page that is currently
			 // open. Nothing has been added yet, so that is the first page, which then receives
			 // the cover.
			 PdfContentByte cb = writer.getDirectContent();
			 // One of the standard Type 1 fonts with the Cp1252 encoding. false means it is not
			 // embedded, so the PDF viewer supplies the glyphs.
			 BaseFont bf = BaseFont.createFont("Times-Roman",
			         "Cp1252", false);
			 String[] options = {"Contractor", "Architect", "File"};
			 for (int i = 0; i < options.length; i++) {
			      // Each box is 10 × 10 points with its left edge at x 740. Each step of i moves
			      // it 12 points down, so the bottoms sit at y 474, 462 and 450, measured from the
			      // page's bottom-left corner. Each label starts at x 755, 5 points right of its
			      // box, on a baseline 1 point above the box's bottom edge.
			      Rectangle rect = new Rectangle(740, 484 - i * 12, 750, 474 - i * 12);
			      addCheckbox(writer, rect, options[i]);
			      // Text on direct content must sit between beginText and endText, with a font set
			      // before any text is shown.
			      cb.beginText();
			      cb.setFontAndSize(bf, 10);
			      cb.showTextAligned(Element.ALIGN_LEFT, options[i],
			        755, 475 - i * 12, 0);
			      cb.endText();
			  }

		    // Five relative widths totalling 12 for the cover's header block. Each row below must
		    // fill five columns.
		    float[] HWidth = {3,3,2,2,2};

			PdfPTable tbl = new PdfPTable(HWidth);
			tbl.setWidthPercentage(100);
			
			// The title row spans all five columns. It has a fixed height of 16 points, no
			// wrapping, and a bottom rule.
			PdfPCell cell = new PdfPCell(new Paragraph("G702    APPLICATION AND CERTIFICATION FOR PAYMENT",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 11, Font.NORMAL, new Color(0, 104, 139))));
			cell.setColspan(5);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.BOTTOM);
			cell.setNoWrap(true);
			cell.setFixedHeight(16);
			cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
			tbl.addCell(cell);

			// From here the rows come in fives: two left cells of party labels or fill-in codes, a
			// right-aligned label, its value, and a fifth cell used for Distribution or left
			// blank.
			cell = new PdfPCell(new Paragraph("OWNER",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setFixedHeight(11);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);

			cell = new PdfPCell(new Paragraph("PROJECT",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("Application Number:",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
	        cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			// The cover prints invois unpadded, for example 5, while the continuation header
			// prints the padded 05.
			cell = new PdfPCell(new Paragraph(invois+"",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
	        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("Distribution",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("   O1",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setFixedHeight(10);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);			
			cell = new PdfPCell(new Paragraph("   P1",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);	
			cell = new PdfPCell(new Paragraph("Application Date.",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			Date Today = new Date();
			
			// The application date is the generation time, formatted like the period-ending date
			// on the continuation header.
			cell = new PdfPCell(new Paragraph(SDF2.format(Today),FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
	        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("   O2",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setFixedHeight(10);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);			
			cell = new PdfPCell(new Paragraph("   P2",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);	
			cell = new PdfPCell(new Paragraph("Period to:",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("x",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
	        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);	
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("   O3",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setFixedHeight(10);
			cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("   P3",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("Project No.:",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("x",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
	        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);	
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("CONTRACTOR",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setFixedHeight(10);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("ARCHITECT",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);	
			cell = new PdfPCell(new Paragraph("Contract Date:",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("x",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
	        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);	
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("   C1",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("   A1",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("PERCENT COMPLETE:",FontFactory.getFont(FontFactory.TIMES_ROMAN, 7, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("   C2",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("   A2",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("PREPARED BY:",FontFactory.getFont(FontFactory.TIMES_ROMAN, 7, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.NO_BORDER);
			tbl.addCell(cell);
			// The last row has two fill cells and a three-column text cell, 1 + 1 + 3 = 5 columns.
			// It closes the block with a 1-point bottom rule.
			cell = new PdfPCell(new Paragraph("   c3",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setFixedHeight(15);
			cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
	        cell.setBorder(Rectangle.BOTTOM);
	        cell.setBorderWidth(1);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("   A3",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.BOTTOM);
	        cell.setBorderWidth(1);
			tbl.addCell(cell);
			cell = new PdfPCell(new Paragraph("Created by Ledgerwise Software www.ledgerwise.example",FontFactory.getFont(FontFactory.TIMES_ROMAN, 7, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
	        cell.setBorder(Rectangle.BOTTOM);
	        cell.setBorderWidth(1);
	        cell.setColspan(3);
			tbl.addCell(cell);		
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
	        cell.setBorder(Rectangle.BOTTOM);
	        cell.setBorderWidth(1);
			cell = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
			cell.setBorder(Rectangle.BOTTOM);
	        cell.setBorderWidth(1);
		    // Cover1 collects the cover content in order: the header block tbl, then the two-panel
		    // table tbl2, then a line break. It is added to the document as one element before any
		    // continuation page.
		    Paragraph Cover1 = new Paragraph("", 
		    		FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9, Font.NORMAL, new Color(0, 0, 0)));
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
							
					        // Relative widths 30, 2 and 30. The summary panel and the
					        // certification panel each get 30/62 of the width, about 48 percent,
					        // with a narrow 2/62 gutter between them.
					        float[] awidth = {30, 2, 30};
					        
							PdfPTable tbl2 = new PdfPTable(awidth);
							tbl2.setWidthPercentage(100);
							// cell2 is a container. It first receives the finished summary table
							// through addElement, and the variable is then reused for the gutter
							// and for the certification table.
							PdfPCell cell2 = new PdfPCell();
				        float[] bwidth = {4, 1, 1.1f};

						// Summary table with three columns: a label, a middle column and a
						// right-aligned amount column, with widths 4, 1 and 1.1. Every row is
						// either three cells or one colspan-3 cell; the blank colspan-3 rows act
						// as vertical spacers between numbered items.
						PdfPTable tbl3 = new PdfPTable(bwidth);
						tbl3.setWidthPercentage(100);
						PdfPCell cell3 = new PdfPCell(new Paragraph("CONTRACTOR'S APPLICATION FOR PAYMENT - SUMMARY:",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setColspan(3);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("Refer to continuation sheets attached for detailed breakdown",FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setFixedHeight(30);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						// Fixed height in points for the numbered summary rows, keeping them
						// evenly spaced whatever the font.
						int hit=12;
						cell3 = new PdfPCell(new Paragraph("1. ORIGINAL CONTRACT AMOUNT",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						// Item 1 shows car1, the sum of the scheduled amounts over all items. The
						// page loop has finished by now, so this is the grand total rather than
						// one page's share.
						cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("2. NET CHANGES TO CONTRACT",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						// Net changes are fixed at zero, so item 3 below repeats car1 from item 1.
						cell3 = new PdfPCell(new Paragraph(""+formatter2.format(0),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("3. TOTAL CONTRACT AMOUNT",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("4. TOTAL COMPLETED AND STORED TO DATE",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						// Item 4 shows car3, the sum of the this-period amounts across every item
						// on every page.
						cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car3),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("5. RETAINAGE",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						// Retainage has no figure. Its amount cell is empty and borderless, unlike
						// the underlined amount cells of the other numbered items.
						cell3 = new PdfPCell(new Paragraph(""+"",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("        a.    % of Completed work",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("1,112,000.00",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("        b.    % of Stored Material",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("1,112,000.00",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("        Total Retainage",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("1,112,000.00",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("6. TOTAL COMPLETED LESS RETAINAGE",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						// Items 6 to 9 leave the amount cell empty but underlined, as a line to
						// fill in by hand; item 8 gets a full box instead.
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("7. LESS PREVIOUS APPLICATIONS",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						cell3.setFixedHeight(hit);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("8. CURRENT PAYMENT DUE",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						// BOX draws all four sides; elsewhere BOTTOM draws only a bottom rule, used as a
						// fill-in line.
						cell3.setBorder(Rectangle.BOX);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("9. BALANCE TO FINISH INCLUDING RETAINAGE",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						cell3.setBorder(Rectangle.BOTTOM);
						tbl3.addCell(cell3);
						cell3 = new PdfPCell(new Paragraph(" ",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						cell3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						// This colspan-3 cell is not added yet. It later receives the change-order
						// table tbl5 and then becomes the last row of the summary.
						cell3 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
						cell3.setColspan(3);
						
				        float[] cwidth = {2, 1, 1};
				        
						// Change-order grid with widths 2, 1 and 1: a description column and two
						// amount columns. Every cell has a grey box border, and the value cells
						// are empty.
						PdfPTable tbl5 = new PdfPTable(cwidth);
						tbl5.setWidthPercentage(100);
						PdfPCell cell5 = new PdfPCell(new Paragraph("CHANGE ORDER SUMMARY:",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("ADDITIONS",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("DEDUCTIONS",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("     Changes from Previous Applications",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("     Changes from this application",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("     Total",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						cell5 = new PdfPCell(new Paragraph("NET CHANGES by Change Orders",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
						cell5.setBorder(Rectangle.BOX);
						cell5.setBorderColor(Color.GRAY);
						tbl5.addCell(cell5);
						// The net-changes value spans both amount columns, completing the last row
						// as 1 + 2 = 3 columns.
						cell5 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
						cell5.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
					cell5.setColspan(2);
					cell5.setBorder(Rectangle.BOX);
					cell5.setBorderColor(Color.GRAY);
					tbl5.addCell(cell5);
						// The nesting runs in this order: tbl5 goes into cell3, cell3 into tbl3,
						// and tbl3 into cell2, which becomes the first cell of tbl2's single row.
						cell3.addElement(tbl5);
						cell3.setBorder(Rectangle.NO_BORDER);
						tbl3.addCell(cell3);
						cell2.addElement(tbl3);
						cell2.setBorder(Rectangle.NO_BORDER);
		                tbl2.addCell(cell2);
		                	// Empty borderless cell that fills the narrow gutter column between
		                	// the two panels.
		                	cell2 = new PdfPCell();
							cell2.setBorder(Rectangle.NO_BORDER);
			                tbl2.addCell(cell2);
			                cell2 = new PdfPCell();
							// Certification table with four equal columns. Label cells and
							// underlined fill-in cells alternate, for example CONTRACTOR:, a blank
							// line, DATE:, another blank line.
							PdfPTable tbl4 = new PdfPTable(4);
							tbl4.setWidthPercentage(100);
							PdfPCell cell4 = new PdfPCell(new Paragraph("CONTRACTOR'S CERTIFICATION:",FontFactory.getFont(FontFactory.TIMES_BOLD, 9, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(4);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(4);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							// The statement spans all four columns and wraps within the panel
							// width.
							cell4 = new PdfPCell(new Paragraph("The undersigned Contractor to the best of his knowledge, information and belief the Work covered by this Application for Payement has been completed in accordance with the Contract Documents, that all amounts have been paid to him for Works for which previous Certificates for Payment were issued and payments received from Owner, and that the current payment shown herein is now due.",FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(4);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(4);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("CONTRACTOR: ",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setBorder(Rectangle.BOTTOM);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("DATE: ",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setBorder(Rectangle.BOTTOM);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(4);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							// A right-aligned label, an underlined blank and a colspan-2 spacer
							// make up the four columns of the State row and the Country row.
							cell4 = new PdfPCell(new Paragraph("State of: ",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setBorder(Rectangle.BOTTOM);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(2);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("Country of: ",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setBorder(Rectangle.BOTTOM);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(2);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(4);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("Subscribed and sworn to before me",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(2);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							cell4 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
				            cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setColspan(2);
				            cell4.setBorder(Rectangle.NO_BORDER);
							tbl4.addCell(cell4);
							// A colspan-2 cell holding a nested four-column table puts the "this"
							// and "day of" fill-ins under the sworn statement. Nesting a PdfPTable
							// gives finer columns than the outer table has.
							cell4 = new PdfPCell();
							cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				            cell4.setBorder(Rectangle.NO_BORDER);
				            cell4.setColspan(2);
								PdfPTable tbl6 = new PdfPTable(4);
								tbl6.setWidthPercentage(100);
									PdfPCell cell6 = new PdfPCell(new Paragraph("this:",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
									cell6.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
											cell6.setBorder(Rectangle.NO_BORDER);
												tbl6.addCell(cell6);
													cell6 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
													cell6.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
													cell6.setBorder(Rectangle.BOTTOM);
													tbl6.addCell(cell6);
														cell6 = new PdfPCell(new Paragraph("day of:",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
														cell6.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
														cell6.setBorder(Rectangle.NO_BORDER);
														tbl6.addCell(cell6);
														cell6 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
														cell6.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
														cell6.setBorder(Rectangle.BOTTOM);
														tbl6.addCell(cell6);
							cell4.addElement(tbl6);
											tbl4.addCell(cell4);
					cell4 = new PdfPCell(new Paragraph(""));
					cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					cell4.setBorder(Rectangle.NO_BORDER);
					cell4.setColspan(2);
					tbl4.addCell(cell4);
				
					// The notary block spans three columns and holds its own four-column table, in
					// which each label and each line spans two columns. The single blank cell
					// after it completes the row, 3 + 1 = 4.
					cell4 = new PdfPCell();
					cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					cell4.setBorder(Rectangle.NO_BORDER);
					cell4.setColspan(3);
								PdfPTable tbl7 = new PdfPTable(4);
								tbl7.setWidthPercentage(100);
										PdfPCell cell7 = new PdfPCell(new Paragraph("Notary Public Name",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
										cell7.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
											cell7.setBorder(Rectangle.NO_BORDER);
											cell7.setColspan(2);
												tbl7.addCell(cell7);
												cell7 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
												cell7.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
												cell7.setBorder(Rectangle.BOTTOM);
												cell7.setColspan(2);
												tbl7.addCell(cell7);
													cell7 = new PdfPCell(new Paragraph("Commision Expiration date:",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
													cell7.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
													cell7.setBorder(Rectangle.NO_BORDER);
													cell7.setColspan(2);
													tbl7.addCell(cell7);
													cell7 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
													cell7.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
													cell7.setBorder(Rectangle.BOTTOM);
													cell7.setColspan(2);
													tbl7.addCell(cell7);
					cell4.addElement(tbl7);
					tbl4.addCell(cell4);
					cell4 = new PdfPCell(new Paragraph(""));
					cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					cell4.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell4);
					cell4 = new PdfPCell(new Paragraph(""));
					cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					cell4.setBorder(Rectangle.NO_BORDER);
					cell4.setColspan(4);
					tbl4.addCell(cell4);
					// A full-width 1-point bottom rule separates the contractor's block from the
					// architect's block below it.
					cell4 = new PdfPCell(new Paragraph(""));
					cell4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					cell4.setBorder(Rectangle.BOTTOM);
					cell4.setBorderWidth(1);
					cell4.setColspan(4);
					tbl4.addCell(cell4);
					PdfPCell cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
			        tbl4.addCell(cell8);
			        cell8 = new PdfPCell(new Paragraph("ARCHITECT'S CERTIFICATION:",FontFactory.getFont(FontFactory.TIMES_BOLD, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("In accordance with the Contract Documents, based on on-site observations and the data comprising the application, the Architect certifies to the Owner that to the best of the Architect's knowledge, information and belief the Work has progressed as indicated, the quality of the Work is in accordance with the Contract Documents, and the Contractor is entitled to payment of the AMOUNT CERTIFIED",FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					// The AMOUNT CERTIFIED row is a right-aligned label, a colspan-2 underlined
					// blank and one spacer cell, 1 + 2 + 1 = 4 columns.
					cell8 = new PdfPCell(new Paragraph("AMOUNT CERTIFIED:",FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(2);
			        cell8.setBorder(Rectangle.BOTTOM);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("Provide explanation below or attached if amount certified does not match this application amount.  Initial all figures & markups to agree with certified amount..",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("ARCHITECT:",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setBorder(Rectangle.BOTTOM);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("DATE:",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setBorder(Rectangle.BOTTOM);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
					cell8 = new PdfPCell(new Paragraph("This Certificate is not negotiable. The AMOUNT CERTIFIED is payable only to the Contractor named herein. Issuance, payment and acceptance of payment are without prejudice to any rights of the Owner or Contractor under this Contract",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
			        cell8.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			        cell8.setColspan(4);
			        cell8.setBorder(Rectangle.NO_BORDER);
					tbl4.addCell(cell8);
		                // The finished certification table becomes the third cell of tbl2,
		                // completing its single row of three.
		                cell2.addElement(tbl4);
		                cell2.setBorder(Rectangle.NO_BORDER);
		                tbl2.addCell(cell2);
		                // Two full-width rows end the cover: a 1-point bottom rule, then a footer
		                // line drawn with a top border.
		                PdfPCell cell9 = new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
		                cell9.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		                cell9.setColspan(3);
		                cell9.setBorder(Rectangle.BOTTOM);
		                cell9.setBorderWidth(1);
				        tbl2.addCell(cell9);
				        cell9 = new PdfPCell(new Paragraph("AIA DOCUMENT G702 \u00b7 APPLICATION AND CERTIFICATION FOR PAYMENT \u00b7 1992 EDITION \u00b7 AIA \u00a91992",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
				        cell9.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				        cell9.setColspan(3);
				        cell9.setBorder(Rectangle.TOP);
				        tbl2.addCell(cell9);
						// Both tables go into the one paragraph, so they render one after the
						// other on the first page.
						Cover1.add(tbl);
						
						Cover1.add(tbl2);
				    Cover1.add("\n");
				            
				            
					Phrase Cover2 = new Phrase(
				    		"Total Contract Amount: "+formatter2.format(car1), 
				    		FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, new Color(0, 0, 0)));
				
					Cover2.add(new Chunk("\n"));					
					Cover2.add(new Chunk("\n"));
					Cover2.add(new Chunk("Cumulative value of work done: "+formatter2.format(car3)));
					Cover2.add(new Chunk("\n"));					
					Cover2.add(new Chunk("Percentage of Materials in Stock:"+formatter2.format(materialsInStock)));
					Cover2.add(new Chunk("\n"));

				    // The cover is added first, on the page that already holds the checkboxes, and
				    // the continuation pages follow it.
				    document.add(Cover1);
// setPageSize affects pages started after this call, so pages after the first use this plain
// landscape rectangle rather than the one built earlier.
document.setPageSize(PageSize.A4.rotate());
				int ch= chapters.length;
		    	System.out.println(ch); 
				// Chapters are added in page order, so the item numbers keep ascending across the
				// sheets.
				for (int cc=0; cc<ch; cc++){
				    document.add(chapters[cc]);
				}
				
				// close() finishes the PDF and closes the output stream. Until it runs, the file
				// is not a complete PDF.
				document.close();
		} catch (Exception e) {
		    // Prints the message, then rethrows. Since Java 7, rethrowing an effectively final
		    // catch parameter passes on only the checked types the try block can throw, here
		    // IOException and DocumentException. That is why this rethrow matches the
		    // constructor's throws clause.
		    System.out.println(e.getMessage());
		    throw e;
		}
		}
		/**
		 * Creates a checkbox form field at rect, using name as the field name, On as the value
		 * when checked, and a cross as the mark. The caller prints the same name as the label
		 * beside the box.
		 */
		private static void addCheckbox(PdfWriter writer, Rectangle rect,
			      String name) throws IOException, DocumentException {
			    RadioCheckField check = new RadioCheckField(writer, rect, name, "On");
			    check.setCheckType(RadioCheckField.TYPE_CROSS);
			    check.setBorderColor(Color.GRAY);
			    // getCheckField builds the field with its checked and unchecked appearances, and
			    // addAnnotation attaches it to the page currently open.
			    writer.addAnnotation(check.getCheckField());
			  }

	public static void main(String[] args) 
    {
    }
}
