/*
 * Shows one web page, whose address arrives in the YUQING_DETIAL intent extra, in a WebView under
 * a themed title bar with a back button and a share button. The WebViewClient catches
 * custom-scheme addresses the page navigates to and turns them into native actions: storing a
 * photo list, opening an album, a bind-phone dialog, login, video playback or other screens. After
 * a page of the opened link's host finishes loading, or after login, setVoteConfig passes the user
 * name, session id and device id into the page through a SetConfig script call. The share button
 * strips the query from the shown address and hands it, with the page title, to SharePage for the
 * chosen target.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.Video;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.ScreenUtils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.view.OnSingleClickListener;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * mLinkUrl starts as the intent address and is replaced by the shown page's query-free address on
 * each share tap. martitle and mdescription are filled only once a page title is received, so a
 * share before that passes nulls to SharePage.
 */
public class YuQingDetailActivity extends SlipRightActivity {
    private static final String TAG = "WebServiceActivity";
    private FrameLayout titleBg;
    private ImageView linkback;
    private TextView biaoti;
    private ImageView share;
    private String link_url;
    private String mdescription;
    private PopupWindow pw;
    private String martitle;
    private String mLinkUrl;
    private WebView mWebService;
    private int max;
    private SharedPreferences settings;
    private String themeColor;
    private ArrayList<String> loadUrls = new ArrayList<String>();
    private ArrayList<String> albumPics = new ArrayList<>();
    /**
     * Time in milliseconds of the last video launch, used to ignore repeated video requests within
     * two seconds; 0 lets the first one through.
     */
    private long m_intentTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weblinkst_detail);
        // The theme colour must be read before findViews, which parses it for the title bar, and
        // the stored ThemeColor must be a colour string Color.parseColor accepts, since the empty
        // default is not one.
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "");
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

        // Read before initViews, which loads this address into the WebView.
        mLinkUrl = getIntent().getStringExtra("YUQING_DETIAL");
        Log.d(TAG, mLinkUrl+">>>>>????MMM");
        findViews();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebService.onResume();
    }

    private void findViews() {
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        mWebService = (WebView) findViewById(R.id.web_service);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        biaoti = (TextView) findViewById(R.id.biaoti);
        share = (ImageView) findViewById(R.id.share_zt);

        // The two different literals never compare equal, so the else branch always runs: the
        // title text is hidden and the share button shown.
        if("8679".equals("8611")){
            biaoti.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
        }else {
            biaoti.setVisibility(View.GONE);
            share.setVisibility(View.VISIBLE);
        }
        share.setColorFilter(Color.parseColor("#ffffff"));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share uses whatever page is shown now, which may differ from the opened
                // link; cutting at the first '?' turns "…/a?b=1" into "…/a".
                mLinkUrl = mWebService.getUrl();
                if (mLinkUrl.contains("?")) {
                    int shenhao = mLinkUrl.indexOf("?");
                    mLinkUrl = mLinkUrl.substring(0, shenhao);
                }
                final View contentView = getLayoutInflater()
                        .inflate(R.layout.activity_sharedialog, null);
                pw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focus plus a background drawable let a touch outside the popup or the back key
                // dismiss it.
                pw.setFocusable(true);
                pw.setBackgroundDrawable(new BitmapDrawable());
                int[] location = new int[2];
                share.getLocationInWindow(location);
                int x = location[0] - 80;
                int y = location[1] - 80;
                // The popup sits centred at the bottom of the window, 120 pixels up, no matter
                // where the share button is.
                pw.showAtLocation(share, Gravity.BOTTOM | Gravity.CENTER, 0, 120);
                AnimationSet animation = new AnimationSet(false);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
                alphaAnimation.setDuration(200);
                // Over 200 ms the panel widens from zero to full width, growing from its left
                // edge, while fading in from 30% opacity.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(200);
                animation.addAnimation(alphaAnimation);
                animation.addAnimation(scaleAnimation);
                contentView.startAnimation(animation);


                ImageView shut_share = (ImageView) contentView.findViewById(R.id.shut_sharelog);
                shut_share.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                    }
                });
                RelativeLayout weixin_item = (RelativeLayout) contentView
                        .findViewById(R.id.weixin_click);
                weixin_item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                        // Each share target builds a SharePage from the same title, description
                        // and stripped address and differs only in the share method it calls.
                        SharePage share = new SharePage(YuQingDetailActivity.this, mdescription,
                                martitle, mLinkUrl, "", 4, "");
                        share.sharewx();
                    }
                });

                RelativeLayout weixin_quan = (RelativeLayout) contentView
                        .findViewById(R.id.weixin_penyou);
                weixin_quan.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                        SharePage share = new SharePage(YuQingDetailActivity.this, mdescription,
                                martitle, mLinkUrl, "", 4, "");
                        share.sharewxcircle();
                    }
                });

                RelativeLayout qqitem_haoyou = (RelativeLayout) contentView
                        .findViewById(R.id.qq_haoyou);
                qqitem_haoyou.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                        SharePage share = new SharePage(YuQingDetailActivity.this, mdescription,
                                martitle, mLinkUrl, "", 4, "");
                        share.shareqq();
                    }
                });

                RelativeLayout qq_space = (RelativeLayout) contentView
                        .findViewById(R.id.kongjian_qq);
                qq_space.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                        SharePage share = new SharePage(YuQingDetailActivity.this, mdescription,
                                martitle, mLinkUrl, "", 4, "");
                        share.shareqzone();
                    }
                });

                RelativeLayout weibo_sina = (RelativeLayout) contentView
                        .findViewById(R.id.sina_weibo);
                weibo_sina.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                        SharePage share = new SharePage(YuQingDetailActivity.this, mdescription,
                                martitle, mLinkUrl, "", 4, "");
                        share.shareSina();
                    }
                });
                RelativeLayout weibo_tlun = (RelativeLayout) contentView
                        .findViewById(R.id.share_dingding);
                weibo_tlun.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        pw.dismiss();
                        SharePage share = new SharePage(YuQingDetailActivity.this, mdescription,
                                martitle, mLinkUrl, "", 4, "");
                        share.shareDingDing();
                    }
                });

            }
        });
        linkback = (ImageView) findViewById(R.id.link_back);
        linkback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing the WebView before finishing stops page media and scripts at once rather
                // than waiting for onPause.
                mWebService.onPause();
                finish();
            }
        });
    }

    private void initViews() {
        WebSettings webSetting = mWebService.getSettings();
        // JavaScript and DOM storage must be on for the page's custom-scheme calls and for the
        // SetConfig and MediaPause scripts injected later; the caches and databases live in
        // private app directories from getDir.
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebService.loadUrl(mLinkUrl);
        Log.d(TAG, mLinkUrl+">走loadUrl>mLinkUrl");
        // Any download the page starts is handed to whatever app handles ACTION_VIEW for that
        // address instead of being fetched here.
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

            // Prefixes of the custom addresses the page uses to send photo data and open one
            // photo.
            private String start = "aheading://loadimages/";
            private String index = "aheading://ShowImage/";


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toLowerCase().startsWith(start)) {
                    String[] strArray = url.substring(start.length(), url.length()).split(",");
                    albumPics.clear();
                    for (int i = 0; i < strArray.length; i++) {
                        albumPics.add(strArray[i]);
                    }
                } else if (url.startsWith(index)) {
                    int imgindex = Integer.parseInt(url.substring(index.length(), url.length()));
                    Intent intent = new Intent(YuQingDetailActivity.this, AlbumActivity.class);
                    intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
                    intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", albumPics);
                    startActivity(intent);
                } else if (url.contains("aheading://NeedBindUid")) {/** 绑定手机号弹窗 */
                    BindPhoneDialog dialog = new BindPhoneDialog(YuQingDetailActivity.this);
                    dialog.showDialog();
                    return true;

                } else if (url.startsWith("http://vote/")) {
                    // Without a session this starts login instead; the config is then sent from
                    // onActivityResult once login reports success.
                    boolean isLogined = ReLogin();
                    if (isLogined) {
                        setVoteConfig();
                    }

                } else if (url.startsWith("aheading://mediaPlayer/")) {
                    int startIndex = new String("aheading://mediaPlayer/").length();
                    String strUrl = url.substring(startIndex);
                    // A second request within 2000 ms of the last launch is dropped, so a double
                    // tap opens one player.
                    if (System.currentTimeMillis() - m_intentTime > 2000) {
                        m_intentTime = System.currentTimeMillis();
                        Intent mtent = new Intent(YuQingDetailActivity.this, Video.class);
                        mtent.putExtra("video_url", strUrl);
                        mtent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mtent);
                    }
                } else if (url.startsWith("aheading://StartUp/DLD")) {
                    Intent dldent = new Intent(YuQingDetailActivity.this, DefaultWeb.class);
                    dldent.putExtra("INTENT_LINK_URL", "http://appstore.example/appdownload/zjclue?mobileType=1&appType=3");
                    startActivity(dldent);
                    // Launching the linked app is attempted after the download page opens; if no
                    // app handles the address, the exception is swallowed and only the download
                    // page stays.
                    try {
                        Intent in1 = new Intent();
                        Uri uri = Uri.parse("tianque://linkage");
                        in1.setData(uri);
                        startActivity(in1);
                    } catch (Exception e) {
                    }

                } else {
                    // A hit type of 0 means the navigation did not come from a tapped element,
                    // such as a redirect or a script, and returning false lets the WebView load it
                    // in place. A tapped link instead opens a new screen and this page stays put.
                    WebView.HitTestResult hit = view.getHitTestResult();
                    int hitType = hit != null ? hit.getType() : 0;
                    if (hit != null && hitType != 0) {
                        // Links containing "hongyalive" open another instance of this screen;
                        // every other tapped link opens in DefaultWeb.
                        if (url.toLowerCase().contains("hongyalive")) {
                            Intent detailintent = new Intent(YuQingDetailActivity.this, YuQingDetailActivity.class);
                            detailintent.putExtra("YUQING_DETIAL", url);
                            startActivity(detailintent);
                        } else {
                            Intent mIntent1 = new Intent(YuQingDetailActivity.this,
                                    DefaultWeb.class);
                            mIntent1.putExtra("INTENT_LINK_URL", url);
                            startActivity(mIntent1);
                        }
                    } else {
                        return false;
                    }
                }

                // Every branch except the unmatched non-tap case reports the address as handled,
                // so the WebView does not try to load a custom scheme itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a page of the opened link's host is given the user's session.
                String linkHost = Uri.parse(String.valueOf(getIntent().getStringExtra("YUQING_DETIAL"))).getHost();
                if (linkHost != null && linkHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    setVoteConfig();
                }
            }

        });

        // The received title becomes the share title, and the description is set to mLinkUrl as it
        // stands at that moment.
        mWebService.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                martitle = title;
                biaoti.setText(martitle);
                mdescription = mLinkUrl;
            }

        });
    }

    /**
     * 登录判断
     *
     * @return true已经登录， false没有登录
     */
    private boolean ReLogin() {
        // A null or empty session id counts as not logged in and opens the login screen with
        // request code 101 and a slide-up transition.
        boolean flag = false;
        if ((AppContents.getUserInfo().getSessionId() == null) || (AppContents.getUserInfo().getSessionId().length() <= 0)) {
            flag = false;
            Intent it = new Intent(YuQingDetailActivity.this, LoginActivity.class);
            startActivityForResult(it, 101);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * Returns true only when both addresses are present and their hosts match ignoring case; an
     * address without a host never matches.
     */
    private boolean isLinkHost(String url) {
        // mLinkUrl becomes the shown page's address on a share, so the opened link is read from the intent
        String linkUrl = getIntent().getStringExtra("YUQING_DETIAL");
        if (url == null || linkUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(linkUrl).getHost());
    }

    private void setVoteConfig() {
        // The check uses the address shown now, so session data is never injected into a page that
        // has moved to another host, even when called after login.
        if (!isLinkHost(mWebService.getUrl())) {
            return;
        }
        String strUser = AppContents.getUserInfo().getUserName();
        String strDeviceId = CommonMethod.getDeviceId(this);
        // JSONObject.quote escapes each value into a quoted script string, so quotes or
        // backslashes in a name cannot break the call; String.valueOf turns a null into the text
        // "null" before quoting.
        mWebService.loadUrl("javascript:SetConfig(" + JSONObject.quote(String.valueOf(strUser)) + "," + JSONObject.quote(String.valueOf(AppContents.getUserInfo().getSessionId())) + "," + JSONObject.quote(String.valueOf(strDeviceId)) + ")");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's own history and leaves the screen only when
            // no earlier page is left.
            if (mWebService != null && mWebService.canGoBack()) {
                mWebService.goBack();// 返回前一个页面
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page is asked to pause its media through its MediaPause script before the WebView
        // itself is paused.
        mWebService.loadUrl("javascript:MediaPause()");
        mWebService.onPause();
        Log.i("hhhhhhhhhhhhhhhh", "onpause");

    }

    /**
     * Reloads the current page, at most once per click burst as the single-click listener allows.
     */
    OnSingleClickListener backs = new OnSingleClickListener() {

        @Override
        public void doOnClick(View v) {
            mWebService.reload();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish a share that returns to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Login started by ReLogin uses request code 101; only result code 6 is treated as a
        // successful login and triggers sending the session to the page.
        if (requestCode == 101 && resultCode == 6) {
            setVoteConfig();
        }
    }
}
