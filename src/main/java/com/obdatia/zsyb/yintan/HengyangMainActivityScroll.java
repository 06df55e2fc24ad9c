/*
 * Builds and fills a home-screen fragment: a header with an image banner, paged icon grids, two
 * news tickers or a short news list, and below it a paged list of zhengArticles items, plus a
 * weather strip and scan, search and "more" buttons. A pull-to-refresh runs GetTimeStampTask,
 * which stores the server stamp and starts GetListTask. GetListTask either reuses the cached JSON
 * for the same query or fetches it again, saves fresh replies through CacheDao, and hands the
 * parsed YingtanMainResult to setDatas. setDatas splits it into four lists and shows or hides each
 * header section. Taps on news go through goToDetail, which opens a screen, starts GetColumnTask,
 * or broadcasts a tab switch.
 */
package com.obdatia.zsyb.yintan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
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
import com.obdatia.zsyb.util.UPMarqueeView;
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
 * 首页
 */

public class HengyangMainActivityScroll extends BaseFragment implements View.OnClickListener {
    private TextView tvSao, tvSearch, tvMore, tv_titleone, tv_sortone, tv_titletwo, tv_sorttwo, mWeatherCity, mWeatherTemp;
    private ImageView item_iconone, item_icontwo, mWeatherIcon;
    /**
     * Request code for the city picker; onActivityResult reads result codes 4 and 5 under it to
     * reload the weather.
     */
    private int REQUEST_CODE_WEATHER = 2;
    /**
     * Request code for the QR scanner; its value 1 also matches the literal 1 tested for result
     * code 6 in onActivityResult.
     */
    private int REQUEST_CODE_SAO = 1;
    private Banner banner;
    private UPMarqueeView upmarquee_viewone, upmarquee_viewtwo;
    private GetListTask getListTask;
    /**
     * Banner articles, replaced only on a refresh; setHeadBanner's click handler indexes this same
     * list.
     */
    private List<Article> topArticles = new ArrayList<>();//轮播图
    private List<YingtanMainResult.Heads> HeadModules = new ArrayList<>();//九宫格
    /**
     * News used by both tickers (when more than two) or by listViewNews; replaced only on a
     * refresh.
     */
    private List<YingtanMainResult.News> newsArticles = new ArrayList<>();//滚动的消息
    /**
     * Backs the main list; a refresh clears it and a load-more appends the next page, so it grows
     * page by page.
     */
    private List<YingtanMainResult.News> zhengArticles = new ArrayList<>();//政务
    private LinearLayout dotLinear, llearWeather;
    private ViewPager viewPager;
    private ArrayList<GridView> views;
    private View noContent, headerView;
    private SmartRefreshLayout smartRefreshLayout;
    private YingtanMainNewsAdapter adapter;
    private YingtanMainNewsAdapter newsAdapter;
    private Gson mGson;
    private RelativeLayout title_bg;
    /**
     * Stays null when the DAO cannot be built in onCreate.
     */
    private CacheDao cachedao = null;
    /**
     * Cache key of the last list request, written in GetListTask.doInBackground and reused in
     * onPostExecute to store the reply under the same key.
     */
    private String querykey;
    /**
     * Page requested by GetListTask: onPreExecute sets it to 1 on a refresh and adds one on a
     * load-more, so the first page is 1, not 0.
     */
    private int pageIndex = 0;
    /**
     * Set by GetListTask.doInBackground: true when the reply came from the cache, so onPostExecute
     * does not write it back.
     */
    private Boolean isCache = true;
    /**
     * Address handed over by a grid item's login check; onActivityResult opens it once login
     * returns result code 6.
     */
    private String serviceUrl;
    /**
     * Views for the first ticker, rebuilt by setView; index i here pairs with index i in
     * scrollviewstwo.
     */
    List<View> scrollviewsone = new ArrayList<View>();
    List<View> scrollviewstwo = new ArrayList<View>();
    /**
     * Number of news items when setView last ran; the click handlers divide by it to map a ticker
     * slot back to an article.
     */
    private int datasize;
    private ListViewForScroll listViewNews;
    private ListView listView;
    /**
     * Latest server update stamp from GetTimeStampTask; stays empty until one arrives, which makes
     * IsSameTimeStamp accept any cached entry.
     */
    private String timeStamp = "";
    /**
     * One-shot flag: when true the next GetListTask compares the cached stamp with timeStamp
     * before trusting the cache, then clears it.
     */
    private Boolean isJoinTimeStatmp = false;
    /**
     * Becomes true on the first onPause and stays true, so onResume restarts the tickers only
     * after a pause has stopped them.
     */
    private Boolean isStopInPause = false;
    private LinearLayout linearnews, relativezwh;
    private RelativeLayout relativeLayout;
    private View view_line;
    /**
     * ColumnIdlist, namelist and mUrls are parallel lists filled by GetColumnTask: index k in each
     * describes the same column.
     */
    private ArrayList<Integer> ColumnIdlist = new ArrayList<Integer>();
    private ArrayList<String> namelist = new ArrayList<String>();
    private ArrayList<String> mUrls = new ArrayList<String>();
    private ClassifyList mClassifys = new ClassifyList();
    /**
     * News last passed to goToDetail; GetColumnTask.onPostExecute reads its classify index, so it
     * must be set before that task finishes.
     */
    private YingtanMainResult.News newscontext;
    private String themeColor;

    /**
     * Reads the theme color and builds the cache DAO and Gson before any view exists, because
     * initView and GetListTask use all three.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = AppContents.getParameters().getThemeColor();
        try {
            cachedao = new CacheDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mGson = new Gson();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_yingtan_main, container, false);
        return view;
    }

    /**
     * The view tree is only complete here, and initView looks up every widget through getView(),
     * so initView cannot run earlier.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();//初始化View
    }

    /**
     * Tints the title bar with the theme color, wires the weather strip to the city picker and the
     * scan and search buttons to onClick, shows the weather, then builds the list, its header and
     * the first data load.
     */
    private void initView() {
        title_bg = (RelativeLayout) getView().findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        llearWeather = (LinearLayout) getView().findViewById(R.id.ll_weather);
        llearWeather.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent_case = new Intent(getActivity(), SwitchWeatherCityActivity.class);
                startActivityForResult(intent_case, REQUEST_CODE_WEATHER);
            }
        });
        mWeatherIcon = (ImageView) getView().findViewById(R.id.iv_weather_icon);
        mWeatherIcon.setColorFilter(Color.WHITE);
        mWeatherCity = (TextView) getView().findViewById(R.id.tv_weather_city);
        mWeatherTemp = (TextView) getView().findViewById(R.id.text_temp);
        tvSao = (TextView) getView().findViewById(R.id.tv_sao);
        tvSao.setOnClickListener(this);
        tvSearch = (TextView) getView().findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        listView = (ListView) getView().findViewById(R.id.listview);
        noContent = getView().findViewById(R.id.no_content);
        showWeather();//天气信息
        initListView();
    }

    /**
     * Builds one view per news item for each ticker. The first ticker's slot i shows item (2i) mod
     * n and the second shows (2i+1) mod n; with n = 3 the pairs are 0/1, 2/0 and 1/2, so every
     * item appears once in each ticker. setDatas calls this only when n > 2, so the modulo never
     * divides by zero. The shared fields tv_titleone and the rest are reassigned on each pass and
     * end up pointing at the last pair built.
     */
    private void setView() {
        datasize = newsArticles.size();
        scrollviewsone.clear();
        scrollviewstwo.clear();
        for (int i = 0; i < datasize; i++) {
            // Copied into a final local so each click handler keeps its own slot number instead of
            // the changing loop index.
            final int currentposition = i;
            View moreViewone = LayoutInflater.from(getContext()).inflate(R.layout.yingtan_main_header_scrollone, null);
            View moreViewtwo = LayoutInflater.from(getContext()).inflate(R.layout.yingtan_main_header_scrolltwo, null);
            tv_titleone = (TextView) moreViewone.findViewById(R.id.tv_titleone);
            tv_titletwo = (TextView) moreViewtwo.findViewById(R.id.tv_titletwo);
            tv_sortone = (TextView) moreViewone.findViewById(R.id.tv_sortone);
            tv_sorttwo = (TextView) moreViewtwo.findViewById(R.id.tv_sorttwo);
            item_iconone = (ImageView) moreViewone.findViewById(R.id.item_iconone);
            item_icontwo = (ImageView) moreViewtwo.findViewById(R.id.item_icontwo);
            moreViewone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputes the same (2i) mod n index used for the title, so a tap opens the
                    // article shown in that slot.
                    YingtanMainResult.News news = newsArticles.get((currentposition * 2) % datasize);
                    if (news != null) {
                        goToDetail(news);//跳转详情
                    }
                }
            });
            moreViewtwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YingtanMainResult.News news = newsArticles.get((currentposition * 2 + 1) % datasize);
                    if (news != null) {
                        goToDetail(news);//跳转详情
                    }
                }
            });
            String title1 = newsArticles.get((i * 2) % datasize).getArticle().getTitle().toString().trim();
            String title2 = newsArticles.get((i * 2 + 1) % datasize).getArticle().getTitle().toString().trim();
            tv_titleone.setText(title1);
            tv_titletwo.setText(title2);
            tv_sortone.setText(newsArticles.get((i * 2) % datasize).getClassify().getName());
            tv_sorttwo.setText(newsArticles.get((i * 2 + 1) % datasize).getClassify().getName());
            Article articleone = newsArticles.get((i * 2) % datasize).getArticle();
            Article articletwo = newsArticles.get((i * 2 + 1) % datasize).getArticle();
            String tagpath1 = articleone.getTag();
            String tagpath2 = articletwo.getTag();
            // A tag longer than one character counts as an icon address; relative addresses get
            // the site prefix. The wide-space prefix on the title leaves room in front of the text
            // for the icon.
            if (tagpath1 != null && tagpath1.length() > 1) {
                if (!tagpath1.startsWith("http")) {
                    tagpath1 = "https://cms.example" + tagpath1;
                }
                item_iconone.setVisibility(View.VISIBLE);
                title1 = "　　\t " + title1;
            } else {
                item_iconone.setVisibility(View.GONE);
            }
            // type 7: special topic
            if (7 == Math.abs(articleone.getType())) {
                // Adds the title padding only if the tag branch above did not already add it, so a
                // special topic with a tag is padded once.
                if (item_iconone.getVisibility() == View.GONE) {
                    title1 = "　　\t " + title1;
                }
                item_iconone.setVisibility(View.VISIBLE);
                // The special-topic label drawable is used as placeholder and error image, so the
                // icon still has a picture while loading or when the tag address cannot be loaded.
                Glide
                        .with(getActivity())
                        .load(tagpath1)
                        .placeholder(R.drawable.list_label_zhuanti)
                        .error(R.drawable.list_label_zhuanti)
                        .into(item_iconone);
            } else {
                Glide
                        .with(getActivity())
                        .load(tagpath1)
                        .into(item_iconone);
            }
            tv_titleone.setText(title1);
            // Same tag, padding and icon steps as for the first view, applied to the (2i+1) mod n
            // article.
            if (tagpath2 != null && tagpath2.length() > 1) {
                if (!tagpath2.startsWith("http")) {
                    tagpath2 = "https://cms.example" + tagpath2;
                }
                item_icontwo.setVisibility(View.VISIBLE);
                title2 = "　　\t " + title2;
            } else {
                item_icontwo.setVisibility(View.GONE);
            }
            if (7 == Math.abs(articletwo.getType())) {
                if (item_icontwo.getVisibility() == View.GONE) {
                    title2 = "　　\t " + title2;
                }
                item_icontwo.setVisibility(View.VISIBLE);
                Glide
                        .with(getActivity())
                        .load(tagpath2)
                        .placeholder(R.drawable.list_label_zhuanti)
                        .error(R.drawable.list_label_zhuanti)
                        .into(item_icontwo);
            } else {
                Glide
                        .with(getActivity())
                        .load(tagpath2)
                        .into(item_icontwo);
            }
            tv_titletwo.setText(title2);
            // Added in the same order to both lists, keeping the two tickers' slots aligned.
            scrollviewsone.add(moreViewone);
            scrollviewstwo.add(moreViewtwo);
        }
    }

    /**
     * 跳转详情
     *
     * @param news
     */
    private void goToDetail(YingtanMainResult.News news) {
        // Routes by the classify's type value compared as text: 16, 17 and 10 open
        // YingtanZWHActivity with the parent and current classify indexes; 7 fetches the child
        // columns of the parent classify through GetColumnTask; any other value broadcasts a tab
        // switch. newscontext is saved first because GetColumnTask reads it when it finishes.
        String typeValue = String.valueOf(news.getClassify().getTypeValue());
        newscontext = news;
        if ("16".equals(typeValue) || "17".equals(typeValue) || "10".equals(typeValue)) {
            Intent intent = new Intent(getActivity(), YingtanZWHActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("SERVICEID", news.getClassify().getPIdx());
            bundle.putInt("CURRENTID", news.getClassify().getIdx());
            bundle.putString("EXTRA_ALBUM_INDEX", typeValue);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else if ("7".equals(typeValue)) {
            // Passes 7 as the type id and the parent classify index as the second parameter, which
            // GetColumnTask sends as the parent id.
            new GetColumnTask("https://cmsweb.example/api/Article/Classify", news.getClassify().getName()).execute(7l, (long) news.getClassify().getPIdx());
        } else {
            FragmentManager fg = getActivity().getSupportFragmentManager();
            // Sends one broadcast for each SecondtabActivity fragment, with its position in the
            // fragment manager's list as the tab index and the classify index to open.
            if (fg.getFragments() != null) {
                for (int i = 0; i < fg.getFragments().size(); i++) {
                    Fragment f = (Fragment) fg.getFragments().get(i);
                    if (f instanceof SecondtabActivity) {
                        int position = i;
                        Intent in = new Intent("android.intent.action.MAIN");
                        in.putExtra("msg", 0);
                        in.putExtra("tabIndex", position);
                        in.putExtra("classifyid", news.getClassify().getIdx());
                        getActivity().sendBroadcast(in);
                    }
                }
            }
        }
    }

    /**
     * Stops both tickers while the fragment is hidden and records that they were stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        isStopInPause = true;
        upmarquee_viewone.stopFlipping();
        upmarquee_viewtwo.stopFlipping();
    }

    /**
     * On the very first resume isStopInPause is still false, so the tickers are not started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isStopInPause) {
            upmarquee_viewone.startFlipping();
            upmarquee_viewtwo.startFlipping();
        }
    }

    /**
     * Sets the list adapter, adds the header, starts a first load with getData(true), then wires
     * item taps and pull-to-refresh. The first load runs with isJoinTimeStatmp false, so an
     * existing cache entry is shown without checking its stamp.
     */
    private void initListView() {
        adapter = new YingtanMainNewsAdapter(getActivity(), zhengArticles);
        listView.setAdapter(adapter);
        listView.addHeaderView(getHeader());
        getData(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header is position 0 and carries no item data, so a tap on it yields null
                // and the check below skips it.
                YingtanMainResult.News news = (YingtanMainResult.News) parent.getItemAtPosition(position);
                if (news != null) {
                    Intent intent = new Intent(getActivity(), YingtanZWHActivity.class);
                    Bundle bundle = new Bundle();
                    // Unlike goToDetail, this passes the item's own classify index as SERVICEID
                    // and no CURRENTID.
                    bundle.putInt("SERVICEID", news.getClassify().getIdx());
                    bundle.putString("EXTRA_ALBUM_INDEX", "" + news.getClassify().getTypeValue());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();//第一次加载执行一次刷新动作
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Offline, the refresh animation is closed at once and no stamp or data request is
                // made.
                if (!NetUtils.isConnected(getActivity())) {
                    MyToast.showToast(getActivity(), "网络不给力").show();
                    smartRefreshLayout.finishRefresh(100);
                } else {
                    // The list itself reloads only after the stamp arrives, in
                    // GetTimeStampTask.onPostExecute.
                    new GetTimeStampTask().execute();
                    showWeather();//刷新的时候更新一下天气
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Makes the next page check its cached stamp against timeStamp before reusing the
                // cache.
                isJoinTimeStatmp = true;
                getData(false);
            }
        });
    }

    /**
     * Inflates the list header and keeps references to its banner, grid pager, dots, tickers and
     * small news list, which setDatas later fills. Must run before setDatas, onPause and onResume,
     * which use these fields.
     */
    private View getHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.yingtan_main_headerscroll, null);
        banner = (Banner) headerView.findViewById(R.id.bannerview);
        views = new ArrayList<>();
        view_line = headerView.findViewById(R.id.view_line);
        relativeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_zwh);
        viewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
        dotLinear = (LinearLayout) headerView.findViewById(R.id.dot_linear);
        tvMore = (TextView) headerView.findViewById(R.id.yingtan_main_moreZWH);
        tvMore.setOnClickListener(this);
        linearnews = (LinearLayout) headerView.findViewById(R.id.linear_news);
        relativezwh = (LinearLayout) headerView.findViewById(R.id.relative_zwh);
        ImageView line = (ImageView) headerView.findViewById(R.id.line_tag);
        line.setColorFilter(Color.parseColor(themeColor));
        listViewNews = (ListViewForScroll) headerView.findViewById(R.id.listview_sort);
        upmarquee_viewone = (UPMarqueeView) headerView.findViewById(R.id.upmarquee_viewone);

        upmarquee_viewtwo = (UPMarqueeView) headerView.findViewById(R.id.upmarquee_viewtwo);
        // Both adapters draw YingtanMainResult.News rows: this one shows newsArticles when there
        // are too few for the tickers.
        newsAdapter = new YingtanMainNewsAdapter(getActivity(), newsArticles);
        listViewNews.setAdapter(newsAdapter);
        listViewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YingtanMainResult.News news = (YingtanMainResult.News) parent.getItemAtPosition(position);
                if (news != null) {
                    goToDetail(news);//跳转详情
                }
            }
        });
        return headerView;
    }

    /**
     * 设置头部轮播图
     *
     * @param topArticles
     */
    public void setHeadBanner(final List<Article> topArticles) {
        //设置图片集合
        List<String> images = new ArrayList<>();
        // Builds parallel image and title lists from the articles, adding the site prefix to
        // relative image paths, then starts an auto-playing banner that changes slide every 4000
        // ms. A banner click position indexes back into the same topArticles list.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < topArticles.size(); i++) {
            String path = topArticles.get(i).getImgSrc();
            if (!path.startsWith("http")) {
                path = "https://cms.example" + path;
            }
            images.add(path);
            titles.add(topArticles.get(i).getTitle());
        }
        banner.setImages(images).isAutoPlay(true)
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
                    SkipNewsDetail detail = new SkipNewsDetail(article, getActivity(), "",  0L);
                    detail.skipNewsDetailActivity();
                }
            }
        });
    }

    /**
     * Scan opens the capture screen for a result handled under REQUEST_CODE_SAO; search passes
     * "-1" as the news type; "more" requires a session and opens the follow list with request code
     * 123, whose result 123 triggers a refresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sao://点击扫二维码
                Intent intents = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intents, REQUEST_CODE_SAO);
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.tv_search://搜索
                Intent in = new Intent(getActivity(), SearchNewsActivity.class);
                in.putExtra("NEWS_TYPE", "-1");
                startActivity(in);
                break;
            case R.id.yingtan_main_moreZWH://登录后更多进入我的频道查看所有政务号
                // isLogin(0) passes with any non-empty session id; otherwise it has already
                // started the login screen, with request code 0.
                if (isLogin(0)) {
                    Intent intentMore = new Intent(getActivity(), YingtanMyFollowActivity.class);
                    intentMore.putExtra("titlename", "我的频道");
                    startActivityForResult(intentMore, 123);
                }
                break;
        }
    }

    /**
     * True only while the current list task is in RUNNING state; a finished or never-created task
     * gives false.
     */
    private boolean isTaskRunninged() {
        return getListTask != null && getListTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * 获取数据
     */
    private void getData(boolean isReflash) {
        // Each call creates a new task and replaces the reference, so getListTask always points at
        // the latest request.
        getListTask = new GetListTask(isReflash);//加载列表数据
        getListTask.execute();
    }

    private class GetListTask extends AsyncTask<Void, URL, String> {
        private boolean isReflash;

        public GetListTask(boolean isReflash) {
            this.isReflash = isReflash;
        }

        /**
         * Runs on the main thread before doInBackground, so pageIndex is set before the request
         * object reads it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex = pageIndex + 1;
            }
        }

        /**
         * Uses the cache entry for the query key when one exists; if isJoinTimeStatmp is set, the
         * entry is reused only when its stamp matches timeStamp, otherwise the page is fetched
         * again. With no entry the network is always used. isCache records which source won.
         */
        @Override
        protected String doInBackground(Void... params) {
            String ResultJson = null;
            YingtanMainParam param = new YingtanMainParam();
            param.setPage(pageIndex);//当前页
            param.setTopClassifyIds(AppContents.getParameters().getYtMyFollowZwhTopId());
            param.setPageSize(5);
            // The key is built before the token and stamp are added, so the same page and settings
            // map to one cache entry whoever is logged in and whatever the stamp is.
            querykey = "https://cmsweb.example/api/Article/Index" + mGson.toJson(param);
            param.setToken(AppContents.getUserInfo().getSessionId());
            param.setT(timeStamp);
            CacheData data = cachedao.queryData(querykey);
            if (data != null) {
                if (isJoinTimeStatmp) {//是否加入时间戳接口
                    isJoinTimeStatmp = false;
                    if (IsSameTimeStamp(data.getTimeStamp())) {
                        isCache = true;
                        ResultJson = data.getJson();//取的是本地的
                    } else {//时间戳不一样，从网络获取
                        isCache = false;//获取的是最新的网上的
                        ResultJson = MainNetgetData(param);
                    }
                } else {
                    isCache = true;//本地的缓存
                    ResultJson = data.getJson();
                }
            } else {
                isCache = false;
                ResultJson = MainNetgetData(param);
            }
            return ResultJson;
        }


        /**
         * Closes the refresh or load-more animation, stores a network reply in the cache together
         * with the current timeStamp, then parses the JSON and passes it to setDatas. An empty or
         * null reply only closes the animation.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may already be detached when the background work ends; then no view is
            // touched.
            if (getActivity() == null) {
                return;
            }
            if (isReflash) {
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }
            if (result != null && result.length() > 0) {
                if (!isCache) {
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime("");
                    createdata.setClassifyName("首页");
                    // Saving the current stamp lets a later IsSameTimeStamp call accept this entry
                    // until the server stamp changes.
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(result);
                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                YingtanMainResult mainResulttype = mGson.fromJson(result, YingtanMainResult.class);
                setDatas(isReflash, mainResulttype);
            }
        }
    }

    /**
     * A refresh clears and refills all four lists; a load-more appends only zhengArticles, so the
     * header keeps the first page's content. With more than two news items the tickers are used,
     * otherwise the small list; each section is hidden when its list is empty. The empty view
     * appears only for a refresh that gave no data while the device is online; offline the list
     * stays visible.
     */
    private void setDatas(boolean isReflash, YingtanMainResult result) {
        if (isReflash) {//是true加载topArticles数据
            topArticles.clear();
            HeadModules.clear();
            newsArticles.clear();
            zhengArticles.clear();
        }
        if (result != null) {
            if (isReflash) {
                topArticles.addAll(result.getTopArticle());
                HeadModules.addAll(result.getHeadModule());
                newsArticles.addAll(result.getNewsClassifyArticle());
            }
            zhengArticles.addAll(result.getGovsClassifyArticle());
            adapter.notifyDataSetChanged();
            // More than two items are required because the tickers pair items two at a time; with
            // two or fewer the plain list shows them.
            if (newsArticles.size() > 2) {
                setView();
                upmarquee_viewone.setVisibility(View.VISIBLE);
                upmarquee_viewtwo.setVisibility(View.VISIBLE);
                upmarquee_viewone.setViews(scrollviewsone);
                upmarquee_viewtwo.setViews(scrollviewstwo);
                listViewNews.setVisibility(View.GONE);
            } else {
                upmarquee_viewone.setVisibility(View.GONE);
                upmarquee_viewtwo.setVisibility(View.GONE);
                newsAdapter.notifyDataSetChanged();
                listViewNews.setVisibility(View.VISIBLE);
            }
        }
        view_line.setVisibility(View.VISIBLE);
        if (newsArticles != null && newsArticles.size() != 0) {
            linearnews.setVisibility(View.VISIBLE);//获取的有数据需设置为显示
        } else {
            linearnews.setVisibility(View.GONE);//获取的没数据需设置为不显示
        }
        if (zhengArticles != null && zhengArticles.size() != 0) {
            relativezwh.setVisibility(View.VISIBLE);//获取的有数据需设置为显示
        } else {
            relativezwh.setVisibility(View.GONE);//获取的没数据需设置为不显示
        }
        if (topArticles != null && topArticles.size() != 0) {
            banner.setVisibility(View.VISIBLE);
            setHeadBanner(topArticles);
        } else {
            banner.setVisibility(View.GONE);
        }
        if (HeadModules != null && HeadModules.size() != 0) {
            getHeaderData(HeadModules);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // Example: a refresh returning four empty lists online shows noContent and hides the list;
        // the same reply offline keeps the list and only shows the toast below.
        if (isReflash && (result == null || (topArticles.size() == 0 && HeadModules.size()
                == 0 && newsArticles.size() == 0 && zhengArticles.size() == 0))) {
            if (NetUtils.isConnected(getActivity())) {
                noContent.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            noContent.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        if (!NetUtils.isConnected(getActivity())) {
            MyToast.showToast(getActivity(), "网络不给力").show();
        }
    }

    /**
     * 加入时间戳后的网络请求
     *
     * @param param 参数
     * @return 请求到的String
     */
    private String MainNetgetData(YingtanMainParam param) {
        //从网络获取
        JSONAccessorToString mAccessor = new JSONAccessorToString(getActivity(), 2);
        // Posts the full parameters, token and stamp included, to the list service and returns the
        // raw reply text, which may be null.
        String ResultJson = mAccessor.execute("https://cmsweb.example/api/Article/Index", param);
        return ResultJson;
    }

    /**
     * 判断时间戳是否一致
     *
     * @param cacheStatmp 缓存里的时间戳
     * @return
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {
        // Without a current stamp there is nothing to compare, so any cached entry is treated as
        // current.
        if (timeStamp == null || timeStamp.equals("")) {
            return true;
        }
        // A cached entry with no stamp (one fetched when the stamp reply carried none) does not match.
        return timeStamp.equals(cacheStatmp) ? true : false;
    }

    /**
     * 获取数据之后显示
     *
     * @param headModules 九宫格显示需要的数据
     */
    private void getHeaderData(List<YingtanMainResult.Heads> headModules) {
        // Splits the modules into pages of five: ceil(n / 5), so 7 modules give 2 pages and show
        // the dots, while 5 give 1 page and hide them. Each page's adapter gets the full list plus
        // its page index and page size. The login listener keeps the item's address in serviceUrl
        // so onActivityResult can open it after login.
        views.clear();
        int pageSize = (int) Math.ceil(headModules.size() * 1.0 / 5);
        if (pageSize < 2) {
            dotLinear.setVisibility(View.GONE);
        } else {
            dotLinear.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < pageSize; i++) {
            GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.yingtan_gridview, viewPager, false);
            gridView.setNumColumns(5);
            MyHomeScrollAdapter adapter = new MyHomeScrollAdapter(getActivity(), headModules, i, 5);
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
        ViewpagerDot.addViewpagerDot(getContext(), viewPager, dotLinear, pageSize);
    }

    /**
     * 显示天气信息
     */
    private void showWeather() {
        // Prefers the device's city and copies it into the stored weather city, so later fallbacks
        // use it; otherwise the stored city is used. The city label is set at once and replaced
        // with the task's city when the weather arrives.
        String city;
        if (AppContents.getDeviceInfo().getCity() != null && AppContents.getDeviceInfo().getCity().length() > 0) {//设备的有的话
            new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
            AppContents.getParameters().setWeatherCity(AppContents.getDeviceInfo().getCity());
            city = AppContents.getDeviceInfo().getCity();
        } else {
            new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
            city = AppContents.getParameters().getWeatherCity();
        }
        mWeatherCity.setText(city);
        mWeatherCity.setVisibility(View.VISIBLE);
    }

    /**
     * Handles four callers: the scanner (result 1 or 2 opens the text in the in-app browser, 3
     * shows it in a dialog), the city picker (4 reloads weather for the device city, 5 for the
     * stored city), login with request code 1 and result 6 (opens serviceUrl), and the follow
     * screen (123/123 refreshes the list).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultText = "";
        if (data != null) {
            if (data.hasExtra("INTENT_SCAN_CODE_RESULT")) {
                resultText = data.getStringExtra("INTENT_SCAN_CODE_RESULT");
            }
        }
        // The scan result code picks the action: 1 (a news file link) and 2 open the scanned
        // address in the in-app browser, and 3 shows the raw text in a dialog.
        if (requestCode == REQUEST_CODE_SAO) {
            switch (resultCode) {
                case 1:
                case 2:
                    Intent browserIntent = new Intent();
                    browserIntent.setClass(getActivity(), WebServiceActivity.class);
                    browserIntent.putExtra("INTENT_LINK_URL", resultText);
                    browserIntent.putExtra("INTENT_LINK_TITLE", getString(R.string.browser));
                    startActivity(browserIntent);
                    break;
                case 3:
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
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
        if (requestCode == REQUEST_CODE_WEATHER) {
            switch (resultCode) {
                case 4:
                    if (!NetUtils.isConnected(getActivity())) {
                        MyToast.showToast(getActivity(), "当前网络出错,获取不到天气").show();
                    } else {
                        new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
                    }
                    break;
                case 5:
                    if (!NetUtils.isConnected(getActivity())) {
                        MyToast.showToast(getActivity(), "当前网络出错,获取不到天气").show();
                    } else {
                        new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
                    }
                    break;
            }
        }
        if (requestCode == 1 && 6 == resultCode) {
            Intent intent = new Intent(getActivity(), DefaultWeb.class);
            // An address that already contains the #IsLogin marker is opened as is; any other gets
            // the session id added as a Token query parameter.
            if (serviceUrl.contains("#IsLogin") && serviceUrl.indexOf("#IsLogin") != -1) {//判断是否有这个字段
                intent.putExtra("INTENT_LINK_URL", serviceUrl);
            } else {
                intent.putExtra("INTENT_LINK_URL", serviceUrl + "&Token=" + AppContents.getUserInfo().getSessionId());
            }
            startActivity(intent);
        }
        if (requestCode == 123 && resultCode == 123) {
            getData(true);
        }
    }

    /**
     * 是否登录
     *
     * @param loginRequestCode 登录请求码
     * @return 是否登录
     */
    private boolean isLogin(int loginRequestCode) {
        // Counts as logged in when the session id is longer than the request code: with code 0 any
        // non-empty id passes, with code 1 at least two characters are needed. Otherwise it starts
        // the login screen with that request code and returns false.
        boolean loggedIn;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > loginRequestCode) {
            loggedIn = true;
        } else {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(it, loginRequestCode);
            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            loggedIn = false;
        }
        return loggedIn;
    }

    /**
     * Looks up the city's weather code in the bundled city properties, falling back to a fixed
     * code when the name is not found, then requests the weather. Any failure in the background
     * leaves the result null, and then nothing on screen changes.
     */
    private class GetWeatherTask extends AsyncTask<String, Void, NewCurrentWeatherResult> {
        private String mCity;
        Properties mProperties;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProperties = new Properties();
        }

        @Override
        protected NewCurrentWeatherResult doInBackground(String... params) {
            NewCurrentWeatherResult weatherInfo = null;
            try {
                mProperties.load(getResources().openRawResource(R.raw.city));
                String code = mProperties.getProperty(params[0], "101060312");
                String s = "https://cmsapi.example/api/Region/GetWeather?Id=" + code;
                // The city name is kept so onPostExecute can label the result with the city
                // actually requested.
                mCity = params[0];
                mProperties.clear();
                JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 2);
                weatherInfo = jsonAccessor.execute("https://cmsapi.example/api/Region/GetWeather?Id=" + code, null,
                        NewCurrentWeatherResult.class);
            } catch (Exception e) {

            }
            return weatherInfo;
        }

        /**
         * Only a non-null result with code 0 updates the strip. Temperatures show as low then
         * high, so "5" and "12" give "5℃~12℃". The icon is picked by matching the weather text
         * against the string resources; an unmatched non-empty text gets the sunny icon, and an
         * empty text leaves the icon unchanged.
         */
        protected void onPostExecute(NewCurrentWeatherResult result) {
            if (getActivity() == null) {
                return;
            }
            if (result != null) {
                if (result.getCode() == 0) {
                    mWeatherIcon.setVisibility(View.VISIBLE);
                    String weather = result.getData().getType();
                    String temp1 = result.getData().getTempLow();
                    String temp2 = result.getData().getTempHigh();
                    mWeatherCity.setText(mCity);
                    mWeatherTemp.setText(temp1 + "℃~" + temp2 + "℃");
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
                        } else{
                            mWeatherIcon.setImageResource(R.drawable.sunny_icon);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the server's update stamp. On success it stores the stamp, sets the one-shot
     * comparison flag and starts a refresh, so a changed stamp forces a network fetch of page 1.
     * On failure it only ends the refresh animation.
     */
    private class GetTimeStampTask extends AsyncTask<Void, URL, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(Void... params) {
            TimeStampParam param = new TimeStampParam();
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            param.setTypeValue("0");//这里默认传0
            //从网络获取
            JSONAccessor mAccessor = new JSONAccessor(getActivity(), 2);
            TimeStatempJsonResult result = mAccessor.execute("https://cmsapi.example/api/Newspaper/GetUpdateTimeStamp", param, TimeStatempJsonResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult result) {
            super.onPostExecute(result);
            if (result != null) {
                timeStamp = result.getTimeStamp();
                isJoinTimeStatmp = true;
                getData(true);
            } else {
                smartRefreshLayout.finishRefresh(100);
            }
        }
    }

    /**
     * Fetches the child columns for a classify and opens ModeNewActivity with the title, the
     * column names, ids and addresses, and the saved news's classify index as SERVICEID.
     */
    private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {
        private String mUrl; //标题请求地址
        private String title;//标题的名字

        public GetColumnTask(String mUrl, String title) {
            this.mUrl = mUrl;
            this.title = title;
        }

        @Override
        protected List<ClassifyInfo> doInBackground(Long... params) {
            List<ClassifyInfo> classifyList = null;
            try {
                JSONAccessor accessor = new JSONAccessor(getActivity(), 2);
                // params[0] is the type id; an optional params[1] is sent as the parent id. Errors
                // are printed and leave the list null.
                long typeId = params[0];
                ClassifyParam param = new ClassifyParam();
                param.setNid("8679");
                param.setTypeId(String.valueOf(typeId));
                if (params.length > 1) {
                    param.setPidx(String.valueOf(params[1]));
                }
                classifyList = accessor.execute(mUrl, param, ClassifyList.class);
                if (classifyList != null) {
                    classifyList.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return classifyList;
        }

        @Override
        protected void onPostExecute(List<ClassifyInfo> classifyList) {
            if (getActivity() == null) {
                return;
            }
            // The three lists are cleared and refilled in the same order, keeping them aligned by
            // index; the long id is cast to int.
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
                mClassifys.clear();
                mClassifys.addAll(classifyList);
            }
            // The screen opens even when the request failed or returned nothing; it then receives
            // empty lists, while mClassifys keeps its previous content.
            Intent intent = new Intent(getActivity(), ModeNewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("flag", 7);
            intent.putStringArrayListExtra("namelist", namelist);
            intent.putIntegerArrayListExtra("ColumnIdlist", ColumnIdlist);
            intent.putStringArrayListExtra("mUrls", mUrls);
            intent.putExtra("SERVICEID", newscontext.getClassify().getIdx());
            startActivity(intent);
        }
    }
}
