/*
 * ListView adapter that shows each InviteInfo as name and time in an old_item_invite_history row.
 * The list is kept by reference, not copied, so the caller changes it and then calls
 * notifyDataSetChanged().
 */
package com.obdatia.zsyb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.data.InviteInfoList;

import java.util.List;

/** The people the user has invited: name and time. */
public class AppInviteHistoryAdapter extends BaseAdapter {

	private final Context context;
	private final List<InviteInfoList.InviteInfo> list;

	public AppInviteHistoryAdapter(Context context, List<InviteInfoList.InviteInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view never asks getItem or getView for a
		// position.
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
		// Inflates only when no recycled view is offered; a recycled row already holds both text
		// views, whose text is then overwritten.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.old_item_invite_history, null);
		}
		InviteInfoList.InviteInfo info = list.get(position);
		((TextView) convertView.findViewById(R.id.invite_name)).setText(info.getInviteName());
		((TextView) convertView.findViewById(R.id.invite_time)).setText(info.getInviteTime());
		return convertView;
	}
}
