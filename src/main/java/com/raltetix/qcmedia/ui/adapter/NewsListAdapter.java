/*
 * Feeds a news list that has an optional header row followed by articles, and chooses a holder
 * layout for each article from its type and thumbnail type. setHeaderView toggles the header,
 * which moves every article down by one position, and setList either replaces the articles or
 * appends them with an insert notification. onBindViewHolder passes each article to its
 * BaseViewHolder along with the no-more flag, the image switch and the adapter position. It also
 * sets a click that starts one of two detail activities by class name. setNoMore only changes the
 * flag that later binds pass on.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.holders.BaseViewHolder;
import com.raltetix.qcmedia.ui.holders.NoImgViewHolder;
import com.raltetix.qcmedia.ui.holders.OneImgBigViewHolder;
import com.raltetix.qcmedia.ui.holders.OneImgLeftViewHolder;
import com.raltetix.qcmedia.ui.holders.OneImgRightViewHolder;
import com.raltetix.qcmedia.ui.holders.ThreeImgViewHolder;
import com.raltetix.qcmedia.ui.holders.TwoImgViewHolder;
import com.raltetix.qcmedia.ui.holders.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Used as the item view of the header row, so a single view instance backs that row.
     */
    private View headerView = null;
    /**
     * Never null; setList clears and refills this same list, and getArticles returns it directly,
     * so outside changes affect what the adapter reads.
     */
    private List<ArticleItem> articles = new ArrayList<>();
    /**
     * Passed to every bound holder; setNoMore sets it without notifying, so only rows bound
     * afterwards see the change.
     */
    private boolean noMore = false;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept apart from the article types 1 to 7 so the header never shares a recycled holder pool
     * with articles.
     */
    private final int TYPE_HEADER = 99;
    private final int TYPE_NO_IMG = 1;
    private final int TYPE_ONE_IMG_LEFT = 2;
    private final int TYPE_ONE_IMG_RIGHT = 3;
    private final int TYPE_ONE_IMG_BIG = 4;
    private final int TYPE_TWO_IMG = 5;
    private final int TYPE_THREE_IMG = 6;
    private final int TYPE_VIDEO = 7;
    /**
     * Derived in setHeaderView from whether the header view is non-null; all position offsets
     * depend on it.
     */
    private boolean hasHeader = false;
    /**
     * Passed to each holder on bind; only the two-argument constructor can turn it off.
     */
    private boolean showImage=true;


    public NewsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public NewsListAdapter(Context context,boolean showImage) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showImage=showImage;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        this.hasHeader = headerView != null;
        this.notifyDataSetChanged();
    }

    public List<ArticleItem> getArticles() {
        return articles;
    }

    public void setNoMore() {
        noMore = true;
    }

    @Override
    public int getItemCount() {
        // With a header, the count is the articles plus one, so 10 articles give 11; with no
        // articles, the count is 1, for the header alone.
        if(hasHeader) {
            if(articles.isEmpty()) {
                return 1;
            }
            return articles.size() + 1;
        } else {
            return articles.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(hasHeader) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                // Shift past the header so that position 1 reads article 0.
                position = position - 1;
            }
        }
        int type = articles.get(position).getType();
        int thumbType = articles.get(position).getThumbnailType();
        // Article types 1 and 2 and types 8, 16, 32 and 64 share the same thumbnail mapping. Type
        // 4 always uses the video layout, and any other type falls back to the no-image layout.
        if (type == 1 || type == 2) {
            switch (thumbType) {
                case 0:
                    return TYPE_NO_IMG;
                case 2:
                    // Thumbnail type 2 picks the left-image layout when the news page style type
                    // is 1, and the right-image layout otherwise.
                    if (PageConfigCache.news.getStyleType() == 1) {
                        return TYPE_ONE_IMG_LEFT;
                    } else {
                        return TYPE_ONE_IMG_RIGHT;
                    }
                case 3:
                    return TYPE_ONE_IMG_BIG;
                case 4:
                    return TYPE_TWO_IMG;
                case 5:
                    return TYPE_THREE_IMG;
                default:
                    return TYPE_NO_IMG;
            }
        } else if (type == 4) {
            return TYPE_VIDEO;
        }else if (type == 8||type ==16||type == 32||type == 64) {

            switch (thumbType) {
                case 0:
                    return TYPE_NO_IMG;
                case 2:
                    if (PageConfigCache.news.getStyleType() == 1) {
                        return TYPE_ONE_IMG_LEFT;
                    } else {
                        return TYPE_ONE_IMG_RIGHT;
                    }
                case 3:
                    return TYPE_ONE_IMG_BIG;
                case 4:
                    return TYPE_TWO_IMG;
                case 5:
                    return TYPE_THREE_IMG;
                default:
                    return TYPE_NO_IMG;
            }
        }
        return TYPE_NO_IMG;
    }

    /**
     * Replacing clears the list first even when the new list is null or empty, leaving only the
     * header. Appending a null or empty list does nothing and sends no notification.
     */
    public void setList(List<ArticleItem> list, Boolean append) {
        if (!append) {
            articles.clear();
            if (list != null && !list.isEmpty()) {
                articles.addAll(list);
            }
            Log.i("NewsListAdapter", "setList.mList=" + articles.size());
            notifyDataSetChanged();
        } else if (list != null && !list.isEmpty()) {
            // The added articles are reported as inserted after the rows already shown, the
            // header included.
            int startPosition = getItemCount();
            articles.addAll(list);
            notifyItemRangeInserted(startPosition, list.size());
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int newPosition = position;
        if (hasHeader) {
            // The header offset mirrors getItemViewType, so adapter position 1 binds article 0
            // when a header is present.
            newPosition = position - 1;
        }
        if (holder instanceof BaseViewHolder) {
            // Only BaseViewHolder instances reach here, so the header row never indexes articles.
            // The holder receives the raw adapter position, header included, not this article
            // index.
            ArticleItem articleItem = articles.get(newPosition);

            ((BaseViewHolder)holder).bindItem(articleItem,noMore,showImage, position);
            // The listener captures this bind's article and replaces any listener from an earlier
            // bind of the same holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches start an activity by class name from the adapter's context and
                    // pass the article id, column id and Hao id. The subject branch also passes
                    // whether the subject contains a classification.
                    if (articleItem.getType() == 16) {
                        // 跳转到专题详情页
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.raltetix.modulehome.activity.ZhuantiNewsActivity");
                        intent.putExtra(IntentKeys.SUBJECT_ID, articleItem.getId());
                        intent.putExtra(IntentKeys.EXTRA_COLUMN_ID, articleItem.getColumnId());
                        intent.putExtra(IntentKeys.EXTRA_HAO_ID, articleItem.getHaoInfo().getId());
                        intent.putExtra(IntentKeys.EXTRA_CONTAINS_CLASSIFY, articleItem.getSubjectArticleDetail().isIsContainClassify());
                        context.startActivity(intent);
                    } else {
                        // 跳转到普通详情页
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.raltetix.modulehome.activity.NewsDetailActivity");
                        intent.putExtra(IntentKeys.EXTRA_ID, articleItem.getId());
                        intent.putExtra(IntentKeys.EXTRA_COLUMN_ID, articleItem.getColumnId());
                        intent.putExtra(IntentKeys.EXTRA_HAO_ID, articleItem.getHaoInfo().getId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType. The header type reuses the supplied header view
        // instead of inflating one, and an unknown type falls back to the no-image layout.
        switch (viewType) {
            case TYPE_HEADER:
                return new FooterViewHolder(headerView);
            case TYPE_NO_IMG:
                return new NoImgViewHolder(inflater.inflate(R.layout.qc_item_news_text_noimg, parent, false));
            case TYPE_ONE_IMG_LEFT:
                return new OneImgLeftViewHolder(inflater.inflate(R.layout.qc_item_news_oneimg_left, parent, false));
            case TYPE_ONE_IMG_RIGHT:
                return new OneImgRightViewHolder(inflater.inflate(R.layout.qc_item_news_oneimg_right, parent, false));
            case TYPE_ONE_IMG_BIG:
                return new OneImgBigViewHolder(inflater.inflate(R.layout.qc_item_news_oneimg_big, parent, false));
            case TYPE_THREE_IMG:
                return new ThreeImgViewHolder(inflater.inflate(R.layout.qc_item_news_threeimg, parent, false));
            case TYPE_TWO_IMG:
                return new TwoImgViewHolder(inflater.inflate(R.layout.qc_item_news_twoimg, parent, false));
            case TYPE_VIDEO:
                return new VideoViewHolder(inflater.inflate(R.layout.qc_item_news_video, parent, false));
        }
        return new NoImgViewHolder(inflater.inflate(R.layout.qc_item_news_text_noimg, parent, false));
    }


    /**
     * Wraps the header view only; it is not a BaseViewHolder, so binding leaves it untouched.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
