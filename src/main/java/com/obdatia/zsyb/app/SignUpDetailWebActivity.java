/*
 * Shows a web page in a WebView whose start address arrives in the INTENT_LINK_URL extra, and
 * turns app-specific links into native actions. onCreate reads the address, binds the views, then
 * configures and loads the page. The WebViewClient checks each navigation: some links gather an
 * image list or show a photo album, some open a bind-phone dialog, ask for login, start other
 * screens or open a new instance of this screen. Other links load in place. The albumPics list is
 * shared: a loadimages link fills it and a later ShowImage link passes it to the album screen.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.ScreenUtils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;

public class SignUpDetailWebActivity extends BaseActivity {
    private WebView mWebview;
    private ImageButton mReturn;
    private String mLinkUrl;
    private String mTitle;
    /**
     * Image URLs from the last loadimages link. They are kept until the next one replaces them,
     * and sent with every ShowImage link.
     */
    private ArrayList<String> albumPics = new ArrayList<>();
    private long m_intentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_detailweb);
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, "#2E2E2E");
        Intent it = getIntent();
        mLinkUrl = it.getStringExtra("INTENT_LINK_URL");
        // findViews must run before initWeb, because initWeb uses mWebview.
        findViews();
        initWeb();
    }

    private void findViews() {
        mWebview = (WebView) findViewById(R.id.webview_newspaper);
        mReturn = (ImageButton) findViewById(R.id.back_newspaper);

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings
                .setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        String src = CommonMethod.UserAgent(webSettings.getUserAgentString());
        // Appends fixed tokens to the user-agent string, so the loaded page can check for them.
        webSettings.setUserAgentString(src + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
        mWebview.loadUrl(mLinkUrl);
        mWebview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // 交给系统浏览器处理下载
                Uri uri = Uri.parse(url);
                // The download goes to whatever app handles ACTION_VIEW for the URL; the WebView
                // does not fetch the file.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            // Both prefixes are fixed. start is matched against the lowercased URL, so its match
            // ignores case. index is matched against the URL as given, so it is case-sensitive.
            private String start = "aheading://loadimages/";
            private String index = "aheading://ShowImage/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.toLowerCase().startsWith(start)) {
                        String[] strArray = url.substring(start.length(),
                                url.length()).split(",");
                        albumPics.clear();
                        for (int i = 0; i < strArray.length; i++) {
                            albumPics.add(strArray[i]);
                        }
                    } else if (url.contains("Activity/SignActivityDetails")) {
                        Intent intent = new Intent(SignUpDetailWebActivity.this,
                                WebActivity.class);
                        intent.putExtra("Url", url);
                        startActivity(intent);
                    } else if (url.startsWith(index)) {
                        int imgindex = Integer.parseInt(url.substring(
                                index.length(), url.length()));
                        Intent intent = new Intent(SignUpDetailWebActivity.this,
                                AlbumActivity.class);
                        intent.putExtra("EXTRA_ALBUM_INDEX",
                                imgindex);
                        intent.putStringArrayListExtra("EXTRA_ALBUM_DATA",
                                albumPics);
                        startActivity(intent);
                    } else if(url.contains("aheading://NeedBindUid")) {
                        BindPhoneDialog dialog = new BindPhoneDialog(SignUpDetailWebActivity.this);
                        dialog.showDialog();
                        return true;
                    } else if (url.startsWith("http://vote/")) {
                        boolean fLogin = ReLogin();
                        if (fLogin == true)
                            setVoteConfig();
                    } else if (url.startsWith("aheading://StartUp/DLD")) {
                        Intent intent = new Intent(SignUpDetailWebActivity.this,
                                SignUpDetailWebActivity.class);
                        intent.putExtra("INTENT_LINK_URL","http://appstore.example/appdownload/zjclue?mobileType=1&appType=3");
                        startActivity(intent);
                        try
                        {
                            Intent in = new Intent();
                            in.setData(Uri.parse("tianque://linkage"));
                            startActivity(in);
                        }
                        catch (Exception e) {
                        }
                    } else if (url.startsWith("http")) {
                        // The hit test tells a tap on a link from a redirect or a script
                        // navigation. No result, or a type of 0, keeps the load in this view.
                        final WebView.HitTestResult hit = view.getHitTestResult();
                        int hitType = hit != null ? hit.getType() : 0;
                        if (hit == null) {
                            view.loadUrl(url);
                        } else if (hitType != 0) {
                            if (url.startsWith("http") && url.contains("/Article/ArticleRead/")) {
                                return CommonMethod.isSkipWebdetail(SignUpDetailWebActivity.this, view, url, 0);
                            } else {
                                Intent intent = new Intent(SignUpDetailWebActivity.this,
                                        SignUpDetailWebActivity.class);
                                intent.putExtra("INTENT_LINK_URL", url);
                                startActivity(intent);
                                return true;
                            }
                        } else {
                            view.loadUrl(url);
                        }

                    } else {
                        // Only non-null URLs that match no prefix and do not start with http reach
                        // this point. Returning false lets the WebView handle them itself.
                        return false;
                    }
                }
                // Returning true stops the WebView's own loading. Each branch above has already
                // acted, or loaded the URL itself, and a null URL is dropped.
                return true;
            }
        });
        // Only stores the page title as it arrives.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                mTitle = title;
            }
        });
    }

    /**
     * Returns true only when the session id is non-null and non-empty. Otherwise it starts
     * LoginActivity for a result with request code 101 and returns false.
     */
    private boolean ReLogin() {
        boolean fLogin = true;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {

        } else {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 101);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            fLogin = false;
        }
        return fLogin;
    }

    private boolean isLinkHost(String url) {
        if (url == null || mLinkUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mLinkUrl).getHost());
    }

    /**
     * The user name, session id and device id are sent only when the current page is on the same
     * host as the starting link.
     */
    private void setVoteConfig() {
        if (!isLinkHost(mWebview.getUrl())) {
            return;
        }
        String strUser = AppContents.getUserInfo().getUserName();
        String strSsid = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(this);
        // JSONObject.quote turns each value into an escaped JavaScript string literal.
        // String.valueOf turns a null value into the text null first, so the call is never built
        // with a bare null.
        String url = "javascript:SetConfig(" + JSONObject.quote(String.valueOf(strUser)) + ","
                + JSONObject.quote(String.valueOf(strSsid)) + "," + JSONObject.quote(String.valueOf(strDeviceId)) + ")";
        mWebview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView's form data and content, and hides it, after the activity is torn
        // down.
        mWebview.clearFormData();
        mWebview.clearView();
        mWebview.removeAllViews();
        mWebview.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page's MediaPause function is called before mWebview.onPause, while the page is
        // still active.
        mWebview.loadUrl("javascript:MediaPause()");
        mWebview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebview.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen. It never steps back through the WebView's history.
        finish();
        super.onBackPressed();

    }
}
