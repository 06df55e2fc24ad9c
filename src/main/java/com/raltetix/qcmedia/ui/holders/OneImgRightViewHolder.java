/*
 * Binds one article to a list row that shows a title, a single thumbnail and an optional
 * image-count tag. The constructor looks up the three views once. bindTitle then fills them in
 * order: the title (with a leading tag icon for type 16), the first thumbnail through Glide, and
 * finally the count tag.
 */
package com.raltetix.qcmedia.ui.holders;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.widget.CenteredImageSpan;
import com.bumptech.glide.Glide;

public class OneImgRightViewHolder extends BaseViewHolder{
    private ImageView thumbnailView = null;
    private TextView titleView = null;
    private TextView imageCountView = null;

    public OneImgRightViewHolder(@NonNull View itemView) {
        super(itemView);

        thumbnailView = itemView.findViewById(R.id.item_news_img);
        titleView = itemView.findViewById(R.id.item_news_title);
        imageCountView = itemView.findViewById(R.id.tv_image_tag);
    }

    /**
     * Shows the tag only when the item has image-article details, as the count followed by a fixed
     * suffix (a count of 5 gives "5张图"). Otherwise the tag is hidden, so an earlier item's tag
     * never stays visible.
     */
    private void bindImageCount(ArticleItem item){
        if(item.getImageArticleDetail() != null) {
            imageCountView.setVisibility(View.VISIBLE);
            imageCountView.setText(item.getImageArticleDetail().getCount() + "张图");
        } else {
            imageCountView.setVisibility(View.GONE);
        }
    }

    private void bindTitleWithTag(ArticleItem item) {
        CenteredImageSpan imageSpan = null;
        // Type 16 articles show a tag icon in front of the title
        if(item.getType() == 16) {
            Drawable drawable = this.itemView.getContext().getResources().getDrawable(R.drawable.ic_tag_zhuanti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageSpan = new CenteredImageSpan(drawable);
        }
        if(imageSpan != null){
            // The span over indexes 0 to 4 draws the drawable in place of the four characters of
            // "icon", and the space keeps it apart from the title: "News" becomes "icon News",
            // shown as the icon then " News".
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

        // Only the first thumbnail is loaded, and the list is read with no null or empty check, so
        // each item bound here needs at least one thumbnail.
        Glide.with(thumbnailView).load(item.getThumbnails().get(0))
                .apply(ImageLoader.defaultImageOptions())
                .into(thumbnailView);

        bindImageCount(item);
    }
}
