/*
 * Builds a contractor's invoice as a PDF from a project's item records and an embedded Derby
 * table. The constructor does all the work in two phases. First it reads the materials-in-stock
 * figure from WORK_DONE3 over a connection from getConnection, and it closes that connection
 * before any PDF work starts. Then it writes a portrait cover page followed by landscape pages
 * that list the items, 17 to a page. Four running totals are built up in the item loop and shared
 * by each page's footer, the next page's brought-forward row and the cover page, so the cover can
 * only be built after every page table has been filled.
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
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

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
 * Building an instance is the whole operation: one constructor call gathers the data and writes
 * one invoice file, and the object keeps nothing useful afterwards.
 */
public class invoicing2 {
    /**
     * Groups digits by thousands, keeps at least one integer digit and exactly two decimals, so
     * 1234567.5 prints as 1,234,567.50 and 0 prints as 0.00.
     */
    static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
/**
 * Abbreviated month, two-digit day, a comma with no following space, then the four-digit year; the
 * month text follows the default locale.
 */
SimpleDateFormat SDF2 = new SimpleDateFormat("MMM dd,yyyy");	

       /**
        * Each call opens a new connection to the embedded database named invoices, with the
        * sign-in given in the URL, and the caller must close it; create=true makes Derby create
        * the database on first use instead of failing.
        */
       public static Connection getConnection()
      throws Exception
  {
      String driver = "org.apache.derby.jdbc.EmbeddedDriver";
      String url = "jdbc:derby:invoices;create=true;user=app;password=app;";

      // Loading the driver class registers it with DriverManager, so the jdbc:derby URL can be
      // resolved on the next line.
      Class.forName(driver);
      return DriverManager.getConnection(url);

  }
       
    /**
     * This writes the invoice PDF to fileName for ProjectName and invoice number invois, with 1 as
     * the first invoice. Item rows come from Records.itemRecords, and the materials figure comes from
     * table WORK_DONE3's INVnn columns.
     */
    public invoicing2(String fileName,String ProjectName,int invois) throws IOException, DocumentException {
        // Each element of v2 is itself a Vector read by position: 1 description, 2 unit, 3 B.O.O
        // quantity, 4 rate, 5 previous quantity, 6 current quantity, 7 balance quantity. Positions
        // 3, 5, 6 and 7 must be Number objects, because formatter2 formats them directly, and
        // positions 3 to 7 must all parse as doubles.
        Vector v2 = Records.itemRecords(ProjectName,invois);

        String nvs1="";
        String nvs2="";
    int previnv=0;
    ResultSet rs=null;
		Connection conn = null;
    PreparedStatement pstmt=null;
    int rr=0;
    double prevMaterialsInStock=0;
    double materialsInStock=0;
     // For example, invoice 3 gives previnv 2, while invoice 1 gives previnv 0, which later
     // prevents any previous column from being read.
     previnv=invois-1;
    // column names of the current and previous invoice, e.g. INV03 / INV02
    if (invois<10)
      nvs1="INV0" +invois+"";
    else
      nvs1="INV"+invois+"";
    
    // Only single digits get the zero pad: invoice 10 gives INV10 and INV09, and invoice 12 gives
    // INV12 and INV11.
    if (previnv<10)
      nvs2="INV0" +previnv+"";
    else
      nvs2="INV"+previnv+"";
    try
{
  conn = getConnection();
  String query="select * from WORK_DONE3";
  
  // A scrollable cursor is needed because rows are revisited with absolute() after being counted;
  // a forward-only result set would reject absolute().
  pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
   rs=pstmt.executeQuery();
    // count the rows so they can be visited by absolute position
    while (rs.next())
    {
      // rr ends as the row count. An empty table leaves rr at 0, so the loop below never runs and
      // both materials figures stay 0.
      rr++;
    }
   
    for (int i=1;i<=rr;i++)
    {
      // absolute() positions are 1-based, which is why i runs from 1 to rr inclusive.
      rs.absolute(i);
    // If more than one row matches the project and item, the last one wins. If none match, materialsInStock
    // and prevMaterialsInStock stay 0. A NULL PROJECT or ITEM throws, which ends the scan and is only
    // printed.
    if (rs.getString("PROJECT").equals(ProjectName))
      if (rs.getString("ITEM").equals("Materials in stock00"))
      {
          // The column is chosen by nvs1, e.g. INV03 for invoice 3, and the value is read as an
          // int.
          materialsInStock=rs.getInt(nvs1);
          // The previous column is read only when an earlier invoice exists, so INV00 is never
          // requested.
          if (previnv>0)
              prevMaterialsInStock=rs.getDouble(nvs2);
          else
              prevMaterialsInStock=0;
    }
}
}
catch(Exception exception)
{
    // Any failure here, from loading the driver to a missing INVnn column, is only printed, and
    // the PDF is still written with whatever materials figure had been reached (0 if the matching
    // row was never read).
    exception.printStackTrace();
}
finally
{
  // Objects are closed in reverse order of opening. Each null check covers a failure before that
  // object was created; for example, if getConnection fails, all three are still null.
  try
  {
    if(rs!=null)
      rs.close();
    if(pstmt!=null)
      pstmt.close();
    if(conn!=null)
      conn.close();
  }
  catch(SQLException sqle)
  {
    sqle.printStackTrace();
  }
}   
    
        try {
            // A4 portrait with 50-point margins on every side, used for the cover page.
            Document document = new Document(PageSize.A4, 50, 50, 50, 50);
            // The writer must be bound before open(); FileOutputStream creates the file at
            // fileName or truncates an existing one.
            PdfWriter.getInstance(document, new FileOutputStream(fileName));

            document.open();
         // Header invoice number padded to two digits: 7 becomes 07, 12 stays 12. The cover page
         // prints invois without padding.
         String nvoi="";
            if (invois<10)
                nvoi="0"+invois;
            else 
                nvoi=""+invois;

			// The issue date is the time the invoice is generated, not a stored value.
			Date ddd=new Date();
            
            // Three columns filled by nine cells in three rows: labels on the left, an empty
            // middle column, and the invoice number, issue date and due date on the right. White
            // borders hide the grid, and this same table instance is added to every page.
            PdfPTable Tblehead = new PdfPTable(3);
            Tblehead.setWidthPercentage(100f);
            PdfPCell H;
            
			 H = new PdfPCell(new Phrase("CONTRACTOR", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
		H.setFixedHeight(10); 
            Tblehead.addCell(H);
			
		    H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
            
            H = new PdfPCell(new Phrase("INVOICE NUMBER: "+nvoi, FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
            
            H = new PdfPCell(new Phrase("CONTRACT NUMBER", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
			
			 H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
            
            H = new PdfPCell(new Phrase("ISSUE DATE: "+SDF2.format(ddd), FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
            
            H = new PdfPCell(new Phrase("CONTRACT PERIOD", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
			
			 H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
            
            H = new PdfPCell(new Phrase("DUE DATE:", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            Tblehead.addCell(H);
            H = new PdfPCell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            H.setBorderColor(new Color(255, 255, 255));
            H.setColspan(3);

           // The item count drives both the page count and how many entries of v2 are read.
           int items=v2.size();
           // number of pages (chapters) the item list is split into, 17 items a page
           int ut=(int)Math.floor((items-1)/17)+1;
           // One entry per page in each array. Worked page counts: 17 items give 16/17 = 0, so 1
           // page; 18 items give 2 pages. With 0 items, (-1)/17 is 0 in integer division, so there
           // is 1 page holding only the headers and a Total row of zeros.
           Paragraph[] titles=new Paragraph[ut];
           Chapter[] chapters=new Chapter[ut];
           Table[] t1=new Table[ut];
           Cell[] c1=new Cell[ut];
           Table[] t01=new Table[ut];
           Cell[] c01=new Cell[ut];
           Paragraph[] title1=new Paragraph[ut];
            // Twelve relative widths summing to 1.0: 0.04 + 0.24 + 0.04 + 0.04 for No,
            // Description, Unit and Rate, plus eight quantity and amount columns at 0.08 each.
            float[] widths = {0.04f, 0.24f, 0.04f, 0.04f, 0.08f, 0.08f, 0.08f, 0.08f,  0.08f, 0.08f, 0.08f, 0.08f};     
           // y and z are reused for every row to decide its shading.
           double y=0;
           int z=0;
        String foot="";
        String Brt="";
        
        
        Paragraph head = new Paragraph("CONTRACTOR'S INVOICE",
                    FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0, 0, 0)));
        head.setAlignment(Element.ALIGN_CENTER);
        head = new Paragraph("STATEMENT OF WORK DONE PER ITEM",
                    FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0, 0, 0)));
        head.setAlignment(Element.ALIGN_CENTER);
        
           // running totals carried from page to page
           double car1=0;
           // car1 sums B.O.O amounts, car2 previous amounts, car3 current amounts and car4 balance
           // amounts, each amount being quantity times rate. They are never reset, so a footer
           // shows all items up to and including its page.
           double car2=0;
           double car3=0;
           double car4=0;
            // Each pass builds one page: header table, column headings, an optional
            // brought-forward row, up to 17 item rows, and then a footer table.
            for (int uu=0;uu<ut;uu++){
                
            // title1 becomes the chapter heading, while titles holds the page body that the
            // chapter contains.
            title1[uu] = new Paragraph("CONTRACTOR'S INVOICE",
                    FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0, 0, 0)));
        title1[uu].setAlignment(Element.ALIGN_CENTER);
            
        titles[uu] = new Paragraph("STATEMENT OF WORK DONE PER ITEM",
                    FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0, 0, 0)));
            titles[uu].setAlignment(Element.ALIGN_CENTER);
            
            titles[uu].add(Tblehead);	

            // Every row added to this table, including the spanning cells, must fill exactly 12
            // columns.
            t1[uu] = new Table(12);
            t1[uu].setWidth(100);
            t1[uu].setPadding(2);
            t1[uu].setWidths(widths);
            
                // The heading takes two rows. No, Description, Unit and Rate span both rows, and
                // four group titles span two columns each (4 + 4 × 2 = 12). The eight Quantity and
                // Amount cells that follow then fill the second row under the groups.
                c1[uu] = new Cell(new Phrase("No.", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setRowspan(2);  
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Item Description", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setRowspan(2); 
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Unit", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setRowspan(2); 
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Rate", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setRowspan(2); 
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("B.O.O", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Previous", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_TOP);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Current", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Balance", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            
            // The second heading row starts here, with a Quantity and Amount pair under each
            // group.
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            c1[uu] = new Cell(new Phrase("Quantity", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            
            
            c1[uu] = new Cell(new Phrase("Amount", FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            

             // The first page has no earlier totals, so it gets no brought-forward row.
             if (uu==0)
             {
               Brt=""; 
            
             }
              else
             {
                 // The label spans columns 1 to 5, which puts car1 under the B.O.O Amount column,
                 // with blank cells under the later quantity columns. The totals here cover only
                 // earlier pages because this page's items are not yet added; page 2, for example,
                 // shows the sums of items 1 to 17.
                 Brt="Brought Forward";
                    c1[uu] = new Cell(new Phrase(Brt, FontFactory.getFont("Helvetica-Bold", 8)));
			c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
            c1[uu].setColspan(5);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car1),FontFactory.getFont("Helvetica-Bold",8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
            c1[uu].setBorderColorBottom(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase(formatter2.format(car2),  FontFactory.getFont("Helvetica-Bold", 8)));
           c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));

            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
            t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase(formatter2.format(car3),  FontFactory.getFont("Helvetica-Bold", 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));

            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));
           t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase(formatter2.format(car4),  FontFactory.getFont("Helvetica-Bold", 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255,255,255));

            t1[uu].addCell(c1[uu]);
             }     

          // at most 17 items per page
          int mx=0;
           // With 40 items, the pages take 17, 17 and then 40 - 34 = 6 rows.
           if ((items-17*uu)>=17)
               mx=17;
           else
               mx=items-17*uu;
           int oo2=0;
            // oo restarts at 1 on every page, so row shading also restarts on each page.
            for ( int oo = 1; oo <= mx; oo++) {
                // oo2 is the 1-based item number across all pages, shown in the first column and
                // used to pick v2's element oo2-1.
                oo2=oo+uu*17;
                
                // shade every odd row
                y = oo;
                z = 0;
                // For odd y the half has a fraction: 3/2 = 1.5 differs from floor 1.0, so z
                // becomes 1, while 4/2 = 2.0 equals its floor and leaves z at 0.
                if (y / 2 != Math.floor(y / 2)) {
                    z = 1;
                }
                // Each v2 element is cast to Vector, so any other type there throws
                // ClassCastException.
                Vector v3 = (Vector) v2.elementAt(oo2 - 1);
                
                c1[uu] = new Cell(new Phrase("" + oo2 + "", FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // The description is left-aligned, unlike the centred and right-aligned cells
                // around it.
                c1[uu] = new Cell(new Phrase(v3.elementAt(1).toString(), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_LEFT);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                c1[uu] = new Cell(new Phrase(v3.elementAt(2).toString(), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // The rate at position 4 is printed as its raw text, without formatter2.
                c1[uu] = new Cell(new Phrase(v3.elementAt(4).toString(), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // The B.O.O quantity at position 3 is formatted, not the rate.
                c1[uu] = new Cell(new Phrase(formatter2.format(v3.elementAt(3)), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // B.O.O amount is quantity times rate, e.g. 12.5 × 40 = 500.00; the sum feeds car1
                // for the footer and the cover page.
                double val1 = Double.parseDouble(v3.elementAt(3).toString()) * Double.parseDouble(v3.elementAt(4).toString());
                car1+=val1;
                
                c1[uu] = new Cell(new Phrase(formatter2.format(val1), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                c1[uu] = new Cell(new Phrase(formatter2.format(v3.elementAt(5)), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // Previous amount: position 5 times the rate, summed into car2.
                double val2 = Double.parseDouble(v3.elementAt(5).toString()) * Double.parseDouble(v3.elementAt(4).toString());
                car2+=val2;
                
                c1[uu] = new Cell(new Phrase(formatter2.format(val2), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                c1[uu] = new Cell(new Phrase(formatter2.format(v3.elementAt(6)), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // Current amount: position 6 times the rate, summed into car3, which the cover
                // reports as cumulative work done.
                double val3 = Double.parseDouble(v3.elementAt(6).toString()) * Double.parseDouble(v3.elementAt(4).toString());
                car3+=val3;
                
                c1[uu] = new Cell(new Phrase(formatter2.format(val3), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                c1[uu] = new Cell(new Phrase(formatter2.format(v3.elementAt(7)), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
                // Balance amount: position 7 times the rate, summed into car4.
                double val4 = Double.parseDouble(v3.elementAt(7).toString()) * Double.parseDouble(v3.elementAt(4).toString());
                car4+=val4;
                
                c1[uu] = new Cell(new Phrase(formatter2.format(val4), FontFactory.getFont("Helvetica", 8)));
                c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                c1[uu].setWidth(8);
                if (z == 1) {
                    c1[uu].setBackgroundColor(new Color(240, 240, 240));
                }
                t1[uu].addCell(c1[uu]);
            }

            // The item table goes into the page body before the footer table, so the footer prints
            // beneath it.
            titles[uu].add(t1[uu]);
            
            t01[uu] = new Table(12);
           // Every page but the last ends with Carried Forward; a single-page invoice shows only
           // Total.
           if (uu<ut-1) 
               foot="Carried Forward";
           else
               foot="Total";
           
            t01[uu].setWidth(100);
            t01[uu].setPadding(2);
            t01[uu].setWidths(widths);
              t01[uu].setTop(0);
              // An offset of 0 removes the space iText normally puts before a Table, so the footer
              // sits directly under the item table.
              t01[uu].setOffset(0);
              // A black top border marks the totals line, and the left border is hidden in white.
              t01[uu].setBorderColorTop(new Color(0, 0, 0));
              t01[uu].setBorderColorLeft(new Color(255, 255, 255));
              // The footer uses the same layout as the brought-forward row: a label over columns 1
              // to 5 and the four totals in the amount columns.
              c01[uu] = new Cell(new Phrase(foot, FontFactory.getFont("Helvetica-Bold", 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
            c01[uu].setColspan(5);
            t01[uu].addCell(c01[uu]);
            // By now car1 includes this page's items, so this value reappears as the next page's
            // brought-forward figure.
            c01[uu] = new Cell(new Phrase(formatter2.format(car1),FontFactory.getFont("Helvetica",8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
         
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
            c01[uu].setBorderColorBottom(new Color(255, 255, 255));
            
            t01[uu].addCell(c01[uu]);

            c01[uu] = new Cell(new Phrase(formatter2.format(car2),  FontFactory.getFont("Helvetica", 8)));
           c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));

            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
            t01[uu].addCell(c01[uu]);

            c01[uu] = new Cell(new Phrase(formatter2.format(car3),  FontFactory.getFont("Helvetica", 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));

            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("", FontFactory.getFont("Helvetica", 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));
           t01[uu].addCell(c01[uu]);

            c01[uu] = new Cell(new Phrase(formatter2.format(car4),  FontFactory.getFont("Helvetica", 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255,255,255));

            t01[uu].addCell(c01[uu]);
          
            titles[uu].add(t01[uu]);
            
            // Number depth 0 keeps iText from adding a chapter number to the heading, and each
            // chapter added to the document starts a new page.
            chapters[uu] = new Chapter(title1[uu], 0);
            chapters[uu].setNumberDepth(0);
               chapters[uu].add(titles[uu]);
   }

            // The cover is built only after the loop, because it needs the final totals.
            Paragraph Cover1 = new Paragraph("PROJECT: "+ProjectName,
                    FontFactory.getFont("Helvetica-Bold", 10, Font.NORMAL, new Color(0, 0, 0)));
        Cover1.setAlignment(Element.ALIGN_CENTER);
        Cover1.add("\n");
        Cover1.add(new Paragraph("CONTRACTOR'S INVOICE - COVER PAGE",
                    FontFactory.getFont("Helvetica-Bold", 9, Font.NORMAL, new Color(0, 0, 0))));
        // Shows invois unpadded, e.g. Invoice Number 7, while the page headers show 07.
        Cover1.add("Invoice Number "+invois);
        Cover1.add("\n\n");

      // After the loop, car1 holds the B.O.O amounts over every item and is shown as the contract
      // amount.
      Phrase Cover2 = new Phrase("Total Contract Amount: "+formatter2.format(car1),
                    FontFactory.getFont("Helvetica", 9, Font.NORMAL, new Color(0, 0, 0)));
       Cover2.add(new Chunk("\n"));   
       Cover2.add(new Chunk("\n"));   
       Cover2.add(new Chunk("Cumulative value of work done: "+formatter2.format(car3)));   
         Cover2.add(new Chunk("\n")); 
           // materialsInStock is the value read from the current invoice's column for the "Materials in
           // stock00" row, shown with two decimals.
           Cover2.add(new Chunk("Percentage of Materials in Stock:"+formatter2.format(materialsInStock)));
         // The materials figure line is ended with a newline before the cover is added.
         Cover2.add(new Chunk("\n"));
            // The cover goes onto the first page, which is still A4 portrait.
            document.add(Cover1);
            document.add(Cover2);

            // the item pages are printed in landscape
            document.setPageSize(PageSize.A4.rotate());
         
            // The new page size applies from the next page onward, so the size change must come
            // after the cover and before the chapters for only the item pages to turn landscape.
            int ch = chapters.length;
            // Prints the page count of the item section to standard output.
            System.out.println(ch);
            for (int cc=0;cc<ch;cc++){
                document.add(chapters[cc]);
            }

            // Closing finishes the PDF and releases the output file; until then the file is not
            // complete.
            document.close();

        } catch (Exception e) {
            // The message is printed and the same exception is rethrown. Java's precise rethrow
            // lets it pass the constructor's IOException and DocumentException clause, and runtime
            // errors such as a NumberFormatException from an unparsable quantity also reach the
            // caller.
            System.out.println(e.getMessage());
            throw e;
        }
        
    }
   
    public static void main(String args[]) {
    }
}
