package com.raltetix.core

import android.graphics.Canvas
import android.graphics.Paint
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.view.IndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page dots (IndicatorView) under the galleries and guide pages: the dot of the page shown is drawn selected. */
@RunWith(RobolectricTestRunner::class)
class BaseIndicatorTest {
    @Test
    fun aPageOutOfRangeIsIgnoredAndTheNextPageIsStillSelected() {
        val dots = IndicatorView(ApplicationProvider.getApplicationContext())
        dots.setCount(3)
        dots.setSelectPosition(3)
        dots.setSelectPosition(1)
        val colors = mutableListOf<Int>()
        dots.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                colors += paint.color
            }
        })
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFFFF0000.toInt(), 0xFFFFFFFF.toInt()), colors)
    }
}
