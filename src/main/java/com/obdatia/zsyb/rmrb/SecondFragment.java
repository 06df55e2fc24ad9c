/*
 * Fragment page that inflates second_layout and puts a NewsAgent recommendation list, looked up by
 * the key "推荐列表", into its fl_second_fragment container, with sharing routed through Share for
 * "内容页".
 */
package com.obdatia.zsyb.rmrb;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.obdatia.zsyb.R;
import com.stonesun.newssdk.NewsAgent;
import com.stonesun.newssdk.fragment.NewsAFragment;

public class SecondFragment extends BaseFragment{
    @Override
    public View initView() {
        View view=View.inflate(mContext, R.layout.second_layout,null);
        return view;
    }

    @Override
    public void initData() {
        //转换fragment到activity
        NewsAgent.setShowShare(new Share(),"内容页");
        // The list is created with source "xiangguan", and the key used here must match the one
        // passed to getDefaultRecomFragment just below.
        NewsAgent.createDefaultRecomFragment("推荐列表","xiangguan","内容页");
        FragmentTransaction ft =getActivity().getSupportFragmentManager().beginTransaction();
        NewsAFragment  mNewsAFragment = NewsAgent.getDefaultRecomFragment("推荐列表");
        ft.add(R.id.fl_second_fragment, mNewsAFragment).commit();
    }
}
