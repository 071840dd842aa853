package cff;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Sorts a table whose model is a SortableTableModel when a header cell is clicked: by that column,
 * ascending first, then the other way on each further click. The renderer shows the order.
 */
public class HeaderListener extends MouseAdapter {

    JTableHeader header;
    SortButtonRenderer renderer;

    public HeaderListener(JTableHeader header, SortButtonRenderer renderer) {
        this.header = header;
        this.renderer = renderer;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JTable table = header.getTable();
        int col = header.columnAtPoint(e.getPoint());
        // -1 when the click lies outside every column.
        if (col < 0) {
            return;
        }
        // Converted to the model index, since the view's columns may have been moved.
        col = table.convertColumnIndexToModel(col);
        ((SortableTableModel) table.getModel()).sortByColumn(col, renderer.toggle(col));
        // Repainted so that the header shows the new sort order.
        header.repaint();
    }
}
