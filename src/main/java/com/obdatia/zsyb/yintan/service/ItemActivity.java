/*
 * Shows a grid of service links for the item named in the intent extras. onCreate sets the title,
 * binds the adapter to the links list and starts LinksTask. The task posts the extras and the
 * session id as a JSON body in the background, and onPostExecute, on the main thread, fills the
 * list and refreshes the grid.
 */
package com.obdatia.zsyb.yintan.service;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.LinkGridSortParam;
import com.obdatia.zsyb.yintan.LinkGridSortResult;
import com.obdatia.zsyb.yintan.adapter.ServiceGridAdapter;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The service links of one service item of the service hall ("columngetId", titled "titlename", of
 * kind "typevalue"), as a grid; a tap opens the link.
 */
public class ItemActivity extends BaseActivity {

	static final String LINKS_URL = "https://portal.example//api/GovWindowLinkApi/GetClassifyNew";

	/**
	 * The adapter holds this very list, so replies change it in place instead of replacing it.
	 */
	private final List<ServiceLink> links = new ArrayList<>();
	private ServiceGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_service_item);
		((TextView) findViewById(R.id.service_item_title)).setText(getIntent().getStringExtra("titlename"));
		findViewById(R.id.service_item_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new ServiceGridAdapter(this, links);
		((GridView) findViewById(R.id.service_item_grid)).setAdapter(adapter);
		new LinksTask().execute();
	}

	private class LinksTask extends AsyncTask<Void, Void, LinkGridSortResult> {
		@Override
		protected LinkGridSortResult doInBackground(Void... voids) {
			LinkGridSortParam param = new LinkGridSortParam();
			// A missing extra sends 0 for pid and for type value.
			param.setPid(getIntent().getIntExtra("columngetId", 0));
			param.setTypeValue(getIntent().getIntExtra("typevalue", 0));
			param.setToken(AppContents.getUserInfo().getSessionId());
			// Mode 2 sends the param as a JSON body, and any failure returns null.
			return new JSONAccessor(ItemActivity.this, 2).execute(LINKS_URL, param, LinkGridSortResult.class);
		}

		@Override
		protected void onPostExecute(LinkGridSortResult result) {
			// On failure a toast is shown and the grid keeps what it had.
			if (result == null || result.getData() == null) {
				MyToast.showToast(ItemActivity.this, "网络错误").show();
				return;
			}
			links.clear();
			links.addAll(result.getData());
			adapter.notifyDataSetChanged();
		}
	}
}
