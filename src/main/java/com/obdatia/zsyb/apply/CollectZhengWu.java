/*
 * Shows a paged list of articles fetched with the user's session token, with pull-to-refresh,
 * load-more, a swipe action that asks the server to remove an entry, and inline video that moves
 * to a full-screen container on rotation. onActivityCreated runs findViews, initViews and refresh
 * in that order. GetArticleTask then fills mArticleList, the same list the row adapter displays;
 * mPageIndex is shared between refreshArticleData, which sets it, and the task, which requests
 * page mPageIndex + 1. DeleteTask removes a row from that list once the server confirms. For
 * video, onFullScreen stores the view and requests a rotation, and onConfigurationChanged moves
 * the view between its row and the full-screen group.
 */
package com.obdatia.zsyb.apply;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.NewNewsArticleListAdapter;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.data.CollectNewsResult;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ArticleDao;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectNewParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyGallery;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.widget.listview.SwipeMenu;
import com.obdatia.zsyb.widget.listview.SwipeMenuCreator;
import com.obdatia.zsyb.widget.listview.SwipeMenuItem;
import com.obdatia.zsyb.widget.listview.SwipeMenuListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏新闻列表界面
 */
public class CollectZhengWu extends BaseFragment implements NewNewsArticleListAdapter.OnFullScreenListener {

    public static final int SET_NEWSLIST = 0;
    private static final String TAG = "NewsDetailFragment";
    /**
     * Zero-based page counter for the article request; the task sends mPageIndex + 1, so 0 asks
     * for page 1. Load-more raises it and any other reload resets it to 0.
     */
    private int mPageIndex = 0;

    private View mHeadline;
    private MyGallery mGallery;
    private GridView mDotGrid;
    private LayoutInflater mLayoutInflater;
    private TopArticleAdapter mTopArticleAdapter;
    private DotGridAdapter mDotGridAdapter;
    private SwipeMenuListView mNewsList;
    private NewNewsArticleListAdapter mNewsListAdapter;
    private FrameLayout mFullScreenGroup;
    /**
     * Video view handed over by the adapter in onFullScreen; it stays null until then, which makes
     * both orientation handlers do nothing.
     */
    private PLVideoTextureView mCurVideoView;
    /**
     * Row container the video was taken from in onLandscapeChanged, where onPortraitChanged puts
     * it back; it is only set once a landscape switch has happened.
     */
    private ViewGroup mCurViewHolder;
    /**
     * The portrait controller comes from the adapter with the video, while the landscape one is
     * looked up in this fragment's layout by findViews.
     */
    private MediaController mPortraitMC;
    private MediaController mLandscapeMC;
    /**
     * Set in onPause when a playing video was paused, and cleared in onResume after restarting it.
     */
    private boolean mNeedRestart;

    private ImageButton back;

    /** article列表 */
    private List<Article> mArticleList = new ArrayList<Article>();
    /** top列表 */
    private List<Article> mTopArticleList = new ArrayList<Article>();

    /**
     * Last article load started; onPostExecute sets it back to null, so isTaskRunninged only finds
     * a load still in progress.
     */
    private GetArticleTask mArticleTask;
    /**
     * Column id passed to the detail screen and used to clear stored articles on pull-to-refresh;
     * it starts at 0 and this class never assigns it again.
     */
    private long column_getId = 0;
    private ArrayList<Long> ColumnIdlist = new ArrayList<Long>();
    private SmartRefreshLayout smartRefreshLayout;
    private String column_name = "推荐新闻";
    private long columnId = -1;
    private ClassifyList mClassifys = new ClassifyList();
    private ArrayList<String> namelist = new ArrayList<String>();
    private int position;
    private Article mVoteArticle;
    private float mScreenDensity;
    private int mScreenWidth;
    ImageView detail_loading;
    protected AheadNews2Application mApplication;
    Activity activity;
    private int found = 1;
    /**
     * Created on the first call to getHelper and reused after that; volatile so a helper written
     * on one thread is seen by others.
     */
    private volatile DatabaseHelper mHelper;
    private ArticleDao dao;
    private ClassifyDao classifyDao;
    private ImageButton mImageback;

    private View noContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The article DAO is built here, before any view exists, so the item-click and refresh
        // handlers can write through it; a SQLException is swallowed and leaves dao null.
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics() ;
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm) ;
        mScreenWidth = dm.widthPixels;
        mScreenDensity = dm.density;
        try {
            dao = new ArticleDao(getHelper());
        } catch (SQLException e) {
        }
        mApplication = new AheadNews2Application();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout that holds the refresh container, the list, the empty placeholder
        // and the full-screen group; all lookups happen later in onActivityCreated through
        // getView().
        View view = inflater.inflate(R.layout.collect_new, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: findViews sets mNewsList, which initHeadlineView hands to the gallery and
        // initListView configures; initListView creates the adapter and refresh finds
        // smartRefreshLayout, both used by the first task's onPostExecute. That callback is posted
        // to the main thread, so it cannot run before this method returns.
        findViews();
        initViews();

        refresh();
    }

    /**
     * 初始化下拉刷新和上拉加载
     */
    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) this.getView().findViewById(R.id.smartRefreshLayout);
        mNewsList = (SwipeMenuListView) this.getView().findViewById(R.id.create_newlist);
        noContent = this.getView().findViewById(R.id.mNoContent);


        // autoRefresh starts the refresh indicator; the listeners below reload with tab 0 on pull
        // and tab 2 on load-more.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                try {
                    // Stored rows for column_getId are deleted first; a SQLException is only
                    // printed and the reload still runs.
                    dao.deleteList(column_getId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                refreshArticleData(0);


            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Tab 2 means load-more: refreshArticleData advances the page and onPostExecute
                // appends instead of replacing.
                refreshArticleData(2);
            }
        });
    }

    @Override
    public  DatabaseHelper getHelper() {
        // Lazily created on the first call, which is the DAO setup in onCreate; later calls return
        // the same helper.
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        }
        return mHelper;
    }

    @Override
    public void onResume() {
        // Both adapters are notified before super.onResume. The gallery only auto-scrolls with at
        // least two headline articles, since a single article gets a count of 1 and has nothing to
        // cycle.
        mTopArticleAdapter.notifyDataSetChanged();
        mNewsListAdapter.notifyDataSetChanged();
        if(null != mTopArticleList && mTopArticleList.size() > 1) {
            mGallery.startTimer();
        }
        super.onResume();
        // Only resumes a video that onPause paused while it was playing; the flag is cleared so a
        // later resume does not restart it again.
        if (mNewsListAdapter != null && mNeedRestart) {
            mNewsListAdapter.restartCurVideoView();
            mNeedRestart = false;
        }
    }

    @Override
    public void onPause() {
        // The gallery timer stops on every pause and onResume starts it again.
        mGallery.stopTimer();
        super.onPause();
        // When the adapter does not keep playback going in the background, mNeedRestart records
        // whether a video was playing: a playing one is paused so onResume can restart it,
        // otherwise it is stopped.
        if (mNewsListAdapter != null && !mNewsListAdapter.needBackstagePlay()) {
            mNeedRestart = mNewsListAdapter.isCurVideoPlaying();
            if (mNeedRestart) {
                mNewsListAdapter.pauseCurVideoView();
            } else {
                mNewsListAdapter.stopCurVideoView();
            }
        }
        if (mNewsListAdapter != null) {
            mNewsListAdapter.stopCurVideoView();
        }
    }

    private void initViews() {
        // Both lists are emptied and a load still running is cancelled before a fresh tab-1 load
        // starts; a cancelled AsyncTask skips onPostExecute, so its response cannot fill the new
        // list.
        mTopArticleList.clear();
        mArticleList.clear();
        if(isTaskRunninged()) {
            mArticleTask.cancel(true);
        }
        mArticleTask = new GetArticleTask(1);
        mArticleTask.execute();
        initHeadlineView();
        initListView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request code 100 is the login screen opened by GetArticleTask when the server reports an
        // expired login; result code 6 from it starts a fresh first-page load.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == 6) {
                    new GetArticleTask(1).execute();
                }
                break;
        }
    }

    private void updateArticleData(){
        // is becomes true when the article list is null or empty; only then is the headline
        // gallery reset and the list scrolled to row 1.
        boolean is = false;
        if (mArticleList != null) {
            if (mArticleList.size() > 0) {
                is = false;
            } else {
                is = true;
            }
        } else {
            is = true;
        }
        if (is) {
            if (mHeadline != null){
                mTopArticleAdapter.notifyDataSetChanged();
                if (mTopArticleList.size() > 1) {
                    // Starts the gallery near the middle of its 5000 virtual items on an index
                    // that maps to the first article: with 3 articles, 2500 % 3 = 1, giving
                    // selection 2499, and 2499 % 3 = 0. This leaves room to swipe both ways.
                    mGallery.setSelection(2500 - 2500 % mTopArticleList.size());
                    mGallery.startTimer();
                } else {
                    mGallery.setSelection(0);
                    mGallery.stopTimer();
                }
                updateDotGrid();
            }
            mNewsList.setSelection(1);
        }
        mNewsListAdapter.notifyDataSetChanged();
    }

    private void updateDotGrid(){
        // One column per dot, and the grid width is the 8dp dots plus 7dp gaps between them: 4
        // headline articles give 4 × 8 + 3 × 7 = 53dp.
        mDotGrid.setNumColumns(mDotGridAdapter.getCount());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mDotGrid.getLayoutParams();
        layoutParams.width = mDotGridAdapter.getCount() * DensityUtils.dp2px(getActivity(), 8) + DensityUtils.dp2px(getActivity(), 7) * (mDotGridAdapter.getCount() - 1);
        mDotGrid.setLayoutParams(layoutParams);
        mDotGridAdapter.notifyDataSetChanged();
    }

    private boolean isTaskRunninged(){
        // Only RUNNING counts: a task still PENDING or already FINISHED gives false, as does a
        // null one after onPostExecute clears the field.
        return mArticleTask != null && mArticleTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    private void initListView(){
        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // These fields keep the previous first and last visible positions and their views
            // between callbacks, so the next scroll can tell which edge row has left.
            private int lastFirstVisibleItem;
            private int lastVisibleItem;
            private View firstView;
            private View lastView;
            private boolean scrollFlag = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrollFlag is true while the list is dragged or flinging and false once it is
                // idle, so scroll callbacks caused by layout changes do not stop videos.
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Views are only tracked while the user is actively dragging or flinging.
                // Scrolling forward past the first visible row, or backward past the last, stops
                // the current video when that row holds it, so it does not keep playing off screen.
                if (scrollFlag) {
                    if (lastFirstVisibleItem < firstVisibleItem) {
                        gcView(firstView);
                    } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {
                        gcView(lastView);
                    }
                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                    firstView = view.getChildAt(0);
                    lastView = view.getChildAt(visibleItemCount - 1);
                }
            }

            private void gcView(View gcView) {
                // Stops playback only when the departing view is the row holding the current
                // video; other rows are ignored.
                if (gcView != null && mNewsListAdapter != null && mNewsListAdapter.isCurVideoRow(gcView)) {
                    mNewsListAdapter.stopCurVideoView();
                }
            }
        });
        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the article read and saves it before opening the detail screen; a failed
                // database update is only printed and the screen still opens.
                Article article = (Article) parent.getItemAtPosition(position);
                if(null != article) {
                    article.setIsReaded(1);
                    try {
                        dao.update(article);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    SkipNewsDetail detail = new SkipNewsDetail(article, getActivity(), column_name, column_getId);
                    detail.skipNewsDetailActivity();
                }
            }
        });


        // The adapter wraps mArticleList itself, so GetArticleTask and DeleteTask change its rows
        // by editing that list and then calling notifyDataSetChanged.
        mNewsListAdapter = new NewNewsArticleListAdapter(getActivity(), mArticleList, false, false);
        // This fragment receives full-screen requests from the adapter through onFullScreen.
        mNewsListAdapter.setOnFullScreenListener(this);
        mNewsList.setAdapter(mNewsListAdapter);
        CancelCollection();
    }
    private void delete(final Article item, int position) {
        try {
            // A new DeleteTask is made for each request, since an AsyncTask instance can be
            // executed only once; any exception from starting it is dropped.
            new DeleteTask(item, position).execute();
        } catch (Exception e) {

        }
    }

    private void CancelCollection(){
        // create menu
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets one swipe item, 90dp wide on a red background, so index 0 in the
                // click listener below is always this action.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(CommonMethod.dp2px(90, getActivity()));
                deleteItem.setTitle("取消收藏");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        mNewsList.setMenuCreator(creator);
        mNewsList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes mArticleList directly because the adapter shows that list row
                // for row.
                final Article item = mArticleList.get(position);
                switch (index) {
                    case 0:
                        delete(item, position);
                        break;
                }
                return false;
            }
        });

        mNewsList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });
        mNewsList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        mNewsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the row position as a toast and returns false, so the long press is not
                // reported as consumed.
                Toast.makeText(getActivity().getApplicationContext(), position + " long click", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }


    private void refreshArticleData(int _tab){
        // Tab 2 advances to the next page and keeps the headline articles; any other tab restarts
        // at page 0, clears the headline list and stops the gallery timer.
        if (_tab == 2) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
            mTopArticleList.clear();
            mGallery.stopTimer();
        }
        mArticleTask = new GetArticleTask(_tab);
        mArticleTask.execute();

    }

    private void initHeadlineView() {

        // The headline view and its gallery are built here, before initListView creates the list
        // adapter; the gallery is given mNewsList, which findViews must already have set.
        mHeadline = View.inflate(getActivity(), R.layout.news_headline, null);
        mGallery = (MyGallery) mHeadline.findViewById(R.id.headline_gallery);
        mDotGrid = (GridView) mHeadline.findViewById(R.id.dot_grid);
        mTopArticleAdapter = new TopArticleAdapter();
        mGallery.setParentView(mNewsList);
        mGallery.setAdapter(mTopArticleAdapter);


        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Redraws the dots so the highlighted one follows the gallery selection.
                mDotGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int i;
                // The gallery runs over 5000 virtual positions, so the position is folded back
                // into the headline list: with 3 articles, position 2501 gives 2501 % 3 = 2, the
                // third article.
                if(position >= mTopArticleList.size()) {
                    i = position % mTopArticleList.size();
                }else {
                    i = position;
                }
                SkipNewsDetail detail = new SkipNewsDetail(mTopArticleList.get(i),getActivity(), column_name, column_getId);
                detail.skipNewsDetailActivity();
            }
        });
        mDotGridAdapter = new DotGridAdapter();
        mDotGrid.setAdapter(mDotGridAdapter);
    }

    private void findViews(){
        // Views are looked up through getView(), so this only works after onCreateView has
        // returned, which holds in onActivityCreated.
        mNewsList = (SwipeMenuListView)this.getView().findViewById(R.id.create_newlist);

        mFullScreenGroup = (FrameLayout)this.getView().findViewById(R.id.full_screen_group);
        // The full-screen group starts hidden; onFullScreen uses its visibility to decide which
        // way to rotate.
        mFullScreenGroup.setVisibility(View.GONE);
        mLandscapeMC = (MediaController)this.getView().findViewById(R.id.media_controller);
        mImageback = (ImageButton)this.getView().findViewById(R.id.back_image_btn);
        mImageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back button only asks for portrait; the views are moved back by
                // onPortraitChanged once the configuration change arrives.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
	    // Playback is stopped when the fragment is destroyed so the current video does not keep
	    // running after the screen is gone.
	    stopVideo();
    }

    @Override
    public void onFullScreen(PLVideoTextureView videoView, MediaController mediaController) {
        // A null video view is ignored, leaving the stored view and controller unchanged.
        if (videoView != null) {
            mCurVideoView = videoView;
            mPortraitMC = mediaController;
            // If the full-screen group is hidden, the
            // screen is rotated to landscape. Otherwise it is rotated back to portrait. The actual
            // view swap happens in onConfigurationChanged.
            if(mFullScreenGroup.getVisibility()!=View.VISIBLE){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fragment only gets this call when the host activity handles orientation changes
        // itself; otherwise the activity is recreated and these handlers do not run. Any
        // orientation other than portrait is treated as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();

        } else {
            onLandscapeChanged();

        }

    }

    private void onPortraitChanged(){
        if (mCurVideoView != null) {
            // Undoes onLandscapeChanged: empties the full-screen group, shows the refresh
            // container and list again, and puts the video back at the end of the saved row
            // container with the portrait controller anchored to it. The host must be a
            // MineCollectActivity, or the cast throws.
            mFullScreenGroup.setVisibility(View.GONE);
            mFullScreenGroup.removeAllViews();
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mNewsList.setVisibility(View.VISIBLE);
            MineCollectActivity activity = (MineCollectActivity) getActivity();
            activity.setVisible();
            mCurVideoView.setDisplayAspectRatio(1);
            mCurViewHolder.addView(mCurVideoView,-1);
            mCurVideoView.setMediaController(mPortraitMC);
            mPortraitMC.setAnchorView(mCurVideoView);
        }
    }
    private void onLandscapeChanged(){
        if (mCurVideoView != null) {
            // The video's current parent is emptied entirely and remembered as mCurViewHolder, so
            // onPortraitChanged can return the video to the same row.
            ViewGroup viewGroup = (ViewGroup)mCurVideoView.getParent();
            viewGroup.removeAllViews();
            smartRefreshLayout.setVisibility(View.GONE);
            mNewsList.setVisibility(View.GONE);
            mCurViewHolder = viewGroup;
            // The video fills the full-screen group, centered, while the list and refresh
            // container are hidden, and it switches to the landscape controller from the layout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            mFullScreenGroup.addView(mCurVideoView,layoutParams);
            mFullScreenGroup.setVisibility(View.VISIBLE);
            mCurVideoView.setDisplayAspectRatio(1);
            MineCollectActivity activity = (MineCollectActivity) getActivity();
            activity.setGone();
            mCurVideoView.setMediaController(mLandscapeMC);


        }
    }

    /**
     * 停止正在播放的视频
     */
    public void stopVideo() {
        // Does nothing before initListView has created the adapter.
        if (mNewsListAdapter != null) {
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity is checked because this hint can arrive before the fragment is attached;
        // once the fragment stops being visible to the user, its video is stopped.
        if (!isVisibleToUser && getActivity() != null) {
            stopVideo();
        }
    }

    /**
     * Loads one page of articles off the main thread. A tab of 2 is load-more and appends; any
     * other value replaces the list. The task reads mPageIndex when it runs, so refreshArticleData
     * updates the index before executing it.
     */
    private class GetArticleTask extends AsyncTask<Void,Void,CollectNewsResult> {
        private JSONAccessor mJsonAccessor;
        private int tab;
        public GetArticleTask(int _tab) {
            tab = _tab;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected CollectNewsResult doInBackground(Void... params) {
            CollectNewsResult resultArr;

            // The request carries the session token, type value 710, page number mPageIndex + 1
            // and a page size of 15: after two load-mores mPageIndex is 2 and page 3 is requested.
            CollectNewParam Param = new CollectNewParam();
            Param.setToken(AppContents.getUserInfo().getSessionId());
            Param.setTypeValue(710);
            Param.setPage(mPageIndex + 1);
            Param.setPageSize(15);
                mJsonAccessor = new JSONAccessor(getActivity(), 2);
                // The call blocks this background thread; onPostExecute treats a null result as a
                // failed load.
                resultArr = mJsonAccessor.execute("https://api.newsapp.example/api/Article/QueryUserCollections", Param, CollectNewsResult.class);

            mJsonAccessor = null;
            return resultArr;
        }

        @Override
        protected void onPostExecute(CollectNewsResult result) {
            // Each branch ends its own indicator after a 100 ms delay. A full reload empties
            // mArticleList here even when the result is null.
            if (tab == 2) {
                smartRefreshLayout.finishLoadMore(100);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (result == null || result.getCode() / 10000 != 0) {
                    mPageIndex--;
                }
            }else {
                mArticleList.clear();
                smartRefreshLayout.finishRefresh(100);
            }
            if (result != null) {
                int Code = result.getCode();
                // Integer division groups codes by their ten-thousands part: 0 to 9999 is success,
                // 40000 to 49999 means the login must be renewed, and any other code shows the
                // server message.
                if (Code / 10000 == 0) {
                    // An empty or missing page leaves the list unchanged, but the adapter is still
                    // notified.
                    if (result.getData().getArticleList() != null && result.getData().getArticleList().size() > 0) {
                        if (tab != 2) {
                            mArticleList.clear();
                        }
                        mArticleList.addAll(result.getData().getArticleList());
                    }
                    mNewsListAdapter.notifyDataSetChanged();
                }else if(Code / 10000 == 4){
                    Toast.makeText(getActivity(), "请重新登录", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    // Opens login with request code 100; onActivityResult reloads when it returns
                    // result code 6.
                    startActivityForResult(it, 100);
                    getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // Cleared so isTaskRunninged no longer reports this task.
            mArticleTask = null;
            // With no connection only a toast is shown and the list and placeholder keep their
            // state; otherwise an empty list shows the no-content view in place of the list.
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            } else if (mArticleList != null && mArticleList.size() != 0) {
                noContent.setVisibility(View.GONE);
                mNewsList.setVisibility(View.VISIBLE);
            } else {
                noContent.setVisibility(View.VISIBLE);
                mNewsList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Feeds the headline gallery from mTopArticleList. With two or more articles it reports 5000
     * items so the gallery can be swiped a long way in either direction; one article gives exactly
     * one item and none gives zero.
     */
    private class TopArticleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            int count = 0;
            if (mTopArticleList != null && mTopArticleList.size() > 1) {
                count = 5000;
            } else if (mTopArticleList != null && mTopArticleList.size() == 1) {
                count = 1;
            } else {
                count = 0;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {

            // Returns a boxed index into mTopArticleList, not an article: positions past the list
            // fold by modulo, so with 3 articles position 7 gives 1, while positions below the
            // size are returned unchanged.
            if(position > 0 && position >= mTopArticleList.size() && mTopArticleList.size() > 0) {

                return position % mTopArticleList.size();
            }else {
                return position;
            }
        }

        @Override
        public long getItemId(int position) {
            // Same folding as getItem, so ids repeat every list-size positions.
            if(position > 0 && position >= mTopArticleList.size() && mTopArticleList.size() > 0) {
                return position % mTopArticleList.size();
            }else {
                return position;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are reused through a ViewHolder tag, so inflation and lookups happen once
            // per recycled view.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.news_headline_item, null);
                viewHolder = new ViewHolder();
                viewHolder.image = (ImageView) convertView.findViewById(R.id.headline_image);
                viewHolder.text = (TextView) convertView.findViewById(R.id.headline_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            LogHelper.e("index===", String.valueOf(position));

            if (mTopArticleList != null && mTopArticleList.size() > 0) {
                // getItem's folded index is turned back into an int through its string form to
                // pick the article.
                Article data = mTopArticleList.get(Integer.parseInt(getItem(position).toString()));

                viewHolder.text.setText(data.getTitle());
                // The default image is set before Glide loads, so a recycled view does not show
                // the previous article's picture until the new one arrives.
                viewHolder.image.setImageResource(R.drawable.default_image);
                    LogHelper.e("NewsFragment TopArticleAdapter image url ==== ", data.getImgSrc());
                    // The article's image path is relative and is joined to a fixed host before
                    // loading.
                    Glide.with(CollectZhengWu.this.getActivity()).load("https://cms.newsapp.example"+data.getImgSrc()).into(viewHolder.image);
                }

            return convertView;
        }

        private class ViewHolder {
            public ImageView image;
            public TextView text;
        }
    }

    /**
     * Draws one 8dp dot per headline article; the dot whose index equals the gallery selection
     * modulo the list size is drawn as selected, so with 3 articles and selection 2500 the second
     * dot is lit.
     */
    private class DotGridAdapter extends BaseAdapter {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new ImageView(getActivity());
                int size = DensityUtils.dp2px(getActivity(), 8);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(size, size);
                convertView.setLayoutParams(layoutParams);
            }
            if ((mGallery.getSelectedItemPosition() % mTopArticleList.size()) == position) {
                convertView.setBackgroundResource(R.drawable.point_selected);
            } else {
                convertView.setBackgroundResource(R.drawable.point_unselected);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return (mTopArticleList != null && mTopArticleList.size() > 0 )? mTopArticleList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Sends a removal request for one article off the main thread, identified by its type value
     * and id together with the user id, session token and device key.
     */
    private class DeleteTask extends AsyncTask<Integer, Void, CollectResult> {
        private Article article;
        private int position;

        public DeleteTask(Article article, int position) {
            this.article = article;
            this.position = position;
        }

        @Override
        protected CollectResult doInBackground(Integer... params) {
            CollectResult JsonResult = null;
            CollectJsonParam param = new CollectJsonParam();
            param.setTypeValue(article.getTypeValue());
            param.setTypeIndex(String.valueOf(article.getId()));
            param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod.getDeviceId(getActivity()));
            JSONAccessor accessor = new JSONAccessor(getActivity(), 1);
            JsonResult = accessor.execute("https://api.newsapp.example/api/Article/DeleteCollection",param, CollectResult.class);

            return JsonResult;
        }

        @Override
        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);
            // A null result shows nothing; otherwise the server message is shown whether or not
            // the removal succeeded.
            if (result != null) {
                if (result.getResult()) {
                    // The row is removed by the article captured when the delete was requested.
                    // If the list is reloaded while the request is in flight, that article may no
                    // longer be in the list and nothing is removed.
                    mArticleList.remove(article);
                    mNewsListAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
