/*
 * Looks up a "BuyURL" value in the registry through RegUtil. It tries the HKEY_LOCAL_MACHINE key
 * first, then the same path under the second root, and falls back to a fixed address when neither
 * yields data. Each pass opens the key, takes the value count from info[2] and the longest name
 * length from info[4]. It then enumerates the value names and reads the data of matching ones.
 */
package cff;

import junit.framework.TestCase;

import org.snipecode.reg.RegUtil;

public class Affiliates extends TestCase {

    private static void testWriteRead() {
    }

    public static String testReadEnum() {
        // look up the purchase URL under HKEY_LOCAL_MACHINE first
        int[] ret = RegUtil.RegOpenKey(-2147483646,
                "SOFTWARE\\Digital River\\SoftwarePassport\\Misronet\\e-STM8\\0", 1);

        int handle = ret[0];
        int[] info = RegUtil.RegQueryInfoKey(handle);
        int count = info[2];
        int maxlen = info[4];
        // br becomes 1 once the value name BuyURL has been seen; only then is value data copied
        // into URvaL.
        int br = 0;
        String URvaL = "";
        for (int index = 0; index < count; index++) {
            byte[] name = RegUtil.RegEnumValue(handle, index, maxlen + 1);
            // trim drops leading and trailing characters up to the space character, NUL
            // terminators included.
            String cc = new String(name).trim();
            System.out.println("cc1= " + cc);
            if (cc.equals("BuyURL")) {
                br = 1;
            }
            byte[] values = RegUtil.RegQueryValueEx(handle, name);
            if (null != values && br == 1) {
                URvaL = new String(values).trim();
            }
        }

        // The second root is searched only when the first produced nothing.
        if (URvaL.length() == 0) {
            // fall back to HKEY_CURRENT_USER
            int[] ret1 = RegUtil.RegOpenKey(-2147483647,
                    "Software\\Digital River\\SoftwarePassport\\Misronet\\e-STM8\\0", 1);
            int handle1 = ret1[0];
            int[] info1 = RegUtil.RegQueryInfoKey(handle1);
            int count1 = info1[2];
            int maxlen1 = info1[4];
            int br1 = 0;

            for (int index = 0; index < count1; index++) {
                byte[] name = RegUtil.RegEnumValue(handle1, index, maxlen1 + 1);
                String cc = new String(name).trim().toString();
                if (cc.equals("BuyURL")) {
                    br1 = 1;
                }
                byte[] values = RegUtil.RegQueryValueEx(handle1, name);
                if (null != values && br1 == 1) {
                    URvaL = new String(values).trim();
                }
            }
        }

        if (URvaL.length() == 0) {
            URvaL = new String("http://www.vendor.example/buynow.php");
        }

        RegUtil.RegCloseKey(handle);
        return URvaL;
    }

    public static void main(String[] args) {
        testReadEnum();
        System.out.println(testReadEnum());
    }
}
