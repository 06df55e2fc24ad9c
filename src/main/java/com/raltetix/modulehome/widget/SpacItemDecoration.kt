/*
 * Gives every RecyclerView item the same bottom offset in pixels and leaves the other sides as the
 * base class sets them.
 */
package com.raltetix.modulehome.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacItemDecoration(private var bottomOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }
}
