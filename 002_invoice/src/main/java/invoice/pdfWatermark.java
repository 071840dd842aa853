/*
 * Copies Invoice000.pdf to invoiceWM.pdf, stamping watermak.jpg under each page's content and a
 * Helvetica 18 "page N" label over it; main simply runs the constructor.
 */
package invoice;

import com.lowagie.text.Image;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.FileOutputStream;

class pdfWatermark{
    public pdfWatermark(){
        try {
                PdfReader reader = new PdfReader("Invoice000.pdf");
                int n = reader.getNumberOfPages();
                System.out.println("n="+n);
                PdfStamper stamp=new PdfStamper(reader,new FileOutputStream("invoiceWM.pdf"));
                int i=1;
                PdfContentByte over;
                Image img=Image.getInstance("watermak.jpg");
                System.out.println("height="+img.getPlainHeight());
                BaseFont bf=BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.EMBEDDED);
                // A fixed position in points from the lower-left corner, so the image sits at the
                // same spot on every page.
                img.setAbsolutePosition(200,300);
                // put the image under and the page label over every page
                while(i<=n){
                    PdfContentByte under=stamp.getUnderContent(i);
                    under.addImage(img);
                    over=stamp.getOverContent(i);
                    over.beginText();
                    over.setFontAndSize(bf,18);
                    over.showText("page "+i);
                    over.endText();                   
                    i++;
                }//end while
                // Closing the stamper is what writes invoiceWM.pdf out.
                stamp.close();
        } //end try
        catch (Exception de) {
            de.printStackTrace();
        }
    }
    public static void main(String[] args){
    new pdfWatermark();
    }
}
