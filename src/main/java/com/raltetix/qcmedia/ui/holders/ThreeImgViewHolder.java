/*
 * Binds one article to a list row with a title, up to three thumbnails, an image-count tag and an
 * audio-duration tag. The constructor caches every view. bindTitle then fills the title (with a
 * tag icon for type 16), the thumbnails and the two tags, and each step reads its own part of the
 * item. Thumbnails are loaded by Glide from the item's list in order, left to right, and any slot
 * with no matching entry is cleared.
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

public class ThreeImgViewHolder extends BaseViewHolder{
    private TextView titleView = null;
    private ImageView leftImageView = null;
    private ImageView centerImageView = null;
    private ImageView rightImageView = null;
    private TextView imageCountView = null;
    private LinearLayout audioTagLayout = null;
    private TextView audioDurationView = null;

    public ThreeImgViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.item_news_title);
        leftImageView = itemView.findViewById(R.id.item_news_img_left);
        centerImageView = itemView.findViewById(R.id.item_news_img_center);
        rightImageView = itemView.findViewById(R.id.item_news_img_right);

        imageCountView = itemView.findViewById(R.id.tv_image_tag);
        audioTagLayout = itemView.findViewById(R.id.ll_audio_tag);
        audioDurationView = itemView.findViewById(R.id.tv_audio_tag);
    }

    /**
     * The audio layout is shown with the duration text only when audio details exist. Otherwise
     * the whole layout is hidden and its text is left as it was.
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
        // With no thumbnails at all, all three image views are cleared.
        if(item.getThumbnails() == null || item.getThumbnails().isEmpty()) {
            clearImage(leftImageView);
            clearImage(centerImageView);
            clearImage(rightImageView);
            return;
        }
        // Example: a two-entry list fills the left and center slots from indexes 0 and 1 and
        // clears the right one, while a one-entry list fills only the left slot.
        Glide.with(itemView).load(item.getThumbnails().get(0))
                .apply(ImageLoader.defaultImageOptions())
                .into(leftImageView);
        // Each extra slot is filled only when the list is long enough; otherwise it is cleared.
        if(item.getThumbnails().size() > 1) {
            Glide.with(itemView).load(item.getThumbnails().get(1))
                    .apply(ImageLoader.defaultImageOptions())
                    .into(centerImageView);
        } else {
            clearImage(centerImageView);
        }
        if(item.getThumbnails().size() > 2) {
            Glide.with(itemView).load(item.getThumbnails().get(2))
                    .apply(ImageLoader.defaultImageOptions())
                    .into(rightImageView);
        } else {
            clearImage(rightImageView);
        }
    }

    /**
     * Cancels any Glide request on the view first, so a slow load started for an earlier item
     * cannot arrive afterwards. It then removes the shown drawable so the slot is blank.
     */
    private void clearImage(ImageView view) {
        Glide.with(itemView).clear(view);
        view.setImageDrawable(null);
    }

    private void bindImageCount(ArticleItem item){
        if(item.getImageArticleDetail() != null) {
            imageCountView.setVisibility(View.VISIBLE);
            // Shows the count with a fixed suffix, so 3 gives "3张图". The tag is hidden when there
            // are no image details.
            imageCountView.setText(item.getImageArticleDetail().getCount() + "张图");
        } else {
            imageCountView.setVisibility(View.GONE);
        }
    }

    private void bindTitleWithTag(ArticleItem item) {
        CenteredImageSpan imageSpan = null;
        // Type 16 articles show a tag icon in front of the title
        if(item.getType() == 16) {
            // The drawable's minimum size is used as its bounds, because the span measures and
            // draws the drawable from its bounds.
            Drawable drawable = this.itemView.getContext().getResources().getDrawable(R.drawable.ic_tag_zhuanti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageSpan = new CenteredImageSpan(drawable);
        }
        if(imageSpan != null){
            // The span covers indexes 0 to 4, the four characters of "icon", which are drawn as
            // the drawable. The space keeps the title apart, so "News" is shown as the icon then "
            // News".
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
