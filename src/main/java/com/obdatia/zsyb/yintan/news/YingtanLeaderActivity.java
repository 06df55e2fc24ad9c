/*
 * Builds a tabbed screen with one tab per category fetched from the server, each tab hosting a
 * LeaderListFragment for that category's id. onCreate applies the theme colour and binds the
 * views, then starts GetColumnTask. The task's onPostExecute fills namelist and fragments in step,
 * attaches a pager adapter over them, and binds the tab strip to the pager. When no categories
 * come back, a toast tells the user whether the device is offline or there is simply no data.
 */
package com.obdatia.zsyb.yintan.news;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.view.SlidingTabLayout;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class YingtanLeaderActivity extends BaseActivity {


    /**
     * Tab titles, kept parallel to fragments: index i in both lists refers to the same category.
     */
    private ArrayList<String> namelist = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView back;
    private String themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingtan_leader_activity);
        // The colour string is passed to Color.parseColor in initView, so it must be in a format
        // that method accepts.
        themeColor = AppContents.getParameters().getThemeColor();
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
        initView();
        // The task starts after initView because onPostExecute uses viewPager and tabLayout.
        new GetColumnTask().execute();
    }

    private void initView() {
        FrameLayout title_bg = (FrameLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        tabLayout.setIndicatorColor(Color.parseColor(themeColor));
        tabLayout.setTextSelectColor(Color.parseColor(themeColor));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {

        @Override
        protected List<ClassifyInfo> doInBackground(Long... longs) {
            JSONAccessor jsonAccessor = new JSONAccessor(YingtanLeaderActivity.this, 2);
            ClassifyParam param = new ClassifyParam();
            param.setTypeId("18");
            List<ClassifyInfo> result = jsonAccessor.execute("https://cms.example/api/Article/Classify", param, ClassifyList.class);
            return result;
        }

        @Override
        protected void onPostExecute(List<ClassifyInfo> result) {
            namelist.clear();
            if (result != null && result.size() > 0) {
                // Each category adds one title and one fragment, built from its id.
                for (ClassifyInfo info : result) {
                    String s = info.getName();
                    namelist.add(s);
                    fragments.add(LeaderListFragment.newIntance(info.getId()));
                }
                // The pager gets its adapter before the tab layout is bound to it, so the tabs are
                // built from pages that already exist.
                FragmentPagersAdapter adapter = new FragmentPagersAdapter(getSupportFragmentManager(), fragments, namelist);
                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);
                // The offscreen limit equals the category count, so every tab's fragment stays
                // alive while the user swipes. With 4 categories the limit is 4, and each list
                // loads once and keeps its data.
                viewPager.setOffscreenPageLimit(result.size());
            } else {
                // Reached on a null or empty result; the connectivity check picks which message is
                // shown.
                if (!NetUtils.isConnected(YingtanLeaderActivity.this)) {
                    MyToast.showToast(YingtanLeaderActivity.this, "网络不给力").show();
                } else {
                    Toast.makeText(YingtanLeaderActivity.this, "暂无相应数据", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }
}
