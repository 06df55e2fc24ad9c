/*
 * Passes the scrolled RecyclerView together with its horizontal and vertical scroll amounts.
 */
package com.raltetix.modulehome.callback

import androidx.recyclerview.widget.RecyclerView

/** Told each scroll of a news list. */
interface ScrollCallback {
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
}
