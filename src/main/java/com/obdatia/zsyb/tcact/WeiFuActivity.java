/*
 * Shows the user's unpaid and closed orders in a pull-to-refresh, paged list and lets them start
 * payment for an order. An AsyncTask fetches one page of 15 orders per call. A refresh resets the
 * page counter and clears the list, while a load-more appends; both share mCurrentPageIndex, mList
 * and the pay-way list temp. Each successful non-empty page also replaces temp, which decides
 * which buttons the payment dialog enables. Tapping a row's pay icon records its order ID in
 * hold_orderID and opens the dialog, which hands that ID to the Alipay or WeChat pay screen.
 */
package com.obdatia.zsyb.tcact;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.FinalPayActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ZhiFuBaoPayActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.PayBackPararm;
import com.obdatia.zsyb.order.NeedFuKuan;
import com.obdatia.zsyb.order.OrderClosedDetailActivity;
import com.obdatia.zsyb.result.AllOrderJson;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

//未付款页面
public class WeiFuActivity extends BaseActivity {

	private SmartRefreshLayout smartRefreshLayout;
	private FeedbackTask getfeedbacktask;

	private ListView mDollarListView;
	private DollarAdapter mDollarAdapter;
	/**
	 * Number of pages requested so far: 0 after a refresh starts, raised by one in each background
	 * fetch and lowered again when a load-more fails.
	 */
	private int mCurrentPageIndex;
	private List<AllOrderJson.Data.SecondData> mList = new ArrayList<>();
	/**
	 * Page count from the last non-empty response; load-more is turned off once mCurrentPageIndex
	 * reaches it.
	 */
	private long mTotalPage;

	private IWXAPI api;
	/**
	 * The three flags are set by dialogsq from temp and decide which dialog icons get click
	 * listeners; they keep their earlier values when temp holds one entry that is neither "zfb"
	 * nor "wx".
	 */
	private boolean all_pay ;//两种都可以支付
	private boolean single_zfb;//只有支付宝支付
	private boolean single_wx;//只有微信支付
	private Dialog dialog;
	/**
	 * Pay ways sent with the last non-empty page, as strings such as "zfb" or "wx"; passed to
	 * NeedFuKuan and read by dialogsq.
	 */
	private ArrayList<String> temp = new ArrayList<>();
	/**
	 * Order ID handed to the pay screens; written when a status-0 row is drawn and again when its
	 * pay icon is tapped, just before the dialog opens.
	 */
	private String hold_orderID;//仅作为临时的用
	/**
	 * Set to true when WeChat pay is chosen in the dialog and false for Alipay.
	 */
	private boolean fag = false;
	private String themeColor;
	private SharedPreferences settings;
	private View noContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weifu_act);
		settings = getSharedPreferences("PrefsFile", 0);
		// Falls back to #e76414 when no theme color is stored; the value is later given to
		// Color.parseColor to tint the pay icon, so it must be a valid color string.
		themeColor = settings.getString("ThemeColor","#e76414");
		initViews();
	}

	private void initViews() {
		noContent = findViewById(R.id.no_content);
		mDollarListView = (ListView) findViewById(R.id.orderwei_list);
		// The WeChat API handle is registered once here and later asked by the dialog whether
		// WeChat is installed and supports payment.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.registerApp("YOUR_WX_APP_ID");
		init();
	}

	private void init() {
		mDollarAdapter = new DollarAdapter();
		mDollarListView.setAdapter(mDollarAdapter);
		find();
	}

	private void find() {
		mDollarListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Status 0 opens the unpaid-order screen with the current pay ways, status
						// -1 opens the closed-order detail; any other status does nothing.
						AllOrderJson.Data.SecondData Info3 = (AllOrderJson.Data.SecondData) parent
								.getItemAtPosition(position);
						if (Info3 != null) {
							int Order = Info3.getOrderStatus();
							LogHelper.i("WeiFuActivity","未支付页面订单编号" + Info3.getOrderID());
							if (Order == 0) {
								Intent intent_nopayment = new Intent(
										WeiFuActivity.this, NeedFuKuan.class);
								intent_nopayment.putStringArrayListExtra(
										"PayWay", temp);
								intent_nopayment.putExtra("OrderID",
										Info3.getOrderID());
								startActivity(intent_nopayment);
							} else if (Order == -1) {
								Intent intent_sqclosed = new Intent(
										WeiFuActivity.this,
										OrderClosedDetailActivity.class);
								intent_sqclosed.putExtra("OrderID",
										Info3.getOrderID());
								startActivity(intent_sqclosed);
							}
						}
					}
				});

		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// Starts the pull-to-refresh that loads the first page through the refresh listener set
		// below.
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Re-enables load-more, which onPostExecute may have turned off after the last
				// page was reached.
				smartRefreshLayout.setEnableLoadMore(true);
				updateList();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// A non-header task keeps the page counter, so it requests the next page and its
				// results are appended.
				getfeedbacktask = new FeedbackTask(false);
				getfeedbacktask.execute();
			}
		});
	}

	private void updateList() {
		// A header task resets the page counter to 0 in its constructor, so page 1 is fetched and
		// the list is replaced.
		getfeedbacktask = new FeedbackTask(true);
		getfeedbacktask.execute();
	}

	private void dialogsq() {
		dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.activity_paydialog);
		dialog.setCancelable(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// Sizes the dialog to 45% of screen height and 90% of width; for example, a 1920x1080
		// display gives 864 pixels high by 972 wide.
		p.height = (int) (d.getHeight() * 0.45);
		p.width = (int) (d.getWidth() * 0.9);
		dialog.getWindow().setAttributes(p);
		dialog.show();
		ImageView bao_pay = (ImageView) dialog.findViewById(R.id.zfb_pay);
		ImageView sure = (ImageView) dialog.findViewById(R.id.WXPay);
		List<String> way_selectpay = temp;
		// Picks icons and flags from the pay ways in temp: one entry enables only that method, two
		// enable both, and none greys both out.
		if (way_selectpay != null) {
			int way_size = way_selectpay.size();
			//只有一种方式，不是微信就是支付宝支付
			if (way_size == 1) {
				String payresult = way_selectpay.get(0);
				if (payresult != null) {
					if (payresult.equals("zfb")) {
						bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
						sure.setImageDrawable(getResources().getDrawable(R.drawable.weixinhuise));
						single_zfb = true;
						single_wx = false;
						all_pay = false;
					} else if (payresult.equals("wx")) {
						sure.setImageDrawable(getResources().getDrawable(R.drawable.weixin));
						bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubaohuise));
						single_wx = true;
						single_zfb = false;
						all_pay = false;
					}
					//可以任意支付
				}
			} else if (way_size == 2) {
				bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubao));
				sure.setImageDrawable(getResources().getDrawable(R.drawable.weixin));
				all_pay = true;
				single_wx = true;
				single_zfb = true;

				//两个都不能使用(特殊情况)
			} else if (way_size == 0) {

				sure.setImageDrawable(getResources().getDrawable(R.drawable.weixinhuise));
				bao_pay.setImageDrawable(getResources().getDrawable(R.drawable.zhifubaohuise));
				all_pay = false;
				single_wx = false;
				single_zfb = false;
			}
		}
		// Listeners are attached only to enabled icons, so tapping a greyed icon does nothing.
		if (single_zfb || all_pay) {
			bao_pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fag = false;
					dialog.dismiss();
					Intent intent_hold = new Intent(WeiFuActivity.this,
							ZhiFuBaoPayActivity.class);
					intent_hold.putExtra("OrderID", hold_orderID);
					startActivity(intent_hold);
				}
			});
		}
		ImageView query = (ImageView) dialog.findViewById(R.id.query);
		query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if (single_wx || all_pay) {
			sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fag = true;
					dialog.dismiss();
					//判断是否安装了微信
					if (!api.isWXAppInstalled()) {
						Toast.makeText(WeiFuActivity.this, "请检查是否安装微信",
								Toast.LENGTH_SHORT).show();
					}
					//判断支付API是否支持
					else if (!(api.getWXAppSupportAPI() > 0)) {
						Toast.makeText(WeiFuActivity.this, "当前版本不支持支付功能",
								Toast.LENGTH_SHORT).show();
					} else {
						Intent intent_hold = new Intent(WeiFuActivity.this,
								FinalPayActivity.class);
						intent_hold.putExtra("OrderID", hold_orderID);
						startActivity(intent_hold);
					}
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the login screen started when the server asks the user to log in
		// again; result code 6 from it reloads the list from page 1.
		if (requestCode == 0) {
			if (resultCode == 6) {
				updateList();
			}
		}
	}

	/**
	 * Holds a row's views so getView can reuse a recycled row without looking them up again.
	 */
	class ViewHoler {
		public ImageView orderimage;
		public TextView ordername;
		public TextView orderprice;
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
		public AllOrderJson.Data.SecondData getItem(int position) {
			return mList.get(position);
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
				convertView = View.inflate(WeiFuActivity.this,
						R.layout.my_neworder_item, null);
				holer.orderimage = (ImageView) convertView
						.findViewById(R.id.tp_orderim);
				holer.ordername = (TextView) convertView
						.findViewById(R.id.ordername_textitem);
				holer.orderprice = (TextView) convertView
						.findViewById(R.id.textorderprice);
				holer.textamount = (TextView) convertView
						.findViewById(R.id.order_textamount);
				holer.nowdetail = (TextView) convertView
						.findViewById(R.id.text_nowdetail);
				holer.havause = (TextView) convertView
						.findViewById(R.id.textview_havause);
				holer.pingjia = (ImageView) convertView
						.findViewById(R.id.havapingjia);
				convertView.setTag(holer);
			} else {
				holer = (ViewHoler) convertView.getTag();
			}
			final AllOrderJson.Data.SecondData datapay = getItem(position);
			int OrderStatus_pay = datapay.getOrderStatus();
			// Visibility is reset on every bind because recycled rows may still carry the state of
			// an order with another status.
			holer.havause.setVisibility(View.INVISIBLE);
			holer.pingjia.setVisibility(View.VISIBLE);
			if (OrderStatus_pay == 0) {
				hold_orderID = datapay.getOrderID();
				LogHelper.i("WeiFuActivity", "这是未支付界面hold_orderID"
						+ hold_orderID);
				holer.nowdetail.setVisibility(View.INVISIBLE);
				holer.pingjia.setImageDrawable(getResources().getDrawable(
						R.drawable.certfukuang));
				holer.pingjia.setColorFilter(Color.parseColor(themeColor));
				// The listener captures this row's data, so tapping the icon pays for the order
				// shown in that row.
				holer.pingjia.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// pay for the order of the clicked row
						hold_orderID = datapay.getOrderID();
						dialogsq();
					}
				});
			}
			if (OrderStatus_pay == -1) {
				holer.nowdetail.setVisibility(View.VISIBLE);
				holer.nowdetail.setText(getResources().getString(R.string.hasclosed));
				holer.pingjia.setImageDrawable(getResources().getDrawable(
						R.drawable.closefukuang));
			}
			Glide.with(WeiFuActivity.this)
					.load(datapay.getImage())
					.into(holer.orderimage);
			holer.ordername.setText(datapay.getOrderName());
			holer.orderprice.setText("￥" + datapay.getPrice());
			holer.textamount.setText("数量:" + datapay.getCount());
			return convertView;
		}
	}

	/**
	 * Fetches one page of orders off the main thread and merges it into the list on the main
	 * thread; isHeader chooses between replacing (refresh) and appending (load-more).
	 */
	private class FeedbackTask extends
			AsyncTask<Boolean, Void, AllOrderJson> {
		private boolean isHeader;
		private int backcode;

		/**
		 * The counter is reset here, on the calling thread before execute, so doInBackground of a
		 * refresh always asks for page 1.
		 */
		public FeedbackTask(boolean header) {
			isHeader = header;
			if (isHeader)
				mCurrentPageIndex = 0;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(AllOrderJson result) {
			super.onPostExecute(result);
			if (isHeader) {
				// A refresh clears the list before the result is checked, so a failed refresh
				// leaves the list empty.
				mList.clear();
				mDollarAdapter.notifyDataSetChanged();
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
			}
			if (result != null) {
				backcode = result.getCode();
				// Codes are grouped by their ten-thousands digit. For example, 0 or 200 gives 0
				// and counts as success, 40001 gives 4 and sends the user to log in, and anything
				// else shows the server message.
				if (backcode / 10000 == 0) {
					// An empty page changes nothing, leaving mTotalPage and temp as they were.
					if (result.getData()
							.getData().size() > 0) {
						mList.addAll(result.getData().getData());
						mTotalPage = result.getData()
								.getAllPage();
						if (temp != null) {
							if (temp.size() > 0) {
								temp.clear();
							}
						}

						List<String> PayWay = result.getData()
								.getPayWays();
						temp.addAll(PayWay);
						mDollarAdapter.notifyDataSetChanged();
					}
				} else if (backcode / 10000 == 4) {
					Toast.makeText(WeiFuActivity.this, "请重新登录",
							Toast.LENGTH_SHORT).show();
					Intent it = new Intent(WeiFuActivity.this,
							LoginActivity.class);
					startActivityForResult(it, 0);
					overridePendingTransition(
							R.anim.push_up_in,
							R.anim.push_up_out);
				} else {
					Toast.makeText(WeiFuActivity.this,
							result.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			}
			// The empty view is shown only while connected; offline, the previous visibility stays
			// and the network toast below is shown instead.
			if (mList == null || mList.size() == 0) {
				if (NetUtils.isConnected(WeiFuActivity.this)) {
					noContent.setVisibility(View.VISIBLE);
					mDollarListView.setVisibility(View.GONE);
				}
			} else {
				noContent.setVisibility(View.GONE);
				mDollarListView.setVisibility(View.VISIBLE);
			}
			// A failed load-more gives back the page number taken in doInBackground, so the next
			// attempt asks for the same page; for example, after requesting page 3 the counter
			// goes from 3 back to 2.
			if (!isHeader && (result == null || backcode / 10000 != 0)) {
				mCurrentPageIndex = mCurrentPageIndex - 1;
			}
			// With 3 pages in total, the counter reaches 3 after the third fetch and load-more
			// stays disabled until the next refresh re-enables it.
			if (mCurrentPageIndex >= mTotalPage) {
				smartRefreshLayout.setEnableLoadMore(false);
			}
			if (!NetUtils.isConnected(WeiFuActivity.this)) {
				MyToast.showToast(WeiFuActivity.this, "网络不给力！").show();
			}
		}

		@Override
		protected AllOrderJson doInBackground(Boolean... params) {
			JSONAccessor mAccessor = new JSONAccessor(
					WeiFuActivity.this,
					4);
			PayBackPararm Pararm = new PayBackPararm();
			Pararm.setToken(AppContents.getUserInfo()
					.getSessionId());
			Pararm.setNewspaperGroupIdx("8679");
			// Requests the page after the last one fetched and advances the counter at once, so
			// onPostExecute sees the number of the page just requested.
			Pararm.setPage(mCurrentPageIndex + 1);
			Pararm.setPageSize(15);
			mCurrentPageIndex = mCurrentPageIndex + 1;
			Pararm.setType(-1);
			AllOrderJson CountResult = mAccessor
					.execute(
							"https://orders.example/api/Pay/QueryUserOrders", Pararm,
							AllOrderJson.class);
			return CountResult;
		}
	}
}
