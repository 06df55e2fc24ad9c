/*
 * Lists published interactions in a RecyclerView. onCreateView builds the list and starts a
 * background task that posts a request for the first page and refills the items list on the main
 * thread. Subclasses change only listUrl and isMine, which is how
 * MyInteractionActivity.MineFragment shows the user's own interactions through this same code.
 */
package com.obdatia.zsyb.hudong;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.hudong.adapter.InteractionRVAdapter;
import com.obdatia.zsyb.hudong.bean.InteractionListParam;
import com.obdatia.zsyb.hudong.bean.InteractionListResult;
import com.obdatia.zsyb.hudong.bean.ItemsBean;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The interaction tab of the old main screen (a page despite its name): the users' published
 * interactions, newest first. The "mine" screens show the user's own with the same page.
 */
public class InteractionActivity extends Fragment {

	static final String LIST_URL = "https://cmsapi.example/api/Interaction/GetInteractionList";

	/**
	 * Filled in place by the task and handed to the adapter at creation; the adapter is notified
	 * after every refill.
	 */
	protected final List<ItemsBean> items = new ArrayList<>();
	protected InteractionRVAdapter adapter;
	protected TextView empty;

	/** The list's URL (the user's own for the "mine" screens). */
	protected String listUrl() {
		return LIST_URL;
	}

	/** Whether the list is the user's own (its rows then show their review state). */
	protected boolean isMine() {
		return false;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.old_fragment_interaction, container, false);
		empty = (TextView) view.findViewById(R.id.interaction_empty);
		RecyclerView list = (RecyclerView) view.findViewById(R.id.interaction_list);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new InteractionRVAdapter(getActivity(), items, isMine());
		list.setAdapter(adapter);
		// A new task runs each time the view is created, so returning to the page reloads the
		// list.
		new ListTask().execute();
		return view;
	}

	private class ListTask extends AsyncTask<Void, Void, InteractionListResult> {
		@Override
		protected InteractionListResult doInBackground(Void... voids) {
			InteractionListParam param = new InteractionListParam();
			param.setToken(AppContents.getUserInfo().getSessionId());
			// Only page 1 with 20 rows is requested; nothing here loads further pages.
			param.setPageIndex(1);
			param.setPageSize(20);
			return new JSONAccessor(getActivity(), 2).execute(listUrl(), param, InteractionListResult.class);
		}

		@Override
		protected void onPostExecute(InteractionListResult result) {
			// The fragment may have been detached while the request ran; without an activity,
			// touching the views is skipped.
			if (getActivity() == null) {
				return;
			}
			items.clear();
			if (result != null && result.getData() != null && result.getData().getItems() != null) {
				items.addAll(result.getData().getItems());
			}
			adapter.notifyDataSetChanged();
			empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
			// A null result counts as a network error and any other empty reply as no content; the
			// text is set even when the view is hidden.
			empty.setText(result == null ? "网络错误" : "暂无内容");
		}
	}
}
