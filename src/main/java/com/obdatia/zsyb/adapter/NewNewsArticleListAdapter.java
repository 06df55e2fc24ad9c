/*
 * Binds a list of Article records to list rows, choosing one of seven row layouts per item from
 * its media type, type and image type. getView inflates or recycles a row, caches its child views
 * in a ViewHolder, then fills in the image, title, summary, counts, time, source and tag icons,
 * reading display switches from the "PrefsFile" shared preferences on every call. Rows of type 6
 * embed a video player; mCurViewHolder and mCurPosition record which row is playing, and the
 * public stop, start, restart and pause methods act only on that row. The host activity can take
 * the player full screen through OnFullScreenListener.
 */
package com.obdatia.zsyb.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.DateUtils;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.VideoUtils;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each getView call reads preferences and the shared read-id list afresh, so preference changes
 * take effect on the next redraw without rebuilding the adapter.
 */
public class NewNewsArticleListAdapter extends BaseAdapter{
	/**
	 * The caller's list is kept by reference, so changes to it appear in getCount and getView once
	 * the list is redrawn.
	 */
	private List<Article> newsList = new ArrayList<Article>();
	private Activity context;
	private String themeColor;
	private String fortime;
	/**
	 * When true, comment counts and hot tags are hidden, the source line shows the parent class
	 * name, and most type icons are suppressed.
	 */
	private boolean isZQParentClassname;
	private boolean isDisplay;
	private OnFullScreenListener mOnFullScreenListener;
	/**
	 * Holder and position of the row whose video was last started; the holder is the row view's
	 * tag, so a recycled view can carry it to another position.
	 */
	private ViewHolder mCurViewHolder;
	private int mCurPosition = -1;

	/**
	 * Both flags are fixed for the adapter's lifetime; the theme color is read once from
	 * AppContents here.
	 */
	public NewNewsArticleListAdapter(Activity context, List<Article> newsList, boolean isZQParentClassname, boolean isDisplay) {
		this.newsList = newsList;
		this.context = context;
		this.isZQParentClassname = isZQParentClassname;
		this.themeColor = AppContents.getParameters().getThemeColor();
		this.isDisplay = isDisplay;
	}
	
	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}
	
	/**
	 * 0：文字带评论、1：单图文字、2：大图视频带播放、3：三图文字、4：直播小图文字、5：直播大图片、
	 * 6:视频直播 MediaType 2 / type 2 / mediaUrl >0
	 */
	@Override
	public int getItemViewType(int position) {
		// Math.abs makes a negative code count as its positive value. Example: mediaType -2, type
		// 2 and a non-empty media URL give 6; mediaType 2 with type 1 gives 2; imageType 1 with
		// type 8 gives 4. A media type of 2 wins over any image type.
		int itemViewType = 0;
		Article newsInfo = newsList.get(position);
				if(Math.abs(newsInfo.getMediaType()) == 2) {
					if (Math.abs(newsInfo.getType()) == 2 && newsInfo.getMediaUrl().length() > 0) {
						itemViewType = 6; // 视频直播
					} else {
						itemViewType = 2; //大图视频带播放
					}
				} else if(newsInfo.getImageType() == 1) {
					if(Math.abs(newsInfo.getType()) == 8) {
						itemViewType = 4;
					} else {
						itemViewType = 1;
					}
				} else if(newsInfo.getImageType() == 2) {
					if(Math.abs(newsInfo.getType()) == 8) {
						itemViewType = 5;
					} else {
						itemViewType = 2;
					}
				} else if(newsInfo.getImageType() == 3) {
					itemViewType = 3;
				} else {
					itemViewType = 0;
				}
		return itemViewType;
	}
	/**
	 * ListView recycles views per type index, so this count must exceed the largest value
	 * getItemViewType returns, which is 6.
	 */
	@Override
	public int getViewTypeCount() {
		//0：文字带评论、1：单图文字、2：大图视频带播放、3：三图文字、4：直播小图文字、5：直播大图片、6:视频直播
		return 7;
	}
	
	/**
	 * Works in stages: inflate or reuse the row, load the main image, set title and summary lines,
	 * counts, time and source, reset and set the tag icons, wire the player for video rows, load
	 * the three thumbnails, color the title by read state, and finally show or hide the bottom bar
	 * from what ended up visible.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		int itemViewType = getItemViewType(position);
		ViewHolder viewHolder = null;
		// A new view is inflated only when none is recycled; ListView passes back only views of
		// the same type, so a reused holder has the fields of this layout.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			if (itemViewType == 6) {
				convertView = View.inflate(context, R.layout.item_news_video, null);
				viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.item_news_img);
				viewHolder.rlImgsTag = (RelativeLayout) convertView.findViewById(R.id.item_news_imgstag);
				viewHolder.ivVideoTag = (ImageView) convertView.findViewById(R.id.item_news_videotag);
				viewHolder.linearLayoutBottom = (LinearLayout) convertView.findViewById(R.id.item_bottom_linearlayout);
				viewHolder.coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
				viewHolder.videoView = (PLVideoTextureView) convertView.findViewById(R.id.video_texture_view);
				viewHolder.mediaController = (MediaController) convertView.findViewById(R.id.media_controller);
				viewHolder.stopPlayImage = (ImageView) convertView.findViewById(R.id.cover_stop_play);
				viewHolder.loadingView = (LinearLayout) convertView.findViewById(R.id.loading_view);
				viewHolder.fullScreenImage = (ImageView) convertView.findViewById(R.id.full_screen_image);
				viewHolder.rl_news_big_oneimg = (RelativeLayout) convertView.findViewById(R.id.rl_news_big_oneimg);
			} else if (itemViewType == 3) {
				convertView = View.inflate(context, R.layout.item_news_threeimgs, null);
				viewHolder.ivImgsOne = (ImageView) convertView.findViewById(R.id.item_news_img1);
				viewHolder.ivImgsTow = (ImageView) convertView.findViewById(R.id.item_news_img2);
				viewHolder.ivImgsThree = (ImageView) convertView.findViewById(R.id.item_news_img3);
				viewHolder.rlImgsTag = (RelativeLayout) convertView.findViewById(R.id.item_news_imgstag);
				viewHolder.tvImgsCount = (TextView) convertView.findViewById(R.id.item_news_imgcount);
				viewHolder.ivVideoTag = (ImageView) convertView.findViewById(R.id.item_news_videotag);
				viewHolder.linearLayoutBottom = (LinearLayout) convertView.findViewById(R.id.item_bottom_linearlayout);
			} else if(itemViewType == 2) {
				convertView = View.inflate(context, R.layout.item_news_big_oneimg, null);
				viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.item_news_img);
				viewHolder.ivPlay = (ImageView) convertView.findViewById(R.id.item_news_play);
				viewHolder.rlImgsTag = (RelativeLayout) convertView.findViewById(R.id.item_news_imgstag);
				viewHolder.tvImgsCount = (TextView) convertView.findViewById(R.id.item_news_imgcount);
				viewHolder.ivVideoTag = (ImageView) convertView.findViewById(R.id.item_news_videotag);
				viewHolder.linearLayoutBottom = (LinearLayout) convertView.findViewById(R.id.item_bottom_linearlayout);
			} else if(itemViewType == 5){
				convertView = View.inflate(context, R.layout.item_news_zhibo_big, null);
				viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.item_news_img);
				viewHolder.tvZhiboNumOrTime = (TextView) convertView.findViewById(R.id.item_news_zbnumortime);
				viewHolder.linearLayoutBottom = (LinearLayout) convertView.findViewById(R.id.item_bottom_linearlayout);
			} else if (itemViewType == 4) {
				convertView = View.inflate(context, R.layout.item_news_zhibo_small, null);
				viewHolder.tvDescription = (TextView) convertView.findViewById(R.id.item_news_description);
				viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.item_news_img);
				viewHolder.tvZhiboNumOrTime = (TextView) convertView.findViewById(R.id.item_news_zbnumortime);
			} else {
				// Types 1 and 0 share this branch; the plain-text layout may lack an image view,
				// leaving ivImage null so the image step below is skipped.
				if(itemViewType == 1) {
					convertView = View.inflate(context, R.layout.item_news_text_oneimg, null);
					viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.item_news_img);
					viewHolder.ivImage.setVisibility(View.VISIBLE);
				} else {
					convertView = View.inflate(context, R.layout.item_news_text_noimg, null);
				}
				viewHolder.tvDescription = (TextView) convertView.findViewById(R.id.item_news_description);
				viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.item_news_img);
				viewHolder.ivVideoTag = (ImageView) convertView.findViewById(R.id.item_news_videotag);
				viewHolder.linearLayoutBottom = (LinearLayout) convertView.findViewById(R.id.item_bottom_linearlayout);
			}
			viewHolder.tvParentClass = (TextView) convertView.findViewById(R.id.item_news_parentclassname);
			viewHolder.ivNewsHotTag = (ImageView) convertView.findViewById(R.id.item_news_hottag);
			viewHolder.tvCommentNum = (TextView) convertView.findViewById(R.id.item_news_commentnum);
			viewHolder.tvPostTime = (TextView) convertView.findViewById(R.id.item_news_posttime);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.item_news_title);
			viewHolder.ivNewsTag = (ImageView) convertView.findViewById(R.id.item_news_tag);
			viewHolder.tv_source = (TextView)convertView.findViewById(R.id.tv_source);
			viewHolder.item_news_readnum = (TextView)convertView.findViewById(R.id.item_news_readnum);
			// The holder rides on the view as its tag; isCurVideoRow compares that tag to find the
			// playing row.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Article classNamedata = newsList.get(position);
		String iszq = classNamedata.getParentClassName();
		if(viewHolder.ivImage != null) {
			// The image spans the screen minus 30 dp. Example: a 1080 px screen at density 3 gives
			// width 990, a 16:9 height of 556 and an ad height of 286 (990 × 20 / 69).
			int width = ScreenUtils.getScreenW(context) - CommonMethod.dp2px(30,context);
			int height = width * 9 / 16;
			int adheight = width * 20 / 69;
			RelativeLayout.LayoutParams newparams = new RelativeLayout.LayoutParams(width, height);
			RelativeLayout.LayoutParams adnewparams = new RelativeLayout.LayoutParams(width, adheight);
				// Only the big-image types get an explicit size; item type 4 with type value 15
				// uses the shorter ad ratio.
				if(itemViewType == 2 || itemViewType == 5) {
					if (classNamedata.getType() == 4 && classNamedata.getTypeValue() == 15) {
						viewHolder.ivImage.setLayoutParams(adnewparams);
					} else {
						viewHolder.ivImage.setLayoutParams(newparams);
					}
				}
			String imgpath = classNamedata.getImgSrc();
			// Paths not starting with "http" are treated as relative and prefixed with the CMS
			// host.
			if(!imgpath.startsWith("http")){
				imgpath = "https://cms.example" + imgpath;
			}
			Glide.with(context)
					// 加载图片
					.load(imgpath)
					// 占位图
					.placeholder(R.drawable.default_image)
					// 加载失败图片
					.error(R.drawable.default_image)
					// 渐入动画
					// 加载到哪里
					.into(viewHolder.ivImage);
		}

		// All four display switches live in "PrefsFile" and default to 0 when absent, which hides
		// the summary, post time and source, and shows comment counts instead of read counts.
		SharedPreferences preferencesIsShowSummary = context.getSharedPreferences("PrefsFile", 0);
		int IsShowSummary = preferencesIsShowSummary.getInt("IsShowSummary", 0);
		viewHolder.tvTitle.setText(classNamedata.getTitle());
		// The summary shows only when both the global switch and the article's own flag are 1 and
		// the layout has a description view; the title then drops to one line so the two fit
		// together.
		if(IsShowSummary==1){
			if(classNamedata.getIsShowSummary()==1) {
				viewHolder.tvTitle.setSingleLine(true);
				if (viewHolder.tvDescription != null) {
					if (classNamedata.getDescription() != null && classNamedata.getDescription().length() != 0) {
						viewHolder.tvDescription.setVisibility(View.VISIBLE);
						viewHolder.tvDescription.setText(classNamedata.getDescription());
						viewHolder.tvTitle.setSingleLine(true);
						viewHolder.tvTitle.setPadding(0, 0, 0, 0);
					} else {
						viewHolder.tvDescription.setVisibility(View.GONE);
						setTitleLine(viewHolder.tvTitle, itemViewType);
					}
				} else {
					if (itemViewType == 2 || itemViewType == 3) {
						viewHolder.tvTitle.setSingleLine(false);
						viewHolder.tvTitle.setMaxLines(2);
					} else if (itemViewType == 5) {     //直播大
						viewHolder.tvTitle.setSingleLine(true);
						viewHolder.tvTitle.setPadding(0, 0, 0, 0);
					} else{
						setTitleLine(viewHolder.tvTitle,itemViewType);
					}
				}
			}else{
				if(viewHolder.tvDescription != null)
					viewHolder.tvDescription.setVisibility(View.GONE);
				if(itemViewType == 5){     //直播大
					viewHolder.tvTitle.setSingleLine(true);
					viewHolder.tvTitle.setPadding(0, 0, 0, 0);
				}else{
					setTitleLine(viewHolder.tvTitle,itemViewType);
				}
			}
		}
		else{
			if(viewHolder.tvDescription != null)
				viewHolder.tvDescription.setVisibility(View.GONE);
			if(itemViewType == 5){     //直播大
				viewHolder.tvTitle.setSingleLine(true);
				viewHolder.tvTitle.setPadding(0, 0, 0, 0);
			}else{
				setTitleLine(viewHolder.tvTitle,itemViewType);
			}
		}

		SharedPreferences preferences = context.getSharedPreferences("PrefsFile", 0);
		int IsShowReadCount = preferences.getInt("IsShowReadCount", 0);
		// A value of 1 shows read counts and hides comment counts, 0 does the reverse; any other
		// value leaves both as the recycled view had them.
		if(IsShowReadCount==1) { //展示阅读量
			if(viewHolder.item_news_readnum != null) {//阅读量
				viewHolder.item_news_readnum.setVisibility(View.VISIBLE);
				viewHolder.tvCommentNum.setVisibility(View.GONE);
				if (classNamedata.getReadCount() > 0) {
					viewHolder.item_news_readnum.setVisibility(View.VISIBLE);
					viewHolder.item_news_readnum.setText(classNamedata.getReadCount() + "");
				} else {
					viewHolder.item_news_readnum.setVisibility(View.GONE);
				}
			}
		}else if(IsShowReadCount==0){ //展示评论量
			if(viewHolder.tvCommentNum != null) {
				viewHolder.tvCommentNum.setVisibility(View.VISIBLE);
				viewHolder.item_news_readnum.setVisibility(View.GONE);
				if(isZQParentClassname) {
					viewHolder.tvCommentNum.setVisibility(View.GONE);
				}else{
					viewHolder.tvCommentNum.setVisibility(View.VISIBLE);
					if (classNamedata.getCommentCount() > 0 ) {
						// Counts up to 9998 are shown as is; larger ones are divided by 10000 with
						// the ten-thousands suffix, so 25000 shows as 2.
						if(classNamedata.getCommentCount() < 9999) {
							viewHolder.tvCommentNum.setText(classNamedata.getCommentCount() + context.getResources().getString(R.string.comp_plun));
						}else {
							int number = classNamedata.getCommentCount() / 10000;
							viewHolder.tvCommentNum.setText(number + context.getResources().getString(R.string.wplun));
						}
					}
					else {
						viewHolder.tvCommentNum.setVisibility(View.GONE);
					}
				}
			}
		}
		
		SharedPreferences preferencesIsShowPostDateTime = context.getSharedPreferences("PrefsFile", 0);
		int IsShowPostDateTime = preferencesIsShowPostDateTime.getInt("IsShowPostDateTime", 0);
		// The time shows only when the global switch is 1 and the article's own flag is not 0; on
		// ParseException the trace is printed and the text is left as it was.
		int isShowPostDateTime = classNamedata.getIsShowPostDateTime();
			if (viewHolder.tvPostTime != null) {
				if(IsShowPostDateTime==1){
					if(isShowPostDateTime==0){
						viewHolder.tvPostTime.setVisibility(View.GONE);
					}else{
						viewHolder.tvPostTime.setVisibility(View.VISIBLE);
						try {
							viewHolder.tvPostTime.setText(DateUtils.get(classNamedata.getPostDateTime()));
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}else{
					viewHolder.tvPostTime.setVisibility(View.GONE);
				}

			}

		SharedPreferences preferences1 = context.getSharedPreferences("PrefsFile", 0);
		int IsShowSource = preferences1.getInt("IsShowSource", 0);
		// With isDisplay false the source is always hidden; otherwise the IsShowSource switch
		// decides, and the text is the parent class name in the isZQParentClassname mode, the
		// source URL otherwise.
		if (isDisplay)
		{
			if(viewHolder.tv_source!=null){
				if(IsShowSource==0){
					viewHolder.tv_source.setVisibility(View.GONE);
				}else{
					viewHolder.tv_source.setVisibility(View.VISIBLE);
					if(isZQParentClassname){
						viewHolder.tv_source.setText(iszq);
					}else
					viewHolder.tv_source.setText(classNamedata.getSourceUrl());
				}
			}
		}else{
			viewHolder.tv_source.setVisibility(View.GONE);
		}
		
		// Recycled views keep the visibility from their previous item, so the image-count badge
		// and play icon are reset to hidden before the tag logic may show them again.
		if(viewHolder.rlImgsTag != null) {
			viewHolder.rlImgsTag.setVisibility(View.GONE);
		}
		if(viewHolder.ivPlay != null) {
			viewHolder.ivPlay.setVisibility(View.GONE);
		}
		if(viewHolder.ivNewsTag != null) {  //视频 直播  等图标
			if(viewHolder.ivVideoTag != null){
				viewHolder.ivVideoTag.setVisibility(View.GONE);
			}
			viewHolder.ivNewsTag.setVisibility(View.VISIBLE);
			// Live (8) and subject (7) icons are checked before the isZQParentClassname rule, so
			// they show in that mode too; every other media type is hidden there except on
			// video-live rows.
			if(Math.abs(classNamedata.getMediaType()) == 8) {
				if(viewHolder.tvZhiboNumOrTime != null) {
					// Status 1 shows the start-time text from getTime, 2 and 3 show the
					// participant count; other statuses keep the icon and text the recycled view
					// had.
					switch (classNamedata.getLiveStatus()) {
						case 1:
							viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_live_yg);
							String time = getTime(classNamedata.getLiveStartTime());
							viewHolder.tvZhiboNumOrTime.setText(time);
							break;
						case 2:
							viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_live_zb);
							viewHolder.tvZhiboNumOrTime.setText(classNamedata.getParNum() + "人参与");
							break;
						case 3:
							viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_live_hg);
							viewHolder.tvZhiboNumOrTime.setText(classNamedata.getParNum() + "人参与");
							break;
					}
				}
			} else if(Math.abs(classNamedata.getMediaType()) == 7) {
				viewHolder.ivNewsTag.setVisibility(View.VISIBLE);
				viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_subject);
			}else if (isZQParentClassname && itemViewType != 6){
				viewHolder.ivNewsTag.setVisibility(View.GONE);
			}else if(Math.abs(classNamedata.getMediaType()) == 2) {   //展示视频图标
				//视频直播
				if(Math.abs(classNamedata.getType()) == 2) {
					final String mediaUrl = newsList.get(position).getMediaUrl();
					if (mediaUrl.length() > 0) {
						viewHolder.rl_news_big_oneimg.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
						if(!newsList.get(position).getImgSrc().startsWith("http")) {
							Glide.with(context)
									// 加载图片
									.load("https://cms.example" + newsList.get(position).getImgSrc())
									// 占位图
									.placeholder(R.drawable.default_image)
									// 加载失败图片
									.error(R.drawable.default_image)
									// 加载到哪里
									.into(viewHolder.coverImage);
						}else{
							Glide.with(context).load(newsList.get(position).getImgSrc()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.coverImage);
						}

						// When a recycled holder that is still playing gets bound to a different
						// position, its video is stopped so it does not keep playing under another
						// article.
						if (mCurViewHolder == viewHolder && mCurPosition != position) {
							stopCurVideoView();
							mCurViewHolder = null;
						}
						viewHolder.videoView.setAVOptions(VideoUtils.createAVOptions());
						viewHolder.videoView.setBufferingIndicator(viewHolder.loadingView);
						viewHolder.videoView.setMediaController(viewHolder.mediaController);
						viewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
						viewHolder.videoView.setLooping(true);
						// Final copy so the listeners below act on this row's views even if the
						// outer variable changes.
						final ViewHolder playHolder =viewHolder;
						// Once the first frame renders, the cover and stop overlays are hidden so
						// the video shows through.
						viewHolder.videoView.setOnInfoListener(new PLOnInfoListener() {
							@Override
							public void onInfo(int what, int extra) {
								switch (what) {
									//开始渲染第一帧画面
									case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
										playHolder.coverImage.setVisibility(View.GONE);
										playHolder.stopPlayImage.setVisibility(View.GONE);
										playHolder.mediaController.hide();
										break;
								}
							}
						});
						// Tapping the cover stops whatever row was playing, makes this row current
						// and starts its stream; stopCurVideoView must run before mCurViewHolder
						// is reassigned or the old player would keep running.
						viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Log.e("视频路径", "onClick: " + newsList.get(position).getMediaUrl()+"------------"+position);
								stopCurVideoView();                                  // 先停掉后台播放的视频（如果有）
								mCurViewHolder = playHolder;                              // 用全局变量接住当前播放视频的view
								mCurPosition = position;
								startCurVideoView(mediaUrl);
							}
						});
						// The full-screen request is forwarded only if a listener was set through
						// setOnFullScreenListener.
						viewHolder.fullScreenImage.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(mOnFullScreenListener != null){
									mOnFullScreenListener.onFullScreen(playHolder.videoView, playHolder.mediaController);
								}
							}
						});
					}
				} else
				if(Math.abs(classNamedata.getType()) == 1) {
					if(viewHolder.ivVideoTag != null) {
						viewHolder.ivVideoTag.setVisibility(View.VISIBLE);
						viewHolder.ivVideoTag.setImageResource(R.drawable.item_news_tag_newsvideo);
					}
					viewHolder.ivNewsTag.setVisibility(View.GONE);
				} else {
					viewHolder.ivNewsTag.setVisibility(View.VISIBLE);
					viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_video);
					if(itemViewType == 2) {
						viewHolder.ivPlay.setVisibility(View.VISIBLE);
					}
				}
			} else if(Math.abs(classNamedata.getMediaType()) == 3) {  //图集
				viewHolder.ivNewsTag.setVisibility(View.GONE);
				if(viewHolder.rlImgsTag != null) {
					viewHolder.rlImgsTag.setVisibility(View.VISIBLE);
					viewHolder.tvImgsCount.setText(classNamedata.getImageCount() + "图");
				}
			} else if(Math.abs(classNamedata.getMediaType()) == 6) {  //音频
				if(Math.abs(classNamedata.getType()) == 1) {
					if(viewHolder.ivVideoTag != null) {
						viewHolder.ivVideoTag.setVisibility(View.VISIBLE);
						viewHolder.ivVideoTag.setImageResource(R.drawable.item_news_tag_newsaudio);
					}
					viewHolder.ivNewsTag.setVisibility(View.GONE);
				} else {
					viewHolder.ivNewsTag.setVisibility(View.VISIBLE);
					viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_audio);
				}
			} else if(Math.abs(classNamedata.getMediaType()) == 5) {  //投票
				viewHolder.ivNewsTag.setImageResource(R.drawable.item_news_tag_vote);
			} else {
				viewHolder.ivNewsTag.setVisibility(View.GONE);
			}
		}
		if(viewHolder.ivNewsHotTag != null) {
			if(isZQParentClassname){
				viewHolder.ivNewsHotTag.setVisibility(View.GONE);
			}else{
			String imgpath = classNamedata.getTag();
			if (imgpath != null && imgpath.length() > 1) {
				if (!imgpath.startsWith("http")) {
					imgpath = "https://cms.example" + imgpath;
				}
				viewHolder.ivNewsHotTag.setVisibility(View.VISIBLE);
			} else {
				viewHolder.ivNewsHotTag.setVisibility(View.GONE);
			}
			Glide.with(context)
					// 加载图片
					.load(imgpath)
					// 占位图
					.placeholder(R.drawable.default_image)
					// 加载失败图片
					.error(R.drawable.default_image)
					// 渐入动画
					// 加载到哪里
					.into(viewHolder.ivNewsHotTag);
		}
		}
		// Three-image rows split a comma-separated list; each thumbnail is a third of the screen
		// minus 40 dp with a 4:3 height, e.g. 1080 px at density 3 gives 320 × 240.
		if(itemViewType == 3 && classNamedata.getImgSrcs() != null && classNamedata.getImgSrcs().length() != 0) {
				int width = (ScreenUtils.getScreenW(context)-CommonMethod.dp2px(40,context)) / 3;
				int height = width * 3 / 4;
				LinearLayout.LayoutParams newparams = new LinearLayout.LayoutParams(width, height);
				// The 5 dp left margin spaces the second and third thumbnails; the first gets
				// margin-free params.
				newparams.setMargins(CommonMethod.dp2px(5,context), 0, 0, 0);
		    String[] Img = null;
			if(classNamedata.getImgSrcs().indexOf(",") != -1) {
				Img = classNamedata.getImgSrcs().split(",");
				viewHolder.ivImgsOne.setLayoutParams(new LinearLayout.LayoutParams(width, height)); //图片1
				viewHolder.ivImgsTow.setLayoutParams(newparams);
				viewHolder.ivImgsThree.setLayoutParams(newparams);
				// Fewer than three URLs fill only the first slots; the remaining image views keep
				// what the recycled row showed.
				if(Img.length >= 1){
					if(Img.length < 2){
						setImage(viewHolder.ivImgsOne,Img[0]);
					}else
						if(Img.length < 3){
						setImage(viewHolder.ivImgsOne,Img[0]);
						setImage(viewHolder.ivImgsTow,Img[1]);
					}else {
						setImage(viewHolder.ivImgsOne,Img[0]);
						setImage(viewHolder.ivImgsTow,Img[1]);
						setImage(viewHolder.ivImgsThree,Img[2]);
					}
				}
			} else {
				// With no comma the whole string is one URL; the other two slots get an empty
				// path, which setImage turns into the bare host prefix.
				viewHolder.ivImgsOne.setLayoutParams(new LinearLayout.LayoutParams(width, height)); //图片1
				setImage(viewHolder.ivImgsOne,classNamedata.getImgSrcs());
				setImage(viewHolder.ivImgsTow,"");
				setImage(viewHolder.ivImgsThree,"");
			}
		}

		// Titles of articles whose id appears in the read-id list turn gray; the live big-image
		// layout keeps its own title color.
		if (itemViewType != 5) {
			if (AppContents.getParameters().getNewsIsreadIds().contains("" + classNamedata.getId())){  //已读改变颜色
				viewHolder.tvTitle.setTextColor(Color.parseColor("#777777"));
			}else{
				viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
			}
		}
		if (viewHolder.linearLayoutBottom != null) {
			if (itemViewType != 5) {
				// The bottom bar hides when none of its indicators ended up visible. These views
				// are dereferenced without null checks, so every layout with a bottom bar must
				// contain them.
				if (viewHolder.ivNewsTag.getVisibility() != View.VISIBLE
						&& viewHolder.ivNewsHotTag.getVisibility() != View.VISIBLE
						&& viewHolder.tvPostTime.getVisibility() != View.VISIBLE
						&& viewHolder.tvCommentNum.getVisibility() != View.VISIBLE
						&& (viewHolder.ivVideoTag == null||viewHolder.ivVideoTag.getVisibility() != View.VISIBLE)
						&&viewHolder.tvParentClass.getVisibility() != View.VISIBLE
						&&viewHolder.tv_source.getVisibility() != View.VISIBLE)
					viewHolder.linearLayoutBottom.setVisibility(View.GONE);
				else {
					viewHolder.linearLayoutBottom.setVisibility(View.VISIBLE);
				}
			} else {   // 直播大图布局不看新闻标签
				if (viewHolder.ivNewsHotTag.getVisibility() != View.VISIBLE
						&& viewHolder.tvPostTime.getVisibility() != View.VISIBLE
						&& viewHolder.tvCommentNum.getVisibility() != View.VISIBLE
						&& (viewHolder.ivVideoTag == null||viewHolder.ivVideoTag.getVisibility() != View.VISIBLE)
						&&viewHolder.tvParentClass.getVisibility() != View.VISIBLE
						&&viewHolder.tv_source.getVisibility() != View.VISIBLE)
					viewHolder.linearLayoutBottom.setVisibility(View.GONE);
				else {
					viewHolder.linearLayoutBottom.setVisibility(View.VISIBLE);
				}
			}
		}
		return convertView;
	}

	/**
	 * Loads one thumbnail with the same relative-path prefix and placeholder rules as the main
	 * image.
	 */
	private void setImage(ImageView item_news_img,String url){
		String imgpath = url;
		if (!imgpath.startsWith("http")) {
			imgpath = "https://cms.example" + imgpath;
		}
		Glide.with(context)
				// 加载图片
				.load(imgpath)
				// 占位图
				.placeholder(R.drawable.default_image)
				// 加载失败图片
				.error(R.drawable.default_image)
				// 渐入动画
				// 加载到哪里
				.into(item_news_img);
	}

	/**
	 * Allows up to two title lines; types 1 and 4 add 20 px of top padding.
	 */
	private void setTitleLine(TextView tvTitle,int itemViewType){
		tvTitle.setSingleLine(false);
		tvTitle.setMaxLines(2);
		if (tvTitle!=null&&(itemViewType ==1 || itemViewType ==4)){
			tvTitle.setPadding(0, 20, 0, 0);
		}
	}

	/**
	 * Stops the current player and restores the cover and stop overlays but keeps mCurViewHolder
	 * set, so callers clear or replace it themselves.
	 */
	public void stopCurVideoView() {
		if (mCurViewHolder != null) {
			resetConfig();
			mCurViewHolder.videoView.stopPlayback();
			mCurViewHolder.loadingView.setVisibility(View.GONE);
			mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
			mCurViewHolder.stopPlayImage.setVisibility(View.VISIBLE);
		}
	}

	/** Whether the row view holds the current video, the one stopCurVideoView stops. */
	public boolean isCurVideoRow(View row) {
		return mCurViewHolder != null && row.getTag() == mCurViewHolder;
	}

	/**
	 * Plays on the current holder only; the caller must set mCurViewHolder first, as the cover
	 * click does, or nothing happens.
	 */
	public void startCurVideoView(String videpath) {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.setVideoPath(videpath);     //设置视频路径
			mCurViewHolder.videoView.start();
			mCurViewHolder.loadingView.setVisibility(View.VISIBLE);
			mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Undoes any rotation, mirroring or aspect change made on the current player, so the next
	 * video starts with default display settings.
	 */
	private void resetConfig() {
		// 重置videoview的配置
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.setRotation(0);
			mCurViewHolder.videoView.setMirror(false);
			mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
		}
	}
	
	public void setOnFullScreenListener(OnFullScreenListener listener) {
		mOnFullScreenListener = listener;
	}
	
	public interface OnFullScreenListener  {
		void onFullScreen(PLVideoTextureView videoView, MediaController mediaController);
	}
	/**
	 * Resumes the current player without setting a new path, so it follows pauseCurVideoView
	 * rather than stopCurVideoView.
	 */
	public void restartCurVideoView() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.start();
			mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
		}
	}
	
	public boolean isCurVideoPlaying() {
		return mCurViewHolder != null && mCurViewHolder.videoView.isPlaying();
	}
	
	/**
	 * True whenever a row is current, even if its video is paused or stopped, since
	 * stopCurVideoView does not clear the holder.
	 */
	public boolean needBackstagePlay() {
		return mCurViewHolder != null;
	}
	
	/**
	 * 暂停后台播放
	 */
	public void pauseCurVideoView() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.pause();
			mCurViewHolder.loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns an ISO-style start time into a label. A "T" is replaced by a space and the result is
	 * compared with 23:59:59 today: anything earlier gives today plus HH:mm (characters len-8 to
	 * len-3 of a 19-character time); up to 24 hours past that gives tomorrow plus HH:mm; later
	 * ones give MM-dd HH:mm. Returns null when parsing fails.
	 */
	private String getTime(String getTime) {
		String time = null;
		try {
			int len = getTime.length();
			// fortime is only scratch space for this method.
			fortime = getTime;
			if(getTime.contains("T"))
				fortime = getTime.replace("T"," ");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
			Date nowTime = new Date(System.currentTimeMillis());// 获取当前时间
			String NowDate = df.format(nowTime);
			String dbTime = NowDate.substring(0,10);
			dbTime = dbTime + " 23:59:59";
			Date d1 = df.parse(dbTime);
			Date d2 = df.parse(fortime);
			if(d1.compareTo(d2) > 0){
				time = "今天"+fortime.substring(len-8,len-3)+"开始";
			}else{
				long diff = d2.getTime() - d1.getTime();
				long days = diff / (1000 * 60 * 60 * 24);
				long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
				if(days == 0 && hours < 24){
					time = "明天"+fortime.substring(len-8,len-3)+"开始";
				}else if(days > 0){
					time = fortime.substring(5,len-3)+"开始";
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Caches the child views of one row; fields missing from the inflated layout stay null, which
	 * is why getView tests many of them before use.
	 */
	private class ViewHolder {
		ImageView ivImage;
		TextView tvTitle;
		TextView tvDescription;
		TextView tvPostTime;
		TextView tvZhiboNumOrTime;
		TextView tvParentClass;
		TextView tvCommentNum;   //评论数
		ImageView ivNewsTag;
		ImageView ivNewsHotTag;
		ImageView ivImgsOne;
		ImageView ivImgsTow;
		ImageView ivImgsThree;
		ImageView ivPlay;
		TextView tvImgsCount;
		RelativeLayout rlImgsTag;
		ImageView ivVideoTag;
		LinearLayout linearLayoutBottom;
		ImageView coverImage;
		PLVideoTextureView videoView;
		MediaController mediaController;
		ImageView stopPlayImage;
		LinearLayout loadingView;
		ImageView fullScreenImage;
		TextView tv_source;
		RelativeLayout rl_news_big_oneimg;
		TextView item_news_readnum;
	}
	/**
	 * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
	 */
	private int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
