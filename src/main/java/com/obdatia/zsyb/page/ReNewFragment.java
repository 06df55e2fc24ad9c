/*
 * Shows one news column as a refreshable, pageable article list, with an optional headline gallery
 * and paged shortcut grid above it and inline video rows that can go full screen in landscape.
 * onCreate reads the column arguments and opens the article and cache DAOs. onCreateView then runs
 * findViews, initViews and refresh, in that order. Pull-to-refresh runs GetTimeStamp, which
 * fetches the column's last-post timestamp and then a first-page GetArticleListTask; load-more
 * runs a next-page task. Both tasks share mPageIndex, timeStamp, isJoinTimeStatmp and isCache to
 * choose between the cache table and the network. The adapter calls onFullScreen to request an
 * orientation, and onConfigurationChanged then moves the current video between its list row and
 * the full-screen container.
 */
package com.obdatia.zsyb.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hdhz.hezisdk.HzSDK;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.MyGalleryAdapter;
import com.obdatia.zsyb.adapter.NewNewsArticleListAdapter;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.GetArticleListResult;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ArticleDao;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.net.data.GetArticleListParam;
import com.obdatia.zsyb.newparam.UpdateDateJson;
import com.obdatia.zsyb.newparam.UpdateDateParam;
import com.obdatia.zsyb.util.GestureControllerListener;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.adapter.PageAdapter;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import com.obdatia.zsyb.yintan.util.ViewpagerDot;
import com.obdatia.zsyb.yintan.zst.MyHomeScrollAdapter;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.communication.http.JSONAccessorToString;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's full-screen callback so a video row can hand its player and portrait
 * controller here, and a touch listener that only the landscape media controller uses.
 */
public class ReNewFragment extends Fragment implements NewNewsArticleListAdapter.OnFullScreenListener,
        View.OnTouchListener {
    private static final String TAG = "ReNewFragment";
    private ListView mNewsList;
    /**
     * One-based page number sent with each list request; onPreExecute resets it to 1 for a
     * first-page task and adds 1 for a load-more task.
     */
    private int mPageIndex = 0;
    protected AheadNews2Application mApplication;
    private NewNewsArticleListAdapter mNewsListAdapter;
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<Article> mArticleList = new ArrayList<Article>();
    /**
     * Top articles of the first page; when non-empty they become the headline gallery header.
     */
    private List<Article> mTopArticleList = new ArrayList<Article>();
    /**
     * Shortcut grid entries; only filled when hasChannel is true, so it stays empty for columns
     * without a grid.
     */
    private List<YingtanMainResult.Heads> mHeadModuleList = new ArrayList<>();
    private GetArticleListTask mArticleTask;
    private Long column_getId;
    private String column_name;
    private Gson mGson;
    private View mHeadline;
    private LayoutInflater mLayoutInflater;
    private float mScreenDensity;
    private int mScreenWidth;
    private View noContent;
    private boolean hasChannel;
    private SmartRefreshLayout smartRefreshLayout;

    private View headerView;
    private ViewPager viewPager;
    private LinearLayout dotLinear;
    private RelativeLayout relativeLayout;
    private ArrayList<GridView> views;
    private String serviceUrl;
    /**
     * Supplied by onFullScreen together with the video view and put back on the video when
     * returning to portrait.
     */
    private MediaController mPortraitMC; // 竖屏模式下的MC
    private MediaController mLandscapeMC; // 横屏模式下的MC
    private PLVideoTextureView mCurVideoView; //当前屏幕的视频，用来横竖屏切换时摆放位置
    /**
     * Assigned only in onLandscapeChanged from the video's parent, so onPortraitChanged relies on
     * a landscape switch having happened first.
     */
    private ViewGroup mCurViewHolder; //竖屏情况下的视频的父容器，用来横竖屏切换时摆放位置
    private boolean isConnectNet;
    /**
     * Set in onPause when the current video was playing, and cleared in onResume after restarting
     * it.
     */
    private boolean mNeedRestart;
    private GestureDetector mGestureDetector;
    private FrameLayout mFullScreenGroup;
    private LinearLayout layout;
    private ImageButton mImageback;
    private String ResultJson;
    private ArrayList<Long> ColumnIdlist = new ArrayList<Long>();
    private int flag;
    /**
     * Cache key: endpoint plus the JSON of the request parameters, built before the timestamp is
     * set on them, so every refresh of the same page maps to one cache row.
     */
    private String querykey;
    /**
     * Whether the current response came from the cache; only network responses are written back to
     * the cache table.
     */
    private Boolean isCache = true;
    /**
     * Column's last-post timestamp from GetTimeStamp; it stays empty until the first successful
     * fetch, and IsSameTimeStamp treats empty as matching any cached value.
     */
    private String timeStamp = "";
    /**
     * One-shot flag consumed by the next list task: when set, a cached page is used only if its
     * stored timestamp still matches timeStamp.
     */
    private Boolean isJoinTimeStatmp = false;
    private CacheDao cachedao = null;
    private ArticleDao dao;
    /**
     * Created lazily by getHelper on first use, which happens in onCreate.
     */
    private volatile DatabaseHelper mHelper;
    /**
     * Host activity kept for the instanceof checks that decide which title bars to hide or show on
     * rotation.
     */
    private Context context;
    private String themeColor;


    /**
     * Reads the column id, title, grid switch and classify type from the arguments, records screen
     * metrics, and creates both DAOs on the shared database helper. If DAO creation throws
     * SQLException, both DAOs stay null and nothing is reported.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = AppContents.getParameters().getThemeColor();
        if (getArguments() != null) {
            column_getId = getArguments().getLong("columngetId");
            column_name = getArguments().getString("titlename");
            hasChannel = getArguments().getBoolean("hasChannel", false);//是否有首页宫格
            flag = getArguments().getInt("flag");
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenDensity = dm.density;

        try {
            dao = new ArticleDao(getHelper());
            cachedao = new CacheDao(getHelper());
        } catch (SQLException e) {
        }

        mGson = new Gson();
    }

    /**
     * Jumps the list to its first row, which is a header view when one is attached.
     */
    public void gototop() {
        if (mNewsList != null) {
            mNewsList.setSelection(0);
        }
    }

    /**
     * Estimates the list's vertical scroll by assuming every row has the height of the child at
     * position. Example: first visible position 3, row height 200, child top -50 gives 50 + 600 =
     * 650. Returns 0 when there is no child at that index.
     */
    public int getScrollY(int position) {
        View c = mNewsList.getChildAt(position);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mNewsList.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }


    @Override
    public void onAttach(Activity activity) {
        context = getActivity();
        super.onAttach(activity);
        Log.d("hhh", "onAttach");
    }

    /**
     * OpenHelperManager hands out a shared helper for the activity; the field caches it so
     * repeated calls return the same instance.
     */
    public DatabaseHelper getHelper() {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        }
        return mHelper;
    }

    /**
     * findViews must run before initViews, because initViews binds the adapter to the ListView
     * that findViews looks up; refresh then starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        View fragment_our_tearm = inflater.inflate(R.layout.news_fragment, container, false);
        mApplication = new AheadNews2Application();
        findViews(fragment_our_tearm);
        initViews(inflater);
        refresh(fragment_our_tearm);
        return fragment_our_tearm;
    }

    /**
     * Starts a first-page load straight away, without a timestamp check, so a cached first page
     * appears at once. It then triggers the refresh animation and wires the listeners.
     */
    public void refresh(View fragment_our_tearm) {
        new GetArticleListTask(true).execute();

        smartRefreshLayout = (SmartRefreshLayout) fragment_our_tearm.findViewById(R.id.smartRefreshLayout);
        noContent = fragment_our_tearm.findViewById(R.id.no_content);
        mNewsList = (ListView) fragment_our_tearm.findViewById(R.id.create_newlist);

        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh first fetches the latest timestamp; GetTimeStamp then starts the
                // first-page task itself.
                new GetTimeStamp().execute();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Makes the next-page task compare the cached page's timestamp before trusting the
                // cache.
                isJoinTimeStatmp = true;
                new GetArticleListTask(false).execute();
            }
        });

    }

    /**
     * When the page becomes visible while resumed, only warns if the network is down. In every
     * other case, including visible but not resumed, the current video is stopped so it does not
     * keep playing off screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {//可见状态并且在前台运行的时候走此方法
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            }
        } else {//可视状态下跳转的时候走此方法
            if (getActivity() != null && mNewsListAdapter != null)
                mNewsListAdapter.stopCurVideoView();
        }
        Log.d("hhh", "setUserVisibleHint==" + isVisibleToUser);
    }

    /**
     * Collects the list, the grid header and the full-screen video views. The full-screen
     * container starts hidden, because its visibility is what onFullScreen uses to choose the
     * orientation to request.
     */
    private void findViews(View v) {

        mNewsList = (ListView) v.findViewById(R.id.create_newlist);
        headerView = getHeader();

        mFullScreenGroup = (FrameLayout) v.findViewById(R.id.full_screen_group);
        mFullScreenGroup.setVisibility(View.GONE);
        mLandscapeMC = (MediaController) v.findViewById(R.id.media_controller);
        mLandscapeMC.setOnTouchListener(this);
        mImageback = (ImageButton) v.findViewById(R.id.back_image_btn);
        mImageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forcing portrait leads to onConfigurationChanged, which moves the video back
                // into its row.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * Binds the adapter to mArticleList, creates the gesture detector used by onTouch, empties all
     * lists, cancels a list task still running, and installs the scroll and click listeners.
     */
    private void initViews(LayoutInflater inflater) {
        isConnectNet = NetUtils.isConnected(getActivity());
        mNewsListAdapter = new NewNewsArticleListAdapter(getActivity(), mArticleList, false, true);
        mNewsListAdapter.setOnFullScreenListener(this);
        mNewsList.setAdapter(mNewsListAdapter);

        // Touches on the landscape media controller are forwarded to this detector in onTouch.
        mGestureDetector = new GestureDetector(new GestureControllerListener(getActivity()));

        mArticleList.clear();
        mTopArticleList.clear();
        if (hasChannel) {//是否增加首页的宫格
            mHeadModuleList.clear();
        }
        if (isTaskRunninged()) {
            mArticleTask.cancel(true);
        }
        if (mArticleList != null && mArticleList.size() > 0) {
            mArticleList.clear();
        }

        initListView();
    }

    /**
     * Inflates the grid header without a parent; it is only attached to the list in
     * GetArticleListTask.onPostExecute, when the column has a grid and shortcut entries.
     */
    private View getHeader() {
        views = new ArrayList<>();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.yanbian_main_header, null);
        relativeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_zwh);
        viewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
        dotLinear = (LinearLayout) headerView.findViewById(R.id.dot_linear);
        return headerView;
    }

    /**
     * Returns true when no timestamp has been fetched yet (null or empty) or the cached timestamp
     * equals the current one. Example: with timeStamp "" any cached page is reused; with a newer
     * timeStamp a cached page holding an older value fails the check.
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {
        if (timeStamp == null || timeStamp.equals("") || cacheStatmp.equals(timeStamp)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the parameters with JSONAccessorToString and returns the raw response text, also kept
     * in ResultJson; it is called from doInBackground, off the UI thread.
     */
    private String MainNetgetData(GetArticleListParam higPVerticalityParamparam) {
        JSONAccessorToString mAccessor = new JSONAccessorToString(getActivity(), 2);
        if ("8679".equals("8679")) {
            ResultJson = mAccessor.execute("https://cms.newsapp.example/api/Article/ListYanBian", higPVerticalityParamparam);
        } else {
            ResultJson = mAccessor.execute("https://cms.newsapp.example/api/Article/List", higPVerticalityParamparam);
        }
        return ResultJson;
    }

    /**
     * Splits the shortcut entries into pages of five, one GridView each. Example: 12 entries give
     * ceil(12 / 5) = 3 pages, so the dot row is shown; 5 or fewer give one page and the dots are
     * hidden. Every adapter receives the full list plus its page index and page size.
     */
    private void getHeaderData(List<YingtanMainResult.Heads> heads) {
        views.clear();
        int size = (int) Math.ceil(heads.size() * 1.0 / 5);
        if (size < 2) {
            dotLinear.setVisibility(View.GONE);
        } else {
            dotLinear.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < size; i++) {
            GridView gridView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.yingtan_gridview, viewPager, false);
            gridView.setNumColumns(5);
            final MyHomeScrollAdapter adapter = new MyHomeScrollAdapter(getActivity(), heads, i, 5);
            gridView.setAdapter(adapter);
            views.add(gridView);
            adapter.setLoginListener(new MyHomeScrollAdapter.HasLoginListener() {
                @Override
                public boolean HasLogin(int request, String url) {
                    // The URL is stored before the login check so onActivityResult can open it
                    // after a login started here.
                    serviceUrl = url;
                    boolean islogin = isLogin(request);
                    return islogin;
                }
            });
        }
        viewPager.setAdapter(new PageAdapter(views));
        ViewpagerDot.addViewpagerDot(getActivity(), viewPager, dotLinear, size);
    }

    /**
     * Counts the user as logged in only when the session id is longer than the request code.
     * Otherwise it starts LoginActivity for a result with that code; onActivityResult opens
     * serviceUrl only for code 1 and result 6.
     */
    private boolean isLogin(int request) {
        boolean isLogin = false;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > request) {
            isLogin = true;
        } else {
            Intent mLoginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(mLoginIntent, request);
            getActivity().overridePendingTransition(R.anim.push_up_in,
                    R.anim.push_up_out);
        }
        return isLogin;
    }

    /**
     * A task counts as running only while its status is RUNNING; pending or finished tasks are not
     * cancelled by initViews.
     */
    private boolean isTaskRunninged() {
        return (mArticleTask != null && mArticleTask.getStatus() == AsyncTask.Status.RUNNING);
    }

    private void initListView() {
        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean scrollFlag = false;// 标记是否滑动
            private int lastVisibleItem;
            private int lastFirstVisibleItem;
            private View lastView;
            private View firstView;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {

                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;

                    case SCROLL_STATE_FLING:
                        scrollFlag = true;
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only scrolls driven by the user are checked; when the first or last row leaves
                // the screen and it holds the current video, that video is stopped.
                if (scrollFlag) {
                    // Example: if the first visible row moves from position 4 to 5, the view that
                    // was row 4 (firstView) has left the top, so its video is stopped if it was
                    // the current one. The downward case checks lastView against the previous last
                    // position in the same way.
                    if (lastFirstVisibleItem < firstVisibleItem) {
                        // 上滑了
                        gcView(firstView);
                    } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {
                        // 下滑了
                        gcView(lastView);
                    }
                    // Records this frame's edge positions and views so the next scroll callback
                    // can see which row left the screen.
                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                    firstView = absListView.getChildAt(0);
                    lastView = absListView.getChildAt(visibleItemCount - 1);
                }
            }

            private void gcView(View gcView) {
                // Only stops playback when the departing view is the adapter's current video row;
                // other rows leaving the screen are ignored.
                if (gcView != null && mNewsListAdapter != null && mNewsListAdapter.isCurVideoRow(gcView)) {
                    mNewsListAdapter.stopCurVideoView();
                }
            }
        });

        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // getItemAtPosition counts header views, so the position maps to the right article
                // even with the gallery or grid header attached; a null item, for example from a
                // header, is ignored.
                Article mArticle = (Article) adapterView.getItemAtPosition(position);

                if (mArticle != null) {
                    String readnewsids = AppContents.getParameters().getNewsIsreadIds();
                    // Substring test, so an id that appears inside a longer stored id counts as
                    // already recorded.
                    if (!readnewsids.contains(mArticle.getId() + "")) {
                        AppContents.getParameters().setNewsIsreadIds(mArticle.getId() + "");
                    }
                    SkipNewsDetail mSkipDetail = new SkipNewsDetail(mArticle, getActivity(), column_name, column_getId);
                    mSkipDetail.skipNewsDetailActivity();
                    // Redraws the rows after the read ids have been updated.
                    mNewsListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stops the HzSDK display and the current video when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //跟据页面生命周期做相应的HziSDK处理
        HzSDK.getInstance().stopShow();

        if (mNewsListAdapter != null) {
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HzSDK.getInstance().onActivityResume(this.getActivity());
        // Restarts only a video that onPause recorded as playing, then clears the flag so later
        // resumes do not restart it again.
        if (mNewsListAdapter != null && mNeedRestart) {
            mNewsListAdapter.restartCurVideoView();
            mNeedRestart = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        HzSDK.getInstance().onActivityPause(this.getActivity());
        // When the adapter does not need background playback, the playing state is saved for
        // onResume, and the video is paused if it was playing or stopped otherwise. After that the
        // current video is stopped in every case.
        if (mNewsListAdapter != null && !mNewsListAdapter.needBackstagePlay()) {
            mNeedRestart = mNewsListAdapter.isCurVideoPlaying();
            if (mNeedRestart) {
                mNewsListAdapter.pauseCurVideoView();
            } else {
                mNewsListAdapter.stopCurVideoView();
            }
        }
        if (mNewsListAdapter != null)
            mNewsListAdapter.stopCurVideoView();
    }

    /**
     * Counts the user as logged in when the session id is non-empty; otherwise it opens
     * LoginActivity with request code 101, whose result 6 triggers a timestamp refresh in
     * onActivityResult.
     */
    public boolean IsLogin() {
        boolean isLogin = false;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            isLogin = true;
        } else {
            Intent mLoginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(mLoginIntent, 101);
            getActivity().overridePendingTransition(R.anim.push_up_in,
                    R.anim.push_up_out);
        }
        return isLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login from the headline gallery (code 101, result 6) reloads the list
        // through GetTimeStamp.
        if ((requestCode == 101) && (6 == resultCode)) {
            new GetTimeStamp().execute();
        }
        if (requestCode == 1 && 6 == resultCode) {
            Intent mIntent = new Intent(getActivity(), DefaultWeb.class);
            // URLs marked with "#IsLogin" are opened unchanged; any other URL gets the session
            // token appended, for example "page?a=1" becomes "page?a=1&Token=" followed by the
            // session id.
            if (serviceUrl.contains("#IsLogin") && serviceUrl.indexOf("#IsLogin") != -1) {
                mIntent.putExtra("INTENT_LINK_URL", serviceUrl);
            } else {
                mIntent.putExtra("INTENT_LINK_URL", serviceUrl + "&Token=" + AppContents.getUserInfo().getSessionId());
            }
            startActivity(mIntent);
        }
    }

    /**
     * Both handlers return early when no video went full screen, so rotations without a video only
     * update the configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    /**
     * Returns from full screen: empties and hides the container, shows the list again, restores
     * the host activity's title and tab bars, and puts the video back into the row container saved
     * on entry, with the portrait controller.
     */
    private void onPortraitChanged() {
        if (mCurVideoView != null) {
            mFullScreenGroup.setVisibility(View.GONE);
            // The video must be removed from the full-screen container before it is added to
            // mCurViewHolder, because a view can only have one parent.
            mFullScreenGroup.removeAllViews();
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mNewsList.setVisibility(View.VISIBLE);

            // Which title views exist depends on the host activity, so each host type restores its
            // own set; in the first branch missing views are skipped through null checks.
            if (context instanceof TransactionMainTabAct) {
                TransactionMainTabAct mainTabAct = (TransactionMainTabAct) context;
                mainTabAct.titleVisible();
                // 横屏变竖屏，设置状态栏
                if ("8679".equals("8679")) {
                    ImmersionBar.with(getActivity()).statusBarDarkFont(true, 0.2f).statusBarView(R.id.top_view).statusBarColor(R.color.white).init();
                    LinearLayout ll_tab_title = (LinearLayout) getActivity().findViewById(R.id.ll_tab_title);
                    if (ll_tab_title != null) {
                        ll_tab_title.setVisibility(View.VISIBLE);
                    }
                    RelativeLayout titleBg = (RelativeLayout) getActivity().findViewById(R.id.title_bg_top);
                    if (titleBg != null) {
                        titleBg.setVisibility(View.VISIBLE);
                    }
                    FrameLayout title_bg = (FrameLayout) getActivity().findViewById(R.id.title_bg_zhibo);
                    if (title_bg != null) {
                        title_bg.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImmersionBar.with(this).statusBarColor(themeColor).statusBarView(R.id.top_view).init();
                    FrameLayout title_bg_sc = (FrameLayout) getActivity().findViewById(R.id.title_bg);
                    if (title_bg_sc != null) {
                        title_bg_sc.setVisibility(View.VISIBLE);
                    }
                    LinearLayout ll_tab = (LinearLayout) getActivity().findViewById(R.id.ll_tab);
                    if (ll_tab != null) {
                        ll_tab.setVisibility(View.VISIBLE);
                    }
                }
                View category_line = getActivity().findViewById(R.id.category_line);
                if (category_line != null) {
                    category_line.setVisibility(View.VISIBLE);
                }

            } else if (context instanceof ModeNewActivity) {
                final ModeNewActivity modeNewActivity = (ModeNewActivity) context;
                RelativeLayout title_bg = (RelativeLayout) ((ModeNewActivity) context).findViewById(R.id.title_bg);
                LinearLayout columnm_linear = (LinearLayout) ((ModeNewActivity) context).findViewById(R.id.columnm_linear);
                title_bg.setVisibility(View.VISIBLE);
                columnm_linear.setVisibility(View.VISIBLE);
                modeNewActivity.titleVisible();
            } else if (context instanceof YingtanZWHActivity) {
                final YingtanZWHActivity modeNewActivity = (YingtanZWHActivity) context;
                FrameLayout title_bg = (FrameLayout) modeNewActivity.findViewById(R.id.title_bg);
                SlidingTabLayout tablayout = (SlidingTabLayout) modeNewActivity.findViewById(R.id.tablayout);
                title_bg.setVisibility(View.VISIBLE);
                tablayout.setVisibility(View.VISIBLE);
                modeNewActivity.titleVisible();
            }

            mCurVideoView.setDisplayAspectRatio(1);
            mCurViewHolder.addView(mCurVideoView, ViewGroup.LayoutParams.MATCH_PARENT);
            mCurVideoView.setMediaController(mPortraitMC);
            mPortraitMC.setAnchorView(mCurVideoView);
        }
    }

    /**
     * Enters full screen: takes the video out of its row container, remembers that container,
     * hides the list, centres the video in the full-screen container, hides the host's title bars
     * and switches to the landscape controller.
     */
    private void onLandscapeChanged() {
        if (mCurVideoView != null) {
            ViewGroup parent = (ViewGroup) mCurVideoView.getParent();
            // Removes every child of the row container, not only the video, which frees the video
            // to be added to the full-screen container.
            parent.removeAllViews();
            smartRefreshLayout.setVisibility(View.GONE);
            mNewsList.setVisibility(View.GONE);
            mCurViewHolder = parent;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            mFullScreenGroup.addView(mCurVideoView, lp);
            mFullScreenGroup.setVisibility(View.VISIBLE);
            mCurVideoView.setDisplayAspectRatio(1);

            if (context instanceof TransactionMainTabAct) {

                TransactionMainTabAct mainTabAct = (TransactionMainTabAct) context;
                mainTabAct.titleGone();
                //进入横屏，让状态栏消失
                ImmersionBar.with(mainTabAct).reset();
                mainTabAct.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
                if ("8679".equals("8679")) {
                    LinearLayout ll_tab_title = (LinearLayout) getActivity().findViewById(R.id.ll_tab_title);
                    if (ll_tab_title != null) {
                        ll_tab_title.setVisibility(View.GONE);
                    }
                    RelativeLayout titleBg = (RelativeLayout) getActivity().findViewById(R.id.title_bg_top);
                    if (titleBg != null) {
                        titleBg.setVisibility(View.GONE);
                    }
                    FrameLayout title_bg = (FrameLayout) getActivity().findViewById(R.id.title_bg_zhibo);
                    if (title_bg != null) {
                        title_bg.setVisibility(View.GONE);
                    }
                } else {
                    FrameLayout title_bg_sc = (FrameLayout) getActivity().findViewById(R.id.title_bg);
                    if (title_bg_sc != null) {
                        title_bg_sc.setVisibility(View.GONE);
                    }

                    LinearLayout ll_tab = (LinearLayout) getActivity().findViewById(R.id.ll_tab);
                    if (ll_tab != null) {
                        ll_tab.setVisibility(View.GONE);
                    }
                }

                View category_line = getActivity().findViewById(R.id.category_line);
                if (category_line != null) {
                    category_line.setVisibility(View.GONE);
                }

            } else if (context instanceof ModeNewActivity) {
                final ModeNewActivity modeNewActivity = (ModeNewActivity) context;
                RelativeLayout title_bg = (RelativeLayout) ((ModeNewActivity) context).findViewById(R.id.title_bg);
                LinearLayout columnm_linear = (LinearLayout) ((ModeNewActivity) context).findViewById(R.id.columnm_linear);
                title_bg.setVisibility(View.GONE);
                columnm_linear.setVisibility(View.GONE);
                modeNewActivity.titleGone();
            } else if (context instanceof YingtanZWHActivity) {
                final YingtanZWHActivity modeNewActivity = (YingtanZWHActivity) context;
                modeNewActivity.titleGone();

            }
            mCurVideoView.setMediaController(mLandscapeMC);
        }
    }

    /**
     * Called by the adapter with the video to enlarge. A visible full-screen container means the
     * video is already enlarged, so portrait is requested; otherwise landscape is. A null video
     * view is ignored.
     */
    public void onFullScreen(PLVideoTextureView curVideoView, MediaController portraitMC) {
        if (curVideoView != null) {
            mCurVideoView = curVideoView;
            mPortraitMC = portraitMC;
            if (mFullScreenGroup.getVisibility() != View.VISIBLE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Public entry for the host to stop the current video row.
     */
    public void stopVideo() {
        if (mNewsListAdapter != null)
            mNewsListAdapter.stopCurVideoView();
    }

    /**
     * Returns false so the media controller still gets the touch after the gesture detector has
     * seen it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.media_controller:
                mGestureDetector.onTouchEvent(motionEvent);
                break;
        }
        return false;
    }

    /**
     * Loads one page of the column. A first-page task (isFirst true) starts at page 1 and replaces
     * the lists and headers; a load-more task fetches the next page and appends its articles.
     */
    private class GetArticleListTask extends AsyncTask<Void, Void, GetArticleListResult> {

        private boolean isFirst = true;

        public GetArticleListTask(boolean isfirst) {
            this.isFirst = isfirst;
        }

        /**
         * Runs on the UI thread before the background work, so the page number is fixed before the
         * request is built.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isFirst) {
                mPageIndex = 1;
            } else {
                mPageIndex += 1;
            }
        }

        /**
         * Chooses the data source. With no cached row it uses the network. With a cached row and
         * isJoinTimeStatmp set, it uses the cache only if the timestamps match. With a cached row
         * and the flag clear, it always uses the cache.
         */
        @Override
        protected GetArticleListResult doInBackground(Void... arg0) {

            GetArticleListParam higPVerticalityParamparam = new GetArticleListParam();
            higPVerticalityParamparam.setClassifyIdx(column_getId);
            higPVerticalityParamparam.setClassifyType(getArguments().getInt("flag"));
            higPVerticalityParamparam.setPageSize(15);
            higPVerticalityParamparam.setPageIndex(mPageIndex);
            if ("8679".equals("8679")) {
                querykey = "https://cms.newsapp.example/api/Article/ListYanBian" + mGson.toJson(higPVerticalityParamparam);
            } else {
                querykey = "https://cms.newsapp.example/api/Article/List" + mGson.toJson(higPVerticalityParamparam);
            }
            // The timestamp is set after querykey is built, so it travels with the request but is
            // not part of the cache key.
            higPVerticalityParamparam.setT(timeStamp);
            String resultjson = null;

            CacheData data = cachedao.queryData(querykey);//取出缓存
            if (data != null) {
                if (isJoinTimeStatmp) {
                    isJoinTimeStatmp = false;
                    // Example: after a refresh sets timeStamp to a newer value, a cached page
                    // stored with the older value fails this check, so the page is fetched again
                    // and its cache row is overwritten.
                    if (IsSameTimeStamp(data.getTimeStamp())) {
                        isCache = true;
                        resultjson = data.getJson();
                    } else {
                        isCache = false;
                        resultjson = MainNetgetData(higPVerticalityParamparam);
                    }
                } else {
                    isCache = true;
                    resultjson = data.getJson();
                }
            } else {
                isCache = false;
                resultjson = MainNetgetData(higPVerticalityParamparam);
            }

            GetArticleListResult result = null;

            // An empty or null response leaves result null, which onPostExecute treats as no new
            // data.
            if (resultjson != null && resultjson.length() > 0) {
                if (!isCache) {
                    //添加缓存
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime(System.currentTimeMillis() + "");
                    createdata.setClassifyName(column_name);
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(resultjson);
                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                result = mGson.fromJson(resultjson, GetArticleListResult.class);
            }
            return result;
        }

        /**
         * Runs on the UI thread. For a first page it clears all lists and detaches both header
         * views before rebuilding them, so repeated refreshes do not stack duplicate headers.
         */
        @Override
        protected void onPostExecute(GetArticleListResult result) {
            super.onPostExecute(result);
            if (isFirst) {
                mTopArticleList.clear();
                mArticleList.clear();
                if (hasChannel) {
                    mHeadModuleList.clear();
                }
                smartRefreshLayout.finishRefresh(100);
                if (mHeadline != null) {
                    mNewsList.removeHeaderView(mHeadline);
                }
                if (headerView != null) {
                    mNewsList.removeHeaderView(headerView);
                }

            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null) {
                // New data is applied only when at least one of the three result lists has
                // entries; articles are appended on every page, while top articles and grid
                // entries are taken from the first page only.
                if (result.getTopArticle().size() > 0 || result.getArticleList().size() > 0 || (hasChannel && result.getHeadModule().size() > 0)) {
                    mArticleList.addAll(result.getArticleList());
                    if (isFirst) {
                        mTopArticleList.addAll(result.getTopArticle());
                        if (hasChannel) {
                            mHeadModuleList.addAll(result.getHeadModule());
                        }
                    }
                    mNewsListAdapter.notifyDataSetChanged();
                }

            }

            // Shows the empty view when all three lists are empty, which includes a failed first
            // load.
            if (mTopArticleList.size() == 0 && mArticleList.size() == 0 && mHeadModuleList.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
                mNewsList.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                mNewsList.setVisibility(View.VISIBLE);
            }
            // Clears the task reference so isTaskRunninged reports no running task.
            mArticleTask = null;

            // Headers are rebuilt only for a first page and only while the fragment is still
            // attached to an activity.
            if (getActivity() != null && isFirst) {
                if (mTopArticleList != null && mTopArticleList.size() != 0) {
                    MyGalleryAdapter mAdapter = new MyGalleryAdapter(mTopArticleList, getActivity(), mLayoutInflater, column_name, column_getId);
                    mAdapter.setLoginCommentListener(new MyGalleryAdapter.HasLoginListener() {
                        @Override
                        public boolean HasLogin() {
                            boolean flag = IsLogin();
                            return flag;
                        }
                    });
                    // Here flag is the classify type read from the arguments; the local named flag
                    // inside HasLogin is a separate variable.
                    mHeadline = mAdapter.initView(flag);
                    mNewsList.addHeaderView(mHeadline);
                }

                // mHeadModuleList can only be non-empty when hasChannel is true, because it is
                // filled only in that case.
                if (mHeadModuleList != null && mHeadModuleList.size() != 0) {
                    if (hasChannel) {
                        mNewsList.addHeaderView(headerView);
                    }
                    relativeLayout.setVisibility(View.VISIBLE);
                    getHeaderData(mHeadModuleList);
                } else {
                    mNewsList.removeHeaderView(headerView);
                    relativeLayout.setVisibility(View.GONE);
                }

            }
            mNewsListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fetches the column's last-post timestamp. The request carries the newspaper id, parsed from
     * a fixed string, and the column id.
     */
    private class GetTimeStamp extends AsyncTask<URL, Void, UpdateDateJson> {
        @Override
        protected UpdateDateJson doInBackground(URL... url) {
            JSONAccessor access = new JSONAccessor(getActivity(), 2);
            UpdateDateParam DateParam = new UpdateDateParam();
            DateParam.setNewspaperIdx(Integer.parseInt("8679"));
            DateParam.setClassifyIdx(column_getId);
            String url_yejizhutui = "https://cms.newsapp.example/api/Article/GetClassifyLastPostDate";
            UpdateDateJson DateJson = access.execute(url_yejizhutui, DateParam, UpdateDateJson.class);
            return DateJson;
        }

        @Override
        protected void onPostExecute(UpdateDateJson mUpdateJsonJson) {
            super.onPostExecute(mUpdateJsonJson);
            // On success it stores the timestamp and sets the flag before starting the first-page
            // task, so that task reuses the cached page only if the column has not changed. On
            // failure it only ends the refresh animation.
            if (mUpdateJsonJson != null) {
                timeStamp = mUpdateJsonJson.getTimeStamp() + "";
                isJoinTimeStatmp = true;
                new GetArticleListTask(true).execute();
            } else {
                smartRefreshLayout.finishRefresh(100);
            }
        }
    }
}
