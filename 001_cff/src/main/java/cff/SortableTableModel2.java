package cff;

/** The sortable model of the material table (MaterialTable); sorts as SortableTableModel does. */
public class SortableTableModel2 extends SortableTableModel {
}
