/*
 * Both methods start an activity for a result under their own request code, and onActivitResult
 * maps the result back. For the gallery, ImageUtil resolves the returned Intent to a path; for the
 * camera, the photo is the file path chosen before the camera started.
 */
package com.obdatia.zsyb.yintan.view;

import android.app.Activity;
import android.content.Intent;

import com.obdatia.zsyb.argtool.ImageUtil;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.util.CommonUtils;

import java.io.File;

/**
 * Gets a photo for a form: choosePhoto() opens the gallery, takePicture() the camera; the
 * activity passes its results to onActivitResult, which gives the picture's path (null otherwise).
 */
public class PhotoChooseDialog {

	public static final int REQUEST_CHOOSE_PHOTO = 0x5101;
	public static final int REQUEST_TAKE_PICTURE = 0x5102;

	private final Activity mActivity;
	private String mPicturePath;

	public PhotoChooseDialog(Activity activity) {
		mActivity = activity;
	}

	public void choosePhoto() {
		mActivity.startActivityForResult(ImageUtil.choosePicture(), REQUEST_CHOOSE_PHOTO);
	}

	public void takePicture() {
		File dir = new File(Settings.TEMP_PATH);
		dir.mkdirs();
		// The path is kept here because the camera writes to it and returns nothing that names it;
		// the time stamp makes each name new.
		mPicturePath = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg").getPath();
		CommonUtils.doTakePhotoIn7(mActivity, mPicturePath, REQUEST_TAKE_PICTURE);
	}

	public String onActivitResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		if (requestCode == REQUEST_CHOOSE_PHOTO) {
			return ImageUtil.retrievePath(mActivity, null, data);
		}
		// Only a file that exists on disk is returned, otherwise null.
		if (requestCode == REQUEST_TAKE_PICTURE && mPicturePath != null && new File(mPicturePath).exists()) {
			return mPicturePath;
		}
		return null;
	}
}
