/*
 * A ViewPager that takes no touches, so pages change only from code, and with setCurrentItem(int)
 * without animation.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that the user can't swipe: the code turns its pages (the tabs of the old main screen). */
public class ViewPagerNoScroll extends ViewPager {

	public ViewPagerNoScroll(Context context) {
		super(context);
	}

	public ViewPagerNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false from both methods leaves every touch to the views beneath.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public void setCurrentItem(int item) {
		// Only the one-argument form is overridden; setCurrentItem(item, true) still scrolls
		// smoothly.
		super.setCurrentItem(item, false);
	}
}
