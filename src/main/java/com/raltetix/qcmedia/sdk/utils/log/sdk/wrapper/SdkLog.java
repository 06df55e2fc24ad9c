/*
 * Sets up the media SDK's log in one call by handing LogWrapper.init a new DirectoryLogger, the
 * folder and debug level.
 */
package com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper;

import android.util.Log;

import com.raltetix.qcmedia.sdk.utils.log.sdk.DirectoryLogger;

/**
 * 媒体SDK的日志: one file a day in the given folder, lines tagged "[qcmedia]".
 */
public final class SdkLog extends LogWrapper {
    /**
     * Static use only.
     */
    private SdkLog() {
    }

    public static void setup(String logDir) {
        // LogWrapper.init hands its values on to AbstractLogger.configure in the order (level,
        // maxFileSize, maxDirSize, shrink); 0 takes the logger's default sizes.
        init(new DirectoryLogger(), "qcmedia", logDir, "sdk", Log.DEBUG, 0, 0, true, null);
    }
}
