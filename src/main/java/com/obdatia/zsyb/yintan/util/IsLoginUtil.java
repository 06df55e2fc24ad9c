package com.obdatia.zsyb.yintan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obdatia.zsyb.common.AppContents;

/** Whether a user is logged in; when not, the login screen is opened. */
public class IsLoginUtil {

	public static boolean isLogin(Activity activity) {
		String token = AppContents.getUserInfo().getSessionId();
		if (token != null && token.length() > 0) {
			return true;
		}
		activity.startActivity(loginIntent(activity));
		return false;
	}

	/** The login screen: the current program's (route Constants.LOGIN_ACTIVITY_PATH), which stands for the old one. */
	public static Intent loginIntent(Context context) {
		return new Intent().setClassName(context, "com.raltetix.modulelogin.activity.LoginActivity");
	}
}
