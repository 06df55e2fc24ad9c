/*
 * Turns vertical scrolls into volume or brightness changes, scaled to the screen height. The side
 * is chosen by where the gesture started. Volume fractions carry over between scroll events, and
 * onDown resets them at the start of each gesture.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Gestures over a full-screen video: dragging up or down on the right half changes the volume, on
 * the left half the screen brightness.
 */
public class GestureControllerListener extends GestureDetector.SimpleOnGestureListener {

	private final Activity mActivity;

	private float mVolumeRemainder;

	public GestureControllerListener(Activity activity) {
		mActivity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		mVolumeRemainder = 0f;
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Mostly horizontal scrolls, and scrolls without a start event, are left unhandled.
		if (e1 == null || Math.abs(distanceY) < Math.abs(distanceX)) {
			return false;
		}
		int width = mActivity.getResources().getDisplayMetrics().widthPixels;
		int height = mActivity.getResources().getDisplayMetrics().heightPixels;
		// distanceY is positive when the finger moves up, so dragging up raises the volume or the
		// brightness.
		float delta = distanceY / height;
		if (e1.getX() > width / 2f) {
			AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
			int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Fractions of a step accumulate: with a maximum of 15 and a drag of a tenth of the
			// screen, 1.5 builds up, one step is applied and 0.5 is kept for the next event.
			mVolumeRemainder += delta * max;
			int steps = (int) mVolumeRemainder;
			mVolumeRemainder -= steps;
			int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + steps;
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
		} else {
			WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
			// A negative screenBrightness means the window follows the system setting, so 0.5 is
			// the starting point; the result is kept between 0.01 and 1.
			float brightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
			lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + delta));
			mActivity.getWindow().setAttributes(lp);
		}
		return true;
	}
}
