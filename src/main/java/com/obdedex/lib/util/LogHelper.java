/*
 * Passes tag and message to the matching android.util.Log level: e is error, d debug, i info and v
 * verbose.
 */
package com.obdedex.lib.util;

import android.util.Log;

/** Log facade of the old screens: forwards to android.util.Log. */
public class LogHelper {

	public static void e(String tag, String msg) {
		// String.valueOf turns a null message into the text null before it reaches Log.
		Log.e(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}
}
