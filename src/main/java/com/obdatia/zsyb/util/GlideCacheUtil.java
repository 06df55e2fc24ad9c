/*
 * A single shared instance offers cache helpers. Glide's caches are cleared through Glide itself,
 * and folder sizes and deletions walk files recursively. getFormatSize turns a byte count into
 * text with units that step by 1024.
 */
package com.obdatia.zsyb.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/** Sizes and clears the image and file caches (settings screen). */
public class GlideCacheUtil {

	private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

	public static GlideCacheUtil getInstance() {
		return INSTANCE;
	}

	/** Clears Glide's memory cache (on the main thread) and its disk cache (on a background thread). */
	public void clearImageAllCache(final Context context) {
		try {
			// Glide clears its memory cache on the main thread and its disk cache off it, so the
			// work is split. A RuntimeException is only logged.
			Glide.get(context).clearMemory();
			new Thread(new Runnable() {
				@Override
				public void run() {
					Glide.get(context).clearDiskCache();
				}
			}).start();
		} catch (RuntimeException e) {
			com.obdedex.lib.util.LogHelper.e("GlideCacheUtil", "clear: " + e.getMessage());
		}
	}

	/** The size in bytes of a folder's files. */
	public long getFolderSize(File file) {
		long size = 0;
		// A null, missing or unreadable folder gives 0, and subfolders are summed recursively.
		File[] files = file == null ? null : file.listFiles();
		if (files == null) {
			return 0;
		}
		for (File f : files) {
			size += f.isDirectory() ? getFolderSize(f) : f.length();
		}
		return size;
	}

	/** Deletes the files under filePath, and the folder itself when deleteThisPath. */
	public void deleteFolderFile(String filePath, boolean deleteThisPath) {
		if (filePath == null || filePath.length() == 0) {
			return;
		}
		File file = new File(filePath);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					deleteFolderFile(f.getAbsolutePath(), true);
				}
			}
		}
		// Children are always removed because the recursive call passes true. A folder itself is
		// deleted only when it is empty afterwards.
		if (deleteThisPath && (!file.isDirectory() || file.listFiles() == null || file.listFiles().length == 0)) {
			file.delete();
		}
	}

	/** A size in bytes as text ("0.0Byte", "12.50KB", "3.20MB", ...). */
	public static String getFormatSize(double size) {
		// Below 1 KB the raw double is printed without rounding, so 512 gives "512.0Byte". Larger
		// sizes are rounded half up to two places, so 1536 gives "1.50KB".
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return size + "Byte";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}
		return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
	}
}
