/*
 * Shows a title bar tinted with the app's theme colour above a two-page tab strip. The colour is
 * read in onCreate, the layout is inflated in onCreateView, and the pages are built in
 * onActivityCreated, once the view exists. The two page fragments and their titles go into
 * FragmentPagersAdapter on the child fragment manager. The SlidingTabLayout is bound to the pager
 * only after the adapter is set.
 */
package com.obdatia.zsyb.yintan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obdatia.zsyb.view.SlidingTabLayout;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.CityPlayActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.FragmentPagersAdapter;
import com.obdatia.zsyb.test.ReTaoChengAct;
import com.obdatia.zsyb.view.ViewPagerNoScroll;

import java.util.ArrayList;

public class YingtanActsActivity extends BaseFragment {

    /**
     * Parallel to titles: the fragment at index i is paired with the title at index i, so both
     * lists must be built in the same order.
     */
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;
    private SlidingTabLayout tabLayout;
    private ViewPagerNoScroll viewPager;
    private String themeColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the colour is ready when onActivityCreated parses it; Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        themeColor = AppContents.getParameters().getThemeColor();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.yingtan_acts_activity, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        FrameLayout title_bg = (FrameLayout) getView().findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));

        tabLayout = (SlidingTabLayout) getView().findViewById(R.id.tablayout);
        viewPager = (ViewPagerNoScroll) getView().findViewById(R.id.viewpager);

        fragments = new ArrayList<>();

        ReTaoChengAct reTaoChengAct = ReTaoChengAct.newInstance(true,"",false);
        CityPlayActivity act= CityPlayActivity.newInstance(true);
        fragments.add(reTaoChengAct);
        fragments.add(act);

        titles = new ArrayList<>();
        titles.add("淘城");
        titles.add("同城");

        FragmentPagersAdapter pagerAdapter = new FragmentPagersAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // With exactly two pages, a limit of 2 keeps both page fragments alive while the other tab
        // is showing.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }
}
