/*
 * Shows a web page in a data-bound fragment and connects the page's file uploads, share menu, link
 * handling and video playback to the host activity. onViewCreated copies the launch arguments into
 * WebViewViewModel and into fields such as isIntoNewPage and shareContent, then installs an
 * interceptor whose page callbacks keep pageFinished, currentUrl and pageTitle up to date. The
 * chrome client stores the page's filePathCallback and opens a picker or the camera, and
 * onActivityResult later answers that callback once and clears it. The layout gets the chrome
 * client and a WebViewActions instance through getBindingVariables, and its back and share actions
 * read the same fields. onPause and onResume work together through videoPaused, and onDestroy
 * tears the WebView down.
 */
package com.raltetix.modulehome.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.getAppViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.core.widget.webview.JsBridge
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentWebviewBinding
import com.raltetix.modulehome.viewmodel.WebViewViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import app.listener.WebViewCallback
import com.raltetix.core.widget.media.imagepicker.PickerOptions
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory

/**
 * WebView fragment.
 * URL, page title, title visibility, and back-arrow visibility are held in WebViewViewModel.
 */
class WebViewFragment : BaseMVVMFragment<WebViewViewModel>() {
    /**
     * Thumbnail for the share dialog, read from the INTENT_IMAGE_URL argument.
     */
    private var imageUrl: kotlin.String? = null
    /**
     * True when the page URL carries isIntoNewPage=true; shouldOverrideUrl then opens later links
     * in a new WebViewActivity instead of loading them here.
     */
    private var isIntoNewPage = false
    /**
     * True when the page URL carries shareContent=1; the share dialog then uses currentUrl and the
     * live title.
     */
    private var shareContent = false
    /**
     * Becomes true only in onPageFinished, and only if onPageStarted ran with no shouldOverrideUrl
     * call after it, so a redirect during a load leaves it false.
     */
    private var pageFinished = false
    /**
     * Last URL seen by shouldOverrideUrl.
     */
    private var currentUrl: kotlin.String? = null
    /**
     * First non-empty title captured when a load finishes; once it is set, later pages do not
     * replace it.
     */
    private var pageTitle: kotlin.String? = null
    var showTitle = false
    private val pickRequestCode = 123
    private val videoRequestCode = 223
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Set when onPause paused a playing video; onResume reloads the page and clears it.
     */
    private var videoPaused: kotlin.Boolean = false
    private var defaultValue: kotlin.String = ""

    /**
     * Only valid while the base class holds the inflated binding.
     */
    private val webBinding: FragmentWebviewBinding
        get() = dataBinding as FragmentWebviewBinding

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: kotlin.String?) {
            super.onReceivedTitle(view, title)
            // Received titles reach the view model only when the title bar was requested.
            if (showTitle) {
                viewModel.title.value = title
            }
        }

        // Returning true means this fragment takes over the chooser and must later answer the
        // callback; returning false lets the WebView handle the request.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri?>?>?,
            fileChooserParams: FileChooserParams
        ): kotlin.Boolean {
            val acceptType: Array<kotlin.String?> = fileChooserParams.getAcceptTypes()
            LogUtils.logErrorTagged(logTag, "AcceptType=" + acceptType.contentToString() + " ,size=" + acceptType.size)
            // Only the first accept type decides; an empty list falls through to false without
            // storing the callback.
            if (!acceptType.isNullOrEmpty()) {
                val ssTag = acceptType.get(0)
                // Stored before launching so that onActivityResult can send the chosen Uris back
                // to the page.
                this@WebViewFragment.filePathCallback = filePathCallback
                if ("image/*" == ssTag) {
                    ImagePicker.openImagePicker(activity, pickRequestCode)
                } else if ("video/*" == ssTag) {
                    startVideoCapture()
                } else {
                    // Any other accept type opens a mixed picker with the camera shown, all media
                    // types, multi-select of up to 9 items and videos of up to 30.
                    val pickOptions = PickerOptionsFactory.create().setShowCamera(true).setPickType(PickerOptions.PickType.All).setMaxVideoDuration(30).setMultiMode(true).setSelectMax(9)
                    ImagePicker.openImagePicker(
                        activity,
                        pickRequestCode,
                        pickOptions
                    )
                }
                return true
            } else {
                return false
            }
        }
    }

    private fun startVideoCapture() {
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        // The size limit is in bytes, 104857600 = 100 × 1024 × 1024, and the duration limit is in
        // seconds.
        intent.putExtra("android.intent.extra.sizeLimit", 104857600)
        intent.putExtra("android.intent.extra.durationLimit", 15)
        startActivityForResult(intent, videoRequestCode)
    }

    /**
     * Supplies the layout variables webChromeClient and fragment; each call creates a new
     * WebViewActions.
     */
    override fun getBindingVariables(): Map<Int, Any?> {
        val map = LinkedHashMap<Int, Any?>()
        map.put(BR.webChromeClient, chromeClient)
        map.put(BR.fragment, WebViewActions())
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_webview
    }

    override fun getViewModelClass(): Class<WebViewViewModel> {
        return WebViewViewModel::class.java
    }

    inner class WebViewActions {
        fun goBackOrFinish() {
            // Walks back through the WebView history first and closes the activity only when no
            // history is left.
            if (webBinding.webView.canGoBack()) {
                webBinding.webView.goBack()
            } else {
                activity?.finish()
            }
        }

        fun finishActivity() {
            activity?.finish()
        }

        fun showShareDialog() {
            val mMenuDialog: DetailMenuDialog = DetailMenuDialog(activity!!)
            mMenuDialog.scrollVisible = true
            mMenuDialog.showRefresh = true
            mMenuDialog.showBrowserOpen = true
            // With shareContent set and no link clicked yet, currentUrl is null, so this falls
            // back to the view model URL.
            mMenuDialog.url = if (this@WebViewFragment.shareContent) this@WebViewFragment.currentUrl ?: viewModel.url.value else viewModel.url.value
            // With shareContent set the dialog shows the current title; otherwise it shows the
            // first title captured in pageTitle.
            mMenuDialog.shareTitle = if (this@WebViewFragment.shareContent) viewModel.title.value else this@WebViewFragment.pageTitle
            mMenuDialog.shareThumbnail = this@WebViewFragment.imageUrl
            mMenuDialog.actionListener = ShareDialogListener(mMenuDialog, this@WebViewFragment)
            mMenuDialog.show()
        }

        inner class ShareDialogListener(
            private val mMenuDialog: DetailMenuDialog,
            private val fragment: WebViewFragment
        ) : DetailMenuDialog.MenuActionListener {
            /**
             * Only action codes 5 and 3 are handled; the dialog's other actions are ignored here.
             */
            override fun onMenuAction(action: kotlin.Int) {
                when (action) {
                    // open in browser
                    5 -> {
                        val uri = Uri.parse(mMenuDialog.url)
                        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(browserIntent)
                    }
                    // refresh
                    3 -> fragment.webBinding.webView.reload()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode) {
                // The picker returns its selection under extra_result_items; each item path
                // becomes a file Uri, so two picked images give an array of two file Uris.
                if (data != null && data.hasExtra("extra_result_items")) {
                    val list = data.getSerializableExtra("extra_result_items") as java.util.ArrayList<ImageItem?>?
                    val uriList = java.util.ArrayList<Uri?>()
                    for (item in list!!) {
                        uriList.add(Uri.fromFile(java.io.File(item!!.path)))
                    }
                    filePathCallback?.onReceiveValue(uriList.toTypedArray<Uri?>())
                    // The callback is cleared after each answer, so a second result cannot reach
                    // the same page request.
                    filePathCallback = null
                } else {
                    // A result with no items answers null, which ends the page's pending upload
                    // with nothing chosen.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            } else if (requestCode == videoRequestCode) {
                // The camera's data Uri is sent as a one-element array, or null when the intent
                // carries none.
                if (filePathCallback != null) {
                    val uri = data?.getData()
                    val uris = if (uri != null) arrayOf<Uri?>(uri) else null
                    filePathCallback?.onReceiveValue(uris)
                    filePathCallback = null
                }
            }
        } else {
            // A result other than OK answers null for both request codes.
            if (filePathCallback != null) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = webBinding.webView
        // The page is blanked and the clients are detached before destroy, so no further page
        // callbacks reach this fragment.
        webView.loadUrl("about:blank")
        webView.stopLoading()
        webView.setWebViewClient(null)
        webView.setWebChromeClient(null)
        webView.clearHistory()
        webView.clearCache(true)
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // The script result comes back as a string, and only "false" means the first video is
        // playing; any other value, including null, counts as paused.
        webBinding.webView.evaluateJavascript("(function() { return document.querySelector('video').paused; })()", object : ValueCallback<kotlin.String?> {
            override fun onReceiveValue(value: kotlin.String?) {
                val isPaused: kotlin.Boolean = value != "false"
                if (!isPaused) {
                    webBinding.webView.evaluateJavascript("document.getElementsByTagName('video')[0].pause();", null)
                    videoPaused = true
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: kotlin.Int, permissions: Array<kotlin.String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (videoPaused) {
            // Playback is not resumed directly; the whole page is reloaded.
            webBinding.webView.reload()
            videoPaused = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听用户变化
        getAppViewModel().userInfoLiveData.observe(viewLifecycleOwner, Observer { userInfoBean: UserInfoBean? ->
            webBinding.webView.reload()
        })

        webBinding.webView.setInterceptor(object : WebViewCallback {
            private var pageStart = false

            override fun onPageStarted(view: WebView?, url: kotlin.String?, favicon: Bitmap?) {
                LogUtils.logInfoTagged(logTag, "WebViewClientInterceptor.onPageStarted.url=" + url)
                // A new load starts as unfinished, which blocks link interception until it
                // finishes.
                pageStart = true
                pageFinished = false
            }

            override fun shouldOverrideUrl(view: WebView?, url: kotlin.String?): kotlin.Boolean {
                LogUtils.logInfoTagged(logTag, "WebViewClientInterceptor.shouldOverrideUrlLoading isIntoNewPage=$isIntoNewPage ,isPageFinish=$pageFinished")
                LogUtils.logInfoTagged(logTag, "WebViewClientInterceptor.shouldOverrideUrlLoading.url=" + url)
                currentUrl = url
                pageStart = false
                // Both flags must be set, so the first page and its redirects still load in place,
                // and only links clicked after it finishes open a new activity.
                if (isIntoNewPage && pageFinished) {
                    ARouter.getInstance().build("/home/WebViewActivity").withString("INTENT_PAGE_URL", url).navigation()
                    // Returning true cancels the load in this WebView.
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: kotlin.String?) {
                LogUtils.logInfoTagged(logTag, "WebViewClientInterceptor.onPageFinished.url=" + url)
                pageFinished = pageStart
                if (pageFinished) {
                    // Keeps the first non-empty title, so later pages in this WebView do not
                    // change the share title.
                    if (pageTitle == null || pageTitle!!.length == 0) {
                        pageTitle = viewModel.title.value
                    }
                }
                // With history and showBackArrows true the forward button is shown; with history
                // but the flag off the method returns without changing it; without history the
                // button is hidden.
                if (null != view && view.canGoBack()) {
                    val show = viewModel.showBackArrows.value
                    if (show == true) {
                        // 显示返回箭头
                        webBinding.forwardButton.setVisibility(View.VISIBLE)
                    }
                    return
                }
                webBinding.forwardButton.setVisibility(View.GONE)
            }
        })

        // Exposes a JsBridge to page scripts under the name JSInterface.
        webBinding.webView.addJavascriptInterface(JsBridge(activity, webBinding.webView), "JSInterface")

        if (getArguments() != null) {
            val url = requireArguments().getString("INTENT_PAGE_URL")
            val uri = Uri.parse(url)
            // The flags come from the query string of the page URL itself, so
            // "…?isIntoNewPage=true&shareContent=1" turns on both.
            isIntoNewPage = "true" == uri.getQueryParameter("isIntoNewPage")
            shareContent = "1" == uri.getQueryParameter("shareContent")

            showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", false)
            if (showTitle) {
                // The top view is set up only when the caller asked for a title.
                setupTopView(R.id.top_view)
            }
            imageUrl = getArguments()?.getString("INTENT_IMAGE_URL")

            viewModel.showTitle.value = showTitle
            viewModel.title.value = requireArguments().getString("INTENT_PAGE_TITLE")
            viewModel.url.value = url
            viewModel.showBackArrows.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
        }
    }

    inner class JsShareInterface(activity: Activity?, webView: WebView?) : JsBridge(activity, webView) {
        @JavascriptInterface
        fun publicShare() {
            val activity = this@WebViewFragment.activity
            activity?.runOnUiThread(Runnable {
                viewModel.loading.value = true
            })
        }
    }
}
