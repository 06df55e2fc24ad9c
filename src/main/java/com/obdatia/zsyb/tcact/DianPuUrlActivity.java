/*
 * Shows a shop or goods web page in an embedded web view and turns special links in that page into
 * native screens and actions: external video or APK viewers, an order screen, another copy of
 * itself for a goods detail, a dial list, a map and a comments screen. onCreate reads the link,
 * title, image and goods ID from the Intent, then findViews wires the share and collect buttons
 * before initViews configures the web view and loads the link. After each page finishes,
 * setVoteConfig hands the user name, session ID and device ID to the page's SetConfig script, but
 * only when the page host matches the starting link. Login-gated actions go through isLogin, and
 * collecting is posted by CollectTask on a background thread.
 */
package com.obdatia.zsyb.tcact;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.MyMapActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.tcparam.MyCollectJsonParam;
import com.obdatia.zsyb.test.ReOrderActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 加载u拨打电话跳转地图页面必申请权限
 */
public class DianPuUrlActivity extends BaseActivity{
	private static final String TAG = "DianPuUrlActivity";
	private WebView mWebService;
	private Button mReturn;
	private boolean isConnectNet;
	/**
	 * URL loaded into the web view; it is also the reference host that isLinkHost compares
	 * against.
	 */
	private String mLinkUrl;
	/**
	 * Numbers split from a CallTelephone link and listed by mdiglog.
	 */
	private String[] mforPhone;
	/**
	 * A "tel:"-prefixed number set when a list row is tapped; toCall can run later from the
	 * permission result, so the number has to outlive the click handler.
	 */
	private String telphoneNum;
	private String key;
	private String GoodsID;
	private String pGoodsID;
	/**
	 * Preference value: 0 lets a SnapUp link open the order screen, any other value shows the
	 * bind-phone dialog instead; onResume re-reads it.
	 */
	private int IsTemp;
	private ImageView collect;
	private RelativeLayout titleBg;
	private String themeColor;
	private SharedPreferences settings;
	private String imageurl;
	private String activityName;
	private String Url;
	/**
	 * Url with its query removed, used as the link in every share target.
	 */
	private String fine_Url;
	public static final int REQUEST_PERMISSION_CALLPHONE = 123;
	/**
	 * The "To" extra, default 1; CollectTask sends type value 2 when it is 1 and type value 1
	 * otherwise.
	 */
	private int sort;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dianpuurllinkst);
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		// Falls back to #e76414 when no theme colour has been stored.
		themeColor = settings.getString("ThemeColor", "#e76414");
		View view = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this,view,themeColor);
		mLinkUrl     = getIntent().getStringExtra("INTENT_LINK_URL");
		imageurl     = getIntent().getStringExtra("Image");
		activityName = getIntent().getStringExtra("Title");
		// Same extra as mLinkUrl; this copy only feeds the share link. The extra must be present,
		// because a null Url throws on contains below.
		Url          = getIntent().getStringExtra("INTENT_LINK_URL");

		// 分享用的地址去掉参数部分
		if (Url.contains("?")){
			int head = Url.indexOf("?");
			fine_Url = Url.substring(0, head);
		}else {
			fine_Url = Url;
		}

		GoodsID = getIntent().getStringExtra("GoodsID");
		sort = getIntent().getIntExtra("To", 1);
		IsTemp = settings.getInt("IsTemp", 0);
		LogHelper.d(TAG, GoodsID+"BBBBBBBBBBB");
		LogHelper.d(TAG, mLinkUrl+">>>>>????MMM");
		// Connectivity is checked once here; initViews uses it to decide whether to load the page.
		isConnectNet = NetUtils.isConnected(this);
		// findViews must run first because initViews uses mReturn and mWebService, which it looks
		// up.
		findViews();
		initViews();
	}

	private void findViews() {
		titleBg = (RelativeLayout) findViewById(R.id.title_bg);
		// Color.parseColor throws IllegalArgumentException if the stored colour string is
		// malformed.
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		mWebService = (WebView) findViewById(R.id.web_service);
		mReturn = (Button) findViewById(R.id.web_return);
		collect = (ImageView) findViewById(R.id.shop_soucang);
		ImageView share = (ImageView) findViewById(R.id.shop_share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				HightDialog();

			}
		});
		collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// isLogin opens the login screen and returns false when there is no session, so
				// the collect request is only posted for a logged-in user.
				boolean islogin = isLogin(0);
				if (islogin) {
					// GoodsID is the task argument and is parsed as an int in doInBackground.
					new CollectTask("https://api.example/api/Article/PostCollection").execute(GoodsID);
				}
			}

		});
	}

	/**
	 * Builds a bottom share sheet; every target dismisses it and builds a fresh SharePage with the
	 * title as both title and text, the query-free link, the image, type 2 and the goods ID.
	 */
	private  void HightDialog(){
		View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new Gallery.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the full display height pushes the dialog to the bottom edge of the screen.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		//关闭
		ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);
		shut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//微信
		RelativeLayout weixin_item = (RelativeLayout) dialog.findViewById(R.id.hweixin_click);
				weixin_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Title, text, link and image all come from the Intent extras read in
						// onCreate.
						SharePage share = new SharePage(DianPuUrlActivity.this, activityName,activityName,fine_Url,imageurl,2,GoodsID);
						share.sharewx();
					}
				});
		//朋友圈
		RelativeLayout weixin_quan = (RelativeLayout) dialog.findViewById(R.id.hweixin_penyou);
				weixin_quan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						SharePage share = new SharePage(DianPuUrlActivity.this, activityName,activityName,fine_Url,imageurl,2,GoodsID);
						share.sharewxcircle();

					}
				});
		//QQ
		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog.findViewById(R.id.hqq_haoyou);
				qqitem_haoyou.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						SharePage share = new SharePage(DianPuUrlActivity.this, activityName,activityName,fine_Url,imageurl,2,GoodsID);
						share.shareqq();
					}
				});
		//QQ空间
		RelativeLayout qq_space = (RelativeLayout) dialog.findViewById(R.id.hkongjian_qq);
				qq_space.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						SharePage share = new SharePage(DianPuUrlActivity.this, activityName,activityName,fine_Url,imageurl,2,GoodsID);
						share.shareqzone();
					}
				});
		//新浪微博
		RelativeLayout weibo_sina = (RelativeLayout) dialog.findViewById(R.id.hsina_weibo);
				weibo_sina.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						SharePage share = new SharePage(DianPuUrlActivity.this, activityName,activityName,fine_Url,imageurl,2,GoodsID);
						share.shareSina();
					}
				});

		//钉钉
		RelativeLayout weibo_tlun = (RelativeLayout) dialog.findViewById(R.id.hdingding);
				weibo_tlun.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						SharePage share = new SharePage(DianPuUrlActivity.this, activityName, activityName, fine_Url, imageurl, 2,GoodsID);
						share.shareDingDing();
					}
				});

	}
@Override
public void onBackPressed(){
	if (mWebService != null) {
		if (mWebService.canGoBack()) {
			mWebService.goBack();
		} else {
			finish();
		}
	}
}
	
	private void initViews() {
		// The on-screen return button behaves the same way as the system back key.
		mReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mWebService != null) {
					if (mWebService.canGoBack()) {
						mWebService.goBack();
					} else {
						finish();
					}
				}
			}
		});

        WebSettings webSettings = mWebService.getSettings();
        // JavaScript must stay enabled for setVoteConfig's javascript: URL to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);// 使其放大缩小
        webSettings.setUseWideViewPort(true);// 自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 应用可以有缩放控件但是缩放比例是中等

        // Offline, only a toast is shown and nothing is loaded; the listeners below are still
        // installed.
        if (isConnectNet) {
			mWebService.loadUrl(mLinkUrl);
		} else {
			MyToast.showToast(this, "网络不给力！").show();
		}
		LogHelper.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");

		// Any download the page starts is handed to whichever app handles ACTION_VIEW for that
		// URL.
		mWebService.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
				Uri uri = Uri.parse(url);
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		mWebService.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        if(url.endsWith(".mp4") || url.endsWith(".MP4"))
		        {
		            Intent intent = new Intent(Intent.ACTION_VIEW);
		            intent.setDataAndType(Uri.parse(url), "video/*");
		            startActivity(intent);

		            return true;
		        }
				if (url.endsWith(".apk") || url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return true;
				}
				// Example: ".../SnapUp?GoodsID=15" gives pGoodsID "15", passed as the int
				// promotions_Idx; the text after the last '=' must be numeric or parseInt throws.
				if (url.contains("SnapUp") && url.contains("GoodsID")) {
					boolean islogin = isLogin(0);
					if (islogin){
						//要求登陆
						int j = url.lastIndexOf("=");
						int k = url.length();
						pGoodsID = url.substring(j + 1, k);
						if (IsTemp == 0) {
							Intent intent = new Intent(getApplicationContext(), ReOrderActivity.class);
							intent.putExtra("promotions_Idx", Integer.parseInt(pGoodsID));
							startActivity(intent);
						}else {
							BindPhoneDialog dialog = new BindPhoneDialog(DianPuUrlActivity.this);
							dialog.showDialog();
						}
					}
				} else if (url.contains("GoodsDetail") && url.contains("isCollect")){
					if (url.length() != 0 || url != null) {
						try{
							String key = URLDecoder.decode(url,"UTF-8");
							//得到url 里面的那部分url
							int m1 = url.indexOf("?");
							int m2 = url.length();
							String m = url.substring(m1 + 1, m2);
							int r  = m.indexOf("=");
							int r1 = m. indexOf("&");
							String furl = m.substring(r + 1, r1);
							int t1 = key.indexOf("&Title=");
							int t2 = key.indexOf("&Image=");
							int t3 = key.indexOf("&Description");
							// Title and image come from the decoded copy; the offset 7 is the
							// length of "&Title=" and "&Image=", so the example gives "T" and "I",
							// and pGoodsID becomes "7".
							String title = key.substring(t1 + 7, t2);
							String imageUrl = key.substring(t2 + 7, t3);

							int g1 = url.lastIndexOf("=");
							pGoodsID = url.substring(g1 + 1, m2);
							// Opens a new instance of this same activity for the linked goods page
							// instead of navigating inside the current one.
							Intent itens = new Intent(DianPuUrlActivity.this,DianPuUrlActivity.class);
							itens.putExtra("INTENT_LINK_URL", furl);
							itens.putExtra("Image", imageUrl);
							itens.putExtra("Title", title);
							itens.putExtra("GoodsID", pGoodsID);
							startActivity(itens);
						}catch (UnsupportedEncodingException e){
							e.printStackTrace();
						}
					}
				} else if (url.contains("CallTelephone") && url.contains("Tele_Number")) {
					// Everything after the first '=' is split on commas:
					// "CallTelephone?Tele_Number=111,222" gives ["111","222"].
					int p1 = url.indexOf("=");
					int p2 = url.length();
					String tele = url.substring(p1 + 1, p2);
					mforPhone = tele.split(",");
					mdiglog(mforPhone);
				} else if (url.contains("Map") || url.contains("GPS_X") || url.contains("GPS_Y")) {
					try {
						key = URLDecoder.decode(url, "UTF-8");
						int m1 = key.indexOf("=");
						int m2 = key.indexOf("&");
						String mGpsX = key.substring(m1 + 1, m2);
						String pon = key.substring(m2 + 1, key.length());
						int m3 = pon.indexOf("=");
						int m4 = pon.indexOf("&");
						String mGpsY = pon.substring(m3 + 1, m4);

						String con = pon.substring(m4+1,pon.length());
						int m5 = con.indexOf("=");
						int m6 = con.indexOf("&");
						String mShopName = con.substring(m5+1,m6);
						int m7 = con.lastIndexOf("=");
						String mTextAddress = con.substring(m7+1,con.length());

						Intent intent = new Intent(DianPuUrlActivity.this,MyMapActivity.class);
						intent.putExtra("INTENT_LONGITUDE", Double.parseDouble(mGpsX));
						intent.putExtra("INTENT_LATITUDE", Double.parseDouble(mGpsY));
						intent.putExtra("INTENT_SHOP_NAME", mShopName);
						intent.putExtra("INTENT_SHOP_ADDRESS", mTextAddress);
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if(url.contains("MoreComments")){
					// Example: "MoreComments?Id=5&Type=2" gives Id "5" and Type "2"; without both
					// tokens the link is consumed and nothing opens.
					if (url.contains("Id") && url.contains("Type")){
						int p1 = url.indexOf("=");
						int p2 = url.indexOf("&");
						String Id = url.substring(p1 + 1, p2);
						int p3 = url.lastIndexOf("=");
						String Type = url.substring(p3 + 1, url.length());
						Intent bb = new Intent(DianPuUrlActivity.this, MoreWebPinLun.class);
						bb.putExtra("Id", Id);
						bb.putExtra("Type", Type);
						startActivity(bb);
					}

				}else {
					// Unmatched http and https links load in the web view; any other scheme is
					// reported as handled, so the web view does not load it.
					return !url.startsWith("http");
				}
				// Every matched branch consumes the link, even when it starts nothing, for example
				// when the user is not logged in.
				return true;
			}
			
			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs after every finished page, so the config is pushed again after each
				// navigation.
				setVoteConfig();
			}
			
		});
		mWebService.setWebChromeClient(new WebChromeClient() {
			
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		});
	}

	//登陆验证
	private boolean isLogin(int _requestCode) {
		// Logged in means a non-null, non-empty session ID. Otherwise the login screen opens for a
		// result with a slide-up animation and false is returned, and the caller has to be
		// triggered again after logging in.
		boolean loggedIn = false;
		if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
			loggedIn = true;
		}else {
			Intent it = new Intent(this, LoginActivity.class);
			DianPuUrlActivity.this.startActivityForResult(it, _requestCode);
			DianPuUrlActivity.this.overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
		}
		return loggedIn;
	}
	/**
	 * Shows a dial dialog listing the numbers; tapping a row asks for the call permission before
	 * dialling.
	 */
	private void mdiglog(final String[] mPhone) {
		final Dialog dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.callshop);
		ListView shop_listview = (ListView) dialog.findViewById(R.id.callshop_listview);
		dialog.setCancelable(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();// 获取对话框当前的参值
		if (mforPhone.length ==1){
			// With a single number the height is fixed at 29% of the display, for example 556 px
			// on a 1920 px screen; with more numbers the layout's own height is kept. The width is
			// always 80%.
			p.height = (int) (d.getHeight() * 0.29);
		}
		p.width = (int) (d.getWidth() * 0.8);
		dialog.getWindow().setAttributes(p);// 设置生效
		dialog.show();
		Button can_cell = (Button) dialog.findViewById(R.id.bu_tcell);
		can_cell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final ListViewAdapter adapter = new ListViewAdapter(mPhone);
		shop_listview.setAdapter(adapter);
		shop_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {

				// Example: row "111" gives "tel:111".
				telphoneNum = "tel:" + adapter.getItem((int) position);
				// The request code matches onRequestPermissionsResult, so toCall runs either from
				// this callback or from that method once the permission is granted.
				RequestPermissionUtil.request(DianPuUrlActivity.this, REQUEST_PERMISSION_CALLPHONE,
						new RequestPermissionUtil.RequestListener() {
							@Override
							public void callBack() {
								toCall();
							}
						}, Manifest.permission.CALL_PHONE);
			}

		});
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in; it does not place the call itself.
	 */
	public void toCall() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(telphoneNum));
		startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_PERMISSION_CALLPHONE){
			// Only the first result is checked because only CALL_PHONE is requested under this
			// code.
			if (grantResults.length > 0 && grantResults[0]
					== PackageManager.PERMISSION_GRANTED){
				toCall();
			}else {
				Toast.makeText(this,"您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
			}
		}else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}

	}

	/**
	 * Caches a row's TextView in the view tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView listitemte;
	}

	/**
	 * Backs the dial list; each item is the raw number string shown as the row text.
	 */
	public class ListViewAdapter extends BaseAdapter {
		private String[] calls;

		private int index;

		public ListViewAdapter(String[] mPhone) {
			this.calls = mPhone;
		}

		@Override
		public int getCount() {
			return calls.length;
		}

		@Override
		public Object getItem(int position) {
			return calls[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setMySelection(int index) {
			// Stores the index and makes the list redraw its rows.
			this.index = index;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {

			View view;
			ViewHolder holder;
			// A recycled row already carries its holder in the tag; a new row is inflated and
			// tagged once.
			if (convertView != null) {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(getApplicationContext(),
						R.layout.callshop_item, null);
				holder = new ViewHolder();
				holder.listitemte = (TextView) view
						.findViewById(R.id.call_shopitem);
				view.setTag(holder);
			}
			holder.listitemte.setText(calls[position]);
			return view;
		}
	}

	private boolean isLinkHost(String url) {
		if (url == null || mLinkUrl == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(mLinkUrl).getHost());
	}

	private void setVoteConfig(){
		// Keeps the session and device data from being sent to pages on any other host.
		if (!isLinkHost(mWebService.getUrl())) {
			return;
		}
		//账号信息 帐号：用户的帐号 会话ID：每次登入后服务器生成的会话ID  设备的唯一标识 设备号 (id 或者 设备号二选一)
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);
		// JSONObject.quote escapes each value as a script string literal, and String.valueOf turns
		// a null into the text "null". Example: user "u1", session "s1", device "d1" gives
		// javascript:SetConfig("u1","s1","d1").
		String js = "javascript:SetConfig("+JSONObject.quote(String.valueOf(strUser))+","+JSONObject.quote(String.valueOf(strSession))+","+JSONObject.quote(String.valueOf(strDeviceId))+")";
		mWebService.loadUrl(js);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read here so that a value changed while this screen was hidden applies to the next
		// SnapUp link.
		IsTemp = settings.getInt("IsTemp", 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share API so that share callbacks can complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Posts the collect request off the UI thread and shows the server's message afterwards on the
	 * UI thread.
	 */
	private class CollectTask extends AsyncTask<String, Void, CollectResult> {
		private String mUrl;
		public CollectTask(String Url) {
			mUrl = Url;
		}

		@Override
		protected CollectResult doInBackground(String... arg0) {

			MyCollectJsonParam Param = new MyCollectJsonParam();
			// A "To" value of 1 maps to type value 2, and any other value maps to 1.
			if (sort == 1){
				Param.setTypeValue(2);
			}else {
				Param.setTypeValue(1);
			}
			// The goods ID must be numeric; the user ID is turned into text and parsed back to an
			// int.
			Param.setTypeIndex(Integer.parseInt(arg0[0]));
			Param.setUserIdx(Integer.parseInt(String.valueOf(AppContents.getUserInfo().getUserId())));
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(DianPuUrlActivity.this));
			LogHelper.d(TAG, "2>>Constants.MER_CLASSIFY" + arg0[0]+ ">>arg0[0]" +
					AppContents.getUserInfo().getUserId()+ ">>AppContents.getUserInfo().getUserId()" +
					CommonMethod.getDeviceId(DianPuUrlActivity.this)+ ">>getDeviceId()");
			JSONAccessor accessor = new JSONAccessor(DianPuUrlActivity.this, 1);

			CollectResult loginJsonResult = accessor.execute(mUrl, Param, CollectResult.class);
			return loginJsonResult;
		}

		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);
			// Shows whatever message the server returned, whether the collect succeeded or failed.
			Toast.makeText(DianPuUrlActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
