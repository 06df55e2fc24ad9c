/*
 * Shows two tabs in a TabHost, each hosting an activity started from an intent. The tab indicators
 * are empty, so two custom buttons switch between the tabs. Each button's listener sets the
 * current tab, records the index and calls textColor. textColor styles the pair as a segmented
 * control in the theme colour read from preferences. The colour must be read before InitTextView,
 * which parses it for the title background and the button shapes.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.fragment.CollectHuoDeng;
import com.obdatia.zsyb.fragment.PartactFrag;

public class MyHuoActivity extends TabActivity {
    private TabHost myTabHost;
    private Button first_bu, second_bu;
    int currentView = 0;
    private SharedPreferences settings;
    private String themeColor;
    private FrameLayout titleBg;

    private LocalActivityManager manager = null;
    private int currIndex = 0;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before setContentView so the content can extend under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.myhuo_partact);
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
        myTabHost = getTabHost();
        // Tab 0 hosts CollectHuoDeng and tab 1 hosts PartactFrag, matching the listener indices 0
        // and 1.
        myTabHost.addTab(myTabHost.newTabSpec("CollectHuoDeng").setIndicator("")
                .setContent(new Intent(this, CollectHuoDeng.class)));
        myTabHost.addTab(myTabHost.newTabSpec("PartactFragment").setIndicator("")
                .setContent(new Intent(this, PartactFrag.class)));
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        InitTextView();
        InitViewPager();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private void InitTextView() {
        titleBg = (FrameLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        ImageView back = (ImageView) findViewById(R.id.co_mylog);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        first_bu = (Button) findViewById(R.id.first_item);
        second_bu = (Button) findViewById(R.id.second_item);
        // The first button starts styled as selected, matching the TabHost's first tab.
        textColor(0);
        first_bu.setOnClickListener(new MyOnClickListener(0));
        second_bu.setOnClickListener(new MyOnClickListener(1));
    }

    /**
     * Each listener is bound to one tab index when it is created.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int tabIndex) {
            index = tabIndex;
        }

        @Override
        public void onClick(View v) {
            myTabHost.setCurrentTab(index);
            currIndex = index;
            currentView = index;
            textColor(index);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void textColor(int index) {
        // Only 0 and 1 are styled, and any other index changes nothing. The selected button gets
        // white text on a filled theme-colour shape; the other gets theme-colour text on white
        // with a theme-colour border.
        switch (index) {
            case 0:
                first_bu.setTextColor(Color.WHITE);
                // Radii 5,0,0,5 round the first button's left corners and 0,5,5,0 round the
                // second's right corners, so the two buttons together form one rounded bar.
                setShape(first_bu, true, 5, 0, 0, 5);
                second_bu.setTextColor(Color.parseColor(themeColor));
                setShape(second_bu, false, 0, 5, 5, 0);
                break;
            case 1:
                first_bu.setTextColor(Color.parseColor(themeColor));
                setShape(first_bu, false, 5, 0, 0, 5);
                second_bu.setTextColor(Color.WHITE);
                setShape(second_bu, true, 0, 5, 5, 0);
                break;
            default:
                break;
        }
    }

    private void InitViewPager() {

    }

    /**
     * Builds a rounded background. flag true fills it with the theme colour; false fills it white
     * with a 2px theme-colour stroke.
     */
    public void setShape(View view, boolean flag, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable gd = new GradientDrawable();
        // GradientDrawable takes an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each argument appears twice.
        gd.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        if (flag) {
            gd.setColor(Color.parseColor(themeColor));
        } else {
            gd.setColor(Color.parseColor("#ffffff"));
            gd.setStroke(2, Color.parseColor(themeColor));
        }
        view.setBackgroundDrawable(gd);
    }
}
