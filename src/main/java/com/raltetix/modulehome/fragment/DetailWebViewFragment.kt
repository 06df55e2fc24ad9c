/*
 * Shows an article page in an X5 web view and lets the page's videos go fullscreen. Data binding
 * passes the two custom clients to the layout, and onViewCreated attaches a JavaScript bridge and
 * copies each article's title into the view model. The chrome client's show and hide callbacks
 * drive showCustomView and exitFullscreen. These two share customViewContainer as the fullscreen
 * marker: it is non-null while a video view sits on the activity's decor view in landscape, and
 * null otherwise.
 */
package com.raltetix.modulehome.fragment

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.WebViewLinkHandler
import com.raltetix.core.widget.webview.DefineWebView
import com.raltetix.core.widget.webview.JsBridge
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.fragment.base.BaseNewsMVVMFragment
import com.raltetix.request.bean.ArticleDetail
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class DetailWebViewFragment : BaseNewsMVVMFragment(){
    private val chromeClient = CustomWebChromeClient()
    private val webViewClient = CustomWebViewClient()

    /**
     * Black container that sits on the decor view while a page video is fullscreen; null means the
     * page is not fullscreen.
     */
    var customViewContainer: FrameLayout? = null
    /**
     * Callback the web view gave for the current fullscreen view; it is told when the view is
     * hidden and then cleared.
     */
    var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    override fun getBindingVariables(): Map<Int, Any>? {
        val map = mutableMapOf<Int, Any>()
        map[BR.webChromeClient] = chromeClient
        map[BR.webViewClient] = webViewClient
        return map
    }

    override fun getLayoutId() = R.layout.fragment_detail_webview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.logWarn("DetailWebViewFragment.onViewCreated")
        val webView = view.findViewById<DefineWebView>(R.id.webView)

        viewModel.articleDetail.observe(viewLifecycleOwner){
            bindTitle(it)
        }

        if (webView != null) {
            // Page scripts reach the bridge under the name JSInterface; if the layout has no web
            // view, nothing is attached.
            webView.addJavascriptInterface(JsBridge(activity, webView), "JSInterface")
        }
    }


    private fun bindTitle(articleDetail: ArticleDetail?){
        // Relies on the observed detail being non-null; a null value throws here.
        viewModel.title.value = articleDetail!!.title
    }

    // 处理网页视频全屏显示
    private inner class CustomWebChromeClient : WebChromeClient() {

        override fun onHideCustomView() {
            super.onHideCustomView()
            exitFullscreen()
        }

        override fun onShowCustomView(
            view: View?,
            callback: IX5WebChromeClient.CustomViewCallback?
        ) {
            super.onShowCustomView(view, callback)
            showCustomView(view, callback)
        }

        override fun getVideoLoadingProgressView(): View {
            return super.getVideoLoadingProgressView()
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?){
        // A second show request while already fullscreen is refused at once by reporting the new
        // view as hidden.
        if (customViewContainer != null) {
            callback?.onCustomViewHidden()
            return
        }
        val container = FrameLayout(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
        }
        customViewContainer = container
        customViewCallback = callback
        container.addView(view)

        val decorView = (activity?.window?.decorView as? FrameLayout)
        // Landscape is forced as the container covers the decor view, and exitFullscreen restores
        // portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        decorView?.addView(customViewContainer)
    }

    private fun exitFullscreen(){
        // 检查是否在全屏状态中
        if (customViewContainer == null) return
        val decorView = (activity?.window?.decorView as? FrameLayout)

        //回到竖屏
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The video view is detached from the container first, then the container leaves the decor
        // view; the callback is told only after both, and clearing it lets the next show start
        // fresh.
        customViewContainer?.removeAllViews()
        decorView?.removeView(customViewContainer)
        customViewContainer = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    private inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            LogUtils.logWarn("DetailWebViewFragment.shouldOverrideUrlLoading url=$url")
            // When the link handler takes the URL, returning true stops the web view from loading
            // it; null, empty and unhandled URLs fall through to default loading.
            if (!url.isNullOrEmpty() && WebViewLinkHandler.handleUrlClick(requireContext(), url)) return true
            return super.shouldOverrideUrlLoading(webView, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtils.logWarn("DetailWebViewFragment.onPageFinished")
        }

    }
}
