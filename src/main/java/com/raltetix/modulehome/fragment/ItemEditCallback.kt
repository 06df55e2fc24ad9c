/*
 * Both open hooks are empty by default, so an event whose hook a subclass does not override has no
 * effect.
 */
package com.raltetix.modulehome.fragment

import com.raltetix.modulehome.callback.ItemEditListener
import com.raltetix.request.bean.ColumnItem

/**
 * The column editor's listener: a column taken out of a list is passed on as toggled, and a change
 * while editing as a change of edit mode; each list's callback overrides the hooks it needs.
 */
abstract class ItemEditCallback : ItemEditListener {
    /**
     * A subclass that overrides onItemRemoved itself bypasses onItemToggled unless it calls super.
     */
    override fun onItemRemoved(item: ColumnItem) {
        onItemToggled(item)
    }

    override fun onChannelsChanged() {
        onEditModeChanged()
    }

    open fun onItemToggled(item: ColumnItem) {
    }

    open fun onEditModeChanged() {
    }
}
