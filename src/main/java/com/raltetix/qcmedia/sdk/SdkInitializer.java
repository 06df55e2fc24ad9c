/*
 * Sets up the SDK's log directory from the app context, so it must run before any other SDK call.
 */
package com.raltetix.qcmedia.sdk;

import android.content.Context;

import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.SdkLog;

import java.io.File;

/**
 * 初始化媒体SDK: its log, which LoginHelper and every request of the SDK write to, must be set up
 * before ApiFactory.init.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context) {
        // The logs go to qcmedia/log under the app's cache directory, which Android may clear, so
        // they are not kept for good.
        SdkLog.setup(new File(context.getCacheDir(), "qcmedia/log").getAbsolutePath());
    }
}
