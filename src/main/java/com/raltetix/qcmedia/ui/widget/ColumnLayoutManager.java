/*
 * A horizontal LinearLayoutManager whose smooth scrolls centre the target item in the RecyclerView
 * at a fixed, slow speed. smoothScrollToPosition lets the superclass start its scroll and then
 * starts the reusable CenterSmoothScroller for the same position, which takes over the scroll.
 */
package com.raltetix.qcmedia.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ColumnLayoutManager extends LinearLayoutManager {

    private CenterSmoothScroller scroller;

    public ColumnLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
        scroller = new CenterSmoothScroller(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd,
                                    int boxStart, int boxEnd,
                                    int snapPreference) {
            // Returns the distance from the view's centre to the box's centre. Example: box 0–1000
            // (centre 500) and view 100–300 (centre 200) give 300, moving the view so that its
            // centre lands at 500.
            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, equal to 100 ms per inch of travel; at 480 dpi each pixel
            // takes about 0.21 ms.
            return 100f / (float) displayMetrics.densityDpi;
        }
    }
}
