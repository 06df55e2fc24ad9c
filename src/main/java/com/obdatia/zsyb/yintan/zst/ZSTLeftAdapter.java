/*
 * Renders each service type as a centred TextView; the row at mPosition gets the theme colour on
 * white, and the others dark grey on a fixed background.
 */
package com.obdatia.zsyb.yintan.zst;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.result.ServiceArticleType;

import java.util.List;

/** The service types of the left pane; the selected one (setmPosition) in the theme colour. */
public class ZSTLeftAdapter extends BaseAdapter {

	private final Activity context;
	private final List<ServiceArticleType> list;
	private int mPosition;

	public ZSTLeftAdapter(Activity context, List<ServiceArticleType> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Only stores the position; the caller must call notifyDataSetChanged to repaint.
	 */
	public void setmPosition(int position) {
		mPosition = position;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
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
		// Only a recycled TextView is reused, and every colour is set again so it loses any old
		// selection state.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 32, 8, 32);
		view.setText(list.get(position).getSerTypeName());
		boolean selected = position == mPosition;
		// The theme colour string is read and parsed on every call.
		view.setTextColor(selected ? Color.parseColor(AppContents.getParameters().getThemeColor()) : Color.DKGRAY);
		view.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F2F2F2"));
		return view;
	}
}
