/*
 * Wraps any page transformer that is set inside OrientedTransformer, so in vertical mode every
 * transform is corrected after the caller's transformer has run. Touch events are rewritten by
 * swapXY before ViewPager sees them, which turns a vertical drag into a horizontal one.
 * Orientation is read on every event and every transform, so it can change at any time;
 * setOrientation then calls refreshPages to place the pages again.
 */
package com.raltetix.modulehome.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages horizontally or vertically. In the vertical orientation the pages keep
 * the ViewPager's horizontal layout, but each is drawn one page height below the previous one
 * (the page transformer sees the pages as if they were laid out vertically), and touch moves are
 * read along the vertical axis.
 */
public class OrientedViewPager extends ViewPager {

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Horizontal by default, where the pager acts as a plain ViewPager.
     */
    private Orientation orientation = Orientation.HORIZONTAL;

    /**
     * The caller's transformer; while it is null only the orientation correction runs.
     */
    private PageTransformer pageTransformer;

    public OrientedViewPager(Context context) {
        super(context);
        init();
    }

    public OrientedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Installs the wrapper at once, so vertical placement works even if no transformer is ever
     * set.
     */
    private void init() {
        super.setPageTransformer(false, new OrientedTransformer());
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        // The edge glow is turned off in vertical mode, since ViewPager draws it along its left
        // and right edges.
        setOverScrollMode(orientation == Orientation.VERTICAL ? OVER_SCROLL_NEVER : OVER_SCROLL_IF_CONTENT_SCROLLS);
        refreshPages();
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.pageTransformer = transformer;
        // A new wrapper is passed instead of transformer, so the orientation correction always
        // runs after the caller's transform.
        super.setPageTransformer(reverseDrawingOrder, new OrientedTransformer());
    }

    /** Applies the page transformer again to every page, e.g. after pages were added. */
    public void refreshPages() {
        // Skipped before layout: with no children or zero width there is nothing to place.
        if (getChildCount() > 0 && getWidth() > 0) {
            // An offset of 0 at the current item makes ViewPager run the transformer over every
            // child at its present position.
            onPageScrolled(getCurrentItem(), 0f, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (orientation != Orientation.VERTICAL) {
            return super.onInterceptTouchEvent(ev);
        }
        // swapXY changes ev in place, so it is swapped again after ViewPager has looked at it, and
        // the parent gets the event as it was. Two swaps restore it: in a 400×800 view (40, 600)
        // becomes (300, 80) and then (40, 600) again.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (orientation != Orientation.VERTICAL) {
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(swapXY(ev));
    }

    /** Maps a vertical move on the view onto the horizontal axis that the ViewPager pages on. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the width or height is zero; the event passes unchanged rather than being
        // divided by zero.
        if (width == 0 || height == 0) {
            return ev;
        }
        // Moves y's share of the height onto the width and x's share of the width onto the height:
        // in a 400×800 view, y 600 is 3/4 of the height and becomes x 300, so a drag down reads as
        // a drag right.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    /**
     * Runs for every page on every scroll frame; in horizontal mode it only forwards to the
     * caller's transformer.
     */
    private class OrientedTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (orientation != Orientation.VERTICAL) {
                if (pageTransformer != null) {
                    pageTransformer.transformPage(page, position);
                }
                return;
            }
            // Reset first, so the caller's transformer starts from zero and the correction does
            // not build up over frames.
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            if (pageTransformer != null) {
                pageTransformer.transformPage(page, position);
            }
            // Cancels the horizontal place of the page and puts it where a vertical pager has it.
            page.setTranslationX(page.getTranslationX() - page.getWidth() * position);
            // Each position step puts the page one page height lower: at position 1 a 400×800 page
            // gets x −400, undoing its layout offset of one width, and y +800.
            page.setTranslationY(page.getTranslationY() + page.getHeight() * position);
        }
    }
}
