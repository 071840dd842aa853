package cff;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose rows can be sorted by a column. Cells holding numbers, or text that reads as a
 * number once spaces and grouping commas are dropped ("  1,250.00"), compare by value; other cells
 * compare as text; numbers come before text.
 */
public class SortableTableModel extends DefaultTableModel {

    public void sortByColumn(int col, boolean ascending) {
        Comparator<Vector> order = (a, b) -> compare(a.elementAt(col), b.elementAt(col));
        // The reversed order also reverses the ranking of kinds, so text comes before numbers when
        // sorting descending.
        getDataVector().sort(ascending ? order : order.reversed());
        fireTableDataChanged();
    }

    static int compare(Object a, Object b) {
        // A null cell counts as empty text. Trimming lets padded cells such as "  1,250.00" parse
        // as numbers.
        String s = a == null ? "" : a.toString().trim(), t = b == null ? "" : b.toString().trim();
        Double x = number(s), y = number(t);
        if (x != null && y != null) {
            return Double.compare(x, y);
        }
        // Example: "1,250.00" sorts after "900" because the values are compared, though as text
        // "1" comes before "9". Text compares ignoring case.
        return x != null ? -1 : y != null ? 1 : s.compareToIgnoreCase(t);
    }

    static Double number(String s) {
        try {
            // Only commas are dropped, so "" and other non-numbers give null and are sorted as
            // text.
            return Double.valueOf(s.replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
