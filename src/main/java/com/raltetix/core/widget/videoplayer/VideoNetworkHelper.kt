/*
 * Static helpers that the Java video views call through @JvmStatic: Wi-Fi state, which also gates
 * auto-play, the activity behind a context, and millisecond times formatted for display.
 */
package com.raltetix.core.widget.videoplayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.raltetix.core.commonutils.NetworkUtils

/**
 * What the video views ask of the network and of their context: whether Wi-Fi is on (and so
 * whether a video may start by itself), the activity behind a view's context, and a play time as
 * text.
 */
object VideoNetworkHelper {

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean = NetworkUtils.isWifiConnected(context)

    /** A video starts by itself only on Wi-Fi; elsewhere it waits for the user's tap. */
    @JvmStatic
    fun canAutoPlay(context: Context): Boolean = isWifiConnected(context)

    /** The activity a (possibly wrapped) context of a view belongs to. */
    @JvmStatic
    fun scanForActivity(context: Context): Activity {
        // Unwraps ContextWrapper layers until an Activity appears. A context with no activity in
        // its chain ends the loop at a non-wrapper or null and throws.
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        throw IllegalStateException("no activity behind $context")
    }

    @JvmStatic
    fun getActivity(context: Context): Activity = scanForActivity(context)

    @JvmStatic
    fun formatTime(timeMs: Int): String = formatTime(timeMs.toLong())

    /** A time in milliseconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    @JvmStatic
    fun formatTime(timeMs: Long): String {
        // Negative times count as zero and division truncates. 3,725,000 ms is 3725 s, shown as
        // 1:02:05, while 65,000 ms shows 01:05; hours are not zero-padded.
        val totalSeconds = (if (timeMs < 0) 0 else timeMs) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }
}
