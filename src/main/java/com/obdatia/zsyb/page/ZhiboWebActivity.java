/*
 * Shows one live article in an X5 WebView, with a toolbar for back, share, comment and collect.
 * The page is loaded from the article URL with the session token appended. Custom-scheme
 * navigations from the page are intercepted in shouldOverrideUrlLoading and turned into native
 * screens, dialogs or share settings. After every page load the user name, session and device id
 * are pushed into the page through a JavaScript call. onResume fetches the article detail into
 * result, and the share, collect and comment paths do nothing until that fetch has returned.
 * Collected state lives in IsCollected and the collect icon tint, which the fetch and the
 * collect/delete tasks keep in step.
 */
package com.obdatia.zsyb.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.net.data.NewsCommentResult;
import com.obdatia.zsyb.newparam.ArticleDetailParam;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.EditCommentParam;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;
import java.util.ArrayList;

public class ZhiboWebActivity extends Activity {

    /**
     * X5 WebView found in initView; it must exist before initWebView configures it and before any
     * lifecycle method touches it.
     */
    private WebView mWebView;

    /**
     * Helper that runs the file chooser; a new one replaces it on every chooser request, so
     * activity and permission results always go to the latest request. It stays null until the
     * page first asks for a file.
     */
    private UploadWebImage uploadWebImage;

    /**
     * Accept type of the last chooser request; when a permission is granted it decides between
     * recording video and taking a photo.
     */
    private String h5acceptType;

    /**
     * Chrome client kept so the same instance stays attached to mWebView.
     */
    private MyWebChromeClient chromeClient;

    /**
     * 上次启动视频播放的时间，用于防止重复点击
     */
    private long m_intentTime = 0;

    /**
     * 文章页面详情中包含的ALbum
     */
    private ArrayList<String> albumPics = new ArrayList<String>();

    /**
     * 网络判断
     */
    private boolean isConnectNet;
    /**
     * WEB页面跳转的数据
     */
    private String linkURL = "";

    /**
     * Share SDK handle obtained in onCreate; it receives every activity result and is released in
     * onDestroy.
     */
    private UMShareAPI mShareAPI = null;

    private ImageView back;

    private ImageView share;
    /**
     * Collect icon; it is tinted with themeColor while the article is collected and has no tint
     * otherwise.
     */
    private ImageView collect;

    /**
     * Article passed in the intent; link() and the network tasks read it without a check, so the
     * intent must always carry it.
     */
    private Article mArticle;

    /**
     * Detail returned by GetNewsDetail, written from the background thread. It is null until the
     * first fetch returns, and the share, open-share, collect and comment paths skip their work
     * while it is null.
     */
    private Article result;

    /**
     * Column name from the intent; nothing else in this class reads it.
     */
    private String column_name;

    /**
     * Column id from the intent; defaults to 0 and is only logged.
     */
    private Long column_getId;

    /**
     * Article URL with its query string removed; the toolbar share targets use it as the link.
     */
    private String fine_Url;
    /**
     * The four share fields start from the intent article in link(); a setpageshare navigation
     * overwrites them, and openpageshare passes them on.
     */
    private String shareImageurl;
    private String shareUrl;
    private String shareName;
    private String shareDescription;
    private SharedPreferences settings;
    /**
     * Hex colour string from preferences, with a fixed default when it is missing; parsed for the
     * collect tint.
     */
    private String themeColor;
    private Dialog dialogShare;

    /**
     * Routes page navigations. Custom schemes and some http links are handled natively, and
     * returning true stops the WebView from loading them.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        // Prefix for passing the album image list; it is matched case-insensitively.
        private String start = "aheading://loadimages/";
        // Prefix for opening one album image by position; it is matched case-sensitively.
        private String index = "aheading://ShowImage/";

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page, including in-page navigations, is asked to stop its media, then
            // gets the user config. setVoteConfig sends nothing if the page has left the original
            // host.
            mWebView.loadUrl(
                    "javascript:stopAllMediaplay()");// 通知 H5 停止媒体播放
            setVoteConfig();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean value = false;
            // The text after the prefix is the video address. The tap is always consumed, but a
            // new player starts only if more than 2000 ms have passed since the last start.
            // Example: taps at t=0 and t=1500 ms open one player, because 1500 is not greater than
            // 2000.
            if (url.startsWith("aheading://mediaPlayer/")) {
                value = true;
                int length = new String("aheading://mediaPlayer/").length();
                String video_url = url.substring(length);
                if (System.currentTimeMillis() - m_intentTime > 2000L) {
                    m_intentTime = System.currentTimeMillis();
                    Intent intent = new Intent(ZhiboWebActivity.this, Video.class);
                    intent.putExtra("video_url", video_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            } else {
                if (url.toLowerCase().startsWith(start)) {
                    albumPics.clear();
                    String path = url.substring(start.length(), url.length());
                    String[] pics = path.split(",");
                    for (int i = 0; i < pics.length; i++) {
                        albumPics.add(pics[i]);
                    }
                    value = true;
                } else if (url.startsWith(index)) {
                    // The suffix must be a plain integer, or parseInt throws. It indexes the list
                    // from the most recent loadimages call, which is empty if the page never sent
                    // one.
                    int imgindex = Integer.parseInt(url.substring(
                            index.length(), url.length()));
                    Intent intent = new Intent(ZhiboWebActivity.this, AlbumActivity.class);
                    intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
                    intent.putStringArrayListExtra(
                            "EXTRA_ALBUM_DATA", albumPics);
                    startActivity(intent);
                    value = true;
                } else if (url.contains("aheading://NeedBindUid")) {
                    BindPhoneDialog mDialog = new BindPhoneDialog(
                            ZhiboWebActivity.this);
                    mDialog.showDialog();
                    value = true;
                } else if (url.startsWith("http://vote/")) {
                    // With a session, the config is pushed to the page at once. Without one,
                    // ReLogin opens login with request 101, and onActivityResult pushes the config
                    // only if login returns result code 6.
                    boolean b = ReLogin();
                    if (b) {
                        setVoteConfig();
                    }
                    value = true;
                } else if (url.startsWith("aheading://StartUp/DLD")) {// 跳转到应用下载页
                    Intent intent = new Intent(ZhiboWebActivity.this,
                            DefaultWeb.class);
                    intent.putExtra("INTENT_LINK_URL",
                            "http://appstore.example/appdownload/zjclue?mobileType=1&appType=3");
                    startActivity(intent);
                    try {
                        Intent linkageIntent = new Intent();
                        linkageIntent.setData(Uri.parse("tianque://linkage"));
                        startActivity(linkageIntent);
                    } catch (Exception e) {

                    }
                    value = true;
                } else if (url.toLowerCase().startsWith(
                        "aheading://setpageshare")) {
                    /**
                     * 页面分享用获取URL提供的方式获取
                     */
                    String _Url = "";
                    // Everything after the first '?' is taken as the parameter string; with no
                    // '?', an empty string goes to the parameter lookups.
                    if (url.contains("?")) {
                        _Url = url.substring(url.indexOf("?") + 1, url.length());
                    }

                    Log.d("setpageshare", _Url);

                    shareName = CommonMethod.getH5UrlParams(_Url, "Title");

                    shareDescription = CommonMethod.getH5UrlParams(_Url,
                            "Description");

                    shareImageurl = CommonMethod.getH5UrlParams(_Url,
                            "ImageUrl");

                    shareUrl = CommonMethod.getH5UrlParams(_Url, "HttpUrl");

                    Log.d("setpageshare", shareName + "----"
                            + shareDescription + "----" + shareImageurl
                            + "----" + shareUrl);
                    value = true;
                } else if (url.toLowerCase().startsWith(
                        "aheading://openpageshare")) {
                    /**
                     * 开启页面分享用JS调用的方式打开
                     */
                    Article detail = result;
                    // The page-set share fields are used only once the detail is loaded, since the
                    // type and id come from result.
                    if (detail != null) {
                        CommonMethod.OpenShare(ZhiboWebActivity.this, url,
                                shareDescription, shareName, shareUrl, shareImageurl,
                                detail.getTypeValue(), String.valueOf(detail.getId()));
                    }
                    value = true;
                } else {
                    // URLs that ask for full screen go to a separate activity holding the whole
                    // URL.
                    if (url.contains("isfullscreen=true")) {
                        Intent intent = new Intent(ZhiboWebActivity.this,
                                WlwzWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("WLWZ_URL", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        value = true;
                    } else {
                        // Any other non-http scheme is consumed, so the WebView never tries to
                        // load it.
                        if (!url.startsWith("http")) {
                            return true;
                        }
                        // Hit-test type 0 means no tapped element, as in redirects or
                        // script-driven loads. These stay in this WebView, while user taps on http
                        // links open in a new DefaultWeb screen.
                        WebView.HitTestResult hit = view.getHitTestResult();
                        int type = hit != null ? hit.getType() : 0;
                        if (hit == null || type == 0) {
                            value = false;
                        } else {
                            Intent intent = new Intent(
                                    ZhiboWebActivity.this, DefaultWeb.class);
                            intent.putExtra("INTENT_LINK_URL", url);
                            startActivity(intent);
                            value = true;
                        }
                    }
                }
            }
            return value;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.zhibo_detail_layout);
        mShareAPI = UMShareAPI.get(this);
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
        // The token is captured once here for GetNewsDetail; a login made later in this screen
        // does not change strToken.
        strToken = AppContents.getUserInfo().getSessionId();
        // Connectivity is checked only once, at creation; initWebView decides from it whether to
        // load at all.
        isConnectNet = NetUtils.isConnected(ZhiboWebActivity.this);
        // initView must run first, because it finds mWebView and fills linkURL, which initWebView
        // uses.
        initView();
        initWebView();

    }

    private String strToken;

    /**
     * 初始化控制
     */
    private void initView() {
        // Intent extras are read before link(), which depends on mArticle.
        column_name = getIntent().getStringExtra("INTENT_COLUMN_NAME");
        mArticle = (Article) getIntent().getSerializableExtra(
                "NEWS_DATA_LIST");
        column_getId = (getIntent().getLongExtra("INTENT_COLUMN_ID", 0));
        LogHelper.i("WebViewFragment", "直播里column_getId=" + column_getId);
        link();
        back = (ImageView) findViewById(R.id.back_zhibo);
        back.setOnClickListener(clickListener);

        share = (ImageView) findViewById(R.id.share_zhibo);
        share.setOnClickListener(clickListener);

        mWebView = (WebView) findViewById(R.id.webview_zhibo);

        mComment = (ImageView) findViewById(R.id.comment_zhibo);
        mComment.setOnClickListener(clickListener);
        collect = (ImageView) findViewById(R.id.collect_zhibo);
        collect.setOnClickListener(clickListener);
    }

    private void link() {
        if (mArticle != null) {
            linkURL = mArticle.getUrl();
        }
        if (linkURL.contains("?")) {
            int index = linkURL.indexOf("?");
            fine_Url = linkURL.substring(0, index);

        } else {
            fine_Url = linkURL;
        }
        shareUrl = fine_Url;
        shareName = mArticle.getTitle();
        shareImageurl = mArticle.getImgSrc();
        shareDescription = mArticle.getDescription();
    }

    /**
     * 加载WebView地址
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        // Storage, JavaScript, pop-up windows and plugins are turned on for the H5 page, which
        // relies on JavaScript calls such as SetConfig.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);// 设置适应Html5
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // Capability words are added to the user agent so the page can see which custom schemes
        // this screen handles.
        String src = CommonMethod.UserAgent(webSettings.getUserAgentString());
        webSettings.setUserAgentString(src
                + "clientapp Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
        mWebView.requestFocus();

        if (linkURL.contains("?")) {
            linkURL = linkURL + "&Token=" + AppContents.getUserInfo().getSessionId();
        } else {
            linkURL = linkURL + "?Token=" + AppContents.getUserInfo().getSessionId();
        }
        // Without a connection at creation, only a toast is shown and the WebView stays blank;
        // nothing retries the load later.
        if (isConnectNet) {

            mWebView.loadUrl(linkURL);
        } else {
            MyToast.showToast(this, "网络不给力！").show();
        }
        mWebView.setWebViewClient(webViewClient);
        chromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(chromeClient);
    }

    /**
     * Every file-chooser entry point, old overloads and onShowFileChooser alike, ends in
     * openFileChooseFile. Only one of the two callbacks is non-null.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // 打开文件选择器
        public void openFileChooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> valueCallback, String acceptType) {

            h5acceptType = acceptType;

            if (acceptType.equals("video/*")) {
                uploadWebImage = new UploadWebImage(ZhiboWebActivity.this, true);
            } else {
                uploadWebImage = new UploadWebImage(ZhiboWebActivity.this, false);
            }
            uploadWebImage.selectImage(uploadMsg, valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // This one-argument overload has no accept type, so it always opens in image mode.
            openFileChooseFile(uploadMsg, null, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String
                acceptType, String capture) {
            openFileChooseFile(uploadMsg, null, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         WebChromeClient.FileChooserParams
                                                 fileChooserParams) {
            // Only the first accept type is used. Returning true tells the WebView the chooser is
            // handled and the callback will be answered later.
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            openFileChooseFile(null, valueCallback, acceptType);
            return true;
        }

    }

    /**
     * 进来的时候把自己的个人信息交给JS
     */

    private void setVoteConfig() {
        // A null URL becomes the string "null", which has no host, so nothing is sent. Credentials
        // go only to pages whose host matches linkURL, ignoring case. Example: after a link moves
        // the WebView to another host, the call returns early.
        String pageHost = Uri.parse(String.valueOf(mWebView.getUrl())).getHost();
        if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(linkURL).getHost())) {
            return;
        }
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(ZhiboWebActivity.this);
        // 转义用户名中的反斜杠和引号，避免破坏 JS 字符串
        String safeUser = String.valueOf(strUser).replace("\\", "\\\\").replace("\"", "\\\"");
        mWebView.loadUrl("javascript:SetConfig(\"" + safeUser + "\",\""
                + strSession + "\",\"" + strDeviceId + "\")");

    }

    /**
     * Returns true when a non-empty session exists. Otherwise it opens login with request code
     * 101, which onActivityResult watches for.
     */
    private boolean ReLogin() {
        boolean b = false;
        if (AppContents.getUserInfo().getSessionId() != null
                && AppContents.getUserInfo().getSessionId()
                .length() > 0) {
            b = true;
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 101);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            b = false;
        }
        return b;
    }

    /**
     * Parses the SDK level from its string form and returns 0 if parsing fails.
     */
    public static int getPhoneAndroidSDK() {
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys get default Activity handling, so the hardware back key does not walk WebView
        // history; only the toolbar back button does.
        return super.onKeyDown(keyCode, event);
    }

    private ImageView mComment;
    /**
     * 1 means collected and 0 means not. It is set by GetNewsDetail and by the collect and delete
     * tasks, and it decides which task the collect button starts.
     */
    private int IsCollected;

    /**
     * One listener serves the toolbar, the comment dialog and the share dialog, so its ids span
     * all three layouts.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_zhibo:
                    // Walks WebView history first and closes the screen only when there is nothing
                    // to go back to.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }

                    break;
                case R.id.share_zhibo:
                    showDialog();
                    break;
                case R.id.comment_zhibo:
                    Toast.makeText(ZhiboWebActivity.this, "点击发送评论", Toast.LENGTH_SHORT).show();
                    // isLogin opens the login screen when there is no session, and the comment
                    // dialog then does not open.
                    boolean islogin = isLogin();
                    if (islogin) {
                        View parent = findViewById(R.id.zhibo_parent);
                        showPop(parent);
                    }
                    break;
                case R.id.collect_zhibo:
                    boolean iscollect = isLogin();
                    if (iscollect) {
                        // Toggles collection: if collected, the loaded detail is removed;
                        // otherwise a collect request is sent. Each task sends nothing while
                        // result is null.
                        if (IsCollected == 1) {
                            new DeleteTask(result).execute();
                        } else {
                            new CollectTask().execute();
                        }
                    }
                    break;
                case R.id.videosend_comments:
                    // editContent exists here because this id only lives in the dialog built by
                    // showPop. Empty input shows a hint and leaves the dialog open.
                    if (editContent.length() == 0 || editContent == null) {
                        Toast.makeText(getApplicationContext(), getResources().getText(R.string.needcentpn), Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is dismissed first; the task reads the trimmed text when it
                        // is built on this thread.
                        dialog.dismiss();
                        new SubmitCommentTask().execute();
                    }
                    break;
                case R.id.dia_fcell:
                    dialog.dismiss();
                    break;
                case R.id.shut_quit:
                    dialogShare.dismiss();
                    break;

                // 分享微信
                case R.id.hweixin_click:
                    // Each share target closes the dialog first and then needs the loaded detail.
                    // These targets use fine_Url, not a page-set shareUrl.
                    dialogShare.dismiss();
                    if (result == null) break;
                    SharePage share_wx = new SharePage(ZhiboWebActivity.this,
                            result.getDescription(), result.getTitle(),
                            fine_Url, result.getImgSrc(), result.getTypeValue(), String.valueOf(result.getId()));
                    share_wx.sharewx();
                    break;

                case R.id.hweixin_penyou:
                    dialogShare.dismiss();
                    if (result == null) break;
                    SharePage share_wxCircle = new SharePage(ZhiboWebActivity.this,
                            result.getDescription(), result.getTitle(),
                            fine_Url, result.getImgSrc(), result.getTypeValue(), String.valueOf(result.getId()));
                    share_wxCircle.sharewxcircle();
                    break;
                // 分享qq
                case R.id.hqq_haoyou:
                    dialogShare.dismiss();
                    if (result == null) break;
                    SharePage share_qq = new SharePage(ZhiboWebActivity.this,
                            result.getDescription(), result.getTitle(),
                            fine_Url, result.getImgSrc(), result.getTypeValue(), String.valueOf(result.getId()));
                    share_qq.shareqq();
                    break;
                case R.id.hkongjian_qq:
                    dialogShare.dismiss();
                    if (result == null) break;
                    SharePage share_qzone = new SharePage(ZhiboWebActivity.this,
                            result.getDescription(), result.getTitle(),
                            fine_Url, result.getImgSrc(), result.getTypeValue(), String.valueOf(result.getId()));
                    share_qzone.shareqzone();
                    break;
                // 分享新浪微博
                case R.id.hsina_weibo:
                    dialogShare.dismiss();
                    if (result == null) break;
                    SharePage share_sina = new SharePage(ZhiboWebActivity.this,
                            result.getDescription(), result.getTitle(),
                            fine_Url, result.getImgSrc(), result.getTypeValue(), String.valueOf(result.getId()));
                    share_sina.shareSina();
                    break;
                case R.id.hdingding:
                    dialogShare.dismiss();
                    if (result == null) break;
                    SharePage share_ding = new SharePage(ZhiboWebActivity.this,
                            result.getDescription(), result.getTitle(),
                            fine_Url, result.getImgSrc(), result.getTypeValue(), String.valueOf(result.getId()));
                    share_ding.shareDingDing();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Always sends a collect request, without checking IsCollected.
     */
    public void collection() {
        boolean islogin = isLogin();
        if (islogin) {
            new CollectTask().execute();
        }
    }

    //收藏条目
    private class CollectTask extends AsyncTask<URL, Void, CollectResult> {

        @Override
        protected CollectResult doInBackground(URL... params) {
            // Nothing is sent until the detail is loaded. The type comes from the detail, while
            // the index comes from the intent article's id.
            Article detail = result;
            if (detail == null) {
                return null;
            }
            CollectJsonParam param = new CollectJsonParam();
            param.setTypeValue(detail.getTypeValue());
            param.setTypeIndex(String.valueOf(mArticle.getId()));
            param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod.getDeviceId(ZhiboWebActivity.this));
            JSONAccessor accessor = new JSONAccessor(ZhiboWebActivity.this, 1);
            CollectResult loginJsonResult = accessor
                    .execute(
                            "https://api.example/api/Article/PostCollection",
                            param, CollectResult.class);
            return loginJsonResult;
        }

        @Override
        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);
            if (result != null) {
                if (result.getResult()) {
                    IsCollected = 1;
                    collect.setColorFilter(Color.parseColor(themeColor));

                }
                if (result.getMessage() != null && result.getMessage().length() > 0) {
                    Toast.makeText(ZhiboWebActivity.this, result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    // 取消收藏
    private class DeleteTask extends AsyncTask<Integer, Void, CollectResult> {
        private Article article;

        /**
         * Keeps the article given at construction, so a later refresh of the field does not change
         * what is deleted.
         */
        public DeleteTask(Article article) {
            this.article = article;
        }

        @Override
        protected CollectResult doInBackground(Integer... params) {
            if (article == null) {
                return null;
            }
            CollectJsonParam param = new CollectJsonParam();
            param.setTypeValue(article.getTypeValue());
            param.setTypeIndex(String.valueOf(article.getId()));
            param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod.getDeviceId(ZhiboWebActivity.this));
            JSONAccessor accessor = new JSONAccessor(ZhiboWebActivity.this, 1);
            CollectResult deleteResult = accessor
                    .execute(
                            "https://api.example/api/Article/DeleteCollection",
                            param, CollectResult.class);
            return deleteResult;
        }

        @Override
        protected void onPostExecute(CollectResult result) {

            super.onPostExecute(result);
            // Only a successful reply clears the tint and the state; either way the server message
            // is shown.
            if (result != null) {
                if (result.getResult()) {
                    IsCollected = 0;
                    collect.clearColorFilter();
                    Toast.makeText(ZhiboWebActivity.this, result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ZhiboWebActivity.this, result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private Dialog dialog;

    /**
     * Posts the comment for the intent article. A null reply, whether from a failed request or a
     * missing detail, shows a generic server-error toast.
     */
    private class SubmitCommentTask extends
            AsyncTask<Void, Void, NewsCommentResult> {
        /**
         * The field initializer runs when the task is constructed on the UI thread, so the comment
         * text is captured before the background work starts.
         */
        String content = editContent.getText().toString().trim();

        @Override
        protected NewsCommentResult doInBackground(Void... params) {
            Article detail = result;
            if (detail == null) {
                return null;
            }
            JSONAccessor accessor = new JSONAccessor(ZhiboWebActivity.this, 1);

            EditCommentParam param = new EditCommentParam();
            // The intent article id is sent both as index and as article id. Flow and floor are 0,
            // and the type comes from the loaded detail.
            param.setIdx(mArticle.getId());
            param.setDetail(content);
            param.setU_Id((int) AppContents.getUserInfo().getUserId());
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setNid(Integer.parseInt("8679"));
            param.setArticleId(mArticle.getId());
            param.setFlowIdx(0);
            param.setFloorIdx(0);
            param.setTypeValue(detail.getTypeValue());

            NewsCommentResult results = accessor
                    .execute("https://api.example/api/Article/Comment",
                            param, NewsCommentResult.class);
            if (results == null) {
                results = null;
            }
            return results;
        }

        @Override
        protected void onPostExecute(NewsCommentResult result) {

            if (result != null) {
                // The result is compared as the string "true". A positive integral shows the image
                // toast with the points, otherwise the server message. On success the input is
                // cleared and the keyboard hidden.
                if ("true".equals(result.getResult())) {
                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(ZhiboWebActivity.this, R.drawable.icon_toast_fbpl,
                                "发布评论",
                                result.getIntegral()).show();
                    } else {
                        Toast.makeText(ZhiboWebActivity.this,
                                result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    editContent.setText("");
                    editContent.clearFocus();
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);

                } else {
                    Toast.makeText(ZhiboWebActivity.this, result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(ZhiboWebActivity.this, "服务器请求失败",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    private EditText editContent;

    /**
     * A new share dialog is built on every tap and anchored to the bottom of the screen. Its item
     * listeners are attached after show; findViewById works once the content view is set.
     */
    public void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
        dialogShare = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialogShare.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialogShare.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height pushes the dialog down to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialogShare.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialogShare.setCanceledOnTouchOutside(true);
        dialogShare.show();

        ImageView shut = (ImageView) dialogShare.findViewById(R.id.shut_quit);
        shut.setOnClickListener(clickListener);

        RelativeLayout weixin_item = (RelativeLayout) dialogShare
                .findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(clickListener);

        // 分享微信朋友圈
        RelativeLayout weixin_quan = (RelativeLayout) dialogShare
                .findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(clickListener);

        // 分享qq好友
        RelativeLayout qqitem_haoyou = (RelativeLayout) dialogShare
                .findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(clickListener);
        // 分享qq空间
        RelativeLayout qq_space = (RelativeLayout) dialogShare
                .findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(clickListener);

        // 分享新浪微博
        RelativeLayout weibo_sina = (RelativeLayout) dialogShare
                .findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(clickListener);

        //分享钉钉
        RelativeLayout weibo_tlun = (RelativeLayout) dialogShare
                .findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(clickListener);

    }

    /**
     * A new comment dialog is built on every call and replaces dialog and editContent. Touching
     * outside does not close it; only cancel or a valid send does.
     */
    public void showPop(View parent) {
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(
                R.layout.layoutlog_item_text, null);
        editContent = (EditText) view.findViewById(R.id.comment_getcontent);
        TextView dia_fcell = (TextView) view.findViewById(R.id.dia_fcell);
        TextView videosend_comments = (TextView) view.findViewById(R.id.videosend_comments);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        dia_fcell.setOnClickListener(clickListener);
        videosend_comments.setOnClickListener(clickListener);
    }

    /**
     * Same check as ReLogin, but it uses request code 0, which onActivityResult only forwards to
     * the share SDK and the upload helper.
     */
    private boolean isLogin() {
        boolean b = false;
        if (AppContents.getUserInfo().getSessionId() != null
                && AppContents.getUserInfo().getSessionId()
                .length() > 0) {
            b = true;
        } else {
            Intent intent_f = new Intent(ZhiboWebActivity.this,
                    LoginActivity.class);
            startActivityForResult(intent_f, 0);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            b = false;
        }
        return b;
    }

    /**
     * 文章详情接口获取
     */
    private class GetNewsDetail extends AsyncTask<URL, Void, Article> {

        @Override
        protected Article doInBackground(URL... params) {
            JSONAccessor mJsonAccessor = new JSONAccessor(ZhiboWebActivity.this, 2);
            ArticleDetailParam param = new ArticleDetailParam(
                    Long.parseLong("8679"), strToken, (int) mArticle.getId());
            // The field is assigned directly on the background thread, so other paths can see the
            // detail before onPostExecute runs.
            result = mJsonAccessor.execute("https://api.example/api/Article/GetArticle/",
                    param, Article.class);
            return result;
        }

        @Override
        protected void onPostExecute(Article result) {
            super.onPostExecute(result);
            if (result != null) {
                // Only values 1 and 0 change the tint; any other value leaves the icon as it was.
                IsCollected = result.getIsCollected();
                if (IsCollected == 1) {
                    collect.setColorFilter(Color.parseColor(themeColor));
                }
                if (IsCollected == 0) {
                    collect.clearColorFilter();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // Runs on every resume, so returning from login or another screen refreshes the detail and
        // the collected state.
        new GetNewsDetail().execute();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and emptied before destroy, and the share SDK is released last.
        super.onDestroy();
        mWebView.clearFormData();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
        mShareAPI.release();
    }

    /**
     * onActivityResult回调事件
     * {@inheritDoc}
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only login opened by ReLogin (request 101) that returns result code 6 pushes the config
        // to the page again.
        if (requestCode == 101) {
            if (resultCode == 6) {
                setVoteConfig();
            }
        }
        mShareAPI.onActivityResult(requestCode, resultCode, intent);

        // File-chooser results are forwarded only after a chooser has created the helper.
        if (uploadWebImage != null) {
            uploadWebImage.getResultCode(requestCode, resultCode, intent);
        }
    }

    /**
     * 申请授权回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Request code 0 is handled here. If the first permission is granted (0), the recorder or
        // the camera opens according to the last accept type; otherwise a toast says capture is
        // unavailable.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (h5acceptType.equals("video/*")) {
                    uploadWebImage.openRecordVideo();
                } else {
                    uploadWebImage.openCarcme();
                }

            } else {
                Toast.makeText(ZhiboWebActivity.this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
