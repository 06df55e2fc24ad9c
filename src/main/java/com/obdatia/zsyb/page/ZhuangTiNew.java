/*
 * Shows the article list of one subject and lets the user share that subject. Pages of articles
 * are fetched from a server by an AsyncTask and appended to a list that the list adapter shares; a
 * refresh resets that list and the page counter. The subject's Article arrives in the launching
 * Intent and is used only for the share dialog. When a row's video asks for full screen, the
 * activity rotates, and on the resulting configuration change it moves that video view into a
 * full-screen group (landscape) or back to its row (portrait). onCreate must run initUrl,
 * initViews and initListView before refresh, because the listeners and tasks use the views,
 * adapter and share URL they set up.
 */
package com.obdatia.zsyb.page;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.NewNewsArticleListAdapter;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.newparam.ZhuangTiParam;
import com.obdatia.zsyb.result.GetZhuangTiResult;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the adapter in initListView as its full-screen listener, so video rows call
 * onFullScreen here.
 */
public class ZhuangTiNew extends BaseActivity implements NewNewsArticleListAdapter.OnFullScreenListener {
    /**
     * The adapter is built on this same list instance, so GetArticleTask changes it in place and
     * then calls notifyDataSetChanged; replacing the field with a new list would leave the adapter
     * showing the old one.
     */
    private List<Article> mArticleList = new ArrayList<Article>();
    private GetArticleTask mArticleTask;
    /**
     * Zero-based page counter. A refresh sets it to 0 and a load-more adds 1; the request sends
     * index + 1, so after a refresh and two load-mores the server is asked for page 3.
     */
    private int mPageIndex;
    private NewNewsArticleListAdapter mNewsListAdapter;
    private ListView mNewsList;
    private View mHeadView;
    private int subjectId;
    private SmartRefreshLayout smartRefreshLayout;
    private String column_name = "新闻";
    private Long column_getId;
    private Article mArticle;
    /**
     * Starts as an empty string, so initUrl has a string to test when no Article extra was passed.
     */
    private String linkURL = "";
    private String fine_Url;
    private FrameLayout titleBg;
    private String themeColor;
    private UMShareAPI mShareAPI = null;
    private ImageButton mImageback;
    /**
     * mCurVideoView and mPortraitMC are set by onFullScreen, mCurViewHolder by onLandscapeChanged,
     * and all three are read by onPortraitChanged to put the video back into its row.
     */
    private PLVideoTextureView mCurVideoView;
    private MediaController mPortraitMC;
    private MediaController mLandscapeMC;
    private ViewGroup mCurViewHolder;
    private FrameLayout mFullScreenGroup;
    /**
     * Set in onPause when a playing video was paused, and read and cleared in onResume.
     */
    private boolean mNeedRestart;
    private String ztTitle;
    private TextView ztName;
    public static final String TAG = "repairnew";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zttate_list);
        mShareAPI = UMShareAPI.get(this);
        themeColor = AppContents.getParameters().getThemeColor();
        // May be null; the share button opens the dialog only when it is present, and every share
        // case reads from it.
        mArticle = (Article) getIntent().getSerializableExtra("NEWS_DATA_LIST");
        initUrl();
        initViews();
        find();
        refresh();
    }

    /**
     * Both listeners cancel a task that is still running before starting a new one, so one task at
     * a time fills mArticleList. A refresh passes true (reset to the first page), a load-more
     * passes false (next page).
     */
    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mNewsList = (ListView) findViewById(R.id.found_listnew);
        smartRefreshLayout.autoRefresh();
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isTaskRunninged()) {
                    // With AsyncTask, cancel(true) interrupts the background thread and makes the
                    // task call onCancelled instead of onPostExecute, so a cancelled task neither
                    // touches the list nor finishes the refresh animation.
                    mArticleTask.cancel(true);
                }
                mArticleTask = new GetArticleTask(true);
                mArticleTask.execute();
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isTaskRunninged()) {
                    mArticleTask.cancel(true);
                }
                mArticleTask = new GetArticleTask(false);
                mArticleTask.execute();

            }
        });
    }
    private ImageView share;
    /**
     * Cuts the query string from the article URL to get the share link, e.g. "a/b?id=3" becomes
     * "a/b"; a URL without '?' is used unchanged.
     */
    private void initUrl() {

        if (mArticle != null) {
            linkURL = mArticle.getUrl();
        }
        if (linkURL.contains("?")) {
            int index = linkURL.indexOf("?");
            fine_Url = linkURL.substring(0, index);
        } else {

            fine_Url = linkURL;
        }
    }

    private ImageView back;
    private void initViews() {
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        // Color.parseColor throws IllegalArgumentException if the configured theme color is not a
        // valid color string.
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        // Defaults to 0 when the extra is missing; it is sent as the subject parameter of every
        // page request.
        subjectId = getIntent().getIntExtra("SubjectId", 0);
        ztTitle = getIntent().getStringExtra("title");
        share = (ImageView) findViewById(R.id.share_zt);
        share.setColorFilter(Color.parseColor("#ffffff"));
        share.setOnClickListener(clickListener);
        ztName = (TextView) findViewById(R.id.name_zt);
        ztName.setText(ztTitle);
        mNewsList = (ListView) findViewById(R.id.found_listnew);
        back = (ImageView) findViewById(R.id.lit_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A header added with addHeaderView(view) has null data, so a tap on the header
                // returns null here and the null check skips it.
                Article data = (Article) parent.getItemAtPosition(position);
                if (data != null) {
                    SkipNewsDetail detail = new SkipNewsDetail(data, ZhuangTiNew.this,
                            column_name, column_getId);
                    detail.skipNewsDetailActivity();
                }

            }
        });
        mFullScreenGroup = (FrameLayout) findViewById(R.id.full_screen_group);
        // Starts hidden; onFullScreen uses this visibility to decide whether to enter or leave
        // full screen.
        mFullScreenGroup.setVisibility(View.GONE);
        mLandscapeMC = (MediaController) findViewById(R.id.media_controller);
        mImageback = (ImageButton) findViewById(R.id.back_image_btn);
        mImageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Requesting portrait is how full screen is left; the layout is restored in
              // onPortraitChanged when the configuration change arrives.
              setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    private void find() {

        initListView();
    }

    private void initListView() {
        // Remembers the first and last visible rows while the user is scrolling. When one of them
        // leaves the screen, the remembered view is checked, and playback stops if that view holds
        // the current video.
        mNewsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirstVisibleItem;
            private int lastVisibleItem;
            private boolean scrollFlag;
            private View firstView;
            private View lastView;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Only user-driven scrolling or flinging counts; onScroll calls made by layout
                // passes while idle leave the tracking as it was.
                if (scrollFlag) {
                    // The top index grew, e.g. from 3 to 4, so the view that was the top row has
                    // scrolled off.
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
                // Nothing is stopped unless the adapter exists and the departing view is the row
                // that currently plays.
                if (gcView == null || mNewsListAdapter == null || !mNewsListAdapter.isCurVideoRow(gcView)) {
                    return;
                }
                mNewsListAdapter.stopCurVideoView();
            }
        });
        // The adapter gets the shared mArticleList directly; the two boolean flags are passed as
        // they are.
        mNewsListAdapter = new NewNewsArticleListAdapter(this, mArticleList,false, true);
        mNewsListAdapter.setOnFullScreenListener(this);
        mNewsList.setAdapter(mNewsListAdapter);
    }
    /**
     * Only a RUNNING task counts; a PENDING or FINISHED task gives false.
     */
    private boolean isTaskRunninged() {
        return mArticleTask != null && mArticleTask.getStatus() == AsyncTask.Status.RUNNING;
    }
    private Dialog dialogShare;
    /**
     * Builds a share sheet from the fenxiang layout and docks it at the bottom by setting the
     * window's y to the display height. Each platform row is routed to clickListener, which
     * dismisses this dialog.
     */
    public void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.fenxiang, null);
        dialogShare = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialogShare.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialogShare.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed x, y, width and height to the dialog window before it is shown.
        dialogShare.onWindowAttributesChanged(wl);
        dialogShare.setCanceledOnTouchOutside(true);
        dialogShare.show();
        ImageView shut = (ImageView) dialogShare.findViewById(R.id.shut_quit);
        shut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogShare.dismiss();

            }
        });
        //微信好友
        RelativeLayout weixin_item = (RelativeLayout) dialogShare.findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(clickListener);
        //微信朋友圈
        RelativeLayout weixin_quan = (RelativeLayout) dialogShare.findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(clickListener);
        //QQ好友
        RelativeLayout qqitem_haoyou = (RelativeLayout) dialogShare.findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(clickListener);
        //QQ空间
        RelativeLayout qq_space = (RelativeLayout) dialogShare.findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(clickListener);
        //新浪微博
        RelativeLayout weibo_sina = (RelativeLayout) dialogShare.findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(clickListener);
        //钉钉
        RelativeLayout weibo_tlun = (RelativeLayout) dialogShare.findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(clickListener);
    }
    /**
     * Handles the share button and the six platform rows of the dialog. The platform cases call
     * dialogShare.dismiss and read mArticle, so they are reached only after showDialog, which the
     * share case opens only when mArticle is non-null.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //分享
                case R.id.share_zt:
                    if (mArticle != null) {
                        showDialog();
                    }
                    break;

                case R.id.hweixin_click: //微信
                    dialogShare.dismiss();
                    // Each platform gets the same data: description, title prefixed with "专题:",
                    // the query-free link, image, type value and the id as a string; only the
                    // SharePage method called differs.
                    SharePage share_wx = new SharePage(ZhuangTiNew.this, mArticle.getDescription(), "专题:" + mArticle.getTitle(),
                            fine_Url, mArticle.getImgSrc(), mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                    share_wx.sharewx();
                    break;

                case R.id.hweixin_penyou: //朋友圈
                    dialogShare.dismiss();
                    SharePage share_wxCircle = new SharePage(ZhuangTiNew.this, mArticle.getDescription(), "专题:" + mArticle.getTitle(),
                            fine_Url, mArticle.getImgSrc(), mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                    share_wxCircle.sharewxcircle();
                    break;

                case R.id.hqq_haoyou:  //QQ好友
                    dialogShare.dismiss();
                    SharePage share_qq = new SharePage(ZhuangTiNew.this, mArticle.getDescription(), "专题:" + mArticle.getTitle(),
                            fine_Url, mArticle.getImgSrc(), mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                    share_qq.shareqq();
                    break;

                case R.id.hkongjian_qq:   //QQ空间
                    dialogShare.dismiss();
                    SharePage share_qzone = new SharePage(ZhuangTiNew.this, mArticle.getDescription(), "专题:" + mArticle.getTitle(),
                            fine_Url, mArticle.getImgSrc(), mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                    share_qzone.shareqzone();
                    break;

                case R.id.hsina_weibo:   //新浪微博
                    dialogShare.dismiss();
                    SharePage share_sina = new SharePage(ZhuangTiNew.this, mArticle.getDescription(), "专题:" + mArticle.getTitle(),
                            fine_Url, mArticle.getImgSrc(), mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                    share_sina.shareSina();
                    break;

                case R.id.hdingding:   //钉钉
                    dialogShare.dismiss();
                    SharePage share_ding = new SharePage(ZhuangTiNew.this, mArticle.getDescription(), "专题:" + mArticle.getTitle(),
                            fine_Url, mArticle.getImgSrc(), mArticle.getTypeValue(), String.valueOf(mArticle.getId()));
                    share_ding.shareDingDing();
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, so results from the sharing platforms reach
        // the share callbacks.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API resources and stops any playing list video when the activity is
        // destroyed.
        mShareAPI.release();
        if (mNewsListAdapter != null) {
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // If the adapter does not keep playing in the background, it records whether a video was
        // playing and pauses it, or stops it when it was not playing.
        if (mNewsListAdapter != null && !mNewsListAdapter.needBackstagePlay()) {
            mNeedRestart = mNewsListAdapter.isCurVideoPlaying();
            if (mNeedRestart) {
                mNewsListAdapter.pauseCurVideoView();
            } else {
                mNewsListAdapter.stopCurVideoView();
            }
        }

        // The current video is stopped here whatever the branch above did; mNeedRestart keeps the
        // value recorded above for onResume.
        if (mNewsListAdapter != null) {
            mNewsListAdapter.stopCurVideoView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the restart, so a later resume without a new recorded pause
        // does not restart again.
        if (mNewsListAdapter != null && mNeedRestart) {
            mNewsListAdapter.restartCurVideoView();
            mNeedRestart = false;
        }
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

        // Any orientation other than portrait, including undefined, takes the landscape path.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    /**
     * Returns at once if no video has gone full screen. Otherwise it takes the video out of the
     * full-screen group and adds it back to mCurViewHolder, so it depends on onLandscapeChanged
     * having run first to record that holder.
     */
    private void onPortraitChanged() {
        if (mCurVideoView == null) {
            return;
        }

        mFullScreenGroup.setVisibility(View.GONE);
        // The video must be detached from the full-screen group before it can be added to another
        // parent, since a view may have only one parent.
        mFullScreenGroup.removeAllViews();
        smartRefreshLayout.setVisibility(View.VISIBLE);
        mNewsList.setVisibility(View.VISIBLE);
        titleBg.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mCurVideoView.setDisplayAspectRatio(1);
        // This overload takes a child index, not a size; MATCH_PARENT is -1, which ViewGroup reads
        // as "append at the end".
        mCurViewHolder.addView(mCurVideoView, FrameLayout.LayoutParams.MATCH_PARENT);
        mCurVideoView.setMediaController(mPortraitMC);
        mPortraitMC.setAnchorView(mCurVideoView);
    }

    private void onLandscapeChanged() {
        if (mCurVideoView == null) {
            return;
        }

        // Clearing the video's parent removes the video and any other children of that row
        // container. The container is kept in mCurViewHolder so the video can go back later.
        ViewGroup viewGroup = (ViewGroup) mCurVideoView.getParent();
        viewGroup.removeAllViews();
        smartRefreshLayout.setVisibility(View.GONE);
        mNewsList.setVisibility(View.GONE);
        titleBg.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mCurViewHolder = viewGroup;
        // The video fills the full-screen group and is centered in it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mFullScreenGroup.addView(mCurVideoView, layoutParams);
        mFullScreenGroup.setVisibility(View.VISIBLE);

        mCurVideoView.setDisplayAspectRatio(1);
        // In landscape the video uses the controller from the activity layout; the row's own
        // controller goes back in onPortraitChanged.
        mCurVideoView.setMediaController(mLandscapeMC);
    }

    /**
     * Loads one page of the subject. isHeader true means a pull-to-refresh that restarts at the
     * first page; false means a load-more.
     */
    private class GetArticleTask extends AsyncTask<Void, Void,  GetZhuangTiResult> {
        private boolean isHeader;
        private JSONAccessor mJsonAccessor;

        public GetArticleTask(boolean header) {
            this.isHeader = header;
        }

        @Override
        protected void onPreExecute() {
            if (isHeader) {
                mPageIndex = 0;
            } else {
                mPageIndex++;
            }
        }

         @Override
         protected  GetZhuangTiResult doInBackground(Void... params) {
             ZhuangTiParam param = new ZhuangTiParam();
             param.setNewspaperIdx(Integer.parseInt("8679"));
             param.setSubjectId(subjectId);
             // Turns the zero-based counter into the page number that is sent: index 0 asks for
             // page 1.
             param.setPageIndex(mPageIndex + 1);
             param.setPageSize(15);
             mJsonAccessor = new JSONAccessor(ZhuangTiNew.this, 2);
             GetZhuangTiResult mParameterResult =
                     mJsonAccessor.execute("https://api.newsportal.example/api/Article/SubjectList",
                             param, GetZhuangTiResult.class);
             mJsonAccessor = null;
             return mParameterResult;
         }
        @Override
        protected void onPostExecute(GetZhuangTiResult result) {
            // On refresh, the header from the previous load is removed before a new one may be
            // added below; both branches end the refresh or load-more animation after 100 ms.
            if (isHeader) {
                if (mHeadView != null) {
                    mNewsList.removeHeaderView(mHeadView);
                }
                smartRefreshLayout.finishRefresh(100);

            } else {
                smartRefreshLayout.finishLoadMore(100);
                if (result == null) {
                    // A failed load-more steps the counter back, so the next attempt asks for the
                    // same page: index 1 goes to 2, the call fails, it returns to 1, and the retry
                    // asks again with 2.
                    mPageIndex--;
                }
            }
            if (result != null && result.getSubjectArticle() != null) {
                String imgpath = result.getSubjectArticle().getBigImg();
                // An empty image path means no header is built for this result.
                if (imgpath.length() > 0) {
                    mHeadView = View.inflate(ZhuangTiNew.this, R.layout.renews_headline_item, null);
                    ImageView image = (ImageView) mHeadView.findViewById(R.id.headline_image);
                    TextView text = (TextView) mHeadView.findViewById(R.id.headline_text);
                    text.setText(result.getSubjectArticle().getDescription());
                    int width = ScreenUtils.getScreenW(ZhuangTiNew.this);
                    // Keeps a 16:9 image: a screen 1080 pixels wide gives 1080 * 9 / 16 = 607
                    // (integer division).
                    int height = width * 9 / 16;
                    FrameLayout.LayoutParams newparams = new FrameLayout.LayoutParams(width, height);
                    image.setLayoutParams(newparams);
                    // A relative image path gets the image host prefixed; a path that already
                    // starts with "http" is used as it is.
                    if (!imgpath.startsWith("http")) {
                        imgpath = "https://img.newsportal.example" + imgpath;
                    }
                    // Loading with the application context ties the Glide request to the app's
                    // lifetime rather than to this activity's.
                    Glide.with(ZhuangTiNew.this.getApplicationContext())
                            .load(imgpath)
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(image);
                    mNewsList.addHeaderView(mHeadView);
                }

            }
            // Rows are replaced or appended only when the page has articles, so an empty or failed
            // refresh leaves the current rows on screen.
            if (result != null && result.getArticleList() != null
                    && result.getArticleList().size() > 0) {
                if (isHeader) {
                    mArticleList.clear();
                }
                mArticleList.addAll(result.getArticleList());

                mNewsListAdapter.notifyDataSetChanged();
            }
            mArticleTask = null;
            // Checked after every result, so the "网络不给力！" toast shows whenever the device is
            // offline, whatever the request returned.
            if (!NetUtils.isConnected(ZhuangTiNew.this)) {
                MyToast.showToast(ZhuangTiNew.this, "网络不给力！").show();;
            }
        }
    }

}
