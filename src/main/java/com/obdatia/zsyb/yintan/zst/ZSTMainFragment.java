/*
 * Shows a two-pane catalogue for one category key: a left list of service types and a right grid
 * of service links for the selected type. Each pane is filled first from the ORMLite cache and
 * then from a server request, and each answer replaces both the cached rows and the in-memory
 * lists that back the adapters. The selected type's id and name, held in fields, link the left
 * pane to the right: selecting a type stores them, and the grid request and the cache lookups read
 * them. Grid clicks open a web page with the session token added, or a detail screen. Actions that
 * need a login start the login screen, and onActivityResult finishes the pending action by request
 * code.
 */
package com.obdatia.zsyb.yintan.zst;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ServiceArticleTypeDao;
import com.obdatia.zsyb.db.dao.ServiceLinkDao;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.newparam.LinkSortParam;
import com.obdatia.zsyb.result.ServiceArticleType;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.LinkGridSortParam;
import com.obdatia.zsyb.yintan.LinkGridSortResult;
import com.obdatia.zsyb.yintan.LinkListDataResult;
import com.obdatia.zsyb.yintan.result.FollowResult;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself handles clicks on the left list; the grid gets its own listener in find().
 */
public class ZSTMainFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ZSTLeftAdapter adapter;
    private Activity context;
    /**
     * Category key taken from the arguments; it is parsed with Integer.parseInt for every cache
     * query and request, so it must be numeric text.
     */
    private String zhengqitype;
    private LinearLayout linear_data;
    private RelativeLayout noContent;
    private GridView gridView;
    private ZSTRightAdapter adapter2;
    /**
     * Lazily created by getHelper() and then reused by both DAOs.
     */
    private volatile DatabaseHelper mHelper;
    private ServiceLinkDao serviceLinkDao;
    private ServiceArticleTypeDao serviceArticleTypeDao;
    private SharedPreferences settings;
    /**
     * Timestamp stored in preferences under "fragmentStatemp" plus the key, loaded in onCreateView
     * and compared by IsSameTimeStamp.
     */
    private String fragmentStatemp;
    /**
     * Sent as the T field of the type-list request; GetTimeStampTask replaces it with the server
     * value.
     */
    private String timeStamp = "";
    /**
     * Id of the selected left type; it is sent as pid by LinkSort, and onItemClick compares
     * against it to ignore a reselect.
     */
    private int leftId;
    private int mServiceId;
    private String link_url, blink_url, serviceUrl;
    /**
     * Name of the selected type; together with the key it selects and deletes the cached links for
     * the grid.
     */
    private String SerTypeName;
    /**
     * Backing list of the grid adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<ServiceLink> sort = new ArrayList<>();
    /**
     * Backing list of the left adapter, updated in place by the same rule.
     */
    private List<ServiceArticleType> list = new ArrayList<>();
    /**
     * Set by the HasLogin callback and read later by AddFollowTask once the login started with
     * request code 1 returns.
     */
    private int currentfollowid;//正在点击的id
    private int currentClickPosition;//正在点击的position
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onAttach(Activity activity) {
        // The Activity kept here serves the adapters, preferences, network accessors and intents
        // for the rest of the fragment's life.
        context = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The key is stored under "EXTRA_ALBUM_INDEX" and read back in onCreate as zhengqitype.
     */
    public static ZSTMainFragment newInstance(String key) {
        ZSTMainFragment fragment = new ZSTMainFragment();
        Bundle data = new Bundle();
        data.putString("EXTRA_ALBUM_INDEX", key);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            zhengqitype = getArguments().getString("EXTRA_ALBUM_INDEX");
        }
        // Both DAOs share one helper; if construction throws, the trace is printed and the DAO
        // field stays null.
        try {
            serviceLinkDao = new ServiceLinkDao(getHelper());
            serviceArticleTypeDao = new ServiceArticleTypeDao(getHelper());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences are read and both panes are built before getDataLeft(), because the local
        // load touches noContent, linear_data and both adapters.
        View view = inflater.inflate(R.layout.zst_main_fragment, null);
        settings = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        fragmentStatemp = settings.getString("fragmentStatemp" + zhengqitype, "0");
        initViewLeft(view);
        initViewRight(view);
        getDataLeft();
        return view;
    }

    /**
     * Opens the shared ORMLite helper on the first call; every later call returns the same
     * instance.
     */
    public DatabaseHelper getHelper() {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        }
        return mHelper;
    }

    private void initViewLeft(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        linear_data = (LinearLayout) view.findViewById(R.id.linear_data);
        noContent = (RelativeLayout) view.findViewById(R.id.no_content);
        noContent.setVisibility(View.GONE);
        // The placeholder takes the full screen width and three quarters of the height, e.g. a
        // 1080x1920 screen gives 1080x1440.
        noContent.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getScreenW(getActivity()), ScreenUtils.getScreenH(getActivity()) * 3 / 4));
        adapter = new ZSTLeftAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the already selected type does nothing, so the grid is not reloaded.
        if (leftId != list.get(position).getId()) {
            adapter.setmPosition(position);
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                noContent.setVisibility(View.GONE);
                linear_data.setVisibility(View.VISIBLE);
                // The new id and name are stored before getDataRiht() so that both the cache
                // lookup and the request use the new type.
                leftId = list.get(position).getId();
                SerTypeName = list.get(position).getSerTypeName();
                getDataRiht();
            } else {
                noContent.setVisibility(View.VISIBLE);
                linear_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取数据
     */
    private void getDataLeft() {
        // Cached types are shown first; GridLink then asks the server whatever the connectivity,
        // and its answer replaces them.
        try {
            getLocalDataLeft();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        GridLink Link = new GridLink();
        Link.execute();
    }

    private void getLocalDataLeft() throws SQLException {
        // An empty cache result leaves the left list empty.
        List<ServiceArticleType> list1 = serviceArticleTypeDao.queryList(Integer.parseInt(zhengqitype));
        list.clear();
        if (list1.size() > 0) {
            list.addAll(list1);
            noContent.setVisibility(View.GONE);
            linear_data.setVisibility(View.VISIBLE);
            // The first cached type is selected by default and its links are loaded at once.
            leftId = list1.get(0).getId();
            SerTypeName = list1.get(0).getSerTypeName();
            getDataRiht();
        } else {
            // The placeholder is shown only when offline; when online, GridLink's answer decides
            // what is shown.
            if (!NetUtils.isConnected(context)) {
                noContent.setVisibility(View.VISIBLE);
                linear_data.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViewRight(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        gridView = (GridView) view.findViewById(R.id.gridview);
        adapter2 = new ZSTRightAdapter(context, sort);
        gridView.setAdapter(adapter2);
        // Records which follow id and grid row were tapped, then checks the login; if there is no
        // session, the login screen opens with request code 1 and onActivityResult sends the
        // follow later.
        adapter2.setLoginListener(new ZSTRightAdapter.HasLoginListener() {
            @Override
            public boolean HasLogin(int followid, int position) {
                currentfollowid = followid;
                currentClickPosition = position;
                boolean islogin = isLogin(1);
                return islogin;
            }
        });
        // Pull to refresh reloads only the grid, for the current leftId.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LinkSort Sort = new LinkSort();
                Sort.execute();
            }
        });
        find();
    }

    /**
     * 获取数据
     */
    private void getDataRiht() {
        // Cached links for the selected type are shown first; the network request runs only when
        // connected, otherwise a toast appears if the fragment is visible.
        try {
            getLocalDataRight();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (NetUtils.isConnected(context)) {
            LinkSort Sort = new LinkSort();
            Sort.execute();
        } else if (getUserVisibleHint()) {
            MyToast.showToast(context, "网络不给力！").show();
        }

    }

    /**
     * Fetches the type list for the key, then rebuilds the cache and the left list from the
     * answer.
     */
    private class GridLink extends AsyncTask<URL, Void, LinkListDataResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LinkListDataResult doInBackground(URL... params) {

            LinkSortParam Param = new LinkSortParam();
            // A fixed numeric id, parsed from a string literal, is sent as nid; the same value
            // appears in the other requests.
            Param.setNid(Integer.parseInt("8679"));
            // An empty key falls back to type value 10.
            if (!"".equals(zhengqitype) && zhengqitype.length() > 0) {
                Param.setTypeValue(Integer.parseInt(zhengqitype));
            } else {
                Param.setTypeValue(10);
            }
            Param.setT(timeStamp);
            JSONAccessor mAccessor = new JSONAccessor(context, 2);
            LinkListDataResult Result = mAccessor.execute("https://portal.example//api/GovWindowLinkApi/GetServiceAriticleTypeListNew", Param, LinkListDataResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(LinkListDataResult Result) {
            super.onPostExecute(Result);
            // The left list is cleared only once an answer came, so a failed request keeps it.
            if (Result != null) {
                list.clear();
                //删除所有list
                try {
                    // The inner list here is a fresh query result, not the field. The links of
                    // each cached type are deleted first, then the types themselves, so no cached
                    // link outlives its type before the new types are written.
                    List<ServiceArticleType> list = serviceArticleTypeDao.queryList(Integer.parseInt(zhengqitype));
                    for (int i = 0; i < list.size(); i++) {
                        serviceLinkDao.deleteList(list.get(i).getSerTypeName(), list.get(i).getTypeValue());
                    }
                    serviceArticleTypeDao.deleteList(Integer.parseInt(zhengqitype));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                List<ServiceArticleType> ServiceType = Result.getData();
                // A null or empty answer shows the placeholder and leaves the left list empty.
                if (ServiceType != null && ServiceType.size() != 0) {
                    for (int i = 0; i < Result.getData().size(); i++) {
                        try {
                            serviceArticleTypeDao.create(ServiceType.get(i));
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    list.addAll(ServiceType);
                    noContent.setVisibility(View.GONE);
                    linear_data.setVisibility(View.VISIBLE);
                    // The first new type is selected and its links are fetched straight away.
                    leftId = ServiceType.get(0).getId();
                    SerTypeName = ServiceType.get(0).getSerTypeName();
                    LinkSort Sort = new LinkSort();
                    Sort.execute();
                } else {
                    noContent.setVisibility(View.VISIBLE);
                    linear_data.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Fetches the links for the selected type (leftId) and replaces the grid contents and their
     * cache rows.
     */
    private class LinkSort extends AsyncTask<URL, Void, LinkGridSortResult> {

        @Override
        protected LinkGridSortResult doInBackground(URL... params) {

            LinkGridSortParam Param = new LinkGridSortParam();
            Param.setNid(Integer.parseInt("8679"));
            Param.setPid(leftId);
            if (!"".equals(zhengqitype) && zhengqitype.length() > 0) {
                Param.setTypeValue(Integer.parseInt(zhengqitype));
            } else {
                Param.setTypeValue(10);
            }
            // The session id goes along as the token, so the server's answer can depend on the
            // logged-in user.
            Param.setToken(AppContents.getUserInfo().getSessionId());
            JSONAccessor mAccessor = new JSONAccessor(context, 2);
            LinkGridSortResult Result = mAccessor.execute("https://portal.example//api/GovWindowLinkApi/GetClassifyNew", Param, LinkGridSortResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(LinkGridSortResult Result) {
            super.onPostExecute(Result);
            Log.e("adapter2", "=======================2");
            // The refresh indicator is closed after 100 ms whatever the outcome, so a failed
            // request still ends the pull-to-refresh.
            refreshLayout.finishRefresh(100);
            if (Result != null) {
                sort.clear();
                List<ServiceLink> data = Result.getData();
                try {
                    List<ServiceLink> data1 = data;
                    // Cached rows for the current name and key are deleted even when the answer
                    // holds no data, so an empty answer empties both the grid and its cache.
                    serviceLinkDao.deleteList(SerTypeName, Integer.parseInt(zhengqitype));
                    if (data1 != null && data1.size() != 0) {
                        sort.addAll(data1);
                        for (int i = 0; i < data1.size(); i++) {
                            // Each cached row is made from clone() of the item and stamped with
                            // the key, the type name and follow=false, so queryServiceLinkList can
                            // find it later by name and key.
                            ServiceLink serviceLink = (ServiceLink) data1.get(i).clone();
                            serviceLink.setTypeValue(Integer.parseInt(zhengqitype));
                            serviceLink.setSerTypeName(SerTypeName);
                            serviceLink.setFollow(false);
                            serviceLinkDao.create(serviceLink);
                        }
                    }
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                adapter2.notifyDataSetChanged();
            }
        }
    }


    private void getLocalDataRight() throws SQLException {
        // Cached links for the selected name and key; with none, the grid is shown empty.
        List<ServiceLink> links = serviceLinkDao.queryServiceLinkList(SerTypeName, Integer.parseInt(zhengqitype));
        sort.clear();
        if (links.size() > 0) {
            sort.addAll(links);
        }
        adapter2.notifyDataSetChanged();
        Log.e("adapter2", "=======================1");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The offline toast appears only while this fragment is marked visible.
        if (getUserVisibleHint() == true) {
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The toast requires both a visible hint and a resumed fragment, so a hint change before
        // resume shows nothing.
        if (isVisibleToUser && isResumed()) {
            if (!NetUtils.isConnected(getActivity())) {
                MyToast.showToast(getActivity(), "网络不给力！").show();
            }
        }
    }

    /**
     * Returns true for null, for empty, or for a value equal to the stored one; e.g. the default
     * "0" against a server "0" gives true, so no reload follows.
     */
    private boolean IsSameTimeStamp(String timeStamp) {
        if (timeStamp == null || timeStamp.equals("") || fragmentStatemp.equals(timeStamp)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fetches the server's update timestamp for the key, stores it in preferences, and reruns
     * GridLink when it differs from fragmentStatemp; that field is not changed here, so the
     * comparison is always against the value loaded in onCreateView.
     */
    private class GetTimeStampTask extends AsyncTask<Void, URL, TimeStatempJsonResult> {
        @Override
        protected TimeStatempJsonResult doInBackground(Void... params) {
            TimeStampParam param = new TimeStampParam();
            param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            param.setTypeValue(zhengqitype);

            JSONAccessor mAccessor = new JSONAccessor(context, 2);
            TimeStatempJsonResult result = mAccessor.execute("https://gateway.example/api/Newspaper/GetUpdateTimeStamp", param, TimeStatempJsonResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(TimeStatempJsonResult result) {
            super.onPostExecute(result);
            // Only a non-empty timestamp is saved; commit() writes the preference synchronously.
            if (result != null && result.getTimeStamp().length() > 0) {
                timeStamp = result.getTimeStamp();
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("fragmentStatemp" + zhengqitype, timeStamp);
                editor.commit();
                if (!IsSameTimeStamp(timeStamp)) {
                    GridLink Link = new GridLink();
                    Link.execute();
                }
            }
        }
    }


    /**
     * Routes grid clicks. A URL containing "IsLogin" needs a session: with one it opens, otherwise
     * it waits in serviceUrl for the login result. Other URLs get the token appended, e.g. "a/b"
     * becomes "a/b?Token=S" and "a/b?x=1" becomes "a/b?x=1&Token=S". An empty URL opens the detail
     * screen.
     */
    private void find() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ServiceLink serviceLink = (ServiceLink) adapterView.getItemAtPosition(i);
                String Url = ((ServiceLink) adapterView.getItemAtPosition(i)).getUrl();
                mServiceId = ((ServiceLink) adapterView.getItemAtPosition(i)).getId();
                Log.i("url", "*********************Url=" + Url);
                if (!"".equals(Url) && Url.length() > 0) {
                    // If the user is not logged in, isLogin(0) has already started the login
                    // screen, and request code 0 resumes this URL in onActivityResult.
                    if (Url.indexOf("IsLogin") != -1) {
                        boolean isLogin = isLogin(0);
                        if (isLogin == true) {
                            Intent intent_link = new Intent(context, WebServiceActivity.class);
                            intent_link.putExtra("title", serviceLink.getDetail());
                            // URLs with "#IsLogin" are passed as they are; all others get
                            // "&Token=" plus the session id.
                            if ((Url.contains("#IsLogin")) && Url.indexOf("#IsLogin") != -1) {
                                intent_link.putExtra("INTENT_LINK_URL", Url);
                            } else {
                                intent_link.putExtra("INTENT_LINK_URL", Url + "&Token=" + AppContents.getUserInfo().getSessionId());
                            }
                            startActivity(intent_link);
                        } else {
                            serviceUrl = Url;
                        }
                    } else {
                        // Without a query string the token starts one with "?".
                        if (Url.indexOf("?") == -1) {
                            blink_url = Url + "?Token=" + AppContents.getUserInfo().getSessionId();
                            Intent intent_link = new Intent(context, WebServiceActivity.class);
                            intent_link.putExtra("title", serviceLink.getDetail());
                            intent_link.putExtra("INTENT_LINK_URL", blink_url);
                            startActivity(intent_link);
                        } else {
                            if (Url.indexOf("?") != -1) {
                                link_url = Url + "&Token=" + AppContents.getUserInfo().getSessionId();
                                Intent intent_link = new Intent(context, WebServiceActivity.class);
                                intent_link.putExtra("title", serviceLink.getDetail());
                                intent_link.putExtra("INTENT_LINK_URL", link_url);
                                startActivity(intent_link);
                            }
                        }
                    }
                } else {
                    // The detail screen gets the service id, the key and the follow flag; request
                    // code 123 lets onActivityResult reload the grid when it reports a change.
                    Intent intent = new Intent(context, YingtanZWHActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SERVICEID", mServiceId);
                    bundle.putString("EXTRA_ALBUM_INDEX", zhengqitype);
                    bundle.putBoolean("ISFOLLOW", ((ServiceLink) adapterView.getItemAtPosition(i)).isFollow());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 123);
                }

            }
        });
    }

    /**
     * A non-null, non-empty session id counts as logged in. Otherwise it starts LoginActivity with
     * the given request code, slides it up and returns false, so the caller must wait for
     * onActivityResult.
     */
    private boolean isLogin(int _requestCode) {
        boolean bLogin;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            bLogin = true;
        } else {
            bLogin = false;
            Intent it = new Intent(context, LoginActivity.class);
            startActivityForResult(it, _requestCode);
            context.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        return bLogin;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 with result 6 resumes the link kept in serviceUrl, using the same token rule as
        // the grid click.
        if (requestCode == 0 && 6 == resultCode) {
            Intent intent = new Intent(context, WebServiceActivity.class);
            if ((serviceUrl.contains("#IsLogin")) && serviceUrl.indexOf("#IsLogin") != -1) {
                intent.putExtra("INTENT_LINK_URL", serviceUrl);
            } else {
                intent.putExtra("INTENT_LINK_URL", serviceUrl + "&Token=" + AppContents.getUserInfo().getSessionId());
            }
            startActivity(intent);
        }
        // Code 1 with result 6 reloads the grid for the new session and sends the follow for the
        // id stored by the HasLogin callback.
        if (requestCode == 1 && 6 == resultCode) {
            LinkSort Sort = new LinkSort();
            Sort.execute();
            new AddFollowTask().execute();
        }
        // The detail screen answers 123 when the grid should be reloaded.
        if (requestCode == 123 && resultCode == 123) {
            LinkSort Sort = new LinkSort();
            Sort.execute();
        }
    }


    /**
     * Posts a follow for currentfollowid, with the token in the URL and no request body.
     */
    private class AddFollowTask extends AsyncTask<Void, URL, FollowResult> {
        @Override
        protected FollowResult doInBackground(Void... params) {
            JSONAccessor accessor = new JSONAccessor(context, 2);
            FollowResult result = accessor.execute("https://portal.example/api/GovWindowLinkApi/AddFollow/" + currentfollowid + "?Token=" + AppContents.getUserInfo().getSessionId(), null, FollowResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(FollowResult result) {
            super.onPostExecute(result);
            // Any non-null answer shows its message; only a true result marks the clicked row as
            // followed.
            if (result != null) {
                if (result.isResult()) {
                    // currentClickPosition is the grid position recorded when the follow was
                    // tapped.
                    sort.get(currentClickPosition).setFollow(true);
                    adapter2.notifyDataSetChanged();
                }
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
