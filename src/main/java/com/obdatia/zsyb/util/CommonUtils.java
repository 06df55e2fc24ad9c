/*
 * Static helpers with no shared state. MD5 hashes a string to fixed-width hex. The network check
 * reads the active connection. The camera helper builds a capture intent whose output URI suits
 * the Android version. The cache helpers walk the two folders named in Settings recursively,
 * either summing file lengths or deleting contents.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.obdatia.zsyb.common.Settings;

import java.io.File;
import java.math.BigInteger;
import java.net.SocketException;
import java.security.MessageDigest;

/** Helpers of the old screens: MD5, network state, the camera, the file cache. */
public class CommonUtils {

	/** The lower-case hex MD5 of s. */
	public static String MD5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(s.getBytes("UTF-8"));
			// BigInteger drops leading zeros, so the hex is left-padded to 32 digits; a digest
			// whose first byte is 0x0a gives 31 digits before padding.
			String hex = new BigInteger(1, digest).toString(16);
			while (hex.length() < 32) {
				hex = "0" + hex;
			}
			return hex;
		} catch (Exception e) {
			// Any failure, such as a missing algorithm or encoding, returns an empty string
			// instead of throwing.
			return "";
		}
	}

	/** true when a network is connected (the callers treat a socket failure of the check like no network). */
	public static boolean checkNetworkState(Context context) throws SocketException {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service counts as no network.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Opens the camera to take a picture into filePath (through this app's FileProvider on Android 7+). */
	public static void doTakePhotoIn7(Activity activity, String filePath, int requestCode) {
		File file = new File(filePath);
		// Creates the target folder so the camera app has somewhere to write the file.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Uri uri;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, requestCode);
	}

	/** Deletes the files of the cache and temp folders. */
	public static void cleanCache() {
		delete(new File(Settings.CACHE_PATH));
		delete(new File(Settings.TEMP_PATH));
	}

	/** The size in bytes of the cache and temp folders. */
	public static long getCacheSize() {
		return size(new File(Settings.CACHE_PATH)) + size(new File(Settings.TEMP_PATH));
	}

	/**
	 * Recursive sum; a missing path gives 0, and an unlistable folder adds nothing.
	 */
	private static long size(File f) {
		if (f == null || !f.exists()) {
			return 0;
		}
		if (f.isFile()) {
			return f.length();
		}
		long total = 0;
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				total += size(c);
			}
		}
		return total;
	}

	/**
	 * Only contents are removed. Each child directory is emptied first so that its own delete can
	 * succeed, and the root folder itself stays.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children == null) {
			return;
		}
		for (File c : children) {
			if (c.isDirectory()) {
				delete(c);
			}
			c.delete();
		}
	}
}
