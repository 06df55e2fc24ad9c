/*
 * Lets an adapter refuse the swipe menu for single rows.
 */
package com.obdatia.zsyb.widget.listview;

import android.widget.BaseAdapter;

/** An adapter of a SwipeMenuListView: it says which rows can be swiped (all by default). */
public abstract class BaseSwipListAdapter extends BaseAdapter {

	/**
	 * Receives the data position, with header rows already subtracted by
	 * SwipeMenuListView.openMenu.
	 */
	public boolean getSwipEnableByPosition(int position) {
		return true;
	}
}
