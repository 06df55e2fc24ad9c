/*
 * Sends messages to Logcat at debug, info, warn and error level. The plain calls use the Logger
 * tag. The Tagged calls use the caller's tag and fall back on Logger when it is null.
 */
package com.raltetix.core.commonutils

import android.util.Log

/**
 * The app's log: each level with the app's tag, or with a tag of the caller's.
 */
object LogUtils {
    private const val TAG = "Logger"

    @JvmStatic
    fun logDebug(msg: String?) {
        // msg.toString() logs a null message as the text "null".
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logDebugTagged(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun logInfo(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun logInfoTagged(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun logWarn(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun logError(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun logErrorTagged(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }
}
