/*
 * Shows a paged list of classified entries for the city and category given in the intent, with
 * pull-to-refresh and load-more. initView reads the extras and sets the title, and find attaches
 * the adapter and registers the row-click, refresh and load-more listeners before starting the
 * first refresh. A refresh runs SortListTask(true), which resets the page index, and load-more
 * runs SortListTask(false). doInBackground fetches the next page of 15. onPostExecute clears the
 * list on refresh, appends the results, turns load-more off once all pages are loaded and switches
 * the empty view. pList, pCurrentPageIndex and pTotalPage are shared by the task and the adapter.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.newparam.SortParam;
import com.obdatia.zsyb.result.SortResultData;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class SortListNeActivity extends BaseActivity {

	private ListView sorty_list;
	private SharedPreferences settings;
	private String themeColor;
	private FrameLayout titleBg;
	private int mCityId;
	private int classifyId;
	private String name;
	private View noContent;

	private static final String TAG = "SortListNeActivity";
	private SortListTask sorttask;

	private SmartRefreshLayout smartRefreshLayout;

	/**
	 * Rows shown by the adapter; only onPostExecute changes it, on the main thread.
	 */
	List<SortResultData.Data.ListSort> pList = new ArrayList<SortResultData.Data.ListSort>();
	/**
	 * Count of pages loaded so far; 0 right after a refresh starts.
	 */
	private int pCurrentPageIndex;
	/**
	 * Total page count from the last successful non-empty response; stays 0 until one arrives.
	 */
	private long pTotalPage;
	private SortListAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sortlist_item);
		settings = getSharedPreferences("PrefsFile", 0);
		// Falls back to "#e76414" when no theme colour is stored; initView parses the same value
		// for the title background.
		themeColor = settings.getString("ThemeColor", "#e76414");
		ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(themeColor).init();
		initView();
		find();

	}

	/**
	 * 适配器
	 */

	private void find() {
		adapter = new SortListAdapter();
		sorty_list.setAdapter(adapter);
		initListView();

	}

	private void initListView() {

		sorty_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked row's fields are copied into extras one by one, so the detail screen
				// needs no list data.
				SortResultData.Data.ListSort data = (SortResultData.Data.ListSort) parent.getItemAtPosition(position);
				if (data != null) {
					Intent intent_detail = new Intent(SortListNeActivity.this, SortbyDetailActivity.class);
					intent_detail.putExtra("sort_url", data.getImage());
					intent_detail.putExtra("sort_title", data.getTitle());
					intent_detail.putExtra("sort_address", data.getAddress());
					intent_detail.putExtra("sort_Phone", data.getPhone());
					intent_detail.putExtra("sort_detail", data.getDetail());
					intent_detail.putExtra("GPS_X", data.getGPS_X());
					intent_detail.putExtra("GPS_Y", data.getGPS_Y());
					startActivity(intent_detail);
				}
			}
		});
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);

		// Starts the first load through the refresh listener instead of calling the task directly.
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Load-more is re-enabled on every refresh because it stays off after the last
				// page was reached.
				smartRefreshLayout.setEnableLoadMore(true);
				updatesecond();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				sorttask = new SortListTask(false);
				sorttask.execute();
			}
		});
	}

	protected void updatesecond() {
		sorttask = new SortListTask(true);
		sorttask.execute();
	}
	private void initView() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		ImageView back = (ImageView) findViewById(R.id.centback);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		noContent = findViewById(R.id.no_content);
		sorty_list = (ListView) findViewById(R.id.sortylist_view);
		// Missing extras fall back to city 0 and category 1.
		mCityId = getIntent().getIntExtra("CityID", 0);
		classifyId = getIntent().getIntExtra("ClassifyId", 1);
		name = getIntent().getStringExtra("name");
		TextView title = (TextView) findViewById(R.id.title_textview);
		title.setText(name);
	}

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHoler {
		private ImageView sortlist_image;
		public TextView img_title;
		public TextView text_dep;
		public TextView phone;
	}

	public class SortListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return pList.size();
		}

		@Override
		public SortResultData.Data.ListSort getItem(int position) {
			return pList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHoler holer;
			if (convertView == null) {
				holer = new ViewHoler();
				// Rows are inflated only when no recycled view is offered; otherwise the holder
				// comes back from the tag.
				convertView = View.inflate(getApplicationContext(), R.layout.sortdata_item_list, null);
				holer.sortlist_image = (ImageView) convertView.findViewById(R.id.sortlist_img);
				holer.img_title = (TextView) convertView.findViewById(R.id.listimg_title);
				holer.phone = (TextView) convertView.findViewById(R.id.list_phone);
				holer.text_dep = (TextView) convertView.findViewById(R.id.list_des);
				convertView.setTag(holer);
			} else {
				holer = (ViewHoler) convertView.getTag();
			}
			SortResultData.Data.ListSort data = getItem(position);
			// Uses the application context, so image requests are not tied to this activity's
			// lifecycle.
			Glide.with(getApplicationContext()).load(data.getImage()).into(holer.sortlist_image);
			holer.img_title.setText(data.getTitle());
			holer.phone.setText(data.getPhone());
			holer.text_dep.setText(data.getAddress());
			return convertView;

		}
	}

	private class SortListTask extends AsyncTask<Boolean, Void, SortResultData> {
		private boolean isHeader = false;

		public SortListTask(boolean header) {
			this.isHeader = header;
			// Resetting here runs on the main thread before execute, so a refresh always asks for
			// page 1.
			if (isHeader) {
				pCurrentPageIndex = 0;
			}
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(SortResultData result) {
			super.onPostExecute(result);
			// The old rows are cleared only when the response arrives, so they stay visible during
			// the refresh; a failed refresh still leaves the list empty.
			if (isHeader) {
				pList.clear();
				adapter.notifyDataSetChanged();
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
			}
			if (result != null) {
				int Code = result.getCode();
				if (Code == 0) {
					if (result.getData().getData().size() > 0) {
						pList.addAll(result.getData().getData());
						pTotalPage = result.getData().getAllPage();
						adapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(SortListNeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			// With 3 total pages, the third successful load makes the index 3, and 3 >= 3 disables
			// load-more. If the first refresh fails, 0 >= 0 disables it as well.
			if (pCurrentPageIndex >= pTotalPage) {
				smartRefreshLayout.setEnableLoadMore(false);
			}
			// When offline, only a toast appears and the list and empty-view visibility stay as
			// they were.
			if (!NetUtils.isConnected(SortListNeActivity.this)) {
				MyToast.showToast(SortListNeActivity.this, "网络不给力！").show();
			} else {
				if (pList == null || pList.size() == 0) {
					noContent.setVisibility(View.VISIBLE);
					sorty_list.setVisibility(View.GONE);
				} else {
					noContent.setVisibility(View.GONE);
					sorty_list.setVisibility(View.VISIBLE);
				}
			}

		}

		@Override
		protected SortResultData doInBackground(Boolean... params) {
			JSONAccessor mAccessor = new JSONAccessor(SortListNeActivity.this, 2);
			SortParam param = new SortParam();
			param.setNewspaperCodeIdx(Integer.parseInt("8679"));
			param.setCityID(mCityId);
			param.setClassifyId(classifyId);
			// The server's pages start at 1, hence index + 1.
			param.setPage(pCurrentPageIndex + 1);
			param.setPageSize(15);

			SortResultData Result = mAccessor.execute("https://cmsapi.example/api/ClassifiedAds/QueryPage", param, SortResultData.class);
			// The index advances only on code 0, so a failed load-more asks for the same page
			// again.
			if (Result != null && Result.getCode() == 0) {
				pCurrentPageIndex = pCurrentPageIndex + 1;
			}
			return Result;

		}

	}

}
