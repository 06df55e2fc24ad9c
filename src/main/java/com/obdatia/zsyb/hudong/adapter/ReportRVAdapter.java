/*
 * Binds report items into RecyclerView cards: avatar, name, time, address, counts, like icon, a
 * status badge and a body section picked from each item's three-character show code (text, one
 * image, an image grid or a video player). The isState flag given to the constructor decides
 * whether the badge shows audit status or follow status, and whether sharing is gated on audit
 * status. Taps are routed to callbacks the host registers through commen, textClick, zan,
 * setOnItemClickListener and setOnFullScreenListener, with comment and like taps first passing a
 * login check and a phone-number check. Video rows share one piece of state, mCurViewHolder, which
 * the cover click sets and which the public start, stop, pause and restart methods act on. The
 * share button opens a dialog whose six entries each call share with a platform string that
 * selects a SharePage method.
 */
package com.obdatia.zsyb.hudong.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.obdatia.zsyb.hudong.bean.ReportItemsBean;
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
 * The context must be an Activity for single-image rows, the share dialog and sharing, because
 * those paths cast it to Activity and would throw a ClassCastException otherwise.
 */
public class ReportRVAdapter extends RecyclerView.Adapter<ReportRVAdapter.VH> {
    /**
     * Backing data read by position on every bind and every click. The caller's list reference is
     * stored as is, so changes the caller makes show up after the usual notify calls.
     */
    private List<ReportItemsBean> list;
    private Context context;
    private ReportZan mZan;
    private Clickcommen clickcommen;
    private TextClick textClick;
    /**
     * True: the badge shows audit status and the share button checks it. False: the badge shows
     * follow status and the share button always opens the dialog.
     */
    private boolean isState;
    /**
     * The holder whose video was last started from a cover tap. Every start, stop, pause and
     * restart helper acts only on this holder. Nothing in this class sets it back to null.
     */
    private VH mCurViewHolder;
    /**
     * Overwritten on each bind with that row's liked flag. The like click reads the flag from the
     * list again instead of using this field.
     */
    private boolean mIsGiveLiked;
    private OnFullScreenListener mOnFullScreenListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The share dialog that was shown last. share() dismisses it, so share must only run after
     * shareDialog has created one.
     */
    private Dialog dialogShare;
    /**
     * Scratch values that share() fills for the row being shared. Each share call overwrites them.
     */
    private String mShareUrl, mRealName, mContent, mShowCode;

    /**
     * Only data and mode are stored here. Callbacks are attached later. When one is unset, its tap
     * still runs the login and phone checks, but the final callback is skipped.
     */
    public ReportRVAdapter(Context context, List<ReportItemsBean> list, boolean isState) {
        this.context = context;
        this.list = list;
        this.isState = isState;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row inflates the same layout. onBindViewHolder then
        // shows or hides sections according to the show code.
        View view = LayoutInflater.from(context).inflate(R.layout.item_interaction_list, parent, false);
        VH holder = new VH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VH viewHolder, final int position) {
        // An empty or null avatar URL sets the default drawable directly. Otherwise Glide loads
        // the URL through CircleTransform, with that same drawable as placeholder and error image.
        String image = list.get(position).getImage();
        if (TextUtils.isEmpty(image)) {
            viewHolder.header.setImageResource(R.drawable.pic);
        } else {
            Glide.with(context).load(image).transform(new CircleTransform(context)).placeholder(R.drawable.pic).error(R.drawable.pic).into(viewHolder.header);
        }
        viewHolder.tv_name.setText(list.get(position).getRealName());
        viewHolder.tv_time.setText(list.get(position).getCreateDateShow());
        // The address row collapses with GONE when there is no address, so it takes no space in
        // the card.
        if (TextUtils.isEmpty(list.get(position).getAddress())) {
            viewHolder.ll_address.setVisibility(View.GONE);
        } else {
            viewHolder.ll_address.setVisibility(View.VISIBLE);
            viewHolder.tv_address.setText(list.get(position).getAddress());
        }
        // The counts are turned into strings because TextView.setText(int) would read a bare int
        // as a string resource id.
        viewHolder.tv_readqty.setText(String.valueOf(list.get(position).getReadQty()));
        viewHolder.tv_givelikeqty.setText(String.valueOf(list.get(position).getGiveLikeQty()));
        viewHolder.tv_commentqty.setText(String.valueOf(list.get(position).getCommentQty()));
        //加载点赞图片设置
        mIsGiveLiked = list.get(position).isGiveLiked();
        // The yellow icon marks a row the user has already liked; the other drawable marks one not
        // yet liked.
        if (mIsGiveLiked) {
            viewHolder.zan.setImageResource(R.drawable.zan_yellow);
        } else {
            viewHolder.zan.setImageResource(R.drawable.zan_hz);
        }
        // A non-empty code is split into its first character, its second character and the rest.
        // substring(1, 2) needs at least two characters. Example: for "120", start is "1", center
        // is "2" and end is "0".
        String code = list.get(position).getShowCode();
        if (!TextUtils.isEmpty(code)) {
            String start = code.substring(0, 1);
            String center = code.substring(1, 2);
            String end = code.substring(2, code.length());
            // Exact codes are compared first. A code that matches none of them falls through to
            // the start/end pattern branches further down.
            if (code.equals("100")) {
                viewHolder.tv_expandable.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.GONE);
            } else if (code.equals("020")) {
                // "020" and its sibling "040" both hide the text and show only the two-column
                // grid.
                viewHolder.tv_expandable.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.VISIBLE);
                viewHolder.gridView.setNumColumns(2);
            } else if (code.equals("040")) {
                viewHolder.tv_expandable.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setNumColumns(2);
                viewHolder.gridView.setVisibility(View.VISIBLE);
            } else if (code.equals("120")) {
                viewHolder.tv_expandable.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setNumColumns(2);
                viewHolder.gridView.setVisibility(View.VISIBLE);
            } else if (code.equals("010")) {
                viewHolder.tv_expandable.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.VISIBLE);
                viewHolder.gridView.setVisibility(View.GONE);
                // Single-image layout: the image is sized to a 16:9 box based on screen width, and
                // its click opens a preview of the first file.
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int with = dm.widthPixels - DensityUtils.dp2px(context, 30);
                // Integer division runs before the multiply. Example: 1080 px screen width, with
                // dp2px returning 90 for the margin, gives with = 990, then 990 / 16 = 61, then 61
                // * 9 = 549 px of height.
                int height = (with) / 16 * 9;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                // The 15 left and 15 right margins add up to the 30 subtracted above. The height
                // is therefore computed from the width left between the margins.
                params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));
                viewHolder.ivOne.setLayoutParams(params);
                // Only the first file is shown, so getFiles() must hold at least one entry or
                // get(0) throws.
                Glide.with(context).asBitmap().load(list.get(position).getFiles().get(0).getUrl()).dontAnimate().placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.ivOne);
            } else if (code.equals("101")) {
                //视频+正文
                viewHolder.tv_expandable.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.VISIBLE);
                viewHolder.rl_video.setVisibility(View.VISIBLE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.GONE);

                // The cover is loaded from the video URL with a frame query appended. The player
                // gets no path until the cover is tapped.
                final List<ReportItemsBean.FilesBean> files = list.get(position).getFiles();
                final String videoPath = files.get(0).getUrl();
                Glide.with(context).load(videoPath + "?vframe/jpg/offset/0").placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.coverImage);
                // Player options, buffering indicator, controller and looping are set again on
                // every bind, because the holder may have been bound to another row before.
                viewHolder.videoView.setDisplayAspectRatio(1);
                viewHolder.videoView.setAVOptions(VideoUtils.createAVOptions());
                viewHolder.videoView.setBufferingIndicator(viewHolder.loadingView);
                viewHolder.videoView.setMediaController(viewHolder.mediaController);
                viewHolder.videoView.setLooping(true);
                // Every info type other than 3 is ignored, so the cover and stop icon stay visible
                // until that event arrives.
                viewHolder.videoView.setOnInfoListener(new PLOnInfoListener() {
                    @Override
                    public void onInfo(int type, int extra) {
                        switch (type) {
                            // 开始渲染后隐藏封面
                            case 3:
                                viewHolder.coverImage.setVisibility(View.GONE);
                                viewHolder.stopPlayImage.setVisibility(View.GONE);
                                viewHolder.mediaController.hide();
                                break;
                            default:
                                break;
                        }
                    }
                });
                viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The previously tracked holder is stopped and gets its cover back before
                        // this holder becomes current. Cover taps therefore leave at most one row
                        // playing.
                        stopCurVideoView();
                        mCurViewHolder = viewHolder;
                        startCurVideoView(videoPath);
                    }
                });
                viewHolder.fullScreenImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands this row's player and controller to the host. Nothing happens if
                        // no full-screen listener was set.
                        if (mOnFullScreenListener != null) {
                            mOnFullScreenListener.onFullScreen(viewHolder.videoView, viewHolder.mediaController);
                        }
                    }
                });

            } else if (code.equals("110")) {
                // Same one-image sizing and loading as the earlier single-image branch, but with
                // the text section also visible.
                viewHolder.tv_expandable.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.VISIBLE);
                viewHolder.gridView.setVisibility(View.GONE);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int with = dm.widthPixels - DensityUtils.dp2px(context, 30);
                int height = (with) / 16 * 9;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));
                viewHolder.ivOne.setLayoutParams(params);
                Glide.with(context).asBitmap().load(list.get(position).getFiles().get(0).getUrl()).dontAnimate().placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.ivOne);
            } else if (code.equals("140")) {
                // Text plus a two-column grid, the same layout as "120".
                viewHolder.tv_expandable.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setNumColumns(2);
                viewHolder.gridView.setVisibility(View.VISIBLE);
            } else if (code.equals("001")) {
                //纯视频
                viewHolder.tv_expandable.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.VISIBLE);
                viewHolder.rl_video.setVisibility(View.VISIBLE);
                viewHolder.ivOne.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.GONE);

                // Same player setup and click wiring as the text-plus-video branch above. The only
                // difference is that tv_expandable stays hidden.
                final List<ReportItemsBean.FilesBean> files = list.get(position).getFiles();
                final String videoPath = files.get(0).getUrl();

                Glide.with(context).load(videoPath + "?vframe/jpg/offset/0").placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.coverImage);
                viewHolder.videoView.setDisplayAspectRatio(1);
                viewHolder.videoView.setAVOptions(VideoUtils.createAVOptions());
                viewHolder.videoView.setBufferingIndicator(viewHolder.loadingView);
                viewHolder.videoView.setMediaController(viewHolder.mediaController);
                viewHolder.videoView.setLooping(true);
                viewHolder.videoView.setOnInfoListener(new PLOnInfoListener() {
                    @Override
                    public void onInfo(int type, int extra) {
                        switch (type) {
                            // 开始渲染后隐藏封面
                            case 3:
                                viewHolder.coverImage.setVisibility(View.GONE);
                                viewHolder.stopPlayImage.setVisibility(View.GONE);
                                viewHolder.mediaController.hide();
                                break;
                            default:
                                break;
                        }
                    }
                });

                viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopCurVideoView();
                        mCurViewHolder = viewHolder;
                        startCurVideoView(videoPath);
                    }
                });

                viewHolder.fullScreenImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFullScreenListener != null) {
                            mOnFullScreenListener.onFullScreen(viewHolder.videoView, viewHolder.mediaController);
                        }
                    }
                });

            } else if (start.equals("1") && end.equals("0")) {
                // Reached only by codes that none of the exact comparisons matched. end equals "0"
                // only when the code is exactly three characters long and ends in 0.
                viewHolder.tv_expandable.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                // Integer.valueOf needs the middle character to be a digit. Example: "130" gives
                // center 3, and "170" gives center 7 > 4; both show a three-column grid. Any other
                // center leaves the grid's visibility and column count unchanged here.
                if (Integer.valueOf(center) == 3 || Integer.valueOf(center) > 4) {
                    viewHolder.gridView.setVisibility(View.VISIBLE);
                    viewHolder.gridView.setNumColumns(3);
                }
            } else if (start.equals("0") && end.equals("0")) {
                // Same rule without text. For example, "030" or "060" shows a three-column grid.
                viewHolder.tv_expandable.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.ivOne.setVisibility(View.GONE);
                if (Integer.valueOf(center) == 3 || Integer.valueOf(center) > 4) {
                    viewHolder.gridView.setVisibility(View.VISIBLE);
                    viewHolder.gridView.setNumColumns(3);
                } else if (Integer.valueOf(center) == 4) {
                    viewHolder.tv_expandable.setVisibility(View.GONE);
                    viewHolder.iv_play.setVisibility(View.GONE);
                    viewHolder.ivOne.setVisibility(View.GONE);
                    viewHolder.gridView.setNumColumns(2);
                    viewHolder.gridView.setVisibility(View.VISIBLE);
                }
            }
        }

        //根据不同的页面进行状态设置
        if (isState) {
            // This must be non-null when isState is true, because equals is called on it. Values
            // other than "0", "1" and "2" leave the badge text and background unchanged.
            String auditStatus = list.get(position).getAuditStatus();
            if (auditStatus.equals("0")) {
                viewHolder.tv_state.setText("待审核");
                viewHolder.tv_state.setBackgroundResource(R.drawable.bg_ask_waitshenhe);
            } else if (auditStatus.equals("1")) {
                viewHolder.tv_state.setText("已通过");
                viewHolder.tv_state.setBackgroundResource(R.drawable.bg_ask_passed);
            } else if (auditStatus.equals("2")) {
                viewHolder.tv_state.setText("未通过");
                viewHolder.tv_state.setVisibility(View.VISIBLE);
                viewHolder.tv_state.setBackgroundResource(R.drawable.bg_ask_rufuse);
            }
        } else {
            // The three follow states each set their own text, text color and background. Any
            // other value leaves the badge unchanged.
            int followStatus = list.get(position).getFollowStatus();
            if (followStatus == 0) {
                viewHolder.tv_state.setText("待跟进");
                viewHolder.tv_state.setTextColor(Color.parseColor("#DF3031"));
                viewHolder.tv_state.setBackgroundResource(R.drawable.shape_report_waitdone);
            } else if (followStatus == 1) {
                viewHolder.tv_state.setText("跟进中");
                viewHolder.tv_state.setTextColor(Color.parseColor("#45CF34"));
                viewHolder.tv_state.setBackgroundResource(R.drawable.shape_report);
            } else if (followStatus == 2) {
                viewHolder.tv_state.setText("已解决");
                viewHolder.tv_state.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_state.setBackgroundResource(R.drawable.shape_report_havedone);
            }
        }

        //GridView的展示
        if (viewHolder.gridView.getVisibility() == View.VISIBLE) {
            // A new grid adapter is built only when the show-code branch left the grid visible. It
            // receives the whole file list of the row.
            ReportGridViewAdapter adapter = new ReportGridViewAdapter(context, list.get(position).getFiles());
            viewHolder.gridView.setAdapter(adapter);
        }

        //设置展开文本
        if (viewHolder.tv_expandable.getVisibility() == View.VISIBLE) {
            // Text is set only when the show code made the text view visible. Hidden rows skip it.
            viewHolder.tv_expandable.setText(list.get(position).getContent());
        }

        //浏览量
        viewHolder.ll_look_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClick != null) {
                    textClick.textClick(position);
                }
            }
        });
        //文字
        viewHolder.tv_expandable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClick != null) {
                    textClick.textClick(position);
                }
            }
        });

        //评论
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks run in order. isLogin opens the login screen and returns false when
                // there is no session. A logged-in user without a phone number is sent to
                // SettingLinkPhone. Only after both does Clickcommen receive the position.
                if (isLogin()) {
                    String telephone = AppContents.getUserInfo().getTel();
                    if (TextUtils.isEmpty(telephone)) {
                        Intent intent = new Intent(context, SettingLinkPhone.class);
                        context.startActivity(intent);
                    } else {
                        if (clickcommen != null) {
                            clickcommen.commenClick(position);
                        }
                    }
                }
            }
        });

        //多图预览
        final List<ReportItemsBean.FilesBean> filesList = list.get(position).getFiles();
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped grid cell, which shadows the row position. It
                // becomes the preview's start index, while every file URL is passed so the preview
                // covers the whole album.
                ArrayList<String> photoList = new ArrayList<String>();
                for (ReportItemsBean.FilesBean filesBean : filesList) {
                    photoList.add(filesBean.getUrl());
                }
                Intent intent = new Intent(context, PreviewImageActivity.class);
                intent.putExtra("EXTRA_ALBUM_INDEX", position);
                intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
                context.startActivity(intent);
            }
        });
        //单图预览
        viewHolder.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> photoList = new ArrayList<>();
                // The single-image preview always holds exactly one URL, the first file, and
                // starts at index 0.
                photoList.add(list.get(position).getFiles().get(0).getUrl());
                Intent intent = new Intent(context, PreviewImageActivity.class);
                intent.putExtra("EXTRA_ALBUM_INDEX", 0);
                intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", photoList);
                context.startActivity(intent);
            }
        });


        viewHolder.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //点赞
        viewHolder.zan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login and phone checks as the comment tap. The callback receives the icon
                // and count views so it can update them in place, plus the liked flag read fresh
                // from the list.
                if (isLogin()) {
                    String telephone = AppContents.getUserInfo().getTel();
                    if (TextUtils.isEmpty(telephone)) {
                        Intent intent = new Intent(context, SettingLinkPhone.class);
                        context.startActivity(intent);
                    } else {
                        if (mZan != null) {
                            mZan.zanClick(position, viewHolder.zan, viewHolder.tv_givelikeqty, list.get(position).isGiveLiked());
                        }
                    }
                }
            }
        });

        //分享按钮
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In audit mode, sharing opens only for status "1". Statuses "0" and "2" show a
                // toast instead, and any other value does nothing.
                if (isState) {
                    String auditStatus = list.get(position).getAuditStatus();
                    if (auditStatus.equals("0")) {
                        Toast.makeText(context, "待审核", Toast.LENGTH_SHORT).show();
                    } else if (auditStatus.equals("1")) {
                        shareDialog(position);
                    } else if (auditStatus.equals("2")) {
                        Toast.makeText(context, "已拒绝", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    shareDialog(position);
                }

            }
        });
        // item 上的点击
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other listeners use the position captured at bind time. This one reads the
                // holder's current layout position at the moment of the click.
                int layoutPosition = viewHolder.getLayoutPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always equals the backing list's size.
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row. The player views are looked up for every
     * row, including rows whose show code never uses them.
     */
    public static class VH extends RecyclerView.ViewHolder {
        RelativeLayout ll_top;
        ImageView header;
        TextView tv_name, tv_time, tv_address, tv_commentqty, tv_readqty, tv_givelikeqty, tv_state;
        RelativeLayout ll_address;
        GridView gridView;
        ExpandableTextView tv_expandable;
        ImageView ivOne;
        ImageView iv_play;
        RelativeLayout rl_video;
        LinearLayout zan_ll, comment, share;
        ImageView zan;
        RelativeLayout ll_look_num;
        LinearLayout top;
        //播放视频的控件
        ImageView coverImage;
        PLVideoTextureView videoView;
        MediaController mediaController;
        ImageView stopPlayImage;
        LinearLayout loadingView;
        ImageView fullScreenImage;

        public VH(View view) {
            super(view);
            tv_expandable = (ExpandableTextView) view.findViewById(R.id.expandabletextview_interactionlist);
            top = (LinearLayout) view.findViewById(R.id.ll_interaction_top);
            zan_ll = (LinearLayout) view.findViewById(R.id.ll_zan_interaction);
            comment = (LinearLayout) view.findViewById(R.id.ll_comment_interaction);
            share = (LinearLayout) view.findViewById(R.id.ll_share_interaction);
            zan = (ImageView) view.findViewById(R.id.iv_zan_interaction);
            gridView = (GridView) view.findViewById(R.id.gridview_interaction);
            header = (ImageView) view.findViewById(R.id.iv_header_interaction);
            tv_name = (TextView) view.findViewById(R.id.tv_name_interaction);
            tv_time = (TextView) view.findViewById(R.id.tv_time_interaction);
            ivOne = (ImageView) view.findViewById(R.id.iv_one_interaction);
            tv_address = (TextView) view.findViewById(R.id.tv_address_interaction);
            tv_readqty = (TextView) view.findViewById(R.id.tv_readqty_interaction);
            tv_givelikeqty = (TextView) view.findViewById(R.id.tv_givelikeqty_interaction);
            tv_commentqty = (TextView) view.findViewById(R.id.tv_commentqty_interaction);
            iv_play = (ImageView) view.findViewById(R.id.iv_play_interaction);
            rl_video = (RelativeLayout) view.findViewById(R.id.rl_video_interaction);
            ll_address = (RelativeLayout) view.findViewById(R.id.ll_address_interaction);
            ll_top = (RelativeLayout) view.findViewById(R.id.ll_top_interaction);
            ll_look_num = (RelativeLayout) view.findViewById(R.id.ll_look_num);
            tv_state = (TextView) view.findViewById(R.id.tv_state_interaction);

            coverImage = (ImageView) view.findViewById(R.id.cover_image);
            videoView = (PLVideoTextureView) view.findViewById(R.id.video_texture_view);
            mediaController = (MediaController) view.findViewById(R.id.media_controller);
            stopPlayImage = (ImageView) view.findViewById(R.id.cover_stop_play);
            loadingView = (LinearLayout) view.findViewById(R.id.loading_view);
            fullScreenImage = (ImageView) view.findViewById(R.id.full_screen_image);

        }
    }


    //评论
    public interface Clickcommen {
        void commenClick(int position);
    }

    //点击文字进行跳转
    public interface TextClick {
        void textClick(int position);
    }

    //赞
    public interface ReportZan {
        void zanClick(int position, ImageView zan, TextView likenumber, boolean ifzan);
    }

    //评论接口的使用方法
    public void commen(Clickcommen clickcommen) {
        this.clickcommen = clickcommen;
    }

    public void textClick(TextClick textClick) {
        this.textClick = textClick;
    }

    public void zan(ReportZan zan) {
        this.mZan = zan;
    }


    /**
     * Stops the tracked holder and brings back its cover and stop icon. resetConfig runs first,
     * setting rotation 0, no mirroring and aspect ratio 1, the same ratio bind uses.
     * mCurViewHolder itself is kept.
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

    private void resetConfig() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.setRotation(0f);
            mCurViewHolder.videoView.setMirror(false);
            mCurViewHolder.videoView.setDisplayAspectRatio(1);
        }
    }

    /**
     * The caller must set mCurViewHolder before calling this, as the cover click does. The loading
     * view appears immediately, and the cover stays until the info listener hides it.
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
     * Resumes without setting a path, so it depends on a path set earlier by startCurVideoView.
     * The cover's visibility is left as it is.
     */
    public void restartCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.start();
            mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
        }
    }

    /**
     * False when no holder has been started yet. Otherwise it reports the live state of the
     * tracked player.
     */
    public boolean isCurVideoPlaying() {
        return mCurViewHolder != null && mCurViewHolder.videoView.isPlaying();
    }

    /**
     * True as soon as any cover has been tapped once, even if that video is now paused or scrolled
     * off screen.
     */
    public boolean needBackstagePlay() {
        return mCurViewHolder != null;
    }

    /**
     * Unlike stopCurVideoView, this keeps the player's position and leaves the cover hidden, so
     * restartCurVideoView can continue from the same point.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
            mCurViewHolder.loadingView.setVisibility(View.GONE);
        }
    }
    //定义全屏播放的接口
    public interface OnFullScreenListener {
        void onFullScreen(PLVideoTextureView videoView, MediaController mediaController);
    }

    public void setOnFullScreenListener(OnFullScreenListener l) {
        mOnFullScreenListener = l;
    }

    /**
     * A session counts as logged in when its id is non-null and non-empty. Otherwise LoginActivity
     * is started as a side effect before false is returned, so callers need not open it
     * themselves.
     */
    private boolean isLogin() {
        boolean result;
        if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
            result = true;
        } else {
            result = false;
            Intent it = new Intent(context, LoginActivity.class);
            context.startActivity(it);
        }
        return result;
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.videoView.pause();
        holder.loadingView.setVisibility(View.GONE);
        holder.coverImage.setVisibility(View.VISIBLE);
        holder.stopPlayImage.setVisibility(View.VISIBLE);
    }

    /** 添加item的监听 */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each call builds a new dialog and stores it in dialogShare, replacing the earlier reference.
     */
    private void shareDialog(final int position) {
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fenxiang, null);
        dialogShare = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialogShare.setContentView(view, new ViewGroup.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialogShare.getWindow();
// 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // x is 0, y is the full screen height in pixels, and width matches the parent. These
        // attributes take effect through onWindowAttributesChanged below.
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
// 设置显示位置
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogShare.onWindowAttributesChanged(wl);
// 设置点击外围解散
        dialogShare.setCanceledOnTouchOutside(true);
        dialogShare.show();

        //点击退出
        ImageView ivClose = (ImageView) view.findViewById(R.id.shut_quit);
        // The close icon only dismisses the dialog. No share runs.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShare.dismiss();
            }
        });
        RelativeLayout weibo, hdingding, hkongjian_qq, hweixin_click,
                hweixin_penyou, hqq_haoyou;
        weibo = (RelativeLayout) view.findViewById(R.id.hsina_weibo);
        hdingding = (RelativeLayout) view.findViewById(R.id.hdingding);
        hkongjian_qq = (RelativeLayout) view.findViewById(R.id.hkongjian_qq);
        hweixin_click = (RelativeLayout) view.findViewById(R.id.hweixin_click);
        hweixin_penyou = (RelativeLayout) view.findViewById(R.id.hweixin_penyou);
        hqq_haoyou = (RelativeLayout) view.findViewById(R.id.hqq_haoyou);

        // Each entry gets its own ShareListner carrying the same row position. The listener tells
        // the entries apart by view id.
        weibo.setOnClickListener(new ShareListner(position));
        hdingding.setOnClickListener(new ShareListner(position));
        hkongjian_qq.setOnClickListener(new ShareListner(position));
        hweixin_click.setOnClickListener(new ShareListner(position));
        hweixin_penyou.setOnClickListener(new ShareListner(position));
        hqq_haoyou.setOnClickListener(new ShareListner(position));
    }

    private class ShareListner implements View.OnClickListener {
        private final int position;

        public ShareListner(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // View id maps to type string: weibo "4", dingding "5", qzone "1", weixin "2", weixin
            // circle "3", qq "0". share() maps these strings back to SharePage methods.
            switch (v.getId()) {
                case R.id.hsina_weibo:
                    share(position,"4");
                    break;
                case R.id.hdingding:
                    share(position,"5");
                    break;
                case R.id.hkongjian_qq:
                    share(position,"1");
                    break;
                case R.id.hweixin_click:
                    share(position,"2");
                    break;
                case R.id.hweixin_penyou:
                    share(position,"3");
                    break;
                case R.id.hqq_haoyou:
                    share(position,"0");
                    break;
            }
        }
    }
    private void share(int position, String type) {
        // Dismisses before reading any row data, so the dialog closes even if the later steps
        // throw.
        dialogShare.dismiss();
        mShareUrl = list.get(position).getShareUrl();
        mRealName = list.get(position).getRealName();
        final List<ReportItemsBean.FilesBean> files = list.get(position).getFiles();
        // Only null content gets the fallback text built from the real name. An empty string is
        // shared unchanged.
        if (list.get(position).getContent()!=null){
            mContent = list.get(position).getContent();
        }else {
            mContent = "来自"+mRealName+"的爆料";
        }
        mShowCode = list.get(position).getShowCode();
        String center = "";
        String end = "";
        if (!TextUtils.isEmpty(mShowCode)) {
            // center is the second-to-last character and end is everything from index 2, so they
            // agree with bind only for three-character codes. An empty or null code leaves both as
            // "".
            center = mShowCode.substring(mShowCode.length() - 2, mShowCode.length() - 1);
            end = mShowCode.substring(2, mShowCode.length());
        }
        String url="";
        // A thumbnail URL is attached only when end is not "1" and center is not "0", and there is
        // a first file. Example: "110" gives center "1" and end "0", so the first file's URL is
        // used; "101" (end "1") and "100" (center "0") share no image.
        if (!(end.equals("1") || center.equals("0")) && files!=null&&files.size()!=0) {
            if (!TextUtils.isEmpty(files.get(0).getUrl())){
                url=list.get(position).getFiles().get(0).getUrl();
            }
        }
        // The title is built from the real name, and the report id is turned into a string with +
        // "". The context is cast to Activity here.
        SharePage sharePage = new SharePage((Activity) context, mContent, "来自" + mRealName + "的报料", mShareUrl, url, 3, list.get(position).getReportID() + "", 1);
       // The type string selects the platform method. A type outside the six known strings builds
       // the SharePage but shares nothing.
       if (type.equals("4")) {
        sharePage.shareSina();
         } else if (type.equals("1")) {
        sharePage.shareqzone();
         } else if (type.equals("0")) {
          sharePage.shareqq();
        } else if (type.equals("2")) {
         sharePage.sharewx();
        } else if (type.equals("3")) {
         sharePage.sharewxcircle();
        }else if (type.equals("5")){
            sharePage.shareDingDing();
        }
    }


}
