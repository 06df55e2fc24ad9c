/*
 * Makes a new grey, centred, padded TextView on each call, so each list gets its own instance to
 * place.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;


/** The "nothing here" view of an empty list. */
public class NoContentView {

	public static View getView(Context context) {
		TextView view = new TextView(context);
		view.setText("暂无内容");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.GRAY);
		view.setPadding(0, 60, 0, 60);
		return view;
	}
}
