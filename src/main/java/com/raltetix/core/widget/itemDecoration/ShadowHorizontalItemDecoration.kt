/*
 * Gives horizontal items spacing on both sides, but uses startSpacing before the first item and
 * endSpacing after the last.
 */
package com.raltetix.core.widget.itemDecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/***
 * 设置绘制卡片阴影之间的间隔(主要用于第一个和最后一个item的左右间距不一样导致的阴影样式显示特殊)
 * */
class ShadowHorizontalItemDecoration(
    val startSpacing: Int,
    val endSpacing: Int,
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) //当前子项的位置
        // Throws if no adapter is set on the RecyclerView.
        val itemCount = parent.adapter!!.itemCount
        val lastPos = itemCount - 1
        when (position) {
            0 -> {
                outRect.left = startSpacing
                outRect.right = spacing
            }
            // The when checks branches in order, so with a single item (lastPos 0) the first
            // branch wins and endSpacing is not applied.
            lastPos -> {
                outRect.left = spacing
                outRect.right = endSpacing
            }
            else -> {
                outRect.right = spacing
                outRect.left = spacing
            }
        }
    }
}
