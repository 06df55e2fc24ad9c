/*
 * Converts dp to whole pixels, rounding half up: 10dp at density 2.75 gives 28px.
 */
package com.raltetix.core.commonutils

import android.content.Context

/**
 * Converts density-independent sizes to pixels.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
