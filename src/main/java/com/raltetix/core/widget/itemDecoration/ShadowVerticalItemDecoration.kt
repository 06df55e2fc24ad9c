package com.raltetix.core.widget.itemDecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list: topSpacing above the first item, bottomSpacing below the last, and
 * spacing on each side of the gaps between items.
 */
class ShadowVerticalItemDecoration(
    val topSpacing: Int,
    val bottomSpacing: Int,
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPos = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) topSpacing else spacing
        outRect.bottom = if (position == lastPos) bottomSpacing else spacing
    }
}
