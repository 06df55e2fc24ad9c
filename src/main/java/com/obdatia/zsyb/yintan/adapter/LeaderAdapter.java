/*
 * Shows LeaderResult models in a list, one old_item_leader row each, with the name, the post and a
 * picture that Glide loads with default_image as the placeholder. A row is inflated only when no
 * recycled view is given, and every field is set again on each call, so a reused row never keeps
 * the previous leader. A null model list gives a count of 0.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.yintan.result.LeaderResult;

import java.util.List;

/** The leaders of one column: picture, name and post. */
public class LeaderAdapter extends BaseAdapter {

	private final Context context;
	private final List<LeaderResult.Data.Model> models;

	public LeaderAdapter(Context context, List<LeaderResult.Data.Model> models) {
		this.context = context;
		this.models = models;
	}

	@Override
	public int getCount() {
		return models == null ? 0 : models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.old_item_leader, null);
		}
		LeaderResult.Data.Model model = models.get(position);
		((TextView) convertView.findViewById(R.id.leader_name)).setText(model.getName());
		((TextView) convertView.findViewById(R.id.leader_post)).setText(model.getPost());
		// Glide ties the load to the target view, so a reused row's earlier load is replaced by
		// this one rather than finishing into the wrong row.
		Glide.with(context).load(model.getImage()).placeholder(R.drawable.default_image)
				.into((ImageView) convertView.findViewById(R.id.leader_image));
		return convertView;
	}
}
