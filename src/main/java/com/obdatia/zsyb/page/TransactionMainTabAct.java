/*
 * Hosts the bottom-tab main screen. onCreate picks a layout and a list of five fragments, installs
 * them in a pager and wires five tab buttons. Tab clicks and the broadcast receiver both work
 * through the shared myApp.tabHostId index: setTabState recolors the tabs from it and the pager
 * shows that page, while setCurrentPage also forwards a channel id to newsFragment. Each page
 * change repaints the status bar: white for MineActivity or when isAllStatusBarWhite is set, the
 * theme color otherwise. At start it may show an offline dialog and an update prompt, and two back
 * presses within two seconds end the process.
 */
package com.obdatia.zsyb.page;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.UserCenterActivity;
import com.obdatia.zsyb.app.YuQingActivity;
import com.obdatia.zsyb.app.ZhengqiActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.hudong.InteractionActivity;
import com.obdatia.zsyb.page.mine.MineActivity;
import com.obdatia.zsyb.test.ReTaoChengAct;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.ViewPagerNoScroll;
import com.obdatia.zsyb.yanbian.YanBianZhiBoActivity;
import com.obdatia.zsyb.yanbian.YanbianMainActivity;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdatia.zsyb.yintan.HengyangMainActivityScroll;
import com.obdatia.zsyb.yintan.YingtanActsActivity;
import com.obdedex.lib.util.LogHelper;

import java.util.ArrayList;

public class TransactionMainTabAct extends BaseNewActivity {

    private ViewPagerNoScroll viewPager;
    ArrayList<Fragment> fragments;
    private AheadNews2Application myApp;
    /**
     * These are hex strings handed to Color.parseColor. Each layout branch in onCreate resets
     * textUnselectColor, and both select colors are then replaced by themeColor.
     */
    private String textUnselectColor = "#969696";
    private String textSelectColor = "#e76414";
    private String iconSelectColor = "#e76414";
    /**
     * Time in ms of the last back press that showed the exit toast. Because it starts at 0, the
     * first press always only warns.
     */
    private long exitTime = 0;
    private String themeColor;
    private LinearLayout home_bottom;
    private View top_view;
    private View line;

    private MessageBroadcastReceiver myReceiver; //注册广播
    /**
     * Held so setCurrentPage can forward a channel id to it; initFragment creates one in every
     * branch.
     */
    private SecondtabActivity newsFragment;
    /**
     * Set only in the yanbian layout branch; it makes non-Mine pages use the same white status bar
     * with dark icons.
     */
    boolean isAllStatusBarWhite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each side of these comparisons is a literal, so the outcome is fixed: only the third
        // test compares equal strings, so the yanbian tab layout is the one used.
        if ("8673".equals("8679") || "2132".equals("8679")) {
            setContentView(R.layout.yingtan_main_tab_activity);
            textUnselectColor="#777777";
        } else if ("8607".equals("8679")) {
            setContentView(R.layout.activity_tabmain_jwt);
            textUnselectColor="#969696";
        }  else if ("8679".equals("8679")) {
            setContentView(R.layout.activity_yanbian_tab);
            textUnselectColor="#969696";
            isAllStatusBarWhite=true;
        } else {
            setContentView(R.layout.activity_main_tab);
            textUnselectColor="#969696";
        }
        myApp = (AheadNews2Application) getApplication();
        // themeColor must be a string Color.parseColor accepts, since it later tints the selected
        // tab and colors the status bar.
        themeColor = AppContents.getParameters().getThemeColor();
        top_view = findViewById(R.id.top_view);
        line = findViewById(R.id.line_main);
        // The bar color is drawn into the top_view placeholder: white with dark icons in all-white
        // mode, the theme color otherwise.
        if(isAllStatusBarWhite){
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarView(R.id.top_view)
                    .statusBarColor(R.color.white)
                    .init();
        }else{
            ImmersionBar.with(this)
                    .statusBarColor(themeColor)
                    .statusBarView(R.id.top_view)
                    .init();
        }



        home_bottom = (LinearLayout) findViewById(R.id.home_bottom);
        viewPager = (ViewPagerNoScroll) findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();
        // From here on, selected tabs take the theme color; this must come before prepareView,
        // which reads both select colors to paint tab 3.
        textSelectColor = themeColor;
        iconSelectColor = themeColor;
        // Starts the shared index at the first page, matching viewPager.setCurrentItem(0) in
        // initFragment.
        myApp.tabHostId=0;
        // Registered here and paired with unregisterReceiver in onDestroy.
        receiveBroadcast();//注册广播接收器
        // initFragment needs viewPager found above, and prepareView must run before the two lines
        // below, which use the mIv0 and mTv0 views it looks up.
        initFragment();
        prepareView();

        //颜色换成主题色
        mIv0.setColorFilter(Color.parseColor(iconSelectColor));
        mTv0.setTextColor(Color.parseColor(textSelectColor));

        // Only when offline, it offers a dialog leading to network settings; the pages still load
        // either way.
        if (!NetUtils.isConnected(TransactionMainTabAct.this)) {
            dialog();
        }
        //版本更新
        gotoUpdate();
    }

    /**
     * Static views reassigned on every prepareView call. Buttons 0, 1, 3, 4 and 5 map to tabHostId
     * 0, 1, 2, 3 and 4 in MyListener and setTabState.
     */
    public static LinearLayout mBut0;
    public static ImageView mIv0;
    public static TextView mTv0;

    public static LinearLayout mBut1;
    public static ImageView mIv1;
    public static TextView mTv1;

    /**
     * Looked up as a plain View, so the main_tab3 layout element need not be a LinearLayout.
     */
    public static View mBut3;
    public static ImageView mIv3;
    public static TextView mTv3;

    public static LinearLayout mBut4;
    public static ImageView mIv4;
    public static TextView mTv4;

    public static LinearLayout mBut5;
    public static ImageView mIv5;
    public static TextView mTv5;

    private void prepareView() {
        mBut0 = (LinearLayout) findViewById(R.id.main_tab0);
        mIv0 = (ImageView) findViewById(R.id.transaction_main_tab0_iv);
        mTv0 = (TextView) findViewById(R.id.transaction_main_tab0_tv);

        mBut1 = (LinearLayout) findViewById(R.id.main_tab1);
        mIv1 = (ImageView) findViewById(R.id.transaction_main_tab1_iv);
        mTv1 = (TextView) findViewById(R.id.transaction_main_tab1_tv);

        mBut3 = findViewById(R.id.main_tab3);
        mIv3 = (ImageView) findViewById(R.id.transaction_main_tab3_iv);
        mTv3 = (TextView) findViewById(R.id.transaction_main_tab3_tv);

        // This comparison is always true, so tab 3 starts with its icon and text in the select
        // color alongside tab 0.
        if ("8679".equals("8679")) {
            mTv3.setTextColor(Color.parseColor(textSelectColor));
            mIv3.setColorFilter(Color.parseColor(iconSelectColor));
        }

        mBut4 = (LinearLayout) findViewById(R.id.main_tabf);
        mIv4 = (ImageView) findViewById(R.id.transaction_main_tab4);
        mTv4 = (TextView) findViewById(R.id.transaction_main_tv4);

        mBut5 = (LinearLayout) findViewById(R.id.main_tabv);
        mIv5 = (ImageView) findViewById(R.id.transaction_main_iv5);
        mTv5 = (TextView) findViewById(R.id.transaction_main_tv5);

        // One listener serves all five buttons and tells them apart by view id.
        MyListener myListener = new MyListener();
        mBut0.setOnClickListener(myListener);
        mBut1.setOnClickListener(myListener);
        mBut3.setOnClickListener(myListener);
        mBut4.setOnClickListener(myListener);
        mBut5.setOnClickListener(myListener);

    }

    private void initFragment() {
        // Created before the branch so setCurrentPage always has a target; the last branch
        // replaces it with a fresh instance, which it adds to the list.
        newsFragment = new SecondtabActivity();
        if ("8673".equals("8679") || "2132".equals("8679")) {
            fragments.clear();
            fragments.add(new HengyangMainActivityScroll());
            fragments.add(newsFragment);
            fragments.add(new NewspaperXYX());
            fragments.add(new YingtanActsActivity());
            fragments.add(new MineActivity());

        } else if ("8607".equals("8679")) {
            fragments.clear();
            fragments.add(newsFragment);
            fragments.add(new YuQingActivity());
            fragments.add(new ZhengqiActivity());
            fragments.add(new FirsttabActivity());
            fragments.add(new UserCenterActivity());
        } else if ("8679".equals("8679")) {
            // This is the branch that runs. It builds five pages, one per tab button, and page i
            // is shown when tabHostId is i.
            fragments.clear();
            fragments.add(new YanbianMainActivity());
            fragments.add(new YanBianZhiBoActivity());
            fragments.add(new InteractionActivity());
            fragments.add(new FirsttabActivity());
            fragments.add(new MineActivity());
        } else {
            fragments.clear();
            newsFragment = new SecondtabActivity();
            fragments.add(newsFragment);
            fragments.add(new FirsttabActivity());
            fragments.add(new ReTaoChengAct());
            fragments.add(new FourthActivity());
            fragments.add(new MineActivity());
        }
        FragmentPagersAdapter pagerAdapter = new FragmentPagersAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //我的页面全白
                if (fragments.get(position) instanceof MineActivity){
                    // reset() clears the earlier bar settings, so the white setup and the theme
                    // setup do not carry over into each other.
                    ImmersionBar.with(TransactionMainTabAct.this).reset()
                            .statusBarDarkFont(true, 0.2f)
                            .statusBarView(R.id.top_view)
                            .statusBarColor(R.color.white)
                            .init();
                }else{
                    //恢复颜色
                    if(isAllStatusBarWhite){
                        ImmersionBar.with(TransactionMainTabAct.this).reset()
                                .statusBarDarkFont(true, 0.2f)
                                .statusBarView(R.id.top_view)
                                .statusBarColor(R.color.white)
                                .init();
                    }else{
                        ImmersionBar.with(TransactionMainTabAct.this).reset()
                                .statusBarColor(themeColor)
                                .statusBarView(R.id.top_view)
                                .init();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * Recolors all five tabs from myApp.tabHostId. The selected tab gets the select colors; the
     * others get textUnselectColor and lose their icon tint. Example: with tabHostId 2, mIv3 and
     * mTv3 are tinted, and mIv0, mIv1, mIv4 and mIv5 are cleared.
     */
    private void setTabState() {
        if (myApp.tabHostId == 0) {
            mIv0.setColorFilter(Color.parseColor(iconSelectColor));
            mTv0.setTextColor(Color.parseColor(textSelectColor));
        } else {
            mIv0.clearColorFilter();
            mTv0.setTextColor(Color.parseColor(textUnselectColor));
        }
        if (myApp.tabHostId == 1) {
            mIv1.setColorFilter(Color.parseColor(iconSelectColor));
            mTv1.setTextColor(Color.parseColor(textSelectColor));
        } else {
            mIv1.clearColorFilter();
            mTv1.setTextColor(Color.parseColor(textUnselectColor));
        }
        if (myApp.tabHostId == 2) {
            mIv3.setColorFilter(Color.parseColor(iconSelectColor));
            mTv3.setTextColor(Color.parseColor(textSelectColor));
        } else {
            // This comparison is always true, so tab 3's icon keeps the select tint even when it
            // is not selected; only its text reverts.
            if ("8679".equals("8679")) {
                mIv3.setColorFilter(Color.parseColor(iconSelectColor));
            } else {
                mIv3.clearColorFilter();
            }
            mTv3.setTextColor(Color.parseColor(textUnselectColor));
        }
        if (myApp.tabHostId == 3) {
            mIv4.setColorFilter(Color.parseColor(iconSelectColor));
            mTv4.setTextColor(Color.parseColor(textSelectColor));
        } else {
            mIv4.clearColorFilter();
            mTv4.setTextColor(Color.parseColor(textUnselectColor));
        }
        if (myApp.tabHostId == 4) {
            mIv5.setColorFilter(Color.parseColor(iconSelectColor));
            mTv5.setTextColor(Color.parseColor(textSelectColor));
        } else {
            mIv5.clearColorFilter();
            mTv5.setTextColor(Color.parseColor(textUnselectColor));
        }
    }

    private class MyListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Maps view ids to page indices: main_tab3 gives 2 and main_tabf gives 3. An unmatched
            // id keeps the previous index, which is then shown again.
            int viewid = v.getId();

            if (viewid == R.id.main_tab0) {
                myApp.tabHostId = 0;
            }
            if (viewid == R.id.main_tab1) {
                myApp.tabHostId = 1;
            }
            if (viewid == R.id.main_tab3) {
                myApp.tabHostId = 2;
            }
            if (viewid == R.id.main_tabf) {
                myApp.tabHostId = 3;
            }
            if (viewid == R.id.main_tabv) {
                myApp.tabHostId = 4;
            }

            //点击首页第一个就刷新
            if(("8673".equals("8679") || "2132".equals("8679"))&&(fragments.get(myApp.tabHostId) instanceof SecondtabActivity)){
                setCurrentPage(myApp.tabHostId,0);
            }

            // The tab colors and the pager page both read the same tabHostId set above.
            setTabState();
            viewPager.setCurrentItem(myApp.tabHostId);
        }
    }

    /**
     * 广播接收器
     *
     */
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with a null action throws inside this try and is only logged.
            try {
                //广播标识名
                if (intent.getAction().equals("android.intent.action.MAIN")) {
                    //获取分支标识名
                    int type = intent.getIntExtra("msg", 0);
                    // Only msg type 0 is handled. It moves to page tabIndex and channel
                    // classifyid, each 0 when absent; for example, tabIndex 1 with classifyid 5
                    // shows page 1 and asks newsFragment for channel 5.
                    switch (type) {
                        case 0: //跳转到指定频道
                            int tabIndex = intent.getIntExtra("tabIndex", 0);
                            int classifyid = intent.getIntExtra("classifyid", 0);
                            setCurrentPage(tabIndex, classifyid);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.v("url", e.getMessage());
            }
        }
    }

    /**
     * 注册广播接收器
     *
     */
    private void receiveBroadcast() {
        // Listens for the android.intent.action.MAIN action string; senders must supply the msg,
        // tabIndex and classifyid extras for anything to change.
        myReceiver = new MessageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.MAIN");
        registerReceiver(myReceiver, intentFilter);
    }

    /**
     * 跳转到首页指定频道
     *
     * @param tabIndex
     * @param classifyid
     */
    public void setCurrentPage(int tabIndex, int classifyid) {
        // When tabIndex is outside 0 to 4, setTabState highlights no tab, because none of its
        // checks match.
        myApp.tabHostId = tabIndex;
        viewPager.setCurrentItem(myApp.tabHostId);
        setTabState();
        // The channel is passed to newsFragment whichever page tabIndex names.
        newsFragment.setCurrentPage(classifyid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记得注销广播
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }


    //更新提示
    public void gotoUpdate() {
        // Shows a two-button dialog only when the bundled version_name is lower than
        // myApp.appVersion; an equal or higher version shows nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Version names are compared part by part as numbers, so "1.10" counts as higher than "1.9".
        if (compareVersions(getResources().getString(R.string.version_name), myApp.appVersion) < 0) {
            // Literal backslash-r sequences in the update text are removed and literal backslash-n
            // sequences become real line breaks; a null text displays as "null".
            builder.setTitle(R.string.app_name)
                    .setMessage(String.valueOf(myApp.appUpdateInfo).replace("\\r", "").replace("\\n", "\n"))
                    .setPositiveButton(R.string.update_now,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Update now hands myApp.appUrl to the application's updateApk
                                    // before closing the dialog.
                                    myApp.updateApk(myApp.appUrl);
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(R.string.update_wait, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Splits both strings on dots and pads the shorter one with "0" parts, so "2.1" equals
     * "2.1.0". Parts are compared as longs when both parse, otherwise as case-insensitive text,
     * and the first nonzero result decides. Example: "1.2.3" against "1.2.10" compares 3 with 10
     * and returns a negative value.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareToIgnoreCase(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 检查网络
     */
    private void dialog() {
        // Sizes the offline dialog to 80% of the display width and 30% of its height; on a 1080 by
        // 1920 screen that is 864 by 576 px.
        final Dialog dialog1 = new Dialog(TransactionMainTabAct.this, R.style.dia);
        dialog1.setContentView(R.layout.netcheck);
        dialog1.setCancelable(true);
        // height and width of the dialog box
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog1.getWindow()
                .getAttributes();
        params.height = (int) (display.getHeight() * 0.3);
        params.width = (int) (display.getWidth() * 0.8);
        dialog1.getWindow().setAttributes(params);
        dialog1.show();
        Button cell = (Button) dialog1.findViewById(R.id.netcell);
        cell.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog1.dismiss();

            }
        });
        Button set = (Button) dialog1.findViewById(R.id.nonetset);
        set.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = null;
                // Above SDK 10 it opens the wireless settings action; earlier versions name the
                // settings class directly.
                if (android.os.Build.VERSION.SDK_INT > 10) {// 3.0以上，打开设置界面
                    intent = new Intent(
                            android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    intent.setClassName("com.android.settings",
                            "com.android.settings.WirelessSettings");
                }
                TransactionMainTabAct.this.startActivity(intent);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event of Back (action 0) is handled and consumed; the matching up
        // event goes to super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == 0)) {
            // A press more than 2000 ms after the last warning warns again and restarts the
            // window. Example: presses at t=0 and t=1500 ms exit, while presses at t=0 and t=2500
            // ms warn twice.
            if (System.currentTimeMillis() - exitTime > 2000L) {
                Toast.makeText(getApplicationContext(), R.string.warn_exit_msg, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // finish, then clearActivityList, then System.exit ends the whole process, not
                // just this screen.
                finish();
                myApp.clearActivityList();
                //把程序其它的资源全部释放掉
                System.exit(0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Hides the tab bar, the status bar placeholder and the divider together; titleVisible
     * restores all three.
     */
    public void titleGone() {
        home_bottom.setVisibility(View.GONE);
        top_view.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

    }

    public void titleVisible() {
        home_bottom.setVisibility(View.VISIBLE);
        top_view.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }
}
