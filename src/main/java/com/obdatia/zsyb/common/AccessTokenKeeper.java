/*
 * Wipes the preferences file that holds the token; a null context makes clear a no-op.
 */
package com.obdatia.zsyb.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the Weibo access token of the user; clear() forgets it (unbinding, logout). */
public class AccessTokenKeeper {

	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	public static void clear(Context context) {
		if (context == null) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// clear() removes every key in that file, not only the token, and commit() writes the
		// change before returning.
		pref.edit().clear().commit();
	}
}
