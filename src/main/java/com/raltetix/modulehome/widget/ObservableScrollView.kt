/*
 * A ScrollView that reports each scroll position change to one optional listener. It calls the
 * listener after the base class handles the change, passing itself with the new and old offsets.
 */
package com.raltetix.modulehome.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView : ScrollView {
    private var scrollViewListener: ScrollViewListener? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        if (scrollViewListener != null) {
            scrollViewListener!!.onScrollChanged(this, x, y, oldX, oldY)
        }
    }

    /**
     * This replaces any earlier listener, and passing null stops the callbacks.
     */
    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: ObservableScrollView?, x: Int, y: Int, oldx: Int, oldy: Int)
    }

}
