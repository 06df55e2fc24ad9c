/*
 * Shows a web page from the INTENT_LINK_URL extra in a WebView inside a themed title bar, with
 * toolbar buttons for history and reload, a collect button and a bottom share sheet. onCreate
 * reads the theme colour and the link, then must call findViews before initViews, because
 * initViews wires listeners onto the views findViews looks up. The WebViewClient catches
 * custom-scheme and file-type URLs. Its setpageshare branch overwrites the share fields that the
 * share sheet later reads. When a loaded page shares the start URL's host, setVoteConfig injects
 * the user name, session and device id into it through a SetConfig script call; a login started
 * with request code 101 repeats that injection on return.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.ShareAction;
import com.obdatia.zsyb.newparam.ShareParam;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;

public class TouPiaoActivity extends BaseActivity {
	private Button mReturn;
	private Button mBack;
	private Button mReflash;
	private Button mMarch;
	private Button toupiao_back;
	private WebView mWebService;

	/**
	 * Starts at 0 and is only read by the march and reflashs listeners to pick their button
	 * backgrounds.
	 */
	private int max = 0;
	/**
	 * Start URL of the web view and also the reference host for isLinkHost, so every injection of
	 * session data depends on it.
	 */
	private String mLinkUrl;
	/**
	 * Share title, description, link and image; the intent extras set them first, and a
	 * setpageshare URL from the page can replace them.
	 */
	private String activityName;
	private String activityDescription;
	private String activityUrl;
	private String imageurl;
	/**
	 * Item id from the intent, or -1 when the extra is missing; it goes as a string into collect
	 * and share requests.
	 */
	private int Id;
	private ImageView toupiao_soucang;
	private ImageView toupiao_share;
	private boolean isConnectNet;
	private TextView titletextview;
	private RelativeLayout titleBg;
	private SharedPreferences settings;
	private String themeColor;
	private int IsTemp;
	private String link_url;

	private static final String TAG = "WebServiceActivity";
	private UMShareAPI mShareAPI = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.toupiao);
		// The same preferences file supplies the theme colour, defaulting to #e76414, and IsTemp,
		// defaulting to 0.
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor = settings.getString("ThemeColor", "#e76414");
		mShareAPI = UMShareAPI.get(this);
		titletextview = (TextView) findViewById(R.id.web_showtextview);
		mLinkUrl = getIntent().getStringExtra("INTENT_LINK_URL");
		IsTemp = settings.getInt("IsTemp", 0);
		LogHelper.d(TAG, mLinkUrl + ">>>>>????MMM");
		View layoutAll = findViewById(R.id.layout_All);
		// The status bar is tinted with the same theme colour that findViews later applies to the
		// title background.
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
		ImmersionBar.with(this).keyboardEnable(true).init();
		// Connectivity is checked only once here, so a network that returns later does not trigger
		// a load until the activity is recreated.
		isConnectNet = NetUtils.isConnected(this);
		findViews();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web history first and closes the activity only when there is no
		// earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebService.canGoBack()) {
			mWebService.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void findViews() {
		titleBg = (RelativeLayout) findViewById(R.id.title_bg);
		// Color.parseColor throws IllegalArgumentException when the stored string is not a valid
		// colour, so the preference must hold a value such as #e76414.
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		activityName = getIntent().getStringExtra("ActivityName");
		// The description starts equal to the title until a setpageshare URL supplies its own.
		activityDescription = activityName;
		activityUrl = mLinkUrl;
		imageurl = getIntent().getStringExtra("Imageurl");
		Id = getIntent().getIntExtra("Id", -1);
		toupiao_soucang = (ImageView) findViewById(R.id.toupiao_soucang);
		toupiao_soucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				collection();
			}
		});
		toupiao_share = (ImageView) findViewById(R.id.toupiao_share);
		toupiao_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HightDialog();
			}
		});
		mWebService = (WebView) findViewById(R.id.web_service);
		mReturn = (Button) findViewById(R.id.web_return);
		mBack = (Button) findViewById(R.id.web_back);
		mReflash = (Button) findViewById(R.id.web_reflash);
		mMarch = (Button) findViewById(R.id.web_march);
	}

	protected void collection() {
		// Collecting needs a session; without one isLogin opens the login screen with request code
		// 0, and onActivityResult does nothing special for that code.
		boolean islogin = isLogin();
		if (islogin) {
			new CollectTask().execute();
		}
	}

	private void HightDialog() {
		// Builds a full-width bottom sheet; each share row dismisses it and then shares with
		// whatever share fields are current when it is tapped.
		View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
		final Dialog dialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new Gallery.LayoutParams(
				Gallery.LayoutParams.FILL_PARENT,
				Gallery.LayoutParams.WRAP_CONTENT));
		// 获得窗体对象
		Window window = dialog.getWindow();
		// 设置窗口动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// 获得窗口属性
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the display height pushes the dialog window to the bottom edge, where it
		// slides in with main_menu_animstyle.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);
		shut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		RelativeLayout weixin_item = (RelativeLayout) dialog
				.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// A new SharePage is built on every tap, so values changed by a setpageshare URL
				// after the dialog opened are still used; 12 and the id match the values
				// CollectTask sends.
				SharePage share = new SharePage(TouPiaoActivity.this,
						activityDescription, activityName, activityUrl,
						imageurl, 12, String.valueOf(Id));
				share.sharewx();
			}
		});
		RelativeLayout weixin_quan = (RelativeLayout) dialog
				.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(TouPiaoActivity.this,
						activityDescription, activityName, activityUrl,
						imageurl, 12, String.valueOf(Id));
				share.sharewxcircle();
			}
		});
		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog
				.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(TouPiaoActivity.this,
						activityDescription, activityName, activityUrl,
						imageurl, 12, String.valueOf(Id));
				share.shareqq();
			}
		});
		RelativeLayout qq_space = (RelativeLayout) dialog
				.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(TouPiaoActivity.this,
						activityDescription, activityName, activityUrl,
						imageurl, 12, String.valueOf(Id));
				share.shareqzone();
			}
		});
		// 新浪
		RelativeLayout weibo_sina = (RelativeLayout) dialog
				.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(TouPiaoActivity.this,
						activityDescription, activityName, activityUrl,
						imageurl, 12, String.valueOf(Id));
				share.shareSina();
			}
		});
		// 钉钉
		RelativeLayout weibo_tlun = (RelativeLayout) dialog
				.findViewById(R.id.hdingding);
		weibo_tlun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(TouPiaoActivity.this,
						activityDescription, activityName, activityUrl,
						imageurl, 12, String.valueOf(Id));
				share.shareDingDing();
			}
		});
	}

	// 收藏线程
	private class CollectTask extends
			AsyncTask<URL, Void, CollectResult> {
		@Override
		protected CollectResult doInBackground(URL... params) {
			// The request carries type 12 with the item id, the user id, the session token and the
			// device id, and it is posted synchronously on the background thread.
			CollectJsonParam Param = new CollectJsonParam();
			Param.setTypeValue(12L);
			Param.setTypeIndex(String.valueOf(Id));
			Param.setUserIdx(String.valueOf(AppContents.getUserInfo()
					.getUserId()));
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(TouPiaoActivity.this));
			JSONAccessor accessor = new JSONAccessor(TouPiaoActivity.this,
					1);
			CollectResult loginJsonResult = accessor.execute(
					"https://cms.example/api/Article/PostCollection",
				    Param, CollectResult.class);
			return loginJsonResult;
		}

		@Override
		protected void onPostExecute(final CollectResult result) {
			super.onPostExecute(result);
			// The server's message is shown as is, whether the collect succeeded or failed.
			Toast.makeText(TouPiaoActivity.this, result.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// 分享
	private void PostShare(String ShareType) {
		ShareParam Param = new ShareParam();
		// Integer.parseInt(String.valueOf(4L)) simply yields 4, so shares are reported with type
		// 4, not the 12 used for collecting.
		Param.setTypeValue(Integer.parseInt(String.valueOf(4L)));
		Param.setTypeIndex(String.valueOf(Id));
		// This request fills UserIdx with the user name, while CollectTask sends the numeric user
		// id.
		Param.setUserIdx(AppContents.getUserInfo().getUserName());
		Param.setToken(AppContents.getUserInfo().getSessionId());
		Param.setDeviceKey(CommonMethod.getDeviceId(this));
		Param.setShareType(ShareType);
		new ShareAction(this).execute(Param);
	}

	private boolean isLogin() {
		String session = AppContents.getUserInfo().getSessionId();
		boolean success = false;
		// A null or empty session id counts as logged out.
		if (session != null && session.length() > 0) {
			success = true;
		} else {
			Intent i = new Intent(this, LoginActivity.class);
			startActivityForResult(i, 0);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return success;
	}

	/**
	 * 初始化控件及监听器
	 */
	private void initViews() {
		mReturn.setOnClickListener(returns);
		mBack.setOnClickListener(backs);
		mReflash.setOnClickListener(reflashs);
		mMarch.setOnClickListener(march);
		WebSettings webSettings = mWebService.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 让JavaScript自动打开窗口，默认为false
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 支持缩放
		webSettings.setBuiltInZoomControls(true);
		// 设置此属性，可任意比例缩放
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		// 添加自定义标识到UserAgent后面
		String src = CommonMethod.UserAgent(webSettings.getUserAgentString());
		// The tokens are appended to the agent string returned by CommonMethod.UserAgent, so pages
		// loaded here can see them in the request headers.
		webSettings
				.setUserAgentString(src
						+ "qianchen Aheading VideoCanFullScreen SetPageShare");

		// Offline, nothing is loaded and only a toast appears; the listeners below are still
		// installed.
		if (isConnectNet) {
			mWebService.loadUrl(mLinkUrl);
		} else {
			MyToast.showToast(TouPiaoActivity.this, "网络不给力！").show();
		}

		LogHelper.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");

		mWebService.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype, long contentLength) {
				// Any download the page starts is passed to an external ACTION_VIEW handler
				// instead of being saved by the WebView.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		mWebService.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Branch order matters: the bind check uses contains and runs first, while the two
				// aheading share schemes are compared in lower case, so SetPageShare and
				// setpageshare both match.
				if (url.contains("aheading://NeedBindUid")) {
					BindPhoneDialog dialog = new BindPhoneDialog(
							TouPiaoActivity.this);
					dialog.showDialog();
					return true;
				} else if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "video/*");
					startActivity(intent);
					return true;
				} else if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return true;
				} else if (url.toLowerCase().startsWith(
						"aheading://setpageshare")) {
					String sharestr = "";
					if (url.contains("?")) {
						int index = url.indexOf("?");
						sharestr = url.substring(index + 1, url.length());
					}
					Log.d("TOUPIAO", sharestr);
					activityName = CommonMethod.getH5UrlParams(sharestr,
							"Title");
					activityDescription = CommonMethod.getH5UrlParams(sharestr,
							"Description");
					imageurl = CommonMethod.getH5UrlParams(sharestr, "ImageUrl");
					activityUrl = CommonMethod.getH5UrlParams(sharestr,
							"HttpUrl");
					Log.d("TOUPIAO", activityName + "----"
							+ activityDescription + "----" + imageurl + "----"
							+ activityUrl);
					return true;
				} else if (url.toLowerCase().startsWith(
						"aheading://openpageshare")) {
					// Opens sharing with the current share fields, which an earlier setpageshare
					// URL may have replaced.
					CommonMethod.OpenShare(TouPiaoActivity.this, url,
							activityDescription, activityName, activityUrl,
							imageurl, 12, String.valueOf(Id));
					return true;
				} else if (url.startsWith("http://vote/")) {
					boolean fLogin = ReLogin();
					if (fLogin) {
						setVoteConfig();
					}
					return true;
				} else if (!url.startsWith("http")) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs on every finished page, but setVoteConfig does nothing unless the page's
				// host matches the start URL's host.
				setVoteConfig();
				if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "video/*");
					startActivity(intent);
				} else if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else if (url.startsWith("http://vote/")) {
					boolean fLogin = ReLogin();
					if (fLogin) {
						setVoteConfig();
					}
				} else if (url.endsWith("#IsLogin") && isLinkHost(url)) {
					String strUser = String.valueOf(AppContents.getUserInfo()
							.getUserName());
					String strSession = AppContents.getUserInfo()
							.getSessionId();
					String strDeviceId = CommonMethod
							.getDeviceId(TouPiaoActivity.this);
					view.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
							+ strSession + "\",\"" + strDeviceId + "\")");

				} else if (url.indexOf("Token") != -1) {

				}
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
				titletextview.setText(title);
				super.onReceivedTitle(view, title);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a login started by ReLogin (code 101) that returns result 6 pushes the session into
		// the page.
		if (requestCode == 101) {
			if (resultCode == 6) {
				setVoteConfig();
			}
		}
		// Every result is also forwarded to the share API so it can finish share callbacks.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	private boolean ReLogin() {
		String session = AppContents.getUserInfo().getSessionId();
		boolean success = false;
		if (session != null && session.length() > 0) {
			success = true;
		} else {
			Intent i = new Intent(this, LoginActivity.class);
			// Same session check as isLogin, but the 101 request code lets onActivityResult inject
			// the config after login.
			startActivityForResult(i, 101);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

		}
		return success;
	}

	private boolean isLinkHost(String url) {
		if (url == null || mLinkUrl == null) {
			return false;
		}
		// Hosts are compared ignoring case, so hosts differing only in letter case match; a null
		// host, as in a URL without an authority, always gives false.
		String host = Uri.parse(url).getHost();
		String linkHost = Uri.parse(mLinkUrl).getHost();
		return host != null && host.equalsIgnoreCase(linkHost);
	}

	private void setVoteConfig() {
		// Guards the injection so the session and device id reach only pages on the start URL's
		// host.
		if (!isLinkHost(mWebService.getUrl())) {
			return;
		}
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(TouPiaoActivity.this);
		// The values go between double quotes in the script string, and a null field becomes the
		// text null through string concatenation.
		mWebService.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
				+ strSession + "\",\"" + strDeviceId + "\")");

	}

	OnSingleClickListener march = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			mWebService.goForward();
			mMarch.setBackgroundResource(R.drawable.you);
			// Goes forward, then sets the you background, replaced by youy whenever max is at
			// least 1.
			if (max >= 1) {
				mMarch.setBackgroundResource(R.drawable.youy);
			}
		}
	};
	OnSingleClickListener reflashs = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			mWebService.goBack();
			// This listener is attached to mReflash and steps back in history, choosing zuo when
			// max is 0 and zuoz otherwise.
			if (max == 0) {
				mReflash.setBackgroundResource(R.drawable.zuo);
			} else {
				mReflash.setBackgroundResource(R.drawable.zuoz);
			}
		}
	};
	OnSingleClickListener returns = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			// Attached to mReturn: it steps back while history exists and otherwise closes the
			// activity, the same rule as the back key.
			if (mWebService.canGoBack()) {
				mWebService.goBack();
			} else {
				finish();
			}
		}
	};
	OnSingleClickListener backs = new OnSingleClickListener() {

		@Override
		public void doOnClick(View v) {
			// Attached to mBack, this listener reloads the current page and does not navigate.
			mWebService.reload();
		}
	};
}
