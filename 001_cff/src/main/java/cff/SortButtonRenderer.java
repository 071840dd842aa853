package cff;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Header cell showing the column name, with an arrow on the column the rows are sorted by
 * (up ascending, down descending). HeaderListener changes the sort through toggle().
 */
public class SortButtonRenderer extends DefaultTableCellRenderer {

    /**
     * -1 means no column is sorted yet, so no header shows an arrow.
     */
    int sortColumn = -1;
    boolean ascending;

    public SortButtonRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setHorizontalTextPosition(SwingConstants.LEFT);
    }

    /**
     * Makes the model column col the sorted one: ascending on the first click, the other way on
     * the next clicks. Returns true when the new order is ascending.
     */
    public boolean toggle(int col) {
        // Example: toggle(2) gives ascending, toggle(2) again gives descending, then toggle(1)
        // gives ascending.
        ascending = col != sortColumn || !ascending;
        sortColumn = col;
        return ascending;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JTableHeader header = table.getTableHeader();
        // The header's font and colours are read on every paint, so styling applied to the header
        // later is still followed.
        setFont(header.getFont());
        setBackground(header.getBackground());
        setForeground(header.getForeground());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setText(value == null ? "" : value.toString());
        // sortColumn is a model index, so the arrow stays on its column after the user drags
        // columns around.
        setIcon(table.convertColumnIndexToModel(column) != sortColumn ? null
                : UIManager.getIcon(ascending ? "Table.ascendingSortIcon" : "Table.descendingSortIcon"));
        return this;
    }
}
