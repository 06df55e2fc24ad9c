/*
 * Shows one classified column: a header with name, description, image and a follow button, above a
 * tab strip whose pages are built from the server's child classifications. onCreate reads the
 * launch extras and builds an empty pager. GetColumnTask then fetches the classification, fills
 * the header through setHeader and refills the shared lists and fragments. The follow button runs
 * AddFollowTask or RemoveFollowTask, which keep dbfollow and the shared button drawable in step
 * with the server. On leaving, the follow state goes back to the caller with result code 123 only
 * when it differs from the one passed in.
 */
package com.obdatia.zsyb.yintan.zst;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.view.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.fragment.WebViewFragment;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.page.ReNewFragment;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.result.FollowResult;
import com.obdatia.zsyb.yintan.result.ZwhClassifyResult;
import com.obdatia.zsyb.yintan.util.ChangeZwhFollowIds;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.ArrayList;

public class YingtanZWHActivity extends BaseActivity {
    private FragmentPagersAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private boolean isfollow;//传入的关注状态
    private boolean dbfollow;//服务端的关注状态

    /**
     * mUrls, namelist and ColumnIdlist are parallel lists: index i of each describes the same
     * child column as the fragment at index i of fragments.
     */
    private ArrayList<String> mUrls = new ArrayList<>();
    private ArrayList<String> namelist = new ArrayList<>();
    private ArrayList<Long> ColumnIdlist = new ArrayList<>();
    private Fragment Vnewfragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ViewPager viewPager;
    private ImageView back;

    private String themeColor;

    private String zhengqiType;//区分多个类型栏目

    /**
     * Column id to preselect after loading, matched against each child id; 0 when the extra is
     * absent.
     */
    private int currentid;
    private TextView text_title;
    private FrameLayout title_bg;
    private LinearLayout linearLayout;
    /**
     * When true the header block shows and the plain title hides; the two never show together at
     * start.
     */
    private boolean isshow;

    private TextView zwh_name;
    private TextView zwh_follow;
    private TextView zwh_detail;
    private ImageView zwh_image;
    /**
     * Created in setHeader and then restyled in place by the follow tasks, so the button outline
     * changes without setting a new background.
     */
    private GradientDrawable gd;
    private View top_view;
    private ImageView ivhidedetail;
    private  ImageView ivshowdetail;
    /**
     * Sent as pidx when loading, and placed in the path of the follow and unfollow requests.
     */
    private int serviceid;
    /**
     * Last successful load; the follow tasks flip its follow flag after a confirmed change.
     */
    private ZwhClassifyResult classifydetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_zwh_activity);

        themeColor = AppContents.getParameters().getThemeColor();
        ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f)
                .statusBarView(R.id.top_view).statusBarColor(themeColor).init();
        currentid = getIntent().getIntExtra("CURRENTID", 0);
        serviceid= getIntent().getIntExtra("SERVICEID", 0);
        zhengqiType = getIntent().getStringExtra("EXTRA_ALBUM_INDEX");
        isshow = getIntent().getBooleanExtra("ISSHOW", true);

         isfollow = getIntent().getBooleanExtra("ISFOLLOW", true);
        // Both start equal so that, with no follow change, leaving sets no result.
        dbfollow = isfollow;

        initView();
        // initView must run first, because onPostExecute notifies pagerAdapter and tabLayout,
        // which only exist after it.
        new GetColumnTask().execute();

    }


    /**
     * Binds views and wires the pager to its still empty adapter; header content waits for the
     * load.
     */
    private void initView() {
        title_bg = (FrameLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        text_title = (TextView) findViewById(R.id.text_title);
        linearLayout = (LinearLayout) findViewById(R.id.linear_detail);
        top_view =  findViewById(R.id.top_view);
        if (isshow) {
            linearLayout.setVisibility(View.VISIBLE);
            text_title.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            text_title.setVisibility(View.VISIBLE);
        }

        tabLayout = ((SlidingTabLayout) findViewById(R.id.tablayout));
        tabLayout.setIndicatorColor(Color.parseColor("#ffffff"));
        tabLayout.setTextSelectColor(Color.parseColor(themeColor));
        viewPager = ((ViewPager) findViewById(R.id.viewpager));
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a changed state is reported; e.g. entered with true and then unfollowed,
                // dbfollow is false and the caller gets code 123 with ISFOLLOW false.
                if (isfollow!=dbfollow) {
                    Intent intent = getIntent();
                    intent.putExtra("ISFOLLOW", dbfollow);
                    setResult(123, intent);
                }
                finish();
            }
        });

        zwh_name = (TextView) findViewById(R.id.zwh_name);
        zwh_follow = (TextView) findViewById(R.id.zwh_follow);
        zwh_detail = (TextView) findViewById(R.id.zwh_detail);
         zwh_image=(ImageView) findViewById(R.id.zwh_img);
        ivshowdetail=(ImageView) findViewById(R.id.iv_show);
        ivhidedetail=(ImageView) findViewById(R.id.iv_hide);
        // The adapter is given the fragments and namelist instances themselves, so GetColumnTask
        // refills these lists rather than replacing them and then calls notifyDataSetChanged.
        pagerAdapter = new FragmentPagersAdapter(getSupportFragmentManager(), fragments, namelist);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);//设置与Tablayout关联的viewpager
    }


    /** 设置头部信息*/
    private void setHeader(ZwhClassifyResult classifyinfo) {
        zwh_name.setText(classifyinfo.getName());
        String detail = classifyinfo.getDescription();
        // A missing or empty description hides the text and both toggles. Otherwise a followed
        // column starts collapsed with only the show arrow, and an unfollowed one starts expanded
        // with the hide arrow.
        if (detail == null || detail.length() == 0) {
            zwh_detail.setVisibility(View.GONE);
            ivhidedetail.setVisibility(View.GONE);
            ivshowdetail.setVisibility(View.GONE);
        }else{
        if (classifyinfo.isFollow()) {
            zwh_detail.setVisibility(View.GONE);
            ivhidedetail.setVisibility(View.GONE);
            ivshowdetail.setVisibility(View.VISIBLE);
        }else{
            zwh_detail.setVisibility(View.VISIBLE);
            ivhidedetail.setVisibility(View.VISIBLE);
            ivshowdetail.setVisibility(View.GONE);
        }
        }
        // The two arrows swap visibility together with the description, so while a description
        // exists exactly one arrow shows.
        ivshowdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zwh_detail.setVisibility(View.VISIBLE);
                ivhidedetail.setVisibility(View.VISIBLE);
                ivshowdetail.setVisibility(View.GONE);
            }
        });
        ivhidedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zwh_detail.setVisibility(View.GONE);
                ivhidedetail.setVisibility(View.GONE);
                ivshowdetail.setVisibility(View.VISIBLE);
            }
        });
        zwh_detail.setText( classifyinfo.getDescription());
        String imgPath = classifyinfo.getImageurl();
        // Relative paths get the host prefixed, so "/img/a.png" becomes a full address; a path
        // starting with http is kept, and null goes to Glide as is, which then shows the error
        // image.
        if (imgPath != null && !imgPath.startsWith("http")) {
            imgPath = "https://cms.example" + imgPath;
        }
        Glide.with(getApplicationContext()).load(imgPath)
                .error(R.drawable.default_image).placeholder(R.drawable.default_image).into(zwh_image);
          // Rounded white pill whose stroke and text color carry the follow state: gray with 已关注
          // when followed, theme color with + 关注 otherwise.
          gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(90);
        gd.setColor(ContextCompat.getColor(this,R.color.white));
        zwh_follow.setBackgroundDrawable(gd);
        if (classifyinfo.isFollow()) {
            gd.setStroke(1, ContextCompat.getColor(this,R.color.deep_gray));
            zwh_follow.setTextColor(ContextCompat.getColor(this,R.color.deep_gray));
            zwh_follow.setText("已关注");

        }else {
            gd.setStroke(1, Color.parseColor(themeColor));
            zwh_follow.setTextColor(Color.parseColor(themeColor));
            zwh_follow.setText("+ 关注");
        }
        zwh_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLogin opens the login screen when there is no session; after a successful
                // login onActivityResult reloads and sends a follow.
                if (isLogin()) {
                    // Branches on dbfollow, the last server-confirmed state, not on the launch
                    // extra.
                    if (dbfollow==true) {
                        new RemoveFollowTask().execute();

                    }else{
                        new AddFollowTask().execute();
                    }
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Same hand-back as the back icon, so system back and the icon return the same state.
        if (isfollow!=dbfollow) {
            Intent intent = getIntent();
            intent.putExtra("ISFOLLOW", dbfollow);
            setResult(123, intent);
        }
        super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one isLogin uses, and result 6 is marked as login success; the
        // page reloads with the new session and a follow request is sent.
        if (requestCode == 0) {
            if (resultCode == 6) {//登录成功
                new GetColumnTask().execute();
                new AddFollowTask().execute();
            }
        }
    }

    /**
     * True 为已经登录
     */
    private boolean isLogin() {
        // A null or empty session id counts as logged out; as a side effect the login screen is
        // started.
        boolean isLogin = AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0;
        if (!isLogin) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 0);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        return isLogin;
    }

    /**
     * Enters fullscreen and hides the status bar spacer, header, tabs and title bar; titleVisible
     * undoes each step.
     */
    public void titleGone(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        top_view.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        title_bg.setVisibility(View.GONE);
    }
    public void titleVisible(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        top_view.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        title_bg.setVisibility(View.VISIBLE);
    }
    /**
     * Loads the classification with the current session token and rebuilds the tabs on the UI
     * thread; its Long parameters are not read.
     */
    private class GetColumnTask extends AsyncTask<Long, Void, ZwhClassifyResult> {


        @Override
        protected ZwhClassifyResult doInBackground(Long... params) {

            JSONAccessor accessor = new JSONAccessor(YingtanZWHActivity.this, 2);
            ClassifyParam param = new ClassifyParam();
            param.setNid("8679");
            // The type and service id from the launch extras select which classification is
            // loaded.
            param.setTypeId(zhengqiType);
            param.setPidx(String.valueOf(serviceid));

            param.setToken((AppContents.getUserInfo().getSessionId()));
            ZwhClassifyResult  classifyinfo = accessor.execute("https://api.example/api/Article/ClassifyDetail", param, ZwhClassifyResult.class);
            return classifyinfo;
        }

        @Override
        protected void onPostExecute(ZwhClassifyResult classifyinfo) {

            // Everything is cleared and the adapters notified before the null check, so a failed
            // reload leaves an empty pager instead of stale tabs.
            namelist.clear();
            ColumnIdlist.clear();
            mUrls.clear();

            fragments.clear();
            pagerAdapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();

            if (classifyinfo != null) {
                classifydetail=classifyinfo;
                text_title.setText(classifyinfo.getName());
                // The server's follow state replaces the launch value, so leaving returns a result
                // whenever the two disagree.
                dbfollow=classifyinfo.isFollow();
                setHeader(classifyinfo);
                if (classifyinfo.getChildClassifys() != null && classifyinfo.getChildClassifys().size() > 0) {

                    for (ZwhClassifyResult.Classify n : classifyinfo.getChildClassifys()) {
                        String name = n.getName();
                        namelist.add(name);// 设置数据
                        ColumnIdlist.add(Long.valueOf(n.getId()));// 设置数据
                        mUrls.add(n.getUrl());
                    }
                    // Each child gets one fragment: an empty URL means an article list, any other
                    // URL is shown in a web view.
                    for (int i = 0; i < namelist.size(); i++) {

                        Bundle data = new Bundle();
                        data.putLong("columngetId", ColumnIdlist.get(i));
                        data.putString("titlename", namelist.get(i));
                        data.putString("mUrls", mUrls.get(i));


                        if (mUrls.get(i).equals("")) {//文章列表

                            Vnewfragment = new ReNewFragment();
                            // zhengqiType must hold an integer string here, or parseInt throws
                            // NumberFormatException.
                            data.putInt("flag", Integer.parseInt(zhengqiType));


                        } else {//自定义的显示的webview
                            Vnewfragment = new WebViewFragment();
                            data.putString("INTENT_LINK_URL", mUrls.get(i));
                        }
                        Vnewfragment.setArguments(data);
                        fragments.add(Vnewfragment);

                    }


                    pagerAdapter.notifyDataSetChanged();
                    tabLayout.notifyDataSetChanged();
                 
                    // Keeps every tab's fragment alive; e.g. with 5 tabs all 5 pages stay in
                    // memory while swiping.
                    viewPager.setOffscreenPageLimit(namelist.size());
                    for (int i = 0; i < namelist.size(); i++) {

                        // The Long is unboxed and compared numerically; e.g. currentid 12 selects
                        // the tab whose child id is 12. With no match the first tab stays
                        // selected, and with several matches the last one wins.
                        if (currentid == ColumnIdlist.get(i)) {

                            tabLayout.setCurrentTab(i, true);//记住栏目
                        }
                    }

                } else {
                    Toast.makeText(YingtanZWHActivity.this, "暂无相应数据", Toast.LENGTH_SHORT).show();

                }

            }else{
                // A null result is reported as a network problem only when the device is offline,
                // otherwise as no data.
                if (!NetUtils.isConnected(YingtanZWHActivity.this)) {
                    MyToast.showToast(YingtanZWHActivity.this, "网络不给力").show();
                }else {
                    Toast.makeText(YingtanZWHActivity.this, "暂无相应数据", Toast.LENGTH_SHORT).show();

                }
            }


        }
    }


    /**
     * Unfollows serviceid; the session token goes in the query string and no request body is sent.
     */
    private class RemoveFollowTask extends AsyncTask<Void, URL, FollowResult> {
        @Override
        protected FollowResult doInBackground(Void... params) {

            JSONAccessor accessor2 = new JSONAccessor(YingtanZWHActivity.this, 2);
            FollowResult result = accessor2.execute("https://api.example/api/GovWindowLinkApi/RemoveFollow/" + serviceid + "?Token=" + AppContents.getUserInfo().getSessionId(), null, FollowResult.class);

            return result;
        }

        @Override
        protected void onPostExecute(FollowResult followResult) {
            super.onPostExecute(followResult);

            // A null response shows nothing; any other response shows the server message, whether
            // or not the change succeeded.
            if (followResult != null) {
                if (followResult.isResult()) {
                    // Only on success are the stored follow id, the cached result, dbfollow and
                    // the button updated.
                    ChangeZwhFollowIds.RemoveZwhFollowIds(serviceid+"");
                    classifydetail.setFollow(false);
                    dbfollow=false;
                    gd.setStroke(1, Color.parseColor(themeColor));
                    zwh_follow.setTextColor(Color.parseColor(themeColor));
                    zwh_follow.setText("+ 关注");


                }

                Toast.makeText(YingtanZWHActivity.this, followResult.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Follows serviceid; besides the button, it is also started right after a login from
     * onActivityResult.
     */
    private class AddFollowTask extends AsyncTask<Void, URL, FollowResult> {
        @Override
        protected FollowResult doInBackground(Void... params) {

            JSONAccessor accessor2 = new JSONAccessor(YingtanZWHActivity.this, 2);
            FollowResult result = accessor2.execute("https://api.example/api/GovWindowLinkApi/AddFollow/" + serviceid + "?Token=" + AppContents.getUserInfo().getSessionId(), null, FollowResult.class);

            return result;
        }

        @Override
        protected void onPostExecute(FollowResult followResult) {
            super.onPostExecute(followResult);

            if (followResult != null) {
                if (followResult.isResult()) {

                    // Success mirrors the unfollow path in reverse, restyling the shared drawable
                    // to the followed look.
                    classifydetail.setFollow(true);
                    dbfollow=true;
                    gd.setStroke(1, ContextCompat.getColor(YingtanZWHActivity.this,R.color.deep_gray));
                    zwh_follow.setTextColor(ContextCompat.getColor(YingtanZWHActivity.this,R.color.deep_gray));
                    zwh_follow.setText("已关注");
                }

                // Shown for every non-null response, so a refused follow still reports the
                // server's message.
                Toast.makeText(YingtanZWHActivity.this, followResult.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
