/*
 * A RecyclerView that installs a ColumnLayoutManager when constructed, giving a horizontal list
 * whose smooth scrolls centre the target item.
 */
package com.raltetix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ColumnScrollView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    init {
        layoutManager = ColumnLayoutManager(context)
    }

}
