package invoice;

import javax.swing.JComponent;

/**
 * An AbstractValidator without a parent dialog and with a message of its own.
 */
public abstract class Validator extends AbstractValidator {

    public Validator(JComponent c) {
        // Every subclass shows "Invalid entry" and has no parent dialog.
        super(null, c, "Invalid entry");
    }
}
