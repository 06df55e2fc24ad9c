/*
 * Binds a list of BigComment threads to list rows, each showing one main comment (avatar, name,
 * relative post time, praise count and collapsible text) above a nested list of the remaining
 * layer comments. The first time a thread is bound, getView promotes the layer comment flagged as
 * most-bottom to be the main comment and removes it from the layer list, so later binds reuse that
 * result. Tapping the expand icon toggles a flag on the comment and redraws the list. Tapping the
 * praise icon starts a PraiseTask that posts to the server while the row updates at once. Taps on
 * comment text go to the listener given to setMainCommentListener.
 */
package com.obdatia.zsyb.comment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.BigComment;
import com.obdatia.zsyb.newparam.LayerComment;
import com.obdatia.zsyb.newparam.PraiseParam;
import com.obdatia.zsyb.result.PraiseJsonResult;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.DateUtils;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.text.ParseException;
import java.util.List;

public class SimpleAdapter extends BaseAdapter {
	private final String TAG = "SimpleAdapter";

	private static final int NUMBER_PRE_LINE = 14;
	private static final int VIDEO_CONTENT_DESC_MAX_LINE = 4;// 最多显示4行
	private List<BigComment> mItems;// 数据集合
	private MainCommentListener mcommentListener;
	/**
	 * Character limit for the main text before the expand bar appears: 4 lines × 14 characters =
	 * 56.
	 */
	public static final int TOTAL = VIDEO_CONTENT_DESC_MAX_LINE * NUMBER_PRE_LINE;
	private final LayoutInflater layoutInflater; // 动态布局映射

	/**
	 * Value of getIsMostBottom that marks the layer comment to promote to main comment.
	 */
	private static final int IsMostBottom = 1;
	private String themeColor;
	private SharedPreferences settings;
	private Context mContext;

	/**
	 * The list is stored as passed in, so the promotions done in getView change the caller's
	 * BigComment objects.
	 */
	public SimpleAdapter(List<BigComment> items,Context context) {
		this.mItems = items;
		mContext = context;
		layoutInflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public BigComment getItem(int i) {
		return mItems.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as its id, so ids are not stable across data changes.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		final BigComment data = getItem(position);
		// Views and the nested TextAdapter are created only when no recycled row is given;
		// recycled rows reuse the holder from the tag.
		if (view == null) {
			view = layoutInflater.inflate(R.layout.item_list, null);
			holder = new ViewHolder();
			holder.tupian_pinlun = (ImageView) view.findViewById(R.id.tupian_pinlun);
			holder.nicheng_text = (TextView) view.findViewById(R.id.nicheng_text);
			holder.dian_zanimg = (ImageView) view.findViewById(R.id.dian_zanimg);
			holder.pinlun_shutext = (TextView) view.findViewById(R.id.pinlun_shutext);
			holder.postime_pinlun = (TextView) view.findViewById(R.id.postime_pinlun);
			holder.pinlun_detail = (TextView) view.findViewById(R.id.pinlun_detail);
			holder.mListView = (ListViewForScroll) view.findViewById(R.id.list_for_scroll);
			holder.mAdapter =new TextAdapter(mContext);
			holder.mListView.setAdapter(holder.mAdapter);
			 holder.rel_look= (RelativeLayout) view.findViewById(R.id.rellook);
			 holder.allshow= (ImageView) view.findViewById(R.id.allshow);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// 从楼层列表中取出最底层的评论作为主评论
		if(data.getMainComment()==null){
			// Stops at the first flagged entry, and breaking right after remove keeps the index
			// from moving past a shifted element. If nothing is flagged, the main comment stays
			// null and only the nested list is filled.
			for (int i=0;i<data.getLayerCommentList().size();i++){
				if (data.getLayerCommentList().get(i).getIsMostBottom()==IsMostBottom){
					data.setMainComment(data.getLayerCommentList().get(i));
					data.getLayerCommentList().remove(i);
					break;
				}
			}
		}

		if (data.getMainComment()!= null) {
			String imgurl=data.getMainComment().getHeadImg();
			if( imgurl!=null) {
				// Relative avatar paths get the CDN host prefixed; absolute URLs and null pass
				// through unchanged.
				if (!imgurl.startsWith("http")) {
					imgurl= "https://cdn.example"+imgurl;

				}
			}
			Glide.with(mContext)
					.load(imgurl)
					.transform(new CircleTransform(mContext))
					.placeholder(R.drawable.touxiang)
					.error(R.drawable.touxiang)
					.into(holder.tupian_pinlun);

			holder.pinlun_detail.setText(data.getMainComment().getDetail());

			// For a null or empty detail the expand bar's visibility is not set here, so it keeps
			// its state from the recycled row.
			if (data.getMainComment().getDetail() != null) {
				if (!"".equals(data.getMainComment().getDetail())) {
					// Example: a 60-character comment exceeds 56, so the bar shows while collapsed
					// (hasMore false) and hides once expanded.
					if (data.getMainComment().getDetail().length() > TOTAL) {
						if (!data.getMainComment().ishasMore()) {
							holder.rel_look.setVisibility(View.VISIBLE);
						} else {
							holder.rel_look.setVisibility(View.GONE);
						}

					} else {
						holder.rel_look.setVisibility(View.GONE);
					}
				}
			}

			// The collapsed state clamps the text to 4 lines; the expanded state removes the
			// limit.
			if (!data.getMainComment().ishasMore()) {
				holder.pinlun_detail.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
				holder.pinlun_detail.requestLayout();
			} else {
				holder.pinlun_detail.setMaxLines(Integer.MAX_VALUE);
				holder.pinlun_detail.requestLayout();
			}

			holder.allshow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag lives in the model rather than the view, so the state survives row
					// recycling once the list redraws.
					data.getMainComment().sethasMore(!data.getMainComment().ishasMore());
					SimpleAdapter.this.notifyDataSetChanged();
				}
			});

			String UserName = data.getMainComment().getUserName();
			holder.nicheng_text.setText(UserName);

			String postime = data.getMainComment().getPostDate();

			// An empty formatted date hides the time view; a ParseException shows the raw string
			// instead but leaves the view's visibility as it was.
			try {
				if ("".equals(DateUtils.get(postime)) || !(DateUtils.get(postime).length() > 0)) {
					holder.postime_pinlun.setVisibility(View.GONE);
				} else {
					holder.postime_pinlun.setText(DateUtils.get(postime));
					holder.postime_pinlun.setVisibility(View.VISIBLE);
				}
			} catch (ParseException e) {
				holder.postime_pinlun.setText(postime);
			}

			holder.pinlun_shutext.setText(data.getMainComment().getZambiaCount() + "");

			// A server value of 1 means already praised, so ishasclick is set and a later tap
			// skips the local increment.
			if (1==data.getMainComment().getIsPraised()) {
				holder.dian_zanimg.setImageResource(R.drawable.icon_comment_zan_red);
				holder.pinlun_shutext.setTextColor(ContextCompat.getColor(mContext,R.color.red_comment));
				data.getMainComment().setIshasclick(true);
			} else {
				holder.dian_zanimg.setImageResource(R.drawable.icon_comment_zan_gray);
				holder.pinlun_shutext.setTextColor(Color.parseColor("#bbbbbb"));
			}
			final ViewHolder finalHolder = holder;
			holder.dian_zanimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The request is sent on every tap, but the count and icon change only on the
					// first. Example: a count of 5 becomes 6 on the first tap and stays 6 after.
					new PraiseTask(data.getMainComment(),finalHolder.dian_zanimg).execute();
					if(data.getMainComment().isIshasclick()){
					}else {
						finalHolder.pinlun_shutext.setTextColor(ContextCompat.getColor(mContext,R.color.red_comment));
						finalHolder.dian_zanimg.setImageResource(R.drawable.icon_comment_zan_red);
						Animation animation= AnimationUtils.loadAnimation(SimpleAdapter.this.mContext,
								R.anim.trans_click_a_like);
						finalHolder.dian_zanimg.startAnimation(animation);
						data.getMainComment().setIshasclick(true);
						data.getMainComment().setIsPraised(1);
						data.getMainComment().setZambiaCount(data.getMainComment().getZambiaCount() + 1);
						SimpleAdapter.this.notifyDataSetChanged();
					}
				}
			});

			holder.pinlun_detail.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Forwards only when the comment's author differs from the signed-in user and
					// a listener is set; the user id is cast to int for the comparison.
					if(data.getMainComment().getUserIdx()!=(int) AppContents.getUserInfo().getUserId()&&mcommentListener!=null){
						int id = data.getMainComment().getIdx();
						System.out.print("这是主回复里面的回复id"+id);
						mcommentListener.MainComment(data.getMainComment());
					}
				}
			});
		}
		// The nested adapter receives the whole thread, and taps on its items reach the same
		// listener as main-comment taps.
		if(data.getLayerCommentList()!=null&&data.getLayerCommentList().size()>0){
			holder.mListView.setVisibility(View.VISIBLE);
			holder.mAdapter.setLayerComment(data);
			holder.mAdapter.setLayCommentListener(new TextAdapter.LayCommentListener() {
				@Override
				public void LayComment(LayerComment data) {
					if(mcommentListener!=null){
						mcommentListener.MainComment(data);
					}
				}
			});
			holder.mAdapter.notifyDataSetChanged();
		}else{
			holder.mListView.setVisibility(View.GONE);
		}
		return view;
	}
	/**
	 * Sends one praise request for a comment off the main thread and reports the server's reply
	 * with a toast.
	 */
	private class PraiseTask extends AsyncTask<Void, Void, PraiseJsonResult> {

		private LayerComment mainComment;
		ImageView dian_zanimg;
		public  PraiseTask(LayerComment data,ImageView dian_zanimg){
			this.mainComment=data;
			this.dian_zanimg=dian_zanimg;
		}
		@Override
		protected PraiseJsonResult doInBackground(Void... params) {
			// Runs on the background thread; the request carries the comment's index with the
			// user's id, session token and device id.
			JSONAccessor accessor = new JSONAccessor(mContext,1);

			PraiseParam param = new PraiseParam();
			param.setTypeValue(11);
			param.setTypeIndex(mainComment.getIdx());
			param.setUserIdx(String.valueOf(AppContents.getUserInfo().getUserId()));
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setDeviceKey(CommonMethod.getDeviceId(mContext));
			param.setNewspaperGroupIdx(Integer.parseInt("8679"));

			PraiseJsonResult results =null;
			results = (PraiseJsonResult)accessor.execute("https://api.example/api/Article/PostArticleZambia", param,PraiseJsonResult.class);
			if(results==null){
				results =null;
			}
			return results;
		}

		@Override
		protected void onPostExecute(PraiseJsonResult result) {
			super.onPostExecute(result);
			// Nothing is shown when there is no result or its message is empty. A successful
			// praise that awards points shows the image toast with the point count; otherwise the
			// server message is shown.
			if(result!=null&&result.getMessage()!=null&&result.getMessage().length()>0){
				if(result.Result){
					if(result.getIntegral()>0){
						MyToast.showImageToast(mContext,R.drawable.icon_toast_xwdz,"新闻点赞",result.getIntegral()).show();
					}else {
						Toast.makeText(mContext, result.Message, Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast.makeText(mContext, result.Message, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	public void setMainCommentListener(MainCommentListener mcommentListener){
		this.mcommentListener=mcommentListener;
	}
	/**
	 * Receives the comment a reply is aimed at, for either the main comment or a nested one.
	 */
	public interface MainCommentListener{
		public void MainComment(LayerComment data);
	}

	/**
	 * Caches the row's child views so getView avoids repeated findViewById calls on recycled rows.
	 */
	class ViewHolder {
		public ImageView tupian_pinlun, dian_zanimg;
		public TextView nicheng_text;
		public TextView postime_pinlun;
		public TextView pinlun_shutext;
		public TextView pinlun_detail;
		ListViewForScroll mListView;
		TextAdapter mAdapter;
		BigComment model;
		RelativeLayout rel_look;
		ImageView allshow;
	}
}
