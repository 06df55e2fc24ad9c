/*
 * Binds a list of ReportItemsBean entries to recycled list rows. getView fills the text, avatar,
 * counters and follow status, then uses each item's show code to choose between text, a single
 * wide image, an image grid and an inline video player. Taps on text, read count, like and comment
 * go to listener interfaces registered through the setter-style methods; like and comment first
 * pass a login check and a phone-number check. Sharing opens a bottom dialog whose targets route
 * through ShareListner into share(), which builds a SharePage from the item. Video state lives in
 * mCurViewHolder and mCurPosition: a cover tap records the row and starts it, and the public stop,
 * pause, restart and detach methods let the host screen control that one player.
 */
package com.obdatia.zsyb.hudong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.SettingLinkPhone;
import com.obdatia.zsyb.comment.PreviewImageActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.hudong.adapter.ReportGridViewAdapter;
import com.obdatia.zsyb.hudong.bean.ReportItemsBean;
import com.obdatia.zsyb.hudong.bean.StarResult;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.VideoUtils;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.yanbian.ExpandableTextView;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportNewAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list by reference, not a copy, so changes the caller makes to it appear
	 * after notifyDataSetChanged.
	 */
	private List<ReportItemsBean> reportList;

	private Context context;

	/**
	 * The listener fields stay null until their setter runs, and the click handlers call them
	 * without a null check, so the setters must be called before the user can tap a row.
	 */
	private TextClick textClick;

	private ReportZan mZan;

	private Clickcommen clickcommen;

	private ClickRead clickRead;
	private Dialog dialog;
	private EditText editContent;
	private Dialog dialogShare;

	/**
	 * Filled by share() from the chosen item just before a SharePage is built, so they hold the
	 * values of the last shared item.
	 */
	private String mShareUrl;
	private String mRealName;
	private String mContent;
	private String mShowCode;

	/**
	 * Overwritten with each bound row's liked flag; the like click reads isGiveLiked from the item
	 * again rather than reading this field.
	 */
	private boolean mIsGiveLiked;

	public ReportNewAdapter(Context context, List<ReportItemsBean> commentList) {
		this.context = context;
		reportList = commentList;
	}

	@Override
	public int getCount() {
		return reportList.size();
	}

	@Override
	public Object getItem(int position) {
		return reportList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are plain positions, so an item's ID changes when items are inserted or removed
		// before it.
		return position;
	}

	/**
	 * The one row whose video was last started. The stop, pause, restart and detach methods act
	 * only on this holder. It stays set after stopping, and is cleared only when its row is bound
	 * to another position.
	 */
	private ViewHolder mCurViewHolder;

	/**
	 * Position that mCurViewHolder showed when its video was started, or -1 before any start;
	 * getView compares it to tell whether a recycled holder now shows a different item.
	 */
	private int mCurPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		// A new holder looks up every child view once and is stored as the row's tag, so a
		// recycled convertView only needs rebinding; every property set below must be set on each
		// bind, or the values of the previous item remain.
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_interaction_list, null);
			holder.iv_play_interaction = (ImageView) convertView.findViewById(R.id.iv_play_interaction);
			holder.header = (ImageView) convertView.findViewById(R.id.iv_header_interaction);
			holder.tv_state_interaction = (TextView) convertView.findViewById(R.id.tv_state_interaction);
			holder.expandabletextview_interactionlist = (ExpandableTextView) convertView.findViewById(R.id.expandabletextview_interactionlist);
			holder.tv_name_interaction = (TextView) convertView.findViewById(R.id.tv_name_interaction);
			holder.tv_time_interaction = (TextView) convertView.findViewById(R.id.tv_time_interaction);
			holder.tv_address_interaction = (TextView) convertView.findViewById(R.id.tv_address_interaction);
			holder.tv_readqty_interaction = (TextView) convertView.findViewById(R.id.tv_readqty_interaction);
			holder.tv_givelikeqty_interaction = (TextView) convertView.findViewById(R.id.tv_givelikeqty_interaction);
			holder.tv_commentqty_interaction = (TextView) convertView.findViewById(R.id.tv_commentqty_interaction);
			holder.ivOne = (ImageView) convertView.findViewById(R.id.iv_one_interaction);
			holder.gridView = (GridView) convertView.findViewById(R.id.gridview_interaction);
			holder.rl_video_interaction = (RelativeLayout) convertView.findViewById(R.id.rl_video_interaction);
			holder.zan_ll = (LinearLayout) convertView.findViewById(R.id.ll_zan_interaction);
			holder.comment = (LinearLayout) convertView.findViewById(R.id.ll_comment_interaction);
			holder.share = (LinearLayout) convertView.findViewById(R.id.ll_share_interaction);
			holder.zan = (ImageView) convertView.findViewById(R.id.iv_zan_interaction);
			holder.top = (LinearLayout) convertView.findViewById(R.id.ll_interaction_top);

			// The tag is set to "0" only when the row is created and is passed as the type
			// argument of zanClick on each like tap; this adapter never changes it afterwards.
			holder.zan.setTag("0");

			holder.ll_address_interaction = (RelativeLayout) convertView.findViewById(R.id.ll_address_interaction);
			holder.ll_top_interaction = (RelativeLayout) convertView.findViewById(R.id.ll_top_interaction);
			holder.ll_look_num = (RelativeLayout) convertView.findViewById(R.id.ll_look_num);

			holder.coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
			holder.videoView = (PLVideoTextureView) convertView.findViewById(R.id.video_texture_view);
			holder.mediaController = (MediaController) convertView.findViewById(R.id.media_controller);
			holder.stopPlayImage = (ImageView) convertView.findViewById(R.id.cover_stop_play);
			holder.loadingView = (LinearLayout) convertView.findViewById(R.id.loading_view);
			holder.fullScreenImage = (ImageView) convertView.findViewById(R.id.full_screen_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled holder that was playing another position's video is stopped and forgotten, so
		// the player never keeps running under a row that now shows a different item; for example,
		// starting row 2 and scrolling until that view is rebound for row 12 stops it here.
		if (holder == mCurViewHolder && position != mCurPosition) {
			stopCurVideoView();
			mCurViewHolder = null;
		}

		// Listeners are set again on every bind because each captures this call's final position;
		// an old listener would act on the row the view used to show.
		holder.ll_look_num.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickRead.readClick(position);
			}
		});
		holder.share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
//				发布分享对话框
				shareDialog(position);

			}
		});
		holder.expandabletextview_interactionlist.setText(reportList.get(position).getContent());
// 加载图片

		String image = reportList.get(position).getImage();
		// An empty avatar URL shows the default drawable directly; otherwise Glide loads a
		// circle-cropped image with the same drawable as placeholder.
		if (TextUtils.isEmpty(image)) {
			holder.header.setImageResource(R.drawable.pic);
		} else {
			Glide.with(context).load(image)
					.transform(new CircleTransform(context))
					.placeholder(R.drawable.pic).into(holder.header);
		}
		holder.tv_name_interaction.setText(reportList.get(position).getRealName());
		holder.tv_time_interaction.setText(reportList.get(position).getCreateDateShow());
		if (TextUtils.isEmpty(reportList.get(position).getAddress())) {
			holder.ll_address_interaction.setVisibility(View.GONE);
		} else {
			holder.ll_address_interaction.setVisibility(View.VISIBLE);
			holder.tv_address_interaction.setText(reportList.get(position).getAddress());
		}

		holder.tv_readqty_interaction.setText(String.valueOf(reportList.get(position).getReadQty()));
		holder.tv_givelikeqty_interaction.setText(String.valueOf(reportList.get(position).getGiveLikeQty()));
		holder.tv_commentqty_interaction.setText(String.valueOf(reportList.get(position).getCommentQty()));
		mIsGiveLiked = reportList.get(position).isGiveLiked();
		if (mIsGiveLiked) {
			holder.zan.setImageResource(R.drawable.zan_yellow);
		} else {
			holder.zan.setImageResource(R.drawable.zan_hz);
		}

//			跟进状态

		int followStatus = reportList.get(position).getFollowStatus();
		// Status 0, 1 and 2 each set a label, text color and background; any other value leaves
		// whatever this recycled TextView last showed.
		if (followStatus == 0) {
			holder.tv_state_interaction.setText("待跟进");
			//字体颜色
			holder.tv_state_interaction.setTextColor(Color.parseColor("#DF3031"));
			holder.tv_state_interaction.setBackgroundResource(R.drawable.shape_report_waitdone);
		} else if (followStatus == 1) {
			holder.tv_state_interaction.setText("跟进中");
			//字体颜色
			holder.tv_state_interaction.setTextColor(Color.parseColor("#45CF34"));
			holder.tv_state_interaction.setBackgroundResource(R.drawable.shape_report);
		} else if (followStatus == 2) {
			holder.tv_state_interaction.setText("已解决");
			//字体颜色
			holder.tv_state_interaction.setTextColor(Color.parseColor("#999999"));
			holder.tv_state_interaction.setBackgroundResource(R.drawable.shape_report_havedone);
		}

		// isLogin sends logged-out users to the login screen, and logged-in users without a phone
		// number go to the phone-linking screen; only then does the like listener get the row, the
		// icon's tag, the icon, the count view and the item's liked flag.
		holder.zan_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLogin()) {
					String telephone = AppContents.getUserInfo().getTel();
					if (TextUtils.isEmpty(telephone)) {
						Intent intent = new Intent(context, SettingLinkPhone.class);
						context.startActivity(intent);
					} else {
						mZan.zanClick(position, holder.zan.getTag().toString(), holder.zan, holder.tv_givelikeqty_interaction, reportList.get(position).isGiveLiked());
					}
				}
			}
		});

		// 处理真实显示格式逻辑
		String code = reportList.get(position).getShowCode();
		// A null or empty show code skips every layout choice, so the media views keep their
		// previous visibility. Exact codes are matched first, and only codes not listed reach the
		// generic branches that read the parts. The parsing needs at least two characters, or
		// substring throws StringIndexOutOfBoundsException.
		if (!TextUtils.isEmpty(code)) {
			//第一位：内容： 1有 0没有
			String start = code.substring(0, 1);
			//第二位：图片数量，0没有
			String center = code.substring(1, 2);
			//第三位：视频：0没有
			String end = code.substring(2, code.length());

//			只有文字
			if (code.equals("100")) {
				holder.expandabletextview_interactionlist.setVisibility(View.VISIBLE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setVisibility(View.GONE);
			}
//			只有两张图
			else if (code.equals("020")) {
				holder.expandabletextview_interactionlist.setVisibility(View.GONE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setVisibility(View.VISIBLE);
				holder.gridView.setNumColumns(2);
			}
//			只有四张图
			else if (code.equals("040")) {
				holder.expandabletextview_interactionlist.setVisibility(View.GONE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setNumColumns(2);
				holder.gridView.setVisibility(View.VISIBLE);
			}
//			图片加文字
			else if (code.equals("120")) {
				holder.expandabletextview_interactionlist.setVisibility(View.VISIBLE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setNumColumns(2);
				holder.gridView.setVisibility(View.VISIBLE);
			}
//			只有一张宽图
			else if (code.equals("010")) {
				holder.expandabletextview_interactionlist.setVisibility(View.GONE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.VISIBLE);
				holder.gridView.setVisibility(View.GONE);

				DisplayMetrics dm = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				// The height keeps a 16:9 ratio to the width left after 15dp margins on each side,
				// and the integer division truncates before the multiply; with widthPixels 1080
				// and dp2px(context, 30) returning 90, (1080 - 90) / 16 = 61, times 9 gives 549.
				// The cast requires context to be an Activity.
				int height = (dm.widthPixels - DensityUtils.dp2px(context, 30)) / 16 * 9;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						height);
				params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));
				holder.ivOne.setLayoutParams(params);

				// Only the first file is shown, so this branch needs getFiles() to hold at least
				// one entry.
				Glide.with(context)
						.asBitmap()
						.load(reportList.get(position).getFiles().get(0).getUrl())
						.dontAnimate()
						.into(holder.ivOne);
			}
//			文字加视频
			else if (code.equals("101")) {
				holder.expandabletextview_interactionlist.setVisibility(View.VISIBLE);
				holder.iv_play_interaction.setVisibility(View.VISIBLE);
				holder.rl_video_interaction.setVisibility(View.VISIBLE);
				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setVisibility(View.GONE);

				List<ReportItemsBean.FilesBean> files = reportList.get(position).getFiles();
				final String videoPath = files.get(0).getUrl();
				// The cover comes from the first file's URL with a frame-request query appended,
				// and default_image shows while it loads or when it fails.
				Glide.with(context).load(videoPath + "?vframe/jpg/offset/0").placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.coverImage);

				// Player settings are applied on every bind because the holder may have been set
				// up for another item; looping restarts the clip when it ends.
				holder.videoView.setDisplayAspectRatio(1);
				holder.videoView.setAVOptions(VideoUtils.createAVOptions());
				holder.videoView.setBufferingIndicator(holder.loadingView);
				holder.videoView.setMediaController(holder.mediaController);
				holder.videoView.setLooping(true);

				// When the first video frame renders, the cover, stop image and controller are
				// hidden so the picture shows; stopCurVideoView makes the cover and stop image
				// visible again.
				holder.videoView.setOnInfoListener(new PLOnInfoListener() {
					@Override
					public void onInfo(int what, int extra) {
						if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
							holder.coverImage.setVisibility(View.GONE);
							holder.stopPlayImage.setVisibility(View.GONE);
							holder.mediaController.hide();
						}
					}
				});

				// The previous video is stopped before this holder is recorded because
				// stopCurVideoView acts on mCurViewHolder; in the other order it would stop the
				// row just chosen and leave the old one playing.
				holder.coverImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stopCurVideoView();
						mCurViewHolder = holder;
						mCurPosition = position;
						startCurVideoView(videoPath);
					}
				});

				// Full screen is handed to the host along with this row's player and controller;
				// without a registered listener the tap does nothing.
				holder.fullScreenImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (mOnFullScreenListener != null) {
							mOnFullScreenListener.onFullScreen(holder.videoView,holder.mediaController);
						}
					}
				});

			}
//			图片加文字
			else if (code.equals("110")) {
				holder.expandabletextview_interactionlist.setVisibility(View.VISIBLE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.VISIBLE);
				holder.gridView.setVisibility(View.GONE);

				DisplayMetrics dm = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				int height = (dm.widthPixels - DensityUtils.dp2px(context, 30)) / 16 * 9;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						height);
				params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));
				holder.ivOne.setLayoutParams(params);

				Glide.with(context)
						.asBitmap()
						.load(reportList.get(position).getFiles().get(0).getUrl())
						.dontAnimate()
						.into(holder.ivOne);
			}
//			图片加文字
			else if (code.equals("140")) {
				holder.expandabletextview_interactionlist.setVisibility(View.VISIBLE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setNumColumns(2);
				holder.gridView.setVisibility(View.VISIBLE);
			}
//			只有视频
			else if (code.equals("001")) {
				// Uses the same cover, player and listener setup as the text-plus-video branch,
				// with the text hidden.
				holder.expandabletextview_interactionlist.setVisibility(View.GONE);
				holder.iv_play_interaction.setVisibility(View.VISIBLE);
				holder.rl_video_interaction.setVisibility(View.VISIBLE);

				holder.ivOne.setVisibility(View.GONE);
				holder.gridView.setVisibility(View.GONE);

				List<ReportItemsBean.FilesBean> files = reportList.get(position).getFiles();
				final String videoPath = files.get(0).getUrl();
				Glide.with(context).load(videoPath + "?vframe/jpg/offset/0").placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.coverImage);

				holder.videoView.setDisplayAspectRatio(1);
				holder.videoView.setAVOptions(VideoUtils.createAVOptions());
				holder.videoView.setBufferingIndicator(holder.loadingView);
				holder.videoView.setMediaController(holder.mediaController);
				holder.videoView.setLooping(true);

				holder.videoView.setOnInfoListener(new PLOnInfoListener() {
					@Override
					public void onInfo(int what, int extra) {
						if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
							holder.coverImage.setVisibility(View.GONE);
							holder.stopPlayImage.setVisibility(View.GONE);
							holder.mediaController.hide();
						}
					}
				});

				holder.coverImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stopCurVideoView();
						mCurViewHolder = holder;
						mCurPosition = position;
						startCurVideoView(videoPath);
					}
				});

				holder.fullScreenImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (mOnFullScreenListener != null) {
							mOnFullScreenListener.onFullScreen(holder.videoView,holder.mediaController);
						}
					}
				});
			}
//			文字+多张图
			else if (start.equals("1") && end.equals("0")) {
				// Reached by codes such as "130" or "160", with start "1" and end "0". A count of
				// 3 or above 4 gives a three-column grid, any other count leaves the grid's
				// visibility as it was, and a non-digit count makes Integer.valueOf throw
				// NumberFormatException.
				holder.expandabletextview_interactionlist.setVisibility(View.VISIBLE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);

				if (Integer.valueOf(center) == 3 || Integer.valueOf(center) > 4) {
					holder.gridView.setVisibility(View.VISIBLE);
					holder.gridView.setNumColumns(3);
				}
			}
//			只有多张图
			else if (start.equals("0") && end.equals("0")) {
				// Codes with no text and no video, such as "030" or "070", get a three-column
				// grid, and a count of 4 gets two columns.
				holder.expandabletextview_interactionlist.setVisibility(View.GONE);
				holder.iv_play_interaction.setVisibility(View.GONE);
				holder.rl_video_interaction.setVisibility(View.GONE);
				holder.ivOne.setVisibility(View.GONE);

				if (Integer.valueOf(center) == 3 || Integer.valueOf(center) > 4) {
					holder.gridView.setVisibility(View.VISIBLE);
					holder.gridView.setNumColumns(3);
				} else if (Integer.valueOf(center) == 4) {
					holder.expandabletextview_interactionlist.setVisibility(View.GONE);
					holder.iv_play_interaction.setVisibility(View.GONE);
					holder.ivOne.setVisibility(View.GONE);
					holder.gridView.setNumColumns(2);
					holder.gridView.setVisibility(View.VISIBLE);
				}
			}
		}

		// A fresh grid adapter is built on every bind from the item's file list, whatever layout
		// was chosen, so a visible grid always shows the current item's files.
		final ReportGridViewAdapter adapter = new ReportGridViewAdapter(context, reportList.get(position).getFiles());
		holder.gridView.setAdapter(adapter);
		holder.expandabletextview_interactionlist.setText(reportList.get(position).getContent());
		holder.expandabletextview_interactionlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textClick.textClick(position);
			}
		});

		// Comments go through the same login and phone checks as likes before the listener gets
		// the position.
		holder.comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLogin()) {
					String telephone = AppContents.getUserInfo().getTel();
					if (TextUtils.isEmpty(telephone)) {
						Intent intent = new Intent(context, SettingLinkPhone.class);
						context.startActivity(intent);
					} else {
						clickcommen.commenClick(position);
					}
				}
			}
		});

		// The captured list is the one the grid adapter shows, so the tapped cell index matches an
		// entry in the preview list.
		final List<ReportItemsBean.FilesBean> filesList = reportList.get(position).getFiles();
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position parameter here is the tapped cell and hides the row position; it
				// becomes EXTRA_ALBUM_INDEX, and every file URL goes into EXTRA_ALBUM_DATA so the
				// preview can page through them.
				ArrayList<String> photoList = new ArrayList<>();
				for (ReportItemsBean.FilesBean filesBean : filesList) {
					photoList.add(filesBean.getUrl());
				}
				Intent intent = new Intent(context, PreviewImageActivity.class);
				intent.putExtra("EXTRA_ALBUM_INDEX", position);
				intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
				context.startActivity(intent);
			}
		});

		// The single-image preview gets a one-entry list and index 0.
		holder.ivOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> photoList = new ArrayList<>();
				photoList.add(reportList.get(position).getFiles().get(0).getUrl());
				Intent intent = new Intent(context, PreviewImageActivity.class);
				intent.putExtra("EXTRA_ALBUM_INDEX", 0);
				intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
				context.startActivity(intent);
			}
		});

		// Setting a listener makes the video area clickable, so its taps stop there instead of
		// reaching the list row.
		holder.rl_video_interaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}

	/**
	 * Each registration method stores one listener and replaces any earlier one, so only the last
	 * call counts.
	 */
	public void textClick(TextClick textClick) {
		this.textClick = textClick;
	}

	//	阅读量点击事件
	public void readClick(ClickRead clickRead) {
		this.clickRead = clickRead;
	}

	public void commen(Clickcommen clickcommen) {
		this.clickcommen = clickcommen;
	}

	public void zan(ReportZan zan) {
		this.mZan = zan;
	}

	/**
	 * Caches a row's child views. One instance lives in each inflated row's tag and is reused when
	 * the row is recycled, and the video control methods reach the player only through the holder
	 * saved in mCurViewHolder.
	 */
	private class ViewHolder {
		ImageView header;
		TextView tv_state_interaction;
		TextView tv_name_interaction;
		TextView tv_time_interaction;
		TextView tv_address_interaction;
		TextView tv_commentqty_interaction;
		ExpandableTextView expandabletextview_interactionlist;
		GridView gridView;
		ImageView ivOne;
		TextView tv_readqty_interaction;
		TextView tv_givelikeqty_interaction;
		RelativeLayout rl_video_interaction;
		ImageView zan;
		LinearLayout comment;
		LinearLayout zan_ll;
		LinearLayout share;
		ImageView iv_play_interaction;
		LinearLayout top;

		RelativeLayout ll_address_interaction;
		RelativeLayout ll_top_interaction;
		RelativeLayout ll_look_num;

		ImageView coverImage;
		PLVideoTextureView videoView;
		MediaController mediaController;
		ImageView stopPlayImage;
		LinearLayout loadingView;
		ImageView fullScreenImage;
	}

	public interface TextClick {
		void textClick(int position);
	}

	/**
	 * type is the like icon's tag string and isGiveLiked the item's flag at tap time; the listener
	 * also receives the clicked row's icon and count views.
	 */
	public interface ReportZan {
		void zanClick(int position, String type, ImageView iv_zan, TextView tv, boolean isGiveLiked);
	}

	public interface ClickRead {
		void readClick(int position);
	}

	public interface Clickcommen {
		void commenClick(int position);
	}

	/**
	 * Sends a like action for one report off the main thread, then refreshes the list and shows
	 * the reply message when the reply code is 0; a null reply or any other code changes nothing
	 * on screen.
	 */
	private class StarTask extends AsyncTask<Void, Void, StarResult> {
		private final int position;
		private final String tag;
		private final TextView tv_givelikeqty_report;

		public StarTask(int position, String tag, TextView tv_givelikeqty_report) {
			this.position = position;
			this.tag = tag;
			this.tv_givelikeqty_report = tv_givelikeqty_report;
		}

		/**
		 * Runs on the main thread, which is why notifyDataSetChanged and the toast can be called
		 * here.
		 */
		@Override
		protected void onPostExecute(StarResult starResult) {
			super.onPostExecute(starResult);
			if (starResult != null) {
				if (starResult.getCode() == 0) {
					notifyDataSetChanged();
					Toast.makeText(context, starResult.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		protected StarResult doInBackground(Void... voids) {
			JSONAccessor mAccessor = new JSONAccessor(context, 5);
			String surl = "https://plugsapi.example/api/Like/GiveLike" + "?Token=" + AppContents.getUserInfo().getSessionId()
					+ "&AuthorizationCode=" + "YOUR_AUTHORIZATION_CODE";
			// The body carries actionType parsed from the tag string, dataType 3 and the report
			// ID; tag must hold a number for Integer.valueOf, and a JSONException is only printed,
			// so the request is then sent with whatever fields were added.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("actionType", Integer.valueOf(tag));
				jsonObject.put("dataType", 3);
				jsonObject.put("dataKeyID", reportList.get(position).getReportID());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json = jsonObject.toString();
			// The session token travels in the URL query, while the JSON string is the request
			// body.
			StarResult requestraw = mAccessor.requestraw(surl, json, StarResult.class);
			return requestraw;
		}
	}

//	发布分享
	private void shareDialog(final int position) {

		// A new dialog is inflated on every share tap and stored in dialogShare, which share()
		// dismisses later.
		View view = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fenxiang, null);
		dialogShare = new Dialog(context, R.style.transparentFrameWindowStyle);
		dialogShare.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialogShare.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = context.getResources().getDisplayMetrics().heightPixels;
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// 设置显示位置
		dialogShare.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialogShare.setCanceledOnTouchOutside(true);
		dialogShare.show();

		ImageView ivClose = (ImageView) view.findViewById(R.id.shut_quit);

		ivClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogShare.dismiss();
			}
		});

		RelativeLayout weibo = (RelativeLayout) view
				.findViewById(R.id.hsina_weibo);
		RelativeLayout hdingding = (RelativeLayout) view
				.findViewById(R.id.hdingding);
		RelativeLayout hkongjian_qq = (RelativeLayout) view
				.findViewById(R.id.hkongjian_qq);
		RelativeLayout hweixin_click = (RelativeLayout) view
				.findViewById(R.id.hweixin_click);
		RelativeLayout hweixin_penyou = (RelativeLayout) view
				.findViewById(R.id.hweixin_penyou);
		RelativeLayout hqq_haoyou = (RelativeLayout) view
				.findViewById(R.id.hqq_haoyou);
		// Each target gets its own ShareListner holding the row position, and that listener tells
		// the targets apart by view ID.
		weibo.setOnClickListener(new ShareListner(position));

		hdingding.setOnClickListener(new ShareListner(position));

		hkongjian_qq.setOnClickListener(new ShareListner(position));

		hweixin_click.setOnClickListener(new ShareListner(position));

		hweixin_penyou.setOnClickListener(new ShareListner(position));

		hqq_haoyou.setOnClickListener(new ShareListner(position));

	}

//	分享接口
	private class ShareListner implements View.OnClickListener {
		private int position;

		public ShareListner(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Maps the tapped view ID to a flag string that share() compares; an ID not listed
			// does nothing.
			switch (v.getId()) {
				case R.id.hsina_weibo: //微博
					share(position, "4");
					break;
				case R.id.hdingding: //钉钉
					share(position, "5");
					break;
				case R.id.hkongjian_qq: //QQ空间
					share(position, "1");
					break;
				case R.id.hweixin_click: //微信
					share(position, "2");
					break;
				case R.id.hweixin_penyou:  //微信朋友圈
					share(position, "3");
					break;
				case R.id.hqq_haoyou: //QQ
					share(position, "0");
					break;
			}
		}
	}

	/**
	 * Dismisses the dialog first, then takes the text, title name, URL and image from the item and
	 * hands them to SharePage, whose method is chosen by the flag.
	 */
	private void share(int position, String flag) {
		//		此处进入分享页要处理分享逻辑
		dialogShare.dismiss();
		mShareUrl = reportList.get(position).getShareUrl();
		mRealName = reportList.get(position).getRealName();
		List<ReportItemsBean.FilesBean> files = reportList.get(position).getFiles();

		// A null content falls back to text built from the real name, while an empty string is
		// kept as it is.
		if (reportList.get(position).getContent() != null) {
			mContent = reportList.get(position).getContent();
		} else {
			mContent = "来自" + mRealName + "的爆料";
		}

		mShowCode = reportList.get(position).getShowCode();
		String center = "";
		String end = "";
		if (!TextUtils.isEmpty(mShowCode)) {
			// For a three-character code, center is the image count and end the video flag; for
			// example "120" gives center "2" and end "0", while a null or empty code leaves both
			// empty.
			center = mShowCode.substring(mShowCode.length() - 2, mShowCode.length() - 1);
			end = mShowCode.substring(2, mShowCode.length());
		}
		String imgUrl = "";
		// No image is shared for a video post, a post with zero images, an empty file list or a
		// first file without a URL. For "120" with files present the first URL is used, and for
		// "101" end is "1", so imgUrl stays empty.
		if (end.equals("1") || center.equals("0") || files == null || files.size() == 0 || TextUtils.isEmpty(files.get(0).getUrl())) {
			imgUrl = "";
		} else {
			imgUrl = reportList.get(position).getFiles().get(0).getUrl();
		}
		// The cast requires context to be an Activity; the report ID becomes a string by
		// concatenation.
		SharePage share = new SharePage((Activity) context, mContent,
				"来自" + mRealName + "的报料", mShareUrl, imgUrl, 3, reportList.get(position).getReportID() + "", 1);
		if (flag.equals("4")) {
			// 新浪微博
			share.shareSina();
		} else if (flag.equals("1")) {
			// 空间
			share.shareqzone();

		} else if (flag.equals("0")) {
			// QQ

			share.shareqq();

		} else if (flag.equals("2")) {
			// 微信

			share.sharewx();
		} else if (flag.equals("3")) {
			// 朋友圈
			share.sharewxcircle();

		} else if (flag.equals("5")) {
			// 钉钉
			share.shareDingDing();

		}
	}

	/**
	 * A null or empty session ID counts as logged out and opens the login screen as a side effect,
	 * so callers only need to stop when it returns false.
	 */
	private boolean isLogin() {
		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			return true;
		} else {
			Intent it = new Intent(context, LoginActivity.class);
			context.startActivity(it);
			return false;
		}
	}

	/**
	 * Encodes as JPEG at quality 100, then re-encodes with quality lowered by 10 on each pass
	 * until the output is at most 100 KB, and decodes those bytes into a new bitmap.
	 */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 90;
		// Size is counted in whole kilobytes by integer division, so 102,399 bytes counts as 99
		// and ends the loop; for example 350 KB at quality 100, 180 at 90 and 95 at 80 stops with
		// options already at 70.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	public String bitmapToString(Bitmap bitmap) {
		// 将Bitmap转换成字符串
		String string = null;
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect; Base64.DEFAULT inserts line
		// breaks into long output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
		byte[] bytes = bStream.toByteArray();
		string = Base64.encodeToString(bytes, Base64.DEFAULT);
		return string;
	}

	/**
	 * resetConfig runs before stopPlayback so rotation, mirror and aspect ratio are back to
	 * defaults for the next start; the cover and stop image are shown again because the info
	 * listener hid them.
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

	/**
	 * Sets the path on every call, so a new URL replaces the old one; it shows the loading view
	 * and hides the stop image, while hiding the cover waits for the render-start callback.
	 */
	public void startCurVideoView(String videoPath) {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.setVideoPath(videoPath);
			mCurViewHolder.videoView.start();
			mCurViewHolder.loadingView.setVisibility(View.VISIBLE);
			mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Resumes without setting a path, so it relies on a path set by an earlier startCurVideoView.
	 */
	public void restartCurVideoView() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.start();
			mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
		}
	}

	public boolean isCurVideoPlaying() {
		if (mCurViewHolder != null) {
			return mCurViewHolder.videoView.isPlaying();
		}
		return false;
	}

	/**
	 * True whenever a holder is recorded, whether or not its video is playing.
	 */
	public boolean needBackstagePlay() {
		return mCurViewHolder != null;
	}

	/**
	 * Unlike stopCurVideoView, this leaves the cover and stop image as they are and keeps the
	 * player's source.
	 */
	public void pauseCurVideoView() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.pause();
			mCurViewHolder.loadingView.setVisibility(View.GONE);
		}
	}

	private void resetConfig() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.setRotation(0);
			mCurViewHolder.videoView.setMirror(false);
			// Aspect ratio 1 matches the value set when the row is bound.
			mCurViewHolder.videoView.setDisplayAspectRatio(1);
		}
	}

	public interface OnFullScreenListener {
		void onFullScreen(PLVideoTextureView videoView, MediaController mediaController);
	}

	/**
	 * Null until setOnFullScreenListener is called; the full-screen buttons check for null before
	 * using it.
	 */
	private OnFullScreenListener mOnFullScreenListener;

	public void setOnFullScreenListener(OnFullScreenListener listener) {
		mOnFullScreenListener = listener;
	}

	/**
	 * Pauses rather than stops, so the player keeps its source, but it shows the cover and stop
	 * image the same way stopCurVideoView does.
	 */
	public void onViewDetachedFromWindow() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.pause();
			mCurViewHolder.loadingView.setVisibility(View.GONE);
			mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
			mCurViewHolder.stopPlayImage.setVisibility(View.VISIBLE);
		}
	}
}
