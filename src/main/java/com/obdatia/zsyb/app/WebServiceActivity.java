/*
 * Hosts an in-app browser screen: it loads the link passed in the starting intent into a web view
 * and sends clicks on page links to native screens, to external apps, or back into the view. The
 * web view client's shouldOverrideUrlLoading does the routing by matching custom schemes and URL
 * keywords in a fixed order. onPageFinished pushes the user name, session and device id into the
 * page's SetConfig script, but only when the page shares the entry link's host. Share fields
 * stored by one custom link are used by a later one, so the page must send setpageshare before
 * openpageshare. File-chooser requests are held in uploadWebImage so that later permission and
 * activity results can finish them.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.page.Video;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.test.ReOrderActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.PluginState;
import com.tencent.smtt.sdk.WebSettings.ZoomDensity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebView.HitTestResult;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;

import java.net.URL;

@SuppressLint("SetJavaScriptEnabled")
public class WebServiceActivity extends BaseActivity {

	private static final String TAG = "WebServiceActivity";
	/**
	 * Request code matched in onRequestPermissionsResult; a grant under this code resumes the
	 * capture chosen by h5acceptType.
	 */
	private static final int WEBSERVICEREQUEST_PERMISSION_CAMERA = 0;
	private WebView mWebService;
	private Button mBack, mReturn, mReflash, mMarch;
	private boolean isConnectNet;
	private int max;
	private RelativeLayout bar;
	private String themeColor;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private String mLinkUrl, shareDescription, shareName, shareUrl, shareImageurl;
	private boolean isPay;
	/**
	 * Time of the last video launch in milliseconds, used to drop repeated mediaPlayer links that
	 * arrive within two seconds.
	 */
	private long m_intentTime = 0;
	private Button toupiao_back;
	private TextView titletextview;

	private int Id;
	/**
	 * Read once from preferences in onCreate. Zero sends a SnapUp link to the order screen; any
	 * other value shows the bind-phone dialog instead.
	 */
	private int IsTemp;
	/**
	 * Replaced on each file-chooser request and kept so that permission and activity results reach
	 * the same helper and accept type.
	 */
	private UploadWebImage uploadWebImage;
	private String  h5acceptType;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_service_layout);
		settings = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// isPay is written false before it is read, so a new screen always starts with the flag
		// cleared; only a later true value seen in onResume triggers the back-and-reload path.
		editor.putBoolean("isPay", false);
		editor.commit();
		isPay = settings.getBoolean("isPay", false);
		// Falls back to a fixed hex colour when no theme is stored; findViews parses the same
		// string for the title background.
		themeColor = settings.getString("ThemeColor", "#e76414");
		titletextview=(TextView)findViewById(R.id.web_showtextview);
		titletextview.setText(getIntent().getStringExtra("title"));
		mLinkUrl = getIntent().getStringExtra("INTENT_LINK_URL");
		shareUrl = mLinkUrl;
		shareName = getIntent().getStringExtra("title");
		IsTemp = settings.getInt("IsTemp", 0);
		LogHelper.d(TAG,mLinkUrl+">>>>>????MMM");
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
		// Connectivity is sampled only once, here. When it is false, initViews skips the first
		// load and shows a toast.
		isConnectNet = NetUtils.isConnected(this);
		// findViews must run first, because initViews attaches listeners and settings to the views
		// it looks up.
		findViews();
		initViews();
	}
	
	/**
	 * 设置投票Config
	 */
	private void setVoteConfig(){
		// Only pages on the entry link's host receive the user name, session and device id, so a
		// navigation to another host gets nothing.
		if (!isLinkHost(mWebService.getUrl())) {
			return;
		}
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);
		mWebService.loadUrl("javascript:SetConfig(\""+strUser+"\",\""+strSession+"\",\""+strDeviceId+"\")");
	}

	/**
	 * 判断页面是否与入口链接同一主机
	 */
	private boolean isLinkHost(String url) {
		if (url == null || mLinkUrl == null) {
			return false;
		}
		// Hosts are compared case-insensitively, so "Example.org" matches "example.org". A URL
		// with no host, such as about:blank, parses to a null host and returns false.
		String host = Uri.parse(url).getHost();
		String linkHost = Uri.parse(mLinkUrl).getHost();
		return host != null && host.equalsIgnoreCase(linkHost);
	}

	private void findViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		bar = (RelativeLayout) findViewById(R.id.ly1);
		bar.setVisibility(View.GONE);
		mWebService = (WebView) findViewById(R.id.web_service);
		mReturn = (Button) findViewById(R.id.web_return);
		mBack = (Button) findViewById(R.id.web_back);
		mReflash = (Button) findViewById(R.id.web_reflash);
		mMarch = (Button) findViewById(R.id.web_march);

	}

	/**
	 * 调用收藏接口
	 */
	protected void  collection() {
		// isLogin opens the login screen when no session exists, so the request is sent only when
		// a session is already present; nothing resumes it after login.
		boolean islogin  = isLogin();
		if (islogin) {
			new CollectTask().execute();
		}
	}

	/**
	 * 提交收藏
	 */
	private class CollectTask extends AsyncTask<URL, Void, CollectResult> {

		@Override
		protected CollectResult doInBackground(URL... params) {

			// The request carries the fixed type value 4, the Id field as the item index, and the
			// current user, session and device id.
			CollectJsonParam Param = new CollectJsonParam();
			Param.setTypeValue(4L);
			Param.setTypeIndex(String.valueOf(Id));
			Param.setUserIdx(AppContents.getUserInfo().getUserName());
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(WebServiceActivity.this));

			JSONAccessor accessor = new JSONAccessor(WebServiceActivity.this, 1);
			CollectResult loginJsonResult = accessor.execute(
					"https://cms.newsapp.example/api/Article/PostCollection", Param, CollectResult.class);
			return loginJsonResult;
		}

		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);

			Toast.makeText(WebServiceActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 判断登录状态
	 */
	private boolean isLogin() {
		boolean flag = false;
		// A non-null, non-empty session id counts as logged in. Otherwise the login screen is
		// started for result with request code 0 and false is returned at once, without waiting
		// for the outcome.
		if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
			flag = true;
		} else {
			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, 0);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return flag;
	}

	private void initViews() {
		mReturn.setOnClickListener(returns);
		mBack.setOnClickListener(backs);
		mReflash.setOnClickListener(reflashs);
		mMarch.setOnClickListener(march);

		WebSettings webSettings = mWebService.getSettings();
		webSettings.setDomStorageEnabled(true);
		// JavaScript must stay enabled, because this class drives the page through the SetConfig,
		// stopAllMediaplay and MediaPause script calls.
		webSettings.setJavaScriptEnabled(true); 		// 支持js脚本
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JS自动打开窗口
		webSettings.setUseWideViewPort(true); // 设置webview推荐使用的窗口
		webSettings.setPluginState(PluginState.ON); 	// 支持插件
		webSettings.setSupportZoom(true);  				// 设置支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLoadWithOverviewMode(true);

		// 设置UserAgent
		String src= CommonMethod.UserAgent(webSettings.getUserAgentString());
		// Appends fixed tokens, including VideoCanFullScreen and SetPageShare, to the agent string
		// that CommonMethod.UserAgent derives from the default one.
		webSettings.setUserAgentString(src+ "qianchen Aheading VideoCanFullScreen SetPageShare");
        webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		if (isConnectNet) {
			mWebService.loadUrl(mLinkUrl);
		} else {
			MyToast.showToast(this, "网络不给力！").show();
		}
		LogHelper.d(TAG,mLinkUrl+">走loadUrl>mLinkUrl");
		mWebService.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				// Any download the page starts is handed to the system as a view intent for its
				// URL instead of being fetched in this screen.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		mWebService.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the web view from loading the URL; false, or the superclass
				// result, lets it load. Branches are tested top to bottom and the first match
				// wins, so an .apk link that also contains isfullscreen=true goes to the system
				// viewer.
				boolean result;
				if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					result = true;
				}
				else if (url.contains("isfullscreen=true")){
					Intent it = new Intent(WebServiceActivity.this, WlwzWebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("WLWZ_URL", url);
					it.putExtras(bundle);
					startActivity(it);
					result = true;
				} 
				else {
					String path=new String("aheading://mediaPlayer/");					
					
					if(url.startsWith(path)){
						int pos = path.length();
						String videoUrl = url.substring(pos);						
						
						// At most one player launch per two seconds: a second tap 1500 ms after
						// the first gives a difference under 2000 and is dropped, though the link
						// is still consumed.
						if( System.currentTimeMillis() - m_intentTime > 2000){
							m_intentTime =System.currentTimeMillis();

							Intent intent = new Intent(WebServiceActivity.this,Video.class);
							intent.putExtra("video_url", videoUrl);
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							startActivity(intent); 
						}
						result = true;
					}
					else if(url.startsWith("http://vote/")){
						// The vote link itself is never loaded. For a logged-in user the config is
						// pushed into the current page; otherwise the login screen opens.
						if(isLogin()) setVoteConfig();
						
						result =  true;
					}
					else if (url.startsWith("aheading://StartUp/DLD")) {
						Intent it = new Intent(WebServiceActivity.this, DefaultWeb.class);
						it.putExtra("INTENT_LINK_URL","http://appstore.partner.example/appdownload/zjclue?mobileType=1&appType=3");
						startActivity(it);
						// Tries to start another app through a custom scheme after opening the
						// download page; the empty catch ignores the failure when no app handles
						// it.
						try {
							Intent in = new Intent();
							in.setData(Uri.parse("tianque://linkage"));
							startActivity(in);
						} catch (Exception e) {

						}
						result = super.shouldOverrideUrlLoading(view, url);
					}else if(url.contains("SnapUp")&&url.contains("GoodsID")){
						if (isLogin(0)) {
							// The goods id is the text after the last '=': for SnapUp?GoodsID=57
							// it is "57", which is parsed to 57 for the order screen.
							int t1 = url.lastIndexOf("=");
							int t2 = url.length();
							String pGoodsID = url.substring(t1+1, t2);
							if (IsTemp == 0) {
								Intent intent = new Intent(getApplicationContext(), ReOrderActivity.class);
								intent.putExtra("promotions_Idx", Integer.parseInt(pGoodsID));
								startActivity(intent);
							} else {
								new BindPhoneDialog(WebServiceActivity.this).showDialog();
							}

						}
						result = super.shouldOverrideUrlLoading(view, url);
					}else if(url.contains("MerchantIntroduce")||url.contains("Map")||url.contains("GPS_X")||url.contains("GPS_Y")||(url.contains("CallTelephone")&&url.contains("Tele_Number"))||url.contains("MoreComments")||url.contains("about:blank")){
						result = super.shouldOverrideUrlLoading(view, url);
					}
					else if(url.toLowerCase().startsWith("aheading://setpageshare")){
						// Parameters come from the text after the first '?'. Each share field is
						// then read from it by name: Title, Description, ImageUrl and HttpUrl.
						String _Url="";
						if (url.contains("?"))  {
								_Url = url.substring(url.indexOf("?") + 1, url.length());
						}
						shareName =CommonMethod.getH5UrlParams(_Url,"Title");
						shareDescription=CommonMethod.getH5UrlParams(_Url,"Description");
						shareImageurl=CommonMethod.getH5UrlParams(_Url,"ImageUrl");
						shareUrl=CommonMethod.getH5UrlParams(_Url,"HttpUrl");
                        return true;				
					}					
					else if (url.toLowerCase().startsWith("aheading://openpageshare")) {
						// Shares whatever fields the last setpageshare link stored, or the entry
						// link and title if none has arrived.
						CommonMethod.OpenShare(WebServiceActivity.this, url,shareDescription, shareName, shareUrl, shareImageurl, 0,"0");
						return true;
					}
					else if(!url.startsWith("http")){
                        return true;
					}
					else {
						HitTestResult hit = view.getHitTestResult();
						// A hit type of 0 (unknown), or no hit result at all, lets the http link
						// load in place. A link reached from a recognised page element opens in a
						// new DefaultWeb screen instead.
						int hitType = hit != null ? hit.getType() : 0;
						if (hit == null || hitType == 0) {
							result = false;
						}
						else {
							Intent intent = new Intent(WebServiceActivity.this, DefaultWeb.class);
							intent.putExtra("INTENT_LINK_URL", url);
							startActivity(intent);
							result = true;
						}
					}
				}
				return result;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// After every page load, the script stops all playing media and the vote config is
				// sent again; setVoteConfig limits that to the entry host.
				mWebService.loadUrl("javascript:stopAllMediaplay()");	
				setVoteConfig();
				if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}

				// Pages on the entry host whose URL ends in #IsLogin get SetConfig again.
				// String.valueOf turns a null user name into the text "null".
				if (url.endsWith("#IsLogin") && isLinkHost(url)) {
					String strUser = String.valueOf(AppContents.getUserInfo().getUserName());
					String strSession = AppContents.getUserInfo().getSessionId();
					String strDeviceId = CommonMethod.getDeviceId(WebServiceActivity.this);
					view.loadUrl("javascript:SetConfig(\""+strUser+"\",\""+strSession+"\",\""+strDeviceId+"\")");
				}else if(url.indexOf("Token")!=-1){
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
		mWebService.setWebChromeClient(new MyWebChromeClient());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode){
			case WEBSERVICEREQUEST_PERMISSION_CAMERA:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					if (h5acceptType.equals("video/*")) {
						uploadWebImage.openRecordVideo();
					} else {
						uploadWebImage.openCarcme();
					}
				}else{
						Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}


	private class MyWebChromeClient extends WebChromeClient {

		/**
		 * Every chooser path ends here. The accept type decides whether the helper is built for
		 * video (true) or images. Only one callback is non-null: the single-Uri one from
		 * openFileChooser, or the array one from onShowFileChooser.
		 */
		public void openFileChooseFile(ValueCallback<Uri> callback, ValueCallback<Uri[]> valueCallback, String acceptType) {
			h5acceptType  =acceptType;
			if (acceptType.equals("video/*")) {
				uploadWebImage=new UploadWebImage(WebServiceActivity.this,true);
			}else {
				uploadWebImage=new UploadWebImage(WebServiceActivity.this,false);
			}
			uploadWebImage.selectImage(callback,valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			// This single-argument form passes an empty accept type, so it always takes the image
			// path.
			openFileChooseFile(valueCallback,null,"");
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			openFileChooseFile(valueCallback,null,acceptType);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
			// Only the first accept type is used. Returning true tells the web view that the
			// callback will be answered later.
			String acceptType = fileChooserParams.getAcceptTypes()[0];
			openFileChooseFile(null,valueCallback,acceptType);
			return true;
		}
	}


	/**
	 * Bound to mMarch in initViews; it moves forward in history, then picks the forward icon from
	 * max.
	 */
	OnSingleClickListener march = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			mWebService.goForward();
			mMarch.setBackgroundResource(R.drawable.you);
			if (max >= 1) {
				mMarch.setBackgroundResource(R.drawable.youy);
			}
		}
	};

	/**
	 * Bound to mReflash; despite the field name, it steps back in history and then picks the back
	 * icon from max.
	 */
	OnSingleClickListener reflashs = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			mWebService.goBack();
			if (max == 0) {
				mReflash.setBackgroundResource(R.drawable.zuo);
			} else {
				mReflash.setBackgroundResource(R.drawable.zuoz);
			}
		}
	};

	/**
	 * Bound to mReturn: goes back one page while history allows. On the first page it pauses the
	 * view and closes the screen.
	 */
	OnSingleClickListener returns = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			if (mWebService.canGoBack()) {
				mWebService.goBack();
			} else {
				mWebService.onPause();
				finish();
			}
		}
	};

	/**
	 * Bound to mBack; it reloads the current page rather than navigating.
	 */
	OnSingleClickListener backs = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			mWebService.reload();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 101 with result 6 sends the vote config again. Every result is also offered to
		// the upload helper, which needs it to answer the pending chooser callback.
		if (requestCode == 101 && resultCode == 6) {
			setVoteConfig();
		}
		if (uploadWebImage != null)
			uploadWebImage.getResultCode(requestCode,resultCode,data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebService.clearFormData();
		mWebService.clearView();
		mWebService.removeAllViews();
		mWebService.setVisibility(View.GONE);
	}

	/**
	 * Same check as isLogin(), but the caller picks the login request code; the SnapUp branch
	 * passes 0.
	 */
	private boolean isLogin(int _requestCode) {
		boolean flag = false;
		if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
			flag = true;
		} else {
			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, _requestCode);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return flag;
	}

	@Override
	public void onBackPressed() {
		// Back navigates web history first. On the first page, the view is paused and the screen
		// closes.
		if (mWebService.canGoBack()) {
			mWebService.goBack();
		} else {
			mWebService.onPause();
			super.onBackPressed();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebService.onResume();
		// The flag is read fresh on each resume. When it is true and history exists, the view
		// steps back and reloads. The flag is then cleared, so this runs once per setting.
		isPay = settings.getBoolean("isPay", false);
		if (isPay) {
			if (mWebService.canGoBack()) {
				mWebService.goBack();
				mWebService.reload();
			}
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("isPay", false);
			editor.commit();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Asks the page's MediaPause script to pause media before the view itself is paused.
		mWebService.loadUrl("javascript:MediaPause()");	
		mWebService.onPause();
	}
}
