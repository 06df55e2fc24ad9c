/*
 * Shows two fixed rows that open the points mall and the points records, and loads the user's
 * balance into the info line through BalanceTask. The balance is requested once, when the screen
 * is created.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.GetUserInfoResult;
import com.obdedex.lib.communication.http.JSONAccessor;

/**
 * The user's points ("城币"): the balance the server holds, and the way to the points mall and to the
 * points records.
 */
public class TerChenbiActivity extends BaseActivity {

	static final String USER_URL = "https://cms.example/api/User/GetUserinfoByToken?Token=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("我的城币");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView list = (ListView) findViewById(R.id.old_form_list);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"城币商城", "城币明细"}));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 opens ShangChenbiActivity; every other position, here only 1, opens
				// RecordMocbActivity.
				startActivity(new Intent(TerChenbiActivity.this, position == 0 ? ShangChenbiActivity.class : RecordMocbActivity.class));
			}
		});
		new BalanceTask().execute();
	}

	private class BalanceTask extends AsyncTask<Void, Void, GetUserInfoResult> {
		@Override
		protected GetUserInfoResult doInBackground(Void... voids) {
			// The session token goes in the URL, and null is passed as the request object.
			return new JSONAccessor(TerChenbiActivity.this, 2).execute(USER_URL + AppContents.getUserInfo().getSessionId(),
					null, GetUserInfoResult.class);
		}

		@Override
		protected void onPostExecute(GetUserInfoResult result) {
			((TextView) findViewById(R.id.old_form_info)).setText(result == null ? "网络错误" : "城币: " + result.getIntegral());
		}
	}
}
