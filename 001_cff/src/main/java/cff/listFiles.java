package cff;

import java.io.File;
import java.util.Vector;

/**
 * List all the files and folders from a directory.
 */
public class listFiles {
    public listFiles(File folder) {
        // Each of these name lists is declared and never read. Only the directory listing below
        // feeds the output.
        String[] logFiles = {"log.ctrl", "log83.dat", "logmirror.ctrl"};

        String[] segFiles = {"c10.dat", "c101.dat", "c111.dat", "c121.dat", "c130.dat",
            "c141.dat", "c150.dat", "c161.dat", "c171.dat", "c180.dat",
            "c191.dat", "c1a1.dat", "c1b1.dat", "c1c0.dat", "c1d1.dat",
            "c1e0.dat", "c1f1.dat", "c1f10.dat", "c1f21.dat",
            "c1f30.dat", "c1f41.dat", "c1f90.dat", "c1fa1.dat", "c1ff0.dat",
            "c20.dat", "c200.dat", "c2001.dat", "c211.dat", "c221.dat",
            "c230.dat", "c241.dat", "c251.dat", "c260.dat", "c271.dat",
            "c281.dat", "c290.dat", "c2a1.dat", "c2b1.dat", "c2c1.dat",
            "c2d0.dat", "c2e1.dat", "c2f0.dat", "c300.dat", "c31.dat",
            "c311.dat", "c321.dat", "c331.dat", "c340.dat", "c351.dat",
            "c361.dat", "c371.dat", "c380.dat", "c391.dat", "c3a1.dat",
            "c3b1.dat", "c41.dat", "c51.dat", "c540.dat", "c551.dat",
            "c590.dat", "c5a1.dat", "c60.dat", "c71.dat", "c81.dat",
            "c90.dat", "ca1.dat", "cb1.dat", "cc0.dat", "cd1.dat", "ce1.dat",
            "cf0.dat"};

        String[] restFiles = {"db.lck", "service.properties"};

        String libName = "iText-2.1.5.jar";

        Vector names = new Vector();
        Vector sizes = new Vector();

        if (folder.isDirectory()) {
            String[] oChildren = folder.list();
            // Prints the array reference, not the names, because arrays do not override toString.
            System.out.println(oChildren);

            for (int i = 0; i < oChildren.length; i++) {
                names.addElement(oChildren[i]);

                // The path is joined with a backslash and then rewritten to forward slashes, so
                // the length lookup resolves the same file on Windows and on Unix-like systems.
                File file = new File(folder + "\\" + oChildren[i]);
                String path = file.toString();

                // The separator characters are taken from short literals by index rather than
                // written as char literals.
                char backslash = "1\\2".charAt(1);
                char slash = "1/2".charAt(1);
                String normalizedPath = path.replace(backslash, slash);

                file = new File(normalizedPath);
                // Emits one line per entry in a quoted script format, with a fixed invoices\seg0\
                // prefix before the entry name.
                System.out.println(" ${File} \"invoices\\seg0\\\" \""
                        + oChildren[i] + "\"");
                // length() returns 0 for a missing file, so an unresolved path shows as size 0
                // rather than failing.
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
