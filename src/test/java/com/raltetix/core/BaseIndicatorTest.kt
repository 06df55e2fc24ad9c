/*
 * Checks IndicatorView on its own. One test records the color of each circle that draw paints. The
 * other hosts the view at wrap-content size in an activity and reads its width after each layout.
 */
package com.raltetix.core

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.view.IndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The page dots (IndicatorView) under the galleries and guide pages: the dot of the page shown is drawn selected. */
@RunWith(RobolectricTestRunner::class)
class BaseIndicatorTest {
    @Test
    fun aPageOutOfRangeIsIgnoredAndTheNextPageIsStillSelected() {
        val dots = IndicatorView(ApplicationProvider.getApplicationContext())
        dots.setCount(3)
        // Position 3 equals the count, outside 0 to 2, so it must be ignored and leave the next
        // valid call free to set the selection.
        dots.setSelectPosition(3)
        dots.setSelectPosition(1)
        val colors = mutableListOf<Int>()
        // A Canvas subclass records the paint color of each drawCircle in draw order, so the dots
        // are compared without reading pixels.
        dots.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                colors += paint.color
            }
        })
        // White, red, white: only the dot at position 1 is drawn in the selected color.
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFFFF0000.toInt(), 0xFFFFFFFF.toInt()), colors)
    }

    @Test
    fun moreDotsAfterLayoutWidenTheView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dots = IndicatorView(activity)
        activity.setContentView(FrameLayout(activity).apply {
            // WRAP_CONTENT lets the view's own measure decide its width.
            addView(dots, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        })
        // Runs the pending layout pass so the width is set before it is read.
        ShadowLooper.idleMainLooper()
        // Three dots give 100 px and five give 180 px, so here each added dot widens the view by
        // 40 px.
        assertEquals(100, dots.width)
        dots.setCount(5)
        // setCount after layout has to bring a new layout pass; this idle runs it.
        ShadowLooper.idleMainLooper()
        assertEquals(180, dots.width)
    }
}
