/*
 * Single-page screen that shows one NewsAgent recommendation list under a title bar tinted with
 * the saved theme colour. onCreate reads the colour, tints the status bar and title bar, and wires
 * the back image to finish the activity. It then enables debug logging and registers Share and
 * WebViewContentActivity for "详情页面". Last, it adds the "默认推荐" list into fl_main.
 */
package com.obdatia.zsyb.rmrb;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.util.ScreenUtils;
import com.stonesun.android.MAgent;
import com.stonesun.newssdk.NewsAgent;
import com.stonesun.newssdk.fragment.NewsAFragment;

public class RmrbWebActivity extends BaseActivity {

    private SharedPreferences settings;
    private String themeColor;
    private View layoutAll;
    private ImageView img_back;
    private RelativeLayout title_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmrbweb);
        // 顶部状态栏处理
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        // Defaults to "#e76414" when nothing is stored, and the same string feeds both the status
        // bar and Color.parseColor for the title bar, so it must be a colour string that
        // parseColor accepts.
        themeColor = settings.getString("ThemeColor", "#e76414");
        layoutAll = findViewById(R.id.layout_all);
        ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);

        title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        title_bg.setBackgroundColor(Color.parseColor(themeColor));
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RmrbWebActivity.this.finish();
            }
        });
        NewsAgent.init(this);
        MAgent.setDebugMode(true);
        NewsAgent.setDebugMode(true);
        NewsAgent.setShowShare(new Share(),"详情页面");
        NewsAgent.setContentViewActivity(new WebViewContentActivity(),"详情页面");
        NewsAgent.createDefaultRecomFragment("默认推荐", "zhangshangeerduosi", "详情页面");
        NewsAgent.getDefaultRecomFragment("默认推荐");
        // Adds the list only on a fresh start, because after recreation the fragment manager
        // restores the fragment it already holds and adding again would place a second one in
        // fl_main.
        if (savedInstanceState == null) {
            FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
            NewsAFragment  mNewsAFragment = NewsAgent.getDefaultRecomFragment("默认推荐");
            ft.add(R.id.fl_main, mNewsAFragment).commit();
        }
    }

}
