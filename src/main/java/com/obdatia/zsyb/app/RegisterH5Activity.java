package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.LoginJsonParam;
import com.obdatia.zsyb.net.data.LoginJsonResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.util.CommonWebviewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.communication.http.JSONAccessor;

import org.json.JSONObject;

import java.net.URL;

public class RegisterH5Activity extends BaseNewActivity{
	private WebView mWebView;
	private CommonWebviewClient webviewClient;
	/**
	 * Holds the INTENT_REGISTER_FLAG extra, which is 0 when absent; 1 and 2 both choose the bind
	 * page, and only 2 also changes the title text.
	 */
	private int registerform;
	/**
	 * userid and userpwd are written by the autologin interception just before DataSite starts,
	 * and DataSite reads them on its worker thread.
	 */
	private String linkURL,themeColor,userid,userpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_h5);
		themeColor = AppContents.getParameters().getThemeColor();
		ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).keyboardEnable(true).init();
		registerform = getIntent().getIntExtra("INTENT_REGISTER_FLAG",0);
		initView();
		initWebView();
	}

	private void initView() {
		RelativeLayout title_bg = (RelativeLayout) findViewById(R.id.title_bg);
		title_bg.setBackgroundColor(Color.parseColor(themeColor));
		mWebView = (WebView) findViewById(R.id.webview_register);
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same rule as onBackPressed: step back through the web history first, and close
				// the screen only when there is none left.
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					finish();
				}
			}
		});
		TextView title = (TextView) findViewById(R.id.title_regist);
		if (registerform == 2){
			title.setText("第三方登录-资料完善");
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webviewClient = new CommonWebviewClient(this);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setAppCacheEnabled(false);
		String oldUA = webSettings.getUserAgentString();
		String newUA = CommonMethod.UserAgent(oldUA) + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare";
		webSettings.setUserAgentString(newUA);

        // 设置请求url

		if (registerform ==1 || registerform == 2){
			// Only the bind flows send the session id as Token, so a user who is already signed in
			// can be tied to the new registration.
			linkURL = "https://cms.newsapp.example/m/register.html?for=regwithbind&Nid=8679&DeviceKey=" + CommonMethod.getDeviceId(this)
					+ "&Token=" + AppContents.getUserInfo().getSessionId();
		}else{
			linkURL = "https://cms.newsapp.example/m/register.html?for=register&Nid=8679&DeviceKey="+ CommonMethod.getDeviceId(this);
		}
		// Logs only the part before '?' so the device key and token stay out of the log; both URLs
		// built above contain '?', so indexOf never returns -1 here.
		Log.d("url",linkURL.substring(0, linkURL.indexOf("?")));
		mWebView.loadUrl(linkURL);

		mWebView.setWebViewClient(new MyWebViewClient());
	}
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			// The same query stripping as in initWebView, with a null check and a check for '?'
			// because page links may have no query.
			Log.d("url","拦截=="+(url != null && url.contains("?") ? url.substring(0, url.indexOf("?")) : url));
			if (url != null) {

				if (url.toLowerCase().startsWith("aheading://autologin")) {//自动登录
					String _Url = "";
					if (url.contains("?")) {
						int index = url.indexOf("?");
						_Url = url.substring(index + 1, url.length());
					}
					userid = CommonMethod.getH5UrlParams(_Url, "Uid");
					userpwd = CommonMethod.getH5UrlParams(_Url, "PWD");
					new DataSite().execute();
					return true;
				}
				if (url.toLowerCase().startsWith("aheading://jumpregister")) {
					finish();
					return true;
				}
				// Request code 123 is matched in onActivityResult, which closes this screen when
				// the phone screen also replies with 123.
				if (url.toLowerCase().startsWith("aheading://associateuid")) {
					//关联手机号
					Intent intent = new Intent(RegisterH5Activity.this,SettingLinkPhone.class);
					intent.putExtra("flag",1);
					startActivityForResult(intent,123);
					return true;
				}

			}
			// Returning false lets the WebView load any other URL itself; true is returned only
			// for the three handled schemes so they never load as pages.
			return false;


		}
		//页面加载完毕调用设置数据
		@Override
		public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
			super.onPageFinished(webView, url);
			setConfig();
		}
	}
	/**
	 * Compares hosts case-insensitively; a null URL, a null linkURL or a URL with no host (such as
	 * a javascript: or about: URL) gives false.
	 */
	private boolean isLinkHost(String url) {
		if (url == null || linkURL == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(linkURL).getHost());
	}

	private void setConfig(){
		// Pushes session data only into pages on the registration host, so a page reached by
		// navigating elsewhere never receives it.
		if (!isLinkHost(mWebView.getUrl())) {
			return;
		}
		String strUser = AppContents.getUserInfo().getUserName();
		String strSession = AppContents.getUserInfo().getSessionId();
		String strDeviceId = CommonMethod.getDeviceId(this);
			// JSONObject.quote turns each value into an escaped, double-quoted JavaScript string,
			// so quotes in a name cannot break the call; String.valueOf makes a null value the
			// text "null".
			mWebView.loadUrl("javascript:SetConfig(" + JSONObject.quote(String.valueOf(strUser)) + "," + JSONObject.quote(String.valueOf(strSession)) + "," + JSONObject.quote(String.valueOf(strDeviceId)) + ")");
	}
	private void setDataToLactionLogin(LoginJsonResult result){
		// The password is stored lower-cased, and the user name, id, token and phone come from the
		// server reply rather than the page link.
		AppContents.getUserInfo().setLoginInfo(result.getData().getUser_Name(), userpwd.toLowerCase(), result.getData().getID(), result.getToken(),result.getData().getPhone());//登录信息保存
		AppContents.getUserInfo().setRealName(result.getData().getUser_RealName());//保存昵称
		AppContents.getUserInfo().setSex(result.getData().getSex());//保存性别

	}

	/**
	 * Sends the captured Uid and PWD with the device key to the auth endpoint through
	 * JSONAccessor, and handles the parsed reply on the main thread.
	 */
	private class DataSite extends AsyncTask<URL, Void, LoginJsonResult> {
		@Override
		protected LoginJsonResult doInBackground(URL... params) {
			LoginJsonParam login = new LoginJsonParam();
			login.setUid(userid);
			login.setPwd(userpwd);
			login.setDeviceKey(CommonMethod.getDeviceId(RegisterH5Activity.this));
			login.setNewsPaperGroupId("8679");
			JSONAccessor accessor = new JSONAccessor(RegisterH5Activity.this, 1);
			LoginJsonResult Result = accessor.execute("https://cms.newsapp.example/api/Auth/CheckUserPWD", login,
					LoginJsonResult.class);
			return Result;
		}
		@Override
		protected void onPostExecute(LoginJsonResult result) {
			super.onPostExecute(result);
			// The offline notice is only shown and does not stop the flow that follows.
			if (!NetUtils.isConnected(RegisterH5Activity.this)) {
				MyToast.showToast(RegisterH5Activity.this, "网络不给力！").show();
			}
			// Result 6 is set and the screen is closed before the branches run, so every outcome
			// leaves this screen while the next one opens.
			setResult(6);
			finish();
			if (result != null){
				int code = result.getCode();
				Toast.makeText(RegisterH5Activity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
				// Only code 0 counts as a successful login; any other code or a null reply opens
				// LoginActivity.
				if(code == 0){
					setDataToLactionLogin(result);
					Intent intent = new Intent(RegisterH5Activity.this,SettingZhanghu.class);
					startActivity(intent);
				}else{
					Intent it = new Intent(RegisterH5Activity.this, LoginActivity.class);
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
			}else{
				Intent it = new Intent(RegisterH5Activity.this, LoginActivity.class);
				startActivityForResult(it, 0);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}

		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and the result code must be 123; any other reply from the phone
		// screen keeps this screen open.
		if (requestCode ==123&&resultCode==123){
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}
	}
}
