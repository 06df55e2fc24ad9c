/*
 * Hosts the ZhengqiActivity page inside BaseFragmentActivity. It hands the page over through
 * Constants.usefragment and writes the title bar, back button and title flags into its own Intent,
 * all before super.onCreate, so they are in place when the base onCreate runs.
 */
package com.obdatia.zsyb.yintan;

import android.os.Bundle;

import com.obdatia.zsyb.app.ZhengqiActivity;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;

/** The government and enterprise ("政企") page on a screen of its own: the ZhengqiActivity page under a title bar. */
public class YinTanZhengqiActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Constants.usefragment = new ZhengqiActivity();
		getIntent().putExtra(Constants.INTENT_FRAGMENT_TITLEBAR, true);
		getIntent().putExtra(Constants.INTENT_FRAGMENT_SHOWBACK, true);
		// A title passed in by the caller is kept; only a missing title gets the default.
		if (getIntent().getStringExtra(Constants.INTENT_FRAGMENT_TITLE) == null) {
			getIntent().putExtra(Constants.INTENT_FRAGMENT_TITLE, "政企");
		}
		super.onCreate(savedInstanceState);
	}
}
