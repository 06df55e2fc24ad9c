/*
 * Hosts four order-list activities as tabs of a TabHost whose indicators are empty, with four
 * buttons acting as a segmented tab bar in the theme color from preferences. Each button carries a
 * MyOnClickListener with its tab index; a tap switches the tab and calls textColor, which restyles
 * all four buttons so only the chosen one is filled. setShape builds each button's background as a
 * GradientDrawable with per-corner radii, rounding only the outer corners of the first and last
 * buttons so the row reads as one control inside the bordered container.
 */
package com.obdatia.zsyb.tcact;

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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.obdatia.zsyb.R;

public class MyOrderListActivity extends TabActivity {
    private Button first_bu, second_bu, third_bu, fourth;
    private RelativeLayout layout;
    private View line1, line2, line3;
    private LinearLayout titleBg;
    private SharedPreferences settings;
    private String themeColor;

    private TabHost myTabHost;
    int currentView = 0;
    private LocalActivityManager manager = null;
    private int currIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent so the layout, including the themed title bar, extends
        // beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.myorderlist);
        settings = getSharedPreferences("PrefsFile", 0);
        themeColor = settings.getString("ThemeColor", "#e76414");
        titleBg = (LinearLayout) findViewById(R.id.title_bg);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        myTabHost = getTabHost();
        // Tabs are added in the order 0 to 3 that the buttons' listener indices rely on; the empty
        // indicators leave the buttons as the only visible tab switch.
        myTabHost.addTab(myTabHost.newTabSpec("AllOrderList").setIndicator("")
                .setContent(new Intent(this, AllOrderList.class)));

        myTabHost.addTab(myTabHost.newTabSpec("WeiFuActivity").setIndicator("")
                .setContent(new Intent(this, WeiFuActivity.class)));

        myTabHost.addTab(myTabHost.newTabSpec("NoUseActivity").setIndicator("")
                .setContent(new Intent(this, NoUseActivity.class)));

        myTabHost.addTab(myTabHost.newTabSpec("NoCommentActivity").setIndicator("")
                .setContent(new Intent(this, NoCommentActivity.class)));

        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        InitTextView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void InitTextView() {
        layout = (RelativeLayout) findViewById(R.id.all_re);
        // allRe 0 gives the container a white fill, a 3 px theme-color border and radius 5 on
        // every corner.
        setShape(layout, 0, false, 5, 5, 5, 5);
        line1 = findViewById(R.id.line1);
        line1.setBackgroundColor(Color.parseColor(themeColor));
        line2 = findViewById(R.id.line2);
        line2.setBackgroundColor(Color.parseColor(themeColor));
        line3 = findViewById(R.id.line3);
        line3.setBackgroundColor(Color.parseColor(themeColor));
        ImageView back = (ImageView) findViewById(R.id.order_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        first_bu = (Button) findViewById(R.id.button_shangquan);//全部
        second_bu = (Button) findViewById(R.id.bu_nopayment);//待付款
        third_bu = (Button) findViewById(R.id.button_nouse);//待使用
        fourth = (Button) findViewById(R.id.button_talkabout);//待评论
        // Matches the button styling to tab 0, which the TabHost shows first.
        textColor(0);
        first_bu.setOnClickListener(new MyOnClickListener(0));
        second_bu.setOnClickListener(new MyOnClickListener(1));
        third_bu.setOnClickListener(new MyOnClickListener(2));
        fourth.setOnClickListener(new MyOnClickListener(3));
    }

    @SuppressLint("ResourceAsColor")
    private void textColor(int tab) {
        switch (tab) {
            case 0:
                first_bu.setTextColor(Color.WHITE);
                setShape(first_bu, 1, true, 5, 0, 0, 5);
                second_bu.setTextColor(Color.parseColor(themeColor));
                setShape(second_bu, 1, false, 0, 0, 0, 0);
                third_bu.setTextColor(Color.parseColor(themeColor));
                setShape(third_bu, 1, false, 0, 0, 0, 0);
                fourth.setTextColor(Color.parseColor(themeColor));
                setShape(fourth, 1, false, 0, 5, 5, 0);
                break;
            case 1:
                first_bu.setTextColor(Color.parseColor(themeColor));
                setShape(first_bu, 1, false, 5, 0, 0, 5);
                second_bu.setTextColor(Color.WHITE);
                setShape(second_bu, 1, true, 0, 0, 0, 0);
                third_bu.setTextColor(Color.parseColor(themeColor));
                setShape(third_bu, 1, false, 0, 0, 0, 0);
                fourth.setTextColor(Color.parseColor(themeColor));
                setShape(fourth, 1, false, 0, 5, 5, 0);
                break;
            case 2:
                first_bu.setTextColor(Color.parseColor(themeColor));
                setShape(first_bu, 1, false, 5, 0, 0, 5);
                second_bu.setTextColor(Color.parseColor(themeColor));
                setShape(second_bu, 1, false, 0, 0, 0, 0);
                third_bu.setTextColor(Color.WHITE);
                setShape(third_bu, 1, true, 0, 0, 0, 0);
                fourth.setTextColor(Color.parseColor(themeColor));
                setShape(fourth, 1, false, 0, 5, 5, 0);
                break;
            case 3:
                first_bu.setTextColor(Color.parseColor(themeColor));
                setShape(first_bu, 1, false, 5, 0, 0, 5);
                second_bu.setTextColor(Color.parseColor(themeColor));
                setShape(second_bu, 1, false, 0, 0, 0, 0);
                third_bu.setTextColor(Color.parseColor(themeColor));
                setShape(third_bu, 1, false, 0, 0, 0, 0);
                fourth.setTextColor(Color.WHITE);
                setShape(fourth, 1, true, 0, 5, 5, 0);
                break;
            default:
                break;
        }

    }

    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;
        private Animation animation = null;

        public MyOnClickListener(int tabIndex) {
            index = tabIndex;
        }

        @Override
        public void onClick(View v) {
            // Switches the visible tab, records the index in both fields, then restyles the
            // buttons to match.
            myTabHost.setCurrentTab(index);
            currIndex = index;
            currentView = index;
            textColor(index);
        }
    }

    public void setShape(View view, int allRe, boolean flag, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        // The array holds an x and y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is repeated for round corners; arguments
        // 5,0,0,5 give {5,5,0,0,0,0,5,5}.
        gd.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        // true fills with the theme color for the selected button; false fills white.
        if (flag) {
            gd.setColor(Color.parseColor(themeColor));
        } else {
            gd.setColor(Color.parseColor("#ffffff"));

        }
        // Only allRe 0 draws the 3 px theme-color border; the buttons pass 1 and rely on the
        // container's border.
        if (allRe == 0) {
            gd.setStroke(3, Color.parseColor(themeColor));
        }
        view.setBackgroundDrawable(gd);
    }
}
