/*
 * Creates the folder ver44 if it is missing, then hands lib, the Costs database folder and
 * Invoice.exe, each with its matching path under ver44, to copyfolder.
 */
package cff;

import java.io.File;
import java.io.IOException;

public class TestCopyFolder {

    public static void main(String[] args) throws IOException {
        File vr = new File("ver44");
        if (!vr.exists()) {
            vr.mkdir();
        }

        File F1 = new File("lib");
        File f2 = new File("ver44/lib");
        File F3=new File("Costs");
        File f4=new File("ver44/Costs");
        new copyfolder(F1, f2);
        new copyfolder(F3, f4);
        File F5=new File("Invoice.exe");
        File f6=new File("ver44/Invoice.exe");
        new copyfolder(F5, f6);
    }
}
