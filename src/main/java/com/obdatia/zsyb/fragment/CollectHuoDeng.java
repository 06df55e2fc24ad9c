/*
 * An activity that lists the user's collected activities with pull-to-refresh, paging,
 * swipe-to-cancel and tap-to-open. UpdateListTask fetches pages of 15 into mList, and ListAdapter
 * renders mList directly. A refresh resets the page index and clears the list on success, while
 * load-more appends the next page. Swiping a row shows one menu item, and clicking it runs
 * DeleteTask, which removes that row's object from mList when the server reports success. onCreate
 * calls initViews before refresh, so the adapter exists before any list task posts its result.
 */
package com.obdatia.zsyb.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.TouPiaoActivity;
import com.obdatia.zsyb.app.WebActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.JsonActmResult;
import com.obdatia.zsyb.newparam.JsonActmResult.Data;
import com.obdatia.zsyb.newparam.RentTaskParam;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.widget.listview.BaseSwipListAdapter;
import com.obdatia.zsyb.widget.listview.SwipeMenu;
import com.obdatia.zsyb.widget.listview.SwipeMenuCreator;
import com.obdatia.zsyb.widget.listview.SwipeMenuItem;
import com.obdatia.zsyb.widget.listview.SwipeMenuListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectHuoDeng extends BaseActivity {

	/**
	 * Holds the most recently started list task; a new one replaces it on every refresh or
	 * load-more.
	 */
	private UpdateListTask getTask;

	private ListAdapter adapter;
	/**
	 * Backing data for ListAdapter and for the swipe-menu lookup; it changes only in the tasks'
	 * onPostExecute methods, which run on the UI thread.
	 */
	private List<Data> mList = new ArrayList<Data>();
	/**
	 * Code of the last list response; its value divided by 10000 picks the success, re-login or
	 * error branch.
	 */
	private int Status_2;
	/**
	 * Last page number requested, counting from 1; a refresh task resets it to 0, and each
	 * doInBackground raises it by one before sending the request.
	 */
	private int mCurrentPageIndex;

	private View noContent;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_ment);
		// Found here because initViews wires the list before refresh looks the views up again.
		listview = (SwipeMenuListView) findViewById(R.id.resh_list);
		initViews();
		refresh();
	}
	private SmartRefreshLayout smartRefreshLayout;
	private SwipeMenuListView listview;
	/**
	 * Binds the refresh layout and starts an automatic refresh; pulling down calls updateList for
	 * page 1, and pulling up starts a task that continues from the current page.
	 */
	public void refresh() {
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		listview = (SwipeMenuListView) findViewById(R.id.resh_list);
		noContent = findViewById(R.id.mNoContent);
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
				// A new task is built on each load-more because an AsyncTask instance can only be
				// executed once.
				getTask = new UpdateListTask(false);
				getTask.execute();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		// The list starts empty, so the first rows come from the automatic refresh.
		mList.clear();
		initListView();
		adapter = new ListAdapter();
		listview.setAdapter(adapter);
		// Installs the swipe menu and its click handler, which calls delete.
		CancelCollection();// 取消收藏
	}
	/**
	 * 删除
	 */
	private void delete(Data data, int position) {
		// Any exception thrown while starting the task is ignored, which leaves the row in place.
		try {
			new DeleteTask(data, position).execute();
		} catch (Exception e) {
		}
	}
	/**
	 * 取消收藏
	 */
	private void CancelCollection() {

		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				@SuppressWarnings("deprecation")
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(CommonMethod.dp2px(90,CollectHuoDeng.this));
				// set item title
				deleteItem.setTitle("取消收藏");
				// set item title fontsize
				deleteItem.setTitleSize(18);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);

				
			}
		};

		// set creator
		listview.setMenuCreator(creator);

		listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The menu position indexes mList directly, which matches the adapter's getItem.
				Data item = mList.get(position);
				switch (index) {
				// Index 0 is the single item the creator adds, so every click on it cancels the
				// collection.
				case 0:
					// delete
					delete(item, position);
					break;

				}
				// false : close the menu; true : not close the menu
				return false;
			}
		});

		// set SwipeListener
		listview.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
				// swipe start
			}

			@Override
			public void onSwipeEnd(int position) {
				// swipe end
			}
		});

		// set MenuStateChangeListener
		listview.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
			@Override
			public void onMenuOpen(int position) {
			}

			@Override
			public void onMenuClose(int position) {
			}
		});

		// item long click
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return false;
			}
		});

	}

	private void initListView() {

		// 响应item点击事件
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// getItemAtPosition goes through ListAdapter.getItem, which returns the mList
				// entry.
				Data hdata = (Data) arg0.getItemAtPosition(position);

				if (hdata != null) {
					int type = hdata.getActivityType();

					// Type 1 opens WebActivity with the URL under "Url", and type 0 opens
					// TouPiaoActivity with it under "INTENT_LINK_URL"; any other type opens
					// nothing.
					if (type == 1) {
						Intent intent = new Intent(CollectHuoDeng.this, WebActivity.class);
						intent.putExtra("ActivityName", hdata.getActivityName());
						intent.putExtra("Url", hdata.getUrl());
						intent.putExtra("Id", hdata.getActivityID());
						intent.putExtra("Imageurl", hdata.getImage());
						startActivity(intent);

					}

					else if (type == 0) {
						Intent intent = new Intent(CollectHuoDeng.this, TouPiaoActivity.class);
						intent.putExtra("Id", hdata.getActivityID());
						intent.putExtra("ActivityName", hdata.getActivityName());
						intent.putExtra("Imageurl", hdata.getImage());
						intent.putExtra("INTENT_LINK_URL", hdata.getUrl());
						startActivity(intent);
					}
				}

			}
		});

		// 为ListView设置滚动监听
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

			// True when no list task exists yet or the last one is not running.
			private boolean getLoadCondition() {

				return getTask == null || getTask.getStatus() != AsyncTask.Status.RUNNING;
			}

		});
	}

	protected void updateList() {
		// The constructor resets the page index to 0 on this thread, so doInBackground then
		// requests page 1.
		getTask = new UpdateListTask(true);
		getTask.execute();
	}

	/**
	 * Reads mList live, so every change to mList must be followed by notifyDataSetChanged.
	 */
	public class ListAdapter extends BaseSwipListAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}
		@Override
		public boolean getSwipEnableByPosition(int position) {
			// Every row can be swiped open.
			return true;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHoler holer;
			// Inflates a row only when none is recycled, and caches its child views in the tag so
			// later calls skip findViewById.
			if (convertView == null) {
				holer = new ViewHoler();
				convertView = View.inflate(CollectHuoDeng.this, R.layout.createtye_view, null);
				holer.image = (ImageView) convertView.findViewById(R.id.img_re);
				holer.textone = (TextView) convertView.findViewById(R.id.ActType_firstp);
				holer.texttwo = (TextView) convertView.findViewById(R.id.Actame_sep);
				holer.textird = (TextView) convertView.findViewById(R.id.address_arp);
				holer.detele = (TextView) convertView.findViewById(R.id.delete);
				convertView.setTag(holer);// 将holer标记到converView对象上;
			} else {
				holer = (ViewHoler) convertView.getTag();
			}
			// 从一个数据集合中获取数据对象
			@SuppressWarnings("deprecation")
			Data data = (Data) getItem(position);
			// Each text field is set only when the data value is not null.
			if (data.getActivityName() != null) {
				holer.textone.setText(data.getActivityName());
			}
			if (data.getRegistActivityType() != null) {
				holer.texttwo.setText(data.getRegistActivityType());
			}
			if (data.getActivityAddress() != null) {
				holer.textird.setText(data.getActivityAddress());
			}

			String Image = data.getImage();// 获取图片的路径
			if (Image != null && Image.length() > 0) {
				if (Image != null && !Image.contains("http://") && !Image.contains("https://")) {
					Glide.with(CollectHuoDeng.this)//
							.load("https://cms.backend.example" + Image).into(holer.image);
				} else {
					Glide.with(CollectHuoDeng.this).load(Image).into(holer.image);
				}

			}

			return convertView;
		}
	}

	class ViewHoler {
		public TextView detele;
		public ImageView image;
		public TextView textone;
		public TextView texttwo;
		public TextView textird;
	}

	/**
	 * 这个异步任务主要是执行刷新和加载列表的操作
	 */
	private class UpdateListTask extends AsyncTask<Boolean, Void, JsonActmResult> {
		/**
		 * True for a pull-down refresh and false for load-more.
		 */
		private boolean isHeader;

		public UpdateListTask(boolean header) {
			isHeader = header;
			if (isHeader) {
				mCurrentPageIndex = 0;
			}
		}

		@Override
		protected void onPreExecute() {
			if (!isHeader) {
			}

		}

		@Override
		protected JsonActmResult doInBackground(Boolean... params) {

			RentTaskParam Param = new RentTaskParam();
			// Raised before the request is sent: after a refresh resets it to 0 this asks for page
			// 1, and the next load-more asks for page 2.
			mCurrentPageIndex += 1;
			Param.setNewsPaperGroupId(Integer.parseInt("8679"));
			Param.setPageIndex(mCurrentPageIndex);
			Param.setPageSize(15);
			// Sends the logged-in user's session id as the token.
			Param.setToken(AppContents.getUserInfo().getSessionId());

			JSONAccessor mAccessor = new JSONAccessor(CollectHuoDeng.this, 2);
			JsonActmResult commentResult = mAccessor.execute("https://voteapi.backend.example/api/MyColleActivity",
					Param, JsonActmResult.class);
			return commentResult;
		}

		@Override
		protected void onPostExecute(JsonActmResult result) {
			super.onPostExecute(result);
			// A null result skips the list update and only ends the spinner in the branches below.
			if (result != null) {
				if (isHeader) {
					// The list is cleared only when a refresh brings back a result, so a failed
					// refresh keeps the old rows.
					mList.clear();
					// The refresh or load-more animation is finished whether or not the result is
					// null.
					smartRefreshLayout.finishRefresh(100);
				} else {
					smartRefreshLayout.finishLoadMore(100);
				}

				Status_2 = result.getCode();

				// Integer division groups the codes, so 0 to 9999 count as success and 40000 to
				// 49999 mean re-login; for example, 40001 / 10000 is 4.
				if (Status_2 / 10000 == 0) {
					// An empty page adds nothing and leaves the list as it was.
					if (result.getData().size() > 0) {
						mList.addAll(result.getData());
						adapter.notifyDataSetChanged();

					}
				}
				else if (Status_2 / 10000 == 4) {
					Toast.makeText(CollectHuoDeng.this, "请重新登录", Toast.LENGTH_SHORT).show();

					// Sends the user to LoginActivity with a slide-up transition.
					Intent it = new Intent(CollectHuoDeng.this, LoginActivity.class);
					startActivity(it);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else {
					Toast.makeText(CollectHuoDeng.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (isHeader) {
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
			}
			// A failed load-more gives its page back, so the next one asks for it again.
			if (!isHeader && (result == null || result.getCode() / 10000 != 0)) {
				mCurrentPageIndex -= 1;
			}

			// When offline this shows a toast and leaves visibility unchanged; when online it
			// shows the empty view whenever mList has no rows.
			if (!NetUtils.isConnected(CollectHuoDeng.this)) {
				MyToast.showToast(CollectHuoDeng.this, "网络不给力！").show();
			} else if (NetUtils.isConnected(CollectHuoDeng.this)) {

				if (mList != null && mList.size() != 0) {
					noContent.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				} else {
					noContent.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 删除
	 */

	private class DeleteTask extends AsyncTask<Integer, Void, CollectResult> {
		/**
		 * The row object captured at swipe time, used for both the request and the later removal.
		 */
		private Data data;
		private int position;

		public DeleteTask(Data data, int position) {

			this.data = data;
			this.position = position;

		}

		@Override
		protected CollectResult doInBackground(Integer... params) {

			CollectJsonParam param = new CollectJsonParam();
			// The request holds the fixed type value 12 and the activity ID as text, along with
			// the user ID, session token and device id.
			param.setTypeValue(12L);
			param.setTypeIndex(String.valueOf(data.getActivityID()));
			param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));

			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setDeviceKey(CommonMethod.getDeviceId(CollectHuoDeng.this));

			JSONAccessor accessor = new JSONAccessor(CollectHuoDeng.this, 1);

			CollectResult JsonResult = accessor.execute("https://cmsweb.backend.example/api/Article/DeleteCollection", param, CollectResult.class);

			return JsonResult;
		}

		@Override
		protected void onPostExecute(CollectResult result) {
			super.onPostExecute(result);
			if (result != null) {
				// On success the row is removed; on failure the server's message is shown and the
				// row stays; a null result does nothing.
				if (result.getResult()) {
					// Removes the swiped row's own data object rather than the index captured at swipe time.
					mList.remove(data);
					adapter.notifyDataSetChanged();

					Toast.makeText(CollectHuoDeng.this, result.getMessage(), Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(CollectHuoDeng.this, result.getMessage(), Toast.LENGTH_SHORT).show();

				}
			}
		}
	}

}
