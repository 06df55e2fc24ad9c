/*
 * Hosts two tabs, each running its own activity, under a title bar tinted with a theme color read
 * from shared preferences. The tab headers are two text views whose MyOnClickListener switches the
 * tab, slides a pointer image under the labels and recolors them through textColor. InitImageView
 * must run before any click, because it computes the skewing positions that the animation reads.
 */
package com.obdatia.zsyb.yanbian;

import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdatia.zsyb.R;

public class MyVolunteerActivity extends TabActivity{

	private SharedPreferences settings;
	/**
	 * Set together with currIndex on each tab click.
	 */
	int currentView = 0;
	private LocalActivityManager manager = null;
	private TextView id_collection;
	private TextView tv_participate_in;
	private TabHost myTabHost;
	private Button second_bu, first_bu;
	private ImageView tabPointer;
	private int currIndex = 0;
	private int one;
	private int two;
	/**
	 * Pointer x positions for each tab index, measured from offset.
	 */
	private int[] skewing;
	private int offset = 0;
	private String themeColor;
	private FrameLayout titleBg;
	private int tabPointerW;
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		
		// Lets the layout draw under the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		
		setContentView(R.layout.activity_my_volunteer);
		settings = getSharedPreferences("PrefsFile", 0);
		// The stored value must be a color string that Color.parseColor accepts; the default is
		// used when none is stored.
		themeColor = settings.getString("ThemeColor", "#e76414");
		myTabHost = this.getTabHost();
		myTabHost.addTab(myTabHost.newTabSpec("VolunteerCollectionActivity")
				.setIndicator("")
				.setContent(
						new Intent(MyVolunteerActivity.this,
								VolunteerCollectionActivity.class)));
		myTabHost.addTab(myTabHost.newTabSpec("VolunteerParticipateInActivity")
				.setIndicator("")
				.setContent(
						new Intent(MyVolunteerActivity.this,
								VolunteerParticipateInActivity.class)));

		manager = new LocalActivityManager(MyVolunteerActivity.this, true);
		manager.dispatchCreate(savedInstanceState);
		InitTextView();
		InitImageView();
		InitViewPager();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private void InitImageView() {
		tabPointer = (ImageView) findViewById(R.id.tabPointerId);

		tabPointer.setColorFilter(Color.parseColor(themeColor));

		tabPointerW = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_line).getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;

		// Centers the pointer in the first half of the screen: with screenW 1080 and a 200-pixel
		// image, offset is (540 - 200) / 2 = 170.
		offset = (screenW / 2 - tabPointerW) / 2;

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		tabPointer.setImageMatrix(matrix);

		// One tab step is 170 * 2 + 200 = 540, half the screen, so skewing holds 0, 540 and 1080.
		one = offset * 2 + tabPointerW;
		two = one * 2;

		skewing = new int[] { 0, one, two };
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
		
		
		id_collection = (TextView) findViewById(R.id.id_collection);
		tv_participate_in = (TextView) findViewById(R.id.tv_participate_in);

		// Starts with the first label highlighted to match tab 0.
		textColor(0);

		id_collection.setOnClickListener(new MyOnClickListener(0));
		tv_participate_in.setOnClickListener(new MyOnClickListener(1));

	}

	@SuppressLint("ResourceAsColor")
	private void textColor(int arg0) {
		switch (arg0) {
		case 0:
			id_collection.setTextColor(Color.parseColor(themeColor));
			tv_participate_in
					.setTextColor(getResources().getColor(R.color.zhibo_title));
			break;
		case 1:
			id_collection
					.setTextColor(getResources().getColor(R.color.zhibo_title));
			tv_participate_in.setTextColor(Color.parseColor(themeColor));
			break;
		
		default:
			break;
		}
	}

	private void InitViewPager() {

	}

	
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;
		private Animation animation = null;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {

			myTabHost.setCurrentTab(index);

			// The deltas are relative to the matrix offset, and currIndex is updated only after
			// the start point is read; fillAfter keeps the pointer where it stops.
			animation = new TranslateAnimation(skewing[currIndex],
					skewing[index], 0, 0);
			currIndex = index;
			currentView = index;
			animation.setFillAfter(true);
			animation.setDuration(300);
			tabPointer.startAnimation(animation);

			textColor(index);
		}
	}
	
	
	public void setShape(View v, boolean b, float tl, float tr, float br,
			float bl) {

		GradientDrawable gd = new GradientDrawable();
		// Radii go in x,y pairs for the top-left, top-right, bottom-right and bottom-left corners.
		gd.setCornerRadii(new float[] { tl, tl, tr, tr, br, br, bl, bl });

		// True fills with the theme color; false draws white with a 2-pixel border in the theme
		// color.
		if (b == true) {
			gd.setColor(Color.parseColor(themeColor));
		} else {
			gd.setColor(Color.parseColor("#ffffff"));
			gd.setStroke(2, Color.parseColor(themeColor));
		}
		v.setBackgroundDrawable(gd);
	}

	private int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated
		// to 28.
		return (int) (dpValue * scale + 0.5f);
	}
}
