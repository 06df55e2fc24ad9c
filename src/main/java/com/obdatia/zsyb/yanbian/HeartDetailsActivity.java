/*
 * Shows a web page in a WebView and turns the page's custom links into native actions. onCreate
 * reads the start URL from the INTENT_LINK_URL extra. initWebView then configures the view, loads
 * that URL and installs the download, navigation and chrome callbacks. shouldOverrideUrlLoading
 * dispatches each navigation by its prefix: it collects and shows image albums, stores share data,
 * opens the dialer, map and other screens, or pushes the user name, session and device id into the
 * page through setVoteConfig. The albumPics, share fields and telphoneNum set by these branches
 * are read by later callbacks, so the page must send its image list before it asks to show an
 * image.
 */
package com.obdatia.zsyb.yanbian;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.MyMapActivity;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.UploadWebImage;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class HeartDetailsActivity extends Activity implements View.OnClickListener {
	/**
	 * Request code passed to RequestPermissionUtil when a tel: link asks for the phone permission.
	 */
	public static final int REQUEST_PERMISSION_CALLPHONE = 123;

	private WebView mWebView;
	private String url = "";
	private UploadWebImage uploadWebImage;
	private String h5acceptType;
	private String articalName;
	private String articalDescription;
	private String articalImageurl;
	private String articalUrl;

	/**
	 * Filled by a loadimages link and handed to AlbumActivity by a later ShowImage link; it stays
	 * empty until the page sends the list.
	 */
	private ArrayList<String> albumPics = new ArrayList<String>();
	/**
	 * The whole tel: URL from the last phone link, read by toCall once permission is granted.
	 */
	private String telphoneNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heart_details);
		// When the extra is absent, url is null and isTrustedPage never reports a trusted page.
		url = getIntent().getStringExtra("INTENT_LINK_URL");
		initView();
		initData();
		initWebView();

	}

	private void initView() {
		findViewById(R.id.mode_byback).setOnClickListener(this);
		mWebView = (WebView) findViewById(R.id.web_view);

	}

	private void initData() {
	}

	private void initWebView() {

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		String src = CommonMethod.UserAgent(webSettings.getUserAgentString());
		// Appends feature tokens to the agent string so the loaded page can see them.
		webSettings.setUserAgentString(src
				+ "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
		mWebView.loadUrl(url);
		// The WebView does not fetch downloads; the link goes to whatever app handles ACTION_VIEW
		// for it.
		mWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		mWebView.setWebViewClient(new WebViewClient() {
			private String start = "aheading://loadimages/";
			private String index = "aheading://ShowImage/";

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null) {


					// The prefix test uses the lowercased URL, but the substring keeps the
					// original case. For example, loadimages/a.jpg,b.jpg leaves albumPics holding
					// a.jpg and b.jpg, replacing any earlier list.
					if (url.toLowerCase().startsWith(start)) {
						String str = url.substring(start.length(), url.length());

						String[] strArray = str.split(",");
						albumPics.clear();
						for (int i = 0; i < strArray.length; i++) {
							albumPics.add(strArray[i]);
						}
					} else if (url.startsWith(index)) {
						int imgindex = Integer.parseInt(url.substring(
								index.length(), url.length()));
						Intent intent = new Intent(HeartDetailsActivity.this,
								AlbumActivity.class);
						intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
						intent.putStringArrayListExtra("EXTRA_ALBUM_DATA",
								albumPics);

						startActivity(intent);

					} else
					if(url.contains("aheading://NeedBindUid")){
						BindPhoneDialog dialog = new BindPhoneDialog(
								HeartDetailsActivity.this);
						dialog.showDialog();

					}
					else if (url.startsWith("http://vote/")) {
						boolean fLogin = ReLogin();
						if (fLogin) {
							setVoteConfig();
						}
					}
					else if (url.contains("isfullscreen=true")) {
						Intent intent = new Intent(HeartDetailsActivity.this,
								WlwzWebActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("WLWZ_URL", url);
						intent.putExtras(bundle);
						startActivity(intent);
						return true;
					}

					else if (url.startsWith("aheading://StartUp/DLD")) {
						Intent intent = new Intent(HeartDetailsActivity.this,
								HelpDetailsActivity.class);
						intent.putExtra(
								"INTENT_LINK_URL",
								"http://appstore.partner.example/appdownload/zjclue?mobileType=1&appType=3");
						startActivity(intent);

						try {
							Intent in = new Intent();
							in.setData(Uri.parse("tianque://linkage"));
							startActivity(in);
						} catch (Exception e) {

						}

					}

					else if (url.toLowerCase().startsWith(
							"aheading://setpageshare")) {

						// Keeps only the query: setpageshare?Title=A&HttpUrl=B gives
						// Title=A&HttpUrl=B, which getH5UrlParams then searches by key. Without a
						// '?', every lookup gets an empty string.
						String _Url = "";
						if (url.contains("?")) {
							int v1 = url.indexOf("?");
							_Url = url.substring(v1 + 1, url.length());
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
					}


					else if (url.equals("http://www.publisher.example/")) {
						// the home page is swallowed: neither loaded nor opened
					}

					else if ((url.toLowerCase()
							.contains("aheading://needlogin"))
							|| url.toLowerCase().contains("http://vote/")) {
						setVoteConfig();
						return true;
					}

					else if (url.toLowerCase().startsWith("tel:")) {

						telphoneNum = url;

						RequestPermissionUtil.request(
								HeartDetailsActivity.this,
								REQUEST_PERMISSION_CALLPHONE,
								new RequestPermissionUtil.RequestListener() {

									@Override
									public void callBack() {
										toCall();
									}
								}, "android.permission.CALL_PHONE");

						return true;
					}


					else if (url.toLowerCase().startsWith(
							"aheading://www.publisher.example/map")) {


						// GPS_X is passed as the longitude and GPS_Y as the latitude; both must
						// parse as doubles.
						String _Url = "";
						if (url.contains("?")) {
							_Url = url.substring(url.indexOf("?") + 1,
									url.length());
						}


						String mGpsX = CommonMethod
								.getH5UrlParams(_Url, "GPS_X");
						String mGpsY = CommonMethod
								.getH5UrlParams(_Url, "GPS_Y");

						Intent intent = new Intent(HeartDetailsActivity.this,
								MyMapActivity.class);
						intent.putExtra("INTENT_LONGITUDE",
								Double.parseDouble(mGpsX));
						intent.putExtra("INTENT_LATITUDE",
								Double.parseDouble(mGpsY));
						startActivity(intent);
						return true;

					}

					else if (url.contains("GetApplyPersonNoteDetail")) {
						Intent intent = new Intent(HeartDetailsActivity.this,
								HeartDetailsActivity.class);
						intent.putExtra("INTENT_LINK_URL", url);
						startActivity(intent);
					}

					else {
						// Returning false leaves non-http schemes to the WebView.
						if (!url.startsWith("http")) {
							return false;
						}
						// An unknown hit type (0), as for a redirect or a script navigation, loads
						// the URL in place; a tapped link opens a new screen instead.
						WebView.HitTestResult hit = view.getHitTestResult();
						int hitType = hit != null ? hit.getType() : 0;
						if (hit == null || hitType == 0) {
							view.loadUrl(url);
						} else {
							if (url.startsWith("http")
									&& url.contains("/Article/ArticleRead/")) {
								return CommonMethod.isSkipWebdetail(
										HeartDetailsActivity.this, view, url, 0);
							}
							Intent intent = new Intent(HeartDetailsActivity.this,HelpDetailsActivity.class);
							intent.putExtra("INTENT_LINK_URL", url);
							startActivity(intent);
							return true;
						}

					}

				}
				// Every branch that did not return earlier ends here, so the WebView itself does
				// not load those URLs.
				return true;
			}

			

			@Override
			public void onPageFinished(WebView webView, String s) {
				super.onPageFinished(webView, s);
				// The session is sent only to pages on the same host as the start URL.
				if (isTrustedPage(s)) {
					setVoteConfig();
				}
			}

		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			public void onReceivedTitle(WebView view, String title) {

				// A title set through setpageshare wins; the document title only fills an empty
				// name.
				if (articalName == null || articalName.length() == 0) {
					articalName = title;
				}


			}

			public void openFileChooseFile(ValueCallback<Uri> uploadMsg,
					ValueCallback<Uri[]> valueCallback, String acceptType) {
				h5acceptType = acceptType;
				if (acceptType.equals("video/*")) {
					uploadWebImage = new UploadWebImage(HeartDetailsActivity.this,
							true);

				} else {
					uploadWebImage = new UploadWebImage(HeartDetailsActivity.this,
							false);
				}

				uploadWebImage.selectImage(uploadMsg, valueCallback);

			}

			// These overloads pass only the single-Uri callback and no array callback.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooseFile(uploadMsg, null, "");
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				openFileChooseFile(uploadMsg, null, acceptType);
			}

			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> valueCallback,
					FileChooserParams fileChooserParams) {
				// Only the first accept type is used.
				String acceptType = fileChooserParams.getAcceptTypes()[0];
				openFileChooseFile(null, valueCallback, acceptType);
				// Returning true tells the WebView that the app will answer valueCallback.
				return true;
			}
		});
	}

	/**
	 * A non-empty session id counts as logged in. Otherwise the login screen starts for result
	 * with request code 101, and false is returned.
	 */
	private boolean ReLogin() {
		boolean loggedIn;
		if ((AppContents.getUserInfo().getSessionId() != null)
				&& (AppContents.getUserInfo().getSessionId().length() > 0)) {
			loggedIn = true;
		} else {
			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, 101);
			HeartDetailsActivity.this.overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			loggedIn = false;
		}
		return loggedIn;
	}

	private void setVoteConfig() {

		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);


		// Calls the page's SetConfig function with the three values, each escaped so that quotes
		// or newlines cannot end the string literal.
		mWebView.loadUrl("javascript:SetConfig(\"" + escapeJs(strUser) + "\",\""
				+ escapeJs(strSession) + "\",\"" + escapeJs(strDeviceId) + "\")");

	}

	// True when the page is served from the host of the initial link
	private boolean isTrustedPage(String pageUrl) {
		if (pageUrl == null || url == null) {
			return false;
		}
		// Hosts are compared ignoring case; a URL without a host, or a null on either side, is not
		// trusted.
		String homeHost = Uri.parse(url).getHost();
		return homeHost != null && homeHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
	}

	// Escapes a value for use inside a double-quoted JavaScript string literal
	private static String escapeJs(String value) {
		// Backslashes are doubled first so that the backslashes added for quotes and newlines are
		// not doubled again; for example, a"b becomes a\"b. A null value becomes the text null.
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
	}
	
	public void toCall() {
		// Opens the dialer with the stored tel: URL rather than placing the call.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.DIAL");
		intent.setData(Uri.parse(telphoneNum));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mode_byback:
			finish();
			break;

		default:
			break;
		}
	}

}
