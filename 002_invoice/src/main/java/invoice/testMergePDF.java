/*
 * main builds one SavePDF from a PDF in the working directory and an FDF and a PDF under MyData,
 * passing the last path twice.
 */
package invoice;

public class testMergePDF {

public testMergePDF() {}
//THE APPLICATION STARTS HERE  
public static void main(String args[])
{
    String file1="text_field_test.pdf";
    String file2="MyData/text_field_test.fdf";
    @SuppressWarnings("unused")
	String file3="MyData/text_field_test.pdf";
    
    @SuppressWarnings("unused")
	String[] args2 = {file1,file2,file3};
    @SuppressWarnings("unused")
	SavePDF mySavePDF=new SavePDF(file1,file2,file3,file3);
} // End Main argument 
}
