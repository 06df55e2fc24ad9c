/*
 * Typed access to one preferences file: setLoginInfo writes the five login keys in one commit, the
 * other setters one key each, and clearLoginInfo wipes the file. Getters fall back to empty, 0 or
 * null.
 */
package com.obdatia.zsyb.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The logged-in user of the old screens, kept in the preferences file "UserInfo". */
public class UserInfo {

	private final SharedPreferences mPrefs;

	public UserInfo(Context context) {
		mPrefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}

	/** Stores a login: user name, password, user id, session token and phone number. */
	public void setLoginInfo(String userName, String pwd, long userId, String sessionId, String tel) {
		// One editor and one commit, so the five values are stored together or not at all.
		mPrefs.edit().putString("UserName", userName).putString("Pwd", pwd).putLong("UserId", userId)
				.putString("SessionId", sessionId).putString("Tel", tel).commit();
	}

	/** Forgets the login (the account settings of the user go with it). */
	public void clearLoginInfo() {
		// clear() drops every key in the file, so the email, real name, sex, temporary flag and
		// bind flags go too.
		mPrefs.edit().clear().commit();
	}

	public String getUserName() {
		return mPrefs.getString("UserName", "");
	}

	public String getPwd() {
		return mPrefs.getString("Pwd", "");
	}

	public long getUserId() {
		// 0 when no login has been stored.
		return mPrefs.getLong("UserId", 0);
	}

	/** The session token; "" when nobody is logged in. */
	public String getSessionId() {
		return mPrefs.getString("SessionId", "");
	}

	public void setSessionId(String sessionId) {
		mPrefs.edit().putString("SessionId", sessionId).commit();
	}

	public String getTel() {
		return mPrefs.getString("Tel", "");
	}

	public void setTel(String tel) {
		mPrefs.edit().putString("Tel", tel).commit();
	}

	public void setEmail(String email) {
		mPrefs.edit().putString("Email", email).commit();
	}

	public String getEmail() {
		return mPrefs.getString("Email", "");
	}

	public void setRealName(String realName) {
		mPrefs.edit().putString("RealName", realName).commit();
	}

	public String getRealName() {
		return mPrefs.getString("RealName", "");
	}

	/** true: male, false: female, null: not given. */
	public Boolean getSex() {
		// getBoolean cannot report a missing key, so contains() decides first; the default true is
		// never returned for an absent key.
		return mPrefs.contains("Sex") ? mPrefs.getBoolean("Sex", true) : null;
	}

	public void setSex(Boolean sex) {
		// null removes the key so that getSex returns null again rather than a stored false.
		if (sex == null) {
			mPrefs.edit().remove("Sex").commit();
		} else {
			mPrefs.edit().putBoolean("Sex", sex).commit();
		}
	}

	/** 1: a temporary account (no phone bound yet), 0: a full one. */
	public int getIsTemp() {
		// Defaults to 0 when the key was never written.
		return mPrefs.getInt("IsTemp", 0);
	}

	public void setIsTemp(int isTemp) {
		mPrefs.edit().putInt("IsTemp", isTemp).commit();
	}

	public int getIsBindQQ() {
		// The bind flags are plain ints, 0 when never written.
		return mPrefs.getInt("IsBindQQ", 0);
	}

	public void setIsBindQQ(int isBind) {
		mPrefs.edit().putInt("IsBindQQ", isBind).commit();
	}

	public int getIsBindWeChat() {
		return mPrefs.getInt("IsBindWeChat", 0);
	}

	public void setIsBindWeChat(int isBind) {
		mPrefs.edit().putInt("IsBindWeChat", isBind).commit();
	}

	public int getIsBindWeiBo() {
		return mPrefs.getInt("IsBindWeiBo", 0);
	}

	public void setIsBindWeiBo(int isBind) {
		mPrefs.edit().putInt("IsBindWeiBo", isBind).commit();
	}
}
