/*
 * Recursively mirrors a directory tree. Each directory level is created at the destination if it
 * is missing, and each child name is resolved under both source and destination before recursing.
 * Plain files are passed with their target to copyfile4. The static method and the constructor
 * have identical bodies, and the constructor's recursive calls resolve to the static method.
 */
package cff;

import java.io.File;
import java.io.IOException;

/**
 * Copies an existing Folder to a given Folder. If the target folder does not
 * exist, a new one is created.
 */
public class copyfolder {
    public static void copyfolder(File srcFolder, File destFolder) throws IOException {
        if (srcFolder.isDirectory()) {
            if (!destFolder.exists()) {
                // mkdir creates only this one level, so the parent must already exist; the
                // top-down recursion ensures that for nested levels.
                destFolder.mkdir();
            }

            String[] oChildren = srcFolder.list();
            for (int i = 0; i < oChildren.length; i++) {
                copyfolder(new File(srcFolder, oChildren[i]),
                        new File(destFolder, oChildren[i]));
            }
        } else {
            // A plain file whose target is an existing directory is skipped rather than copied
            // into it.
            if (!destFolder.isDirectory()) {
                new copyfile4(srcFolder, destFolder);
            }
        }
    }

    copyfolder(File srcFolder, File destFolder) throws IOException {
        if (srcFolder.isDirectory()) {
            if (!destFolder.exists()) {
                destFolder.mkdir();
            }

            String[] oChildren = srcFolder.list();
            for (int i = 0; i < oChildren.length; i++) {
                copyfolder(new File(srcFolder, oChildren[i]),
                        new File(destFolder, oChildren[i]));
            }
        } else {
            if (!destFolder.isDirectory()) {
                new copyfile4(srcFolder, destFolder);
            }
        }
    }
}
