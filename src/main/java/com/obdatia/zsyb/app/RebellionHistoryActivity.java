/*
 * Lists the user's submission history page by page from a remote endpoint, with pull-to-refresh
 * and load-more through SmartRefreshLayout. initview binds the views, initData attaches the
 * adapter to mItems, and refresh() installs the listeners and triggers an automatic refresh. Each
 * fetch is a getHistoryTask. Its constructor resets paging for a refresh, its background step
 * requests the next page of 15 items with the session token, and its post-execute step merges
 * results into mItems on the main thread. A result whose state is not true opens a re-login
 * dialog.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.RebellionHistoryAdapter;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.HistoryBean;
import com.obdatia.zsyb.newparam.HistoryRequestParam;
import com.obdatia.zsyb.newparam.HistoryResultParam;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.VoiceManager;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报料历史
 * 
 */
public class RebellionHistoryActivity extends BaseActivity {
	public static final String TAG = "RebellionHistoryActivity";
	private ImageView back;
	private ListView mItemsView;
	private TextView title;
	private View noContent;
	private RebellionHistoryAdapter mAdapter;
	private RelativeLayout titleBg;
	/**
	 * Holds the last page requested. The task pre-increments it, so 0 means the next request asks
	 * for page 1.
	 */
	private int mCurrentPageIndex=0;//报料列表的页码
	private long mTotalPage;
	private Dialog dialog1;
	private SharedPreferences settings;
	private SmartRefreshLayout smartRefreshLayout;
private String themeColor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		settings = getSharedPreferences("PrefsFile", 0);
    	themeColor=settings.getString("ThemeColor", "#e76414");
		ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).init();
		initview();
		initData();

	}

	@Override
	protected void onResume() {

		super.onResume();


	}
	private void refresh() {
		smartRefreshLayout = (SmartRefreshLayout)findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A pull-to-refresh while offline shows a toast and sends no request; load-more
				// has no such check.
				if (!NetUtils.isConnected(RebellionHistoryActivity.this)){
					MyToast.showToast(RebellionHistoryActivity.this, "网络不给力！").show();
				}else {
					updateList();
				}
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load-more keeps mCurrentPageIndex, so after a refresh that fetched page 1 this
				// request asks for page 2.
				historyTask = new getHistoryTask(false);
				historyTask.execute();
			}
		});

	}

	private void initData() {
		// The adapter is given mItems itself, so the task's clear and addAll are what the list
		// shows after notifyDataSetChanged.
		mAdapter= new RebellionHistoryAdapter(mItems,RebellionHistoryActivity.this,themeColor);
		mItemsView.setAdapter(mAdapter);
		refresh();

	}
	private void initview() {
		titleBg=(RelativeLayout)findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		title = (TextView)findViewById(R.id.title_baoliao_history);
		if ("8679".equals("8002")){
			title.setText("我的稿件");
		}else {
			title.setText(getResources().getString(R.string.baoliaohistory));
		}

		noContent= findViewById(R.id.no_content);
		mItemsView=(ListView)findViewById(R.id.listview);
		back=(ImageView)findViewById(R.id.imgback);
		back.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				VoiceManager mgr = VoiceManager.getInstance(RebellionHistoryActivity.this);
				if(mgr != null) {
					mgr.stopPlay();
				}
				finish();
			}
		});

	}
	private List<HistoryBean> mItems = new ArrayList<HistoryBean>();//报料列表
	protected void updateList() {
		historyTask = new getHistoryTask(true);
		historyTask.execute();

	}
	private getHistoryTask historyTask;
	private class getHistoryTask extends AsyncTask<Boolean, Void, Boolean>{
		private boolean isHeader;
		/**
		 * Runs on the thread that creates the task, before execute. A refresh therefore resets the
		 * page to 0 before doInBackground increments it to 1.
		 */
		public getHistoryTask(boolean isHeader) {
			this.isHeader = isHeader;
			if(isHeader) {
				mCurrentPageIndex = 0;
				if(noContent != null ) {
					mItemsView.removeHeaderView(noContent);
				}

			}
		}


		private int backcode;
		private boolean state;
		/**
		 * Set only when a refresh gets a non-null response, so a failed refresh leaves the old
		 * items in place.
		 */
		private boolean clearItems;
		private List<HistoryBean> fetched;
		@Override
		protected void onPreExecute() {

		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(isHeader) {
				smartRefreshLayout.finishRefresh(100);
			}else {
				smartRefreshLayout.finishLoadMore(100);
			}
			// state stays false when the response is null, so a failed request also brings up the
			// re-login dialog, not only a response whose state is false.
			if(!state) {
				imdia();
			}
			if(clearItems) {
				mItems.clear();
			}
			if(fetched != null) {
				mItems.addAll(fetched);
			}
			// false means nothing new was appended, so the adapter is not notified unless it was cleared.
			if(result || clearItems) {
				mAdapter.notifyDataSetChanged();
			}
			// Toggles between the noContent view and the list, depending on whether any items
			// remain after the merge.
			if(mItems==null||mItems.size()==0) {
				noContent.setVisibility(View.VISIBLE);
				mItemsView.setVisibility(View.GONE);
			} else {
				noContent.setVisibility(View.GONE);
				mItemsView.setVisibility(View.VISIBLE);
			}
		}
		@Override
		protected Boolean doInBackground(Boolean... param) {
			boolean result=true;
			JSONAccessor mAccessor= new JSONAccessor(RebellionHistoryActivity.this, 2);
			HistoryRequestParam param1=new HistoryRequestParam();
			param1.setNewspaperGroupIdx(Integer.parseInt("8679"));
			// Page and size select the slice. With size 15, page 2 asks for the items after the
			// first 15.
			param1.setPage(++mCurrentPageIndex);
			param1.setPageSize(15);
			param1.setToken(AppContents.getUserInfo().getSessionId());
			HistoryResultParam commentResult=mAccessor.execute("https://api.example/api/Article/GetMyApplyList",
					param1, HistoryResultParam.class);
			if (commentResult!=null){
				if (isHeader){
					clearItems = true;
				}
				state = commentResult.isState();
				// An empty or missing data list returns false and leaves fetched null, so
				// load-more appends nothing and the list stays unchanged.
				if (commentResult.getModel().getData()!=null&&commentResult.getModel().getData().size()>0){
					fetched = commentResult.getModel().getData();
					mTotalPage=commentResult.getModel().getAllPage();
				}else {
					result = false;
				}

			}else {
				result = false;
			}

			return result;
		}
	}

	/**
	 * Sizes the dialog from the display. A 1080×1920 screen gives a window 864 wide and 384 high.
	 */
	private void imdia(){
		//提示重新登录
		dialog1 = new Dialog(this, R.style.dia);

		dialog1.setContentView(R.layout.device_warn);//自定义的布局
		dialog1.setCancelable(true);// 用户可以点击后退键关闭Dialog
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialog1.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.height = (int) (d.getHeight() * 0.2); // 高度设置为屏幕的0.2
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialog1.getWindow().setAttributes(p); // 设置生效
		dialog1.show();
		TextView device_up =(TextView)dialog1.findViewById(R.id.device_up);
		device_up.setText(R.string.relogin);
		Button cell=(Button)dialog1.findViewById(R.id.warn_cell);

		cell.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// The cancel button opens the login screen only when logcode is 1, but it always
				// clears the stored session id.
				if (mApplication.logcode==1){
					Intent intent = new Intent(RebellionHistoryActivity.this, LoginActivity.class);
					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
				AppContents.getUserInfo().setSessionId("");
			}
		});
		Button sure=(Button)dialog1.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// The confirm button always opens the login screen and leaves the session id as it
				// is.
				Intent intent = new Intent(RebellionHistoryActivity.this, LoginActivity.class);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
	}



}
