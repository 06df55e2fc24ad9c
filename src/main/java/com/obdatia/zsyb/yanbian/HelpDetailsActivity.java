/*
 * Shows the detail page of one volunteer activity. The page itself is a WebView that loads the
 * link from the intent, and the native bottom bar, collect icon and share text are driven by a
 * details request. That request is a Voldetails task, started on create and again on every resume.
 * Its result replaces mVolunteer, and the share, collect, comment and comment-list code read the
 * activity idx and title from mVolunteer. The WebViewClient handles custom links from the page,
 * opening the album, map, dialer, login, bind-phone dialog or new instances of this activity. When
 * a page from the first link's host finishes, the client passes the user name, session and device
 * id into the page through its SetConfig script function. Collecting, removing a collect,
 * commenting and requesting the end of an activity each run as an AsyncTask that posts JSON
 * through JSONAccessor.
 */
package com.obdatia.zsyb.yanbian;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.ListCommentActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.MyMapActivity;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.NewsCommentParam;
import com.obdatia.zsyb.net.data.NewsCommentResult;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.FloatDragView;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.UploadWebImage;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.PluginState;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;

/**
 * Implements OnClickListener so one switch in onClick can route the sign-up, release-diary,
 * comment and back views.
 */
public class HelpDetailsActivity extends BaseActivity implements OnClickListener{
	private LinearLayout linearBottom;
	private RelativeLayout layoutAll;
	private RelativeLayout rlReleaseDiary;
	private TextView tvSignUp,tv_comment,tvSignUpTwo;
	private LinearLayout linearBottomTwo,ll_comment;
	private MyChromeClient chromeClient;
	private WebView newWebview;
	private int mFontSize = 2;
	private RelativeLayout sendMsg,sendMsgtwo;
	private EditText edit_content;
	private ImageView mShare,mCollect;
	/**
	 * Starts empty and is replaced by each details response that has data. Share, collect, delete
	 * and comment all read getData() from whichever response was stored last.
	 */
	private Volunteerdetails mVolunteer = new Volunteerdetails();
	private LinearLayout mLinearCollect;
	private int volunteerId;
	private boolean ishasclick = false;
	private long mColumnId;
	/**
	 * Content type code sent with every share, comment-list, comment and collect request made from
	 * this screen.
	 */
	private int TypeValue = 23;
	private String mColumnName;
	/**
	 * Starts as the intent link but can be replaced by the HttpUrl of a setpageshare link, so it
	 * is the URL that gets shared.
	 */
	private String articalUrl;//分享文章的连接地址
	/**
	 * Keeps the intent link unchanged, because the host checks in onPageFinished and isLinkHost
	 * must keep comparing against the page first opened even after articalUrl is replaced.
	 */
	private String linkUrl;
	private String articalName;//分享文章的标题
	
	private String articalDescription;//分享文章的描述
	private String themeColor;
	private String articalImageurl;
	private String telphoneNum;
	private String mediaType;
	private String fine_Url;
	/**
	 * Passed to RequestPermissionUtil for the dial permission and matched again in
	 * onRequestPermissionsResult.
	 */
	public static final int REQUEST_PERMISSION_CALLPHONE = 123;
	private WebView mWebView;
	private Dialog dialog;
	private Dialog dialogShare;
	private String h5acceptType;
	private UMShareAPI mShareAPI = null;  
	private long m_intentTime = 0; 
	/**
	 * Filled by a loadimages link and read by a later ShowImage link, so the page must send the
	 * picture list before asking to show one.
	 */
	private ArrayList<String> albumPics = new ArrayList<String>();

	private String MediaType_gen = "1";//报名中
	private String MediaType_yi = "2";//服务中
	private String MediaType_wei_shen = "3";//报名审核中
	private String MediaType_wei_baoming = "4";//未报名
	private int id;
	protected static final String TAG = "HelpDetailsActivity";
	private UploadWebImage uploadWebImage;
	private AheadNews2Application application;
	private boolean isConnectNet;
	private String strSession;
	private SharedPreferences settings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_help_details);
		mShareAPI = UMShareAPI.get(this);
		application = (AheadNews2Application) getApplication();
		settings = getSharedPreferences("PrefsFile", 0);
		// Falls back to a fixed orange when no theme color has been saved; the value is parsed
		// later with Color.parseColor.
		themeColor = settings.getString("ThemeColor", "#e76414");
		layoutAll = (RelativeLayout) findViewById(R.id.layout_All);
		volunteerId = getIntent().getIntExtra("VolunteerId", 0);
		articalUrl = getIntent().getStringExtra("mLinkUrl");
		// Callers that open this screen use either of two extra keys for the link; "mLinkUrl" is
		// tried first.
		if (articalUrl == null) articalUrl = getIntent().getStringExtra("INTENT_LINK_URL");
		linkUrl = articalUrl;
		initView();
		initData();
		initWebView();
		registerListener();
	}
	@SuppressLint({ "ResourceAsColor", "WrongViewCast" })
	private void initView(){
		ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
		tv_comment = (TextView) findViewById(R.id.tv_comment);
		tv_comment.setOnClickListener(this);
		tvSignUp = (TextView) findViewById(R.id.tv_sign_up);
		tvSignUp.setOnClickListener(this);
		tvSignUpTwo = (TextView) findViewById(R.id.tv_sign_up_two);
		tvSignUpTwo.setBackgroundColor(Color.parseColor(themeColor));
		rlReleaseDiary = (RelativeLayout) findViewById(R.id.rl_release_diary);
		rlReleaseDiary.setOnClickListener(this);
		linearBottomTwo = (LinearLayout) findViewById(R.id.linear_bottom_two);
		linearBottom = (LinearLayout) findViewById(R.id.linear_bottom);
		sendMsg = (RelativeLayout) findViewById(R.id.rl_comment);
		sendMsgtwo = (RelativeLayout) findViewById(R.id.rl_comment_two);
		// Adds a draggable back button that acts like onBackPressed, stepping back through web
		// history first and finishing only when there is none.
		FloatDragView.addFloatDragView(HelpDetailsActivity.this, layoutAll, R.drawable.yanbianback, DensityUtils.dp2px(this, 30), DensityUtils.dp2px(this, 30),new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mWebView.canGoBack()){
					mWebView.goBack();
					return;
				}else{
					mWebView.onPause();
					finish();
				}
				
			}
		});
		mShare = (ImageView) findViewById(R.id.share_btn);
		mCollect = (ImageView) findViewById(R.id.collect_btn);
		mLinearCollect = (LinearLayout) findViewById(R.id.linear_collect);
		mWebView = (WebView) findViewById(R.id.web_news);
		//1：报名中  2：服务中   3:报名审核中 4:未报名
		if(MediaType_wei_baoming.equals(mediaType)){
			linearBottom.setVisibility(View.GONE);
			linearBottomTwo.setVisibility(View.VISIBLE);
			tvSignUpTwo.setText("立即报名");
		}else if(MediaType_wei_shen.equals(mediaType)){
			linearBottom.setVisibility(View.GONE);
			linearBottomTwo.setVisibility(View.VISIBLE);
			tvSignUpTwo.setText("审核中");
			tvSignUpTwo.setBackgroundColor(R.color.red);
		}else if(MediaType_gen.equals(mediaType)){
			
			linearBottom.setVisibility(View.VISIBLE);
			linearBottomTwo.setVisibility(View.GONE);
		}else if(MediaType_yi.equals(mediaType)){
			
			linearBottom.setVisibility(View.GONE);
			linearBottomTwo.setVisibility(View.VISIBLE);
			tvSignUpTwo.setText("发布心得");
		}
	}
	/**
	 * Starts the details request; onResume starts another one, so the bottom bar is filled by
	 * whichever response arrives last.
	 */
	private void initData(){
		volunteerId = getIntent().getIntExtra("VolunteerId", 0);
		if(!TextUtils.isEmpty(""+volunteerId))new Voldetails().execute();
	}
	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);// 文本自适应屏幕
		webSettings.setPluginState(PluginState.ON);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        String src = webSettings.getUserAgentString();
        src = CommonMethod.UserAgent(src);
        // Appends feature tokens to the user agent so the loaded pages can tell which in-app
        // features (image switcher, full-screen video, page share) are available.
        src = src + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare";
        webSettings.setUserAgentString(src);
		mWebView.loadUrl(articalUrl);
		// Downloads are not handled in the WebView; each one is passed to the system as an
		// ACTION_VIEW intent for its URL.
		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		mWebView.setWebViewClient(new WebViewClient(){
			// The two album prefixes. The loadimages prefix is matched on the lowercased URL, but
			// the ShowImage prefix is matched case-sensitively.
			private String start = "aheading://loadimages/";
			private String index = "aheading://ShowImage/";
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null) {
					if (url.toLowerCase().startsWith(start)) {
						String str = url.substring(start.length(), url.length());
						String[] strArray = str.split(",");
						albumPics.clear();
						for (int i = 0; i < strArray.length; i++) {
							albumPics.add(strArray[i]);
						}
					} else if (url.startsWith(index)) {
						int imgindex = Integer.parseInt(
								url.substring(index.length(), url.length()));
						Intent intent = new Intent(HelpDetailsActivity.this, AlbumActivity.class);
						intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
						intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", albumPics);
						startActivity(intent);
					}
					else {
						// Matched anywhere in the URL; it shows the bind-phone dialog and keeps
						// the WebView from navigating.
						if(url.contains("aheading://NeedBindUid")){
							BindPhoneDialog dialog = new BindPhoneDialog(HelpDetailsActivity.this);
							dialog.showDialog();
							return true;
						}
						// When the user is logged in, the config is pushed into the page at once.
						// Otherwise ReLogin opens the login screen with code 101, and a result of
						// 6 later pushes the config and reloads.
						if (url.startsWith("http://vote/")) {
							boolean fLogin = ReLogin();
							if (fLogin) {
								setVoteConfig();
							}
						} else {
							// Links that ask for full screen open in the separate web activity
							// instead of this one.
							if(url.contains("isfullscreen=true")){
								Intent intent = new Intent(HelpDetailsActivity.this, WlwzWebActivity.class);
								Bundle bundle=new Bundle();
								bundle.putString("WLWZ_URL", url);
								intent.putExtras(bundle);
								startActivity(intent);
								return true;
							}else if(url.startsWith("aheading://StartUp/DLD")){
								Intent it = new Intent(HelpDetailsActivity.this, HelpDetailsActivity.class);
								it.putExtra("INTENT_LINK_URL","http://appstore.partnerapp.example/appdownload/zjclue?mobileType=1&appType=3");
								startActivity(it);
								try {
									Intent in = new Intent();
									in.setData(Uri.parse("tianque://linkage"));
									startActivity(in);
								} catch (Exception e) {
									
								}
							}else if(url.toLowerCase().startsWith("aheading://setpageshare")){
								String _Url = "";
								if(url.contains("?")){
									int m1 = url.indexOf("?");
									  _Url =url.substring(m1+1, url.length());
								}
								Log.d("setpageshare", _Url);
								articalName=CommonMethod.getH5UrlParams(_Url, "Title");
								articalDescription=CommonMethod.getH5UrlParams(_Url, "Description");
								articalImageurl=CommonMethod.getH5UrlParams(_Url, "ImageUrl");
								articalUrl = CommonMethod.getH5UrlParams(_Url, "HttpUrl");
								Log.d("setpageshare", articalName+"----"+articalDescription+"----"+articalImageurl+"----"+articalUrl);
								return true;
							}
							else if(url.equals("http://www.newsapp.example/")){
								return true;
							}
							else if (url.toLowerCase().contains("aheading://needlogin") || url.toLowerCase().contains("http://vote/")) {
								setVoteConfig();
								return true;
							}else if(url.toLowerCase().startsWith("tel:")){
								// The whole "tel:" URL is stored, because toCall parses it
								// directly as the dial intent's data.
								telphoneNum = url;
								// The same request code is matched in onRequestPermissionsResult,
								// which also dials when the permission is granted.
								RequestPermissionUtil.request(HelpDetailsActivity.this, REQUEST_PERMISSION_CALLPHONE, new RequestPermissionUtil.RequestListener() {
									
									@Override
									public void callBack() {
										toCall();
										
									}
								}, Manifest.permission.CALL_PHONE);
								return true;
							}else if (url.toLowerCase().startsWith("aheading://www.raltetix.com/map")) {
								String _Url = "";
								if(url.contains("?")){
									int m1 = url.indexOf("?");
									 _Url =url.substring(m1+1, url.length());
								}
								// GPS_X is passed as longitude and GPS_Y as latitude;
								// Double.parseDouble throws if either value is not a number.
								String mGpsX = CommonMethod.getH5UrlParams(_Url, "GPS_X");		
								String mGpsY = CommonMethod.getH5UrlParams(_Url, "GPS_Y");
								Intent intent = new Intent(HelpDetailsActivity.this,
										MyMapActivity.class);
								intent.putExtra("INTENT_LONGITUDE",
										Double.parseDouble(mGpsX));
								intent.putExtra("INTENT_LATITUDE",
										Double.parseDouble(mGpsY));
								startActivity(intent);
								return true;
							}else if (url.contains("GetApplyPersonNoteDetail")) {
								// Opens the note detail screen with the link; this branch then
								// reaches the final return true, so the WebView does not navigate.
								Intent intent = new Intent(HelpDetailsActivity.this, HeartDetailsActivity.class);
								intent.putExtra("INTENT_LINK_URL",
										url);
								startActivity(intent);
							} else {
								// Any other non-http scheme returns false, leaving the URL to the
								// WebView's default handling.
								if (!url.startsWith("http")) {
									return false;
								}

								// A hit type of 0, or no hit result, means the load did not come
								// from tapping an element, such as a redirect or a script
								// navigation. That page loads in place; a tapped link opens in a
								// new instance of this screen.
								WebView.HitTestResult hit = view.getHitTestResult();
								int hitType = hit != null ? hit.getType() : 0;
								if ( hit == null || hitType ==0 ) {// 阻止自动加载的页面体现在此
									view.loadUrl(url);
								} else {
									if(url.startsWith("http") && url.contains("/Article/ArticleRead/")){
										// Article-read links are passed to the shared helper, and
										// its boolean becomes the override result.
										return CommonMethod.isSkipWebdetail(HelpDetailsActivity.this,view,url,0);
									}
									Intent intent = new Intent(HelpDetailsActivity.this, HelpDetailsActivity.class);
									intent.putExtra("INTENT_LINK_URL",url);
									startActivity(intent);
									return true;
								}
							}
						}
					}
				}
				
				// Every case that did not return earlier is consumed here, so the WebView itself
				// loads only what the code above passes to loadUrl.
				return true;
			}
			
			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
				String host = linkUrl == null ? null : Uri.parse(linkUrl).getHost();
				if (url != null && host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
					setVoteConfig();
				}
				
			}
		});
		
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				// The page title only fills an empty share title. A details response or a
				// setpageshare link overwrites it later.
				if (articalName == null || articalName.length() == 0)
					articalName = title;
			}
			public void openFileChooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> valueCallback, String acceptType) {
				h5acceptType = acceptType;
				if (acceptType.equals("video/*")) {
					uploadWebImage = new UploadWebImage(HelpDetailsActivity.this, true);
				} else {
					uploadWebImage = new UploadWebImage(HelpDetailsActivity.this, false);
				}
				uploadWebImage.selectImage(uploadMsg, valueCallback);
			}
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooseFile(uploadMsg, null, "");
			}
			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,	String capture) {
				openFileChooseFile(uploadMsg, null, acceptType);
			}
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
				// Only the first accept type the page declares is used.
				String acceptType = fileChooserParams.getAcceptTypes()[0];
				openFileChooseFile(null, valueCallback, acceptType);
				return true;
			}
		});
	}
	/**
	 * ACTION_DIAL with the stored "tel:" URI opens the dialer with the number filled in; the user
	 * still places the call.
	 */
	public void toCall() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(telphoneNum));
		startActivity(intent);
	}
	private boolean isLinkHost(String url) {
		if (url == null || linkUrl == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(linkUrl).getHost());
	}
	/**
	 * JSONObject.quote escapes each value into a JS string literal, and String.valueOf turns a
	 * null into the text "null" first. User "tom" with session "s1" yields
	 * javascript:SetConfig("tom","s1",<quoted device id>).
	 */
	private void setVoteConfig() {
		if (!isLinkHost(mWebView.getUrl())) {
			return;
		}
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);
		mWebView.loadUrl("javascript:SetConfig(" + JSONObject.quote(String.valueOf(strUser)) + ","
				+ JSONObject.quote(String.valueOf(strSession)) + "," + JSONObject.quote(String.valueOf(strDeviceId)) + ")");
	}
	/**
	 * Logged in means a non-empty session id. Otherwise the login screen opens with code 101,
	 * which onActivityResult handles by pushing the config and reloading.
	 */
	private boolean ReLogin() {
		boolean fLogin = false;
		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			fLogin = true;
		} else {
			Intent it = new Intent(HelpDetailsActivity.this, LoginActivity.class);
			startActivityForResult(it, 101);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return fLogin;

	}
	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
		new Voldetails().execute();
	}
	
	/**
	 * Chrome client for script-opened windows. The new window gets a temporary WebView whose first
	 * navigation opens a new instance of this screen instead of loading in place.
	 */
	public class MyChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			newWebview = new WebView(view.getContext());
			newWebview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					Intent intent = new Intent(HelpDetailsActivity.this, HelpDetailsActivity.class);
					intent.putExtra("INTENT_LINK_URL", url);
					startActivity(intent);
					return true;
				}
			});

			// The temporary WebView is handed back through the message's transport, and sending
			// the message lets the engine continue opening the window.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(newWebview);
			resultMsg.sendToTarget();

			return true;
		}
		public void openFileChooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> valueCallback, String acceptType) {
			h5acceptType = acceptType;
			if (acceptType.equals("video/*")) {
				uploadWebImage = new UploadWebImage(HelpDetailsActivity.this, true);
			} else {
				uploadWebImage = new UploadWebImage(HelpDetailsActivity.this, false);
			}
			uploadWebImage.selectImage(uploadMsg, valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooseFile(uploadMsg, null, "");
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			openFileChooseFile(uploadMsg, null, acceptType);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
			String acceptType = fileChooserParams.getAcceptTypes()[0];
			openFileChooseFile(null, valueCallback, acceptType);
			return true;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.clearFormData();
		mWebView.clearView();
		mWebView.removeAllViews();
		mWebView.setVisibility(View.GONE);
		mShareAPI.release();
		
	}
	private void registerListener(){
		// Copies the id field into the application's shared PinLunID by way of its string form.
		application.PinLunID = Integer.parseInt(String.valueOf(id));
		sendMsg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				boolean islogin = isLogin();
				if(islogin){
				showImageDialog();
				}
			}
		});
		
		sharedia();
		
		// The collect button toggles: a delete task when the stored details are marked collected,
		// otherwise a login-checked collect.
		mLinearCollect.setOnClickListener(new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View v) {
				if (mVolunteer.getData().isCollect()) {
					new DeleteTask(mVolunteer).execute();
				}else{
					collection();
				}
			}
		});
		
	}
	/**
	 * Starts the collect request only when logged in; otherwise isLogin has already opened the
	 * login screen.
	 */
	protected void collection() {
		boolean islogin = isLogin();
		if(islogin){
			new CollectTask().execute();
		}
	}
	public void sharedia(){
		mShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showShareDialog();
			}
		});
	}
	
	private void showShareDialog() {
		View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
		// The bottom share sheet. Setting y to the screen height pushes the window to the bottom
		// edge, and MATCH_PARENT width makes it span the screen.
		dialogShare = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialogShare.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// set a large value put it in bottom
		Window window = dialogShare.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogShare.onWindowAttributesChanged(wl);
		dialogShare.setCanceledOnTouchOutside(true);
		dialogShare.show();
		ImageView shut = (ImageView) dialogShare.findViewById(R.id.shut_quit);
		shut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				dialogShare.dismiss();
			}
		});
		RelativeLayout weixin_item = (RelativeLayout) dialogShare.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogShare.dismiss();
				// Each share target first dismisses the sheet, then builds a SharePage from the
				// current title, description, URL, image, type code and activity idx. The targets
				// differ only in the share method they call.
				SharePage share = new SharePage(HelpDetailsActivity.this, articalDescription, articalName, articalUrl, articalImageurl,TypeValue,
						String.valueOf(mVolunteer.getData().getIdx()));
				share.sharewx();
			}
		});
		RelativeLayout weixin_quan = (RelativeLayout) dialogShare.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogShare.dismiss();
						SharePage share = new SharePage(HelpDetailsActivity.this, articalDescription, articalName, articalUrl, articalImageurl,TypeValue,
								String.valueOf(mVolunteer.getData().getIdx()));
		        		share.sharewxcircle();
					}
				});
		RelativeLayout qqitem_haoyou = (RelativeLayout) dialogShare.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						dialogShare.dismiss();
						SharePage share = new SharePage(HelpDetailsActivity.this, articalDescription, articalName, articalUrl, articalImageurl,TypeValue,
								String.valueOf(mVolunteer.getData().getIdx()));
		        		share.shareqq();
					}
				});
		RelativeLayout qq_space = (RelativeLayout) dialogShare.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						dialogShare.dismiss();
						SharePage share = new SharePage(HelpDetailsActivity.this, articalDescription, articalName, articalUrl, articalImageurl,TypeValue,
								String.valueOf(mVolunteer.getData().getIdx()));
		        		share.shareqzone();
					}
				});
		RelativeLayout weibo_sina = (RelativeLayout) dialogShare.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						dialogShare.dismiss();
						SharePage share = new SharePage(HelpDetailsActivity.this, articalDescription, articalName, articalUrl, articalImageurl,TypeValue,
								String.valueOf(mVolunteer.getData().getIdx()));
		        		share.shareSina();
					}
				});
		RelativeLayout weibo_tlun = (RelativeLayout) dialogShare.findViewById(R.id.hdingding);
		weibo_tlun.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						dialogShare.dismiss();
						SharePage share = new SharePage(HelpDetailsActivity.this, articalDescription, articalName, articalUrl, articalImageurl,TypeValue,
								String.valueOf(mVolunteer.getData().getIdx()));
		        		share.shareDingDing();
					}
				});
	}
	/**
	 * Opens the comment list after the login check. The idx goes through its string form to build
	 * an int extra, sent along with the type code.
	 */
	private void gotoNewsCommentList() {
		
		
		boolean login= isLogin();//已经跳转
		if(login){
			Intent intent = new Intent(this, ListCommentActivity.class);
			intent.putExtra("Id", Integer.parseInt(String.valueOf(mVolunteer.getData().getIdx())));
			LogHelper.i(TAG, "gotoNewsCommentList里的mVolunteer.getId()" + mVolunteer.getData().getIdx());
			intent.putExtra("TypeValue_key", TypeValue);
			startActivity(intent);
		}
		
		
	}
	private void showImageDialog() {
		 // A bottom-anchored comment sheet, colored with the theme color and spanning the width.
		 Dialog dialog = new Dialog(HelpDetailsActivity.this, R.style.MyDialog);
		 dialog.setCanceledOnTouchOutside(false);
		 View view = getLayoutInflater().inflate(R.layout.layoutlog_item_text,null);
		 dialog.setContentView(view);
		 dialog.setCanceledOnTouchOutside(true);

		 Window window = dialog.getWindow();
		 window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		 window.setGravity(Gravity.BOTTOM);

		 TextView fCancele = (TextView) dialog.findViewById(R.id.dia_fcell); 
		 fCancele.setTextColor(Color.parseColor(themeColor));
		 fCancele.setOnClickListener(new OnClickListener() {
		

		 @Override public void onClick(View v) { dialog.dismiss(); }

		 });
		 TextView title = (TextView) dialog.findViewById(R.id.title);
		 title.setTextColor(Color.parseColor(themeColor));
		 TextView send_comment = (TextView) dialog.findViewById(R.id.videosend_comments);
		 send_comment.setTextColor(Color.parseColor(themeColor));
		 edit_content = (EditText) dialog.findViewById(R.id.comment_getcontent);
		 send_comment.setOnClickListener(new OnClickListener() {

		 @Override
		 public void onClick(View v) {
		 dialog.dismiss();
		 boolean isLogin = isLogin();
		 if (isLogin) {
		 String msg = edit_content.getText().toString().trim();

		 if (msg != null && msg.length() > 0) {

		 new SubmitCommentTask().execute(); } else {
		 Toast.makeText(getApplicationContext(), getResources().getText(R.string.needcentpn), Toast.LENGTH_SHORT).show(); } } }
		 });
		 dialog.show();
	}
	
	/**
	 * Same session check as ReLogin, but the login screen opens with request code 0, which
	 * onActivityResult does not match itself.
	 */
	private boolean isLogin() {
		boolean fLogin = false;
		if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
			fLogin = true;

		} else {
			Intent it = new Intent(this, LoginActivity.class);// 已经跳转，如果登录成功
			startActivityForResult(it, 0);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return fLogin;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 101: {
			if (resultCode == 6) {
				setVoteConfig();
				mWebView.reload();
			}
		}
		}
		if(requestCode==123456 && resultCode==123){
			mWebView.reload();
		}
		if(resultCode == 335 && requestCode == 334){
			mWebView.reload();
		}
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		if (uploadWebImage != null) {
			uploadWebImage.getResultCode(requestCode, resultCode, data);
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Request code 0 is treated as the camera permission for the page's file chooser, and
		// h5acceptType decides between video recording and photo.
		if (requestCode == 0) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (h5acceptType.equals("video/*")) {
					uploadWebImage.openRecordVideo();
				} else {
					uploadWebImage.openCarcme();
				}
			} else {
				Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		// A granted dial permission dials the stored number; a denial shows a toast.
		if (requestCode == REQUEST_PERMISSION_CALLPHONE) {
			if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
				toCall();
			}else{
				Toast.makeText(this, "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	@Override
	public void onBackPressed() {
		 if(mWebView.canGoBack()){
			mWebView.goBack();
		}else{
			mWebView.onPause();
		finish();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		// Calls the page's MediaPause script so playing media stops before the WebView itself is
		// paused.
		mWebView.loadUrl("javascript:MediaPause()");
		mWebView.onPause();
		Log.i("hhhhhhhhhhhhhhhh", "onpause");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_release_diary:
			Intent intent = new Intent(this, DiaryOfActivity.class);
			intent.putExtra("VolunteerActivityId", volunteerId);
			startActivityForResult(intent , 334);
			break;
		case R.id.tv_sign_up:
			boolean login = isLogin();
			if (login) {
				// The action depends on the label that Voldetails set. For example, an applicant
				// in an activity with status 1 and end status -1 sees "立即结束", and tapping it opens
				// the end confirmation.
				String textName = tvSignUp.getText().toString().trim();
				if ("立即报名".equals(textName)) {
					Intent signUpIntent = new Intent(this, Sign_upActivity.class);
					signUpIntent.putExtra("VolunteerActivityId", volunteerId);
					startActivity(signUpIntent);
				} else if ("发布心得".equals(textName)) {
					Intent heartIntent = new Intent(this, HeartActivity.class);
					heartIntent.putExtra("VolunteerActivityId", volunteerId);
					startActivityForResult(heartIntent,334);
				} else if("立即结束".equals(textName)){
					showDialog();
				}
			}
			break;
		case R.id.tv_comment:
			showImageDialog();
			break;
		case R.id.back:
			
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Sizes the dialog from the display; a 1080×1920 screen gives 864 px width (0.8) and 384 px
	 * height (0.2).
	 */
	private void showDialog() {
		dialog = new Dialog(this,R.style.dia);
		dialog.setContentView(R.layout.device_warn);
		dialog.setCancelable(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  
		p.height = (int) (d.getHeight() * 0.2);   //设置dialog的高为屏幕高度的0.2
		p.width = (int)(d.getWidth()* 0.8);// 设置dialog的宽度为当前手机屏幕的宽度*0.8
		dialog.getWindow().setAttributes(p); //设置生效
		dialog.show();
		TextView end_now = (TextView) dialog.findViewById(R.id.device_up);
		end_now.setText("确定要立即结束吗?");
		end_now.setTextColor(0xff333333);
		Button cell = (Button) dialog.findViewById(R.id.warn_cell);
		
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button sure = (Button) dialog.findViewById(R.id.warn_sure);
		sure.setText("确定");
		sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View arg0) {
				// The label changes to the pending state before the end request is sent, and the
				// next details load shows the state the server returns.
				dialog.dismiss();
				tvSignUp.setText("审核中");
				tvSignUp.setTextColor(0xff999999);
				tvSignUp.setBackgroundResource(R.color.deep_gray_detail);
				new EndTask().execute();
			}
		});
	}
	/**
	 * Sends the end request with the session token and activity id in the query string; the
	 * response is not used.
	 */
	private class EndTask extends AsyncTask<Void, Void, Addmodify>{

		@Override
		protected Addmodify doInBackground(Void... voids) {
			
			    JSONAccessor accessor = new JSONAccessor(HelpDetailsActivity.this, 2);	    		
				Addmodify result = (Addmodify)accessor.execute("https://cmsapi.newsapp.example/api/VolunteerActivity/ApplyEndVolunteerActivity?Token="+AppContents.getUserInfo().getSessionId()+"&VolunteerActivityId="+volunteerId,null, Addmodify.class);
			return result;
		}

		@Override
		protected void onPostExecute(Addmodify addmodify) {
			super.onPostExecute(addmodify);
		}
	}
	private class SubmitCommentTask extends AsyncTask<Void, Void, NewsCommentResult> {
		/**
		 * Initialized when the task is constructed on the UI thread, so it captures the text typed
		 * at the time the send button was tapped.
		 */
		String mContent = edit_content.getText().toString().trim();


		@Override
		protected NewsCommentResult doInBackground(Void... params) {
			JSONAccessor Accessor = new JSONAccessor(HelpDetailsActivity.this, 1);
			NewsCommentParam param = new NewsCommentParam();
			param.setTitle(mVolunteer.getData().getTitle());
			param.setDetail(mContent);
			param.setU_Id((int) AppContents.getUserInfo().getUserId());
			param.setToken(AppContents.getUserInfo().getSessionId());
			// The node id, flow index and floor index are fixed; the article id and idx both come
			// from the loaded activity.
			param.setNid("8679");
			param.setArticleId(String.valueOf(mVolunteer.getData().getIdx()));
			param.setIdx(String.valueOf(mVolunteer.getData().getIdx()));
			param.setFlowIdx("0");
			param.setFloorIdx("0");
			param.setTypeValue(String.valueOf(TypeValue));
			NewsCommentResult results = (NewsCommentResult)Accessor.execute("https://cmsweb.newsapp.example/api/Article/Comment",param,NewsCommentResult.class);
			return results;
		}
		@Override
		protected void onPostExecute(NewsCommentResult result) {
			if(result!=null){
				// Success is the string "true". On success the page reloads so the new comment
				// shows, and the input is cleared.
				if ("true".equals(result.getResult())) {
					mWebView.reload();
					Toast.makeText(HelpDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
					edit_content.setText("");
					edit_content.clearFocus();
					
				} else {
					Toast.makeText(HelpDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(HelpDetailsActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Loads the activity details for volunteerId with the current session token and updates the
	 * bottom bar, collect icon and share fields from the response.
	 */
	private class Voldetails extends AsyncTask<Void, Void, Volunteerdetails>{

		@Override
		protected Volunteerdetails doInBackground(Void... voids) {
			JSONAccessor mJsonAccessor = new JSONAccessor(HelpDetailsActivity.this, 2);
			VoldetailParam param = new VoldetailParam();
			param.setVolunteerActivityId(volunteerId);
			param.setToken(AppContents.getUserInfo().getSessionId());
			Volunteerdetails volunteerdetails = (Volunteerdetails) mJsonAccessor
					.execute("https://cmsapi.newsapp.example/api/VolunteerActivity/GetVolunteerActivityDetail", param, Volunteerdetails.class);
			return volunteerdetails;
		}
		@Override
		protected void onPostExecute(Volunteerdetails volunteerdetails) {
			super.onPostExecute(volunteerdetails);
			if (volunteerdetails != null && volunteerdetails.getData() != null) {
				/**
				 * status 0未开始 1进行中 2已结束
				 */
				if (volunteerdetails.getData().getStatus() == 0) {
					linearBottom.setVisibility(View.VISIBLE);
					ll_comment.setVisibility(View.INVISIBLE);
					tvSignUp.setVisibility(View.VISIBLE);
					// status = 0并且isapply=true，说明已经报名了
					if (volunteerdetails.getData().isApply()) {
						// Applicant status 0 shows the pending label, and 2 offers sign-up again;
						// any other value leaves the sign-up label as it was.
						if (volunteerdetails.getData().getActivityAndApplyPersonStatus() == 0) {
							tvSignUp.setVisibility(View.VISIBLE);
							rlReleaseDiary.setVisibility(View.GONE);
							tvSignUp.setText("审核中");
							tvSignUp.setTextColor(0xff999999);
							tvSignUp.setBackgroundResource(R.color.deep_gray_detail);
						} else if (volunteerdetails.getData().getActivityAndApplyPersonStatus() == 2) {
							tvSignUp.setVisibility(View.VISIBLE);
							rlReleaseDiary.setVisibility(View.GONE);
							tvSignUp.setText("立即报名");
							tvSignUp.setTextColor(0xffffffff);
							tvSignUp.setBackgroundResource(R.color.blue_btn);
						}
					} else {
						rlReleaseDiary.setVisibility(View.GONE);
					}
				} else if (1 == volunteerdetails.getData().getStatus()) {
					linearBottom.setVisibility(View.VISIBLE);
					ll_comment.setVisibility(View.INVISIBLE);
					// In a running activity only applicants see the end and diary controls; other
					// users get the comment bar instead.
					if (volunteerdetails.getData().isApplyPerson()) {
						tvSignUp.setVisibility(View.VISIBLE);
						rlReleaseDiary.setVisibility(View.VISIBLE);
						//-1 ：未申请结束  2：不同意  0：待审核  1：同意
						if(-1 == volunteerdetails.getData().getRequestEndStatus()){
							tvSignUp.setText("立即结束");
						}else if(2 == volunteerdetails.getData().getRequestEndStatus()){
							tvSignUp.setText("立即结束");
						}else{
							tvSignUp.setText("审核中");
							tvSignUp.setTextColor(0xff999999);
							tvSignUp.setBackgroundResource(R.color.deep_gray_detail);
						}
					} else {
						tvSignUp.setVisibility(View.GONE);
						linearBottom.setVisibility(View.INVISIBLE);
						ll_comment.setVisibility(View.VISIBLE);
					}
				} else if (2 == volunteerdetails.getData().getStatus()) {
					linearBottom.setVisibility(View.VISIBLE);
					ll_comment.setVisibility(View.INVISIBLE);
					rlReleaseDiary.setVisibility(View.GONE);
					// After the activity ends, applicants can post a note, and other users get the
					// comment bar.
					if (volunteerdetails.getData().isApplyPerson()) {
						tvSignUp.setVisibility(View.VISIBLE);
						tvSignUp.setText("发布心得");
					} else {
						tvSignUp.setVisibility(View.GONE);
						linearBottom.setVisibility(View.INVISIBLE);
						ll_comment.setVisibility(View.VISIBLE);
					}
				}
				// Stored only when data is present, so a failed request keeps the previous details
				// and share fields.
				mVolunteer = volunteerdetails;
				if (mVolunteer.getData().isCollect()) {
					mCollect.setImageResource(R.drawable.collection_start);
				} else {
					mCollect.setImageResource(R.drawable.helpcollection);
				}
				articalName=volunteerdetails.getData().getTitle();
				articalDescription=volunteerdetails.getData().getDetail();
				articalImageurl=volunteerdetails.getData().getTopImageSrc();
			}
		}
	}
	/**
	 * 收藏任务
	 */
	private class CollectTask extends AsyncTask<URL, Void, CollectResult> {

		@Override
		protected CollectResult doInBackground(URL... arg0) {

			CollectJsonParam Param = new CollectJsonParam();
			
			Param.setTypeValue(TypeValue);
			Param.setTypeIndex(String.valueOf(mVolunteer.getData().getIdx()));
			Param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			Param.setToken(AppContents.getUserInfo().getSessionId());
			
			Param.setDeviceKey(CommonMethod.getDeviceId(HelpDetailsActivity.this));
			JSONAccessor accessor = new JSONAccessor(HelpDetailsActivity.this, 1);
			CollectResult loginJsonResult = (CollectResult) accessor.execute("https://cmsweb.newsapp.example/api/Article/PostCollection", Param, CollectResult.class);

			return loginJsonResult;

		}

		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);

			if (result != null && result.getMessage() != null && result.getMessage().length() > 0) {
				mCollect.setImageResource(R.drawable.collection_start);
				mVolunteer.getData().setCollect(true);
				Toast.makeText(HelpDetailsActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
			}
		}

	}
	/**
	 * 删除收藏任务
	 */
	private class DeleteTask extends AsyncTask<Integer, Void, CollectResult> {
		private Volunteerdetails detail;
		
		public DeleteTask(Volunteerdetails detail) {
			this.detail = detail;
		}
		
		@Override
		protected CollectResult doInBackground(Integer... params) {			
		
			CollectJsonParam param = new CollectJsonParam();
			param.setTypeValue(TypeValue);
			param.setTypeIndex(String.valueOf(detail.getData().getIdx()));
			param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setDeviceKey(CommonMethod.getDeviceId(HelpDetailsActivity.this));
			
			JSONAccessor accessor = new JSONAccessor(HelpDetailsActivity.this, 1);
			CollectResult JsonResult = (CollectResult) accessor.execute("https://cmsweb.newsapp.example/api/Article/DeleteCollection", param, CollectResult.class);

			return JsonResult;
		}

		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);
			if (result != null) {
				// Only a true result clears the collected flag and icon; the server message is
				// shown either way.
				if (result.getResult()) {
					mVolunteer.getData().setCollect(false);
					mCollect.setImageResource(R.drawable.helpcollection);
					Toast.makeText(HelpDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(HelpDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}

	}
}
