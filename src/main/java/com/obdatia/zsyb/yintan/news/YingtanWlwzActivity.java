/*
 * Shows a web page whose link comes from the intent. A session token is appended to the link, and
 * flags in the URL decide whether a title bar or a full-screen layout with a floating back button
 * is used. The WebViewClient sends some links to other activities, turns the vote scheme into a
 * login check, and passes the rest to CommonWebviewClient. User configuration is pushed into the
 * page through the JavaScript SetConfig call after same-host pages finish, on every resume, and
 * after a login returns. MyChromeClient keeps the title in sync, sends pop-up windows to
 * DefaultWeb, and hands file choosing to UploadWebImage. UploadWebImage's permission and activity
 * results come back through onRequestPermissionsResult and onActivityResult.
 */
package com.obdatia.zsyb.yintan.news;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.FloatDragView;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.util.CommonWebviewClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.DensityUtils;

public class YingtanWlwzActivity extends BaseNewActivity {

    private WebView mWebView;
    private TextView text_wlwz;
    private ImageView about_back;
    private RelativeLayout title_bg;
    private WebView newWebview;
    /**
     * Read from the intent, then extended with the token in initView; its host later serves as the
     * reference in onPageFinished.
     */
    private String mLinkUrl;
    private ImageView back;
    /**
     * Replaced on every file-chooser request and null until the first one; onActivityResult and
     * the permission callback forward to it.
     */
    private UploadWebImage uploadWebImage;
    /**
     * Remembers the accept type of the latest chooser request, so the permission callback knows
     * whether to record video or take a photo.
     */
    private String h5acceptType;
    private CommonWebviewClient webviewClient;
    private String themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_wlwz_activity);

        // Must be non-null, since initView calls contains on it.
        mLinkUrl = getIntent().getStringExtra("INTENT_LINK_URL");
        themeColor = AppContents.getParameters().getThemeColor();
        initView();
    }

    private void initView() {
        RelativeLayout layoutAll = (RelativeLayout) findViewById(R.id.yingtan_wlwz_activity);
        back = (ImageView) findViewById(R.id.back);
        // The back button is moved below the status bar, with top margin = status bar height +
        // 8dp; at 3x density with a 72px status bar that gives 72 + 24 = 96px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this, 30), DensityUtils.dp2px(this, 30));
            int margintop = ScreenUtils.getStatusHeight(this) + DensityUtils.dp2px(this, 8);
            lp.setMargins(DensityUtils.dp2px(this, 10), margintop, 0, 0);
            back.setLayoutParams(lp);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mWebView = (WebView) findViewById(R.id.webview);

        about_back = (ImageView) findViewById(R.id.about_back);
        about_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        text_wlwz = (TextView) findViewById(R.id.text_wlwz);
        title_bg = (RelativeLayout) findViewById(R.id.title_bg);

        title_bg.setBackgroundColor(Color.parseColor(themeColor));

        webviewClient = new CommonWebviewClient(this);
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setDomStorageEnabled(true);
        // Together with setJavaScriptCanOpenWindowsAutomatically, this lets window.open reach
        // MyChromeClient.onCreateWindow.
        webSettings.setSupportMultipleWindows(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//设置网页加载缩放值

        webSettings.setAppCacheEnabled(false);
        // Extra tokens are appended to the platform user agent after CommonMethod.UserAgent
        // processes it, so the page can detect this host.
        String userAgent = webSettings.getUserAgentString();
        userAgent = CommonMethod.UserAgent(userAgent);
        userAgent += "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare";
        webSettings.setUserAgentString(userAgent);

        // The token joins with "&" when a query already exists, otherwise with "?": "a/b" becomes
        // "a/b?Token=s", and "a/b?x=1" becomes "a/b?x=1&Token=s".
        if (mLinkUrl.contains("?")) {
            mLinkUrl += "&Token=" + AppContents.getUserInfo().getSessionId();
        } else {
            mLinkUrl += "?Token=" + AppContents.getUserInfo().getSessionId();
        }

        String url = mLinkUrl;

        // The flags are matched case-insensitively, and isshowtitle wins when both are present;
        // the final else branch uses the same layout as the title branch.
        if (url.toLowerCase().contains("isshowtitle=true")) {
            title_bg.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);

            ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).init();
            findViewById(R.id.top_view).setVisibility(View.VISIBLE);
        } else if (url.toLowerCase().contains("isshowfullscreen=true")) {
            // On Android M and later, content is laid out under the status bar with dark status
            // icons, and a draggable back button replaces the hidden title bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            title_bg.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            findViewById(R.id.top_view).setVisibility(View.GONE);
            FloatDragView.addFloatDragView(YingtanWlwzActivity.this, layoutAll, R.drawable.detail_back, DensityUtils.dp2px(YingtanWlwzActivity.this, 30), DensityUtils.dp2px(YingtanWlwzActivity.this, 30), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            title_bg.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);

            ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).init();
            findViewById(R.id.top_view).setVisibility(View.VISIBLE);
        }


        mWebView.loadUrl(mLinkUrl);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                boolean result = false;
                if (s.toLowerCase().contains("isfullscreen=true")) {
                    Intent intent = new Intent(YingtanWlwzActivity.this, WlwzWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("WLWZ_URL", s);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    result = true;
                } else if (s.startsWith("http://vote/")) {
                    // When logged out, ReLogin starts the login screen, and the config is pushed
                    // later from onActivityResult instead.
                    boolean fLogin = ReLogin();
                    if (fLogin == true)
                        setVoteConfig();
                    result = true;
                } else {
                    result = webviewClient.shouldOverrideUrlLoading(webView, s);
                }
                return result;


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only pages on the same host as the original link, compared case-insensitively,
                // receive SetConfig; navigations to other hosts skip it.
                String host = Uri.parse(mLinkUrl).getHost();
                if (url != null && host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    setVoteConfig();
                }
            }
        });
        mWebView.setWebChromeClient(new MyChromeClient());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the login request started in ReLogin; result code 6 from it pushes the fresh
        // session into the page.
        if (requestCode == 101 && resultCode == 6) {
            setVoteConfig();
        }
        // Every result is also forwarded to the uploader, which checks for its own request codes.
        if (uploadWebImage != null) {
            uploadWebImage.getResultCode(requestCode, resultCode, data);
        }
    }

    public class MyChromeClient extends WebChromeClient {

        //用于页面间跳转时，显示网页标题
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            text_wlwz.setText(s);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The new WebView is handed back through the transport, and its client sends the first
            // navigation to DefaultWeb, so pop-up content opens in that activity instead of here.
            newWebview = new WebView(view.getContext());
            newWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(YingtanWlwzActivity.this, DefaultWeb.class);
                    intent.putExtra("INTENT_LINK_URL", url);
                    startActivity(intent);

                    return true;
                }
            });

            WebView.WebViewTransport webviewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webviewTransport.setWebView(newWebview);
            // sendToTarget completes the window-creation handshake after the transport holds the
            // new view.
            resultMsg.sendToTarget();

            return true;
        }

        public void openFileChooseFile(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback, String acceptType) {

            h5acceptType = acceptType;
            if (acceptType.equals("video/*")) {
                uploadWebImage = new UploadWebImage(YingtanWlwzActivity.this, true);
            } else {
                uploadWebImage = new UploadWebImage(YingtanWlwzActivity.this, false);
            }
            uploadWebImage.selectImage(valueCallback, filePathCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooseFile(valueCallback, null, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooseFile(valueCallback, null, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only the first accept type the page declares is used.
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            openFileChooseFile(null, filePathCallback, acceptType);

            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is handled here, and all other codes go to super. On grant, h5acceptType
        // picks video recording or the camera.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (h5acceptType.equals("video/*"))
                    uploadWebImage.openRecordVideo();
                else
                    uploadWebImage.openCarcme();
            } else {
                Toast.makeText(YingtanWlwzActivity.this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean ReLogin() {
        Intent intent;
        // A null or empty session id counts as logged out.
        if (AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() <= 0) {
            intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 101);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return false;
        }
        return true;
    }

    public void setVoteConfig() {
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(this);
        // Builds a javascript: URL that calls the page's SetConfig with the values inserted as
        // they are; user "u", session "s" and device "d" give javascript:SetConfig("u","s","d").
        String sb = "javascript:SetConfig(\"" + strUser + "\",\"" +
                strSession + "\",\"" + strDeviceId + "\")";
        mWebView.loadUrl(sb);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // The config is pushed every time the activity returns to the foreground, including on
        // return from login or a chooser.
        setVoteConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is cleared and its child views removed before destroy, because a destroyed
        // WebView must not be used again.
        mWebView.clearFormData();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

}
