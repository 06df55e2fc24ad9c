/*
 * Hosts an X5 WebView for the URL that ARouter injects as "INTENT_PAGE_URL" and lets the page
 * drive parts of the native screen. The chrome client sends HTML file inputs to an image picker or
 * to camera video capture. It parks the page's ValueCallback in filePathCallback until
 * onActivityResult answers it. It also moves HTML5 fullscreen views into a black container on the
 * window's decor view. Titles and the URL flow into WebViewViewModel, and a "JSInterface" bridge
 * lets the page recolor the status bar and hide the header.
 */
package com.raltetix.modulehome.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.getAppViewModel
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityWebviewBinding
import com.raltetix.modulehome.viewmodel.WebViewViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import app.listener.WebViewCallback

import java.io.File
import java.util.ArrayList
import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject

@Route(path = "/home/WebViewActivity")
class WebViewActivity : BaseMVVMActivity<WebViewViewModel>() {
    val tag = "WebViewActivity"
    /**
     * The injector assigns this field directly, so it keeps its default until ARouter.inject runs
     * in onCreate.
     */
    @JvmField
    @Autowired(name = "INTENT_PAGE_URL")
    var pageUrl = ""
    /**
     * True when the launch URL carries shareContent=1; the share dialog then uses the latest
     * navigated URL and live title instead of the launch URL and first title.
     */
    private var isShareMode = false
    /**
     * Overwritten on every shouldOverrideUrl call, so it tracks the last URL the page navigated
     * to.
     */
    private var currentUrl: String? = null
    /**
     * Keeps only the first non-empty title received, used for sharing when not in share mode.
     */
    private var pageTitle: String? = null
    private val viewBinding: ActivityWebviewBinding
        get() = dataBinding as ActivityWebviewBinding
    /**
     * Non-null exactly while a custom fullscreen view is attached; enterFullscreen and
     * removeFullscreenView both use it as their guard.
     */
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    /**
     * Reaches the layout through getBindingVariables, so these overrides are how the WebView
     * reports fullscreen, file-chooser and title events here.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onShowCustomView(
            view: View?,
            callback: IX5WebChromeClient.CustomViewCallback?
        ) {
            super.onShowCustomView(view, callback)
            enterFullscreen(view, callback)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            removeFullscreenView()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            valueCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // 拿到文件类型
            val acceptTypes = fileChooserParams.getAcceptTypes()
            LogUtils.logErrorTagged(
                tag,
                "AcceptType=" + Arrays.toString(acceptTypes) + " ,size=" + acceptTypes.size
            )
            if (acceptTypes.size > 0) {
                val acceptType = acceptTypes[0]
                filePathCallback = valueCallback
                if ("image/*" == acceptType) {
                    ImagePicker.openImagePicker(
                        this@WebViewActivity,
                        fileChooserRequestCode
                    )
                } else if ("video/*" == acceptType) {
                    startVideoCapture()
                } else {
                    val config: com.raltetix.core.widget.media.imagepicker.PickerOptions = com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory.create()
                        .setShowCamera(true)
                        .setPickType(com.raltetix.core.widget.media.imagepicker.PickerOptions.PickType.All)
                        .setMaxVideoDuration(30)
                        .setMultiMode(true)
                        .setSelectMax(9)
                    ImagePicker.openImagePicker(this@WebViewActivity, fileChooserRequestCode, config)
                }
                // Returning true commits this activity to answering filePathCallback later.
                return true
            }
            return false
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Every title goes to the ViewModel, but pageTitle is written only once.
            if (pageTitle.isNullOrEmpty()) {
                pageTitle = title
            }
            viewModel.title.value = title
        }
    }

    // 权限申请后执行
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Set by onShowFileChooser and reset to null after each delivery, so one result never reaches
     * a stale callback twice.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The layout receives the chrome client and navigation handlers under these BR ids.
     */
    override fun getBindingVariables(): Map<Int, Any> = mapOf(
        BR.chromeClient to chromeClient,
        BR.navigationActions to NavigationActions()
    )

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun getViewModelClass(): Class<WebViewViewModel> = WebViewViewModel::class.java

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before pageUrl is read below, otherwise the launch URL would still be the
        // default.
        ARouter.getInstance().inject(this)
        initView()
        val userInfo = getAppViewModel().userInfoLiveData
        // Each emission of user info reloads the page, so login changes are reflected in the
        // loaded content.
        userInfo.observe(this) {
            viewBinding.webView.reload()
        }
        currentUrl = pageUrl
        val uri = Uri.parse(pageUrl)
        // For example "…?shareContent=1" turns share mode on; "0" or a missing parameter leaves it
        // off.
        isShareMode = uri.getQueryParameter("shareContent") == "1"
        viewModel.url.value = pageUrl
        viewBinding.webView.setInterceptor(object : WebViewCallback {
            // Returning false lets the WebView load the URL itself; the interceptor only records
            // it for sharing.
            override fun shouldOverrideUrl(webView: WebView?, newurl: String?): Boolean {
                currentUrl = newurl
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            }

            override fun onPageFinished(view: WebView?, url: String?) {

            }
        })
        // Exposed to page scripts as the global object JSInterface, whose methods are defined in
        // WebJsInterface below.
        viewBinding.webView.addJavascriptInterface(
            WebJsInterface(this, viewBinding.webView),
            "JSInterface"
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every cancelled or failed result answers a pending chooser with null so the page's file
        // input is released.
        if (resultCode == RESULT_OK) {
            if (requestCode == fileChooserRequestCode) {
                // The picker returns ImageItem objects under "extra_result_items"; each path
                // becomes a file Uri, and a result without them answers null.
                if (data != null && data.hasExtra("extra_result_items")) {
                    val images: ArrayList<ImageItem> =
                        data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    val results: MutableList<Uri> = ArrayList<Uri>()
                    for (item in images) {
                        results.add(Uri.fromFile(File(item.path)))
                    }
                    if (filePathCallback != null) {
                        filePathCallback!!.onReceiveValue(results.toTypedArray())
                        filePathCallback = null
                    }
                } else {
                    if (filePathCallback != null) {
                        filePathCallback!!.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            } else if (requestCode == videoRequestCode) {
                if (filePathCallback != null) {
                    // The camera returns the recorded video as data.data; if that is absent the
                    // callback receives null instead of an empty array.
                    filePathCallback!!.onReceiveValue(data?.data?.let { arrayOf(it) })
                    filePathCallback = null
                }
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    /**
     * Back is consumed while the WebView has history; only on the first page does it reach the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * These codes separate picker results from camera results in onActivityResult.
     */
    private val fileChooserRequestCode = 221
    private val videoRequestCode = 223

    /**
     * Undoes enterFullscreen: restores portrait, detaches the container and tells the WebView the
     * custom view is gone.
     */
    private fun removeFullscreenView() {
        if (fullscreenContainer == null) {
            return
        }
        val decorView = window.decorView as FrameLayout

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        fullscreenContainer?.removeAllViews()

        decorView.removeView(fullscreenContainer)
        fullscreenContainer = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    private fun showShareDialog() {
        val dialog = DetailMenuDialog(this)
        // In share mode the dialog shares where the user is now; otherwise it shares the launch
        // URL and first title.
        dialog.url = if (isShareMode) currentUrl else pageUrl
        dialog.shareTitle = if (isShareMode) viewModel.title.value else pageTitle
        dialog.scrollVisible = true
        dialog.showRefresh = true
        dialog.showBrowserOpen = true
        dialog.actionListener = (object : DetailMenuDialog.MenuActionListener {
            override fun onMenuAction(type: Int) {
                // 3: reload the page, 5: open the url in an external browser
                when (type) {
                    3 -> viewBinding.webView.reload()
                    5 -> {
                        val uri = Uri.parse(dialog.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                }
            }

        })
        dialog.show()
    }

    /**
     * A second request while one view is shown is refused at once through its own callback, so at
     * most one container exists. The parameter shadows the field, hence the qualified assignment
     * below.
     */
    private fun enterFullscreen(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
        if (fullscreenContainer != null) {
            customViewCallback?.onCustomViewHidden()
            return
        }
        val container = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        fullscreenContainer = container
        this@WebViewActivity.customViewCallback = customViewCallback
        container.addView(view)
        val decorView = window.decorView as FrameLayout
        // Fullscreen video is forced to landscape; removeFullscreenView forces portrait back
        // rather than restoring the prior orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        decorView.addView(fullscreenContainer)
    }

    private fun startVideoCapture() {
        val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        videoCaptureIntent.putExtra(
            MediaStore.EXTRA_SIZE_LIMIT,
            100 * 1024 * 1024
        ) // 100 MB
        // The duration limit is in seconds, so recordings stop at 15 seconds.
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        startActivityForResult(videoCaptureIntent, videoRequestCode)
    }

    /**
     * Bound to the header buttons in the layout; the refresh button opens the share menu, whose
     * type-3 action does the actual reload.
     */
    inner class NavigationActions {
        fun onBackClick() {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
                return
            }
            finish()
        }

        fun onCloseClick() {
            finish()
        }

        fun onRefreshClick() {
            showShareDialog()
        }
    }

    inner class WebJsInterface(activity: Activity?, webView: WebView?) :
        com.raltetix.core.widget.webview.JsBridge(activity, webView) {

        @JavascriptInterface
        fun navConfigs(config: String) {
            LogUtils.logInfoTagged(tag, "BaseFragment.navConfigs=$config")
            try {
                val jsonobject = JSONObject(config)
                val navColor = jsonobject.getString("navColor")
                val navHidden = jsonobject.getBoolean("navHidden")
                runOnUiThread {
                    ImmersionBar.with(this@WebViewActivity)
                        .statusBarColor(navColor, 0.2f)
                        .statusBarDarkFont(Color.parseColor(navColor) == Color.WHITE)
                        .keyboardEnable(false)
                        .init()
                    viewModel.headerVisible.value = !navHidden
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun publicShare() {
            // Only raises the ViewModel's loading flag.
            viewModel.loading.value = true
        }
    }
}
