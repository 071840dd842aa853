/*
 * Builds a landscape A4 PDF invoice for one project and invoice number and writes it to the given
 * file. Line items come from Records.itemRecords, and a stock figure comes from the WORK_DONE2
 * table of an embedded database. Item rows are split into pages of at most 17, and each page
 * becomes its own chapter holding a header block, a brought-forward row on pages after the first,
 * the item table and a carried-forward or total row. Four running totals carry across those pages,
 * so the cover page, although built after them, prints the grand totals. The cover goes into the
 * document first and the chapters follow, while three labelled checkbox fields are drawn at fixed
 * positions on the first page.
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
 * All the work happens in the constructor, which writes the whole PDF before returning. An
 * instance holds only the date formatter below; the number formatter and the helper methods are
 * static.
 */
public class invoicing4{

   /**
    * Shared by every amount on the pages and the cover. It groups with commas and keeps exactly
    * two decimals, so 1234567.891 prints as "1,234,567.89" and 0 prints as "0.00". format(Object)
    * accepts only Number values, so any item value passed to it directly must be a number and not
    * a string.
    */
   static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
    /**
     * Formats the issue date and the application date as an abbreviated month name, a two-digit
     * day and a four-digit year. The month name follows the JVM's default locale.
     */
    SimpleDateFormat SDF2=new SimpleDateFormat("MMM dd, yyyy");
    
    /**
     * Opens a new connection to the embedded Derby database named invoices on each call. The
     * create=true attribute makes the driver create that database if it does not exist, and the
     * login travels in the URL. The caller owns the returned connection and must close it, as the
     * constructor does in its finally block.
     */
    public static Connection getConnection () throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:invoices;create=true;"
                + "user=app;password=app;";
        // Loading the driver class registers it with DriverManager before the URL is resolved. If
        // the class is not on the classpath, this throws ClassNotFoundException to the caller.
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    /**
     * Writes the invoice for invoice number invois of project ProjectName to fileName. An error in
     * building or writing it is printed and thrown on to the caller.
     */
    public invoicing4(String fileName,String ProjectName,int invois) throws IOException, DocumentException {
        
        // Each element of records is later cast to a Vector and read at indexes 1 through 7, so
        // every row needs at least eight elements. The size of this vector alone decides how many
        // item rows and pages are printed.
        Vector records=Records.itemRecords(ProjectName, invois);
        
        // The stock figures start at 0 and keep that value when the query fails or no row matches.
        double materialsInStock=0;
        double prevMaterialsInStock=0;
        // Number of the invoice before this one. For invoice 1 it is 0, and the previous-invoice
        // column is then not read (see the previnv > 0 test below).
        int previnv=invois-1;
        // Row count of WORK_DONE2. A first pass over the result set fills it so that the second
        // loop can visit rows by absolute position.
        int rr=0;
        String nvs1="";
        String nvs2="";
        // Builds this invoice's column name and pads single digits with one zero: 7 gives "INV07",
        // 12 gives "INV12" and 105 gives "INV105". The name must match a column of WORK_DONE2, or
        // reading a matching row throws SQLException.
        if(invois<10){
            nvs1="INV0"+invois+"";
        }else{
            nvs1="INV"+invois+"";
        }
        
        // Same padding for the previous invoice's column: invoice 10 gives previnv 9 and "INV09".
        // Invoice 1 builds "INV00", which is never read because previnv is then 0.
        if(previnv<10){
            nvs2="INV0"+previnv+"";
        }else{
            nvs2="INV"+previnv+"";
        }
        
        // Declared outside the try so the finally block can close whatever was opened. A null here
        // means that step was never reached.
        ResultSet rs=null;
        Connection conn=null;
        PreparedStatement pstmt=null;
        
        try{
        // Opened inside the try so a connection failure is caught below together with query
        // errors.
        conn=getConnection();
        // Reads every row of every project. Matching on project and item happens in Java in the
        // loop below, not in SQL.
        String    query ="select * from WORK_DONE2";
            // A scrollable result set is needed because the rows are walked twice: once to count
            // them, then once by absolute position. With a forward-only cursor, the absolute(i)
            // call after the counting pass would throw.
            pstmt = conn.prepareStatement(query, 
                                    ResultSet.TYPE_SCROLL_SENSITIVE,
                                    ResultSet.CONCUR_UPDATABLE);

            rs = pstmt.executeQuery();
            // Counting pass, which leaves the cursor after the last row. For an empty table rr
            // stays 0 and the next loop does nothing.
            while(rs.next()){
                rr++;
            }
            for(int i=1;i<=rr;i++){
                    // absolute is 1-based, so i runs from 1 to rr inclusive; with three rows it
                    // visits positions 1, 2 and 3.
                    rs.absolute(i);
                    // Matches the project's "Materials in stock00" row. If several rows match, the
                    // last one wins. If none match, materialsInStock and prevMaterialsInStock stay 0.
                    if(rs.getString("PROJECT").equals(ProjectName)&&rs.getString("ITEM").equals("Materials in stock00")){
                       // The stock figure is read as an int from this invoice's column and widened
                       // to double, so a stored 45 becomes 45.0. A missing column throws
                       // SQLException, which ends the loop and is caught below.
                       materialsInStock=rs.getInt(nvs1);
                       // Invoice 1 has no earlier column, so the previous figure is set to 0 and
                       // "INV00" is not read.
                       if(previnv>0){
                       prevMaterialsInStock=rs.getDouble(nvs2);
                       }else{
                       prevMaterialsInStock=0;
                       }
                }
            }
        }  catch(Exception e ){
            // A database failure is printed and the PDF is still produced. The stock figures keep
            // whatever they held when the error occurred, which is 0 if no row had matched yet.
            e.printStackTrace();
        }finally{
            // Resources are closed in reverse order of opening: result set, then statement, then
            // connection. The null checks cover a failure that happened before a resource was
            // created.
            try{
                if(rs!=null) rs.close();
                if(pstmt!=null) pstmt.close();
                if(conn!=null) conn.close();
            }catch(SQLException e1){
                e1.printStackTrace();
            }
        }
        
        try
        {
            // rotate() swaps the A4 width and height, giving a landscape page of 842 by 595
            // points.
            Rectangle pageSize = new Rectangle(PageSize.A4.rotate());
            pageSize.setBackgroundColor(new Color(255, 255, 240)); 
            // This call replaces the colour set on the line above, so the first page is drawn on
            // white.
            pageSize.setBackgroundColor(new Color(255, 255, 255)); 
            
            // Margins are given as left, right, top and bottom in points: 10, 10, 15 and 5. That
            // leaves 842 - 20 = 822 points of usable width for the tables set to 100 percent.
            Document document=
            new Document(pageSize, 10.0F, 10.0F, 15.0F, 5.0F);
    
            // The writer must be attached before open() so that it receives everything added
            // afterwards. The output file is created or truncated here, and it is complete only
            // once document.close() runs at the end.
            PdfWriter writer=PdfWriter.getInstance (document,new FileOutputStream(fileName));
        
            // Content can be added, and the direct content layer fetched, only after open(). The
            // first page starts here with the landscape size and background chosen above.
            document.open();
            
          // Two-digit invoice number for the page headers: 7 becomes "07", while 12 and 123 print
          // unchanged.
          String nvoi="";
          if(invois<10){
              nvoi="0"+invois;
          }else{
              nvoi=invois+"";
          }
          // Taken once, so every page header shows the same issue date.
          Date ddd=new Date();
             
        // Header block repeated on every item page. Cells fill the three columns from left to
        // right, so the nine cells added below make three rows. Each row has a label on the left,
        // an empty middle cell, and the invoice number, issue date or due date on the right.
        PdfPTable Tblehead=new PdfPTable(3);
        Tblehead.setWidthPercentage(100);
        PdfPCell H = new PdfPCell();
            H = new PdfPCell(new Phrase("CONTRACTOR", FontFactory.getFont("Helvetica", 8f)));
            // A white border on the white page hides the header grid while the cells keep their
            // layout.
            H.setBorderColor(new Color(255,255,255));
            H.setFixedHeight(10);
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            // Uses the padded number, so invoice 7 reads "INVOICE NUMBER: 07".
            H = new PdfPCell(new Phrase("INVOICE NUMBER: "+nvoi, FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("CONTRACT NUMBER", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("ISSUE DATE: "+SDF2.format(ddd), FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("CONTRACT PERIOD", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("DUE DATE:", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
                Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            H.setBorderColor(new Color(255,255,255));
            H.setColspan(3);
            
        // Number of line items printed. Rows are read from records by index.
        int items=records.size();

        // Integer division happens before floor: for 45 items 44/17 is 2, so ut is 3 pages. All
        // the per-page arrays below are sized by ut.
        int ut=(int)Math.floor((items-1)/17)+1;
        // With no items, (0 - 1) / 17 is 0 in integer division, so ut is still 1. One page is then
        // printed with headings, no item rows and a zero "Total" row. Exactly 17 items also give
        // one page, and 18 give two.
        Paragraph[] titles=   new Paragraph[ut];
        Chapter [] chapters = new Chapter[ut];
        Table [] t1 =       new Table[ut];
        Cell [] c1  =       new Cell[ut];
        
        Table [] t01 =       new Table[ut];
        Cell [] c01  =       new Cell[ut];
        Paragraph [] title1=new Paragraph[ut];
        // Relative column widths shared by the item table and its footer table, so that their
        // columns line up. No., description, unit and rate take 0.04, 0.24, 0.04 and 0.04, and
        // each of the eight quantity and amount columns takes 0.08. The twelve widths add up to
        // exactly 1.0.
        float width[] = {0.04f, 0.24f, 0.04f, 0.04f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f,0.08f, 0.08f};
        // y holds the row position as a double so that y/2 keeps its fraction in the odd-row test.
        // z is the shading flag, set to 1 for a shaded row.
        double y = 0;
        int z   = 0;
        String foot="";
        String Brt="";
            Paragraph head = new Paragraph("CONTRACTOR'S INVOICE",FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0,0,0)));
                        head.setAlignment(Element.ALIGN_CENTER);
            head = new Paragraph("STATEMENT OF WORK DONE PER ITEM",FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0,0,0)));
                        head.setAlignment(Element.ALIGN_CENTER);
            
            // Running amount totals kept outside the page loop: car1 sums the B.O.O amounts, car2
            // the previous, car3 the current and car4 the balance amounts. They are never reset,
            // so a page's brought-forward row shows the totals of all earlier pages and its footer
            // shows the totals through that page. With 1,000.00 on page one and 500.00 on page
            // two, page two brings forward 1,000.00 and ends at 1,500.00.
            double car1=0;
            double car2=0;
            double car3=0;
            double car4=0;
            
        
        // One pass per page. Each pass builds the title, then a body holding the header block, the
        // item table and the footer table, and wraps them in chapter uu. Items 17*uu+1 through
        // 17*uu+mx belong to page uu.
        for (int uu=0;uu<ut;uu++) {

            // title1 becomes the chapter title and titles holds the page body. Each starts with
            // its own 10-point bold heading, centred.
            title1[uu] = new Paragraph("CONTRACTOR'S INVOICE",FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0,0,0)));
                        title1[uu].setAlignment(Element.ALIGN_CENTER);
            titles[uu] = new Paragraph("STATEMENT OF WORK DONE PER ITEM",FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0,0,0)));
                        titles[uu].setAlignment(Element.ALIGN_CENTER);               
                       
            // The same Tblehead object goes into every page body, so all pages repeat one header
            // block.
            titles[uu].add(Tblehead);
            
        
            
            // Twelve-column item table built with the older Table class; setWidth(100f) is a
            // percentage of the usable width. The heading takes two rows. The first four cells
            // span two rows, and the four group headings span two columns each (4 + 4 x 2 = 12).
            // The eight Quantity and Amount cells that follow therefore fill columns 5 to 12 of
            // the second row.
            t1[uu] = new Table(12);
                    t1[uu].setWidth(100f);
                    t1[uu].setPadding(2);
                    t1[uu].setWidths(width);
            c1[uu] = new Cell(new Phrase("No.", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setRowspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase("Item Description", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setRowspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                t1[uu].addCell(c1[uu]);
                    
            c1[uu] = new Cell(new Phrase("Unit", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setRowspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Rate", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setRowspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("B.O.O", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setColspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(16f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Previous", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setColspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_TOP);
                    c1[uu].setWidth(16f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Current", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setColspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(16f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Balance", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setColspan(2);
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(16f);
                t1[uu].addCell(c1[uu]);
            
            // Sub-headings come in pairs under B.O.O, Previous, Current and Balance, in that
            // order. The item cells below follow the same order.
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold", 8f)));
                    c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                    c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                t1[uu].addCell(c1[uu]);
                    
                
                    
                    // Every cell of the brought-forward row is added inside the else branch. Only
                    // pages after the first get that row; on page one the item rows follow the
                    // heading directly.
                    if(uu==0){
                        Brt="";
                      }else{
                        // running totals carried over from the previous page
                        Brt="Brought Forward";
            // The label spans five columns, from No. through the B.O.O quantity. The remaining
            // seven columns then alternate totals with empty quantity cells: car1 under the B.O.O
            // amount, car2 under Previous, car3 under Current and car4 under Balance, for 5 + 7 =
            // 12.
            c1[uu] = new Cell(new Phrase(Brt, FontFactory.getFont("Helvetica-Bold", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
            c1[uu].setColspan(5);
                t1[uu].addCell(c1[uu]);
            // Built before this page's items are added in, so car1 still holds only the earlier
            // pages' total here.
            c1[uu] = new Cell(new Phrase(formatter2.format(car1), FontFactory.getFont("Helvetica-Bold", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
            c1[uu].setBorderColorBottom(new Color(255,255,255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car2), FontFactory.getFont("Helvetica-Bold", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car3), FontFactory.getFont("Helvetica-Bold", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
                t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car4), FontFactory.getFont("Helvetica-Bold", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
                t1[uu].addCell(c1[uu]);
                      }
                      
                      // Rows on this page: 17 while at least 17 items remain, otherwise the
                      // remainder. With 45 items, pages 0 and 1 get 17 rows each and page 2 gets
                      // 45 - 34 = 11.
                      int mx=0;
                      if(items-17*uu>=17){mx=17;}else{mx=items-17*uu;}
                     
                    for (int oo=1;oo<=mx;oo++) {
                        // oo is the row within the page and oo2 is the item number across the
                        // whole invoice. Page 2, row 1 is item 35, which reads records index 34.
                        int oo2=oo+uu*17;
                        y = oo;
                        // shade odd rows
                        z = 0;
                        // Odd positions leave a fraction after halving. Row 3 gives 1.5 against a
                        // floor of 1.0 and is shaded; row 4 gives 2.0 and is not. Positions
                        // restart at 1 on each page, so the first item row of each page is shaded.
                        if(y/2!=Math.floor(y/2)) {
                              z = 1; 
                        }
              // Each row is a Vector read by index, and index 0 is not printed. A row with fewer
              // than eight elements throws ArrayIndexOutOfBoundsException at the first index it
              // lacks.
              Vector record=(Vector) records.elementAt(oo2-1);
              
            // Prints oo2, so numbering continues across pages instead of restarting at 1.
            c1[uu] = new Cell(new Phrase(""+oo2+"", FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);
                    
            // Description comes from index 1, left-aligned. Because toString is called on it, a
            // null element throws NullPointerException.
            c1[uu] = new Cell(new Phrase(record.elementAt(1).toString(), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_LEFT);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);

            // Unit comes from index 2.
            c1[uu] = new Cell(new Phrase(record.elementAt(2).toString(), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);

            // Index 4 goes into the Rate column as plain toString text, without formatter2, so a
            // rate stored as 2.5 prints "2.5" and not "2.50". The same value multiplies all four
            // quantities below.
            c1[uu] = new Cell(new Phrase(record.elementAt(4).toString(), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);

            // Index 3 is the B.O.O quantity. It is passed to formatter2 directly, which needs a
            // Number, and is parsed again from its text to compute the amount.
            c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(3)), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);
            // Amount = quantity x rate, both parsed from their text: a quantity of 12 at a rate of
            // 2.5 gives 30.0, printed "30.00". Text that is not a number throws
            // NumberFormatException. That leaves the loop and ends the constructor through the
            // outer catch.
            double val1=Double.parseDouble((record.elementAt(3).toString()))*Double.parseDouble(record.elementAt(4).toString());
            // Totals add the unrounded amounts while each row prints a rounded one. Three rows of
            // 0.333 each show "0.33", but their total of 0.999 shows "1.00".
            car1=car1+val1;
            c1[uu] = new Cell(new Phrase(formatter2.format(val1), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);
                            
            c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(5)), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
            t1[uu].addCell(c1[uu]);
            // Previous amount: the index 5 quantity times the rate, added to car2. The quantity
            // must be a Number for the formatter and must parse as a number from its text.
            double val2=Double.parseDouble((record.elementAt(5).toString()))*Double.parseDouble(record.elementAt(4).toString());
            car2=car2+val2;
            c1[uu] = new Cell(new Phrase(formatter2.format(val2), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);
                            
            c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(6)), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
            t1[uu].addCell(c1[uu]);
            // Current amount: the index 6 quantity times the rate, added to car3. After the loop,
            // car3 is also the cumulative figure printed on the cover.
            double val3=Double.parseDouble((record.elementAt(6).toString()))*Double.parseDouble(record.elementAt(4).toString());
            car3=car3+val3;
            c1[uu] = new Cell(new Phrase(formatter2.format(val3), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);
                            
            c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(7)), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                    c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
            t1[uu].addCell(c1[uu]);
            // Balance amount: the index 7 quantity times the rate, added to car4. car4 appears
            // only in the brought-forward and footer rows of the item pages.
            double val4=Double.parseDouble((record.elementAt(7).toString()))*Double.parseDouble(record.elementAt(4).toString());
            car4=car4+val4;
            c1[uu] = new Cell(new Phrase(formatter2.format(val4), FontFactory.getFont("Helvetica", 8f)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8f);
                    if(z==1) {
                    c1[uu].setBackgroundColor(new Color(240,240,240));
                    }
                t1[uu].addCell(c1[uu]);
                            
                    }
            // Added after the header block, so each page body reads header, item table, footer.
            titles[uu].add(t1[uu]);
            
            
                // The footer row is its own table with the same widths, so it lines up under the
                // item columns. Every page but the last is labelled "Carried Forward" and the last
                // "Total". With three pages, pages 0 and 1 carry forward and page 2 totals; a
                // single page gets "Total".
                t01[uu] = new Table(12);
                    if(uu<ut-1){
                        foot="Carried Forward";
                      }else{
                        foot="Total";
                      }
                    t01[uu].setWidth(100f);
                    t01[uu].setPadding(2);
                    t01[uu].setWidths(width);
                    t01[uu].setTop(0);
                    // A zero offset removes the blank line that Table otherwise leaves above
                    // itself, so the footer sits directly under the item table.
                    t01[uu].setOffset(0);
                    t01[uu].setBorderColorTop(new Color(0,0,0));
                    t01[uu].setBorderColorLeft(new Color(255,255,255));
            // Same five-plus-seven layout as the brought-forward row. Here the car values already
            // include this page's items, and the figures use regular rather than bold type.
            c01[uu] = new Cell(new Phrase(foot, FontFactory.getFont("Helvetica-Bold", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
            c01[uu].setColspan(5);
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car1), FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
            c01[uu].setBorderColorBottom(new Color(255,255,255));
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car2), FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car3), FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
                t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car4), FontFactory.getFont("Helvetica", 8f)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
            
                t01[uu].addCell(c01[uu]);
                
                
                    titles[uu].add(t01[uu]);
            // Chapter number 0 with a number depth of 0 keeps a number prefix off the title. A
            // chapter starts on a new page when it is added to the document, so each block of up
            // to 17 items gets its own page after the cover.
            chapters[uu] = new Chapter(title1[uu], 0);
                chapters[uu].setNumberDepth( 0 ); 
                chapters[uu].add(titles[uu]);
       }
        
      // Labels of the three distribution checkboxes. Each label also serves as that checkbox's
      // form field name.
      String[] options = new String[] {"Contractor","Architect","File"};
            PdfContentByte cb=null;
                    // Direct content draws at absolute positions on the current page. Nothing has
                    // been added to the document yet, so the boxes and labels land on the first
                    // page, the one holding the cover.
                    cb = writer.getDirectContent();
                    BaseFont bf;
          // Standard Times Roman with the CP1252 encoding and no embedding, used only for the
          // checkbox labels.
          bf = BaseFont.createFont(BaseFont.TIMES_ROMAN,BaseFont.CP1252, false);
          
            // distribution checkboxes with their labels
            for (int ii=0; ii<options.length; ii++) {
              // Absolute coordinates in points from the landscape page's lower-left corner (842 ×
              // 595), not part of the text flow. Each box is 10 × 10 and steps 12 points down: the
              // first runs from 474 to 484, the second from 462 to 472.
              Rectangle rect = new Rectangle(740, 484-ii*12, 750, 474-ii*12);
              addCheckbox(writer,rect, options[ii]);
              // Text operations must sit between beginText and endText, and the font must be set
              // inside that block before showTextAligned draws. Each label gets its own block.
              cb.beginText();
              cb.setFontAndSize(bf, 8);
              // The label is placed 5 points right of the box, with its baseline 1 point above
              // the box bottom.
              cb.showTextAligned(PdfContentByte.ALIGN_LEFT, options[ii], 755, 475-ii*12, 0);
              cb.endText();
            }            
        // Relative widths for the five-column cover header, 12 units in all. The first two columns
        // get 3/12 = 25 percent each, and the last three get 2/12, about 16.7 percent each.
        float[] HWidth = {3.0f, 3.0f, 2.0f, 2.0f, 2.0f};      
        
        // Cover header table. Cells fill rows of five from left to right; the title cell spans all
        // five, and after it each run of five cells makes one row.
        PdfPTable tbl=new PdfPTable(HWidth);
        tbl.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Paragraph("APPLICATION AND CERTIFICATION FOR PAYMENT", FontFactory.getFont("Helvetica-Bold", 10f, Font.NORMAL, new Color(0,104,139))));
        cell.setColspan(5);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.BOTTOM);
        // The title stays on one line, 16 points high, with a rule only along its bottom edge.
        cell.setNoWrap(true);
        cell.setFixedHeight(16);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        tbl.addCell(cell);
        
        // Second row: the Owner and Project headings, the application number label and value, then
        // the Distribution heading in the last column.
        cell = new PdfPCell(new Paragraph("Owner", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Project", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Application Number:", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        // The application number prints unpadded, so invoice 7 shows "7" here but "07" in the page
        // headers.
        cell = new PdfPCell(new Paragraph(invois+"", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Distribution", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        // Third row: two short literal texts, the application date label and value, and an empty
        // Distribution cell. The rows after it keep the same five-cell shape.
        cell = new PdfPCell(new Paragraph("   O1", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("   P1", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Application Date.", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);  
                Date Today=new Date();
        // The application date comes from a fresh Date, formatted the same way as the issue date
        // in the page headers.
        cell = new PdfPCell(new Paragraph(SDF2.format(Today), FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);  
        
        cell = new PdfPCell(new Paragraph("   O2", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("   P2", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Period to:", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);  
                
        cell = new PdfPCell(new Paragraph("x", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);  
        
        cell = new PdfPCell(new Paragraph("   O3", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setFixedHeight(10);
            cell.setVerticalAlignment(Element.ALIGN_TOP);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("   P3", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Project No.:", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);  
                
        cell = new PdfPCell(new Paragraph("x", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell); 
        
        cell = new PdfPCell(new Paragraph("Contractor", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Architect", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("Contract Date:", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,104,139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);  
                
        cell = new PdfPCell(new Paragraph("x", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
         tbl.addCell(cell);
          
        cell = new PdfPCell(new Paragraph("   C1", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("   A1", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
          
        //PERCENT COMPLETE:
        cell = new PdfPCell(new Paragraph("PERCENT COMPLETE:", FontFactory.getFont("Times-Roman", 7f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
                  
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
                    
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
            
        cell = new PdfPCell(new Paragraph("   C2", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("   A2", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
          
        cell = new PdfPCell(new Paragraph("PREPARED BY:", FontFactory.getFont("Times-Roman", 7f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
                    
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
            
        // Last row of the cover header. These two cells and the three-column cell after them carry
        // a 1-point bottom border that closes the header block.
        cell = new PdfPCell(new Paragraph("   c3", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setFixedHeight(15);
            cell.setVerticalAlignment(Element.ALIGN_TOP);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        tbl.addCell(cell);
        
        cell = new PdfPCell(new Paragraph("   A3", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        tbl.addCell(cell);
         
        // Spans the remaining three columns, so this row also totals five cells' width (1 + 1 +
        // 3).
        cell = new PdfPCell(new Paragraph("Created by Invoicing Software www.invoicing.example", FontFactory.getFont("Times-Roman", 7f, Font.NORMAL, new Color(0,0,0))));
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
               cell.setBorder(Rectangle.BOTTOM);
               cell.setBorderWidth(1);
               cell.setColspan(3);
        tbl.addCell(cell); 
          
        cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Times-Roman", 8f, Font.NORMAL, new Color(0,0,0))));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
            cell = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica-Bold", 8f, Font.NORMAL, new Color(0,0,0))));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
    
        // Container for the whole cover. The frame table tbl0 is added to it near the end, once
        // all the nested tables are complete.
        Paragraph Cover1 = new Paragraph("", FontFactory.getFont("Helvetica-Bold", 9, Font.NORMAL, new Color(0,0,0)));
        Cover1.setAlignment(Element.ALIGN_LEFT);
            
        // One-column frame whose single cell stacks the header table and the two-column body. The
        // 55-point top and 20-point side paddings set the space around the cover contents.
        PdfPTable tbl0= new PdfPTable(1);
        tbl0.setWidthPercentage(100);
        PdfPCell cell0 = new PdfPCell();
        cell0.setPaddingTop(55);
        cell0.setPaddingBottom(15);
        cell0.setPaddingLeft(20);
        cell0.setPaddingRight(20);
        cell0.setBackgroundColor(Color.WHITE);
        cell0.setBorderWidth(0);
        // Body table. The 30 : 2 : 30 widths give the summary column and the certification column
        // about 48.4 percent of the width each, with a 3.2 percent gap between them.
        float[] awidth = {30.0f, 2.0f, 30.0f};     
        PdfPTable tbl2= new PdfPTable(awidth);
        tbl2.setWidthPercentage(100);
        PdfPCell cell2 = new PdfPCell();
        
        // Summary table. The 4 : 1 : 1.1 widths split into about 65.6, 16.4 and 18.0 percent. Each
        // numbered line is a label, an empty cell and an amount, and full-width empty rows between
        // lines act as spacers.
        float[] bwidth = {4.0f, 1.0f, 1.1f}; 
        PdfPTable tbl3= new PdfPTable(bwidth);
        tbl3.setWidthPercentage(100);
        PdfPCell cell3 = new PdfPCell(new Paragraph("CONTRACTOR'S APPLICATION FOR PAYMENT - SUMMARY:", FontFactory.getFont("Helvetica-Bold", 9f, Font.NORMAL, new Color(0,104,139))));
            cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell3.setColspan(3);
                cell3.setBorder(Rectangle.NO_BORDER);
                tbl3.addCell(cell3);
                cell3 = new PdfPCell(new Paragraph("Refer to continuation sheets attached for detailed breakdown", FontFactory.getFont("Helvetica", 9f, Font.NORMAL, new Color(0,104,139))));
            cell3.setColspan(3);
            cell3.setFixedHeight(30);
            cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell3.setBorder(Rectangle.NO_BORDER);
                tbl3.addCell(cell3);
                
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    // Fixed row height, in points, given to the numbered line labels and to some
                    // amount cells.
                    int hit=12;
                cell3 = new PdfPCell(new Paragraph("1. ORIGINAL CONTRACT AMOUNT", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1), FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    cell3.setFixedHeight(hit);
                    tbl3.addCell(cell3);
                    
        //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                    
                cell3 = new PdfPCell(new Paragraph("2. NET CHANGES TO CONTRACT", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                    
                // This cover takes no change orders, so line 2 is 0; line 3 prints car1 as well.
                cell3 = new PdfPCell(new Paragraph(""+formatter2.format(0), FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                
                cell3 = new PdfPCell(new Paragraph("3. TOTAL CONTRACT AMOUNT", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                    
                cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car1), FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("4. TOTAL COMPLETED AND STORED TO DATE", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                // Line 4 shows car3, the work done to date.
                cell3 = new PdfPCell(new Paragraph(""+formatter2.format(car3), FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
              //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("5. RETAINAGE", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    // The retainage heading has no rule under its amount.
                    cell3.setBorder(Rectangle.NO_BORDER);
                    tbl3.addCell(cell3);
                    
                 //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                
                
                //a
                cell3 = new PdfPCell(new Paragraph("        a.    % of Completed work", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                
                cell3 = new PdfPCell(new Paragraph("1,112,000.00", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                     
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.NO_BORDER);
                    tbl3.addCell(cell3);
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                
                //b.
                cell3 = new PdfPCell(new Paragraph("        b.    % of Stored Material", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                
                cell3 = new PdfPCell(new Paragraph("1,112,000.00", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                     
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.NO_BORDER);
                    tbl3.addCell(cell3);
                //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("        Total Retainage", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("1,112,000.00", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                     
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.NO_BORDER);
                    tbl3.addCell(cell3);
                 //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                         cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                 //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("6. TOTAL COMPLETED LESS RETAINAGE", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                  //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("7. LESS PREVIOUS APPLICATIONS", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                    cell3.setFixedHeight(hit);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                    
                 //void
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("8. CURRENT PAYMENT DUE", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    // 0xf combines the border bits 1 + 2 + 4 + 8 (top, bottom, left, right), the
                    // same value as Rectangle.BOX. The current payment amount is therefore fully
                    // boxed, unlike the other amounts, which have at most a bottom rule.
                    cell3.setBorder(0xf);
                    tbl3.addCell(cell3);
                     
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("9. BALANCE TO FINISH INCLUDING RETAINAGE", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                         
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                    cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell3.setBorder(Rectangle.BOTTOM);
                    tbl3.addCell(cell3);
                    
                cell3 = new PdfPCell(new Paragraph(" ", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell3.setColspan(3);
                cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
                         cell3.setBorder(Rectangle.NO_BORDER);
                         tbl3.addCell(cell3);
                // holds the change order summary table below
                cell3 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    // This three-column cell is held back until the change order table is
                    // finished, and it is added to tbl3 only after it receives tbl5. Reassigning
                    // cell3 before then would drop it.
                    cell3.setColspan(3);
            
            
            
            // Change order table with 2 : 1 : 1 widths: the description takes half the width, and
            // additions and deductions take a quarter each. Cells fill rows of three: a heading
            // row, three labelled rows, and a last row whose value cell spans both amount columns.
            float[] cwidth = {2.0f, 1.0f, 1.0f}; 
                PdfPTable tbl5= new PdfPTable(cwidth);
            tbl5.setWidthPercentage(100);
                PdfPCell cell5 = new PdfPCell(new Paragraph("CHANGE ORDER SUMMARY:", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                        cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell5.setBorder(Rectangle.BOX);
                        // Gray box borders set this table apart from the unboxed summary lines
                        // around it.
                        cell5.setBorderColor(Color.GRAY);
                        tbl5.addCell(cell5);
                cell5 = new PdfPCell(new Paragraph("ADDITIONS", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell5.setBorder(Rectangle.BOX);
                        cell5.setBorderColor(Color.GRAY);
                        tbl5.addCell(cell5);
                cell5 = new PdfPCell(new Paragraph("DEDUCTIONS", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                        cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell5.setBorder(Rectangle.BOX);
                        cell5.setBorderColor(Color.GRAY);
                        tbl5.addCell(cell5);
                cell5 = new PdfPCell(new Paragraph("     Changes from Previous Applications", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                cell5 = new PdfPCell(new Paragraph("     Changes from this application", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("     Total", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                cell5 = new PdfPCell(new Paragraph("NET CHANGES by Change Orders", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    // The value cell spans the additions and deductions columns, so the last row
                    // is 1 + 2 = 3 columns wide.
                    tbl5.addCell(cell5);
                    
                cell5 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell5.setColspan(2);
                    cell5.setBorder(Rectangle.BOX);
                    cell5.setBorderColor(Color.GRAY);
                    tbl5.addCell(cell5);
                    
                // addElement switches the cell to composite mode, where the nested table is laid
                // out as the cell's content. The cell keeps colspan 3, so the change order table
                // spans the full summary width.
                cell3.addElement(tbl5);
                cell3.setBorder(Rectangle.NO_BORDER);
                tbl3.addCell(cell3);
                
                // The finished summary table becomes the left column of the body table.
                cell2.addElement(tbl3);
                cell2.setBorder(Rectangle.NO_BORDER);
                tbl2.addCell(cell2);
                
            // Empty cell for the narrow middle column.
            cell2 = new PdfPCell();
                cell2.setBorder(Rectangle.NO_BORDER);
        tbl2.addCell(cell2);
            cell2 = new PdfPCell();
            // Right column: a four-column certification table with equal 25 percent columns. Label
            // cells alternate with empty bottom-bordered cells, and those borders form the
            // signature lines.
            PdfPTable tbl4 = new PdfPTable(4);
        tbl4.setWidthPercentage(100);
        PdfPCell cell4 = new PdfPCell(new Paragraph("CONTRACTOR'S CERTIFICATION:", FontFactory.getFont("Times-Bold", 9f, Font.NORMAL, new Color(0,104,139))));
                cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell4.setColspan(4);
                cell4.setBorder(Rectangle.NO_BORDER);
            tbl4.addCell(cell4);
            
            cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell4.setColspan(4);
                cell4.setBorder(Rectangle.NO_BORDER);
            tbl4.addCell(cell4);
            // Long statements sit in four-column cells, so the text wraps within the full width of
            // the right column.
            cell4 = new PdfPCell(new Paragraph("The undersigned Contractor to the best of his knowledge, information and belief the Work covered by this Application for Payement has been completed in accordance with the Contract Documents, that all amounts have been paid to him for Works for which previous Certificates for Payment were issued and payments received from Owner, and that the current payment shown herein is now due.", FontFactory.getFont("Helvetica", 9f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setColspan(4);
                        cell4.setBorder(Rectangle.NO_BORDER);
                        tbl4.addCell(cell4);
            
                        cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setColspan(4);
                        cell4.setBorder(Rectangle.NO_BORDER);
                        tbl4.addCell(cell4);
                        
                // Row of four cells: the CONTRACTOR label, a signature line, the DATE label, and a
                // second line.
                cell4 = new PdfPCell(new Paragraph("CONTRACTOR: ", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("DATE: ", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setColspan(4);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    
                // The state and country rows put a label and one line in the first two columns and
                // fill the last two with a two-column empty cell.
                cell4 = new PdfPCell(new Paragraph("State of: ", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setColspan(2);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                cell4 = new PdfPCell(new Paragraph("Country of: ", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell4);
                    
                cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setColspan(2);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setColspan(4);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                // The sworn statement takes the first two columns, and an empty two-column cell
                // fills the rest of the row.
                cell4 = new PdfPCell(new Paragraph("Subscribed and sworn to before me", FontFactory.getFont("Helvetica", 8f, Font.NORMAL, new Color(0,104,139))));
                    cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell4.setColspan(2);
                    cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                    cell4 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell4.setColspan(2);
                    cell4.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell4);
                        // Composite cell spanning two columns that holds the four-column day line:
                        // "this:", a line, "day of:", and a line. With the two-column empty cell
                        // added after it, the row totals four.
                        cell4 = new PdfPCell();
                                cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                                        cell4.setBorder(Rectangle.NO_BORDER);
                                cell4.setColspan(2);
                        PdfPTable tbl6 = new PdfPTable(4);
                tbl6.setWidthPercentage(100);
                PdfPCell cell6 = new PdfPCell(new Paragraph("this:", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell6.setBorder(Rectangle.NO_BORDER);
                    tbl6.addCell(cell6);
                    cell6 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell6.setBorder(Rectangle.BOTTOM);
                    tbl6.addCell(cell6);
                    cell6 = new PdfPCell(new Paragraph("day of:", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell6.setBorder(Rectangle.NO_BORDER);
                    tbl6.addCell(cell6);
                    cell6 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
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
                // Composite cell spanning three columns that holds the notary lines, and the
                // single empty cell after it completes the row of four. Inside tbl7, each label
                // spans two columns and its line spans the other two.
                cell4 = new PdfPCell();
                    cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    cell4.setColspan(3);
                    PdfPTable tbl7 = new PdfPTable(4);
                tbl7.setWidthPercentage(100);
                PdfPCell cell7 = new PdfPCell(new Paragraph("Notary Public Name", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell7.setBorder(Rectangle.NO_BORDER);
                        cell7.setColspan(2);
                    tbl7.addCell(cell7);
                    cell7 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell7.setBorder(Rectangle.BOTTOM);
                        cell7.setColspan(2);
                    tbl7.addCell(cell7);
                    cell7 = new PdfPCell(new Paragraph("Commision Expiration date:", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell7.setBorder(Rectangle.NO_BORDER);
                        cell7.setColspan(2);
                    tbl7.addCell(cell7);
                    cell7 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell7.setBorder(Rectangle.BOTTOM);
                        cell7.setColspan(2);
                    tbl7.addCell(cell7);
                    
                cell4.addElement(tbl7);
                 tbl4.addCell(cell4);
            // One empty cell finishes the notary row, and the following full-width empty cell adds
            // spacing before the rule.
            cell4 = new PdfPCell(new Paragraph(""));
                    cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.NO_BORDER);
            tbl4.addCell(cell4);
            cell4 = new PdfPCell(new Paragraph(""));
                    cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell4.setBorder(Rectangle.NO_BORDER);
                    cell4.setColspan(4);
            tbl4.addCell(cell4);  
            
                    // Empty full-width cell with a 1-point bottom border, drawing the rule between
                    // the contractor's section and the architect's section.
                    cell4 = new PdfPCell(new Paragraph(""));
                        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                            cell4.setBorder(Rectangle.BOTTOM);
                        cell4.setBorderWidth(1);    
                    cell4.setColspan(4);
                    tbl4.addCell(cell4);
                    
                    PdfPCell cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    // Architect's section: the heading and the certification text each span all
                    // four columns, with empty full-width rows as spacing.
                    cell8 = new PdfPCell(new Paragraph("ARCHITECT'S CERTIFICATION:", FontFactory.getFont("Times-Bold", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("In accordance with the Contract Documents, based on on-site observations and the data comprising the application, the Architect certifies to the Owner that to the best of the Architect's knowledge, information and belief the Work has progressed as indicated, the quality of the Work is in accordance with the Contract Documents, and the Contractor is entitled to payment of the AMOUNT CERTIFIED", FontFactory.getFont("Helvetica", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    // The AMOUNT CERTIFIED label, a two-column line for the amount, and an empty
                    // last cell: 1 + 2 + 1 = 4 columns.
                    cell8 = new PdfPCell(new Paragraph("AMOUNT CERTIFIED:", FontFactory.getFont("Helvetica",8f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(2);
                        cell8.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell8);
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("Provide explanation below or attached if amount certified does not match this application amount.  Initial all figures & markups to agree with certified amount..", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    // Architect's signature row, using the same label, line, label, line pattern
                    // as the contractor's.
                    cell8 = new PdfPCell(new Paragraph("ARCHITECT:", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell8);
                    cell8 = new PdfPCell(new Paragraph("DATE:", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setBorder(Rectangle.BOTTOM);
                    tbl4.addCell(cell8);
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    
                    cell8 = new PdfPCell(new Paragraph("", FontFactory.getFont("Times", 9f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
                    // Closing note in 7-point type across all four columns, the last row of the
                    // certification table.
                    cell8 = new PdfPCell(new Paragraph("This Certificate is not negotiable. The AMOUNT CERTIFIED is payable only to the Contractor named herein. Issuance, payment and acceptance of payment are without prejudice to any rights of the Owner or Contractor under this Contract", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                    cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell8.setColspan(4);
                        cell8.setBorder(Rectangle.NO_BORDER);
                    tbl4.addCell(cell8);
            // The certification table fills the right column and completes the three cells of the
            // body table's first row.
            cell2.addElement(tbl4);
                cell2.setBorder(Rectangle.NO_BORDER);
                
                tbl2.addCell(cell2);
                
                // Spans all three body columns with a 1-point bottom border, drawing one rule
                // across the cover under both columns.
                PdfPCell cell9 = new PdfPCell(new Paragraph("", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,104,139))));
                cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell9.setColspan(3);
                cell9.setBorder(Rectangle.BOTTOM);
                cell9.setBorderWidth(1);
                tbl2.addCell(cell9);
                // Caption row across the full width, set off by a top border.
                cell9 = new PdfPCell(new Paragraph("AIA DOCUMENT G702 \u00b7 APPLICATION AND CERTIFICATION FOR PAYMENT \u00b7 1992 EDITION \u00b7 AIA \u00b7 \u00a91992", FontFactory.getFont("Helvetica", 7f, Font.NORMAL, new Color(0,0,0))));
                cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell9.setColspan(3);
                cell9.setBorder(Rectangle.TOP);
                tbl2.addCell(cell9);
                
        // Order matters: the header table goes above the two-column body inside the frame cell.
        cell0.addElement(tbl);
        cell0.addElement(tbl2);
        tbl0.addCell(cell0);
        
        // The frame joins the cover paragraph, followed by a newline that adds space below it.
        Cover1.add(tbl0);
        Cover1.add("\n");
        
        Phrase Cover2= new Phrase("Total Contract Amount: "+formatter2.format(car1), FontFactory.getFont("Helvetica", 9f, Font.NORMAL, new Color(0,0,0)));
        Cover2.add(new Chunk("\n"));
        Cover2.add(new Chunk("\n"));
        Cover2.add(new Chunk("Cumulative value of work done: " + formatter2.format(car3)));
        Cover2.add(new Chunk("\n"));
        Cover2.add(new Chunk("Percentage of Materials in Stock:" + formatter2.format(materialsInStock)));
        Cover2.add(new Chunk("\n"));
        // The cover is added first, so it comes before the item pages in the file even though it
        // was built after them.
        document.add(Cover1);
        // Takes effect from the next page on. The chapter pages use the rotated A4 size directly,
        // 842 by 595 points like the cover.
        document.setPageSize(PageSize.A4.rotate());
            // ch equals ut, the page count. It is printed to standard output, and then the
            // chapters are added in page order.
            int ch=chapters.length;
            System.out.println(ch);
            for (int cc=0; cc<ch; cc++) {
                 document.add( chapters[cc] );
            }
        // Closing writes the remaining PDF structure and finishes the file, and nothing can be
        // added after it. When an exception skips this call, the file is not finished.
        document.close();
        }
		catch(Exception e2)
		{
			// A failure while building the PDF prints only its message and is then rethrown. The
			// try block can throw only IOException, DocumentException or unchecked exceptions, so
			// Java's precise rethrow lets e2 pass the constructor's throws clause.
			System.out.println(e2.getMessage());
			throw e2;
		}
}

  /**
   * Adds one checkbox form field at rect on the writer's current page. The field is named after
   * name and uses "On" as its checked value. It starts unchecked and shows a cross when ticked.
   * getCheckField builds the field, and addAnnotation attaches it to the page and to the form.
   */
  private static void addCheckbox(PdfWriter writer,Rectangle rect, String name) 
    throws IOException, DocumentException {
      
    RadioCheckField check = new RadioCheckField(writer, rect, name, "On");
    check.setCheckType(RadioCheckField.TYPE_CROSS);
    check.setBorderColor(Color.GRAY);
    writer.addAnnotation(check.getCheckField());
   
  }    
	
    public static void main(String[] args)
	{
	}
 }
