/*
 * Holds two callbacks for the X5 web view. handleUrlClick routes a link to ProtocolNavigator by
 * its scheme and returns whether it consumed the link. handleImageLongClick offers a bottom dialog
 * that saves the pressed image through ImageUtils.
 */
package com.raltetix.core.utils

import android.content.Context
import android.net.Uri
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.ProtocolNavigator
import com.tencent.smtt.sdk.WebView

/**
 * What the app's web views do with a tapped link and a long-pressed image.
 */
object WebViewLinkHandler {

    /**
     * The app's own protocol links open the app's pages, other apps' links open those apps; web
     * links are left to the web view.
     * @return true when the link was handled here
     */
    @JvmStatic
    fun handleUrlClick(context: Context, url: String): Boolean {
        // A URL with no scheme, such as a relative path, is left to the web view.
        val scheme = Uri.parse(url).scheme ?: return false
        if (scheme == "http" || scheme == "https") {
            return false
        }
        // The comparison is case-sensitive, and Uri keeps the scheme as written, so only this
        // exact spelling matches.
        if (scheme == "Aheading") {
            ProtocolNavigator.openAheadingUrl(url)
            return true
        }
        // Any other scheme counts as handled only when ProtocolNavigator reports that it opened
        // it.
        return ProtocolNavigator.openThirdPartyScheme(context, url)
    }

    /**
     * A long press on an image offers to save it to the gallery.
     * @return true when the press was on an image
     */
    @JvmStatic
    fun handleImageLongClick(context: Context, result: WebView.HitTestResult?): Boolean {
        if (result == null) {
            return false
        }
        val type = result.type
        // Only images and images inside links qualify; every other hit type returns false.
        if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return false
        }
        // For these hit types, extra holds the image URL; without it, nothing is offered.
        val imageUrl = result.extra ?: return false
        CommonDialog.Builder(context)
            .setPosition(CommonDialog.Position.BOTTOM)
            .setItems(arrayOf("保存图片"))
            .setListener(object : CommonDialog.DialogListener {
                override fun onItemSelected(index: Int) {
                    ImageUtils.saveImage(context, imageUrl)
                }
            }).build().show()
        return true
    }
}
