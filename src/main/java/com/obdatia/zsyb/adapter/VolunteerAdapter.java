/*
 * Binds a list of help-request beans to a list widget, with one inflated volunteer_item row per
 * bean. Each row's title, activity time, image and status icon come from the bean at that
 * position. Rows are recycled through a view holder kept in the row's tag.
 */
package com.obdatia.zsyb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.yanbian.NeedHelp;

import java.util.List;

public class VolunteerAdapter extends BaseAdapter {


    private Context context;
    private List<NeedHelp.Needhelpbean> needhelpbeanList;


    public VolunteerAdapter(Context context, List<NeedHelp.Needhelpbean> needhelpbeanList) {

        this.context = context;
        this.needhelpbeanList = needhelpbeanList;
    }
    @Override
    public int getCount() {
        return needhelpbeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return needhelpbeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VolunteerViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. Its child views are looked
        // up once and cached in the holder stored as the tag, which the else branch reads back.
        if(convertView==null){
            viewHolder=new VolunteerViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.volunteer_item, parent, false);
            viewHolder.iv_pic=(ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.tv_volunteer_text=(TextView) convertView.findViewById(R.id.tv_volunteer_text);
            viewHolder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.iv_state=(ImageView)convertView.findViewById(R.id.iv_state);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(VolunteerViewHolder) convertView.getTag();
        }
        viewHolder.tv_volunteer_text.setText(needhelpbeanList.get(position).getTitle());
        viewHolder.tv_time.setText(needhelpbeanList.get(position).getActivityTime());
        // Glide loads the image from the bean's image source into iv_pic.
        Glide.with(context).load(needhelpbeanList.get(position).getImageSrc()).into(viewHolder.iv_pic);
        // The status text is compared with three fixed labels, and each label picks its own
        // drawable. A null status or any other value sets no background in this call, so iv_state
        // keeps whatever background it already had.
        if("跟进中".equals(needhelpbeanList.get(position).getStatus())){
            viewHolder.iv_state.setBackgroundResource(R.drawable.icon_follow_up);
        }else
        if("未认领".equals(needhelpbeanList.get(position).getStatus())){

            viewHolder.iv_state.setBackgroundResource(R.drawable.icon_unclaimed);
        }else
        if("已解决".equals(needhelpbeanList.get(position).getStatus())){

            viewHolder.iv_state.setBackgroundResource(R.drawable.icon_resolved);
        }

        return convertView;
    }
    /**
     * Holds the row's four child views so that recycled rows skip the findViewById lookups.
     */
    class VolunteerViewHolder{
        private ImageView iv_pic;
        private TextView tv_volunteer_text;
        private TextView tv_time;
        private ImageView iv_state;

    }

}
