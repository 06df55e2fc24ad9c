/*
 * Builds the four preference-backed stores and fills the Settings paths and display size. The
 * getters hand back whatever the last init built, and they return null before the first one.
 */
package com.obdatia.zsyb.common;

import android.content.Context;

import java.io.File;

/**
 * The state the old screens share: the user, the app settings, the device's place and the display
 * settings. init(Context) sets it up once (the application calls it at start; LoadingActivity again).
 */
public class AppContents {

	private static UserInfo sUserInfo;
	private static Parameters sParameters;
	private static DeviceInfo sDeviceInfo;
	private static Preferences sPreferences;

	public static synchronized void init(Context context) {
		// Falls back to the given context when the application context is null.
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		sUserInfo = new UserInfo(app);
		sParameters = new Parameters(app);
		sDeviceInfo = new DeviceInfo(app);
		sPreferences = new Preferences(app);
		File cache = app.getCacheDir();
		File files = app.getFilesDir();
		// Each path ends in a separator so callers can append a file name directly, e.g. TEMP_PATH
		// + "a.jpg".
		Settings.TEMP_PATH = new File(cache, "temp").getPath() + File.separator;
		Settings.CACHE_PATH = new File(cache, "cache").getPath() + File.separator;
		Settings.RESERVE_PATH = new File(files, "reserve").getPath() + File.separator;
		Settings.APK_SAVE = new File(files, "apk").getPath() + File.separator;
		Settings.DOWNLOAD_PATH = new File(files, "download").getPath() + File.separator;
		for (String path : new String[]{Settings.TEMP_PATH, Settings.CACHE_PATH, Settings.RESERVE_PATH,
				Settings.APK_SAVE, Settings.DOWNLOAD_PATH}) {
			// The result of mkdirs() is ignored: a directory that cannot be made leaves its path
			// set anyway.
			new File(path).mkdirs();
		}
		// A .nomedia entry makes the Android media scanner skip this folder.
		new File(Settings.RESERVE_PATH, ".nomedia").mkdir();
		// Read once at init, so the values keep the orientation of that moment; ScreenTool reads
		// the live width instead.
		Settings.DISPLAY_WIDTH = app.getResources().getDisplayMetrics().widthPixels;
		Settings.DISPLAY_HEIGHT = app.getResources().getDisplayMetrics().heightPixels;
	}

	public static UserInfo getUserInfo() {
		return sUserInfo;
	}

	public static Parameters getParameters() {
		return sParameters;
	}

	public static DeviceInfo getDeviceInfo() {
		return sDeviceInfo;
	}

	public static Preferences getPreferences() {
		return sPreferences;
	}
}
