/*
 * A ViewPager whose swiping is off until setScroll(true); changing pages from code still works.
 */
package com.raltetix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerNoScroll : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var scrollEnabled = false

    fun setScroll(enabled: Boolean) {
        this.scrollEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting lets children receive the touches.
        if (!scrollEnabled)
            return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollEnabled) {
            // Returning true consumes the event without paging, so it does not pass on to parent
            // views.
            return true
        }
        return super.onTouchEvent(ev)
    }
}
