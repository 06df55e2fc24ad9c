/*
 * Typed access to one preferences file: the guide flags read true until cleared, the text zoom
 * reads "1" until set, and each setter commits its key at once.
 */
package com.obdatia.zsyb.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Display and guide settings of the old screens, kept in the preferences file "Preferences". */
public class Preferences {

	private final SharedPreferences mPrefs;

	public Preferences(Context context) {
		mPrefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
	}

	/** The text zoom of the article pages ("0.8" to "1.6"). */
	public String getmFont() {
		// The value is kept as a string, so callers parse it as a number; the default "1" means
		// unscaled text.
		return mPrefs.getString("mFont", "1");
	}

	public void setmFont(String font) {
		mPrefs.edit().putString("mFont", font).commit();
	}

	public boolean ismGuideInteraAddFlg() {
		return mPrefs.getBoolean("mGuideInteraAddFlg", true);
	}

	public void setmGuideInteraAddFlg(boolean flag) {
		mPrefs.edit().putBoolean("mGuideInteraAddFlg", flag).commit();
	}

	public boolean ismGuideHomeLeftFlg() {
		return mPrefs.getBoolean("mGuideHomeLeftFlg", true);
	}

	public void setmGuideHomeLeftFlg(boolean flag) {
		mPrefs.edit().putBoolean("mGuideHomeLeftFlg", flag).commit();
	}

	/** Clears the pinned news on the next load. */
	public void setClearNewsTop(boolean clear) {
		mPrefs.edit().putBoolean("ClearNewsTop", clear).commit();
	}

	/**
	 * Works like setClearNewsTop, but for the photo list under its own key.
	 */
	public void setClearPhotoTop(boolean clear) {
		mPrefs.edit().putBoolean("ClearPhotoTop", clear).commit();
	}

	/** The push user id of the device. */
	public String getmBaiduUid() {
		return mPrefs.getString("mBaiduUid", "");
	}
}
