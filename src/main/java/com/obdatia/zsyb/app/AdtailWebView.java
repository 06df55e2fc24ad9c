/*
 * Shows one Article's page in an embedded WebView and turns the page's navigations into native
 * actions. onCreate reads the theme color. initData then fills mArticle and the default share
 * fields, and initView binds the views. initWebView configures the view, loads the article URL
 * with user id and session headers when online, and installs a client whose
 * shouldOverrideUrlLoading sends special URLs to voting, comments, dialing, video, sharing or
 * other screens. onPageFinished pushes login config and the saved font scale into page JavaScript.
 * Results from login, file picking and permission prompts come back through onActivityResult and
 * onRequestPermissionsResult, which rely on uploadWebImage, h5acceptType and telphoneNum being set
 * earlier.
 */
package com.obdatia.zsyb.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.page.Video;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.util.AndroidBug5497Workaround;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class AdtailWebView extends BaseActivity {
	protected static final String TAG = "WebNewsActivity";
	private AheadNews2Application application;
	private FrameLayout mwWindowLayout;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private ImageView mBack;

	private String mColumnName;
	private long mColumnId;
	private int mModuleId;
	private String shareUrl;
	private String shareName;
	private String shareDescription;
	private Article mArticle;

	private boolean mMenuVisible;
	private WebView mWebView;

	/**
	 * Stays null until onPageFinished sees a decoded URL carrying TypeValue, MediaType, ImgSrc,
	 * Title and Description; then it is passed to the comment list.
	 */
	private String TypeValue_key;

	private boolean isFirstFont = true;
	private int mFontSize = 2;

	private String shareImageurl;
	private String themeColor;
	private static final int PERMISSION_CALLPHONE = 123;
	private String telphoneNum;

	/**
	 * Accept type of the last file chooser request, read after a camera permission result to
	 * choose video recording or photo capture.
	 */
	private String h5acceptType;

	@Override
	public void onBackPressed() {
		// Closes the activity at once instead of stepping back through the page's own history.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adtail_web);
		application = (AheadNews2Application) getApplication();
		settings = getSharedPreferences("PrefsFile", 0);
		// The theme color must be read before initView, which paints the title bar with it.
		themeColor = settings.getString("ThemeColor", "#e76414");
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

		AndroidBug5497Workaround.assistActivity(this);
		// Connectivity is sampled once here; initWebView uses it to either load the article or
		// show a toast.
		isConnectNet = NetUtils.isConnected(this);
		// Order matters: initData sets mArticle, which registerListener and initWebView read, and
		// initView binds mWebView and mBack before they are used.
		initData();
		initView();
		registerListener();

		initWebView();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isConnectNet;

	@SuppressLint("JavascriptInterface")
	private void initWebView() {

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		webSettings.setAppCacheEnabled(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// The base user agent is passed through CommonMethod.UserAgent, then fixed tokens are
		// appended; every request from this view carries the result.
		String src = (CommonMethod.UserAgent(webSettings.getUserAgentString()));
		webSettings.setUserAgentString(
				src + "qianchen Aheading VideoCanFullScreen SetPageShare");
		 // Only this first load gets the user id and session headers; later in-page navigation
		 // does not, except the #IsLogin reload below.
		 HashMap<String, String> map = new HashMap<String, String>();
		 map.put("UserIdx", String.valueOf(AppContents.getUserInfo().getUserId()));
		 map.put("UserToken", String.valueOf(AppContents.getUserInfo().getSessionId()));
		 map.put("user-agent", "qianchen");
		 if(isConnectNet){
			 mWebView.loadUrl(mArticle.getUrl(), map);
		 }else{
			 MyToast.showToast(this, "网络不给力！").show();
		 }


		mWebView.setWebViewClient(new WebViewClient() {
			
			// Branches are tested in order and the first match wins. Returning true stops the view
			// from loading the URL and false lets it load. Branches that don't return fall through
			// to the final return true, so vote, comment, login, tel and mediaPlayer URLs are
			// never loaded here.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogHelper.d(TAG, url + ">url");
				// If no session exists, ReLogin opens login with request 101, and onActivityResult
				// pushes the vote config when result 6 comes back.
				if (url.startsWith("http://vote/")) {
					boolean fLogin = ReLogin();
					if (fLogin) {

						setVoteConfig();
					}
				} else if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return false;
				} else if (url.equals("http://www.newsvendor.example/")) {
					gotoNewsCommentList();
				} else if (url.startsWith("aheading://StartUp/DLD")) {
					
						Intent intent = new Intent(AdtailWebView.this,
								DefaultWeb.class);
						intent.putExtra(
								"INTENT_LINK_URL",
								"http://appstore.vendor.example/appdownload/zjclue?mobileType=1&appType=3");
						startActivity(intent);
						// startActivity throws when nothing handles the scheme; the empty catch
						// keeps that from ending the activity after the download page has opened.
						try {
							Intent intettnq = new Intent();
							intettnq.setData(Uri.parse("tianque://linkage")); 
							startActivity(intettnq);
						} catch (Exception e) {
						}
				} else if (url.indexOf("#IsLogin") != -1) {
					boolean fLogin = isLogin();
					if (fLogin) {

						HashMap<String, String> map = new HashMap<String, String>();
						if (isArticleHost(url)) {
							map.put("UserIdx", String.valueOf(AppContents.getUserInfo().getUserId()));
							map.put("UserToken", String.valueOf(AppContents.getUserInfo().getSessionId()));
						}
						view.loadUrl(url, map);
					}
				} else if (url.startsWith("tel:")) {
					// The full tel: URI is kept so toCall can dial once permission is granted,
					// whether through the util callback or onRequestPermissionsResult.
					telphoneNum = url;
					RequestPermissionUtil.request(AdtailWebView.this,
							PERMISSION_CALLPHONE, new RequestPermissionUtil.RequestListener() {

						@Override
						public void callBack() {
							toCall();
						}

					}, Manifest.permission.CALL_PHONE);

				}

                else if (url.startsWith("aheading://mediaPlayer/")) {

					int prefixLength = (new String("aheading://mediaPlayer/"))
							.length();
					String videoUrl = url.substring(prefixLength);

					if ((System.currentTimeMillis() - m_intentTime) > 2000) {

						m_intentTime = System.currentTimeMillis();

						Intent intent = new Intent(application, Video.class);
						intent.putExtra("video_url", videoUrl);
						
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
					}

				} else if (url.toLowerCase().startsWith("aheading://setpageshare")) {
					// Matched case-insensitively. The text after the first '?' is parsed for
					// Title, Description, ImageUrl and HttpUrl, which overwrite the share fields
					// seeded by initData; without '?', an empty string is parsed.
					String _Url = "";
					
					if(url.contains("?"))
						_Url = url.substring(url.indexOf("?") + 1, url.length());
					
					shareName = CommonMethod.getH5UrlParams(_Url, "Title");
					shareDescription = CommonMethod.getH5UrlParams(_Url, "Description");
					shareImageurl = CommonMethod.getH5UrlParams(_Url, "ImageUrl");
					shareUrl = CommonMethod.getH5UrlParams(_Url, "HttpUrl");
					return true;
				} 
				else if (url.toLowerCase().startsWith("aheading://openpageshare")) {
					// Shares whatever fields are stored now, from the intent's article or from the
					// last setpageshare URL.
					CommonMethod.OpenShare(AdtailWebView.this, url, shareDescription, shareName, shareUrl, shareImageurl, 
							0, "0");
					return true;
				} 
				else if (url.contains("isfullscreen=true")) {
					Intent intent = new Intent(AdtailWebView.this, WlwzWebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("WLWZ_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);
					return true;
				}
				else if (!url.startsWith("http")) {
					return true;
				} else {
					// When the last touch hit a recognized element, the link opens in a new
					// DefaultWeb screen; with no hit result or an unknown type, it loads in place.
					final WebView.HitTestResult hit = view.getHitTestResult();
					int hitType = hit != null ? hit.getType() : WebView.HitTestResult.UNKNOWN_TYPE;
					if (hit != null && hitType != WebView.HitTestResult.UNKNOWN_TYPE) {
						Intent intent = new Intent(AdtailWebView.this, DefaultWeb.class);
						intent.putExtra("INTENT_LINK_URL", url);
						startActivity(intent);
						return true;
					}
					return false;
				}

				return true;

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// setVoteConfig returns early unless the page's host matches the article host.
				mWebView.loadUrl("javascript:stopAllMediaplay()");
				setVoteConfig();
				String key = "";
				int index = 0;
				int index2 = 0;
				try {
					// Uses the first '=' and first '&' of the whole URL. For
					// "a?TypeValue=12&MediaType=5&ImgSrc=x&Title=t&Description=d" this gives "12",
					// but only because TypeValue comes first; an '&' before the first '=' throws
					// and is caught below.
					key = URLDecoder.decode(url, "UTF-8");

					if (key.contains("TypeValue") && key.contains("MediaType") && key.contains("ImgSrc") && key.contains("Title")
							&& key.contains("Description")) {
						index = key.indexOf("=");
						index2 = key.indexOf("&");
						TypeValue_key = key.substring(index + 1, index2);
						LogHelper.d(TAG, TypeValue_key + ">sub我调了");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "video/*");
					startActivity(intent);

				} else if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);

				} else if (mArticle.getType() == 5
						|| url.indexOf("#IsLogin") != -1) {
					LogHelper.d(TAG, "调了zlARTICLE_TYPE_VOTEvvvvvvvvvvvvvvvvvvvvvv");

					try {
						key = URLDecoder.decode(url, "UTF-8");

						if (key.contains("MediaType")) {

							index = key.indexOf("&");
							key = key.substring(index + 1, key.length());
							index2 = key.indexOf("=");
							index = key.indexOf("&");
							String value = key.substring(index2 + 1, index);
							int type = Integer.parseInt(value);
							LogHelper.d(TAG, value + "调了>>value");
							if (type == 5) {

								setVoteConfig();
							}
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}

				}


				// Runs once per activity: "1.2" maps to 1, "0.8" to 3 and anything else to 2,
				// while the stored string itself is passed to fontZoom.
				if (isFirstFont) {

					isFirstFont = false;
					String strFont = AppContents.getPreferences().getmFont();
					if ("1.2".equals(strFont)) {
						mFontSize = 1;
					} else if ("0.8".equals(strFont)) {
						mFontSize = 3;
					} else {
						mFontSize = 2;
					}
					mWebView.loadUrl("javascript:fontZoom( " + strFont + ")");
				}
				

				super.onPageFinished(view, url);
			}



			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			// The openFileChooser overloads take a single-Uri callback and onShowFileChooser takes
			// an array callback; all of them pass on only one accept type.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooseFile(uploadMsg, null, "");
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
										String acceptType, String capture) {
				openFileChooseFile(uploadMsg, null, acceptType);
			}

			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> valueCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				String acceptTypes[] = fileChooserParams.getAcceptTypes();
				String acceptType = acceptTypes[0];
				openFileChooseFile(null, valueCallback, acceptType);
				return true;
			}

			public void openFileChooseFile(ValueCallback<Uri> uploadMsg,
					ValueCallback<Uri[]> valueCallback, String capture) {
				h5acceptType = capture;
				if (capture.equals("video/*")) {
					uploadWebImage = new UploadWebImage(AdtailWebView.this,true);
				} else {
					uploadWebImage = new UploadWebImage(AdtailWebView.this,false);
				}
				uploadWebImage.selectImage(uploadMsg, valueCallback);

			}
		});
	}

	/**
	 * ACTION_DIAL opens the dialer with the stored tel: number filled in, without placing the
	 * call.
	 */
	public void toCall() {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(telphoneNum));
		startActivity(intent);

	}


	/**
	 * Injects SetConfig with the user name, session id and device id as quoted string arguments,
	 * only when the current page shares the article's host.
	 */
	private void setVoteConfig() {
		if (!isArticleHost(mWebView.getUrl())) {
			return;
		}
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);
		mWebView.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
				+ strSession + "\",\"" + strDeviceId + "\")");

	}

	private boolean isArticleHost(String url) {
		if (url == null || mArticle == null || mArticle.getUrl() == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(mArticle.getUrl()).getHost());
	}

	private void initData() {
		try {
			mColumnName = getIntent().getStringExtra("INTENT_COLUMN_NAME");
			mModuleId = getIntent().getIntExtra("EXTRA_MODULE_ID", 0);
			mArticle = (Article) getIntent().getSerializableExtra(
					"NEWS_DATA_LIST");
			mColumnId = getIntent().getLongExtra("INTENT_COLUMN_ID", 0);
			mMenuVisible = getIntent().getBooleanExtra("MENU_VISIBLE", false);
		} catch (Exception e) {

		}
		// These defaults stay in use until a setpageshare URL replaces them.
		shareUrl = mArticle.getUrl();
		shareName = mArticle.getTitle();
		shareImageurl = mArticle.getImgSrc();
		shareDescription = mArticle.getDescription();

	}

	/**
	 * Uses the same session test as isLogin (non-null and non-empty) but request code 101, which
	 * is the only code that makes onActivityResult push the vote config.
	 */
	private boolean ReLogin() {

		boolean fLogin = false;

		if ((AppContents.getUserInfo().getSessionId() != null)
				&& (AppContents.getUserInfo().getSessionId().length() > 0)) {
			fLogin = true;
		} else {
			Intent intent = new Intent(AdtailWebView.this, LoginActivity.class);
			startActivityForResult(intent, 101);

			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

		return fLogin;

	}

	private void initView() {

		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		mBack = (ImageView) findViewById(R.id.cbsho_mylog);
		mwWindowLayout = (FrameLayout) getWindow().findViewById(
				android.R.id.content);
		mWebView = (WebView) findViewById(R.id.addbase_web);
	}

	private void registerListener() {

		// The article id goes through a string and is parsed as an int, which throws if the id
		// exceeds the int range.
		application.PinLunID = Integer.parseInt(String.valueOf(mArticle.getId()));
		mBack.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Opens the comment list only when a session exists; otherwise isLogin has already started the
	 * login screen.
	 */
	private void gotoNewsCommentList() {
		boolean fLogin = isLogin();
		if (fLogin) {

			Intent intent = new Intent(AdtailWebView.this, ListCommentActivity.class);
			intent.putExtra("Id", Integer.parseInt(String.valueOf(mArticle.getId())));
			intent.putExtra("TypeValue_key", TypeValue_key);
			startActivity(intent);
		}

	}

	private boolean isLogin() {

		boolean fLogin = false;

		if ((AppContents.getUserInfo().getSessionId() != null)
				&& (AppContents.getUserInfo().getSessionId().length() > 0)) {
			fLogin = true;
		} else {
			Intent intent = new Intent(AdtailWebView.this, LoginActivity.class);
			startActivityForResult(intent, 0);

			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

		return fLogin;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 101) {
			if (resultCode == 6) {
				setVoteConfig();
			}
		}
		// Every result is forwarded once a file chooser has created uploadWebImage.
		if(uploadWebImage!=null){
			uploadWebImage.getResultCode(requestCode, resultCode, intent);
		}
	}



    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		if (requestCode == 0) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (h5acceptType.equals("video/*")) {
					uploadWebImage.openRecordVideo();
				} else {

					uploadWebImage.openCarcme();

				}

			} else {
				Toast.makeText(AdtailWebView.this, "您未赋予权限，拍摄功能不能使用",
						Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == PERMISSION_CALLPHONE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				toCall();
			} else {
				Toast.makeText(AdtailWebView.this, "您未赋予权限，拨打功能不能使用",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}

	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity finishes its own teardown.
		mWebView.destroy();
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();

		// Forwarding resume and pause lets the WebView resume and pause its page processing along
		// with the activity.
		mWebView.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		mWebView.onPause();
	}

	private UploadWebImage uploadWebImage;
	/**
	 * Time in milliseconds of the last Video launch; starting at 0 lets the first request through.
	 */
	private long m_intentTime = 0;

}
