/*
 * Passes each selection change to a list of listeners after the platform has handled it.
 * AtUserSpanUtils.setup registers one of these listeners, and it moves selection edges out of
 * mentions.
 */
package com.raltetix.qcquan.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that tells its listeners when the selection moves, so spans (@users, topics) can
 * keep the cursor out of their middle.
 */
class SelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnSelectionChangeListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }

    private var listeners: MutableList<OnSelectionChangeListener>? = null

    fun addOnSelectionChangeListener(listener: OnSelectionChangeListener) {
        val list = listeners ?: mutableListOf<OnSelectionChangeListener>().also { listeners = it }
        list.add(listener)
    }

    /**
     * The list is copied before the loop, so a listener that adds another listener while it is
     * being called does not break the iteration.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Called from the super constructor too, before the list exists.
        listeners?.toList()?.forEach { it.onSelectionChanged(selStart, selEnd) }
    }
}
