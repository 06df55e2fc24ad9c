/*
 * SwipeMenuListView makes a new one each time a menu opens, and the creator fills it. Items keep
 * the order they were added in, and that order is the click index.
 */
package com.obdatia.zsyb.widget.listview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The buttons that a swipe on one row shows. */
public class SwipeMenu {

	private final Context mContext;
	private final List<SwipeMenuItem> mItems = new ArrayList<>();

	public SwipeMenu(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		// Returns the live list, so changes made through it show in the menu.
		return mItems;
	}

	public SwipeMenuItem getMenuItem(int index) {
		// Throws IndexOutOfBoundsException outside 0 to size - 1.
		return mItems.get(index);
	}
}
