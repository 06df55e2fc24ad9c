/*
 * Lets a user reset a forgotten password using a phone number and a verification code. The send
 * button checks connectivity and the phone format, then FindCode posts the phone number to the
 * forget-password endpoint and toasts the server's message. The confirm button validates every
 * field in a fixed order and stops at the first problem with a toast. It then disables itself and
 * runs PasswordChangeTask, which posts the MD5 of the new password with the code and puts the
 * phone number in the URL query. On success the screen closes, and in every case the confirm
 * button is restored.
 */
package com.obdatia.zsyb.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.net.data.FindPasswordChangepdParam;
import com.obdatia.zsyb.net.data.FindPasswordJsonParam;
import com.obdatia.zsyb.net.data.FindPasswordJsonResult;
import com.obdatia.zsyb.net.data.RegisterJsonResult;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 找回密码界面
 * 
 */
public class ForgetPassActivity extends BaseActivity implements
		View.OnClickListener {
	/** 控件 **/
	private ImageView back;
	private Button sure, send;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private String themeColor;
	private EditText user_tele, old_pass, new_pass, yanzheng;

	/**
	 * These hold a snapshot of the inputs taken when confirm is pressed. The tasks read the
	 * EditTexts again themselves rather than using these fields.
	 */
	private String yzcode, usertele, fold_word, fnew_word;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pass_forget);
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this,layoutAll,themeColor);
		initViews();
		find();
	}

	/**
	 * 实力化对象
	 */
	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.cpass_myback); // 返回按钮
		send = (Button) findViewById(R.id.ipass_sendto); // 发送按钮
		user_tele = (EditText) findViewById(R.id.epass_tele); // 电话框
		sure = (Button) findViewById(R.id.fine_sure); // 确定
		yanzheng = (EditText) findViewById(R.id.code_yanzh); // 验证码
		old_pass = (EditText) findViewById(R.id.first_ipass); // 密码框
		new_pass = (EditText) findViewById(R.id.firmp_pass); // 确认密码框
	}

	private void find() {
		back.setOnClickListener(this);
		send.setOnClickListener(this);
		sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cpass_myback:
			finish();
			break;
		case R.id.ipass_sendto: // 发送
			if (!NetUtils.isConnected(this)) {
				MyToast.showToast(this, "网络不给力！").show();
			} else {
				String tele = user_tele.getText().toString().trim();
				// Empty or badly formatted numbers stop here with a toast, so FindCode only runs
				// for exactly 11 digits.
				if (tele.length() == 0) {
					Toast.makeText(this, R.string.register_phone_hint,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (!isCellphone(tele)) {
					Toast.makeText(this, R.string.err_phone_format,
							Toast.LENGTH_SHORT).show();
					break;
				}
				// 发送验证码

				new FindCode().execute();
			}
			break;

		case R.id.fine_sure: // 确认
			if (!NetUtils.isConnected(this)) {
				MyToast.showToast(this, "网络不给力！").show();
			} else {
				usertele = user_tele.getText().toString().trim();
				yzcode = yanzheng.getText().toString().trim();
				fold_word = old_pass.getText().toString().trim();
				fnew_word = new_pass.getText().toString().trim();
				// 验证输入框的合理性
				if (usertele.length() == 0) { // 判断手机号是否为空
					Toast.makeText(this, R.string.register_phone_hint,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (!isCellphone(usertele)) { // 判断手机号格式是否正确
					Toast.makeText(this, R.string.err_phone_format,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (yzcode.length() == 0) { // 是否填写验证码
					Toast.makeText(this, R.string.register_verify_hint,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (fold_word.length() == 0) { // 是否填写密码
					Toast.makeText(this, R.string.passwrodhint,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (fold_word.length() < 6) { // 密码是否少于6位
					Toast.makeText(this, R.string.leastpassword,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (fnew_word.length() == 0) { // 判断确认密码是否填写
					Toast.makeText(this, R.string.nofirm_pass,
							Toast.LENGTH_SHORT).show();
					break;
				} else if (fnew_word.length() != 0 && !fold_word.equals(fnew_word)) { // 两次密码是否一致
					Toast.makeText(this, R.string.noeque, Toast.LENGTH_SHORT)
							.show();
					break;
				} else {
					// 向服务器请求新密码
					sure.setText("正在加载中···");
					sure.setClickable(false);
					new PasswordChangeTask().execute();
				}
			}

			break;
		}
	}

	/**
	 * Accepts only a string of exactly 11 ASCII digits, because matches() needs the whole input to
	 * fit. 12345678901 passes, while a 10-digit number, a leading + or embedded spaces fail. The
	 * pattern is compiled again on every call.
	 */
	public static boolean isCellphone(String str) {
		Pattern pattern = Pattern.compile("[0-9]{11}");
		Matcher matcher = pattern.matcher(str);

		return matcher.matches();
	}

	/***
	 * 异步请求密码修改
	 */
	private class PasswordChangeTask extends
			AsyncTask<URL, Void, RegisterJsonResult> {
		/**
		 * Field initializers run when the task is constructed on the UI thread. The inputs are
		 * therefore captured at execute time, and doInBackground never touches the views.
		 */
		String str_newpass = new_pass.getText().toString().trim();
		String str_yanzheng = yanzheng.getText().toString().trim();
		String str_phone = user_tele.getText().toString().trim();

		@Override
		protected RegisterJsonResult doInBackground(URL... params) {
			JSONAccessor accessor = new JSONAccessor(
					ForgetPassActivity.this,1);
			// 参数初始化
			FindPasswordChangepdParam param = new FindPasswordChangepdParam();
			// Only the digest of the confirmation field is sent. It equals the password field,
			// because the mismatch check passed before this task was started.
			param.setNewPwd(CommonUtils.MD5(str_newpass));
			param.setCheckCode(str_yanzheng);
			// The phone number is appended to the URL as a query parameter instead of going into
			// the parameter object.
			RegisterJsonResult registerJsonResult = accessor.execute(
					"https://cmsapi.example/api/User/ChangePassword" + "?Phone=" + str_phone,
					param, RegisterJsonResult.class);

			return registerJsonResult;
		}

		@Override
		protected void onPostExecute(RegisterJsonResult result) {
			// A null result and a nonzero code both show the same generic failure toast. Only
			// success closes the screen.
			if (result != null && result.getCode() == 0) {
				Toast.makeText(ForgetPassActivity.this, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				ForgetPassActivity.this.finish();
			} else {
				Toast.makeText(ForgetPassActivity.this, "找回密码失败",
						Toast.LENGTH_SHORT).show();
			}
			//改变按钮的状态
			sure.setText("确定");
			sure.setClickable(true);
		}
	}

	/***
	 * 异步请求验证码
	 */
	private class FindCode extends
			AsyncTask<Void, Void, FindPasswordJsonResult> {
		/**
		 * The phone number is captured on the UI thread when the task is built, the same way as in
		 * PasswordChangeTask.
		 */
		String strphone = user_tele.getText().toString().trim();

		@Override
		protected FindPasswordJsonResult doInBackground(Void... params) {
			// 参数初始化
			FindPasswordJsonParam findPasswordParam = new FindPasswordJsonParam();
			findPasswordParam.setPhone(strphone);
			JSONAccessor Accessor = new JSONAccessor(ForgetPassActivity.this,2);
			FindPasswordJsonResult mFindPasswordJsonResult = Accessor.execute(
					"https://cmsapi.example/api/User/ForgetPassword", findPasswordParam,
					FindPasswordJsonResult.class);
			return mFindPasswordJsonResult;
		}

		@Override
		protected void onPostExecute(FindPasswordJsonResult result) {
			// Both code branches toast the server message, and a null result shows nothing.
			if (result != null) {
				if (result.getCode() == 0) {
					Toast.makeText(ForgetPassActivity.this, result.getMessage(),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ForgetPassActivity.this, result.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			}

		}

	}

}
