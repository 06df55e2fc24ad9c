/*
 * Wraps one preferences file with typed getters that fall back to defaults and setters that commit
 * one key at a time. Only setNewsIsreadIds reads the file before it writes.
 */
package com.obdatia.zsyb.common;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings of the old screens, kept in the preferences file "Parameters". */
public class Parameters {

	private final SharedPreferences mPrefs;

	public Parameters(Context context) {
		mPrefs = context.getSharedPreferences("Parameters", Context.MODE_PRIVATE);
	}

	/** The colour of the title bars and tabs ("#rrggbb"). */
	public String getThemeColor() {
		return mPrefs.getString("ThemeColor", "#e76414");
	}

	public void setThemeColor(String themeColor) {
		mPrefs.edit().putString("ThemeColor", themeColor).commit();
	}

	public String getWeatherCity() {
		return mPrefs.getString("WeatherCity", "");
	}

	public void setWeatherCity(String city) {
		mPrefs.edit().putString("WeatherCity", city).commit();
	}

	public boolean isFristLogin() {
		// True until setFristLogin(false) is saved, so a new install counts as a first login.
		return mPrefs.getBoolean("FristLogin", true);
	}

	public void setFristLogin(boolean first) {
		mPrefs.edit().putBoolean("FristLogin", first).commit();
	}

	public boolean isTurnOnPush() {
		// Push stays on by default until it is turned off.
		return mPrefs.getBoolean("TurnOnPush", true);
	}

	public void setTurnOnPush(boolean on) {
		mPrefs.edit().putBoolean("TurnOnPush", on).commit();
	}

	/** The ids of the articles read, comma separated. */
	public String getNewsIsreadIds() {
		return mPrefs.getString("NewsIsreadIds", "");
	}

	/** Adds one article id to the ids read. */
	public void setNewsIsreadIds(String id) {
		String ids = getNewsIsreadIds();
		// Wrapping both sides in commas matches whole ids only: with ids "3,15", the id "5" finds
		// no ",5," in ",3,15," and is added, while "15" is already there and the method returns.
		if (("," + ids + ",").contains("," + id + ",")) {
			return;
		}
		// The first id is stored bare so the list has no leading comma: an empty list plus 7 gives
		// "7", and adding 9 then gives "7,9".
		mPrefs.edit().putString("NewsIsreadIds", ids.length() == 0 ? id : ids + "," + id).commit();
	}

	/** The ids of the followed government columns, comma separated. */
	public String getYtMyFollowZwhTopId() {
		return mPrefs.getString("YtMyFollowZwhTopId", "");
	}

	public void setYtMyFollowZwhTopId(String ids) {
		// Stores the list exactly as given, replacing the old one rather than appending.
		mPrefs.edit().putString("YtMyFollowZwhTopId", ids).commit();
	}

	public String getServiceTimeStamp() {
		return mPrefs.getString("ServiceTimeStamp", "");
	}

	public void setServiceTimeStamp(String timeStamp) {
		mPrefs.edit().putString("ServiceTimeStamp", timeStamp).commit();
	}

	public String getTaochengTimeStamp() {
		return mPrefs.getString("TaochengTimeStamp", "");
	}

	public void setTaochengTimeStamp(String timeStamp) {
		mPrefs.edit().putString("TaochengTimeStamp", timeStamp).commit();
	}
}
