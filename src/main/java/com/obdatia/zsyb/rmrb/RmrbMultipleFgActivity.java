/*
 * Hosts three tabbed recommendation pages. onCreate reads the saved theme colour, tints the status
 * bar and initialises NewsAgent. It then looks up the tab and pager views, builds the fragment
 * list with its titles, and joins them through FragmentPagersAdapter. initView and initFragment
 * must both run before initData, because initData uses the looked-up views and builds the adapter
 * from the fragments and titles lists.
 */
package com.obdatia.zsyb.rmrb;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.util.ScreenUtils;
import com.stonesun.newssdk.NewsAgent;

import java.util.ArrayList;

public class RmrbMultipleFgActivity extends FragmentActivity {


    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private TabLayout fragment_layout;
    private ViewPager fragment_viewpage;
    private SharedPreferences settings;
    private String themeColor;
    private View layoutAll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmrb_multiple);

        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        // Falls back to "#e76414" when no ThemeColor has been saved under PrefsFile.
        themeColor = settings.getString("ThemeColor", "#e76414");
        layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
        NewsAgent.init(this);
        // Registers "内容页", the content-page name that each tab fragment passes to NewsAgent when
        // it sets sharing and creates its list.
        NewsAgent.createContentViewActivity("内容页");
        initView();
        initFragment();
        initData();
    }

    //初始化fragment
    private void initFragment() {
        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<>();
        fragments.add(new FirstFragment());
        fragments.add(new SecondFragment());
        fragments.add(new ThirdFragment());
        //生成N个条目
        for (int i=0;i<fragments.size();i++){
            // Titles follow list position, so the three fragments get "推荐位0", "推荐位1" and "推荐位2".
            titles.add("推荐位"+i);
        }
    }

    private void initData() {
//        生成adapter
        FragmentPagersAdapter fragmentAdapter = new FragmentPagersAdapter(getSupportFragmentManager(),fragments,titles);
//        viewpage加载adapter
        fragment_viewpage.setAdapter(fragmentAdapter);
//        tablayout加载viewpage
        fragment_layout.setupWithViewPager(fragment_viewpage);
        fragment_layout.getTabAt(0);
    }

    private void initView() {
        //tablayout 实例化
        fragment_layout = (TabLayout) findViewById(R.id.fragment_layout);
        //绑定viewpage
        fragment_viewpage =(ViewPager) findViewById(R.id.fragment_viewpage);
        fragment_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        fragment_layout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#FF0000"));
    }

}
