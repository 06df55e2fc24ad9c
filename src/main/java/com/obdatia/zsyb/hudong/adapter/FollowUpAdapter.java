/*
 * Binds a report's follow-up entries to list rows, each showing the follower's round avatar, name
 * and date, plus either text, an attached image, or both. getView picks which of the text and
 * image views are visible from the entry's content and img fields. It also attaches a click
 * handler that opens PreviewImageActivity on that single image. The list is read by reference on
 * every call, so the rows follow whatever the caller puts into it.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.PreviewImageActivity;
import com.obdatia.zsyb.hudong.bean.ReportDetailResult;
import com.obdatia.zsyb.view.CircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报详情跟进
 */

public class FollowUpAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Must be non-null; getCount and each bind read it directly.
     */
    private final List<ReportDetailResult.DataBean.ReportFollowListBean.ItemsBean> followlist;

    public FollowUpAdapter(Context context, List<ReportDetailResult.DataBean.ReportFollowListBean.ItemsBean> followlist) {
        this.context = context;
        this.followlist = followlist;
    }

    @Override
    public int getCount() {
        return followlist.size();
    }

    @Override
    public Object getItem(int position) {
        return followlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Caches one row's child views, including the optional attachment image, and lives in the
     * row's tag.
     */
    private class ViewHolder{
        ImageView iv_follow_header;
        TextView tv_follow_name;
        TextView tv_follow_time;
        TextView tv_follow_content;
        ImageView iv_follow_image;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and looked up only when no recycled view is offered; otherwise the
        // cached holder is reused.
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_follow_viewpager, null);
            viewHolder.iv_follow_header = (ImageView) convertView.findViewById(R.id.iv_follow_header);
            viewHolder.tv_follow_name = (TextView)convertView.findViewById( R.id.tv_follow_name);
            viewHolder.tv_follow_time = (TextView) convertView.findViewById(R.id.tv_follow_time);
            viewHolder.tv_follow_content = (TextView) convertView.findViewById(R.id.tv_follow_content);
            viewHolder.iv_follow_image = (ImageView) convertView.findViewById(R.id.iv_follow_image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context)
                .load(followlist.get(position).getImage())
                .transform(new CircleTransform(context))
                .placeholder(R.drawable.pic)
                .into(viewHolder.iv_follow_header);
        viewHolder.tv_follow_name.setText(followlist.get(position).getRealName());
        viewHolder.tv_follow_time.setText(followlist.get(position).getCreateDateShow());
        // Three cases follow. Empty or null content with a non-empty img shows only the image.
        // Non-null content with a null img shows only the text. Anything else shows both, for
        // example both fields set, or both null. Trace: content "" and img null fails the first
        // test because img is empty, then passes the second, so an empty text view is shown and
        // the image is hidden.
        String content = followlist.get(position).getContent();
        String img = followlist.get(position).getImg();
        if (TextUtils.isEmpty(content)&&!TextUtils.isEmpty(img)){
            viewHolder.tv_follow_content.setVisibility(View.GONE);
            viewHolder.iv_follow_image.setVisibility(View.VISIBLE);
            Glide.with(context).load(img).into(viewHolder.iv_follow_image);
        }else if (content!=null&& img==null){
            viewHolder.tv_follow_content.setVisibility(View.VISIBLE);
            viewHolder.iv_follow_image.setVisibility(View.GONE);
            viewHolder.tv_follow_content.setText(content);
        }else {
            viewHolder.tv_follow_content.setVisibility(View.VISIBLE);
            viewHolder.iv_follow_image.setVisibility(View.VISIBLE);
            Glide.with(context).load(img).into(viewHolder.iv_follow_image);
            viewHolder.tv_follow_content.setText(content);
        }
        // The listener is set again on every bind, so a recycled row opens the image of the entry
        // it now shows; position is final so the anonymous class can capture it.
        viewHolder.iv_follow_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview gets a one-item list holding this entry's img and a start index of
                // 0, under the extras keys EXTRA_ALBUM_INDEX and EXTRA_ALBUM_DATA.
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(followlist.get(position).getImg());
                Intent intent = new Intent(context,PreviewImageActivity.class);
                intent.putExtra("EXTRA_ALBUM_INDEX", 0);
                intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
