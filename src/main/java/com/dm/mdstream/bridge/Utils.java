/*
 * Reads a text asset into one string, dropping whole-line "//" comments, and returns null if
 * opening or reading fails.
 */
package com.dm.mdstream.bridge;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils {
    /**
     * Synchronized on the Utils class, so concurrent reads run one at a time.
     */
    public static synchronized String readAssetFile(Context context, String assetName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder out = new StringBuilder();
            String line;
            do {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                // skip lines that are "//" comments
                if (!line.matches("^\\s*\\/\\/.*")) {
                    // Line breaks are not re-added, so kept lines "a" and "b" become "ab".
                    out.append(line);
                }
            } while (true);
            reader.close();
            inputStream.close();
            return out.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The finally block also closes the stream on the failure path, where the close above
            // was skipped.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }
}
