/*
 * Shows a pull-to-refresh, paged list of city activities (sign-ups and votes) for newspaper group
 * 8679, backed by an on-device JSON cache. After the view is built, the refresh gesture runs
 * GetTimeStamp, which fetches the server's update timestamp and then starts CityTask at page 1;
 * load-more starts CityTask at the next page. CityTask decides between the cached response and a
 * fresh network call by comparing the cached entry's timestamp with the fetched one, stores
 * network responses, and appends parsed rows to mList for NewListAdapter. The tasks share
 * mCurrentPageIndex, timeStamp, isJoinTimeStatmp, isCache and querykey, so they rely on running
 * one after another rather than overlapping.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.newparam.CityTaskParam;
import com.obdatia.zsyb.newparam.CollectJsonParam;
import com.obdatia.zsyb.newparam.CollectResult;
import com.obdatia.zsyb.newparam.PraiseParam;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.result.CityResult;
import com.obdatia.zsyb.result.PraiseJsonResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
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

public class CityPlayActivity extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "CityPlayActivity";
    private CityTask getCityTask;
    /**
     * Backing list for NewListAdapter; a refresh clears it and each page appends to it, and only
     * onPostExecute changes it, on the UI thread.
     */
    private List<CityResult.Data> mList = new ArrayList<>();
    private ListView listview;
    private NewListAdapter adapter;
    private ImageButton back;
    private View noContent;
    private int mPageIndex;
    /**
     * Last page number requested; CityTask increments it before each fetch and rolls it back when
     * a load-more fails.
     */
    private int mCurrentPageIndex;
    private FrameLayout titleBg;
    private String themeColor;
    private Gson mGson;
    private String querykey;
    /**
     * Set in doInBackground to record whether resultjson came from the cache, so only network
     * responses are written back to it.
     */
    private Boolean isCache = true; //判断是否从缓存中取的数据
    private CacheDao cachedao = null;
    /**
     * Update timestamp last returned by GetTimeStamp; empty until the first refresh succeeds, and
     * IsSameTimeStamp treats empty as matching any cached entry.
     */
    private String timeStamp = "";
    /**
     * When true, the next CityTask checks the cached entry's timestamp before using it; CityTask
     * resets it to false once it is used.
     */
    private Boolean isJoinTimeStatmp = false;//是否要带时间戳进行访问接口
    private int Id;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme color string is read once here and later parsed by Color.parseColor in
        // initViews, so it must be in a format that method accepts.
        themeColor = AppContents.getParameters().getThemeColor();
        mGson = new Gson();
        try {
            // The cache DAO is opened on the fragment's database helper; CityTask uses it for both
            // lookup and storage.
            cachedao = new CacheDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the "ishidetitlebar" flag in the arguments Bundle; initViews reads it once the view
     * exists and hides the title background when it is set.
     */
    public static CityPlayActivity newInstance(boolean ishidetitlebar) {
        CityPlayActivity fragment = new CityPlayActivity();
        Bundle data = new Bundle();
        data.putBoolean("ishidetitlebar", true);
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.city_activity, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews has to run first, because find attaches the adapter to the ListView that
        // initViews looks up.
        initViews();
        find();
    }

    private void find() {
        adapter = new NewListAdapter();
        listview.setAdapter(adapter);
        initListView();
    }

    private void initListView() {
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        // Starts the first load: the refresh gesture triggers onRefresh, which fetches the
        // timestamp and only then loads page 1.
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
                // Load-more also checks the timestamp, so a cached page saved under an older
                // timestamp is fetched again from the network.
                isJoinTimeStatmp = true;
                // CityTask(false) keeps the current page counter, so the request asks for the next
                // page.
                getCityTask = new CityTask(false);
                getCityTask.execute();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityResult.Data data = (CityResult.Data) parent.getAdapter().getItem(position);
                if (data != null) {
                    int type = data.getActivityType();
                    // Type 1 (sign-up) opens the web page and type 0 (vote) opens the voting
                    // screen; any other type does nothing on click, matching the adapter, which
                    // hides the badge for those types.
                    if (type == 1) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("Url", data.getUrl());
                        intent.putExtra("Id", data.getActivityID());
                        intent.putExtra("ActivityName",data.getActivityName());
                        intent.putExtra("Imageurl",data.getImage());
                        intent.putExtra("address",data.getActivityAddress());
                        startActivity(intent);
                    } else if (type == 0) {
                        Intent intent = new Intent(getActivity(), TouPiaoActivity.class);//投票。点击封面后跳转
                        intent.putExtra("Url", data.getUrl());
                        intent.putExtra("Id", data.getActivityID());
                        intent.putExtra("ActivityName", data.getActivityName());
                        intent.putExtra("Imageurl",data.getImage());
                        intent.putExtra("INTENT_LINK_URL",data.getUrl());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Returns true when no server timestamp is known yet (null or empty) or when it equals the
     * cached one. Example: timeStamp "" gives true for any cache entry; timeStamp "A" with a
     * cached "B" gives false, which forces a network fetch.
     */
    private boolean IsSameTimeStamp(String cacheStatmp) {
        if (timeStamp == null || timeStamp.equals("") || cacheStatmp.equals(timeStamp)) {
            return true;
        } else
            return false;
    }

    /**
     * Starts a fresh load from page 1; the CityTask(true) constructor resets the page counter on
     * the calling thread before doInBackground runs.
     */
    protected void updateList() {
        getCityTask = new CityTask(true);
        getCityTask.execute();
    }

    /**
     * Returns the raw JSON string rather than a parsed object so CityTask can store it in the
     * cache exactly as received before parsing it.
     */
    private String MainNetgetData(CityTaskParam param) {
        String ResultJson = new JSONAccessorToString(getActivity() , 2).execute("https://voteapiv3.raltetix.com/api/CityActivity", param);
        return ResultJson;
    }

    private void initViews() {
        titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);
        // Paints the title bar with the app's theme color before it may be hidden by the arguments
        // flag.
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        if (getArguments() != null) {
            boolean isHideTitlebar = getArguments().getBoolean("ishidetitlebar");
            if (isHideTitlebar) {
                titleBg.setVisibility(View.GONE);
            }
        }
        // Empty-state view; CityTask's onPostExecute switches between it and the list depending on
        // the result and network state.
        noContent = getView().findViewById(R.id.no_content);//无数据提示
        listview = (ListView) getView().findViewById(R.id.citypaly_list);//列表
        back = (ImageButton) getView().findViewById(R.id.city_byback);//返回
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_byback:
                getActivity().finish();
                break;
        }
    }

    /**
     * 收藏异步
     */
    private class CollectTask extends AsyncTask<Integer, Void, CollectResult> {

        /**
         * Endpoint passed by the creator; doInBackground posts the collect request here.
         */
        private String mUrl;

        public CollectTask(String Url) {
            mUrl = Url;
        }

        @Override
        protected CollectResult doInBackground(Integer... args) {
            CollectJsonParam Param = new CollectJsonParam();
            // Type 12 and the item index from args[0] identify the target, and the user id,
            // session token and device id identify the caller.
            Param.setTypeValue(12L);
            Param.setTypeIndex(String.valueOf(args[0]));
            Param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            Param.setToken(AppContents.getUserInfo().getSessionId());
            Param.setDeviceKey(CommonMethod.getDeviceId(getActivity()));
            JSONAccessor accessor = new JSONAccessor(getActivity(), 1);
            CollectResult loginJsonResult = accessor.execute(mUrl, Param, CollectResult.class);
            return loginJsonResult;
        }

        @Override
        protected void onPostExecute(CollectResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // Shows the server's message whatever the outcome; a null result (request failed)
                // shows nothing.
                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 点赞异步
     */
    private class PraiseTask extends AsyncTask<Integer, Void, PraiseJsonResult> {

        private String mUrl;

        public PraiseTask(String Url) {
            mUrl = Url;
        }

        @Override
        protected PraiseJsonResult doInBackground(Integer... params) {
            JSONAccessor accessor = new JSONAccessor(getActivity(), 1);
            PraiseParam InfoParam = new PraiseParam();
            // params[0] is the index of the item being liked, with 12 as the type, the same value
            // the collect request uses.
            InfoParam.setTypeIndex(params[0]);
            InfoParam.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
            InfoParam.setToken(AppContents.getUserInfo().getSessionId());
            InfoParam.setTypeValue(12);//点赞类型
            InfoParam.setDeviceKey(CommonMethod.getDeviceId(getActivity()));
            PraiseJsonResult JsonResult = accessor.execute(mUrl, InfoParam, PraiseJsonResult.class);
            return JsonResult;
        }

        @Override
        protected void onPostExecute(PraiseJsonResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // Shows a toast only for a non-empty server message, so a null or empty message
                // leaves the screen unchanged.
                if (result.getMessage() != null && result.getMessage().length() > 0) {
                    if (result.Result) {
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

    public class NewListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CityResult.Data getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because rows carry no separate stable key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHoler holer;

            // Standard view-holder reuse: a row is inflated once, its child views are stored in
            // the tag, and recycled rows skip the lookups.
            if (convertView == null) {
                holer = new ViewHoler();
                convertView = View.inflate(getActivity(), R.layout.item_city_play, null);
                holer.image_art = (ImageView) convertView.findViewById(R.id.img_re);
                holer.Activity_title = (TextView) convertView.findViewById(R.id.item_title);
                holer.Activity_type = (TextView)convertView.findViewById(R.id.item_type);
                holer.item_price = (TextView)convertView.findViewById(R.id.item_price);
                convertView.setTag(holer);

            } else {
                holer = (ViewHoler) convertView.getTag();
            }


            CityResult.Data data = mList.get(position);

            // The placeholder is set as the background on every bind, so a recycled row does not
            // keep showing the previous item while Glide loads into it.
            holer.image_art.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_image));
            String image = data.getImage();
            // Only non-empty values containing "http" are loaded as absolute URLs; anything else,
            // including an empty string, gets the CMS host prefixed, so "/a.jpg" becomes the host
            // followed by "/a.jpg".
            if (image.length() > 0 && image.contains("http")) {
                Glide.with(getActivity().getApplicationContext()).load(image).into(holer.image_art);
            } else {
                Glide.with(getActivity().getApplicationContext()).load("https://cmsv3.raltetix.com" + image).into(holer.image_art);
            }
            // A 1px orange rounded outline is built for the type badge on each bind.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(3);
            gd.setStroke(1, Color.parseColor("#ff4200"));
            holer.Activity_type.setBackgroundDrawable(gd);
            // Visibility is reset on every bind because a recycled row may have been hidden by the
            // fallback branch below.
            holer.Activity_type.setVisibility(View.VISIBLE);

            if(data.getActivityType() == 0 ){
                holer.Activity_type.setText("投票");
                holer.item_price.setVisibility(View.GONE);
            }else if( 1 == data.getActivityType()){
                holer.Activity_type.setText("报名");
                holer.item_price.setVisibility(View.VISIBLE);
                // A cost that is null, empty, "0", "0.0" or "0.00" is shown as free; any other
                // string is shown after a yuan sign, so "25" becomes "￥25". Other zero forms such
                // as "0.000" fall through to the yuan sign branch.
                if(data.getCost() == null || data.getCost().length() == 0){
                    holer.item_price.setText("免费");
                }else if("0".equals(data.getCost()) || "0.0".equals(data.getCost()) || "0.00".equals(data.getCost())){
                    holer.item_price.setText("免费");
                }else{
                    holer.item_price.setText("￥"+data.getCost());
                }

            }else{
                // Unknown activity types show neither a badge nor a price.
                holer.Activity_type.setVisibility(View.GONE);
                holer.item_price.setVisibility(View.GONE);
            }
            holer.Activity_title.setText(data.getActivityName());
            return convertView;
        }

        class ViewHoler {
            public ImageView image_art;
            public TextView Activity_title;
            public TextView Activity_type;
            public TextView item_price;
        }
    }

    private class CityTask extends AsyncTask<Boolean, Void, CityResult> {

        /**
         * True for a refresh (page 1, list cleared on completion) and false for load-more
         * (append).
         */
        private boolean isHeader;

        public CityTask(boolean header) {
            isHeader = header;
            // The reset runs in the constructor, on the UI thread, so after it doInBackground
            // requests page 0 + 1 = 1.
            if (isHeader) {
                mCurrentPageIndex = 0;
                if (noContent != null)
                    listview.removeHeaderView(noContent);
            }
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected CityResult doInBackground(Boolean... args) {
            CityTaskParam Param = new CityTaskParam();
            Param.setNewsPaperGroupId(Integer.parseInt("8679"));
            // Requests the page after the current counter and then advances it. Example: after a
            // refresh the counter is 1, so the next load-more asks for page 2 and leaves the
            // counter at 2.
            Param.setPageIndex(mCurrentPageIndex + 1);
            mCurrentPageIndex++;
            Param.setPageSize(15);

            // The cache key is the endpoint plus the JSON of the group, page and size, built
            // before setT is called, so it leaves out the timestamp. The same page keeps one entry
            // across timestamps, and its stored timestamp decides freshness.
            querykey = "https://voteapiv3.raltetix.com/api/CityActivity" + mGson.toJson(Param);
            Param.setT(timeStamp);

            String resultjson = null;
            // Decision table: no cached entry means a network call; a cached entry with the
            // timestamp check requested is used only when IsSameTimeStamp is true; a cached entry
            // without the check is used as is.
            CacheData data = cachedao.queryData(querykey);
            if (data != null) {
                if (isJoinTimeStatmp) {
                    isJoinTimeStatmp = false;
                    if (IsSameTimeStamp(data.getTimeStamp())) {
                        isCache = true;
                        resultjson = data.getJson();
                    } else {
                        isCache = false;
                        resultjson = MainNetgetData(Param);
                    }
                } else {
                    isCache = true;
                    resultjson = data.getJson();
                }

            } else {
                isCache = false;
                resultjson = MainNetgetData(Param);
            }
            CityResult commentResult = null;
            // A null or empty response gives a null result, which onPostExecute treats as a
            // failure.
            if (resultjson != null && resultjson.length() > 0) {
                if (!isCache) {
                    CacheData createdata = new CacheData();
                    createdata.setKey(querykey);
                    // The stored timestamp is the one current when this request ran, so a later
                    // refresh with a new timestamp will skip this entry.
                    createdata.setAddTime(System.currentTimeMillis() + "");
                    createdata.setClassifyName("同城活动");
                    createdata.setTimeStamp(timeStamp);
                    createdata.setJson(resultjson);
                    try {
                        // createOrUpdate replaces any earlier entry with the same key, so each
                        // page has at most one cached response.
                        cachedao.createOrUpdate(createdata);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                commentResult = mGson.fromJson(resultjson, CityResult.class);
            }

            return commentResult;
        }

        @Override
        protected void onPostExecute(CityResult result) {
            super.onPostExecute(result);

            if(isHeader){
                // The list is cleared only after the response arrives, so the old rows stay
                // visible during a refresh.
                mList.clear();
                smartRefreshLayout.finishRefresh(100);
            }else {
                smartRefreshLayout.finishLoadMore(100);
                if (result == null) {
                    // Rolls back the increment from doInBackground so the next load-more asks
                    // again for the page that failed. Example: the counter goes to 3 for page 3;
                    // on failure it returns to 2, and the next attempt requests page 3 again.
                    mCurrentPageIndex--;
                }
            }

            if (result != null) {
                int Status = result.getCode();
                // Rows are appended only when the code is 0 and the data is non-empty; any other
                // code leaves mList as it is.
                if (Status == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        mList.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            if (mList != null && mList.size() != 0) {//有内容时隐藏无内容提醒
                noContent.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            } else if (NetUtils.isConnected(getActivity())) {
                noContent.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            }
        }
    }

    /**
     * 获取时间戳
     *
     */
    private class GetTimeStamp extends AsyncTask<URL, Void, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(URL... urls) {
            // The Newspaper API is asked for the update timestamp of group 8679 with type "12",
            // the city activity category.
            JSONAccessor access = new JSONAccessor(getActivity(), 2);
            TimeStampParam DateParam = new TimeStampParam();
            DateParam.setNewspaperGroupIdx(Integer.parseInt("8679"));//版群组ID
            DateParam.setTypeValue("12");//同城活动
            TimeStatempJsonResult DateJson = access.execute("https://cmsapiv38.raltetix.com/api/Newspaper/GetUpdateTimeStamp", DateParam, TimeStatempJsonResult.class);
            return DateJson;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult updateDateJson) {
            super.onPostExecute(updateDateJson);
            if (updateDateJson != null) {
                // The timestamp is kept as a string for comparison with cached entries, and the
                // flag makes the next CityTask check the cache against it.
                timeStamp = updateDateJson.getTimeStamp() + "";
                isJoinTimeStatmp = true;
                updateList();
            } else {
                // With no timestamp the list is not reloaded; the refresh indicator is stopped so
                // it does not keep spinning.
                smartRefreshLayout.finishRefresh(100);
            }
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            }
        }
    }

}
