/*
 * Binds a list of question-and-answer items to list rows. getView reuses recycled rows through a
 * ViewHolder stored as the row's tag. It then fills the asker's avatar, name, date and question,
 * and shows the answer block only when an answer exists. Avatars are loaded with Glide and cropped
 * through CircleTransform.
 */
package com.obdatia.zsyb.yanbian;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.view.CircleTransform;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
	private final List<ExpertlectureDetailResult.DataBean.QuestionAnswerListBean.ItemsBean> expertlecturelist;
	private final Context context;

	public QuestionAdapter(Context context, List<ExpertlectureDetailResult.DataBean.QuestionAnswerListBean.ItemsBean> expertlecturelist) {
		this.context = context;
		this.expertlecturelist = expertlecturelist;
	}

	@Override
	public int getCount() {
		// A null list shows as empty; getItem and getView assume a non-null list.
		return expertlecturelist == null ? 0 : expertlecturelist.size();
	}

	@Override
	public Object getItem(int position) {
		return expertlecturelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// Only a new row inflates the layout and looks up its views; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_question, null);
			viewHolder.iv_image_question = (ImageView)convertView.findViewById(R.id.iv_image_question);
			viewHolder.tv_realname_question = (TextView)convertView.findViewById(R.id.tv_realname_question);
			viewHolder.tv_createdate_question = (TextView)convertView.findViewById(R.id.tv_createdate_question);
			viewHolder.tv_question = (TextView)convertView.findViewById(R.id.tv_question);
			viewHolder.iv_answerImage = (ImageView)convertView.findViewById(R.id.iv_answerImage);
			viewHolder.tv_answerrealname = (TextView)convertView.findViewById(R.id.tv_answerrealname);
			viewHolder.tv_answer_question = (TextView)convertView.findViewById(R.id.tv_answer_question);
			viewHolder.ll_expertlecture_detail_bottom = (LinearLayout)convertView.findViewById(R.id.ll_expertlecture_detail_bottom);
			viewHolder.tv_time_question = (TextView)convertView.findViewById(R.id.tv_time_question);
			viewHolder.view_question = convertView.findViewById(R.id.view_question);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Clearing the Glide target first stops an earlier request for a recycled row from
		// replacing the default avatar.
		if (TextUtils.isEmpty(expertlecturelist.get(position).getImage())) {
			Glide.with(context).clear(viewHolder.iv_image_question);
			viewHolder.iv_image_question.setImageResource(R.drawable.manager_head);
		} else {
			Glide.with(context)
					.load(expertlecturelist.get(position).getImage()).placeholder(R.drawable.pic)
					.transform(new CircleTransform(context))
					.into(viewHolder.iv_image_question);
		}
		if (TextUtils.isEmpty(expertlecturelist.get(position).getRealName())) {
			// A missing real name shows a fixed placeholder label.
			viewHolder.tv_realname_question.setText("暂无");
		} else {
			viewHolder.tv_realname_question.setText(expertlecturelist.get(position).getRealName());
		}

		viewHolder.tv_createdate_question.setText(expertlecturelist.get(position).getCreateDateShow());
		viewHolder.tv_question.setText(expertlecturelist.get(position).getQuestion());

		String answer = expertlecturelist.get(position).getAnswer();
		// Both visibility states are set every time because a recycled row may carry the other
		// state. With no answer, the answer block and view_question are hidden.
		if (TextUtils.isEmpty(answer)) {
			viewHolder.ll_expertlecture_detail_bottom.setVisibility(View.GONE);
			viewHolder.view_question.setVisibility(View.GONE);
		} else {

			viewHolder.ll_expertlecture_detail_bottom.setVisibility(View.VISIBLE);
			Glide.with(context)
					.load(expertlecturelist.get(position).getAnswerImage()).placeholder(R.drawable.pic)
					.transform(new CircleTransform(context))
					.into(viewHolder.iv_answerImage);
			viewHolder.tv_answerrealname.setText(expertlecturelist.get(position).getAnswerRealName());
			viewHolder.tv_answer_question.setText(expertlecturelist.get(position).getAnswer());
			viewHolder.view_question.setVisibility(View.VISIBLE);
		}

		// Set whether or not an answer exists.
		viewHolder.tv_time_question.setText(expertlecturelist.get(position).getAnserTimeShow());

		return convertView;
	}

	private class ViewHolder {
		ImageView iv_image_question;
		TextView tv_realname_question;
		TextView tv_createdate_question;
		TextView tv_question;
		ImageView iv_answerImage;
		TextView tv_answerrealname;
		TextView tv_answer_question;
		LinearLayout ll_expertlecture_detail_bottom;
		TextView tv_time_question;
		View view_question;

	}
}
