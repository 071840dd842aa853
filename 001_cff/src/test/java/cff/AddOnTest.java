/*
 * Tests CFFView.addOn, the download of the invoicing add-on, by pointing the JVM's http.proxyHost
 * and http.proxyPort at a local server so the add-on's HTTP requests land there. The first test
 * serves a folder holding two of the files and checks three things: both are written, the first
 * file the folder lacks ends the job with its name in the message, and no ver4 is left. The second
 * test answers every request with a body cut short by a connection reset, and checks that no
 * part-written file remains on either of two runs. Both tests answer the offer box (MsgBox3) and
 * then the outcome box (MsgBox) through answer.
 */
package cff;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import updates.UpdateServer;

/** The invoicing add-on check from the window, against the update server's stand-in. */
public class AddOnTest {

    @Test
    public void missingFilesAreDownloadedUntilOneIsNotOnTheServer() throws Exception {
        // Leftovers of earlier runs are removed first, so any file found afterwards was written by
        // this run.
        for (String left : new String[] {"lib", "Invoice.exe", "invoices", "ver4", "served"}) {
            ToolsTest.delete(left);
        }
        new File("served/lib").mkdirs();
        // The short contents "jar" and "exe" let the checks below prove the files came from the
        // served folder.
        Files.writeString(Path.of("served/lib/iText-2.1.5.jar"), "jar");
        Files.writeString(Path.of("served/Invoice.exe"), "exe");
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer server = UpdateServer.start(new File("served"), 0);
        // With these JDK proxy properties, HTTP connections that use the default proxy selection
        // send their full URL to the local server, so the update host's name never has to resolve.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            CFFView.addOn();
            assertTrue(answer(MsgBox3.class).contains("Would you like to download and install it now?"));
            // The outcome box is read before the file checks, so the job has finished writing by
            // the time they run.
            String failed = answer(MsgBox.class);
            assertEquals("jar", Files.readString(Path.of("lib/iText-2.1.5.jar")));
            assertEquals("exe", Files.readString(Path.of("Invoice.exe")));
            assertTrue("the next file, absent from the server, stops the job: " + failed,
                    failed.contains("http://updates.example/updates/version4/invoices/db.lck"));
            // A job stopped by a missing file must not leave ver4 behind.
            assertFalse(new File("ver4").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadCutOffLeavesNoFileAndIsReported() throws Exception {
        for (String left : new String[] {"lib", "Invoice.exe", "invoices", "ver4"}) {
            ToolsTest.delete(left);
        }
        // every file is promised 1000 bytes; 3 come, then the connection drops
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread dropping = new Thread(() -> {
            while (true) {
                // Each connection has its request read, then gets a header promising 1000 bytes
                // followed by only 3. After 300 ms, SO_LINGER with timeout 0 makes the close send
                // a reset instead of a normal end, which the reader sees as "Connection reset".
                try (Socket s = server.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\njar".getBytes());
                    Thread.sleep(300);
                    s.setSoLinger(true, 0);
                } catch (Exception closed) {
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM alive if the finally block is never reached.
        dropping.setDaemon(true);
        dropping.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getLocalPort());
        try {
            CFFView.addOn();
            answer(MsgBox3.class);
            assertTrue(answer(MsgBox.class).contains("Connection reset"));
            assertFalse(new File("lib/iText-2.1.5.jar").exists());
            // A local copy of the jar is treated as present on the second run, so that run's
            // cut-off falls on Invoice.exe, which must likewise be absent afterwards.
            Files.writeString(Path.of("lib/iText-2.1.5.jar"), "jar");
            CFFView.addOn();
            answer(MsgBox3.class);
            assertTrue(answer(MsgBox.class).contains("Connection reset"));
            assertFalse(new File("Invoice.exe").exists());
            assertFalse(new File("ver4").exists());
        } finally {
            server.close();
        }
    }

    /** Waits for the box of exactly this class, presses OK and returns its message. */
    static String answer(Class<? extends MsgBox> type) throws Exception {
        // 100 tries 100 ms apart give the box about ten seconds to appear.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // The class is compared exactly, so a MsgBox3 is never taken for the MsgBox being
                // waited for, or the other way round.
                if (w.getClass() == type && w.isShowing()) {
                    MsgBox box = (MsgBox) w;
                    // Pressing OK before the box's modal loop has started could leave the thread
                    // that showed it waiting for ever.
                    BOQTest.inModalLoop();
                    // The default button is clicked on the event thread, and invokeAndWait returns
                    // only once the click has been handled.
                    SwingUtilities.invokeAndWait(() -> box.getRootPane().getDefaultButton().doClick());
                    return ((JLabel) ((BorderLayout) box.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER)).getText();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
