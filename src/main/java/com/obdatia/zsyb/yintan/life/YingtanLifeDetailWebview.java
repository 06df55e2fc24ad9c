/*
 * Shows one life-listing item, taken from the MODEL intent extra, in a WebView. The item URL is
 * loaded with the user's session id appended as a Token query parameter. An inline WebViewClient
 * routes navigation: a fixed comment URL opens the comment list, tel: links go through a
 * CALL_PHONE permission request to the dialer, and every other URL is handed to
 * CommonWebviewClient. When a page on the item's own host finishes loading, user name, session id
 * and device id are pushed into it through a SetConfig script call. The WebView is paused, resumed
 * and destroyed along with the activity.
 */
package com.obdatia.zsyb.yintan.life;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.ListCommentActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.view.ShowShareDialog;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.obdatia.zsyb.yintan.util.CommonWebviewClient;
import com.obdatia.zsyb.yintan.util.IsLoginUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

public class YingtanLifeDetailWebview extends BaseNewActivity {
    private WebView mWebView;
    /**
     * Read in onCreate before initView runs; initView, the share listener and the URL handlers all
     * dereference it, so the activity needs the MODEL extra to start.
     */
    private YingtanLifeResult.Model model;
    private SharedPreferences settings;
    private String themeColor;

    private CommonWebviewClient webviewClient;

    /**
     * linkURL is the raw item URL, used for the host check and for rebuilding the token URL;
     * openLinkURL is linkURL plus the Token parameter, which is what actually gets loaded.
     */
    private String linkURL = "", openLinkURL = "";

    public static final int REQUEST_PERMISSION_CALLPHONE = 0;
    /**
     * Holds the whole tel: URL, scheme included. It is set before the permission request and read
     * later by toCall, which may run from onRequestPermissionsResult.
     */
    private String telphoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_life_detail_webview_activity);
        settings = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // Used when the preference is unset; initView passes the value to Color.parseColor, so any
        // stored value must be a parseable color string.
        themeColor = settings.getString("ThemeColor", "#e76414");
        ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).init();

        model = (YingtanLifeResult.Model) getIntent().getSerializableExtra("MODEL");
        linkURL = model.getUrl();
        UMShareAPI.get(this);
        initView();
    }

    private void initView() {
        RelativeLayout title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView tvShare = (ImageView) findViewById(R.id.share);
        tvShare.setColorFilter(Color.WHITE);
        tvShare.setOnClickListener(onClickListener);

        this.webviewClient = new CommonWebviewClient(this);
        this.mWebView = (WebView) findViewById(R.id.webview);
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setAppCacheEnabled(false);

        // 设置系统UA
        String src = webSettings.getUserAgentString();
        String dst = CommonMethod.UserAgent(src);
        webSettings.setUserAgentString(dst + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");

        if (linkURL.contains("?"))
            openLinkURL = linkURL + "&Token=" + AppContents.getUserInfo().getSessionId();
        else
            openLinkURL = linkURL + "?Token=" + AppContents.getUserInfo().getSessionId();

        mWebView.loadUrl(openLinkURL);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL itself, so the comment and
                // tel: branches always leave the current page in place.
                boolean isOverride = true;
                if (url.equals("http://www.newsapp.example/")) {
                    // Only an IsComment value of "0" goes on; any other value, null included,
                    // shows the comments-closed toast.
                    if ("0".equals(model.getIsComment())) {
                        // 判断是否登录
                        boolean islogin = IsLoginUtil.isLogin(YingtanLifeDetailWebview.this);
                        // When isLogin returns false, no activity is started from this branch.
                        if (islogin) {
                            Intent intent = new Intent(YingtanLifeDetailWebview.this, ListCommentActivity.class);
                            intent.putExtra("Id", model.getIdx());
                            intent.putExtra("TypeValue_key", "3");
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(YingtanLifeDetailWebview.this, "评论已关闭，不能参与评论哦", Toast.LENGTH_SHORT).show();
                    }
                } else if (url.toLowerCase().startsWith("tel:")) {
                    // Calling is allowed only when getIsPut returns 0; any other value shows the
                    // toast instead.
                    if (model.getIsPut() == 0) {
                        telphoneNum = url;
                        //call phone
                        RequestPermissionUtil.request(YingtanLifeDetailWebview.this, REQUEST_PERMISSION_CALLPHONE, new RequestPermissionUtil.RequestListener() {
                            @Override
                            public void callBack() {
                                toCall();
                            }
                        }, android.Manifest.permission.CALL_PHONE);
                    } else {
                        Toast.makeText(YingtanLifeDetailWebview.this, "已下架，暂不能拨打电话", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Every other URL gets the shared client's decision, and its boolean is
                    // returned unchanged.
                    isOverride = webviewClient.shouldOverrideUrlLoading(view, url);
                }
                return isOverride;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The hosts are compared ignoring case and only when both are non-null, so
                // SetConfig is only sent to pages on the item's host. For example, host
                // "A.example" matches a finished page on "a.example", but a page reached on
                // another host gets nothing.
                String host = Uri.parse(linkURL).getHost();
                if (s != null && host != null && host.equalsIgnoreCase(Uri.parse(s).getHost())) {
                    setVoteConfig();
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The share uses model.getUrl(), the URL without the Token parameter.
            ShowShareDialog shareDialog = new ShowShareDialog(YingtanLifeDetailWebview.this, model.getDetail(), model.getTitle(), model.getUrl(), model.getImage(), 3, "" + model.getIdx());
            shareDialog.showDialog();
        }
    };

    public void setVoteConfig(){
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(this);
        // Each value is escaped and wrapped in double quotes to form a string literal; e.g. a user
        // name a"b is sent as "a\"b".
        mWebView.loadUrl("javascript:SetConfig(\""+escapeJs(strUser)+"\",\""+escapeJs(strSession)+"\",\""+escapeJs(strDeviceId)+"\")");
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text "null" rather than failing. Backslashes are
        // doubled before quotes are escaped, so the backslashes added for quotes are not doubled
        // again; e.g. the input \" becomes \\\".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void toCall() {
        // Login is checked again at dial time. ACTION_DIAL opens the dialer with the number filled
        // in and does not place the call.
        if (IsLoginUtil.isLogin(this)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(telphoneNum));
            startActivity(intent);
        }
    }

    //requestpermission result callback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CALLPHONE) {
            // An empty grantResults array, as after a cancelled request, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                toCall();
            } else {
                Toast.makeText(this, "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Request codes other than the phone request go to the base class unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API before the reload check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result code 6 rebuilds openLinkURL from the session id current at
        // that moment and reloads, so a changed session reaches the page.
        if (requestCode == 0 && resultCode == 6) {
            if (linkURL.contains("?"))
                openLinkURL = linkURL + "&Token=" + AppContents.getUserInfo().getSessionId();
            else
                openLinkURL = linkURL + "?Token=" + AppContents.getUserInfo().getSessionId();
            mWebView.loadUrl(openLinkURL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared, stripped of child views and destroyed last; it must not be used
        // after this point.
        super.onDestroy();

        mWebView.clearFormData();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
