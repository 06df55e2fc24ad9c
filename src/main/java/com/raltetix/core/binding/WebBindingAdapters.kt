/*
 * Data-binding adapters for the com.tencent.smtt WebView that load a page from the app's assets or
 * from an address and attach chrome and view clients. Empty addresses and null clients are
 * skipped, so the view keeps its current page or client.
 */
package com.raltetix.core.binding

import android.text.TextUtils
import android.view.View
import androidx.databinding.BindingAdapter
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlin.jvm.JvmStatic

object WebBindingAdapters {

    @BindingAdapter(value = ["pageAssetPath"], requireAll = false)
    @JvmStatic
    fun bindPageAssetPath(webView: WebView, assetPath: String) {
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // The asset path is appended to the assets-folder file URL, so "help.html" opens that file
        // from assets.
        webView.loadUrl("file:///android_asset/$assetPath")
    }

    @BindingAdapter(value = ["loadPage"], requireAll = false)
    @JvmStatic
    fun bindUrl(webView: WebView, address: String?) {
        // TextUtils.isEmpty treats null and empty alike, so neither one loads anything.
        if (!TextUtils.isEmpty(address)) webView.loadUrl(address)
    }

    @BindingAdapter("android:webChromeClient")
    @JvmStatic
    fun bindWebChromeClient(webView: WebView, client: WebChromeClient?) {
        if (client != null) webView.webChromeClient = client
    }

    @BindingAdapter("android:webViewClient")
    @JvmStatic
    fun bindWebViewClient(webView: WebView, client: WebViewClient?) {
        if (client != null) webView.webViewClient = client
    }
}
