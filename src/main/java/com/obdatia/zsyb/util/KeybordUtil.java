/*
 * Asks the input method manager about and hides the soft keyboard; both helpers do nothing useful
 * without that service.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft keyboard. */
public class KeybordUtil {

	/** true when the soft keyboard is open over the activity. */
	public static boolean isSoftInputShow(Activity activity) {
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Counts as shown when the manager is active and the window has a focused view; no
			// decor view yet means false.
			return imm != null && imm.isActive() && activity.getWindow().getCurrentFocus() != null;
		}
		return false;
	}

	/** Closes the soft keyboard that view has opened. */
	public static void closeKeybord(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A null manager or view does nothing; the keyboard is hidden through the view's window
		// token.
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
