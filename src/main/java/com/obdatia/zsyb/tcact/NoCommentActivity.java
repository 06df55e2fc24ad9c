/*
 * Shows the signed-in user's orders that are waiting for a comment, as a paged list with
 * pull-to-refresh and load-more. The refresh listener and the load-more listener each start a
 * FeedbackTask. That task fetches one page of 15 type-2 orders in the background, then on the UI
 * thread it fills mList, which DollarAdapter draws. mCurrentPageIndex and mTotalPage are shared by
 * successive tasks and decide which page is requested next and when load-more is switched off.
 * Coming back from the detail, comment or login screen under request code 0 can start a fresh
 * refresh.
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
import com.obdatia.zsyb.order.ItemCommentDetail;
import com.obdatia.zsyb.order.OutCommentActivity;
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

public class NoCommentActivity extends BaseActivity {
	private AheadNews2Application application;
	private ListView mDollarListView;
	private View noContent;

	private String themeColor;
	private List<SecondData> mList = new ArrayList<AllOrderJson.Data.SecondData>();

	private DollarAdapter mDollarAdapter;

	private ArrayList<String> temp = new ArrayList<String>();
	private FeedbackTask getfeedbacktask;
	private int mCurrentPageIndex;
	private long mTotalPage;
	private SharedPreferences settings;
	private SmartRefreshLayout smartRefreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.no_comment);
		
		// The theme color must be loaded before any row is bound, because getView tints the
		// comment icon with it.
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor = settings.getString("ThemeColor", "#e76414");

		initViews();
	}

	private void initViews() {
		noContent = findViewById(R.id.no_content);
		mDollarListView = (ListView) findViewById(R.id.no_commentlist);
		application = (AheadNews2Application) getApplication();

		mDollarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are SecondData objects from DollarAdapter.getItem. The order id goes to the
				// detail screen under request code 0, so onActivityResult can reload the list
				// afterwards.
				SecondData temp = (SecondData) parent.getItemAtPosition(position);

				if (temp != null) {
					Intent intent = new Intent(NoCommentActivity.this, ItemCommentDetail.class);
					intent.putExtra("OrderID", temp.getOrderID());
					startActivityForResult(intent, 0);
				}
			}
		});

		init();
	}

	private void init() {
		mDollarAdapter = new DollarAdapter();
		mDollarListView.setAdapter(mDollarAdapter);
		find();
	}

	private void find() {
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// autoRefresh shows the refresh header and, through the refresh listener registered just
		// below, triggers the first page load.
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// An earlier load may have switched load-more off on the last page; a full refresh
				// starts again from page 1, so it is turned back on.
				smartRefreshLayout.setEnableLoadMore(true);
				updateList();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// A load-more task keeps mCurrentPageIndex, so it asks for the page after the last
				// one fetched and appends its rows.
				getfeedbacktask = new FeedbackTask(false);
				getfeedbacktask.execute();
			}
		});
	}
	private void updateList() {
		// A header task resets mCurrentPageIndex to 0 in its constructor, so page 1 is requested
		// and the old rows are cleared in onPostExecute.
		getfeedbacktask = new FeedbackTask(true);
		getfeedbacktask.execute();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// resultCode 0 is Activity.RESULT_CANCELED, so just backing out of any screen opened with
		// request code 0 (detail, comment or login) reloads the list. The later branches handle
		// result code 6 and a "Result" extra of 10, and the third is reached only for other result
		// codes.
		if (requestCode == 0 && resultCode == 0) {
			mDollarAdapter.notifyDataSetChanged();
			updateList();
		}else if (requestCode == 0 && resultCode == 6) {
			updateList();
		}else if(requestCode == 0 && data != null && data.getIntExtra("Result", 101) == 10){
			updateList();
		}
	}




	/**
	 * Holds a row's child views in the row's tag, so a recycled row skips findViewById.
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
			// mList changes only in onPostExecute, and each clear or addAll there is followed by
			// notifyDataSetChanged.
			return mList.size();
		}

		@Override
		public SecondData getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is simply the position; rows carry no stable id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHoler holer = null;
			// A null convertView means a new row is inflated and its views are cached in a
			// ViewHoler tag; otherwise the recycled row's holder is reused.
			if (convertView == null) {
				holer = new ViewHoler();
				convertView = View.inflate(NoCommentActivity.this, R.layout.my_neworder_item, null);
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
			final SecondData datatalk = getItem(position);
			final String Comment_OrderID = datatalk.getOrderID();
			int OrderStatus_talk = datatalk.getOrderStatus();
			// The sales index is cast to int, so the intent extra is stored as an int.
			final int SalesIdx = (int) datatalk.getSalesIdx();
			final String sp_name = datatalk.getOrderName();

			// Only status-2 rows get the "used" label, the theme-tinted comment button and the
			// product image. Rows with other statuses leave these views as the inflated or
			// recycled row had them.
			if (OrderStatus_talk == 2) {
				holer.havause.setVisibility(View.VISIBLE);
				holer.havause.setText(getResources().getString(R.string.yisyong));
				holer.havause.setTextColor(getResources().getColor(R.color.hei_coulor));
				holer.nowdetail.setVisibility(View.INVISIBLE);
				holer.pingjia.setVisibility(View.VISIBLE);
				holer.pingjia.setImageDrawable(getResources().getDrawable(R.drawable.certpinglun));
                holer.pingjia.setColorFilter(Color.parseColor(themeColor));// 设置图片颜色
				// The listener captures this row's final values, so rebinding a recycled row
				// attaches a new listener for its current order. The comment screen opens with
				// request code 0, which leads back to onActivityResult.
				holer.pingjia.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(NoCommentActivity.this, OutCommentActivity.class);
						intent.putExtra("spname", sp_name);
						intent.putExtra("SalesIdx", SalesIdx);
						intent.putExtra("Comment_OrderID", Comment_OrderID);
						startActivityForResult(intent, 0);
					}
				});
                Glide.with(NoCommentActivity.this)
                        .load(datatalk.getImage())
                        .into(holer.orderimage);

			}

			// Name, price and quantity are set for every row, whatever its status.
			holer.ordername.setText(datatalk.getOrderName());
			holer.orderprice.setText("￥" + datatalk.getPrice());
			holer.textamount.setText("数量:" + datatalk.getCount());
			return convertView;
		}

	}

	/**
	 * Performs one page request. The boolean given at construction decides whether the result
	 * replaces the list (refresh) or is appended to it (load more).
	 */
	private class FeedbackTask extends AsyncTask<Boolean, Void, AllOrderJson> {

		private boolean isHeader;
		private int backcode;

		public FeedbackTask(boolean header) {
			this.isHeader = header;
			if (isHeader) {
				// The reset runs in the constructor, on the UI thread, before doInBackground reads
				// the index.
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
				// The old rows are cleared before the result is checked, so a failed refresh
				// leaves the list empty.
				mList.clear();
				mDollarAdapter.notifyDataSetChanged();
				// The 100 is a delay in milliseconds before the header or footer closes.
				smartRefreshLayout.finishRefresh(100);
			}else{
				smartRefreshLayout.finishLoadMore(100);
			}
			if (result != null) {
				backcode = result.getCode();
				// The response is classified by code / 10000. For example, 200 gives 0 and counts
				// as success, while 40001 gives 4 and sends the user to log in again; any other
				// value shows the server's message.
				if (backcode / 10000 == 0) {
					// A successful but empty page adds nothing and leaves mTotalPage unchanged.
					if (result.getData().getData().size() > 0) {
						mList.addAll(result.getData().getData());
						mTotalPage = result.getData().getAllPage();
						// temp is replaced by this response's pay ways, so it holds only the
						// latest list.
						if (temp != null && temp.size() > 0) {
							temp.clear();
						}
						List<String> PayWay = result.getData().getPayWays();
						temp.addAll(PayWay);
						mDollarAdapter.notifyDataSetChanged();
					}
				} else if (backcode / 10000 == 4) {
					Toast.makeText(NoCommentActivity.this, "请重新登录", Toast.LENGTH_SHORT).show();
					Intent it = new Intent(NoCommentActivity.this, LoginActivity.class);
					// Login opens with request code 0, so returning from it goes through
					// onActivityResult and can reload the list.
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else {
					Toast.makeText(NoCommentActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			// The empty-state view replaces the list only while a network connection exists;
			// offline the views stay as they were, and the toast below is shown.
			if (mList == null || mList.size() == 0) {
				if (NetUtils.isConnected(NoCommentActivity.this)) {
					noContent.setVisibility(View.VISIBLE);
					mDollarListView.setVisibility(View.GONE);
				}
			} else {
				noContent.setVisibility(View.GONE);
				mDollarListView.setVisibility(View.VISIBLE);
			}
			// doInBackground already advanced the index, so on any failure it is stepped back and
			// the same page is requested again. Example: a refresh sets 0, the request for page 1
			// fails, and the index goes from 1 back to 0.
			if (result == null || result.getCode() / 10000 != 0) {
				mCurrentPageIndex -= 1;
			}
			// mTotalPage is the page count from the last success. Example: with 3 pages, the third
			// successful load leaves the index at 3 and load-more is turned off. Before any
			// success the total is 0, so a failed first refresh, with the index back at 0, also
			// turns it off.
			if (mCurrentPageIndex >= mTotalPage) {
				smartRefreshLayout.setEnableLoadMore(false);
			}
			if (!NetUtils.isConnected(NoCommentActivity.this)) {
				MyToast.showToast(NoCommentActivity.this, "网络不给力！").show();
			}
		}

		@Override
		protected AllOrderJson doInBackground(Boolean... params) {
			// Runs off the UI thread. The token is the stored session id, and the group index is a
			// fixed value.
			JSONAccessor mAccessor = new JSONAccessor(NoCommentActivity.this, 4);
			PayBackPararm Pararm = new PayBackPararm();
			Pararm.setToken(AppContents.getUserInfo().getSessionId());
			Pararm.setNewspaperGroupIdx("8679");
			Pararm.setPage(mCurrentPageIndex + 1);
			Pararm.setPageSize(15);
			// The index is advanced before the request, so it equals the page just asked for.
			mCurrentPageIndex += 1;
			Pararm.setType(2); // type == 2表示待评论
			AllOrderJson CountResult = mAccessor.execute("https://cmsapi.example/api/Pay/QueryUserOrders", Pararm, AllOrderJson.class);// 得到反回结果
			return CountResult;
		}

	}
}
