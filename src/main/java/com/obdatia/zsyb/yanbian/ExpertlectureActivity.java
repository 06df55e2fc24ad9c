/*
 * A screen for one expert lecture. onCreate sets the title from the intent extra, wires the back
 * button, attaches a QuestionAdapter over the items list and starts LectureTask. The task fetches
 * the lecture off the main thread with the session token. On the main thread it fills the info
 * text and the question list, or shows an error toast when the reply is missing.
 */
package com.obdatia.zsyb.yanbian;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/** The expert lecture ("title"): its description and the questions the experts answered. */
public class ExpertlectureActivity extends BaseActivity {

	static final String LECTURE_URL = "https://cmsapi.example/api/Expert/GetExpertLectureDetail";

	/**
	 * Given to the adapter in onCreate; onPostExecute refills it in place and notifies the
	 * adapter.
	 */
	private final List<ExpertlectureDetailResult.DataBean.QuestionAnswerListBean.ItemsBean> items = new ArrayList<>();
	private QuestionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new QuestionAdapter(this, items);
		((ListView) findViewById(R.id.old_form_list)).setAdapter(adapter);
		new LectureTask().execute();
	}

	private class LectureTask extends AsyncTask<Void, Void, ExpertlectureDetailResult> {
		@Override
		protected ExpertlectureDetailResult doInBackground(Void... voids) {
			ClassifyParam param = new ClassifyParam();
			// Sends the current session id as the token; this expects a user to be logged in.
			param.setToken(AppContents.getUserInfo().getSessionId());
			// Runs the HTTP call on the task's worker thread and returns the parsed reply, which
			// onPostExecute checks for null.
			return new JSONAccessor(ExpertlectureActivity.this, 2).execute(LECTURE_URL, param, ExpertlectureDetailResult.class);
		}

		@Override
		protected void onPostExecute(ExpertlectureDetailResult result) {
			// A missing reply or missing data leaves the list as it was and only shows the toast.
			if (result == null || result.getData() == null) {
				MyToast.showToast(ExpertlectureActivity.this, "网络错误").show();
				return;
			}
			((TextView) findViewById(R.id.old_form_info)).setText(result.getData().getDescription());
			// Clearing first means a reply with no question list shows an empty list, not stale
			// rows.
			items.clear();
			if (result.getData().getQuestionAnswerList() != null && result.getData().getQuestionAnswerList().getItems() != null) {
				items.addAll(result.getData().getQuestionAnswerList().getItems());
			}
			adapter.notifyDataSetChanged();
		}
	}
}
