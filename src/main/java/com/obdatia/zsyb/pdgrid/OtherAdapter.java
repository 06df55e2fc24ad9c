/*
 * Serves the unsubscribed columns from channelList, a list the caller owns. Moving a column out
 * takes two steps: setRemove blanks its cell, then remove deletes it and clears the mark.
 * isVisible blanks the last cell while a column is arriving. Both marks act in getView.
 */
package com.obdatia.zsyb.pdgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.data.ClassifyInfo;

import java.util.List;

/** The columns the user has not subscribed (the lower grid of the channel editor). */
public class OtherAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Public and shared with the caller; addItem and remove change this list directly.
	 */
	public List<ClassifyInfo> channelList;
	boolean isVisible = true;
	/**
	 * -1 means no cell is marked for removal.
	 */
	public int remove_position = -1;

	public OtherAdapter(Context context, List<ClassifyInfo> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	@Override
	public ClassifyInfo getItem(int position) {
		// Null when the list is empty or null.
		return channelList != null && channelList.size() != 0 ? channelList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh item view is inflated for every position.
		View view = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);
		// The new badge is hidden for every column in this grid.
		view.findViewById(R.id.icon_new).setVisibility(View.GONE);
		TextView itemText = (TextView) view.findViewById(R.id.text_item);
		ClassifyInfo channel = getItem(position);
		itemText.setText(channel.getName());
		// While an item is moving in, the last cell stays blank until setVisible(true).
		if (!isVisible && position == channelList.size() - 1) {
			itemText.setText("");
		}
		// The cell marked by setRemove shows no text until remove() runs.
		if (remove_position == position) {
			itemText.setText("");
		}
		return view;
	}

	/**
	 * Returns the same list object, not a copy.
	 */
	public List<ClassifyInfo> getChannnelLst() {
		return channelList;
	}

	public void addItem(ClassifyInfo channel) {
		// The new column goes to the end, which is the cell that isVisible == false blanks.
		channelList.add(channel);
		notifyDataSetChanged();
	}

	/** First step of a two-step delete: the slot renders blank until remove(). */
	public void setRemove(int position) {
		remove_position = position;
		notifyDataSetChanged();
	}

	/**
	 * Must follow setRemove; with no pending mark, remove(-1) throws IndexOutOfBoundsException.
	 * After setRemove(2), this deletes the item at index 2.
	 */
	public void remove() {
		channelList.remove(remove_position);
		remove_position = -1;
		notifyDataSetChanged();
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		// No notifyDataSetChanged here, so the blank last cell changes only on the next redraw.
		isVisible = visible;
	}
}
