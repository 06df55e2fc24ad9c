/*
 * Moves a file by streaming it in 1 KB chunks to the new location, then deletes the original only
 * if every chunk was written without an exception. Errors are printed rather than thrown, and the
 * method returns nothing in either case.
 */
package com.raltetix.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopyUtils {
    /**
     * Copies then deletes the source. The source is deleted only after the copy completes.
     */
    public static void moveFile(File oldLocation, File newLocation) {

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        boolean copied = false;
        try {
            // The source is opened before the destination, so a missing source fails before any
            // destination file is created or truncated.
            inputStream = new FileInputStream(oldLocation);
            outputStream = new FileOutputStream(newLocation);
            int byteRead = 0;
            byte[] buffer = new byte[1024];
            while ((byteRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, byteRead);
            }
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (copied) {
                    // The result of delete is ignored, so a source that cannot be removed leaves
                    // both copies in place.
                    oldLocation.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
