/*
 * Reads pixel sizes from the current resources. The status bar height comes from the platform
 * dimen status_bar_height and is 0 when that resource can't be found.
 */
package com.raltetix.core.commonutils

import android.content.Context

/**
 * Sizes of the screen and the status bar, in pixels.
 */
object ScreenUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
