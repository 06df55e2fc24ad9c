/*
 * Shows the current user's submitted questions as list rows: a round avatar, a name, an
 * audit-state label, the question text, the title and the date. getView reads each item's
 * auditStatus string and turns the codes 0, 1 and 2 into a label text and a background drawable.
 * Rows are inflated once and recycled through a holder kept in the view tag. All values are read
 * from the list passed to the constructor, which is held by reference.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.hudong.bean.MyAskQuestionResult;
import com.obdatia.zsyb.view.CircleTransform;

import java.util.List;

/**
 * 我的提问适配器
 */

public class MyAskAQuestionAdapter extends BaseAdapter {

      private final Context context;
      /**
       * Must be non-null; getCount and getView read it directly.
       */
      private final List<MyAskQuestionResult.DataBean.ItemsBean> myaskquestionlist;

    private Dialog dialog;
    private Dialog dialogShare;

    private EditText editContent;

    public MyAskAQuestionAdapter(Context context, List<MyAskQuestionResult.DataBean.ItemsBean> myaskquestionlist){
        this.context = context;
        this.myaskquestionlist = myaskquestionlist;
    }
    @Override
    public int getCount() {
        return myaskquestionlist.size();
    }

    @Override
    public Object getItem(int position) {
        return myaskquestionlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Caches one row's child views, including both the state image and the state label, and is
     * stored as the row's tag.
     */
    private class ViewHolder{
        ImageView iv_image_ask;
        TextView tv_name_ask;
        ImageView iv_state_ask;
        TextView tv_state_ask;
        TextView tv_question_ask;
        TextView tv_title_ask;
        TextView tv_time_ask;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its views looked up only when no recycled view is offered;
        // otherwise the tag's holder is reused.
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_myask_question, null);
            viewHolder.iv_image_ask = (ImageView) convertView.findViewById(R.id.iv_image_ask);
            viewHolder.tv_name_ask = (TextView) convertView.findViewById(R.id.tv_name_ask);
            viewHolder.tv_state_ask = (TextView) convertView.findViewById(R.id.tv_state_ask);
            viewHolder.tv_question_ask = (TextView) convertView.findViewById(R.id.tv_question_ask);
            viewHolder.tv_title_ask = (TextView) convertView.findViewById(R.id.tv_title_ask);
            viewHolder.tv_time_ask = (TextView) convertView.findViewById(R.id.tv_time_ask);
            viewHolder.iv_state_ask = (ImageView)convertView.findViewById(R.id.iv_state_ask);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The avatar is cropped to a circle, and the pic drawable shows both while loading and if
        // the load fails.
        Glide.with(context).load(myaskquestionlist.get(position).getImage()).transform(new CircleTransform(context)).placeholder(R.drawable.pic).error(R.drawable.pic).into(viewHolder.iv_image_ask);
        viewHolder.tv_name_ask.setText(myaskquestionlist.get(position).getRealName());

        // The code is compared by calling equals on the value itself, so it must be non-null. 0
        // maps to a pending label, 1 to a passed label and 2 to a rejected label, each with its
        // own background. Only code 2 also hides the state image and shows the text label. Any
        // other code sets no label, background or visibility in this call.
        String auditStatus = myaskquestionlist.get(position).getAuditStatus();
        if (auditStatus.equals("0")){
            viewHolder.tv_state_ask.setText("待审核");
            viewHolder.tv_state_ask.setBackgroundResource(R.drawable.bg_ask_waitshenhe);
        }else if (auditStatus.equals("1")){
            viewHolder.tv_state_ask.setText("已通过");
            viewHolder.tv_state_ask.setBackgroundResource(R.drawable.bg_ask_passed);
        }else if (auditStatus.equals("2")){
            viewHolder.tv_state_ask.setText("未通过");
            viewHolder.iv_state_ask.setVisibility(View.GONE);
            viewHolder.tv_state_ask.setVisibility(View.VISIBLE);
            viewHolder.tv_state_ask.setBackgroundResource(R.drawable.bg_ask_rufuse);


        }
        // Question, title and date are set on every bind whatever the audit status is.
        viewHolder.tv_question_ask.setText(myaskquestionlist.get(position).getQuestion());
        viewHolder.tv_title_ask.setText(myaskquestionlist.get(position).getTitle());
        viewHolder.tv_time_ask.setText(myaskquestionlist.get(position).getCreateDateShow());



        return convertView;
    }

}
