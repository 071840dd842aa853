package invoice;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for whole numbers from min to max; the edited value goes back to the cell as an
 * Integer. Text that is no whole number or is out of range keeps the editor open.
 */
public class IntegerEditor extends AbstractCellEditor implements TableCellEditor {

    JTextField component = new JTextField();
    int min, max;

    public IntegerEditor(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
        // A null cell opens as an empty field.
        component.setText(value == null ? "" : value.toString().trim());
        return component;
    }

    /** The number typed, or null when the text is no whole number. */
    public Object getCellEditorValue() {
        try {
            // Surrounding spaces are accepted, but "1,500", "1.5" or a number beyond the int range
            // give null.
            return Integer.valueOf(component.getText().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean stopCellEditing() {
        Integer i = (Integer) getCellEditorValue();
        // min and max are inclusive; returning false makes JTable keep the editor open with the
        // typed text, so the user can correct it.
        if (i == null || i < min || i > max) {
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
        return super.stopCellEditing();
    }
}
