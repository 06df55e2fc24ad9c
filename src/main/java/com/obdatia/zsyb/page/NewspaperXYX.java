/*
 * Hosts the subscription newspaper site in a WebView inside a fragment, with a title bar in the
 * theme color and a refresh button that reloads it. Taps on links inside the site are routed out:
 * links carrying app=qiancheng open WebviewNewspaper, other links with a hit-test result open
 * DefaultWeb, and navigations without one keep loading in place. Windows opened by script get a
 * hidden WebView whose navigation is sent to DefaultWeb. When a page of the site finishes loading,
 * or the fragment resumes on one, the user name, session id and device id are passed to the page's
 * SetConfig function.
 */
package com.obdatia.zsyb.page;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.fragment.WebviewNewspaper;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 订阅-系云享
 */

public class NewspaperXYX extends BaseFragment {

    private FrameLayout titleBg;
    private TextView reflash;

    private WebView mWebView;
    private WebView newWebview;
    private String themeColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme color comes from app parameters here; initView parses it with
        // Color.parseColor, so it must be a valid color string.
        themeColor = AppContents.getParameters().getThemeColor();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newspaper_xyx, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // When offline at start the WebView is hidden; only the refresh button shows it again, and
        // only once a connection exists.
        if (!NetUtils.isConnected(getActivity())) {
            MyToast.showToast(getActivity(), "网络不给力！").show();
            mWebView.setVisibility(View.GONE);
        }else{
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        reflash = (TextView) getView().findViewById(R.id.reflash);
        reflash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reload runs even offline; visibility is restored only when connected.
                mWebView.reload();
                if (!NetUtils.isConnected(getActivity())) {
                    MyToast.showToast(getActivity(), "网络不给力！").show();
                }else{
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });


        mWebView = (WebView) getView().findViewById(R.id.webview_xyx);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        mWebView.loadUrl("https://epaper.newspaper.example/h5");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回true表示已自行处理该链接，返回false交由当前WebView继续加载
                boolean isCanOpen = true;
                // Links carrying this marker open in WebviewNewspaper and return true, so this
                // view does not load them.
                if (url.contains("app=qiancheng")) {
                    Intent intent = new Intent(getActivity(), WebviewNewspaper.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    WebView.HitTestResult hit = view.getHitTestResult();
                    // Hit-test type 0 means no element was identified under the touch, as for
                    // script or redirect navigations; these return false so this WebView loads
                    // them itself, while tapped links open in DefaultWeb.
                    int hitType = hit != null ? hit.getType() : 0;
                    if (hit == null || hitType == 0) {
                        isCanOpen = false;
                    } else {
                        Intent intent = new Intent(getActivity(), DefaultWeb.class);
                        intent.putExtra("INTENT_LINK_URL", url);
                        startActivity(intent);
                    }

                }
                return isCanOpen;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page scripts start fresh on each load, so the config is pushed again after every
                // finished page of the subscription site.
                if (isOwnPage(url))
                setVoteConfig();

            }

        });

        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is read again on each call, so resuming on a page of the site pushes whatever
        // login is current.
        if (mWebView != null && isOwnPage(mWebView.getUrl()))
        setVoteConfig();
    }

    /**
     * Accepts only https URLs whose host matches exactly; other schemes, other hosts and null get
     * no config.
     */
    private static boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && "epaper.newspaper.example".equals(uri.getHost());
    }

    //设置投票配置
    private void setVoteConfig() {
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(getActivity());

        mWebView.loadUrl("javascript:SetConfig(" + "\"" + escapeJs(strUser) + "\"" + "," + "\"" + escapeJs(strSession) + "\"" + "," + "\"" + escapeJs(strDeviceId) + "\"" + ")");
    }

    // 转义后可安全放入JS双引号字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The new WebView is never shown; it only receives the window.open navigation so it
            // can be sent to DefaultWeb. Each call replaces newWebview, and returning true reports
            // that a window was supplied through the transport message.
            newWebview = new WebView(view.getContext());
            newWebview.setWebViewClient(new WebViewClient() {
                @Override //点击通过window.open跳转调webview
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(getActivity(), DefaultWeb.class);
                    intent.putExtra("INTENT_LINK_URL", url);
                    startActivity(intent);
                    return true;
                }
            });
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebview);
            resultMsg.sendToTarget();
            return true;
        }
    }
}
