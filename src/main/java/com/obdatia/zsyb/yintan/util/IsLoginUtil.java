/*
 * Any non-empty session id counts as logged in; otherwise it opens LoginActivity and returns
 * false, so the caller must stop and retry after login.
 */
package com.obdatia.zsyb.yintan.util;

import android.app.Activity;
import android.content.Intent;

import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;

/** Whether a user is logged in; when not, the login screen is opened. */
public class IsLoginUtil {

	public static boolean isLogin(Activity activity) {
		String token = AppContents.getUserInfo().getSessionId();
		if (token != null && token.length() > 0) {
			return true;
		}
		activity.startActivity(new Intent(activity, LoginActivity.class));
		return false;
	}
}
