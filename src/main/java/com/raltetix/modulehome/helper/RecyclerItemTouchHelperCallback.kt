/*
 * ItemTouchHelper asks getMovementFlags which drag directions a row may take, and calls onMove as
 * a dragged row passes over another. Giving 0 as the swipe flags turns swiping off, so the empty
 * onSwiped is never needed.
 */
package com.raltetix.modulehome.helper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.callback.ItemTouchHelperAdapter

/**
 * Lets the rows of a list be dragged (started by the adapter on a long press) and hands each move
 * to the list's adapter when it is an ItemTouchHelperAdapter.
 */
class RecyclerItemTouchHelperCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A grid allows drags in all four directions, since neighbours sit beside a row as well as
        // above and below it. Any other layout manager gets up and down only.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning false for any other adapter tells ItemTouchHelper that the move did not
        // happen.
        val adapter = recyclerView.adapter as? ItemTouchHelperAdapter ?: return false
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false
}
