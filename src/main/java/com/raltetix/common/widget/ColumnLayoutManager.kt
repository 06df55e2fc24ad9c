/*
 * A horizontal LinearLayoutManager whose smooth scroll moves the target item to the centre of the
 * list. It does not use the default scroller's edge alignment. The nested scroller computes a
 * centre-to-centre distance and uses its own speed.
 */
package com.raltetix.common.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ColumnLayoutManager(context: Context?) : LinearLayoutManager(context) {

    init {
        orientation = HORIZONTAL
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The super call starts the default scroller first. The startSmoothScroll call below then
        // replaces it with the centring one.
        super.smoothScrollToPosition(recyclerView, state, position)

        // recyclerView must not be null here, or the !! throws.
        val centerSmoothScroller = CenterSmoothScroller(recyclerView!!.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    private class CenterSmoothScroller(context: Context): LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            ignoreSnap: Int
        ): Int {
            // This returns the box centre minus the view centre. With a box of 0 to 1080 (centre
            // 540) and a view of 900 to 1100 (centre 1000), the result is -460.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // This gives milliseconds per pixel. At 480 dpi that is about 0.208 ms, so 1000 px
            // takes about 208 ms.
            return 100f / displayMetrics?.densityDpi!!
        }
    }

}
