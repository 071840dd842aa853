/*
 * Checks that a Swing text field holds a date in either of two strict formats, reporting the
 * verdict to the Validator base class through validationCriteria. Parsing goes through
 * MyDateValidator.parseAll, so text left after a date fails too.
 */
package invoice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class MyDatValidator2 extends Validator {

  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
  SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd,yyyy");
  String mask="a2/a5";
  char separator=mask.charAt(2);

  public MyDatValidator2(JTextField c) {
    super(c);
    // Non-lenient parsing rejects out-of-range parts such as month 13 instead of rolling them into
    // the next year.
    sdf.setLenient(false); sdf2.setLenient(false);
  }

  @Override
  protected boolean validationCriteria(JComponent c) {
    String text=((JTextField)c).getText();
    String s=removeChar(text, separator);
    Date testDate = null;
    // Tries "MM/dd/yyyy" first, then "MMM dd,yyyy"; the field passes if either parses, so
    // "03/15/2024" and "Mar 15,2024" both pass, "13/45/2024" and "03/15/2024x" do not.
    try { testDate = MyDateValidator.parseAll(sdf, ((JTextField)c).getText());}
    catch (ParseException e)
     {
          try { testDate = MyDateValidator.parseAll(sdf2, ((JTextField)c).getText()); }
          catch (ParseException e2)
          { return false; }
     }

  return true;
  }
  /**
   * Returns s with each target character dropped, e.g. "03/15/2024" with '/' gives "03152024"; an
   * empty s gives "".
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
