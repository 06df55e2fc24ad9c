/*
 * Drives the "mine" page fragment. With no session it shows the phone and third-party login
 * buttons. With a session it shows the user's name, avatar, points, a sign-in button and links to
 * the user's own content, with a weather row at the top. Whenever the page becomes visible while
 * resumed, loaddata runs UserTokenTask, which fetches the profile for the session token held in
 * AppContents and fills those views; a 4xxxx reply clears the session instead. A third-party login
 * records the platform in plat, lets umAuthListener pick the token and id out of the SDK's
 * callback map, and hands them to CheckThreePlatTask, which stores the login and chains into
 * UserTokenTask. Network calls run in AsyncTask subclasses whose results reach the views in
 * onPostExecute, and most navigation first passes through isLogin.
 */
package com.obdatia.zsyb.page.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.AppInvitationActivity;
import com.obdatia.zsyb.app.CaptureActivity;
import com.obdatia.zsyb.app.InteractiveActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.MineTaskToActivity;
import com.obdatia.zsyb.app.MyHuoActivity;
import com.obdatia.zsyb.app.RegisterH5Activity;
import com.obdatia.zsyb.app.ShangChenbiActivity;
import com.obdatia.zsyb.app.SwitchWeatherCityActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.app.YiWuInteractiveActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.UserInfo;
import com.obdatia.zsyb.data.GetUserInfoResult;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.hudong.MyAskQuestionActivity;
import com.obdatia.zsyb.hudong.MyInteractionActivity;
import com.obdatia.zsyb.hudong.MyReportActivity;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.CheckThreePlatParam;
import com.obdatia.zsyb.net.data.CheckThreePlatResult;
import com.obdatia.zsyb.net.data.NewCurrentWeatherResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.page.TalkaboutActivity;
import com.obdatia.zsyb.result.UserInResult;
import com.obdatia.zsyb.tcact.MyOrderListActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.LoadPopWindow;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yanbian.MyVolunteerActivity;
import com.obdatia.zsyb.yintan.life.MySubmitActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URL;
import java.util.Map;
import java.util.Properties;

/**
 * 我的界面
 */
public class MineActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Session-expired prompt built by showDialogLogin. UserTokenTask dismisses any existing one
     * before handling each new result, so an old prompt does not stay up behind a newer reply.
     */
    private Dialog dialogLogin;
    private View view_line;

    private TextView weatherCity, weatherTemperature;
    private ImageView weatherIcon;
    private ImageView loginSina, loginWX, loginQQ, loginPhone, myPic;
    private TextView myName, myCoins, tvSignIn, myCollection, myOrders, myComments, myPiontExchange,
            myActivity, myInviteCode, mySetting, scan,
            myPublish /* 我的投稿*/;
    private RelativeLayout rlShowUser;
    private LinearLayout llShowLogin, myTuijian, myReport, llWeather;

    /**
     * Loading overlay anchored to the page's root layout. popupWindow holds the window it returns
     * while CheckThreePlatTask runs.
     */
    private LoadPopWindow popWindow;
    private PopupWindow popupWindow;

    /**
     * Share SDK handle used to start third-party authorization and to drop it after a refused
     * server check. onActivityResult also passes results through it.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Platform of the authorization in progress. onClick sets it before doOauthVerify, and
     * umAuthListener reads it to choose which platform name and id go to the server.
     */
    private SHARE_MEDIA plat;
    /**
     * Filled by UserTokenTask and passed as extras when the avatar or the name opens
     * UserSettingActivity. Both stay null until a profile load succeeds.
     */
    private String realName, imagePath;

    private SharedPreferences preferences;
    /**
     * Theme colour string, read in onActivityCreated before initView, which tints the weather icon
     * with it. setSignState also fills the unsigned button with it.
     */
    private String themeColor;
    /**
     * Set when a third-party login starts. The next loaddata consumes it and skips its own profile
     * fetch, leaving that fetch to CheckThreePlatTask once the server has checked the credentials.
     */
    private boolean isThrid = false;

    /**
     * Share text, invite code, share link and share title from the last profile load, forwarded to
     * AppInvitationActivity.
     */
    private String description, viteCode, fine_url, activityName;

    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Whether today's sign-in is done, as last reported by the profile or the sign-in call;
     * setSignState styles the button from it.
     */
    private boolean isSign = false;

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Pulls the credentials out of the SDK's result map by its string form rather than by
            // key. The braces are stripped and the text is split on commas. For each piece that
            // contains a key name, the text after the last '=' becomes that value.
            String Access_token = "";
            String Openid = "";
            String uid = "";
            // For example "{access_token=ab, openid=cd}" becomes the pieces "access_token=ab" and
            // " openid=cd", giving Access_token "ab" and Openid "cd". The leading space stays on
            // the key side of '=' and never reaches the value.
            String[] aa = data.toString().replace("{", "").replace("}", "").split(",");

            for (int i = 0; i < aa.length; i++) {
                // Each length test demands more than the bare key plus '=': "uid=" is 4
                // characters, fails length() > 4 and leaves uid empty. When several pieces contain
                // the same key text, the last one overwrites the earlier ones.
                if (aa[i].contains("access_token") && aa[i].length() > 13) {
                    String[] aa1 = aa[i].split("=");
                    Access_token = aa1[aa1.length - 1];
                }
                if (aa[i].contains("openid") && aa[i].length() > 7) {
                    String[] aa2 = aa[i].split("=");
                    Openid = aa2[aa2.length - 1];
                }
                if (aa[i].contains("uid") && aa[i].length() > 4) {
                    String[] aa2 = aa[i].split("=");
                    uid = aa2[aa2.length - 1];
                }
            }


            // WeChat and QQ are checked with the openid, Weibo with the uid. Any other platform
            // starts no check, so the loading overlay never appears.
            if (plat == SHARE_MEDIA.WEIXIN) {
                new CheckThreePlatTask(Access_token, Openid, "wechat")
                        .execute();
            }
            if (plat == SHARE_MEDIA.QQ) {
                new CheckThreePlatTask(Access_token, Openid, "qq").execute();

            }
            if (plat == SHARE_MEDIA.SINA) {
                new CheckThreePlatTask(Access_token, uid, "weibo")
                        .execute();
            }

        }

        // Error and cancel only show a toast. isThrid stays set, so the next loaddata still skips
        // one profile fetch.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Callbacks for the deleteOauth calls in CheckThreePlatTask; the outcome of dropping an
     * authorization is ignored.
     */
    private UMAuthListener umDeleteListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here so that initView can read the IsOpenWechatLogin switch. onCreate runs before
        // onActivityCreated, where initView is called.
        preferences = getActivity().getSharedPreferences(
                "PrefsFile", Context.MODE_PRIVATE);
        mShareAPI = UMShareAPI.get(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine, container, false);
        View layoutAll = view.findViewById(R.id.layout_All);
        // Built here because layout_All exists only after inflation. The label means "logging in".
        popWindow = new LoadPopWindow(getActivity(), layoutAll, "正在登录···");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be read before initView, which passes it to Color.parseColor. An unparsable colour
        // string makes parseColor throw IllegalArgumentException.
        themeColor = AppContents.getParameters().getThemeColor();
        initView();
        // Weather is requested once per activity creation and again on pull-to-refresh or after a
        // city change, not on each resume.
        showWeather();
    }

    private void initView() {

        llShowLogin = (LinearLayout) getView().findViewById(
                R.id.linear_showlogin);
        loginPhone = (ImageView) getView().findViewById(R.id.login_phone);
        loginPhone.setOnClickListener(this);

        loginSina = (ImageView) getView().findViewById(R.id.login_sina);
        loginSina.setOnClickListener(this);

        loginWX = (ImageView) getView().findViewById(R.id.login_WX);
        loginWX.setOnClickListener(this);

        // A stored 0 greys out the WeChat button; a missing key counts as 1 and keeps it active.
        if (preferences.getInt("IsOpenWechatLogin", 1) == 0) {
            loginWX.setImageResource(R.drawable.weixin_logo_gray);
            // setOnClickListener above makes the view clickable, so disabling must come after it
            // or that call would undo it.
            loginWX.setClickable(false);
        }

        loginQQ = (ImageView) getView().findViewById(R.id.login_QQ);
        loginQQ.setOnClickListener(this);
        rlShowUser = (RelativeLayout) getView().findViewById(
                R.id.relative_showuser);
        myPic = (ImageView) getView().findViewById(R.id.iv_mypic);
        myPic.setOnClickListener(this);
        myName = (TextView) getView().findViewById(R.id.my_name);
        myName.setOnClickListener(this);
        myCoins = (TextView) getView().findViewById(R.id.my_coins);
        myCoins.setOnClickListener(this);
        tvSignIn = (TextView) getView().findViewById(R.id.tv_gotosign);
        tvSignIn.setOnClickListener(this);

        myCollection = (TextView) getView().findViewById(R.id.my_collection);
        myCollection.setOnClickListener(this);
        myOrders = (TextView) getView().findViewById(R.id.my_orders);
        myOrders.setOnClickListener(this);
        myComments = (TextView) getView().findViewById(R.id.my_comments);
        myComments.setOnClickListener(this);
        myPiontExchange = (TextView) getView().findViewById(R.id.my_points_exchange);
        myPiontExchange.setOnClickListener(this);

        myPublish = (TextView)getView().findViewById(R.id.tv_my_publish);
        myPublish.setOnClickListener(this);
        if ("8673".equals("8679") ||
                "2132".equals("8679") ||
                "8679".equals("8679")) {
            myPublish.setVisibility(View.VISIBLE);
        } else {
            myPublish.setVisibility(View.GONE);
        }

        myActivity = (TextView) getView().findViewById(R.id.tv_my_activity);
        myActivity.setOnClickListener(this);

        myTuijian = (LinearLayout) getView().findViewById(R.id.linear_my_recommend);
        myTuijian.setOnClickListener(this);
        myInviteCode = (TextView) getView().findViewById(R.id.tv_my_invitecode);
        myReport = (LinearLayout) getView().findViewById(R.id.tv_my_report);
        myReport.setOnClickListener(this);
        mySetting = (TextView) getView().findViewById(R.id.tv_my_setting);
        mySetting.setOnClickListener(this);
        scan = (TextView) getView().findViewById(R.id.tv_my_scan);
        scan.setOnClickListener(this);
        view_line = getView().findViewById(R.id.view_line);

        llWeather = (LinearLayout) getView().findViewById(R.id.linear_weather);
        weatherCity = (TextView) getView().findViewById(
                R.id.tv_weather_city);
        weatherCity.setOnClickListener(this);
        weatherTemperature = (TextView) getView().findViewById(
                R.id.tv_weather_temperature);
        weatherIcon = (ImageView) getView().findViewById(
                R.id.iv_weather_icon);
        weatherIcon.setColorFilter(Color.parseColor(themeColor));

        LinearLayout llMyInteraction = (LinearLayout) getView().findViewById(R.id.ll_my_interaction);
        llMyInteraction.setOnClickListener(this);
        LinearLayout llMyReport = (LinearLayout) getView().findViewById(R.id.ll_my_report);
        llMyReport.setOnClickListener(this);
        LinearLayout llMyAskQuestion = (LinearLayout) getView().findViewById(R.id.ll_my_askquestion);
        llMyAskQuestion.setOnClickListener(this);
        LinearLayout llMyVolunteer = (LinearLayout) getView().findViewById(R.id.tv_my_volunteer);
        llMyVolunteer.setOnClickListener(this);

        if ("8673".equals("8679") ||
                "2132".equals("8679")) {
            llWeather.setVisibility(View.GONE);
            scan.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            loginQQ.setVisibility(View.GONE);
            loginSina.setVisibility(View.GONE);
            loginWX.setVisibility(View.GONE);
            llMyAskQuestion.setVisibility(View.GONE);
            llMyInteraction.setVisibility(View.GONE);
            llMyReport.setVisibility(View.GONE);
            llMyVolunteer.setVisibility(View.GONE);
            myReport.setVisibility(View.VISIBLE);
        } else if ("8679".equals("8679")) {
            llWeather.setVisibility(View.VISIBLE);
            scan.setVisibility(View.GONE);
            myReport.setVisibility(View.GONE);
        } else if ("8679".equals("9999")) {
            llWeather.setVisibility(View.VISIBLE);
        } else {
            llWeather.setVisibility(View.VISIBLE);
            llMyAskQuestion.setVisibility(View.GONE);
            llMyInteraction.setVisibility(View.GONE);
            llMyReport.setVisibility(View.GONE);
            llMyVolunteer.setVisibility(View.GONE);
        }

        // Whichever branch ran above, the weather row ends up visible.
        llWeather.setVisibility(View.VISIBLE);

        smartRefreshLayout =  (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the profile and the weather. Only UserTokenTask
                // closes the spinner, through finishRefresh.
                new UserTokenTask().execute();
                showWeather();
            }
        });
    }

    /**
     * Styles the sign-in button. Signed: a white pill with a grey border and grey "已签到" text, no
     * icon, taps disabled. Unsigned: the pill is filled with themeColor and shows white "签到" text
     * with the sign icon on the left, taps enabled.
     */
    private void setSignState(boolean isSign) {
        Drawable drawable = getResources().getDrawable(R.drawable.m_icon_sign);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's own
        // minimum size is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        GradientDrawable gd = new GradientDrawable();
        // A 90-pixel radius is clamped to half the height, so any button up to 180 pixels tall
        // gets fully round ends.
        gd.setCornerRadius(90);
        if (isSign) {
            gd.setColor(Color.WHITE);
            gd.setStroke(1, Color.parseColor("#dddddd"));
            tvSignIn.setBackgroundDrawable(gd);
            tvSignIn.setTextColor(Color.parseColor("#777777"));
            tvSignIn.setText("已签到");
            tvSignIn.setCompoundDrawables(null, null, null, null);
            tvSignIn.setEnabled(false);
        } else {
            gd.setColor(Color.parseColor(themeColor));
            tvSignIn.setBackgroundDrawable(gd);
            tvSignIn.setTextColor(Color.WHITE);
            tvSignIn.setText("签到");
            tvSignIn.setCompoundDrawables(drawable, null, null, null);
            tvSignIn.setEnabled(true);
        }
    }

    private void finishRefresh() {
        // Closes the refresh header after 100 ms. It runs at the start of every UserTokenTask
        // result, null ones included.
        smartRefreshLayout.finishRefresh(100);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Together with onResume, this loads data both when the page is paged to while resumed and
        // when the host resumes while the page is visible. Each path checks the other condition,
        // so neither fires for a hidden page.
        if (isVisibleToUser && isResumed()) {
            loaddata();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loaddata();
        }
    }

    private void loaddata() {
        // After a third-party login starts, the first call only clears the flag; every other call
        // fetches the profile.
        if (isThrid) {
            isThrid = false;
        } else {
            new UserTokenTask().execute();
        }
        // Runs in both cases, so the login row or the user row matches the current session before
        // any reply arrives.
        setState();
    }

    public void setState() {
        // An empty session id shows the login row, resets the avatar to the default picture and
        // shows the stored user name; otherwise the user row is shown.
        if (AppContents.getUserInfo().getSessionId().length() <= 0) {
            llShowLogin.setVisibility(View.VISIBLE);
            rlShowUser.setVisibility(View.GONE);
            myPic.setImageResource(R.drawable.pic);
            myName.setText(AppContents.getUserInfo().getUserName());
        } else {
            llShowLogin.setVisibility(View.GONE);
            rlShowUser.setVisibility(View.VISIBLE);
        }
    }

    private void showDialogLogin() {
        dialogLogin = new Dialog(getContext(), R.style.dia);
        dialogLogin.setContentView(R.layout.device_warn);
        dialogLogin.setCancelable(true);
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogLogin.getWindow()
                .getAttributes(); //获取对话框当前的参数值
        // The dialog is sized from the default display; a 1080 × 1920 screen gives 864 wide and
        // 384 high.
        p.height = (int) (d.getHeight() * 0.2); //高度设置为屏幕的0.2
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialogLogin.getWindow().setAttributes(p);
        dialogLogin.show();
        TextView up = (TextView) dialogLogin.findViewById(R.id.device_up);
        up.setText(R.string.relogin);
        Button cell = (Button) dialogLogin.findViewById(R.id.warn_cell);
        cell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogLogin.dismiss();
                // Cancel opens the login screen only when mApplication.logcode is 1. In every case
                // it then clears the session id and switches the page to the login row.
                if (mApplication.logcode == 1) {
                    Intent it = new Intent(getActivity(),
                            LoginActivity.class);
                    startActivityForResult(it, 0);
                    getActivity().overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);
                }
                AppContents.getUserInfo().setSessionId("");
                setState();
            }
        });
        Button sure = (Button) dialogLogin.findViewById(R.id.warn_sure);
        // Confirm only opens the login screen. UserTokenTask has already cleared the stored login
        // with clearLoginInfo right after showing this dialog, before any tap can arrive.
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogLogin.dismiss();
                Intent it = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(it, 0);
                getActivity().overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Request codes passed to startActivityForResult: 0 for login, 1 for the scanner, 2 for
        // the city picker. onActivityResult acts only on 1 and 2.
        switch (view.getId()) {
            case R.id.login_phone: {
                // 手机登录
                Intent it = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(it, 0);
                getActivity().overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
            }
            break;
            case R.id.login_QQ: {
                // qq登录
                plat = SHARE_MEDIA.QQ;
                mShareAPI.doOauthVerify(getActivity(), plat, umAuthListener);
                // Marks the login as third-party so the resume that follows authorization does not
                // fetch a profile for the old session.
                isThrid = true;
            }
            break;
            case R.id.login_WX: {
                // 微信登录
                plat = SHARE_MEDIA.WEIXIN;
                mShareAPI.doOauthVerify(getActivity(), plat, umAuthListener);
                isThrid = true;
            }
            break;
            case R.id.login_sina: {
                // 新浪微博登录
                plat = SHARE_MEDIA.SINA;
                mShareAPI.doOauthVerify(getActivity(), plat, umAuthListener);
                isThrid = true;
            }
            break;
            // Avatar and name both open UserSettingActivity with the last loaded real name and
            // image path.
            case R.id.iv_mypic: {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), UserSettingActivity.class);
                    intent.putExtra("REALNAME", realName);
                    intent.putExtra("IMAGEURL", imagePath);
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_gotosign: {
                // Sent without an isLogin check, using whatever session id is held at the time.
                new NeedSignTask().execute();
            }
            break;
            case R.id.my_name: {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), UserSettingActivity.class);
                    intent.putExtra("REALNAME", realName);
                    intent.putExtra("IMAGEURL", imagePath);
                    startActivity(intent);
                }
            }
            break;
            case R.id.my_coins: {
                // Opens MineTaskToActivity with type 4 and needs no session.
                Intent intent_to = new Intent(getActivity(), MineTaskToActivity.class);
                intent_to.putExtra("type", 4);
                startActivity(intent_to);
            }
            break;
            case R.id.tv_weather_city: {
                Intent intent_name = new Intent(getActivity(),
                        SwitchWeatherCityActivity.class);
                // The picker's result codes are handled under request code 2 in onActivityResult.
                startActivityForResult(intent_name, 2);
            }
            break;
            case R.id.my_collection: {
                // 我的收藏
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(),
                            MineCollectActivity.class);
                    startActivity(intent);
                }

            }
            break;
            case R.id.my_orders: {
                // 我的商品订单
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(),
                            MyOrderListActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.my_comments: {
                if (isLogin()) {
                    Intent tent_pn = new Intent(getActivity(),
                            TalkaboutActivity.class);
                    startActivity(tent_pn);
                }
            }
            break;
            case R.id.my_points_exchange:
                if (isLogin()) {
                    Intent intentp = new Intent(getActivity(),
                            ShangChenbiActivity.class);
                    startActivity(intentp);
                }

                break;
            case R.id.tv_my_publish: // 我的发表
                if (isLogin()) {
                    Intent intentp = new Intent(getActivity(),
                            MySubmitActivity.class);
                    startActivity(intentp);
                }
                break;
            case R.id.tv_my_volunteer:  // 我的志愿者
                if (isLogin()) {
                    Intent int_volun = new Intent(getActivity(),
                            MyVolunteerActivity.class);
                    startActivity(int_volun);
                }
                break;

            case R.id.tv_my_activity:
                if (isLogin()) {
                    Intent tent_act = new Intent(getActivity(),
                            MyHuoActivity.class);
                    startActivity(tent_act);
                }
                break;
            case R.id.ll_my_askquestion: // 我的提问
                if (isLogin()) {
                    // A getIsTemp value of 0 opens the screen; any other value shows
                    // BindPhoneDialog instead. The value is refreshed by each profile load.
                    if (AppContents.getUserInfo().getIsTemp() == 0) {
                        getActivity().startActivity(new Intent(getActivity(), MyAskQuestionActivity.class));
                    } else {
                        new BindPhoneDialog(getActivity()).showDialog();
                    }
                }
                break;
            case R.id.ll_my_interaction:  // 我的互动
                if (isLogin()) {
                    if (AppContents.getUserInfo().getIsTemp() == 0) {
                        getActivity().startActivity(new Intent(getActivity(), MyInteractionActivity.class));
                    } else {
                        new BindPhoneDialog(getActivity()).showDialog();
                    }
                }
                break;
            case R.id.ll_my_report: // 我的报料
                if (isLogin()) {
                    if (AppContents.getUserInfo().getIsTemp() == 0) {
                        getActivity().startActivity(new Intent(getActivity(), MyReportActivity.class));
                    } else {
                        new BindPhoneDialog(getActivity()).showDialog();
                    }
                }
                break;
            case R.id.tv_my_report: {
                if ("8679".equals("8002")) {
                    Intent intent_yiwuact = new Intent(getActivity(),
                            YiWuInteractiveActivity.class);
                    startActivity(intent_yiwuact);

                    getActivity().overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);
                } else {
                    Intent intent_act = new Intent(getActivity(),
                            InteractiveActivity.class);
                    startActivity(intent_act);

                    getActivity().overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);
                }
            }
            break;

            case R.id.linear_my_recommend: {
                // The invite screen gets the share fields saved by the last profile load. Before
                // any successful load they are null.
                if (isLogin()) {
                    if (AppContents.getUserInfo().getIsTemp() == 0) {
                        Intent intent_vate = new Intent(getActivity(), AppInvitationActivity.class);
                        intent_vate.putExtra("DESCRIPTION", description);
                        intent_vate.putExtra("VITECODE", viteCode);
                        intent_vate.putExtra("FINEURL", fine_url);
                        intent_vate.putExtra("ACTIVITYNAME", activityName);
                        startActivity(intent_vate);
                    } else {
                        new BindPhoneDialog(getActivity()).showDialog();
                    }
                }
            }
            break;
            case R.id.tv_my_scan: {
                Intent intents = new Intent(getActivity(), CaptureActivity.class);
                // The scanned text comes back through onActivityResult under request code 1.
                startActivityForResult(intents, 1);

                getActivity().overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
            }
            break;
            case R.id.tv_my_setting: {
                Intent intent_set = new Intent(getActivity(),
                        SettingActivity.class);
                startActivity(intent_set);
            }
            break;
            default:
                break;
        }
    }

    private void showWeather() {
        // Prefers the device's city and saves it as the weather city. With no device city, or an
        // empty one, it reuses the saved weather city.
        if (AppContents.getDeviceInfo().getCity() != null
                && AppContents.getDeviceInfo().getCity().length() > 0) {
            new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
            AppContents.getParameters().setWeatherCity(AppContents.getDeviceInfo().getCity());
        } else {
            new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
        }
    }

    private boolean isLogin() {
        boolean isLogin = true;
        // With a session id it returns true. Without one it opens LoginActivity (not for a result)
        // and returns false, so callers skip their own navigation.
        if (AppContents.getUserInfo().getSessionId() == null
                || AppContents.getUserInfo().getSessionId().length() <= 0) {

            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivity(it);
            getActivity().overridePendingTransition(R.anim.push_up_in,
                    R.anim.push_up_out);
            isLogin = false;
        }
        return isLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed to the share SDK first, whatever the request code, so a pending third-party
        // authorization can complete.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        String resultText = "";
        // The scanned text stays empty when no data or no such extra came back.
        if (data != null && data.hasExtra("INTENT_SCAN_CODE_RESULT")) {
            resultText = data
                    .getStringExtra("INTENT_SCAN_CODE_RESULT");
        }
        // Request code 1 is the scanner started from tv_my_scan. Its result codes choose between
        // opening a browser page (1, a news file link, and 2) and showing the text in a dialog.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                case 2: {
                    Intent browserIntent = new Intent();
                    browserIntent.setClass(getActivity(),
                            WebServiceActivity.class);
                    browserIntent.putExtra("INTENT_LINK_URL",
                            resultText);
                    browserIntent.putExtra("INTENT_LINK_TITLE",
                            getString(R.string.browser));
                    startActivity(browserIntent);
                }
                break;
                case 3: {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(
                            getActivity());
                    dialog.setTitle(R.string.app_name);
                    dialog.setMessage(resultText);
                    dialog.setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
                break;
                default:
                    break;
            }
        }
        // Request code 2 is the city picker. Result 4 reloads weather for the device city and 5
        // for the saved weather city, both only when online and otherwise with a toast; 6
        // refreshes the profile.
        if (requestCode == 2) {

            switch (resultCode) {
                case 4: {
                    if (NetUtils.isConnected(getActivity())) {
                        new GetWeatherTask().execute(AppContents
                                .getDeviceInfo().getCity());
                    } else {
                        Toast.makeText(getActivity(), "当前网络出错，获取不到天气！",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case 5: {
                    if (NetUtils.isConnected(getActivity())) {
                        new GetWeatherTask().execute(AppContents
                                .getParameters().getWeatherCity());
                    } else {
                        Toast.makeText(getActivity(), "当前网络出错，获取不到天气！",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case 6: {
                    new UserTokenTask().execute();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 检测第三方是否已注册
     */
    private class CheckThreePlatTask extends
            AsyncTask<URL, Void, CheckThreePlatResult> {
        /**
         * Credentials taken from umAuthListener and the platform name sent to the server:
         * "wechat", "qq" or "weibo".
         */
        private String AccessToken, OpenId, platForm;

        public CheckThreePlatTask(String AccessToken, String OpenId,
                                  String platForm) {
            this.AccessToken = AccessToken;
            this.OpenId = OpenId;
            this.platForm = platForm;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 加载中
            if (popupWindow == null) {
                popupWindow = popWindow.showPop();
            }

        }

        @Override
        protected CheckThreePlatResult doInBackground(URL... arg0) {
            // The request carries a fixed app identifier, this device's id, the platform name, the
            // access token and the openid or uid.
            CheckThreePlatParam param = new CheckThreePlatParam("8679", CommonMethod.getDeviceId(getActivity()), platForm, AccessToken, OpenId);
            JSONAccessor mAccessor = new JSONAccessor(getActivity(),
                    2);
            CheckThreePlatResult result = mAccessor.execute("https://api.newscms.example/api/Auth/CheckAccessToken",
                    param, CheckThreePlatResult.class);
            return result;
        }

        @Override
        protected void onPostExecute(CheckThreePlatResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // Every reply is toasted as its code followed by its message, before any
                // branching.
                Toast.makeText(getActivity(), result.getCode() + result.getMessage(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {

                    // Code 0 stores the login twice: in a new UserInfo built from mApplication and
                    // in the shared AppContents user info, which isLogin, setState and the token
                    // tasks read.
                    UserInfo info = new UserInfo(mApplication);
                    info.setLoginInfo(result.getData().getUser_Name(),
                            "",
                            Long.parseLong(result.getData().getID() + ""),
                            result.getData().getToken(),
                            result.getData().getPhone());
                    AppContents.getUserInfo().setLoginInfo(result.getData().getUser_Name(),
                            "",
                            result.getData().getID(),
                            result.getToken(),
                            result.getData().getPhone());

                    // Switches to the user row at once, before the profile has loaded.
                    llShowLogin.setVisibility(View.GONE);
                    rlShowUser.setVisibility(View.VISIBLE);

                    // An IsTemp of 0 goes straight to the profile load; any other value opens
                    // RegisterH5Activity with flag 2.
                    if (result.getData().getIsTemp() == 0) {
                        new UserTokenTask().execute();
                    } else {
                        // register
                        Intent intent = new Intent(getActivity(), RegisterH5Activity.class);
                        intent.putExtra("INTENT_REGISTER_FLAG", 2);
                        startActivity(intent);
                    }
                } else {
                    // A non-zero code drops the stored authorization for the platform that was
                    // tried, so the account is not left authorized after the server refused it.
                    if ("qq".equals(platForm)) {
                        mShareAPI.deleteOauth(getActivity(),
                                SHARE_MEDIA.QQ,
                                umDeleteListener);
                    }
                    if ("wechat".equals(platForm)) {
                        mShareAPI.deleteOauth(getActivity(),
                                SHARE_MEDIA.WEIXIN,
                                umDeleteListener);
                    }
                    if ("weibo".equals(platForm)) {
                        mShareAPI.deleteOauth(getActivity(),
                                SHARE_MEDIA.SINA,
                                umDeleteListener);
                    }
                }

            } else {
                // A null reply, such as a failed request, drops the authorization the same way.
                if ("qq".equals(platForm)) {
                    mShareAPI.deleteOauth(getActivity(),
                            SHARE_MEDIA.QQ,
                            umDeleteListener);
                }
                if ("wechat".equals(platForm)) {
                    mShareAPI.deleteOauth(getActivity(),
                            SHARE_MEDIA.WEIXIN,
                            umDeleteListener);
                }
                if ("weibo".equals(platForm)) {
                    mShareAPI.deleteOauth(getActivity(),
                            SHARE_MEDIA.SINA,
                            umDeleteListener);
                }
            }

            // Reached on every path, so the overlay closes whatever the outcome.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 获取天气
     */
    private class GetWeatherTask extends
            AsyncTask<String, Void, NewCurrentWeatherResult> {

        /**
         * City name passed to execute and shown next to the temperature. It is set only once the
         * city table has loaded.
         */
        private String mCity;
        /**
         * Created in onPreExecute, filled from the raw city table in doInBackground and cleared
         * right after the lookup.
         */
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
                mProperties
                        .load(getResources().openRawResource(R.raw.city));
                // Looks up the city name in the table to get a region code. A name not in the
                // table falls back to the fixed default code.
                String code = mProperties.getProperty(params[0], "101060312");
                mCity = params[0];
                mProperties.clear();
                JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 2);
                weatherInfo = jsonAccessor.execute("https://api.newscms.example/api/Region/GetWeather?Id=" + code, null, NewCurrentWeatherResult.class);

            } catch (Exception e) {
            }
            // Any exception, from reading the table to the request, is caught and leaves
            // weatherInfo null, so onPostExecute changes nothing.
            return weatherInfo;
        }

        @Override
        protected void onPostExecute(NewCurrentWeatherResult result) {
            if (result != null) {
                // Only code 0 updates the views. The text shows the low then the high temperature,
                // so 3 and 12 become "3℃~12℃".
                if (result.getCode() == 0) {

                    String weather = result.getData().getType();
                    String temp1 = result.getData().getTempLow();
                    String temp2 = result.getData().getTempHigh();
                    weatherCity.setText(mCity);
                    weatherTemperature.setText(temp1 + "℃~" + temp2 + "℃");

                    // An empty or missing type keeps the current icon. A non-empty type is
                    // compared with the weather names in the string resources, in order, and the
                    // first match picks the icon.
                    if (weather != null && weather.length() > 0) {
                        if (weather.equals(getResources().getString(
                                R.string.baoyu))) {
                            weatherIcon
                                    .setImageResource(R.drawable.heavy_rain_icon_big);
                        } else if (weather.equals(getResources().getString(
                                R.string.dayu))) {
                            weatherIcon
                                    .setImageResource(R.drawable.heavy_rain_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.zhongyu))) {
                            weatherIcon
                                    .setImageResource(R.drawable.moderate_rain_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.leizhengyu))) {
                            weatherIcon
                                    .setImageResource(R.drawable.thunder_shower_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.zhyu))) {
                            weatherIcon.setImageResource(R.drawable.showers);
                        } else if (weather.equals(getResources().getString(
                                R.string.xiaoyu))) {
                            weatherIcon
                                    .setImageResource(R.drawable.light_rain_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.yujiaxue))) {
                            weatherIcon.setImageResource(R.drawable.sleet_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.yuyu))) {
                            weatherIcon
                                    .setImageResource(R.drawable.moderate_rain_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.baoxue))) {
                            weatherIcon
                                    .setImageResource(R.drawable.heavy_snow_big);
                        } else if (weather.equals(getResources().getString(
                                R.string.daxue))) {
                            weatherIcon
                                    .setImageResource(R.drawable.heavy_snow);
                        } else if (weather.equals(getResources().getString(
                                R.string.zhongxue))) {
                            weatherIcon
                                    .setImageResource(R.drawable.moderate_snow);
                        } else if (weather.equals(getResources().getString(
                                R.string.xiaoxuey))) {
                            weatherIcon
                                    .setImageResource(R.drawable.light_snow);
                        } else if (weather.equals(getResources().getString(
                                R.string.xuey))) {
                            weatherIcon
                                    .setImageResource(R.drawable.moderate_snow);
                        } else if (weather.equals(getResources().getString(
                                R.string.taifen))) {
                            weatherIcon
                                    .setImageResource(R.drawable.typhoon_icon);
                        } else if (weather.equals(getResources().getString(
                                R.string.duoyun))) {
                            weatherIcon
                                    .setImageResource(R.drawable.cloudy_icon2);
                        } else if (weather.equals(getResources().getString(
                                R.string.yiny))) {
                            weatherIcon
                                    .setImageResource(R.drawable.cloudy_icon);
                        } else {
                            // Any type that matches none of the names above shows the sunny icon.
                            weatherIcon
                                    .setImageResource(R.drawable.sunny_icon);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends today's sign-in for the current session token.
     */
    private class NeedSignTask extends AsyncTask<URL, Void, UserInResult> {

        @Override
        protected UserInResult doInBackground(URL... arg0) {
            JSONAccessor mAccessor = new JSONAccessor(getActivity(),
                    2);
            UserInResult Result = mAccessor.execute("https://api.newscms.example/api/User/SignIn?Token="
                            + AppContents.getUserInfo().getSessionId(), null,
                    UserInResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(UserInResult result) {
            super.onPostExecute(result);
            if (result != null) {
                if (result.getCode() == 0) {
                    // A positive point count shows the image toast with that count; zero or less
                    // shows the server message instead.
                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(getActivity(),
                                R.drawable.icon_toast_mrqd, "每日签到",
                                result.getIntegral()).show();
                    } else {
                        Toast.makeText(getActivity(), result.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                    // Marks the button as signed at once, then reloads the profile so the points
                    // total and the sign state come from the server.
                    isSign = true;
                    setSignState(isSign);
                    new UserTokenTask().execute();
                } else {
                    // A failure code shows the server message; a null reply changes nothing.
                    Toast.makeText(getActivity(), result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Loads the profile for the current session token. loaddata, pull-to-refresh, a successful
     * sign-in, a third-party login and city-picker result 6 all start it.
     */
    private class UserTokenTask extends AsyncTask<URL, Void, GetUserInfoResult> {

        @Override
        protected GetUserInfoResult doInBackground(URL... params) {
            JSONAccessor mAccessor = new JSONAccessor(getActivity(),
                    2);
            GetUserInfoResult Result = mAccessor.execute("https://api.newscms.example/api/User/GetUserinfoByToken?Token="
                            + AppContents.getUserInfo().getSessionId(), null,
                    GetUserInfoResult.class);
            return Result;
        }

        @Override
        protected void onPostExecute(GetUserInfoResult result) {
            super.onPostExecute(result);
            // Runs before the null check, so the refresh spinner closes even when the request
            // failed.
            finishRefresh();
            if (dialogLogin != null) {
                dialogLogin.dismiss();
            }
            if (result != null) {
                int Code = result.getCode();
                // Integer division sends every code from 40000 to 49999 to the expired-session
                // path; 40001 / 10000 = 4. The prompt is shown, the stored login cleared and the
                // page switched to the login row.
                if (Code / 10000 == 4) {
                    showDialogLogin();
                    AppContents.getUserInfo().clearLoginInfo();
                    setState();
                } else if (Code == 0) {
                    // A positive point count here shows the daily-login image toast.
                    if (result.getIntegral() > 0) {
                        MyToast.showImageToast(getActivity(),
                                R.drawable.icon_toast_scdl, "每日登录",
                                result.getIntegral()).show();
                    }
                    if (result.getData() != null) {
                        AppContents.getUserInfo().setSex(result.getData().getSex());
                        realName = result.getData().getUser_RealName();
                        // The real name is shown if present, otherwise the user name, otherwise an
                        // empty name.
                        if (realName.length() > 0) {
                            myName.setText(realName);
                        } else {
                            String User_Name = result.getData().getUser_Name();
                            if (User_Name.length() > 0) {
                                myName.setText(User_Name);
                            } else {
                                myName.setText("");
                            }
                        }
                        GetUserInfoResult.Data.Expand expand = result.getData().getExpand();
                        if (expand != null) {
                            myCoins.setText(expand.getIntegralCount() + " 积分");
                            // An IsSignIn of 1 means signed; any other value means not signed. The
                            // button is restyled only when the expand block is present.
                            int sign = expand.getIsSignIn();
                            if (sign == 1) {
                                isSign = true;
                            } else {
                                isSign = false;
                            }
                            setSignState(isSign);
                        }

                        myInviteCode.setText("邀请码：" + result.getData().getInviteCode());


                        imagePath = result.getData().getImage();
                        // A relative image path gets the image host put in front; "/u/1.jpg"
                        // becomes the host followed by "/u/1.jpg". A path starting with "http" is
                        // kept as is.
                        if (imagePath != null && imagePath.length() > 0 && !imagePath.startsWith("http")) {
                            imagePath = "https://img.newscms.example" + imagePath;
                        }

                        // Loaded through the application context rather than the fragment, with
                        // the default picture as placeholder and on error, and passed through
                        // CircleTransform.
                        Glide.with(getActivity().getApplicationContext())
                                .load(imagePath).error(R.drawable.pic)
                                .placeholder(R.drawable.pic).transform(new CircleTransform(getActivity())).into(myPic);

                        // The binding flags and IsTemp go into the shared user info, where the
                        // getIsTemp checks in onClick read them.
                        AppContents.getUserInfo().setIsBindQQ(
                                result.getData().getIsBindQQ());
                        AppContents.getUserInfo().setIsBindWeChat(
                                result.getData().getIsBindWeChat());
                        AppContents.getUserInfo().setIsBindWeiBo(
                                result.getData().getIsBindWeiBo());
                        AppContents.getUserInfo().setIsTemp(result.getData().getIsTemp());

                        // Share fields are kept for the invite screen opened from
                        // linear_my_recommend.
                        fine_url = result.getData().getShareUrl();
                        viteCode = result.getData().getInviteCode();
                        activityName = result.getData().getShareTitle();
                        description = result.getData().getShareDescription();
                    }

                }
            }
        }

    }
}
