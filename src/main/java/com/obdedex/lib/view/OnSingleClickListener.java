/*
 * Forwards a click to doOnClick only if 600 ms have passed since the last forwarded one.
 */
package com.obdedex.lib.view;

import android.view.View;

/** A click listener that ignores a second click that comes within a short time of the first. */
public abstract class OnSingleClickListener implements View.OnClickListener {

	private static final long MIN_CLICK_INTERVAL = 600;

	private long mLastClickTime;

	public abstract void doOnClick(View v);

	@Override
	public final void onClick(View v) {
		long now = android.os.SystemClock.elapsedRealtime();
		// 0 means no click yet; clicks at 1000, 1400 and 1700 ms forward the first and third.
		if (mLastClickTime != 0 && now - mLastClickTime < MIN_CLICK_INTERVAL) {
			return;
		}
		mLastClickTime = now;
		doOnClick(v);
	}
}
