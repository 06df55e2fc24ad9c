/*
 * Static helpers reading the display metrics and the platform status bar height.
 * setTranslucentStatus lets the window draw under the status bar, then pads and, where the height
 * is fixed, enlarges the top view by that height so its content stays below the bar.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Screen sizes and the coloured status bar of the old screens. */
public class ScreenUtils {

	public static int getScreenW(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenH(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getStatusHeight(Activity activity) {
		// Looks up the platform's status_bar_height dimension by name; 0 when it is not found.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * Draws the screen under a transparent status bar and gives statusBarView (the top view of the
	 * screen) the status bar's height on top, in the colour colorHex ("#rrggbb").
	 */
	public static void setTranslucentStatus(Activity activity, View statusBarView, String colorHex) {
		// The flag exists from KitKat on; on older versions the padding and height below are still
		// added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		if (statusBarView == null) {
			return;
		}
		try {
			statusBarView.setBackgroundColor(Color.parseColor(colorHex));
		} catch (RuntimeException e) {
			// an empty or malformed colour keeps the view's own background
		}
		int height = getStatusHeight(activity);
		statusBarView.setPadding(statusBarView.getPaddingLeft(), height, statusBarView.getPaddingRight(),
				statusBarView.getPaddingBottom());
		ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
		// A fixed height grows by the status bar height so the new top padding does not squeeze
		// the content. Wrap and match heights, which are not positive, are left alone.
		if (lp != null && lp.height > 0) {
			lp.height += height;
			statusBarView.setLayoutParams(lp);
		}
	}
}
