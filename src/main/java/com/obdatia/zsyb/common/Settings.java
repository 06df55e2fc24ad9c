/*
 * Mutable statics that hold empty or zero values until AppContents.init assigns them; init leaves
 * STATUS_BAR_HEIGHT at 0.
 */
package com.obdatia.zsyb.common;

/** Paths and screen sizes of the old screens, set once at start (AppContents.init). */
public class Settings {

	public static String TEMP_PATH = "";
	public static String CACHE_PATH = "";
	public static String RESERVE_PATH = "";
	public static String APK_SAVE = "";
	public static String DOWNLOAD_PATH = "";

	public static int DISPLAY_WIDTH;
	public static int DISPLAY_HEIGHT;
	public static int STATUS_BAR_HEIGHT;
}
