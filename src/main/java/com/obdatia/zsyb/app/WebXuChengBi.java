/*
 * Shows a web page in an embedded WebView, turns some link taps into native screens and lets the
 * user share the page. onCreate reads the theme colour and IsTemp from the "PrefsFile" preferences
 * and the page URL and image from the Intent. It then calls initViews, which binds the title bar,
 * back button, WebView and share button, before findViews, which configures and loads the WebView;
 * findViews needs mWebService to be set first. One click listener serves both the share button and
 * every item of the share dialog.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class WebXuChengBi extends BaseActivity {

	private WebView mWebService;
	private ImageButton share;

	/**
	 * Taken from the "Url" extra; it is the page loaded, the link that is shared, and the source
	 * of the default share title and description.
	 */
	private String mLinkUrl;
	private Dialog dialog;
	/**
	 * Starts null and is filled on the first click with the host of mLinkUrl; once set it is kept
	 * for the life of the activity.
	 */
	private String articalName;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private static final String TAG = "WebXuChengBi";
	/**
	 * Holds the id parsed from the most recent matching link; it is overwritten on each such tap.
	 */
	private String GoodsID;
	/**
	 * Read from preferences: 0 sends a matching link to the ChenbiOrder screen, any other value
	 * shows a BindPhoneDialog instead.
	 */
	private int IsTemp;
	private String articalDescription = "";
	private String articalImageurl = "";
	private ImageView back;
	private String themeColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.webshan_cb);
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		// The fallback colour applies only when the key is absent. A stored value that
		// Color.parseColor cannot read makes initViews throw IllegalArgumentException.
		themeColor = settings.getString("ThemeColor", "#e76414");
		IsTemp = settings.getInt("IsTemp", 0);
		mLinkUrl = getIntent().getStringExtra("Url");
		articalImageurl = getIntent().getStringExtra("Image");
		LogHelper.d(TAG, mLinkUrl + "<<");
		initViews();
		findViews();
	}

	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.webshan_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebService = (WebView) this.findViewById(R.id.web_servicef);

		share = (ImageButton) this.findViewById(R.id.share_newspaper);
		share.setOnClickListener(clickListener);

	}

	private void findViews() {
		WebSettings webSettings = mWebService.getSettings();
		webSettings.setJavaScriptEnabled(true); // 声明支持JS
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 脚本是否可以自动打开一个窗口
		webSettings.setBuiltInZoomControls(true); // 缩放可点击
		webSettings.setUseWideViewPort(true); // 设置网页自适应屏幕大小
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);// 声明WebView支持插件
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 默认缩放密度

		// The page is loaded only when a connection exists; otherwise a toast is shown and the
		// WebView stays blank, with no later retry.
		if (NetUtils.isConnected(getApplicationContext())) {
			mWebService.loadUrl(mLinkUrl); // 加载需要显示的网页
		} else {

			MyToast.showToast(this, "网络不给力！").show();
		}
		LogHelper.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");
		// Downloads the page starts are handed to whatever app handles ACTION_VIEW for that URL,
		// rather than being saved in-app.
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
				boolean ressLogin;
				boolean retValue = true;
				// Only the all-lower and all-upper suffix spellings match, so a link ending in
				// ".Mp4" falls through to the branches below.
				if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
					Intent mp4Intent = new Intent(Intent.ACTION_VIEW);
					mp4Intent.setDataAndType(Uri.parse(url), "video/*");
					startActivity(mp4Intent);
				} else if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else {

					if (url.contains("SnapUp") && url.contains("GoodsID")) {

						// Everything after the last '=' becomes the goods id; for example,
						// ".../SnapUp?GoodsID=1024" gives "1024".
						int t1 = url.lastIndexOf("=");
						int t2 = url.length();
						GoodsID = url.substring(t1 + 1, t2);

						// With no session, isLogin opens the login screen and returns false, so
						// this tap does nothing more; the order is not resumed after login.
						ressLogin = isLogin(0);
						if (ressLogin) {

							if (IsTemp == 0) {
								Intent intent_bi = new Intent(
										WebXuChengBi.this, ChenbiOrder.class);
								intent_bi.putExtra("GoodsID", GoodsID);
								startActivity(intent_bi);
							} else {
								BindPhoneDialog dialog = new BindPhoneDialog(
										WebXuChengBi.this);
								dialog.showDialog();

							}

						}

					} else {
						// Other links load in this same WebView. Returning true stops the view
						// from also loading them by itself.
						view.loadUrl(url);
					}

					retValue = true;
				}

				return retValue;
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

	/**
	 * Treats a null or empty session id as logged out: it starts LoginActivity for a result with
	 * the given request code and a slide-up animation, then returns false.
	 */
	private boolean isLogin(int _requestCode) {
		if (AppContents.getUserInfo().getSessionId() == null
				|| AppContents.getUserInfo().getSessionId().length() <= 0) {
			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, _requestCode);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			return false;
		} else {

			return true;
		}
	}

	/**
	 * Builds a new share sheet on every call and replaces the dialog field with it. Each item
	 * inside the sheet is wired to clickListener, which dismisses it.
	 */
	public void showDialog() {
		LayoutInflater m = getLayoutInflater();// 返回此窗口的LayoutInflater，可实例化布局中view
		View layout = m.inflate(R.layout.fenxiang, null);// 实例化一个布局，返回根视图
		dialog = new Dialog(WebXuChengBi.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layout, new Gallery.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window to the bottom edge, so the sheet
        // appears from below at full width.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;//设置全屏宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应内容
        dialog.onWindowAttributesChanged(wl);//设置属性到窗口
        dialog.setCanceledOnTouchOutside(true);

		dialog.show();

		ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);// 找到对应控件。
		shut.setOnClickListener(clickListener);

		RelativeLayout weixin_item = (RelativeLayout) dialog
				.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(clickListener);

		RelativeLayout weixin_quan = (RelativeLayout) dialog
				.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(clickListener);

		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog
				.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(clickListener);

		RelativeLayout qq_space = (RelativeLayout) dialog
				.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(clickListener);

		RelativeLayout weibo_sina = (RelativeLayout) dialog
				.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(clickListener);

		RelativeLayout weibo_tlun = (RelativeLayout) dialog
				.findViewById(R.id.hdingding);
		weibo_tlun.setOnClickListener(clickListener);
	}

	/**
	 * Before acting on any click, it fills in the default share title and description. It then
	 * dispatches on the view id. Each share item first dismisses the sheet, then builds a
	 * SharePage from the description, title, link and image, and calls the matching share method.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			URL url = null;
			try {

				url = new URL(mLinkUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			if (articalName == null || articalName.length() == 0) {
				articalName = url.getHost();
			}
			if (articalDescription == null || articalDescription.length() == 0) {
				articalDescription = mLinkUrl;
			}
			switch (v.getId()) {

			case R.id.share_newspaper:

				showDialog();
				break;

			case R.id.shut_quit:

				// These ids exist only inside the share sheet, so dialog has already been set by
				// showDialog when this runs.
				dialog.dismiss();

				break;
			case R.id.hweixin_click:
				dialog.dismiss();
				new SharePage(WebXuChengBi.this, articalDescription,
						articalName, mLinkUrl, articalImageurl, 0, "0").sharewx();
				break;
			case R.id.hweixin_penyou:
				dialog.dismiss();
				new SharePage(WebXuChengBi.this, articalDescription,
						articalName, mLinkUrl, articalImageurl, 0, "0")
						.sharewxcircle();
				break;
			case R.id.hqq_haoyou:
				dialog.dismiss();
				new SharePage(WebXuChengBi.this, articalDescription,
						articalName, mLinkUrl, articalImageurl, 0, "0").shareqq();
				break;
			case R.id.hkongjian_qq:
				dialog.dismiss();
				new SharePage(WebXuChengBi.this, articalDescription,
						articalName, mLinkUrl, articalImageurl, 0, "0").shareqzone();
				break;
			case R.id.hsina_weibo:
				dialog.dismiss();
				new SharePage(WebXuChengBi.this, articalDescription,
						articalName, mLinkUrl, articalImageurl, 0, "0").shareSina();
				break;
			case R.id.hdingding:
				dialog.dismiss();
				new SharePage(WebXuChengBi.this, articalDescription,
						articalName, mLinkUrl, articalImageurl, 0, "0").shareDingDing();
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Results are forwarded to UMShareAPI so share flows can complete. The login result requested
	 * by isLogin also arrives here but is not acted on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

	}
	
}
