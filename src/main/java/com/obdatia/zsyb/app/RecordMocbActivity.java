/*
 * Shows the user's order records as a paged list and opens an order's detail page when a row is
 * tapped. Each page is fetched by a RecordTask, which posts the session token and page number
 * through JSONAccessor on a background thread. A pull-down refresh resets the page counter and
 * replaces the list, and a pull-up load-more appends the next page. mList is shared by the adapter
 * and the tasks, and the theme color read from preferences tints the title bar and parts of each
 * row.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.TalkPararm;
import com.obdatia.zsyb.result.RecordJsonResult;
import com.obdatia.zsyb.result.RecordJsonResult.Data.RecordData;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class RecordMocbActivity extends BaseActivity implements
		View.OnClickListener {
	private SharedPreferences settings;
	private String themeColor;
	private LinearLayout titleBg;
	private ImageView dui_back;
	private ListView listview;

	private ListAdapter adapter;
	/**
	 * The adapter reads this list directly, so every change to it is followed by
	 * notifyDataSetChanged.
	 */
	private List<RecordData> mList = new ArrayList<RecordData>();
	private RecordTask gettask;
	private long mTotalPage;
	// 该值如果为0，代表第一页，为1代表第二页
	private int mCurrentPageIndex;
	private SmartRefreshLayout smartRefreshLayout;
	// 无内容。
	private View noContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_mocb);
		// The stored color is passed to Color.parseColor in several places, so it must be a string
		// that method accepts, like the default.
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor = settings.getString("ThemeColor", "#e76414");
		// initViews must run first, because find() and initListView() use the views it looks up.
		initViews();
		find();
	}

	private void initViews() {
		titleBg = (LinearLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		dui_back = (ImageView) findViewById(R.id.duihuan_back);
		listview = (ListView) findViewById(R.id.coplist);
	}

	private void find() {
		dui_back.setOnClickListener(this);
		// 无内容
		noContent = findViewById(R.id.no_content);
		adapter = new ListAdapter();
		listview.setAdapter(adapter);
		initListView();
	}

	private void initListView() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The position can index mList directly because getCount() returns mList.size().
				RecordData data = mList.get(position);
				if (data != null) {
					// 点击跳转到订单详情
					Intent intent = new Intent(RecordMocbActivity.this,
							RecodeDetailPage.class);
					intent.putExtra("OrderId", data.getOrderId());
					startActivity(intent);
				}
			}
		});

		// 上拉加载、下拉刷新
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// This is the only place that starts the first page load when the screen opens.
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				updateList();
			}
		});

		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// A non-header task keeps the page counter, so it requests the next page and its
				// rows are appended.
				gettask = new RecordTask(false);
				gettask.execute();
			}
		});

	}

	protected void updateList() {
		// A header task sets the counter to 0 in its constructor, so this request asks for page 1.
		gettask = new RecordTask(true);
		gettask.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.duihuan_back:
				finish();
				break;
			default:
				break;
		}
	}

	class ViewHoler {
		public ImageView image;
		public ImageView Image_state;
		public TextView title;
		public TextView num;
		private ImageView img1;
		private ImageView img2;
	}

	public class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public RecordData getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder is created only for newly inflated rows and is stored in the view's tag,
			// so recycled rows skip the findViewById calls.
			ViewHoler holer = null;
			if (convertView == null) {
				holer = new ViewHoler();
				convertView = View.inflate(getApplicationContext(),
						R.layout.record_getitem, null);
				holer.title = (TextView) convertView
						.findViewById(R.id.duih_title);
				holer.image = (ImageView) convertView
						.findViewById(R.id.duihuan_photos);
				holer.num = (TextView) convertView
						.findViewById(R.id.duihuan_cbi_num);
				holer.Image_state = (ImageView) convertView
						.findViewById(R.id.duihuang_result);
				holer.img1 = (ImageView) convertView
						.findViewById(R.id.duihuang_cbi);
				holer.img2 = (ImageView) convertView
						.findViewById(R.id.duihuang_run);
				convertView.setTag(holer);
			} else {
				holer = (ViewHoler) convertView.getTag();
			}

			RecordData data = getItem(position);
			// The icons are tinted on every call because a recycled row may not have been tinted
			// yet.
			holer.img1.setColorFilter(Color.parseColor(themeColor));
			holer.img2.setColorFilter(Color.parseColor(themeColor));
			if (data != null) {
				String Name = data.getCommodityName();
				holer.title.setText(Name);
				holer.num.setText(data.getTotalFee() + "");
				holer.num.setTextColor(Color.parseColor(themeColor));
				data.getOrdersState();
				String image = data.getCommodityImage();
				// An empty path shows the default image, a path containing "http" is loaded as-is,
				// and any other path, such as "/upload/a.jpg", is loaded with the content server's
				// base address in front.
				if (image.equals("")) {
					holer.image.setImageResource(R.drawable.default_image);
				} else {
					if (image.contains("http")) {
						Glide.with(RecordMocbActivity.this).load(image)
								.into(holer.image);
					} else {
						Glide.with(RecordMocbActivity.this)
								.load("https://cms.newsportal.example" + image)
								.into(holer.image);
					}
				}
			}
			return convertView;
		}

	}

	/**
	 * The header flag decides whether the result replaces the list (refresh) or is appended to it
	 * (load more), and which refresh animation is ended.
	 */
	private class RecordTask extends
			AsyncTask<Boolean, Void, RecordJsonResult> {
		private boolean isHeader;
		private int Code;

		public RecordTask(boolean header) {
			isHeader = header;
			if (isHeader) {
				// The reset happens on the UI thread before execute(), so doInBackground reads the
				// new value.
				mCurrentPageIndex = 0;
			}
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(RecordJsonResult result) {
			super.onPostExecute(result);
			if (isHeader) {
				// The list is cleared only when the response arrives, so old rows stay visible
				// during a refresh, and a refresh that returns null leaves the list empty.
				mList.clear();
				adapter.notifyDataSetChanged();
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
			}

			if (result != null) {
				// 0代表成功
				Code = result.getCode();

				// Integer division groups the codes: 0 or 1234 gives 0 (success), 40001 gives 4
				// (log in again), and 20000 gives 2 (the server message is shown).
				if (Code / 10000 == 0) {
					// An empty page leaves the list and mTotalPage unchanged.
					if (result.getData().getData().size() > 0) {
						mList.addAll(result.getData().getData());
						mTotalPage = result.getData().getAllPage();
						adapter.notifyDataSetChanged();
					}
				} else {
					if (Code / 10000 == 4) {
						Toast.makeText(RecordMocbActivity.this, "请重新登录",
								Toast.LENGTH_SHORT).show();
						Intent it = new Intent(RecordMocbActivity.this,
								LoginActivity.class);
						startActivity(it);
						overridePendingTransition(R.anim.push_up_in,
								R.anim.push_up_out);

					} else {
						Toast.makeText(RecordMocbActivity.this,
								result.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			// The empty view is shown only while online; when offline, an empty list keeps its
			// current views and the toast below is shown instead.
			if (mList == null || mList.size() == 0) {
				if (NetUtils.isConnected(RecordMocbActivity.this)) {
					noContent.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				}
			} else {
				noContent.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
			}

			if (!NetUtils.isConnected(RecordMocbActivity.this)) {
				MyToast.showToast(RecordMocbActivity.this, "网络不给力！").show();
			}

		}

		@Override
		protected RecordJsonResult doInBackground(Boolean... params) {
			JSONAccessor mAccessor = new JSONAccessor(RecordMocbActivity.this,
					2);
			TalkPararm param = new TalkPararm();
			param.setToken(AppContents.getUserInfo().getSessionId());
			// For example, a refresh starts at 0 and requests page 1, leaving the counter at 1;
			// the next load-more requests page 2.
			param.setPage(mCurrentPageIndex + 1);
			param.setPageSize(15);
			mCurrentPageIndex = mCurrentPageIndex + 1;
			RecordJsonResult commentResult = mAccessor.execute(
					"https://api.newsportal.example/api/User/QueryMyIntegralOrders", param,
					RecordJsonResult.class);

			return commentResult;
		}

	}

}
