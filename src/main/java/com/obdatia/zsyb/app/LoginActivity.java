/*
 * Signs a user in either with a phone number and password or through a third-party OAuth platform,
 * then stores the returned profile and closes. The password path runs LoginTask, which checks the
 * credentials, then fetches the profile by the returned token and fills AppContents.getUserInfo().
 * The platform path starts OAuth through UMShareAPI; umAuthListener pulls the token and id from
 * the reply and hands them to CheckThreePlatTask, which asks the server whether the account may
 * enter directly or must finish registration. Both paths report success with result code 6, and
 * onActivityResult must forward results to UMShareAPI for OAuth replies to arrive.
 */
package com.obdatia.zsyb.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.GetUserInfoResult;
import com.obdatia.zsyb.net.data.CheckThreePlatParam;
import com.obdatia.zsyb.net.data.CheckThreePlatResult;
import com.obdatia.zsyb.net.data.LoginJsonParam;
import com.obdatia.zsyb.net.data.LoginJsonResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.LoadPopWindow;
import com.obdatia.zsyb.view.MyToast;
import com.lotuseed.android.Lotuseed;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = null;

	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Prefs and themeColor are loaded before initViews because initViews parses themeColor for
		// the title and button colors; find() must run after initViews, since it attaches
		// listeners to the fields initViews assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
		mShareAPI = UMShareAPI.get(this);

		initViews();
		find();
	}

	private void find() {
		regist.setOnClickListener(this);
		login.setOnClickListener(this);
		forget.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		username = (EditText) findViewById(R.id.use_name);
		password = (EditText) findViewById(R.id.password_use);
		regist = (Button) findViewById(R.id.regist_use);
		login = (Button) findViewById(R.id.userlogin);
		// The cast requires the login button's background to be a GradientDrawable shape;
		// recoloring it keeps the shape while applying the theme color.
		GradientDrawable gdl = (GradientDrawable) login.getBackground();
		gdl.setColor(Color.parseColor(themeColor));
		forget = (TextView) findViewById(R.id.forget_pass);
		back = (ImageView) findViewById(R.id.cbsho_mylog);
		// logcode 0 shows the back arrow and 1 hides it; with 1, dispatchKeyEvent also treats the
		// back key as a request to exit the app. Other values leave the layout default.
		if (mApplication.logcode == 0) {
			back.setVisibility(View.VISIBLE);
		} else if (mApplication.logcode == 1) {
			back.setVisibility(View.INVISIBLE);
		}
		wxLogin = (TextView) findViewById(R.id.weixin_login);
		wxLogin.setOnClickListener(this);
		// The order matters: setOnClickListener makes a view clickable, so setClickable(false)
		// must come after it for the greyed WeChat entry to stay disabled.
		if (settings.getInt("IsOpenWechatLogin", 1) == 0) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.weixin_logo_gray);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			wxLogin.setCompoundDrawables(null, drawable, null, null);
			wxLogin.setTextColor(getResources().getColor(
					R.color.no_content_textcolor));
			wxLogin.setClickable(false);
		}
		sinaLogin = (TextView) findViewById(R.id.sina_login);
		sinaLogin.setOnClickListener(this);
		qqLogin = (TextView) findViewById(R.id.qq_login);
		qqLogin.setOnClickListener(this);
		// Created once here and shown by CheckThreePlatTask.onPreExecute during third-party
		// checks.
		popWindow = new LoadPopWindow(this, layoutAll, "正在登录···");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.regist_use:
			Intent it = new Intent(this, RegisterH5Activity.class);
			// Request code 6 pairs with onActivityResult: if registration returns result 6, this
			// screen finishes too.
			startActivityForResult(it, 6);
			overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
			break;
		case R.id.userlogin:
			MobclickAgent.onEvent(this, "Login_Event");
			Lotuseed.onEvent("user_login");
			Lotuseed.onEvent("ArticleRead");
			Lotuseed.onEvent("ArticleLike");
			Lotuseed.onEvent("ArticleShare");
			Lotuseed.onEvent("ArticleComment");

			Lotuseed.onEvent("UserLogin");
			Lotuseed.onEvent("UserLogout");
			Lotuseed.onEvent("GoodsRead");

			Lotuseed.onEvent("MerchantRead");
			Lotuseed.onEvent("ActivityRead", "SignupActivityRead");
			Lotuseed.onEvent("ActivityRead", "VoteActivityRead");
			Lotuseed.onEvent("ActivityComment");
			Lotuseed.onEvent("ClassifiedAdsRead");
			// Checks run in order and stop at the first failure: empty name, then not exactly 11
			// digits, then empty password. Only when all pass is the button disabled and LoginTask
			// started, so further taps cannot start a second login until the task restores the
			// button.
			String name = username.getText().toString().trim();
			String userpass = password.getText().toString().trim();
			if (name.length() == 0) {
				Toast.makeText(this, R.string.err_username_miss,
						Toast.LENGTH_SHORT).show();
			} else if (!isCellphone(name)) {
				Toast.makeText(this, R.string.err_phone_format,
						Toast.LENGTH_SHORT).show();
			} else if (userpass.length() == 0) {
				Toast.makeText(this, R.string.err_loginpassword_miss,
						Toast.LENGTH_SHORT).show();
			} else {
				login.setText("正在登录···");
				login.setClickable(false);
				new LoginTask().execute();
			}
			break;
		case R.id.cbsho_mylog:
			closeKB();
			finish();
			break;
		case R.id.forget_pass:
			Intent forIntent = new Intent(this, ForgetPassActivity.class);
			startActivity(forIntent);
			break;
		case R.id.weixin_login:
			// Each platform button records its choice in platform, which umAuthListener.onComplete
			// reads to pick the platform name sent to the server.
			platform = SHARE_MEDIA.WEIXIN;
			mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
			break;
		case R.id.sina_login:
			platform = SHARE_MEDIA.SINA;
			mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
			break;
		case R.id.qq_login:
			platform = SHARE_MEDIA.QQ;
			mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
			break;
		default:
			break;
		}
	}

	/**
	 * Stores only the user name and deletes any saved "datapwd", so this method never leaves a
	 * password in PrefsFile. Called from LoginTask's background thread after the credential check
	 * passes; commit() writes synchronously there.
	 */
	public void setData(String et_name, String et_pwd) {
		SharedPreferences settings = getSharedPreferences("PrefsFile", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("dataname", et_name);
		editor.remove("datapwd");
		editor.commit();
	}

	/**
	 * Copies the fetched profile into the shared AppContents user info and also stores the phone
	 * number in the separate "phone" preference file under "tel". Runs on the UI thread from
	 * LoginTask.onPostExecute only when the profile result code is 0.
	 */
	private void setDataToLactionLogin(GetUserInfoResult result) {
		AppContents.getUserInfo().setLoginInfo(result.getData().getUser_Name(),
				result.getData().getUser_Password(), result.getData().getID(),
				result.getToken(), result.getData().getMobilePhone());
		AppContents.getUserInfo().setRealName(
				result.getData().getUser_RealName());
		AppContents.getUserInfo().setEmail(result.getData().getUser_Email());
		AppContents.getUserInfo().setSex(result.getData().getSex());
		AppContents.getUserInfo().setTel(result.getData().getMobilePhone());

		SharedPreferences phoneEditor = getSharedPreferences("phone", 0);
		SharedPreferences.Editor editor = phoneEditor.edit();
		editor.putString("tel", result.getData().getMobilePhone());
		editor.commit();
	}

	private TextView forget;
	private TextView wxLogin;
	private TextView sinaLogin;
	private TextView qqLogin;
	private EditText username;
	private EditText password;
	private Button regist;
	private Button login;
	/**
	 * Time of the last back press in milliseconds, used for the two-press exit window.
	 */
	private long exitTime = 0;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private String themeColor;
	private LoadPopWindow popWindow;
	private PopupWindow popupWindow;
	private View layoutAll;
	private UMShareAPI mShareAPI = null;
	private SHARE_MEDIA platform;

	// 用于首页返回是否退出
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only applies when logcode is 1: a first back press warns and records the time, and a
		// second within 2000 ms finishes, clears the activity list and ends the process. Presses
		// at 10000 and 11500 ms exit; at 10000 and 12500 ms the second just warns again. Returning
		// true swallows the key so default back handling never runs here.
		if ((mApplication.logcode == 1) && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), R.string.warn_exit_msg,
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				mApplication.clearActivityList();
				System.exit(0);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 校验手机格式
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isCellphone(String str) {
		// matches() requires the whole string to be exactly eleven ASCII digits: "13800138000"
		// passes, while ten digits, a leading "+" or inner spaces fail. The caller trims the input
		// first.
		Pattern pattern = Pattern.compile("[0-9]{11}");
		Matcher matcher = pattern.matcher(str);

		return matcher.matches();
	}

	/**
	 * 登录用户
	 */
	private class LoginTask extends AsyncTask<URL, Void, GetUserInfoResult> {

		String uid;
		String pwd;
		private String message;

		/**
		 * Reads both fields on the UI thread at construction, so doInBackground never touches the
		 * views.
		 */
		public LoginTask() {
			super();
			this.uid = username.getText().toString().trim();
			this.pwd = password.getText().toString().trim();
		}

		@Override
		protected GetUserInfoResult doInBackground(
				URL... params) {
			// The password is sent as an MD5 hash. Two accessors are built with different mode
			// arguments; the first checks the credentials and the second, used only after code 0,
			// fetches the profile by the returned token.
			LoginJsonParam login = new LoginJsonParam();
			login.setUid(uid);
			login.setPwd(CommonUtils.MD5(pwd));
			login.setDeviceKey(CommonMethod.getDeviceId(LoginActivity.this));
			login.setNewsPaperGroupId("YOUR_NEWSPAPER_GROUP_ID");

			JSONAccessor accessor = new JSONAccessor(LoginActivity.this, 1);
			
			JSONAccessor mAccessor = new JSONAccessor(LoginActivity.this, 2);
			LoginJsonResult loginJsonResult = accessor
					.execute("https://api.newsapp.example/api/Auth/CheckUserPWD",
							login, LoginJsonResult.class);
			if (loginJsonResult != null) {
				// message is kept even when the code is nonzero, so onPostExecute can show the
				// server's reason for a failure.
				message = loginJsonResult.getMessage();
				if (loginJsonResult.getCode() == 0) {
					setData(uid, pwd);
					GetUserInfoResult result = mAccessor
							.execute(
									"https://api.newsapp.example/api/User/GetUserinfoByToken?Token="
											+ loginJsonResult.getToken(), null,
									GetUserInfoResult.class);
					if (result != null) {
						return result;
					}
					return null;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(GetUserInfoResult result) {
			// Warns whenever the device is offline, in addition to any server message; neither
			// toast stops the result handling below.
			if (!NetUtils.isConnected(LoginActivity.this)) {
				MyToast.showToast(LoginActivity.this, "网络不给力！")
						.show();
			}
			if (message != null && message.length() > 0) {
				Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
			}

			if (result != null) {
				if (result.getCode() == 0) {
					// A positive integral value is shown as a daily-login image toast before the
					// screen closes.
					if(result.getIntegral() > 0){
						MyToast.showImageToast(LoginActivity.this, R.drawable.icon_toast_scdl, "每日登录", result.getIntegral()).show();
					}
				
					setDataToLactionLogin(result);
					setResult(6);
					closeKB();
					finish();
				} else {
					// Any failure, including a null result from a failed credential check,
					// restores the button label and re-enables it so the user can retry.
					login.setText("登录");
					login.setClickable(true);
				}
			} else {
				login.setText("登录");
				login.setClickable(true);
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding is required for the OAuth flows: without it umAuthListener never receives the
		// platform's reply.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 6 && resultCode == 6){
			finish();
		}

	}

	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		/**
		 * @param share_media
		 *            平台名称
		 * @param i
		 *            行为序号，开发者用不上
		 * @param map
		 *            返回的授权参数
		 */
		@Override
		public void onComplete(SHARE_MEDIA share_media, int i,
				Map<String, String> map) {
			// Parses the map through its toString form: "{uid=42, access_token=abc, openid=xyz}"
			// loses its braces, splits on commas, and each piece containing a key is split on "="
			// keeping the last part, giving Access_token "abc", Openid "xyz", uid "42". The length
			// checks skip pieces too short to carry a value after the key; keys not found stay
			// empty strings.
			String data = map.toString();
			data = data.replace("{", "");
			data = data.replace("}", "");
			String[] aa = data.split(",");
			String Access_token = "";
			String Openid = "";
			String uid = "";
			for (int k = 0; k < aa.length; k++) {
				if (aa[k].contains("access_token") && aa[k].length() > 13) {
					String[] aa1 = aa[k].split("=");
					Access_token = aa1[aa1.length - 1];
				}
				if (aa[k].contains("openid") && aa[k].length() > 7) {
					String[] aa2 = aa[k].split("=");
					Openid = aa2[aa2.length - 1];
				}
				if (aa[k].contains("uid") && aa[k].length() > 4) {
					String[] aa2 = aa[k].split("=");
					uid = aa2[aa2.length - 1];
				}
			}

			/** share_media为微信的时候 */
			if (share_media == SHARE_MEDIA.WEIXIN) {
				new CheckThreePlatTask(Access_token, Openid, "wechat").execute();
			}
			/** platform为QQ的时候 */
			if (platform == SHARE_MEDIA.QQ) {
				new CheckThreePlatTask(Access_token, Openid, "qq").execute();
			}
			/** platform为新浪微博的时候 */
			if (platform == SHARE_MEDIA.SINA) {
				new CheckThreePlatTask(Access_token, uid, "weibo").execute();
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT)
					.show();
		}
	};

	private void closeKB() {
		// getCurrentFocus() is null when no view holds focus, leaving no window token to hide the
		// keyboard from.
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * 判断是否是第三方登录，判断 可直接登录进去 还是说绑定 ？
	 */
	private class CheckThreePlatTask extends
			AsyncTask<URL, Void, CheckThreePlatResult> {
		private String AccessToken;
		private String OpenId;
		private String platForm;

		public CheckThreePlatTask(String token, String openId, String platForm) {
			super();
			this.AccessToken = token;
			this.OpenId = openId;
			this.platForm = platForm;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The popup is shown only while popupWindow is still null; onPostExecute dismisses
			// that same stored window.
			if (popupWindow == null) {
				popupWindow = popWindow.showPop();
			}
		}

		@Override
		protected CheckThreePlatResult doInBackground(URL... arg0) {
			CheckThreePlatParam param = new CheckThreePlatParam("YOUR_NEWSPAPER_GROUP_ID",
					CommonMethod.getDeviceId(LoginActivity.this), platForm,
					AccessToken, OpenId);

			JSONAccessor mAccessor = new JSONAccessor(LoginActivity.this, 2);
			CheckThreePlatResult result = mAccessor
					.execute("https://api.newsapp.example/api/Auth/CheckAccessToken",
							param, CheckThreePlatResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(CheckThreePlatResult result) {
			super.onPostExecute(result);
			if (result != null) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				// Duration 0 is Toast.LENGTH_SHORT; the server message is shown whether or not the
				// check succeeded.
				Toast.makeText(LoginActivity.this, result.getMessage(), 0)
						.show();
				if (result.getCode() == 0) {
					// 可以登录
					setResult(6);
					AppContents.getUserInfo().setLoginInfo(
							result.getData().getUser_Name(), "",
							result.getData().getID(), result.getToken(),
							result.getData().getPhone());
					if(result.getData().getIsTemp()==0){
						finish();
					}else{
						Intent intent = new Intent(LoginActivity.this,
								RegisterH5Activity.class);
						intent.putExtra("INTENT_REGISTER_FLAG", 2);
						startActivity(intent);
						closeKB();
						finish();
					}
				} else {
					// When the server rejects the check, the stored authorization for that
					// platform is deleted so the next attempt does not reuse it.
					if ("qq".equals(platForm)) {
						mShareAPI.deleteOauth(LoginActivity.this,
								SHARE_MEDIA.QQ, umDeleteListener);
					}
					if ("wechat".equals(platForm)) {
						mShareAPI.deleteOauth(LoginActivity.this,
								SHARE_MEDIA.WEIXIN, umDeleteListener);
					}
					if ("weibo".equals(platForm)) {
						mShareAPI.deleteOauth(LoginActivity.this,
								SHARE_MEDIA.SINA, umDeleteListener);
					}
				}
			} else {
				// A null result, such as a failed request, also clears the platform authorization
				// and then hides the loading popup.
				if ("qq".equals(platForm)) {
					mShareAPI.deleteOauth(LoginActivity.this, SHARE_MEDIA.QQ,
							umDeleteListener);
				}
				if ("wechat".equals(platForm)) {
					mShareAPI.deleteOauth(LoginActivity.this,
							SHARE_MEDIA.WEIXIN, umDeleteListener);
				}
				if ("weibo".equals(platForm)) {
					mShareAPI.deleteOauth(LoginActivity.this, SHARE_MEDIA.SINA,
							umDeleteListener);
				}
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		}
	}

	/**
	 * All callbacks are empty, so deleting an authorization reports nothing to the user whatever
	 * the outcome.
	 */
	private UMAuthListener umDeleteListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		/**
		 * @param share_media
		 *            平台名称
		 * @param i
		 *            行为序号，开发者用不上
		 * @param map
		 *            返回的参数
		 */
		@Override
		public void onComplete(SHARE_MEDIA share_media, int i,
				Map<String, String> map) {
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {

		}
	};

}
