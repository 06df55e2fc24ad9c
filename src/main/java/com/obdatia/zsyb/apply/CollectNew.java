/*
 * Shows the signed-in user's collected articles in a swipeable list with pull-to-refresh and
 * load-more. Each load runs a GetArticleTask, which posts the session token and a page number and
 * merges the returned articles into mArticleList, the list handed to NewNewsArticleListAdapter.
 * Swiping a row reveals a cancel-collection item that runs DeleteTask, and the row is removed once
 * the server confirms. Video rows report full-screen requests back here: the fragment switches the
 * activity orientation, and onConfigurationChanged moves the video view between its row and
 * mFullScreenGroup. A headline gallery with page dots is also inflated and driven by
 * mTopArticleList.
 */
package com.obdatia.zsyb.apply;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.NewNewsArticleListAdapter;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CollectNewsResult;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectNewParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.util.CacheImageLoader;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.ImageLoader;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyGallery;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.widget.listview.SwipeMenu;
import com.obdatia.zsyb.widget.listview.SwipeMenuCreator;
import com.obdatia.zsyb.widget.listview.SwipeMenuItem;
import com.obdatia.zsyb.widget.listview.SwipeMenuListView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：新新闻
 */
public class CollectNew extends BaseFragment implements
        NewNewsArticleListAdapter.OnFullScreenListener {

    public static final String TAG = "CollectNewItem";
    public static final String LOG_TAG = CollectNew.TAG;

    /**
     * column_name and column_getId are passed unchanged into SkipNewsDetail whenever an article is
     * opened, from the gallery or from the list.
     */
    private String column_name = "";
    private Long column_getId;
    private String fortime;

    /*PLVideoTextureView,MediaController,Configuration运用全屏全面用到的*/
    private SwipeMenuListView mNewsList;
    // app instance.
    protected AheadNews2Application mApplication;
    private float mScreenDensity;
    private int mScreenWidth;

    // source data
    private List<Article> mTopArticleList = new ArrayList<Article>();
    /**
     * The same list object is given to the adapter at construction, so every change made here is
     * followed by notifyDataSetChanged.
     */
    private List<Article> mArticleList = new ArrayList<Article>();
    private Article mVoteArticle;

    // views
    private ImageButton mImageback;
    private SmartRefreshLayout smartRefreshLayout;
    private View mHeadline;
    private RelativeLayout mPhotoTitleLayout;
    private LinearLayout mPointPhotoLayout;
    //点动画的
    private MyGalleryAdapter mMyGalleryAdapter;
    private MyGallery mGallery;
    private NewNewsArticleListAdapter mNewsListAdapter;
    private FrameLayout mFullScreenGroup;


    // control options
    private GetArticleTask mArticleTask;
    /**
     * Zero-based page counter. The request sends mPageIndex + 1, so index 0 asks the server for
     * page 1.
     */
    private int mPageIndex = 0;

    // others
    private CacheImageLoader mImageLoader;
    /**
     * One dot view per top article, built by getPointImage. Dot i stands for article i, which the
     * gallery selection listener relies on.
     */
    private List<ImageView> mPointImageList = new ArrayList<ImageView>();
    //全屏全面
    private boolean mNeedRestart;
    /**
     * mCurVideoView and mPortraitMC come from onFullScreen. mCurViewHolder is recorded in
     * onLandscapeChanged as the row container the video was taken from, so onPortraitChanged can
     * put the video back there.
     */
    private PLVideoTextureView mCurVideoView;
    private MediaController mPortraitMC;
    private MediaController mLandscapeMC;
    private ViewGroup mCurViewHolder;

    /**
     * Empty-state view. It is shown instead of the list when a load ends online with no articles.
     */
    private View noContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApplication = new AheadNews2Application();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.collect_new, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters. The image loader must exist before the gallery adapter draws,
        // findViews must set mNewsList before initViews builds the adapter on it, and refresh
        // comes last because it starts the first load into that adapter.
        super.onActivityCreated(savedInstanceState);

        // prepare utils
        mImageLoader = new CacheImageLoader(getActivity());

        // findViews
        findViews();
        // initViews
        initViews();
        //refresh
        refresh();

    }

    //下拉刷新
    public void refresh() {
        //listView
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        mNewsList = (SwipeMenuListView) getView().findViewById(R.id.create_newlist);

        noContent = getView().findViewById(R.id.mNoContent);

        smartRefreshLayout.autoRefresh();

        // Each pull or load-more starts a fresh GetArticleTask. true resets to the first page and
        // false advances one page. The new task replaces mArticleTask, which getLoadCondition and
        // isTaskRunninged read.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mArticleTask = new GetArticleTask(true);
                mArticleTask.execute();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mArticleTask = new GetArticleTask(false);
                mArticleTask.execute();
            }
        });
    }

    @Override
    public void onPause() {
        // stop auto rotation
        mGallery.stopTimer();
        super.onPause();
        // Only when the adapter does not keep playing in the background: a playing video is paused
        // and remembered for onResume, and an idle one is stopped.
        if (mNewsListAdapter != null && !mNewsListAdapter.needBackstagePlay()) {
            //如果不隐藏播放；如果做完隐藏的动作是正在播放；则隐藏后等待重新播放
            mNeedRestart = mNewsListAdapter.isCurVideoPlaying();
            if (mNeedRestart)
                mNewsListAdapter.pauseCurVideoView();
            else
                mNewsListAdapter.stopCurVideoView();
        }
        if (mNewsListAdapter != null)
            mNewsListAdapter.stopCurVideoView();
    }

    @Override
    public void onResume() {
        // if image size > 1, start auto rotation
        if (mTopArticleList != null && mTopArticleList.size() > 1) {
            mGallery.startTimer();
        }
        super.onResume();
        // Resumes only the video that onPause paused, then clears the flag so a later resume does
        // not restart it again.
        if (mNewsListAdapter!=null && mNeedRestart) {
            mNewsListAdapter.restartCurVideoView();
            mNeedRestart = false;
        }
    }

    private void findViews() {
        mNewsList = (SwipeMenuListView) getView().findViewById(R.id.create_newlist);

        //全屏全面
        mFullScreenGroup = (FrameLayout) getView().findViewById(R.id.full_screen_group);
        // Starts hidden. onFullScreen reads this visibility to choose between landscape and
        // portrait.
        mFullScreenGroup.setVisibility(View.GONE);
        // The landscape controller lives inside the full-screen layout, and onLandscapeChanged
        // attaches it to the video.
        mLandscapeMC = (MediaController) getView().findViewById(R.id.media_controller);
        mImageback = (ImageButton)getView().findViewById(R.id.back_image_btn);
        mImageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back in full screen just requests portrait. The portrait configuration is then
                // handled in onPortraitChanged, which returns the video to its row.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


        // headline
        initHeadlineView();
    }


    private void initHeadlineView() {
        mHeadline = View.inflate(getActivity(), R.layout.headview_item, null);
        mPhotoTitleLayout = (RelativeLayout) mHeadline
                .findViewById(R.id.photo_title_layoutt);
        mPointPhotoLayout = (LinearLayout) mHeadline
                .findViewById(R.id.point_image_layoutt);
        mGallery = (MyGallery) mHeadline.findViewById(R.id.service_galleryt);
        mMyGalleryAdapter = new MyGalleryAdapter();
        mGallery.setAdapter(mMyGalleryAdapter);
        // set OnItemSelectedListener
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // change point focus
                if (position >= mTopArticleList.size())// 当为无限循环的最后一张图时，下一张显示第一张图
                    position = position % mTopArticleList.size();
                for (int i = 0; i < mPointImageList.size(); i++) {
                    if (i == position) {
                        mPointImageList.get(i)
                                .setBackgroundResource(R.drawable.point_selected);
                    } else {
                        mPointImageList.get(i)
                                .setBackgroundResource(R.drawable.point_unselected);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // set OnItemClickListener
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position当为无限循环的最后一张图时，跳转时点击第一张
                if (position >= mTopArticleList.size())
                    position = position % mTopArticleList.size();
                SkipNewsDetail skip = new SkipNewsDetail(mTopArticleList.get(position),getActivity(),column_name,column_getId);
                skip.skipNewsDetailActivity();
            }
        });
    }

    private void initViews() {
        // Both lists are emptied before the adapter is built, so the first load starts from
        // nothing.
        mTopArticleList.clear();
        mArticleList.clear();

        // init list view
        initListView();
    }

    private void initListView() {
        // list scroll listener
        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // State carried between onScroll calls: the visible edge indexes and edge child views
            // from the previous callback during a scroll.
            private int lastFirstVisibleItem, lastVisibleItem;
            private View firstView, lastView;
            private boolean scrollFlag = false; // 标记是否滑动

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // scrollFlag is true while the finger drags or the list flings, and false once
                // idle, so onScroll tracks edges only during real scrolling.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = true; // 是趁势滚动
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false; // 无滚动
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true; // 滚动
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {// 滑动状态
                    // While the list is scrolling, moving past the previously remembered first or
                    // last visible child stops the current video when that child holds it, so
                    // playback does not continue in a row that has scrolled away.
                    if (lastFirstVisibleItem < firstVisibleItem) {// 下滑
                        gcView(firstView);
                    } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {// 上滑
                        gcView(lastView);
                    }

                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                    // Child indexes count visible children only, so 0 and visibleItemCount - 1 are
                    // the current top and bottom rows.
                    firstView = view.getChildAt(0);
                    lastView = view.getChildAt(visibleItemCount - 1);
                }
            }

            private void gcView(View gcView) {
                // Does nothing until an edge view has been recorded and the adapter exists, nor
                // when that view is not the current video's row.
                if (gcView != null && mNewsListAdapter != null && mNewsListAdapter.isCurVideoRow(gcView)) {
                    mNewsListAdapter.stopCurVideoView();
                }
            }
        });

        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article article = (Article) parent.getItemAtPosition(position);
                // A position with no Article behind it yields null and the click is ignored.
                if (article == null) {
                    // do nothing
                    return;
                }
                // The article object is flagged as read in memory before the detail screen opens.
                article.setIsReaded(1);
                SkipNewsDetail skip = new SkipNewsDetail(article,getActivity(),column_name,column_getId);
                skip.skipNewsDetailActivity();
            }
        });

        mNewsListAdapter = new NewNewsArticleListAdapter(getActivity(),mArticleList,false,false);
        // Registers this fragment so video rows call onFullScreen with their view and controller.
        mNewsListAdapter.setOnFullScreenListener(this);
        mNewsList.setAdapter(mNewsListAdapter);

        CancelCollection();
    }

    private void delete(Article article,int position) {
        // delete item
        try {
            // Any exception thrown while starting the task is caught and ignored, so nothing is
            // shown in that case.
            new DeleteTask(article,position).execute();
        } catch (Exception ex) {

        }
    }

    private void CancelCollection() {
        // Every swipe menu gets exactly one item, a red 90 dp "取消收藏" button. That item is index 0
        // in the click listener below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(CommonMethod.dp2px(90,getActivity()));
                // set item title
                deleteItem.setTitle("取消收藏");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mNewsList.setMenuCreator(creator);

        mNewsList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The swipe position is used directly as an index into mArticleList, so it must
                // line up with the adapter rows.
                final Article article = mArticleList.get(position);
                switch (index) {
                    case 0:
                        // cancel collection
                        int count = position;
                        delete(article, count);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // set SwipeListener
        mNewsList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set MenuStateChangeListener
        mNewsList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        // test item long click
        mNewsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only shows the position in a toast, and returns false so the long press is
                // reported as not handled.
                Toast.makeText(getActivity().getApplicationContext(), position + " long click", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }


    private boolean getLoadCondition() {
        // True when no task exists or the last one is pending or finished. isTaskRunninged below
        // is its exact negation.
        return mArticleTask == null
                || mArticleTask.getStatus() != AsyncTask.Status.RUNNING;
    }


    private boolean isTaskRunninged() {
        return mArticleTask != null
                && mArticleTask.getStatus() == AsyncTask.Status.RUNNING;
    }



    private class GetArticleTask extends
            AsyncTask<Void, Void, CollectNewsResult> {
        private JSONAccessor mJsonAccessor;
        /**
         * Chooses between a header refresh (reset to page 0 and replace the list) and a load-more
         * (advance and append).
         */
        private boolean isHeader;

        public GetArticleTask(boolean header) {
            isHeader = header;
        }


        @Override
        protected void onPreExecute() {

            if (isHeader) {
                mPageIndex = 0; // header dropdown, always start with index 0
            } else {
                // Load-more moves to the next page before the request starts. A failed load gives
                // it back in onPostExecute.
                mPageIndex++; // footer upvalue,get next page.
            }
        }

        @Override
        protected CollectNewsResult doInBackground(Void... params) {
            // Type value 4, page mPageIndex + 1, and 15 items per page. For example, after two
            // load-mores mPageIndex is 2, so page 3 is asked for, covering items 31 to 45.
            CollectNewParam Param = new CollectNewParam();
            Param.setToken(AppContents.getUserInfo().getSessionId());
            Param.setTypeValue(4);
            Param.setPage(mPageIndex + 1);
            Param.setPageSize(15);
            // The accessor is kept in the field only while the request runs and is cleared
            // afterwards.
            mJsonAccessor = new JSONAccessor(getActivity(),
                    2);
            CollectNewsResult resultArr = mJsonAccessor.execute(
                    "https://news-api.example/api/Article/QueryUserCollections",
                    Param, CollectNewsResult.class);
            mJsonAccessor = null;
            return resultArr;
        }

        @Override
        protected void onPostExecute(CollectNewsResult result) {
            // If the fragment is no longer attached, nothing is touched apart from releasing the
            // task reference.
            if (getActivity() == null) {
                mArticleTask = null;
                return;
            }
            // finish header and footer.
            if (isHeader) {
                // A header load clears the list before the result is checked. A failed refresh
                // therefore ends with an empty list and, when online, the empty-state view.
                mArticleList.clear(); // clear list;
                smartRefreshLayout.finishRefresh(100);
            } else
                smartRefreshLayout.finishLoadMore(100);
            // A failed load-more gives its page back, so the next one asks for it again.
            if (!isHeader && (result == null || result.getCode() / 10000 != 0)) {
                mPageIndex--;
            }
            if (result != null) {
                int Code = result.getCode();
                //返回为0表示有数据
                if (Code / 10000 == 0) {
                    // A successful page with a null or empty article list leaves the data
                    // unchanged. On load-more the page counter stays advanced, so the next load
                    // asks for the following page.
                    if (result.getData().getArticleList() != null
                            && result.getData().getArticleList().size() > 0) {
                        if (isHeader) {
                            //下拉刷新，避免数据重复，清空缓存数据
                            mArticleList.clear();
                        }
                        mArticleList.addAll(result.getData().getArticleList());
                    }
                    mNewsListAdapter.notifyDataSetChanged();
                }//token过期
                else if(Code / 10000 == 4) {
                    Toast.makeText(getActivity(),"请重新登录",Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    // Request code 100 is matched in onActivityResult, which reloads once login
                    // returns.
                    startActivityForResult(it,100);
                    getActivity().overridePendingTransition(
                            R.anim.push_up_in,
                            R.anim.push_up_out);
                }
                else{
                    Toast.makeText(getActivity(),result.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            // reset article task
            mArticleTask = null;
            //网络判断
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(),
                        "网络不给力！").show();
            }
            else if(mArticleList!=null && mArticleList.size()!=0)
            {
                noContent.setVisibility(View.GONE);
                mNewsList.setVisibility(View.VISIBLE);
            }else{
                noContent.setVisibility(View.VISIBLE);
                mNewsList.setVisibility(View.GONE);
            }
        }
    }

    private class DeleteTask extends
            AsyncTask<Integer, Void, CollectResult> {
        private Article article;
        private int position;

        public DeleteTask(Article article,int position) {
            this.article = article;
            this.position = position;
        }

        @Override
        protected CollectResult doInBackground(Integer... params) {
            // Identifies the collection entry by the article's type value and id, plus the user
            // id, session token and device id.
            CollectJsonParam param = new CollectJsonParam();
            param.setTypeValue(article.getTypeValue());
            param.setTypeIndex(String.valueOf(article.getId()));
            param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setDeviceKey(CommonMethod.getDeviceId(getActivity()));

            JSONAccessor accessor = new JSONAccessor(getActivity(), 1);
            CollectResult JsonResult = accessor.execute("https://news-api.example/api/Article/DeleteCollection", param, CollectResult.class);

            return JsonResult;
        }

        @Override
        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);
            if (result!=null){
                if(result.getResult()){
                        // Removes the article captured when the swipe menu was used, and only
                        // after the server reports success; on failure only the message is shown.
                        mArticleList.remove(article);
                        mNewsListAdapter.notifyDataSetChanged();
                        Toast.makeText(getActivity(),result.getMessage(),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity(),result.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录响应返回
        if (requestCode == 100 && resultCode == 6) {
            new  GetArticleTask(true).execute();
        }


    }

    private class MyGalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With several top articles the gallery gets 500 positions so it can keep scrolling in
            // one direction. One article gives 1 position and none gives 0.
            return mTopArticleList != null && mTopArticleList.size() > 1 ? 500
                    : (mTopArticleList != null && mTopArticleList.size() == 1 ? 1
                    : 0);// trick for gallery view
        }

        @Override
        public Object getItem(int position) {
            // Maps a position to an article index with a modulo and returns the index, not the
            // article. For example, with 4 articles position 9 maps to 1, while positions 0 to 3
            // pass unchanged.
            if (position > 0 && position >= mTopArticleList.size()
                    && mTopArticleList.size() > 0) {
                int pos = position % mTopArticleList.size();
                position = pos;
            }
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The same modulo mapping as getItem, so ids repeat every mTopArticleList.size()
            // positions.
            if (position > 0 && position >= mTopArticleList.size()
                    && mTopArticleList.size() > 0) {
                int pos = position % mTopArticleList.size();
                position = pos;
            }
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            class ViewHolder {
                ImageView imageView;
                public TextView text;
            }


            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(),
                        R.layout.new_co_hh, null);
                viewHolder.imageView = (ImageView) convertView
                        .findViewById(R.id.topservice_image);
                viewHolder.text = (TextView) convertView
                        .findViewById(R.id.headline_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // get current article
            Article article = mTopArticleList.get(Integer.parseInt(getItem(position).toString()));
            viewHolder.text.setText(article.getTitle());
            // The placeholder is set before the asynchronous load, so a recycled view does not
            // keep showing the previous article's image meanwhile.
            viewHolder.imageView.setImageResource(R.drawable.default_image);
            //加载图片
            mImageLoader.loadImage(article.getImgSrc(), viewHolder.imageView,
                    false, new ImageLoader.OnLoadListener() {

                        @Override
                        public void onLoad(Bitmap bitmap, View targetView) {
                            // The loader hands back the target view, and the bitmap and
                            // centre-crop scale type are applied to that view.
                            ImageView imageView = (ImageView) targetView;
                            imageView.setImageBitmap(bitmap);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// must be here.
                        }

                    });
            return convertView;
        }

    }

    private void getPointImage() {
        // Rebuilds the dots from scratch: one 8 dp square per top article with 3 dp side margins,
        // with the first one selected to match gallery position 0.
        mPointImageList.clear();
        mPointPhotoLayout.removeAllViews();
        for (int i = 0; i < mTopArticleList.size(); i++) {
            ImageView pointImage = new ImageView(getActivity());
            int imageHeightAndWidth = DensityUtils.dp2px(getActivity(), 8);
            int imageMargins = DensityUtils.dp2px(getActivity(), 3);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    imageHeightAndWidth, imageHeightAndWidth);
            layoutParams.setMargins(imageMargins, 0, imageMargins, 0);

            if (i == 0) {
                pointImage.setBackgroundResource(R.drawable.point_selected);
            } else {
                pointImage.setBackgroundResource(R.drawable.point_unselected);
            }

            pointImage.setScaleType(ImageView.ScaleType.CENTER);
            pointImage.setLayoutParams(layoutParams);
            mPointPhotoLayout.addView(pointImage);
            mPointImageList.add(pointImage);
        }
    }

    /**
     * 全屏全面
     */
    @Override
    public void onFullScreen(PLVideoTextureView videoView, MediaController mediaController) {
        // A null video is ignored. A hidden full-screen group requests landscape, and a visible
        // one requests portrait. The actual view move happens in onConfigurationChanged.
        if (videoView != null) {
            mCurVideoView = videoView;
            mPortraitMC = mediaController;

            if (mFullScreenGroup.getVisibility() != View.VISIBLE)
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than portrait is handled as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    private void onPortraitChanged() {
        // Acts only after a video has registered through onFullScreen. It relies on
        // onLandscapeChanged having recorded mCurViewHolder, and casts the host to
        // MineCollectActivity.
        if (mCurVideoView != null) {
            mFullScreenGroup.setVisibility(View.GONE);
            mFullScreenGroup.removeAllViews();

            smartRefreshLayout.setVisibility(View.VISIBLE);
            mNewsList.setVisibility(View.VISIBLE);

            MineCollectActivity activity = (MineCollectActivity) getActivity();
            activity.setVisible();

            mCurVideoView.setDisplayAspectRatio(
                    PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            // The video returns to the row container it came from, sized to match the parent, and
            // takes back its portrait controller.
            mCurViewHolder.addView(mCurVideoView, ViewGroup.LayoutParams.MATCH_PARENT);
            mCurVideoView.setMediaController(mPortraitMC);

            mPortraitMC.setAnchorView(mCurVideoView);
        }
    }

    private void onLandscapeChanged() {
        if (mCurVideoView != null) {
            ViewGroup viewGroup = (ViewGroup) mCurVideoView.getParent();
            // Everything in the video's parent container is removed, and the container is kept in
            // mCurViewHolder so the video can be re-added there when returning to portrait.
            viewGroup.removeAllViews();

            smartRefreshLayout.setVisibility(View.GONE);
            mNewsList.setVisibility(View.GONE);

            mCurViewHolder = viewGroup;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            // The video fills the full-screen group, centred, while the list and refresh layout
            // are hidden.
            mFullScreenGroup.addView(mCurVideoView, layoutParams);
            mFullScreenGroup.setVisibility(View.VISIBLE);

            mCurVideoView.setDisplayAspectRatio(
                    PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);

            MineCollectActivity activity = (MineCollectActivity) getActivity();
            activity.setGone();

            mCurVideoView.setMediaController(mLandscapeMC);
        }
    }

    /**
     * Stops the adapter's current video if the adapter exists. It also runs when the fragment
     * becomes invisible.
     */
    public void stopVideo() {
        if (mNewsListAdapter != null){
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsListAdapter != null){
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only stops playback when the fragment is hidden while attached; becoming visible starts
        // nothing.
        if (!isVisibleToUser && getActivity() != null)
            stopVideo();
    }
}
