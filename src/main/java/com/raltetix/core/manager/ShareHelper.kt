/*
 * Shares content to a social platform through the Umeng share SDK, either as an image captioned
 * with the app name or as a web-page card. Each method builds its media object, then runs one
 * ShareAction chain for the given activity, platform and optional listener. No state is kept
 * between calls.
 */
package com.raltetix.core.manager

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.raltetix.core.R
import com.raltetix.core.commonutils.AppUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

object ShareHelper {
    /**
     * Asks the Umeng API for this activity whether the platform's client app is installed.
     */
    fun isPlatformInstalled(activity: Activity, media: SHARE_MEDIA): Boolean {
        return UMShareAPI.get(activity).isInstall(activity, media)
    }

    /**
     * The four image methods differ only in the UMImage source: a bitmap, a file, a URL string or
     * raw bytes.
     */
    fun shareBitmap(activity: Activity, bitmap: Bitmap, media: SHARE_MEDIA, listener: UMShareListener?) {
        val image = UMImage(activity, bitmap)
        val text = AppUtils.getAppName(activity)
        ShareAction(activity).setPlatform(media).withText(text).setCallback(listener).withMedia(image).share()
    }

    fun shareFile(activity: Activity, file: File, media: SHARE_MEDIA, listener: UMShareListener?) {
        val image = UMImage(activity, file)
        val text = AppUtils.getAppName(activity)
        ShareAction(activity).setPlatform(media).withText(text).setCallback(listener).withMedia(image).share()
    }

    fun shareImageUrl(activity: Activity, imageUrl: String, media: SHARE_MEDIA, listener: UMShareListener?) {
        val image = UMImage(activity, imageUrl)
        val text = AppUtils.getAppName(activity)
        ShareAction(activity).setPlatform(media).withText(text).setCallback(listener).withMedia(image).share()
    }

    fun shareByteArray(activity: Activity, byteArray: ByteArray, media: SHARE_MEDIA, listener: UMShareListener?) {
        val image = UMImage(activity, byteArray)
        val text = AppUtils.getAppName(activity)
        ShareAction(activity).setPlatform(media).withText(text).setCallback(listener).withMedia(image).share()
    }

    fun shareWebPage(activity: Activity, url: String, title: String?, desc: String?, image: String?,
                     media: SHARE_MEDIA, listener: UMShareListener?) {
        var wantUrl = url
        if (!wantUrl.startsWith("http")) {
            wantUrl = "https://$wantUrl"
        }
        val parse = Uri.parse(wantUrl)
        var t = System.currentTimeMillis()
        wantUrl = if (parse.queryParameterNames.size == 0) "$wantUrl?t=$t" else "$wantUrl&t=$t"
        val umWeb = UMWeb(wantUrl)
        umWeb.setTitle(title)
        // Sina gets the title as its description. Other platforms get desc, or a single space when
        // desc is null or empty.
        if (media == SHARE_MEDIA.SINA) {
            umWeb.setDescription(title)
        } else {
            if (desc == null || desc.isEmpty()) {
                umWeb.setDescription(" ")
            } else {
                umWeb.setDescription(desc)
            }
        }
        // Without an image URL, the thumbnail falls back to the bundled share launcher icon.
        if (image == null || image.isEmpty()) {
            umWeb.setThumb(UMImage(activity, R.mipmap.ic_share_launcher))
        } else {
            umWeb.setThumb(UMImage(activity, image))
        }
        ShareAction(activity).setPlatform(media).setCallback(listener).withMedia(umWeb).share()
    }
}
