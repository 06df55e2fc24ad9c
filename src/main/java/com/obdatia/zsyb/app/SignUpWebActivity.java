package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.PayZhiFuBaoResult;
import com.obdatia.zsyb.data.PrepayParam;
import com.obdatia.zsyb.data.SignUpIdParam;
import com.obdatia.zsyb.net.data.PayInfoResult;
import com.obdatia.zsyb.net.data.SignUpIdResult;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.test.ReOrderActivity;
import com.obdatia.zsyb.test.SignUpPaySuccessActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;

import java.net.URL;
import java.util.List;

public class SignUpWebActivity extends BaseActivity {

	private static final String TAG = "SignUpWebActivity";
	/**
	 * Set in findViews; initViews and every lifecycle method after it rely on it being non-null.
	 */
	private WebView mWebService;
	/**
	 * Start page, also the host reference that isTrustedPage compares other pages against.
	 */
	private String mLinkUrl;
	private ImageView mReturn;
	/**
	 * Replaced on every file-chooser request, then reused by the permission and activity-result
	 * callbacks to finish that same request.
	 */
	private UploadWebImage uploadWebImage;
	/**
	 * Read once in onCreate, so initViews only tries the first load if a network was present at
	 * creation.
	 */
	private boolean isConnectNet;
	private String stractivityId;// 报名ID
	private String strCount;// 人数
	private String strName;// 姓名
	private String strGender;// 性别
	private String strPhoneNum;// 电话
	private String strLeaveWord;// 留言
	private SharedPreferences settings;
	private String themeColor;
	private Dialog dialog;
	private IWXAPI api;
	private String activityName;
	private String activityDescription;
	private String imageurl;
	private String fine_Url;
	/**
	 * Defaults to 0 when the launching intent has no "ActionId" extra.
	 */
	private int actionId;
	/**
	 * Read from preferences; 0 lets a SnapUp link open ReOrderActivity, and any other value shows
	 * BindPhoneDialog instead.
	 */
	private int IsTemp;
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Written by ReSignUpOrderIdTask and read by both prepay tasks and the success intents, so a
	 * payment can only start after an order has been generated.
	 */
	private String order_Idx;
	/**
	 * These three flags are set by resignupdialog from the server's pay-way list and decide which
	 * dialog icons get click listeners.
	 */
	private boolean single_wx = false;
	private boolean single_zfb = false;
	private boolean all_pay = false;
	/**
	 * Created during activity construction, so it is bound to the main looper; OrderRequestTask
	 * posts the Alipay result here from its background thread, and every status closes this
	 * activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// The raw result string from PayTask.pay travels in msg.obj.
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (resultStatus.equals("9000")) {
					// 跳转至支付成功页面
					Intent intent = new Intent(SignUpWebActivity.this, SignUpPaySuccessActivity.class);
					intent.putExtra("OrderID", order_Idx);
					intent.putExtra("ActivitName", activityName);
					intent.putExtra("ActivityDescription", activityDescription);
					intent.putExtra("ImageUrl", imageurl);
					intent.putExtra("Fine_Url", fine_Url);
					intent.putExtra("ActionId", actionId);
					startActivity(intent);
					finish();

				} else {
					// "8000"代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(SignUpWebActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						// 其他值判断为支付失败
						Toast.makeText(SignUpWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_signup_layout);
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		// The same app id is used to create the API object and to register it, before any payment
		// request goes out.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");

		mLinkUrl = getIntent().getStringExtra("INTENT_LINK_URL");
		activityName = getIntent().getStringExtra("ActivitName");
		activityDescription = getIntent().getStringExtra("ActivityDescription");
		imageurl = getIntent().getStringExtra("ImageUrl");
		fine_Url = getIntent().getStringExtra("Fine_Url");
		actionId = getIntent().getIntExtra("ActionId", 0);
		IsTemp = settings.getInt("IsTemp", 0);
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, "#2E2E2E");// 设置状态栏

		// Checked before findViews and initViews because initViews uses this flag to decide
		// whether to load mLinkUrl.
		isConnectNet = NetUtils.isConnected(this);
		findViews();
		initViews();

	}

	/**
	 * Calls the page's SetConfig script function with user name, session id and device id, each
	 * passed inside double quotes, so the page knows the logged-in user.
	 */
	private void setVoteConfig() {
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);

		mWebService.loadUrl("javascript:SetConfig(\"" + strUser + "\",\"" + strSession + "\",\"" + strDeviceId + "\")");
	}

	// 仅对与初始链接同一主机的页面下发用户配置
	private boolean isTrustedPage(String url) {
		if (url == null || mLinkUrl == null) {
			return false;
		}
		// Compares hosts without regard to case; a null url, a null mLinkUrl or a url with no host
		// always gives false.
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(mLinkUrl).getHost());
	}

	private void findViews() {

		mWebService = (WebView) findViewById(R.id.web_service);

		mReturn = (ImageView) findViewById(R.id.web_return);
	}

	// 判断是否登录
	private boolean isLogin() {
		boolean isLoginSuccess = false;

		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			isLoginSuccess = true;
		} else {

			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, 0);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

		return isLoginSuccess;
	}

	private void initViews() {

		// Same back behaviour as onBackPressed: step back through the WebView history first, and
		// close the activity only when there is no page to go back to.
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
		mReturn.setOnClickListener(returns);
		WebSettings webSettings = mWebService.getSettings();

		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLoadWithOverviewMode(true);
		String src = webSettings.getUserAgentString();
		String userAgent = CommonMethod.UserAgent(src);
		// The tokens are added straight onto the user agent from CommonMethod.UserAgent, so pages
		// can detect that they are running inside this app.
		webSettings.setUserAgentString(userAgent
				+ "qianchen Aheading VideoCanFullScreen SetPageShare");
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		if (isConnectNet) {
			mWebService.loadUrl(mLinkUrl);
		} else {
			MyToast.showToast(this, "网络不给力！").show();
		}

		LogHelper.d(TAG, mLinkUrl + ">走loadUrl>mLinkUrl");

		// Every download is handed to an external viewer through ACTION_VIEW; the WebView never
		// downloads anything itself.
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

				if (url.endsWith(".apk")
						|| url.endsWith(".APK")) {

					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return true;

				} else if (url.contains("isfullscreen=true")) {

					Intent intent = new Intent(SignUpWebActivity.this, WlwzWebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("WLWZ_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);
					return true;

				} else if (url.startsWith("http://vote/")) {

					boolean fLogin = isLogin();

					if (fLogin) {

						setVoteConfig();
					}
					return true;
				} else if (url.contains("/Activity/SignActivityDetails")) {
                    finish();
                    return true;
                } else if (url.startsWith("aheading://StartUp/DLD")) {
					Intent intent = new Intent(SignUpWebActivity.this,
							DefaultWeb.class);
					intent.putExtra("INTENT_LINK_URL",
							"http://appstore.downloads.example/appdownload/zjclue?mobileType=1&appType=3");
					startActivity(intent);
					try {
						Intent in = new Intent();
						in.setData(Uri.parse("tianque://linkage"));
						startActivity(in);
					} catch (Exception e) {
					}
					return true;
				} else if (url.contains("SnapUp") && url.contains("GoodsID")) {
					boolean isLogin = isLogin(0);
					if (isLogin) {
						int t1 = url.lastIndexOf("=");
						int t2 = url.length();
						String pGoodsID = url.substring(t1 + 1, t2);
						if (IsTemp == 0) {
							Intent intent = new Intent(getApplicationContext(),
									ReOrderActivity.class);
							intent.putExtra("promotions_Idx",
									Integer.parseInt(pGoodsID));
							startActivity(intent);
						} else {
							BindPhoneDialog dialog = new BindPhoneDialog(
									SignUpWebActivity.this);
							dialog.showDialog();
						}
					}
					return true;
				} else if (url.contains("MerchantIntroduce")) {
					return true;
				} else if (url.contains("Map")) {
					return true;
				} else if (url.contains("GPS_X")) {
					return true;
				} else if (url.contains("GPS_Y")) {
					return true;
				} else if (url.contains("CallTelephone")
						&& url.contains("Tele_Number")) {
					return true;
				} else if (url.contains("MoreComments")) {

					return true;
				} else if (url.contains("about:blank")) {
					return true;
				} else if (url.toLowerCase().startsWith("aheading://activitypay?")) {
					String newstr = "";
					if (url.contains("?")) {
						int v1 = url.indexOf("?");
						newstr = url.substring(v1 + 1, url.length());
					}
					stractivityId = CommonMethod.getH5UrlParams(newstr,
							"ActivityId");
					strCount = CommonMethod.getH5UrlParams(newstr, "Count");
					strName = CommonMethod.getH5UrlParams(newstr, "Name");
					strGender = CommonMethod.getH5UrlParams(newstr, "Gender");
					strPhoneNum = CommonMethod.getH5UrlParams(newstr, "PhoneNum");
					strLeaveWord = CommonMethod.getH5UrlParams(newstr, "LeaveWord");
					Log.d("llllll", strGender + "==================");
					// The order request reads the fields set just above, so they must be filled
					// before the task starts.
					new ReSignUpOrderIdTask().execute();
					return true;
				}

				else {
					// A known hit type means the user tapped an element, so the link opens in a
					// new DefaultWeb page; a navigation with no hit result is loaded in place.
					WebView.HitTestResult hit = view.getHitTestResult();
					int hitType = hit != null ? hit.getType() : 0;
					if (hit != null && hitType != WebView.HitTestResult.UNKNOWN_TYPE) {
						Intent intent = new Intent(SignUpWebActivity.this,
								DefaultWeb.class);
						intent.putExtra("INTENT_LINK_URL", url);
						startActivity(intent);
						return true;
					} else {
						view.loadUrl(url);
						return true;
					}

				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				mWebService.loadUrl("javascript:stopAllMediaplay()");
				if (isTrustedPage(url)) {
					setVoteConfig();
				}

				if (url.endsWith(".apk")
						|| url.endsWith(".APK")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);

				} else if (url.endsWith("#IsLogin") && isTrustedPage(url)) {

					String strUser = String.valueOf(AppContents.getUserInfo().getUserName());
					String strSession = AppContents.getUserInfo().getSessionId();
					String strDeviceId = CommonMethod.getDeviceId(SignUpWebActivity.this);
					view.loadUrl("javascript:SetConfig(\"" + strUser + "\",\"" + strSession + "\",\"" + strDeviceId
							+ "\")");

				} else {

					if (url.indexOf("Token") != -1) {
					}
				}

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
		mWebService.setWebChromeClient(new MyWebChromeClient());
	}

	private String h5acceptType;

	/**
	 * All three chooser entry points lead into openFileChooseFile, passing either a single-Uri
	 * callback or a Uri-array callback, with the other one null.
	 */
	private class MyWebChromeClient extends WebChromeClient {

		// 支持文件上传
		public void openFileChooseFile(ValueCallback<Uri> uploadMsg,
										  ValueCallback<Uri[]> valueCallback,
										  String acceptType) {
			// Saved so that onRequestPermissionsResult can later choose between video recording
			// and the camera for this same request.
			h5acceptType = acceptType;
			if (acceptType.equals("video/*")) {
				uploadWebImage = new UploadWebImage(SignUpWebActivity.this, true);
			} else {
				uploadWebImage = new UploadWebImage(SignUpWebActivity.this, false);
			}
			uploadWebImage.selectImage(uploadMsg, valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooseFile(uploadMsg, null, "");
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg,
									String acceptType, String capture) {
			openFileChooseFile(uploadMsg, null, acceptType);
		}

		@Override
		public boolean onShowFileChooser(WebView webView,
										 ValueCallback<Uri[]> valueCallback,
										 FileChooserParams fileChooserParams) {

			// Only the first accept type is used. Returning true tells the WebView that the result
			// will be delivered through valueCallback.
			String acceptType = fileChooserParams.getAcceptTypes()[0];
			openFileChooseFile(null, valueCallback, acceptType);
			return true;
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		// Request code 0 is handled here and depends on h5acceptType and uploadWebImage having
		// been set by an earlier chooser request; other codes go to the superclass.
		if (requestCode == 0) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (h5acceptType.equals("video/*")) {
					uploadWebImage.openRecordVideo();
				} else {
					uploadWebImage.openCarcme();

				}
			} else {

				Toast.makeText(SignUpWebActivity.this, "您未赋予权限，拍摄功能不能使用",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 101 with result code 6 pushes the user config to the page again; after that,
		// every result is also passed to the current upload helper.
		if (requestCode == 101 && resultCode == 6) {
			setVoteConfig();
		}

		if (uploadWebImage != null) {

			uploadWebImage.getResultCode(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		mWebService.clearFormData();
		mWebService.clearView();
		mWebService.removeAllViews();
		mWebService.setVisibility(WebView.GONE);
	}

	private boolean isLogin(int requestCode) {
		boolean isLoginSuccess = false;

		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			isLoginSuccess = true;
		} else {

			Intent it = new Intent(this, LoginActivity.class);
			startActivityForResult(it, requestCode);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}

		return isLoginSuccess;
	}

	@Override
	public void onBackPressed() {
		if (mWebService.canGoBack()) {
			mWebService.goBack();
		} else {
			mWebService.onPause();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebService.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page script runs before the WebView is paused, because a paused WebView would not
		// run it.
		mWebService.loadUrl("javascript:MediaPause()");

		mWebService.onPause();
	}

	/**
	 * Builds the payment-choice dialog at 90% of display width and 45% of display height; on a
	 * 1080x1920 display that gives a 972 by 864 dialog.
	 */
	private void resignupdialog(SignUpIdResult idResult) {

		dialog = new Dialog(SignUpWebActivity.this,R.style.dia);
		dialog.setContentView(R.layout.activity_paydialog);
		dialog.setCancelable(true);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.height = (int) (display.getHeight() * 0.45);
		lp.width = (int) (display.getWidth() * 0.9);
		dialog.getWindow().setAttributes(lp);

		dialog.show();
		TextView textView = (TextView) dialog.findViewById(R.id.chose);
		textView.setTextColor(Color.parseColor(themeColor));
		final ImageView zfbpay = (ImageView) dialog.findViewById(R.id.zfb_pay);
		final ImageView sure = (ImageView) dialog.findViewById(R.id.WXPay);

		// With one pay way only "zfb" or "wx" is enabled, with two both are enabled, and with none
		// both are greyed out; any other list size leaves the flags from the previous call
		// unchanged.
		List<String> way_selectpay = idResult.getData().getPayWays();

		int way_size = way_selectpay.size();

		if (way_size == 1) {
			String payresult = way_selectpay.get(0);
			if (payresult != null) {
				if (payresult.equals("zfb")) {
					zfbpay.setImageDrawable(getResources().getDrawable(
							R.drawable.zhifubao));

					sure.setImageDrawable(getResources().getDrawable(
							R.drawable.weixinhuise));
					single_zfb = true;
					single_wx = false;
					all_pay = false;
				} else if (payresult.equals("wx")) {
					sure.setImageDrawable(getResources().getDrawable(
							R.drawable.weixin));

					zfbpay.setImageDrawable(getResources().getDrawable(
							R.drawable.zhifubaohuise));
					single_wx = true;
					single_zfb = false;
					all_pay = false;
				}
			}

		} else if (way_size == 2) {
			zfbpay.setImageDrawable(getResources().getDrawable(
					R.drawable.zhifubao));
			sure.setImageDrawable(getResources()
					.getDrawable(R.drawable.weixin));
			all_pay = true;
			single_wx = true;
			single_zfb = true;
		} else if (way_size == 0) {
			sure.setImageDrawable(getResources().getDrawable(
					R.drawable.weixinhuise));
			zfbpay.setImageDrawable(getResources().getDrawable(
					R.drawable.zhifubaohuise));
			all_pay = false;
			single_wx = false;
			single_zfb = false;
		}
		// A listener is attached only to enabled icons, so tapping a greyed icon does nothing.
		if (single_zfb || all_pay) {
			zfbpay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isLogin()) {
						new OrderRequestTask().execute();
					}
				}
			});
		}

		ImageView query = (ImageView) dialog.findViewById(R.id.query);
		query.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		if (single_wx || all_pay) {

			sure.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					sure.setClickable(true);
					// The app must be installed and must report API support above zero before
					// login is checked and the prepay request is sent.
					if (!api.isWXAppInstalled()) {
						Toast.makeText(SignUpWebActivity.this, "请检查是否安装微信",
								Toast.LENGTH_SHORT).show();
					} else if (!(api.getWXAppSupportAPI() > 0)) {
						Toast.makeText(SignUpWebActivity.this, "当前版本不支持支付功能",
								Toast.LENGTH_SHORT).show();
					} else {
						if (isLogin()) {
							new WxOrderRequestTask().execute();
						}
					}
				}
			});
		}

	}

	/**
	 * Prepays the current order_Idx for WeChat; the payment result does not come back to this
	 * activity.
	 */
	private class WxOrderRequestTask extends AsyncTask<URL, Void, PayInfoResult> {

		@Override
		protected PayInfoResult doInBackground(URL... params) {

			JSONAccessor mAccessor = new JSONAccessor(SignUpWebActivity.this,
					4);
			PrepayParam payparam = new PrepayParam();

			payparam.setOrderID(order_Idx);
			payparam.setPayWay("WX");
			payparam.setToken(AppContents.getUserInfo().getSessionId());

			PayInfoResult PayparamResult = mAccessor.execute("https://api.newsportal.example/api/ActivityPay/PrePay",
					payparam, PayInfoResult.class);

			return PayparamResult;

		}

		@Override
		protected void onPostExecute(PayInfoResult result) {

			super.onPostExecute(result);
			if (result != null) {
				// Code 0 builds the PayReq from the server's prepay fields and hands it to the
				// WeChat SDK, then copies the order and activity details into static Constants
				// fields before finishing.
				if (result.getCode() == 0) {
					LogHelper.d(TAG, result.toString() + "??????????????");

					String AppId = result.getData().getAppId();

					String PartnerId = result.getData().getMch_Id();

					String PrePayID = result.getData().getPrePayID();

					String Nonce_Str = result.getData().getNonce_Str();

					String Time_Stamp = result.getData().getTime_Stamp();
					String Package = result.getData().getPackage();
					String Sign = result.getData().getSign();
					String OrderID = result.getData().getOrderID();
					PayReq req = new PayReq();

					req.appId = AppId;
					req.partnerId = PartnerId;
					req.prepayId = PrePayID;
					req.nonceStr = Nonce_Str;
					req.timeStamp = String.valueOf(Time_Stamp);
					req.packageValue = Package;
					req.sign = Sign;

					api.sendReq(req);
					Constants.SIGNUP_ORDERID = OrderID;
					Constants.SIGNUP_FLAG = "1";
					Constants.SIGNUP_ACTIVITYNAME = activityName;
					Constants.SIGNUP_DESCRIPTION = activityDescription;
					Constants.SIGNUP_IMAGEURL = imageurl;
					Constants.SIGNUP_FINEURL = fine_Url;
					Constants.SIGNUP_ACTIONID = actionId;
					finish();

					return;
				} else if (result.getCode() / 10000 == 4) {
					Toast.makeText(SignUpWebActivity.this, "请重新登录",
							Toast.LENGTH_SHORT).show();

				} else if (result.getCode() != 0
						&& result.getMessage().length() > 0) {
					Toast.makeText(SignUpWebActivity.this, result.getMessage(),
							Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
	}

	/**
	 * Prepays the current order_Idx for Alipay; on code 0, doInBackground also runs the blocking
	 * PayTask.pay.
	 */
	private class OrderRequestTask extends
			AsyncTask<URL, Void, PayZhiFuBaoResult> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected PayZhiFuBaoResult doInBackground(URL... params) {

			JSONAccessor mAccessor = new JSONAccessor(SignUpWebActivity.this,
					4);
			PrepayParam payparam = new PrepayParam();
			payparam.setOrderID(order_Idx);
			payparam.setPayWay("ZFB");
			payparam.setToken(AppContents.getUserInfo().getSessionId());

			PayZhiFuBaoResult PayparamResult = mAccessor.execute("https://api.newsportal.example/api/ActivityPay/PrePay",
					payparam, PayZhiFuBaoResult.class);
			if (PayparamResult != null && PayparamResult.getCode() == 0) {
				LogHelper.d(TAG, PayparamResult.toString() + "??????????????");

				String Package = PayparamResult.getData().getPackage();
				PayTask alipay = new PayTask(SignUpWebActivity.this);
				// pay blocks until the user finishes in Alipay, which is why it runs on the worker
				// thread; its result string goes to mHandler instead of being returned.
				String result = alipay.pay(Package, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);

			}

			return PayparamResult;

		}

		@Override
		protected void onPostExecute(PayZhiFuBaoResult result) {

			super.onPostExecute(result);
			if (result != null) {
				if (result.getCode() != 0
						&& result.getMessage().length() > 0) {
					Toast.makeText(SignUpWebActivity.this, result.getMessage(),
							Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
	}

	/**
	 * Sends the saved form fields to the server to generate an order; ActivityId, Count and Gender
	 * must be integer text, and the session token is added to the URL query.
	 */
	private class ReSignUpOrderIdTask extends
			AsyncTask<URL, Void, SignUpIdResult> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Toast.makeText(SignUpWebActivity.this, "请稍等...", Toast.LENGTH_SHORT)
					.show();

		}

		@Override
		protected SignUpIdResult doInBackground(URL... params) {

			JSONAccessor accessor = new JSONAccessor(SignUpWebActivity.this,
					1);
			SignUpIdParam IdParam = new SignUpIdParam();
			IdParam.setNewsPaperGroupId(Integer.parseInt("8679"));
			IdParam.setActivity_Idx(Integer.parseInt(stractivityId));
			IdParam.setCount(Integer.parseInt(strCount));
			IdParam.setUserName(strName);
			IdParam.setLeaveWord(strLeaveWord);
			IdParam.setPhoneNum(strPhoneNum);
			IdParam.setGender(Integer.parseInt(strGender));

			SignUpIdResult JsonResult = accessor.execute(
					"https://api.newsportal.example/api/ActivityPay/GenerateOrders?Token="
							+ AppContents.getUserInfo().getSessionId(), IdParam,
					SignUpIdResult.class);

			return JsonResult;
		}

		@Override
		protected void onPostExecute(SignUpIdResult result) {
			super.onPostExecute(result);

			// The network warning is shown regardless of the result, and processing still
			// continues with whatever result came back.
			if (!NetUtils.isConnected(SignUpWebActivity.this)) {

				MyToast.showToast(SignUpWebActivity.this, "网络不给力！").show();
			}

			if (result != null) {
				int paycode = result.getCode();
				// Codes 40000 to 49999 send the user to LoginActivity with request code 0.
				if (paycode / 10000 == 4) {
					Toast.makeText(SignUpWebActivity.this, "请重新登录",
							Toast.LENGTH_SHORT).show();
					Intent it = new Intent(SignUpWebActivity.this,
							LoginActivity.class);
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in,
							R.anim.push_up_out);
				} else if (paycode == 0 && result != null) {

					if (result.getData() != null) {
						// Stored before branching, because both the free path and the later pay
						// tasks read order_Idx.
						order_Idx = result.getData().getOrder_Idx();
						double idPrice = result.getData().getPrice();
						// A zero price skips payment and opens the success page at once; any other
						// price opens the payment-choice dialog.
						if (idPrice == 0 || idPrice == 0d || idPrice == 0.0) {

							Intent intent_res = new Intent(
									SignUpWebActivity.this,
									SignUpPaySuccessActivity.class);
							intent_res.putExtra("OrderID", order_Idx);
							intent_res.putExtra("ActivitName", activityName);
							intent_res.putExtra("ActivityDescription", activityDescription);
							intent_res.putExtra("ImageUrl", imageurl);
							intent_res.putExtra("Fine_Url", fine_Url);
							intent_res.putExtra("ActionId", actionId);
							startActivity(intent_res);
							finish();

						} else {
							resignupdialog(result);
						}
					}
				} else {
					Toast.makeText(SignUpWebActivity.this, result.getMessage(),
							Toast.LENGTH_SHORT).show();

				}
			}
		}
	}
}
