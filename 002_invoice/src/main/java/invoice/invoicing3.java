/*
 * Builds one contractor's payment application as a PDF file, for one project and one invoice
 * number, entirely inside the constructor. It first gets the item rows from Records.itemRecords
 * and reads a materials value from the WORK_DONE2 table through getConnection. It then opens an A4
 * document and lays out a portrait cover page: a header table, a payment summary, a change order
 * table and the certification blocks, with three checkboxes drawn at fixed positions. Next come
 * landscape continuation sheets of up to 17 items each, whose running amount totals carry from one
 * sheet to the next. The order matters: the database read happens before the document opens, the
 * writer is bound before open, the cover is added before the page size changes, and close is
 * called last.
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

public class invoicing3
{

   /**
    * Shared by every instance and used for all money and quantity cells. The pattern groups
    * thousands and always shows two decimals, so 1234567.891 prints as "1,234,567.89" and 0 prints
    * as "0.00". DecimalFormat rounds half-even by default, so 2.345 prints as "2.34".
    */
   static NumberFormat formatter2 = new DecimalFormat("#,###,##0.00");
   /**
    * Formats the issue date and the application date, both taken from the current clock at layout
    * time, for example "Mar 05, 2024". The month abbreviation follows the default locale of the
    * JVM.
    */
   SimpleDateFormat SDF2 = new SimpleDateFormat("MMM dd, yyyy");

    /**
     * Each call opens a new connection, and the caller must close it; the constructor does this in
     * its finally block. Any failure in loading the driver or connecting surfaces as an Exception,
     * which the constructor's first catch prints before it goes on with default values.
     */
    public static Connection getConnection()throws Exception

    {
        // Opens the embedded Derby database
        String driver="org.apache.derby.jdbc.EmbeddedDriver";
        // create=true makes Derby create the database on first use if it does not exist yet. The
        // relative name "invoices" resolves against the Derby system home, which defaults to the
        // JVM's working directory, so running from another directory opens or creates a different
        // database.
        String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
        // Loading the class registers the embedded driver with DriverManager, so the jdbc:derby
        // URL below finds a driver. If the Derby jar is not on the classpath, this throws
        // ClassNotFoundException.
        Class.forName(driver);

        return DriverManager.getConnection(url);
    }

   /**
    * All work happens here: building an instance writes the finished PDF to fileName. ProjectName
    * picks the row in WORK_DONE2 and is passed on to Records.itemRecords. invois is the current
    * invoice number and decides which database columns are read and what number the pages print.
    * Layout or write failures reach the caller as IOException or DocumentException. Database
    * failures are only printed.
    */
   public invoicing3(String fileName,String ProjectName,int invois) throws IOException, DocumentException
   {
      // Each element is itself a Vector read by index below: 1 is the description, 2 the unit, 3
      // the B.O.O quantity, 4 the rate, 5 the previous quantity, 6 the current quantity and 7 the
      // balance quantity. The order of the elements sets the item numbering on the sheets.
      Vector records=Records.itemRecords(ProjectName,invois);

      // Both values stay 0 when no row matches or the query fails, so the layout still goes ahead
      // with zero.
      double materialsInStock=0,prevMaterialsInStock=0;
      // The invoice before the current one. Its column is read only when it is positive, so
      // invoice 1 never tries to read a column for invoice 0.
      int previnv=invois-1;

      // Row count of the whole WORK_DONE2 table, gathered by a first pass over the result set.
      int rr=0;
      String nvs1="",nvs2="";
      // Builds the column name for the current invoice with at least two digits: invois=7 gives
      // "INV07" and invois=12 gives "INV12". The names must match the WORK_DONE2 column names, or
      // getInt below throws and the value stays 0.
      if (invois<10)
          nvs1="INV0"+invois+"";
      else nvs1="INV"+invois+"";
      // Same padding for the previous invoice: invois=7 gives previnv=6 and "INV06". For invois=1
      // this yields "INV00", but the previnv>0 check below keeps that column from being read.
      if (previnv<10)
          nvs2="INV0"+previnv+"";
      else nvs2="INV"+previnv+"";

      // Declared outside the try so the finally block can close whatever was opened, even when an
      // exception stops the try partway through.
      ResultSet rs=null;
      Connection conn=null;
      PreparedStatement pstmt=null;

      try   {
               conn=getConnection();

               // Every row is fetched, and the project and item filter is applied in Java in the
               // loop below, not in SQL.
               String query="select * from WORK_DONE2";

               // The scrollable result type is what allows rs.absolute below. A forward-only
               // result set would reject that positioning once the counting pass had moved past
               // the rows.
               pstmt=conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);

               rs=pstmt.executeQuery();
               // The counting pass leaves the cursor after the last row, which is why the loop
               // below moves by absolute position and does not read on from here.
               while (rs.next())
               {
                   rr++;
               }
               // Positions run from 1 to rr because JDBC numbers result rows from 1. With an empty
               // table, rr is 0 and the loop body never runs.
               for (int i = 1; i <= rr; i++)
               {
                  rs.absolute(i);
                  // The literal item text must match exactly, with case and the trailing digits.
                  // If several rows match, the last one in result order wins, because each match
                  // overwrites the values. A null PROJECT or ITEM throws NullPointerException on
                  // equals, which the catch below prints, and the values keep what they held
                  // before.
                  if ((rs.getString("PROJECT").equals(ProjectName)) && (rs.getString("ITEM").equals("Materials in stock00")))
                  {

                    // The current invoice value is read as an int, so any fractional part stored
                    // in the column is dropped before it reaches materialsInStock.
                    materialsInStock=rs.getInt(nvs1);
                    // The previous invoice's column is read as a double, unlike the current one.
                    // For the first invoice there is no earlier column, so the value is set to 0.
                    if (previnv>0)
                    prevMaterialsInStock=rs.getDouble(nvs2);
                    else prevMaterialsInStock=0;
                  }
               }
         }
      catch (Exception e) {e.printStackTrace();
               } finally {
               // Closes in the reverse order of opening, with a null check on each, because an
               // exception may have stopped the try before the later objects were assigned.
               try
               { if (rs != null) rs.close();
                 if (pstmt != null) pstmt.close();
                 if (conn != null) conn.close();

               }
               catch (SQLException e) {e.printStackTrace();}
          }

      // Any exception in layout or writing stops the output. Its message is printed and it is passed
      // on to the caller.
      try
      {


         // The Rectangle is built from the A4 constant, so setting a background changes this new
         // object and not the shared PageSize.A4.
         Rectangle pageSize = new Rectangle(PageSize.A4);
         pageSize.setBackgroundColor(new Color(          0xFF, 0xFF, 0xF0));

         pageSize.setBackgroundColor(new Color(          0xFF, 0xFF, 0xFF));
         // iText takes the margins in the order left, right, top, bottom, all in points: 40 left,
         // 10 right, 50 top and 20 bottom.
         Document document = new Document(pageSize, 40,10, 50, 20);
         // The writer must be bound to the document before open so that it receives every element
         // added later. FileOutputStream creates or truncates fileName at once, so a failure after
         // this point can leave a partial file. The writer closes the stream when the document is
         // closed.
         PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));

         // open must come before any add and before getDirectContent is used. From here on,
         // content goes to the first page.
         document.open();
          // Pads the printed invoice number to two digits: 7 becomes "07" and 12 stays "12".
          // Values of 100 or more print in full.
          String nvoi="";
          if (invois<10)
              nvoi="0"+invois;
          else nvoi=invois+"";
          // The issue date is the moment of generation, not a date stored with the invoice.
          Date ddd=new Date();
         // A three-column header block of three label rows, built once and added to the title
         // paragraph of every sheet, so each continuation sheet repeats it.
         PdfPTable Tblehead=new PdfPTable(3);
         Tblehead.setWidthPercentage(100);
         PdfPCell H=new PdfPCell();
         H=new PdfPCell(new Phrase("CONTRACTOR",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         // Border colour is set per cell, and these header cells get the same colour on every
         // side, so their frames blend into the page background.
         H.setBorderColor(new Color(255, 255, 255));
         // The fixed 10-point height keeps the first header row compact, and the other rows size
         // to their text.
         H.setFixedHeight(10);
         Tblehead.addCell(H);
         H=new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);
         // Shows the padded number, while the cover's application number further down shows invois
         // unpadded.
         H=new PdfPCell(new Phrase("INVOICE NUMBER: "+nvoi,FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);

         H=new PdfPCell(new Phrase("CONTRACT NUMBER",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);
         H=new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);
         // The issue date is formatted through SDF2 from the Date captured above.
         H=new PdfPCell(new Phrase("ISSUE DATE: "+SDF2.format(ddd),FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);

         H=new PdfPCell(new Phrase("CONTRACT PERIOD",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);
         H=new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);
         // A label cell with no value. PdfPTable draws only complete rows, so this third cell is
         // what closes the row.
         H=new PdfPCell(new Phrase("DUE DATE:",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         Tblehead.addCell(H);
         H=new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
         H.setBorderColor(new Color(255, 255, 255));
         H.setColspan(3);
         // The sheet count below relies on Java integer division, which truncates toward zero.
         // With items=0, (0-1)/17 is 0, so ut=1 and one sheet still prints with headers and zero
         // totals. With items=17, 16/17=0 gives one sheet; items=18 gives 17/17=1, so two sheets.
         int items=records.size();
         // Integer division happens before floor. With items=45: 44/17 = 2, plus 1, gives 3
         // sheets.
         int ut=(int)Math.floor((items-1)/17)+1;
         // Every per-sheet array is indexed by the sheet number uu, from 0 to ut-1. Each slot is
         // filled once in the loop below.
         Paragraph[] titles=new Paragraph[ut];
         Chapter[] chapters=new Chapter[ut];
         Table[] t1=new Table[ut];
         Cell[] c1=new Cell[ut];
         Table[] t01=new Table[ut];
         Cell[] c01=new Cell[ut];
         Paragraph[] title1=new Paragraph[ut];
         // Relative column widths for the 12-column sheet tables, summing to 1.0. The item
         // description gets 0.24, six times a narrow column, and each quantity or amount column
         // gets 0.08. The array length must stay 12 to match Table(12), or setWidths rejects it.
         float[] widths = {0.04f, 0.24f,0.04f,0.04f,0.08f,0.08f,0.08f,0.08f,0.08f,0.08f,0.08f,0.08f};
         // y holds the row number as a double so that halving it keeps the fraction for the
         // odd-row test below. z is the resulting shading flag.
         double y=0;
         int z=0;
         String foot="";
         String Brt="";
            Paragraph head=new Paragraph("CONTRACTOR'S INVOICE",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10,Font.NORMAL,new Color(0, 0, 0)));
            head.setAlignment(Element.ALIGN_CENTER);
            head=new Paragraph("STATEMENT OF WORK DONE PER ITEM",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10,Font.NORMAL,new Color(0, 0, 0)));
            head.setAlignment(Element.ALIGN_CENTER);
            // Running totals of amounts for the B.O.O, previous, current and balance groups. They
            // are set once, before the sheet loop, and never reset, so at any point they hold the
            // sum over every item placed so far on all sheets.
            double car1=0,car2=0,car3=0,car4=0;
         // One pass per sheet: it builds the header rows, a brought-forward row on every sheet
         // after the first, up to 17 item rows, and a footer row. Everything is then wrapped in a
         // Chapter.
         for (int uu=0;uu<ut;uu++)
         {
            // This paragraph becomes the chapter title, so it prints at the top of each sheet.
            title1[uu]=new Paragraph("CONTRACTOR'S INVOICE",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10,Font.NORMAL,new Color(0, 0, 0)));
            title1[uu].setAlignment(Element.ALIGN_CENTER);
            // The container for the sheet body. The shared header block, the item table and the
            // footer table are appended to it in that order.
            titles[uu]=new Paragraph("STATEMENT OF WORK DONE PER ITEM",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10,Font.NORMAL,new Color(0, 0, 0)));
            titles[uu].setAlignment(Element.ALIGN_CENTER);
            titles[uu].add(Tblehead);

            // The item table for this sheet, 12 columns at 100 percent of the page width with 2
            // points of cell padding.
            t1[uu]= new Table(12);
            t1[uu].setWidth(100);
            t1[uu].setPadding(2);
            t1[uu].setWidths(widths);

            // First header row: the four leading cells span two rows, so the Quantity and Amount
            // cells added later fill only columns 5 to 12 of the second row.
            c1[uu] = new Cell(new Phrase("No.",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setRowspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Item Description",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setRowspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Unit",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setRowspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Rate",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setRowspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            t1[uu].addCell(c1[uu]);
            // Each of the four group headings spans two columns: B.O.O, Previous, Current and
            // Balance. Together with the four two-row cells they make 12 columns.
            c1[uu] = new Cell(new Phrase("B.O.O",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Previous",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_TOP);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Current",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Balance",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setColspan(2);
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(16);
            t1[uu].addCell(c1[uu]);

            // Second header row: four Quantity and Amount pairs, placed under the four group
            // headings in the same order.
            c1[uu] = new Cell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);

            c1[uu] = new Cell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("Amount",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setWidth(8);
            t1[uu].addCell(c1[uu]);
            // The first sheet gets no brought-forward row, since no totals exist yet. Every later
            // sheet starts with the totals of all earlier sheets.
            if (uu==0) Brt="";
            else
            {
            // The label spans the first five columns (number, description, unit, rate and B.O.O
            // quantity), so the seven cells after it line up under the B.O.O amount and the three
            // quantity and amount pairs that follow.
            Brt="Brought Forward";
            c1[uu] = new Cell(new Phrase(Brt,FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            c1[uu].setColspan(5);
            t1[uu].addCell(c1[uu]);
            // At this point car1 holds the B.O.O total of all items on earlier sheets. With two
            // earlier full sheets, that is the sum over items 1 to 34.
            c1[uu] = new Cell(new Phrase(formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            // The quantity columns get empty cells in the totals row, because only amounts are
            // summed.
            c1[uu] = new Cell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            c1[uu].setBorderColorBottom(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car2),FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car3),FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            c1[uu] = new Cell(new Phrase(formatter2.format(car4),FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1[uu].setBackgroundColor(new Color(255, 255, 255));
            t1[uu].addCell(c1[uu]);
            }
           // mx is the number of items on this sheet: 17 for every full sheet, otherwise the
           // remainder. With items=45 and uu=2, 45-34=11, so the last sheet holds 11 rows.
           int mx=0;
           if ((items-17*uu)>=17)mx=17;else mx=(items-17*uu);
           for (int oo = 1; oo <= mx; oo++)
           {
               // oo2 is the item's number over the whole invoice, from 1. On the second sheet
               // (uu=1), oo=1 gives item 18.
               int oo2=oo+uu*17;
                  y=oo;
                  z=0;
                 // odd rows get a shaded background
                 if ( y/2 != Math.floor(y/2)) {
                     z=1;
                  }

                 // The item number is 1-based, so the record index is one less.
                 Vector record=(Vector)records.elementAt(oo2-1);
                 // The number column prints the item number over the whole invoice, so numbering
                 // continues across sheets and does not restart.
                 c1[uu] = new Cell(new Phrase(oo2+"",FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);
                 c1[uu] = new Cell(new Phrase(record.elementAt(1).toString(),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_LEFT);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);
                 // The unit is printed as given, through toString.
                 c1[uu] = new Cell(new Phrase(record.elementAt(2).toString(),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);
                 // The rate comes from index 4, placed in the fourth column, and is also the
                 // multiplier for all four amounts below.
                 c1[uu] = new Cell(new Phrase(record.elementAt(4).toString(),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);

                 // NumberFormat.format(Object) accepts only Number objects, so the quantity
                 // elements at indexes 3, 5, 6 and 7 must be numeric types, not strings, or this
                 // throws IllegalArgumentException.
                 c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(3)),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);

                 // The amount is the quantity times the rate, both parsed from their string form:
                 // 12.5 units at a rate of 40 give 500.00. A value whose text does not parse
                 // throws NumberFormatException, which ends the layout through the catch at the
                 // end of the constructor.
                 double val1=Double.parseDouble(record.elementAt(3).toString())*Double.parseDouble(record.elementAt(4).toString());
                 // Adding to car1 here, row by row, is what makes the footer and the next sheet's
                 // brought-forward row show the cumulative B.O.O amount.
                 car1+=val1;
                 c1[uu] = new Cell(new Phrase(formatter2.format(val1),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_RIGHT);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);
                 // The previous quantity comes from index 5 and prices into car2.
                 c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(5)),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);

                 // Previous amount: previous quantity times the rate, added to car2.
                 double val2=Double.parseDouble(record.elementAt(5).toString())*Double.parseDouble(record.elementAt(4).toString());
                 car2+=val2;
                 c1[uu] = new Cell(new Phrase(formatter2.format(val2),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);
                 // The current quantity comes from index 6 and prices into car3, the total that
                 // the cover shows as completed to date.
                 c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(6)),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);

                 // Current amount: current quantity times the rate, added to car3.
                 double val3=Double.parseDouble(record.elementAt(6).toString())*Double.parseDouble(record.elementAt(4).toString());
                 car3+=val3;
                 c1[uu] = new Cell(new Phrase(formatter2.format(val3),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);

                 // The balance quantity comes from index 7 and prices into car4.
                 c1[uu] = new Cell(new Phrase(formatter2.format(record.elementAt(7)),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);

                 // Balance amount: balance quantity times the rate, added to car4.
                 double val4=Double.parseDouble(record.elementAt(7).toString())*Double.parseDouble(record.elementAt(4).toString());
                 car4+=val4;
                 c1[uu] = new Cell(new Phrase(formatter2.format(val4),FontFactory.getFont(FontFactory.HELVETICA, 8)));
                 c1[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
                 c1[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
                 c1[uu].setWidth(8);
                 if (z==1)c1[uu].setBackgroundColor(new Color(240, 240, 240));
                 t1[uu].addCell(c1[uu]);
           }
           // The item table follows the shared header block inside this sheet's paragraph.
           titles[uu].add(t1[uu]);

           // The totals row goes in its own table, with the same 12 relative widths, so its
           // columns line up with the item table above.
           t01[uu]= new Table(12);
           // Every sheet except the last says "Carried Forward", and the last says "Total". With
           // ut=3, sheets 0 and 1 carry forward and sheet 2 shows the total.
           if (uu<(ut-1))foot="Carried Forward";else foot="Total";
           t01[uu].setWidth(100);
           t01[uu].setPadding(2);
           t01[uu].setWidths(widths);
           // A zero offset removes the space that Table would otherwise put before itself, so the
           // footer sits directly under the item rows.
           t01[uu].setTop(0);
           t01[uu].setOffset(0);
           // The top border colour draws the line that separates the footer from the last item
           // row.
           t01[uu].setBorderColorTop(new Color(0, 0, 0));
           t01[uu].setBorderColorLeft(new Color(255, 255, 255));

            // Same five-column label span as the brought-forward row, so the totals fall under the
            // same amount columns.
            c01[uu] = new Cell(new Phrase(foot,FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            c01[uu].setColspan(5);
            t01[uu].addCell(c01[uu]);
            // These values already include this sheet's rows. The carried-forward figures on one
            // sheet therefore equal the brought-forward figures at the top of the next.
            c01[uu] = new Cell(new Phrase(formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            c01[uu].setBorderColorBottom(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car2),FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car3),FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);
            c01[uu] = new Cell(new Phrase(formatter2.format(car4),FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c01[uu].setHorizontalAlignment(Element.ALIGN_CENTER);
            c01[uu].setVerticalAlignment(Element.ALIGN_MIDDLE);
            c01[uu].setBackgroundColor(new Color(255, 255, 255));
            t01[uu].addCell(c01[uu]);

            titles[uu].add(t01[uu]);

            // Wraps the sheet in a Chapter so that each sheet is added as one unit. A depth of 0
            // hides the chapter number in the title.
            chapters[uu] = new Chapter(title1[uu], 0);
            chapters[uu].setNumberDepth(0);
            chapters[uu].add(titles[uu]);
         }
        // Direct content draws at absolute page coordinates, outside the flow of added elements.
        // Nothing has been added yet, so these marks land on the first page, the cover.
        PdfContentByte cb = writer.getDirectContent();

        // A standard Type 1 font with the Cp1252 encoding, not embedded; used only for the
        // checkbox labels.
        BaseFont bf = BaseFont.createFont("Times-Roman", "Cp1252", false);

        // Each label names one checkbox and also serves as that form field's name.
        String[] options = {	"Contractor", "Architect", "File"};

        for(int i=0; i<options.length; i++) {
            // The boxes are 10 points square, stacked downward 12 points apart near the top right
            // of the portrait page. For i=1 the box runs from x 490 to 500 and y 742 to 752.
            Rectangle rect = new Rectangle(490, 764-i*12, 500, 754-i*12);
            // Adds an interactive form field, not a drawn shape, so the box can be ticked in a PDF
            // viewer.
            addCheckbox(writer, rect, options[i]);

            // Text drawn on direct content must sit between beginText and endText, and a font must
            // be set inside that block before showing text.
            cb.beginText();
            cb.setFontAndSize(bf, 8);
            // The label starts 5 points to the right of its box, with its baseline 3 points above
            // the box's bottom edge. For i=0 that is x 505, y 757.
            cb.showTextAligned(Element.ALIGN_LEFT, options[i], 505, 757-i*12, 0);
            cb.endText();
        }

       // Relative widths for the five-column cover header: two wider columns on the left and three
       // narrower ones.
       float[] HWidth= {3.0f, 3.0f, 2.0f,2.0f,2.0f};

       // PdfPTable draws only complete rows, so each row added below must span exactly five
       // columns in total.
       PdfPTable tbl= new PdfPTable(HWidth);
       tbl.setWidthPercentage(100);
        PdfPCell cell= new PdfPCell(new Paragraph("APPLICATION FOR PAYMENT",FontFactory.getFont(FontFactory.TIMES_BOLD, 10, Font.NORMAL, new Color(0, 104, 139))));
        cell.setColspan(5);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Only the bottom side is drawn, so this title gets an underline.
        cell.setBorder(Rectangle.BOTTOM);
        // No wrapping and a fixed 16-point height keep the title on one line across all five
        // columns.
        cell.setNoWrap(true);
        cell.setFixedHeight(16);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        tbl.addCell(cell);
        // The Owner and Project columns are headings over the O1 to O3 and P1 to P3 rows beneath
        // them.
        cell= new PdfPCell(new Paragraph("Owner", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("Project", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("Application Number:", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        // The application number is invois as a plain integer, so invoice 7 prints "7" here but
        // "07" on the sheets.
        cell= new PdfPCell(new Paragraph(invois+"", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
         cell= new PdfPCell(new Paragraph("Distribution", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
         cell.setHorizontalAlignment(Element.ALIGN_CENTER);
         cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
         // The leading spaces indent these row texts under their column heading.
         cell= new PdfPCell(new Paragraph("   O1", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
         cell.setFixedHeight(10);
         cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
         cell= new PdfPCell(new Paragraph("   P1", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
         cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("Application Date.", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        Date Today=new Date();
        // The application date is today, formatted the same way as the sheets' issue date.
        cell= new PdfPCell(new Paragraph(SDF2.format(Today), FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   O2", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   P2", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("Period to:", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        // The period, project number and contract date cells hold a literal x, not values from the
        // records or the database.
        cell= new PdfPCell(new Paragraph("x", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);

        cell= new PdfPCell(new Paragraph("   O3", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setFixedHeight(10);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   P3", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);

        cell= new PdfPCell(new Paragraph("Project No.:", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("x", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        // Second block of the same layout: Contractor and Architect headings over the C and A
        // rows, with labels and values in the right columns.
        cell= new PdfPCell(new Paragraph("Contractor", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setFixedHeight(10);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("Architect", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("Contract Date:", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 104, 139))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("x", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   C1", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   A1", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("PERCENT COMPLETE:", FontFactory.getFont(FontFactory.TIMES_ROMAN, 7, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   C2", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   A2", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("PREPARED BY:", FontFactory.getFont(FontFactory.TIMES_ROMAN, 7, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.NO_BORDER);
        tbl.addCell(cell);
        // The last row gets one-point bottom borders across the cells in use, which draws a rule
        // under the header block.
        cell= new PdfPCell(new Paragraph("   c3", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setFixedHeight(15);
        cell.setVerticalAlignment(Element.ALIGN_TOP);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("   A3", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        tbl.addCell(cell);
        // This text spans the last three columns, so the row totals five.
        cell= new PdfPCell(new Paragraph("Created by Sample Software www.sample-software.example", FontFactory.getFont(FontFactory.TIMES_ROMAN, 7, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setColspan(3);
        tbl.addCell(cell);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.TIMES_ROMAN, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell= new PdfPCell(new Paragraph("", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8, Font.NORMAL, new Color(0, 0, 0))));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);

    // One paragraph holds both cover tables, so a single document.add places the whole cover.
    Paragraph Cover1=new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9,Font.NORMAL,new Color(0, 0, 0)));
    Cover1.setAlignment(Element.ALIGN_LEFT);
    Cover1.add(tbl);

        // Two panels with a near-invisible spacer: 30 parts for the payment summary on the left,
        // 0.1 for the gap and 28 for the certifications on the right.
        float[] awidth= {30.0f, 0.1f, 28.0f};

       PdfPTable tbl2= new PdfPTable(awidth);
       tbl2.setWidthPercentage(100);
       // Left panel cell. Content added with addElement puts the cell in composite mode, so the
       // nested summary table fills it.
       PdfPCell cell2= new PdfPCell();
       // Summary columns: a wide label column, a narrow middle column used by the retainage
       // sub-lines, and the amount column.
       float[] bwidth= {3.9f, 1.0f,1.1f};
       PdfPTable tbl3= new PdfPTable(bwidth);
       tbl3.setWidthPercentage(100);
       PdfPCell cell3= new PdfPCell(new Paragraph("APPLICATION FOR PAYMENT - SUMMARY:",FontFactory.getFont(FontFactory.TIMES_BOLD, 9, Font.NORMAL, new Color(0, 104, 139))));
       cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell3.setColspan(3);
       cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("Refer to continuation sheets attached for detailed breakdown",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
       cell3.setColspan(3);
       cell3.setFixedHeight(30);
       cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // Full-width empty rows like this one separate the numbered lines and keep each row at three
      // columns.
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
       cell3.setColspan(3);
       cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);

      // Fixed height in points for the numbered label rows, so they stay uniform whatever the font
      // ascent.
      int hit=12;
      cell3= new PdfPCell(new Paragraph("1. ORIGINAL CONTRACT AMOUNT",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      // Lines 1 and 3 show car1, the total BOQ amount after the last sheet. This cover takes no
      // change orders, so line 2 is 0; line 4 shows car3, the work done to date.
      cell3= new PdfPCell(new Paragraph(""+formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("2. NET CHANGES TO CONTRACT",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // Net changes are printed as a formatted zero, "0.00", not taken from any record.
      cell3= new PdfPCell(new Paragraph(""+formatter2.format(0),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("3. TOTAL CONTRACT AMOUNT",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph(""+formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("4. TOTAL COMPLETED AND STORED TO DATE",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // Completed to date is car3, the sum over every item of current quantity times rate, after
      // all sheets have been laid out.
      cell3= new PdfPCell(new Paragraph(""+formatter2.format(car3),FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // The retainage line itself has no amount. Its sub-lines below use the middle column for
      // their figures.
      cell3= new PdfPCell(new Paragraph("5. RETAINAGE",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("        a.    % of Completed work",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // The sub-line figure is a literal string in the middle column, not computed from the
      // totals.
      cell3= new PdfPCell(new Paragraph("1,112,000.00",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("        b.    % of Stored Material",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("1,112,000.00",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("        Total Retainage",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("1,112,000.00",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("6. TOTAL COMPLETED LESS RETAINAGE",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("7. LESS PREVIOUS APPLICATIONS",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      cell3.setFixedHeight(hit);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // Current payment due gets an empty amount cell; the boxed border below is the only
      // difference from the other lines.
      cell3= new PdfPCell(new Paragraph("8. CURRENT PAYMENT DUE",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      // All four sides are drawn, so the payment-due amount is framed.
      cell3.setBorder(Rectangle.BOX);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("9. BALANCE TO FINISH INCLUDING RETAINAGE",FontFactory.getFont(FontFactory.TIMES_BOLD, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 7, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0))));
      cell3.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell3.setBorder(Rectangle.BOTTOM);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph(" ",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      cell3= new PdfPCell(new Paragraph(" ",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);
      // This full-width cell is not added right away: it later receives the change order table and
      // becomes the last row of the summary.
      cell3= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES, 9, Font.NORMAL, new Color(0, 104, 139))));
      cell3.setColspan(3);
      // Change order columns: a description twice as wide as each of the additions and deductions
      // columns.
      float[] cwidth= {2.0f,1.0f, 1.0f};

      PdfPTable tbl5= new PdfPTable(cwidth);
       tbl5.setWidthPercentage(100);
       // Every cell of this table gets a grey box border, which draws the grid.
       PdfPCell cell5= new PdfPCell(new Paragraph("CHANGE ORDER SUMMARY:",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("ADDITIONS",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("DEDUCTIONS",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("Changes from Previous Applications",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("Changes from this application",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      // The Total row has empty additions and deductions cells, so no sum is computed here.
      cell5= new PdfPCell(new Paragraph("Total",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      // NET CHANGES is followed by one empty cell spanning both amount columns, which completes
      // the row at three columns.
      cell5= new PdfPCell(new Paragraph("NET CHANGES",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      cell5= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
       cell5.setColspan(2);
       cell5.setBorder(Rectangle.BOX);
       cell5.setBorderColor(Color.GRAY);
      tbl5.addCell(cell5);
      // The change order table goes into the held full-width cell, and that cell becomes the final
      // row of the summary table.
      cell3.addElement(tbl5);
      cell3.setBorder(Rectangle.NO_BORDER);
      tbl3.addCell(cell3);

      // The finished summary becomes the left panel of the two-panel table.
      cell2.addElement(tbl3);
      cell2.setBorder(Rectangle.NO_BORDER);
      tbl2.addCell(cell2);
      // The empty middle cell is the narrow spacer between the two panels.
      cell2= new PdfPCell();
      cell2.setBorder(Rectangle.NO_BORDER);
      tbl2.addCell(cell2);

      // The same variable now holds a new cell for the right panel, after the left one was already
      // added.
      cell2= new PdfPCell();
       // Four equal columns, so the label and line pairs such as CONTRACTOR and DATE fit two per
       // row.
       PdfPTable tbl4= new PdfPTable(4);
       tbl4.setWidthPercentage(100);
       PdfPCell cell4= new PdfPCell(new Paragraph("CONTRACTOR'S CERTIFICATION:",FontFactory.getFont(FontFactory.TIMES_BOLD,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(4);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(4);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      // Long text spanning all four columns wraps within the right panel's width.
      cell4= new PdfPCell(new Paragraph("The undersigned Contractor to the best of his knowledge, information and belief the Work covered by this Application for Payement has been completed in accordance with the Contract Documents, that all amounts have been paid to him for Works for which previous Certificates for Payment were issued and payments received from Owner, and that the current payment shown herein is now due.",FontFactory.getFont(FontFactory.HELVETICA,  8, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(4);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(4);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      // Pattern used throughout: a right-aligned label next to an empty cell with only a bottom
      // border, which gives a line to sign or write on.
      cell4= new PdfPCell(new Paragraph("CONTRACTOR:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setBorder(Rectangle.BOTTOM);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("DATE:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setBorder(Rectangle.BOTTOM);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(4);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      // State of and its line take two columns, and the two-column empty cell after them completes
      // the row.
      cell4= new PdfPCell(new Paragraph("State of:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setBorder(Rectangle.BOTTOM);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(2);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("Country of:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setBorder(Rectangle.BOTTOM);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(2);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(4);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      // The sworn text and its blank partner each span two columns, filling one row.
      cell4= new PdfPCell(new Paragraph("Subscribed and sworn to before me",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(2);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
      cell4= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell4.setColspan(2);
       cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);
        // This two-column cell hosts a small nested table for the day and month of signing.
        cell4= new PdfPCell();
        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell4.setBorder(Rectangle.NO_BORDER);
        cell4.setColspan(2);
        // Nested four-column table: two label and underline pairs in one row.
        PdfPTable tbl6= new PdfPTable(4);
       tbl6.setWidthPercentage(100);
       PdfPCell cell6= new PdfPCell(new Paragraph("this:",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell6.setBorder(Rectangle.NO_BORDER);
      tbl6.addCell(cell6);
      cell6= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
      cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell6.setBorder(Rectangle.BOTTOM);
      tbl6.addCell(cell6);
      cell6= new PdfPCell(new Paragraph("day of:",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
      cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell6.setBorder(Rectangle.NO_BORDER);
      tbl6.addCell(cell6);
      cell6= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
      cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell6.setBorder(Rectangle.BOTTOM);
      tbl6.addCell(cell6);
      cell4.addElement(tbl6);
      tbl4.addCell(cell4);

      cell4= new PdfPCell(new Paragraph(""));
      cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell4.setBorder(Rectangle.NO_BORDER);
      cell4.setColspan(2);
      tbl4.addCell(cell4);

      // This three-column cell hosts the notary table. The single empty cell after it completes
      // the four-column row.
      cell4= new PdfPCell();
      cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell4.setBorder(Rectangle.NO_BORDER);
        cell4.setColspan(3);
              // Nested table with two-column label and underline pairs, one per row.
              PdfPTable tbl7= new PdfPTable(4);
       tbl7.setWidthPercentage(100);
       PdfPCell cell7= new PdfPCell(new Paragraph("Notary Public Name",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
         cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell7.setBorder(Rectangle.NO_BORDER);
        cell7.setColspan(2);
      tbl7.addCell(cell7);
      cell7= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell7.setBorder(Rectangle.BOTTOM);
        cell7.setColspan(2);
      tbl7.addCell(cell7);
      cell7= new PdfPCell(new Paragraph("Commision Expiration date:",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell7.setBorder(Rectangle.NO_BORDER);
        cell7.setColspan(2);
      tbl7.addCell(cell7);
      cell7= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell7.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell7.setBorder(Rectangle.BOTTOM);
        cell7.setColspan(2);
      tbl7.addCell(cell7);
      cell4.addElement(tbl7);
      tbl4.addCell(cell4);

      cell4= new PdfPCell(new Paragraph(""));
      cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell4.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell4);

      cell4= new PdfPCell(new Paragraph(""));
      cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell4.setBorder(Rectangle.NO_BORDER);
      cell4.setColspan(4);
      tbl4.addCell(cell4);

      // An empty full-width row with a one-point bottom border draws the rule between the
      // contractor and architect sections.
      cell4= new PdfPCell(new Paragraph(""));
      cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
      cell4.setBorder(Rectangle.BOTTOM);
      cell4.setBorderWidth(1);
      cell4.setColspan(4);
      tbl4.addCell(cell4);

      PdfPCell cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);

      // Architect's section: same four-column layout as the contractor's.
      cell8= new PdfPCell(new Paragraph("ARCHITECT'S CERTIFICATION:",FontFactory.getFont(FontFactory.TIMES_BOLD,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("The Architect hereby confirms that based on site observations & to the best of his/her knowledge, this payment application accurately reflects the progression of work and that this work meets contract requirements sufficient enough to justify payment in the amount certified below:.",FontFactory.getFont(FontFactory.HELVETICA,  8, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("AMOUNT:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      // The amount line spans two columns and the empty cell after it closes the row of four.
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setBorder(Rectangle.BOTTOM);
       cell8.setColspan(2);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("Provide explanation below or attached if amount certified does not match this application amount.  Initial all figures & markups to agree with certified amount..",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  9, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("ARCHITECT:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setBorder(Rectangle.BOTTOM);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("DATE:",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.TIMES,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setBorder(Rectangle.BOTTOM);
      tbl4.addCell(cell8);
      cell8= new PdfPCell(new Paragraph("The Amount Certified is payable to the contractor listed above.",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell8.setColspan(4);
       cell8.setBorder(Rectangle.NO_BORDER);
      tbl4.addCell(cell8);
      // The finished certification table becomes the right panel.
      cell2.addElement(tbl4);
      cell2.setBorder(Rectangle.NO_BORDER);
      tbl2.addCell(cell2);

      // A full-width row with a one-point bottom border closes the cover under both panels.
      PdfPCell cell9= new PdfPCell(new Paragraph("",FontFactory.getFont(FontFactory.HELVETICA,  7, Font.NORMAL, new Color(0, 104, 139))));
       cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
       cell9.setColspan(3);
       cell9.setBorder(Rectangle.BOTTOM);
       cell9.setBorderWidth(1);
      tbl2.addCell(cell9);

    // The two panels follow the header table inside the cover paragraph, then a line break follows
    // them.
    Cover1.add(tbl2);
    Cover1.add("\n");
    // car3 is the total current amount after all sheets. materialsInStock is the whole-number value read from
    // the materials row.
    Phrase Cover2=new Phrase("Total Contract Amount: "+formatter2.format(car1),FontFactory.getFont(FontFactory.HELVETICA, 9,Font.NORMAL,new Color(0, 0, 0)));
    Cover2.add(new Chunk("\n"));
    Cover2.add(new Chunk("\n"));
    Cover2.add(new Chunk("Cumulative value of work done: "+formatter2.format(car3)));
    Cover2.add(new Chunk("\n"));
    Cover2.add(new Chunk("Percentage of Materials in Stock:"+formatter2.format(materialsInStock)));
    Cover2.add(new Chunk("\n"));
         // Adding the cover fills the first page, still in portrait, with the checkboxes already
         // drawn on it.
         document.add(Cover1);

         // A new page size takes effect at the next new page, so the cover stays portrait and
         // every continuation sheet is landscape.
         document.setPageSize(PageSize.A4.rotate());
         // There is one chapter per sheet, so ch equals ut; the count is printed to standard
         // output.
         int ch=chapters.length;
         System.out.println(ch);
         for (int cc=0;cc<ch;cc++)
         {
            // Each chapter starts on a new page, so every sheet begins on its own landscape page.
            document.add(chapters[cc]);
         }

         // Closing writes the PDF trailer and closes the file stream. If an exception skips it,
         // the file is left incomplete.
         document.close();

      }

      catch (Exception e2)
      {
         System.out.println(e2.getMessage());
         throw e2;
      }
   }

    /**
     * Adds one tickable form field at rect, named by the given label, with a cross mark and a grey
     * border.
     */
    private static void addCheckbox(PdfWriter writer, Rectangle rect,
        String name) throws IOException, DocumentException {

        // "On" is the value the field takes when ticked. The field name must differ for each box,
        // which holds here because each label is used once.
        RadioCheckField check = new RadioCheckField(writer,rect,name,"On");
        check.setCheckType(RadioCheckField.TYPE_CROSS);
        check.setBorderColor(Color.GRAY);
        // getCheckField builds the form field from the settings above, and addAnnotation attaches
        // it to the page being written.
        writer.addAnnotation(check.getCheckField());
    }
   public static void main(String[] args)
   {

   }
}
