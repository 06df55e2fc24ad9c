/*
 * Static keys for the extras of the fragment host screens, plus mutable static fields through
 * which one screen hands a fragment or a pending payment to the next. Whatever screen writes last
 * wins, so the fields hold only the latest values.
 */
package com.obdatia.zsyb.common;

import android.support.v4.app.Fragment;

/** Keys and shared values of the old screens. */
public class Constants {

	/** Extras of page.BaseFragmentActivity: show the back button, show the title bar, the title text. */
	public static final String INTENT_FRAGMENT_SHOWBACK = "INTENT_FRAGMENT_SHOWBACK";
	public static final String INTENT_FRAGMENT_TITLEBAR = "INTENT_FRAGMENT_TITLEBAR";
	public static final String INTENT_FRAGMENT_TITLE = "INTENT_FRAGMENT_TITLE";

	/** The fragment that the next page.BaseFragmentActivity shows (set by the screen that starts it). */
	public static Fragment usefragment;

	/** The sign-up order being paid, kept for the payment result screens (flag "1": sign-up, "2": order). */
	public static String SIGNUP_ORDERID = "";
	public static String SIGNUP_FLAG = "";
	public static String SIGNUP_ACTIVITYNAME = "";
	public static String SIGNUP_DESCRIPTION = "";
	public static String SIGNUP_IMAGEURL = "";
	public static String SIGNUP_FINEURL = "";
	/**
	 * An int field, so it is 0 until a screen sets it.
	 */
	public static int SIGNUP_ACTIONID;
}
