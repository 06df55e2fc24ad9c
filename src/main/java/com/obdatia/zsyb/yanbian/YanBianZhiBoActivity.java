/*
 * Fragment that holds two ZhiBoVideoActivity pages, for live video and other videos, in a
 * ViewPager with a segmented tab bar. Pager and tabs are kept in step through two listeners. When
 * the fragment stops being visible to the user, playback on both pages is stopped. setGone hides
 * the tab row, a divider and both title bars, and it needs the view to exist already.
 */
package com.obdatia.zsyb.yanbian;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.ZhiBoVideoActivity;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class YanBianZhiBoActivity extends Fragment {

    private SharedPreferences settings;
    private String themeColor;
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.yingtan_zst, null);
        settings = getActivity().getSharedPreferences("PrefsFile", 0);
        // The theme colour is used for unselected tab text, the indicator and the dividers. The
        // default "#e76414" applies when none is stored.
        themeColor = settings.getString("ThemeColor", "#e76414");


        FrameLayout title_bg = (FrameLayout) view.findViewById(R.id.title_bg_zhibo);
        title_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        TextView textView = (TextView) view.findViewById(R.id.back);
        // The back control in the shared layout is hidden here.
        textView.setVisibility(View.GONE);
        tabLayout = (SegmentTabLayout) view.findViewById(R.id.tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        // The id and label passed to each page are data for that ZhiBoVideoActivity page. The
        // order must match titles below.
        fragments.add(ZhiBoVideoActivity.newInstance(32871L, "直播"));
        fragments.add(ZhiBoVideoActivity.newInstance(22078L, "精彩视频"));
        titles = new ArrayList<>();
        titles.add("直播");
        titles.add("视频");
        // The pages are nested inside this fragment, so they are managed by the child fragment
        // manager and not by the activity's.
        FragmentPagersAdapter pagerAdapter = new FragmentPagersAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so both video pages stay alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setTabData(titles.toArray(new String[titles.size()]));
        // Selected tab text is white, set against the theme-coloured indicator.
        tabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
        tabLayout.setTextUnselectColor(Color.parseColor(themeColor));
        tabLayout.setIndicatorColor(Color.parseColor(themeColor));
        tabLayout.setDividerColor(Color.parseColor(themeColor));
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

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment becomes hidden while attached. It relies on fragments having
        // been filled in onCreateView.
        if (!isVisibleToUser&&getActivity()!=null) {
            // Both pages are created as ZhiBoVideoActivity in onCreateView, so checking only the
            // first still covers the cast of the second.
            if(fragments.get(0) instanceof ZhiBoVideoActivity){
                ((ZhiBoVideoActivity) fragments.get(0)).stopVideo();
                ((ZhiBoVideoActivity) fragments.get(1)).stopVideo();
            }


        }
    }

    /**
     * getView returns null before onCreateView or after the view is destroyed, so this must be
     * called only while the view exists.
     */
    public void setGone() {
        LinearLayout ll_tab_title = (LinearLayout) getView().findViewById(R.id.ll_tab_title);
        ll_tab_title.setVisibility(View.GONE);
        View category_line = getView().findViewById(R.id.category_line);
        category_line.setVisibility(View.GONE);
        RelativeLayout titleBg = (RelativeLayout) getView().findViewById(R.id.title_bg);
        titleBg.setVisibility(View.GONE);
        FrameLayout title_bg = (FrameLayout)getView().findViewById(R.id.title_bg_zhibo);
        title_bg.setVisibility(View.GONE);

    }


}
