/*
 * Reads the width from the window's display on each call, so unlike Settings.DISPLAY_WIDTH it
 * follows the current orientation.
 */
package com.obdatia.zsyb.common;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen sizes. */
public class ScreenTool {

	public static int getWindowsWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
}
