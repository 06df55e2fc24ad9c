/*
 * Closes the screen on a rightward fling that is longer than a third of the screen width and
 * mostly horizontal.
 */
package com.obdatia.zsyb.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A screen that closes when the user swipes to the right. */
public class SlipRightActivity extends BaseActivity {

	private GestureDetector mGestureDetector;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mGestureDetector == null) {
			mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					// For example, on a 1080-pixel-wide screen the finger must travel more than
					// 360 pixels right, with vertical drift under half that horizontal distance.
					if (e1 != null && e2 != null && e2.getX() - e1.getX() > getResources().getDisplayMetrics().widthPixels / 3f
							&& Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX()) / 2) {
						finish();
						return true;
					}
					return false;
				}
			});
		}
		mGestureDetector.onTouchEvent(ev);
		// Every event still goes through normal dispatch, so child views keep their touches.
		return super.dispatchTouchEvent(ev);
	}
}
