/*
 * onCreate reads three extras to lay out the title bar, then places the shared
 * Constants.usefragment into the content area. The caller must set usefragment before starting
 * this screen, since it is read only here. The title bar and back button stay hidden unless their
 * extras are true, and a missing title shows as empty text.
 */
package com.obdatia.zsyb.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.Constants;

/**
 * Shows one fragment full screen: the fragment that the caller put in Constants.usefragment, under a
 * title bar (extras INTENT_FRAGMENT_TITLEBAR: show it, INTENT_FRAGMENT_SHOWBACK: show its back button,
 * INTENT_FRAGMENT_TITLE: its text).
 */
public class BaseFragmentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_fragment);
		// Both flags default to false, so a caller that passes no extras gets a screen with no
		// title bar and no back button.
		boolean showTitleBar = getIntent().getBooleanExtra(Constants.INTENT_FRAGMENT_TITLEBAR, false);
		boolean showBack = getIntent().getBooleanExtra(Constants.INTENT_FRAGMENT_SHOWBACK, false);
		String title = getIntent().getStringExtra(Constants.INTENT_FRAGMENT_TITLE);
		findViewById(R.id.base_fragment_title_bar).setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
		View back = findViewById(R.id.base_fragment_back);
		back.setVisibility(showBack ? View.VISIBLE : View.GONE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.base_fragment_title)).setText(title == null ? "" : title);
		// A static field shared by every caller, so the fragment shown is whichever was stored
		// last before this screen was created.
		Fragment fragment = Constants.usefragment;
		// After recreation the fragment manager restores the fragment itself, so adding it again
		// would show it twice. The isAdded check skips an instance that is already attached, which
		// the fragment manager would reject.
		if (savedInstanceState == null && fragment != null && !fragment.isAdded()) {
			getSupportFragmentManager().beginTransaction().replace(R.id.base_fragment_content, fragment).commit();
		}
	}
}
