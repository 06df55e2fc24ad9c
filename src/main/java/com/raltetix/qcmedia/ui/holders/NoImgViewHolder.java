/*
 * Row holder for articles without a thumbnail. For picture or audio articles it appends a small
 * inline tag to the title. The tag layout is inflated off-screen, its count or duration is filled
 * in, it is rendered to a bitmap, and that bitmap replaces placeholder text at the end of the
 * title via CenteredImageSpan. Picture details take precedence over audio details; other articles
 * get a plain title.
 */
package com.raltetix.qcmedia.ui.holders;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.core.utils.ViewBitmapUtils;
import com.raltetix.qcmedia.ui.widget.CenteredImageSpan;

public class NoImgViewHolder extends BaseViewHolder {

    private TextView titleText;

    public NoImgViewHolder(@NonNull View itemView) {
        super(itemView);

        titleText = itemView.findViewById(R.id.item_news_title);
    }

    @Override
    public void bindTitle(ArticleItem item) {
        // Stays null for articles with neither picture nor audio details, which selects the
        // plain-title branch.
        CenteredImageSpan imageSpan = null;
        if (item.getImageArticleDetail() != null) {
            // The tag is inflated without a parent because it is only drawn into a bitmap, never
            // attached.
            View tagView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_tag_audio_duration, null);
            TextView contentText = tagView.findViewById(R.id.content);
            contentText.setText(item.getImageArticleDetail().getCount() + "张图");
            // A span draws an image, not a view, so the filled tag layout is captured as a Bitmap.
            Bitmap bitmap = ViewBitmapUtils.INSTANCE.captureViewAsBitmap(tagView);
            imageSpan = new CenteredImageSpan(bitmap);
        } else if (item.getAudioArticleDetail() != null) {
            View tagView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_tag_audio_duration, null);
            ImageView imageView = tagView.findViewById(R.id.ivTag);
            TextView durationText = tagView.findViewById(R.id.content);
            // Only the audio variant makes the tag icon visible; the picture variant leaves it as
            // the layout defines it.
            imageView.setVisibility(View.VISIBLE);
            durationText.setText(item.getAudioArticleDetail().getDuration());
            Bitmap bitmap = ViewBitmapUtils.INSTANCE.captureViewAsBitmap(tagView);
            imageSpan = new CenteredImageSpan(bitmap);
        }
        if (imageSpan != null) {
            String title = item.getTitle();
            // Titles longer than 30 characters are cut: a 45-character title becomes its first 30
            // characters plus "...", followed by the tag.
            if (item.getTitle().length() > 30) {
                title = item.getTitle().substring(0, 30) + "...";
            }
            // the trailing "icon" text is covered by the tag image
            SpannableString spannableString = new SpannableString(title + " icon");
            // The span covers the last 4 characters, exactly the word "icon". For example, "Abc"
            // becomes "Abc icon" (length 8), and the span runs from 4 to 8, with the space
            // separating it from the title.
            spannableString.setSpan(imageSpan, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannableString);
        } else {
            titleText.setText(item.getTitle());
        }
    }
}
