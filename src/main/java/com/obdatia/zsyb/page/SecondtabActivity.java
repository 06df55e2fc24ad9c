/*
 * Shows a themed news tab: a scrollable row of column tabs above a ViewPager with one page
 * fragment per column, and a slide-in editor where the user reorders, removes and adds columns.
 * initColumnData reads the columns from the local database into three parallel lists (ids, names,
 * URLs). initTabColumn and initFragment both index those lists the same way, so they must run in
 * that order, as setChangelView does. currentCount and count hold the selected page and are kept
 * in step by tab clicks, page swipes and setCurrentPage. Finished edits are written back through
 * EditColumnUtil.saveChannel, after which tabs and pages are rebuilt. On the first column
 * buildHeziTrigger starts the SDK display, which is stopped when another tab is clicked or the
 * fragment is hidden or destroyed.
 */
package com.obdatia.zsyb.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hdhz.hezisdk.HzSDK;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.enums.HzSDKEventType;
import com.hdhz.hezisdk.listener.HzSDKListener;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.SearchNewsActivity;
import com.obdatia.zsyb.app.ZhengqiActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.common.ScreenTool;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.fragment.WebViewFragment;
import com.obdatia.zsyb.net.data.ClassifyParam;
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

/**
 * Acts as its own click listener: onClick dispatches on view id for the title and editor buttons,
 * and onItemClick dispatches on grid id for the two channel grids.
 */
public class SecondtabActivity extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener {
	private static final String TAG = "SecondtabActivity";
	
	public static final int CHANNELREQUEST = 1;
	public static final int CHANNELRECODE = 2;

	/**自定义HorizontalScrollView*/
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	private LinearLayout mRadioGroup_content;
	private LinearLayout ll_more_columns;
	private LinearLayout mLayout;
	private RelativeLayout rl_column;
	private ViewPager viewPager;
	private ImageView shade_left;
	private ImageView shade_right;
	private ImageView icon_category, icon_category_close,text_complete;
	private FragmentPagersAdapter mAdapetr;

	/**
	 * Page fragments, one per entry of namelist and in the same order; initFragment rebuilds the
	 * list, and count and currentCount index into it.
	 */
	private ArrayList<Fragment> fragments;
	private TextView my_category_text;
	private TextView more_category_text;

	private TextView columnTextView;
	private LinearLayout framefragment;
	private TextView zhenq,text_zhengqi;
	private DragGrid userGridView;
	private OtherGridView otherGridView;

	/** 屏幕宽度 */
	private int mScreenWidth = 0;
	private TextView text_title;
	/**
	 * Every Color.parseColor call in this class reads this string and throws
	 * IllegalArgumentException if it is not a valid color, so it must be set before initView runs.
	 */
	private String themeColor;
	/**
	 * Read from the preference key IsTemp on each buildHeziTrigger call and kept in a field, so
	 * the SDK listener callbacks see the value from the latest trigger.
	 */
	private int IsTemp;
	private SharedPreferences settings;
	private LinearLayout home_bottom;
	private ImageButton searchNews;
	private FrameLayout titleBg;
	private Fragment newfragment;
	private ClassifyDao classifyDao;
	/**
	 * Every column row from the last successful initColumnData query, both added and not added;
	 * initData splits it between the two editor grids.
	 */
	private List<ClassifyInfo> listColumn;
	private long columnId;
 
	
	DragAdapter userAdapter;
	OtherAdapter otherAdapter;
	/**
	 * Columns not currently shown as tabs; together with onlyuserChannelList it is what
	 * EditColumnUtil.saveChannel writes back.
	 */
	ArrayList<ClassifyInfo> otherChannelList = new ArrayList<ClassifyInfo>();
	ArrayList<ClassifyInfo> onlyuserChannelList = new ArrayList<ClassifyInfo>();
	/**
	 * While true, onItemClick ignores grid taps.
	 */
	boolean isMove = false;

	
	private Animation animEnter = null;
	private Animation animExit = null;
	
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = getActivity().getSharedPreferences("PrefsFile", 0);
		fragments = new ArrayList<>();
		mScreenWidth = ScreenTool.getWindowsWidth(getActivity());
		// A fifth of the screen width; for example, a 1080 px wide screen gives 216.
		mItemWidth = mScreenWidth / 5;
		themeColor = AppContents.getParameters().getThemeColor();
	}




	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_servicepage,container,false);
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must come first, because its setChangelView(0) call runs initColumnData and
		// fills listColumn. If initData ran first, both editor grids would start empty.
		initView();

		initData();
	}



	/**
	 * 把频道加到集合里，可拖拽
	 */
	private void initData() {
		// 把频道数据切分成集合
		if (listColumn != null && listColumn.size() > 0) {
			// Columns whose add flag is "1" are shown as tabs, and all others go to the pool the
			// user can add from. The lists are appended to, not cleared, so this split assumes it
			// runs once per view creation.
			for (ClassifyInfo column: listColumn) {
				if ("1".equals(column.getColumnIsAdd())) {
					onlyuserChannelList.add(column);
				}else {
					otherChannelList.add(column);
				}
			}
			// initColumnData sorts with the same comparator, so the editor order matches the tab
			// order when the screen is first built.
			Collections.sort(onlyuserChannelList, new ClassifyInfoComparator());//排序
			Collections.sort(otherChannelList, new ClassifyInfoComparator());//排序
		}
		userAdapter = new DragAdapter(getActivity(), onlyuserChannelList,themeColor);
		userGridView.setAdapter(userAdapter);
		otherAdapter = new OtherAdapter(getActivity(), otherChannelList);
		otherGridView.setAdapter(otherAdapter);
		// Both grids report taps to onItemClick, which tells them apart by the parent's view id.
		otherGridView.setOnItemClickListener(this);
		userGridView.setOnItemClickListener(this);
	}


	/**
	 * 控件初始化
	 */
	private void initView() {

		titleBg= (FrameLayout) getView().findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));

		text_title= (TextView) getView().findViewById(R.id.text_title);
		text_zhengqi= (TextView) getView().findViewById(R.id.text_zhengqi);
		zhenq= (TextView) getView().findViewById(R.id.title_zhenq);
		if("8673".equals("8679") || "2132".equals("8679")){
			zhenq.setVisibility(View.GONE);
		}else{
			zhenq.setVisibility(View.VISIBLE);
		}
		searchNews= (ImageButton) getView().findViewById(R.id.search_news);
		// home_bottom is looked up in the host activity's layout, not in this fragment's view; it
		// is hidden while the editor is open.
		home_bottom= (LinearLayout) getActivity().findViewById(R.id.home_bottom);

		searchNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), SearchNewsActivity.class);
				intent.putExtra("NEWS_TYPE", "4");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_up_in ,R.anim.push_up_out);
			}
		});




		icon_category = (ImageView) getView().findViewById(R.id.icon_category);
		icon_category_close = (ImageView) getView().findViewById(R.id.icon_category_close);
		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) getView().findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) getView().findViewById(R.id.mRadioGroup_content);
		shade_left = (ImageView) getView().findViewById(R.id.shade_left);
		shade_right = (ImageView) getView().findViewById(R.id.shade_right);
		ll_more_columns = (LinearLayout) getView().findViewById(R.id.ll_more_columns);
		rl_column = (RelativeLayout) getView().findViewById(R.id.rl_column);
		mLayout = (LinearLayout) getView().findViewById(R.id.root_view);
		animEnter = AnimationUtils.loadAnimation(getActivity(),R.anim.vertical_enter);
		animExit = AnimationUtils.loadAnimation(getActivity(),R.anim.vertical_exit);
		viewPager = (ViewPager) getView().findViewById(R.id.fViewPager);
		more_category_text=(TextView) getView().findViewById(R.id.more_category_text);
		my_category_text=(TextView) getView().findViewById(R.id.my_category_text);
		framefragment = (LinearLayout) getView().findViewById(R.id.framefragment);
		userGridView = (DragGrid) getView().findViewById(R.id.userGridView);
		otherGridView = (OtherGridView) getView().findViewById(R.id.otherGridView);
		text_complete= (ImageView) getView().findViewById(R.id.text_complete);
		text_complete.setColorFilter(Color.parseColor(themeColor));
		//触发回调接口
		text_complete.setOnClickListener(this);

		icon_category.setOnClickListener(this);
		icon_category_close.setOnClickListener(this);
		zhenq.setOnClickListener(this);
		text_zhengqi.setOnClickListener(this);

		ImageView button_more_columns = (ImageView) getView().findViewById(R.id.button_more_columns);
		button_more_columns.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This only drops the adapter reference; the pager keeps the adapter already set
				// on it.
				mAdapetr=null;
			}
		});
		// Builds the tabs and pages once, with the first column selected.
		setChangelView(0);
	}
	/**
	 * 当栏目项发生变化时候调用
	 *
	 * @param Position 选中的位置
	 */
	private void setChangelView(int Position) {
		// Order matters: the tab row and the pages both read namelist, ColumnIdlist and mUrls,
		// which initColumnData has to refill first.
		initColumnData();
		initTabColumn(Position);
		initFragment(Position);
	}
	/**
	 * 初始化Column栏目项
	 */
	private void initTabColumn(int poi) {
		// Old tabs are removed first so that a rebuild after editing does not append duplicates.
		// setId(i) below makes each tab's id equal to its child index.
		mRadioGroup_content.removeAllViews();
		mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth, mRadioGroup_content, shade_left, shade_right,
				ll_more_columns, rl_column);
		for (int i = 0; i < namelist.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 30;
			params.rightMargin = 30;
			columnTextView = new TextView(getActivity());
			columnTextView.setTextAppearance(getActivity(), R.style.common_view_item);
			GradientDrawable gd_normal = new GradientDrawable();
			gd_normal.setCornerRadius(5);
			columnTextView.setBackgroundDrawable(gd_normal);
			columnTextView.setGravity(Gravity.CENTER);
			columnTextView.setPadding(12, 5, 12, 5);
			columnTextView.setId(i);
			columnTextView.setTextSize(14);
			columnTextView.setText(namelist.get(i));
			columnTextView.setTextColor(Color.parseColor(themeColor));
			// The tab at poi starts selected, with a theme-colored background and white text;
			// every other tab gets a white background and theme-colored text.
			if (i == poi) {

				gd_normal.setColor(Color.parseColor(themeColor));
				columnTextView.setTextColor(getResources().getColorStateList(R.color.white));

			} else {

				gd_normal.setColor(Color.WHITE);
				columnTextView.setTextColor(Color.parseColor(themeColor));

			}

			columnTextView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// On a click every tab is restyled. The inner loop's i is the child index, so
					// the matching tab sends the pager and currentCount to that index. Only index
					// 0 restarts the SDK trigger; any other tab just stops the display.
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						View localView = mRadioGroup_content.getChildAt(i);
						GradientDrawable gd = new GradientDrawable();
						gd.setCornerRadius(5);
						if (localView != v) {
							gd.setColor(Color.WHITE);
							((TextView) localView).setTextColor(Color.parseColor(themeColor));
						} else {


							gd.setColor(Color.parseColor(themeColor));
							((TextView) localView).setTextColor(getResources().getColor(R.color.white));
							viewPager.setCurrentItem(i);
							currentCount = i;
							if (currentCount == 0){
								HzSDK.getInstance().stopShow();
								buildHeziTrigger(currentCount);
							}else{
								HzSDK.getInstance().stopShow();
							}
						}
						localView.setBackgroundDrawable(gd);
					}

				}
			});
			mRadioGroup_content.addView(columnTextView, i, params);
		}
	}
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The trigger is rebuilt only when the fragment is both visible and resumed;
		// buildHeziTrigger itself does nothing unless the index is 0.
		if (isVisibleToUser && isResumed()) {
			HzSDK.getInstance().stopShow();
			buildHeziTrigger(currentCount);
		}else{
			HzSDK.getInstance().stopShow();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// On return the SDK is restarted only while the first column is selected and the fragment
		// is visible to the user.
		if (currentCount == 0&&getUserVisibleHint()){
			HzSDK.getInstance().stopShow();
			buildHeziTrigger(currentCount);
		}
		// The listeners are set again on each resume and replace the earlier ones. A tap on the
		// title bar scrolls the page at count back to its top; with no pages it returns without
		// doing anything.
		titleBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fragments!=null){
					if (fragments.size()>0){
						if (fragments.get(count) instanceof ReNewFragment){
							ReNewFragment re = (ReNewFragment) fragments.get(count);
							re.gototop();
						}else{
							WebViewFragment we =(WebViewFragment) fragments.get(count);
							we.gototop();
						}
					}else {
						return;
					}
				}else {
					return;
				}
			}
		});
		// A long press enters edit mode exactly as the edit button does in onClick, through the
		// shared static flag DragGrid.isCanEdit.
		userGridView.setLongClickListener(new DragGrid.LongClickEdittListener() {
			@Override
			public void LongClickEdit() {
					DragGrid.isCanEdit = true;
					text_complete.setImageResource(R.drawable.complete);
					userAdapter.notifyDataSetChanged();
					my_category_text.setText("拖动排序");
					icon_category_close.setVisibility(View.INVISIBLE);
			}
		});
		// Delete taps in the user grid are routed to deleteview with the item's grid position.
		userAdapter.setDeleteColumnListener(new DragAdapter.DeleteColumnListener() {
			@Override
			public void DeleteColumn(View view,ClassifyInfo channel,final int position) {
					deleteview(view,channel,position);
			}
		});
	}
	/**
	 * Index of the selected page, used for tab styling, the SDK trigger and forwarding activity
	 * results. count holds the same index for the title-bar tap.
	 */
	private int currentCount;
	/**
	 * 初始化Fragment
	 */
	private void initFragment(int flag) {
		// The fragment type for each column is chosen by its URL. An empty URL gives a
		// ReNewFragment with flag 4. A URL starting with the custom scheme, compared in lower
		// case, gives an RmrbWebFragment. Any other URL gives a WebViewFragment that also receives
		// it as INTENT_LINK_URL. For example, the URLs "" and an https page yield a ReNewFragment
		// and then a WebViewFragment.
		fragments.clear();// 清空
		for (int i = 0; i < namelist.size(); i++) {
			Bundle data = new Bundle();
			data.putLong("columngetId", ColumnIdlist.get(i));
			data.putString("titlename", namelist.get(i));
			data.putString("mUrls", mUrls.get(i));
			if (mUrls.get(i).equals("")) {
				Vnewfragment = new ReNewFragment();
				data.putInt("flag", 4);
			} else if (mUrls.get(i).toLowerCase().startsWith("aheading://thepartymedia")) {
				Vnewfragment = new RmrbWebFragment();
			} else {
				Vnewfragment = new WebViewFragment();
				data.putString("INTENT_LINK_URL", mUrls.get(i));
			}

			Vnewfragment.setArguments(data);
			fragments.add(Vnewfragment);
		}
		// A new adapter is created on every rebuild so the pager picks up the new fragment list;
		// flag then selects the starting page.
		mAdapetr = new FragmentPagersAdapter(getChildFragmentManager(), fragments, namelist);
		mAdapetr.notifyDataSetChanged();
		viewPager.setAdapter(mAdapetr);
		viewPager.setOnPageChangeListener(pageListener);
		viewPager.setCurrentItem(flag);
	}

	public void setCurrentPage(int classifyid){
		// Linear search for the column id, with each Long element unboxed for the comparison. If
		// no column has that id, nothing changes. On a match the pager, both index fields and the
		// tab highlight move together.
		for (int i = 0; i < ColumnIdlist.size(); i++) {
			if (classifyid==ColumnIdlist.get(i)){
				count=i;
				viewPager.setCurrentItem(i);
				currentCount = i;
				selectTab(i);
				return;
			}
		}
	}

	/**
	 * ViewPager切换监听方法
	 */
	public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Swipes keep count and currentCount in step with the page and restyle the tabs to
			// match; the tab click listener handles the opposite direction.
			count = position;
			viewPager.setCurrentItem(position);
			currentCount = position;
			selectTab(position);
		}
	};

	private int mItemWidth = 0;
	private ArrayList<String> mUrls= new ArrayList<>();
	private Fragment Vnewfragment;

	/**
	 * 高亮显示当前Tab
	 */
	@SuppressLint("NewApi")
	private void selectTab(int tab_postion) {
		// The scroll target centers the selected tab: x = left + width/2 - screenWidth/2. With
		// left 600, width 120 and a 1080 px screen, x = 600 + 60 - 540 = 120.
		columnSelectIndex = tab_postion;
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			columnTextView = (TextView) mRadioGroup_content.getChildAt(tab_postion);
			int width = columnTextView.getMeasuredWidth();
			int left = columnTextView.getLeft();
			int x = left + (width / 2) - (mScreenWidth / 2);
			mColumnHorizontalScrollView.smoothScrollTo(x, 0);
		}
		//判断是否选中
		for (int j = 0; j <  mRadioGroup_content.getChildCount(); j++) {
			columnTextView = (TextView) mRadioGroup_content.getChildAt(j);
			GradientDrawable gd_not_checked = new GradientDrawable();
			gd_not_checked.setCornerRadius(5);
			if (j == tab_postion) {
				gd_not_checked.setColor(Color.parseColor(themeColor));
				columnTextView.setTextColor(Color.WHITE);
			} else {
				gd_not_checked.setColor(Color.WHITE);
				columnTextView.setTextColor(Color.parseColor(themeColor));
			}
			columnTextView.setBackgroundDrawable(gd_not_checked);
		}
	}
	private int columnSelectIndex = 0; // 当前选中的栏目
	private int count;
	private ArrayList<Long> ColumnIdlist= new ArrayList<>();
	private ArrayList<String> namelist= new ArrayList<>();

	private ClassifyList mClassifys = new ClassifyList();
	/**获取通道的数据*/
	private void initColumnData() {
		// The three lists are cleared up front. If the query fails or finds nothing, they stay
		// empty and the rebuilt tab row and pager have no entries.
		ColumnIdlist.clear();
		namelist.clear();
		mUrls.clear();
		columnId = 4;
		try {
			classifyDao = new ClassifyDao(getHelper());
			listColumn = classifyDao.queryClassifyList(columnId, -1);
			if (listColumn != null && listColumn.size() > 0) {
				// Only columns whose add flag is "1" become tabs. After sorting, entry i of
				// ColumnIdlist, namelist and mUrls describes the same column, which initTabColumn
				// and initFragment rely on.
				mClassifys.clear();
				for (ClassifyInfo classifyInfo : listColumn) {
					if ("1".equals(classifyInfo.getColumnIsAdd())) {
						mClassifys.add(classifyInfo);
					}
				}
				Collections.sort(mClassifys, new ClassifyInfoComparator());
				for (ClassifyInfo n : mClassifys) {
					ColumnIdlist.add(n.getId());
					namelist.add(n.getName());
					String url = n.getUrl();
					mUrls.add(url);
					LogHelper.d(TAG,url+">>>url");
					LogHelper.d(TAG, n.getName()+">>>>查询新闻数据库获取栏目名");
					LogHelper.d(TAG,n.getId()+"UUU"+n.getName());
				}

				LogHelper.d(TAG,mClassifys.size()+"查询新闻数据库的集合"+">>>mClassifys.size()");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Selects a position the same way a tab click does but never touches the SDK; it is used when
	 * the editor closes or a column is picked in the user grid.
	 */
	private void Change(int position){
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			View localView = mRadioGroup_content.getChildAt(i);
			GradientDrawable gd = new GradientDrawable();
			gd.setCornerRadius(5);
			if (position != i) {
				gd.setColor(Color.WHITE);
				((TextView) localView).setTextColor(Color.parseColor(themeColor));
			} else {
				gd.setColor(Color.parseColor(themeColor));
				((TextView) localView).setTextColor(getResources().getColor(R.color.white));
				viewPager.setCurrentItem(i);
				currentCount = i;
			}
			localView.setBackgroundDrawable(gd);
		}
	}



	/**
	 * Shows the editor with a 1200 ms animation and hides the host's bottom bar; performAnimateOff
	 * reverses both and clears isOpen.
	 */
	private void performAnimateOn() {
		Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.lower_enter);
		animation.setDuration(1200);
		mLayout.setAnimation(animation);
		animation.start();
		mLayout.setVisibility(View.VISIBLE);
		isOpen = true;
		home_bottom.setVisibility(View.GONE);

	}

	private boolean isOpen = false;
	private void performAnimateOff() {
		Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.vertical_exit);
		animation.setDuration(1200);
		mLayout.setAnimation(animation);
		animation.start();
		mLayout.setVisibility(View.GONE);
		isOpen = false;
		home_bottom.setVisibility(View.VISIBLE);
	}

	/**
	 * A removal starts here and ends in MoveAnim, and position 0 is never removed. The channel is
	 * first added, hidden, to the other grid. After 50 ms it is removed from the user grid and the
	 * target cell's window location is read. If that lookup throws, endLocation stays at 0,0 and
	 * MoveAnim still runs. The removal is saved only when edit mode ends.
	 */
	protected void deleteview(View view,final ClassifyInfo channel,final int position) {
		// 第一个栏目不可删除
		if (position!=0){
			final ImageView moveImageView = EditColumnUtil.getView(view,getActivity());
			// When getView returns null, the delete request does nothing.
			if (moveImageView != null) {
				TextView newTextView = (TextView) view.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				newTextView.getLocationInWindow(startLocation);
				otherAdapter.setVisible(false);
				//添加到最后一个
				otherAdapter.addItem(channel);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						int[] endLocation = new int[2];
						try {
							userAdapter.setRemove(position);
							// getChildAt takes an index among the visible children, while
							// getLastVisiblePosition is an adapter position, so the first
							// visible position is subtracted to get the child index.
							View newView = otherGridView.getChildAt(otherGridView.getLastVisiblePosition() - otherGridView.getFirstVisiblePosition());
							newView.getLocationInWindow(endLocation);
						} catch (Exception localException) {
							Log.e(TAG, "delete channel move failed", localException);
						}
						MoveAnim(moveImageView, startLocation, endLocation, channel,userGridView);
					}
				}, 50L);

			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			// The screen to show is handed over through the static field Constants.usefragment,
			// which is set before BaseFragmentActivity starts.
			case R.id.title_zhenq:
				Constants.usefragment = new ZhengqiActivity();
				Intent intent = new Intent(getActivity(),BaseFragmentActivity.class);
				startActivity(intent);
				break;
			case R.id.text_zhengqi:
				Intent twointent = new Intent(getActivity(),YinTanZhengqiActivity.class);
				startActivity(twointent);
				break;
			// Tells the user grid which column is current before the editor opens.
			case R.id.icon_category:
				performAnimateOn();
				userAdapter.setCurrentPosition(currentCount);
				userAdapter.notifyDataSetChanged();
				break;
			case R.id.text_complete:
				// Leaving edit mode saves both lists, then rebuilds the tabs and pages at the
				// adapter's current position. Entering it swaps the button image and header text
				// and hides the close icon while editing.
				if (DragGrid.isCanEdit) {
					icon_category_close.setVisibility(View.VISIBLE);
					my_category_text.setText(R.string.subscribe_my_category);
					DragGrid.isCanEdit = false;
					text_complete.setImageResource(R.drawable.sortdelete);

					//保存更改,数据库
					EditColumnUtil.saveChannel(classifyDao, onlyuserChannelList,otherChannelList);
					currentCount = userAdapter.getCurrentPosition();
					setChangelView(currentCount);
					mAdapetr = null;
					userAdapter.notifyDataSetChanged();

				} else {
					DragGrid.isCanEdit = true;
					text_complete.setImageResource(R.drawable.complete);
					userAdapter.notifyDataSetChanged();
					my_category_text.setText("拖动排序");
					icon_category_close.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.icon_category_close:
				performAnimateOff();
				Change(currentCount);
				break;
			default:
				break;
		}

	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
							long id) {
		// Taps are dropped while isMove is set.
		if (isMove) {
			return;
		}
		switch (parent.getId()) {
			case R.id.userGridView:
				// In edit mode taps in the user grid do nothing here; outside edit mode the editor
				// closes and the tapped grid position is selected.
				if (!DragGrid.isCanEdit) {
					performAnimateOff();
					Change(position);
				}
				break;
			case R.id.otherGridView:
					// Adding mirrors deleteview. The channel is appended, hidden, to the user
					// grid. On a later main-thread message it is removed from this grid and the
					// last visible user cell is measured as the target. A failed lookup leaves
					// endLocation at 0,0.
					final ImageView moveImageView = EditColumnUtil.getView(view,getActivity());
					if (moveImageView != null) {
						TextView newTextView = (TextView) view.findViewById(R.id.text_item);
						final int[] startLocation = new int[2];
						newTextView.getLocationInWindow(startLocation);
						final ClassifyInfo channel = ((OtherAdapter) parent.getAdapter()).getItem(position);
						userAdapter.setVisible(false);
						//添加到最后一个
						userAdapter.addItem(channel);
						LogHelper.i("sss", "userAdapter.addItem");
						new Handler().postDelayed(new Runnable() {
							public void run() {
								int[] endLocation = new int[2];
								try {
									otherAdapter.setRemove(position);
									// The same rule applies here: the adapter position is turned
									// into a child index by subtracting the first visible position.
									View newView = userGridView.getChildAt(userGridView.getLastVisiblePosition() - userGridView.getFirstVisiblePosition());
									newView.getLocationInWindow(endLocation);
								} catch (Exception localException) {
									Log.e(TAG, "add channel move failed", localException);
								}
								MoveAnim(moveImageView, startLocation, endLocation, channel,otherGridView);
							}
						}, 0L);

			}
				break;
			default:
				break;
		}

	}

	/**
	 * Finishes a move between the grids. A move out of the user grid only reveals the item in the
	 * other grid and drops it from the user adapter, leaving the save to the edit button. A move
	 * into the user grid is saved at once, and the tabs and pages are rebuilt, so the new column
	 * appears as a tab straight away.
	 */
	private void MoveAnim(View moveView, int[] startLocation,
						  int[] endLocation, final ClassifyInfo moveChannel,
						  final GridView clickGridView) {
		// instanceof 方法判断2边实例是不是一样，判断点击的是DragGrid还是OtherGridView
		if (clickGridView instanceof DragGrid) {
			otherAdapter.setVisible(true);
			otherAdapter.notifyDataSetChanged();
			userAdapter.remove();
		} else {
			userAdapter.setVisible(true);
			userAdapter.notifyDataSetChanged();
			otherAdapter.remove();

			EditColumnUtil.saveChannel(classifyDao, onlyuserChannelList,otherChannelList);
			currentCount = userAdapter.getCurrentPosition();
			setChangelView(currentCount);
			mAdapetr = null;
			userAdapter.notifyDataSetChanged();

		}
	}


	/*
	 * 在第一个栏目触发合子SDK
	 */
	public void buildHeziTrigger(int flag) {
		Log.i(TAG, "=========="+flag);
		// Does nothing when offline. The SDK is triggered only for index 0, and only when the
		// further literal and package-name checks pass.
		if (NetUtils.isConnected(getActivity())) {
			IsTemp = settings.getInt("IsTemp", 0);
			if ((flag == 0 && "8618".equals("8679")&&"com.raltetix.news.zspyrb".equals(getActivity().getPackageName()))
					||(flag == 0 && "8623".equals("8679")&&"com.raltetix.news.yunduanzhongwei".equals(getActivity().getPackageName()))){

				HzSDKBean sdkBean = new HzSDKBean();
				//用户名，数据类型String
				if (AppContents.getUserInfo().getSessionId()!=null&&AppContents.getUserInfo().getSessionId().length()>0&&IsTemp==0){


					if (AppContents.getUserInfo().getTel()!=null&&AppContents.getUserInfo().getTel().length()>0){
						//用户名
						sdkBean.setUserName(AppContents.getUserInfo().getTel());
						//手机号码
						sdkBean.setMobile(AppContents.getUserInfo().getTel());
					}else{
						sdkBean.setUserName("13800000000");
						sdkBean.setMobile("13800000000");
					}
				}else {
					sdkBean.setUserName("13800000000");
					sdkBean.setMobile("13800000000");
				}
				//省份
				sdkBean.setProvince(AppContents.getDeviceInfo().getProvince());
				//城市
				sdkBean.setCity(AppContents.getDeviceInfo().getCity());
				//性别
				if (AppContents.getUserInfo().getSex()){
					sdkBean.setSex("男");
				}else{
					sdkBean.setSex("女");
				}
				//事件通知类型
				sdkBean.setEvent(HzSDKEventType.LOGIN.getType());
				// The callbacks run later, so they read IsTemp as it was left by the latest
				// trigger.
				sdkBean.setHzSDKListener(new HzSDKListener() {
					@Override
					public void onWebViewFinish() { //从webView页面回到app某个页面时调用

					}
					@Override
					public boolean onWebViewOpen(Context context, String url) { //打开webView页面时调用
                        /*
                         *  根据判断用户是否已登录，决定是否在返回true打开webView
                         *  返回false，不打开webView;
                         *  返回true，打开webView
                         */
                        boolean open = false;
                        // The page opens only for a logged-in user with IsTemp 0. A logged-in user
                        // with any other IsTemp gets the bind-phone dialog instead. For a user who
                        // is not logged in, IsLogin has already launched the login screen. Both of
                        // those cases return false.
                        if (IsLogin()) {
                            if (IsTemp!=0){
                                BindPhoneDialog dialog = new BindPhoneDialog(getActivity());
                                dialog.showDialog();
                            }else{
                                open = true;
                            }
                        }
                        return open;
					}


					@Override
					public void onWebViewShareClick(Context context, String linkUrl, String title, String content, String imgUrl, String callBackUrl) {
						/***
						 * 此处自己弹出 分享窗口
						 */
						ShowShareDialog dialog = new ShowShareDialog((Activity) context,content,title,linkUrl,imgUrl,0,"0");
						dialog.showDialog();
					}
				});
				//初始化合子sdk
				HzSDK.getInstance().init(getActivity());
				//触发合子
				HzSDK.getInstance().trigger(getActivity(), sdkBean);
				Log.i(TAG, "++++++++++end");

			}
		}
	}
	/**
	 * Has a side effect: with no session it starts LoginActivity for a result with request code
	 * 101 and returns false, so calling it only to test the login state will still open the login
	 * screen.
	 */
	public boolean IsLogin(){
		boolean isLoginSuccess = false;
		if (AppContents.getUserInfo().getSessionId()!=null&&AppContents.getUserInfo().getSessionId().length()>0 ){
			isLoginSuccess = true;
		}else{
			Intent intent = new Intent(getActivity(),LoginActivity.class);
			startActivityForResult(intent, 101);
			getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			isLoginSuccess = false;
		}
		return  isLoginSuccess;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

		HzSDK.getInstance().stopShow();
	}
	@Override
	public void onPause() {
		super.onPause();

		// The SDK is told about the pause with the host activity, and onDestroy above stops its
		// display.
		HzSDK.getInstance().onActivityPause(getActivity());

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only to the current page, and only when it is a WebViewFragment or
		// a ReNewFragment; other page types receive nothing here.
		if (fragments.get(currentCount)instanceof WebViewFragment){
			fragments.get(currentCount).onActivityResult(requestCode, resultCode, data);
		}
		if (fragments.get(currentCount) instanceof ReNewFragment){
			fragments.get(currentCount).onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Fetches a column list from the server and opens ModeNewActivity with it. Its own lists
	 * shadow the outer ones, so the tab data is left untouched, but the shared mClassifys is
	 * replaced.
	 */
	private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {

		private ArrayList<Integer> ColumnIdlist= new ArrayList<>();
		private ArrayList<String> namelist= new ArrayList<>();
		private ArrayList<String> mUrls=new ArrayList<>();

		@Override
		protected List<ClassifyInfo> doInBackground(Long... params) {

			// The request parameters are fixed values.
			JSONAccessor accessor = new JSONAccessor(getActivity(), 2);
			ClassifyParam param = new ClassifyParam();
			param.setNid("8679");
			param.setTypeId(String.valueOf(10));
			param.setPidx("33936");
			List<ClassifyInfo> classifyList = accessor.execute("https://cms.example/api/Article/Classify",param,ClassifyList.class);
			return classifyList;
		}


		@Override
		protected void onPostExecute(List<ClassifyInfo> result) {

			super.onPostExecute(result);
			// A null or empty result shows a toast and opens nothing.
			if (result == null || result.size() == 0) {
				Toast.makeText(getActivity(), "暂无数据",Toast.LENGTH_SHORT).show();

				return;

			}
			namelist.clear();
			ColumnIdlist.clear();
			mUrls.clear();

			for (ClassifyInfo n : result) {

				String name = n.getName();
				namelist.add(name);
				// Ids are narrowed to int because the intent carries them as an Integer list.
				int id = (int)n.getId();
				ColumnIdlist.add(id);
				LogHelper.d(TAG,name);
				String url = n.getUrl();
				mUrls.add(url);
			}
			mClassifys.clear(); // 清空数据
			mClassifys.addAll(result);

			// The three parallel lists go to the next screen as extras, together with a title and
			// flag 10.
			Intent intent = new Intent(getActivity(),ModeNewActivity.class);
			intent.putStringArrayListExtra("namelist",namelist);
			intent.putIntegerArrayListExtra("ColumnIdlist",ColumnIdlist);
			intent.putExtra("title", "两学一做");
			intent.putExtra("flag", 10);
			intent.putStringArrayListExtra("mUrls", mUrls);
			startActivity(intent);



		}
	}

}
