/*
 * Keeps a row of TextView tabs inside a horizontal scroller in step with a ViewPager. setViewPager
 * registers this view as the page listener and builds the tabs through notifyDataSetChanged. From
 * then on, a tap on a tab turns the pager, and a page change from the pager moves the selection.
 * Both paths set mCurrentTab and call update(), which recolours every tab. The colour setters also
 * call update(), so they apply at once.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * The tab strip over a (support library) ViewPager: one tab per page, titled by the pager's adapter;
 * the current tab shows in the selected colour over an indicator line. It stands for the served
 * FlycoTabLayout strip, which only drives an AndroidX ViewPager.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	/**
	 * Holds only TextViews, which update() relies on when it casts each child.
	 */
	private final LinearLayout mTabs;
	private ViewPager mViewPager;
	private OnTabSelectListener mListener;
	private int mIndicatorColor = Color.parseColor("#E76414");
	private int mTextSelectColor = Color.parseColor("#E76414");
	private int mTextUnselectColor = Color.DKGRAY;
	/**
	 * Index of the selected tab; it may run ahead of the pager when set through setCurrentTab.
	 */
	private int mCurrentTab;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabs = new LinearLayout(context);
		mTabs.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabs);
	}

	public void setIndicatorColor(int color) {
		mIndicatorColor = color;
		update();
	}

	public void setTextSelectColor(int color) {
		mTextSelectColor = color;
		update();
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		mListener = listener;
	}

	public void setViewPager(ViewPager viewPager) {
		// Must not be null: the listener calls below dereference it.
		mViewPager = viewPager;
		// Removing before adding keeps the listener single when the same pager is set twice.
		mViewPager.removeOnPageChangeListener(this);
		mViewPager.addOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the pager's pages. */
	public void notifyDataSetChanged() {
		// Rebuilding from scratch drops old click listeners; call this again after the adapter's
		// page count or titles change.
		mTabs.removeAllViews();
		PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			// A null page title becomes an empty tab, not the text "null".
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(32, 24, 32, 24);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						// The listener is told before the tab changes, so mCurrentTab still holds
						// the old index during the callback.
						if (position == mCurrentTab) {
							mListener.onTabReselect(position);
						} else {
							mListener.onTabSelect(position);
						}
					}
					setCurrentTab(position);
				}
			});
			mTabs.addView(tab);
		}
		// The selection comes from the pager, not the old mCurrentTab, so it stays right when
		// pages were added or removed.
		mCurrentTab = mViewPager == null ? 0 : mViewPager.getCurrentItem();
		update();
	}

	public void setCurrentTab(int position) {
		setCurrentTab(position, true);
	}

	public void setCurrentTab(int position, boolean smoothScroll) {
		mCurrentTab = position;
		// Skips setCurrentItem when the pager is already there; onPageSelected then fires only for
		// real changes.
		if (mViewPager != null && mViewPager.getCurrentItem() != position) {
			mViewPager.setCurrentItem(position, smoothScroll);
		}
		update();
	}

	public int getCurrentTab() {
		return mCurrentTab;
	}

	private void update() {
		for (int i = 0; i < mTabs.getChildCount(); i++) {
			TextView tab = (TextView) mTabs.getChildAt(i);
			boolean selected = i == mCurrentTab;
			tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
			// Keeps the indicator's RGB at alpha 0x33: 0xFFE76414 becomes 0x33E76414, a pale wash
			// behind the selected tab.
			tab.setBackgroundColor(selected ? (mIndicatorColor & 0x00FFFFFF) | 0x33000000 : Color.TRANSPARENT);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Runs on swipes and on setCurrentItem alike, keeping the tabs in step however the page
		// changed.
		mCurrentTab = position;
		update();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
