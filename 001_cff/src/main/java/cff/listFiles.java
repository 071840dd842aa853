/*
 * Prints, for one directory, its child-name array, a fixed-format line per child, and then the
 * collected byte sizes. The constructor does all the work, and main runs it on a fixed relative
 * path.
 */
package cff;

import java.io.File;
import java.util.Vector;

/**
 * List all the files and folders from a directory.
 */
public class listFiles {
    public listFiles(File folder) {
        Vector names = new Vector();
        Vector sizes = new Vector();

        if (folder.isDirectory()) {
            String[] oChildren = folder.list();
            // Printing the array prints its type and hash, not the names.
            System.out.println(oChildren);

            for (int i = 0; i < oChildren.length; i++) {
                names.addElement(oChildren[i]);

                // The path is joined with a backslash, and every backslash is then turned into a
                // forward slash, so "ver4/invoices/seg0" plus "a.txt" becomes
                // "ver4/invoices/seg0/a.txt".
                File file = new File(folder + "\\" + oChildren[i]);
                String path = file.toString();

                char backslash = "1\\2".charAt(1);
                char slash = "1/2".charAt(1);
                String normalizedPath = path.replace(backslash, slash);

                file = new File(normalizedPath);
                System.out.println(" ${File} \"invoices\\seg0\\\" \""
                        + oChildren[i] + "\"");
                // File.length returns 0 for a missing entry.
                long size = file.length();
                sizes.addElement(size);
            }
        }

        System.out.println(sizes);
    }

    public static void main(String[] args) {
        File dir = new File("ver4/invoices/seg0");
        new listFiles(dir);
    }
}
