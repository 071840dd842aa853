/*
 * Accepts a text field only when it holds at least three characters, so "" and "ab" fail and
 * "abc", or even three spaces, pass.
 */
package invoice;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class MyNotNullValidator extends AbstractValidator {
  NumberFormat formatter = new DecimalFormat("#,###,###.##");
  String mask="a2,a5";
  char separator=mask.charAt(2);
  
  public MyNotNullValidator(JDialog parent, JTextField c, String message) {
        super(parent, c, message);
  }
  @Override
  protected boolean validationCriteria(JComponent c) {
        String text=((JTextField)c).getText();
        if (text.isEmpty()) return false;
        if (text.length()<3) return false;
      return true;
    }

}
