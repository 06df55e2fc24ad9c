/*
 * onTouchEvent acts only on down, up and cancel, and ignores the moves between them. The gesture
 * is therefore judged from its start and end points alone, and only the up event can close the
 * activity.
 */
package com.raltetix.modulehome.helper

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * The detail page's swipe-back gesture: a drag to the right that starts at the left edge of the
 * screen and covers a third of its width closes the activity.
 */
class TouchHelper(private val activity: Activity) {

    /**
     * The left-edge band is a tenth of the screen wide; on a 1080-pixel screen, a swipe must start
     * at x ≤ 108.
     */
    private val edge = activity.resources.displayMetrics.widthPixels / 10f
    private val slop = ViewConfiguration.get(activity).scaledTouchSlop
    /**
     * -1 means no edge start is being tracked; down outside the band, up and cancel all reset it
     * to this.
     */
    private var startX = -1f
    private var startY = 0f

    /** Looks at one event; returns true when it closed the activity and so consumed it. */
    fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = if (ev.x <= edge) ev.x else -1f
                startY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = ev.x - startX
                val dy = Math.abs(ev.y - startY)
                // Example on 1080 px: down at x 50 and up at x 500 with 100 px of vertical drift
                // gives dx 450 > 360 and dy 100 < 225, so the activity closes.
                val swiped = startX >= 0 && dx > slop && dx > activity.resources.displayMetrics.widthPixels / 3f && dy < dx / 2
                startX = -1f
                if (swiped) {
                    activity.finish()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> startX = -1f
        }
        return false
    }
}
