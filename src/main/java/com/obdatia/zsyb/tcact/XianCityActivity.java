/*
 * Shows a paged grid of one subject's products from a remote API, with pull-to-refresh, load-more,
 * and a header image and description for the subject. onCreate calls board, init and findView in
 * that order. board reads the theme color that init applies, and findView attaches listeners to
 * views that init has looked up. GerXianCityTask fetches one page in the background. Back on the
 * UI thread it updates the shared mPageIndex and the xian_city_girdview list, which
 * XianCityAdapter renders. Tapping a cell opens DianPuUrlActivity with that product's fields as
 * extras.
 */
package com.obdatia.zsyb.tcact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.tcparam.TeSmailResult;
import com.obdatia.zsyb.tcparam.TeSmailResult.Data.tesmailgirdview;
import com.obdatia.zsyb.tcparam.TeSmailparam;
import com.obdatia.zsyb.view.GridViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class XianCityActivity extends FragmentActivity{
	public static final String TAG2 = XianCityActivity.class.getSimpleName();
	protected static final String TAG = null;
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.xian_city);
		board();
		init();
		findView();
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// autoRefresh makes the first page load go through the refresh path registered below, so
		// the screen fills without user action.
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
				// Passing false keeps mPageIndex, so after pages 1 and 2 have loaded this request
				// asks for page 3 and appends it.
				getfeedbacktask = new GerXianCityTask(false);
				getfeedbacktask.execute();
			}
		});

	}
	/**
	 *下拉刷新列表
	 */
	protected void updateList() {
		// Passing true resets mPageIndex to 0 in the task constructor, so page 1 is requested and
		// the old items are cleared before the new ones are added.
		getfeedbacktask = new GerXianCityTask(true);
		getfeedbacktask.execute();
	}
	//控件查找
	private void findView() {
		//城邦返回键点击事件
		xiancity_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				XianCityActivity.this.finish();
			}
		});
		//每一个模块的点击跳转
		xian_ceng_girdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition returns the adapter's getItem, an entry of xian_city_girdview,
				// so the cast matches what the list holds.
				tesmailgirdview gridviewdate = (tesmailgirdview) parent.getItemAtPosition(position);
				String Url = gridviewdate.getUrl();
				//点击条目获取图片
				String Image = gridviewdate.getImage();
				String Title = gridviewdate.getTitle();
				Intent itens = new Intent(XianCityActivity.this,DianPuUrlActivity.class);
				// The product id is sent as a string extra, not a number, alongside the link,
				// image and title of the tapped item.
				itens.putExtra("GoodsID",String.valueOf(gridviewdate.getProductId()));
				itens.putExtra("INTENT_LINK_URL", Url);
				itens.putExtra("Image", Image);
				itens.putExtra("Title", Title);
				startActivity(itens);
			}
		});
		// The adapter reads xian_city_girdview directly, so later list changes only appear after
		// notifyDataSetChanged.
		xiancAdapter= new XianCityAdapter();
		xian_ceng_girdview.setAdapter(xiancAdapter);
	}
	//控件初始化
	private ImageView xiancity_back;
	private GridViewForScrollView xian_ceng_girdview;
	private XianCityAdapter xiancAdapter;
	private FrameLayout titleBg;
	private ImageView imageshow;
	private TextView destext;
	private String qTitle;
	/**
	 * Subject id from the launching intent, sent as SubId on every page request.
	 */
	private int Idx;
	private SmartRefreshLayout smartRefreshLayout;
	private void init() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		// themeColor must already have been set by board(); Color.parseColor throws
		// IllegalArgumentException on an unparsable string.
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		//城邦标题
		qTitle= getIntent().getStringExtra("qTitle");
		// Defaults to -1 when the extra is absent, and that value is sent unchanged.
		Idx = getIntent().getIntExtra("Idx",-1);
		TextView titlebar=(TextView)findViewById(R.id.title_text);
		// Without a qTitle extra, the title keeps the text from the layout.
		if(qTitle!=null)
		{
			titlebar.setText(qTitle);
		}
		xiancity_back = (ImageView) findViewById(R.id.xian_back);
		xian_ceng_girdview = (GridViewForScrollView) findViewById(R.id.xian_city_gridview);
		imageshow= (ImageView) findViewById(R.id.image_show);
		destext= (TextView) findViewById(R.id.descript);
	}
	//云新闻城邦接口数据
	private class GerXianCityTask extends AsyncTask<URL, Void, TeSmailResult> {

		/**
		 * True for a refresh (reset the page and clear the list), false for load-more (append).
		 */
		private boolean first;

		public GerXianCityTask(boolean first){
			this.first = first;
			// The constructor runs on the calling UI thread before execute, so the reset is in
			// place before doInBackground reads mPageIndex.
			if (first) {
				mPageIndex = 0;
			}
		}
		protected TeSmailResult doInBackground(URL... params) {
			
			//创建JSONAccessor对象
			JSONAccessor mJsonAccessor = new JSONAccessor(XianCityActivity.this,
					2);
			TeSmailparam param = new TeSmailparam();
			param.setNewsPaperCodeIdx(Long.parseLong("8679"));
			// Page numbers start at 1 and each request asks for 15 items. mPageIndex is advanced
			// here, on the background thread, before the response arrives.
			int pageIndex = mPageIndex + 1;
			param.setPage(pageIndex);
			param.setPageSize(15);
			param.setSubId(Idx);
			mPageIndex = pageIndex;
			// onPostExecute treats a null return as nothing to show.
			TeSmailResult resultArr = mJsonAccessor.execute("https://cmsapi.example/api/Merchant/GetSujectsDatail", param, TeSmailResult.class);
			return resultArr;
		}
		@Override
		protected void onPostExecute(TeSmailResult result) {
			super.onPostExecute(result);
			// On a refresh the old items are dropped before the result is checked, so a failed
			// refresh leaves an empty grid. The spinner is closed after 100 ms in either mode.
			if (first) {
				xian_city_girdview.clear();
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
			}
			if (result == null) {
				return;
			}
			else
			{
				// Only code 0 is handled. Any other code leaves the list as it is after the
				// optional clear.
				if (result.getCode() == 0) {
					//外层model
					TeSmailResult.Data.Subject  subject  =result.getData().getSubject();
					if(subject!=null)
					{
						String Image = subject.getSubImage();
						String Detail =subject.getDetail();
						// The description view is only made visible when there is text. Otherwise
						// it keeps its layout visibility.
						if(Detail!=null&&Detail.length()>0)
						{
							destext.setVisibility(View.VISIBLE);
							destext.setText(Detail);
						}
						if(Image !=null && Image.contains("http"))
						{	
							Glide.with(getApplicationContext()).load(subject.getSubImage()).into(imageshow);
						}
						else
						{
							Glide.with(getApplicationContext()).load(subject.getSubImage()).into(imageshow);
						}
					}
					//内层，GirdView的model
					if (result != null&&result.getData().getSubjectProducts().size()>0) {
						xian_city_girdview.addAll(result.getData().getSubjectProducts());
						xiancAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	private int mPageIndex;
	private List<tesmailgirdview> xian_city_girdview=new ArrayList<tesmailgirdview>();
	private GerXianCityTask getfeedbacktask;
	//商品条目数据适配器
	public class XianCityAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return xian_city_girdview.size();
		}

		@Override
		public Object getItem(int position) {
			return xian_city_girdview.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			// Cells are inflated only when no recycled view is given. Child views are cached in a
			// ViewHolder stored as the view's tag.
			ViewHolder viewHolder;
			if (convertview == null) {
				viewHolder = new ViewHolder();
				convertview = View.inflate(XianCityActivity.this, R.layout.xian_girdview, null);
				// 得到一个ViewHolder
				viewHolder.xian_imag=(android.widget.ImageView) convertview.findViewById(R.id.xian_image);
				viewHolder.name=(android.widget.TextView) convertview.findViewById(R.id.xian_name);
				viewHolder.xianjia=(android.widget.TextView) convertview.findViewById(R.id.xian_xianprise);
				viewHolder.yuanjia=(android.widget.TextView) convertview.findViewById(R.id.xian_yuanprise);
				viewHolder.salenum=(TextView) convertview.findViewById(R.id.xian_souchu);
				convertview.setTag(viewHolder);
			} else {
				// 得到一个ViewHolder
				viewHolder = (ViewHolder) convertview.getTag();
			}
			
			tesmailgirdview data = xian_city_girdview.get(position);
			
			viewHolder.name.setText(data.getTitle());
			// Prices are shown with a currency sign prefixed to the raw number.
			viewHolder.xianjia.setText("￥"+data.getPresentPrice());
			viewHolder.xianjia.setTextColor(getResources().getColor(R.color.red_comment));
			
			viewHolder.yuanjia.setText("￥"+data.getOriginalPrice());
			// setFlags replaces all paint flags, leaving strike-through and anti-aliasing, so the
			// original price appears crossed out.
			viewHolder.yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			
			// The same fixed label is shown on every cell, whatever the item.
			viewHolder.salenum.setText("热销");
			viewHolder.salenum.setTextColor(getResources().getColor(R.color.red_comment));
			
			if (data.getImage() != null && data.getImage().contains("http://")) {
				// The default drawable shows while the image loads and stays if loading fails.
				Glide.with(getApplicationContext()).load(data.getImage()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.xian_imag);
			} else {
				
				Glide.with(getApplicationContext()).load(data.getImage()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.xian_imag);
			}
			return convertview;
		}
		public class ViewHolder {
			ImageView xian_imag;
			TextView name;
			TextView xianjia;
			TextView yuanjia;
			TextView salenum;
		}
	}
	private String themeColor;
	private SharedPreferences settings;
	/**
	 * Must run before init(), which parses themeColor. It reads "ThemeColor" from the private
	 * "PrefsFile" preferences, falling back to "#e76414", and applies it to the status bar.
	 */
	private void board()
	{
		//顶部状态栏颜色
		settings=getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor=settings.getString("ThemeColor", "#e76414");
		ImmersionBar
				.with(this)
				.statusBarColor(themeColor)     //状态栏颜色
				.statusBarView(R.id.top_view)
				.init();
	}
}
