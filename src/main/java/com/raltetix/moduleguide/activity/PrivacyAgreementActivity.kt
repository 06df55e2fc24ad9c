/*
 * Shows a title and a web page, both taken from intent extras, in a WebView with JavaScript, DOM
 * storage and zoom turned on and caching turned off.
 */
package com.raltetix.moduleguide.activity

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.raltetix.core.base.BaseActivity
import com.raltetix.moduleguide.R

class PrivacyAgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        setContentView(R.layout.activity_privacy_agreement)

        val tv_title = findViewById<TextView>(R.id.tv_title)
        val webview = findViewById<WebView>(R.id.webview)
        val webSettings = webview.settings
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // A wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        //不使用缓存：
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        tv_title.text = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        // A missing url extra throws a NullPointerException here.
        webview.loadUrl(url!!)
    }
}
