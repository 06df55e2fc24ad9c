/*
 * Writes images into MediaStore's external image collection. The URL overload loads the image
 * through Glide and hands the decoded bitmap to the Bitmap overload. Both paths end with a toast
 * telling the user whether the save worked.
 */
package com.raltetix.core.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.raltetix.core.commonutils.ToastUtils

/**
 * Saves images to the gallery.
 */
object ImageUtils {

    /**
     * Saves the bitmap to the gallery as a JPEG and tells the user how it went.
     * @return whether it was saved
     */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap): Boolean {
        // The display name is built from the current time in milliseconds, as IMG_<millis>.jpg,
        // and the entry is typed as JPEG.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val saved = try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Succeeds only when insert returns a row, the stream opens and compress reports
            // success; a null uri or a null stream gives false. Quality 100 is the highest JPEG
            // quality.
            uri != null && resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } == true
        } catch (e: Exception) {
            false
        }
        ToastUtils.showToast(context, if (saved) "图片已保存到相册" else "图片保存失败")
        return saved
    }

    /**
     * Loads the image of the URL and saves it to the gallery.
     */
    @JvmStatic
    fun saveImage(context: Context, url: String) {
        // Glide decodes the URL to a Bitmap and calls back on the main thread. onLoadCleared does
        // nothing because the bitmap is used only inside onResourceReady.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveImage(context, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                ToastUtils.showToast(context, "图片保存失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
