/*
 * Shows a service hall screen: a list of service data items under a header with a looping headline
 * gallery and dot indicator, an optional service image, and a tabbed grid of service links.
 * GetDataTask loads JSON from a local cache table or from the network on a background thread, Gson
 * parses it, and setDatas refills the shared lists and rebuilds the header. Pull-to-refresh runs
 * GetTimeStampTask first; its result sets timeStamp and isJoinTimeStatmp and then reruns
 * GetDataTask, which keeps the cached JSON only if its stored timestamp matches. The two tasks
 * share isCache, querykey, timeStamp and isJoinTimeStatmp, so they are meant to run one after the
 * other. Links that need a login store their URL, start the login screen through isLogin, and are
 * opened in onActivityResult once login reports success.
 */
package com.obdatia.zsyb.yintan.service;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hdhz.hezisdk.views.HzSDKBannerView;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.SearchNewsActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.util.GlideImageLoader;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.MyGallery;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.adapter.ServiceAdapter;
import com.obdatia.zsyb.yintan.adapter.ServiceGridAdapter;
import com.obdatia.zsyb.yintan.param.YingtanServiceParam;
import com.obdatia.zsyb.yintan.result.YingtanServiceResult;
import com.obdatia.zsyb.yintan.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.communication.http.JSONAccessorToString;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务大厅
 */

public class YingtanServiceActivity extends BaseNewActivity {
    private TextView back, backhall;
    private RelativeLayout title_bg;
    private NavigationBar navigationBar;
    private String themeColor;
    private TextView tvtitle;
    private LinearLayout linearclassify;
    private ListView listView;
    private ServiceAdapter adapter;
    private AheadNews2Application application;
    private DefineGirdView gridView;
    private View viewline;
    private LinearLayout linearLayout;
    private View noContent;
    private ImageView serviceImage;
    private YingtanServiceResult.ServiceImage Image;
    private String serviceUrl;
    private SmartRefreshLayout smartRefreshLayout;
    private Gson mGson;
    private GetDataTask getListTask;
    /**
     * Set by GetDataTask.doInBackground and read in its onPostExecute: true means the JSON came
     * from the cache, so it is not written back.
     */
    private Boolean isCache = true;
    private CacheDao cachedao = null;
    /**
     * Last timestamp returned by GetTimeStampTask. It stays empty until the first refresh
     * succeeds, and IsSameTimeStamp treats empty as a match, so the cache is used.
     */
    private String timeStamp = "";
    /**
     * One-shot flag set when a fresh timestamp arrives. The next GetDataTask clears it, so only
     * that run compares timestamps with the cache.
     */
    private Boolean isJoinTimeStatmp = false;
    private Banner banner;
    private FrameLayout fl_view;
    private MyGallery mGallery;
    private GridView mDotGrid;
    private TopArticleAdapter mTopArticleAdapter;
    private DotGridAdapter mDotGridAdapter;
    private int viewPagerItemSize = 0;
    private View line1;
    private View headview;
    /**
     * Cache key built in doInBackground and reused in onPostExecute, so a network result is stored
     * under the same key it was looked up by.
     */
    private String querykey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_service_activity);
        application = (AheadNews2Application) this.getApplication();
        themeColor = AppContents.getParameters().getThemeColor();
        try {
            // If the DAO cannot be created, the exception is printed and cachedao stays null.
            cachedao = new CacheDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mGson = new Gson();
        initView();
    }

    private void initView() {
        title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        backhall = (TextView) findViewById(R.id.back_hall);
        backhall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YingtanServiceActivity.this.finish();
            }
        });
        // On KitKat and later the floating back button becomes a 30dp square placed 10dp from the
        // left. It sits below the status bar by the bar's height plus 8dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    DensityUtils.dp2px(this, 30), DensityUtils.dp2px(this, 30));
            int margintop = ScreenUtils.getStatusHeight(this) + DensityUtils.dp2px(this, 8);
            lp.setMargins(DensityUtils.dp2px(this, 10), margintop, 0, 0);
            backhall.setLayoutParams(lp);
        }
        // Tints the status bar with the theme color, using the top_view placeholder view from the
        // layout.
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(themeColor).init();
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YingtanServiceActivity.this.finish();
            }
        });
        noContent = findViewById(R.id.no_content);
        listView = (ListView) findViewById(R.id.listview);
        // The adapter is handed the datas field itself. setDatas clears and refills that same list
        // and then notifies, so the field must keep pointing at this list object.
        adapter = new ServiceAdapter(YingtanServiceActivity.this, datas);
        listView.setAdapter(adapter);
        // Before the check, the clicked URL is saved in serviceUrl. If no session exists, isLogin
        // starts the login screen with the given request code and returns false, and
        // onActivityResult opens serviceUrl later.
        adapter.setLoginListener(new ServiceAdapter.HasLoginListener() {
            @Override
            public boolean HasLogin(int loginRequestCode, String url) {
                serviceUrl = url;
                boolean islogin = YingtanServiceActivity.this.isLogin(loginRequestCode);
                return islogin;
            }
        });
        // The first load has no fresh timestamp, so a cached entry is shown as is. Only when there
        // is no cache does it go to the network.
        getData();
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Starts the refresh animation; the listener set next reacts to the refresh by fetching a
        // timestamp, which then chains into getData.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the timestamp is fetched here; GetTimeStampTask.onPostExecute starts the
                // data reload when the request succeeds.
                new GetTimeStampTask().execute(new Void[0]);
            }
        });
    }

    /**
     * Inflates a new header on every call and rebinds all header fields to its views. setDatas
     * calls it on each load, so the fields always refer to the header that is attached. The search
     * box opens SearchNewsActivity with NEWS_TYPE "7".
     */
    private View getHeader() {
        headview = LayoutInflater.from(this).inflate(R.layout.yingtan_service_header, null);
        banner = (Banner) headview.findViewById(R.id.bannerview);
        fl_view = (FrameLayout) headview.findViewById(R.id.fl_view);
        mGallery = (MyGallery) headview.findViewById(R.id.headline_gallery);
        mDotGrid = (GridView) headview.findViewById(R.id.dot_grid);
        mTopArticleAdapter = new TopArticleAdapter();
        mDotGridAdapter = new DotGridAdapter();
        viewline = headview.findViewById(R.id.line);
        serviceImage = (ImageView) headview.findViewById(R.id.iv_service);
        tvtitle = (TextView) headview.findViewById(R.id.tv_title);
        linearclassify = (LinearLayout) headview.findViewById(R.id.linear_item);
        ImageView line = (ImageView) headview.findViewById(R.id.line_tag);
        line.setColorFilter(Color.parseColor(themeColor));
        TextView search = (TextView) headview.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(YingtanServiceActivity.this, SearchNewsActivity.class);
                in.putExtra("NEWS_TYPE", "7");
                startActivity(in);
            }
        });
        navigationBar = (NavigationBar) headview.findViewById(R.id.linear_add_service);
        gridView = (DefineGirdView) headview.findViewById(R.id.gridview);
        line1 = headview.findViewById(R.id.line1);
        return headview;
    }

    /**
     * Fills the classify section from one ClassifyOne. Tabs are added for at most its first three
     * ClassifyTow entries; for example, with 5 entries only entries 0 to 2 get tabs. Selecting a
     * tab swaps the grid adapter to that entry's link list, and the grid starts on entry 0.
     */
    private void setNavigationBar(final YingtanServiceResult.ClassifyOne classifyOne) {
        tvtitle.setText(classifyOne.getServiceArticleType().getSerTypeName());
        navigationBar
                .setFirstSelectedPosition(0)
                .setActiveColor(themeColor)
                .setInActiveColor("#777777")
                .setBackgroundSelect("#ffffff")
                .setBackgroundUnSelect("#e7ebeb");
        navigationBar.setOnTabSelectedListener(new NavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The tab position indexes the full list. Only the first three entries became
                // tabs, so the index stays within the entries that have tabs.
                List<YingtanServiceResult.ClassifyTow> names = classifyOne.getServiceLink();
                gridView.setAdapter(new ServiceGridAdapter(YingtanServiceActivity.this, names.get(position).getServiceLinklist()));
            }

            @Override
            public void onTabUnselected(int position) {

            }
        });
        int size;
        if (classifyOne.getServiceLink().size() > 3) {
            size = 3;
        } else {
            size = classifyOne.getServiceLink().size();
        }
        for (int i = 0; i < size; i++) {
            YingtanServiceResult.ClassifyTow tow = classifyOne.getServiceLink().get(i);
            // The same image is passed for the selected and unselected states of the tab.
            navigationBar.addItem(tow.getDetail(), tow.getImageFile(), tow.getImageFile());
        }
        navigationBar.initialise();
        List<YingtanServiceResult.ClassifyTow> links = classifyOne.getServiceLink();
        // Guards against an empty or null link list so get(0) is only reached when an entry
        // exists.
        if (links != null && links.size() != 0) {
            gridView.setAdapter(new ServiceGridAdapter(this, links.get(0).getServiceLinklist()));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ServiceLink link = (ServiceLink) adapterView.getItemAtPosition(i);
                if (link != null) {
                    // A non-empty URL opens in the web view. Otherwise the link opens in
                    // ItemActivity with its id, detail text and type value.
                    if ((link.getUrl() != null) && !link.getUrl().equals("")) {
                        Intent intent = new Intent(YingtanServiceActivity.this, DefaultWeb.class);
                        intent.putExtra("INTENT_LINK_URL", link.getUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(YingtanServiceActivity.this, ItemActivity.class);
                        intent.putExtra("columngetId", link.getId());
                        intent.putExtra("titlename", link.getDetail());
                        intent.putExtra("typevalue", link.getTypeValue());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds parallel image and title lists from the articles. A path that does not start with
     * "http" gets the site host prefixed. The banner auto-plays every 4000 ms, and a click opens
     * the article at the same index through SkipNewsDetail.
     */
    public void setHeadBanner(final List<Article> topArticles) {
        List<String> images = new ArrayList<String>();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < topArticles.size(); i++) {
            String path = topArticles.get(i).getImgSrc();
            if (!path.startsWith("http")) {
                path = "https://cms-main.example" + path;

            }
            images.add(path);
            titles.add(topArticles.get(i).getTitle());
        }
        banner.setImages(images)
                .isAutoPlay(true)
                .setBannerTitles(titles)
                .setBannerStyle(5)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(4000)
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Article article = topArticles.get(position);
                if (article != null) {
                    SkipNewsDetail detail = new SkipNewsDetail(article, YingtanServiceActivity.this, "", 0L);
                    detail.skipNewsDetailActivity();
                }
            }
        });
    }

    /**
     * For more than one article the adapter reports 5000 items. Starting at 2500 minus the
     * remainder lands on a position that maps to article 0, with room to scroll both ways. For
     * example, with 3 articles 2500 % 3 = 1, so the selection is 2499 and 2499 % 3 = 0. With one
     * article the dots are hidden and auto-scrolling stops.
     */
    public void setHeadGallery(final List<Article> topArticles) {
        viewPagerItemSize = topArticles.size();
        mTopArticleAdapter.notifyDataSetChanged();
        if (topArticles.size() > 1) {
            mGallery.setSelection(2500 - (2500 % topArticles.size()));
            mGallery.startTimer();
        } else {
            mDotGrid.setVisibility(View.GONE);
            mGallery.setSelection(0);
            mGallery.stopTimer();
        }
        updateDotGrid();
        mGallery.setAdapter(mTopArticleAdapter);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Redraws the dots so the one matching the new selection turns red.
                mDotGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the virtual gallery position back to an article index; for example,
                // position 2500 with 3 articles gives 2500 % 3 = 1.
                if (position >= topArticles.size()) {
                    position = position % topArticles.size();
                }
                Article article = topArticles.get(position);
                if (article != null) {
                    SkipNewsDetail detail = new SkipNewsDetail(article, YingtanServiceActivity.this, "", 0L);
                    detail.skipNewsDetailActivity();
                }
            }
        });
        mDotGrid.setAdapter(mDotGridAdapter);
    }

    /**
     * The adapters read these lists directly. setDatas clears and refills them on every load,
     * which keeps the adapters in step.
     */
    private List<Article> topArticles = new ArrayList<>();
    private List<YingtanServiceResult.Data> datas = new ArrayList<>();
    private List<YingtanServiceResult.ClassifyTow> classifyTows = new ArrayList<>();

    private void getData() {
        getListTask = new GetDataTask();
        getListTask.execute();
    }

    /**
     * Returns true when no server timestamp is known (null or empty), so the cached JSON is kept.
     * Otherwise it returns true only when the server timestamp equals the cached one exactly.
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {
        if (timeStamp == null || timeStamp.equals("")) {
            return true;
        } else {
            if (timeStamp.equals(cacheStatmp)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Posts the parameters and returns the raw JSON string. It performs network I/O, so it is only
     * called from GetDataTask.doInBackground.
     */
    private String MainNetgetData(YingtanServiceParam param) {
        String ResultJson = "";
        JSONAccessorToString mAccessor = new JSONAccessorToString(this, 2);
        String url = "https://cms-web.example/api/ServiceLinkApi/Index";
        ResultJson = mAccessor.execute(url, param);
        return ResultJson;
    }

    /**
     * First resets the shared lists and the service image and shows the list. For a non-null
     * result it refills the lists. It then shows either the floating back button (isShow 0) or the
     * title bar, and replaces the list header. The header visibility rules below run only once a
     * header exists.
     */
    private void setDatas(YingtanServiceResult result) {
        topArticles.clear();
        classifyTows.clear();
        datas.clear();
        Image = null;
        noContent.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (result != null) {
            List<YingtanServiceResult.Data> list = result.getData();
            topArticles.addAll(result.getTopArticle());
            if (result.getClassFiysHall() != null) {
                classifyTows.addAll(result.getClassFiysHall().getServiceLink());
            }
            datas.addAll(list);
            Image = result.getServiceImage();
            if (result.getClassFiysHall() != null) {
                int isshow = result.getClassFiysHall().getServiceArticleType().getIsShow();
                if (isshow == 0) {
                    backhall.setVisibility(View.VISIBLE);
                    title_bg.setVisibility(View.GONE);
                } else {
                    backhall.setVisibility(View.GONE);
                    title_bg.setVisibility(View.VISIBLE);
                }
            }
            // Removing the previous header before adding a fresh one keeps exactly one header on
            // the list across reloads.
            if (headview != null) {
                listView.removeHeaderView(headview);
            }
            listView.addHeaderView(getHeader());
            adapter.notifyDataSetChanged();
        }
        if (headview != null) {
            // The banner is hidden in both branches. Headline articles are shown only through the
            // gallery inside fl_view.
            if (topArticles == null || (topArticles != null && topArticles.size() == 0)) {
                banner.setVisibility(View.GONE);
                fl_view.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.GONE);
                fl_view.setVisibility(View.VISIBLE);
                setHeadGallery(topArticles);
            }
            if (Image != null) {
                // The image is shown only when isShow is 1. A click with an empty target URL shows
                // a centered toast, and a click with a URL opens it in the web view.
                if (result.getServiceImage().getIsShow() == 1) {
                    serviceImage.setVisibility(View.VISIBLE);
                    Glide.with(this.getApplicationContext()).load(result.getServiceImage().getImageUrl())
                            .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(serviceImage);
                } else {
                    serviceImage.setVisibility(View.GONE);
                }
                serviceImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Image.getHttpUrl() == null || (Image.getHttpUrl() != null && Image.getHttpUrl().length() == 0)) {
                            Toast toast = Toast.makeText(
                                    YingtanServiceActivity.this,
                                    "市政府正在开发移动数据接口，敬请期待！", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Intent intent = new Intent(YingtanServiceActivity.this, DefaultWeb.class);
                            intent.putExtra("INTENT_LINK_URL",
                                    Image.getHttpUrl());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                serviceImage.setVisibility(View.GONE);
            }
            // The classify section appears only when the hall block exists and has at least one
            // link group.
            if (result == null || result.getClassFiysHall() == null || classifyTows == null || (classifyTows != null && classifyTows.size() == 0)) {
                linearclassify.setVisibility(View.GONE);
            } else {
                linearclassify.setVisibility(View.VISIBLE);
                setNavigationBar(result.getClassFiysHall());
            }
            // The divider appears only when both the gallery and the service image are visible.
            if (fl_view.getVisibility() == View.VISIBLE && serviceImage.getVisibility() == View.VISIBLE) {
                viewline.setVisibility(View.VISIBLE);
            } else {
                viewline.setVisibility(View.GONE);
            }
            // line1 appears only when the list has data items below the header.
            if (datas.size() == 0) {
                line1.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.VISIBLE);
            }

        }
        // The empty view replaces the list when the result is null. With a result, it also does so
        // when every section is empty or hidden and the device is online. When offline with empty
        // data, the list stays and only the toast below appears.
        if (result == null || ((topArticles == null || (topArticles != null && topArticles.size() == 0))
                && (result.getClassFiysHall() == null || classifyTows == null || (classifyTows != null && classifyTows.size() == 0))
                && (datas == null || (datas != null && datas.size() == 0))
                && (Image == null || (Image != null && Image.getIsShow() == 0))
                && NetUtils.isConnected(this))) {
            noContent.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // Shows a network-problem toast each time data is applied while the device is offline,
        // even if cached data was shown.
        if (!NetUtils.isConnected(this)) {
            MyToast.showToast(this, "网络不给力").show();
        }
    }

    /**
     * 判断是否登陆
     */
    private boolean isLogin(int _requestCode) {
        // A null or empty session id counts as logged out: LoginActivity is started for a result
        // with a push-up animation, and the method returns false.
        if (AppContents.getUserInfo().getSessionId() == null
                || (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() <= 0)) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, _requestCode);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 6 opens the stored link. A URL containing the
        // "#IsLogin" marker is passed unchanged; any other URL gets the session id appended after
        // "&Token=".
        if (requestCode == 0 && 6 == resultCode) {
            Intent intent = new Intent(YingtanServiceActivity.this, DefaultWeb.class);
            if (serviceUrl.contains("#IsLogin") && serviceUrl.indexOf("#IsLogin") != -1) {
                intent.putExtra("INTENT_LINK_URL", serviceUrl);
            } else {
                intent.putExtra("INTENT_LINK_URL", serviceUrl + "&Token=" + AppContents.getUserInfo().getSessionId());
            }
            startActivity(intent);
        }
    }

    /**
     * Updates the dot grid to have the proper number of columns and set the width of it accordingly
     */
    private void updateDotGrid() {
        // Uses one column per article. The width is n dots of 5dp plus n−1 gaps of 5dp; for
        // example, 3 articles give 15dp + 10dp = 25dp.
        mDotGrid.setNumColumns(mDotGridAdapter.getCount());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDotGrid.getLayoutParams();
        layoutParams.width = (mDotGridAdapter.getCount() * DensityUtils.dp2px(this, 5))
                + (DensityUtils.dp2px(this, 5) * (mDotGridAdapter.getCount() - 1));
        mDotGrid.setLayoutParams(layoutParams);
        mDotGridAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter of the headline gallery
     */
    private class TopArticleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports 5000 virtual items for more than one article so the gallery seems endless, 1
            // for a single article, and 0 otherwise.
            if (topArticles != null && topArticles.size() > 1)
                return 5000;
            else if (topArticles != null && topArticles.size() == 1)
                return 1;
            else return 0;

        }

        @Override
        public Object getItem(int position) {
            // Maps a virtual position to a real article index. Positions at or past the list size
            // wrap with modulo; for example, 4 articles and position 4998 give 2. Smaller
            // positions, including 0, are returned unchanged.
            if (position > 0 && position < topArticles.size()) {
                return position;
            } else if (position >= topArticles.size() && topArticles.size() > 0) {
                return position % topArticles.size();
            } else {
                return position;
            }
        }

        @Override
        public long getItemId(int position) {
            // Uses the same mapping as getItem, so the id is the real article index.
            if (position > 0 && position < topArticles.size()) {
                return position;
            } else if (position >= topArticles.size() && topArticles.size() > 0) {
                return position % topArticles.size();
            } else {
                return position;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Reuses the recycled row and its cached child views when one is passed in; otherwise
            // it inflates a row and stores a holder in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(YingtanServiceActivity.this).inflate(R.layout.news_headline_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.image = (ImageView) convertView.findViewById(R.id.headline_image);
                viewHolder.text = (TextView) convertView.findViewById(R.id.headline_text);
                viewHolder.bannerView = (HzSDKBannerView) convertView.findViewById(R.id.banner);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            LogHelper.e("index===", String.valueOf(position));
            if (topArticles != null && topArticles.size() > 0) {
                // getItem returns a boxed int, which is turned back into an index through its
                // string form.
                final Article data = topArticles.get(Integer.parseInt(getItem(position).toString()));
                if (data != null) {
                    // Resetting to the default image before Glide loads keeps a recycled row from
                    // briefly showing the previous article's picture.
                    viewHolder.image.setImageResource(R.drawable.default_image);
                    String imgpath = data.getImgSrc();
                    if (!imgpath.startsWith("http")) {
                        imgpath = "https://cms-main.example" + imgpath;
                    }
                    viewHolder.text.setText(data.getTitle());
                    Glide.with(YingtanServiceActivity.this.getApplicationContext()).load(imgpath)
                            .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.image);
                }
            }
            return convertView;
        }

        private class ViewHolder {
            public ImageView image;
            public TextView text;
            public HzSDKBannerView bannerView;
        }
    }

    /**
     * Adapter of the headline dot grid
     */
    private class DotGridAdapter extends BaseAdapter {
        /**
         * Each dot is a 4dp square. The dot whose index equals the gallery selection modulo the
         * article count is red, the rest white; for example, selection 2501 with 3 articles makes
         * dot 2 red.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new ImageView(YingtanServiceActivity.this);
                int size = DensityUtils.dp2px(YingtanServiceActivity.this, 4);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(size, size);
                convertView.setLayoutParams(layoutParams);
            }

            if (mGallery.getSelectedItemPosition() % topArticles.size() == position) {
                convertView.setBackgroundResource(R.drawable.point_red);
            } else {
                convertView.setBackgroundResource(R.drawable.point_white);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            // One dot per article, and none when the list is empty.
            return (topArticles != null && topArticles.size() > 0) ? topArticles.size() : 0;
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
     * 获得服务大厅数据
     */
    private class GetDataTask extends AsyncTask<Void, URL, String> {
        /**
         * Picks the data source. With a cached entry and no fresh timestamp, the cache is used.
         * With a cached entry and a fresh timestamp, the cache is used only if IsSameTimeStamp
         * agrees, otherwise the network is fetched. With no cached entry, the network is fetched.
         */
        @Override
        protected String doInBackground(Void... params) {
            YingtanServiceParam param = new YingtanServiceParam();
            param.setNid("8679");
            // The key is built before setT adds the timestamp, so it stays the same across
            // refreshes and each network result overwrites one cache row.
            querykey = "https://cms-web.example/api/Article/Index" + mGson.toJson(param);
            param.setT(timeStamp);
            String resultjson = "";
            CacheData data = cachedao.queryData(querykey);
            if (data != null) {
                if (isJoinTimeStatmp) {
                    isJoinTimeStatmp = false;
                    boolean isSameTimeStamp = IsSameTimeStamp(data.getTimeStamp());
                    if (isSameTimeStamp) {
                        isCache = true;
                        resultjson = data.getJson();
                    } else {
                        isCache = false;
                        resultjson = MainNetgetData(param);
                    }
                } else {
                    isCache = true;
                    resultjson = data.getJson();
                }
            } else {
                isCache = false;
                resultjson = MainNetgetData(param);
            }
            return resultjson;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Stops the pull-to-refresh spinner after 100 ms whether or not data came back.
            smartRefreshLayout.finishRefresh(100);
            if (result != null && result.length() > 0) {
                // Only network results are stored. They are tagged with the current timeStamp so
                // the next refresh has a value to compare, and createOrUpdate replaces the row
                // with the same key.
                if (!isCache) {
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime("");
                    createdata.setClassifyName("服务大厅");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(result);
                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // An empty or null result skips parsing, so the previous screen content stays as
                // it was.
                YingtanServiceResult serviceResulttype = mGson.fromJson(result, YingtanServiceResult.class);
                setDatas(serviceResulttype);
            }
        }
    }

    private class GetTimeStampTask extends AsyncTask<Void, URL, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(Void... params) {
            // Asks for the update timestamp of the same group id and type "7" that the search
            // screen uses.
            TimeStampParam param = new TimeStampParam();
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            param.setTypeValue("7");
            JSONAccessor mAccessor = new JSONAccessor(YingtanServiceActivity.this, 2);
            TimeStatempJsonResult result = mAccessor.execute("https://cms-api.example/api/Newspaper/GetUpdateTimeStamp", param,
                    TimeStatempJsonResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult result) {
            super.onPostExecute(result);
            // On success it stores the timestamp, arms the one-shot flag and reloads data. On
            // failure it only stops the spinner, and no reload happens.
            if (result != null) {
                timeStamp = result.getTimeStamp();
                isJoinTimeStatmp = true;
                getData();
            } else {
                smartRefreshLayout.finishRefresh(100);
            }
        }
    }
}
