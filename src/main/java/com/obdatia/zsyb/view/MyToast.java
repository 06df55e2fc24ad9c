/*
 * Builds toasts but never shows them: both methods return the Toast, and the caller calls show().
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** The old screens' toasts: a plain message, or a picture, a message and the points earned. */
public class MyToast {

	public static Toast showToast(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}

	/** A toast with a picture, the action's name and "+integral" points (no points shown when 0). */
	public static Toast showImageToast(Context context, int drawableRes, String text, int integral) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		ImageView image = new ImageView(context);
		image.setImageResource(drawableRes);
		layout.addView(image);
		TextView label = new TextView(context);
		// Zero or negative points keep only the text; "Sign in" with 5 reads "Sign in +5".
		label.setText(integral > 0 ? text + " +" + integral : text);
		layout.addView(label);
		Toast toast = new Toast(context);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}
}
