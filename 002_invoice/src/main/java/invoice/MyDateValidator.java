package invoice;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class MyDateValidator extends AbstractValidator {
  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
  SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd,yyyy");
  String mask="a2/a5";
  /**
   * charAt(2) of "a2/a5" yields '/'.
   */
  char separator=mask.charAt(2);
  public MyDateValidator(JDialog parent, JTextField c, String message) {
        super(parent, c, message);
        sdf.setLenient(false); sdf2.setLenient(false);
  }
  @Override
  protected boolean validationCriteria(JComponent c) {
        String text=((JTextField)c).getText();
        String s=removeChar(text, separator);
 
        Date testDate = null;

        // Either format may match; the field is rejected only when both throw, so "03/15/2024" or
        // "Mar 15,2024" is accepted, "03/15/2024x" is not.
        try { testDate = parseAll(sdf, ((JTextField)c).getText());}
        catch (ParseException e)
         {
              try { testDate = parseAll(sdf2, ((JTextField)c).getText()); }
              catch (ParseException e2)
              { return false; }
         }
        
      return true;
    }
    
    /** Parses the whole of s with f; text left over after the date throws, as a bad date does. */
    static Date parseAll(SimpleDateFormat f, String s) throws ParseException {
        ParsePosition end = new ParsePosition(0);
        Date d = f.parse(s, end);
        if (d == null || end.getIndex() < s.length()) throw new ParseException(s, end.getIndex());
        return d;
    }

    /**
     * Returns s with every occurrence of target removed, by concatenating each kept character in
     * order.
     */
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
