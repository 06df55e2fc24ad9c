/*
 * Shows the web page passed in the "Url" extra in a themed X5 WebView with back and share buttons,
 * and routes special links to native screens. onCreate reads the link, the share image, the theme
 * color and the IsTemp flag, then initViews binds the buttons and findViews configures and loads
 * the WebView. Intercepted "SnapUp" links with a GoodsID pass a login check and then open either
 * ChenbiOrder or the bind-phone dialog, depending on IsTemp. One click listener serves both the
 * share button and the bottom dialog built by showDialog, and it creates a SharePage for the
 * chosen channel. onActivityResult forwards results to UMShareAPI.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.LogHelper;
import com.umeng.socialize.UMShareAPI;

import java.net.MalformedURLException;
import java.net.URL;

public class WebShiChengBi extends BaseActivity {

	private static final String TAG = "WebShiChengBi";
	private ImageView back;
	private WebView mWebService;
	private String themeColor;
	private FrameLayout titleBg;
	private String mLinkUrl;
	private SharedPreferences settings;
	private String GoodsID;
	private ImageButton share;
	private String articalName;
	/**
	 * The share listener replaces an empty description with the page link, so an empty default
	 * means the link is used.
	 */
	private String articalDescription = "";
	private String articalImageurl = "";
	private Dialog dialog;
	/**
	 * Read once in onCreate; zero sends SnapUp links straight to the order screen, and any other
	 * value shows the bind-phone dialog instead.
	 */
	private int IsTemp;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.webshan_cb);

		mLinkUrl = getIntent().getStringExtra("Url");
		articalImageurl = getIntent().getStringExtra("Image");
		LogHelper.d(TAG, mLinkUrl + ">>");

		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		IsTemp = settings.getInt("IsTemp", 0);
		initViews();

		findViews();
	}

	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));

		back = (ImageView) findViewById(R.id.webshan_back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				WebShiChengBi.this.finish();
			}
		});

		mWebService = (WebView) findViewById(R.id.web_servicef);

		share = (ImageButton) findViewById(R.id.share_newspaper);
		// This listener also serves every item of the share dialog and dispatches on the clicked
		// view's id.
		share.setOnClickListener(clickListener);

	}

	private void findViews() {
		WebSettings webSettings = mWebService.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		// When offline, a toast is shown and nothing is loaded, but the listeners below are still
		// installed.
		if (!NetUtils.isConnected(getApplicationContext())) {
			com.obdatia.zsyb.view.MyToast.showToast(this, "网络不给力！").show();
		} else {
			mWebService.loadUrl(mLinkUrl);
		}
		LogHelper.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");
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
				boolean ret = true;
				// 判断url是否以.mp4结尾是则用手机自带的播放，
				if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "video/*");
					startActivity(intent);
					return ret;
				} else if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return ret;
					/* --------url->带有GoodsID-------- */
				} else if (url.contains("SnapUp") && url.contains("GoodsID")) {
					// The id is the text after the last '=', so "...GoodsID=57" yields "57"; with
					// no '=' lastIndexOf returns -1 and the whole URL is kept.
					int t1 = url.lastIndexOf("=");
					int t2 = url.length();
					GoodsID = url.substring(t1 + 1, t2);
					// Here the order screen or dialog opens only when a session already exists;
					// when the login screen is shown instead, nothing on this path resumes the
					// order.
					boolean ressLogin = isLogin(0);
					if (ressLogin) {
						if (IsTemp == 0) {
							Intent intent_bi = new Intent(WebShiChengBi.this,
									ChenbiOrder.class);
							intent_bi.putExtra("GoodsID", GoodsID);
							startActivity(intent_bi);
						} else {
							BindPhoneDialog dialog = new BindPhoneDialog(
									WebShiChengBi.this);
							dialog.showDialog();
						}
					}
				} else {
					// All remaining links stay in this WebView.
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

	/* ---------判断.登录没有--------- */
	private boolean isLogin(int _requestCode) {
		// A null or empty session id means logged out: the login screen slides up under
		// _requestCode and false is returned.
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

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// A MalformedURLException leaves url null, which skips the host fallback for the title
			// below.
			URL url = null;
			try {
				url = new URL(mLinkUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			// The title and description are filled lazily on each click and then kept. A missing
			// title becomes the link's host, so a link on host h gives articalName h, and a
			// missing description becomes the link itself.
			if ((articalName == null || articalName.length() == 0) && url != null) {
				articalName = url.getHost();
			}
			if (articalDescription == null || articalDescription.length() == 0) {
				articalDescription = mLinkUrl;
			}
			// The dialog cases dismiss the dialog field, which exists only after showDialog has
			// run from the share button. Each channel builds a fresh SharePage from the same four
			// texts plus the constants 0 and "0".
			switch (arg0.getId()) {
				case R.id.share_newspaper:
					// 弹框
					showDialog();

					break;
				case R.id.shut_quit:
					dialog.dismiss();
					break;
				case R.id.hweixin_click:// 微信好友分享
					dialog.dismiss();
					new SharePage(WebShiChengBi.this, articalDescription, articalName, mLinkUrl, articalImageurl, 0, "0").sharewx();
					break;

				case R.id.hweixin_penyou:// 微信朋友圈分享
					dialog.dismiss();

					new SharePage(WebShiChengBi.this, articalDescription, articalName, mLinkUrl, articalImageurl, 0, "0").sharewxcircle();
					break;
				case R.id.hqq_haoyou: // QQ分享

					dialog.dismiss();
					new SharePage(WebShiChengBi.this, articalDescription, articalName, mLinkUrl, articalImageurl, 0, "0").shareqq();
					break;
				case R.id.hkongjian_qq: // QQ空间分享

					dialog.dismiss();
					new SharePage(WebShiChengBi.this, articalDescription, articalName, mLinkUrl, articalImageurl, 0, "0").shareqzone();
					break;
				case R.id.hsina_weibo:// 新浪微博

					dialog.dismiss();
					new SharePage(WebShiChengBi.this, articalDescription, articalName, mLinkUrl, articalImageurl, 0, "0").shareSina();
					break;
				case R.id.hdingding: // 钉钉分享
					dialog.dismiss();
					new SharePage(WebShiChengBi.this, articalDescription, articalName, mLinkUrl, articalImageurl, 0, "0").shareDingDing();
					break;
			}
		};
	};

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passing results to UMShareAPI lets the social SDK finish the share flows that SharePage
		// starts.
		UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
	}

	@SuppressWarnings("deprecation")
	public void showDialog() {

		View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
		// Each call builds a new dialog and overwrites the field, so the dismiss calls act on the
		// latest one.
		dialog = new Dialog(WebShiChengBi.this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		//设置窗口弹出动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the full screen height pushes the window to the bottom edge, where it
		// slides in with the animation set above.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		//设置窗口宽度为充满全屏
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		//设置窗口高度为包裹内容
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		//将属性设置给窗体
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);//设置触摸对话框意外的地方取消对话框
		dialog.show();
		// The item views are looked up only after the content view is set and the dialog is shown,
		// and every item shares clickListener.
		ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);
		shut.setOnClickListener(clickListener);
		RelativeLayout weixin_item = (RelativeLayout) dialog.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(clickListener);
		RelativeLayout weixin_quan = (RelativeLayout) dialog.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(clickListener);
		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(clickListener);
		RelativeLayout qq_space = (RelativeLayout) dialog.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(clickListener);
		RelativeLayout weibo_sina = (RelativeLayout) dialog.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(clickListener);
		RelativeLayout weibo_tlun = (RelativeLayout) dialog.findViewById(R.id.hdingding);
		weibo_tlun.setOnClickListener(clickListener);

	}


}
