/*
 * Shows one web page in an embedded WebView, loaded from the INTENT_LINK_URL extra. Special URLs
 * the page navigates to are turned into native actions: collecting and showing album images,
 * binding a phone, logging in, dialing, opening a map, or opening more pages in new instances of
 * this activity. The page can push share metadata through a setpageshare URL, which the share
 * dialog later reads from the shared fields. Login state goes back into the page through its
 * SetConfig JavaScript function, both after a login result and after a page on the launch host
 * finishes loading. Permission and activity results are routed to the dialer, the upload helper
 * and the share API.
 */
package com.obdatia.zsyb.comment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.MyMapActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.PluginState;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebView.HitTestResult;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DefaultWeb extends BaseActivity {
	private WebView mWebview;
	private ImageButton mReturn;
	private ImageButton share;
	/**
	 * Image URLs from the most recent loadimages URL, replaced each time one arrives and handed
	 * whole to AlbumActivity on a ShowImage URL, so the page must send loadimages before
	 * ShowImage.
	 */
	private ArrayList<String> albumPics = new ArrayList<>();
	private Dialog dialog;
	private long m_intentTime = 0;
	/**
	 * Launch URL, never reassigned after onCreate; it is the host reference for isSameHost and the
	 * fallback title and description source for sharing.
	 */
	private String mLinkUrl;
	private String articalName;
	private String articalDescription = "";
	private String articalImageurl = "";
	/**
	 * Starts as the launch URL and is replaced by the HttpUrl parameter of a setpageshare URL.
	 */
	private String articalUrl;
	private RelativeLayout titleBg;
	private SharedPreferences settings;
	private String themeColor;
	private UMShareAPI mShareAPI = null;
	public static final int REQUEST_PERMISSION_CALLPHONE=123;
	private UploadWebImage uploadWebImage;
	/**
	 * Accept type of the latest file chooser request, read again when the permission result
	 * decides between recording video and taking a photo.
	 */
	private String h5acceptType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digital_newspaper_detail);
		settings = getSharedPreferences("PrefsFile", 0);
		// When no color is stored, the theme falls back to #e76414; the same value colors the
		// status bar here and the title bar in findViews.
		themeColor = settings.getString("ThemeColor", "#e76414");
		View layoutAll=findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
		mShareAPI = UMShareAPI.get(this);
		mLinkUrl = getIntent().getStringExtra("INTENT_LINK_URL");
		articalUrl = mLinkUrl;
		// findViews must run before initWeb, because initWeb configures and loads the mWebview it
		// looks up.
		findViews();
		initWeb();
	}

	private void findViews() {
		titleBg = (RelativeLayout) findViewById(R.id.title);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		mWebview = (WebView) findViewById(R.id.webview_newspaper);
		mReturn = (ImageButton) findViewById(R.id.back_newspaper);
		mReturn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		share = (ImageButton) findViewById(R.id.share_newspaper);
		share.setOnClickListener(clickListener);
	}
	
	/**
	 * Builds the share sheet as a full-width dialog with its y offset set to the display height;
	 * every option's click goes to clickListener, which dispatches by view id and dismisses this
	 * dialog.
	 */
	public void showDialog() {

		final View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
		dialog = new Dialog(DefaultWeb.this,R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new Gallery.LayoutParams(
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

		ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);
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
	@SuppressLint("SetJavaScriptEnabled")
	private void initWeb() {
		WebSettings webSettings = mWebview.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setPluginState(PluginState.ON);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// The fixed tokens are appended to the agent string from CommonMethod.UserAgent, so every
		// request from this WebView carries them.
		String src = CommonMethod.UserAgent(webSettings.getUserAgentString());
		webSettings.setUserAgentString(src
				+ "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
		mWebview.loadUrl(mLinkUrl);
		

		// Downloads are not saved here; the URL is handed to whichever app handles ACTION_VIEW for
		// it.
		mWebview.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		mWebview.setWebViewClient(new WebViewClient() {
			// The loadimages prefix is matched case-insensitively below, while the ShowImage
			// prefix must match exactly.
			private String start = "aheading://loadimages/";
			private String index = "aheading://ShowImage/";
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null) {
					if (url.toLowerCase().startsWith(start)) {
						// For example, loadimages followed by a.jpg,b.jpg leaves albumPics as
						// [a.jpg, b.jpg].
						String str = url.substring(start.length(), url.length());
						String[] strArray = str.split(",");
						albumPics.clear();
						for (int i = 0; i < strArray.length; i++) {
							albumPics.add(strArray[i]);
						}
					} else if (url.startsWith(index)) {
						// The text after the prefix must be a plain integer, such as 2 for the
						// third image, because Integer.parseInt is applied to it directly.
						int index = Integer.parseInt(url.substring(this.index.length(), url.length()));
						Intent intent = new Intent(DefaultWeb.this, AlbumActivity.class);
						intent.putExtra("EXTRA_ALBUM_INDEX", index);
						intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", albumPics);
						startActivity(intent);
					} else if (url.contains("aheading://NeedBindUid")) {
						BindPhoneDialog dialog = new BindPhoneDialog(DefaultWeb.this);
						dialog.showDialog();
						return true;
					}else if (url.startsWith("http://vote/")) {
						// ReLogin opens LoginActivity when there is no session; in that case
						// SetConfig is pushed later by onActivityResult instead of here.
						boolean state = ReLogin();
						if (state) {
							setVoteConfig();
						}
					} else if (url.contains("isfullscreen=true")) {
						Intent intent = new Intent(DefaultWeb.this, WlwzWebActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("WLWZ_URL", url);
						intent.putExtras(bundle);
						startActivity(intent);
						return true;
					} else if (url.startsWith("aheading://StartUp/DLD")) {
						Intent intent = new Intent(DefaultWeb.this,
								DefaultWeb.class);
						intent.putExtra("INTENT_LINK_URL",
								"http://appstore.daliandong.cn/appdownload/zjclue?mobileType=1&appType=3");
						startActivity(intent);
						try {
							Intent in = new Intent();
							in.setData(Uri.parse("tianque://linkage"));
							startActivity(in);
						}catch (Exception e) {
						}
					} else if (url.toLowerCase().startsWith("aheading://setpageshare")) {
						// _Url is the text after the first '?', so setpageshare?Title=A&HttpUrl=B
						// gives Title=A&HttpUrl=B, from which each share field is read; without
						// '?' every lookup runs on an empty string.
						String _Url = "";
						if (url.contains("?")) {
							int questionIndex = url.indexOf("?");
							_Url = url.substring(questionIndex + 1, url.length());
						}
						Log.d("setpageshare", _Url);
						articalName = CommonMethod.getH5UrlParams(_Url, "Title");
						articalDescription = CommonMethod.getH5UrlParams(_Url,
								"Description");
						articalImageurl = CommonMethod.getH5UrlParams(_Url,
								"ImageUrl");
						articalUrl = CommonMethod.getH5UrlParams(_Url, "HttpUrl");
						Log.d("setpageshare", articalName + "----"
								+ articalDescription + "----" + articalImageurl
								+ "----" + articalUrl);
						return true;
					} else if (url.equals("http://www.raltetix.com/")) {
						return true;
					} else if (url.toLowerCase().contains("aheading://needlogin")
							|| url.toLowerCase().contains("http://vote/")) {
						setVoteConfig();
						return true;
					} else if (url.toLowerCase().startsWith("tel:")) {
						// The whole tel: URL is kept in a field because toCall runs later, from
						// the permission callback or from onRequestPermissionsResult.
						telphoneNum=url;
						RequestPermissionUtil.request(DefaultWeb.this,REQUEST_PERMISSION_CALLPHONE, new RequestPermissionUtil.RequestListener() {
							@Override
							public void callBack() {
								toCall();
							}
						},Manifest.permission.CALL_PHONE);
						return true;
					} else if (url.toLowerCase().startsWith(
							"aheading://www.raltetix.com/map")) {
						String _Url = "";
						if (url.contains("?")) {
							_Url = url.substring(url.indexOf("?") + 1,
									url.length());
						}
						// GPS_X is sent as longitude and GPS_Y as latitude; both must be present
						// and numeric, since Double.parseDouble is applied directly.
						String mGpsX = CommonMethod.getH5UrlParams(_Url,
								"GPS_X");
						String mGpsY = CommonMethod.getH5UrlParams(_Url,
								"GPS_Y");
						Intent intent = new Intent(DefaultWeb.this,
								MyMapActivity.class);
						intent.putExtra("INTENT_LONGITUDE",
								Double.parseDouble(mGpsX));
						intent.putExtra("INTENT_LATITUDE",
								Double.parseDouble(mGpsY));
						startActivity(intent);
						return true;
					} else if (!url.startsWith("http")) {
						return false;
					} else {
						// A missing or unknown hit-test result is treated as navigation without a
						// tapped element and is loaded in place. A tapped link opens a new
						// instance of this activity, except article-read URLs, whose handling and
						// return value come from CommonMethod.isSkipWebdetail.
						HitTestResult hit = view.getHitTestResult();
						if (hit == null || hit.getType() == HitTestResult.UNKNOWN_TYPE) {
							view.loadUrl(url);
						} else {
							if (url.startsWith("http")
									&& url.contains("/Article/ArticleRead/")) {
								return CommonMethod.isSkipWebdetail(DefaultWeb.this,
										view, url, 0);
							}
							Intent intent = new Intent(DefaultWeb.this,
									DefaultWeb.class);
							intent.putExtra("INTENT_LINK_URL", url);
							startActivity(intent);
						}
					}
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
				// SetConfig goes only to pages whose host equals the launch host, so pages on
				// other hosts never receive the user name and session id.
				if (url != null && isSameHost(url)) {
					setVoteConfig();
				}
			}
		});
		mWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				// The page title fills in the share title only while none is set, so a title from
				// setpageshare or an earlier page is kept.
				if (articalName == null || articalName.length() == 0) {
					articalName = title;
				}
			}

			public void openFileChooseFile(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> valueCallbacks, String acceptType) {
				h5acceptType = acceptType;
				if (acceptType.equals("video/*")) {
					uploadWebImage = new UploadWebImage(DefaultWeb.this, true);
				} else {
					uploadWebImage = new UploadWebImage(DefaultWeb.this, false);
				}
				uploadWebImage.selectImage(valueCallback, valueCallbacks);
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback) {
				// This overload has no accept type, so the empty string selects image mode.
				openFileChooseFile(valueCallback, null, "");
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
				openFileChooseFile(valueCallback, null, acceptType);
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				String acceptType = fileChooserParams.getAcceptTypes()[0];
				openFileChooseFile(null, filePathCallback, acceptType);
				// Returning true tells the WebView that the app will answer filePathCallback.
				return true;
			}
		});
	}
    private String telphoneNum;
    /**
     * ACTION_DIAL opens the dialer with the number filled in; telphoneNum holds the full tel: URI
     * taken from the page.
     */
    public void toCall	(){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(telphoneNum));
		startActivity(intent);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		// Request code 0 is answered on the current uploadWebImage, recording video or opening the
		// camera according to the last accept type.
		if (requestCode ==0){
			if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
				if (h5acceptType.equals("video/*")){
					uploadWebImage.openRecordVideo();
				}else {
					uploadWebImage.openCarcme();
				}
			}else {
				Toast.makeText(DefaultWeb.this, "您未赋予权限，拍摄功能不能使用",Toast.LENGTH_SHORT).show();
			}
		}else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		// The dial permission result calls toCall only when a grant is present, and checks the
		// array length first.
		if (requestCode == REQUEST_PERMISSION_CALLPHONE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				toCall();
			else {
				Toast.makeText(DefaultWeb.this, "您未赋予权限，不能拨打电话",Toast.LENGTH_SHORT).show();
			}
		} else
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * A null or empty session id starts LoginActivity with request code 101 and returns false;
	 * otherwise it returns true.
	 */
	private boolean ReLogin() {
		boolean isLogin;
		if (AppContents.getUserInfo().getSessionId() == null
				|| AppContents.getUserInfo().getSessionId().length() <= 0) {

			Intent it = new Intent(DefaultWeb.this, LoginActivity.class);
			startActivityForResult(it, 101);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			isLogin = false;
		} else {
			isLogin = true;
		}
		return isLogin;
	}

	/**
	 * Hosts are compared ignoring case; a null host on either URL, or no launch URL, gives false.
	 */
	private boolean isSameHost(String url) {
		String host = Uri.parse(url).getHost();
		return host != null && mLinkUrl != null
				&& host.equalsIgnoreCase(Uri.parse(mLinkUrl).getHost());
	}

	/**
	 * The page must define SetConfig(user, sessionId, deviceId); each value is placed inside
	 * double quotes in a javascript: URL.
	 */
	private void setVoteConfig() { // 给H5连接 设置信息
		String strUser = AppContents.getUserInfo().getUserName();
		String strDeviceId = CommonMethod.getDeviceId(DefaultWeb.this);
		mWebview.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
				+ AppContents.getUserInfo().getSessionId() + "\",\""
				+ strDeviceId + "\")");
	}
	
	/**
	 * Shared by the title bar share button and the dialog items. Before dispatching, it fills a
	 * missing title with the launch URL's host and a missing description with the launch URL.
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
				dialog.dismiss();
				break;
			// Each share target closes the sheet first, then builds a SharePage from the current
			// share fields and calls that target's method.
			case R.id.hweixin_click:
				dialog.dismiss();
				new SharePage(DefaultWeb.this, articalDescription, articalName,
						articalUrl, articalImageurl, 0, "0").sharewx();
							break;
			case R.id.hweixin_penyou:
				dialog.dismiss();
				new SharePage(DefaultWeb.this, articalDescription, articalName,
						articalUrl, articalImageurl, 0, "0").sharewxcircle();
				break;
			case R.id.hqq_haoyou:
				dialog.dismiss();
				new SharePage(DefaultWeb.this, articalDescription, articalName,
						articalUrl, articalImageurl, 0, "0").shareqq();
				break;
			case R.id.hkongjian_qq:
				dialog.dismiss();
				new SharePage(DefaultWeb.this, articalDescription, articalName,
						articalUrl, articalImageurl, 0, "0").shareqzone();
				break;
			case R.id.hsina_weibo:
				dialog.dismiss();
				new SharePage(DefaultWeb.this, articalDescription, articalName,
						articalUrl, articalImageurl, 0, "0").shareSina();
				break;
			case R.id.hdingding:
				dialog.dismiss();
				new SharePage(DefaultWeb.this, articalDescription, articalName,
						articalUrl, articalImageurl, 0, "0").shareDingDing();
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the WebView's form data and content, then hides it, before releasing the share
		// API.
		mWebview.clearFormData();
		mWebview.clearView();
		mWebview.removeAllViews();
		mWebview.setVisibility(View.GONE);
		
		mShareAPI.release();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The page's MediaPause function is called before the WebView itself is paused, so the
		// script still runs.
		mWebview.loadUrl("javascript:MediaPause()");
		mWebview.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebview.onResume();
	}

	@Override
	public void onBackPressed() {
		// Back steps through the WebView's history before it closes the activity.
		if (mWebview.canGoBack()) {
			mWebview.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 6 for the login request pushes the new session into the page. Every result
		// is then forwarded to the share API, and to the upload helper when a file chooser has
		// created one.
		if (requestCode == 101 && resultCode == 6) {
			setVoteConfig();
		}
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		if (uploadWebImage != null) {
			uploadWebImage.getResultCode(requestCode, resultCode, data);
		}
	}

}
