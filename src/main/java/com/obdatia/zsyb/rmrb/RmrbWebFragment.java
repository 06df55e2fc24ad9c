/*
 * Fragment form of the RmrbWebActivity setup. When its view is created, it enables debug logging
 * and registers Share and WebViewContentActivity for "详情页面" with NewsAgent. It then adds the
 * "默认推荐" list into fl_main through the host activity's fragment manager. The activity kept in
 * onAttach is what NewsAgent.init receives, so onAttach has to run before onCreateView.
 */
package com.obdatia.zsyb.rmrb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdatia.zsyb.R;
import com.stonesun.android.MAgent;
import com.stonesun.newssdk.NewsAgent;
import com.stonesun.newssdk.fragment.NewsAFragment;

public class RmrbWebFragment  extends Fragment {
    private Activity context;
    private SharedPreferences settings;
    private String themeColor;
    private View layoutAll;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rmrbweb_fragment, null);
        NewsAgent.init(context);
        MAgent.setDebugMode(true);
        NewsAgent.setDebugMode(true);
        NewsAgent.setShowShare(new Share(),"详情页面");
        NewsAgent.setContentViewActivity(new WebViewContentActivity(),"详情页面");
        NewsAgent.createDefaultRecomFragment("默认推荐", "zhangshangeerduosi", "详情页面");
        NewsAgent.getDefaultRecomFragment("默认推荐");
        FragmentTransaction ft =getActivity().getSupportFragmentManager().beginTransaction();
        NewsAFragment  mNewsAFragment = NewsAgent.getDefaultRecomFragment("默认推荐");
        ft.add(R.id.fl_main, mNewsAFragment).commit();
        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment is already attached at this point, so getActivity() returns the same
        // activity passed in as the argument.
        context = getActivity();

    }
}
