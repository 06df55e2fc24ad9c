/*
 * Shows one web page, whose start URL comes in the WLWZ_URL intent extra, in a WebView with
 * JavaScript on and an extended user agent. Every navigation goes through an anonymous client. It
 * catches the custom share links, closes the screen on some fragment routes and reopens this
 * screen for full-screen links. Anything else goes to CommonWebviewClient. After each same-origin
 * load, the user name, session and device id are passed into the page through a SetConfig script
 * call. A file-chooser request creates an UploadWebImage, and later permission and activity
 * results are sent to it, so those callbacks rely on an earlier chooser request.
 */
package com.obdatia.zsyb.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.yintan.util.CommonWebviewClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.LogHelper;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

/**
 * 网络问政web
 */
public class WlwzWebActivity extends BaseActivity {
    private WebView webView;
    private String wlwzUrl;
    private CommonWebviewClient webviewClient;
    private SharedPreferences preferences;
    private String themeColor;
    /**
     * The four share fields stay as they are until a setpageshare link overwrites them, and
     * openpageshare sends whatever they hold at that moment.
     */
    private String shareName;// 分享标题
    private String shareDescription; // 分享描述
    private String shareUrl; // 分享链接
    private String shareImageurl; // 分享图标
    private UploadWebImage uploadWebImage;
    /**
     * Stores the accept type of the latest chooser request. A later camera permission result uses
     * it to choose video recording or photo capture.
     */
    private String h5acceptType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlwz_webview);
        preferences = getSharedPreferences("PrefsFile",
                Context.MODE_PRIVATE);
        // Uses the stored theme colour, or this default when none is saved, to tint the status
        // area through ScreenUtils.
        themeColor = preferences.getString("ThemeColor", "#e76414");
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(WlwzWebActivity.this, layoutAll, themeColor);
        ImmersionBar.with(this).keyboardEnable(true).init();

        // Without this extra wlwzUrl is null, and isSameOrigin then never allows the SetConfig
        // injection.
        wlwzUrl = getIntent().getStringExtra("WLWZ_URL");
        shareUrl = wlwzUrl;
        // initView must run first, because initWebView reads the webView field that it sets.
        initView();
        initWebView();
    }

    public void initView() {
        webView = (WebView) findViewById(R.id.wlwz_webview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        webviewClient = new CommonWebviewClient(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.requestFocus();
        String src = "";
        src = webSettings.getUserAgentString();
        src = CommonMethod.UserAgent(src);
        // The appended tokens name the features this container handles, such as the setpageshare
        // and openpageshare links intercepted below.
        webSettings
                .setUserAgentString(src
                        + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
        webView.loadUrl(wlwzUrl);
        shareUrl = wlwzUrl;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView webView, String url) {
                // Returning true keeps the WebView from loading the URL; false lets it load in
                // place.
                boolean isOverrideUrl = false;
                // Only the prefix test is lower-cased, so the scheme matches in any case while the
                // parameter values keep their original case.
                if (url.toLowerCase().startsWith("aheading://setpageshare")) {
                    isOverrideUrl = true;
                    String _Url = "";
                    if (url.contains("?")) {
                        int index = url.indexOf("?");
                        _Url = url.substring(index + 1, url.length());
                    }
                    shareName = CommonMethod.getH5UrlParams(_Url, "Title");
                    shareDescription = CommonMethod.getH5UrlParams(_Url,
                            "Description");
                    shareImageurl = CommonMethod.getH5UrlParams(_Url,
                            "ImageUrl");
                    shareUrl = CommonMethod.getH5UrlParams(_Url, "HttpUrl");
                } else if (url.toLowerCase().startsWith(
                        "aheading://openpageshare")) {
                    isOverrideUrl = true;
                    // Sends the fields from the last setpageshare link. If none has arrived,
                    // shareUrl is still the start URL and the other three are null.
                    CommonMethod.OpenShare(WlwzWebActivity.this, url, shareDescription,
                            shareName, shareUrl, shareImageurl, 0, "0");
                } else {
                    WebView.HitTestResult hit = webView.getHitTestResult();
                    // A hit type of 0 means the navigation has no known tapped element behind it,
                    // as with a script redirect. Such URLs skip all checks below and return false.
                    int hitType = hit != null ? hit.getType() : 0;
                    if (hit != null && hitType != 0) {
                        // Reaching any of these three routes closes this screen and returns to the
                        // caller. The false return only lets the finishing WebView continue.
                        if (url.contains("#/allReply")) {// 全部评论 查看全部回复
                            finish();

                            isOverrideUrl = false;
                        } else if (url.contains("#/reply")) {// 回复
                            finish();
                            isOverrideUrl = false;
                        } else if (url.contains("#/list")) {
                            finish();
                            isOverrideUrl = false;
                        } else {
                            // A full-screen link opens a new instance of this activity with the
                            // link as its WLWZ_URL, so it gets its own history and back handling.
                            if (url.contains("isfullscreen=true")) {
                                Intent intent = new Intent(WlwzWebActivity.this, WlwzWebActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("WLWZ_URL", url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                isOverrideUrl = true;
                            } else if (url.startsWith("http") && url.contains("//qn.res.raltetix.com/")) {
                                Intent intent = new Intent(WlwzWebActivity.this, DefaultWeb.class);
                                intent.putExtra("INTENT_LINK_URL", url);
                                startActivity(intent);
                                isOverrideUrl = true;
                            } else {
                                // All other tapped links keep the shared client's decision.
                                isOverrideUrl = webviewClient.shouldOverrideUrlLoading(webView, url);
                            }
                        }
                    }
                }
                return isOverrideUrl;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The origin check keeps the session and device id from going to pages on other
                // hosts reached by navigation.
                if (isSameOrigin(url)) {
                    setVoteConfig();
                }
                LogHelper.e("WlwzWebActivity", "#########" + url);
                // Checks the same closing routes when they show up as a finished load instead of
                // an intercepted navigation.
                WebView.HitTestResult hit = webView.getHitTestResult();
                int hitType = hit != null ? hit.getType() : 0;
                if (hit != null && hitType != 0) {
                    if (url.contains("#/allReply")) {// 全部评论 查看全部回复
                        finish();
                    } else if (url.contains("#/reply")) {// 回复
                        finish();
                    } else if (url.contains("#/list")) {
                        finish();
                    }
                }
            }
        });
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    private void setVoteConfig() {
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(this);
        // 参数以 JS 字符串字面量形式转义后传入
        webView.loadUrl("javascript:SetConfig(" + JSONObject.quote(strUser) + ","
                + JSONObject.quote(strSession) + "," + JSONObject.quote(strDeviceId) + ")");
    }

    private boolean isSameOrigin(String url) {
        if (url == null || wlwzUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri start = Uri.parse(wlwzUrl);
        return page.getScheme() != null && page.getHost() != null
                && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getPort() == start.getPort();
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * The old and new chooser entry points each pass one non-null callback. UploadWebImage
         * gets whichever one the WebView supplied.
         */
        public void openFileChooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgF, String acceptType) {
            // h5请求的文件类型
            h5acceptType = acceptType;
            if (acceptType.equals("video/*")) {
                uploadWebImage = new UploadWebImage(WlwzWebActivity.this, true);
            } else {
                uploadWebImage = new UploadWebImage(WlwzWebActivity.this, false);
            }
            uploadWebImage.selectImage(uploadMsg, uploadMsgF);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooseFile(uploadMsg, null, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooseFile(uploadMsg, null, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Only the first accept type the page declares decides the mode.
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            openFileChooseFile(null, filePathCallback, acceptType);
            // Returning true tells the WebView that this activity will deliver the result through
            // filePathCallback.
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Request code 0 is handled here as the capture permission, and other codes go to the base
        // class.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The stored accept type decides whether granting the permission starts video
                // recording or the camera.
                if (h5acceptType.equals("video/*")) {
                    uploadWebImage.openRecordVideo();
                } else {
                    uploadWebImage.openCarcme();
                }
            } else {
                Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the share SDK first, so share callbacks still complete. The upload
        // helper then gets it only if a chooser request created one.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (uploadWebImage != null) {
            uploadWebImage.getResultCode(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is cleared and destroyed after the base teardown, which releases its
        // resources along with the screen.
        webView.clearFormData();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();

    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first, and only leaves the screen when there is no
        // earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
