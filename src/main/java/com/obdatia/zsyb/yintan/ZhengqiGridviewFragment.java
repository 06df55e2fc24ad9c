/*
 * Shows a grid of service links for one column, first from the local ORMLite cache and then, when
 * the device is online, from a remote classify request whose result replaces both the cached rows
 * and the grid. A tap on an item opens a detail screen for links without a URL, or a web view with
 * the session token added, going through the login screen first when needed. Login results return
 * through onActivityResult, where the request code picks the action to resume. The fields sort,
 * currentClickPosition and currentfollowid are shared by the click listeners and the async tasks,
 * so a stored position must still index sort when a task finishes.
 */
package com.obdatia.zsyb.yintan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ServiceLinkDao;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.pullto.PullToRefreshLayout;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.result.FollowResult;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ZhengqiGridviewFragment extends Fragment {

    public static final String TAG = " ZhengqiActivity";
    private Activity context;
    private String zhengqitype;
    private String link_url;
    private ZhengQiGridLinearLayout zqlly;
    /**
     * Holds a link that needs login and was tapped while logged out; onActivityResult opens it
     * after the login screen returns for request code 0.
     */
    private String serviceUrl;
    private int mServiceId;
    /**
     * The list the grid currently shows; grid positions index into it, and both the local query
     * and LinkSort replace its contents.
     */
    private List<ServiceLink> sort = new ArrayList<>();

    /**
     * Read by AddFollowTask to find the item to mark as followed.
     */
    private int currentClickPosition;// 当前点击的Item位置 用于刷新该Item的UI
    /**
     * Put into the AddFollow request path by AddFollowTask.
     */
    private int currentfollowid;// 当前选中的id
    private String themeColor;
    private String blink_url;
    private String SerTypeName;
    /**
     * Created lazily by getHelper on first use.
     */
    private volatile DatabaseHelper mHelper;
    private boolean isConnectNet;
    private SharedPreferences settings;
    /**
     * Read only in getData, so it controls the offline toast at first load; the pull-to-refresh
     * toast is shown regardless.
     */
    private boolean isShowToast;
    private int pid;
    /**
     * These four are filled only by GetColumnTask; namelist, ColumnIdlist and mUrls stay
     * index-aligned, one entry per classify item.
     */
    private ClassifyList mClassifys = new ClassifyList();
    private ArrayList<Integer> ColumnIdlist = new ArrayList<Integer>();
    private ArrayList<String> namelist = new ArrayList<String>();
    private ArrayList<String> mUrls = new ArrayList<String>();
    private ServiceLinkDao serviceLinkDao;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is what isLogin(0) uses for a login-gated web link; with result code 6
        // the saved serviceUrl is opened.
        if (requestCode == 0 && 6 == resultCode) {
            Intent intent = new Intent(context, WebServiceActivity.class);
            if (serviceUrl.contains("#IsLogin") && serviceUrl.indexOf("#IsLogin") != -1) {
                intent.putExtra("INTENT_LINK_URL", serviceUrl);
            } else {
                intent.putExtra("INTENT_LINK_URL",
                        serviceUrl +
                                "&Token=" +
                                AppContents.getUserInfo().getSessionId());
            }
            startActivity(intent);
        }
        // Request code 1 comes from the follow path in HasLogin, so after login the list is
        // reloaded and the pending follow for currentfollowid is sent; the two tasks run
        // independently.
        if (requestCode == 1 && 6 == resultCode) {
            new LinkSort().execute();
            new AddFollowTask().execute();
        }
        // 123 is the request code used when opening the detail screen, and a matching result code
        // triggers a reload.
        if (requestCode == 123 && resultCode == 123) {
            new LinkSort().execute();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The context field is the host activity used for intents, toasts, preferences and network
        // checks throughout the fragment.
        context = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // zhengqitype is later passed to Integer.parseInt in several places, so the argument must
        // hold a numeric string.
        if (getArguments() != null) {
            // 栏目
            zhengqitype = getArguments().getString("EXTRA_ALBUM_INDEX");
            SerTypeName = getArguments().getString("ZHEGNQITYPENAME");
            pid = getArguments().getInt("ZHEGNQILISTTYPY");
            isShowToast = getArguments().getBoolean("ISSHOW");
        }
        try {
            // The DAO must exist before onCreateView, because getLocalData queries it straight
            // away.
            serviceLinkDao = new ServiceLinkDao(getHelper());
        } catch (SQLException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhenqigrid_fragment, container, false);
        settings = context.getSharedPreferences("PrefsFile", 0);
        // The theme color is passed to the grid on every setData call.
        themeColor = settings.getString("ThemeColor", "#e76414");
        // Order matters: initViews sets zqlly, which getLocalData inside getData needs, and find
        // adds the tap listener to that same view.
        initViews(view);
        getData();
        find();
        return view;

    }

    private void getData() {
        // Network state is checked once here; cached rows are shown whether or not the device is
        // online, and only then is the remote load started.
        isConnectNet = NetUtils.isConnected(context);
        try {
            getLocalData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (isConnectNet) {
            new ZhengqiGridviewFragment.LinkSort().execute();
        } else {
            if (isShowToast) {
                MyToast.showToast(context, "网络不给力！").show();
            }
        }
    }

    private void getLocalData() throws SQLException {
        sort.clear();
        // Rows are matched by type name and numeric column; a non-empty result becomes sort, while
        // an empty one leaves sort cleared, so the grid shows nothing until LinkSort returns.
        List<ServiceLink> links = serviceLinkDao.queryServiceLinkList(SerTypeName, Integer.parseInt(zhengqitype));
        if (links.size() > 0) {
            sort = links;
        }
        zqlly.setData(sort, themeColor);
    }

    private void initViews(View view) {
        zqlly = (ZhengQiGridLinearLayout) view.findViewById(R.id.zqlly);
        // 记下点击的关注项，未登录时先跳到登录页
        zqlly.setLoginListener(new ZhengQiGridLinearLayout.HasLoginListener() {

            @Override
            public boolean HasLogin(int followid, int position) {
                // The id and position are kept so onActivityResult can send the follow after
                // login; when not logged in, isLogin(1) starts the login screen and returns false.
                currentfollowid = followid;
                currentClickPosition = position;
                boolean islogin = isLogin(1);
                return islogin;
            }
        });
        // Pull-to-refresh reloads through MyListener.
        PullToRefreshLayout ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        ptrl.setOnRefreshListener(new ZhengqiGridviewFragment.MyListener());
    }

    private void find() {
        zqlly.setZhengQiListener(new ZhengQiGridLinearLayout.ZhengQiListener() {

            @Override
            public void onSerGridClick(ServiceLink serviceLink, int position) {
                currentClickPosition = position;
                String Url = serviceLink.getUrl();
                Log.i("url", "*********************Url=" + Url);
                // A link without a URL opens the detail screen with its service id, the column and
                // its follow flag, using request code 123 so a matching result reloads the list.
                if ("".equals(Url) || Url.length() <= 0) {
                    mServiceId = serviceLink.getId();
                    Intent intent = new Intent(context, YingtanZWHActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SERVICEID", mServiceId);
                    bundle.putString("EXTRA_ALBUM_INDEX", zhengqitype);
                    bundle.putBoolean("ISFOLLOW", serviceLink.isFollow());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 123);
                } else {
                    // URLs containing "IsLogin" need a session; when logged out the URL is saved
                    // and isLogin(0) has already started the login screen.
                    if (Url.indexOf("IsLogin") != -1) {
                        boolean isLogin = isLogin(0);
                        if (isLogin) {
                            Intent intent = new Intent(context, WebServiceActivity.class);
                            intent.putExtra("title", serviceLink.getDetail());
                            if (Url.contains("#IsLogin") && Url.indexOf("#IsLogin") != -1) {
                                intent.putExtra("INTENT_LINK_URL", Url);
                            } else {
                                intent.putExtra("INTENT_LINK_URL", Url + "&Token="
                                        + AppContents.getUserInfo().getSessionId());
                            }
                            startActivity(intent);
                        } else {
                            serviceUrl = Url;
                        }
                    } else {
                        if (Url.indexOf("?") == -1) {
                            blink_url = Url + "?Token=" + AppContents.getUserInfo().getSessionId();
                            Intent intent = new Intent(context, WebServiceActivity.class);
                            intent.putExtra("title", serviceLink.getDetail());
                            intent.putExtra("INTENT_LINK_URL", blink_url);
                            startActivity(intent);

                        } else if (Url.indexOf("?") != -1) {
                            link_url = Url + "&Token=" + AppContents.getUserInfo().getSessionId();
                            Intent intent = new Intent(context, WebServiceActivity.class);
                            intent.putExtra("title", serviceLink.getDetail());
                            intent.putExtra("INTENT_LINK_URL", link_url);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Obtains the ORMLite helper from OpenHelperManager for the host activity once, then returns
     * the same instance.
     */
    public DatabaseHelper getHelper() {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
        }
        return mHelper;
    }

    /**
     * Logged in means a non-null, non-empty session id; otherwise the login screen is started for
     * a result with the given request code, and the caller resumes in onActivityResult.
     */
    private boolean isLogin(int _requestCode) {
        boolean isLogin = false;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            isLogin = true;
        } else {
            Intent it = new Intent(context, LoginActivity.class);
            startActivityForResult(it, _requestCode);
            context.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

            return false;
        }
        return isLogin;
    }

    /**
     * Handles pull gestures for the grid; neither callback does paging.
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

            // The Handler runs on the thread that creates it, here the UI thread; after 2000 ms it
            // ends the refresh animation and reloads when online.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.refreshFinish(0);
                    // The fragment may have been detached during the delay, so getActivity is
                    // checked before it is used.
                    if (getActivity() != null) {
                        isConnectNet = NetUtils.isConnected(getActivity());
                        if (isConnectNet) {
                            new LinkSort().execute();
                        } else {
                            MyToast.showToast(getActivity(), "网络不给力！").show();
                        }
                    }

                }
            }.sendEmptyMessageDelayed(0, 2000);

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Load-more only ends its animation after 100 ms; no further data is fetched.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 100);

        }

    }

    @SuppressWarnings("unused")
    private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {

        private String title;
        private String mUrl;

        public GetColumnTask(String mUrl, String title) {
            this.mUrl = mUrl;
            this.title = title;
        }

        @Override
        protected List<ClassifyInfo> doInBackground(Long... params) {
            List<ClassifyInfo> classifyList = null;
            try {
                JSONAccessor accessor = new JSONAccessor(context, 2);
                long typeId = params[0];
                ClassifyParam param = new ClassifyParam();
                param.setNid("8679");
                param.setTypeId(String.valueOf(typeId));
                if (params.length > 1) {
                    param.setPidx(String.valueOf(params[1]));
                }
                classifyList = accessor.execute(mUrl, param, ClassifyList.class);
                if (classifyList == null || classifyList == null || classifyList.size() <= 0) {}

            } catch (Exception e) {
                e.printStackTrace();
            }

            return classifyList;
        }

        @Override
        protected void onPostExecute(List<ClassifyInfo> classifyList) {
            // The lists are cleared first, so a null or empty result still opens ModeNewActivity,
            // with empty lists, while mClassifys keeps its previous contents.
            namelist.clear();
            ColumnIdlist.clear();
            mUrls.clear();
            if (classifyList != null) {
                if (classifyList.size() > 0) {
                    for (ClassifyInfo n : classifyList) {
                        String name = n.getName();
                        namelist.add(name);
                        // Ids are cast from long to int to fit the Integer list extra.
                        int Id = (int) n.getId();
                        ColumnIdlist.add(Id);
                        Log.d(TAG, name);
                        String url = n.getUrl();
                        mUrls.add(url);
                    }
                    mClassifys.clear();
                    mClassifys.addAll(classifyList);
                }
            }
            Intent intent = new Intent(context, ModeNewActivity.class);
            intent.putStringArrayListExtra("namelist", namelist);
            intent.putIntegerArrayListExtra("ColumnIdlist", ColumnIdlist);
            intent.putExtra("title", title);
            intent.putExtra("flag", Integer.parseInt(zhengqitype));
            Log.i("flag", "**************zhengqitype=" + zhengqitype);
            intent.putStringArrayListExtra("mUrls", mUrls);
            startActivity(intent);
        }
    }

    /**
     * Sends the follow for currentfollowid with the token in the query and no request body; a
     * non-null reply's message is shown as a toast whether or not it succeeded.
     */
    private class AddFollowTask extends AsyncTask<Void, URL, FollowResult> {

        @Override
        protected FollowResult doInBackground(Void... params) {
            JSONAccessor accessor = new JSONAccessor(context, 2);
            FollowResult result =
                    accessor
                            .execute("https://cms.example/api/GovWindowLinkApi/AddFollow/" + currentfollowid + "?Token=" + AppContents.getUserInfo().getSessionId(), null,
                                    FollowResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(FollowResult result) {
            super.onPostExecute(result);
            if (result != null) {
                if (result.isResult()) {
                    // Relies on currentClickPosition still indexing the same item in sort; on
                    // success only that item's follow flag is set and the grid redrawn.
                    ServiceLink serviceLink = sort.get(currentClickPosition);
                    serviceLink.setFollow(true);
                    zqlly.setData(sort, themeColor);
                }
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the column's links from the server, then refreshes both the cache and the grid on the
     * UI thread.
     */
    private class LinkSort extends AsyncTask<URL, Void, LinkGridSortResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LinkGridSortResult doInBackground(URL... params) {

            LinkGridSortParam Param = new LinkGridSortParam();
            Param.setNid(Integer.parseInt("8679"));
            Param.setPid(pid);
            // An empty column argument falls back to type value 10; otherwise the parsed column is
            // sent.
            if (!"".equals(zhengqitype) && zhengqitype.length() > 0) {
                Param.setTypeValue(Integer.parseInt(zhengqitype));
            } else {
                Param.setTypeValue(10);
            }
            Param.setToken(AppContents.getUserInfo().getSessionId());
            JSONAccessor mAccessor = new JSONAccessor(context, 2);
            LinkGridSortResult Result = mAccessor.execute("https://cms.example//api/GovWindowLinkApi/GetClassifyNew", Param, LinkGridSortResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(LinkGridSortResult result) {
            super.onPostExecute(result);
            // Only a non-empty reply replaces data, so a failed or empty load leaves the cached
            // list on screen.
            if (result != null) {
                if (result.getData().size() > 0) {
                    sort.clear();
                    List<ServiceLink> data = result.getData();
                    try {
                        // The cached rows for this type name and column are deleted first so a
                        // reload does not duplicate them; each item is then cloned, stamped with
                        // column and type name, given follow false, and stored.
                        serviceLinkDao.deleteList(SerTypeName, Integer.parseInt(zhengqitype));
                        for (int i = 0; i < data.size(); i++) {
                            // Cloning keeps these changes off the objects shown in the grid: with
                            // 3 links returned, 3 rows are stored with follow false, while the
                            // grid shows the 3 originals with the server's follow flags.
                            ServiceLink serviceLink = (ServiceLink) data.get(i).clone();
                            serviceLink.setTypeValue(Integer.parseInt(zhengqitype));
                            serviceLink.setSerTypeName(SerTypeName);
                            serviceLink.setFollow(false);
                            serviceLinkDao.create(serviceLink);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (data.size() > 0) {
                        // The grid is updated even if storing the cache failed part-way.
                        sort.addAll(data);
                    }
                    zqlly.setData(sort, themeColor);
                }
            }
        }
    }

}
