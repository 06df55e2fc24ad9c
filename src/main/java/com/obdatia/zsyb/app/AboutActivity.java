/*
 * Shows the about screen. It tints the title bar with the theme color saved in preferences, fills
 * two text views with fixed introduction and contact text, and closes when the back image is
 * clicked.
 */
package com.obdatia.zsyb.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdedex.lib.view.OnSingleClickListener;

public class AboutActivity extends SlipRightActivity
{
    private SharedPreferences settings;
    private String themeColor;
    private FrameLayout titleBg;
    private String contact = "      由青岚州委宣传部、青岚互联网信息中心主办，青岚日报、青岚晨报承办的掌上青岚客户端，是青岚州委、州政府指定的新媒体信息发布平台。作为青岚第一新闻客户端，自2015年正式上线后，迅捷、准确、权威地对全州重大事件、新闻进行了全方位立体式播报，是青岚人民喜爱的“指尖”信息窗口。先后蝉联全国新闻APP五十强，获“全国最具本土传播力品牌”、2016-2017年度全国新媒体创新典型案例、全国地市网络媒体十强手机客户端称号等荣誉。";
    private String contact_mode="新闻热线：0000-1234567\n商务合作：0000-1234568\n联系地址：青岚市示例路1号";
    private TextView tv_content;
    private TextView tv_contact_mode;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // Reads the private PrefsFile store, and falls back to the built-in hex default when no
        // ThemeColor has been saved.
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        themeColor = settings.getString("ThemeColor", "#e76414");
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        // Color.parseColor throws IllegalArgumentException if the stored value is not a valid
        // color string such as #RRGGBB.
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        ImageView back = (ImageView) findViewById(R.id.about_back);
        back.setOnClickListener(new OnSingleClickListener()
        {

            @Override
            public void doOnClick(View v)
            {
                // Finishing the activity returns to whichever screen launched it.
                finish();
            }
        });
        tv_content=(TextView)findViewById(R.id.tv_content);
        tv_contact_mode=(TextView)findViewById(R.id.tv_contact_mode);
        // Both texts come from the fields above, so nothing is loaded at runtime.
        tv_content.setText(contact);
        tv_contact_mode.setText(contact_mode);
    }
}
