/*
 * Binds each ServiceLink to an eveygird_item cell: its Detail becomes the name and its ImageFile
 * the icon, loaded by Glide with default_image for both loading and error, and the follow marker
 * is hidden. A tap passes the link's Url, the activity and the Detail to
 * ChooseH5orList.chooseh5orlist. Rows are inflated only when no recycled view is given.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.util.ChooseH5orList;

import java.util.List;

/** The service links of one service group, as a grid of icons; a tap opens the link. */
public class ServiceGridAdapter extends BaseAdapter {

	private final Activity context;
	private final List<ServiceLink> list;

	public ServiceGridAdapter(Activity context, List<ServiceLink> list) {
		this.context = context;
		this.list = list;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.eveygird_item, null);
		}
		// Final so the click listener below can capture this position's link.
		final ServiceLink link = list.get(position);
		((TextView) convertView.findViewById(R.id.service_name)).setText(link.getDetail());
		Glide.with(context).load(link.getImageFile()).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into((ImageView) convertView.findViewById(R.id.service_icon));
		convertView.findViewById(R.id.service_follow).setVisibility(View.GONE);
		// A new listener is set on every bind, capturing the current link, so a recycled cell
		// opens the link it now shows rather than the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseH5orList.chooseh5orlist(link.getUrl(), context, link.getDetail());
			}
		});
		return convertView;
	}
}
