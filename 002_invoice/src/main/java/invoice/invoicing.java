/*
 * Builds a fixed sample PDF with iText at the path given to the constructor: a portrait A4 page of
 * plain and styled text, then a chapter titled as a contractor's invoice. The chapter holds a
 * summary paragraph carrying three tables: a borderless-looking header grid and two twelve-column
 * item header rows. A bordered demo table and a short list follow. Every element is added between
 * open and close, and close is what finishes the file. Any failure is reduced to printing the
 * exception message, and main does nothing.
 */
package invoice;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;

public class invoicing{
    
    public invoicing(String fileName){
        try{
            // A4 with 50-point margins on all four sides; the writer is attached before open so
            // that every page added later is written to fileName.
            Document document = new Document(PageSize.A4,50,50,50,50);
            PdfWriter.getInstance(document, new FileOutputStream(fileName));
            document.open();
            document.add(new Paragraph("First page of the document."));
            document.add(new Paragraph("Some more text on the first page with different color and font type.",   
                FontFactory.getFont(FontFactory.COURIER, 14, Font.BOLD, new Color(255, 150, 200))));    
            // Changes only pages begun after this call, so the first page stays portrait A4 while
            // later pages are landscape.
            document.setPageSize(PageSize.A4.rotate());
            Paragraph title1 = new Paragraph("CONTRACTOR'S INVOICE",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10,Font.NORMAL,new Color(0, 0, 0)));
            title1.setAlignment(Paragraph.ALIGN_CENTER);
            Paragraph title0 = new Paragraph("SUMMARY PAGE",FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10,Font.NORMAL,new Color(0, 0, 0)));
            title0.setAlignment(Paragraph.ALIGN_CENTER);
            // Three-column grid whose cells all get white borders, so on a white page it shows as
            // label text with no lines. Ten cells fill four rows: label, empty cell, label in each
            // of the first three rows, and the last cell spans all three columns to make an empty
            // fourth row.
            PdfPTable t0 = new PdfPTable(3);
            PdfPCell c0;         
            t0.setWidthPercentage(100);
            c0 = new PdfPCell(new Phrase("CONTRACTOR",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            c0.setFixedHeight(10f);
            t0.addCell(c0);
            c0 = new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0); 
            c0 = new PdfPCell(new Phrase("INVOICE NUMBER",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0);            
            c0 = new PdfPCell(new Phrase("CONTRACT NUMBER",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0);
            c0 = new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0); 
            c0 = new PdfPCell(new Phrase("ISSUE DATE: ",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0);            
            c0 = new PdfPCell(new Phrase("CONTRACT PERIOD",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0);  
            c0 = new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0); 
            c0 = new PdfPCell(new Phrase("DUE DATE:",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            t0.addCell(c0);            
            c0 = new PdfPCell(new Phrase("",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            c0.setBorderColor(new Color(255, 255, 255));
            c0.setColspan(3);
            t0.addCell(c0);
            title0.add(t0);
            // Twelve relative widths summing to 1.00 (0.04+0.24+0.04+0.04 plus eight times 0.08).
            // With width 100% each reads as a share of the line: the description column gets 24%
            // and each Quantity or Value column 8%. t1 and t2 share this array, so their columns
            // line up.
            float[] widths = {0.04f,0.24f,0.04f,0.04f,0.08f,0.08f,0.08f,0.08f,0.08f,0.08f,0.08f,0.08f};{
            PdfPTable t1 = new PdfPTable(widths);            
            t1.setWidthPercentage(100);
            PdfPCell c1;         
            c1 = new PdfPCell(new Phrase("No.",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            // The first cell keeps black borders but a white bottom edge, so the No. column looks
            // open toward the table added under it.
            c1.setBorderColor(new Color(0, 0, 0));
            c1.setBorderColorBottom(new Color(255, 255, 255));
            t1.addCell(c1);            
            c1 = new PdfPCell(new Phrase("Item Description",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1); 
            c1 = new PdfPCell(new Phrase("Unit",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);            
            c1 = new PdfPCell(new Phrase("Rate",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);
            c1 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);            
            c1 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1); 
            c1 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);            
            c1 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);
            c1 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);            
            c1 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);            
            c1 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);           
            c1 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t1.addCell(c1);            
            title0.add(t1);
            } 
            // t1 is declared inside the brace block above and t2 just before this one; both are
            // added to title0 before the chapter is built.
            PdfPTable t2 = new PdfPTable(widths);{ 
            t2.setWidthPercentage(100);
            PdfPCell c2;         
            c2 = new PdfPCell(new Phrase("No.",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            // White top and bottom with a black left edge continue the open No. column from the
            // first cell of t1.
            c2.setBorderColorTop(new Color(255, 255, 255));
            c2.setBorderColorBottom(new Color(255, 255, 255));
            c2.setBorderColorTop(new Color(255, 255, 255));
            c2.setBorderColorLeft(new Color(0,0,0));
            t2.addCell(c2);            
            c2 = new PdfPCell(new Phrase("Item Description",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2); 
            c2 = new PdfPCell(new Phrase("Unit",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);            
            c2 = new PdfPCell(new Phrase("Rate",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);
            c2 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);            
            c2 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2); 
            c2 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);            
            c2 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);
            c2 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);            
            c2 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);            
            c2 = new PdfPCell(new Phrase("Quantity",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);           
            c2 = new PdfPCell(new Phrase("Value",FontFactory.getFont(FontFactory.HELVETICA, 8)));
            t2.addCell(c2);            
            title0.add(t2);
            }
            // setNumberDepth(0) keeps the chapter from printing a number before its title, so the
            // heading reads only CONTRACTOR'S INVOICE.
            Chapter chapter1 = new Chapter(title1, 0);
            chapter1.setNumberDepth(0);
            chapter1.add(title0);
            // Old-style Table of three columns and two rows: the three header cells fill the first
            // row and the strings 1.1 to 1.3 fill the second.
            Table t = new Table(3,2);
            t.setBorderColor(new Color(220, 255, 100));  
            t.setPadding(5);  
            t.setSpacing(5);  
            t.setBorderWidth(1);  
            Cell c3;  
            c3 = new Cell("header1");  
            t.addCell(c3);  
            c3 = new Cell("Header2");  
            t.addCell(c3);  
            c3 = new Cell("Header3");  
            t.addCell(c3);  
            t.addCell("1.1");  
            t.addCell("1.2");  
            t.addCell("1.3");  
      
            chapter1.add(t);  
            // Numbered and lettered, with a 10-point indent for the item labels.
            List l = new List(true, true, 10);  
            l.add(new ListItem("First item of list"));  
            l.add(new ListItem("Second item of list"));  
            chapter1.add(l);  
            // The chapter, with everything added to it, reaches the document only here; close then
            // ends the last page and finishes the file.
            document.add(chapter1);  
            document.close();   
        }
        catch(Exception e2){
            // On failure only the message is printed, and close is never reached.
            System.out.println(e2.getMessage());
        }
    }
    public static void main(String args[]){
    }
}
