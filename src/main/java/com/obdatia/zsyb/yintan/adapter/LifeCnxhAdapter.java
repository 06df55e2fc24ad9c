/*
 * Binds YingtanLifeResult models to yingtan_item_life rows. A ViewHolder kept in the row's tag
 * means findViewById runs once per inflated row, and recycled rows are only rebound. Each row gets
 * the title, the read count with a fixed suffix unless the count is "0", and a picture that Glide
 * loads with default_image both while loading and on failure. The call icon is always hidden.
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
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The "you may like" list of the life-service home: title, view count and picture of each post.
 */
public class LifeCnxhAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this with the caller's list, which the adapter then shares. Changes
     * the caller makes to that list show after notifyDataSetChanged.
     */
    private List<YingtanLifeResult.Model> datas = new ArrayList<>();

    public LifeCnxhAdapter(Context context, List<YingtanLifeResult.Model> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        // The caller's list is kept by reference, so it must not be null.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.yingtan_item_life, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_img);
            viewHolder.ask = (TextView) convertView.findViewById(R.id.item_ask);
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.call = (ImageView) convertView.findViewById(R.id.item_call);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(datas.get(position).getTitle());
        String count = datas.get(position).getReadCount();
        // Hidden only for the exact string "0"; any other text, including null, stays visible.
        if ("0".equals(count)) {
            viewHolder.ask.setVisibility(View.GONE);
        } else {
            viewHolder.ask.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden. For example, a count of "35" shows 35
        // followed by the suffix, while "0" still gets its text but the view stays gone.
        viewHolder.ask.setText(datas.get(position).getReadCount() + "人浏览");

        Glide.with(context).load(datas.get(position).getImage())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(viewHolder.imageView);

        // Set on every bind, so the icon is hidden whatever state the row was recycled in.
        viewHolder.call.setVisibility(View.GONE);
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView, call;
        TextView title, ask;
    }

}
