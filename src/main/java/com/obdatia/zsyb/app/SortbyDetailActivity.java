/*
 * Fills old_activity_form from intent extras: the title, a Glide-loaded picture with a
 * placeholder, and a text block of title, address, phone and detail. The submit button carries the
 * phone number and opens the dialer with it, and it is hidden when no number is given.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;

/**
 * One classified ad: its picture ("sort_url"), title, address, phone and text; the button calls the
 * phone number.
 */
public class SortbyDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		final Intent intent = getIntent();
		((TextView) findViewById(R.id.old_form_title)).setText(intent.getStringExtra("sort_title"));
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView image = (ImageView) findViewById(R.id.old_form_image);
		image.setVisibility(View.VISIBLE);
		Glide.with(this).load(intent.getStringExtra("sort_url")).placeholder(R.drawable.default_image).into(image);
		((TextView) findViewById(R.id.old_form_info)).setText(intent.getStringExtra("sort_title") + "\n"
				+ intent.getStringExtra("sort_address") + "\n" + intent.getStringExtra("sort_Phone") + "\n\n"
				+ intent.getStringExtra("sort_detail"));
		final String phone = intent.getStringExtra("sort_Phone");
		TextView call = (TextView) findViewById(R.id.old_form_submit);
		call.setVisibility(phone == null || phone.length() == 0 ? View.GONE : View.VISIBLE);
		call.setText(phone);
		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only fills in the dialer, so no call permission is needed.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}
		});
	}
}
