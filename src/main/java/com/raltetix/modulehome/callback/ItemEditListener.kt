/*
 * Implementers get the removed ColumnItem itself, but onChannelsChanged carries no details of what
 * changed.
 */
package com.raltetix.modulehome.callback

import com.raltetix.request.bean.ColumnItem

/** Told the edits of a column list: a column taken out, and a change while editing. */
interface ItemEditListener {
    fun onItemRemoved(item: ColumnItem)

    fun onChannelsChanged()
}
