/*
 * Sets the text field "t" of text_field_test.pdf to "123", writes the result to
 * text_field_testx.pdf and prints TextFieldTest.tx. Both file names are relative to the working
 * directory.
 */
package invoice;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.FileOutputStream;
import java.io.IOException;

public class SimpleRegistrationForm {

	/**
	 * Main method.
	 * @param	args	no arguments needed
	 */
	public static void main(String[] args) throws IOException, DocumentException {
            PdfReader reader = new PdfReader("text_field_test.pdf");
		PdfStamper filledOutForm = new PdfStamper(reader, new FileOutputStream("text_field_testx.pdf"));
		AcroFields form = filledOutForm.getAcroFields();
                form.setField("t", "123");
                System.out.println(TextFieldTest.tx);
                // The filled copy is written only when the stamper is closed.
                filledOutForm.close();
	}
}
