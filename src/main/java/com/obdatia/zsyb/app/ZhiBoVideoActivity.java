/*
 * Builds a screen section with a themed title bar and fixed title text, then embeds a
 * ReNewFragment child in its container. The child receives the column id and title from
 * newInstance arguments, plus a flag from the host activity's "typevalue" intent extra, defaulting
 * to 4. When the section becomes invisible, the child's video is stopped.
 */
package com.obdatia.zsyb.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.ReNewFragment;

public class ZhiBoVideoActivity extends BaseFragment {
    private ReNewFragment fragment;
    private String themeColor;

    private long columngetId;



    private String titleName;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_framelayout, null);
        themeColor = AppContents.getParameters().getThemeColor();
        if (getArguments() != null) {
             // With no arguments, columngetId stays 0 and titleName stays null, and those values
             // are still passed to the child.
             columngetId = getArguments().getLong("columngetId");
            titleName = getArguments().getString("Title");
        }
        RelativeLayout title_bg = (RelativeLayout) view.findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        TextView back = (TextView) view.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.finish();
            }
        });

        // The close listener is attached, but the button is then hidden, so it has no effect
        // unless it is shown again.
        back.setVisibility(View.GONE);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("直播");


        fragment = new ReNewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("columngetId", columngetId);
        // The title read under "Title" is forwarded under the key "titlename", the key this child
        // is given.
        bundle.putString("titlename", titleName);
               // context is set in onAttach, which the framework calls before onCreateView, so
               // reading the host intent here is valid.
               bundle.putInt( "flag",context.getIntent().getIntExtra("typevalue",4));
        fragment.setArguments(bundle);
        // Replacing rather than adding leaves only one child in the container;
        // commitAllowingStateLoss lets the commit succeed even after state was saved.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

        return view;
    }

    public static ZhiBoVideoActivity newInstance(long columngetId, String title) {
        ZhiBoVideoActivity fragment = new ZhiBoVideoActivity();
        Bundle args = new Bundle();
        args.putLong("columngetId", columngetId);
        args.putString("Title", title);
        fragment.setArguments(args);
        return fragment;
    }

    private Activity context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
    }

    public void stopVideo() {
        // Does nothing until onCreateView has created the child.
        if (fragment != null)
            fragment.stopVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignored before the fragment is attached, since getActivity is then null.
        if (!isVisibleToUser && getActivity() != null) {
            // 不可见 停止
            stopVideo();
        }

    }

}
