/*
 * Inflates a row per link with its detail text, a Glide-loaded icon and a follow label. A tap on
 * the follow label hands the link id and row position to the HasLoginListener. A tap elsewhere on
 * the row hands the link's URL and detail to ChooseH5orList.
 */
package com.obdatia.zsyb.yintan.zst;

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

/**
 * The service links of one type (right pane): a tap opens the link; the follow button asks the
 * HasLoginListener (which follows the link when the user is logged in).
 */
public class ZSTRightAdapter extends BaseAdapter {

	public interface HasLoginListener {
		/**
		 * Given the link id and row position; this adapter ignores the returned value.
		 */
		boolean HasLogin(int followid, int position);
	}

	private final Activity context;
	private final List<ServiceLink> list;
	private HasLoginListener loginListener;

	public ZSTRightAdapter(Activity context, List<ServiceLink> list) {
		this.context = context;
		this.list = list;
	}

	public void setLoginListener(HasLoginListener listener) {
		loginListener = listener;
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
		final ServiceLink link = list.get(position);
		((TextView) convertView.findViewById(R.id.service_name)).setText(link.getDetail());
		// The default image shows while loading and when loading fails.
		Glide.with(context).load(link.getImageFile()).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into((ImageView) convertView.findViewById(R.id.service_icon));
		TextView follow = (TextView) convertView.findViewById(R.id.service_follow);
		follow.setVisibility(View.VISIBLE);
		// The label comes from the link's follow flag, so after a follow the list data must change
		// and the adapter be notified.
		follow.setText(link.isFollow() ? "已关注" : "关注");
		// Listeners are set on every call so that a recycled row acts on its current link.
		follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the follow tap does nothing.
				if (loginListener != null) {
					loginListener.HasLogin(link.getId(), position);
				}
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseH5orList.chooseh5orlist(link.getUrl(), context, link.getDetail());
			}
		});
		return convertView;
	}
}
