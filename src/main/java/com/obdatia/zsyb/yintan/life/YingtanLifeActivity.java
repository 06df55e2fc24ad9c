/*
 * Shows a paged list of classified life entries under a header of category grids, loading each
 * page from a local cache or from the network. Setup wires the list and a pull-to-refresh layout,
 * then starts a first page load. A pull-to-refresh first fetches a server update timestamp with
 * GetTimeStampTask, then reloads page 1 through GetListTask. GetListTask picks cache or network,
 * stores network results, and hands the parsed result to setDatas, which rebuilds the header and
 * the empty-state view. Category taps may require login, and onActivityResult then opens the
 * remembered service URL.
 */
package com.obdatia.zsyb.yintan.life;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.adapter.LifeCnxhAdapter;
import com.obdatia.zsyb.yintan.adapter.PageAdapter;
import com.obdatia.zsyb.yintan.adapter.SortGridViewAdapter;
import com.obdatia.zsyb.yintan.param.YingtanLifeParam;
import com.obdatia.zsyb.yintan.result.LifeClassify;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.obdatia.zsyb.yintan.util.ViewpagerDot;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.communication.http.JSONAccessorToString;
import com.obdedex.lib.util.DensityUtils;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class YingtanLifeActivity extends BaseActivity {

    private TextView back;
    private ListView listView;
    /**
     * Shown instead of the list only when a refresh returns no categories and no entries while the
     * device is online.
     */
    private View noContent; // 暂无数据

    /**
     * One-based page number of the request being built; GetListTask sets it before each request
     * runs.
     */
    private int pageIndex = 0;
    private ArrayList<YingtanLifeResult.Model> datas = new ArrayList<YingtanLifeResult.Model>();
    private LifeCnxhAdapter adapter;

    /**
     * Category lists from the last results; they feed the header grids built by addHeader.
     */
    ArrayList<LifeClassify> alllist = new ArrayList<>();
    ArrayList<LifeClassify> hotlist = new ArrayList<>();

    private GetListTask getListTask;
    private View sortview;

    private SmartRefreshLayout smartRefreshLayout;// 刷新加载

    private String themeColor;

    /**
     * Set in the background by GetListTask to record whether the current result came from the
     * cache, so onPostExecute only writes network results back.
     */
    private Boolean isCache = true;
    private CacheDao cachedao;
    private Gson mGson;
    /**
     * timeStamp holds the last server update stamp and stays empty until GetTimeStampTask
     * succeeds; querykey is the cache key of the request in flight.
     */
    private String timeStamp = "", querykey;

    /**
     * URL of the last category tapped, kept so onActivityResult can open it after a successful
     * login.
     */
    private String serviceUrl;

    /**
     * When true, the next GetListTask checks the cached entry's timestamp against timeStamp
     * instead of trusting the cache outright; that task clears the flag once it has used it.
     */
    private Boolean isJoinTimeStatmp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_life_activity);

        themeColor = AppContents.getParameters().getThemeColor();
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

        try {
            // If the helper throws, cachedao stays null.
            cachedao = new CacheDao(getHelper());
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        mGson = new Gson();

        initView();
    }


    private void initView() {

        RelativeLayout title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));

        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                YingtanLifeActivity.this.finish();
            }
        });


        TextView tvSearch = (TextView) findViewById(R.id.search);
        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YingtanLifeActivity.this, YingtanLifeSearchActivity.class);
                startActivity(intent);

            }
        });

        listView = (ListView) findViewById(R.id.listview);

        ImageView gotoSubmit = (ImageView) findViewById(R.id.submit);

        // Rounded background for the submit button, tinted with the theme color.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.parseColor(themeColor));
        gd.setCornerRadius(135);
        gotoSubmit.setBackgroundDrawable(gd);

        gotoSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YingtanLifeActivity.this, YingtanLifeSubmitActivity.class);
                startActivity(intent);
            }
        });

        noContent = findViewById(R.id.no_content);

        initListView();

    }

    /**
     * Binds the adapter to the shared datas list, so later additions only need
     * notifyDataSetChanged.
     */
    private void initListView() {
        adapter = new LifeCnxhAdapter(this, datas);
        listView.setAdapter(adapter);

        // This first load runs with isJoinTimeStatmp false and an empty timeStamp, so any cached
        // copy of page 1 is shown without checking its age.
        getData(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItemAtPosition is used because header views shift positions, and header rows
                // yield no model, so the null check skips them.
                YingtanLifeResult.Model model = (YingtanLifeResult.Model) adapterView.getItemAtPosition(position);
                if (null != model) {
                    Intent intent = new Intent(YingtanLifeActivity.this, YingtanLifeDetailWebview.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MODEL", model);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes through the timestamp request first; only its success triggers
                // getData(true), so the page 1 reload can compare against a fresh stamp.
                new GetTimeStampTask().execute();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more also checks the stored timestamp, so a cached next page is reused only
                // while it matches the last known stamp.
                isJoinTimeStatmp = true;
                getData(false);
            }
        });
    }


    /**
     * Builds a new header view for each refresh and keeps it in sortview so setDatas can remove it
     * before adding the next one.
     */
    private View addHeader(ArrayList<LifeClassify> alllist, ArrayList<LifeClassify> hotlist, ArrayList<YingtanLifeResult.Model> lifelist) {
        ArrayList<GridView> views = new ArrayList<GridView>();

        sortview = LayoutInflater.from(this).inflate(R.layout.yingtan_life_header, null);

        LinearLayout sortLinear = (LinearLayout) sortview.findViewById(R.id.linear_sort);
        LinearLayout hotLinear = (LinearLayout) sortview.findViewById(R.id.linear_hotsort);
        ImageView line = (ImageView) sortview.findViewById(R.id.line_tag);
        line.setColorFilter(Color.parseColor(themeColor));
        RelativeLayout cnxhLinear = (RelativeLayout) sortview.findViewById(R.id.linear_cnxh);
        RelativeLayout rlsort = (RelativeLayout) sortview.findViewById(R.id.rl_sort);

        ViewPager viewPager = (ViewPager) sortview.findViewById(R.id.viewpager);
        LinearLayout dotLinear = (LinearLayout) sortview.findViewById(R.id.dot_linear);

        GridView hotGridview = (GridView) sortview.findViewById(R.id.gridview);

        if (null != alllist && alllist.size() != 0) {
            // With fewer than 5 categories the pager is given a fixed 100dp height and no dot row.
            if (alllist.size() < 5) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 100));
                rlsort.setLayoutParams(params);
                dotLinear.setVisibility(View.GONE);
            }

            // Eight categories per page, rounded up: 17 categories give ceil(2.125) = 3 pages, and
            // 8 give 1 page, which hides the dots.
            int pageSize = (int) Math.ceil(alllist.size() * 1.0 / 8);
            if (pageSize < 2) {
                dotLinear.setVisibility(View.GONE);
            } else {
                dotLinear.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < pageSize; i++) {
                GridView gridView = (GridView) LayoutInflater.from(this).inflate(R.layout.yingtan_gridview, viewPager, false);
                // Each page adapter gets the whole list plus its page index and page size, and
                // picks its own slice.
                SortGridViewAdapter adapter = new SortGridViewAdapter(this, alllist, i, 8);
                gridView.setAdapter(adapter);
                views.add(gridView);

                adapter.setLoginListener(new SortGridViewAdapter.HasLoginListener() {
                    @Override
                    public boolean HasLogin(int requestCode, String SericeUrl) {
                        // Remembers the tapped URL before the login check, because a login started
                        // here returns through onActivityResult, which reads serviceUrl.
                        serviceUrl = SericeUrl;
                        boolean islogin = isLogin(requestCode);
                        return islogin;
                    }
                });

            }
            viewPager.setAdapter(new PageAdapter(views));
            ViewpagerDot.addViewpagerDot(this, viewPager, dotLinear, pageSize);

        } else {
            sortLinear.setVisibility(View.GONE);
        }

        if (null != hotlist && hotlist.size() != 0) {
            // The hot grid always shows a single page of at most 4 items.
            SortGridViewAdapter adapter = new SortGridViewAdapter(this, hotlist, 0, 4);
            hotGridview.setAdapter(adapter);
            adapter.setLoginListener(new SortGridViewAdapter.HasLoginListener() {
                @Override
                public boolean HasLogin(int requestCode, String SericeUrl) {
                    serviceUrl = SericeUrl;
                    boolean islogin = isLogin(requestCode);
                    return islogin;
                }
            });
        } else {
            hotLinear.setVisibility(View.GONE);
        }

        // The section below the category grids is visible only when at least one list entry
        // exists.
        if (null != lifelist && lifelist.size() != 0) {
            cnxhLinear.setVisibility(View.VISIBLE);
        } else {
            cnxhLinear.setVisibility(View.GONE);
        }

        return sortview;
    }

    private void getData(boolean isReflash) {
        // The task is kept in a field, but each call starts a new task.
        getListTask = new GetListTask(isReflash);
        getListTask.execute();
    }

    private class GetListTask extends AsyncTask<Void, URL, String> {
        private boolean isReflash;

        public GetListTask(boolean isReflash) {
            this.isReflash = isReflash;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the page number is fixed before the
            // request is built: refresh resets it to 1, and load-more moves from 1 to 2 and so on.
            if (isReflash) {
                pageIndex = 1;
            } else {
                pageIndex += 1;
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String resultjson = "";
            YingtanLifeParam param = new YingtanLifeParam();
            param.setCityId(0);
            param.setClassifyId(0);
            param.setKeyWords("");
            param.setPageIndex(pageIndex);

            // The key is built before T and Token are set, so it depends only on filters and page
            // number. A stamp or session change therefore reuses the same cache entry.
            querykey = "https://cmsapi.example/api/ClassifiedAds/GetLifePepsiHomeList" + mGson.toJson(param);
            param.setT(timeStamp);
            param.setToken(AppContents.getUserInfo().getSessionId());


            CacheData data = cachedao.queryData(querykey);

            // Three cases: cached and timestamp check requested compares stamps; cached without a
            // check uses the cache directly; nothing cached always goes to the network.
            if (null != data) {
                if (isJoinTimeStatmp) {
                    isJoinTimeStatmp = false;

                    if (IsSameTimeStamp(data.getTimeStamp())) {
                        isCache = true;
                        resultjson = data.getJson();
                    } else {
                        isCache = false;
                        resultjson = NetgetData(param);
                    }
                } else {
                    isCache = true;
                    resultjson = data.getJson();
                }
            } else {
                isCache = false;

                resultjson = NetgetData(param);
            }

            return resultjson;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Stops whichever indicator started this task, after a 100 ms delay.
            if (isReflash) {
                smartRefreshLayout.finishRefresh(100);
            } else {
                smartRefreshLayout.finishLoadMore(100);
            }

            if (null != result && result.length() > 0) {
                // Only network results are stored, under the key built in doInBackground, together
                // with the timestamp current at that moment; createOrUpdate replaces any older
                // entry for the same page.
                if (!isCache) {
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    createdata.setAddTime("");
                    createdata.setClassifyName("生活百事");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(result);

                    try {
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                // The JSON is parsed in the same way whether it came from the cache or the
                // network.
                YingtanLifeResult lifeResulttype = mGson.fromJson(result, YingtanLifeResult.class);
                setDatas(isReflash, lifeResulttype);
            }

        }
    }

    /**
     * A missing or empty current stamp counts as a match, so the cache is kept when the server
     * stamp is unknown. For example, timeStamp "" with any cached stamp gives true, and "A"
     * against a cached "B" gives false.
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {

        if (timeStamp != null && !timeStamp.equals("")) {
            if (timeStamp.equals(cacheStatmp)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Runs on the background thread; the returned raw JSON string is stored in the cache as-is.
     */
    private String NetgetData(YingtanLifeParam param) {
        JSONAccessorToString accessor = new JSONAccessorToString(this, 2);

        String ResultJson = accessor.execute("https://cmsapi.example/api/ClassifiedAds/GetLifePepsiHomeList", param);

        return ResultJson;
    }

    private void setDatas(boolean isReflash, YingtanLifeResult result) {
        // A refresh starts from empty lists, while load-more appends to what is already shown.
        if (isReflash) {
            datas.clear();
            alllist.clear();
            hotlist.clear();
        }

        if (NetUtils.isConnected(this)) {
            noContent.setVisibility(View.GONE);

            listView.setVisibility(View.VISIBLE);
        }

        // Only a code of "0" counts as success, and the lists are read from its data object. On
        // any other code the lists stay as they are, so a failed refresh leaves them empty.
        if (null != result && "0".equals(result.getCode())) {
            List<YingtanLifeResult.Model> list = result.getData().getLifePepsiList();
            // Category lists are appended on every successful page, but the header is only rebuilt
            // on refresh, so load-more does not change the grids on screen.
            alllist.addAll(result.getData().getAllCList());
            hotlist.addAll(result.getData().getHotCList());

            datas.addAll(list);
            if (isReflash) {
                // Removes the previous header first, so repeated refreshes do not stack headers.
                if (null != sortview) {
                    listView.removeHeaderView(sortview);
                }
                listView.addHeaderView(addHeader(alllist, hotlist, datas));
            }

            adapter.notifyDataSetChanged();
        }

        // The empty view appears only after a refresh that leaves all three lists empty while
        // online. Offline, the list stays visible and the toast below explains the situation.
        if (isReflash) {
            if ((alllist == null || alllist.size() == 0) && (hotlist == null || hotlist.size() == 0)
                    && (datas == null || datas.size() == 0)) {
                // 没有数据
                if (NetUtils.isConnected(this)) {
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
        } else {
            noContent.setVisibility(View.GONE);

            listView.setVisibility(View.VISIBLE);
        }

        // Checked again after the view updates, so the offline notice appears even when cached
        // data filled the list.
        if (!NetUtils.isConnected(this)) {
            MyToast.showToast(this, "网络不给力").show();
        }
    }


    private boolean isLogin(int requestCode) {
        // A null or empty session id counts as logged out. The login screen is then started with
        // the caller's request code, and false tells the adapter not to open the link itself.
        if ((AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() <= 0)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.push_up_in,
                    R.anim.push_up_out);
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 6 reopens the remembered service URL; other results
        // are passed to the base class only.
        if (requestCode == 0 && resultCode == 6) {
            Intent intent = null;
            intent = new Intent(this, DefaultWeb.class);
            // URLs marked with "#IsLogin" are opened unchanged, and all others get the session
            // token appended as an extra query parameter.
            if (serviceUrl.contains("#IsLogin") && serviceUrl.indexOf("#IsLogin") != -1) {
                intent.putExtra("INTENT_LINK_URL", serviceUrl);
            } else {
                intent.putExtra("INTENT_LINK_URL", serviceUrl + "&Token=" + AppContents.getUserInfo().getSessionId());
            }
            startActivity(intent);

        }
    }

    private class GetTimeStampTask extends AsyncTask<Void, URL, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(Void... params) {
            TimeStampParam param = new TimeStampParam();
            // These request values are passed to the timestamp endpoint as-is.
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            param.setTypeValue("3");

            JSONAccessor mAccessor = new JSONAccessor(YingtanLifeActivity.this, 2);
            TimeStatempJsonResult result = mAccessor.execute("https://cmsapi.example/api/Newspaper/GetUpdateTimeStamp", param, TimeStatempJsonResult.class);

            return result;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult result) {
            super.onPostExecute(result);
            // On success the new stamp is stored and a timestamp-checked reload of page 1 starts.
            // That task's onPostExecute ends the refresh animation.
            if (null != result) {
                timeStamp = result.getTimeStamp();
                isJoinTimeStatmp = true;
                getData(true);
            } else {
                // Without a stamp no reload is made, so the refresh animation has to be stopped
                // here.
                smartRefreshLayout.finishRefresh(100);

            }
        }
    }

}
