package com.raltetix.core.widget.videoplayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.raltetix.core.commonutils.NetworkUtils
import java.util.Locale

/**
 * What the players ask of their surroundings: the network, the activity they sit in, the time
 * texts they show.
 */
object VideoNetworkHelper {

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean = NetworkUtils.isWifiConnected(context)

    /** Videos start by themselves only over Wi-Fi. */
    @JvmStatic
    fun canAutoPlay(context: Context): Boolean = isWifiConnected(context)

    /**
     * @return the activity that the context is, or wraps
     * @throws IllegalStateException when the context belongs to no activity
     */
    @JvmStatic
    fun scanForActivity(context: Context): Activity {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        throw IllegalStateException("The context belongs to no activity: $context")
    }

    /** @return the time as "mm:ss", or "hh:mm:ss" from an hour on */
    @JvmStatic
    fun formatTime(millis: Int): String {
        val totalSeconds = (millis.coerceAtLeast(0)) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}
