/*
 * Configures a WebView for in-app pages and ties it to the host's lifecycle. The constructor sets
 * up the settings, tags the user agent and installs the client, download and long-press handlers.
 * Page start and finish events are forwarded to an optional WebViewCallback given through
 * setInterceptor. Link clicks go first to WebViewLinkHandler, then to that callback, then to
 * default loading. After attach the view observes the context's lifecycle when it is a
 * LifecycleOwner, and on destroy it blanks its content, removes itself from its parent and
 * destroys itself.
 */
package com.raltetix.core.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.WebViewLinkHandler
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import app.listener.WebViewCallback

@SuppressLint("SetJavaScriptEnabled")
class DefineWebView : WebView, DefaultLifecycleObserver {
    /**
     * Optional listener; until setInterceptor is called, every callback path skips it through the
     * safe call and only the default handling runs.
     */
    private var interceptor: WebViewCallback? = null

    /**
     * 追加到 UserAgent 末尾的标识
     */
    private val userAgentTag = "demoapp Democorp VideoCanFullScreen"

    /**
     * 标志位用来标识网页是否已经加载
     */
    private var pageLoading: Boolean = true

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setWebContentsDebuggingEnabled(false)
        val webSettings = settings

        //文件访问
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.savePassword = false
        //可以放大缩小
        webSettings.setSupportZoom(true)
        //启用内置缩放装置 显示缩放按钮
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
        webSettings.setAppCacheEnabled(false)
        // The tag is appended directly after the cleaned agent string, so it always ends the user
        // agent.
        webSettings.userAgentString = cleanUserAgent(webSettings.userAgentString) + userAgentTag
        // 兼容模式: 仅允许图片、音视频等被动混合内容, 不加载 HTTP 脚本
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //是否使用插件
        webSettings.pluginsEnabled = true;
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setNeedInitialFocus(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.logDebugTagged("Logger", "DefineWebView.onPageFinished")
                // Turns image loading back on if it was switched off while the page loaded.
                if (!webSettings.loadsImagesAutomatically) {
                    webSettings.loadsImagesAutomatically = true
                }
                pageLoading = false
                interceptor?.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                interceptor?.onPageStarted(view, url, favicon)
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
            }

            // Returning true stops the WebView from loading the URL itself. WebViewLinkHandler is
            // consulted before the interceptor, so a URL it handles never reaches the callback.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                LogUtils.logWarn("DefineWebView.shouldOverrideUrlLoading url=$url")
                // Also catches null, which is why url!! below cannot throw.
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                if (WebViewLinkHandler
                        .handleUrlClick(context, url!!)
                ) {
                    return true
                }
                if (interceptor != null && interceptor!!.shouldOverrideUrl(webView, url)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
        // Only the URL is used: every download is handed to an external app as a view intent, and
        // the other parameters are ignored.
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openExternalUrl(context, url, userAgent, contentDisposition, mimetype, contentLength)
        }
        setOnLongClickListener { handleLongClick(this, context, it) }
    }

    private fun cleanUserAgent(userAgent: String): String {
        // Case-insensitive match of two consecutive q letters; e.g. "aQqb" becomes "ab".
        val regex = "(?i)[q]{2}".toRegex();
        val src = userAgent.replace(regex, "")
        LogUtils.logWarn("DefineWebView.UserAgent src=$src")
        return src
    }

    // 处理外链
    private fun openExternalUrl(
        context: Context, url: String, userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app can handle the URI, startActivity throws; the error is only logged and the
        // download is dropped.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.logWarn("DefineWebView.openExternalUrl failed url=$url e=$e")
        }
    }

    // 处理图片长按
    private fun handleLongClick(
        webView: WebView,
        mContext: Context,
        view: View
    ): Boolean {
        // The hit test reports what lies under the press; the handler's return value decides
        // whether the long click is consumed.
        val result = webView.hitTestResult
        return WebViewLinkHandler.handleImageLongClick(mContext, result)
    }

    /**
     * 生命周期监听，在Attach之后添加监听
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a LifecycleOwner context gets the observer, so in any other context onDestroy below
        // never runs and the view is not cleaned up here.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Loads an empty page and clears history before the view is detached and destroyed.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        //释放资源 Releasethe resource
        (parent as? ViewGroup)?.removeView(this);
        destroy();
        clearCache(true);
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        LogUtils.logInfoTagged("DefineWebView", "DefaultLifecycle Observer.onResume")
    }

    /**
     * 设置界面回调
     */
    fun setInterceptor(interceptor: WebViewCallback) {
        // Replaces any earlier callback; only one is held at a time.
        this.interceptor = interceptor
    }
}
