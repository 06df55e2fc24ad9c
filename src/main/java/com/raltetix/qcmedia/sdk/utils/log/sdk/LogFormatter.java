/*
 * Builds the text of log output: the time stamp, the full line, and the daily file name.
 */
package com.raltetix.qcmedia.sdk.utils.log.sdk;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志格式: the time stamp, the line written to a log file, and the daily file name.
 */
final class LogFormatter {
    private LogFormatter() {
    }

    static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    /**
     * Gives "time tag: msg", followed by the stack trace on the next lines when tr is not null,
     * and always ends with a newline.
     */
    static String formatLog(String tag, String time, String msg, Throwable tr) {
        StringBuilder line = new StringBuilder(time).append(' ').append(tag).append(": ").append(msg);
        if (tr != null) {
            line.append('\n').append(Log.getStackTraceString(tr));
        }
        return line.append('\n').toString();
    }

    /** One file a day: name_yyyyMMdd.log. */
    static String buildFileName(String name) {
        // Uses the date at call time, so a name such as "sdk" maps to a new file after midnight.
        return name + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
    }
}
