/*
 * ListView adapter for the volunteer status filter, whose rows are plain centred TextViews built
 * in code. The row at selectItem gets themeColor and the rest dark grey; after setSelectItem the
 * list must be refreshed for the colour to move.
 */
package com.obdatia.zsyb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdatia.zsyb.yanbian.VolunteerStatu;

import java.util.List;

/** The volunteer statuses of the status filter: the selected one in the theme colour. */
public class WindowAdapter extends BaseAdapter {

	private final Context context;
	private final List<VolunteerStatu.VolunteerStatuBean> list;
	private final String themeColor;
	/**
	 * -1 matches no position, so no row is highlighted until a selection is set.
	 */
	private int selectItem = -1;

	public WindowAdapter(Context context, List<VolunteerStatu.VolunteerStatuBean> list, String themeColor) {
		this.context = context;
		this.list = list;
		this.themeColor = themeColor;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView; anything else is replaced by a new
		// one.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(16, 24, 16, 24);
		view.setText(list.get(position).getText());
		// themeColor must be in a form Color.parseColor accepts, such as "#1E90FF"; otherwise
		// drawing the selected row throws IllegalArgumentException.
		view.setTextColor(position == selectItem ? Color.parseColor(themeColor) : Color.DKGRAY);
		return view;
	}
}
