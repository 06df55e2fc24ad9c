package com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper;

import android.text.TextUtils;

import com.raltetix.qcmedia.sdk.utils.log.sdk.AbstractLogger;

/**
 * 封装log
 */
public abstract class LogWrapper {

    /**
     * 配置logger，并且在每个log的输出前加上tagPrefix，来区分具体的子log.
     *
     * @param alogger   输出的Logger
     * @param tagPrefix log的标题前缀
     * @param logDir    log的路径
     * @param logName   log的文件名
     * @param logSize   log的size limit
     * @param logCount  log的总量limit
     */
    protected static void init(AbstractLogger alogger, String tagPrefix, String logDir, String logName, int logSize,
                               int logCount, int logFileLevel, boolean consoleEnable, AbstractLogger.LogFilter logFilter) {
        // Every logging method calls getLogger() without a null check, so init must run before any
        // of them. The logger and prefix are set even if configure then throws.
        logger = alogger;
        LogWrapper.tagPrefix = tagPrefix;
        alogger.configure(logDir, logName, logSize, logCount, logFileLevel, consoleEnable, logFilter);
    }

    protected static AbstractLogger getLogger() {
        return logger;
    }

    /**
     * 加上tagPrefix的标题前缀
     *
     * @param tag 标题
     * @return tagPrefix 为空时, 返回tag本身; 否则返回"[tagPrifx]tag".
     */
    protected static String withTag(String tag) {
        // A null or empty prefix leaves the tag as it is. For example, prefix "sdk" with tag "net"
        // gives "[sdk]net".
        if (TextUtils.isEmpty(tagPrefix)) {
            return tag;
        } else {
            return "[" + tagPrefix + "]" + tag;
        }
    }

    private static AbstractLogger logger;

    /**
     * log打印内容的前缀, 用于区分子log
     */
    private static String tagPrefix;


    /**
     * Returns the message unchanged. Every method below passes its message through here.
     */
    protected static String plainMessage(String message) {
        return message;
    }

    /**
     * 输出verbose log
     *
     * @param tag 标题
     * @param msg 输出内容
     */
    public static void trace(String tag, String msg) {
        getLogger().verbose(withTag(tag), plainMessage(msg));
    }

    public static void traceWithThrowable(String tag, String msg, Throwable throwable) {
        getLogger().verbose(withTag(tag), plainMessage(msg), throwable);
    }

    /**
     * 输出debug log
     *
     * @param tag 标题
     * @param msg 输出内容
     */
    public static void debug(String tag, String msg) {
        getLogger().debug(withTag(tag), plainMessage(msg));
    }

    /**
     * 输出info log
     *
     * @param tag 标题
     * @param msg 输出内容
     */
    public static void info(String tag, String msg) {
        getLogger().info(withTag(tag), plainMessage(msg));
    }

    /**
     * 输出warn log
     *
     * @param tag 标题
     * @param msg 输出内容
     */
    public static void notice(String tag, String msg) {
        // notice writes at the logger's warn level; there is no separate notice level.
        getLogger().warn(withTag(tag), plainMessage(msg));
    }

    /**
     * 输出error log
     *
     * @param tag 标题
     * @param msg 输出内容
     */
    public static void error(String tag, String msg, Throwable e) {
        getLogger().error(withTag(tag), plainMessage(msg), e);
    }

    public static void warn(String tag, String msg, Throwable e) {
        getLogger().warn(withTag(tag), plainMessage(msg), e);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable e) {
        getLogger().debug(withTag(tag), plainMessage(msg), e);
    }

    public static void warnThrowable(String tag, Throwable throwable) {
        // Logs only the throwable, with an empty message, at warn level.
        getLogger().warn(withTag(tag), plainMessage(""), throwable);
    }

    public static void error(String tag, String msg) {
        getLogger().error(withTag(tag), plainMessage(msg));
    }

    /**
     * Despite the generic name, this logs at info level.
     */
    public static void logWithThrowable(String tag, String msg, Throwable e) {
        getLogger().info(withTag(tag), plainMessage(msg), e);
    }

    public static void logTest(String msg) {
        getLogger().debug(withTag("test"), plainMessage(msg));
    }

    public static void logUi(String msg) {
        getLogger().info(withTag("ui"), plainMessage(msg));
    }

    public static void logCore(String msg) {
        getLogger().info(withTag("core"), plainMessage(msg));
    }

    public static void flush() {
        // Only flush allows init not to have run; with no logger it does nothing.
        AbstractLogger logger = getLogger();
        if (logger != null) {
            logger.clear();
        }
    }
}
