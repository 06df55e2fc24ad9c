/*
 * Turns a sideways drag into an open or closed row. onInterceptTouchEvent notes the down x and
 * takes the gesture from the children once a move strays more than 20 pixels. onTouchEvent then
 * chooses open() or close() on release. mOpen keeps a repeated drag in the same direction from
 * acting twice.
 */
package com.obdatia.zsyb.pullto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row that slides left to show the buttons behind it: the first child is the buttons (at the
 * right), the second the row's content on top. The listener hears when it opens, closes and is touched.
 */
public class SwipeView extends FrameLayout {

	public interface OnSwipeChangeListener {
		void onOpen(SwipeView swipeView);

		void onClose(SwipeView swipeView);

		void onDown(SwipeView swipeView);
	}

	private OnSwipeChangeListener mListener;
	private boolean mOpen;
	private float mDownX;

	public SwipeView(Context context) {
		super(context);
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSwipeChangeListener(OnSwipeChangeListener listener) {
		mListener = listener;
	}

	private View content() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	/**
	 * Before the first layout this width is 0, so open() would then leave the content in place
	 * while mOpen still becomes true.
	 */
	private int menuWidth() {
		return getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
	}

	public void open() {
		View content = content();
		if (content != null) {
			content.setTranslationX(-menuWidth());
		}
		// The listener hears onOpen on every call, even when the row was already open, since
		// nothing here compares against the old mOpen.
		mOpen = true;
		if (mListener != null) {
			mListener.onOpen(this);
		}
	}

	public void close() {
		View content = content();
		if (content != null) {
			content.setTranslationX(0);
		}
		mOpen = false;
		if (mListener != null) {
			mListener.onClose(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			if (mListener != null) {
				mListener.onDown(this);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > 20) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Example: a down at x=300 and an up at x=250 give dx=-50, which opens a closed row;
			// the content jumps on release rather than following the finger.
			float dx = ev.getX() - mDownX;
			if (dx < -20 && !mOpen) {
				open();
			} else if (dx > 20 && mOpen) {
				close();
			}
			return true;
		}
		return true;
	}
}
