/*
 * Gives every item the same left and right inset, and a bottom gap of spacing to all but the
 * adapter's last position, so no gap trails the list.
 */
package com.raltetix.core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing of list items: left and right of each item, and spacing below each but the last.
 */
class DefaultItemDecoration(
    private val left: Int,
    private val right: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For 5 items lastPos is 4, so positions 0 to 3 get spacing below them and position 4 gets
        // none.
        val lastPos = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = left
        outRect.right = right
        outRect.bottom = if (position == lastPos) 0 else spacing
    }
}
