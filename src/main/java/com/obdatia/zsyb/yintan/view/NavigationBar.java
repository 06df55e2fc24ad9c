/*
 * Builds a horizontal row of equal-width tabs from the items added, each a 64 px icon over a
 * title. The setters only store values; initialise creates the tab views and paints them. A tap
 * calls select, which repaints and then tells the listener. Colours and items must therefore be
 * set before initialise, since later changes show only after the next initialise or tap.
 */
package com.obdatia.zsyb.yintan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (a title and an icon each): addItem() the tabs, set the colours, initialise(), and
 * the listener hears which tab is selected and which is left.
 */
public class NavigationBar extends LinearLayout {

	public interface OnTabSelectedListener {
		void onTabSelected(int position);

		void onTabUnselected(int position);
	}

	/**
	 * Each entry is {title, active icon URL, inactive icon URL}; paint picks index 1 or 2.
	 */
	private final List<String[]> mItems = new ArrayList<>();
	/**
	 * The tab views, in the same order as mItems after initialise.
	 */
	private final List<View> mTabs = new ArrayList<>();
	private int mSelected;
	/**
	 * Colour strings are parsed by Color.parseColor only at paint time, so a bad one throws there.
	 */
	private String mActiveColor = "#E76414";
	private String mInActiveColor = "#777777";
	private String mBackgroundSelect = "#FFFFFF";
	private String mBackgroundUnSelect = "#E7EBEB";
	private OnTabSelectedListener mListener;

	public NavigationBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public NavigationBar setFirstSelectedPosition(int position) {
		mSelected = position;
		return this;
	}

	public NavigationBar setActiveColor(String color) {
		mActiveColor = color;
		return this;
	}

	public NavigationBar setInActiveColor(String color) {
		mInActiveColor = color;
		return this;
	}

	public NavigationBar setBackgroundSelect(String color) {
		mBackgroundSelect = color;
		return this;
	}

	public NavigationBar setBackgroundUnSelect(String color) {
		mBackgroundUnSelect = color;
		return this;
	}

	/** A tab with its title and the icon URLs when selected and not. */
	public NavigationBar addItem(String title, String activeIconUrl, String inActiveIconUrl) {
		mItems.add(new String[]{title, activeIconUrl, inActiveIconUrl});
		return this;
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		mListener = listener;
	}

	/** Builds the tabs that were added. */
	public void initialise() {
		// Clearing first lets initialise run again without duplicating tabs.
		removeAllViews();
		mTabs.clear();
		for (int i = 0; i < mItems.size(); i++) {
			LinearLayout tab = new LinearLayout(getContext());
			tab.setOrientation(VERTICAL);
			tab.setGravity(Gravity.CENTER);
			ImageView icon = new ImageView(getContext());
			tab.addView(icon, new LayoutParams(64, 64));
			TextView title = new TextView(getContext());
			title.setText(mItems.get(i)[0]);
			tab.addView(title);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(position);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			mTabs.add(tab);
		}
		// A first position past the last tab falls back to the first tab.
		if (mSelected >= mItems.size()) {
			mSelected = 0;
		}
		paint();
	}

	private void select(int position) {
		// Tapping the tab that is already selected changes nothing and calls no listener.
		if (position == mSelected) {
			return;
		}
		int old = mSelected;
		mSelected = position;
		paint();
		if (mListener != null) {
			// The old tab is reported before the new one, and only after both are repainted.
			mListener.onTabUnselected(old);
			mListener.onTabSelected(position);
		}
	}

	private void paint() {
		for (int i = 0; i < mTabs.size(); i++) {
			boolean on = i == mSelected;
			// Child 0 is the icon and child 1 the title, the order in which initialise added them.
			LinearLayout tab = (LinearLayout) mTabs.get(i);
			tab.setBackgroundColor(Color.parseColor(on ? mBackgroundSelect : mBackgroundUnSelect));
			((TextView) tab.getChildAt(1)).setTextColor(Color.parseColor(on ? mActiveColor : mInActiveColor));
			String url = mItems.get(i)[on ? 1 : 2];
			// A null or empty URL leaves the icon showing whatever it had.
			if (url != null && url.length() > 0) {
				Glide.with(getContext()).load(url).into((ImageView) tab.getChildAt(0));
			}
		}
	}
}
