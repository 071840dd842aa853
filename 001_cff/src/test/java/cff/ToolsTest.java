/*
 * Runs the tools that have their own main against the Costs database and files in the working
 * folder. clearVista must reset a changed licence row to the values of a fresh install.
 * CheckStatus and clearVista must end without error when no database exists yet. A value set
 * through RegUtil must read back through Affiliates. TestCopyFile must copy the test/images tree
 * into test3.
 */
package cff;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.prefs.Preferences;

import org.junit.Test;
import org.snipecode.reg.RegUtil;

/** The tools with a main of their own, in the working folder. */
public class ToolsTest {

    static void delete(String path) throws Exception {
        if (new File(path).exists()) {
            // Deepest paths first, so each folder is empty when it is deleted.
            Files.walk(Path.of(path)).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    static String vista() throws Exception {
        try (Connection conn = CheckStatus.getConnection();
             PreparedStatement p = conn.prepareStatement("select NUMBER, NAME, DOWNLOAD, STATUS, LSNAME, PRODUCT from VISTA")) {
            ResultSet rs = p.executeQuery();
            // Only the first VISTA row is read; its six columns are joined with "|".
            rs.next();
            return rs.getInt(1) + "|" + rs.getString(2) + "|" + rs.getDate(3) + "|" + rs.getString(4) + "|" + rs.getString(5) + "|" + rs.getString(6);
        }
    }

    @Test
    public void clearVistaPutsBackTheFreshInstallRow() throws Exception {
        StartTest.freshCosts();
        String fresh = "1||2009-02-09|No||";
        assertEquals(fresh, vista());
        new CheckStatus();
        try (Connection conn = CheckStatus.getConnection();
             PreparedStatement p = conn.prepareStatement("update VISTA set NAME = 'Bob', STATUS = 'Yes', LSNAME = 'KEY-1', PRODUCT = 'CFF'")) {
            p.executeUpdate();
        }
        assertNotEquals(fresh, vista());
        // All six columns, changed just above, must come back to the fresh values.
        clearVista.main(new String[0]);
        assertEquals(fresh, vista());
    }

    @Test
    public void licenceToolsRunBeforeTheFirstStartEndWithoutError() throws Exception {
        try {
            // The database is shut down first so that its files can be deleted; the SQLException
            // is Derby's normal report of a shutdown.
            DriverManager.getConnection("jdbc:derby:Costs;shutdown=true");
        } catch (SQLException closed) {
        }
        delete("Costs");
        // the database they create has no tables yet: each reports that and ends
        CheckStatus.main(new String[0]);
        clearVista.main(new String[0]);
    }

    @Test
    public void purchaseAddressIsReadFromTheRegistry() throws Exception {
        String key = "SOFTWARE\\Digital River\\SoftwarePassport\\Misronet\\e-STM8\\0";
        // The handle is the first element of the array that RegOpenKey returns; the key is closed
        // in the finally block.
        int handle = RegUtil.RegOpenKey(-2147483646, key, 1)[0];
        try {
            // The write must return 0 before the read-back means anything.
            assertEquals(0, RegUtil.RegSetValueEx(handle, "BuyURL", "http://shop.test/buy?id=7"));
            assertEquals("http://shop.test/buy?id=7", Affiliates.testReadEnum());
        } finally {
            RegUtil.RegCloseKey(handle);
            // the stand-in keeps the key in the user's preferences: leave none behind
            Preferences.userRoot().node("org/snipecode/reg/HKLM/" + key.replace('\\', '/')).removeNode();
        }
    }

    @Test
    public void testCopyFileCopiesAFolderTree() throws Exception {
        // Folders from earlier runs are removed so that leftover files cannot satisfy the asserts.
        delete("test");
        delete("test3");
        new File("test/images/icons").mkdirs();
        Files.writeString(Path.of("test/images/a.txt"), "a");
        Files.writeString(Path.of("test/images/icons/b.txt"), "b");
        TestCopyFile.main(new String[0]);
        // Only the contents of test/images are copied, keeping the icons subfolder.
        assertEquals("a", Files.readString(Path.of("test3/a.txt")));
        assertEquals("b", Files.readString(Path.of("test3/icons/b.txt")));
    }
}
