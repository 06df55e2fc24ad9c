/*
 * Lets the user enter an invite code, or skip that step. Confirm checks that the field is not
 * blank, then runs a TaskParam that sends the session token and code to the server on a background
 * thread. Only response code 0 leads to the main tab activity; any other code shows the server's
 * message. The back icon, the skip text and the hardware back key all start the main tab activity
 * directly.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.TaskNewParam;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.result.InviteResult;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;

public class RegistCodeActivity extends BaseActivity implements View.OnClickListener {
	private String phone;
	private String password;
	private String code;
	private EditText inviteCode;
	private Button confirm;
	private ImageView back;
	private TextView tiao;
	private SharedPreferences settings;
	private String themeColor;
	private FrameLayout titleBg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comptele_act);
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor = settings.getString("ThemeColor", "#e76414");
		initViews();
		init();
	}

	private void init() {
		confirm.setOnClickListener(this);
		back.setOnClickListener(this);
		tiao.setOnClickListener(this);
	}

	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		inviteCode = (EditText) findViewById(R.id.init_code);
		confirm = (Button) findViewById(R.id.image_finsh);
		// The cast requires the confirm button's background to be a GradientDrawable; it is
		// recolored to match the theme.
		GradientDrawable gd = (GradientDrawable) confirm.getBackground();
		gd.setColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.lith_back);
		tiao = (TextView) findViewById(R.id.tiaoguo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.lith_back:
			Intent intentp = new Intent(RegistCodeActivity.this,
					TransactionMainTabAct.class);
			startActivity(intentp);
			break;

		// 确认
		case R.id.image_finsh:
			String viteCode = inviteCode.getText().toString().trim();
			// Because of trim(), input that is only spaces counts as empty and shows the prompt.
			if (viteCode.length() == 0) {
				Toast.makeText(RegistCodeActivity.this, R.string.novit,
						Toast.LENGTH_SHORT).show();
			} else {
				// A new task is made for each click because an AsyncTask can be executed only
				// once.
				TaskParam task = new TaskParam();
				task.execute();
			}
			break;

		// 跳过
		case R.id.tiaoguo:
			Intent intent = new Intent(RegistCodeActivity.this,
					TransactionMainTabAct.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Returning true consumes the back press, so the default handling does not run; the main
		// tab activity is opened instead.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent intent = new Intent(RegistCodeActivity.this,
					TransactionMainTabAct.class);
			startActivity(intent);

			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	// 邀请码异步请求
	private class TaskParam extends AsyncTask<URL, Void, InviteResult> {
		/**
		 * This initializer runs when the task is built in onClick on the UI thread, so the worker
		 * thread never reads the EditText.
		 */
		String viteCode = inviteCode.getText().toString().trim();

		@Override
		protected InviteResult doInBackground(URL... params) {
			TaskNewParam Param = new TaskNewParam();
			// AppContents must already hold the user info, because its session id is read here.
			Param.setToken(AppContents.getUserInfo().getSessionId());

			Param.setInviteCode(viteCode);
			JSONAccessor accessor = new JSONAccessor(RegistCodeActivity.this,
					2);
			InviteResult JsonResult = accessor.execute(
					"https://api.newsportal.example/api/User/ApplyInviteCode", Param,
					InviteResult.class);
			return JsonResult;
		}

		// 请求完成更新UI view 内容

		@Override
		protected void onPostExecute(InviteResult result) {
			super.onPostExecute(result);
			// A null result, for example when the request fails, ends without any message.
			if (result != null) {
				// 0代表成功
				int Code = result.getCode();
				if (Code == 0) {
					Intent intent = new Intent(RegistCodeActivity.this,
							TransactionMainTabAct.class);
					startActivity(intent);
					Toast.makeText(RegistCodeActivity.this,
							result.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(RegistCodeActivity.this,
							result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
