/*
 * Fills the form fields of a PDF from an FDF file and writes a flattened copy. The whole job runs
 * in the constructor, and any error is only printed.
 */
package invoice;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.FdfReader;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.FileOutputStream;

public class SavePDF {
    //Fill out the report
	    public SavePDF(String file1, String file2, String file3, String file4) {
        try {
            PdfReader reader = new PdfReader(file1);
            reader.consolidateNamedDestinations();
            reader.removeUnusedObjects();
            
            FdfReader fdf_reader = new FdfReader(file2);

            PdfStamper  pdf_stamper = new PdfStamper(reader, new FileOutputStream(file3));
            // Flattening turns the filled fields into fixed page content, so the output can no
            // longer be edited as a form.
            pdf_stamper.setFormFlattening(true);

         AcroFields fields = pdf_stamper.getAcroFields();
              fields.setFields(fdf_reader);
            
            
            // Closing the stamper is what writes the output file.
            pdf_stamper.close();
} catch(Exception ee){
ee.printStackTrace();
}
                

}
}
