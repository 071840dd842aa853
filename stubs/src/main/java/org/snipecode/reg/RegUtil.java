package org.snipecode.reg;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Stand-in for org.snipecode.reg.RegUtil (Windows registry access, not served by any package
 * registry). The registry is kept in java.util.prefs, user root node: the key subKey of
 * HKEY_LOCAL_MACHINE is the node "org/snipecode/reg/HKLM/" + subKey with "\" read as "/" (HKCU for
 * HKEY_CURRENT_USER), and the key's values are the node's entries. Only reading a key never
 * creates its node; an absent key answers no values.
 */
public class RegUtil {

    private static final Preferences ROOT = Preferences.userRoot();
    private static final Map<Integer, String> OPEN = new ConcurrentHashMap<>();
    private static int lastHandle;

    /** Opens subKey of hKey (the access mask is not checked): [0] the handle, [1] 0 (success). */
    public static synchronized int[] RegOpenKey(int hKey, String subKey, int mask) {
        String hive = hKey == -2147483646 ? "HKLM" : hKey == -2147483647 ? "HKCU" : Integer.toHexString(hKey);
        // Here any key opens with status 0, even one that was never written; the Windows registry
        // refuses to open an absent key and returns an error code.
        OPEN.put(++lastHandle, "org/snipecode/reg/" + hive + "/" + subKey.replace('\\', '/'));
        return new int[] {lastHandle, 0};
    }

    /** [2] the number of values of the key, [4] the length of its longest value name. */
    public static int[] RegQueryInfoKey(int handle) {
        String[] names = names(handle);
        int[] info = new int[5];
        info[2] = names.length;
        for (String name : names) {
            info[4] = Math.max(info[4], name.length());
        }
        return info;
    }

    /** The name of value number index, or null when there is none or it is maxLen long or longer. */
    public static byte[] RegEnumValue(int handle, int index, int maxLen) {
        String[] names = names(handle);
        return index < names.length && names[index].length() < maxLen ? names[index].getBytes() : null;
    }

    /** The data of the value name (a trailing NUL is allowed), or null when the key has no such value. */
    public static byte[] RegQueryValueEx(int handle, byte[] name) {
        String key = new String(name).replace("\0", "");
        return Arrays.asList(names(handle)).contains(key) ? ROOT.node(OPEN.get(handle)).get(key, "").getBytes() : null;
    }

    /** Stores a text value under an opened key, creating the key when it is absent; 0 on success. */
    public static int RegSetValueEx(int handle, String name, String value) {
        try {
            Preferences node = ROOT.node(OPEN.get(handle));
            node.put(name, value);
            node.flush();
            return 0;
        } catch (BackingStoreException e) {
            return 1;
        }
    }

    /** Forgets the handle; 0 (success). */
    public static int RegCloseKey(int handle) {
        OPEN.remove(handle);
        return 0;
    }

    private static String[] names(int handle) {
        try {
            String path = OPEN.get(handle);
            return ROOT.nodeExists(path) ? ROOT.node(path).keys() : new String[0];
        } catch (BackingStoreException e) {
            return new String[0];
        }
    }
}
