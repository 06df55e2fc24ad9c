/*
 * Base for loggers that queue every operation onto one background thread, so messages,
 * initialization, clearing and shrinking run one at a time in submission order. Each message goes
 * to the Android log; those at or above the minimum level that the optional filter accepts are
 * formatted and passed to the subclass's writeLog. dispatchLog, init and clear return early until
 * configure sets filePath, so configure must come first.
 */
package com.raltetix.qcmedia.sdk.utils.log.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.raltetix.qcmedia.sdk.utils.file.FileUtils;

@SuppressWarnings("unused")
public abstract class AbstractLogger {
    static final int KB = 1024;
    static final int MB = KB * KB;
    /**
     * Defaults in bytes: 8 MB is 8,388,608 and 4 MB is 4,194,304.
     */
    @SuppressWarnings("SameParameterValue")
    private static final int DEFAULT_MAX_FILE_SIZE = 8 * MB,
            DEFAULT_MAX_DIR_SIZE = 4 * MB;
    private static final boolean LOG_ENABLED = true;
    String filePath;
    int maxFileSize /*byte*/, maxDirSize;
    private LogFilter filter;
    /**
     * Android priorities rise from VERBOSE (2) through DEBUG (3), INFO (4) and WARN (5) to ERROR
     * (6), so this default keeps verbose messages out of the file while still printing them to the
     * Android log.
     */
    private int minLevel = Log.DEBUG;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private void logMessage(final int level, final String tag, final String msg) {
        dispatchLog(level, tag, msg, null);
    }

    private void dispatchLog(final int level, final String tag, final String msg, final Throwable tr) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // An empty message is dropped even when a throwable is given.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Time and thread id are captured on the calling thread because the task may run later on
        // the worker thread.
        final long time = System.currentTimeMillis();
        final long threadId = Thread.currentThread().getId();
        execute(new Runnable() {
            @Override
            public void run() {
                String timestamp = LogFormatter.formatTime(time);
                // Printed before the level check, so every message reaches the Android log
                // prefixed with the caller's thread id; without a throwable the stack trace text
                // is empty and the line ends in a newline.
                Log.println(level, tag, threadId + "/" + msg + "\n" + Log.getStackTraceString(tr));
                // minLevel and filter are read when the task runs, not when the call was made, so
                // setLevel also affects messages already queued.
                if (minLevel <= level && (filter == null || filter.accept())) {
                    String log = LogFormatter.formatLog(tag, timestamp, msg, tr);
                    writeLog(log);
                }
            }
        });
    }

    private void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    abstract void onInit();

    public void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public void debug(String tag, String msg, final Throwable tr) {
        dispatchLog(Log.DEBUG, tag, msg, tr);
    }

    public void init() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                onInit();
            }
        });
    }

    public void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public void error(String tag, String msg, Throwable tr) {
        dispatchLog(Log.ERROR, tag, msg, tr);
    }

    abstract void onClear();

    public void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public void info(String tag, String msg, Throwable tr) {
        dispatchLog(Log.INFO, tag, msg, tr);
    }

    /**
     * Sizes of zero or less fall back to the defaults, so passing 0 and 0 yields 8 MB and 4 MB.
     * The shrink is queued, so it runs on the worker after any earlier tasks.
     */
    public void configure(String folder, String name, int level, int maxFileSize, int maxDirSize, final boolean shrink, LogFilter filter) {
        this.filePath = FileUtils.joinPath(folder, name);
        this.minLevel = level;
        this.filter = filter;
        this.maxFileSize = maxFileSize;
        this.maxDirSize = maxDirSize;
        if (maxFileSize <= 0) {
            this.maxFileSize = DEFAULT_MAX_FILE_SIZE;
        }
        if (maxDirSize <= 0) {
            this.maxDirSize = DEFAULT_MAX_DIR_SIZE;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                shrink(shrink);
            }
        });
    }

    abstract void shrink(boolean shrink);

    public void setLevel(int level) {
        this.minLevel = level;
    }

    public void clear() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                onClear();
            }
        });
    }

    public void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    public void verbose(String tag, String msg, Throwable tr) {
        dispatchLog(Log.VERBOSE, tag, msg, tr);
    }

    public void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable tr) {
        dispatchLog(Log.WARN, tag, msg, tr);
    }

    abstract void writeLog(String log);

    public interface LogFilter {
        boolean accept();
    }
}
