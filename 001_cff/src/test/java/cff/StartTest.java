/*
 * Starts the cost program on a Costs database that the test builds from the Costs.sql script, and
 * checks the trial count. freshCosts shuts down and deletes any existing database folder before
 * creating a new one. setVista rewrites the licence row. CheckStatus and FreeTrial are then
 * constructed again so that they pick up the change.
 */
package cff;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Comparator;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The start of the cost program, on a database the test creates. */
public class StartTest {

    /** A new Costs database in the working folder, as a first start creates it. */
    static void freshCosts() throws Exception {
        if (new File("Costs").exists()) {
            try {
                // Derby signals a successful shutdown by throwing an SQLException, so the catch
                // below is the normal path.
                java.sql.DriverManager.getConnection("jdbc:derby:Costs;shutdown=true");
            } catch (java.sql.SQLException closed) {
            }
            // Reverse order deletes each file before its folder, so every folder is empty by the
            // time it is deleted.
            Files.walk(Path.of("Costs")).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        Schema.create("Costs", "/cff/Costs.sql");
    }

    static void setVista(String status, int daysAgo) throws Exception {
        try (Connection conn = CheckStatus.getConnection();
             PreparedStatement p = conn.prepareStatement("update VISTA set STATUS = ?, DOWNLOAD = ?")) {
            p.setString(1, status);
            // 86,400,000 ms per day, as a long: 16 days back is 1,382,400,000 ms before now.
            p.setDate(2, new java.sql.Date(System.currentTimeMillis() - daysAgo * 86400000L));
            p.executeUpdate();
        }
    }

    @Test
    public void windowStartsWithProjectsInOpenMenu() throws Exception {
        freshCosts();
        new BOQSave(1, "House", "Walls", "m2", 10);
        setVista("Yes", 0);
        new CheckStatus();
        new FreeTrial();
        CFFApp.launch(CFFApp.class, new String[0]);
        // Waits at most 100 × 100 ms = 10 s for the Open menu to fill. The empty invokeAndWait
        // then lets pending event-thread work finish before the asserts.
        for (int i = 0; i < 100 && CFFView.jMenu01.getMenuComponentCount() == 0; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, CFFView.jMenu01.getMenuComponentCount());
        assertEquals("House", CFFView.jMenu01.getItem(0).getActionCommand());
        assertEquals("House", CFFView.jMenu0.getMenuComponent(0).getName());
        assertEquals("a registered copy", "Construction Cost Estimating", CFFApp.getApplication().getMainFrame().getTitle());
    }

    @Test
    public void trialIsCountedAndEnforced() throws Exception {
        freshCosts();
        new CheckStatus();
        new FreeTrial();
        // A fresh install starts the trial today, so FreePeriod is 0.
        assertEquals("a fresh install starts its trial today", 0, FreeTrial.FreePeriod);
        assertFalse(CFFView.trialOver());

        setVista("No", 16);
        new CheckStatus();
        new FreeTrial();
        assertEquals(16, FreeTrial.FreePeriod);
        // A download date 16 days back on an unregistered copy (STATUS "No") ends the trial; with
        // STATUS "Yes" the same date passes.
        assertTrue("unregistered past 15 days is refused", CFFView.trialOver());

        setVista("Yes", 16);
        new CheckStatus();
        new FreeTrial();
        assertFalse("registered passes", CFFView.trialOver());
    }
}
