/*
 * Opens G702B.pdf for reading and writing, takes an exclusive lock on it and releases the lock
 * straight away. It then runs invoicing5 on that file with "NNN" and 3 and has Windows open it.
 */
package invoice;

import com.lowagie.text.DocumentException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TestInvoice5 {

    public static void main(String[] args) throws IOException, DocumentException {

        File file = new File("G702B.pdf");

        FileChannel channel = null;
        FileLock lock = null;
        try {
            // Mode "rw" creates a missing file, and lock() blocks until no other process holds a
            // lock on it.
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
        } catch (FileNotFoundException ex) {
            System.out.println("null pointer");
            Logger.getLogger(TestInvoice.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            System.out.println("taken IOException");
            Logger.getLogger(TestInvoice.class.getName()).log(Level.SEVERE, null, ex);
        } catch (OverlappingFileLockException e) {
            System.out.println("taken Overlapping");
        } finally {
            System.out.println("taken lock");
            lock.release();
        }
        // invoicing5 is started only after the lock has been released in the finally block.
        new invoicing5("G702B.pdf", "NNN",3);
        //Opening the generated file
        Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + file);
    }

}
