/*
 * Lets the user browse three ZSTMainFragment pages in a ViewPager under a SegmentTabLayout, with
 * the two widgets kept on the same position by their listeners. The theme color comes from the
 * PrefsFile preferences and tints the title bar and the selected tab text. Both the system back
 * key and the title-bar back button set result 123, which YingtanMyFollowActivity takes as a
 * signal to reload its list of followed classes.
 */
package com.obdatia.zsyb.yintan.zst;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.util.ScreenUtils;

import java.util.ArrayList;

public class YingtanZSTActivity extends BaseActivity {

    private TextView back;
    private SharedPreferences settings;
    private String themeColor;
    private ViewPager viewPager;
    private SegmentTabLayout tabLayout;
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;


    /**
     * The result is set before super.onBackPressed finishes the activity, so the caller receives
     * it.
     */
    @Override
    public void onBackPressed() {
        setResult(123);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yanbian_zst);
        settings = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // Falls back to the default color when the key is absent. A stored value must still parse
        // with Color.parseColor below, or that call throws.
        themeColor = settings.getString("ThemeColor", "#e76414");

        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

        FrameLayout title_bg = (FrameLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));

        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(123);
                finish();
            }
        });

        tabLayout = (SegmentTabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        fragments = new ArrayList<>();
        fragments.add(ZSTMainFragment.newInstance("17"));
        fragments.add(ZSTMainFragment.newInstance("10"));
        fragments.add(ZSTMainFragment.newInstance("16"));

        // Titles pair with the fragments by index, so both lists must keep the same length and
        // order.
        titles = new ArrayList<>();
        if ("2132".equals("8679")) {
            titles.add("政务");
            titles.add("商务");
            titles.add("财金");
        } else {
            titles.add("政务");
            titles.add("商务");
            titles.add("政商通");
        }

        FragmentPagersAdapter pagerAdapter = new FragmentPagersAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // With three pages and a limit of 3, every page stays alive once created and is not
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        // The tab labels come from the same titles list the pager adapter was given, so tab i
        // matches page i.
        tabLayout.setTabData(titles.toArray(new String[titles.size()]));

        tabLayout.setTextSelectColor(Color.parseColor(themeColor));
        // A tab tap moves the pager here, and a page swipe moves the tab in the page listener
        // below. Both listeners are needed, or the tab and the page can show different positions.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
