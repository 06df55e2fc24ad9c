/*
 * Shows an article in a WebView. The intent's article id and the device id are sent to
 * getArticleDetail, and the returned articleUrl is loaded. setViews has to run before loadArticle
 * because the success callback loads into the webView field that setViews assigns. Every toolbar
 * action except back opens a protocol dialog. Agreeing saves the cached config's privacy date,
 * routes to the welcome screen and closes this activity.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiService
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.moduleguide.dialog.DialogCallback
import com.raltetix.moduleguide.dialog.ProtocolDialog
import com.raltetix.modulehome.R
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class BaseModeDetailActivity : BaseActivity(), View.OnClickListener {
    private var webView: WebView? = null

    private fun loadArticle() {
        // A missing extra gives id 0, and that id is still requested.
        val articleId = intent.getIntExtra("INTENT_KEY_ARTICLE_ID",0)
        val service = ApiManager.getInstance().create(ApiService::class.java)
        val deviceId = DeviceUtils.getDeviceId(BaseApplication.context)
        service.getArticleDetail(articleId,deviceId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArticleDetail>() {
                // HTTP failures toast the error body text and other failures toast their message.
                // Either one reads "null" when absent, because null.toString() yields that text.
                override fun handleError(throwable: Throwable?, jsonError: Boolean) {
                    super.handleError(throwable, jsonError)
                    if(throwable is HttpException) {
                        val httpException = throwable as HttpException?
                        ToastUtils.showToast(this@BaseModeDetailActivity, httpException?.response()?.errorBody()?.string().toString())
                    }else{
                        ToastUtils.showToast(this@BaseModeDetailActivity, throwable?.message.toString())
                    }
                }

                override fun onSuccess(result: ArticleDetail?) {
                    // A null result or null URL leaves the page blank and shows no message.
                    result?.articleUrl?.let{
                        webView?.loadUrl(it)
                    }
                }
            })
    }

    private fun setViews(){
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_praise).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_commment).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_comment).setOnClickListener(this)

        webView = findViewById<WebView>(R.id.webView)
        // The non-null assertion depends on the layout holding R.id.webView.
        val webSettings = webView!!.getSettings()
        webSettings.domStorageEnabled = true
        //支持缩放
        webSettings.setSupportZoom(true)
        // 将图片调整到适合webview的大小
        webSettings.useWideViewPort = true
        //缩放至屏幕大小
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        //支持JS打开新的窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        //不使用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Each non-overlapping pair of q characters is removed, in either case, so "qqq" becomes
        // "q"; a fixed suffix is then appended.
        var ua = webSettings.userAgentString
        //替换调不用的字符
        ua = ua.replace("(?i)[q]{2}".toRegex(), "")
        ua += "qianchen Aheading VideoCanFullScreen"
        webSettings.userAgentString = ua
        //支持自动加载图片
        webSettings.loadsImagesAutomatically = true

        webView?.setWebViewClient(object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.logErrorTagged("BaseModeDetailActivity", "onPageFinished url >>> " + url)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The layout must be set before setViews, because its findViewById calls need the inflated
        // views.
        setContentView(R.layout.activity_base_mode_detail)
        setViews()
        loadArticle()
    }

    override fun onClick(v: View?) {
        // Menu, share, praise and both comment views all lead to the same protocol dialog.
        when(v?.id){
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_menu -> {
                goProtocolPage()
            }
            R.id.iv_share -> {
                goProtocolPage()
            }
            R.id.iv_praise -> {
                goProtocolPage()
            }
            R.id.iv_commment, R.id.tv_comment -> {
                goProtocolPage()
            }
        }
    }

    /**
     * Only agreement has an effect: the privacy date is saved if a config was cached, ARouter
     * opens the welcome route and the detail screen closes. Declining does nothing.
     */
    private class ProtocolAgreeListener(
        private val config: TenementConfig?,
        private val cache: ACache,
        private val activity: BaseModeDetailActivity
    ) : DialogCallback {
        override fun onResult(agreed: Boolean) {
            if (agreed) {
                config?.let {
                    cache.putString("KEY_CACHE_PRIVACY_LATEST_DATA", it.androidUserAgreementPrivacyLatestDate)
                }
                ARouter.getInstance().build("/guide/WelComeAppActivity").navigation()
                activity.finish()
            }
        }
    }

    private fun goProtocolPage() {
        // A new ACache is made on each call; if no config is cached, the listener skips saving the
        // date but still navigates on agreement.
        val aCache = ACache()
        val appConfig = aCache.getSerializable("KEY_CACHE_TENEMENT_CONFIG") as TenementConfig?
        val protocolDialog = ProtocolDialog()
        protocolDialog.setItemClickListener(ProtocolAgreeListener(appConfig, aCache, this))
        protocolDialog.show(supportFragmentManager, "ProtocolDialog")
    }
}
