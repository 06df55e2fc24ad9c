/*
 * Binds a list of ItemsBean posts to rows built from item_interaction_list and wires each row's
 * clicks to caller-supplied listeners, login checks, an image preview screen and a bottom share
 * dialog. onBindViewHolder reads each item's show code to choose which of the text, single-image,
 * grid and video areas are visible, then fills only the visible ones. At most one row's video is
 * tracked as current through mCurViewHolder, which the start, stop, pause and restart methods all
 * act on. The share dialog hands the chosen one-character type to share(), which builds a
 * SharePage for the row.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.obdatia.zsyb.hudong.bean.ItemsBean;
import com.obdatia.zsyb.util.MediaController;
import com.obdatia.zsyb.util.VideoUtils;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.yanbian.ExpandableTextView;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.obdedex.lib.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The ((Activity) context) casts in the single-image branches and in share() mean the adapter must
 * be built with an Activity context, not an application context.
 */
public class InteractionRVAdapter extends RecyclerView.Adapter<InteractionRVAdapter.VH>{
	private Context context;
	private List<ItemsBean> list;
	private InteractionZan mZan;
	private Clickcommen clickcommen;
	private ClickRead clickRead;
	/**
	 * When true, rows show an audit-status label, and sharing is allowed only for status "1"; when
	 * false, the label stays hidden and sharing is always offered.
	 */
	private boolean isState;
	//弹出对话框
	private Dialog dialogShare;

	/**
	 * Overwritten on every bind, so after binding it holds the like flag of the last row bound,
	 * not of any particular row.
	 */
	private boolean mIsGiveLiked;
	/**
	 * Set only inside share(), where it is read right after being assigned.
	 */
	private String mShowCode;
	/**
	 * The one row whose video is started or stopped by the public playback methods; it is replaced
	 * when another row's cover is tapped and never set back to null in this class.
	 */
	private VH mCurViewHolder;
	
	/**
	 * The list reference is stored as given, so getItemCount and every bind read whatever the
	 * caller's list holds at that moment.
	 */
	public InteractionRVAdapter(Context context,List<ItemsBean> list,boolean isState){
		this.context=context;
		this.list=list;
		this.isState=isState;
	}

	
	@Override
	public VH onCreateViewHolder(ViewGroup parent,int viewType) {
		// Inflating with attachToRoot false lets the RecyclerView attach the row itself while
		// still using the parent's layout params.
		View view=LayoutInflater.from(context).inflate(R.layout.item_interaction_list, parent,false);
		VH holder=new VH(view);
		return holder;
	}


	/**
	 * Every visibility and listener is set again on each call because holders are recycled, so a
	 * row otherwise keeps whatever state the previous item left on it.
	 */
	@Override
	public void onBindViewHolder(final VH viewHolder, final int position) {
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This reads the holder's current layout position at click time, while the other
				// listeners below use the position captured when the row was bound.
				int position = viewHolder.getLayoutPosition();
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(viewHolder.itemView, position);
				}
			}
		});
		// 审核状态默认隐藏
		viewHolder.tv_state.setVisibility(View.GONE);
		// An empty avatar URL shows the default drawable directly instead of asking Glide, so a
		// recycled row never keeps the previous user's avatar.
		String image = list.get(position).getImage();
		if (TextUtils.isEmpty(image)) {
			viewHolder.header.setImageResource(R.drawable.pic);
		} else {
			Glide.with(context).load(image)
					.transform(new CircleTransform(context))
					.placeholder(R.drawable.pic).error(R.drawable.pic).into(viewHolder.header);
		}
		
		viewHolder.tv_name.setText(list.get(position).getRealName());

		viewHolder.tv_time.setText(list.get(position).getCreateDateShow());
		// The address row is hidden when there is no address, which keeps an empty location line
		// from appearing.
		if (TextUtils.isEmpty(list.get(position).getAddress())) {
			viewHolder.ll_address.setVisibility(View.GONE);

		} else {
			viewHolder.ll_address.setVisibility(View.VISIBLE);
			viewHolder.tv_address.setText(list.get(position).getAddress());
		}
	
		viewHolder.tv_readqty.setText(String.valueOf(list.get(position).getReadQty()));
		viewHolder.tv_givelikeqty.setText(String.valueOf(list.get(position).getGiveLikeQty()));
		viewHolder.tv_commentqty.setText(String.valueOf(list.get(position).getCommentQty()));
		// The liked flag only picks the icon here; the change itself is left to the InteractionZan
		// listener, which receives both views.
		mIsGiveLiked = list.get(position).isGiveLiked();
		if (mIsGiveLiked) {
			viewHolder.zan.setImageResource(R.drawable.zan_yellow);
		} else {
			viewHolder.zan.setImageResource(R.drawable.zan_hz);
		}
		// Codes are three characters; the exact matches below come first, and the start/end rules
		// only handle the codes that none of them matched.
		String code = list.get(position).getShowCode();

		if (!TextUtils.isEmpty(code)) {
			String start = code.substring(0, 1);
			String center = code.substring(1, 2);
			String end = code.substring(2, code.length());

			// A code that matches no branch leaves the four content areas as they were, so later
			// checks on their visibility see the previous item's state.
			if (code.equals("100")) {
				// 纯文字
				viewHolder.tv_expandable.setVisibility(View.VISIBLE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setVisibility(View.GONE);
			}else if (code.equals("020")){
				viewHolder.tv_expandable.setVisibility(View.GONE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setVisibility(View.VISIBLE);
				viewHolder.gridView.setNumColumns(2);

			} else if (code.equals("040")) {
				// 2/4图
				viewHolder.tv_expandable.setVisibility(View.GONE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setNumColumns(2);
				viewHolder.gridView.setVisibility(View.VISIBLE);
			} else if (code.equals("120")) {
				// 文字+2/4图
				viewHolder.tv_expandable.setVisibility(View.VISIBLE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setNumColumns(2);
				viewHolder.gridView.setVisibility(View.VISIBLE);
			} else if (code.equals("010")) {
				// 单图
				viewHolder.tv_expandable.setVisibility(View.GONE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.VISIBLE);
				viewHolder.gridView.setVisibility(View.GONE);
				
				// The width is read from the Activity's default display on every bind of a
				// single-image row.
				DisplayMetrics dm = new DisplayMetrics();  
		        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		        // Integer division runs before the multiply, so for a 1080-pixel screen at density
		        // 3 the 30dp margin is 90, 990/16 is 61, and the image height becomes 61*9 = 549
		        // pixels.
		        int mWidth=(dm.widthPixels-DensityUtils.dp2px(context, 30))/16*9;
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, mWidth);
				params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));
				viewHolder.ivOne.setLayoutParams(params);
				// Only the first file is used, so these codes need at least one entry in
				// getFiles().
				Glide.with(context).asBitmap().load(list.get(position).getFiles().get(0).getUrl()).dontAnimate()
						.placeholder(R.drawable.default_image)
						.error(R.drawable.default_image)
						.into(viewHolder.ivOne);
			} else if (code.equals("101")) {
				// 文字+短视频
				viewHolder.tv_expandable.setVisibility(View.VISIBLE);
				viewHolder.rl_video.setVisibility(View.VISIBLE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setVisibility(View.GONE);
				// The path is final so the cover click listener below can start this exact URL
				// later.
				final String videoPath = list.get(position).getFiles().get(0).getUrl();
				// The cover image is loaded from the video URL with a suffix appended, and stays
				// on screen until the player reports that rendering began.
				Glide.with(context).load(videoPath + "?vframe/jpg/offset/0").
						placeholder(R.drawable.default_image)
						.error(R.drawable.default_image)
						.into(viewHolder.coverImage);
				// Player options, buffering view and controller are set on every bind, because a
				// recycled holder may have been set up for another item.
				viewHolder.videoView.setAVOptions(VideoUtils.createAVOptions());
				viewHolder.videoView.setBufferingIndicator(viewHolder.loadingView);
				viewHolder.videoView.setMediaController(viewHolder.mediaController);
				viewHolder.videoView.setDisplayAspectRatio(1);
				viewHolder.videoView.setLooping(true);
				viewHolder.videoView.setOnInfoListener(new PLOnInfoListener() {
					@Override
					public void onInfo(int what, int extra) {
						// 3: 视频开始渲染
						if (what == 3) {
							viewHolder.coverImage.setVisibility(View.GONE);
							viewHolder.stopPlayImage.setVisibility(View.GONE);
							viewHolder.mediaController.hide();
						}
					}
				});
				// Tapping a cover first stops whatever row was current, then makes this row
				// current and starts it, which keeps a single video playing at a time.
				viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view){
						stopCurVideoView();
						mCurViewHolder = viewHolder;
						startCurVideoView(videoPath);
					}
				});
				// Full screen is delegated: the listener receives this row's player and controller
				// and decides what to do with them.
				viewHolder. fullScreenImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (mOnFullScreenListener != null) {
							mOnFullScreenListener.onFullScreen(viewHolder.videoView, viewHolder.mediaController);
						}
					}
				});
			} else if (code.equals("110")){
				// 文字+单图
				viewHolder.tv_expandable.setVisibility(View.VISIBLE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.VISIBLE);
				viewHolder.gridView.setVisibility(View.GONE);
				
				DisplayMetrics dm = new DisplayMetrics();  
				((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
				int mWidth=(dm.widthPixels-DensityUtils.dp2px(context, 30))/16*9;
				LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, mWidth);
				params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));
				viewHolder.ivOne.setLayoutParams(params);
				Glide.with(context).asBitmap().load(list.get(position).getFiles().get(0).getUrl()).dontAnimate()
						.placeholder(R.drawable.default_image)
						.error(R.drawable.default_image)
						.into(viewHolder.ivOne);
			}else if (code.equals("140")) {
				// 文字+2/4图
				viewHolder.tv_expandable.setVisibility(View.VISIBLE);
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setNumColumns(2);
				viewHolder.gridView.setVisibility(View.VISIBLE);

			}else if (code.equals("001")){
				// 短视频
				viewHolder.tv_expandable.setVisibility(View.GONE);
				viewHolder.rl_video.setVisibility(View.VISIBLE);
				viewHolder.ivOne.setVisibility(View.GONE);
				viewHolder.gridView.setVisibility(View.GONE);
				final String videoPath = list.get(position).getFiles().get(0).getUrl();
				Glide.with(context).load(videoPath + "?vframe/jpg/offset/0").
						placeholder(R.drawable.default_image)
						.error(R.drawable.default_image)
						.into(viewHolder.coverImage);
				viewHolder.videoView.setAVOptions(VideoUtils.createAVOptions());
				viewHolder.videoView.setBufferingIndicator(viewHolder.loadingView);
				viewHolder.videoView.setMediaController(viewHolder.mediaController);
				viewHolder.videoView.setDisplayAspectRatio(1);
				viewHolder.videoView.setLooping(true);
				viewHolder.videoView.setOnInfoListener(new PLOnInfoListener() {
					@Override
					public void onInfo(int what, int extra) {
						// 3: 视频开始渲染
						if (what == 3) {
							viewHolder.coverImage.setVisibility(View.GONE);
							viewHolder.stopPlayImage.setVisibility(View.GONE);
							viewHolder.mediaController.hide();
						}
					}
				});
				viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view){
						stopCurVideoView();
						mCurViewHolder = viewHolder;
						startCurVideoView(videoPath);
					}
				});
				viewHolder. fullScreenImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (mOnFullScreenListener != null) {
							mOnFullScreenListener.onFullScreen(viewHolder.videoView, viewHolder.mediaController);
						}
					}
				});
			}
			else if (start.equals("1") && end.equals("0")) {
				// 文字 或 文字加多图
				viewHolder.tv_expandable.setVisibility(View.VISIBLE);
				// For codes starting with "1" and ending in "0" the text shows; a middle digit of
				// 3 or more than 4 gives a three-column grid, and other digits leave the grid as
				// it was.
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);

				if (Integer.valueOf(center) == 3) {
					viewHolder.gridView.setVisibility(View.VISIBLE);
					viewHolder.gridView.setNumColumns(3);
				} else if (Integer.valueOf(center) > 4) {
					viewHolder.gridView.setVisibility(View.VISIBLE);
					viewHolder.gridView.setNumColumns(3);
				}

			} else if (start.equals("0") && end.equals("0")) {
				// 纯图 多图
				viewHolder.tv_expandable.setVisibility(View.GONE);
				// With both outer digits "0", a middle digit of 3 or above 4 gives three columns
				// and exactly 4 gives two, so "040" and "050" differ only in column count.
				viewHolder.rl_video.setVisibility(View.GONE);
				viewHolder.ivOne.setVisibility(View.GONE);

				if (Integer.valueOf(center) == 3) {
					viewHolder.gridView.setVisibility(View.VISIBLE);
					viewHolder.gridView.setNumColumns(3);
				} else if (Integer.valueOf(center) > 4) {
					viewHolder.gridView.setVisibility(View.VISIBLE);
					viewHolder.gridView.setNumColumns(3);
				} else if (Integer.valueOf(center) == 4) {
					viewHolder.tv_expandable.setVisibility(View.GONE);
					viewHolder.ivOne.setVisibility(View.GONE);
					viewHolder.gridView.setNumColumns(2);
					viewHolder.gridView.setVisibility(View.VISIBLE);
				}
			}
		}

		// The status is read even when isState is false, but it is only compared in the isState
		// branch.
		String auditStatus = list.get(position).getAuditStatus();
		if (isState) {
			viewHolder.tv_state.setVisibility(View.VISIBLE);
			if (auditStatus.equals("0")) {
				viewHolder.tv_state.setText("待审核");
				viewHolder.tv_state.setBackgroundResource(R.drawable.bg_ask_waitshenhe);
			} else if (auditStatus.equals("1")) {
				viewHolder.tv_state.setText("已通过");
				viewHolder.tv_state.setBackgroundResource(R.drawable.bg_ask_passed);
			} else if (auditStatus.equals("2")) {
				viewHolder.tv_state.setText("未通过");
				viewHolder.tv_state.setBackgroundResource(R.drawable.bg_ask_rufuse);
			}
		} else {
			viewHolder.tv_state.setVisibility(View.GONE);
		}

		// These checks must run after the show-code branches, since the branches decide which
		// areas are visible and therefore which ones get filled.
		if (viewHolder.tv_expandable.getVisibility() == View.VISIBLE) {
			viewHolder.tv_expandable.setText(list.get(position).getContent());
		}
		// A new GridViewAdapter is created on every bind of a grid row and built from the same
		// file list that the preview click below uses.
		if (viewHolder.gridView.getVisibility() == View.VISIBLE) {
			GridViewAdapter adapter=new GridViewAdapter(context,list.get(position).getFiles());
			viewHolder.gridView.setAdapter(adapter);
		}

		// Tapping the text and tapping the view-count area both report the bound position to the
		// same ClickRead listener.
		viewHolder.tv_expandable.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v){				
				if (clickRead!=null) {
					clickRead.readClick(position);
				}
			}
		});
		
		viewHolder.ll_look_num.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v){				
				if (clickRead!=null) {
					clickRead.readClick(position);
				}
			}
		});
		
		// With isState set, status "0" and "2" only show a toast and "1" opens the dialog; a
		// status outside these three does nothing.
		viewHolder. share.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v){
				if (isState) {
					String auditStatus = list.get(position).getAuditStatus();
					if (auditStatus.equals("0")) {
						Toast.makeText(context, "待审核", Toast.LENGTH_SHORT).show();
					} else if (auditStatus.equals("1")) {
						shareDialog(position);
					} else if (auditStatus.equals("2")) {
						Toast.makeText(context, "已拒绝", Toast.LENGTH_SHORT).show();
					}
				}else {
					shareDialog(position);
				}
			}
		});
		
		viewHolder. comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// 先判断是否登陆
				boolean islogin = isLogin();
				// isLogin already opens the login screen when it returns false, so nothing more is
				// needed in the else case.
				if (islogin) {
					// 判断是否绑定手机号
					String phone = AppContents.getUserInfo().getTel();
					if (TextUtils.isEmpty(phone)) {
						Intent intent = new Intent(context, SettingLinkPhone.class);
						context.startActivity(intent);
					}else {
						if (clickcommen!=null) {
							clickcommen.commenClick(position);
						}
					}


				}
			}
		});
		
		// Captured at bind time, so a preview opened from the grid lists the files this row had
		// when it was bound.
		final List<ItemsBean.FilesBean> filesList=list.get(position).getFiles();
		// All file URLs go to the preview screen, together with the tapped cell's index as the
		// starting page.
		viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,int positions, long l){
	            ArrayList<String> photoList = new ArrayList<>();
	            for (ItemsBean.FilesBean filesBean : filesList) {
	                photoList.add(filesBean.getUrl());
	            }
	            Intent intent = new Intent(context, PreviewImageActivity.class);
	            intent.putExtra("EXTRA_ALBUM_INDEX", positions);
	            intent.putStringArrayListExtra("EXTRA_ALBUM_DATA",photoList);
	            context.startActivity(intent);
	        }
		});
		
		// The single image opens the preview with a one-element list at index 0.
		viewHolder. ivOne.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v){
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(list.get(position).getFiles().get(0).getUrl());
        		Intent intent = new Intent(context,PreviewImageActivity.class);
        		intent.putExtra("EXTRA_ALBUM_INDEX", 0);
        		intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
        		context.startActivity(intent);
			}
		});
		
		// Like clicks follow the same login and phone checks as comments, then pass the icon and
		// count views so the listener can update them in place.
		viewHolder. zan_ll.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// 先判断是否登陆
				boolean islogin = isLogin();
				if (islogin) {
					// 判断是否绑定手机号
					String phone = AppContents.getUserInfo().getTel();
					if (TextUtils.isEmpty(phone)) {
						Intent intent = new Intent(context, SettingLinkPhone.class);
						context.startActivity(intent);
					} else {
						if (mZan!=null) {
							String tag = String.valueOf(viewHolder.zan.getTag());
							System.out.println(tag+"");
							mZan.zanClick(position,viewHolder.zan,viewHolder.tv_givelikeqty,list.get(position).isGiveLiked());
						}
					}
				}
			}
		});

		// This listener is empty, but setting it still makes the video container clickable on each
		// bind.
		viewHolder. rl_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){


			}
		});
	}

	@Override
	public int getItemCount() {

		// Counts every item in the caller's list, with no filtering by show code or audit status.
		return list.size();
	}

	
	/**
	 * Until a listener is set here, like clicks that pass the checks do nothing.
	 */
	public void zan(InteractionZan mZan){
		this.mZan=mZan;
	}
	
	/**
	 * The listener gets the row position, the like icon, the like-count text and the row's current
	 * liked flag.
	 */
	public interface InteractionZan {
		void zanClick(int position, ImageView zanView, TextView likeCountView, boolean isGiveLiked);
	}
	
	/**
	 * Until set, comment clicks that pass the login and phone checks do nothing.
	 */
	public void commen(Clickcommen clickcommen){
		this.clickcommen=clickcommen;
	}
	
	public interface Clickcommen {
		void commenClick(int position);
	}
	
	/**
	 * Registers the listener that both the text and the view-count area call with the bound
	 * position.
	 */
	public void readClick(ClickRead clickRead){
		this.clickRead=clickRead;
	}
	
	public interface ClickRead {
		void readClick(int position);
	}

	/**
	 * A new dialog is created and assigned to dialogShare on each call, which is the instance
	 * share() later dismisses.
	 */
	private void shareDialog(int position) {
		View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.fenxiang, null);
		dialogShare = new Dialog(context, R.style.transparentFrameWindowStyle);
		dialogShare
				.setContentView(view,
						new android.view.ViewGroup.LayoutParams(-1,android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialogShare.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// y is set to the screen height, and together with full width and wrap-content height the
		// dialog sits along the bottom edge.
		wl.x = 0;
		wl.y = context.getResources().getDisplayMetrics().heightPixels;
		wl.width = android.app.ActionBar.LayoutParams.MATCH_PARENT;
		wl.height = android.app.ActionBar.LayoutParams.WRAP_CONTENT;
		dialogShare.onWindowAttributesChanged(wl);
		// Tapping outside dismisses the dialog, as does the close icon below.
		dialogShare.setCanceledOnTouchOutside(true);
		dialogShare.show();
		ImageView ivClose = (ImageView) view.findViewById(R.id.shut_quit);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogShare.dismiss();
			}
		});

		RelativeLayout weibo = (RelativeLayout) view.findViewById(R.id.hsina_weibo);
		RelativeLayout hdingding = (RelativeLayout) view.findViewById(R.id.hdingding);
		RelativeLayout hkongjian_qq = (RelativeLayout) view.findViewById(R.id.hkongjian_qq);
		RelativeLayout hweixin_click = (RelativeLayout) view.findViewById(R.id.hweixin_click);
		RelativeLayout hweixin_penyou = (RelativeLayout) view.findViewById(R.id.hweixin_penyou);
		RelativeLayout hqq_haoyou = (RelativeLayout) view.findViewById(R.id.hqq_haoyou);


		// Each button gets its own listener carrying the same position; ShareListner then picks
		// the share type from the clicked view's id.
		weibo.setOnClickListener(new ShareListner(position));
		hdingding.setOnClickListener(new ShareListner(position));
		hkongjian_qq.setOnClickListener(new ShareListner(position));
		hweixin_click.setOnClickListener(new ShareListner(position));
		hweixin_penyou.setOnClickListener(new ShareListner(position));
		hqq_haoyou.setOnClickListener(new ShareListner(position));
	}

	/**
	 * The one-character types set here must match the ones share() compares against, or the click
	 * only dismisses the dialog.
	 */
	private class ShareListner implements View.OnClickListener {
		private int position;


		public ShareListner(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// An id not listed here falls through and does nothing, leaving the dialog open.
			switch (v.getId()) {

				case R.id.hsina_weibo:
					share(position, "4");
					break;
				case R.id.hdingding:
					share(position, "5");
					break;
				case R.id.hkongjian_qq:
					share(position, "1");
					break;
				case R.id.hweixin_click:
					share(position, "2");
					break;
				case R.id.hweixin_penyou:
					share(position, "3");
					break;
				case R.id.hqq_haoyou:
					share(position, "0");
					break;
			}
		}
	}

	/**
	 * dialogShare must have been created by shareDialog before this runs, since it is dismissed
	 * first.
	 */
	private void share(int position,String type) {
		dialogShare.dismiss();
		String mShareUrl = list.get(position).getShareUrl();
		String mRealName = list.get(position).getRealName();

		List<ItemsBean.FilesBean> files = list.get(position).getFiles();
		String mContent;
		// Empty content falls back to a line built from the poster's real name, the same text
		// passed as the share title.
		if (!TextUtils.isEmpty(list.get(position).getContent()) && list.get(position).getContent() != null) {
			mContent = list.get(position).getContent();
		} else {
			mContent = "来自" + mRealName + "的互动" ;
		}

		mShowCode = list.get(position).getShowCode();
		// center is the second-to-last character and end everything from index 2; for a
		// three-character code such as "110" these are "1" and "0". An empty code leaves both empty.
		String center = "";
		String end = "";
		if (!TextUtils.isEmpty(mShowCode)) {
			center = mShowCode.substring(mShowCode.length()-2,mShowCode.length()-1);
			end = mShowCode.substring(2, mShowCode.length());
		}
		String imgUrl="";
		// A share image is attached only when the last part is not "1" and the middle digit is not
		// "0": "110" gives the first file's URL, while "101" and "100" give an empty URL.
		if (!end.equals("1") && !center.equals("0") && files != null && files.size() != 0 && !TextUtils.isEmpty(files.get(0).getUrl())) {
			imgUrl = list.get(position).getFiles().get(0).getUrl();
		}

		// The interaction ID is turned into a String by joining it to an empty string.
		SharePage share = new SharePage((Activity)context, mContent, "来自" + mRealName + "的互动", mShareUrl, imgUrl,  2, ""+list.get(position).getInteractionID(),1);

		// A type not matched below builds the SharePage but calls none of its share methods.
		if (type.equals("4")) {
			share.shareSina();
		} else if (type.equals("1")) {

			share.shareqzone();
		} else if (type.equals("0")) {

			share.shareqq();
		} else if (type.equals("2")) {

			share.sharewx();
		} else if (type.equals("3")) {

			share.sharewxcircle();
		}else if (type.equals("5")) {

			share.shareDingDing();
		}
	}

	/**
	 * Does nothing until a row has been made current; otherwise it stops playback and brings back
	 * the cover and play overlay.
	 */
	public void stopCurVideoView() {
		if (mCurViewHolder != null) {
			// Rotation, mirroring and aspect ratio are reset before stopping, so the next video
			// played in this holder starts from the defaults.
			resetConfig();
			mCurViewHolder.videoView.stopPlayback();
			mCurViewHolder.loadingView.setVisibility(View.GONE);
			mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
			mCurViewHolder.stopPlayImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Aspect ratio 1 is the same value onBindViewHolder sets for video rows.
	 */
	private void resetConfig() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.setRotation(0.0f);
			mCurViewHolder.videoView.setMirror(false);
			mCurViewHolder.videoView.setDisplayAspectRatio(1);
		}
	}

	/**
	 * Requires mCurViewHolder to be set first, as the cover click does; the loading view stays up
	 * until the info callback hides the cover.
	 */
	public void startCurVideoView(String videoPath) {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.setVideoPath(videoPath);
			mCurViewHolder.videoView.start();
			mCurViewHolder.loadingView.setVisibility(View.VISIBLE);
			mCurViewHolder. stopPlayImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Resumes whatever the current player already has loaded without setting a path again, for use
	 * after pauseCurVideoView.
	 */
	public void restartCurVideoView() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.start();
			mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
		}
	}

	/**
	 * False when no row has been made current, without touching any player.
	 */
	public boolean isCurVideoPlaying() {
		return mCurViewHolder != null && mCurViewHolder.videoView.isPlaying();
	}

	/**
	 * Because mCurViewHolder is never cleared, this stays true once any video has been started,
	 * even after it is stopped or paused.
	 */
	public boolean needBackstagePlay() {
		return mCurViewHolder != null;
	}

	/**
	 * Pauses without showing the cover, unlike stopCurVideoView, so restartCurVideoView can
	 * continue from the same frame.
	 */
	public void pauseCurVideoView() {
		if (mCurViewHolder != null) {
			mCurViewHolder.videoView.pause();
			mCurViewHolder.loadingView.setVisibility(View.GONE);
		}
	}



	/**
	 * Holds every view lookup for a row, done once per holder so binding does not search the
	 * layout again.
	 */
	public static class VH extends  RecyclerView.ViewHolder{
		ExpandableTextView tv_expandable;
		LinearLayout top;
		LinearLayout zan_ll,comment,share;
		ImageView zan;
		GridView gridView;
		ImageView header;
		TextView tv_name,tv_time,tv_address,tv_readqty,tv_givelikeqty,tv_commentqty,tv_state;
		RelativeLayout rl_video, ll_address,ll_top, ll_look_num;

		ImageView ivOne;
		ImageView coverImage;
		PLVideoTextureView videoView;
		MediaController mediaController;
		ImageView stopPlayImage;
		LinearLayout loadingView;
		ImageView fullScreenImage;

		/**
		 * Each lookup casts to a fixed type, so the layout's ids must resolve to these exact view
		 * classes.
		 */
		public VH(View view){
			super(view);
			tv_expandable=(ExpandableTextView) view.findViewById(R.id.expandabletextview_interactionlist);
			top=(LinearLayout) view.findViewById(R.id.ll_interaction_top);
			zan_ll=(LinearLayout) view.findViewById(R.id.ll_zan_interaction);
			comment=(LinearLayout) view.findViewById(R.id.ll_comment_interaction);
			share=(LinearLayout) view.findViewById(R.id.ll_share_interaction);
			zan=(ImageView) view.findViewById(R.id.iv_zan_interaction);
			gridView=(GridView) view.findViewById(R.id.gridview_interaction);
			header=(ImageView) view.findViewById(R.id.iv_header_interaction);
			tv_name=(TextView) view.findViewById(R.id.tv_name_interaction);
			tv_time=(TextView) view.findViewById(R.id.tv_time_interaction);
			ivOne=(ImageView) view.findViewById(R.id.iv_one_interaction);
			tv_address=(TextView) view.findViewById(R.id.tv_address_interaction);
			tv_readqty=(TextView) view.findViewById(R.id.tv_readqty_interaction);
			tv_givelikeqty=(TextView) view.findViewById(R.id.tv_givelikeqty_interaction);
			tv_commentqty=(TextView) view.findViewById(R.id.tv_commentqty_interaction);
			rl_video=(RelativeLayout) view.findViewById(R.id.rl_video_interaction);
			ll_address=(RelativeLayout) view.findViewById(R.id.ll_address_interaction);
			ll_top=(RelativeLayout) view.findViewById(R.id.ll_top_interaction);
			ll_look_num=(RelativeLayout) view.findViewById(R.id.ll_look_num);
			tv_state=(TextView) view.findViewById(R.id.tv_state_interaction);
			coverImage = (ImageView) view.findViewById(R.id.cover_image);
			videoView = (PLVideoTextureView) view.findViewById(R.id.video_texture_view);
			mediaController = (MediaController)view. findViewById(R.id.media_controller);
			stopPlayImage = (ImageView) view.findViewById(R.id.cover_stop_play);
			loadingView = (LinearLayout) view.findViewById(R.id.loading_view);
			fullScreenImage = (ImageView) view.findViewById(R.id.full_screen_image);

		}
	}

	/**
	 * Without this listener the full-screen icon does nothing.
	 */
	public void setOnFullScreenListener(OnFullScreenListener listener) {
		mOnFullScreenListener = listener;
	}

	public interface OnFullScreenListener {
		void onFullScreen(PLVideoTextureView videoView, MediaController mediaController);
	}

	private OnItemClickListener mOnItemClickListener;
	private OnFullScreenListener mOnFullScreenListener;

	/**
	 * Receives the row's itemView and its layout position at the time of the click.
	 */
	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	/**
	 * Any non-empty session id counts as logged in; when it is missing or empty, this opens
	 * LoginActivity itself before returning false.
	 */
	private boolean isLogin(){
		boolean flag=false;
		if (AppContents.getUserInfo().getSessionId()!=null&&AppContents.getUserInfo().getSessionId().length()>0) {
			flag=true;
		}else{
			Intent intent=new Intent(context,LoginActivity.class);
			context.startActivity(intent);	
			flag=false;
		}
		return flag;
	}

	/**
	 * Any row leaving the window is paused and shows its cover again, whether or not it is the
	 * current row; mCurViewHolder still points to it afterwards.
	 */
	@Override
	public void onViewDetachedFromWindow(VH holder) {
		super.onViewDetachedFromWindow(holder);
		holder.videoView.pause();
		holder.loadingView.setVisibility(View.GONE);
		holder.coverImage.setVisibility(View.VISIBLE);
		holder.stopPlayImage.setVisibility(View.VISIBLE);
	}
}
