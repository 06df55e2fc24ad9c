/*
 * Offsets grid cells in a RecyclerView. Each cell is treated as (RecyclerView width / columnWidth)
 * minus spacing wide. Inner gaps get half of spacing on each side, the leftover width is split
 * between the two outer edges, and rows after the first get a top offset.
 */
package com.raltetix.core.widget.itemDecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格横向等分RecyclerView分割线
 *   columnWidth 用于计算每列的宽度(每列宽度 = RecyclerView宽度 / columnWidth)
 *   spacing     子项间的距离
 * */
class GridVerticalItemDecoration(val spanCount: Int, val columnWidth: Int, val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) //当前子项的位置
        val column = position % spanCount
        //计算出左右的间隔
        val recyclerWidth = parent.width
        val itemWidth = recyclerWidth / columnWidth
        // Leftover width for each outer edge; e.g. width 1080, columnWidth 4, spacing 20,
        // spanCount 3: itemWidth 270, i = (1080 - (40 + 750)) / 2 = 145.
        val i = (recyclerWidth - (spacing * (spanCount - 1) + (itemWidth - spacing) * spanCount)) / 2
        // A single column gets the outer margin on both sides.
        if (spanCount == 1) {
            outRect.left = i
            outRect.right = i
        } else {
            if (column == 0) {
                outRect.left = i
                outRect.right = spacing / 2
            } else if (column == spanCount - 1) { //最后一个
                outRect.left = spacing / 2
                outRect.right = i
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        //第一行不需要设置
        if (position >= spanCount) {
            // Only rows after the first get a top offset, so the grid starts flush with the top.
            outRect.top = spacing / 2
        }
    }
}
