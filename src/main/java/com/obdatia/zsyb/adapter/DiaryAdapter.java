/*
 * Adapter that gives an Android list or grid nine rows, each inflated from the diary add-item
 * layout with add, image and delete areas. Rows are recycled through a view holder kept in each
 * row's tag.
 */
package com.obdatia.zsyb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdatia.zsyb.R;

public class DiaryAdapter extends BaseAdapter {

	private Context context;

	public DiaryAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 9;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiaryViewHolder viewHolder;
		if (convertView == null) {

			viewHolder = new DiaryViewHolder();
			// Passing the parent with false gives the row the parent's layout parameters but
			// leaves attaching it to the adapter view.
			convertView = LayoutInflater.from(context).inflate(R.layout.diary_add_item, parent, false);
			viewHolder.rl_add = (RelativeLayout) convertView.findViewById(R.id.rl_add);
			viewHolder.iv_diary = (ImageView) convertView.findViewById(R.id.iv_diary);
			viewHolder.rl_delete = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
			// Storing the holder as the tag lets a recycled row reuse its child views without
			// searching for them again.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DiaryViewHolder) convertView.getTag();
		}

		if (position >= 9) {
			viewHolder.rl_add.setVisibility(View.VISIBLE);
			viewHolder.iv_diary.setVisibility(View.INVISIBLE);
			viewHolder.rl_delete.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	class DiaryViewHolder {
		RelativeLayout rl_add;
		ImageView iv_diary;
		RelativeLayout rl_delete;
	}

}
