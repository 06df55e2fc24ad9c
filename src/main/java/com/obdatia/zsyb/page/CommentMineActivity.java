/*
 * onCreate sets up a plain list bound to rows and starts ListTask. ListTask posts a TalkPararm in
 * the background. On the main thread it rebuilds rows from the reply, notifies the adapter and
 * sets an info line. Only the first page of 15 is ever requested.
 */
package com.obdatia.zsyb.page;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.TalkPararm;
import com.obdatia.zsyb.result.MymentResult;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/** The comments others wrote on the user's comments (the second tab of the comment screen). */
public class CommentMineActivity extends Activity {

	static final String LIST_URL = "https://api.newsapp.example/api/User/QueryCommentWithMe/tome";

	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged instead of being replaced.
	 */
	private final List<String> rows = new ArrayList<>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		// The back button is hidden because this screen is a tab inside the comment screen.
		findViewById(R.id.old_form_back).setVisibility(View.GONE);
		((TextView) findViewById(R.id.old_form_title)).setText("评论我的");
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
		((ListView) findViewById(R.id.old_form_list)).setAdapter(adapter);
		new ListTask().execute();
	}

	private class ListTask extends AsyncTask<Void, Void, MymentResult> {
		@Override
		protected MymentResult doInBackground(Void... voids) {
			// The request is built on the background thread, with the current session id as token.
			TalkPararm param = new TalkPararm();
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setPage(1);
			// Page 1 and size 15 are fixed, so at most the first 15 comments appear and nothing
			// loads more.
			param.setPageSize(15);
			return new JSONAccessor(CommentMineActivity.this, 2).execute(LIST_URL, param, MymentResult.class);
		}

		@Override
		protected void onPostExecute(MymentResult result) {
			// Cleared before filling so a rerun does not repeat rows.
			rows.clear();
			// Any missing level of the reply leaves the list empty instead of throwing.
			if (result != null && result.getData() != null && result.getData().getData() != null) {
				for (MymentResult.Data.PageData item : result.getData().getData()) {
					// Each row is the title, a line break, then the detail and the post date
					// separated by two spaces.
					rows.add(item.getTitle() + "\n" + item.getDetail() + "  " + item.getPostDate());
				}
			}
			// The info line then shows the network error text when there was no reply, the empty
			// text when no rows were added, and nothing otherwise.
			adapter.notifyDataSetChanged();
			((TextView) findViewById(R.id.old_form_info)).setText(result == null ? "网络错误"
					: rows.isEmpty() ? "暂无内容" : "");
		}
	}
}
