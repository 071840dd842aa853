package invoice;

import java.awt.Color;
import java.awt.Point;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * Input check of a field: a refused entry keeps the focus, turns the field pink and shows the
 * message just below it; a parent implementing WantsValidationStatus is told either way.
 */
public abstract class AbstractValidator extends InputVerifier {

    JDialog parent;
    JLabel text;
    Popup popup;
    Color background;

    public AbstractValidator(JDialog parent, JComponent c, String message) {
        this.parent = parent;
        text = new JLabel(message);
        text.setOpaque(true);
        text.setBackground(new Color(255, 255, 204));
        // The colour at construction is the one a passing entry gets back.
        background = c.getBackground();
        // The message goes with the field when the field leaves the screen (another view).
        c.addHierarchyListener(e -> {
            if (!c.isShowing() && popup != null) {
                popup.hide();
                popup = null;
            }
        });
    }

    protected abstract boolean validationCriteria(JComponent c);

    @Override
    public boolean verify(JComponent c) {
        // Any earlier message is hidden first, so each validator shows at most one.
        if (popup != null) {
            popup.hide();
            popup = null;
        }
        if (validationCriteria(c)) {
            c.setBackground(background);
            if (parent instanceof WantsValidationStatus) ((WantsValidationStatus) parent).validatePassed();
            return true;
        }
        c.setBackground(Color.PINK);
        // getLocationOnScreen throws when the field is not showing, so there is then no message,
        // but the field still turns pink.
        if (c.isShowing()) {
            Point p = c.getLocationOnScreen();
            // Placed at the field's lower left corner.
            popup = PopupFactory.getSharedInstance().getPopup(c, text, p.x, p.y + c.getHeight());
            popup.show();
        }
        if (parent instanceof WantsValidationStatus) ((WantsValidationStatus) parent).validateFailed();
        return false;
    }
}
