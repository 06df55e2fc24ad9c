/*
 * Binds one article to a list row with a title, up to two thumbnails, an image-count tag and an
 * audio-duration tag. Views are looked up once in the constructor. bindTitle fills the title,
 * thumbnails, count tag and audio tag in that order, each from its own part of the item.
 * Thumbnails go through Glide with the shared default options: index 0 goes to the left view and
 * index 1 to the right.
 */
package com.raltetix.qcmedia.ui.holders;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.widget.CenteredImageSpan;
import com.bumptech.glide.Glide;

public class TwoImgViewHolder extends BaseViewHolder{
    private TextView titleView = null;
    private ImageView leftImageView = null;
    private ImageView rightImageView = null;
    private TextView imageCountView = null;
    private LinearLayout audioTagLayout = null;
    private TextView audioDurationView = null;

    public TwoImgViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.item_news_title);
        leftImageView = itemView.findViewById(R.id.item_news_img_left);
        rightImageView = itemView.findViewById(R.id.item_news_img_right);


        imageCountView = itemView.findViewById(R.id.tv_image_tag);
        audioTagLayout = itemView.findViewById(R.id.ll_audio_tag);
        audioDurationView = itemView.findViewById(R.id.tv_audio_tag);
    }

    /**
     * Shows the audio layout with the duration only when audio details exist, and otherwise hides
     * the whole layout.
     */
    private void bindAudioTag(ArticleItem item) {
        if(item.getAudioArticleDetail() != null) {
            audioTagLayout.setVisibility(View.VISIBLE);
            audioDurationView.setText(item.getAudioArticleDetail().getDuration());
        } else {
            audioTagLayout.setVisibility(View.GONE);
        }
    }

    private void bindThumbnails(ArticleItem item){
        // A null or empty list clears both image views and returns early.
        if(item.getThumbnails() == null || item.getThumbnails().isEmpty()) {
            Glide.with(itemView).clear(leftImageView);
            Glide.with(itemView).clear(rightImageView);
            return;
        }
        Glide.with(itemView).load(item.getThumbnails().get(0))
                .apply(ImageLoader.defaultImageOptions())
                .into(leftImageView);
        // A single-entry list fills only the left view. The right view's Glide request is cleared
        // so a load for an earlier item does not finish into it.
        if(item.getThumbnails().size() > 1) {
            Glide.with(itemView).load(item.getThumbnails().get(1))
                    .apply(ImageLoader.defaultImageOptions())
                    .into(rightImageView);
        } else {
            Glide.with(itemView).clear(rightImageView);
        }
    }

    private void bindImageCount(ArticleItem item){
        if(item.getImageArticleDetail() != null) {
            imageCountView.setVisibility(View.VISIBLE);
            // Shows the count with a fixed suffix, so 2 gives "2张图". The tag is hidden when there
            // are no image details, so no earlier item's tag stays visible.
            imageCountView.setText(item.getImageArticleDetail().getCount() + "张图");
        } else {
            imageCountView.setVisibility(View.GONE);
        }
    }

    private void bindTitleWithTag(ArticleItem item) {
        CenteredImageSpan imageSpan = null;
        // Type 16 articles show a tag icon in front of the title
        if(item.getType() == 16) {
            // The drawable gets its minimum size as bounds, which the span uses to size and draw
            // it.
            Drawable drawable = this.itemView.getContext().getResources().getDrawable(R.drawable.ic_tag_zhuanti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageSpan = new CenteredImageSpan(drawable);
        }
        if(imageSpan != null){
            // The span over indexes 0 to 4 draws the drawable in place of "icon", leaving the
            // space before the title, so "News" appears as the icon then " News".
            SpannableString spanString = new SpannableString("icon " + item.getTitle());
            spanString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spanString);
        } else {
            titleView.setText(item.getTitle());
        }
    }

    @Override
    public void bindTitle(ArticleItem item) {
        bindTitleWithTag(item);
        bindThumbnails(item);
        bindImageCount(item);
        bindAudioTag(item);
    }
}
