package com.obdatia.zsyb.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obdatia.zsyb.R;

/** The "nothing here" view of an empty list. */
public class NoContentView {

	public static View getView(Context context) {
		TextView view = new TextView(context);
		view.setText(R.string.novit);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.GRAY);
		view.setPadding(0, 60, 0, 60);
		return view;
	}
}
