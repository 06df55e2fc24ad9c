/*
 * The strip moves itself on with a main-thread Handler and a self-reposting Runnable, guarded by
 * mRunning. Touches on the strip ask the given parent's own parent not to intercept them.
 * Detaching from the window stops the timer, so no posts outlive the view.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

/**
 * The picture strip at the top of a news list: it turns to the next picture every few seconds
 * (startTimer / stopTimer), and keeps its parent list from scrolling while the user drags it.
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {

	/**
	 * Milliseconds between automatic moves.
	 */
	private static final long INTERVAL = 4000;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private View mParentView;
	/**
	 * Checked inside mNext, so a run already dequeued when stopTimer is called ends without
	 * reposting.
	 */
	private boolean mRunning;

	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			int count = getCount();
			if (count > 1) {
				// Wraps around: with 5 pictures and the fourth index selected, (4 + 1) % 5 gives
				// 0, the first.
				setSelection((getSelectedItemPosition() + 1) % count, true);
			}
			// It reposts even when there is one picture or none, so the loop keeps going until
			// stopTimer.
			mHandler.postDelayed(this, INTERVAL);
		}
	};

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startTimer() {
		// Clears any pending post first, so calling startTimer twice never runs two chains at
		// double speed.
		stopTimer();
		mRunning = true;
		mHandler.postDelayed(mNext, INTERVAL);
	}

	public void stopTimer() {
		mRunning = false;
		mHandler.removeCallbacks(mNext);
	}

	/** The list this strip sits in: it does not intercept the user's drags on the strip. */
	public void setParentView(View parentView) {
		mParentView = parentView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mParentView != null && mParentView.getParent() != null) {
			// Intercepting is blocked from the first touch until UP or CANCEL, which hands
			// scrolling back to the enclosing list.
			mParentView.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
					&& event.getAction() != MotionEvent.ACTION_CANCEL);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopTimer();
		super.onDetachedFromWindow();
	}
}
