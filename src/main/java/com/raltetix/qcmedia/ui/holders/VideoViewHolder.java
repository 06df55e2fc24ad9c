/*
 * Binds an article to a row with a title and an inline video player. bindTitle sets the title text
 * and then handles the player. When the item has video details, the player is set up with the
 * video link and title, and the first thumbnail is loaded into the player's thumbnail image.
 * Without video details, the player is reset.
 */
package com.raltetix.qcmedia.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import com.raltetix.core.widget.videoplayer.QCVideoView;
import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.R;
import com.bumptech.glide.Glide;

public class VideoViewHolder extends BaseViewHolder{
    private TextView titleView = null;
    private QCVideoView videoView = null;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.item_news_title);
        videoView = itemView.findViewById(R.id.video_view);
    }

    private void bindVideo(ArticleItem item) {
        if(item.getVideoArticleDetail() != null) {
            videoView.setUp(item.getVideoArticleDetail().getLink(),
                    1, item.getTitle());
            // The thumbnail is loaded only when the list has an entry, but the player is set up
            // either way.
            if(item.getThumbnails() != null && !item.getThumbnails().isEmpty()) {
                Glide.with(itemView.getContext())
                        .load(item.getThumbnails().get(0))
                        .apply(ImageLoader.defaultImageOptions())
                        .into(videoView.thumbImageView);
            }
        } else {
            videoView.reset();
        }
    }

    @Override
    public void bindTitle(ArticleItem item) {
        titleView.setText(item.getTitle());
        bindVideo(item);
    }
}
