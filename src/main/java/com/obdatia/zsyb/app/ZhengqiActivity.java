/*
 * A fragment screen that shows service links grouped by category above a list of articles, with
 * pull-to-refresh and load-more. Once the host activity exists, it binds views and adapters and
 * then starts LinkSort (categories and links) and LinkTask (first article page). A pull-to-refresh
 * first runs GetTimeStamp, which stores the server time stamp and reruns both tasks; cached JSON
 * is then reused only when its stored time stamp matches. Both tasks read and write the querykey,
 * isCache and timeStamp fields, and they write network JSON back through CacheDao. Tapping a link
 * opens WebServiceActivity with a session token, sends the user to log in first, or, when the link
 * has no URL, fetches sub-columns and opens ModeNewActivity.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.NewNewsArticleListAdapter;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.db.dao.ServiceArticleTypeDao;
import com.obdatia.zsyb.db.dao.ServiceLinkDao;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.newparam.LinkParam;
import com.obdatia.zsyb.newparam.LinkSortParam;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.result.LinkSortResult;
import com.obdatia.zsyb.result.ReArticleList;
import com.obdatia.zsyb.result.ServiceArticleType;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.DefineListview;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.communication.http.JSONAccessorToString;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back image and as the full-screen listener expected by
 * NewNewsArticleListAdapter.
 */
public class ZhengqiActivity  extends BaseFragment implements View.OnClickListener, NewNewsArticleListAdapter.OnFullScreenListener {
    private RelativeLayout noContent;
    public static final String TAG = " ZhengqiActivity";
    private DefineListview foot_listview;
    private DefineListview toplistview;
    private DefineListview listview_sort;
    private ImageView back;
    private LinkTask getfeedbacktask;
    /**
     * Never reassigned in this class, so every article request sends classify index 0.
     */
    private int flag = 0;
    /**
     * Id of the last tapped link that had no URL; it is passed as the second GetColumnTask
     * argument, which becomes the request's Pidx.
     */
    private long mServiceId;
    private String column_name = "新闻";
    private Long column_getId;
    private Gson mGson;
    /**
     * Backs toplistview through mTopNewsListAdapter. It is cleared on a first load and filled from
     * each result's top articles.
     */
    private List<Article> topList = new ArrayList<>();
    /**
     * Shared by reference with mNewsListAdapter from initViews, so it must be changed in place
     * (clear/addAll) and never replaced, or the adapter would keep showing the old list.
     */
    private List<Article> ArticleList = new ArrayList<>();
    /**
     * The same list object is handed to MySortAdapter in find(), so LinkSort and getLocalData
     * update the grid rows by mutating it and then notifying.
     */
    private List<LinkSortResult.Data> sort = new ArrayList<>();
    private ServiceLinkDao serviceLinkDao;
    private ServiceArticleTypeDao serviceArticleTypeDao;

    /**
     * Number of article pages already requested. LinkTask(true) resets it to 0, and each
     * doInBackground asks for mPageIndex + 1 and then stores that value. For example, a refresh
     * requests page 1, and the next two load-mores request pages 2 and 3.
     */
    private int mPageIndex;
    private String themeColor;
    /**
     * Stays null until a result with top articles arrives; a new instance is then built and set on
     * toplistview for each such result.
     */
    private NewNewsArticleListAdapter mTopNewsListAdapter;
    private NewNewsArticleListAdapter mNewsListAdapter;

    private SmartRefreshLayout smartRefreshLayout;
    private FrameLayout titleBg;


    public static final String t = null;
    /**
     * URL kept when a link needs login and no session exists; onActivityResult opens it after
     * LoginActivity returns.
     */
    private String serviceUrl;
    private String blink_url;
    /**
     * Holds the most recent classify list fetched by GetColumnTask.
     */
    private ClassifyList mClassifys = new ClassifyList();
    private String link_url;

    private MySortAdapter SortAdapter;
    private SharedPreferences settings;
    /**
     * Filled in step with namelist and mUrls, so index i in each of the three lists describes the
     * same classify.
     */
    private ArrayList<Integer> ColumnIdlist = new ArrayList<Integer>();
    private ArrayList<String> namelist = new ArrayList<String>();
    private ArrayList<String> mUrls = new ArrayList<String>();

    /**
     * Cache key built as endpoint URL plus the JSON of the request parameters. LinkTask and
     * LinkSort both write it in doInBackground and read it back in the same call.
     */
    private String querykey;
    /**
     * True when the JSON came from the cache, which stops the task from writing the same JSON
     * back.
     */
    private Boolean isCache = true;
    private CacheDao cachedao = null;

    /**
     * Empty until GetTimeStamp succeeds. While it is empty, IsSameTimeStamp reports a match, so
     * any cached copy is used.
     */
    private String timeStamp = "";
    /**
     * Turns true after the first time stamp arrives. Before that, LinkTask uses any cached page
     * without comparing time stamps.
     */
    private Boolean isJoinTimeStatmp = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && 6 == resultCode) {//登录返回
            Intent intent = new Intent(getActivity(), WebServiceActivity.class);
            // URLs marked with "#IsLogin" are passed on unchanged.
            if (serviceUrl.contains("#IsLogin")){
                if (serviceUrl.indexOf("#IsLogin") != -1) {
                    intent.putExtra("INTENT_LINK_URL", serviceUrl);
                } else {
                    intent.putExtra("INTENT_LINK_URL", serviceUrl + "&" + "Token="
                            + AppContents.getUserInfo().getSessionId());
                }
            }else {
                // Other URLs get "&Token=" plus the current session id appended.
                intent.putExtra("INTENT_LINK_URL", serviceUrl  + "&" + "Token="
                        + AppContents.getUserInfo().getSessionId());
            }

            startActivity(intent);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Read once here; Color.parseColor later parses it for the title bar and the category
            // names, so it has to be a valid color string.
            themeColor = AppContents.getParameters().getThemeColor();
        mGson =new Gson();
        try {
            serviceLinkDao = new ServiceLinkDao(getHelper());
            serviceArticleTypeDao = new ServiceArticleTypeDao(getHelper());
            cachedao = new CacheDao(getHelper());

        } catch (SQLException e) {
            e.printStackTrace();
        }



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.zhenqi_activity, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: initViews creates the views and the article adapter, find attaches
        // MySortAdapter before LinkSort notifies it, and the two tasks run last so their
        // onPostExecute finds everything bound.
        super.onActivityCreated(savedInstanceState);
        initViews();
        find();
        refresh();
        new LinkSort().execute();
        new LinkTask(true).execute();
    }
    private void initViews(){
        titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));

        toplistview = (DefineListview) getView().findViewById(R.id.create_toplist);
        foot_listview = (DefineListview) getView().findViewById(R.id.footlist);
        // The adapter is bound once to ArticleList; later loads only change the list and call
        // notifyDataSetChanged.
        mNewsListAdapter = new NewNewsArticleListAdapter(getActivity(),ArticleList,true,true);
        foot_listview.setAdapter(mNewsListAdapter);
        listview_sort= (DefineListview) getView().findViewById(R.id.list_view);
        back = (ImageView) getView().findViewById(R.id.listsr);
        back.setOnClickListener(this);
        noContent = (RelativeLayout)getView().findViewById(R.id.no_content);
        // The empty-state view is sized to the full screen width and three quarters of the screen
        // height; on a 1080x1920 screen that is 1080x1440.
        noContent.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenW(getActivity()), ScreenUtils.getScreenH(getActivity()) * 3 / 4));
    }
    /**
     * Pull-to-refresh goes through GetTimeStamp, which reruns both tasks once the time stamp is
     * known. Load-more directly runs LinkTask(false) for the next page.
     */
    public void refresh() {
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_view);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new GetTimeStamp().execute();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                new LinkTask(false).execute();
            }
        });

    }

    private void refreshFinish() {
        // Ends the refresh animation after a 100 ms delay; loadMoreFinish does the same for
        // load-more.
        smartRefreshLayout.finishRefresh(100);
    }

    private void loadMoreFinish() {
        smartRefreshLayout.finishLoadMore(100);
    }
    /**
     * Posts the article-list parameters and returns the raw JSON string from JSONAccessorToString,
     * which LinkTask caches and parses.
     */
    private String MainNetgetData(LinkParam param) {
        String Url = "https://cmsweb.example/api/GovWindowLinkApi/GetGovList";
        String ResultJson = new JSONAccessorToString(getActivity(), 2).execute(Url,param);
        return ResultJson;
    }
    /**
     * Returns true (use the cache) when no server time stamp is known yet, and otherwise only on
     * an exact string match. For example, with timeStamp "" the cache is used whatever it stored;
     * with "abc" against a stored "abd", the page is fetched again.
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {
        if (timeStamp==null||timeStamp.equals("")){
            return true;
        }
        if (timeStamp.equals(cacheStatmp)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds MySortAdapter to the shared sort list. Both article lists open the tapped Article
     * through SkipNewsDetail with this fragment's column name and id; null items are ignored.
     */
    private void find() {
        SortAdapter = new MySortAdapter(sort);
        listview_sort.setAdapter(SortAdapter);
        toplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article article = (Article) parent.getItemAtPosition(position);
                if (article != null) {
                    SkipNewsDetail detail = new SkipNewsDetail(article, getActivity(), column_name, column_getId);
                    detail.skipNewsDetailActivity();//新闻详情

                }
            }
        });
        foot_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article article = (Article) parent.getItemAtPosition(position);
                if (article != null) {
                    SkipNewsDetail detail = new SkipNewsDetail(article, getActivity(), column_name, column_getId);
                    detail.skipNewsDetailActivity();//新闻详情
                }
            }
        });
    }

    /**
     * Appends one category row per stored article type, queried with the same argument 10 that
     * LinkSort uses when clearing and storing types. Each row carries up to 10 stored links. sort
     * is not cleared first.
     */
    public void getLocalData() throws SQLException {
        List<ServiceArticleType> list = serviceArticleTypeDao.queryList(10);
        for (int i = 0; i < list.size(); i++) {
            ServiceArticleType type = list.get(i);
            List<ServiceLink> links = serviceLinkDao.queryServiceLinkList(type.getSerTypeName(), 10);
            LinkSortResult.Data data = new LinkSortResult.Data(type, links);
            sort.add(data);
        }
        SortAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty session id counts as logged in. Otherwise it starts LoginActivity for a result
     * with the given request code and a slide-up animation, then returns false so the caller can
     * save the URL for onActivityResult.
     */
    private boolean isLogin(int _requestCode) {
        if (AppContents.getUserInfo().getSessionId() != null
                && AppContents.getUserInfo().getSessionId().length()>0) {
            return true;
        } else {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(it, _requestCode);
            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);// 动画
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The back image closes the whole host activity, not just this fragment.
            case R.id.listsr://返回
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onFullScreen(PLVideoTextureView videoView, MediaController mediaController) {

    }


    /**
     * One row per category. Each bind creates a new SerGridView for that category's links and sets
     * the grid's click listener again, because a recycled row would otherwise keep the grid of the
     * category it showed before.
     */
    public class MySortAdapter extends BaseAdapter {
        private List<LinkSortResult.Data> sort;

        public MySortAdapter(List<LinkSortResult.Data> sort) {
            this.sort = sort;
        }

        @Override
        public int getCount() {
            return sort.size();
        }

        @Override
        public LinkSortResult.Data getItem(int position) {
            return sort.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with a null parent; the ViewHolder caches only the name view.
                convertView = View.inflate(getContext(), R.layout.sortevery, null);
                viewHolder.sortname=(TextView) convertView.findViewById(R.id.name_eveysort);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final LinkSortResult.Data data = getItem(position);
            final List<ServiceLink> all_Classify = data.getServiceLink();
            viewHolder.sortname.setTextColor(android.graphics.Color.parseColor(themeColor));
            viewHolder.sortname.setText(data.getServiceArticleType().getSerTypeName());
            // The grid is looked up on every bind instead of being cached in the ViewHolder.
            DefineGirdView ser_grid= (DefineGirdView) convertView.findViewById(R.id.ser_gridview);
            SerGridView sergird = new SerGridView(all_Classify);

            ser_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                        long arg3) {
                    // Chooses how to open the tapped link based on its URL: a login-gated web
                    // page, a plain web page, or, when there is no URL, a column list.
                    ServiceLink classify = (ServiceLink) parent
                            .getItemAtPosition(position);
                    String Url = classify.getUrl();
                    if (Url != null && Url.length() > 0) {
                        // A URL containing "IsLogin" anywhere needs a session before it can be
                        // opened.
                        if (Url.indexOf("IsLogin") != -1) {// 需要登录

                            boolean isLogin = isLogin(0);
                            if (isLogin) {
                                Intent intent = new Intent(getActivity(), WebServiceActivity.class);
                                intent.putExtra("title", classify.getDetail());
                                // As in onActivityResult, "#IsLogin" URLs are passed unchanged and
                                // others get "&Token=" plus the session id.
                                if (Url.contains("#IsLogin")){
                                    if (Url.indexOf("#IsLogin") != -1) {
                                        intent.putExtra("INTENT_LINK_URL", Url);
                                    } else {
                                        intent.putExtra("INTENT_LINK_URL", Url + "&" + "Token=" + AppContents.getUserInfo().getSessionId());
                                    }
                                }else {
                                    intent.putExtra("INTENT_LINK_URL", Url  + "&" + "Token=" + AppContents.getUserInfo().getSessionId());
                                }
                                startActivity(intent);
                            } else {// 先登录
                                // Not logged in: the URL is kept so onActivityResult can open it
                                // once login returns.
                                serviceUrl = Url;

                            }

                        } else {
                            // The token is joined with "?" or "&" depending on whether a query
                            // string exists. For example, "a/b" becomes "a/b?Token=S" and
                            // "a/b?x=1" becomes "a/b?x=1&Token=S".
                            if (Url.indexOf("?") == -1) {// 不需要登录
                                blink_url   = Url + "?" + "Token=" + AppContents.getUserInfo().getSessionId();
                                Intent intent = new Intent(getActivity(), WebServiceActivity.class);
                                intent.putExtra("title", classify.getDetail());
                                intent.putExtra("INTENT_LINK_URL",  blink_url);
                                startActivity(intent);
                            } else {

                                if (Url.indexOf("?") != -1) {// 不需要登录
                                    link_url = Url + "&" + "Token=" + AppContents.getUserInfo().getSessionId();
                                    Intent intent = new Intent(getActivity(), WebServiceActivity.class);
                                    intent.putExtra("title", classify.getDetail());
                                    intent.putExtra("INTENT_LINK_URL", link_url);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else{
                        // A link with no URL is treated as a column group: its id and type 10 go
                        // to GetColumnTask, and the link text becomes the next screen's title.
                        mServiceId =Long.parseLong(String.valueOf(classify.getId()));
                        new GetColumnTask("https://cmsweb.example/api/Article/Classify", classify.getDetail()).execute(10L, mServiceId);
                    }
                }
            });
            ser_grid.setAdapter(sergird);
            return convertView;
        }

        private class ViewHolder {
            public TextView sortname;
        }
    }

    /**
     * Fetches the sub-columns for one link and then opens ModeNewActivity with them. params[0] is
     * the type id and the optional params[1] is the Pidx.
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
            // Any exception during the request is printed, and null is returned.
            List<ClassifyInfo> classifyList = null;
            try {
                JSONAccessor accessor = new JSONAccessor(getActivity(),
                        2);
                long typeId = params[0];
                ClassifyParam param = new ClassifyParam();
                param.setNid("8679");
                param.setTypeId(String.valueOf(typeId));
                if (params.length > 1) {
                    param.setPidx(String.valueOf(params[1]));
                }
                classifyList = accessor.execute(mUrl, param,
                        ClassifyList.class);
                if (classifyList != null && classifyList != null) {
                    classifyList.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return classifyList;
        }

        @Override
        protected void onPostExecute(List<ClassifyInfo> classifyList) {
            namelist.clear();
            ColumnIdlist.clear();
            mUrls.clear();
            if (classifyList != null) {
                for (ClassifyInfo n : classifyList) {
                    String name = n.getName();
                    namelist.add(name);
                    // Cast to int because putIntegerArrayListExtra needs Integer values.
                    int id = (int) n.getId();
                    ColumnIdlist.add(id);
                    LogHelper.d(TAG, name);
                    String url =  n.getUrl();
                    mUrls.add(url);
                }
                mClassifys.clear();
                mClassifys.addAll(classifyList);
            }
            Intent intent = new Intent(getActivity(),ModeNewActivity.class);
            intent.putStringArrayListExtra("namelist",namelist);
            intent.putIntegerArrayListExtra("ColumnIdlist", ColumnIdlist);
            intent.putExtra("title",title);
            intent.putExtra("flag", 10);
            intent.putStringArrayListExtra("mUrls",mUrls);
            startActivity(intent);
        }
    }

    /**
     * 文章列表网络请求
     */
    private class LinkTask extends AsyncTask<URL, Void, ReArticleList> {
        /**
         * True for the initial or refresh load, which replaces the lists. False for load-more,
         * which appends.
         */
        private boolean first;

        /**
         * The page index is reset here on the calling thread, before execute, so a first load
         * always requests page 1.
         */
        public LinkTask(boolean b) {
            this.first = b;
            if (first)
                mPageIndex = 0;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ReArticleList doInBackground(URL... arg0) {
            // Loads one page of articles, from the cache or the network, writes network results to
            // the cache, and parses them.
            LinkParam Param = new LinkParam();
            Param.setNewspaperIdx(Integer.parseInt("8679"));
            Param.setClassifyIdx(flag);
            Param.setClassifyType(10);
            Param.setPageIndex(mPageIndex + 1);
            Param.setPageSize(15);
            mPageIndex = mPageIndex + 1;
            String Url = "https://cmsweb.example/api/GovWindowLinkApi/GetGovList";
            // The key is built before setT, so the time stamp is not part of it; each page has a
            // single cache row, which is overwritten when the time stamp changes.
            querykey = Url + mGson.toJson(Param);
            Param.setT(timeStamp);
            CacheData data = cachedao.queryData(querykey);//1.SERVICE获取缓存
            String resultjson;
            if (data != null) {//有缓存
                // The cached copy is checked against the server time stamp only after GetTimeStamp
                // has succeeded at least once.
                if (isJoinTimeStatmp) {    //判断是否获取了时间戳
                    if (IsSameTimeStamp(data.getTimeStamp())) {//用缓存
                        isCache = true;
                        resultjson = data.getJson();
                    } else {//网络获取数据
                        isCache = false;
                        resultjson = MainNetgetData(Param);
                    }
                } else {
                    isCache = true;
                    resultjson = data.getJson();
                }
            } else {//没有缓存，用网络数据获取
                isCache = false;
                resultjson = MainNetgetData(Param);
            }
            ReArticleList result = null;
            // Null or empty JSON yields a null result, and nothing is cached.
            if (resultjson != null && resultjson.length() > 0) {
                // Fresh JSON is stored together with the current timeStamp, so the next comparison
                // with the same server stamp reuses it.
                if (!isCache) {//不是用缓存，增加缓存
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime(System.currentTimeMillis() + "");
                    createdata.setClassifyName("政企之窗");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(resultjson);
                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                result = mGson.fromJson(resultjson, ReArticleList.class);//获取数据返回列表
            }
            return result;
        }

        @Override
        protected void onPostExecute(ReArticleList result) {
            super.onPostExecute(result);
            if (first) {
                topList.clear();
                ArticleList.clear();
                if (mTopNewsListAdapter != null) {
                    mTopNewsListAdapter.notifyDataSetChanged();
                }
                mNewsListAdapter.notifyDataSetChanged();
                refreshFinish();
            } else {
                loadMoreFinish();
            }
             if (result != null) {
            if (result.getTopArticle().size()>0){
                List<Article>  list = result.getTopArticle();
                topList.addAll(list);
                // A new top-article adapter is created and bound each time top articles arrive.
                mTopNewsListAdapter = new NewNewsArticleListAdapter(getActivity(), topList,true,true);
                toplistview.setAdapter(mTopNewsListAdapter);
                mTopNewsListAdapter.notifyDataSetChanged();
            }
            if (result.getArticleList().size()>0){
                List<Article> list = result.getArticleList();
                ArticleList.addAll(list);
                mNewsListAdapter.notifyDataSetChanged();
            }
                 }
            // The empty-state view replaces all three lists only when categories, top articles and
            // regular articles are all empty. LinkSort runs the same check, so whichever task
            // finishes last decides what is shown.
            if (sort.size()==0 && topList.size()==0 && ArticleList.size() ==0){
                toplistview.setVisibility(View.GONE);
                listview_sort.setVisibility(View.GONE);
                foot_listview.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
            }else {
                toplistview.setVisibility(View.VISIBLE);
                listview_sort.setVisibility(View.VISIBLE);
                foot_listview.setVisibility(View.VISIBLE);
                noContent.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Fetches the categories with their service links. Unlike LinkTask, it compares time stamps
     * whenever a cached copy exists; while timeStamp is still empty, that comparison matches.
     */
    private class LinkSort extends AsyncTask<URL, Void, LinkSortResult> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LinkSortResult doInBackground(URL... params) {
            LinkSortParam Param = new LinkSortParam();
            Param.setNid(Integer.parseInt("8679"));
            Param.setTypeValue(10);
            String Url = "https://cmsweb.example/api/GovWindowLinkApi/GetGovWindowTypeList";
            // Writes the same querykey field that LinkTask uses; the value is read back later
            // within this same call.
            querykey = Url + mGson.toJson(Param);
            Param.setT(timeStamp);
            CacheData data = cachedao.queryData(querykey);//1.SERVICE获取缓存
            String resultjson;
            if (data != null) {//有缓存
                if (IsSameTimeStamp(data.getTimeStamp())) {//用缓存
                    isCache = true;
                    resultjson = data.getJson();
                } else {//网络获取数据
                    isCache = false;
                    resultjson = new JSONAccessorToString(getActivity(), 2).execute(Url, Param);
                }
            } else {//没有缓存，用网络数据获取
                isCache = false;
                resultjson = new JSONAccessorToString(getActivity(), 2).execute(Url, Param);
            }
            LinkSortResult result = null;
            if (resultjson != null && resultjson.length() > 0) {
                if (!isCache) {//不是用缓存，增加缓存
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime(System.currentTimeMillis() + "");
                    createdata.setClassifyName("政企之窗");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(resultjson);
                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                result = mGson.fromJson(resultjson, LinkSortResult.class);//获取数据返回列表
            }
            return result;
        }

        @Override
        protected void onPostExecute(LinkSortResult result) {
            super.onPostExecute(result);
            // Stops the refresh animation even when no result arrived.
            refreshFinish();
            // A result replaces the stored data: all links of each stored type are deleted, then
            // the types for argument 10, and the fresh data is stored and shown. Categories
            // without links are neither saved nor listed.
            if (result != null) {
                sort.clear();
                try {
                    List<ServiceArticleType> list1 = serviceArticleTypeDao.queryList(10);
                    for (int i = 0; i < list1.size(); i++) {//清除分类数据
                        serviceLinkDao.deleteList(list1.get(i).getSerTypeName(), list1.get(i).getTypeValue());
                    }
                    serviceArticleTypeDao.deleteList(10);//按服务清除分类
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                List<LinkSortResult.Data> data = result.getData();
                for (LinkSortResult.Data n : data) {
                    List<ServiceLink> Classify = n.getServiceLink();
                    if (Classify.size() > 0) {
                        try {
                            serviceArticleTypeDao.create(n.getServiceArticleType());
                            for (int i = 0; i < Classify.size(); i++) {
                                // Each link is tagged with type value 10 and its category name,
                                // the same values getLocalData queries by when rebuilding rows
                                // from the database.
                                Classify.get(i).setTypeValue(10);//按服务id
                                Classify.get(i).setSerTypeName(n.getServiceArticleType().getSerTypeName());//设置分类名称

                                serviceLinkDao.create(Classify.get(i));
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        sort.add(n);
                    }
                }
                SortAdapter.notifyDataSetChanged();
            }
            if (sort.size()==0 && topList.size()==0 && ArticleList.size() ==0){
                toplistview.setVisibility(View.GONE);
                listview_sort.setVisibility(View.GONE);
                foot_listview.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
            }else {
                toplistview.setVisibility(View.VISIBLE);
                listview_sort.setVisibility(View.VISIBLE);
                foot_listview.setVisibility(View.VISIBLE);
                noContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the server update time stamp for type "10".
     */
    private class GetTimeStamp extends AsyncTask<URL, Void, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(URL... urls) {
            JSONAccessor access = new JSONAccessor(getActivity(), 2);
            TimeStampParam DateParam = new TimeStampParam();
            DateParam.setNewspaperGroupIdx(Integer.parseInt("8679"));
            DateParam.setTypeValue("10");
            TimeStatempJsonResult DateJson = access.execute("https://cmsapi.example/api/Newspaper/GetUpdateTimeStamp", DateParam, TimeStatempJsonResult.class);
            return DateJson;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult updateDateJson) {
            super.onPostExecute(updateDateJson);
            // On success, it stores the stamp, enables comparison in LinkTask, and reruns both
            // loaders; LinkTask(true) resets paging. On failure, it only ends the refresh
            // animation.
            if (updateDateJson != null) {
                timeStamp = updateDateJson.getTimeStamp();
                isJoinTimeStatmp = true;
                new LinkSort().execute();
                new LinkTask(true).execute();
            } else{
                refreshFinish();
            }

        }

    }

    /**
     * 自定义ADAPTER
     *
     */

    private class SerGridView extends BaseAdapter {
        /**
         * The links of a single category, shown as icon tiles.
         */
        private  List<ServiceLink> Classify;

        public  SerGridView( List<ServiceLink> all_Classify) {
            Classify = all_Classify;
        }
        @Override
        public int getCount() {
            return Classify.size();
        }
        @Override
        public ServiceLink getItem(int position) {
            return Classify.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView=View.inflate(getContext(), R.layout.eveygird_item, null);
                viewHolder.icon=(ImageView) convertView.findViewById(R.id.service_icon);
                viewHolder.name=(TextView) convertView.findViewById(R.id.service_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ServiceLink data = getItem(position);
            String s = data.getDetail();
            // Names longer than six characters are cut to their first six; "abcdefgh" shows as
            // "abcdef".
            if (s != null && s.length() > 6) {
                s = s.substring(0, 6);
            }
            viewHolder.name.setText(s);
            String imgpath = data.getImageFile();
            // Non-empty paths that do not start with "http" are treated as relative and get the
            // site base address prepended.
            if (imgpath!=null&&imgpath.length()>0&&!imgpath.startsWith("http")){
                imgpath ="https://cms.example"+imgpath;
            }
            // Glide loads with the application context, so the load is not tied to this fragment's
            // lifecycle. The default image is shown while loading and on error, which includes a
            // null path.
            Glide.with(getActivity().getApplicationContext())
                    .load(imgpath)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(viewHolder.icon);
            return convertView;
        }
        /**
         * Caches the icon and name views of a tile so recycled tiles skip findViewById.
         */
        private  class ViewHolder {
            ImageView icon;
            TextView name;

        }
    }
}
