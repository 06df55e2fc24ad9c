/*
 * Shows the web page passed in the "Url" extra inside a Tencent X5 WebView under a title bar
 * tinted with the saved theme color, and turns certain links into native actions. onCreate reads
 * the theme color and the link, then initViews binds the views and findViews configures, loads and
 * hooks the WebView. Video and apk links go to external apps. "SnapUp" links carrying a GoodsID
 * open ChenbiOrder after a login check, and the NeedBindUid scheme shows the bind-phone dialog.
 * The GoodsID field keeps the extracted id across the login round trip so that onActivityResult
 * can open the order screen afterwards.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.LogHelper;

public class WebShangpin extends BaseActivity{
	
	private static final String TAG = "WebShiChengBi";
	private ImageView back;
	private WebView mWebService;
	private String themeColor;
	private FrameLayout titleBg;
	private String mLinkUrl;
	private SharedPreferences settings;
	private String GoodsID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webshan_cb);
		
		settings = getSharedPreferences(
				"PrefsFile", 0);
		// Falls back to the default orange when no theme has been saved; parseColor in initViews
		// needs a valid color string in the same "#rrggbb" form.
		themeColor = settings.getString("ThemeColor", "#e76414");
		
		mLinkUrl = getIntent().getStringExtra("Url");
		
		LogHelper.d(TAG, mLinkUrl+">>");
		
		// initViews must run first because findViews uses the WebView that initViews looks up.
		initViews();
		
		findViews();
	}

	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		
		back = (ImageView) findViewById(R.id.webshan_back);
		
		mWebService = (WebView) findViewById(R.id.web_servicef);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one isLogin and the order launch use; result code 6 reopens the
		// order screen with the GoodsID saved when the SnapUp link was intercepted.
		if(requestCode==0&&resultCode==6){
				Intent intent_bi = new Intent(this, ChenbiOrder.class);
				intent_bi.putExtra("GoodsID",GoodsID);
				startActivity(intent_bi);
			}
		}
	private void findViews() {
		WebSettings webSettings = mWebService.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		mWebService.loadUrl(mLinkUrl);
		LogHelper.d(TAG, mLinkUrl+">走loadUrl>mLinkUrl");
		// Any download the page starts is handed to the system as a view intent instead of being
		// fetched inside the WebView.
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
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true tells the WebView this method handled the URL; every branch
				// returns true, so the WebView never loads video or apk links after the external
				// app is started.
				boolean ret = true;
				//判断url是否以.mp4结尾是则用手机自带的播放，
				if (url.endsWith(".mp4")||url.endsWith(".MP4")) {
					// Suffix checks are case-exact, so only ".mp4" or ".MP4" match here, and they
					// run before the SnapUp test, so a SnapUp link ending in one of these suffixes
					// goes to an external app.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "video/*");
					startActivity(intent);
					return ret;
				}else if (url.endsWith(".apk")||url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return ret;
				}
				/*--------url->带有GoodsID--------*/
				else if(url.contains("SnapUp") && url.contains("GoodsID")){
					// The id is everything after the last '=', e.g. "...SnapUp?GoodsID=57" gives
					// "57"; with no '=' lastIndexOf returns -1 and the whole URL is kept.
					int t1 = url.lastIndexOf("=");
					int t2 = url.length();
					GoodsID = url.substring(t1+1, t2);
					// With no session, isLogin opens the login screen under request code 0 and
					// returns false, leaving the order launch to onActivityResult.
					boolean ressLogin = isLogin(0);
					if(ressLogin){
							Intent intent_bi = new Intent(WebShangpin.this, ChenbiOrder.class);
							intent_bi.putExtra("GoodsID",GoodsID);
							intent_bi.putExtra("type",1);
							startActivityForResult(intent_bi,0);
						}
				}
				/*----------绑定手机---------*/
				else if(url.contains("aheading://NeedBindUid")){
					BindPhoneDialog dialog = new BindPhoneDialog(WebShangpin.this);
					dialog.showDialog();
				}else {
					// Any other link is loaded in this same WebView rather than in an external
					// browser.
					view.loadUrl(url);
				}
				return ret;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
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
				super.onReceivedTitle(view, title);
			}
		});
		
		
	}
	
	/*---------判断.登录没有---------*/
	private boolean isLogin(int _requestCode) {
		// A null or empty session id counts as logged out: the login screen slides up under the
		// given request code and false is returned.
		boolean isLogin = true;
		if (AppContents.getUserInfo().getSessionId() == null
				|| AppContents.getUserInfo().getSessionId().length() <= 0) {
			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, _requestCode);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			isLogin = false;
		}
		return isLogin;
	}

}
