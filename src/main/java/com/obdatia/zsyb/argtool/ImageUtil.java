/*
 * Builds a chooser for any image through ACTION_GET_CONTENT and turns the picked Uri into a file
 * path. File URIs give their path directly, and others are looked up in MediaStore's DATA column.
 */
package com.obdatia.zsyb.argtool;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Picks a picture from the gallery for a web page's file input. */
public class ImageUtil {

	/** The intent that opens the gallery to pick one picture. */
	public static Intent choosePicture() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		return Intent.createChooser(intent, null);
	}

	/** The file path of the picture that dataIntent (the gallery's reply to sourceIntent) points at, or null. */
	public static String retrievePath(Context context, Intent sourceIntent, Intent dataIntent) {
		Uri uri = dataIntent == null ? null : dataIntent.getData();
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			// Only the first row is read; no row, a null cursor and a provider RuntimeException
			// all give null.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (RuntimeException e) {
			return null;
		} finally {
			// The cursor is closed on every path, including the return inside the try.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
