/*
 * Hosts a WebView in a fragment, fixed to one home page, and injects user session data and display
 * tweaks into the pages it loads. onCreate sets the theme colour and home URL, and onCreateView
 * inflates the layout. onActivityCreated then calls findViews before initViews, because initViews
 * uses the WebView that findViews looks up. Detail links open in a DefaultWeb activity, and every
 * other link loads in place. After each page finishes loading, pages from the home origin receive
 * SetConfig, and every page receives font, media and footer scripts.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.util.CommonMethod;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.view.OnSingleClickListener;

/**
 * 舆情页面
 */

public class YuQingActivity extends BaseFragment {

    private WebView mWebService;

    private String mLinkUrl;

    private static final String TAG = "WebServiceActivity";

    private ImageView linkback;
    private FrameLayout titleBg;
    private String themeColor;
    private TextView biaoti;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = AppContents.getParameters().getThemeColor();
        // This fixed home page is both the first page loaded and the reference origin used by
        // isHomeHost.
        mLinkUrl = "http://assistant-server.example:82/biradarserver/m/index.html";
        Log.d(TAG, mLinkUrl + ">>>>>????MMM");


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.weblinkst, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        findViews();
        initViews();


    }

    private void findViews() {
        titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);
        biaoti = (TextView) getView().findViewById(R.id.biaoti);
        biaoti.setText("舆 情");
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        linkback = (ImageView) getView().findViewById(R.id.link_back);
        linkback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mWebService = (WebView) getView().findViewById(R.id.web_service);

    }

    private void initViews() {

        WebSettings webSettings = mWebService.getSettings();
        webSettings.setJavaScriptEnabled(true); // 声明支持JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 脚本是否可以自动打开一个窗口
        webSettings.setBuiltInZoomControls(true); // 缩放可点击
        webSettings.setUseWideViewPort(true); // 设置网页自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);// 声明WebView支持插件
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 默认缩放密度

        mWebService.loadUrl(mLinkUrl);
        Log.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");
        mWebService.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebService.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Detail pages go to a separate DefaultWeb screen under the "INTENT_LINK_URL"
                // extra, leaving this view on its current page.
                if (url.contains("biradarserver/hunanwap/detail.php")) {
                    Intent detailintent = new Intent(getActivity(), DefaultWeb.class);
                    detailintent.putExtra("INTENT_LINK_URL", url);
                    startActivity(detailintent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


                // Only pages on the home origin receive user name, session id and device id, so
                // other sites never get them.
                if (isHomeHost(url)) {
                    setVoteConfig();
                }
                if (url.startsWith("http://vote/")) {
                    boolean fLogin = ReLogin();
                    if (fLogin && isHomeHost(url)) {
                        setVoteConfig();
                    }
                }
                // Applies the user's saved font setting by calling fontZoom in the page with that
                // value as its argument, then stops any playing media.
                mWebService.loadUrl("javascript:fontZoom("
                        + AppContents.getPreferences().getmFont() + ")");
                mWebService.loadUrl("javascript:stopAllMediaplay()");

                // Hides the first element with class "ad-footer" on each finished page.
                view.loadUrl("JavaScript:function setTop(){document.querySelector('.ad-footer').style.display=\"none\";}setTop();");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

        mWebService.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    private boolean isHomeHost(String url) {
        if (url == null || mLinkUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(mLinkUrl);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(home.getScheme())
                && page.getPort() == home.getPort();
    }

    /**
     * Passes the three values to the page's SetConfig as double-quoted string arguments. A null
     * user name or session becomes the text "null" through Java string concatenation.
     */
    private void setVoteConfig() {
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(getActivity());
        mWebService.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
                + strSession + "\",\"" + strDeviceId + "\")");
    }

    /**
     * Treats a null or empty session id as logged out and opens LoginActivity with request code
     * 101. The result reaches onActivityResult, which does nothing with it beyond super, so the
     * page is not refreshed after login.
     */
    private boolean ReLogin() {
        if (AppContents.getUserInfo().getSessionId() == null
                || AppContents.getUserInfo().getSessionId().length() <= 0) {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(it, 101);
            getActivity().overridePendingTransition(R.anim.push_up_in,
                    R.anim.push_up_out);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Reloads whatever page the WebView currently shows; OnSingleClickListener routes the click to
     * doOnClick.
     */
    OnSingleClickListener backs = new OnSingleClickListener() {

        @Override
        public void doOnClick(View v) {
            mWebService.reload();
        }

    };

    private int max;

}
