/*
 * Row holder for articles shown with one large image. bindTitle puts a leading topic icon on
 * type-16 titles, loads the first thumbnail with Glide, and sets two overlays: a picture-count tag
 * and an audio-duration tag. The overlays are decided independently, so both can show for one
 * item. Each tag is set visible or gone on every bind, so recycled rows never keep a previous
 * item's tag.
 */
package com.raltetix.qcmedia.ui.holders;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.widget.CenteredImageSpan;
import com.bumptech.glide.Glide;

public class OneImgBigViewHolder extends BaseViewHolder{

    private TextView titleText = null;
    private ImageView imageView = null;
    private TextView imageTag = null;
    private TextView audioTag = null;

    public OneImgBigViewHolder(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.item_news_title);
        imageView = itemView.findViewById(R.id.item_news_img);
        imageTag = itemView.findViewById(R.id.tv_image_tag);
        audioTag = itemView.findViewById(R.id.tv_audio_tag);
    }

    @Override
    public void bindTitle(ArticleItem item) {
        bindTitleWithIcon(item);
        // Reads the first thumbnail, so the item must have at least one. Unlike the left-image
        // holder, no placeholder options are applied.
        Glide.with(imageView)
                .load(item.getThumbnails().get(0))
                .into(imageView);
        bindImageTag(item);
        bindAudioTag(item);
    }

    private void bindTitleWithIcon(ArticleItem item) {
        CenteredImageSpan imageSpan = null;
        // Type 16 items get the topic tag drawable. Its bounds are set to its minimum size because
        // an image span draws a drawable within its bounds.
        if (item.getType() == 16) {
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_tag_zhuanti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageSpan = new CenteredImageSpan(drawable);
        }
        if (imageSpan != null) {
            // The "icon " prefix reserves room for the drawable: the span covers indices 0 to 4,
            // and the space separates it from the title, as in "icon News".
            SpannableString spannableString = new SpannableString("icon " + item.getTitle());
            spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannableString);
        } else {
            titleText.setText(item.getTitle());
        }
    }

    private void bindAudioTag(ArticleItem item) {
        // The duration text comes straight from the audio details, with no formatting here.
        if (item.getAudioArticleDetail() != null) {
            audioTag.setVisibility(View.VISIBLE);
            audioTag.setText(item.getAudioArticleDetail().getDuration());
        } else {
            audioTag.setVisibility(View.GONE);
        }
    }

    private void bindImageTag(ArticleItem item) {
        // The picture count is followed by a fixed suffix.
        if (item.getImageArticleDetail() != null) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setText(item.getImageArticleDetail().getCount() + "张图");
        } else {
            imageTag.setVisibility(View.GONE);
        }
    }
}
