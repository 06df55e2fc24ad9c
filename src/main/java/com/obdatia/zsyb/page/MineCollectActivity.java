/*
 * Shows the user's collected items on four tabs, each backed by its own fragment in a ViewPager,
 * under a SlidingTabLayout tinted with a theme color read from shared preferences. Selecting a tab
 * moves the pager, and a page change marks the matching tab, so the two stay in step. setGone and
 * setVisible hide or restore the title and tab bars and switch fullscreen mode. A separate
 * pointer-and-text tab scheme (InitImageView, InitTextView, MyOnClickListener, TabHostTouch,
 * textColor) shares currentView, currIndex and skewing. Its listeners need InitImageView and
 * InitTextView to have run first so that tabPointer, skewing and the four text views are set.
 */
package com.obdatia.zsyb.page;

import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdatia.zsyb.view.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.apply.CollectDianPu;
import com.obdatia.zsyb.apply.CollectNew;
import com.obdatia.zsyb.apply.CollectShangPin;
import com.obdatia.zsyb.apply.CollectZhengWu;
import com.obdatia.zsyb.view.ViewPagerNoScroll;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends BaseActivity {
	/**
	 * SWIPE_MIN_DISTANCE is the horizontal distance in pixels that onFling requires before it
	 * switches tabs.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Index of the tab that the click and fling handlers treat as current, kept in the range 0 to
	 * maxTabIndex.
	 */
	int currentView = 0;
	private ImageView back;
	/**
	 * Index of the last of the four tabs; onFling wraps around at this value.
	 */
	private static int maxTabIndex = 3;
	private List<View> listViews;
	private TabHost myTabHost;
	private int currentTabID;
	private String themeColor;
	private SlidingTabLayout tablayout;
	private ViewPagerNoScroll viewpager;
	private FragmentPagersAdapter pagerAdapter;
	private FrameLayout titleBg;
	private TextView bar_name;
	private LinearLayout moneyLayout;
	private ImageView tabPointerId;
	private MyPagerAdapter mpAdapter;
	private SharedPreferences settings;
	private LocalActivityManager manager = null;

	/**
	 * Pointer x offset for each tab, filled by InitImageView and indexed by tab position.
	 */
	private int[] skewing;
	private int tabPointerW;
	private ImageView tabPointer;
	private int offset = 0;
	private int one;
	private int two;
	private int three;
	private TextView first;
	private TextView second;
	private TextView third;
	private TextView fourth;
	/**
	 * Tab the pointer image currently rests on; the next animation starts from skewing[currIndex].
	 */
	private int currIndex = 0;
	private final Context context = this;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private ArrayList<String> namelist = new ArrayList<String>();


	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(-1, -1);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets the layout draw under a translucent status bar, so the themed title background also
		// shows behind it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.act_revt);


		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		// Falls back to the default color when nothing is stored; Color.parseColor throws
		// IllegalArgumentException if a stored value is not a valid color string.
		themeColor = settings.getString("ThemeColor", "#e76414");
		tablayout = (SlidingTabLayout)findViewById(R.id.tablayout);
		viewpager = (ViewPagerNoScroll)findViewById(R.id.viewpager);
		tablayout.setIndicatorColor(Color.parseColor(themeColor));
		tablayout.setTextSelectColor(Color.parseColor(themeColor));

		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		moneyLayout = (LinearLayout) findViewById(R.id.moneyLayout);
		tabPointerId = (ImageView) findViewById(R.id.tabPointerId);
		back = (ImageView) findViewById(R.id.collect_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Titles and fragments are paired by position, so entry i here labels fragments entry i;
		// both lists must keep the same order and length.
		namelist.add("新闻");
		namelist.add("政务");
		namelist.add("店铺");
		namelist.add("商品");
		fragments.add(new CollectNew());
		fragments.add(new CollectZhengWu());
		fragments.add(new CollectDianPu());
		fragments.add(new CollectShangPin());
		pagerAdapter = new FragmentPagersAdapter(getSupportFragmentManager(), fragments, namelist);
		viewpager.setAdapter(pagerAdapter);
		tablayout.setViewPager(viewpager);
		// A limit equal to the page count keeps every page's fragment alive while the user
		// switches tabs.
		viewpager.setOffscreenPageLimit(namelist.size());
		tablayout.setTextSelectColor(Color.parseColor(themeColor));
		// Tab taps drive the pager here, and the page listener below drives the tab strip, keeping
		// both in sync in either direction.
		tablayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				viewpager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				tablayout.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionevent) {
		return super.dispatchTouchEvent(motionevent);
	}

	// 初始化滑动指示器，计算四个标签对应的偏移量
	private void InitImageView() {
		tabPointer = (ImageView) findViewById(R.id.tabPointerId);
		tabPointer.setColorFilter(Color.parseColor(themeColor));
		tabPointerW = BitmapFactory.decodeResource(getResources(), R.drawable.pointer).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// 指示器在每个标签宽度内居中
		offset = (screenW / 4 - tabPointerW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		tabPointer.setImageMatrix(matrix);
		// One tab step is the pointer width plus both margins, e.g. 105 * 2 + 60 = 270, so skewing
		// becomes {0, 270, 540, 810}; integer division can make this slightly less than a true
		// quarter.
		one = offset * 2 + tabPointerW;
		two = one * 2;
		three = one * 3;
		skewing = new int[]{0, one, two, three};
	}

	// 初始化标签栏文本及点击监听
	private void InitTextView() {
		back = (ImageView) findViewById(R.id.collect_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		first = (TextView) findViewById(R.id.renew_first);
		second = (TextView) findViewById(R.id.rezw_second);
		third = (TextView) findViewById(R.id.re_dianpu);
		fourth = (TextView) findViewById(R.id.re_shangpin);
		// Highlights the first tab at start, matching currIndex 0.
		textColor(0);
		first.setOnClickListener(new MyOnClickListener(0));
		second.setOnClickListener(new MyOnClickListener(1));
		third.setOnClickListener(new MyOnClickListener(2));
		fourth.setOnClickListener(new MyOnClickListener(3));
	}

	private void InitViewPager() {
	}

	private void tabMove(){
	}

	/**
	 * setVisible undoes exactly what this does: the title and tab bars return and the fullscreen
	 * flag is cleared.
	 */
	public void setGone() {
		titleBg.setVisibility(View.GONE);
		tablayout.setVisibility(View.GONE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void setVisible() {
		titleBg.setVisibility(View.VISIBLE);
		tablayout.setVisibility(View.VISIBLE);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	// 点击监听
	public class MyOnClickListener implements View.OnClickListener{

		// 定义一个索引，当做标记用
		private int index = 0;

		//初始化动画
		private Animation animation = null;

		// 构造函数，获取被点击标签的index索引
		public MyOnClickListener(int i){
			// Fixed tab position this listener switches to, from 0 to 3.
			index = i;
		}

		@Override
		public void onClick(View v) {

			// 通过父标签栏，调用setCurrentTab(i)方法，进行界面跳转
			myTabHost.setCurrentTab(index);

			// 根据数组的方式进行动画的细节调整
			animation = new TranslateAnimation(skewing[currIndex], skewing[index], 0, 0);

			// 将当前的，改成被点击的index索引
			currIndex = index;
			// currentView is also updated so that a later fling steps from the clicked tab instead
			// of the previous one.
			currentView = index;

			// 动画结束后保持在最后一帧的状态
			animation.setFillAfter(true);
			// 设置滑动动画执行的时间，300毫秒
			animation.setDuration(300);
			// 开始移动滑动图标
			tabPointer.startAnimation(animation);

			// 根据被选择的index索引进行字体颜色的变换处理
			textColor(index);
		}
	}

	// 选中的栏目使用主题色，其余栏目使用默认标题色
	@SuppressLint("ResourceAsColor") 
	private void textColor(int i){
		// Colors the tab at index i with the theme color and the other three with the default
		// title color; any index outside 0 to 3 changes nothing.
		switch (i) {
		case 0:
			first.setTextColor(Color.parseColor(themeColor));
			second.setTextColor(getResources().getColor(R.color.zhibo_title));
			third.setTextColor(getResources().getColor(R.color.zhibo_title));
			fourth.setTextColor(getResources().getColor(R.color.zhibo_title));
			break;
		case 1:
			first.setTextColor(getResources().getColor(R.color.zhibo_title));
			second.setTextColor(Color.parseColor(themeColor));
			third.setTextColor(getResources().getColor(R.color.zhibo_title));
			fourth.setTextColor(getResources().getColor(R.color.zhibo_title));
			break;
		case 2:
			first.setTextColor(getResources().getColor(R.color.zhibo_title));
			second.setTextColor(getResources().getColor(R.color.zhibo_title));
			third.setTextColor(Color.parseColor(themeColor));
			fourth.setTextColor(getResources().getColor(R.color.zhibo_title));
			break;
		case 3:
			first.setTextColor(getResources().getColor(R.color.zhibo_title));
			second.setTextColor(getResources().getColor(R.color.zhibo_title));
			third.setTextColor(getResources().getColor(R.color.zhibo_title));
			fourth.setTextColor(Color.parseColor(themeColor));
			break;
		default:
			break;
		}
	}

	/**
	 * 手势类，SDK中的Gesture
	 *
	 */
	private class TabHostTouch extends GestureDetector.SimpleOnGestureListener {

		// 根据起、止点在X轴上的距离及滑动速度判断是否切换标签
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
							   float velocityY) {
			// Any exception thrown while switching is caught and ignored, and the method still
			// returns false.
			try {

				// 在X轴两点间算出的滑动距离
				int x = (int) (e1.getX() - e2.getX());
				// Needs more than 120 px of horizontal travel and a mainly horizontal fling, e.g.
				// a start x of 400 and an end x of 200 gives x = 200, which passes.
				if (Math.abs(x) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > Math.abs(velocityY)) {
					
					// 向右滑动，切换到上一个标签
					if (velocityX > 0) {

						// 到达第一个标签时循环到最后一个
						if(currentView == 0){
							// A positive velocityX means the finger moved right; from tab 0 this
							// wraps to tab 3, and otherwise it steps back by one.
							currentView = maxTabIndex;
						}else {
							--currentView;
						}

					} else {

						// 到达最后一个标签时循环到第一个
						if(currentView == maxTabIndex){
							// A leftward fling from tab 3 wraps to tab 0, and otherwise it steps
							// forward by one.
							currentView = 0;
						}else {
							++currentView;
						}

					}
					// 通过父标签栏，调用setCurrentTab(i)方法，进行界面跳转
					myTabHost.setCurrentTab(currentView);

					// 改变标签栏的字体颜色
					textColor(currentView);

					// 根据数组的方式进行动画的细节调整
					Animation animation = new TranslateAnimation(skewing[currIndex], skewing[currentView], 0, 0);

					// 将当前的，改成切换View所处的标签
					currIndex = currentView;

					// TranslateAnimation deltas are measured from the view's laid-out position, so
					// absolute skewing values are used and fill-after keeps the pointer at its end
					// until the next animation replaces it.
					animation.setFillAfter(true);
					// 控制滑动速度，300毫秒
					animation.setDuration(300);
					// 开始移动滑动图标
					tabPointer.startAnimation(animation);

				}

			} catch (Exception e) {
			}
			// Returning false leaves the fling unconsumed, even after a tab switch.
			return false;
		}
	}
}
