/*
 * Builds a home-screen fragment with three parts: a weather strip in the title bar, a
 * pull-to-refresh list whose header holds a top-article banner, a paged icon grid and a news list,
 * and list rows showing government-zone articles. A pull to refresh runs GetTimeStampTask, which
 * stores the server's update timestamp, raises isJoinTimeStatmp and calls getData(true).
 * GetListTask then picks either the SQLite cache or the network by comparing that timestamp, saves
 * network JSON back to the cache, parses it with Gson and hands it to setDatas. setDatas fills the
 * four shared lists, notifies both adapters and shows or hides each header section. GetWeatherTask
 * maps the city name to a code from a raw properties file and draws the result. Item taps either
 * open zone screens, fetch a subject list through GetColumnTask, or broadcast a tab switch.
 */
package com.obdatia.zsyb.yintan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.CaptureActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.SearchNewsActivity;
import com.obdatia.zsyb.app.SwitchWeatherCityActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.comment.ListViewForScroll;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.net.data.NewCurrentWeatherResult;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.SecondtabActivity;
import com.obdatia.zsyb.util.GlideImageLoader;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.adapter.PageAdapter;
import com.obdatia.zsyb.yintan.adapter.YingtanMainNewsAdapter;
import com.obdatia.zsyb.yintan.param.YingtanMainParam;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import com.obdatia.zsyb.yintan.util.ViewpagerDot;
import com.obdatia.zsyb.yintan.zst.MyHomeScrollAdapter;
import com.obdatia.zsyb.yintan.zst.YingtanMyFollowActivity;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.communication.http.JSONAccessorToString;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Home page fragment that also acts as the click handler for the scan, search and "more zones"
 * buttons; every view lookup goes through getView(), so setup waits for onActivityCreated.
 */
@SuppressWarnings("deprecation")
public class YingtanMainActivity extends BaseFragment implements View.OnClickListener {

    private SmartRefreshLayout smartRefreshLayout;
    private View headerView;
    private ListView listView;
    /**
     * Adapter for the main list body; it wraps zhengArticles by reference, so setDatas changes
     * that list and then calls notifyDataSetChanged.
     */
    private YingtanMainNewsAdapter adapter;
    private View noContent;
    private TextView tvSao, tvSearch, tvMore;
    private ViewPager viewPager;
    private Banner banner;
    /**
     * Adapter for the news list inside the header; it shares newsArticles by reference, the same
     * way the body adapter shares zhengArticles.
     */
    private YingtanMainNewsAdapter newsAdapter;
    private ListViewForScroll listViewNews;
    private LinearLayout linearnews;
    private LinearLayout relativezwh;
    private RelativeLayout relativeLayout;
    private LinearLayout dotLinear;
    /**
     * One GridView per page of head-module icons; getHeaderData clears and rebuilds it on each
     * refresh that has modules.
     */
    private ArrayList<GridView> views;
    private RelativeLayout title_bg;
    /**
     * Read in onCreate and passed to Color.parseColor in initView and getHeader, so it must be a
     * colour string that parser accepts.
     */
    private String themeColor;
    private TextView mWeatherCity;
    private TextView mWeatherTemp;
    private ImageView mWeatherIcon;
    private LinearLayout llearWeather;
    /**
     * Request code for the city picker; onActivityResult handles its result codes 4 (located city)
     * and 5 (chosen city).
     */
    private int REQUEST_CODE_WEATHER = 2;
    /**
     * Item last passed to goToDetail; GetColumnTask.onPostExecute reads its parent index, so it
     * has to be set before that task starts.
     */
    private YingtanMainResult.News newscontext;
    /**
     * Scan request code; onActivityResult also checks the literal 1 for the login return, so for
     * request code 1 the two blocks are told apart only by resultCode.
     */
    private int REQUEST_CODE_SAO = 1;
    /**
     * Banner articles; they are filled only on a refresh, and the banner click listener keeps a
     * reference to this same list.
     */
    private List<Article> topArticles = new ArrayList<>();
    /**
     * Icon modules for the paged grid; they are filled only on a refresh.
     */
    private List<YingtanMainResult.Heads> HeadModules = new ArrayList<>();
    /**
     * Header news rows; they are filled only on a refresh.
     */
    private List<YingtanMainResult.News> newsArticles = new ArrayList<>();
    /**
     * Body rows; a refresh replaces them and each load-more appends the next page.
     */
    private List<YingtanMainResult.News> zhengArticles = new ArrayList<>();
    private GetListTask getListTask;
    /**
     * Set to 1 for a refresh and incremented for load-more in GetListTask.onPreExecute, before the
     * background request reads it.
     */
    private int pageIndex = 0;
    /**
     * Written in GetListTask.doInBackground and read in onPostExecute, which saves the JSON to the
     * cache only when this is false.
     */
    private Boolean isCache = true;//数据是否是缓存数据（true—是,false-不是）
    private CacheDao cachedao = null;
    private Gson mGson;
    /**
     * Filled by GetTimeStampTask. While it is still null or empty, IsSameTimeStamp treats any
     * cached entry as current.
     */
    private String timeStamp = "";//更新时间戳
    /**
     * URL handed over by a head-module icon that needs a login; it is reopened in DefaultWeb once
     * the login activity returns result 6.
     */
    private String serviceUrl;
    private SharedPreferences settings;
    /**
     * One-shot flag: GetListTask clears it only when a cache entry exists and it has compared
     * timestamps, so a cache miss leaves it raised for the next call.
     */
    private Boolean isJoinTimeStatmp = false;//获取更新时间戳之后，更新数据为true
    /**
     * Cache key for the current page request. It is built before the token and timestamp are put
     * on the param, so neither one changes the key.
     */
    private String querykey; //缓存的键
    //专题
    private ArrayList<Integer> ColumnIdlist = new ArrayList<>();
    /**
     * namelist, ColumnIdlist and mUrls are filled together by GetColumnTask, so index i refers to
     * the same subject in all three.
     */
    private ArrayList<String> namelist = new ArrayList<>();
    private ArrayList<String> mUrls = new ArrayList<>();
    /**
     * Copy of the last non-empty subject list returned by GetColumnTask.
     */
    private ClassifyList mClassifys = new ClassifyList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the theme colour and opens the cache DAO before any view exists; the list tasks
        // later query and write through this DAO.
        super.onCreate(savedInstanceState);
        themeColor = AppContents.getParameters().getThemeColor();
        try {
            // If construction throws SQLException, the stack trace is printed and cachedao stays
            // null.
            cachedao = new CacheDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mGson = new Gson();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_yingtan_main, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView calls getView(), which returns the view only after onCreateView has returned,
        // so it cannot move into onCreate.
        initView();
    }

    /**
     * Binds the title bar, weather strip and top buttons, starts the first weather request, then
     * builds the list and its header.
     */
    private void initView() {
        title_bg = getView().findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));

        llearWeather = getView().findViewById(R.id.ll_weather);
        llearWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_case = new Intent(getActivity(), SwitchWeatherCityActivity.class);
                startActivityForResult(intent_case, REQUEST_CODE_WEATHER);
            }
        });
        mWeatherIcon = getView().findViewById(R.id.iv_weather_icon);
        // Tints the weather icon opaque white so it stands out on the theme-coloured bar.
        mWeatherIcon.setColorFilter(0xFFFFFFFF);
        mWeatherCity = getView().findViewById(R.id.tv_weather_city);
        mWeatherTemp = getView().findViewById(R.id.text_temp);
        tvSao = getView().findViewById(R.id.tv_sao);
        tvSao.setOnClickListener(this);
        tvSearch = getView().findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        listView = getView().findViewById(R.id.listview);
        noContent = getView().findViewById(R.id.no_content);
        // The city text and weather request start here; GetWeatherTask later overwrites the text
        // with the city it actually queried.
        showWeather();
        initListView();
    }

    /**
     * Attaches the body adapter and header, loads the first page, and wires pull-to-refresh and
     * load-more.
     */
    private void initListView() {
        adapter = new YingtanMainNewsAdapter(getActivity(), zhengArticles);
        listView.setAdapter(adapter);
        // The header takes list position 0 and is added with null data, so getItemAtPosition
        // returns null for it and the null check in the click handler skips header taps.
        listView.addHeaderView(getHeader());
        // The first load runs while isJoinTimeStatmp is false, so an existing cache entry is shown
        // without touching the network.
        getData(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition counts the header, so position i maps directly to the item
                // without subtracting one.
                YingtanMainResult.News article = (YingtanMainResult.News) adapterView.getItemAtPosition(i);
                if (article != null) {
                    Intent intent = new Intent(getActivity(), YingtanZWHActivity.class);
                    Bundle bundle = new Bundle();
                    // Body rows open the zone screen using the row's own classify index and its
                    // type value as a string.
                    bundle.putInt("SERVICEID", article.getClassify().getIdx());
                    bundle.putString("EXTRA_ALBUM_INDEX", "" + article.getClassify().getTypeValue());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Starts the refresh animation and wires its listener; the refresh checks the network,
        // then fetches the timestamp and reloads the weather.
        smartRefreshLayout = getView().findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (!NetUtils.isConnected(getActivity())) {
                    MyToast.showToast(getActivity(), "网络不给力").show();
                } else {
                    // The page itself reloads only after the timestamp arrives, because
                    // GetTimeStampTask.onPostExecute calls getData(true).
                    new GetTimeStampTask().execute();
                    showWeather();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raises the flag so a cached copy of the next page is used only if its stored
                // timestamp matches the current one.
                isJoinTimeStatmp = true;
                getData(false);
            }
        });
    }

    /**
     * Inflates the list header and keeps references to the banner, the icon pager with its dots,
     * and the news list, then attaches the news adapter and its click handler.
     */
    private View getHeader() {
        // There is no parent here; ListView gives the header its layout params when addHeaderView
        // is called.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.yingtan_main_header, null);
        banner = headerView.findViewById(R.id.bannerview);
        views = new ArrayList<>();
        relativeLayout = headerView.findViewById(R.id.rl_zwh);
        viewPager = headerView.findViewById(R.id.viewpager);
        dotLinear = headerView.findViewById(R.id.dot_linear);
        listViewNews = headerView.findViewById(R.id.listview_sort);
        tvMore = headerView.findViewById(R.id.yingtan_main_moreZWH);
        tvMore.setOnClickListener(this);
        linearnews = headerView.findViewById(R.id.linear_news);
        relativezwh = headerView.findViewById(R.id.relative_zwh);
        ImageView line = headerView.findViewById(R.id.line_tag);
        // Tints the section marker with the theme colour parsed above.
        line.setColorFilter(Color.parseColor(themeColor));
        newsAdapter = new YingtanMainNewsAdapter(getActivity(), newsArticles);
        listViewNews.setAdapter(newsAdapter);
        listViewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                YingtanMainResult.News news = (YingtanMainResult.News) adapterView.getItemAtPosition(i);
                if (news != null) {
                    goToDetail(news);
                }
            }
        });
        return headerView;
    }

    /**
     * Routes a header news tap by the classify type value. Values 16, 17 and 10 open the zone
     * screen with the parent and current indexes. Value 7 fetches the subject list asynchronously
     * and then opens ModeNewActivity. Any other value broadcasts a tab switch.
     */
    @SuppressLint("RestrictedApi")
    private void goToDetail(YingtanMainResult.News news) {
        String typeValue = String.valueOf(news.getClassify().getTypeValue());
        // Stored so GetColumnTask can read the parent index when it finishes.
        newscontext = news;
        if ("16".equals(typeValue) || "17".equals(typeValue) || "10".equals(typeValue)) {  //专栏
            Intent intent = new Intent(getActivity(), YingtanZWHActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("SERVICEID", news.getClassify().getPIdx());
            bundle.putInt("CURRENTID", news.getClassify().getIdx());
            bundle.putString("EXTRA_ALBUM_INDEX", typeValue);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else {
            if ("7".equals(typeValue)) {//专题
                // The type id 7 and the parent index go in as longs; GetColumnTask turns them into
                // string params.
                new GetColumnTask("https://portal.example/api/Article/Classify", news.getClassify().getName())
                        .execute(7L, (long) news.getClassify().getPIdx());
            } else {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Broadcasts once for each SecondtabActivity found, using its index in the
                // fragment list as tabIndex; for example, fragments [home, SecondtabActivity] send
                // tabIndex 1 together with this item's classify index.
                if (fragmentManager.getFragments() != null) {
                    for (int indext = 0; indext < fragmentManager.getFragments().size(); indext++) {
                        Fragment fragment = fragmentManager.getFragments().get(indext);
                        if (fragment instanceof SecondtabActivity) {
                            final int position = indext;
                            Intent in = new Intent("android.intent.action.MAIN");
                            int msg = 0;
                            in.putExtra("msg", msg);
                            in.putExtra("tabIndex", position);
                            in.putExtra("classifyid", news.getClassify().getIdx());
                            getActivity().sendBroadcast(in);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds image URLs and titles in the same order, so banner position p matches
     * topArticles.get(p) in the click listener.
     */
    public void setHeadBanner(final List<Article> topArticles) {
        final List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < topArticles.size(); i++) {
            String path = topArticles.get(i).getImgSrc();
            // Relative image paths get the media host prepended; for example "/img/a.jpg" becomes
            // the host followed by "/img/a.jpg", while paths starting with "http" are used as they
            // are.
            if (!path.startsWith("http")) {
                path = "https://media.example" + path;
            }
            images.add(path);
            titles.add(topArticles.get(i).getTitle());
        }
        // Autoplay with a 4000 ms delay; start() rebuilds the banner from these lists each time
        // setDatas calls this method.
        banner.setImages(images).isAutoPlay(true).setBannerTitles(titles).setBannerStyle(5)
                .setImageLoader(new GlideImageLoader()).setDelayTime(4000).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Article article = topArticles.get(position);
                if (article != null) {
                    // The detail screen is opened with an empty string and 0L as its extra
                    // arguments.
                    SkipNewsDetail detail = new SkipNewsDetail(article, getActivity(), "", 0L);
                    detail.skipNewsDetailActivity();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; only the three views registered with this listener
        // reach here.
        switch (v.getId()) {
            case R.id.tv_sao: {//扫一扫
                Intent intents = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intents, REQUEST_CODE_SAO);
                // The transition override runs after startActivityForResult so it applies to the
                // scan screen's entry.
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            }
            case R.id.tv_search: {  //搜索
                Intent in = new Intent(getActivity(), SearchNewsActivity.class);
                // "-1" is passed as the news type for the search screen.
                in.putExtra("NEWS_TYPE", "-1");
                startActivity(in);
            }
            break;
            case R.id.yingtan_main_moreZWH: {//更多专区(登录状态进入我的关注，未登录状态进入登录界面)
                // isLogin(0) succeeds when the session id is non-null and non-empty; otherwise it
                // opens the login screen with request code 0 and nothing else happens here.
                if (isLogin(0)) {
                    Intent intentMore = new Intent(getActivity(), YingtanMyFollowActivity.class);
                    intentMore.putExtra("titlename", "政商通");
                    // Request code 123 comes back with result 123 when the followed zones change,
                    // and onActivityResult then reloads page one.
                    startActivityForResult(intentMore, 123);
                }
            }
            break;
        }
    }

    /**
     * Starts a new GetListTask each call; earlier tasks are not cancelled, so each one finishes
     * and applies its own result.
     */
    private void getData(boolean isReflash) {
        getListTask = new GetListTask(isReflash);
        getListTask.execute();
    }

    /**
     * On a refresh all four lists are cleared first. Banner, modules and header news are filled
     * only on a refresh, while the body list is appended to on both refresh and load-more. Each
     * section is then shown only when its list has items.
     */
    private void setDatas(boolean isReflash, YingtanMainResult result) {
        if (isReflash) {//清空数据
            topArticles.clear();
            HeadModules.clear();
            newsArticles.clear();
            zhengArticles.clear();
        }
        // A null result after a refresh leaves every list empty, so all sections are hidden.
        if (result != null) {
            if (isReflash) {
                topArticles.addAll(result.getTopArticle());
                HeadModules.addAll(result.getHeadModule());
                newsArticles.addAll(result.getNewsClassifyArticle());
            }
            zhengArticles.addAll(result.getGovsClassifyArticle());
            newsAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
        if (newsArticles != null && newsArticles.size() != 0) {
            linearnews.setVisibility(View.VISIBLE);
        } else {
            linearnews.setVisibility(View.GONE);
        }
        if (zhengArticles != null && zhengArticles.size() != 0) {
            relativezwh.setVisibility(View.VISIBLE);
        } else {
            relativezwh.setVisibility(View.GONE);
        }
        if (topArticles != null && topArticles.size() != 0) {
            banner.setVisibility(View.VISIBLE);
            // Rebuilds the banner from the field list, which the click listener also reads.
            setHeadBanner(topArticles);
        } else {
            banner.setVisibility(View.GONE);
        }
        if (HeadModules != null && HeadModules.size() != 0) {
            // Rebuilds the icon pages only when modules exist, so getHeaderData never runs with
            // zero pages.
            getHeaderData(HeadModules);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // When offline, only a toast is shown and the empty-state view keeps its previous
        // visibility.
        if (!NetUtils.isConnected(getActivity())) {
            MyToast.showToast(getActivity(), "网络不给力").show();
        } else {
            // The empty-state view replaces the list only when all four lists are empty while
            // connected.
            if (topArticles.size() == 0 && HeadModules.size() == 0 && newsArticles.size() == 0 && zhengArticles.size() == 0) {
                noContent.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    //联网获取数据（首页头条数据）
    private String MainNetgetData(YingtanMainParam param) {
        String ResultJson;
        ResultJson = new JSONAccessorToString(getActivity(), 2)
                .execute("https://portal.example/api/Article/Index", param);
        return ResultJson;
    }

    //判断是否是最新timeStamp(true-是；false-不是)
    private boolean IsSameTimeStamp(String cacheStatmp) {
        if (timeStamp == null || timeStamp.equals("") || timeStamp.equals(cacheStatmp)) {
            return true;
        }
        return false;
    }

    /**
     * Splits the modules into pages of five icons. For example, 12 modules give ceil(12/5.0) = 3
     * pages with dots shown, and 4 modules give 1 page with dots hidden.
     */
    private void getHeaderData(List<YingtanMainResult.Heads> headModules) {
        views.clear();
        int size = headModules.size();
        int pageSize = 5;//每页显示icon数量
        int pagerCount = (int) Math.ceil(size * 1.0 / pageSize);
        if (pagerCount < 2) {
            dotLinear.setVisibility(View.GONE);
        } else {
            dotLinear.setVisibility(View.VISIBLE);
        }
        GridView gridView;
        for (int i = 0; i < pagerCount; i++) {
            // Inflated against viewPager without attaching, so the grid gets pager layout params
            // while PageAdapter adds it.
            gridView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.yingtan_gridview, viewPager, false);
            gridView.setNumColumns(5);//设置每页显示的icon数量
            // Each page adapter receives the whole module list together with its page index i and
            // the page size, which tells it which slice to show.
            MyHomeScrollAdapter adapter = new MyHomeScrollAdapter(getActivity(), headModules, i, pageSize);
            gridView.setAdapter(adapter);
            views.add(gridView);
            adapter.setLoginListener(new MyHomeScrollAdapter.HasLoginListener() {
                @Override
                public boolean HasLogin(int loginRequestCode, String url) {
                    serviceUrl = url;
                    boolean islogin = isLogin(loginRequestCode);
                    return islogin;
                }
            });
        }
        viewPager.setAdapter(new PageAdapter(views));
        // Adds one dot per page and ties them to the pager; with a single page the dot row stays
        // hidden.
        ViewpagerDot.addViewpagerDot(getActivity(), viewPager, dotLinear, pagerCount);
    }

    /**
     * Prefers the located device city and saves it as the weather city; otherwise it falls back to
     * the saved weather city. The text is set right away, and the task replaces it when the
     * request succeeds.
     */
    private void showWeather() {

        if (AppContents.getDeviceInfo().getCity() != null && AppContents.getDeviceInfo().getCity().length() > 0) { //定位的城市不为空
            new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
            AppContents.getParameters().setWeatherCity(AppContents.getDeviceInfo().getCity());
            mWeatherCity.setText(AppContents.getDeviceInfo().getCity());
        } else { //定位的城市为空
            new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
            mWeatherCity.setText(AppContents.getParameters().getWeatherCity());
        }
        mWeatherCity.setVisibility(View.VISIBLE);
    }

    //获取天气
    private class GetWeatherTask extends AsyncTask<String, Void, NewCurrentWeatherResult> {
        Properties mProperties;
        private String mCity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new Properties object is created for each run; it is cleared right after the
            // lookup.
            mProperties = new Properties();
        }

        @Override
        protected NewCurrentWeatherResult doInBackground(String... params) {
            NewCurrentWeatherResult weatherInfo = null;
            try {
                mProperties.load(getResources().openRawResource(R.raw.city));
                // A city missing from the file falls back to the fixed default code given here.
                String code = mProperties.getProperty(params[0], "101060312");
                // Set on the background thread and read in onPostExecute; AsyncTask makes that
                // write visible to the UI thread.
                mCity = params[0];
                mProperties.clear();
                JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 2);
                weatherInfo = jsonAccessor.execute("https://api.example/api/Region/GetWeather?Id=" + code, null, NewCurrentWeatherResult.class);

            } catch (Exception e) {
            }
            return weatherInfo;
        }

        @Override
        protected void onPostExecute(NewCurrentWeatherResult result) {
            // Only code 0 counts as success; any other code keeps the previous city, temperature
            // and icon.
            if (result != null && result.getCode() == 0) {
                mWeatherIcon.setVisibility(View.VISIBLE);
                String weather = result.getData().getType();
                String temp1 = result.getData().getTempLow();
                String temp2 = result.getData().getTempHigh();
                mWeatherCity.setText(mCity);
                // Shows the low and high values as a range; for example, low "3" and high "10"
                // give "3℃~10℃".
                mWeatherTemp.setText(temp1 + "℃" + "~" + temp2 + "℃");
                // Each branch compares the text with a localized string resource. Unmatched text
                // falls through to the sunny icon, and null or empty text leaves the icon
                // unchanged.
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
     * Dispatches on requestCode for the scan, city picker, login and follow-screen results; the
     * scan text is read first whatever the request was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultText = "";
        // resultText stays empty unless the returned intent carries the scan extra.
        if (data != null && data.hasExtra("INTENT_SCAN_CODE_RESULT")) {
            resultText = data.getStringExtra("INTENT_SCAN_CODE_RESULT");
        }
        if (requestCode == REQUEST_CODE_SAO) {//扫一扫二维码
            // Results 1 (a news file link) and 2 open the text as a link in the in-app browser,
            // and result 3 shows it in a dialog.
            switch (resultCode) {
                case 1:
                case 2: {
                    Intent browserIntent = new Intent();
                    browserIntent.setClass(getActivity(), WebServiceActivity.class);
                    browserIntent.putExtra("INTENT_LINK_URL", resultText);
                    browserIntent.putExtra("INTENT_LINK_TITLE", getString(R.string.browser));
                    startActivity(browserIntent);
                }
                break;
                case 3: {
                    // Shows the scanned text as plain text in a dialog whose only button closes
                    // it.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(R.string.app_name);
                    dialog.setMessage(resultText);
                    dialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                }
            }
        }
        if (requestCode == REQUEST_CODE_WEATHER) {//选择城市所返回的结果
            switch (resultCode) {
                // Result 4 means the located city was chosen, so its weather is requested again.
                case 4://当前城市选择的地址
                    if (!NetUtils.isConnected(getActivity())) {
                        MyToast.showToast(getActivity(), "当前网络出错,获取不到天气").show();
                    } else {
                        new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
                    }
                    break;
                // Result 5 means another city was chosen; the picker is read as storing it in the
                // saved weather city, which is queried here.
                case 5://其他城市选择的地址结果
                    if (!NetUtils.isConnected(getActivity())) {
                        MyToast.showToast(getActivity(), "当前网络出错,获取不到天气").show();
                    } else {
                        new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
                    }
                    break;
                default:
                    break;
            }
        }
        if (requestCode == 1) {
            // Result 6 signals a completed login, and the stored service URL is then opened in
            // DefaultWeb.
            if (resultCode == 6) {//（未登录-->已登录）
                Intent intent = new Intent(getActivity(), DefaultWeb.class);
                // URLs containing "#IsLogin" are passed as they are; any other URL gets the
                // session token added, for example "…?id=1" becomes "…?id=1&Token=" followed by
                // the session id.
                if (serviceUrl.contains("#IsLogin") && serviceUrl.indexOf("#IsLogin") != -1) {
                    intent.putExtra("INTENT_LINK_URL", serviceUrl);
                } else {
                    intent.putExtra("INTENT_LINK_URL", serviceUrl + "&Token=" + AppContents.getUserInfo().getSessionId());
                }
                startActivity(intent);
            }
        }
        if (requestCode == 123) {
            if (resultCode == 123) {//专区关注数据发生改变
                // The followed zones changed, so the first page is reloaded with the new zone ids
                // in the request.
                getData(true);
            }
        }

    }

    //判断是否登录
    private boolean isLogin(int loginRequestCode) {
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > loginRequestCode) {
            return true;
        } else {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(it, loginRequestCode);
            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return false;
        }
    }

    /**
     * Loads one page of the home data from the cache or the network, saves network responses to
     * the cache, and applies the parsed result through setDatas.
     */
    private class GetListTask extends AsyncTask<Void, URL, String> {

        /**
         * True for a refresh (page 1, lists replaced) and false for load-more (next page, body
         * rows appended).
         */
        private boolean isReflash;

        public GetListTask(boolean isReflash) {
            this.isReflash = isReflash;
        }


        /**
         * Runs on the UI thread before doInBackground, so the page number is fixed before the
         * param is built.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
        }

        /**
         * Decides the data source: with no cached entry it fetches from the network; with an entry
         * and the flag raised it compares timestamps; with an entry and no flag it uses the cache.
         * For example, a refresh after a new timestamp finds a cached page with an old stamp and
         * fetches again.
         */
        @Override
        protected String doInBackground(Void... voids) {
            String resultjson = "";
            YingtanMainParam param = new YingtanMainParam();
            //设置参数
            param.setPage(pageIndex);
            // The followed zone ids are part of both the request and the cache key, so changing
            // the follows selects a different cache entry.
            param.setTopClassifyIds(AppContents.getParameters().getYtMyFollowZwhTopId());//关注的专区ids
            param.setPageSize(5);

            //生成缓存键
            querykey = "https://portal.example/api/Article/Index" + mGson.toJson(param);
            // The token and timestamp are set after the key is built, so they are sent to the
            // server but are not part of the key.
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setT(timeStamp);
            CacheData data = cachedao.queryData(querykey);
            if (data != null) { //查询数据库是否含有键值为key的数据
                if (isJoinTimeStatmp) {// 获取更新时间戳之后，更新数据为true
                    // Cleared only on this path; later loads then use the cache without a check
                    // until the flag is raised again.
                    isJoinTimeStatmp = false;
                    if (IsSameTimeStamp(data.getTimeStamp())) { //如果是最新数据则加载缓存数据
                        isCache = true;
                        resultjson = data.getJson();
                    } else {
                        isCache = false;
                        resultjson = MainNetgetData(param);
                    }
                } else {  //没有参加更新时间戳
                    isCache = true;
                    resultjson = data.getJson();
                }
            } else {//没有缓存数据，直接联网获取数据
                isCache = false;
                resultjson = MainNetgetData(param);
            }
            return resultjson;
        }

        /**
         * Stops the matching refresh or load-more animation, caches network JSON with the current
         * timestamp, then parses it and updates the lists.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (isReflash) {
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            // A null or empty response skips parsing and setDatas, so the lists keep their
            // previous contents.
            if (result != null && result.length() > 0) {
                if (!isCache) {//本数据不是从缓存数据获取的
                    //保存缓存记录
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime("");
                    createdata.setClassifyName("首页");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(result);
                    try {
                        // createOrUpdate overwrites any entry with the same key, so each page
                        // keeps only its latest JSON.
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // Gson maps the raw JSON straight into the result model that setDatas reads.
                YingtanMainResult mainResulttype = mGson.fromJson(result, YingtanMainResult.class);
                setDatas(isReflash, mainResulttype);
            }
        }
    }

    /**
     * Fetches the server's update timestamp for a fixed group id and type "0", then starts the
     * reload that compares it with the cache.
     */
    private class GetTimeStampTask extends AsyncTask<Void, URL, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(Void... voids) {
            //获取更新时间戳
            TimeStampParam param = new TimeStampParam();
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            param.setTypeValue("0");
            JSONAccessor mAccessor = new JSONAccessor(getActivity(), 2);
            TimeStatempJsonResult result = mAccessor.execute("https://api.example/api/Newspaper/GetUpdateTimeStamp", param, TimeStatempJsonResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // The new timestamp is used both for the cache comparison and as the request param
                // in the following GetListTask.
                timeStamp = result.getTimeStamp();
                //主动更新数据
                isJoinTimeStatmp = true;
                // Page one is reloaded with the flag raised, so a cached page with a stale stamp
                // is fetched again.
                getData(true);
            } else {
                //刷新完成
                smartRefreshLayout.finishRefresh(100);
            }
        }
    }

    /**
     * 获取专题
     */
    private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {
        private String mUrl;
        private String title;

        public GetColumnTask(String mUrl, String title) {
            this.mUrl = mUrl;
            this.title = title;
        }

        @Override
        protected List<ClassifyInfo> doInBackground(Long... params) {
            List<ClassifyInfo> classifyList = null;
            try {
                JSONAccessor accessor = new JSONAccessor(getActivity(), 2);
                long typeId = params[0];
                ClassifyParam param = new ClassifyParam();
                param.setNid("8679");
                param.setTypeId(String.valueOf(typeId));
                // The parent index is optional and is sent only when a second argument was passed
                // to execute.
                if (params.length > 1) {
                    param.setPidx(String.valueOf(params[1]));
                }
                classifyList = accessor.execute(mUrl, param, ClassifyList.class);
                if (classifyList != null && classifyList != null) {
                    int size = classifyList.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return classifyList;
        }

        /**
         * Clears and refills the three parallel lists in one loop so their indexes stay aligned.
         * ModeNewActivity is opened even when the result is null or empty; it then receives empty
         * lists.
         */
        @Override
        protected void onPostExecute(List<ClassifyInfo> classifyList) {
            namelist.clear();
            ColumnIdlist.clear();
            mUrls.clear();
            if (classifyList != null && classifyList.size() > 0) {
                for (ClassifyInfo n : classifyList) {
                    String name = n.getName();
                    namelist.add(name);

                    int Id = (int) n.getId();
                    ColumnIdlist.add(Id);

                    String url = n.getUrl();
                    mUrls.add(url);
                }
                // Replaced only for a non-empty result, so an empty fetch keeps the previous
                // subjects.
                mClassifys.clear();
                mClassifys.addAll(classifyList);
            }
            Intent intent = new Intent(getActivity(), ModeNewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("flag", 7);
            intent.putStringArrayListExtra("namelist", namelist);
            intent.putIntegerArrayListExtra("ColumnIdlist", ColumnIdlist);
            intent.putStringArrayListExtra("mUrls", mUrls);
            // Reads the parent index from the item stored by goToDetail when this task was
            // started.
            intent.putExtra("SERVICEID", newscontext.getClassify().getPIdx());
            startActivity(intent);
        }
    }
}
