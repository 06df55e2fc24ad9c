/*
 * Three hooks around a page load in the com.tencent.smtt WebView: the first two only notify, the
 * third decides, and every parameter may be null.
 */
package app.listener

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

/**
 * Hears the page loads of a DefineWebView, and may take over the loading of a URL.
 */
interface WebViewCallback {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    /** @return true when the URL is handled here and the web view must not load it */
    fun shouldOverrideUrl(view: WebView?, url: String?): Boolean
}
