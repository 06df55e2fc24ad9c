/*
 * Hosts two embedded activities as tabs, first MyCommentActivity and then CommentMineActivity, and
 * hides the TabHost indicators. Two buttons act as a segmented switch instead. A tap selects the
 * matching tab and restyles both buttons, filling the chosen one with the theme colour from shared
 * preferences and drawing the other in white with a themed outline.
 */
package com.obdatia.zsyb.page;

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

public class TalkaboutActivity extends TabActivity {
	private Button first_bu,second_bu;
	private TabHost myTabHost;
	int currentView = 0;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private String themeColor;
	private LocalActivityManager manager = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.talk_about);
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		themeColor = settings.getString("ThemeColor", "#e76414");
		//设置标题颜色
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		// 创建 TabHost 对象
		myTabHost = getTabHost();

		// 添加列表项，并设置 intent。列表项名称由 setIndicator() 方法指定
	
			myTabHost.addTab(myTabHost.newTabSpec("MyCommentActivity").setIndicator("")
					.setContent(new Intent(this, MyCommentActivity.class)));
			myTabHost.addTab(myTabHost.newTabSpec("CommentMineActivity").setIndicator("")
					.setContent(new Intent(this, CommentMineActivity.class)));

		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		InitTextView();
		// 初始化viewpager
		InitViewPager();
	}
	//返回当前的触发屏幕的事件
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			return super.dispatchTouchEvent(ev);
		}

	private void InitViewPager() {
	}

	private int currIndex = 0;

	/**
	 * Holds a fixed tab index; a click selects that tab, records it in both currIndex and
	 * currentView, and restyles the buttons.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			myTabHost.setCurrentTab(index);
			currIndex = index;
			currentView = index;
			textColor(index);
		}

	}

	/*
	 * 初始化文本控件
	 */
	private void InitTextView() {
		ImageView back = (ImageView) findViewById(R.id.co_mylog);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		first_bu = (Button) findViewById(R.id.first_item);
		second_bu = (Button) findViewById(R.id.second_item);
		// Styles the first button as selected to match tab 0, which the TabHost shows at start.
		textColor(0);
		// 点击某个头部Item 发生的事件
		first_bu.setOnClickListener(new MyOnClickListener(0));
		second_bu.setOnClickListener(new MyOnClickListener(1));
	}
	@SuppressLint("ResourceAsColor")
	private void textColor(int i){
		switch (i) {
			case 0:
				first_bu.setTextColor(Color.WHITE);
				// Corner values go top-left, top-right, bottom-right, bottom-left, so the first
				// button rounds only its left corners and the second only its right ones, and
				// together they form one pill shape.
				setShape(first_bu,true,5,0,0,5);
				second_bu.setTextColor(Color.parseColor(themeColor));
				setShape(second_bu,false,0,5,5,0);
				break;
			case 1:
				first_bu.setTextColor(Color.parseColor(themeColor));
				setShape(first_bu,false,5,0,0,5);
				second_bu.setTextColor(Color.WHITE);
				setShape(second_bu,true,0,5,5,0);
				break;

			default:
				break;
		}
	}
	public void setShape(View view, boolean isfill, float size1, float size2, float size3, float size4) {
		GradientDrawable gd = new GradientDrawable();
		// Each corner takes two entries, an x radius and a y radius, so each size makes a circular
		// corner of that radius in pixels.
		float[] redii = new float[]{size1, size1, size2, size2, size3,size3, size4, size4};
		gd.setCornerRadii(redii);
		if (isfill) {
			gd.setColor(Color.parseColor(themeColor));
		}else {
			gd.setColor(Color.parseColor("#ffffff"));
			// An unselected button is white with a 2-pixel outline in the theme colour.
			gd.setStroke(2, Color.parseColor(themeColor));
		}

		view.setBackgroundDrawable(gd);
	}

}
