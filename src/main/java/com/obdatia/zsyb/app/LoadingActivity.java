/*
 * Runs the app's start-up sequence: once three runtime permissions are granted, it sets up storage
 * folders and screen metrics, starts push messaging, and then chains network calls before opening
 * the guide or main screen. The newspaper-group settings request runs first. Its result decides
 * whether login is required, and it then starts a background thread that refreshes the stored
 * category tree when the server timestamp changes. That thread posts to a main-thread handler,
 * which checks the saved session token and either shows the login screen or moves on. The instance
 * fields carry state from one asynchronous step to the next, so each step depends on values
 * written by earlier ones.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.GTPushMsgIntentService;
import com.obdatia.zsyb.common.GTPushService;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.data.GetUserInfoResult;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ArticleDao;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.net.data.CommonResults;
import com.obdatia.zsyb.net.data.FacilityParam;
import com.obdatia.zsyb.net.data.GetTouchNewsParam;
import com.obdatia.zsyb.newparam.UpdateDateJson;
import com.obdatia.zsyb.newparam.UpdateDateParam;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.result.GuidArtResult;
import com.obdatia.zsyb.result.LoginMessjson;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.view.MyToast;
import com.igexin.sdk.PushManager;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.util.MySharedPreference;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.sql.SQLException;
import java.util.List;

public class LoadingActivity extends BaseActivity {
    public static final String TAG = LoadingActivity.class.getSimpleName();

    // 报纸集团在CMS后台的编号
    private static final String NEWSPAPER_GROUP_ID = "0";

    /**
     * Created in getclu on each refresh, so both DAOs are only valid inside that method and
     * insertOrUpdate, which it calls.
     */
    private ClassifyDao classifyDao;
    private ClassifyRelationDao classifyRelationDao;
    private DatabaseHelper helper;
    private SharedPreferences settings;

    private TelephonyManager tm;
    /**
     * Passed to PushManager.initialize as the service class that receives push events.
     */
    private Class userPushService = GTPushService.class;

    private String username;
    private String password;

    /**
     * Set from the group settings response. A value of 1 makes GetUserTokenTask open LoginActivity
     * instead of continuing; it stays 0 if that request fails or returns a non-zero code.
     */
    private int logcode;
    private boolean isPush;
    private Article mArticle;
    /**
     * Server timestamp of the category data saved at the last refresh; 0 means no refresh has been
     * recorded yet.
     */
    private int saveuptime;
    private int getDate;
    private String themeColor;
    /**
     * Read from the "feedcode" preference with a default of 1. Any non-zero value re-sends device
     * details, and a successful send stores 0, so later launches skip it.
     */
    private int code;
    private int IsOpenWechatLogin;
    private ArticleDao dao;
    /**
     * Built during activity construction on the main thread, so handleMessage runs there and
     * GetUserTokenTask can be started from it even though LoadClassifyTask posts from a worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new GetUserTokenTask().execute();
        }
    };
    /**
     * Must run before any task that reads Settings. SubmitCommentTask, for example, builds its
     * screen size string from DISPLAY_WIDTH and DISPLAY_HEIGHT set here.
     */
    public void start() {
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Settings.DISPLAY_HEIGHT = getResources().getDisplayMetrics().heightPixels;
        Settings.DISPLAY_WIDTH = getResources().getDisplayMetrics().widthPixels;
        Settings.STATUS_BAR_HEIGHT = getStatusBarHeight();
        String basepath = null;

        // Uses a folder named after the package on external storage when it is mounted, and
        // otherwise falls back to the app's path under the data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            basepath = Environment.getExternalStorageDirectory().getPath() + File.separator + this.getPackageName();
        } else {
            basepath = Environment.getDataDirectory().getPath() + "/data/" + this.getPackageName();
        }
        Settings.TEMP_PATH = basepath + "/tmp";
        Settings.CACHE_PATH = basepath + "/cache";
        Settings.RESERVE_PATH = basepath + "/pic";
        Settings.APK_SAVE = basepath + "/upd";
        Settings.DOWNLOAD_PATH = basepath + "/download";


        // The mkdir and mkdirs results are ignored, so start-up continues even if a folder cannot
        // be created.
        new File(Settings.TEMP_PATH).mkdirs();
        new File(Settings.CACHE_PATH).mkdirs();
        new File(Settings.CACHE_PATH, ".nomedia").mkdir();
        new File(Settings.RESERVE_PATH).mkdirs();
        new File(Settings.RESERVE_PATH, ".nomedia").mkdir();
        new File(Settings.APK_SAVE).mkdirs();
        new File(Settings.DOWNLOAD_PATH).mkdir();
        AppContents.init(this);
    }

    /**
     * Reads the status_bar_height dimension id by reflection on the platform's internal R$dimen
     * class. If any step throws, the exception is swallowed and the height stays 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        // 获取状态栏高度的资源id
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Request code shared by the RequestPermissionUtil call in onCreate and the matching case in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_LOADING = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadstate_layout);
        helper = getHelper();
        // Opens the database early so the ArticleDao and the category DAOs created later get an
        // open helper.
        helper.getReadableDatabase();

        // The callback path continues start-up directly. Otherwise the system reply arrives in
        // onRequestPermissionsResult, which calls the same PermissionSuccessEvent.
        RequestPermissionUtil.request(this, REQUEST_PERMISSION_LOADING, new RequestPermissionUtil.RequestListener() {
            @Override
            public void callBack() {
                PermissionSuccessEvent();
            }
        }, RequestPermissionUtil.WRITE_EXTERNAL_STORAGE, RequestPermissionUtil.READ_PHONE_STATE, RequestPermissionUtil.ACCESS_COARSE_LOCATION);
    }

    /**
     * Entry point after permissions are granted. It calls start() first so paths and AppContents
     * are ready before push settings and preferences are read, and it ends by starting the first
     * network task.
     */
    private void PermissionSuccessEvent() {
        start();

        PushManager.getInstance().initialize(getApplicationContext(), userPushService);
        // 注册第三方推送消息服务
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTPushMsgIntentService.class);

        // When the activity was opened from a push, the article is kept in mArticle and forwarded
        // later by gotoMainActivity or LoadingNewsTaskNew.
        isPush = getIntent().getBooleanExtra("INTENT_ISPUSH", false);
        if (isPush) {
            mArticle = (Article) getIntent().getSerializableExtra("NEWS_DATA_LIST");
            LogHelper.i("PushActivity", "LoadingActivity里面的" + "article.getId()" + mArticle.getId() +
                    "article.getTypeValue()=" + mArticle.getTypeValue());
        }
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mApplication.stepMain = true;


        // Applies the user's saved push preference on every launch.
        if (AppContents.getParameters().isTurnOnPush()) {
            PushManager.getInstance().turnOnPush(getApplicationContext());
        } else {
            PushManager.getInstance().turnOffPush(getApplicationContext());
        }
        // All later preference reads and writes in this class use this same "PrefsFile" store.
        settings = getSharedPreferences("PrefsFile", 0);
        saveuptime = settings.getInt("uptime", 0);
        themeColor = settings.getString("ThemeColor", "#00ffff");
        IsOpenWechatLogin = settings.getInt("IsOpenWechatLogin", 1);

        code = settings.getInt("feedcode", 1);
        try {
            dao = new ArticleDao(helper);
        } catch (SQLException e) {
        }
        // First link of the network chain: LoginMessTask, then LoadClassifyTask, then the handler,
        // then GetUserTokenTask, then GotoMain.
        new LoginMessTask().execute();
    }

    /**
     * Start-up continues only when the request granted every permission. Otherwise a toast is
     * shown and the activity stays on the loading screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_LOADING:
                // The three grantResults entries follow the order of the permissions passed in
                // onCreate: storage, phone state, location.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    PermissionSuccessEvent();
                } else {
                    Toast.makeText(this, "您未赋予权限，app不能启动，请赋予权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the startActivityForResult calls in GetUserTokenTask. Only result
        // code 6 from LoginActivity continues start-up; any other result leaves this screen open.
        if (requestCode == 0 && resultCode == 6) {
            GotoMain();
        }
    }

    /**
     * When there is no connection, it skips the guide list and opens the main tab screen directly,
     * without the update-check flag or the push article.
     */
    public void GotoMain() {
        if (NetUtils.isConnected(this)) {
            new LoadingNewsTaskNew().execute();
        } else {
            Intent intent = new Intent(this, TransactionMainTabAct.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts the main tab screen first so that, for a push launch, the article screen opened by
     * gotoNextActivity sits above it and returns to it when closed.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, TransactionMainTabAct.class);
        intent.putExtra("INTENT_CHECK_UPDATE", true);
        startActivity(intent);
        if (isPush) {
            gotoNextActivity();
        }
        finish();
    }

    /**
     * Opens the pushed article with an empty column name, column id 0 and module id -1.
     */
    private void gotoNextActivity() {
        Intent intent = new Intent(this, WebNewsHasCommentActivity.class);
        intent.putExtra("INTENT_COLUMN_NAME", "");
        intent.putExtra("INTENT_COLUMN_ID", (long) 0);
        intent.putExtra("EXTRA_MODULE_ID", -1);
        LogHelper.i("GuideActivity", "我有推送并且并且跳转了");
        Bundle bundle = new Bundle();
        bundle.putSerializable("NEWS_DATA_LIST", mArticle);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Runs on a plain thread because it makes blocking network and database calls. It always ends
     * by messaging the handler, whether or not a refresh happened.
     */
    private class LoadClassifyTask implements Runnable {
        @Override
        public void run() {
            JSONAccessor access = new JSONAccessor(LoadingActivity.this, 2);
            UpdateDateParam DateParam = new UpdateDateParam();
            DateParam.setNewspaperIdx(Integer.parseInt(NEWSPAPER_GROUP_ID));
            DateParam.setType(4);
            UpdateDateJson DateJson = access.execute("https://cmsweb.example/api/Article/GetClassifyLastUpdateDate", DateParam, UpdateDateJson.class);
            // With a server timestamp, it refreshes when nothing is saved or the value differs.
            // Saved 5 and server 5 skips the refresh; saved 5 and server 7 refreshes and stores 7.
            if (DateJson != null) {
                getDate = DateJson.getTimeStamp();
                if (saveuptime == 0 || saveuptime != getDate) {
                    getclu();
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("uptime", getDate);
                    editor.commit();
                }
            } else {
                // Without a server reply, it refreshes only on a first run and stores 0, so the
                // next launch checks the server again.
                if (saveuptime == 0) {
                    getclu();
                    getDate = 0;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("uptime", getDate);
                    editor.commit();
                }
            }
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Fetches the top-level categories (parent "-1", type 4) and replaces the stored ones. A null
     * or empty reply leaves the local data untouched.
     */
    public void getclu() {
        JSONAccessor accessor = new JSONAccessor(this, 2);
        ClassifyParam param = new ClassifyParam();
        param.setNid(NEWSPAPER_GROUP_ID);
        param.setPidx("-1");
        param.setTypeId(String.valueOf(4L));

        ClassifyList result = accessor.execute("https://cmsweb.example/api/Article/Classify", param, ClassifyList.class);//from server
        if (result != null && result.size() > 0) {
            try {
                classifyDao = new ClassifyDao(helper);
                classifyRelationDao = new ClassifyRelationDao(helper);
                try {
                    // Removes the existing type-4 relations before inserting, so repeated
                    // refreshes do not leave duplicate relation rows.
                    classifyRelationDao.delete(4L);
                    insertOrUpdate(result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Category rows are upserted by createOrUpdate, while relation rows are always newly created,
     * which relies on the delete done just before in getclu. Each relation links a category to
     * type 4 and parent -1.
     */
    private void insertOrUpdate(ClassifyList result) throws SQLException {
        ClassifyInfo ci;
        ClassifyRelation ar;
        for (int i = 0; i < result.size(); i++) {
            ci = result.get(i);
            classifyDao.createOrUpdate(ci);
            ar = new ClassifyRelation(ci, 4L, -1L);
            classifyRelationDao.create(ar);
        }

    }

    /**
     * Validates the saved session token. With no token, no request is made and the null result
     * sends the user either to login or straight on, depending on logcode.
     */
    private class GetUserTokenTask extends AsyncTask<URL, Void, GetUserInfoResult> {
        @Override
        protected GetUserInfoResult doInBackground(URL... params) {
            GetUserInfoResult result = null;
            if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
                JSONAccessor mAccessor = new JSONAccessor(LoadingActivity.this, 2);
                String url = "https://cmsapi.example/api/User/GetUserinfoByToken" + "?Token=" + AppContents.getUserInfo().getSessionId();
                result = mAccessor.execute(url, null, GetUserInfoResult.class);
            }
            return result;
        }

        @Override
        protected void onPostExecute(GetUserInfoResult result) {
            super.onPostExecute(result);
            if (result != null) {
                int Code = result.getCode();
                // Code 0 means the token is still valid: a daily-login toast appears when points
                // were awarded, the stored account details are refreshed, and start-up continues.
                if (Code == 0) {
                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(LoadingActivity.this, R.drawable.icon_toast_scdl, "每日登录", result.getIntegral()).show();
                    }

                    if (result.getData() != null) {

                        AppContents.getUserInfo().setIsBindQQ(result.getData().getIsBindQQ());
                        AppContents.getUserInfo().setIsBindWeChat(result.getData().getIsBindWeChat());
                        AppContents.getUserInfo().setIsBindWeiBo(result.getData().getIsBindWeiBo());
                        AppContents.getUserInfo().setIsTemp(result.getData().getIsTemp());
                        String token = result.getToken();
                        // A missing token is stored as an empty string rather than null.
                        if (token == null) {
                            token = "";
                        }
                        AppContents.getUserInfo().setLoginInfo(result.getData().getUser_Name(),
                                "", result.getData().getID(), token, result.getData().getMobilePhone());

                    }
                    GotoMain();
                } else if (logcode == 1) {
                    Intent it = new Intent(LoadingActivity.this, LoginActivity.class);
                    startActivityForResult(it, 0);
                } else {
                    AppContents.getUserInfo().clearLoginInfo();
                    GotoMain();
                }


            } else {
                if (logcode == 1) {
                    Intent it = new Intent(LoadingActivity.this, LoginActivity.class);
                    startActivityForResult(it, 0);
                } else {
                    GotoMain();
                }
            }
        }
    }

    /**
     * Loads the newspaper-group settings. On success they are copied into preferences,
     * MySharedPreference and the application object before the category thread starts.
     */
    private class LoginMessTask extends AsyncTask<URL, Void, LoginMessjson> {
        @Override
        protected LoginMessjson doInBackground(URL... params) {
            JSONAccessor mAccessor = new JSONAccessor(LoadingActivity.this, 2);
            String url = "https://cmsapi.example/api/Newspaper/GetNewspaperGroup" + "?Id=" + NEWSPAPER_GROUP_ID;
            LoginMessjson messJson = mAccessor.execute(url, null, LoginMessjson.class);
            return messJson;

        }

        @Override
        protected void onPostExecute(LoginMessjson result) {
            super.onPostExecute(result);
            // Device details are sent in parallel with the rest of start-up, and their result does
            // not affect the sequence.
            if (code != 0) {
                new SubmitCommentTask().execute();
            }
            if (result != null) {
                if (result.getCode() == 0) {
                    if (result.getData() != null) {
                        logcode = result.getData().getIsLoginFirst();
                        themeColor = result.getData().getThemeColor();
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("ThemeColor", themeColor);
                        // An empty theme color falls back to "#e76414" in the parameters, although
                        // the empty value is still written to preferences.
                        AppContents.getParameters().setThemeColor(themeColor.length() > 0 ? themeColor : "#e76414");
                        editor.putInt("IsOpenWechatLogin", result.getData().getIsOpenWechatLogin());
                        editor.putInt("IsSendRegistSMS", result.getData().getIsSendRegistSMS());
                        editor.putInt("IsShowSource", result.getData().getIsShowSource());
                        editor.putInt("IsShowReadCount", result.getData().getIsShowReadCount());
                        editor.putInt("IsShowSummary", result.getData().getIsShowSummary());
                        editor.putInt("IsShowPostDateTime", result.getData().getIsShowPostDateTime());


                        editor.commit();

                        MySharedPreference mySharedPreference = new MySharedPreference(LoadingActivity.this);
                        mySharedPreference.setNewspaperGroupKey(result.getData().getAnnounce());
                        // Only entries with type 2 fill the application's version, download URL
                        // and update text. If several match, the last one wins.
                        List<LoginMessjson.Data.VerList> lists = result.getData().getVerList();
                        for (int i = 0; i < lists.size(); i++) {
                            // 类型2为Android版本信息
                            if (lists.get(i).getTypeId() == 2) {
                                mApplication.appVersion = lists.get(i).getVer();
                                mApplication.appUrl = lists.get(i).getUrl();
                                mApplication.appUpdateInfo = lists.get(i).getInfo();
                            }

                        }

                        mApplication.logcode = logcode;
                    }
                } else {
                    logcode = 0;
                }
            }
            // Runs even when the settings request failed, so the start-up chain always continues
            // to the category refresh.
            new Thread(new LoadClassifyTask()).start();

        }
    }

    /**
     * Decides between the guide screen and the main screen. It returns true only when the reply
     * contains a non-empty touch article list.
     */
    private class LoadingNewsTaskNew extends AsyncTask<Void, Void, Boolean> {
        private int time;
        private GuidArtResult guidresult;

        @Override
        protected Boolean doInBackground(Void... params) {

            JSONAccessor accessor = new JSONAccessor(LoadingActivity.this, 2);
            GetTouchNewsParam param = new GetTouchNewsParam();
            param.setNid(NEWSPAPER_GROUP_ID);
            guidresult = accessor.execute("https://cmsweb.example/api/Article/TouchNewsList", param, GuidArtResult.class);//from server
            if (guidresult != null && guidresult.getTouchArticleList() != null && guidresult.getTouchArticleList().size() > 0) {
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result != null && result) {
                Intent guidintent = new Intent(LoadingActivity.this, GuideActivity.class);
                Bundle bundlelist = new Bundle();
                bundlelist.putSerializable("GUID_NEWS_LIST", guidresult);
                guidintent.putExtras(bundlelist);
                // Forwards the push flag and article so the guide screen can handle the push that
                // opened the app.
                if (isPush) {
                    Bundle bundle2 = new Bundle();
                    guidintent.putExtra("INTENT_ISPUSH", isPush);
                    bundle2.putSerializable("NEWS_DATA_LIST", mArticle);
                    guidintent.putExtras(bundle2);
                }
                startActivity(guidintent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } else {
                gotoMainActivity();
            }

        }

    }

    /**
     * Reports device and account details to the server. The phone number is read only when the
     * device id is available.
     */
    private class SubmitCommentTask extends AsyncTask<URL, Void, CommonResults> {

        @Override
        protected CommonResults doInBackground(URL... params) {
            JSONAccessor Accessor = new JSONAccessor(LoadingActivity.this, 1);
            FacilityParam feedbacksParam = new FacilityParam();
            feedbacksParam.setKey("YOUR_APP_KEY");
            feedbacksParam.setDeviceToken(CommonMethod.getDeviceId(LoadingActivity.this));
            feedbacksParam.setTelNumber(getLine1Number());
            // Sent as "brand*model", and the screen size below as "width*height", for example
            // "1080*1920".
            feedbacksParam.setMobileplat(Build.BRAND + "*" + Build.MODEL);
            feedbacksParam.setOsVer(Build.VERSION.RELEASE);
            feedbacksParam.setGPS(" ");
            feedbacksParam.setMobileType("2");
            feedbacksParam.setNewspaperGroupIdx(NEWSPAPER_GROUP_ID);
            feedbacksParam.setScreenPoint(Settings.DISPLAY_WIDTH + "*" + Settings.DISPLAY_HEIGHT);
            feedbacksParam.setKeyType("3");
            feedbacksParam.setUid(String.valueOf(AppContents.getUserInfo().getUserId()));
            CommonResults results = Accessor.execute("https://cmsapi.example/api/Device/SaveDetailInfo", feedbacksParam, CommonResults.class);
            return results;
        }

        @Override
        protected void onPostExecute(CommonResults result) {
            // Saving the returned code of 0 as "feedcode" stops this report from being sent on
            // later launches.
            if (result != null && result.getCode() == 0) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("feedcode", result.getCode());
                editor.commit();
            }
        }

    }

    /**
     * Returns null when the device id is null or empty, and otherwise returns the line number
     * reported by the TelephonyManager, which may itself be null.
     */
    private String getLine1Number() {
        String sn = null;
        if (tm.getDeviceId() != null && !tm.getDeviceId().equals("")) {
            sn = tm.getLine1Number();
        }
        return sn;
    }
}
