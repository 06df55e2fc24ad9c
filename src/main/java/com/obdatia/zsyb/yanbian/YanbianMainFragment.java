/*
 * Builds a home screen with a weather header, a tab strip over a pager of channel pages, and a
 * panel for editing which channels show. onActivityCreated runs initView before initData, because
 * initView's setChangelView call reads the channel rows from the database into listColumn, which
 * initData then splits between the two edit grids. Saving an edit rebuilds the tabs and pages from
 * the database through the same setChangelView path. A background task fills the weather header,
 * and a third-party popup SDK is prepared when the page becomes visible and stopped when it is
 * hidden.
 */
package com.obdatia.zsyb.yanbian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hdhz.hezisdk.HzSDK;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.enums.HzSDKEventType;
import com.hdhz.hezisdk.listener.HzSDKListener;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.AppInvitationActivity;
import com.obdatia.zsyb.app.CaptureActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.SearchNewsActivity;
import com.obdatia.zsyb.app.SwitchWeatherCityActivity;
import com.obdatia.zsyb.app.ZhengqiActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.common.ScreenTool;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.fragment.WebViewFragment;
import com.obdatia.zsyb.net.data.NewCurrentWeatherResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.ReNewFragment;
import com.obdatia.zsyb.pdgrid.DragAdapter;
import com.obdatia.zsyb.pdgrid.DragGrid;
import com.obdatia.zsyb.pdgrid.OtherAdapter;
import com.obdatia.zsyb.pdgrid.OtherGridView;
import com.obdatia.zsyb.rmrb.RmrbWebFragment;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.ClassifyInfoComparator;
import com.obdatia.zsyb.util.EditColumnUtil;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.ShowShareDialog;
import com.obdatia.zsyb.yintan.YinTanZhengqiActivity;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Acts as the click listener for the header buttons and as the item listener for both channel
 * grids, telling them apart by view id.
 */
public class YanbianMainFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener{

	/**
	 * Passed to requestPermissions for the camera and matched again in onRequestPermissionsResult.
	 */
	private static final int REQUEST_PERMISSION_CAMERA = 0;
	private static final String TAG = "YanbianMainFragment";
	/**
	 * Read from preferences in buildHeziTrigger, with 0 when the key is missing; the popup's link
	 * listener only opens pages when it is 0.
	 */
	private int IsTemp;
	private View view;

	private ScrollView scroll;
	private TextView tvSao,searchNews,more_category_text,tv_sort,tv_button;

	private TabLayout tab_layout;
	private ViewPager viewPager;//主界面下面的ViewPager
	private RelativeLayout titleBg;
	/**
	 * One page per selected channel, in the same order as namelist; MyPagerAdapter holds this same
	 * list object, not a copy.
	 */
	private ArrayList<Fragment> fragments;
	/**
	 * Scratch reference reused while initFragment builds each page.
	 */
	private Fragment Vnewfragment;
	private TextView mWeatherCity,mWeatherTemp;
	private ImageView mWeatherIcon,iv_close,icon_category;
	private LinearLayout llearWeather,mLayout,home_bottom,framefragment;
	private DragGrid userGridView;// 用户栏目对应的GridView
	private OtherGridView otherGridView;// 其它栏目对应的GridView
	OtherAdapter otherAdapter;// 其它栏目对应的适配器
	DragAdapter userAdapter;// 用户栏目对应的适配器
	/**
	 * Channels whose add flag is not "1", shown in the lower grid of the edit panel.
	 */
	ArrayList<ClassifyInfo> otherChannelList = new ArrayList<ClassifyInfo>();// 其它栏目列表
	/**
	 * Channels whose add flag is "1", in comparator order; EditColumnUtil.saveChannel writes both
	 * lists back.
	 */
	ArrayList<ClassifyInfo> onlyuserChannelList = new ArrayList<ClassifyInfo>();// 用户栏目列表
	//网络广播
	private NetWorkChangReceiver netWorkChangReceiver;
	/**
	 * onPause only unregisters the receiver when this is true.
	 */
	private boolean isRegistered = false;

	/**
	 * Preferences file "PrefsFile" opened in private mode (0).
	 */
	private SharedPreferences settings;

	//切换动画
	private Animation animEnter = null;
	/**
	 * Loaded in initView and reused by performAnimateOff; performAnimateOn loads its own entry
	 * animation each time.
	 */
	private Animation animExit = null;
	//取得page顿号
	private int currentCount;

	/** 天气数据 */
	private NewCurrentWeatherResult weatherInfo;
	/**
	 * ColumnIdlist, namelist and mUrls are parallel lists filled by initColumnData, so index i in
	 * each describes the same tab.
	 */
	private ArrayList<Long> ColumnIdlist = new ArrayList<Long>();// 网络获得新闻fragment需要的id值
	private ArrayList<String> namelist = new ArrayList<String>();// 获得频道们名字
	private ArrayList<String> mUrls = new ArrayList<String>();

	/**
	 * Every channel row returned by the last query, selected or not.
	 */
	private List<ClassifyInfo> listColumn;

	private ClassifyDao classifyDao;
	/**
	 * Only the selected channels, sorted, from which the three parallel lists are filled.
	 */
	private ClassifyList mClassifys = new ClassifyList();

	private int mScreenWidth = 0;
	/**
	 * A fifth of the screen width, e.g. 1080 px gives 216 px.
	 */
	private int mItemWidth = 0;
	private long columnId = 0;
	private MyPagerAdapter myPagerAdapter;
	/**
	 * initFragment lowercases each channel URL before comparing it with this value.
	 */
	private String HomeFollow = "aheading://follow/index";//关注的地址
	/**
	 * Expected as "#RRGGBB", because initView builds a translucent variant by inserting an alpha
	 * byte after '#'.
	 */
	private String themeColor;
	/** 扫码请求码 */
	private int REQUEST_CODE_SAO;
	/** 切换城市请求码 */
	private int REQUEST_CODE_WEATHER;

	/*
	 * 获取屏幕的宽度
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Request codes and screen size are set here, before any view exists, so initView and the
		// click handlers can use them.
		super.onCreate(savedInstanceState);
		REQUEST_CODE_WEATHER = 2;
		REQUEST_CODE_SAO = 1;
		// Mode 0 is Context.MODE_PRIVATE.
		settings = this.getActivity().getSharedPreferences("PrefsFile", 0);

		fragments = new ArrayList<>();
		mScreenWidth = ScreenTool.getWindowsWidth(this.getActivity());
		// Integer division drops the remainder, e.g. 1082 / 5 = 216.
		mItemWidth = mScreenWidth / 5;
		//主题色
		themeColor=AppContents.getParameters().getThemeColor();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in a field, but the rest of the class reaches views through getView().
		view = inflater.inflate(R.layout.fragment_yanbian_main,container,false);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run first: its setChangelView call loads listColumn, which initData depends on.
		initView();
		// Fills the edit grids from the listColumn that initView just loaded.
		initData();
	}

	/**
	 *  初始化View
	 */
	private void initView(){
		//主题色
		titleBg= (RelativeLayout) getView().findViewById(R.id.title_bg);
		// Color.parseColor throws IllegalArgumentException if the stored theme color is not a
		// valid color string.
		titleBg.setBackgroundColor(Color.parseColor(themeColor));

		llearWeather = (LinearLayout) getView().findViewById(R.id.ll_weather);
		llearWeather.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent_case = new Intent(getActivity(), SwitchWeatherCityActivity.class);
				// Uses REQUEST_CODE_WEATHER (2) so a result can be told apart from the scanner's
				// (1).
				startActivityForResult(intent_case,REQUEST_CODE_WEATHER);
			}
		});
		tab_layout= (TabLayout) getView().findViewById(R.id.tab_layout);
		viewPager= (ViewPager) getView().findViewById(R.id.viewPager);
		mWeatherIcon=(ImageView)getView().findViewById(R.id.iv_weather_icon);
		// Tints the weather icon white whatever drawable is later set on it.
		mWeatherIcon.setColorFilter(Color.WHITE);
		mWeatherCity=(TextView)getView().findViewById(R.id.tv_weather_city);
		mWeatherTemp=(TextView)getView().findViewById(R.id.text_temp);
		// The weather TextViews must be found before this call, since it writes the city name at
		// once.
		showWeather();
		tvSao= (TextView) getView().findViewById(R.id.tv_sao);
		tvSao.setOnClickListener(YanbianMainFragment.this);
		// 搜索框
		searchNews = (TextView) getView().findViewById(R.id.search_news);
		// The anonymous listener set just below replaces this one, so search clicks open
		// SearchNewsActivity directly instead of going through onClick.
		searchNews.setOnClickListener(YanbianMainFragment.this);
		// Looked up in the host activity, not in this fragment's layout; the panel animations hide
		// and show it.
		home_bottom=(LinearLayout)getActivity().findViewById(R.id.home_bottom);
		searchNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), SearchNewsActivity.class);
				intent.putExtra("NEWS_TYPE", "4");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});

		//更多的频道
		icon_category= (ImageView) getView().findViewById(R.id.icon_category);
		//layout
		mLayout= (LinearLayout) getView().findViewById(R.id.ll_lower);
		//更多频道背景动画
		animEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.lower_enter);
		animExit = AnimationUtils.loadAnimation(getActivity(), R.anim.vertical_exit);

		more_category_text= (TextView) getView().findViewById(R.id.more_category_text);
		tv_sort= (TextView) getView().findViewById(R.id.tv_sort);
		tv_button= (TextView) getView().findViewById(R.id.tv_button);
		tv_button.setTextColor(Color.parseColor(themeColor));
		// The cast assumes tv_button's background is a shape drawable.
		GradientDrawable drawable = (GradientDrawable) tv_button.getBackground();
		// Inserts alpha 0x33 (about 20% opacity), e.g. "#D81E06" becomes "#33D81E06"; an
		// eight-digit theme color would give ten digits and fail to parse.
		String bgColor = themeColor.replace("#","#33");
		drawable.setColor(Color.parseColor(bgColor));
		iv_close= (ImageView)getView(). findViewById(R.id.iv_close);
		//滚动到顶端
		scroll= (ScrollView) getView().findViewById(R.id.scroll);
		// Starts the layout scrolled to the top.
		scroll.fullScroll(ScrollView.FOCUS_UP);
		//碎片布局
		framefragment= (LinearLayout) getView().findViewById(R.id.framefragment);
		// 设置用户显示栏目的GridView
		userGridView = (DragGrid) getView().findViewById(R.id.userGridView);
		// 设置其他显示栏目的GridView
		otherGridView = (OtherGridView) getView().findViewById(R.id.otherGridView);
		// Edit mode starts off: the button says "编辑" and the sort hint is hidden until the button
		// is pressed or a channel is long-pressed.
		tv_button.setText("编辑");
		tv_sort.setVisibility(View.GONE);
		tv_button.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		icon_category.setOnClickListener(this);
		// Loads channels from the database and builds the pages and tabs with page 0.
		setChangelView(0);
	}

	private void initData(){
		// With no rows, both edit grids start empty.
		if (listColumn != null&&listColumn.size()>0) {
			for (ClassifyInfo column : listColumn) {
				// Splits on the same "1" add flag that initColumnData uses, so the upper grid
				// matches the tabs.
				if ("1".equals(column.getColumnIsAdd())) {
					onlyuserChannelList.add(column);
				} else {
					otherChannelList.add(column);
				}
			}
			//排序
			Collections.sort(onlyuserChannelList, new ClassifyInfoComparator());
			Collections.sort(otherChannelList, new ClassifyInfoComparator());
		}
		// The adapters hold these list objects, so the add and remove calls on the adapters are
		// expected to change them for saveChannel.
		userAdapter = new DragAdapter(getActivity(), onlyuserChannelList,themeColor);
		userGridView.setAdapter(userAdapter);
		otherAdapter = new OtherAdapter(getActivity(), otherChannelList);
		otherGridView.setAdapter(otherAdapter);
		// 设置GRIDVIEW的ITEM的点击监听
		otherGridView.setOnItemClickListener(this);
		// Both grids share onItemClick, which branches on the grid's id.
		userGridView.setOnItemClickListener(this);
	}

	/**
	 *  设置改变某个view对应改变
	 *
	 * @param index
	 */
	private void setChangelView(int index) {
		// Reloads the data before building pages, because initFragment reads the parallel lists
		// this fills.
		initColumnData();
		initFragment(index);
	}

	/** 获取SqlLite数据 ColumnIdlist,namelist,mUrls,mClassifys
	 */
	private void initColumnData() {
		// Clearing first keeps a reload from appending to earlier data; if the query throws, the
		// lists stay empty.
		ColumnIdlist.clear();
		namelist.clear();
		mUrls.clear();
		// Fixed id passed to the query together with -1L.
		columnId = 4;
		try {
			classifyDao = new ClassifyDao(getHelper());
			// Kept in listColumn so initData can sort every row into the two edit grids.
			listColumn = classifyDao.queryClassifyList(columnId,-1L);
			if (listColumn != null&&listColumn.size()>0) {
				// Cleared only once rows come back, so an empty result leaves the previous
				// selection in mClassifys.
				mClassifys.clear();
				for (ClassifyInfo classifyInfo : listColumn) {
					// Only channels with add flag "1" become tabs.
					if ("1".equals(classifyInfo.getColumnIsAdd())) {
						mClassifys.add(classifyInfo);
					}
				}
				// The comparator's order decides the tab order and the order of the three parallel
				// lists.
				Collections.sort(mClassifys, new ClassifyInfoComparator());
				// Appends id, name and URL together so one index points at the same channel in all
				// three lists.
				for (ClassifyInfo n : mClassifys) {
					ColumnIdlist.add(n.getId());
					namelist.add(n.getName());
					String url = n.getUrl();
					mUrls.add(url);
					LogHelper.d(TAG, url+">>>url");
					LogHelper.d(TAG, n.getName()+">>>>查询新闻数据库获取栏目名");
					LogHelper.d(TAG, n.getId()+"UUU"+ n.getName());
				}
				LogHelper.d(TAG, mClassifys.size()+"查询新闻数据库的集合>>>mClassifys.size()");
			}
		} catch (SQLException e) {
			// A database failure is only printed, which leaves no tabs.
			e.printStackTrace();
		}
	}

	/**
	 *  Fragment框定义
	 */
	private void initFragment(int index) {
		// Reuses the same list object that the previous adapter was given.
		fragments.clear();
		// Each URL is compared with String methods, so a null URL from the database would throw
		// here.
		for (int i = 0; i < namelist.size(); i++) {
			Bundle data=new Bundle();
			data.putLong("columngetId", ColumnIdlist.get(i));
			//标题名称
			data.putString("titlename", namelist.get(i));
			// 加载新的列表
			data.putString("mUrls", mUrls.get(i));
			// An empty URL means a native list page with flag 4; only the first tab gets
			// hasChannel.
			if (mUrls.get(i).equals("")) {
				Vnewfragment=new ReNewFragment();
				if (i == 0) {
					data.putBoolean("hasChannel", true);
				}
				data.putInt("flag", 4);
			} else if(HomeFollow.equals(mUrls.get(i).toLowerCase())){
				// A URL equal to HomeFollow, ignoring case, opens the follow page.
				Vnewfragment=new YanbianGuanZhuFragment();
			} else if(mUrls.get(i).toLowerCase().startsWith("aheading://thepartymedia")){
				Vnewfragment = new RmrbWebFragment();
			} else{
				Vnewfragment = new WebViewFragment();
				// Any other URL is handed to a plain web page as its link.
				data.putString("INTENT_LINK_URL", mUrls.get(i));
			}
			Vnewfragment.setArguments(data);
			fragments.add(Vnewfragment);
		}
		// Child fragment manager, so the pages are owned by this fragment rather than by the
		// activity.
		myPagerAdapter=new MyPagerAdapter(getChildFragmentManager());
		myPagerAdapter.setFragments(fragments);
		// Setting a new adapter makes the pager drop the old pages; the existing getItemId comment
		// explains why each page needs its own id.
		viewPager.setAdapter(myPagerAdapter);
		//绑定
		tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);

		for (int i = 0; i <namelist.size(); i++) {
			// setupWithViewPager below rebuilds the tab list from the adapter, so these tabs are
			// replaced and the custom views must be attached after that call.
			tab_layout.addTab(tab_layout.newTab());
		}
		//如果是需要滑动的，就正常的这么写就可以了
		tab_layout.setupWithViewPager(viewPager);
		//下划线颜色
		tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
		// The adapter gives no page titles, so each tab shows its name through a custom view, with
		// a white underline until selected.
		for (int i = 0; i < namelist.size(); i++) {
			TabLayout.Tab tab =tab_layout.getTabAt(i);
			View view=View.inflate(getActivity(), R.layout.yanbian_maina_tab, null);
			TextView tv = (TextView) view.findViewById(R.id.tv_tab);
			TextView tv1 = (TextView) view.findViewById(R.id.tv_line);
			tv.setText(namelist.get(i));
			tv1.setBackgroundColor(Color.parseColor("#ffffff"));
			tab.setCustomView(view);
		}
		// Styles whichever tab is selected right after setup, since the listener below only sees
		// later changes.
		updateTabTextView(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()), true);
		// Each call of initFragment adds another listener of this kind to the same TabLayout.
		tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				updateTabTextView(tab, true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				updateTabTextView(tab, false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}
	/**
	 * Requires a tab that has the custom view from initFragment. Selected tabs get 18sp text and
	 * the theme color on text and line; the rest get 16sp gray text and a white line.
	 */
	private void updateTabTextView(TabLayout.Tab tab,boolean isSelect) {
		if (isSelect) {
			TextView tabSelect= (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
			TextView tabLine= (TextView) tab.getCustomView().findViewById(R.id.tv_line);
			tabSelect.setTextSize(18);
			tabLine.setBackgroundColor(Color.parseColor(themeColor));
			tabSelect.setTextColor(Color.parseColor(themeColor));
		} else {
			TextView tabUnSelect= (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
			TextView tabUnLine= (TextView) tab.getCustomView().findViewById(R.id.tv_line);
			tabUnSelect.setTextSize(16);
			tabUnLine.setBackgroundColor(Color.parseColor("#ffffff"));
			tabUnSelect.setTextColor(Color.parseColor("#999999"));
		}
	}
	/**
	 * 显示天气
	 */
	private void showWeather() {
		// Runs in the background; temperature and icon come later from onPostExecute.
		new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
		// Shows the city name at once, before the weather answer arrives.
		final String city = AppContents.getParameters().getWeatherCity();
		mWeatherCity.setText(city);
		mWeatherCity.setVisibility(View.VISIBLE);
	}

	/** 天气数据*/
	private class GetWeatherTask extends AsyncTask<String, Void, NewCurrentWeatherResult> {
		/**
		 * Maps the city name to a weather id through the raw "city" properties file, fetches the
		 * weather JSON, and writes it to the shared weatherInfo field that the network receiver
		 * also reads.
		 */
		Properties mProperties;
		/**
		 * Set in the background thread and read in onPostExecute to label the result.
		 */
		private String mCity;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created on the UI thread before doInBackground loads it.
			mProperties = new Properties();
		}
		@Override
		protected NewCurrentWeatherResult doInBackground(String... params) {
			String code;
			// Reset before each fetch, so a failed request leaves null rather than stale data.
			weatherInfo= null;
			try {
				// The properties file is read again on every run.
				mProperties.load(getResources().openRawResource(R.raw.city));
				// A city with no entry falls back to a fixed default id.
				code = mProperties.getProperty(params[0], "101060312");
				mCity = params[0];
				// Cleared after the lookup to drop the loaded table.
				mProperties.clear();
				// The 2 is passed through to JSONAccessor unchanged.
				JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 2);
				String url = "https://weather-api.example/api/Region/GetWeather?Id=" + code;
				weatherInfo = jsonAccessor.execute(url, null,NewCurrentWeatherResult.class);
			} catch (Exception e) {
			}
			// Any exception while reading the file or fetching is swallowed, so the result is null
			// and onPostExecute changes nothing.
			return weatherInfo;
		}
		@Override
		protected void onPostExecute(NewCurrentWeatherResult result) {
			// The task can finish after the fragment has left its activity, when getResources
			// would fail.
			if (getActivity() == null) {
				return;
			}
			if (result != null) {
				// Only code 0 updates the header; other codes leave the old text.
				if (result.getCode() == 0) {
					mWeatherIcon.setVisibility(View.VISIBLE);
					// getData() must not be null for a code-0 result.
					String weather = result.getData().getType();
					String temp1=result.getData().getTempLow();
					String temp2=result.getData().getTempHigh();
					mWeatherCity.setText(mCity);
					// E.g. low "3" and high "12" display as "3℃~12℃".
					mWeatherTemp.setText(temp1+"℃"+"~"+temp2+"℃");
					// A null or empty type keeps whatever icon was shown before.
					if ((weather != null) && (weather.length() > 0)) {
						// Matches the type string against localized resources in order; several
						// types share one drawable.
						if (weather.equals(getResources().getString(R.string.baoyu))) {
							mWeatherIcon.setImageResource(R.drawable.heavy_rain_icon_big);
						}
						else if (weather.equals(getResources().getString(R.string.dayu))) {
							mWeatherIcon.setImageResource(R.drawable.heavy_rain_icon);
						}
						else if (weather.equals(getResources().getString(R.string.zhongyu))) {
							mWeatherIcon.setImageResource(R.drawable.moderate_rain_icon);
						}
						else if (weather.equals(getResources().getString(R.string.leizhengyu))) {
							mWeatherIcon.setImageResource(R.drawable.thunder_shower_icon);
						}
						else if (weather.equals(getResources().getString(R.string.zhyu))) {
							mWeatherIcon.setImageResource(R.drawable.showers);
						}
						else if (weather.equals(getResources().getString(R.string.xiaoyu))) {
							mWeatherIcon.setImageResource(R.drawable.light_rain_icon);
						}
						else if (weather.equals(getResources().getString(R.string.yujiaxue))) {
							mWeatherIcon.setImageResource(R.drawable.sleet_icon);
						}
						else if (weather.equals(getResources().getString(R.string.yuyu))) {
							mWeatherIcon.setImageResource(R.drawable.moderate_rain_icon);
						}
						else if (weather.equals(getResources().getString(R.string.baoxue))) {
							mWeatherIcon.setImageResource(R.drawable.heavy_snow_big);
						}
						else if (weather.equals(getResources().getString(R.string.daxue))) {
							mWeatherIcon.setImageResource(R.drawable.heavy_snow);
						}
						else if (weather.equals(getResources().getString(R.string.zhongxue))) {
							mWeatherIcon.setImageResource(R.drawable.moderate_snow);
						}
						else if (weather.equals(getResources().getString(R.string.xiaoxuey))) {
							mWeatherIcon.setImageResource(R.drawable.light_snow);
						}
						else if (weather.equals(getResources().getString(R.string.xuey))) {
							mWeatherIcon.setImageResource(R.drawable.moderate_snow);
						}
						else if (weather.equals(getResources().getString(R.string.taifen))) {
							mWeatherIcon.setImageResource(R.drawable.typhoon_icon);
						}
						else if (weather.equals(getResources().getString(R.string.duoyun))) {
							mWeatherIcon.setImageResource(R.drawable.cloudy_icon2);
						}
						else if (weather.equals(getResources().getString(R.string.yiny))) {
							mWeatherIcon.setImageResource(R.drawable.cloudy_icon2);
						} else {
							// Any type not matched above, including sunny, shows the sunny icon.
							mWeatherIcon.setImageResource(R.drawable.sunny_icon);
						}
					}
				}
			}
		}
	}


	/**
	 *  监听
	 */
	@Override
	public void onClick(View v) {
		// Only tv_sao, tv_button, iv_close and icon_category are given this listener in this
		// class; the other ids are handled only if something else routes them here.
		switch(v.getId())
		{
			case R.id.title_zhenq:
				// The page to show is passed through the static Constants.usefragment before
				// BaseFragmentActivity starts.
				Constants.usefragment = new ZhengqiActivity();
				Intent intent = new Intent(getActivity(),BaseFragmentActivity.class);
				startActivity(intent);
				break;
			case R.id.text_zhengqi:
				Intent twointent = new Intent(getActivity(),YinTanZhengqiActivity.class);
				startActivity(twointent);
				break;
			// Opens the channel panel and tells the upper grid which tab is current, e.g.
			// currentCount 2 marks the third item.
			case R.id.icon_category:
				performAnimateOn();
				userAdapter.setCurrentPosition(currentCount);
				userAdapter.notifyDataSetChanged();
				break;
			// On API 23 and above the camera permission is checked first; if it is missing,
			// onRequestPermissionsResult opens the scanner after the user answers.
			case R.id.tv_sao:
				if (Build.VERSION.SDK_INT > 22) {
					if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
					} else {
						Intent intents = new Intent(getActivity(), CaptureActivity.class);
						startActivityForResult(intents, REQUEST_CODE_SAO);
						getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
					}
				} else {
					Intent intents = new Intent(getActivity(), CaptureActivity.class);
					startActivityForResult(intents, REQUEST_CODE_SAO);
					getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
			break;
			case R.id.iv_close:
				performAnimateOff();
			break;
			case R.id.tv_button:
				// DragGrid.isCanEdit is static, so edit mode is shared by every DragGrid.
				if (DragGrid.isCanEdit) {
					tv_button.setText("编辑");
					tv_sort.setVisibility(View.GONE);
					DragGrid.isCanEdit = false;
					//保存、刷新
					EditColumnUtil.saveChannel(classifyDao, onlyuserChannelList, otherChannelList);
					// Saving writes both grids to the database, then the pages are rebuilt from
					// it; the adapter's current position becomes the stored page index.
					currentCount = userAdapter.getCurrentPosition();
					setChangelView(currentCount);
					userAdapter.notifyDataSetChanged();
				} else {
					// Entering edit mode only changes the labels and redraws; nothing is saved
					// until the button is pressed again.
					DragGrid.isCanEdit = true;
					tv_button.setText("完成");
					tv_sort.setVisibility(View.VISIBLE);
					userAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.icon_category_close:
				performAnimateOff();
				break;
			default:
			break;
		}
	}

	/**
	 * 更多频道栏目动画执行
	 */
	private void performAnimateOn() {
		// A new 200 ms copy is loaded each time, so the duration change does not touch the shared
		// animEnter.
		Animation animLowerEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.lower_enter);
		animLowerEnter.setDuration(200);
		// setAnimation only runs when the layout is next drawn, which the visibility change below
		// causes.
		mLayout.setAnimation(animLowerEnter);
		animEnter.start();
		scroll.fullScroll(ScrollView.FOCUS_UP);
		mLayout.setVisibility(View.VISIBLE);//弹出子页面
		framefragment.setVisibility(View.GONE);//关闭碎片
		// Records that the panel is open.
		isOpen = true;
		// Hides the activity's bottom bar while the panel covers the page.
		home_bottom.setVisibility(View.GONE);
	}

	/**
	 * 更多频道栏目动画结束
	 */
	private void performAnimateOff() {
		// Reverses performAnimateOn: the panel goes, the pages and the activity's bottom bar come
		// back.
		mLayout.setAnimation(animExit);
		animExit.start();
		scroll.fullScroll(ScrollView.FOCUS_UP);
		// Hidden right after the exit animation is set, so the pages reappear in the same pass.
		mLayout.setVisibility(View.GONE);
		framefragment.setVisibility(View.VISIBLE);//开启碎片
		isOpen = false;
		home_bottom.setVisibility(View.VISIBLE);
	}

	/** FragmentPagerAdapter */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Holds the list passed to setFragments by reference; getCount and getItem fail until
		 * setFragments has been called.
		 */
		private List<Fragment> mFragmentList;
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		public void setFragments(ArrayList<Fragment> fragments) {
			// Later changes to the passed list, such as initFragment's clear, show through in this
			// adapter.
			mFragmentList = fragments;
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = mFragmentList.get(position);
			return fragment;
		}
		@Override
		public int getCount() {
			// One page per selected channel.
			return mFragmentList.size();
		}
		@Override
		public long getItemId(int position) {
			// each fragment gets its own tag, so a rebuilt channel set is not reattached from the old pages
			return System.identityHashCode(mFragmentList.get(position));
		}
	}

	/**
	 * 显示隐藏
	 * @param isVisibleToUser
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Called by a parent pager when this page is shown or hidden.
		super.setUserVisibleHint(isVisibleToUser);
		// Both branches stop the current popup; only a visible, resumed page starts a new trigger
		// for the current tab.
		if (isVisibleToUser && isResumed()) {
			HzSDK.getInstance().stopShow();
			buildHeziTrigger(currentCount);
		} else {
			HzSDK.getInstance().stopShow();
		}
	}

	/**
	 * 弹窗封装
	 * @param position
	 */
	public void buildHeziTrigger(int position){
		// Logs the position under a fixed tag.
		Log.i("SecondtabActivity", "=========="+position);
		// Needs a network connection; offline the call does nothing.
		if (NetUtils.isConnected(this.getActivity())){
			// Read again on each call, so preference changes take effect on the next trigger.
			IsTemp=settings.getInt("IsTemp", 0);
			// The popup is only built for position 0 when this string and package check passes.
			if ((position == 0&&"8618".equals("8679") && "com.raltetix.news.zspyrb".equals(this.getActivity().getPackageName())) || (position == 0&&"8623".equals("8679") && "com.raltetix.news.yunduanzhongwei".equals(this.getActivity().getPackageName()))){
				final HzSDKBean sdkBean = new HzSDKBean();
				// Only a user with a session and IsTemp 0 supplies a real phone number.
				if((AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0)&&IsTemp==0){
					String tel=AppContents.getUserInfo().getTel();
					if (tel!=null&&tel.length()>0){
						sdkBean.setUserName(AppContents.getUserInfo().getTel());
						sdkBean.setMobile(AppContents.getUserInfo().getTel());
					}else{
						// A user with a session but no phone falls back to a fixed number.
						sdkBean.setUserName("13000000000");
						sdkBean.setMobile("13000000000");
					}
				} else {
					// Users without a session or with nonzero IsTemp are sent with the same fixed
					// number.
					sdkBean.setUserName("13000000000");
					sdkBean.setMobile("13000000000");
				}
				sdkBean.setProvince(AppContents.getDeviceInfo().getProvince());
				sdkBean.setCity(AppContents.getDeviceInfo().getCity());
				// A true sex flag is sent as "男", otherwise "女".
				if (AppContents.getUserInfo().getSex()){
					sdkBean.setSex("男");
				} else {
					sdkBean.setSex("女");
				}
				// The trigger is sent as the SDK's LOGIN event.
				sdkBean.setEvent(HzSDKEventType.LOGIN.getType());
				sdkBean.setHzSDKListener(new HzSDKListener() {
					@Override
					public boolean onWebViewOpen(Context context, String url) {
						//落地页自动登录，临时用户需先绑定手机
						boolean canOpen = false;
						// IsLogin opens the login screen when there is no session, so the page
						// then stays closed.
						if (IsLogin()) {
							// A logged-in user with nonzero IsTemp must bind a phone first and the
							// page is not opened.
							if (IsTemp != 0) {
								BindPhoneDialog dialog = new BindPhoneDialog(getActivity());
								dialog.showDialog();
							} else {
								canOpen = true;
							}
						}
						// Returns true only when logged in with IsTemp 0.
						return canOpen;
					}
					@Override
					public void onWebViewShareClick(Context context, String linkUrl, String title,
													String content, String imgUrl, String callBackUrl) {
						// Assumes the SDK passes an Activity as context; the last two arguments
						// are fixed as 0 and "0".
						ShowShareDialog dialog = new ShowShareDialog((Activity) context,content,title,linkUrl,imgUrl,0,"0");
						dialog.showDialog();
					}
					@Override
					public void onWebViewFinish() {
					}
				});
				//初始化
				HzSDK.getInstance().init((Activity)this.getActivity());
				// init runs immediately before each trigger with the same activity.
				HzSDK.getInstance().trigger((Activity)this.getActivity(), sdkBean);
				Log.i("SecondtabActivity", "++++++++++end");
			}
		}
	}

	/** 落地页方法（判断是否登录） */
	public boolean IsLogin(){
		// Returns true when a session id exists; otherwise it starts LoginActivity for request
		// code 101 and returns false at once, without waiting for the login result.
		boolean loggedIn = false;
		//没有Session，去登录
		if(AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
			// A non-empty session id counts as logged in.
			loggedIn = true;
		}else{
			Intent it = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(it, 101);
			getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return loggedIn;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the popup as the fragment is destroyed.
		HzSDK.getInstance().stopShow();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Lets the SDK pause along with the page.
		HzSDK.getInstance().onActivityPause(this.getActivity());
		if (isRegistered){
			// Skipped unless isRegistered is true, since unregistering an unregistered receiver
			// throws.
			this.getActivity().unregisterReceiver(netWorkChangReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the first tab is current and this page is visible, the popup is stopped and rebuilt
		// on every resume.
		if (currentCount==0&&this.getUserVisibleHint()){
			HzSDK.getInstance().stopShow();
			buildHeziTrigger(currentCount);
		}
		// The listeners below are set again on every resume and replace the earlier ones.
		titleBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the title bar scrolls the page at the static AppInvitationActivity.count
				// back to top; that index must be within fragments.
				if (fragments!=null&&fragments.size()>0){
					if (fragments.get(AppInvitationActivity.count) instanceof ReNewFragment) {
						ReNewFragment re = (ReNewFragment) fragments.get(AppInvitationActivity.count);
						re.gototop();
					}else {
						// Every page that is not a ReNewFragment is cast to WebViewFragment here.
						WebViewFragment we = (WebViewFragment) fragments.get(AppInvitationActivity.count);
						we.gototop();
					}
				}
			}
		});

		/**
		 * 设置GRIDVIEW对应的Item点击监听接口
		 * 长按
		 */
		userGridView.setLongClickListener(new DragGrid.LongClickEdittListener() {
			@Override
			public void LongClickEdit() {
				// Long-pressing a channel turns on edit mode just like the edit button.
				DragGrid.isCanEdit = true;
				tv_button.setText("完成");
				tv_sort.setVisibility(View.VISIBLE);
				userAdapter.notifyDataSetChanged();
			}
		});
		/**
		 * 删除栏目对应的ITEM点击接口
		 */
		userAdapter.setDeleteColumnListener(new DragAdapter.DeleteColumnListener() {
			@Override
			public void DeleteColumn(View view, ClassifyInfo channel,int position) {
				// Forwards the tapped item to deleteview with the adapter's position.
				deleteview(view, channel, position);
			}
		});
	}

	/**
	 * 点击删除栏目监听接口
	 *
	 * @param view
	 * @param channel
	 * @param position
	 */
	protected void deleteview(final View view, final ClassifyInfo channel, final int position) {
		// The channel at position 0 cannot be removed.
		if (position != 0)
		{
			// Works on a floating copy of the item; if EditColumnUtil returns null, nothing is
			// removed.
			final ImageView moveImageView = EditColumnUtil.getView(view,getActivity());
			if (moveImageView != null) {
				TextView newTextView = (TextView) view.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				// Records where the item sits in the window before the grids change.
				newTextView.getLocationInWindow(startLocation);
				otherAdapter.setVisible(false);
				// The channel is added to the lower grid at once but kept hidden until MoveAnim
				// reveals it.
				otherAdapter.addItem(channel);
				// The 50 ms delay lets the lower grid lay out the new item before its position is
				// measured.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						try {
							int[] endLocation = new int[2];
							// Removes the item from the upper grid as part of the deferred step.
							userAdapter.setRemove(position);// 刷新删除之后的item
							// Uses the last visible child of the lower grid as the end point; any
							// exception, such as no child there, is swallowed and the step stops.
							otherGridView.getChildAt(otherGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
							MoveAnim(moveImageView, startLocation , endLocation, channel,userGridView);
						} catch (Exception localException) {
						}
					}
				}, 50L);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the camera request code is handled.
		switch (requestCode) {
			case REQUEST_PERMISSION_CAMERA:
				// An empty result array, as after a cancelled request, counts as denied.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intents=new Intent(getActivity(), CaptureActivity.class);
					startActivityForResult(intents,REQUEST_CODE_SAO);
					getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else {
					// On denial only a toast is shown and the scanner does not open.
					Toast.makeText(getActivity(), "请手动打开相机权限", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			
		}
	}

	/**
	 * 点击增加栏目后 动画
	 * @param moveView  点击删除的view
	 * @param startLocation  起点
	 * @param endLocation  终点
	 * @param moveChannel   点击的"频道"
	 * @param clickGridView  点击的GridView
	 */
	private void MoveAnim(View moveView, int[] startLocation, int[] endLocation, final ClassifyInfo moveChannel, final GridView clickGridView) {
		// moveView and the two locations are not read here; the grid the item came from decides
		// which adapter is finalized.
		if (clickGridView instanceof DragGrid) {
			// Deletion path: reveal the item in the lower grid and let the upper adapter finish
			// removing; nothing is saved until edit mode is left.
			otherAdapter.setVisible(true);
			otherAdapter.notifyDataSetChanged();
			userAdapter.remove();
		} else {
			// Addition path: reveal the item in the upper grid and finish removing it from the
			// lower one.
			userAdapter.setVisible(true);
			userAdapter.notifyDataSetChanged();
			// Unlike deletion, adding is saved right away.
			otherAdapter.remove();
			//保存、刷新
			EditColumnUtil.saveChannel(classifyDao, onlyuserChannelList, otherChannelList);
			// The pages are rebuilt after the save, and the current position becomes the new page
			// index.
			currentCount = userAdapter.getCurrentPosition();
			setChangelView(currentCount);
			userAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * onItemClick ignores taps while this is true.
	 */
	private boolean isMove = false;
	/**
	 * Set true by performAnimateOn and false by performAnimateOff.
	 */
	private boolean isOpen = false;
	/**
	 * GridView 的onItemClick监听事件
	 * 点击栏目增加和跳转
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		// 如果点击的时候，之前动画还没结束，那么就让点击事件无效
		if (isMove){
			// Drops the tap while a move is still running.
			return;
		}
		switch (parent.getId()) {
		// Tapping a channel when not editing closes the panel.
		case R.id.userGridView:
			if (!DragGrid.isCanEdit) {
				performAnimateOff();
			}
			break;
		// Tapping a lower channel moves it to the end of the upper grid.
		case R.id.otherGridView:

			// As in deleteview, a null copy means no move happens.
			final ImageView moveImageView = EditColumnUtil.getView(view,getActivity());
			if (moveImageView != null) {
				TextView newTextView = (TextView) view.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				newTextView.getLocationInWindow(startLocation);
				// Read from the adapter before removal, so position still points at the tapped
				// channel.
				final ClassifyInfo channel = ((OtherAdapter) parent.getAdapter()).getItem(position);// 获取点击的频道内容
				// Hides the new item until MoveAnim reveals it.
				userAdapter.setVisible(false);
				//添加到最后一个
				userAdapter.addItem(channel);
				// Logs under a fixed tag after adding.
				LogHelper.i("sss", "userAdapter.addItem");
				// Zero delay still runs the step after the current message, once the upper grid
				// has laid out the new item.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						try {
							int[] endLocation = new int[2];
							// 获取终点的坐标
							otherAdapter.setRemove(position);
							// The last visible child of the upper grid gives the end point; an
							// exception stops the step silently.
							userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
							// Passing otherGridView picks MoveAnim's branch that saves and
							// rebuilds the pages.
							MoveAnim(moveImageView, startLocation, endLocation, channel,otherGridView);
						} catch (Exception localException) {
						}
					}
				}, 0L);

			}
			break;

		default:
			break;
		}
	}

	/**
	 * 网络广播
	 *
	 */
	public class NetWorkChangReceiver extends BroadcastReceiver {
		/**
		 * On a change to a connected, available Wi-Fi or mobile network, refreshes the weather
		 * through zhuyebao; Wi-Fi state broadcasts are read but change nothing.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// 如果相等的话就说明网络状态发生了变化
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
				// The network info comes from the broadcast's extra and may be absent.
				NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				if (networkInfo != null) {
					// Only a connected and available network counts; connecting or lost states are
					// skipped.
					if (NetworkInfo.State.CONNECTED == networkInfo.getState()
							&& networkInfo.isAvailable()) {
						// Other network types, such as ethernet, do not refresh the weather.
						if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
								|| networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							zhuyebao();
						}
					}
				}

			}
			if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
				// A missing extra reads as 0.
				int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
				switch (wifiState) {
				case WifiManager.WIFI_STATE_DISABLED:
					break;
				case WifiManager.WIFI_STATE_DISABLING:
					break;
				}
			}
		}
		
		/**
		 * Runs showWeather again, starting a new weather task.
		 */
		void zhuyebao(){
			// Refreshes only when an earlier fetch returned a non-empty high temperature; a header
			// that never loaded is not retried here.
			if (weatherInfo!=null&&weatherInfo.getData().getTempHigh().length()>0){
				// Starts a new GetWeatherTask for the stored city and sets the city label again.
				showWeather();
			}
		}
	}
}
