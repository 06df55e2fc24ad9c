/*
 * Shows a paged list of articles fetched from a web API, with pull-to-refresh reloading the first
 * page and load-more appending the next one. Each request runs in a GetArticleTask; onPreExecute
 * sets the shared page counter and onPostExecute merges the result into mArticleList and toggles
 * the empty view. The list adapter reports full-screen video requests back here. The activity
 * answers them by changing the screen orientation, and onConfigurationChanged then moves the
 * current video view between its list row and a full-screen container. A theme colour kept in
 * shared preferences tints the status bar and the title bar.
 */
package com.obdatia.zsyb.page;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.NewNewsArticleListAdapter;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.GetArticleListResult;
import com.obdatia.zsyb.newparam.TuiJianParam;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class Repairnew extends BaseActivity implements NewNewsArticleListAdapter.OnFullScreenListener{

    public static final String TAG = "repairnew";
    private ListView mNewsList;
    private NewNewsArticleListAdapter mNewsListAdapter;
    private List<Article> mArticleList = new ArrayList<>();
    private GetArticleTask mArticleTask;

    private int classifyIdx = 0;
    /**
     * Zero-based index of the last page requested; the request sends mPageIndex + 1, so 0 asks the
     * server for page 1.
     */
    private int mPageIndex;
    private FrameLayout mFullScreenGroup;
    private MediaController mPortraitMC, mLandscapeMC;
    private PLVideoTextureView mCurVideoView;
    /**
     * Row container the video view was taken out of when going landscape; onPortraitChanged puts
     * the video back into it.
     */
    private ViewGroup mCurViewHolder;
    /**
     * Set in onPause to whether the current video was playing when the activity was paused.
     */
    private boolean mNeedRestart;
    // 无内容
    private View noContent;
    private SmartRefreshLayout smartRefreshLayout;
    private View mHeadline;
    private FrameLayout titleBg;
    private SharedPreferences settings;
    private String themeColor;
    private View top_view;
    private List<Article> mTopArticleList = new ArrayList<>();
    private String column_name = "新闻";
    private Long column_getId;
    private ImageButton mImageback;
    private ImageView back;
    private String fortime;
    private Article mVoteArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foundnew_list);
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        // Any stored value must be a colour string Color.parseColor accepts, because initViews and
        // ImmersionBar use it directly.
        themeColor = settings.getString("ThemeColor", "#e76414");
        ImmersionBar.with(this)
                .statusBarColor(themeColor)
                .statusBarView(R.id.top_view)
                .init();

        // initViews must run before find: initListView sets a scroll listener on mNewsList, which
        // initViews looks up.
        initViews();
        find();
        refresh();
    }
    public void refresh() {

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mNewsList = (ListView) findViewById(R.id.found_listnew);
        noContent = findViewById(R.id.mNoContent);

        // Asks the layout to start its refresh; the refresh listener registered below is what
        // starts a GetArticleTask for it.
        smartRefreshLayout.autoRefresh();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only one task may run at a time, since each task writes mPageIndex and
                // mArticleList; a task cancelled with cancel(true) gets onCancelled instead of
                // onPostExecute, so its result is never merged.
                if(isTaskRunninged()){
                    mArticleTask.cancel(true);
                }
                mArticleTask = new GetArticleTask(true);
                mArticleTask.execute();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(isTaskRunninged()){
                    mArticleTask.cancel(true);
                }
                mArticleTask = new GetArticleTask(false);
                mArticleTask.execute();

            }
        });


    }

    private void initViews() {

        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        top_view = findViewById(R.id.top_view);

        mHeadline = View.inflate(this, R.layout.headview_item,null);

        mNewsList = (ListView) findViewById(R.id.found_listnew);
        TextView title_tname = (TextView) findViewById(R.id.tit_name);
        title_tname.setText(getResources().getString(R.string.tjnew_itle));

        back = (ImageView) findViewById(R.id.lit_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article data = (Article) parent.getItemAtPosition(position);
                if(data != null){
                    SkipNewsDetail skipNewsDetail = new SkipNewsDetail(data,Repairnew.this,column_name,column_getId);
                    skipNewsDetail.skipNewsDetailActivity();
                }
            }
        });
        mFullScreenGroup = (FrameLayout) findViewById(R.id.full_screen_group);
        mFullScreenGroup.setVisibility(View.GONE);
        mLandscapeMC = (MediaController) findViewById(R.id.media_controller);
        mImageback = (ImageButton) findViewById(R.id.back_image_btn);
        mImageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forcing portrait ends full screen: the change reaches onConfigurationChanged,
                // and onPortraitChanged moves the video back into its row.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    private void find() {
        initListView();
    }

    private void initListView() {
        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // State from the previous scroll callback, compared with the new positions to tell
            // which edge row has just left the screen.
            private View firstView, lastView;
            private boolean scrollFlag;
            private int lastFirstVisibleItem;
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 静止状态
                        scrollFlag = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 滑动状态
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 飞滑状态
                        scrollFlag = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only user scrolls and flings are checked. Example: the first visible item was 3
                // and is now 4, so the old top row has gone, and its video stops if it was the one
                // playing. With first 4 and 5 visible rows, lastVisibleItem is 8; scrolling back
                // to first 3 gives a new last row of 7, so the old bottom row has gone.
                if (scrollFlag) {
                    if(lastFirstVisibleItem < firstVisibleItem){
                        gcView(firstView);
                    }else if(lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {
                        gcView(lastView);
                    }

                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                    firstView = view.getChildAt(0);
                    lastView = view.getChildAt(visibleItemCount - 1);
                }
            }

            private void gcView(View gcView) {
                // Stops playback only when the departed row holds the video that is currently
                // active in the adapter.
                if (gcView != null && mNewsListAdapter != null && mNewsListAdapter.isCurVideoRow(gcView)) {
                    mNewsListAdapter.stopCurVideoView();
                }
            }

        });

        mNewsListAdapter = new NewNewsArticleListAdapter(this, mArticleList, false,true);
        mNewsListAdapter.setOnFullScreenListener(this);
        mNewsList.setAdapter(mNewsListAdapter);


    }
    /**
     * Returns the exact opposite of isTaskRunninged: true when no task exists or the current one
     * has finished or not yet started.
     */
    private boolean getLoadCondition() {
        return mArticleTask == null || mArticleTask.getStatus() != AsyncTask.Status.RUNNING;
    }

    private boolean isTaskRunninged () {
        return mArticleTask != null && mArticleTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    @Override
    public void onFullScreen(PLVideoTextureView videoView, MediaController mediaController) {
        if (videoView != null) {
            mCurVideoView = videoView;
            mPortraitMC = mediaController;
            if (mFullScreenGroup.getVisibility() != View.VISIBLE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than portrait is handled as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    /**
     * Reverses onLandscapeChanged, so mCurViewHolder must have been set by an earlier switch to
     * landscape. The index -1 appends the video as the holder's last child.
     */
    private void onPortraitChanged() {
        if (mCurVideoView != null) {
            mFullScreenGroup.setVisibility(View.GONE);
            mFullScreenGroup.removeAllViews();
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mNewsList.setVisibility(View.VISIBLE);
            titleBg.setVisibility(View.VISIBLE);
            top_view.setVisibility(View.VISIBLE);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mCurVideoView.setDisplayAspectRatio(1);
            mCurViewHolder.addView(mCurVideoView, -1);
            mCurVideoView.setMediaController(mPortraitMC);
            mPortraitMC.setAnchorView(mCurVideoView);
        }
    }

    private void onLandscapeChanged() {
        if (mCurVideoView != null) {
            // removeAllViews empties the whole row container, not just the video, and that
            // container is kept so the video can be put back later.
            ViewGroup viewGroup = (ViewGroup) mCurVideoView.getParent();
            viewGroup.removeAllViews();
            smartRefreshLayout.setVisibility(View.GONE);
            mNewsList.setVisibility(View.GONE);
            mCurViewHolder = viewGroup;
            // Both -1 values mean MATCH_PARENT, so the video fills the full-screen group, centred
            // in it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = Gravity.CENTER;
            mFullScreenGroup.addView(mCurVideoView, layoutParams);
            mFullScreenGroup.setVisibility(View.VISIBLE);
            mCurVideoView.setDisplayAspectRatio(1);

            titleBg.setVisibility(View.GONE);
            top_view.setVisibility(View.GONE);

            // Hides the status bar while the video is full screen; onPortraitChanged clears the
            // same flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mCurVideoView.setMediaController(mLandscapeMC);
        }
    }

    public void stopVideo() {
        if (mNewsListAdapter != null)
            mNewsListAdapter.stopCurVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mNewsListAdapter != null) {
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped when the adapter wants playback to continue in the background. Otherwise a
        // playing video is paused and recorded in mNeedRestart, and any other video is stopped.
        if (mNewsListAdapter != null && !mNewsListAdapter.needBackstagePlay()) {
            mNeedRestart = mNewsListAdapter.isCurVideoPlaying();
            if (mNeedRestart) {
                mNewsListAdapter.pauseCurVideoView();
            } else {
                mNewsListAdapter.stopCurVideoView();
            }
        }

        stopVideo();
    }

    /**
     * isHeader true reloads from the first page and replaces the list; false fetches the next page
     * and appends it.
     */
    private class GetArticleTask extends AsyncTask<Void, Void, GetArticleListResult> {
        private JSONAccessor mJsonAccessor;
        private boolean isHeader;

        public GetArticleTask(boolean isHeader) {
            this.isHeader = isHeader;
        }

        @Override
        protected void onPreExecute() {

            // This runs on the UI thread before the request. Example: a refresh sets 0 and
            // requests page 1; a load-more from 0 sets 1 and requests page 2.
            if(isHeader){
                mPageIndex = 0;
            }else {
                mPageIndex += 1;
            }

        }

        @Override
        protected GetArticleListResult doInBackground(Void... params) {

            TuiJianParam Param = new TuiJianParam();
            Param.setNewspaperIdx(Integer.parseInt("8679"));
            Param.setIsFound(1);
            Param.setPageIndex(mPageIndex + 1);
            // Pages hold 15 items; classifyIdx is 0 unless changed elsewhere.
            Param.setPageSize(15);
            Param.setClassifyType(4);
            Param.setClassifyIdx(classifyIdx);

            mJsonAccessor = new JSONAccessor(Repairnew.this, 2);
            // Runs synchronously on the background thread and may return null; onPostExecute
            // checks for that before reading the list.
            GetArticleListResult resultArr = mJsonAccessor.execute("https://cmsweb.example/api/Article/List", Param, GetArticleListResult.class);
            mJsonAccessor = null;
            return resultArr;
        }

        @Override
        protected void onPostExecute(GetArticleListResult result) {

            // A refresh clears the old items even if the new request failed, so a failed refresh
            // leaves the list empty. The 100 passed to finishRefresh and finishLoadMore is a delay
            // in milliseconds before the header or footer closes.
            if(isHeader) {

                mArticleList.clear();
                mNewsListAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh(100);
            }else {
                smartRefreshLayout.finishLoadMore(100);
                if (result == null) {
                    mPageIndex -= 1;
                }
            }
            // A null or empty response adds nothing; a failed load more has moved mPageIndex back
            // above, so the next one asks for the same page again.
            if(result != null && result.getArticleList() != null && result.getArticleList().size() > 0){
                mArticleList.addAll(result.getArticleList());
                mNewsListAdapter.notifyDataSetChanged();

            }
            // Clearing the reference lets isTaskRunninged report false right away.
            mArticleTask = null;

            // When offline, only a toast is shown and the list and empty views keep their current
            // visibility; when online, an empty list swaps in the noContent view.
            if(!(NetUtils.isConnected(Repairnew.this))){
                MyToast.showToast(Repairnew.this,"网络不给力！").show();
            }else if (mArticleList == null||mArticleList.size()==0) {
                noContent.setVisibility(View.VISIBLE);
                mNewsList.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                mNewsList.setVisibility(View.VISIBLE);
            }

        }
    }

}
