/*
 * Converts dp and px by the display density, rounding to nearest by adding 0.5 before truncation:
 * 6 dp at density 2.75 is 16.5 + 0.5, giving 17 px.
 */
package com.obdedex.lib.util;

import android.content.Context;

/** dp / px conversion by the screen density. */
public class DensityUtils {

	public static int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dp(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
