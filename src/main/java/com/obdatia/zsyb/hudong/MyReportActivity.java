/*
 * Lists the user's reports in a RecyclerView using the interaction page's layout. onCreate builds
 * the list and starts a task that posts a request for page 1 of 20 with the session token.
 * onPostExecute then refills the items and shows the empty view when nothing came back.
 */
package com.obdatia.zsyb.hudong;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.hudong.adapter.ReportRVAdapter;
import com.obdatia.zsyb.hudong.bean.InteractionListParam;
import com.obdatia.zsyb.hudong.bean.ReportItemsBean;
import com.obdatia.zsyb.hudong.bean.ReportListResult;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/** The news tips (reports) the user sent ("my reports"), with their review and follow-up state. */
public class MyReportActivity extends BaseActivity {

	static final String MY_LIST_URL = "https://cmsapi.example/api/Report/GetMyReportList";

	private final List<ReportItemsBean> items = new ArrayList<>();
	private ReportRVAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment layout is used as the activity's whole content, so the list and empty views
		// are found by their interaction ids.
		setContentView(R.layout.old_fragment_interaction);
		RecyclerView list = (RecyclerView) findViewById(R.id.interaction_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ReportRVAdapter(this, items, true);
		list.setAdapter(adapter);
		new ListTask().execute();
	}

	private class ListTask extends AsyncTask<Void, Void, ReportListResult> {
		@Override
		protected ReportListResult doInBackground(Void... voids) {
			InteractionListParam param = new InteractionListParam();
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setPageIndex(1);
			param.setPageSize(20);
			return new JSONAccessor(MyReportActivity.this, 2).execute(MY_LIST_URL, param, ReportListResult.class);
		}

		@Override
		protected void onPostExecute(ReportListResult result) {
			items.clear();
			if (result != null && result.getData() != null && result.getData().getItems() != null) {
				items.addAll(result.getData().getItems());
			}
			adapter.notifyDataSetChanged();
			// Looked up on each result rather than kept in a field; it is shown only when the list
			// is empty, with the error text for a null result and the no-content text otherwise.
			TextView empty = (TextView) findViewById(R.id.interaction_empty);
			empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
			empty.setText(result == null ? "网络错误" : "暂无内容");
		}
	}
}
