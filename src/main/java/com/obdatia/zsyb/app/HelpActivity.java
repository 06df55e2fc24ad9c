/*
 * Shows a static help page. Its title bar takes the theme color stored in the "PrefsFile"
 * preferences, defaulting to "#e76414", and its back image closes the screen through an
 * OnSingleClickListener.
 */
package com.obdatia.zsyb.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdatia.zsyb.R;
import com.obdedex.lib.view.OnSingleClickListener;

/**
 * 帮助 Activity
 * 
 */
public class HelpActivity extends SlipRightActivity {
	private SharedPreferences settings;
	private String themeColor;
	private FrameLayout titleBg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
			settings = getSharedPreferences("PrefsFile", 0);
		// Color.parseColor throws on an invalid stored string, so the saved theme value must be a
		// valid color.
		themeColor = settings.getString("ThemeColor","#e76414");

		titleBg = (FrameLayout) this.findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		ImageView back = (ImageView) this.findViewById(R.id.about_back);
		back.setOnClickListener(new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View v) {
				HelpActivity.this.finish();
			}
		});
	}
}
