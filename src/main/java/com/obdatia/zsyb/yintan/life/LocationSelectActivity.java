/*
 * Builds its form on the shared old_activity_form layout: a title, a back button, a line showing
 * the chosen point, an address field prefilled with the device's city, and a confirm button. The
 * point is fixed when the screen opens; confirm only adds the trimmed address to it.
 */
package com.obdatia.zsyb.yintan.life;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;

/**
 * Picks the place of a life-service post: the point given ("latitude", "longitude"), or the device's
 * location, with the address the user types. It answers with result 2 (the request code of its
 * caller) and the extras "latitude", "longitude" and "address".
 */
public class LocationSelectActivity extends BaseActivity {

	public static final int RESULT_SELECTED = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("选择位置");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves without calling setResult, so the caller gets RESULT_CANCELED and no
				// extras.
				finish();
			}
		});
		double latitude = getIntent().getDoubleExtra("latitude", 0);
		double longitude = getIntent().getDoubleExtra("longitude", 0);
		String location = AppContents.getDeviceInfo().getLocation();
		// Only 0,0 counts as no point given, and only then is the device location used. Its text
		// is read as longitude before the comma and latitude after it; for example, "10.5,20.25"
		// gives longitude 10.5 and latitude 20.25.
		if (latitude == 0 && longitude == 0 && location.contains(",")) {
			try {
				String[] parts = location.split(",");
				longitude = Double.parseDouble(parts[0]);
				latitude = Double.parseDouble(parts[1]);
			} catch (NumberFormatException e) {
				// no usable location: the point stays 0,0
			}
		}
		// Copied into finals so the confirm listener can read them.
		final double lat = latitude;
		final double lng = longitude;
		((TextView) findViewById(R.id.old_form_info)).setText(lat + ", " + lng);
		final EditText address = (EditText) findViewById(R.id.old_form_input);
		address.setVisibility(View.VISIBLE);
		address.setHint(R.string.input_address);
		address.setText(AppContents.getDeviceInfo().getCity());
		TextView ok = (TextView) findViewById(R.id.old_form_submit);
		ok.setVisibility(View.VISIBLE);
		ok.setText(R.string.confirm);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("latitude", lat);
				data.putExtra("longitude", lng);
				data.putExtra("address", address.getText().toString().trim());
				setResult(RESULT_SELECTED, data);
				finish();
			}
		});
	}
}
