/*
 * Accepts a text field whose text, once every comma is removed, parses as a double, and reports
 * the verdict to the AbstractValidator base through validationCriteria.
 */
package invoice;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class MyNumValidator extends AbstractValidator {
  NumberFormat formatter = new DecimalFormat("#,###,###.##");
  String mask="a2,a5";
  /**
   * Index 2 of the mask is the comma, the grouping character stripped before parsing.
   */
  char separator=mask.charAt(2);
  
  public MyNumValidator(JDialog parent, JTextField c, String message) {
        super(parent, c, message);
  }
  @Override
  protected boolean validationCriteria(JComponent c) {
        String text=((JTextField)c).getText();
        String h1=removeChar(text, separator);
        System.out.println("h1= "+h1);
        Number testDate = null;
        // An empty field is treated as 0, so it passes; "1,234.5" becomes "1234.5" and passes,
        // while "12a" fails.
        if(h1.equals("")) h1="0";
        
        try { testDate = Double.parseDouble(h1);}
        catch (Exception e)
         {
              return false;
         }
      return true;
    }
    
    public static String removeChar(String s, char target)
     {
        String r = "";
        for (int i = 0; i < s.length(); i ++) {
           if (s.charAt(i) != target)
              r += s.charAt(i);
        }
        return r;
     }
}
