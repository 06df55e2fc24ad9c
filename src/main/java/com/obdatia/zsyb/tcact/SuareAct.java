/*
 * Shows a search result screen with two tabs: a grid of goods, loaded by CommodityTask into
 * dpushop and drawn by XianCityAdapter, and a list of merchants, loaded by ProductTask into
 * productlist and drawn by MyProductAdapter. Two dropdown panels pick a category (leftLV) and a
 * sort order (secondLV). Each pick, tab switch or pull-to-refresh reloads the active tab from page
 * 1, and load-more asks for the next page, with a separate page counter per tab. mCurrentResId
 * decides which tab every reload targets. The background tasks read the shared ClassifyID,
 * adaptposition and edittext when they build a request.
 */
package com.obdatia.zsyb.tcact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.SeachItemActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.result.ProductResult;
import com.obdatia.zsyb.result.ShangpListResult;
import com.obdatia.zsyb.tcparam.GetDpListParam;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuareAct extends BaseActivity {
	public static final String TAG = "SuareAct";
	private SmartRefreshLayout smartRefreshLayout;
	private FrameLayout titleBg;
	private ImageView first_img;
	private RelativeLayout first_layout;
	private TextView ftext;
	private ImageView second_img;
	private RelativeLayout nearclick;
	private ListView secondLV;
	private TextView nearby_text;
	private View darkView; // 黑色背景View
	private ListView leftLV;
	private ListView listview;
	/**
	 * Search keyword taken from the launching intent and sent as the Key parameter by both tasks.
	 */
	private String edittext;
	/**
	 * Category sent with every request; it starts from the intent's "Idx" extra, and -1 matches
	 * the "all" entry held at FineIdxs index 0.
	 */
	private int ClassifyID;
	private String seachname;
	// 列表
	private MyProductAdapter pro_adapter;

	// 每页的大小
	private static final int PAGESIZE = 15;
	// 当前页号
	private int mCurrentPageIndex;
	/**
	 * Page counter for the merchant tab, kept apart from mCurrentPageIndex so that paging one tab
	 * never shifts the other.
	 */
	private int mCurrentPage;
	private long mTotalPage;
	// 暂存选择类型
	private int mCurrentResId = -1;
	private SharedPreferences settings;
	private String themeColor;
	/**
	 * firstList holds the category labels with "all" at index 0, and FineUrls and FineIdxs are
	 * built with a matching leading placeholder, so one dropdown position indexes all three lists.
	 */
	private List<String> firstList = new ArrayList<>();
	private List<String> secondList = new ArrayList<>();
	private String name;
	private ArrayList<String> names = new ArrayList<>();
	private ArrayList<Integer> Idxs = new ArrayList<>();
	private ArrayList<String> imgs = new ArrayList<>();
	/**
	 * FineIdxs[i] is the ClassifyID for firstList[i]; for example, position 0 gives -1 and
	 * position 3 gives Idxs[2].
	 */
	private ArrayList<Integer> FineIdxs = new ArrayList<>();
	private int idx;
	/**
	 * Rows of the goods grid; CommodityTask appends a page at a time, and a reload clears the list
	 * before it refills.
	 */
	private List<ShangpListResult.Data.JSONData> dpushop = new ArrayList<>();
	private TextView shangpin;
	private TextView product;
	private ArrayList<String> Urls = new ArrayList<>();
	private CommodityTask getfeedbacktask;
	private ArrayList<String> FineUrls = new ArrayList<>();
	/**
	 * Chosen sort entry: 0 sends type "Distance" and 1 sends "Top" in both tasks.
	 */
	private int adaptposition = 0;
	/**
	 * Selected index into firstList/FineIdxs; it starts from the intent's "position" extra, so
	 * that extra counts the leading "all" entry.
	 */
	private int leftposition = 0;
	private ProductTask getfeedback;
	/**
	 * Rows of the merchant list, filled page by page by ProductTask.
	 */
	private List<ProductResult.Data.ProductData> productlist = new ArrayList<>();
	private RelativeLayout noContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.square_list);
		// Mode 0 is private mode; the theme color string is parsed with Color.parseColor in many
		// places, so it must stay a valid color string such as the "#e76414" default.
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		//改变状态栏的颜色
		ImmersionBar.with(this)
				.statusBarView(R.id.top_view)
				.statusBarColor(themeColor)
				.init();
		// Order matters: init reads the intent lists that initViews copies, and initViews looks up
		// gird, which initListView then uses. The load that initViews starts reports back on the
		// main thread only after onCreate returns, by which time xiancAdapter and
		// smartRefreshLayout are set.
		init();
		initViews();
		initListView();
		refresh();
	}

	private void init() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);

		titleBg.setBackgroundColor(Color.parseColor(themeColor));

		// These extras feed the request parameters and the category dropdown; names, Idxs, Urls
		// and imgs are used as parallel lists indexed by category.
		edittext = getIntent().getStringExtra("edittext");
		seachname = getIntent().getStringExtra("Seachname");

		ClassifyID = getIntent().getIntExtra("Idx", -1);
		name = getIntent().getStringExtra("name");
		leftposition = getIntent().getIntExtra("position",0);
		names = getIntent().getStringArrayListExtra("names");
		Idxs = getIntent().getIntegerArrayListExtra("Idxs");
		Urls = getIntent().getStringArrayListExtra("Urls");
		imgs = getIntent().getStringArrayListExtra("imgs");

		leftLV = (ListView) findViewById(R.id.first_listview);
		secondLV = (ListView) findViewById(R.id.second_listview);

		noContent = (RelativeLayout) findViewById(R.id.no_content);
	}

	private void initViews() {
		// firstList and FineUrls are cleared before they are rebuilt, so the leading "all"
		// placeholder appears once.
		firstList.clear();
		FineUrls.clear();
		firstList.add(getResources().getString(R.string.sortall));
		firstList.addAll(names);
		FineUrls.add("");
		FineUrls.addAll(Urls);
		// The -1 placeholder keeps FineIdxs aligned with firstList, whose entry 0 is the "all"
		// label.
		FineIdxs.add(-1);
		FineIdxs.addAll(Idxs);
		gird = (GridView) findViewById(R.id.gridview);

		listview = (ListView) findViewById(R.id.prouctlist_view);
		pro_adapter = new MyProductAdapter();
		listview.setAdapter(pro_adapter);
		// Opens the merchant detail page with the row's image, name, id and link; the id is passed
		// as a string.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				ProductResult.Data.ProductData data = (ProductResult.Data.ProductData) adapterView.getItemAtPosition(i);
				if (data != null) {
					String Image = data.getImage();
					String Title = data.getName();
					String Url  = data.getUrl();
					Intent itens = new Intent(SuareAct.this, DianPuUrlActivity.class);
					// Only merchant rows send "To" = 2; goods grid clicks leave this extra out.
					itens.putExtra("To", 2);
					itens.putExtra("Image", Image);
					itens.putExtra("Title", Title);
					itens.putExtra("GoodsID",String.valueOf(data.getIdx()));
					itens.putExtra("INTENT_LINK_URL", Url);
					startActivity(itens);
				}
			}
		});

		shangpin = (TextView) findViewById(R.id.tao_shangquan);
		shangpin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switchData(R.id.tao_shangquan, true);
			}
		});
		product = (TextView) findViewById(R.id.tao_product);
		product.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switchData(R.id.tao_product, true);
			}
		});

		// mCurrentResId is still -1 here, so this call always takes effect: it selects the goods
		// tab and starts its first page load.
		switchData(R.id.tao_shangquan, true);

		TextView putcent = (TextView) findViewById(R.id.putin_cont);
		putcent.setText(seachname);

		ImageView back = (ImageView) findViewById(R.id.reback);
		back.setOnClickListener(clickListener);

		RelativeLayout search_sqare = (RelativeLayout) findViewById(R.id.search_squerp);
		search_sqare.setOnClickListener(clickListener);

		darkView = this.findViewById(R.id.main_darkview);

		ftext = (TextView) findViewById(R.id.view_text);
		// A null or empty name falls back to the "all" label, which matches index 0 of firstList.
		if (name != null && name.length() > 0) {
			ftext.setText(name);
		} else {
			ftext.setText(getResources().getString(R.string.sortall));
		}
		first_img = (ImageView) findViewById(R.id.first_im);

		first_layout = (RelativeLayout) findViewById(R.id.first_layout);
		first_layout.setOnClickListener(clickListener);

		nearclick = (RelativeLayout) findViewById(R.id.near_click);
		nearclick.setOnClickListener(clickListener);

		second_img = (ImageView) findViewById(R.id.img_secondth);
		nearby_text = (TextView) findViewById(R.id.linear_item);

		// Two sort entries, in the order whose index becomes adaptposition and so picks "Distance"
		// or "Top".
		secondList.clear();
		secondList.add(getResources().getString(R.string.zuijing));
		secondList.add(getResources().getString(R.string.zuigao));

		SecondClassAdapter secondAdapter = new SecondClassAdapter(this, secondList);
		secondLV.setAdapter(secondAdapter);
		secondLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SecondClassAdapter adapter = (SecondClassAdapter) (SecondClassAdapter) parent.getAdapter();
				// adaptposition is stored before the reload starts, because the background task
				// reads it when it builds the request.
				adaptposition = position;
				adapter.notifyDataSetChanged();
				nearby_text.setText(secondList.get(position));

				second_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
				second_img.clearColorFilter();
				nearby_text.setTextColor(getResources().getColor(R.color.front_text));
				// The category is recomputed from leftposition so that a sort change keeps the
				// current category, including the one passed in by the intent.
				ClassifyID = FineIdxs.get(leftposition);
				if (mCurrentResId == R.id.tao_shangquan) {
					dpushop.clear();
					gird.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					new CommodityTask(true).execute();
				} else if (mCurrentResId == R.id.tao_product) {
					productlist.clear();
					gird.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					new ProductTask(true).execute();
				}
				// The sort panel is closed and its open flag reset so that the next header click
				// opens it again.
				selectTow = false;
				secondLV.setVisibility(View.GONE);
			}
		});

		// imgs gets no leading placeholder, unlike the other lists, so the adapter reads it with
		// position - 1.
		FirstClassAdapter firstAdapter = new FirstClassAdapter(this, firstList, FineUrls, imgs);

		leftLV.setAdapter(firstAdapter);
		leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FirstClassAdapter adapter = (FirstClassAdapter) (FirstClassAdapter) parent.getAdapter();
				// leftposition is saved so that later sort changes reuse this category.
				leftposition = position;
				adapter.notifyDataSetChanged();
				ftext.setText(firstList.get(position));
				first_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
				first_img.clearColorFilter();
				ftext.setTextColor(getResources().getColor(R.color.front_text));
				// The category id is updated before the task runs, so the new request filters by
				// the row just tapped.
				ClassifyID = FineIdxs.get(position);
				if (mCurrentResId == R.id.tao_shangquan) {
					dpushop.clear();
					gird.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					new CommodityTask(true).execute();
				} else if (mCurrentResId == R.id.tao_product) {
					productlist.clear();
					gird.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					new ProductTask(true).execute();
				}

				selectOne = false;
				leftLV.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 刷新、加载更多
	 */
	private void refresh() {
		// Pull-to-refresh restarts the active tab at page 1 after clearing its rows; load-more
		// keeps the rows and asks for the next page.
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Only the tab named by mCurrentResId is reloaded; with -1 neither branch runs.
				if (mCurrentResId == R.id.tao_shangquan) {
					dpushop.clear();
					gird.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					new CommodityTask(true).execute();
				} else if (mCurrentResId == R.id.tao_product) {
					productlist.clear();
					gird.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					new ProductTask(true).execute();
				}
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

				// The task constructor or onPreExecute advances that tab's page counter, so no
				// counter is touched here.
				if (mCurrentResId == R.id.tao_shangquan) {
					new CommodityTask(false).execute();
				} else if (mCurrentResId == R.id.tao_product) {
					new ProductTask(false).execute();
				}
			}
		});
	}

	private void initListView() {
		// The grid's adapter reads dpushop directly, so any change to that list must be followed
		// by notifyDataSetChanged.
		xiancAdapter = new XianCityAdapter();
		gird.setAdapter(xiancAdapter);
		gird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the detail page for a goods cell with its link, image, title and product
				// id.
				ShangpListResult.Data.JSONData data = xiancAdapter.getItem(position);
				String Url = data.getUrl();
				String Image = data.getImage();
				String Title = data.getTitle();

				Intent itens = new Intent(SuareAct.this, DianPuUrlActivity.class);
				itens.putExtra("Image", Image);
				itens.putExtra("Title", Title);
				itens.putExtra("GoodsID",String.valueOf(data.getProductId()));
				itens.putExtra("INTENT_LINK_URL", Url);
				startActivity(itens);
			}
		});
	}

	/**
	 * Whether the category panel (selectOne) and the sort panel (selectTow) are open; the click
	 * listener, onKeyDown and the item clicks keep them in step with each panel's visibility.
	 */
	private boolean selectOne = false;
	private boolean selectTow = false;
	private GridView gird;
	private XianCityAdapter xiancAdapter;

	/**
	 * Any click first closes whichever dropdown was not clicked and toggles the one that was, so
	 * at most one panel stays open. Search and back are then handled after both panels are closed.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int mid = v.getId();
			// Opening tints the arrow and label with the theme color; closing restores the default
			// arrow and title color.
			if (mid == R.id.first_layout) {
				if (!selectOne) {
					first_img.setImageDrawable(getResources().getDrawable(R.drawable.pop_up));
					first_img.setColorFilter(Color.parseColor(themeColor));
					ftext.setTextColor(Color.parseColor(themeColor));
					leftLV.setVisibility(View.VISIBLE);
					selectOne = true;
				} else {
					first_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
					first_img.clearColorFilter();
					ftext.setTextColor(getResources().getColor(R.color.back_title));
					leftLV.setVisibility(View.GONE);
					selectOne = false;
				}
			} else {
				first_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
				first_img.clearColorFilter();
				ftext.setTextColor(getResources().getColor(R.color.back_title));
				leftLV.setVisibility(View.GONE);
				selectOne = false;
			}
			if (mid == R.id.near_click) {
				if (!selectTow) {
					second_img.setImageDrawable(getResources().getDrawable(R.drawable.pop_up));
					second_img.setColorFilter(Color.parseColor(themeColor));
					nearby_text.setTextColor(Color.parseColor(themeColor));
					secondLV.setVisibility(View.VISIBLE);
					selectTow = true;
				} else {
					second_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
					second_img.clearColorFilter();
					nearby_text.setTextColor(getResources().getColor(R.color.back_title));
					secondLV.setVisibility(View.GONE);
					selectTow = false;
				}
			} else {
				second_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
				second_img.clearColorFilter();
				nearby_text.setTextColor(getResources().getColor(R.color.back_title));
				secondLV.setVisibility(View.GONE);
				selectTow = false;
			}
			// The search screen gets the same category lists so it can build this screen again,
			// and this screen finishes so that only one copy stays on the stack.
			if (mid == R.id.search_squerp) {
				Intent serch_intent = new Intent(getApplicationContext(), SeachItemActivity.class);
				serch_intent.putStringArrayListExtra("names", names);
				serch_intent.putIntegerArrayListExtra("Idxs", Idxs);
				serch_intent.putStringArrayListExtra("Urls", Urls);
				serch_intent.putStringArrayListExtra("imgs", imgs);
				startActivity(serch_intent);
				finish();
			}
			if (mid == R.id.reback) {
				finish();
			}
		}
	};

	/**
	 * Back closes an open dropdown first, checking the category panel before the sort panel, and
	 * finishes the screen only when neither is open.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (selectOne) {
				first_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
				first_img.clearColorFilter();
				ftext.setTextColor(getResources().getColor(R.color.back_title));
				leftLV.setVisibility(View.GONE);
				selectOne = false;
			} else if (selectTow) {
				second_img.setImageDrawable(getResources().getDrawable(R.drawable.class2));
				second_img.clearColorFilter();
				nearby_text.setTextColor(getResources().getColor(R.color.back_title));
				secondLV.setVisibility(View.GONE);
				selectTow = false;
			} else {
				this.finish();
			}
		}
		// Returns false for every key, including back.
		return false;
	}

	/**
	 * Both helpers start a page-1 load for one tab and keep the task in a field.
	 */
	protected void updateList() {
		getfeedbacktask = new CommodityTask(true);
		getfeedbacktask.execute();
	}

	protected void productList() {
		getfeedback = new ProductTask(true);
		getfeedback.execute();
	}

	/**
	 * Category dropdown rows: a text label, plus an icon for every row after the first "all" row.
	 */
	public class FirstClassAdapter extends BaseAdapter {
		private List<String> list;
		private List<String> Urls;
		private List<String> imgs;
		private Context context;

		public FirstClassAdapter(Context context, List<String> list, List<String> Urls, List<String> imgs) {
			this.context = context;
			this.list = list;
			this.Urls = Urls;
			this.imgs = imgs;
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so no state carries
			// over from a recycled row.
			View view = LayoutInflater.from(context).inflate(R.layout.left_listview_item, null);
			ViewHolder holder = new ViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.every_image);
			holder.text = (TextView) view.findViewById(R.id.every_name);
			view.setBackgroundResource(R.drawable.selector_left_normal);

			holder.text.setText(list.get(position));
			// Row 0 is the "all" entry and uses a fixed icon; row n loads imgs[n - 1] because imgs
			// has no leading placeholder.
			if (position == 0) {
				holder.image.setBackgroundResource(R.drawable.imag_fenlei);
			} else {
				// A value containing "http" is loaded as it is; any other value is treated as a
				// path and joined to a fixed base address.
				if (imgs.get((position - 1)) != null && imgs.get((position - 1)).contains("http")) {
					Glide.with(SuareAct.this.getApplicationContext()).load(imgs.get((position - 1))).into(holder.image);
				} else {
					Glide.with(SuareAct.this.getApplicationContext()).load("https://cms.example" + imgs.get(position - 1)).into(holder.image);
				}
			}
			return view;
		}

		class ViewHolder {
			public ImageView image;
			public TextView text;
		}
	}

	/**
	 * Sort dropdown rows; each row shows only its label.
	 */
	public class SecondClassAdapter extends BaseAdapter {
		private Context context;
		private List<String> mlist;

		public SecondClassAdapter(Context context, List<String> list) {
			this.context = context;
			this.mlist = list;
		}

		@Override
		public int getCount() {
			return mlist.size();
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled through the ViewHolder stored in the view's tag.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.second_listview_item, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.textview_seth);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			convertView.setBackgroundResource(R.drawable.selector_left_normal);
			holder.text.setText(mlist.get(position));
			return convertView;
		}

		class ViewHolder {
			public TextView text;
		}
	}

	/**
	 * Switches tabs only when resId differs from the current one, so tapping the active tab does
	 * nothing. Each switch restyles the two tab labels, shows the matching view, hides the empty
	 * state and, when ifUpdate is set, reloads from page 1.
	 */
	private void switchData(int resId, boolean ifUpdate) {
		if (mCurrentResId != resId) {
			switch (resId) {
				case R.id.tao_shangquan:
					this.mCurrentResId = R.id.tao_shangquan;
					shangpin.setTextColor(Color.parseColor(themeColor));
					// The selected tab gets a white background with theme-colored text; the other
					// gets a theme background with a white border and white text. Corner radii
					// 5,0,0,5 round the left tab's outer corners and 0,5,5,0 the right one's.
					setShape(shangpin, true, 5, 0, 0, 5);
					product.setTextColor(Color.parseColor("#ffffff"));
					setShape(product, false, 0, 5, 5, 0);
					gird.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					noContent.setVisibility(View.GONE);
					if (ifUpdate) {
						dpushop.clear();
						new CommodityTask(true).execute();
					}
					break;
				case R.id.tao_product:
					this.mCurrentResId = R.id.tao_product;
					shangpin.setTextColor(Color.parseColor("#ffffff"));
					setShape(shangpin, false, 5, 0, 0, 5);
					product.setTextColor(Color.parseColor(themeColor));
					setShape(product, true, 0, 5, 5, 0);
					gird.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					noContent.setVisibility(View.GONE);
					if (ifUpdate) {
						productlist.clear();
						new ProductTask(true).execute();
					}
					break;
			}
		}
	}

	/**
	 * Merchant list rows drawn from productlist, with recycled views through ViewHolder.
	 */
	private class MyProductAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return productlist.size();
		}

		@Override
		public ProductResult.Data.ProductData getItem(int position) {
			return productlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.square_shop_item, parent, false);
				holder.icon = (ImageView) convertView.findViewById(R.id.shop_icon);
				holder.name = (TextView) convertView.findViewById(R.id.shop_name);
				holder.score = (RatingBar) convertView.findViewById(R.id.shop_score);
				holder.consumption = (TextView) convertView.findViewById(R.id.shop_consumption);
				holder.dicountFlg = (ImageView) convertView.findViewById(R.id.discount_img);
				holder.recommendFlg = (ImageView) convertView.findViewById(R.id.recommend_img);
				holder.shopaddress = (TextView) convertView.findViewById(R.id.shop_address);
				holder.distance = (TextView) convertView.findViewById(R.id.shop_distance);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ProductResult.Data.ProductData data = getItem(position);
			// The icon is reset before the load so that a recycled row never shows the previous
			// merchant's image while the new one loads.
			holder.icon.setImageResource(R.drawable.default_image);

			// The image name gets "_small" before ".jpg", for example "a.jpg" becomes
			// "a_small.jpg", and the default image is used while loading and on error.
			Glide.with(SuareAct.this.getApplicationContext()).load(data.getImage().replace(".jpg", "_small.jpg")).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.icon);

			// Distances above 100 are shown in the larger unit to one decimal, for example 1260
			// gives 1.26 and then "1.3" plus the unit label. 100 or less shows "<" plus the
			// smaller unit label, and 100 itself gives 100 / 100 = 1, which is not above 1.
			double reDistance = data.getDistance();
			if (reDistance / 100 > 1) {
				double getredist = reDistance / 1000;
				holder.distance.setText(changeDouble((Double) getredist) + getResources().getString(R.string.qianmi));
			} else {
				holder.distance.setText(("<" + getResources().getString(R.string.baimi)));
			}
			holder.shopaddress.setText(data.getAddress());
			holder.name.setText(data.getName());
			holder.score.setProgress(data.getGrade());

			// Zero or negative average spend leaves the text empty; otherwise it is rounded, for
			// example 37.6 shows as 38.
			if (data.getAvgConsumption() <= 0) {
				holder.consumption.setText("");
			} else {
				holder.consumption.setText(getString(R.string.consumption) + Math.round(data.getAvgConsumption()));
			}
			// The checks on "1" and "2" that follow set the final visibility of the two badges, so
			// "1,2" shows both and "2" shows only the recommend badge.
			if (data.getImageIco().contains(",")) {
				holder.dicountFlg.setVisibility(View.VISIBLE);
				holder.recommendFlg.setVisibility(View.VISIBLE);
			}
			if (data.getImageIco().contains("1")) {
				holder.dicountFlg.setVisibility(View.VISIBLE);
			} else {
				holder.dicountFlg.setVisibility(View.GONE);
			}
			if (data.getImageIco().contains("2")) {
				holder.recommendFlg.setVisibility(View.VISIBLE);
			} else {
				holder.recommendFlg.setVisibility(View.GONE);
			}

			return convertView;
		}

		class ViewHolder {
			ImageView icon;
			TextView name;
			RatingBar score;
			TextView consumption;
			ImageView dicountFlg;
			ImageView recommendFlg;
			TextView shopaddress;
			public TextView distance;
		}
	}

	/**
	 * Formats with a US locale so the decimal separator is always '.' and parseDouble can read the
	 * text back whatever the device locale; the value is rounded to one decimal place.
	 */
	public double changeDouble(Double dou) {
		NumberFormat nf = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
		return Double.parseDouble(nf.format(dou));
	}

	/**
	 * Goods grid cells drawn from dpushop; getItemId returns the product id rather than the
	 * position.
	 */
	public class XianCityAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dpushop.size();
		}

		@Override
		public ShangpListResult.Data.JSONData getItem(int position) {
			return dpushop.get(position);
		}

		@Override
		public long getItemId(int position) {
			return dpushop.get(position).getProductId();
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertview == null) {
				viewHolder = new ViewHolder();
				convertview = getLayoutInflater().inflate(R.layout.xian_girdview, parent, false);
				viewHolder.xian_imag = (ImageView) convertview.findViewById(R.id.xian_image);

				viewHolder.name = (TextView) convertview.findViewById(R.id.xian_name);

				viewHolder.xianjia = (TextView) convertview.findViewById(R.id.xian_xianprise);

				viewHolder.yuanjia = (TextView) convertview.findViewById(R.id.xian_yuanprise);

				viewHolder.salenum = (TextView) convertview.findViewById(R.id.xian_souchu);

				convertview.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertview.getTag();
			}

			ShangpListResult.Data.JSONData data = dpushop.get(position);

			viewHolder.name.setText(data.getTitle());

			viewHolder.xianjia.setText("￥" + data.getPresentPrice());
			// The current price uses the theme color; the original price is struck through.
			// setFlags replaces all the paint flags with strike-through plus anti-alias.
			viewHolder.xianjia.setTextColor(Color.parseColor(themeColor));

			viewHolder.yuanjia.setText("￥" + data.getOriginalPrice());
			viewHolder.yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

			viewHolder.salenum.setText(getResources().getString(R.string.yishu) + data.getSaledCount());

			// 显示商品的图片
			if (data.getImage() != null && (data.getImage().contains("http://") || data.getImage().contains("https://"))) {
				// Absolute http or https links load as they are; anything else is joined to a
				// fixed base address, with the default image used while loading and on error.
				Glide.with(getApplicationContext())  .load(data.getImage()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.xian_imag);
			} else {
				Glide.with(getApplicationContext())  .load("https://cms.example" + data.getImage()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.xian_imag);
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

	public void setShape(View view, boolean flag, float r1, float r2, float r3, float r4) {
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadii(new float[]{r1, r1, r2, r2, r3, r3, r4, r4});//左上，右上，右下，左下
		// flag true gives the selected look, a white fill; false gives a theme-colored fill with a
		// 2-pixel white border.
		if (flag) {
			gd.setColor(Color.parseColor("#ffffff"));
		} else {
			gd.setColor(Color.parseColor(themeColor));
			gd.setStroke(2, Color.parseColor("#ffffff"));
		}
		view.setBackgroundDrawable(gd);
	}

	/**
	 * Loads one page of merchants; true means page 1 and a full replace of the list, false means
	 * the next page appended.
	 */
	private class ProductTask extends AsyncTask<URL, Void, ProductResult> {

		private boolean second = false;

		public ProductTask(boolean b) {
			this.second = b;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The page counter changes in onPreExecute on the main thread before doInBackground
			// reads it, so a load-more request uses the incremented value.
			if (second) {
				mCurrentPage = 1;
			} else {
				mCurrentPage += 1;
			}
		}

		@Override
		protected ProductResult doInBackground(URL... params) {
			JSONAccessor dpaccessor = new JSONAccessor(SuareAct.this, 2);
			GetDpListParam param = new GetDpListParam();

			// The same fixed code, the user's session token, the keyword, the category and the
			// sort type go into each request.
			param.setNewsPaperCodeIdx(Integer.parseInt("8679"));
			param.setKey(edittext);
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setClassifyID(ClassifyID);
			// An adaptposition other than 0 or 1 leaves the type unset.
			if (adaptposition == 0) {
				param.setType("Distance");
			} else if (adaptposition == 1) {
				param.setType("Top");
			}
			String address = AppContents.getDeviceInfo().getLocation();
			String x = "";
			String y = "";
			// The location is used only when it splits into exactly two comma-separated parts;
			// otherwise both coordinates are sent empty. The first part is sent as GPS_Y and the
			// second as GPS_X.
			if (address != null) {
				String[] arry = AppContents.getDeviceInfo().getLocation().split(",");
				if (arry != null && arry.length == 2) {
					x = arry[0];
					y = arry[1];
				}
			}
			param.setGPS_X(y);
			param.setGPS_Y(x);
			param.setPage(mCurrentPage);
			param.setPageSize(PAGESIZE);

			// Runs on the background thread and returns the parsed response, which may be null;
			// onPostExecute handles that case.
			ProductResult result = dpaccessor.execute("https://api.example/api/Merchant/QueryMerchantsNew", param, ProductResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(ProductResult result) {
			super.onPostExecute(result);

			// The offline toast does not stop processing; the refresh or load-more spinner below
			// is still closed.
			if (!NetUtils.isConnected(SuareAct.this)) {
				MyToast.showToast(SuareAct.this, "网络不给力！").show();
			}
			// A refresh clears the rows once more before appending, so rows added after the reload
			// started are replaced by page 1.
			if (second) {
				productlist.clear();
				pro_adapter.notifyDataSetChanged();
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
				// A failed load-more steps the page back, so the next one asks for it again.
				if (result == null || result.getCode() != 0) {
					mCurrentPage -= 1;
				}
			}

			// Rows are appended only for code 0 with a non-empty page. An empty page shows the
			// empty state only when the device is online and the list has no rows, so an empty
			// later page keeps the rows already shown.
			if (result != null && result.getCode() == 0) {
				if (result.getData() != null && result.getData().getData().size() > 0) {
					productlist.addAll(result.getData().getData());
					mTotalPage = result.getData().getAllPage();

					pro_adapter.notifyDataSetChanged();
					noContent.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				} else if (NetUtils.isConnected(SuareAct.this) && productlist.size() == 0) {
					noContent.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Loads one page of goods for the grid; true restarts at page 1, false appends the next page.
	 */
	private class CommodityTask extends AsyncTask<URL, Void, ShangpListResult> {
		private boolean first = false;

		public CommodityTask(boolean b) {
			this.first = b;
			// The page counter changes in the constructor, so creating the task is enough to
			// advance it, for example from 2 to 3 on load-more.
			if (first) {
				mCurrentPageIndex = 1;
			} else {
				mCurrentPageIndex += 1;
			}
		}

		@Override
		protected ShangpListResult doInBackground(URL... params) {

			JSONAccessor dpaccessor = new JSONAccessor(SuareAct.this, 2);
			GetDpListParam param = new GetDpListParam();

			param.setNewsPaperCodeIdx(Integer.parseInt("8679"));
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setKey(edittext);
			param.setClassifyID(ClassifyID);

			if (adaptposition == 0) {
				param.setType("Distance");
			} else if (adaptposition == 1) {

				param.setType("Top");
			}

			String address = AppContents.getDeviceInfo().getLocation();
			String x = "";
			String y = "";
			if (address != null) {
				String[] arry = AppContents.getDeviceInfo().getLocation().split(",");
				if (arry != null && arry.length == 2) {
					x = arry[0];
					y = arry[1];
				}
			}
			param.setGPS_X(y);
			param.setGPS_Y(x);
			param.setPage(mCurrentPageIndex);
			param.setPageSize(PAGESIZE);

			ShangpListResult result = dpaccessor.execute("https://api.example/api/Merchant/QueryProductsSeach", param, ShangpListResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(ShangpListResult result) {
			super.onPostExecute(result);

			if (!NetUtils.isConnected(SuareAct.this)) {
				MyToast.showToast(SuareAct.this, "网络不给力！").show();
			}
			// A refresh clears the grid and updates the adapter before the new page is added.
			// Load-more steps the page back only when the response is null, unlike ProductTask,
			// which also steps back on a non-zero code.
			if (first) {
				dpushop.clear();
				xiancAdapter.notifyDataSetChanged();
				smartRefreshLayout.finishRefresh(100);
			} else {
				smartRefreshLayout.finishLoadMore(100);
				// A failed load-more steps the page back, so the next one asks for it again.
				if (result == null) {
					mCurrentPageIndex -= 1;
				}
			}

			// Any non-empty page is appended without checking a result code; the empty state is
			// shown only when the device is online, the page brought nothing and the grid has no
			// rows.
			if (result != null && result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0) {
				noContent.setVisibility(View.GONE);
				gird.setVisibility(View.VISIBLE);

				dpushop.addAll(result.getData().getData());
				LogHelper.d(TAG, result.getData().getData().size() + ">");
				xiancAdapter.notifyDataSetChanged();
			} else if (NetUtils.isConnected(SuareAct.this)) {
				if (dpushop.size() == 0) {
					noContent.setVisibility(View.VISIBLE);
					gird.setVisibility(View.GONE);
					return;
				}
			}
		}
	}
}
