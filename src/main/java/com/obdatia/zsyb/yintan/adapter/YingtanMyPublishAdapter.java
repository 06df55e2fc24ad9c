/*
 * Binds a list of the user's published life-service entries to rows of the shared item layout: a
 * flag text, a title, an image loaded with Glide and a coloured status label. The adapter keeps
 * the very list object the caller passes in, so the caller must change that list and then call
 * notifyDataSetChanged for rows to update.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;

import java.util.ArrayList;
import java.util.List;

public class YingtanMyPublishAdapter extends BaseAdapter {

	private Context context;
	private List<YingtanLifeResult.Model> datas = new ArrayList<>();

	public YingtanMyPublishAdapter(Context context, List<YingtanLifeResult.Model> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row id is just the position, so ids are not stable across changes to the list.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.yingtan_item_life_cnxh, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_img);
			viewHolder.time = (TextView) convertView.findViewById(R.id.item_time);
			viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
			viewHolder.flag = (TextView) convertView.findViewById(R.id.item_flag);
			viewHolder.status = (TextView) convertView.findViewById(R.id.item_status);
			// The time field is hidden once, at inflate time; recycled views come from this
			// branch, so every row keeps it hidden.
			viewHolder.time.setVisibility(View.GONE);
			convertView.setTag(viewHolder);
		}else{
			// Reuses the holder stored in the tag so findViewById runs only once per inflated row.
			viewHolder = (ViewHolder)convertView.getTag();
		}

		viewHolder.flag.setText(datas.get(position).getIsCheckedText());

		viewHolder.title.setText(datas.get(position).getTitle());

		String path = datas.get(position).getImage();
		// A path not starting with "http" is taken as relative and prefixed with the media host; a
		// null image path is passed on as is and shows the error image.
		if(path != null && !path.startsWith("http")){
			path = "https://cms.media.example" + path;
		}
		Glide.with(context.getApplicationContext()).load(path)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image)
				.into(viewHolder.imageView);

		/**
		 * 设置状态
		 */
		int isChecked = datas.get(position).getIsChecked();
		int isput = datas.get(position).getIsPut();

		// The status label shows only when isChecked is 1; its background is the fixed hex colour
		// when isPut is 0 and the theme line colour when isPut is 1.
		viewHolder.status.setText(datas.get(position).getIsPutText());
		if(1 == isChecked){
			viewHolder.status.setVisibility(View.VISIBLE);
			if(isput == 0){
				viewHolder.status.setBackgroundColor(Color.parseColor("#ff4200"));
			}else if(1 == isput){
				viewHolder.status.setBackgroundColor(ContextCompat.getColor(context, R.color.line_tao));
			}
		}else{
			viewHolder.status.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches the child views of one inflated row, stored as that row's tag.
	 */
	private class ViewHolder{
		ImageView imageView;
		TextView time;
		TextView title;
		TextView flag;
		TextView status;
	}

}
