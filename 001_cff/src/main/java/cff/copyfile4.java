/*
 * Copies the bytes of srcFile to destFile in 1024-byte chunks, replacing any existing content; the
 * constructor performs the whole copy and then closes both streams.
 */
package cff;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class copyfile4 {
	public copyfile4(File srcFile, File destFile) throws IOException {

		InputStream in = new FileInputStream(srcFile);

		//For Overwrite the file.
		OutputStream bout = new FileOutputStream(destFile);

		byte[] oBytes = new byte[1024];
		int nLength;

		while ((nLength = in.read(oBytes)) > 0) {
			bout.write(oBytes, 0, nLength);
		}
		in.close();
                bout.close();

	}
}
