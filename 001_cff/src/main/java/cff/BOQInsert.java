package cff;

/**
 * Adds a BOQ item to a project as BOQSave does, listed as item number n, that is just before the
 * item now listed there.
 */
public class BOQInsert {

    /** Rows of the project already holding the item, 0 when the item was added. */
    static int ok;

    public BOQInsert(int n, String project, String desc, String unit, double qty) {
        new BOQSave(n, project, desc, unit, qty);
        ok = BOQSave.ok;
        // n counts from 1; an n past the listed items leaves the new item last.
        if (ok == 0 && n > 0 && n <= BOQSave.items.size()) {
            new RowUp(project, desc, BOQSave.items.elementAt(n - 1));
        }
    }
}
