package cff;

/**
 * Lists a BOQ item one row lower: the item below it is listed before it (see RowUp).
 */
public class RowDown {

    /**
     * Moving item down is the same as moving itemBelow up to just before item.
     */
    public RowDown(String project, String item, String itemBelow) {
        RowUp.move(project, itemBelow, item);
    }
}
