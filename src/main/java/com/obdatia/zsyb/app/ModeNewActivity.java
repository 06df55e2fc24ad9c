/*
 * Shows a row of swipeable columns. The launching intent supplies matching lists of column names,
 * URLs and numeric ids, and from them the activity builds one text tab in a horizontal scroll bar
 * and one page fragment per column. onCreate reads the theme colour from preferences, copies the
 * ids to longs, opens the database DAOs and then calls initViews. initViews builds the tabs and
 * pages unless the device is online with no columns. Tab clicks move the ViewPager, and each page
 * change calls selectTab to re-highlight the tab and scroll it toward the screen centre.
 */
package com.obdatia.zsyb.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.channet.ChannelItem;
import com.obdatia.zsyb.common.ScreenTool;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.fragment.WebViewFragment;
import com.obdatia.zsyb.page.ColumnHorizontalScrollView;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.page.ReNewFragment;
import com.obdatia.zsyb.util.AndroidBug5497Workaround;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yanbian.VolunteerFragment;
import com.obdatia.zsyb.yanbian.XianCityActivityFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;

public class ModeNewActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ModeNewActivity";
    private RelativeLayout titleBg;
    private View top_view, line;
    private TextView title_name;
    private ArrayList<Fragment> fragments;
    private String title;
    /**
     * Hex colour string from preferences, parsed with Color.parseColor for the title bar, the tabs
     * and the tab buttons.
     */
    private String themeColor;
    private ImageButton back;
    // 自定义HorizontalScrollView
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    private LinearLayout mRadioGroup_content;
    //网络状态
    private LinearLayout columnm_linear;
    private TextView columnTextView;
    //无内容
    private RelativeLayout noContent;
    //关闭更多部分
    private LinearLayout ll_more_columns;
    private RelativeLayout rl_column;

    private ViewPager viewPager;
    // 左右遮罩阴影
    private ImageView shade_left;
    private ImageView shade_right;
    // 屏幕宽度
    private int mScreenWidth = 0;

    /**
     * Column titles from the intent. Index i here matches index i in mUrls and ColumnIdlist, and
     * the list's size sets the number of tabs and pages.
     */
    private ArrayList<String> namelist = new ArrayList<>();
    // 新闻url
    private ArrayList<String> mUrls;
    private int serviceid;
    private FragmentPagersAdapter mAdapetr;
    private int columnSelectIndex = 0;
    private SharedPreferences settings;
    //数据库
    private volatile DatabaseHelper mHelper;
    /**
     * Column ids as longs. setCurrentPage searches this list to turn the SERVICEID extra into a
     * page index.
     */
    private ArrayList<Long> ColumnIdlist = new ArrayList<>();
    private ArrayList<ChannelItem> userChannelList = new ArrayList<>();
    private Fragment Vnewfragment;
    private ClassifyDao classifyDao;
    private ClassifyRelationDao classifyRelationDao;
    /**
     * Lower-case prefixes that initFragment compares with each lower-cased URL to choose a
     * fragment type.
     */
    private String TaoCity = "aheading://taocity/subject?subid";
    private String NeedHelp = "aheading://volunteer/needhelp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modenew_activity);

        // The stored ThemeColor falls back to the default when absent. It must be read before
        // initViews, which parses it for the title background.
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
        // Tints the status bar with the theme colour, using the top_view view to fill its height.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(themeColor)
                .init();
        AndroidBug5497Workaround.assistActivity(ModeNewActivity.this);
        fragments = new ArrayList<>();
        mScreenWidth = ScreenTool.getWindowsWidth(this);

        namelist = getIntent().getStringArrayListExtra("namelist");
        ArrayList<Integer> pColumnIdlist = getIntent().getIntegerArrayListExtra("ColumnIdlist");
        mUrls = getIntent().getStringArrayListExtra("mUrls");

        // The intent must carry ColumnIdlist, because a missing list throws here. Each Integer
        // becomes a Long through its decimal string, e.g. 12 -> "12" -> 12L.
        for (Integer val : pColumnIdlist) {
            ColumnIdlist.add(Long.valueOf(String.valueOf(val)));
        }
        // A SQLException only prints its trace, so the DAO fields stay null while the screen is
        // still built.
        try {
            classifyDao = new ClassifyDao(getHelper());
            classifyRelationDao = new ClassifyRelationDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // initViews reads the title extra, so find must run after it to show that title.
        initViews();
        find();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public DatabaseHelper getHelper() {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return mHelper;
    }

    private void find() {

        title_name.setText(title);
        back.setOnClickListener(this);
    }

    private void initViews() {
        titleBg = (RelativeLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        top_view = findViewById(R.id.top_view);
        line = findViewById(R.id.line);
        title = getIntent().getStringExtra("title");
        // SERVICEID defaults to 0 when absent. setCurrentPage then moves only if some column id is
        // 0.
        serviceid = getIntent().getIntExtra("SERVICEID",0);
        title_name = (TextView) findViewById(R.id.title_mode);
        back = (ImageButton) findViewById(R.id.mode_byback);

        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollViewm);
        mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_contentm);
        shade_left = (ImageView) findViewById(R.id.shade_leftm);
        shade_right = (ImageView) findViewById(R.id.shade_rightm);
        ll_more_columns = (LinearLayout) findViewById(R.id.ll_more_columnsm);
        rl_column = (RelativeLayout) findViewById(R.id.rl_columnm);
        viewPager = (ViewPager) findViewById(R.id.fViewPagerm);
        noContent = (RelativeLayout) findViewById(R.id.no_content);
        columnm_linear = (LinearLayout) findViewById(R.id.columnm_linear);
        // When offline, the column bar is hidden but tabs and pages are still built. When online
        // with an empty namelist, the no-content view is shown and the method returns before any
        // tab or page exists.
        if (!NetUtils.isConnected(this)) {
            MyToast.showToast(this, "网络不给力！").show();
            columnm_linear.setVisibility(View.GONE);
        } else {
            if (namelist.size() == 0) {
                viewPager.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
                columnm_linear.setVisibility(View.GONE);
                return;
            }
        }
        setChangelView();
    }

    private void setChangelView() {

        // Tabs are built first so that selectTab, reached from setCurrentPage at the end of
        // initFragment, finds the tab views.
        initTabColumn();
        initFragment();
    }

    private void initFragment() {
        fragments.clear();
        int count = userChannelList.size();
        // mUrls and ColumnIdlist must hold at least namelist.size() entries, since each index i
        // reads all three lists.
        for (int i = 0; i < namelist.size(); i++) {
            String mUrl=mUrls.get(i);
            Bundle data = new Bundle();
            data.putLong("columngetId",ColumnIdlist.get(i));
            data.putString("titlename", namelist.get(i));
            data.putString("mUrls", mUrl);
            // 按链接类型选择栏目页面
             if (mUrl.equals("")){
                Vnewfragment = new ReNewFragment();
                data.putInt("flag", getIntent().getIntExtra("flag", 7));
            }else  if (mUrl.toLowerCase().startsWith(TaoCity)){
                String idstr = mUrl.substring(mUrl.indexOf("="));
                int idx = Integer.parseInt(idstr.substring(1, idstr.length()));
                Vnewfragment = new XianCityActivityFragment();
                data.putString("qTitle",namelist.get(i));
                data.putInt("Idx",idx);
            }else if (mUrl.toLowerCase().startsWith(NeedHelp)){
                 Vnewfragment = new VolunteerFragment();
             }
            else {
                // Any other URL is loaded in a WebViewFragment, which receives it as
                // INTENT_LINK_URL.
                Vnewfragment = new WebViewFragment();
                data.putString("INTENT_LINK_URL", mUrl);
            }
            Vnewfragment.setArguments(data);
            fragments.add(Vnewfragment);
        }
        mAdapetr = new FragmentPagersAdapter(getSupportFragmentManager(), fragments,namelist);
        mAdapetr.notifyDataSetChanged();
        viewPager.setAdapter(mAdapetr);
        // Setting the limit to the page count keeps every built page alive instead of destroying
        // it off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(pageListener);
        setCurrentPage(serviceid);
    }

    /**
     * Selects the first column whose id equals classifyid, comparing the int with the unboxed Long
     * as a long. For ids [12, 30, 45] and classifyid 30, page 1 and tab 1 are selected. With no
     * match, page 0 and the first tab's starting style remain.
     */
    public void setCurrentPage(int classifyid) {
        for (int i=0;i<ColumnIdlist.size();i++){
            if (classifyid== ColumnIdlist.get(i)){
                viewPager.setCurrentItem(i);
                selectTab(i);
                break;
            }
        }
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        // Keeps the tab row in step whenever a swipe or a tab click changes the page.
        @Override
        public void onPageSelected(int position) {
            viewPager.setCurrentItem(position);
            selectTab(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Records the index, scrolls that tab toward the screen centre and restyles every tab. The
     * scroll target is the tab's centre minus half the screen. For a tab at left 900 and 200 wide
     * on a 1080-wide screen, the target is 100 + 900 - 540 = 460.
     */
    private void selectTab(int tab_postion) {
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            Log.e(TAG, "selectTab: " + mRadioGroup_content.getChildCount());
            columnTextView = (TextView) mRadioGroup_content.getChildAt(tab_postion);
            int l = columnTextView.getMeasuredWidth();
            int left = columnTextView.getLeft();
            int width = mScreenWidth / 2;
            l = l / 2 + left - width;
            mColumnHorizontalScrollView.smoothScrollTo(l, 0);
        }

        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            columnTextView = (TextView) mRadioGroup_content.getChildAt(j);
            // The selected tab gets the theme colour at 18sp. The others end at 16sp in the fixed
            // grey, which is applied last and so replaces the theme colour.
            if (j == tab_postion) {
                columnTextView.setTextColor(Color.parseColor(themeColor));
                columnTextView.setTextSize(18);
            } else {
                columnTextView.setTextColor(Color.parseColor(themeColor));
                columnTextView.setTextSize(16);
                columnTextView.setTextColor(0XFF999999);
            }
        }
    }

    /**
     * 初始化Column栏目项
     */
    private void initTabColumn() {
        // Clearing first means a rebuild does not add duplicate tabs. The scroll view then
        // receives the screen width, the tab row, both edge shades and the column layout.
        mRadioGroup_content.removeAllViews();
        mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroup_content, shade_left, shade_right, null, rl_column);

        for (int i = 0; i < namelist.size(); i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 25;
            params.rightMargin = 25;
            columnTextView = new TextView(this);
            columnTextView.setTextAppearance(this, R.style.common_view_item);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(12, 5, 12, 5);
            // Each tab's view id is its column index, from 0 to namelist.size()-1.
            columnTextView.setId(i);
            columnTextView.setTextSize(16);
            columnTextView.setText(namelist.get(i));
            columnTextView.setTextColor(0XFF999999);
            // Tab 0 starts highlighted to match the pager's default first page.
            if (i == 0) {
                columnTextView.setTextColor(Color.parseColor(themeColor));
                columnTextView.setTextSize(18);
            } else {
                columnTextView.setTextSize(16);
                columnTextView.setTextColor(0XFF999999);
            }
            // On click, the other tabs turn to the singup_detail colour and the clicked one to the
            // theme colour. The pager then jumps to the clicked index, and if that changes the
            // page, pageListener calls selectTab.
            columnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                        View localView = mRadioGroup_content.getChildAt(i);
                        if (localView != v) {
                            ((TextView) localView).setTextColor(getResources().getColor(R.color.singup_detail));
                            columnTextView.setTextSize(16);
                        } else {
                            columnTextView.setTextSize(18);
                            ((TextView) localView).setTextColor(Color.parseColor(themeColor));
                            viewPager.setCurrentItem(i);
                        }
                    }
                }
            });
            // Adding at index i keeps the child order equal to the column order that selectTab and
            // the click handler rely on.
            mRadioGroup_content.addView(columnTextView, i, params);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and its click closes the
        // activity.
        switch (view.getId()) {
            case R.id.mode_byback:
                this.finish();
        }
    }

    /**
     * Enters full screen and hides the status-bar view and the divider line. titleVisible reverses
     * all three.
     */
    public void titleGone() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        top_view.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    public void titleVisible() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        top_view.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

}
