/*
 * Shows one news article in a WebView with a bottom toolbar for writing comments, liking,
 * collecting, sharing and changing the font size. onCreate reads the article passed in the intent,
 * picks a dark or light theme from its media type, sets up the WebView and loads the article link
 * with the session Token appended, then wires the toolbar buttons. Every onResume runs
 * GetNewsDetail, whose result replaces mArticle; the like, collect, comment-list and share actions
 * then read that server copy. The page calls the app through custom URLs caught in
 * shouldOverrideUrlLoading, and the app calls the page by loading javascript: URLs such as
 * fontZoom, SetConfig and MediaPause. Network calls run in AsyncTask subclasses whose
 * onPostExecute updates icons, badges and toasts on the UI thread.
 */
package com.obdatia.zsyb.comment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.ListCommentActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.net.data.NewsCommentParam;
import com.obdatia.zsyb.net.data.NewsCommentResult;
import com.obdatia.zsyb.newparam.ArticleDetailParam;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.PraiseParam;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.result.PraiseJsonResult;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.UploadWebImage;
import com.raltetix.core.widget.BadgeView;
import com.obdatia.zsyb.view.MyToast;
import com.raltetix.modulehome.widget.SlideSelectView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Most fields are filled in stages: initData from the intent, initView from the layout,
 * GetNewsDetail from the server, and the WebView callbacks from URLs the page sends.
 */
public class WebNewsHasCommentActivity extends Activity {
    /**
     * Request code given to RequestPermissionUtil for CALL_PHONE; onRequestPermissionsResult
     * checks it before dialing telphoneNum.
     */
    public static final int REQUEST_PERMISSION_CALLPHONE = 123;
    protected static final String TAG = "WebNewsHasCommentActivity";
    /**
     * Popup WebView created in onCreateWindow; it is never shown, because its client sends every
     * navigation on to DefaultWeb.
     */
    private WebView newWebview;
    private AheadNews2Application application;
    private WebView mWebView;
    /**
     * Article type as text; set from the intent article in initData, replaced by GetNewsDetail,
     * sent as-is with comments and parsed with Integer.parseInt by PraiseTask and CollectTask, so
     * it has to hold digits by then.
     */
    private String TypeValue;
    /**
     * Like count behind the like badge; GetNewsDetail sets it from the server and the addlikecount
     * URL adds to it.
     */
    private int zambiaCount;
    private BadgeView badgeZan;
    private BadgeView badgeComment;
    private RelativeLayout webviewBar;
    private TextView sendMsg;
    private ImageView mBack;
    private ImageView mFont;
    /**
     * Written only by the three-button dialog in xiugai, where 1, 2 and 3 go with zoom 1.2, 1 and
     * 0.8.
     */
    private int mFontSize = 2;
    private ImageView mCollect;
    private SlideSelectView slideSelectView;
    private EditText edit_content;
    private String strSession;
    private ImageView mShare;
    private int id;// 整型的文章ID值
    private MyChromeClient chromeClient;
    /**
     * The four share fields start from the intent article, can be replaced by a setpageshare URL,
     * and title, description and image are refreshed again by GetNewsDetail.
     */
    private String articalImageurl;
    private String articalName;
    private String articalDescription;
    private String articalUrl;
    private Dialog dialogShare;
    /**
     * Read once in onCreate; it only decides whether the first loadUrl happens.
     */
    private boolean isConnectNet;// 判断网络是否连接
    private ImageView list_webcomment;// 跳转到评论列表的按钮
    private long m_intentTime = 0;
    /**
     * Ends up as the loaded URL with the Token parameter; setVoteConfig compares its host with the
     * current page host.
     */
    private String linkURL = "";
    private String fine_Url;
    private long mColumnId;
    private String mColumnName;
    /**
     * Server copy of the article, replaced whenever GetNewsDetail succeeds; until the first result
     * arrives it is a fresh Article, so handlers that read its id or flags see that object's
     * defaults.
     */
    private Article mArticle = new Article();
    /**
     * Copy passed in by the previous screen; used only to seed id, type, media type, link and
     * share text.
     */
    private Article _Article = new Article();
    private ImageView webview_zan;
    /**
     * True once the like icon has turned red, from a tap, an addlikecount URL or the server flag;
     * the tap handler uses it to run the local animation and badge bump only once.
     */
    private boolean ishasclick = false;
    private String[] textStrings;
    private String mediaType;
    private LinearLayout tool_layout;

    /**
     * Accept type from the last file-chooser request; onRequestPermissionsResult uses it to choose
     * video recording or the camera.
     */
    private String h5acceptType;
    /**
     * Made new for each file-chooser request and fed every activity result, so the latest chooser
     * receives the picked file.
     */
    private UploadWebImage uploadWebImage;
    private UMShareAPI mShareAPI = null;
    /**
     * Image list sent by the page through a loadimages URL; a later ShowImage URL opens
     * AlbumActivity with this list, so it is empty or stale unless loadimages came first.
     */
    private ArrayList<String> albumPics = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_web_newhascomment);
        mShareAPI = UMShareAPI.get(this);
        application = (AheadNews2Application) getApplication();
        isConnectNet = NetUtils.isConnected(this);
        // Fallback link; initView replaces it with the article's own URL whenever the intent
        // carried an article.
        linkURL = getIntent().getStringExtra("linkURL");

        // Order matters: initData fills _Article and id, initView needs them to derive the link
        // and find views, initWebView needs mWebView and linkURL, and registerListener needs the
        // views and id.
        initData();
        initView();
        initWebView();
        registerListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If NEWS_DATA_LIST is missing, _Article becomes null, the first dereference below throws
        // and the catch drops it, so id stays 0 and the share fields stay null.
        try {
            // 获取上个页面传来的值
            strSession = AppContents.getUserInfo().getSessionId();
            mColumnName = getIntent().getStringExtra(
                    "INTENT_COLUMN_NAME");
            mColumnId = getIntent()
                    .getLongExtra("INTENT_COLUMN_ID", 0);
            _Article = (Article) getIntent().getSerializableExtra(
                    "NEWS_DATA_LIST");

            // Concatenating with "" turns the values into strings, so later checks such as
            // "3".equals(mediaType) compare text whatever the getters return.
            TypeValue = "" + _Article.getTypeValue();
            mediaType = "" + _Article.getMediaType();

            // The long id is narrowed to int here; GetNewsDetail, CommonMethod.isSkipWebdetail and
            // PinLunID all read this int.
            id = (int) _Article.getId();// 的到上个页面传来的文章的ID值.
            articalName = _Article.getTitle();
            articalDescription = _Article.getDescription();
            articalImageurl = _Article.getImgSrc();
        } catch (Exception e) {
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // The article's own URL wins over the linkURL extra.
        if (_Article != null) {// 判断数据是否为空
            linkURL = _Article.getUrl();
        }
        fine_Url = linkURL;
        // The share link drops the query, e.g. a link ending in "/a?x=1" shares as ".../a"; it is
        // derived before initWebView appends the Token, so the Token never reaches articalUrl.
        if (fine_Url.contains("?")) {
            int pos = fine_Url.indexOf("?");
            String fine_url = fine_Url.substring(0, pos);
            articalUrl = fine_url;
        } else {
            articalUrl = fine_Url;
        }

        webviewBar = (RelativeLayout) findViewById(R.id.webview_bar);
        tool_layout = (LinearLayout) findViewById(R.id.tool_rllayout);
        View line1 = findViewById(R.id.line1);//分割线
        sendMsg = (TextView) findViewById(R.id.shuoliangju);
        RelativeLayout relateve_head = (RelativeLayout) findViewById(R.id.relateve_head);
        mBack = (ImageView) findViewById(R.id.web_news_return);

        mShare = (ImageView) findViewById(R.id.share_btn);
        mCollect = (ImageView) findViewById(R.id.collect_btn);

        mFont = (ImageView) findViewById(R.id.font_btn);
        webview_zan = (ImageView) findViewById(R.id.webviewfor_zan);
        list_webcomment = (ImageView) findViewById(R.id.listview_webcomment);
        mWebView = (WebView) findViewById(R.id.web_news);
        // Media type "3" gets a dark theme: title_text backgrounds, white icons through color
        // filters, no divider and a title_text status bar; every other value gets white bars with
        // dark status-bar text. GetNewsDetail and DeleteTask repeat the same choice when they
        // reset the like and collect icons.
        if ("3".equals(mediaType)){
            tool_layout.setBackgroundColor(ContextCompat.getColor(this,R.color.title_text));
            line1.setVisibility(View.GONE);
            webviewBar.setBackgroundColor(ContextCompat.getColor(this,R.color.title_text));
            relateve_head.setBackgroundColor(ContextCompat.getColor(this,R.color.title_text));
            sendMsg.setTextColor(ContextCompat.getColor(this,R.color.white));
            webview_zan.setImageResource(R.drawable.icon_comment_zan_white);
            mBack.setColorFilter(ContextCompat.getColor(this,R.color.white));
            mShare.setColorFilter(ContextCompat.getColor(this,R.color.white));
            mFont.setColorFilter(ContextCompat.getColor(this,R.color.white));
            mCollect.setColorFilter(ContextCompat.getColor(this,R.color.white));
            list_webcomment.setColorFilter(ContextCompat.getColor(this,R.color.white));
            sendMsg.setBackgroundResource(R.drawable.bg_black);
            // ImmersionBar colors the top_view placeholder so the status bar matches the header.
            ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.title_text).init();
        }else {
            tool_layout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            line1.setVisibility(View.VISIBLE);
            webviewBar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            relateve_head.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            sendMsg.setTextColor(Color.parseColor("#999999"));
            webview_zan.setImageResource(R.drawable.icon_comment_zan_gray);
            sendMsg.setBackgroundResource(R.drawable.bg_gray);
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarView(R.id.top_view)
                    .statusBarColor(R.color.white).init();
        }
    }

    /**
     * Puts one of two comment drawables at the right end of the given TextView; setBounds is
     * needed because setCompoundDrawables, unlike the IntrinsicBounds variant, draws nothing
     * without bounds.
     */
    private void isSelected(boolean isselect, TextView nightClick) {

        Drawable drawable = null;
        if (isselect) {
            drawable = getResources().getDrawable(
                    R.drawable.pinglun_img_new_white);
        } else {
            drawable = getResources().getDrawable(
                    R.drawable.pinglun_img_new);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        nightClick.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 初始化WebView组件
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        // 配置WebView
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // Together with setJavaScriptCanOpenWindowsAutomatically, this sends window.open and
        // target=_blank requests to MyChromeClient.onCreateWindow instead of loading them in
        // place.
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
        // The user agent is extended with feature tokens; SetPageShare and openpageshare match the
        // aheading URLs handled below, so a page can check for them before using those URLs.
        String src = webSettings.getUserAgentString();
        src = CommonMethod.UserAgent(src);
        webSettings.setUserAgentString(src + "qianchen Aheading "
                + "ImageSwitcher "
                + "VideoCanFullScreen "
                + "SetPageShare " + "openpageshare");

        // Appends the session with the right separator, e.g. ".../p?a=1" becomes
        // ".../p?a=1&Token=S" and ".../p" becomes ".../p?Token=S"; the session is read now, so a
        // later login does not change linkURL.
        if (linkURL.contains("?")) {
            linkURL = linkURL + "&Token="
                    + AppContents.getUserInfo().getSessionId();
        } else {
            linkURL = linkURL + "?Token="
                    + AppContents.getUserInfo().getSessionId();
        }
        // Offline, nothing is loaded and only a toast appears; the clients are still set below, so
        // a later reload works normally.
        if (isConnectNet == true) {// 这里是判断网络连接的情况有网和WiFi两种都可以的情况
            mWebView.loadUrl(linkURL);
        } else {
            MyToast.showToast(WebNewsHasCommentActivity.this, "网络不给力！").show();
        }

        // Routes the page's custom URLs to app actions; returning true keeps the WebView from
        // navigating, returning false lets it load the URL itself.
        mWebView.setWebViewClient(new WebViewClient() {
            // start is compared against the lower-cased URL, index against the URL as sent, so
            // ShowImage must keep its exact case.
            private String start = "aheading://loadimages/";
            private String index = "aheading://ShowImage/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every branch that does not return earlier falls through to the final true, so
                // the WebView stays on the current page.
                if (url != null) {
                    LogHelper.i(TAG, "url != null哈哈哈" + url);
                    // 判断是否是滑动加载图片
                    if (url.toLowerCase().startsWith(start)) {
                        String str = url.substring(start.length(), url.length());
                        String[] strArray = str.split(",");
                        albumPics.clear();
                        LogHelper.i(TAG, "url.toLowerCase().startsWith(start)嘿嘿嘿");
                        for (int i = 0; i < strArray.length; i++) {
                            albumPics.add(strArray[i]);
                        }
                        // 判断是否是点击加载图片，点击图片跳转相册
                    } else if (url.startsWith(index)) {
                        LogHelper.i(TAG, "url.startsWith(index)我拿数据了");
                        int imgindex = Integer.parseInt(url.substring(
                                index.length(), url.length()));

                        Intent intent = new Intent(
                                WebNewsHasCommentActivity.this,
                                AlbumActivity.class);
                        intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
                        // 传递ArrayList
                        intent.putStringArrayListExtra("EXTRA_ALBUM_DATA",
                                albumPics);
                        startActivity(intent);
                    } else if (url.contains("aheading://NeedBindUid")) {
                        BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(
                                WebNewsHasCommentActivity.this);
                        bindPhoneDialog.showDialog();
                        return true;

                    } else if (url.startsWith("http://vote/")) {
                        // Not logged in: ReLogin starts LoginActivity with code 101, and
                        // onActivityResult pushes the config and reloads after result 6. Logged
                        // in: the config is pushed and the page reloads at once.
                        boolean fLogin = ReLogin();
                        if (fLogin) {
                            setVoteConfig();
                            mWebView.reload();
                        }
                    }
                    // H5跳转到评论列表的响应
                    else if (url.equals("http://www.newsportal.example/")) {
                        gotoNewsCommentList();
                    } else if (url.startsWith("aheading://StartUp/DLD")) {
                        Intent intent = new Intent(
                                WebNewsHasCommentActivity.this,
                                DefaultWeb.class);
                        intent.putExtra("INTENT_LINK_URL",
                                "http://appstore.partnerstore.example/appdownload/zjclue?mobileType=1&appType=3");
                        startActivity(intent);
                        try {
                            Intent in = new Intent();
                            in.setData(Uri.parse("tianque://linkage"));
                            startActivity(in);
                        } catch (Exception e) {
                        }
                    } else if (url.toLowerCase().startsWith(
                            "aheading://setpageshare")) {
                        String _Url = "";
                        if (url.contains("?")) {
                            _Url = url.substring(url.indexOf("?") + 1,
                                    url.length());
                        }
                        Log.d("setpageshare", _Url);
                        /*
                         * Analyze Url parameters
                         */
                        String _Title = CommonMethod.getH5UrlParams(_Url,
                                "Title");
                        String _Description = CommonMethod.getH5UrlParams(_Url,
                                "Description");
                        String _ImageUrl = CommonMethod.getH5UrlParams(_Url,
                                "ImageUrl");
                        String _HttpUrl = CommonMethod.getH5UrlParams(_Url,
                                "HttpUrl");
                        articalName = _Title;
                        articalDescription = _Description;
                        articalImageurl = _ImageUrl;
                        articalUrl = _HttpUrl;
                        Log.d("setpageshare", articalName + "----"
                                + articalDescription + "----" + articalImageurl
                                + "----" + articalUrl);
                        return true;
                    } else if (url.toLowerCase().startsWith(
                            "aheading://openpageshare")) {
                        String _Url = url.substring(
                                url.lastIndexOf("/") + 1, url.length());
                        SharePage share = new SharePage(
                                WebNewsHasCommentActivity.this, articalDescription,
                                articalName, articalUrl, articalImageurl,
                                mArticle.getTypeValue(),
                                String.valueOf(mArticle.getId()));
                        switch (_Url) {
                            case "WeChat":
                                share.sharewx();
                                break;
                            case "Weibo":
                                share.shareSina();
                                break;
                            case "WeChatMoments":
                                share.sharewxcircle();
                                break;
                            case "QQ":
                                share.shareqq();
                                break;
                            case "QQZone":
                                share.shareqzone();
                                break;
                            case "DingDing":
                                share.shareDingDing();
                                break;
                            default:
                                showShareDialog();
                                break;
                        }
                    } else if (url.toLowerCase().startsWith(
                            "aheading://addlikecount/")) {
                        String likeurl = url.toLowerCase();
                        int pos = likeurl.lastIndexOf("/");
                        int zancount = 0;
                        if (pos != -1) {
                            // 直接字符床cast成int还是有问题
                            try {
                                zancount = Integer.parseInt(likeurl
                                        .substring(pos + 1));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        webview_zan
                                .setImageResource(R.drawable.icon_comment_zan_red);
                        ishasclick = true;
                        webview_zan.startAnimation(AnimationUtils
                                .loadAnimation(WebNewsHasCommentActivity.this,
                                        R.anim.trans_click_a_like_web));
                        zambiaCount += zancount;
                        setZanCount(zambiaCount);

                    } else if (url.toLowerCase().startsWith("tel:")) {
                        // The number is stored because the dial may happen later, from
                        // onRequestPermissionsResult, once the user answers the permission prompt.
                        telphoneNum = url;
                        RequestPermissionUtil.request(
                                WebNewsHasCommentActivity.this,
                                REQUEST_PERMISSION_CALLPHONE,
                                new RequestPermissionUtil.RequestListener() {

                                    @Override
                                    public void callBack() {
                                        toCall();
                                    }
                                },
                                Manifest.permission.CALL_PHONE);
                        return true;
                    } else if (url.contains("isfullscreen=true")) {
                        Intent intent = new Intent(
                                WebNewsHasCommentActivity.this, WlwzWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("WLWZ_URL", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return true;
                    } else {
                        // Any other scheme is swallowed, so an unknown custom URL neither loads
                        // nor opens an app.
                        if (!url.startsWith("http")) {
                            return true;
                        }
                        // A null hit result or type 0 means no tapped element, as with redirects
                        // or script navigation, so the WebView loads the URL itself. A tapped
                        // article link goes to CommonMethod.isSkipWebdetail with this article's
                        // id; any other tapped link opens in DefaultWeb.
                        WebView.HitTestResult hit = view.getHitTestResult();
                        int hitType = hit != null ? hit.getType() : 0;
                        if (hit == null || hitType == 0) {
                            return false;
                        } else {
                            if (url.startsWith("http") && url.contains("/Article/ArticleRead/")) {
                                return CommonMethod.isSkipWebdetail(WebNewsHasCommentActivity.this, view, url, id);
                            } else {
                                Intent intent = new Intent(WebNewsHasCommentActivity.this, DefaultWeb.class);
                                intent.putExtra("INTENT_LINK_URL", url);
                                startActivity(intent);
                                return true;
                            }
                        }
                    }
                }
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // SetConfig is sent after every load, but setVoteConfig returns early unless the
                // page host equals the host of linkURL, so only pages on the article's host get
                // the user name and session.
                setVoteConfig();
                if (url.startsWith("http://vote/")) {
                    boolean fLogin = ReLogin();
                    if (fLogin) {
                        setVoteConfig();
                    }

                }
                // Reapplies the saved font scale, e.g. a stored "1.2" runs fontZoom(1.2), and
                // stops any media the page started on load.
                mWebView.loadUrl("javascript:" + "fontZoom("
                        + AppContents.getPreferences().getmFont() + ")");
                mWebView.loadUrl("javascript:" + "stopAllMediaplay()");
                //隐藏js广告
                view.loadUrl("JavaScript:function setTop(){document.querySelector('.ad-footer').style.display=\"none\";}setTop();");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        chromeClient = new MyChromeClient();
        mWebView.setWebChromeClient(chromeClient);
    }

    private String telphoneNum;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; telphoneNum is the whole tel:
     * URL, so Uri.parse keeps its scheme as the dialer expects.
     */
    public void toCall() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse(telphoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 把用户信息传给网页
     */
    private void setVoteConfig() {
        String strUser = AppContents.getUserInfo().getUserName();
        String strSession = AppContents.getUserInfo().getSessionId();
        String strDeviceId = CommonMethod.getDeviceId(this);
        // String.valueOf turns a null current URL into the text "null", whose parse has no host,
        // so the check below returns early instead of failing.
        String pageHost = Uri.parse(String.valueOf(mWebView.getUrl())).getHost();
        if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(linkURL).getHost())) {
            return;
        }

        // Builds a call such as javascript:SetConfig("name","session","device") with the values
        // placed inside double quotes as they are.
        mWebView.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
                + strSession + "\",\"" + strDeviceId + "\")");
    }

    /**
     * Same session check as isLogin but with request code 101, which onActivityResult uses to tell
     * a vote-driven login apart; it returns false at once and does not wait for the login to
     * finish.
     */
    private boolean ReLogin() {
        boolean loggedIn = true;
        if (AppContents.getUserInfo().getSessionId() == null
                || AppContents.getUserInfo().getSessionId().length() <= 0) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 101);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            loggedIn = false;
        }
        return loggedIn;
    }

    @Override
    protected void onResume() {
        super.onResume();

        mWebView.onResume();
        // The detail is fetched on every resume, so counts and like and collect state refresh
        // after returning from login, the comment list or sharing.
        new GetNewsDetail().execute();

    }

    // update the like count
    private void setZanCount(int ZambiaCount) {
        // The badge is created once on the like icon and reused; size and position are reapplied
        // each call. Example: 5 shows "5", 0 hides the badge.
        if (badgeZan == null) {
            badgeZan = new BadgeView(this, webview_zan);
        }
        badgeZan.setText("" + ZambiaCount);
        badgeZan.setTextSize(10);
        badgeZan.setBadgePosition(2);
        badgeZan.show();
        if (ZambiaCount > 0) {
            badgeZan.setVisibility(View.VISIBLE);
        } else {
            badgeZan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of tool_layout and cleared before destroy so its views are
        // released; the share API is released last.
        super.onDestroy();
        // 防止内存泄露，手动被除WebVeiw
        tool_layout.removeView(mWebView);

        mWebView.clearFormData();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
        mShareAPI.release();
    }

    private void registerListener() {

        // The int id goes to the application's PinLunID field, where other screens can read it.
        application.PinLunID = Integer.parseInt(String.valueOf(id));

        sendMsg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The comment box opens only when logged in; otherwise isLogin has already started
                // LoginActivity and the user must tap again afterwards.
                boolean islogin = isLogin();
                if (islogin) {
                    showImageDialog();// 编写评论弹出框.
                }
            }
        });

        list_webcomment.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id comes from mArticle, so a tap before GetNewsDetail returns sends the
                // default Article's id.
                Intent intent = new Intent(WebNewsHasCommentActivity.this,
                        ListCommentActivity.class);
                intent.putExtra("Id",
                        Integer.parseInt(String.valueOf(mArticle.getId())));
                LogHelper.i(TAG, "list_webcomment.setOnClickListener里的mArticle.getId()"
                        + mArticle.getId());
                LogHelper.i(TAG, "前+***********TypeValue" + TypeValue);
                intent.putExtra("TypeValue_key", TypeValue);
                startActivity(intent);

            }
        });

        webview_zan.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // PraiseTask runs on every tap; the local feedback (red icon, animation, badge set
                // to the server count plus one) happens only on the first, while ishasclick is
                // still false.
                new PraiseTask().execute();

                if (ishasclick == false) {
                    webview_zan
                            .setImageResource(R.drawable.icon_comment_zan_red);
                    ishasclick = true;
                    webview_zan.startAnimation(AnimationUtils.loadAnimation(
                            WebNewsHasCommentActivity.this,
                            R.anim.trans_click_a_like_web));
                    setZanCount(mArticle.getZambiaCount() + 1);

                }

            }
        });

        // Same as onBackPressed: step back in page history first and only pause and finish when
        // none is left.
        mBack.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {

                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mWebView.onPause();
                    finish();
                }

            }
        });
        sharedia();
        mCollect.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {

                // The server flag decides: 1 runs DeleteTask with the current mArticle, anything
                // else tries to collect, which needs a login.
                if (1 == mArticle.getIsCollected()) {
                    // 取消收藏
                    new DeleteTask(mArticle).execute();
                } else {
                    // 新闻收藏
                    collection();
                }
            }
        });

        mFont.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                updateTextSize();

            }

        });

    }

    /**
     * Opens a bottom sheet with a five-step slider; wl.y set to the display height pushes the
     * window to the bottom edge.
     */
    private void updateTextSize() {
        View content_View = getLayoutInflater().inflate(
                R.layout.setingphoto_textsizescroll, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(content_View, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        textStrings = new String[]{"小", "中", "大", "超大", "巨大"};

        slideSelectView = (SlideSelectView) content_View
                .findViewById(R.id.slideSelectView);

        // Maps the stored font text to a slider step, e.g. "1.2" gives 2; an unknown or unset
        // value keeps the middle-left default of 1.
        int position = 1;
        if (AppContents.getPreferences().getmFont().equals("0.8")) {
            position = 0;
        } else if (AppContents.getPreferences().getmFont().equals("1")) {
            position = 1;
        } else if (AppContents.getPreferences().getmFont().equals("1.2")) {
            position = 2;
        } else if (AppContents.getPreferences().getmFont().equals("1.4")) {
            position = 3;
        } else if (AppContents.getPreferences().getmFont().equals("1.6")) {
            position = 4;
        }

        slideSelectView.setCurrentPosition(position);

        ImageView btn_pre = (ImageView) content_View
                .findViewById(R.id.btn_pre);
        ImageView btn_next = (ImageView) content_View
                .findViewById(R.id.btn_next);

        btn_pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slideSelectView.previous();
            }
        });
        btn_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slideSelectView.next();
            }
        });

        Button cancel = (Button) content_View.findViewById(R.id.cancel);

        slideSelectView.setString(textStrings);
        slideSelectView.setOnSelectListener(new SlideSelectView.OnSelectListener() {
            @Override
            public void onSelect(int index) {

                // Steps go up by 0.2 from 0.8, so index 3 gives fontZoom(1.4). The zoom is applied
                // to the page at once and saved, and onPageFinished reapplies it on the next load.
                if (index == 0) {
                    mWebView.loadUrl("javascript:" + "fontZoom(0.8)");
                    AppContents.getPreferences().setmFont("0.8");

                } else if (index == 1) {
                    mWebView.loadUrl("javascript:" + "fontZoom(1)");
                    AppContents.getPreferences().setmFont("1");
                } else if (index == 2) {
                    mWebView.loadUrl("javascript:" + "fontZoom(1.2)");
                    AppContents.getPreferences().setmFont("1.2");
                } else if (index == 3) {
                    mWebView.loadUrl("javascript:" + "fontZoom(1.4)");
                    AppContents.getPreferences().setmFont("1.4");
                } else if (index == 4) {
                    mWebView.loadUrl("javascript:" + "fontZoom(1.6)");
                    AppContents.getPreferences().setmFont("1.6");
                }

            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Older three-button font dialog; its order runs from large to small, first button 1.2 and
     * third 0.8, and each choice is applied, saved and closes the dialog.
     */
    private void xiugai() {
        View content_View = getLayoutInflater().inflate(
                R.layout.setingphoto_textsize, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(content_View, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button mTextSize1 = (Button) content_View
                .findViewById(R.id.ftext_type1);
        Button mTextSize2 = (Button) content_View
                .findViewById(R.id.ftext_type2);
        Button mTextSize3 = (Button) content_View
                .findViewById(R.id.ftext_type3);
        Button cancel = (Button) content_View.findViewById(R.id.cancel);

        mTextSize1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mFontSize = 1;
                mWebView.loadUrl("javascript:" + "fontZoom(1.2)");
                AppContents.getPreferences().setmFont("1.2");
                dialog.dismiss();
            }
        });

        mTextSize2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mFontSize = 2;
                mWebView.loadUrl("javascript:" + "fontZoom(1)");
                AppContents.getPreferences().setmFont("1");
                dialog.dismiss();
            }
        });

        mTextSize3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mFontSize = 3;
                mWebView.loadUrl("javascript:" + "fontZoom(0.8)");
                AppContents.getPreferences().setmFont("0.8");
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Needs a login; without one, isLogin starts LoginActivity and nothing is collected.
     */
    protected void collection() {
        boolean islogin = isLogin();
        if (islogin) {
            // 添加收藏
            new CollectTask().execute();

        }
    }

    public void sharedia() {
        mShare.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * Builds a new dialog each call and stores it in dialogShare, so the item handlers dismiss the
     * latest one. Each item creates a SharePage from the current share fields plus mArticle's type
     * and id at tap time.
     */
    private void showShareDialog() {
        View view = getLayoutInflater().inflate(R.layout.fenxiang, null);

        dialogShare = new Dialog(WebNewsHasCommentActivity.this,
                R.style.transparentFrameWindowStyle);
        dialogShare.setContentView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Window window = dialogShare.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        dialogShare.onWindowAttributesChanged(wl);
        dialogShare.setCanceledOnTouchOutside(true);
        dialogShare.show();
        ImageView shut = (ImageView) dialogShare.findViewById(R.id.shut_quit);

        shut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
            }
        });

        RelativeLayout weixin_item = (RelativeLayout) dialogShare
                .findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
                SharePage share = new SharePage(WebNewsHasCommentActivity.this,
                        articalDescription, articalName, articalUrl,
                        articalImageurl, mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                share.sharewx();

            }
        });

        RelativeLayout weixin_quan = (RelativeLayout) dialogShare
                .findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
                SharePage share = new SharePage(WebNewsHasCommentActivity.this,
                        articalDescription, articalName, articalUrl,
                        articalImageurl, mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                share.sharewxcircle();
            }
        });

        RelativeLayout qqitem_haoyou = (RelativeLayout) dialogShare
                .findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
                SharePage share = new SharePage(WebNewsHasCommentActivity.this,
                        articalDescription, articalName, articalUrl,
                        articalImageurl, mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                share.shareqq();
            }
        });

        RelativeLayout qq_space = (RelativeLayout) dialogShare
                .findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
                SharePage share = new SharePage(WebNewsHasCommentActivity.this,
                        articalDescription, articalName, articalUrl,
                        articalImageurl, mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                share.shareqzone();

            }
        });

        RelativeLayout weibo_sina = (RelativeLayout) dialogShare
                .findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
                SharePage share = new SharePage(WebNewsHasCommentActivity.this,
                        articalDescription, articalName, articalUrl,
                        articalImageurl, mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                share.shareSina();
            }
        });
        RelativeLayout weibo_tlun = (RelativeLayout) dialogShare
                .findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
                SharePage share = new SharePage(WebNewsHasCommentActivity.this,
                        articalDescription, articalName, articalUrl,
                        articalImageurl, mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                share.shareDingDing();
            }
        });

    }

    /**
     * 跳转到评论列表的响应方法
     */
    private void gotoNewsCommentList() {

        // Unlike the toolbar's comment-list button, this page-triggered path requires a login
        // first.
        boolean login = isLogin();
        if (login) {
            Intent intent = new Intent(WebNewsHasCommentActivity.this,
                    ListCommentActivity.class);
            intent.putExtra("Id",
                    Integer.parseInt(String.valueOf(mArticle.getId())));
            LogHelper.i(TAG, "gotoNewsCommentList里的mArticle.getId()"
                    + mArticle.getId());
            intent.putExtra("TypeValue_key", TypeValue);
            startActivity(intent);
        }
    }

    /**
     * 显示评论框
     */
    private void showImageDialog() {
        Dialog dialog;
        dialog = new Dialog(WebNewsHasCommentActivity.this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.layoutlog_item_text,
                null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        final Dialog dia = dialog;

        TextView fCancele = (TextView) dia.findViewById(R.id.dia_fcell);
        fCancele.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dia.dismiss();

            }
        });

        TextView send_comment = (TextView) dia
                .findViewById(R.id.videosend_comments);
        // edit_content is reassigned for every dialog; SubmitCommentTask reads it in its
        // constructor, so the task always takes the text of the dialog just used.
        edit_content = (EditText) dia.findViewById(R.id.comment_getcontent);

        send_comment.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog closes before the text is checked, so empty input leaves only the
                // toast.
                dia.dismiss();

                String msg;
                boolean isLogin = isLogin();
                if (isLogin) {
                    // Trimming means input of spaces alone counts as empty and is not sent.
                    msg = edit_content.getText().toString().trim();
                    if (msg == null || msg.length() <= 0) {
                        Toast.makeText(
                                getApplicationContext(),
                                getResources().getText(R.string.needcentpn),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        new SubmitCommentTask().execute();
                    }

                }

            }
        });

        dia.show();

    }

    /**
     * A null or empty session starts LoginActivity with request code 0 and returns false at once;
     * the caller does nothing more, so the user repeats the action after logging in.
     */
    private boolean isLogin() {
        boolean loggedIn = true;
        if (AppContents.getUserInfo().getSessionId() == null
                || AppContents.getUserInfo().getSessionId().length() <= 0) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 0);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            loggedIn = false;
        }
        return loggedIn;
    }

    /**
     * 把位图数据转成字节数组
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.PNG, 60, output);

        if (needRecycle) {

            bmp.recycle();

        }

        byte[] result = output.toByteArray();

        try {

            output.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return result;

    }

    // 处理登录、分享和上传图片的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 101 with result 6 follows a vote-driven login: the config goes to the page again
        // and it reloads. Code 123456 with result 123 only reloads. Every result is then forwarded
        // to the share API and the current upload helper.
        if (requestCode == 101 && resultCode == 6) {
            setVoteConfig();
            mWebView.reload();
        }
        if (requestCode == 123456) {
            if (resultCode == 123) {
                mWebView.reload();
            }
        }
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        if (uploadWebImage != null) {
            uploadWebImage.getResultCode(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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


        if (requestCode == REQUEST_PERMISSION_CALLPHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCall();
            } else {
                Toast.makeText(this, "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private class SubmitCommentTask extends
            AsyncTask<Void, Void, NewsCommentResult> {
        String mContent;

        /**
         * The text is read in the constructor, on the UI thread, because doInBackground must not
         * touch views.
         */
        public SubmitCommentTask() {
            mContent = edit_content.getText().toString().trim();
        }

        @Override
        protected NewsCommentResult doInBackground(Void... params) {
            JSONAccessor Accessor = new JSONAccessor(WebNewsHasCommentActivity.this,
                    1);
            NewsCommentParam param = new NewsCommentParam();
            param.setTitle(mArticle.getTitle());
            param.setDetail(mContent);
            String sessionId = AppContents.getUserInfo().getSessionId();
            // The comment carries the user id and session, the article id in both ArticleId and
            // Idx, zero for FlowIdx and FloorIdx, and TypeValue, or "4" when TypeValue is null.
            param.setU_Id((int) AppContents.getUserInfo().getUserId());
            param.setToken(sessionId);
            param.setNid("8679");
            param.setArticleId(String.valueOf(mArticle.getId()));
            param.setIdx(String.valueOf(mArticle.getId()));
            param.setFlowIdx("0");
            param.setFloorIdx("0");
            if (TypeValue != null) {
                param.setTypeValue(TypeValue);
            } else {
                param.setTypeValue(String.valueOf(4));
            }
            NewsCommentResult results = Accessor.execute(
                    "https://cms.newsportal.example/api/Article/Comment", param, NewsCommentResult.class);

            return results;
        }

        @Override
        protected void onPostExecute(NewsCommentResult result) {
            if (result != null) {
                // Success is the text "true". With points earned an image toast shows them,
                // otherwise the server message; the input is cleared and the detail refetched so
                // the comment badge updates. A null result means the request failed and gets a
                // generic toast.
                boolean isSuccess = "true".equals(result.getResult());
                if (isSuccess) {

                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(WebNewsHasCommentActivity.this,
                                R.drawable.icon_toast_fbpl, "发布评论",
                                result.getIntegral()).show();
                    } else {
                        Toast.makeText(WebNewsHasCommentActivity.this,
                                result.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    edit_content.setText("");
                    edit_content.clearFocus();
                    new GetNewsDetail().execute();
                } else {
                    Toast.makeText(WebNewsHasCommentActivity.this,
                            result.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(WebNewsHasCommentActivity.this, "服务器请求失败",
                        Toast.LENGTH_SHORT).show();

            }
            return;

        }

    }

    private class PraiseTask extends AsyncTask<URL, Void, PraiseJsonResult> {

        protected PraiseJsonResult doInBackground(URL... params) {

            JSONAccessor accessor = new JSONAccessor(WebNewsHasCommentActivity.this,
                    1);
            PraiseParam InfoParam = new PraiseParam();

            // TypeValue and the id are parsed on the background thread, so non-numeric text makes
            // this task throw there.
            InfoParam.setTypeValue(Integer.parseInt(TypeValue));
            InfoParam.setTypeIndex(Integer.parseInt(String.valueOf(mArticle
                    .getId())));
            InfoParam.setUserIdx(String
                    .valueOf(AppContents.getUserInfo().getUserId()));
            InfoParam.setToken(AppContents.getUserInfo().getSessionId());
            InfoParam.setDeviceKey(CommonMethod
                    .getDeviceId(WebNewsHasCommentActivity.this));
            InfoParam.setNewspaperGroupIdx(Integer
                    .parseInt("8679"));

            PraiseJsonResult JsonResult = accessor.execute(
                    "https://cms.newsportal.example/api/Article/PostArticleZambia", InfoParam,
                    PraiseJsonResult.class);

            return JsonResult;
        }

        protected void onPostExecute(PraiseJsonResult result) {
            super.onPostExecute(result);
            // A null result or empty message shows nothing and does not refresh, so only the local
            // like feedback remains.
            if (result == null || result.getMessage() == null
                    || result.getMessage().length() <= 0) {

            } else {

                if (result.Result) {

                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(WebNewsHasCommentActivity.this,
                                R.drawable.icon_toast_xwdz, "新闻点赞",
                                result.getIntegral()).show();
                    } else {
                        Toast.makeText(WebNewsHasCommentActivity.this,
                                result.Message, Toast.LENGTH_SHORT).show();
                    }

                    // After a successful like the detail is refetched; pages not of media type 3
                    // also reload so their own count updates.
                    new GetNewsDetail().execute();
                    if (!"3".equals(mediaType)){
                        mWebView.reload();
                    }
                } else {
                    Toast.makeText(WebNewsHasCommentActivity.this,
                            result.Message, Toast.LENGTH_SHORT).show();

                }
            }

        }

    }

    private class DeleteTask extends AsyncTask<Integer, Void, CollectResult> {

        private Article article;

        /**
         * Keeps the Article given at tap time for the request, while onPostExecute updates
         * whatever mArticle is current.
         */
        public DeleteTask(Article article) {
            this.article = article;
        }

        @Override
        protected CollectResult doInBackground(Integer... params) {

            CollectJsonParam param = new CollectJsonParam();

            param.setTypeValue(article.getTypeValue());
            param.setTypeIndex(String.valueOf(article.getId()));
            param.setUserIdx(String.valueOf(AppContents.getUserInfo()
                    .getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod
                    .getDeviceId(WebNewsHasCommentActivity.this));

            JSONAccessor accessor = new JSONAccessor(WebNewsHasCommentActivity.this,
                    1);

            CollectResult JsonResult = accessor.execute(
                    "https://cms.newsportal.example/api/Article/DeleteCollection", param,
                    CollectResult.class);

            return JsonResult;
        }

        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);

            if (result != null) {
                if (result.getResult()) {
                    // On success the flag goes to 0 so the next tap collects again, and the icon
                    // returns to the theme's uncollected look: white filter for media type 3, no
                    // filter otherwise.
                    mArticle.setIsCollected(0);
                    if ("3".equals(mediaType)){
                        mCollect.setColorFilter(ContextCompat.getColor(WebNewsHasCommentActivity.this, R.color.white));
                    }else {
                        mCollect.clearColorFilter();
                    }

                    Toast.makeText(WebNewsHasCommentActivity.this,
                            result.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(WebNewsHasCommentActivity.this,
                            result.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }

    }

    private class CollectTask extends AsyncTask<URL, Void, CollectResult> {

        @Override
        protected CollectResult doInBackground(URL... arg0) {
            CollectJsonParam Param = new CollectJsonParam();
            Param.setTypeValue(Integer.parseInt(TypeValue));
            Param.setTypeIndex(String.valueOf(mArticle.getId()));
            LogHelper.i("haha", "********************TypeIndex="
                    + mArticle.getId());
            Param.setUserIdx(String.valueOf(AppContents.getUserInfo()
                    .getUserId()));
            Param.setToken(AppContents.getUserInfo().getSessionId());
            Param.setDeviceKey(CommonMethod
                    .getDeviceId(WebNewsHasCommentActivity.this));

            JSONAccessor accessor = new JSONAccessor(WebNewsHasCommentActivity.this,
                    1);

            CollectResult loginJsonResult = accessor.execute(
                    "https://cms.newsportal.example/api/Article/PostCollection", Param,
                    CollectResult.class);

            return loginJsonResult;
        }

        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);

            // A null result or empty message is silent; a failure shows the message. Success
            // colors the icon #ffd800 and sets the flag to 1, so the next tap runs DeleteTask.
            if (result == null || result.getMessage() == null
                    || result.getMessage().length() <= 0) {

            } else if (!result.getResult()) {
                Toast.makeText(WebNewsHasCommentActivity.this,
                        result.getMessage(), Toast.LENGTH_SHORT).show();
            } else {

                mCollect.setColorFilter((Color.parseColor("#ffd800")));
                mArticle.setIsCollected(1);
                Toast.makeText(WebNewsHasCommentActivity.this, "收藏成功！",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    private class GetNewsDetail extends AsyncTask<URL, Void, Article> {

        @Override
        protected Article doInBackground(URL... arg0) {
            JSONAccessor mJsonAccessor = new JSONAccessor(WebNewsHasCommentActivity.this,
                    2);
            // Uses strSession captured in initData, so a login after this screen opened is not
            // reflected here, and the int id from the intent article.
            ArticleDetailParam param = new ArticleDetailParam(
                    Long.parseLong("8679"), strSession, id);
            LogHelper.i(TAG, "GetNewsDetail请求里的id=" + id);
            Article result = mJsonAccessor.execute(
                    "https://cms.newsportal.example/api/Article/GetArticle/", param, Article.class);

            return result;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Article result) {

            if (result != null) {
                // The server copy replaces mArticle and TypeValue, which later like, collect,
                // comment and share calls read.
                mArticle = result;
                TypeValue = "" + mArticle.getTypeValue();
                // The like and collect icons follow the server flags; an unpraised article gets
                // the theme's plain icon, undoing a local red icon if the server did not record
                // the like.
                if (1 == mArticle.getIsPraised()) {
                    ishasclick = true;
                    webview_zan
                            .setImageResource(R.drawable.icon_comment_zan_red);
                } else {
                    if ("3".equals(mediaType)){
                        webview_zan.setImageResource(R.drawable.icon_comment_zan_white);
                    }else {
                        webview_zan.setImageResource(R.drawable.icon_comment_zan_gray);
                    }
                }

                if (1 == mArticle.getIsCollected()) {//1是收藏上了
                    mCollect.setColorFilter((Color.parseColor("#ffd800")));
                } else {
                    if ("3".equals(mediaType)){
                        mCollect.setColorFilter(ContextCompat.getColor(WebNewsHasCommentActivity.this,R.color.white));
                    }else {
                        mCollect.clearColorFilter();
                    }
                }
                // The server count replaces zambiaCount, discarding amounts added by addlikecount
                // URLs since the last fetch.
                zambiaCount = result.getZambiaCount();
                setZanCount(zambiaCount);

                if (badgeComment == null) {
                    badgeComment = new BadgeView(
                            WebNewsHasCommentActivity.this, list_webcomment);
                }
                badgeComment.setTextSize(10);
                badgeComment.setBadgePosition(2);
                badgeComment.show();
                int commentnum = mArticle.getCommentCount();

                // A count of 0 hides the comment badge; any other count sets its text.
                if (commentnum != 0) {
                    badgeComment.setText("" + result.getCommentCount());
                } else {
                    badgeComment.setVisibility(View.GONE);
                }

                // Share title, description and image follow the server copy; articalUrl is left as
                // it was.
                articalName = result.getTitle();
                articalDescription = result.getDescription();
                articalImageurl = result.getImgSrc();

            }
            super.onPostExecute(result);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.onPause();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MediaPause runs before the WebView is paused so the page can stop playback while its
        // script still runs.
        mWebView.loadUrl("javascript:" + "MediaPause()");
        mWebView.onPause();
        Log.i("hhhhhhhhhhhhhhhh", "onpause");

    }

    /**
     * Chrome client for popups and file uploads; the file-chooser methods cover the single-Uri
     * callbacks of older WebViews and the Uri array callback of onShowFileChooser.
     */
    public class MyChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The popup WebView is handed back through the WebViewTransport in resultMsg, and
            // sendToTarget completes the request. Its first navigation is cancelled and opened in
            // DefaultWeb, so popups appear as a separate screen.
            newWebview = new WebView(view.getContext());
            newWebview.setWebViewClient(new WebViewClient() {
                         @Override
                         public boolean shouldOverrideUrlLoading(WebView view, String url) {
                             Intent intent = new Intent(
                                     WebNewsHasCommentActivity.this, DefaultWeb.class);
                             intent.putExtra("INTENT_LINK_URL", url);
                             startActivity(intent);
                             return true;
                         }
                     }
            );
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebview);
            resultMsg.sendToTarget();
            return true;
        }

        public void openFileChooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> valueCallback, String acceptType) {
            h5acceptType = acceptType;
            if (acceptType.equals("video/*")) {
                uploadWebImage = new UploadWebImage(WebNewsHasCommentActivity.this, true);
            } else {
                uploadWebImage = new UploadWebImage(WebNewsHasCommentActivity.this, false);
            }
            uploadWebImage.selectImage(uploadMsg, valueCallback);

        }

        /**
         * This form has no accept type, so "" is passed and the helper opens in image mode.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooseFile(uploadMsg, null, "");

        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooseFile(uploadMsg, null, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Only the first accept type is used; returning true tells the WebView the app will
            // answer valueCallback.
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            openFileChooseFile(null, valueCallback, acceptType);
            return true;
        }
    }
}
