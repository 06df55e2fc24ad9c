/*
 * Hosts two ZSTMainFragment pages in a ViewPager, switched by a segmented tab bar whose colours
 * come from the stored theme colour. Tab taps set the pager page, and page swipes set the selected
 * tab, so the two stay in step. Both the system back key and the on-screen back view set result
 * code 123 before the activity closes.
 */
package com.obdatia.zsyb.yanbian;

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
import com.obdatia.zsyb.yintan.zst.ZSTMainFragment;

import java.util.ArrayList;

public class YanBianZSTActivity extends BaseActivity {
    private SharedPreferences settings;
    private String themeColor;
    private TextView back;
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;

    @Override
    public void onBackPressed() {

        // The caller receives result code 123 whether the user leaves by the back key or by the
        // on-screen back view.
        setResult(123);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yanbian_zst);
        settings = getSharedPreferences("PrefsFile", 0);
        // Falls back to "#e76414" when no theme colour is stored. The value is parsed by
        // Color.parseColor below.
        themeColor = settings.getString("ThemeColor", "#e76414");

        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
        FrameLayout title_bg = (FrameLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        back = (TextView) this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setResult(123);
                YanBianZSTActivity.this.finish();
            }
        });
        tabLayout = (SegmentTabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        // fragments and titles are filled in the same order, so index i of one matches index i of
        // the other in the pager adapter and the tab bar.
        fragments.add(ZSTMainFragment.newInstance( "17"));
        fragments.add(ZSTMainFragment.newInstance("10"));
        titles = new ArrayList<>();
        titles.add("政务公开");
        titles.add("微博");
        FragmentPagersAdapter pagerAdapter = new FragmentPagersAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setTabData(titles.toArray(new String[titles.size()]));
        tabLayout.setTextSelectColor(Color.parseColor(themeColor));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab tap moves the pager. onPageSelected below does the reverse.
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

                // Keeps the tab highlight on the page reached by swiping.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


}
