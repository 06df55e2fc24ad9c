/*
 * Binds a list of ViewClass entries into grid cells, each showing a name, an image loaded by Glide
 * and a pill-shaped priority button. getView reuses inflated cells through a ViewHolder stored as
 * the view tag. Tapping the button records the entry's idx through ChangeZwhFollowIds and then
 * calls the RelashListener so the owner can refresh. Tapping anywhere else on the cell opens
 * YingtanZWHActivity for a result. setRelashListener must be called before any button is tapped.
 */
package com.obdatia.zsyb.yintan.zst;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.result.ViewClass;
import com.obdatia.zsyb.yintan.util.ChangeZwhFollowIds;

import java.util.List;

public class MyFollowZwhAdapter extends BaseAdapter {
	/**
	 * Kept by reference from the constructor, so the owner's later changes to it show once it
	 * calls notifyDataSetChanged.
	 */
	private List<ViewClass> list ;
	private Activity context;
	private RelashListener reflashdataListener;
	
	public MyFollowZwhAdapter(Activity context,List<ViewClass>list){
		this.context=context;
		this.list=list;
		
	}

	@Override
	public int getCount() {
		return list.size();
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
		ViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.eveygird_item, null);
			
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.service_icon);
			viewHolder.name= (TextView) convertView.findViewById(R.id.service_name);
			viewHolder.tvTop = (TextView) convertView.findViewById(R.id.service_follow);
			// MyHomeScrollAdapter inflates the same eveygird_item layout and never touches this
			// view. This adapter makes the button visible once for each newly inflated cell.
			viewHolder.tvTop.setVisibility(View.VISIBLE);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.name.setText(list.get(position).getName());
		
		Glide.with(context).load(list.get(position).getImageUrl())
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image)
				.into(viewHolder.icon);
		
		// A new drawable is made on every bind, so the stroke colour set below belongs to this row
		// only. The stroke is set after setBackgroundDrawable and still shows, because the view
		// holds this same drawable object.
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(90);
		gd.setColor(ContextCompat.getColor(context,R.color.white));
		viewHolder.tvTop.setBackgroundDrawable(gd);

		//判断是否是已优先
		if (list.get(position).getIsTop() == 1) {
			viewHolder.tvTop.setText("已优先");
			gd.setStroke(1, ContextCompat.getColor(context, R.color.deep_gray));
			viewHolder.tvTop.setTextColor(ContextCompat.getColor(context, R.color.deep_gray));
			viewHolder.tvTop.setEnabled(false);
		} else {
			viewHolder.tvTop.setText("优先");
			// Color.parseColor throws IllegalArgumentException if the theme colour string is not a
			// parsable colour.
			gd.setStroke(1, Color.parseColor(AppContents.getParameters().getThemeColor()));
			viewHolder.tvTop.setTextColor(Color.parseColor(AppContents.getParameters().getThemeColor()));
			viewHolder.tvTop.setEnabled(true);
		}

		viewHolder.tvTop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The idx is turned into text by concatenating it with "". The refresh callback
				// must already be set; if it is null, the next call throws NullPointerException.
				ChangeZwhFollowIds.AddZwhFollowIds(list.get(position).getIdx() + "");
				reflashdataListener.Relash();
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, YingtanZWHActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("SERVICEID", list.get(position).getIdx());
				bundle.putString("EXTRA_ALBUM_INDEX", list.get(position).getTypeValue() + "");
				intent.putExtras(bundle);
				// Request code 123 lets the host activity recognise this return in
				// onActivityResult.
				context.startActivityForResult(intent, 123);
			}
		});
		
		return convertView;
	}

	private class ViewHolder{
		ImageView icon;
		TextView name;
		TextView tvTop;
	}

	public void setRelashListener(RelashListener listener) {
		reflashdataListener = listener;
	}

	public interface RelashListener {
		void Relash();
	}
}
