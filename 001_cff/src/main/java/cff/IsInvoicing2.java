/*
 * Runs the same presence check as IsInvoicing over the iText jar, Invoice.exe and the invoices
 * database files. When anything is missing it asks through MsgBox2, and on yes it shows a MsgBox3
 * please-wait message; this method downloads nothing itself. createit is the same download helper
 * as in IsInvoicing: it fetches a file by its relative path when the file is absent, sharing the
 * static stream fields.
 */
package cff;

import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IsInvoicing2 {
    static String dxt = null;
    /**
     * Static streams reused by every createit call, so downloads must run one at a time.
     */
    static BufferedInputStream in;
    static FileOutputStream fos;
    static BufferedOutputStream bout;

    public static void main(String[] args) throws MalformedURLException, IOException {
        IsInvoicing2();
    }

    /**
     * missing becomes 1 when any checked path is absent; size accumulates the listed sizes of the
     * absent files, including 1092 for the jar.
     */
    public static String IsInvoicing2() throws MalformedURLException, IOException {
        int missing = 0;
        String[] logFiles = {"log.ctrl", "log83.dat", "logmirror.ctrl"};
        int[] logSizes = {48, 1024, 48};
        // segFiles and segSizes are parallel arrays, so an entry added to one needs its matching
        // entry in the other.
        String[] segFiles = {"c10.dat", "c101.dat", "c111.dat", "c121.dat", "c130.dat", "c141.dat", "c150.dat", "c161.dat", "c171.dat", "c180.dat", "c191.dat", "c1a1.dat", "c1b1.dat", "c1c0.dat", "c1d1.dat", "c1e0.dat", "c1f1.dat", "c1f10.dat", "c1f21.dat", "c1f30.dat", "c1f41.dat", "c1f90.dat", "c1fa1.dat", "c1ff0.dat", "c20.dat", "c200.dat", "c2001.dat", "c211.dat", "c221.dat", "c230.dat", "c241.dat", "c251.dat", "c260.dat", "c271.dat", "c281.dat", "c290.dat", "c2a1.dat", "c2b1.dat", "c2c1.dat", "c2d0.dat", "c2e1.dat", "c2f0.dat", "c300.dat", "c31.dat", "c311.dat", "c321.dat", "c331.dat", "c340.dat", "c351.dat", "c361.dat", "c371.dat", "c380.dat", "c391.dat", "c3a1.dat", "c3b1.dat", "c41.dat", "c51.dat", "c540.dat", "c551.dat", "c590.dat", "c5a1.dat", "c60.dat", "c71.dat", "c81.dat", "c90.dat", "ca1.dat", "cb1.dat", "cc0.dat", "cd1.dat", "ce1.dat", "cf0.dat"};
        int segSizes[] = {8192, 8192, 8192, 8192, 8192, 8192, 16384, 16384, 16384, 36864, 16384, 8192, 16384, 8192, 8192, 8192, 8192, 798720, 8192, 20480, 8192, 32768, 8192, 8192, 69632, 8192, 8192, 8192, 8192, 344064, 8192, 16384, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 16384, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 8192, 16384, 8192, 8192, 8192, 8687616, 69632, 12288, 8192, 8192, 208896, 110592, 102400, 8192, 8192, 8192, 12288};

        String[] restFiles = {"db.lck", "service.properties"};
        int restSizes[] = {38, 871};
        int size = 0;
        File file = new File("lib");
        File file3 = new File(file.toString() + "/iText-2.1.5.jar");
        boolean exists = file3.exists();
        if (!exists) {
            missing = 1;
            size = size + 1092;
        }
        File file2 = new File("invoices");
        if (!file2.exists()) {
            missing = 1;
        }

        File file02 = new File("invoices/log");
        File file03 = new File("invoices/seg0");
        File file05 = new File("Invoice.exe");

        if (!file02.exists()) {
            missing = 1;
        }
        if (!file03.exists()) {
            missing = 1;
        }
        if (!file05.exists()) {
            missing = 1;
        }

        for (int i = 0; i < restFiles.length; i++) {

            File file04 = new File("invoices/" + restFiles[i]);
            if (!file04.exists()) {
                missing = 1;
                size = size + restSizes[i];
            }
        }

        for (int i = 0; i < logFiles.length; i++) {

            File file04 = new File("invoices/log/" + logFiles[i]);
            if (!file04.exists()) {
                missing = 1;
                size = size + logSizes[i];
            }
        }

        for (int i = 0; i < segFiles.length; i++) {

            File file04 = new File("invoices/seg0/" + segFiles[i]);
            if (!file04.exists()) {
                missing = 1;
                size = size + segSizes[i];
            }
        }


        if (missing == 1) {
            Frame f = new Frame();
            MsgBox2 msg = new MsgBox2(f, "Contractor Invoicing Add-on is not available at your PC. Would you like to download and install it now?", true);
            if (msg.isOk) {
                // The wait message reuses frame f, which is disposed only after both dialogs have
                // returned.
                new MsgBox3(f, "Please Wait while downloading and installing Contractor Invoicing Ad-on.<br>The process may take up to a few minutes, depending on your internet connection speed. ", true);

            }
            f.dispose();
        }
        return dxt;
    }

    /**
     * Downloads FF from the update base URL plus its relative path when FF does not exist, and
     * returns FF's path whether or not a download happened.
     */
    public static String createit(File FF) throws MalformedURLException, IOException {

        String ss = FF.toString();
        char aa, bb;
        String ss3;
        // aa is a backslash and bb a forward slash, so a path such as invoices\log\log.ctrl maps
        // to invoices/log/log.ctrl in the URL.
        aa = "1\\2".charAt(1);
        bb = "1/2".charAt(1);
        // backslashes in the local path become slashes in the download URL
        ss3 = ss.replace(aa, bb);

        if (!FF.exists()) {

            in = new BufferedInputStream(new URL("http://updates.example/updates/version4/" + ss3).openStream());
            fos = new FileOutputStream(FF.toString());

            bout = new BufferedOutputStream(fos, 1024);
            byte[] data = new byte[1024];

            try {
                int x = 0;
                // Copies in chunks of up to 1024 bytes until read returns -1.
                while ((x = in.read(data, 0, 1024)) >= 0) {
                    bout.write(data, 0, x);
                }
                bout.close();
                in.close();
            } catch (IOException ex) {
                // Failures are logged under IsInvoicing's logger name, and the partial file is
                // removed before the exception is rethrown.
                Logger.getLogger(IsInvoicing.class.getName()).log(Level.SEVERE, null, ex);
                bout.close();
                FF.delete();
                throw ex;
            }
        }
        return FF.toString();
    }
}
