/*
 * Wraps both touch entry points of ViewPager in try/catch. An IllegalArgumentException returns
 * false, so the event is neither intercepted nor consumed; any other exception still propagates.
 */
package com.raltetix.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of zoomable images: a pinch that ends outside the pager's tracking makes ViewPager
 * throw IllegalArgumentException, which is swallowed here so the gesture is only dropped.
 */
class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Returning false here leaves the event to the page's child view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
