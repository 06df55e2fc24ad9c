/*
 * Implementers receive the dragged row's old and new positions as two ints.
 */
package com.raltetix.modulehome.callback

/** A list whose rows can be dragged to another place. */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
