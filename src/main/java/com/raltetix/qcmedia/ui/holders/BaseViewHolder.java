/*
 * Base row holder for article lists. It binds the fields shared by every layout (publisher,
 * publish time, read or comment count, hot stars), then calls the subclass's bindTitle last for
 * the title and any type-specific parts. In ranking mode the normal publisher views are hidden,
 * and a ViewStub is inflated once to show the rank number with the publisher icon and name.
 * Subclass constructors must call this one so the shared views are looked up from the same
 * itemView.
 */
package com.raltetix.qcmedia.ui.holders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.widget.WholeStarView;
import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.core.widget.RoundImageView;
import com.bumptech.glide.Glide;

import app.image.ImageLoader;

abstract public class BaseViewHolder extends RecyclerView.ViewHolder {

    private RoundImageView sourceIcon;
    private TextView sourceName;
    private TextView postTime;
    private TextView readCount;
    private TextView commentCount;
    private TextView hotStarText;
    private WholeStarView hotStar;
    /**
     * Placeholder for the ranking header, turned into stubContent on first use.
     */
    private ViewStub viewStub;
    /**
     * Null until the first ranking bind and reused afterwards, because a ViewStub can be inflated
     * only once.
     */
    private View stubContent;
    private TextView rankingText;
    private ImageView rankingSourceIcon;
    private TextView rankingSourceName;

    public BaseViewHolder(View itemView) {
        super(itemView);

        sourceIcon = itemView.findViewById(R.id.iv_source);
        sourceName = itemView.findViewById(R.id.tv_source);
        postTime = itemView.findViewById(R.id.item_news_posttime);
        readCount = itemView.findViewById(R.id.item_news_readnum);
        commentCount = itemView.findViewById(R.id.item_news_commentsnum);
        hotStarText = itemView.findViewById(R.id.tv_hot_star);
        hotStar = itemView.findViewById(R.id.hot_star);
        viewStub = itemView.findViewById(R.id.view_stub);
    }

    /**
     * Called at the end of bindItem with the same item.
     */
    abstract public void bindTitle(ArticleItem item);

    public void bindItem(final ArticleItem item, boolean showRanking, boolean showPublisher, int rank) {
        if (showRanking) {
            sourceIcon.setVisibility(View.GONE);
            sourceName.setVisibility(View.GONE);
            // the ranking header is inflated lazily on first use
            if (stubContent == null) {
                stubContent = viewStub.inflate();
                rankingText = stubContent.findViewById(R.id.tv_top_ranking);
                rankingSourceIcon = stubContent.findViewById(R.id.iv_top_source);
                rankingSourceName = stubContent.findViewById(R.id.tv_top_source);
            }
            // The rank is zero-padded to two digits: rank 3 gives "03 /" and rank 12 gives "12 /".
            rankingText.setText((rank > 9 ? "" : "0") + String.valueOf(rank) + " /");
            Glide.with(itemView)
                    .load(item.getHaoInfo().getIcon())
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop()
                    .into(rankingSourceIcon);
            rankingSourceName.setText(item.getHaoInfo().getName());
        } else {
            // The publisher is shown only when both the caller and the item allow it. The icon and
            // name below are loaded even when hidden.
            if (showPublisher && item.isShowSource()) {
                sourceIcon.setVisibility(View.VISIBLE);
                sourceName.setVisibility(View.VISIBLE);
            } else {
                sourceIcon.setVisibility(View.GONE);
                sourceName.setVisibility(View.GONE);
            }
            Glide.with(itemView)
                    .load(item.getHaoInfo().getIcon())
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop()
                    .into(sourceIcon);
            sourceName.setText(item.getHaoInfo().getName());
        }

        if (item.isShowPublishTime()) {
            postTime.setVisibility(View.VISIBLE);
            postTime.setText(item.getPublishTime());
        } else {
            postTime.setVisibility(View.GONE);
        }
        // The read count is hidden when disabled, empty or exactly "0".
        if (item.isShowReadCount() && !TextUtils.isEmpty(item.getReadCount()) && !"0".equals(item.getReadCount())) {
            readCount.setVisibility(View.VISIBLE);
            readCount.setText(item.getReadCount());
        } else {
            readCount.setVisibility(View.GONE);
        }
        // The comment count needs the read count to be disabled, so at most one of the two counts
        // is ever visible.
        if (!item.isShowReadCount() && item.isShowCommentCount() && !TextUtils.isEmpty(item.getCommentCount()) && !"0".equals(item.getCommentCount())) {
            commentCount.setVisibility(View.VISIBLE);
            commentCount.setText(item.getCommentCount());
        } else {
            commentCount.setVisibility(View.GONE);
        }
        if (item.isShowHot()) {
            hotStar.setVisibility(View.VISIBLE);
            hotStarText.setVisibility(View.VISIBLE);
            hotStar.setStar(item.getHotStarCount());
            // The color is applied only when given; otherwise the views keep whatever color they
            // already had.
            if (!TextUtils.isEmpty(item.getHotStarColor())) {
                hotStar.setStarColor(item.getHotStarColor());
                hotStarText.setTextColor(Color.parseColor(item.getHotStarColor()));
            }
        } else {
            hotStar.setVisibility(View.GONE);
            hotStarText.setVisibility(View.GONE);
        }

        // Runs last so subclasses bind after the shared fields are set.
        bindTitle(item);
    }
}
