/*
 * Builds a small loading box of a spinner above a message and shows it centred over the anchor's
 * window. Each showPop() call makes a new PopupWindow, and the caller owns it and must dismiss it.
 * The anchor and message are fixed at construction, so the same object can show the box again.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A "loading..." popup over anchor; showPop() shows it and hands it back to dismiss. */
public class LoadPopWindow {

	private final Context mContext;
	private final View mAnchor;
	private final String mMessage;

	public LoadPopWindow(Context context, View anchor, String message) {
		mContext = context;
		mAnchor = anchor;
		mMessage = message;
	}

	public PopupWindow showPop() {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(40, 40, 40, 40);
		// #AA000000 is black at partial alpha, so the screen behind stays faintly visible around
		// the spinner.
		layout.setBackgroundColor(Color.parseColor("#AA000000"));
		layout.addView(new ProgressBar(mContext));
		TextView text = new TextView(mContext);
		text.setText(mMessage);
		text.setTextColor(Color.WHITE);
		layout.addView(text);
		// The last argument makes the popup not focusable, so it takes no key focus from the
		// screen beneath.
		PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// A view with no window token is not attached yet, and showing a popup on it would fail;
		// in that case the window is returned unshown.
		if (mAnchor != null && mAnchor.getWindowToken() != null) {
			popupWindow.showAtLocation(mAnchor, Gravity.CENTER, 0, 0);
		}
		return popupWindow;
	}
}
