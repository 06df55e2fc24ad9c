/*
 * Shows a remote page in an X5 WebView and turns special links clicked inside it into native
 * actions: a map screen, a signup screen, a comment list, a new web screen, or changes to the
 * share menu. onCreate reads preferences and the launching intent, builds the views and then loads
 * the page. The share fields (title, description, image, link) start from the intent, the page can
 * replace them through a setpageshare link, and every share path reads them at click time.
 * Favorite state lives in isCollection and the tint of the collection icon; three AsyncTasks
 * check, add and remove it on the server, and it is checked again after a login returns. A
 * non-empty session id counts as logged in; otherwise isLogin starts the login screen with request
 * code 0.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.NewsCommentParam;
import com.obdatia.zsyb.net.data.NewsCommentResult;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.PraiseParam;
import com.obdatia.zsyb.newparam.ShareAction;
import com.obdatia.zsyb.newparam.ShareParam;
import com.obdatia.zsyb.result.PraiseJsonResult;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class WebActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = "WebActivity";
	private RelativeLayout titleBg;
	private ImageView baoming_fenxiang, baoming_back;
	private String address;
	private String activityName;// 分享标题
	private String activityDescription;// 分享内容
	private String imageurl;// 分享图片
	/**
	 * Page loaded at start; onPageFinished also compares its host to decide where the user config
	 * is injected.
	 */
	private String Url;
	/**
	 * Link put into shares; it starts equal to Url and a setpageshare link from the page can
	 * replace it.
	 */
	private String fine_Url;
	/**
	 * Item id from the "Id" extra, -1 when absent; sent as the type index in the favorite and
	 * comment requests and passed to every share.
	 */
	private int Id;
	private WebView mWebView;
	private int mFontSize = 2;
	private ImageView collection;// 收藏
	/**
	 * Mirrors the server favorite state and decides whether a click on the icon deletes or adds
	 * the favorite.
	 */
	private boolean isCollection;

	private int activityID;// 该活动的Id
	private EditText edit_content;// 评论编辑栏
	private String key;// 点击地图的key

	private IWXAPI api;
	private Tencent mTencent;
	private QQAuth mQQAuth;
	private QQShare mQQShare = null;

	/**
	 * Read once in onCreate; when false the first page is never requested and nothing in this
	 * class retries.
	 */
	private boolean isConnectNet;// 网络连接状态
	/**
	 * Preference "IsTemp", default 0; with 0 signup goes ahead, any other value shows the phone
	 * binding dialog instead.
	 */
	private int IsTemp;
	private SharedPreferences settings;
	/**
	 * Preference "ThemeColor" with a default; tints the favorite icon and fills setShape
	 * backgrounds.
	 */
	private String themeColor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initWebView because the load needs Url, and initViews before it
		// because it assigns mWebView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseweb);
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this,layoutAll,"#2E2E2E");
		IsTemp = settings.getInt("IsTemp", 0);
		isConnectNet = NetUtils.isConnected(this);

		initData();
		initViews();
		initWebView();

		// The favorite check needs a session, so it is skipped when logged out and runs again from
		// onActivityResult after a login.
		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			// 判断是否收藏
			new IsHasCollectTask().execute();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key first steps back through the page history; the default handling, which
		// closes the screen, runs only when there is no history.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initData() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.registerApp("YOUR_WX_APP_ID");
		address = getIntent().getStringExtra("address");
		activityName = getIntent().getStringExtra("ActivityName");
		// The description starts equal to the title; only a setpageshare link from the page gives
		// it its own value.
		activityDescription = activityName;
		imageurl = getIntent().getStringExtra("Imageurl");
		Url = getIntent().getStringExtra("Url");
		fine_Url = Url;
		Id = getIntent().getIntExtra("Id", -1);

	}

	/**
	 * 配置SetConfig
	 */
	private void setVoteConfig() {
		// Passes user name, session id and device id to the page's JavaScript SetConfig, each
		// wrapped in double quotes; for user amy, session s1 and device d9 the call is
		// SetConfig("amy","s1","d9"). It runs after a page from the start host finishes, on a vote
		// link, and on result 101/6.
		String
		strUser = AppContents.getUserInfo().getUserName();
		String
		strSession = AppContents.getUserInfo().getSessionId();
		String
		strDeviceId = CommonMethod.getDeviceId(WebActivity.this);
		mWebView.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
				+ strSession + "\",\"" + strDeviceId + "\")");
	}

	private void initViews() {
		titleBg = (RelativeLayout) findViewById(R.id.title_bg);

		baoming_fenxiang = (ImageView) findViewById(R.id.baoming_share);
		baoming_fenxiang.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HightDialog();
			}
		});
		baoming_back = (ImageView) findViewById(R.id.baoming_back);
		baoming_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same rule as the hardware back key: go back in history while possible, otherwise
				// finish.
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					finish();
				}
			}
		});

		mWebView = (WebView) findViewById(R.id.addbase_web);

		collection = (ImageView) findViewById(R.id.button_collection);

		// The favorite icon goes through the activity-wide onClick switch.
		collection.setOnClickListener(this);

	}

	private void HightDialog() {
		// The QQ objects are created each time the share sheet opens; shareToQQ depends on
		// mQQShare and mTencent set here.
		mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",
				getApplicationContext());

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		mQQShare = new QQShare(this, mQQAuth.getQQToken());

		View view = WebActivity.this.getLayoutInflater().inflate(
				R.layout.fenxiang, null);

		final Dialog dialog = new Dialog(WebActivity.this,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new Gallery.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// 获得dialog的window窗口
		Window window = dialog.getWindow();
		// 设置window属性
		window.setWindowAnimations(R.style.main_menu_animstyle);

		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the full display height pushes the dialog to the bottom edge; width is
		// filled to the screen below.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();

		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

		// 设置window属性
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		// 关闭分享窗口
		ImageView shut_quit = (ImageView) dialog.findViewById(R.id.shut_quit);
		shut_quit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// 微信好友
		RelativeLayout weixin_item = (RelativeLayout) dialog
				.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Each target dismisses first, then builds a SharePage from the share fields as
				// they are now, so page updates made through setpageshare apply.
				SharePage share = new SharePage(WebActivity.this,
						activityDescription, activityName, fine_Url, imageurl, 12,
						String.valueOf(Id));
				share.sharewx();
			}
		});
		// 微信朋友圈
		RelativeLayout weixin_quan = (RelativeLayout) dialog
				.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(WebActivity.this,
						activityDescription, activityName, fine_Url, imageurl, 12,
						String.valueOf(Id));
				share.sharewxcircle();
			}
		});

		// QQ好友
		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog
				.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(WebActivity.this,
						activityDescription, activityName, fine_Url, imageurl, 12,
						String.valueOf(Id));
				share.shareqq();
			}
		});

		RelativeLayout qq_space = (RelativeLayout) dialog
				.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(WebActivity.this,
						activityDescription, activityName, fine_Url, imageurl, 12,
						String.valueOf(Id));
				share.shareqzone();
			}
		});
		// 新浪微博
		RelativeLayout weibo_sina = (RelativeLayout) dialog
				.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(WebActivity.this,
						activityDescription, activityName, fine_Url, imageurl, 12,
						String.valueOf(Id));
				share.shareSina();
			}
		});
		// 钉钉
				RelativeLayout weibo_tlun = (RelativeLayout) dialog
						.findViewById(R.id.hdingding);
				weibo_tlun.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						SharePage share = new SharePage(WebActivity.this,
								activityDescription, activityName, fine_Url, imageurl, 12,
								String.valueOf(Id));
						share.shareDingDing();
					}
				});
	}

	private void showImageDialog() {

		// Bottom sheet for typing a comment; it reassigns edit_content, which SubmitCommentTask
		// reads when it is created.
		final Dialog dialog = new Dialog(this, R.style.MyDialog);
		dialog.setCanceledOnTouchOutside(false);
		View view = getLayoutInflater()
				.inflate(R.layout.layoutlog_item_text, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		TextView fCancele = (TextView) dialog.findViewById(R.id.dia_fcell);
		fCancele.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView send_comment = (TextView) dialog
				.findViewById(R.id.videosend_comments);
		edit_content = (EditText) dialog.findViewById(R.id.comment_getcontent);
		send_comment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isLogin opens the login screen when no session exists, so the tap does nothing
				// else in that case.
				boolean isLogin = isLogin();
				if (isLogin) {
					String msg = edit_content.getText().toString().trim();
					int len = msg.getBytes().length;
					// An empty or all-space comment is refused with a toast and the dialog stays
					// open.
					if (msg != null && msg.length() > 0) {

						// 提交评论数据
						new SubmitCommentTask().execute();

						dialog.dismiss();
					} else {
						Toast.makeText(
								getApplicationContext(),
								getResources()
										.getText(R.string.needcentpn),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		dialog.show();
	}

	/** WebView控件的初始化 */
	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		
		WebSettings webSettings = mWebView.getSettings();
		// JavaScript must be on for SetConfig injection and for the page's share links.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		// 设置默认的异步加载的优先级
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setAppCacheEnabled(false);// 禁止表存缓存

		String src = webSettings.getUserAgentString();
		src = CommonMethod.UserAgent(src);
		// The added tokens let the page detect this app and its features; they are appended to the
		// user agent after CommonMethod.UserAgent changes it.
		webSettings.setUserAgentString(src
				+ "qianchen Aheading VideoCanFullScreen SetPageShare");

		// These headers, with user id and session token, are passed only with this first load
		// call, not with later navigations inside the page.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UserIdx", String.valueOf(AppContents.getUserInfo().getUserId()));
		map.put("UserToken", String.valueOf(AppContents.getUserInfo().getSessionId()));
		map.put("user-agent", "qianchen");
		// 网络连接
		if (isConnectNet) {
			mWebView.loadUrl(Url, map);
		} else {
			MyToast.showToast(this, "网络不给力！").show();
		}
		
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView wc, String url) {
				// 地图页面
				if (url.contains("Map")) {
					// A map link is used only when all four parameters appear; anything else
					// containing Map is swallowed.
					if (url.contains("GPS_X") && url.contains("GPS_Y")
							&& url.contains("Name") && url.contains("address")) {
						try {
							key = URLDecoder.decode(url, "UTF-8");
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Splitting assumes the order GPS_X, GPS_Y, Name, address with no earlier
						// = or &; for ...Map?GPS_X=120.1&GPS_Y=30.2&Name=Shop&address=Road 1 it
						// gives 120.1, then 30.2 from the rest, then Shop, and the text after the
						// last = gives Road 1.
						int m1 = key.indexOf("=");
						int m2 = key.indexOf("&");

						String mGpsX = key.substring(m1 + 1, m2);

						String pon = key.substring(m2 + 1, key.length());

						int m3 = pon.indexOf("=");
						int m4 = pon.indexOf("&");

						String mGpsY = pon.substring(m3 + 1, m4);
						String con = pon.substring(m4 + 1, pon.length());

						int m5 = con.indexOf("=");
						int m6 = con.indexOf("&");

						String mShopName = con.substring(m5 + 1, m6);
						int m7 = con.lastIndexOf("=");
						String mTextAddress = con.substring(m7 + 1,
								con.length());

						Intent intent;
						// Coordinates that are not numbers are logged and no map screen opens; the
						// link is still swallowed.
						try {
							intent = new Intent(WebActivity.this,
									MyMapActivity.class);
							intent.putExtra("INTENT_LONGITUDE",
									Double.parseDouble(mGpsX));
							intent.putExtra("INTENT_LATITUDE",
									Double.parseDouble(mGpsY));
							intent.putExtra("INTENT_SHOP_NAME", mShopName);
							intent.putExtra("INTENT_SHOP_ADDRESS", mTextAddress);
							startActivity(intent);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
				 //评论：不做处理
				 else if (url.contains("MoreComments")&&url.contains("Type") ) {
				
				 }else if(url.toLowerCase().contains("activity/signactivityup")){
					 //跳转到报名的界面
					 boolean isLogin=isLogin();
					 if(isLogin){
						 Intent intent=new Intent(WebActivity.this,SignUpWebActivity.class);
						 intent.putExtra("INTENT_LINK_URL", url);
						 	intent.putExtra("ActivitName", activityName);
							intent.putExtra("ActivityDescription",
									activityDescription);
							intent.putExtra("ImageUrl", imageurl);
							intent.putExtra("Fine_Url", fine_Url);
							intent.putExtra("ActionId", Id);
						 startActivity(intent);
					 }
					  
				 }else if (url.equals("http://www.newsportal.example/")) {
					 // 评论列表
					 if (isLogin()) {
						
						 Intent intent = new Intent(WebActivity.this,ListCommentActivity.class);
						 intent.putExtra("Id", Id);
						 intent.putExtra("TypeValue_key", "12");
						 startActivity(intent);
					 }
				 }

				// 专题中投票成功后跳转使用的URL
				else if (url.startsWith("http://vote/")) {
					boolean isLogin = isLogin();
					if (isLogin) {
						setVoteConfig();
					}
				}
				// 设置分享内容
				else if (url.toLowerCase().startsWith("aheading://setpageshare")) {
					// Everything after the first ? is handed to getH5UrlParams, so
					// setpageshare?Title=A&Description=B yields Title A and Description B; all
					// four share fields are overwritten, even by parameters the link lacks.
					String _Url = "";
					if (url.contains("?")) {
						_Url = url.substring(url.indexOf("?") + 1, url.length());

					}
					Log.d("TOUPIAO", _Url);
					activityName = CommonMethod.getH5UrlParams(_Url, "Title");
					activityDescription = CommonMethod.getH5UrlParams(_Url,
							"Description");
					imageurl = CommonMethod.getH5UrlParams(_Url, "ImageUrl");
					fine_Url = CommonMethod.getH5UrlParams(_Url, "HttpUrl");
					Log.d("TOUPIAO", activityName + "----"
							+ activityDescription + "----" + imageurl + "----"
							+ fine_Url);
					return true;

				} else if (url.toLowerCase().startsWith("aheading://openpageshare")) {
					// Opens the share UI with the current share fields.
					CommonMethod.OpenShare(WebActivity.this, url,
							activityDescription, activityName, fine_Url,
							imageurl, 12, String.valueOf(Id));
					return true;

				} else if (!url.startsWith("http")) {
					return true;
				} else {
					// When the hit test reports a known type, as after a tap on a link, the link
					// opens in a new DefaultWeb screen; otherwise false lets this WebView load it
					// in place.
					WebView.HitTestResult hit = wc.getHitTestResult();
					int hitType = hit != null ? hit.getType() : 0;
					if (hit != null && hitType != WebView.HitTestResult.UNKNOWN_TYPE) {

						Intent it = new Intent(WebActivity.this,
								DefaultWeb.class);
						it.putExtra("INTENT_LINK_URL", url);
						startActivity(it);
						return true;
					} else {
						return false;
					}
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The config is injected only on pages whose host matches the start Url, ignoring
				// case.
				String pageHost = Uri.parse(url).getHost();
				if (pageHost != null && Url != null
						&& pageHost.equalsIgnoreCase(Uri.parse(Url).getHost())) {
					setVoteConfig();
				}
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {

				super.onReceivedTitle(view, title);

			}
		});
	}

	/** 按钮的点击事件 */
	public void onClick(View view) {
		// Dispatches taps on the favorite icon and the signup button.
		switch (view.getId()) {

		// 收藏
		case R.id.button_collection:
			collection();
			break;
		case R.id.bao_ming:
			boolean cbLogin = isLogin();
			if (cbLogin) {
				// 判断是否绑定手机号
				if (IsTemp == 0) {
					Intent intent;
					intent = new Intent(WebActivity.this, WebServiceActivity.class);
					// The signup link carries the item id, session token, a fixed group id and the
					// user name as query parameters.
					String url="https://signup.newsportal.example/Activity/SignActivityPost?"+"VoteTypeId="+ Id + "&Token=" + AppContents.getUserInfo().getSessionId()
							+"&NewsPaperGroupId=8679&UserName="+ AppContents.getUserInfo().getUserName();
					LogHelper.d(TAG,url+"拼接的url");
					intent.putExtra("title", "报名");
					intent.putExtra("INTENT_LINK_URL", url);
					startActivity(intent);
				} else {
					BindPhoneDialog dialog = new BindPhoneDialog(this);
					dialog.showDialog();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Toggles the server favorite based on isCollection; when logged out, isLogin starts the login
	 * screen and nothing is sent.
	 */
	protected void collection() {
		boolean islogin = isLogin();
		if (islogin) {
			if (isCollection) {
				// 删除收藏
				new DeleteCollecTask().execute();
			} else {
				// 添加收藏
				new CollectTask().execute();
			}
		}
	}
	
	/**
	 * Returns true for a non-empty session id; otherwise it starts LoginActivity with request code
	 * 0 as a side effect and returns false.
	 */
	private boolean isLogin() {
			boolean ldln = false;
		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			ldln = true;
		} else {
			Intent it = new Intent(WebActivity.this, LoginActivity.class);
			startActivityForResult(it, 0);
		}
		return ldln;
	}

	/** 提交分享记录 */
	private void PostShare(String ShareType) {
		// Records a share of this item with type value 4, the share type given and the device key;
		// ShareAction sends it.
		ShareParam Param = new ShareParam();

		Param.setTypeValue(Integer.parseInt(String.valueOf(4)));
		Param.setTypeIndex(String.valueOf(Id));
		Param.setUserIdx(AppContents.getUserInfo().getUserName());

		Param.setToken(AppContents.getUserInfo().getSessionId());
		Param.setDeviceKey(CommonMethod.getDeviceId(WebActivity.this));
		Param.setShareType(ShareType);
		ShareAction action = new ShareAction(WebActivity.this);
		action.execute(Param);

	}

	public void shareToQQ(int type) {
		Bundle params = new Bundle();
		String strTitle = activityName;
		String strUrl = fine_Url;
		int nPos = strUrl.indexOf(".xml");
		if (-1 != nPos) {
			char[] buf = new char[nPos];
			strUrl.getChars(0, nPos, buf, 0);
			strUrl = String.valueOf(buf) + ".html";
		}
		String strSummary = "";
		try {
			strSummary = activityName;
			// Titles over 40 characters keep their first 37 and get "...", giving exactly 40; a
			// null title is caught and leaves the summary null.
			if (strSummary.length() > 40) {
				strSummary = strSummary.substring(0, 40 - 3) + "...";
			}
		} catch (NullPointerException e) {
			strSummary = activityName;
			e.printStackTrace();
		}
		String strImageUrl = imageurl;
		if (null == strImageUrl || 0 == strImageUrl.length()) {
		}
		if (!strImageUrl.startsWith("http://")) {
			strImageUrl = "https://images.newsportal.example" + strImageUrl;
		}

		// Type 0 shares to a QQ friend with one image link; any other type shares to QZone, which
		// takes a list of image links.
		if (type == 0) {
			params.putString(QQShare.SHARE_TO_QQ_TITLE, strTitle);
			params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, strUrl);
			params.putString(QQShare.SHARE_TO_QQ_SUMMARY, strSummary);
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, strImageUrl);
			params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
					QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0);
			mQQShare.shareToQQ(WebActivity.this, params, new IUiListener() {
				@Override
				public void onCancel() {
				}

				@Override
				public void onComplete(Object response) {
					Toast.makeText(WebActivity.this, "已成功分享至QQ好友",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onError(UiError e) {
					Toast.makeText(WebActivity.this, "出错啦", Toast.LENGTH_SHORT)
							.show();
				}

			});
		} else {
			params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE,
					QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
			params.putString(QzoneShare.SHARE_TO_QQ_TITLE, strTitle);
			params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, strSummary);
			params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, strUrl);
			if (null != strImageUrl && 0 < strImageUrl.length()) {
				ArrayList<String> imageUrls = new ArrayList<String>();
				imageUrls.add(strImageUrl);
				params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL,
						imageUrls);
			}

			mTencent.shareToQzone(WebActivity.this, params, new IUiListener() {
				@Override
				public void onCancel() {
				}

				@Override
				public void onComplete(Object response) {
					Toast.makeText(WebActivity.this, "已成功分享至QQ空间",
							Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onError(UiError e) {
					Toast.makeText(WebActivity.this, "出错啦", Toast.LENGTH_SHORT)
							.show();
				}

			});
		}

	}

	/**
	 * Makes a transaction tag from the type and the current time in milliseconds; type img at 1700
	 * ms gives img1700, and a null type gives the time alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 60 has no effect on the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 60, output);
		// With needRecycle true the bitmap is recycled here, so the caller must not use it
		// afterwards.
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results go to the social share SDK so its callbacks finish.
		UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);

		// Request 101 returning result code 6 reinjects the user config into the page.
		if (requestCode == 101) {
			if (resultCode == 6) {
				setVoteConfig();
			}
		}
		// 登录返回后重新检查收藏状态
		if (requestCode == 0 && resultCode == 6) {
			if (AppContents.getUserInfo().getSessionId() != null
					&& AppContents.getUserInfo().getSessionId().length() > 0) {
				// 判断是否收藏
				new IsHasCollectTask().execute();
			}
		}

	}

	/** 删除收藏 */
	private class DeleteCollecTask extends AsyncTask<URL, Void, CollectResult> {

		@Override
		protected CollectResult doInBackground(URL... params) {
			CollectJsonParam Param = new CollectJsonParam();
			// Favorite requests send type value 12, the item id, user id, session token and device
			// key.
			Param.setTypeValue(12);
			Param.setTypeIndex(String.valueOf(Id));
			Param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(WebActivity.this));
			JSONAccessor accessor = new JSONAccessor(WebActivity.this,
					1);
			CollectResult deleteJsonResult = accessor
					.execute("https://api.newsportal.example/api/Article/DeleteCollection", Param,
							CollectResult.class);
			return deleteJsonResult;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);
			// 取消收藏成功时更新状态
			if (result != null && result.getResult()) {
				isCollection = false;
				collection.clearColorFilter();
			}
		}
	}

	/** 添加收藏 */
	private class CollectTask extends AsyncTask<URL, Void, CollectResult> {

		@Override
		protected CollectResult doInBackground(URL... params) {
			CollectJsonParam Param = new CollectJsonParam();
			Param.setTypeValue(12);
			Param.setTypeIndex(String.valueOf(Id));
			Param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(WebActivity.this));
			JSONAccessor accessor = new JSONAccessor(WebActivity.this,
					1);
			CollectResult loginJsonResult = accessor
					.execute("https://api.newsportal.example/api/Article/PostCollection", Param, CollectResult.class);
			return loginJsonResult;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			}
			// The server message is shown first; a success tints the icon with the theme color and
			// a failure leaves it plain with the flag false.
			Toast.makeText(WebActivity.this, result.getMessage(),
					Toast.LENGTH_SHORT).show();
			if (result.getResult()) {

				isCollection = true;
				collection.setColorFilter(Color.parseColor(themeColor));
			} else {
				isCollection = false;
				collection.clearColorFilter();
			}
		}
	}

	/** 检测是否收藏 */
	private class IsHasCollectTask extends AsyncTask<URL, Void, CollectResult> {

		@Override
		protected CollectResult doInBackground(URL... params) {
			CollectJsonParam Param = new CollectJsonParam();
			Param.setTypeValue(12);
			Param.setTypeIndex(String.valueOf(Id));
			Param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(WebActivity.this));
			JSONAccessor accessor = new JSONAccessor(WebActivity.this,
					1);
			CollectResult isCollectionResult = accessor.execute(
					"https://api.newsportal.example/api/Article/IsCollection", Param, CollectResult.class);
			return isCollectionResult;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);
			// A null result, as when the request fails, keeps the current icon state.
			if (result != null) {

				// 判断是否收藏
				if (result.getResult()) {
					isCollection = true;

					collection.setColorFilter(Color.parseColor(themeColor));
				} else {
					isCollection = false;
					collection.clearColorFilter();
				}
			}
		}
	}

	/** 提交评论 */
	private class SubmitCommentTask extends
			AsyncTask<Void, Void, NewsCommentResult> {

		/**
		 * Initialized when the task is constructed on the UI thread, so the text is read before
		 * the dialog is dismissed.
		 */
		String editdetail = edit_content.getText().toString().trim();

		@Override
		protected NewsCommentResult doInBackground(Void... params) {
			JSONAccessor Accessor = new JSONAccessor(WebActivity.this,
					1);
			NewsCommentParam param = new NewsCommentParam();
			param.setDetail(editdetail);
			param.setU_Id((int) AppContents.getUserInfo().getUserId());
			param.setToken(AppContents.getUserInfo().getSessionId());
			// Sends the comment with fixed group id and type value 12, flow and floor 0, the item
			// id and the user's id and token.
			param.setNid("8679");
			param.setArticleId(String.valueOf(Id));
			param.setFlowIdx("0");
			param.setFloorIdx("0");
			param.setTypeValue(String.valueOf(12));
			NewsCommentResult results = Accessor.execute(
					"https://api.newsportal.example/api/Article/Comment", param, NewsCommentResult.class);
			if (results == null) {
				results = null;
			}

			return results;
		}

		@Override
		protected void onPostExecute(NewsCommentResult result) {
			if (result != null) {
				// Success is the string "true"; points above 0 show an image toast with the
				// points, otherwise a plain success toast, and the editor is then emptied.
				if ("true".equals(result.getResult())) {
					int integral = result.getIntegral();
					if (integral > 0) {
						MyToast.showImageToast(WebActivity.this,
								R.drawable.icon_toast_fbpl, "发布评论",
								result.getIntegral()).show();
					} else {
						Toast.makeText(WebActivity.this, "评论成功",
								Toast.LENGTH_SHORT).show();
					}
					edit_content.setText("");
					edit_content.clearFocus();
				} else {
					Toast.makeText(WebActivity.this, result.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(WebActivity.this, "服务器请求失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** 点赞 */
	private class TouPiaoZanTask extends AsyncTask<URL, Void, PraiseJsonResult> {

		@Override
		protected PraiseJsonResult doInBackground(URL... params) {
			JSONAccessor accessor = new JSONAccessor(WebActivity.this,
					1);
			PraiseParam InfoParam = new PraiseParam();
			// Likes use activityID as the type index with type value 12.
			InfoParam.setTypeIndex(Integer
					.parseInt(String.valueOf(activityID)));
			InfoParam.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			InfoParam.setToken(AppContents.getUserInfo().getSessionId());
			InfoParam.setTypeValue(12);
			InfoParam.setDeviceKey(CommonMethod.getDeviceId(WebActivity.this));
			PraiseJsonResult JsonResult = accessor.execute(
					"https://api.newsportal.example/api/Article/PostArticleZambia", InfoParam,
					PraiseJsonResult.class);
			return JsonResult;
		}

		@Override
		protected void onPostExecute(PraiseJsonResult result) {
			super.onPostExecute(result);
			// A message is shown only when the server returned a non-empty one, whatever the
			// outcome.
			if (result != null && result.getMessage() != null
					&& result.getMessage().length() > 0) {
				if (result.Result) {
					Toast.makeText(WebActivity.this, result.Message,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(WebActivity.this, result.Message,
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/***设置圆角背景颜色***/
	public void setShape(View s) {
		GradientDrawable gd = new GradientDrawable();
		// Rounded rectangle with a corner radius of 7 pixels filled with the theme color, set as
		// the view's background.
		gd.setCornerRadius(7);
		gd.setColor(Color.parseColor(themeColor));
		s.setBackgroundDrawable(gd);

	}
	
}
