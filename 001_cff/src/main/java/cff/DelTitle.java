package cff;

/**
 * Deletes a project: its rows in MYPROJECTS, SUBC, MARKUP and GENERAL2.
 */
public class DelTitle {

    public DelTitle(String project) {
        // A null second column deletes every row of the project in the table. Each table is
        // cleared by a separate call and connection.
        BOQDel.delete("MYPROJECTS", "PTITLE", project, null, null);
        BOQDel.delete("SUBC", "PROJECT", project, null, null);
        BOQDel.delete("MARKUP", "PROJECT", project, null, null);
        BOQDel.delete("GENERAL2", "PROJECT", project, null, null);
    }
}
