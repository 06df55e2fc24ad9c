/*
 * Binds a phone number and password to the account of the current session, then logs in again with
 * the same credentials to refresh the stored user data. The create step reads the saved theme
 * colour and the flag extra. It then colours the widgets and routes every click through one
 * listener. The finish click checks both inputs, locks the button and starts
 * RelatePhoneNumberTask; on success that task starts GetUserInfo, which saves the returned profile
 * and closes the screen. Both tasks share the sUserName and sPassWord fields, and each failure
 * path puts the button back to its clickable state.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.GetUserInfoParam;
import com.obdatia.zsyb.net.data.LoginJsonParam;
import com.obdatia.zsyb.net.data.LoginJsonResult;
import com.obdatia.zsyb.net.data.RelatePhoneNumParam;
import com.obdatia.zsyb.net.data.RelatePhoneNumResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;

public class SettingLinkPhone extends BaseActivity {
	private FrameLayout titleBg;
	private ImageView back;
	private TextView regist;
	private EditText eUserName, ePassWord;
	private String sUserName, sPassWord;
	private Button finish;
	private TextView forget;
	private String themeColor;
	private SharedPreferences settings;
	/**
	 * Read from the launching intent; 1 hides the registration row, and any other value, including
	 * a missing extra (0), leaves it shown.
	 */
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_linkphone);

		settings = getSharedPreferences("PrefsFile", 0);
		// Mode 0 is MODE_PRIVATE; "#e76414" is used when no theme colour has been saved.
		themeColor = settings.getString("ThemeColor", "#e76414");
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

		flag = getIntent().getIntExtra("flag", 0);
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.back_link);
		back.setOnClickListener(clickListener);

		finish = (Button) findViewById(R.id.finish);
		// The cast needs the button's background to be a GradientDrawable, else a
		// ClassCastException ends creation; setColor changes only its fill.
		GradientDrawable gdl = (GradientDrawable) finish.getBackground();
		gdl.setColor(Color.parseColor(themeColor));
		finish.setOnClickListener(clickListener);

		forget = (TextView) findViewById(R.id.forget_pass);
		forget.setOnClickListener(clickListener);
		eUserName = (EditText) findViewById(R.id.use_name);
		ePassWord = (EditText) findViewById(R.id.password_use);
		LinearLayout layout = (LinearLayout) findViewById(R.id.regist_linear);
		regist = (TextView) findViewById(R.id.goto_regist);
		regist.setTextColor(Color.parseColor(themeColor));
		regist.setOnClickListener(clickListener);
		if (flag == 1) {
			layout.setVisibility(View.GONE);
		}

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_link:
				finish();
				break;
			case R.id.forget_pass:
				Intent intent = new Intent(SettingLinkPhone.this,
						ForgetPassActivity.class);
				startActivity(intent);
				break;
			case R.id.finish:
				sUserName = eUserName.getText().toString().trim();
				sPassWord = ePassWord.getText().toString().trim();
				// After trim(), input of only spaces counts as empty; break returns early with the
				// button still enabled and no request sent.
				if (sUserName == null || sUserName.length() == 0) {
					Toast.makeText(SettingLinkPhone.this, "请输入手机号码！",
							Toast.LENGTH_SHORT).show();
					break;
				}
				if (sPassWord == null || sPassWord.length() == 0) {
					Toast.makeText(SettingLinkPhone.this, "请输入密码！",
							Toast.LENGTH_SHORT).show();
					break;
				}
				finish.setText("正在绑定···");
				// Locking the button stops a second tap from starting a parallel bind;
				// onPostExecute of either task unlocks it.
				finish.setClickable(false);
				new RelatePhoneNumberTask().execute();
				break;
			case R.id.goto_regist:
				Intent it = new Intent(SettingLinkPhone.this,
						RegisterH5Activity.class);
				it.putExtra("INTENT_REGISTER_FLAG", 1);
				startActivity(it);
				// Closing after starting registration means Back from that screen skips this one.
				finish();
				break;
			default:
				break;
			}

		}
	};

	private class RelatePhoneNumberTask extends
			AsyncTask<URL, Void, RelatePhoneNumResult> {

		@Override
		protected RelatePhoneNumResult doInBackground(URL... params) {
			// The fields are written again here, and GetUserInfo later reads these values for its
			// login call.
			sUserName = eUserName.getText().toString().trim();
			sPassWord = ePassWord.getText().toString().trim();
			// The password is sent only as its MD5 hash, together with the current session id.
			RelatePhoneNumParam numParam = new RelatePhoneNumParam(
					AppContents.getUserInfo().getSessionId(), sUserName,
					CommonUtils.MD5(sPassWord));
			JSONAccessor mAccessor = new JSONAccessor(SettingLinkPhone.this,
					2);

			RelatePhoneNumResult phoneNumResult = mAccessor.execute(
					"https://api.newsapp.example/api/Auth/RelatePhoneNumber",
					numParam, RelatePhoneNumResult.class);

			return phoneNumResult;
		}

		@Override
		protected void onPostExecute(RelatePhoneNumResult result) {
			super.onPostExecute(result);
			// A null result, meaning nothing came back from the request, gets the network-failure
			// toast; otherwise the server's message is shown whatever the code is.
			if (result != null) {
				Toast.makeText(SettingLinkPhone.this, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				if (result.getCode() == 0) {
					// Code 0 means the bind succeeded: the user is marked non-temporary and the
					// button stays locked until GetUserInfo finishes.
					AppContents.getUserInfo().setIsTemp(0);
					new GetUserInfo().execute();
				} else {
					finish.setText("完成");
					finish.setClickable(true);
				}
			} else {
				Toast.makeText(SettingLinkPhone.this, "绑定失败，请检查网络后重试！",
						Toast.LENGTH_SHORT).show();
				finish.setText("完成");
				finish.setClickable(true);
			}
		}

	}

	public class GetUserInfo extends
			AsyncTask<URL, Void, LoginJsonResult> {

		@Override
		protected LoginJsonResult doInBackground(URL... params) {

			GetUserInfoParam param = new GetUserInfoParam();

			LoginJsonParam login = new LoginJsonParam();
			// The login uses the phone number and password that were just bound, taken from the
			// shared fields.
			login.setUid(sUserName);
			login.setPwd(CommonUtils.MD5(sPassWord));
			login.setDeviceKey(CommonMethod.getDeviceId(SettingLinkPhone.this));
			login.setNewsPaperGroupId("8679");
			JSONAccessor accessor = new JSONAccessor(SettingLinkPhone.this,
					1);

			LoginJsonResult Result = accessor.execute(
					"https://api.newsapp.example/api/Auth/CheckUserPWD",
					login, LoginJsonResult.class);

			return Result;
		}

		@Override
		protected void onPostExecute(LoginJsonResult result) {
			super.onPostExecute(result);
			// The button is restored on every outcome; on failure the screen stays open with no
			// further message.
			finish.setText("完成");
			finish.setClickable(true);
			if (result != null && result.getCode() == 0) {
				// Result code 123 lets the calling activity detect a completed bind before this
				// one closes.
				setResult(123);
				setDataToLactionLogin(result);
				finish();
			}

		}
	}

	/**
	 * Writes the login result into the shared AppContents user info; callers reach this only after
	 * code 0. The stored password is the lowercase MD5 hex of the typed text.
	 */
	private void setDataToLactionLogin(LoginJsonResult result) {
		AppContents
				.getUserInfo()
				.setLoginInfo(result.getData().getUser_Name(),
						CommonUtils.MD5(sPassWord).toLowerCase(),
						result.getData().getID(), result.getToken(),
						result.getData().getPhone());
		AppContents.getUserInfo().setRealName(
				result.getData().getUser_RealName());
		AppContents.getUserInfo().setSex(result.getData().getSex());
	}
}
