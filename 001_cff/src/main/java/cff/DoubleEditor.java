package cff;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for numbers from min to max. The cells hold formatted text such as "1,250.00"; the
 * grouping commas are dropped and the edited value goes back to the cell as a Double, so
 * Double.parseDouble(value.toString()) reads it. Text that is no number or is out of range keeps
 * the editor open.
 */
public class DoubleEditor extends AbstractCellEditor implements TableCellEditor {

    JTextField component = new JTextField();
    double min, max;

    public DoubleEditor(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
        // The cell text is trimmed so that the leading blanks of the formatted cells do not reach
        // the editor.
        component.setText(value == null ? "" : value.toString().trim());
        return component;
    }

    /** The number typed, or null when the text is no number. */
    @Override
    public Object getCellEditorValue() {
        try {
            // Grouping commas and blanks are dropped: "1,250.00 " gives 1250.0.
            return Double.valueOf(component.getText().replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean stopCellEditing() {
        Double d = (Double) getCellEditorValue();
        // The negated test also rejects NaN, because both comparisons are false for it; the editor
        // stays open and beeps.
        if (d == null || !(d >= min && d <= max)) {
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
        return super.stopCellEditing();
    }
}
