/*
 * Edits table cells through one shared text field that will not end an edit until its text parses
 * as a number. getTableCellEditorComponent loads the cell value, stopCellEditing checks it with
 * isValid before the base class ends the edit, and commit flushes an open edit from outside.
 */
package invoice;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class MyTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    JComponent component = new JTextField();

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
         ((JTextField) component).setText((String) value+"");
        return component;
    }
    @Override
    public Object getCellEditorValue() {
       return ((JTextField) component).getText()+"";
    }
    @Override
    public boolean stopCellEditing() {
        String s=(String)getCellEditorValue();
        if (!isValid(s)) {
            // Returning false keeps the editor open, so an entry like "abc" stays in the cell.
            return false;
        }
        return super.stopCellEditing();    
    }
    /** Ends an edit left open in t and reconciles its row as leaving the row does (before a Save). */
    static void commit(JTable t) {
        // Stopping pushes the typed value into the model; an invalid value leaves the edit open.
        if (t.isEditing()) t.getCellEditor().stopCellEditing();
        int r = t.getSelectedRow();
        if (r < 0) return;
        t.clearSelection();
        // Clearing and then reselecting column 0 of row r fires selection events even though the
        // row stays the same.
        t.changeSelection(r, 0, false, false);
    }
    public boolean isValid(String s)
    {   
        Number testNum = null;
        String mask="1,2";
        char separator=mask.charAt(1);
        // drop grouping separators before parsing the number
        String filtered="";
        // E.g. "1,234.50" becomes "1234.50" and passes; an empty string fails because parseDouble
        // rejects it.
        for(int i = 0; i < s.length(); i ++)
            if (s.charAt(i) != separator) filtered += s.charAt(i);
        try { testNum = Double.parseDouble(filtered);}
        catch (Exception e)
         { return false; }
        return true;
    }
}
