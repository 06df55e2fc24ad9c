package com.raltetix.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopyUtils {
    /**
     * Copies then deletes the source. The delete runs in finally, so if the copy fails the source
     * is still deleted and the data can be lost.
     */
    public static void moveFile(File oldLocation, File newLocation) {

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(oldLocation);
            outputStream = new FileOutputStream(newLocation);
            int byteRead = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream; the loop also stops on 0.
            while ((byteRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, byteRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oldLocation.delete();
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
