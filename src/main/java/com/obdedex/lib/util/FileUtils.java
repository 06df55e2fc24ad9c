/*
 * Copies a file byte for byte in 8 KB chunks, overwriting the target, and reports failure as false
 * with the error logged instead of throwing.
 */
package com.obdedex.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the old screens. */
public class FileUtils {

	/** Copies source to target (creating the target's folder); false when the copy fails. */
	public static boolean copyFile(File source, File target) {
		if (source == null || target == null || !source.exists()) {
			return false;
		}
		File parent = target.getParentFile();
		// mkdirs' result is unchecked; a folder that can't be made shows up as the
		// FileOutputStream's IOException, which returns false.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			LogHelper.e("FileUtils", "copyFile: " + e.getMessage());
			return false;
		}
	}
}
