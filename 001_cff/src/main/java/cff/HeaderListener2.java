package cff;

import javax.swing.table.JTableHeader;

/** Header click listener of the material table (MaterialTable); works as HeaderListener does. */
public class HeaderListener2 extends HeaderListener {

    /**
     * Takes the material table's renderer; the sorting is HeaderListener's.
     */
    public HeaderListener2(JTableHeader header, SortButtonRenderer2 renderer) {
        super(header, renderer);
    }
}
