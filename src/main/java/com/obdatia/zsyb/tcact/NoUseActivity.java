/*
 * Shows the signed-in user's unused orders, each with its extraction code, as a paged list with
 * pull-to-refresh and load-more. The refresh and load-more listeners each start a FeedbackTask.
 * That task requests one page of 15 type-1 orders in the background, then on the UI thread it
 * fills mList, which DollarAdapter draws. mCurrentPageIndex and mTotalPage carry the paging state
 * from one task to the next. Only a result code of 6, or a "Result" extra of 10, from a screen
 * opened with request code 0 reloads the list.
 */
package com.obdatia.zsyb.tcact;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.PayBackPararm;
import com.obdatia.zsyb.order.NotUseActivityDetail;
import com.obdatia.zsyb.result.AllOrderJson;
import com.obdatia.zsyb.result.AllOrderJson.Data.SecondData;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class NoUseActivity extends BaseActivity {
	private AheadNews2Application application;
	private ListView mDollarListView;
	private View noContent;

	private List<SecondData> mList = new ArrayList<AllOrderJson.Data.SecondData>();
	private DollarAdapter mDollarAdapter;

	private ArrayList<String> temp = new ArrayList<String>();
	private FeedbackTask getfeedbacktask;
	private int mCurrentPageIndex;
	private long mTotalPage;
	private String themeColor;
	private SharedPreferences settings;
	private SmartRefreshLayout smartRefreshLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		// The theme color is read before any row is bound, because getView tints the "not used"
		// label with it.
		themeColor = settings.getString("ThemeColor", "#e76414");
		setContentView(R.layout.nouse_act);
		initViews();
	}

	private void initViews() {
		noContent = findViewById(R.id.no_content);
		mDollarListView = (ListView) findViewById(R.id.ordenouse_list);
		application = (AheadNews2Application) getApplication();
		// init sets the adapter and starts the first refresh. Both run inside onCreate, so the
		// item click listener registered next is in place before any touch arrives.
		init();
		mDollarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row's order id goes to the detail screen under request code 0, so
				// onActivityResult sees its result.
				SecondData Info = (SecondData) parent.getItemAtPosition(position);
				if (Info != null) {
					Intent intent_shangquan = new Intent(NoUseActivity.this, NotUseActivityDetail.class);
					intent_shangquan.putExtra("OrderID", Info.getOrderID());
					startActivityForResult(intent_shangquan, 0);
				}
			}
		});
	}

	private void init() {
		mDollarAdapter = new DollarAdapter();
		mDollarListView.setAdapter(mDollarAdapter);
		find();
	}

	private void find() {
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// autoRefresh shows the header and, through the refresh listener set below, triggers the
		// first page load.
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A full refresh starts from page 1, so load-more is turned back on after being
				// disabled on the last page.
				smartRefreshLayout.setEnableLoadMore(true);
				updateList();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// A load-more task keeps the current index, so it asks for the next page and
				// appends its rows.
				getfeedbacktask = new FeedbackTask(false);
				getfeedbacktask.execute();
			}
		});
	}
	private void updateList() {
		// A header task resets the index to 0 in its constructor, so page 1 is requested and the
		// old rows are cleared.
		getfeedbacktask = new FeedbackTask(true);
		getfeedbacktask.execute();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled return without a "Result" extra of 10 does not reload here; only result code
		// 6 or that extra does.
		if (requestCode == 0 && resultCode == 6) {
			updateList();
		}else if(requestCode == 0 && data != null && data.getIntExtra("Result", 101) == 10){
			updateList();
		}
	}

	/**
	 * Caches a row's child views in its tag for recycled rows.
	 */
	class ViewHoler {
		public ImageView orderimage;
		public TextView orderprice;
		public TextView ordername;
		public TextView textamount;
		public TextView nowdetail;
		public TextView havause;
		public ImageView pingjia;
	}

	public class DollarAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mList.size();
		}
		
		@Override
		public SecondData getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position; there is no stable id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHoler holer = null;
			// New rows are inflated and their views cached; recycled rows reuse the holder from
			// their tag.
			if (convertView == null) {
				holer = new ViewHoler();
				convertView = View.inflate(NoUseActivity.this, R.layout.my_neworder_item, null);
				holer.orderimage = (ImageView) convertView.findViewById(R.id.tp_orderim);
				holer.ordername = (TextView) convertView.findViewById(R.id.ordername_textitem);
				holer.orderprice = (TextView) convertView.findViewById(R.id.textorderprice);
				holer.textamount = (TextView) convertView.findViewById(R.id.order_textamount);
				holer.nowdetail = (TextView) convertView.findViewById(R.id.text_nowdetail);
				holer.havause = (TextView) convertView.findViewById(R.id.textview_havause);
				holer.pingjia = (ImageView) convertView.findViewById(R.id.havapingjia);

				convertView.setTag(holer);
			} else {
				holer = (ViewHoler) convertView.getTag();
			}
			SecondData datause = getItem(position);
			// Only status-1 rows get the extraction code, the theme-tinted "not used" label, the
			// hidden comment icon and the product image. Rows with other statuses keep these views
			// as they were.
			if (datause.getOrderStatus() == 1) {
				holer.pingjia.setVisibility(View.INVISIBLE);
				holer.havause.setVisibility(View.VISIBLE);
				holer.havause.setText("券号:" + datause.getExtractionCode());
				holer.havause.setTextColor(getResources().getColor(R.color.fontcolor));
				holer.nowdetail.setVisibility(View.VISIBLE);
				holer.nowdetail.setText(getResources().getString(R.string.weishiyong));
				holer.nowdetail.setTextColor(Color.parseColor(themeColor));
                Glide.with(NoUseActivity.this)
                        .load(datause.getImage())
                        .into(holer.orderimage);
			}

			// Name, price and quantity are set for every row.
			holer.ordername.setText(datause.getOrderName());
			holer.orderprice.setText("￥" + datause.getPrice());
			holer.textamount.setText("数量:" + datause.getCount());
			return convertView;
		}

	}

	/**
	 * Performs one page request. Its constructor flag decides whether results replace the list
	 * (refresh) or are appended (load more).
	 */
	private class FeedbackTask extends AsyncTask<Boolean, Void, AllOrderJson> {

		private boolean isHeader;
		private int backcode;
		public FeedbackTask(boolean header) {
			this.isHeader = header;
			if (isHeader) {
				// The reset runs on the UI thread, before doInBackground reads the index.
				mCurrentPageIndex = 0;
			}
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(AllOrderJson result) {
			super.onPostExecute(result);
			if(isHeader){
				// Rows are cleared before the result is checked, so a failed refresh leaves the
				// list empty.
				mList.clear();
				mDollarAdapter.notifyDataSetChanged();
				// The 100 is a delay in milliseconds before the header or footer closes.
				smartRefreshLayout.finishRefresh(100);
			}else{
				smartRefreshLayout.finishLoadMore(100);
			}
			if (result != null) {
				backcode = result.getCode();
				// The code is classified by code / 10000. For example, 200 gives 0 (success) and
				// 40001 gives 4 (log in again); any other value shows the server's message.
				if (backcode / 10000 == 0) {
					// A successful but empty page adds nothing and leaves mTotalPage unchanged.
					if (result.getData().getData().size() > 0) {
						mList.addAll(result.getData().getData());
						mTotalPage = result.getData().getAllPage();
						// temp is replaced by this response's pay ways.
						if (temp != null && temp.size() > 0) {
							temp.clear();
						}
						List<String> PayWay = result.getData().getPayWays();
						temp.addAll(PayWay);
						mDollarAdapter.notifyDataSetChanged();
					}
				} else if (backcode / 10000 == 4) {
					Toast.makeText(NoUseActivity.this, "请重新登录", Toast.LENGTH_SHORT).show();
					Intent it = new Intent(NoUseActivity.this, LoginActivity.class);
					// Login returns through onActivityResult, which reloads only on result code 6
					// or a "Result" extra of 10.
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else {
					Toast.makeText(NoUseActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			// The empty-state view replaces the list only while online; offline the views are left
			// as they were.
			if (mList == null || mList.size() == 0) {
				if (NetUtils.isConnected(NoUseActivity.this)) {
					noContent.setVisibility(View.VISIBLE);
					mDollarListView.setVisibility(View.GONE);
				}
			} else {
				noContent.setVisibility(View.GONE);
				mDollarListView.setVisibility(View.VISIBLE);
			}
			// Only failed load-more requests step the index back; a null result is caught before
			// backcode is read. A failed refresh leaves the index at 1, so the next load-more asks
			// for page 2.
			if (!isHeader && (result == null || backcode / 10000 != 0)) {
				mCurrentPageIndex -= 1;
			}
			// Example: with 3 pages, the third successful load leaves the index at 3 and disables
			// load-more. Before any success mTotalPage is 0, so the check already holds.
			if (mCurrentPageIndex >= mTotalPage) {
				smartRefreshLayout.setEnableLoadMore(false);
			}
			if (!NetUtils.isConnected(NoUseActivity.this)) {
				MyToast.showToast(NoUseActivity.this, "网络不给力！").show();
			}
		}

		@Override
		protected AllOrderJson doInBackground(Boolean... params) {
			// Runs off the UI thread. The token is the stored session id, and the group index is a
			// fixed value.
			JSONAccessor mAccessor = new JSONAccessor(NoUseActivity.this, 4);
			PayBackPararm Pararm = new PayBackPararm();
			Pararm.setToken(AppContents.getUserInfo().getSessionId());
			Pararm.setNewspaperGroupIdx("8679");
			// Page is requested as index plus one and the index advanced before the call; a failed
			// load-more steps it back in onPostExecute.
			Pararm.setPage(mCurrentPageIndex + 1);
			Pararm.setPageSize(15);
			mCurrentPageIndex += 1;
			Pararm.setType(1); // type == 1表示待使用
			AllOrderJson CountResult = mAccessor.execute("https://cmsapi.example/api/Pay/QueryUserOrders", Pararm,
					AllOrderJson.class);// 得到反回结果
			return CountResult;
		}

	}

}
