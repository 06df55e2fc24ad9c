/*
 * Static helpers for log files: they build a path, append text to a file, and trim a folder of
 * files by size. None of them throws on an I/O failure.
 */
package com.raltetix.qcmedia.sdk.utils.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 日志文件操作
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A null or empty folder gives the bare name. Otherwise exactly one separator joins the two,
     * so "logs" or "logs/" with "a.log" both give "logs/a.log".
     */
    public static String joinPath(String folder, String name) {
        if (folder == null || folder.isEmpty()) {
            return name;
        }
        return folder.endsWith(File.separator) ? folder + name : folder + File.separator + name;
    }

    public static void appendToFile(String content, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing folders are created first. If mkdirs fails, the writer below throws an
            // IOException, and that is dropped.
            parent.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(content);
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }

    /**
     * Deletes the log file once it is larger than maxFileSize, then the oldest files of its
     * folder while the folder holds more than maxDirSize bytes.
     */
    public static void shrinkLogFiles(String filePath, int maxFileSize, int maxDirSize) {
        File file = new File(filePath);
        if (file.length() > maxFileSize) {
            file.delete();
        }
        // The folder is listed after the size check, so a file just deleted is not counted.
        // listFiles gives null when the parent cannot be read as a folder.
        File[] files = file.getParentFile() != null ? file.getParentFile().listFiles() : null;
        if (files == null) {
            return;
        }
        // Sorted oldest first, so the loop removes the oldest files until the total fits. With
        // sizes 60, 50 and 30 and maxDirSize 100, the total of 140 falls to 80 after the 60-byte
        // file is deleted, and the loop stops.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= maxDirSize) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }
}
