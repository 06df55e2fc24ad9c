/*
 * Static entry points for app storage that mostly delegate to the StorageManager singleton, so
 * initStorage must run before paths, cache folders or free space are asked for. Path helpers turn
 * a source id into a file path and make sure its parent folder exists, and the space check
 * compares the manager's available size with the minimum carried by the StorageOptions.
 */
package com.raltetix.qcmedia.sdk.utils.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StorageHelper {

    public static final  long               KB            = 1024;
    public static final  long               MB            = 1024 * KB;
    private static final long               maxCacheSize  = 100L * MB;
    static final         long               minCacheSpace = 20L * MB;

    public static void initStorage(Context context, String rootDir) {
        StorageManager.getInstance().initStorage(context, rootDir);
    }

    public static String getCacheDir(StorageOptions options) {
        return StorageManager.getInstance().getCacheDir(options);
    }

    public static void clearCache() {
        StorageManager.getInstance().clearCache();
    }

    // 应用外部存储目录的公共目录路径
    public static String getPicturesDir() {
        // The result ends with a slash, so a file name can be appended directly.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nim/";
    }

    public static String getOrCreatePath(Context context, String sourceId, StorageOptions options) {
        return createPath(context, sourceId, options, true);
    }

    public static String getPathNoCreate(String sourceId, StorageOptions options) {
        return createPath(null, sourceId, options, false);
    }

    /**
     * Returns null when the manager resolves no path for the id and options; otherwise creates any
     * missing parent folders, without checking whether mkdirs succeeded, and returns the path
     * unchanged.
     */
    private static String createPath(Context context, String sourceId, StorageOptions options, boolean needCreateDir) {
        String path = StorageManager.getInstance().resolvePath(sourceId, options);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File parentDir = new File(path).getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }

        return path;
    }

    public static boolean isStorageReady() {
        return StorageManager.getInstance().isStorageReady();
    }

    /**
     * The test is strictly less than: with a minimum of 20, an available size of 15 gives false,
     * while exactly 20 gives true.
     */
    public static boolean hasEnoughSpace(Context context, StorageOptions options, boolean toast) {
        if (!isStorageReady()) {
            return false;
        }
        long size = StorageManager.getInstance().getAvailableSize();

        if (size < options.getStorageMinSize()) {
            return false;
        }

        return true;
    }

    public static String getFilePath(String filePath, StorageOptions option) {
        return StorageManager.getInstance().getFilePath(filePath, option);
    }

    /**
     * Lowercases before matching, so "clip.MP4" counts; only .3gp and .mp4 are recognized, and a
     * null path throws.
     */
    public static boolean isVideoFile(String path) {
        return path.toLowerCase().endsWith(".3gp") || path.toLowerCase().endsWith(".mp4");
    }
}
