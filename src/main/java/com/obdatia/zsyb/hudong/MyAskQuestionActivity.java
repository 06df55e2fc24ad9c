/*
 * Shows the user's expert questions in a ListView. onCreate sets up the form screen and starts a
 * background task that posts a request for page 1 of 20 with the session token. The task then
 * replaces the items and refreshes the adapter on the main thread.
 */
package com.obdatia.zsyb.hudong;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.hudong.adapter.MyAskAQuestionAdapter;
import com.obdatia.zsyb.hudong.bean.InteractionListParam;
import com.obdatia.zsyb.hudong.bean.MyAskQuestionResult;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/** The questions the user asked the experts ("my questions"), with their state. */
public class MyAskQuestionActivity extends BaseActivity {

	static final String MY_LIST_URL = "https://cmsapi.example/api/Expert/GetMyQuestionList";

	/**
	 * Shared by the task and the adapter: cleared and refilled on each result, after which the
	 * adapter is notified.
	 */
	private final List<MyAskQuestionResult.DataBean.ItemsBean> items = new ArrayList<>();
	private MyAskAQuestionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("我的提问");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new MyAskAQuestionAdapter(this, items);
		((ListView) findViewById(R.id.old_form_list)).setAdapter(adapter);
		new ListTask().execute();
	}

	private class ListTask extends AsyncTask<Void, Void, MyAskQuestionResult> {
		@Override
		protected MyAskQuestionResult doInBackground(Void... voids) {
			InteractionListParam param = new InteractionListParam();
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setPageIndex(1);
			param.setPageSize(20);
			// Runs off the main thread, so it touches no views; the result comes back to
			// onPostExecute.
			return new JSONAccessor(MyAskQuestionActivity.this, 2).execute(MY_LIST_URL, param, MyAskQuestionResult.class);
		}

		@Override
		protected void onPostExecute(MyAskQuestionResult result) {
			items.clear();
			if (result != null && result.getData() != null && result.getData().getItems() != null) {
				items.addAll(result.getData().getItems());
			}
			// After the adapter is told of the new items, the info line shows the error text for a
			// null result and the no-content text for an empty list, and is otherwise blank; for
			// example, 3 questions give an empty line.
			adapter.notifyDataSetChanged();
			((TextView) findViewById(R.id.old_form_info)).setText(result == null ? "网络错误"
					: items.isEmpty() ? "暂无内容" : "");
		}
	}
}
