/*
 * Shows a web page loaded by page id through WebViewViewModel, and answers the page's file-upload
 * requests with an image picker or the video camera. onViewCreated reads the arguments, pushes the
 * title settings into the view model and starts the load, then installs a do-nothing interceptor
 * and the JsBridge. On a file request, chromeClient stores the page's callback in filePathCallback
 * and starts a picker or the camera. onActivityResult later answers that stored callback once and
 * clears it.
 */
package com.raltetix.modulehome.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.listener.WebViewCallback
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.DimensionUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.core.widget.webview.JsBridge
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentWebviewBinding
import com.raltetix.modulehome.viewmodel.WebViewViewModel
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import java.io.File
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import com.raltetix.core.widget.media.imagepicker.PickerOptions

class WebViewNeedLoginFragment : BaseMVVMFragment<WebViewViewModel>() {
    var showTitle = false
    /**
     * Holds the page's pending file chooser answer between onShowFileChooser and onActivityResult;
     * it is nulled after each answer, so a request is answered at most once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var pageId: String? = null

    /**
     * Request codes that let onActivityResult tell the image picker's result from the camera's.
     */
    private val imageRequestCode = 123
    private val videoRequestCode = 223

    private val binding: FragmentWebviewBinding
        get() = dataBinding as FragmentWebviewBinding


    /**
     * Exposes chromeClient to the layout under the webChromeClient binding variable; no chrome
     * client is set on the WebView in this code.
     */
    override fun getBindingVariables(): Map<Int, Any?> {
            return mutableMapOf(BR.webChromeClient to chromeClient)
        }

    override fun getLayoutId(): Int = R.layout.fragment_webview

    override fun getViewModelClass(): Class<WebViewViewModel> = WebViewViewModel::class.java

    private fun startVideoCapture() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Caps the recording at 100 * 1024 * 1024 = 104,857,600 bytes and 15 seconds, using the
        // standard MediaStore size and duration extras.
        intent.putExtra("android.intent.extra.sizeLimit", 100 * 1024 * 1024)
        intent.putExtra("android.intent.extra.durationLimit", 15)
        startActivityForResult(intent, videoRequestCode)
    }


    /**
     * Sends the page the file URIs of the picked images, the camera's URI for a video, or null
     * when the result was cancelled or carried nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logError("onActivityResult.requestCode=$requestCode ,resultCode=$resultCode")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imageRequestCode) {
                if(data != null && data.hasExtra("extra_result_items")){
                    val imageItemList = data.getSerializableExtra("extra_result_items") as java.util.ArrayList<ImageItem>
                    var uris = ArrayList<Uri>()
                    for (item in imageItemList) {
                        uris.add(Uri.fromFile(File(item.path)))
                    }
                    if (filePathCallback != null) {
                        filePathCallback?.onReceiveValue(uris.toTypedArray())
                        filePathCallback = null
                    }
                }else if(filePathCallback != null) {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }else if (requestCode == videoRequestCode) {
                if (filePathCallback != null) {
                    val uri = data?.data
                    // When the result has no data URI, the page gets null, just as it does for a
                    // cancel.
                    filePathCallback?.onReceiveValue(if (uri != null) arrayOf<Uri>(uri) else null)
                    filePathCallback = null
                }
            }
        } else if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when this flag is set, the root is pushed down by 76 dp in pixels plus the status
        // bar height; the cast needs LinearLayout params.
        if (arguments?.getBoolean("INTENT_IS_CHENGSHI_HOME",false) == true) {
            val layoutParams = binding.rootLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DimensionUtils.dpToPx(requireContext(), 76F) + ScreenUtils.getStatusBarHeight(requireContext())
            binding.rootLayout.layoutParams = layoutParams
        }
        // Without arguments nothing loads and no title settings apply, but the interceptor and the
        // JsBridge are still installed.
        if (this.arguments != null) {
            this.pageId = this.requireArguments().getString("INTENT_PAGE_ID")
            // A missing page id shows a toast and finishes the activity, returning before the
            // WebView setup below.
            if (this.pageId == null) {
                ToastUtils.showToast(requireContext(),"pageId不能为空")
                activity?.finish()
                return
            }

            this.showTitle = this.requireArguments().getBoolean("INTENT_SHOW_TITLE", false)
            if (this.showTitle) {
                this.setupTopView(R.id.top_view)
            }

            viewModel.showTitle.value = this.showTitle
            // Stays null when no title argument is given, which lets onReceivedTitle fill it in
            // from the page.
            viewModel.title.value = this.requireArguments().getString("INTENT_PAGE_TITLE")
            viewModel.showBackArrows.value = this.requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
            viewModel.loadUrl(this.pageId!!)
        }

        binding.webView.setInterceptor(NoOpWebViewInterceptor())
        // Page scripts reach the JsBridge under the name JSInterface.
        binding.webView.addJavascriptInterface(JsBridge(activity, binding.webView), "JSInterface")


    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The page's own title is used only when the title bar is shown and no title has been
            // set yet.
            if(showTitle && TextUtils.isEmpty(viewModel.title.value)){
                viewModel.title.value = title
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            val acceptTypes = fileChooserParams.acceptTypes
            LogUtils.logDebugTagged(logTag,"AcceptType=${acceptTypes.contentToString()} ,size=${acceptTypes.size}")
            if (acceptTypes.size > 0) {
                val acceptType = acceptTypes[0]
                filePathCallback = callback
                if("image/*" == acceptType){
                    ImagePicker.openImagePicker(activity,imageRequestCode)
                }else if("video/*" == acceptType){
                    startVideoCapture()
                }else{
                    val imagePickerConfig = PickerOptionsFactory.create()
                        .setShowCamera(true)
                        .setPickType(PickerOptions.PickType.All)
                        .setMaxVideoDuration(30) // 秒
                        .setMultiMode(true) // 是否是多选模式
                        .setSelectMax(9)
                    ImagePicker.openImagePicker(activity,imageRequestCode,imagePickerConfig)//启动拍照、图片、视频同时选择
                }
                // Returning true tells the WebView that the stored callback will be answered
                // later, in onActivityResult.
                return true
            }
            return false
        }

    }

    /**
     * Every callback does nothing, and shouldOverrideUrl always answers false.
     */
    class NoOpWebViewInterceptor : WebViewCallback {
        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {

        }

        override fun shouldOverrideUrl(webView: WebView?, url: String?): Boolean {
            return false
        }

        override fun onPageFinished(webView: WebView?, url: String?) {

        }

    }


}
