/*
 * Generic over the item type T, so one listener shape serves lists of any element type.
 */
package com.raltetix.modulehome.callback

/**
 * A tap on one item of a list: the item (null when the list has none at that place) and its
 * position. Returns whether the tap was handled.
 */
interface OnItemClickListener<T> {
    fun onItemClick(t: T?, position: Int): Boolean
}
