/*
 * dispatchTouchEvent keeps the ACTION_DOWN y and compares it with the y at ACTION_UP. A long
 * enough pull starts a refresh or a load-more on the listener, but only when the first child
 * cannot scroll further that way. The mRefreshing and mLoading flags block a repeat until
 * refreshFinish or loadmoreFinish clears them.
 */
package com.obdatia.zsyb.pullto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

/**
 * A layout that asks for a refresh when its content is pulled down from the top, and for more when
 * it is pulled up at the bottom. The listener reports back with refreshFinish / loadmoreFinish
 * (SUCCEED or FAIL).
 */
public class PullToRefreshLayout extends RelativeLayout {

	/**
	 * Passed back by the listener to refreshFinish or loadmoreFinish.
	 */
	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	/**
	 * Measured in pixels of touch movement between ACTION_DOWN and ACTION_UP.
	 */
	private static final float PULL_DISTANCE = 120;

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	private OnRefreshListener mListener;
	private float mDownY;
	/**
	 * Set when onRefresh is called and cleared only by refreshFinish, so no second refresh starts
	 * before the first reports back.
	 */
	private boolean mRefreshing;
	private boolean mLoading;

	public PullToRefreshLayout(Context context) {
		super(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	public void refreshFinish(int refreshResult) {
		// Clears the flag whatever the result, so the next pull can start a new refresh.
		mRefreshing = false;
	}

	public void loadmoreFinish(int loadResult) {
		// Clears the flag whatever the result, so the next pull up can load again.
		mLoading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The masked action keeps the cases working when a second finger is down.
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
				// A positive dy is a pull down; for example, down at 300 and up at 450 give 150,
				// past 120, so a refresh starts if the content is at its top.
				float dy = ev.getY() - mDownY;
				// Only the first child is treated as the scrolling content.
				View content = getChildCount() > 0 ? getChildAt(0) : null;
				if (mListener != null && content != null) {
					// The content must be unable to scroll up, meaning it is at its top. The
					// else-if lets one gesture start at most one request.
					if (dy > PULL_DISTANCE && !mRefreshing && !canScroll(content, -1)) {
						mRefreshing = true;
						mListener.onRefresh(this);
					} else if (dy < -PULL_DISTANCE && !mLoading && !canScroll(content, 1)) {
						mLoading = true;
						mListener.onLoadMore(this);
					}
				}
				break;
			default:
				break;
		}
		// Events always pass on to the children, so taps and scrolls still reach them.
		return super.dispatchTouchEvent(ev);
	}

	private static boolean canScroll(View view, int direction) {
		// An empty list counts as unable to scroll either way, so a pull in either direction on it
		// starts a request.
		if (view instanceof AbsListView && ((AbsListView) view).getChildCount() == 0) {
			return false;
		}
		// A negative direction asks about scrolling up and a positive one about scrolling down.
		return view.canScrollVertically(direction);
	}
}
