/*
 * setParam stores the content view, the two shade views and a screen width, then sets the shades
 * for the current scroll. Every scroll runs updateShades again with the new offset. Until setParam
 * runs, updateShades does nothing.
 */
package com.obdatia.zsyb.page;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The scrolling column bar of the news tabs: the shades at its left and right edges show while
 * there are more columns that way.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

	private View mContent;
	private ImageView mLeftShade;
	private ImageView mRightShade;
	/**
	 * Stands in for the bar's width before the first layout, while getWidth() is still 0.
	 */
	private int mScreenWidth;

	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The bar's content, its shades, the "more columns" button (may be null) and the bar itself. */
	public void setParam(Activity activity, int screenWidth, View content, ImageView leftShade, ImageView rightShade,
			LinearLayout moreColumns, RelativeLayout column) {
		// Only the screen width, the content and the two shades are kept; calling updateShades
		// here makes the shades right before any scroll happens.
		mScreenWidth = screenWidth;
		mContent = content;
		mLeftShade = leftShade;
		mRightShade = rightShade;
		updateShades(getScrollX());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// l is the new horizontal scroll offset, so the shades follow every scroll.
		updateShades(l);
	}

	private void updateShades(int scrollX) {
		// Returns until setParam has supplied all three views.
		if (mContent == null || mLeftShade == null || mRightShade == null) {
			return;
		}
		// For example, with a width of 1080 and content 1500 wide: at scroll 0 the left shade
		// hides and the right shows, since 0 + 1080 < 1500. At scroll 420 the left shows and the
		// right hides, since 420 + 1080 is not below 1500. When the content fits the width, both
		// shades hide.
		int visible = getWidth() > 0 ? getWidth() : mScreenWidth;
		boolean overflow = mContent.getWidth() > visible;
		mLeftShade.setVisibility(overflow && scrollX > 0 ? View.VISIBLE : View.GONE);
		mRightShade.setVisibility(overflow && scrollX + visible < mContent.getWidth() ? View.VISIBLE : View.GONE);
	}
}
