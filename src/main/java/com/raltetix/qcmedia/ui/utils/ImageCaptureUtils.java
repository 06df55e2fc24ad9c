/*
 * Starts the device camera so it writes a photo into a file the caller supplies. The result comes
 * back to the activity under the given request code.
 */
package com.raltetix.qcmedia.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImageCaptureUtils {
    public static void takePhoto(Activity activity, File photoFile, int requestCode) {
        startCameraIntent(activity, photoFile, requestCode);
    }

    public static void startCameraIntent(Activity activity, File photoFile, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle the capture intent or when the file is null.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider", which must match a
                // provider the app declares. The write grant lets the camera app write through the
                // content Uri.
                Uri photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", photoFile);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    private static Uri createPhotoUri(Context context) {
        String name = String.format("winetalk_%s.jpg", System.currentTimeMillis());
        File outputImage = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        return Uri.fromFile(outputImage);
    }
}
