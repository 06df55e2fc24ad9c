/*
 * Opens a web page in a WebView, picked by the integer "type" extra, and titles the screen to
 * match. Types 1 and 3 show the user's coin details for the day or for all time, 2 a fixed rules
 * page, and 4 the newer coin details. onCreate picks the URL, findViews wires the title bar and
 * back button, and initViews sets up the WebView and loads the page. When a page from the same
 * origin finishes loading, setVoteConfig passes the user name, session id and device id to the
 * page's SetConfig function. For type 4, back steps through the WebView history, and page titles
 * replace the header.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.LogHelper;

public class MineTaskToActivity extends BaseActivity {

    private final static String TAG = "MineTaskToActivity";

    private WebView mWebService;
    private String mLinkUrl;
    private ImageView back;
    private TextView text_bt;
    private String link_url;
    private int type,max;
    private SharedPreferences settings;
    private String themeColor;
    private FrameLayout titleBg;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weblinkst);
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings .getString("ThemeColor","#e76414");
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(themeColor).init();
        text_bt = (TextView) findViewById(R.id.biaoti);
        // The default is -1. Any type outside 1 to 4 leaves mLinkUrl null and the title unchanged.
        type = getIntent().getIntExtra("type", -1);

        if (type == 1) {
            text_bt.setText(getResources().getString(R.string.mytask));
            mLinkUrl = "https://ui.example/Activity/UserCoinDetails/" + AppContents.getUserInfo().getUserId() + "?type=day";
        } else if (type == 2) {
            text_bt.setText(getResources().getString(R.string.hdgz));
            mLinkUrl = "https://ui.example/Activity/rules/8679";
        } else if (type == 3) {
            text_bt.setText(getResources().getString(R.string.cbmx));
            mLinkUrl = "https://ui.example/Activity/UserCoinDetails/" + AppContents.getUserInfo().getUserId() + "?type=all";
        } else if (type == 4) {
            text_bt.setText("我的积分");
            mLinkUrl = "https://ui.example/Activity/UserNewCoinDetails/" + AppContents.getUserInfo().getUserId() + "?type=day";
        }
        LogHelper.d(TAG,mLinkUrl+">>>>>????MMM");
        findViews();
        initViews();

    }
    private void findViews(){
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        mWebService = (WebView) findViewById(R.id.web_service);
        back = (ImageView)findViewById(R.id.link_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only type 4 walks the WebView history before closing; the other types close at
                // once.
                if (type == 4){
                    if (mWebService.canGoBack())
                        mWebService.goBack();
                    else
                        finish();
                }else
                    finish();
            }
        });
    }
    private void initViews(){
        WebSettings webSettings = mWebService.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true); //支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // When offline, only a toast appears: the page is not loaded, and no download, page or
        // chrome client is installed.
        if (!NetUtils.isConnected(this)) {
            MyToast.showToast(this, "网络不给力！").show();
        } else {
            mWebService.loadUrl(mLinkUrl);
            LogHelper.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");

            mWebService.setDownloadListener(
                    new DownloadListener() {

                        @Override
                        public void onDownloadStart(String url, String userAgent,
                                                    String contentDisposition, String mimetype,
                                                    long contentLength) {

                            // Downloads are handed to whatever external app handles a VIEW intent
                            // for the URL.
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
            );

            mWebService.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load the URL itself.
                    boolean ret = false;
                    LogHelper.d(TAG,url+">>url");
                    // Only all-lowercase or all-uppercase extensions match, so ".Mp4" falls
                    // through. The handler consumes video and apk links once the external app is
                    // started, so the WebView does not load them as well.
                    if (url.endsWith(".mp4")||url.endsWith(".MP4")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), "video/*");
                        startActivity(intent);
                        ret = true;
                    } else if(url.endsWith(".apk")||url.endsWith(".APK")){
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        ret = true;
                    }
                    else {
                        // This URL is consumed as well. The page's link opens the
                        // native ShangChenbiActivity instead.
                        if (url.contains("JumpToIntegralIndex")) {
                            Intent intent = new Intent(MineTaskToActivity.this, ShangChenbiActivity.class);
                            startActivity(intent);
                            ret = true;
                        }
                    }

                    return ret;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (isSameOrigin(url)) {
                        setVoteConfig();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }


            });

            mWebService.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Only type 4 follows the page title; the others keep the fixed title set in
                    // onCreate.
                    if (type==4) {
                        text_bt.setText(title);
                    }
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title-bar back button, so hardware back acts the same way.
        if (type == 4){
            if (mWebService.canGoBack())
                mWebService.goBack();
            else
                finish();
        }else
            super.onBackPressed();
    }

    private void setVoteConfig() {

        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(this);

        mWebService.loadUrl("javascript:SetConfig(\"" + escapeJs(strUser) + "\",\"" + escapeJs(strSession) + "\",\""
                + escapeJs(strDeviceId) + "\")");
    }

    // Whether the page has the same scheme and host as the page this activity opened
    private boolean isSameOrigin(String url) {
        if (url == null || mLinkUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(mLinkUrl);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // String.valueOf turns a null value into the text "null", so SetConfig receives that word
        // rather than a missing argument.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }


}
