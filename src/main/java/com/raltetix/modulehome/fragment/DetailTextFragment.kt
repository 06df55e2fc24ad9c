/*
 * Shows one article inside a Tencent X5 WebView, together with header fields, comment and
 * news-list adapters, and a floating player for the article text. Each articleDetail emission from
 * the view model fills the header views and collects the image URLs. It then calls loadContent,
 * which sets up the WebView, loads the HTML and installs its clients. When the page finishes,
 * onPageFinished lets images load, requests the article lists and injects a script that sends
 * image taps to WebJsBridge.openImage. Fullscreen video goes through showCustomView and
 * exitCustomView, which share fullscreenContainer and customViewCallback. The media listener is
 * active only between onResume and onPause.
 */
package com.raltetix.modulehome.fragment

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.raltetix.common.widget.AudioPlayerManager
import com.raltetix.common.widget.FloatBroadcastWindow
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.core.utils.ImageUrlExtractor
import com.raltetix.core.utils.WebViewLinkHandler
import com.raltetix.core.widget.webview.JsBridge
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.CommentsAdapter
import com.raltetix.modulehome.adapter.StraightNewsListAdapter
import com.raltetix.modulehome.databinding.FragmentDetailTextBinding
import com.raltetix.modulehome.fragment.base.BaseNewsMVVMFragment
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.ArticleItem
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.raltetix.common.widget.MediaPlayerListener
import tv.danmaku.ijk.media.player.IMediaPlayer
import com.raltetix.modulehome.callback.OnItemActionListener

class DetailTextFragment : BaseNewsMVVMFragment() {
    /**
     * Non-null exactly while a fullscreen custom view is shown, so showCustomView and
     * exitCustomView also use it as the "is fullscreen" flag.
     */
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var webView: WebView? = null
    private var playerController: FloatBroadcastWindow? = null
    /**
     * Replaced on every articleDetail emission and read by openImage, so the gallery always
     * matches the article loaded last.
     */
    private var imageUrls: Array<String>? = null
    /**
     * Stays empty until the first article arrives, and playAudio does nothing while it is empty.
     */
    private var plainText: String = ""

    /**
     * Bound to the layout as BR.listener, so layout click expressions reach these routes.
     */
    inner class ArticleNavigator {
        fun openZhuantiNews(sid: Int) {
            ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", sid)
                .navigation()
        }

        fun openComments() {
            ARouter.getInstance().build("/home/CommentsActivity").withInt("id", articleId).navigation()
        }
    }

    override fun shouldRetainState() = true

    /**
     * Every call builds new adapter instances; only the related-subject adapter gets a click
     * interceptor.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val vars: MutableMap<Int, Any> = mutableMapOf()
        vars[BR.listener] = ArticleNavigator()
        vars[BR.commentsAdapter] = CommentsAdapter(articleId, requireActivity())
        vars[BR.relateSubjectAdapter] = StraightNewsListAdapter(requireContext()).apply {
            listener = object : OnItemActionListener {
                override fun interceptClick(item: ArticleItem): Boolean {
                    fun extractOnItemAction(item: ArticleItem): Boolean {
                        // The clicked item is not looked at: any click opens the article's related
                        // subject if the detail has one, and returns false when no detail or
                        // subject is loaded yet.
                        val subject = viewModel.articleDetail.value?.relateSubject
                        if (subject != null) {
                            ARouter.getInstance().build("/home/ZhuantiNewsActivity")
                                .withInt("INTENT_KEY_ZHUANTI_ID", subject.subjectId)
                                .navigation()
                            return true
                        }
                        return false
                    }
                    return extractOnItemAction(item)
                }
            }
        }
        vars[BR.relatedNewsAdapter] = StraightNewsListAdapter(requireContext())
        vars[BR.hotRecommendAdapter] = StraightNewsListAdapter(requireContext())
        return vars
    }

    override fun getLayoutId() = R.layout.fragment_detail_text

    private val fragmentBinding: FragmentDetailTextBinding
        get() = dataBinding as FragmentDetailTextBinding

    override fun onDestroy() {
        super.onDestroy()
        // Loading an empty document before clearHistory and destroy drops the article content from
        // the WebView first.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.clearHistory()
        webView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so player callbacks only touch viewModel.loading while the
        // fragment is resumed.
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(mediaListener)
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.getInstance().registerMediaPlayerListener(mediaListener)
    }

    private fun exitCustomView() {
        if (this.fullscreenContainer == null) {
            return
        }
        val decorView = activity?.window?.decorView
        val decorViewFrameLayout = if (decorView is FrameLayout) decorView else null
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.fullscreenContainer?.removeAllViews()
        decorViewFrameLayout?.removeView(this.fullscreenContainer)
        this.fullscreenContainer = null
        this.customViewCallback?.onCustomViewHidden()
        this.customViewCallback = null
    }

    /**
     * viewModel.loading follows audio playback: it is set true on prepared and false on
     * completion, and errors only show a toast.
     */
    private val mediaListener: MediaPlayerListener = object : MediaPlayerListener {
        override fun onPrepared(iMediaPlayer: IMediaPlayer) {
            viewModel.loading.value = true
        }

        override fun onCompletion(mediaPlayer: IMediaPlayer) {
            viewModel.loading.value = false
        }

        override fun onError(mediaPlayer: IMediaPlayer, i: Int, i1: Int): Boolean {
            ToastUtils.showToast(requireActivity(), "音频播放错误，请检查链接！")
            return false
        }

        override fun onSeekComplete(iMediaPlayer: IMediaPlayer) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The floating window's play state also writes viewModel.loading, so both the window and
        // mediaListener drive the same flag.
        this.playerController = FloatBroadcastWindow.getInstanceFromActivity(requireActivity()).setStateListener { playing ->
            viewModel.loading.value = playing
        }

        this.webView = view.findViewById<View>(R.id.webview) as WebView?
        this.webView?.isVerticalScrollBarEnabled = false
        this.webView?.isHorizontalScrollBarEnabled = false
        this.webView?.overScrollMode = View.OVER_SCROLL_NEVER

        viewModel.apply {
            // Reads a cached boolean from the default MMKV store to seed videoPlaying.
            videoPlaying.value = ACache.getDefaultMmkv().decodeBool("KEY_CACHE_PUSH_RECOMMEND")

            imageLoading.value = true
            // Maps the font-size level to a WebView text zoom percentage; for example level 2
            // gives 120 and any value outside 0–3 falls back to 100, the same mapping loadContent
            // uses.
            cacheSize.observe(viewLifecycleOwner) { textZoom ->
                webView?.settings?.apply {
                    this.textZoom = when (textZoom) {
                        3 -> 140
                        2 -> 120
                        1 -> 100
                        0 -> 80
                        else -> 100
                    }
                }
            }

            // Each emission reloads the whole WebView content, not just the header.
            articleDetail.observe(viewLifecycleOwner) { article ->
                fun extractArticle(article: ArticleDetail) {
                    // Prefers longTitle and falls back to title when longTitle is null or empty.
                    if (article.longTitle.isNullOrEmpty()) {
                        fragmentBinding.shareView.text = article.title
                    } else {
                        fragmentBinding.shareView.text = article.longTitle
                    }
                    if (article.leadTitle.isNullOrEmpty()) {
                        fragmentBinding.categoryView.visibility = View.GONE
                    } else {
                        fragmentBinding.categoryView.visibility = View.VISIBLE
                        fragmentBinding.categoryView.text = article.leadTitle
                    }

                    if (article.subtitle.isNullOrEmpty()) {
                        fragmentBinding.likeView.visibility = View.GONE
                    } else {
                        fragmentBinding.likeView.visibility = View.VISIBLE
                        fragmentBinding.likeView.text = article.subtitle
                    }

                    // When hotStarColor is set, it must be a string Color.parseColor accepts, such
                    // as "#RRGGBB", or parsing throws.
                    if (article.hotStarColor.isNullOrEmpty().not()){
                        fragmentBinding.headerView.setTextColor(Color.parseColor(article.hotStarColor))
                        fragmentBinding.starView.setStarColor(article.hotStarColor)
                    }
                    fragmentBinding.starView.setStar(article.hotStarCount)
                    imageUrls = ImageUrlExtractor.extract(article.textArticleDetail.content)
                    // Requires cacheSize to already hold a value when an article arrives, because
                    // the !! throws on null.
                    loadContent(article.textArticleDetail.content, viewModel.cacheSize.value!!)
                    plainText = article.textArticleDetail.textContent.trim()
                }
                extractArticle(article)
            }

            // The handler's result decides whether the long press is consumed; it works from the
            // WebView's hit-test result, such as an image under the finger.
            webView?.setOnLongClickListener { v: View ->
                fun extractOnLongClick(v: View): Boolean {
                    val hitTestResult = webView?.hitTestResult
                    return WebViewLinkHandler.handleImageLongClick(requireContext(), hitTestResult)
                }
                extractOnLongClick(v)
            }
        }
    }

    /**
     * Steps back through WebView history first and finishes the host activity only when there is
     * nothing to go back to.
     */
    fun handleBack() {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * The order matters: the text is handed over before playback is toggled and the window is
     * shown.
     */
    fun playAudio() {
        LogUtils.logInfoTagged(tag, "startBackstageBroadcast")
        if (!plainText.isNullOrEmpty()) {
            playerController?.withText(plainText)
            playerController?.togglePlay()
            playerController?.show()
        }
    }
    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        // Only one custom view at a time: a second request is dismissed at once through its own
        // callback.
        if (this.fullscreenContainer != null) {
            callback?.onCustomViewHidden()
            return
        }
        this.fullscreenContainer = FrameLayout(requireContext())
        this.fullscreenContainer?.setBackgroundColor(Color.BLACK)
        this.customViewCallback = callback
        this.fullscreenContainer?.addView(view)
        val decorView = activity?.window?.decorView

        val decorViewFrameLayout = decorView as? FrameLayout
        // Fullscreen video turns to landscape, and exitCustomView restores portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The container goes onto the decor view above the existing content, so the video covers
        // the whole window.
        decorViewFrameLayout?.addView(this.fullscreenContainer)
    }

    inner class WebJsBridge(activity: Activity?, webView: WebView?) : JsBridge(activity, webView) {
        @JavascriptInterface
        fun openImage(img: String?) {
            // Opens a gallery over every URL extracted from the article, starting at the tapped
            // image's src.
            ImageBrowserPopup.ImageBrowserPopupBuilder(childFragmentManager)
                .addImageUrls(imageUrls?.toList())
                .setInitialUrl(img)
                .build()
                .showPopup()
        }

        @JavascriptInterface
        fun resize(contentHeight: Int) {
            this@DetailTextFragment.activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    fun extractRun(runnable: Runnable) {
                        // The runnable may run after the fragment is detached, when resources and
                        // requireContext would throw, so it checks isAdded first.
                        if (isAdded) {
                            val Height: Int = (contentHeight * resources.displayMetrics.density).toInt() + ScreenUtils.getStatusBarHeight(requireContext())
                            LogUtils.logWarn("DetailTextFragment.resize contentHeight=$contentHeight Height=$Height")
                            // Zero or negative results leave the WebView's current height
                            // unchanged.
                            if (Height > 0) {
                                val lp = webView?.layoutParams
                                lp?.height = Height
                                webView?.layoutParams = lp
                            }
                        }
                    }
                    extractRun(this)
                }
            })
        }
    }

    /**
     * defaultFontSize uses the same 0–3 level as cacheSize; it is applied here because the
     * cacheSize observer may have fired before this setup.
     */
    private fun loadContent(content: String?, defaultFontSize: Int) {
        val settings = webView?.settings
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = false
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
        settings?.javaScriptEnabled = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings?.loadWithOverviewMode = true
        // Network images are held back while the HTML loads; onPageFinished turns blocking off
        // again.
        settings?.blockNetworkImage = true
        webView?.setNestedScrollingEnabled(false)
        when (defaultFontSize) {
            0 -> settings?.textZoom = 80
            1 -> settings?.textZoom = 100
            2 -> settings?.textZoom = 120
            3 -> settings?.textZoom = 140
            else -> settings?.textZoom = 100
        }

        webView?.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null)
        webView?.webViewClient = object : WebViewClient() {
            // The script sets a click handler on each img that is not inside a link, or whose
            // parent link has an empty href. The handler passes the image's src to
            // JSInterface.openImage.
            private fun injectScriptFunction() {
                val jsStr = """
    javascript:(function(){var objs = document.getElementsByTagName("img");  for(var i=0;i<objs.length;i++) {     var obj = objs[i];     if (obj.parentNode.tagName != "A" || (obj.parentNode.tagName == "A" && obj.parentNode.href == "")) {         obj.onclick=function() {             window.JSInterface.openImage(this.src);           }       } }})()
    """.trimIndent()
                webView?.loadUrl(jsStr)
            }
            // This runs after every page load: it re-enables image loading, asks for the related
            // article lists, then injects the image-tap script.
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.settings?.javaScriptEnabled = true
                super.onPageFinished(view, url)
                webView!!.settings.blockNetworkImage = false
                if (!webView!!.settings.loadsImagesAutomatically) {
                    webView!!.settings.loadsImagesAutomatically = true
                }
                // The related lists are requested only after the article HTML has finished
                // loading, and again on each reload.
                viewModel.loadArticleList(articleId)
                // 注入图片点击拦截脚本
                injectScriptFunction()
            }
            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
                LogUtils.logWarn("DetailTextFragment.onScaleChanged")
            }

            // Link taps try WebViewLinkHandler first. Any remaining URL starting with "http",
            // which also covers https, opens in the in-app WebViewActivity, and everything else
            // gets default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.logWarn("DetailTextFragment.shouldOverrideUrlLoading url=$url")
                
                // 优先使用 WebViewLinkHandler 处理链接
                if (!url.isNullOrEmpty()) {
                    if (WebViewLinkHandler.handleUrlClick(requireContext(), url)) {
                        return true
                    }
                }
                
                // 兜底：处理未被 WebViewLinkHandler 识别的 http/https 链接
                return if (url != null && url.startsWith("http")) {
                    ARouter.getInstance().build("/home/WebViewActivity")
                        .withString("INTENT_PAGE_URL", url)
                        .navigation()
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            // Page console output is logged at error level whatever its severity.
            override fun onConsoleMessage(p0: ConsoleMessage?): Boolean {
                LogUtils.logError("onConsoleMessage:p0=${p0?.message()}")
                return super.onConsoleMessage(p0)
            }

            // Leaving fullscreen video drops the container and brings back portrait orientation
            // through exitCustomView.
            override fun onHideCustomView() {
                super.onHideCustomView()
                exitCustomView()
            }

            // The player view from the page is handed to showCustomView, which puts it in
            // fullscreen over the window.
            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                showCustomView(view, callback)
            }
        }

        // Registers the bridge under "JSInterface", the name both the injected script and the
        // page's resize calls use.
        webView?.addJavascriptInterface(WebJsBridge(activity, webView), "JSInterface")
    }
}
