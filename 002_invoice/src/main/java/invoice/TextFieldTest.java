/*
 * Writes a one-page PDF, text_field_testxx.pdf, holding a two-column table whose right half
 * carries a fillable text field named "date". main builds nested tables from borderless label
 * cells made by createCellNoBorderBlack_8. It gives an empty cell a FieldCell event, so the
 * field's widget is placed only when iText lays that cell out. It also adds document-level
 * JavaScript that upper-cases typed characters in the same field, so the name "date" must match in
 * setFieldName and in the script's getField call.
 */
package invoice;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextFieldTest {
	/**
	 * One 8-point black Times-Roman font is used for the label chunks, and its base font is used
	 * for the text field.
	 */
	public static Font black_8= FontFactory.getFont("Times-Roman", 8,Font.NORMAL,new Color(0,0,0)); 
	/**
	 * Supplies the field's starting text, then is overwritten with the text the field reports
	 * after it is built.
	 */
	static String tx="";
	  public static void main (String args[]) {
	        Document document = new Document();
	        try {
	            PdfWriter writer = PdfWriter.getInstance(document,
                new FileOutputStream("text_field_testxx.pdf"));
	            document.open();
	            float[] table5Widths = new float[]{288f, 288f};
	   		    PdfPTable table5 = new PdfPTable(table5Widths);
	   		    // The locked 576-point width equals the two 288-point columns, so the columns keep
	   		    // exactly those sizes.
	   		    table5.setTotalWidth(576f);
	   		    table5.setLockedWidth(true);

	   		    float[] outerTableWidths = new float[] {140f,140f};
	   			PdfPTable outerTable = new PdfPTable(outerTableWidths);
	   			outerTable.setTotalWidth(280f);
	   			outerTable.setLockedWidth(true);
	   			
	   			// The nested table has two columns, so this label and the next cell share one row.
	   			PdfPCell currentCell = createCellNoBorderBlack_8("3. DATE ADMINSTRATIVE DEBT WAS INCURRED:");
	   			currentCell.setFixedHeight(36f);
	   			outerTable.addCell(currentCell);

	   			currentCell =createCellNoBorderBlack_8("mm/dd/yyyy");
	   			currentCell.setFixedHeight(16f);
	   			outerTable.addCell(currentCell);
	   			// The filled nested table becomes one black-bordered cell of table5, while the
	   			// label cells inside it stay borderless.
	   			currentCell = new PdfPCell(outerTable);
	   			currentCell.setBorderColor(Color.BLACK);
	   			table5.addCell(currentCell);
	   			currentCell = createCellNoBorderBlack_8("4. IF COURT JUDGEMENT, DATE OBTAINED:");
	   			currentCell.setFixedHeight(36f);
	   			
	   			outerTable = new PdfPTable(outerTableWidths);
	   			outerTable.setTotalWidth(280f);
	   			outerTable.setLockedWidth(true);
	   			outerTable.addCell(currentCell);
	   			
	   			currentCell = new PdfPCell();
	   			
	   			// The 15 by 15 rectangle is only a placeholder, because FieldCell.cellLayout sets
	   			// the real widget rectangle later.
	   			TextField t = new TextField(writer,new Rectangle(0, 0, 15, 15),"date");
        		t.setFont(black_8.getBaseFont());
        		
        		t.setFieldName("date");
	   			t.setFontSize(8f);
	   			t.setBackgroundColor(Color.YELLOW);
	   			t.setText(tx);
	   			
	   			try {
	   				// getTextField builds the form field here, so font or document problems
	   				// surface as the caught exceptions. The field only reaches the page, 40 points
	   				// wide, when the cell event runs.
	   				currentCell.setCellEvent(new FieldCell(t.getTextField(),40,writer));
	   				tx=t.getText();
	   			} catch (IOException e) {
	   				e.printStackTrace();
	   			} catch (DocumentException e) {
	   				e.printStackTrace();
	   			}
	   			currentCell.setFixedHeight(16f);
	   			currentCell.setBorderColor(Color.BLACK);
	   			outerTable.addCell(currentCell);
	   			// The script finds the field by the name set above. While a keystroke is not yet
	   			// committed, willCommit is false, so each typed change is upper-cased before it
	   			// enters the field.
	   			writer.addJavaScript("var t = this.getField('date');"
	        			+"t.setAction('Keystroke','forceUpperCase()');"
	        			+"function forceUpperCase(){"
	        			+"if(!event.willCommit)"
	        			+"event.change = event.change.toUpperCase();}");
	   			// This second cell fills table5's only row of two columns.
	   			table5.addCell(outerTable);
	   		
	   			document.add(table5);
	     
	    	} catch (IOException ie) {
	            System.err.println(ie.getMessage());
	        } catch (DocumentException de) {
	            System.err.println(de.getMessage());
	        }
        
	        // Reached after success and after either caught exception, so the document is closed
	        // in every case.
	        document.close();
	    }
	  /**
	   * Wraps text in a black_8 paragraph inside a borderless cell, and callers add a height or
	   * border where needed.
	   */
	  public static PdfPCell createCellNoBorderBlack_8(String aString) {
          
	    	Paragraph p=new Paragraph();   		
	    	Chunk caseChunk=new Chunk(aString, black_8);
	    	p.add(caseChunk);
	    	PdfPCell cell = new PdfPCell(p);
	    	cell.setBorder(Rectangle.NO_BORDER);
	    	
	    	return cell;
	    }
	
	/** Cell event that places the form field widget when the cell is laid out. */
	static class FieldCell implements PdfPCellEvent {
		PdfFormField formField;
		PdfWriter writer;
		int width ;
		
		public FieldCell(PdfFormField formField,int width,PdfWriter writer) {
		 this.formField=formField;
		 this.width=width;
		 this.writer=writer;
		}
		
		public void cellLayout(PdfPCell cell, Rectangle rect,
				PdfContentByte[] canvas) {
			try {
				
				// The widget takes the cell's rectangle, width points wide from its left edge, so
				// the field lands in its cell wherever the table is drawn.
				formField.setWidget(new Rectangle(rect.getLeft(),rect.getBottom(),rect.getLeft()+width,rect.getTop()), PdfAnnotation.HIGHLIGHT_NONE);
                
                // cellLayout may not throw checked exceptions, so a failure here is printed and
                // the page is drawn without the field.
                writer.addAnnotation(formField);
			} catch (Exception e) {
				System.out.println(e);
			}
			
		}
		
	}
	
	

}
