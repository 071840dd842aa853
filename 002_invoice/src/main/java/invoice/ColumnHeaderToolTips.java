package invoice;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Shows the tool tip set for a column while the mouse moves over that column's header.
 */
public class ColumnHeaderToolTips extends MouseMotionAdapter {

    /**
     * Keyed by the TableColumn object rather than its position, so a tip stays with its column
     * when the user drags the column elsewhere.
     */
    HashMap<TableColumn, String> tips = new HashMap<TableColumn, String>();

    public void setToolTip(TableColumn col, String tip) {
        tips.put(col, tip);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        JTableHeader header = (JTableHeader) e.getSource();
        int c = header.getColumnModel().getColumnIndexAtX(e.getX());
        // getColumnIndexAtX gives -1 past the last column; the tip is then cleared rather than
        // left over from the column before. A column with no tip set shows none.
        header.setToolTipText(c < 0 ? null : tips.get(header.getColumnModel().getColumn(c)));
    }
}
