/*
 * Runs a home-screen fragment that reads the user's added columns for category 4 from the local
 * database and builds a horizontal tab strip with an underline row and a ViewPager holding one
 * child page per column. It picks each page's type from the column's URL. An edit panel with two
 * grids lets the user move columns between the added and other lists. Adding a column or finishing
 * an edit saves both lists through EditColumnUtil and rebuilds tabs and pages through
 * setChangelView. The title bar also shows weather fetched by a background task, and it opens
 * search and a camera scanner. The fields count and currentCount hold the selected page and are
 * shared by tab clicks, the page listener, result routing and the HzSDK trigger, which is only
 * attempted for page 0.
 */
package com.obdatia.zsyb.yanbian;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.obdatia.zsyb.app.CaptureActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.SearchNewsActivity;
import com.obdatia.zsyb.app.SwitchWeatherCityActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.app.ZhengqiActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.common.ScreenTool;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.fragment.WebViewFragment;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.NewCurrentWeatherResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.ColumnHorizontalScrollView;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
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
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.view.ShowShareDialog;
import com.obdatia.zsyb.yintan.YinTanZhengqiActivity;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class YanbianMainActivity extends BaseFragment implements OnClickListener, OnItemClickListener {
    private ImageView icon_category;
    private TextView tvSao;
    private TextView more_category_text;
    private TextView tv_sort;
    private TextView tv_button;
    private TextView searchNews;
    private LinearLayout rl_tab;
    private TextView columnTextView;
    private TextView lineTextView;

    private LinearLayout ll_tab_title;
    private LinearLayout ll_tab_line;
    private ScrollView scroll;
    private TextView mWeatherCity;
    private static final String TAG = "SecondtabActivity";
    private SharedPreferences settings;
    /**
     * 自定义HorizontalScrollView
     */
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    private LinearLayout mRadioGroup_content;
    private LinearLayout home_bottom;
    private LinearLayout llearWeather;
    private LinearLayout ll_more_columns;
    private RelativeLayout rl_column;
    private DragGrid userGridView;
    private OtherGridView otherGridView;
    private LinearLayout mLayout;
    private LinearLayout framefragment;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ImageView mWeatherIcon;
    private ImageView iv_close;
    private ImageView iv_icon_bg;
    private TextView mWeatherTemp;
    private List<ClassifyInfo> listColumn;
    private RelativeLayout titleBg;
    /**
     * Set by selectTab to the tab index it last highlighted.
     */
    private int columnSelectIndex = 0;
    private FragmentPagersAdapter mAdapetr;
    /**
     * ColumnIdlist, namelist and mUrls are parallel lists filled together by initColumnData, so
     * index i in each describes the same column and the same pager page.
     */
    private ArrayList<Long> ColumnIdlist = new ArrayList<Long>();
    private ArrayList<String> namelist = new ArrayList<String>();

    private ClassifyList mClassifys = new ClassifyList();
    private ClassifyDao classifyDao;
    private ImageView shade_left;
    private ImageView shade_right;
    /**
     * Parent category whose children become tabs; initColumnData sets it to 4 before each query.
     */
    private long columnId = 0;
    private Fragment newfragment;
    private Fragment Vnewfragment;
    /**
     * Page index used by the title-bar tap to scroll a page to top; unlike currentCount, it is
     * only updated by onPageSelected and setCurrentPage.
     */
    private int count;
    /**
     * Selected page index used for result forwarding, video stopping, the edit panel's current
     * marker and the HzSDK trigger.
     */
    private int currentCount;

    // 屏幕宽度
    private int mScreenWidth = 0;
    /**
     * One fifth of the screen width, e.g. 1080 px gives 216 px.
     */
    private int mItemWidth = 0;
    private ArrayList<String> mUrls = new ArrayList<String>();
    //按钮动画
    private Animation animEnter = null;
    private Animation animExit = null;
    private NewCurrentWeatherResult weatherInfo;

    /**
     * Request code for the weather city picker; its result codes 4 and 5 are handled in
     * onActivityResult.
     */
    private int REQUEST_CODE_WEATHER = 2;
    /**
     * Request code for the scanner, matched in onActivityResult against the scan result codes.
     */
    private int REQUEST_CODE_SAO = 1;

    private String themeColor;
    /**
     * Column URL that selects the follow page; initFragment compares it with the lowercased URL.
     */
    private String HomeFollow = "aheading://follow/index";

    private NetWorkChangReceiver netWorkChangReceiver;
    /**
     * Set once the network receiver is registered; onPause only unregisters when this is true.
     */
    private boolean isRegistered;

    /**
     * Flag read from preferences in buildHeziTrigger; a non-zero value sends a fixed number to the
     * SDK and shows the bind-phone dialog instead of opening web pages.
     */
    private int IsTemp;


    public YanbianMainActivity() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Private preferences file that buildHeziTrigger reads the IsTemp flag from.
        settings = getActivity().getSharedPreferences("PrefsFile", Activity.MODE_PRIVATE);
        fragments = new ArrayList<>();
        mScreenWidth = ScreenTool.getWindowsWidth(getActivity());
        // Computed once here; the screen width is also used by selectTab to centre the chosen tab.
        mItemWidth = mScreenWidth / 5;// 一个Item宽度为屏幕的1/5
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_yanbian_new_main_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        themeColor = AppContents.getParameters().getThemeColor();
        // initView must run first: it finds the two grids that initData attaches adapters to, and
        // through setChangelView it fills listColumn, which initData splits.
        initView();
        initData();
    }

    private void initData() {
        // Splits the queried columns: those flagged "1" feed the draggable added grid, the rest
        // the other grid, each sorted with ClassifyInfoComparator; with no columns both grids get
        // empty adapters.
        if (listColumn != null && listColumn.size() > 0) {
            for (ClassifyInfo column : listColumn) {
                if ("1".equals(column.getColumnIsAdd())) {
                    onlyuserChannelList.add(column);
                } else
                    otherChannelList.add(column);
            }
            Collections.sort(onlyuserChannelList, new ClassifyInfoComparator());
            Collections.sort(otherChannelList, new ClassifyInfoComparator());
        }
        userAdapter = new DragAdapter(getActivity(), onlyuserChannelList, themeColor);
        userGridView.setAdapter(userAdapter);
        otherAdapter = new OtherAdapter(getActivity(), otherChannelList);
        otherGridView.setAdapter(otherAdapter);
        // Both grids report to this fragment's onItemClick, which tells them apart by the parent
        // view id.
        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);
    }

    public static final int CHANNELREQUEST = 1;


    private void initView() {

        titleBg = (RelativeLayout) getView().findViewById(R.id.title_bg_top);
        titleBg.setBackgroundColor(Color.parseColor("#ffffff"));
        ll_tab_title = (LinearLayout) getView().findViewById(R.id.ll_tab_title);
        iv_icon_bg = (ImageView) getView().findViewById(R.id.iv_icon_bg);
        // Tints the title icon background with the configured theme color, which must be a string
        // Color.parseColor accepts.
        iv_icon_bg.setColorFilter(Color.parseColor(themeColor));
        llearWeather = (LinearLayout) getView().findViewById(R.id.ll_weather);
        // The city picker returns through onActivityResult with REQUEST_CODE_WEATHER, where codes
        // 4 and 5 refetch the weather.
        llearWeather.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_case = new Intent(getActivity(), SwitchWeatherCityActivity.class);
                startActivityForResult(intent_case, REQUEST_CODE_WEATHER);

            }
        });
        mWeatherIcon = (ImageView) getView().findViewById(R.id.iv_weather_icon);
        mWeatherIcon.setColorFilter(0xffffffff);
        mWeatherCity = (TextView) getView().findViewById(R.id.tv_weather_city);
        mWeatherTemp = (TextView) getView().findViewById(R.id.text_temp);

        // Needs mWeatherCity found above, since it sets the city name immediately before the task
        // finishes.
        showWeather();

        tvSao = (TextView) getView().findViewById(R.id.tv_sao);
        tvSao.setOnClickListener(this);
        searchNews = (TextView) getView().findViewById(R.id.search_news);
        Drawable drawableSearch = getResources().getDrawable(R.drawable.icon_search);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 60 by 60
        // pixels first or the icon would not be sized.
        drawableSearch.setBounds(0, 0, 60, 60);
        searchNews.setCompoundDrawables(drawableSearch, null, null, null);
        searchNews.setOnClickListener(this);

        // Looked up in the host activity rather than this fragment's view; the edit panel hides it
        // while open.
        home_bottom = (LinearLayout) getActivity().findViewById(R.id.home_bottom);
        // Replaces the listener set just above, so tapping search opens SearchNewsActivity with
        // type "4" rather than reaching onClick.
        searchNews.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchNewsActivity.class);
                intent.putExtra("NEWS_TYPE", "4");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
            }
        });
        icon_category = (ImageView) getView().findViewById(R.id.icon_category);
        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) getView().findViewById(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = (LinearLayout) getView().findViewById(R.id.mRadioGroup_content);
        ll_tab_line = (LinearLayout) getView().findViewById(R.id.ll_tab_line);
        rl_tab = (LinearLayout) getView().findViewById(R.id.rl_tab);
        shade_left = (ImageView) getView().findViewById(R.id.shade_left);
        shade_right = (ImageView) getView().findViewById(R.id.shade_right);
        ll_more_columns = (LinearLayout) getView().findViewById(R.id.ll_more_columns);
        rl_column = (RelativeLayout) getView().findViewById(R.id.rl_column);
        mLayout = (LinearLayout) getView().findViewById(R.id.ll_lower);
        viewPager = (ViewPager) getView().findViewById(R.id.fViewPager);
        more_category_text = (TextView) getView().findViewById(R.id.more_category_text);
        tv_sort = (TextView) getView().findViewById(R.id.tv_sort);
        tv_button = (TextView) getView().findViewById(R.id.tv_button);
        tv_button.setTextColor(Color.parseColor(themeColor));
        GradientDrawable drawable = (GradientDrawable) tv_button.getBackground();
        //颜色适配
        String bgColor = themeColor.replace("#", "#33");
        drawable.setColor(Color.parseColor(bgColor));

        iv_close = (ImageView) getView().findViewById(R.id.iv_close);

        scroll = (ScrollView) getView().findViewById(R.id.scroll);
        // Keeps the edit panel's scroll view at its top.
        scroll.fullScroll(ScrollView.FOCUS_UP);
        framefragment = (LinearLayout) getView().findViewById(R.id.framefragment);
        userGridView = (DragGrid) getView().findViewById(R.id.userGridView);
        otherGridView = (OtherGridView) getView().findViewById(R.id.otherGridView);

        tv_button.setText("编辑");
        tv_sort.setVisibility(View.GONE);
        tv_button.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        icon_category.setOnClickListener(this);
        ImageView button_more_columns = (ImageView) getView().findViewById(R.id.button_more_columns);
        button_more_columns.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mAdapetr = null;
            }
        });
        // Builds columns, tabs and pages with the first tab selected; this also loads listColumn
        // before initData runs.
        setChangelView(0);

    }


    /**
     * 当栏目项发生变化时候调用
     *
     * @param position
     */
    private void setChangelView(int position) {
        // Order matters: initColumnData fills the parallel lists that initTabColumn and
        // initFragment then read by index.
        initColumnData();
        initTabColumn(position);
        initFragment(position);
    }

    /**
     * 初始化Column栏目项
     */
    private void initTabColumn(int poi) {


        // Both rows are cleared so a rebuild after editing does not append a second set of tabs.
        mRadioGroup_content.removeAllViews();
        ll_tab_line.removeAllViews();

        // Hands the scroll view the screen width and the surrounding views it works with.
        mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth, rl_tab, shade_left, shade_right, ll_more_columns, rl_column);
        // Each column adds a label to mRadioGroup_content and an underline view to ll_tab_line at
        // the same index, so child i of one row lines up with child i of the other.
        for (int i = 0; i < namelist.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 30;
            params.rightMargin = 30;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 30;
            lp.rightMargin = 30;


            columnTextView = new TextView(getActivity());
            lineTextView = new TextView(getActivity());
            columnTextView.setTextAppearance(getActivity(), R.style.common_view_item);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(10, 5, 10, 5);
            // View ids equal the column index, the same index used for the pager.
            columnTextView.setId(i);
            columnTextView.setTextSize(16);
            columnTextView.setText(namelist.get(i));
            columnTextView.setTextColor(0xff999999);

            lineTextView.setGravity(Gravity.CENTER);
            lineTextView.setPadding(10, 0, 10, 0);
            lineTextView.setId(i);
            lineTextView.setTextSize(16);
            lineTextView.setText(namelist.get(i));
            // The underline repeats the column name in transparent text so its width follows the
            // label's; only its background color shows.
            lineTextView.setTextColor(0x00000000);
            lineTextView.setBackgroundColor(0xffffffff);


            // Only the tab at poi gets the theme color, the larger 18 size and a colored
            // underline.
            if (i == poi) {
                columnTextView.setTextColor(Color.parseColor(themeColor));
                columnTextView.setTextSize(18);
                lineTextView.setBackgroundColor(Color.parseColor(themeColor));
            } else {
                columnTextView.setTextSize(16);
                columnTextView.setTextColor(0xff999999);
                lineTextView.setBackgroundColor(0xffffffff);
            }

            // Finds the tapped label by view identity, recolors the rows, moves the pager to that
            // index and records it in currentCount; only index 0 restarts the HzSDK trigger, any
            // other tab just stops it.
            columnTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                        View localView = mRadioGroup_content.getChildAt(i);
                        View localLineView = ll_tab_line.getChildAt(i);
                        if (localView != v) {
                            ((TextView) localView).setTextColor(getResources().getColor(R.color.singup_detail));
                            columnTextView.setTextSize(16);
                            ((TextView) localLineView).setTextColor(getResources().getColor(R.color.white));
                        } else {
                            columnTextView.setTextSize(18);
                            ((TextView) localView).setTextColor(Color.parseColor(themeColor));
                            ((TextView) localLineView).setTextColor(Color.parseColor(themeColor));
                            // A change of page also fires pageListener.onPageSelected, which
                            // updates count and restyles the strip through selectTab.
                            viewPager.setCurrentItem(i);
                            currentCount = i;
                            if (currentCount == 0) {
                                HzSDK.getInstance().stopShow();
                                buildHeziTrigger(currentCount);
                            } else {
                                HzSDK.getInstance().stopShow();
                            }

                        }
                    }


                }
            });
            // Inserted at index i so the label and underline rows keep the same order as namelist.
            mRadioGroup_content.addView(columnTextView, i, params);
            ll_tab_line.addView(lineTextView, i, lp);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // When shown and resumed the overlay is restarted for the current page; when hidden it is
        // stopped and a ReNewFragment page has its video stopped.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            HzSDK.getInstance().stopShow();
            buildHeziTrigger(currentCount);
        } else {
            HzSDK.getInstance().stopShow();
            if (getActivity() != null && currentCount < fragments.size()) {
                // currentCount indexes fragments; with no columns there is no page to stop.
                if (fragments.get(currentCount) instanceof ReNewFragment) {
                    ((ReNewFragment) fragments.get(currentCount)).stopVideo();
                }
            }

        }
    }

    /**
     * Listens for wifi state, wifi network and connectivity changes; isRegistered lets onPause
     * know whether to unregister.
     */
    private void receiveBroadcast() {
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(netWorkChangReceiver, filter);
        isRegistered = true;

    }

    /**
     * On a connectivity change to an available wifi or mobile network, refetches weather, but only
     * when an earlier result with a non-empty high temperature exists.
     */
    public class NetWorkChangReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        break;
                }
            }
            // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可以连接的网络
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                    .getAction())) {
                NetworkInfo info = intent
                        .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // 获取联网状态的NetWorkInfo对象
                // 判断当前的网络连接状态是否可用
                if (info != null && State.CONNECTED == info.getState()
                        && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI
                            || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // weatherInfo is reset to null at the start of each fetch, so a fetch in
                        // progress or a failed one stops this refresh.
                        if (weatherInfo != null && weatherInfo.getData().getTempHigh().length() > 0) {
                            showWeather();
                        }

                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restarts the overlay on resume only for the first page while this fragment is visible to
        // the user.
        if (currentCount == 0 && getUserVisibleHint()) {
            HzSDK.getInstance().stopShow();
            buildHeziTrigger(currentCount);
        }

        // Tapping the title bar scrolls the page at count back to its top, for the two page types
        // that support it.
        titleBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments != null && fragments.size() > 0) {
                    if (fragments.get(count) instanceof ReNewFragment) {
                        ReNewFragment re = (ReNewFragment) fragments.get(count);
                        re.gototop();
                    } else if (fragments.get(count) instanceof WebViewFragment) {
                        WebViewFragment we = (WebViewFragment) fragments.get(count);
                        we.gototop();
                    }
                }
            }
        });

        // A long press in the added grid enters edit mode just like the edit button;
        // DragGrid.isCanEdit is a static flag read by the grid and its adapter.
        userGridView.setLongClickListener(new DragGrid.LongClickEdittListener() {
            @Override
            public void LongClickEdit() {
                DragGrid.isCanEdit = true;
                tv_button.setText("完成");
                tv_sort.setVisibility(View.VISIBLE);
                userAdapter.notifyDataSetChanged();
            }
        });

        // Delete requests from the added grid go to deleteview with the item's view and position.
        userAdapter.setDeleteColumnListener(new DragAdapter.DeleteColumnListener() {
            @Override
            public void DeleteColumn(View view, ClassifyInfo channel, int position) {
                deleteview(view, channel, position);
            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(int poi) {
        // Pages are rebuilt from scratch, one per entry in namelist, reading the other parallel
        // lists at the same index.
        fragments.clear();// 清空
        for (int i = 0; i < namelist.size(); i++) {
            Bundle data = new Bundle();
            data.putLong("columngetId", ColumnIdlist.get(i));
            data.putString("titlename", namelist.get(i));
            data.putString("mUrls", mUrls.get(i));
            if (mUrls.get(i).equals("")) {
                Vnewfragment = new ReNewFragment();
                if (i == 0) {
                    data.putBoolean("hasChannel", true);
                }
                data.putInt("flag", 4);
            } else if (HomeFollow.equals(mUrls.get(i).toLowerCase())) {
                Vnewfragment = new YanbianGuanZhuFragment();
            } else if (mUrls.get(i).toLowerCase().startsWith("aheading://thepartymedia")) {
                Vnewfragment = new RmrbWebFragment();
            } else {
                Vnewfragment = new WebViewFragment();
                data.putString("INTENT_LINK_URL", mUrls.get(i));
            }
            Vnewfragment.setArguments(data);
            fragments.add(Vnewfragment);
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapetr = new FragmentPagersAdapter(getChildFragmentManager(),
                fragments, namelist);
        Log.e(TAG, "initFragment: " + namelist.size());
        mAdapetr.notifyDataSetChanged();
        viewPager.setAdapter(mAdapetr);
        // The listener keeps count, currentCount and the tab strip in step with swipes.
        viewPager.setOnPageChangeListener(pageListener);
        viewPager.setCurrentItem(poi);
    }

    /**
     * ViewPager切换监听方法
     */
    public OnPageChangeListener pageListener = new OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Both indices are updated here, so the title tap, result forwarding and the edit
            // panel all act on the swiped-to page.
            count = position;
            viewPager.setCurrentItem(position);
            currentCount = position;
            selectTab(position);
        }

    };

    /**
     * Selects the page whose column id equals classifyid; e.g. ids [10, 25, 31] and classifyid 25
     * select index 1. If no id matches, nothing changes.
     */
    public void setCurrentPage(final int classifyid) {
        for (int i = 0; i < ColumnIdlist.size(); i++) {
            if (classifyid == ColumnIdlist.get(i)) {// 定位到那个页面
                count = i;
                viewPager.setCurrentItem(i);
                currentCount = i;
                selectTab(i);
                break;
            }
        }
    }

    /**
     * 选择的Column里面的Tab
     */
    @SuppressLint("NewApi")
    private void selectTab(int tab_postion) {
        // Scrolls the strip so the chosen tab is centred, then restyles every tab and underline.
        columnSelectIndex = tab_postion;

        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            columnTextView = (TextView) mRadioGroup_content.getChildAt(tab_postion);
            lineTextView = (TextView) ll_tab_line.getChildAt(tab_postion);
            int columnWidth = columnTextView.getMeasuredWidth();
            int lineWidth = lineTextView.getMeasuredWidth();
            int l = columnTextView.getLeft();
            int ll = lineTextView.getLeft();
            // Centres the tab: with left 600, width 120 and screen 1080, x = 600 + 60 - 540 = 120;
            // a negative x for early tabs is clamped by the scroll view.
            int x = l + columnWidth / 2 - mScreenWidth / 2;
            int y = ll + lineWidth / 2 - mScreenWidth / 2;

            mColumnHorizontalScrollView.smoothScrollTo(x, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            columnTextView = (TextView) mRadioGroup_content.getChildAt(j);
            lineTextView = (TextView) ll_tab_line.getChildAt(j);
            if (j == tab_postion) {
                columnTextView.setTextSize(18);
                columnTextView.setTextColor(Color.parseColor(themeColor));
                lineTextView.setBackgroundColor(Color.parseColor(themeColor));
            } else {
                columnTextView.setTextSize(16);
                columnTextView.setTextColor(getResources().getColor(R.color.singup_detail));
                lineTextView.setBackgroundColor(0xffffffff);
            }
        }
    }

    private void initColumnData() {
        // All three parallel lists are emptied first, so a failed or empty query leaves no tabs
        // and no pages.
        this.ColumnIdlist.clear();
        this.namelist.clear();
        mUrls.clear();
        columnId = 4;
        try {
            classifyDao = new ClassifyDao(this.getHelper());

            // Loads every child column of category 4; listColumn keeps both added and other
            // columns for initData.
            listColumn = classifyDao.queryClassifyList(
                    columnId, -1);
            if (listColumn != null && listColumn.size() > 0) {
                mClassifys.clear();  //先清空才能正确获取
                for (ClassifyInfo column : listColumn) {
                    if ("1".equals(column.getColumnIsAdd())) {
                        mClassifys.add(column);
                    }
                }
                // Sorted before filling the lists, so tab order, page order and index positions
                // all follow ClassifyInfoComparator.
                Collections.sort(mClassifys, new ClassifyInfoComparator());
                for (ClassifyInfo n : mClassifys) {
                    ColumnIdlist.add(n.getId());
                    namelist.add(n.getName());
                    String url = n.getUrl();
                    mUrls.add(url);
                    LogHelper.d(TAG, url + ">>>url");
                    LogHelper.d(TAG, n.getName() + ">>>>查询新闻数据库获取栏目名");
                    LogHelper.d(TAG, n.getId() + "UUU" + n.getName());
                }
                LogHelper.d(TAG, mClassifys.size() + "查询新闻数据库的集合>>>mClassifys.size()");
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Highlights the label at position and moves the pager there; used after closing the edit
     * panel and when an added column is tapped outside edit mode.
     */
    private void Change(int position) {
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            View localView = mRadioGroup_content.getChildAt(i);
            View localLineView = ll_tab_line.getChildAt(i);
            if (position != i) {
                ((TextView) localView).setTextColor(getResources().getColor(R.color.singup_detail));
                columnTextView.setTextSize(16);
                ((TextView) localLineView).setTextColor(getResources().getColor(R.color.white));
            } else {
                columnTextView.setTextSize(18);
                ((TextView) localView).setTextColor(Color.parseColor(themeColor));
                ((TextView) localLineView).setTextColor(Color.parseColor(themeColor));
                viewPager.setCurrentItem(i);
                currentCount = i;

            }
        }
    }

    /**
     * 显示动画
     */
    private void performAnimateOn() {
        // Opens the edit panel: slides the column grids in, hides the pages and the host's bottom
        // bar, and records isOpen.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.lower_enter);
        animation.setDuration(1200);
        mLayout.setAnimation(animation);
        animation.start();
        scroll.fullScroll(ScrollView.FOCUS_UP);
        mLayout.setVisibility(View.VISIBLE);
        framefragment.setVisibility(View.GONE);
        isOpen = true;
        home_bottom.setVisibility(View.GONE);
    }

    /**
     * 关闭动画
     */
    private void performAnimateOff() {
        // Reverses performAnimateOn: hides the grids and shows the pages and bottom bar again.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.vertical_exit);
        animation.setDuration(1200);
        mLayout.setAnimation(animation);
        animation.start();
        mLayout.setVisibility(View.GONE);
        framefragment.setVisibility(View.VISIBLE);
        isOpen = false;
        home_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * 删除操作
     *
     * @param position
     */
    protected void deleteview(final View view, final ClassifyInfo channel, final int position) {
        // Position 0 is excluded. The item's image is captured and its start position read. The
        // channel is appended to the other grid while hidden, and 50 ms later it is removed from
        // the added grid, the end position is read from the other grid's last visible child, and
        // MoveAnim finishes the move. Exceptions there are swallowed.
        if (position != 0) {// 首页无法删除
            final ImageView moveImageView = EditColumnUtil.getView(view, getActivity());
            if (moveImageView != null) {
                TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                final int[] startLocation = new int[2];
                newTextView.getLocationInWindow(startLocation);
                otherAdapter.setVisible(false);
                //添加到最后一个
                otherAdapter.addItem(channel);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {

                            //获取终点的X和Y坐标
                            int[] endLocation = new int[2];
                            userAdapter.setRemove(position);

                            otherGridView.getChildAt(otherGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                            MoveAnim(moveImageView, startLocation, endLocation, channel, userGridView);
                        } catch (Exception localException) {

                        }
                    }
                }, 50L);


            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks for the views that registered this fragment, chosen by view id.
        switch (v.getId()) {
            case R.id.title_zhenq:
                // The fragment to show is stored in Constants.usefragment before starting the
                // container activity.
                Constants.usefragment = new ZhengqiActivity();
                Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                startActivity(intent);
                break;
            case R.id.text_zhengqi:
                Intent twointent = new Intent(getActivity(), YinTanZhengqiActivity.class);
                startActivity(twointent);
                break;
            case R.id.icon_category:
                // Opens the edit panel and tells the added-grid adapter which column is currently
                // shown.
                performAnimateOn();
                /**
                 * 获取当前选项卡位置，以便标示栏目删除
                 */
                userAdapter.setCurrentPosition(currentCount);
                userAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sao:
                // From API 23 on, the camera permission is checked at run time; if missing, the
                // request result arrives in onRequestPermissionsResult, which opens the scanner
                // when granted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                REQUEST_PERMISSION_CAMERA);
                    } else {
                        Intent intents = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intents, REQUEST_CODE_SAO);
                        getActivity().overridePendingTransition(R.anim.push_up_in,
                                R.anim.push_up_out);
                    }
                } else {
                    Intent intents = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intents, REQUEST_CODE_SAO);
                    getActivity().overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);
                }

                break;
            // Closing the panel reselects currentCount in the strip and pager.
            case R.id.iv_close:
                performAnimateOff();
                Change(currentCount);
                break;
            case R.id.tv_button:
                // Toggles edit mode; finishing saves both lists, takes the adapter's current
                // position as the new page and rebuilds tabs and pages around it.
                if (DragGrid.isCanEdit) {
                    tv_button.setText("编辑");
                    tv_sort.setVisibility(View.GONE);
                    DragGrid.isCanEdit = false;
                    // 数据库更新数据
                    EditColumnUtil.saveChannel(classifyDao, onlyuserChannelList, otherChannelList);
                    currentCount = userAdapter.getCurrentPosition();
                    setChangelView(currentCount);
                    mAdapetr = null;
                    userAdapter.notifyDataSetChanged();
                } else {
                    DragGrid.isCanEdit = true;
                    tv_button.setText("完成");
                    tv_sort.setVisibility(View.VISIBLE);
                    userAdapter.notifyDataSetChanged();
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

    /**
     * Lists handed to OtherAdapter and DragAdapter in initData and later passed to
     * EditColumnUtil.saveChannel when changes are stored.
     */
    ArrayList<ClassifyInfo> otherChannelList = new ArrayList<ClassifyInfo>(); // 其他
    ArrayList<ClassifyInfo> onlyuserChannelList = new ArrayList<ClassifyInfo>(); // 已经选择的频道
    DragAdapter userAdapter;
    OtherAdapter otherAdapter;
    /**
     * 是否在移动，移动中不响应点击
     */
    boolean isMove = false;
    /**
     * Set by performAnimateOn and cleared by performAnimateOff.
     */
    private boolean isOpen = false; //判断用按钮按下弹出的是编辑栏目的加减界面

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (isMove) {
            return;
        }
        switch (parent.getId()) {
            case R.id.userGridView:
                // Outside edit mode, tapping an added column closes the panel and switches to that
                // column; in edit mode the tap does nothing here.
                if (!DragGrid.isCanEdit) {
                    performAnimateOff();
                    Change(position);
                }
                break;
            case R.id.otherGridView:
                // Moves a column from the other grid to the end of the added grid, mirroring
                // deleteview: append hidden, then on the next message remove it from the other
                // grid, read the end point and finish in MoveAnim.
                final ImageView moveImageView = EditColumnUtil.getView(view, getActivity());
                if (moveImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    final ClassifyInfo channel = ((OtherAdapter) parent.getAdapter()).getItem(position);//获取点击的频道内容
                    userAdapter.setVisible(false);
                    //添加到最后一个
                    userAdapter.addItem(channel);
                    LogHelper.i("sss", "userAdapter.addItem");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int[] endLocation = new int[2];
                                otherAdapter.setRemove(position);
                                userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                MoveAnim(moveImageView, startLocation, endLocation, channel, otherGridView);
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
     * 点击ITEM移动后更新两个栏目列表
     *
     * @param moveView
     * @param startLocation
     * @param endLocation
     * @param moveChannel
     * @param clickGridView
     */
    private void MoveAnim(View moveView, int[] startLocation, int[] endLocation, final ClassifyInfo moveChannel, final GridView clickGridView) {
        // Finishes a move after the item has been added hidden to its target grid; clickGridView
        // is the source grid. Coming from DragGrid it reveals the item in the other grid and drops
        // it from the added adapter without saving. Coming from the other grid it reveals it in
        // the added grid, saves both lists and rebuilds tabs and pages.
        if (clickGridView instanceof DragGrid) {
            otherAdapter.setVisible(true);
            otherAdapter.notifyDataSetChanged();
            userAdapter.remove();
        } else {
            userAdapter.setVisible(true);
            userAdapter.notifyDataSetChanged();
            otherAdapter.remove();

            EditColumnUtil.saveChannel(classifyDao, onlyuserChannelList, otherChannelList);

            currentCount = userAdapter.getCurrentPosition();
            setChangelView(currentCount);
            mAdapetr = null;
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 天气：网络请求，根据网络返回更新图片
     */
    private void showWeather() {
        // Starts the fetch for the stored city and shows the city name right away; icon and
        // temperature are filled in by onPostExecute.
        new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
        String city = AppContents.getParameters().getWeatherCity();
        mWeatherCity.setText(city);
        mWeatherCity.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the weather lookup off the main thread and updates the title bar views on completion.
     */
    private class GetWeatherTask extends AsyncTask<String, Void, NewCurrentWeatherResult> {
        Properties mProperties;
        private String mCity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProperties = new Properties();
        }

        @Override
        protected NewCurrentWeatherResult doInBackground(String... params) {
            // Cleared first so the network receiver does not refresh from a stale result while
            // this fetch runs.
            weatherInfo = null;
            try {
                // The raw city resource maps city names to codes; a city missing from it falls
                // back to the fixed default code.
                mProperties.load(getResources().openRawResource(R.raw.city));
                String code = mProperties.getProperty(params[0], "101060312");// 默认城市编码
                mCity = params[0];
                mProperties.clear();
                JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 2);
                // Any exception in loading or fetching is swallowed and null is returned, which
                // onPostExecute ignores.
                weatherInfo = jsonAccessor.execute("https://weather-api.example/api/Region/GetWeather?Id=" + code, null, NewCurrentWeatherResult.class);
            } catch (Exception e) {
            }

            return weatherInfo;
        }

        @Override
        protected void onPostExecute(NewCurrentWeatherResult result) {
            // Skips the update when the fragment is no longer attached to an activity.
            if (getActivity() == null) {
                return;
            }
            // Only a non-null result with code 0 updates the views.
            if (result != null && result.getCode() == 0) {

                mWeatherIcon.setVisibility(View.VISIBLE);
                String weather = result.getData().getType();//天气
                String temp1 = result.getData().getTempLow();//最低温
                String temp2 = result.getData().getTempHigh();//最高温
                mWeatherCity.setText(mCity);
                // Shows low and high temperature, e.g. low "3" and high "12" give "3℃~12℃".
                mWeatherTemp.setText(temp1 + "℃~" + temp2 + "℃");
                // The icon is chosen by matching the condition text against string resources; an
                // unmatched text gives the sunny icon, and a null or empty text leaves the current
                // icon.
                if (weather != null && weather.length() > 0) {
                    if (weather.equals(getResources().getString(R.string.baoyu))) {
                        mWeatherIcon.setImageResource(R.drawable.heavy_rain_icon_big);
                    } else if (weather.equals(getResources().getString(R.string.dayu))) {
                        mWeatherIcon.setImageResource(R.drawable.heavy_rain_icon);
                    } else if (weather.equals(getResources().getString(R.string.zhongyu))) {
                        mWeatherIcon.setImageResource(R.drawable.moderate_rain_icon);
                    } else if (weather.equals(getResources().getString(R.string.leizhengyu))) {
                        mWeatherIcon.setImageResource(R.drawable.thunder_shower_icon);
                    } else if (weather.equals(getResources().getString(R.string.zhyu))) {
                        mWeatherIcon.setImageResource(R.drawable.showers);
                    } else if (weather.equals(getResources().getString(R.string.xiaoyu))) {
                        mWeatherIcon.setImageResource(R.drawable.light_rain_icon);
                    } else if (weather.equals(getResources().getString(R.string.yujiaxue))) {
                        mWeatherIcon.setImageResource(R.drawable.sleet_icon);
                    } else if (weather.equals(getResources().getString(R.string.yuyu))) {
                        mWeatherIcon.setImageResource(R.drawable.moderate_rain_icon);
                    } else if (weather.equals(getResources().getString(R.string.baoxue))) {
                        mWeatherIcon.setImageResource(R.drawable.heavy_snow_big);
                    } else if (weather.equals(getResources().getString(R.string.daxue))) {
                        mWeatherIcon.setImageResource(R.drawable.heavy_snow);
                    } else if (weather.equals(getResources().getString(R.string.zhongxue))) {
                        mWeatherIcon.setImageResource(R.drawable.moderate_snow);
                    } else if (weather.equals(getResources().getString(R.string.xiaoxuey))) {
                        mWeatherIcon.setImageResource(R.drawable.light_snow);
                    } else if (weather.equals(getResources().getString(R.string.xuey))) {
                        mWeatherIcon.setImageResource(R.drawable.moderate_snow);
                    } else if (weather.equals(getResources().getString(R.string.taifen))) {
                        mWeatherIcon.setImageResource(R.drawable.typhoon_icon);
                    } else if (weather.equals(getResources().getString(R.string.duoyun))) {
                        mWeatherIcon.setImageResource(R.drawable.cloudy_icon2);
                    } else if (weather.equals(getResources().getString(R.string.yiny))) {
                        mWeatherIcon.setImageResource(R.drawable.cloudy_icon2);
                    } else {
                        mWeatherIcon.setImageResource(R.drawable.sunny_icon);
                    }

                }
            }
        }
    }

    /**
     * Triggers the HzSDK overlay for page 0 only, when the device is connected and the fixed
     * string and package condition below holds.
     */
    public void buildHeziTrigger(int position) {
        Log.i("SecondtabActivity", "==========" + position);
        if (NetUtils.isConnected(getActivity())) {
            // Re-read on each call, so a later change to the preference affects the next trigger.
            IsTemp = settings.getInt("IsTemp", 0);
            if (position == 0) {
                // The SDK setup below only runs when this combined string-and-package condition is
                // true.
                if (("8618".equals("8679")
                        && "com.raltetix.news.zspyrb".equals(getActivity().getPackageName())) || ("8623".equals("8679")
                        && "com.raltetix.news.yunduanzhongwei".equals(getActivity().getPackageName()))) {
                    HzSDKBean sdkBean = new HzSDKBean();
                    // A logged-in user with IsTemp 0 and a stored phone number is sent with that
                    // number as user name and mobile; in every other case a fixed number is sent.
                    if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0&&IsTemp==0) {
                        String tel = AppContents.getUserInfo().getTel();
                        if (tel != null && tel.length() > 0) {
                            sdkBean.setUserName(AppContents.getUserInfo().getTel());
                            sdkBean.setMobile(AppContents.getUserInfo().getTel());
                        } else {
                            sdkBean.setUserName("10000000000");
                            sdkBean.setMobile("10000000000");
                        }
                    } else {
                        sdkBean.setUserName("10000000000");
                        sdkBean.setMobile("10000000000");
                    }

                    sdkBean.setProvince(AppContents.getDeviceInfo().getProvince());
                    sdkBean.setCity(AppContents.getDeviceInfo().getCity());
                    // The user's sex flag is mapped to the two Chinese labels the SDK bean takes.
                    if (AppContents.getUserInfo().getSex()) {
                        sdkBean.setSex("男");
                    } else {
                        sdkBean.setSex("女");
                    }
                    sdkBean.setEvent(HzSDKEventType.LOGIN.getType());

                    // onWebViewOpen allows opening only for a logged-in user with IsTemp 0; a
                    // logged-out user is sent to login by IsLogin, and a logged-in user with
                    // non-zero IsTemp gets the bind-phone dialog.
                    sdkBean.setHzSDKListener(new HzSDKListener() {

                        @Override
                        public boolean onWebViewOpen(Context context, String url) {
                            // 进入web页面
                            boolean isgoto = false;
                            if (IsLogin()) {
                                if (IsTemp!=0) {
                                    BindPhoneDialog dialog = new BindPhoneDialog(getActivity());
                                    dialog.showDialog();
                                } else {
                                    isgoto = true;
                                }
                            }
                            return isgoto;
                        }

                        @Override
                        public void onWebViewFinish() {

                        }

                        @Override
                        public void onWebViewShareClick(final Context context, final String linkUrl, final String title, final String content, final String imgUrl, String callBackUrl) {
                            // The share dialog casts the SDK's context to Activity.
                            ShowShareDialog dialog = new ShowShareDialog((Activity) context, content, title, linkUrl, imgUrl, 0, "0");
                            dialog.showDialog();
                        }

                    });


                    // The SDK is initialised on each trigger, immediately before the trigger call.
                    HzSDK.getInstance().init(getActivity());
                    HzSDK.getInstance().trigger(getActivity(), sdkBean);
                    Log.i("SecondtabActivity", "++++++++++end");
                }
            }
        }
    }

    /**
     * Returns true when a session id is stored; otherwise it starts LoginActivity with request
     * code 101 and returns false.
     */
    public boolean IsLogin() {
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            return true;
        }
        Intent it = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(it, 101);
        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        return false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any overlay when the fragment is destroyed.
        HzSDK.getInstance().stopShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the SDK the host is pausing, then unregisters the network receiver if it was
        // registered.
        HzSDK.getInstance().onActivityPause(getActivity());
        if (isRegistered) {
            getActivity().unregisterReceiver(netWorkChangReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the current page when it is a WebViewFragment or
        // ReNewFragment, then handled by the codes below.
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(currentCount) instanceof WebViewFragment) {
                fragments.get(currentCount).onActivityResult(requestCode, resultCode, data);
            }
            if (fragments.get(currentCount) instanceof ReNewFragment) {
                fragments.get(currentCount).onActivityResult(requestCode, resultCode, data);
            }
        }

        // Stays empty when the intent has no scan extra, so cases 1 to 3 then open or show an
        // empty string.
        String result = "";
        if (data != null && data.hasExtra("INTENT_SCAN_CODE_RESULT")) {
            result = data.getStringExtra("INTENT_SCAN_CODE_RESULT");
        }

        // The scanner reports its result through resultCode. With 1 (a news file link) and 2 the
        // scanned text is opened as a link, and with 3 it is shown as plain text.
        if (requestCode == REQUEST_CODE_SAO) {
            switch (resultCode) {
                case 1:
                case 2:
                    Intent browserIntent = new Intent();
                    browserIntent.setClass(getActivity(), WebServiceActivity.class);
                    browserIntent.putExtra("INTENT_LINK_URL", result);
                    browserIntent.putExtra("INTENT_LINK_TITLE", getString(R.string.browser));
                    startActivity(browserIntent);
                    break;
                case 3:
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(R.string.app_name);
                    dialog.setMessage(result);
                    dialog.setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
        // Code 4 fetches weather for the device-info city and code 5 for the stored weather city;
        // both stop with a toast when offline.
        if (requestCode == REQUEST_CODE_WEATHER) {
            switch (resultCode) {
                case 4:
                    if (!NetUtils.isConnected(getActivity())) {
                        MyToast.showToast(getActivity(), "当前网络出错,获取不到天气").show();
                        break;
                    }
                    new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
                    break;
                case 5:
                    if (!NetUtils.isConnected(getActivity())) {
                        MyToast.showToast(getActivity(), "当前网络出错,获取不到天气").show();
                        break;
                    }
                    new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private final static int REQUEST_PERMISSION_CAMERA = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // An empty grant array or a denial shows a toast asking the user to enable the
                // camera permission manually.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intents = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intents, REQUEST_CODE_SAO);
                    getActivity().overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);
                } else {
                    Toast.makeText(getActivity(), "请手动打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels by rounding half up, e.g. 10 dp at density 1.5 gives 15.5, truncated
     * to 15 px.
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hides the tab title row, the category divider and the title bar; each view is looked up
     * fresh from this fragment's view.
     */
    public void setGone() {
        LinearLayout ll_tab_title = (LinearLayout) getView().findViewById(R.id.ll_tab_title);
        ll_tab_title.setVisibility(View.GONE);
        View category_line = getView().findViewById(R.id.category_line);
        category_line.setVisibility(View.GONE);
        RelativeLayout titleBg = (RelativeLayout) getView().findViewById(R.id.title_bg_top);
        titleBg.setVisibility(View.GONE);
    }
}
