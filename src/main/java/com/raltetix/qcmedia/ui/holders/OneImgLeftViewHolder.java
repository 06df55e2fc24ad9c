/*
 * Row holder for articles shown with one small image beside the title. bindTitle puts a leading
 * topic icon on type-16 titles and loads the first thumbnail with the default image options. It
 * also shows a picture-count tag when the item has picture details; this layout has no audio tag.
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

import app.image.ImageLoader;

public class OneImgLeftViewHolder extends BaseViewHolder {

    private ImageView imageView;
    private TextView titleText;
    private TextView imageTag;

    public OneImgLeftViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.item_news_img);
        titleText = itemView.findViewById(R.id.item_news_title);
        imageTag = itemView.findViewById(R.id.tv_image_tag);
    }

    @Override
    public void bindTitle(ArticleItem item) {
        bindTitleWithIcon(item);
        // Reads the first thumbnail, so the item must have at least one.
        Glide.with(imageView)
                .load(item.getThumbnails().get(0))
                .apply(ImageLoader.defaultImageOptions())
                .into(imageView);
        bindImageTag(item);
    }

    private void bindTitleWithIcon(ArticleItem item) {
        CenteredImageSpan imageSpan = null;
        // Type 16 items get the topic tag drawable, sized to its minimum dimensions so the span
        // has bounds to draw within.
        if (item.getType() == 16) {
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_tag_zhuanti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageSpan = new CenteredImageSpan(drawable);
        }
        if (imageSpan != null) {
            // The span replaces "icon" at indices 0 to 4, and the following space separates the
            // drawable from the title.
            SpannableString spannableString = new SpannableString("icon " + item.getTitle());
            spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannableString);
        } else {
            titleText.setText(item.getTitle());
        }
    }

    private void bindImageTag(ArticleItem item) {
        // The tag is set visible or gone on every bind, so a recycled row never keeps a previous
        // item's count.
        if (item.getImageArticleDetail() != null) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setText(item.getImageArticleDetail().getCount() + "张图");
        } else {
            imageTag.setVisibility(View.GONE);
        }
    }
}
