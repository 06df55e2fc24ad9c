/*
 * Appends every accepted entry to the one configured path; init and clear do nothing, and files
 * are trimmed only when a shrink is forced.
 */
package com.raltetix.qcmedia.sdk.utils.log.sdk;

import com.raltetix.qcmedia.sdk.utils.file.FileUtils;

public class FileLogger extends AbstractLogger {
    private static final String TAG = "Log";

    @Override
    void onInit() {
        // noop
    }

    @Override
    void onClear() {
        // noop
    }

    @Override
    void shrink(boolean force) {
        if (force) {
            FileUtils.shrinkLogFiles(filePath, maxFileSize, maxDirSize);
            // Runs on the worker thread, so this info call queues a new entry behind the current
            // task instead of writing at once.
            info(TAG, "shrink log success");
        }
    }

    @Override
    void writeLog(String log) {
        FileUtils.appendToFile(log, filePath);
    }
}
