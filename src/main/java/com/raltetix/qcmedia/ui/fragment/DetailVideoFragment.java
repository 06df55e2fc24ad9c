/*
 * Shows a video article. initViews prepares the player view for use inside the detail page and
 * applies the scale argument. onArticleLoaded sets the video link and cover, starts playback at
 * once, and fills the title, digest, time, read count, source and hao header. onDestroy stops
 * playback through QCVideoPlayer.releaseAllVideos.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.image.ImageLoader;

import com.raltetix.core.widget.videoplayer.QCVideoPlayer;
import com.raltetix.core.widget.videoplayer.QCVideoView;
import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.base.BaseNewDetailFragment;
import com.raltetix.core.widget.RoundImageView;
import com.bumptech.glide.Glide;

public class DetailVideoFragment extends BaseNewDetailFragment {
    private QCVideoView videoView = null;
    private TextView contentView;
    private TextView sourceView;
    private TextView timeView;
    private TextView titleView;
    private TextView haoNameView;
    private RoundImageView haoHeadView;
    private TextView subscribedView;
    private TextView readCountView;

    @Override
    public int getLayoutId() {
        return R.layout.qc_fragment_detail_video;
    }

    @Override
    public void initViews(View rootView) {
        videoView = rootView.findViewById(R.id.video_view);
        // The player's own title is limited to one ellipsized line but then hidden, along with the
        // back button, so the page's title view shows the title.
        videoView.titleTextView.setMaxLines(1);
        videoView.titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        videoView.titleTextView.setVisibility(View.GONE);
        videoView.backButton.setVisibility(View.GONE);
        videoView.detailMode=true;
        contentView = rootView.findViewById(R.id.tv_content);
        haoHeadView = rootView.findViewById(R.id.iv_hao_head);
        haoNameView = rootView.findViewById(R.id.tv_hao_name);
        sourceView = rootView.findViewById(R.id.tv_source);
        timeView = rootView.findViewById(R.id.tv_time);
        titleView = rootView.findViewById(R.id.tv_title);
        readCountView = rootView.findViewById(R.id.tv_read_count);
        subscribedView = rootView.findViewById(R.id.tv_subscribed);
        // A missing argument defaults to 1.0; all views onScaleChanged uses are found above this
        // call.
        onScaleChanged(getArguments().getFloat("KEY_CACHE_DETAIL_CONTENT_SIZE", 1.0f));
    }

    @Override
    public void onScaleChanged(float percent) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * percent);
        sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * percent);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * percent);
        haoNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * percent);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * percent);
        ViewGroup.LayoutParams params = haoHeadView.getLayoutParams();
        params.width = (int) (getResources().getDimension(R.dimen.dp_32) * percent);
        params.height = (int) (getResources().getDimension(R.dimen.dp_32) * percent);
        haoHeadView.setLayoutParams(params);
    }

    @Override
    public void onArticleLoaded(ArticleDetail articleDetail) {

        // Needs a non-null video detail; the link, the title and 0 as the second argument go to
        // setUp, and startVideo below plays as soon as the article loads.
        videoView.setUp(
                articleDetail.getVideoArticleDetail().getLink(),
                (int) 0, articleDetail.getTitle());
        Glide.with(getContext()).load(articleDetail.getVideoArticleDetail().getCover()).into(videoView.thumbImageView);
        videoView.startVideo();
        contentView.setText(articleDetail.getDigest());
        titleView.setText(articleDetail.getTitle());
        timeView.setText(articleDetail.getPublishTime());
        // The name and avatar are filled only when hao info exists.
        if (articleDetail.getHaoInfo() != null) {
            haoNameView.setText(articleDetail.getHaoInfo().getName());
            Glide.with(getContext())
                    .load(articleDetail.getHaoInfo().getIcon())

                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop().into(haoHeadView);
        }

        // The read-count line shows only when the article allows it; otherwise it is hidden.
        if (articleDetail.isShowReadCount()) {
            readCountView.setVisibility(View.VISIBLE);
            readCountView.setText("阅读量:" + articleDetail.getReadCount());
        } else {
            readCountView.setVisibility(View.GONE);
        }
        sourceView.setText("来源："+articleDetail.getSource());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QCVideoPlayer.releaseAllVideos();
    }
}
