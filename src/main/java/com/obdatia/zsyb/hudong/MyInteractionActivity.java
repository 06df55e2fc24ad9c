/*
 * Hosts MineFragment, the interaction list with its URL switched to the user's own and isMine set
 * to true, under the screen title and a back button that finishes the activity.
 */
package com.obdatia.zsyb.hudong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;

/** The interactions the user published ("my interactions"), with their review state. */
public class MyInteractionActivity extends BaseActivity {

	static final String MY_LIST_URL = "https://cmsapi.example/api/Interaction/GetMyInteractionList";

	/** The interaction list of the user's own. */
	public static class MineFragment extends InteractionActivity {
		@Override
		protected String listUrl() {
			return MY_LIST_URL;
		}

		@Override
		protected boolean isMine() {
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_host);
		((TextView) findViewById(R.id.old_host_title)).setText("我的互动");
		findViewById(R.id.old_host_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// After recreation the fragment manager restores the existing fragment, so adding one
		// again would stack a second list.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.old_host_content, new MineFragment()).commit();
		}
	}
}
