/*
 * Binds the comments on a report's detail page to list rows, each showing the commenter's round
 * avatar, name, display date and comment text. The adapter reads the list it was given on every
 * call, so the row count and contents follow that list's current state. Rows are inflated once and
 * then recycled through a holder kept in each row's tag, so each row looks up its child views only
 * once.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.hudong.bean.ReportDetailResult;
import com.obdatia.zsyb.view.CircleTransform;

import java.util.List;

/**
 * 举报详情评论适配器
 */

public class CommentAdapter extends BaseAdapter {


    private final Context context;
    /**
     * Held by reference, not copied; it must be non-null, since getCount and getView read it
     * directly.
     */
    private final List<ReportDetailResult.DataBean.CommentListBean.ItemsBeanX> commentlist;

    public CommentAdapter(Context context, List<ReportDetailResult.DataBean.CommentListBean.ItemsBeanX> commentlist) {
        this.context = context;
        this.commentlist = commentlist;
    }


    @Override
    public int getCount() {
        return commentlist.size();
    }

    @Override
    public Object getItem(int position) {
        return commentlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }
    /**
     * Caches the four child views of one inflated row; it is stored as that row's tag and fetched
     * again on recycle.
     */
    private class ViewHolder{
        ImageView iv_report_comment_header;
        TextView tv_report_comment_name;
        TextView tv_report_comment_time;
        TextView tv_report_commnent;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is reused.
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_comment_viewpager, null);
            viewHolder.iv_report_comment_header = (ImageView) convertView.findViewById(R.id.iv_report_comment_header);
            viewHolder.tv_report_comment_name = (TextView) convertView.findViewById(R.id.tv_report_comment_name);
            viewHolder.tv_report_comment_time = (TextView) convertView.findViewById(R.id.tv_report_comment_time);
            viewHolder.tv_report_commnent = (TextView) convertView.findViewById(R.id.tv_report_commnent);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.e("4651516516", "getView: "+commentlist.size());
        // The avatar is cropped to a circle and shows the pic drawable until the image arrives;
        // every bind overwrites all four views, so a recycled row keeps nothing from its previous
        // item.
        Glide.with(context).load(commentlist.get(position).getImage()).transform(new CircleTransform(context)).placeholder(R.drawable.pic).into(viewHolder.iv_report_comment_header);
        viewHolder.tv_report_comment_name.setText(commentlist.get(position).getRealName());
        viewHolder.tv_report_comment_time.setText(commentlist.get(position).getCreateDateShow());
        viewHolder.tv_report_commnent.setText(commentlist.get(position).getCommentContent());
        return convertView;
    }
}
