/*
 * Starts the system camera so that it writes the photo into a caller-supplied file, exposed
 * through a FileProvider content URI. openCamera only forwards to launchCameraIntent, and the
 * result arrives in the Activity's onActivityResult under requestCode.
 */
package com.raltetix.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object CameraUtils {
    /**
     * 打开相机
     */
    fun openCamera(context: Activity, file:File?, requestCode: Int) {
        launchCameraIntent(context, file, requestCode)
    }


    /**
     * 启动相机的 Intent
     */
    fun launchCameraIntent(context: Activity, file: File?, requestCode: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Nothing happens, and no result is delivered, when no camera app resolves or file is
            // null.
            if (intent.resolveActivity(context.packageManager) != null&& file!=null) {
                // The authority must match a provider declared as packageName + ".fileprovider";
                // getUriForFile throws for files outside that provider's configured paths, and the
                // catch below only logs it.
                val imageUri: Uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                )
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)// 授权你选择的Uri路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                context.startActivityForResult(intent, requestCode)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建图片的 ParcelUri
     */
    private fun createImageUri(context: Context): Uri {
        val filename = String.format("winetalk_%s.jpg", System.currentTimeMillis())
        return Uri.fromFile(File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename))
    }
}
