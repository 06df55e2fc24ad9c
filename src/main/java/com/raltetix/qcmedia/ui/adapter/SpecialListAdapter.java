/*
 * Shows article items in two alternating row layouts, chosen by index alone: even positions get
 * image plus title, odd positions get image only. The adapter owns its list and changes it only
 * through updateItems, which either replaces or appends. Tapping a row of either kind starts an
 * activity by class name. Items of type 16 open the subject page with subject id, column id, the
 * id from getHaoInfo and the classify flag. All other items open the article detail page with
 * article id, column id and that same id, plus the first thumbnail as share image when one exists.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

public class SpecialListAdapter extends RecyclerView.Adapter {


    /**
     * Never null; updateItems copies the caller's items into this list, so later changes to the
     * caller's list do not appear here.
     */
    private List<ArticleItem> items = new ArrayList<>();
    /**
     * These view-type values are what getItemViewType returns and onCreateViewHolder switches on.
     */
    private final int TYPE_IMAGE_TEXT = 0;
    private final int TYPE_IMAGE = 1;
    private LayoutInflater inflater;
    private Context context;

    public SpecialListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Append is unboxed, so it must not be null. In replace mode the list is cleared first, so a
     * null or empty list empties the adapter and refreshes everything. In append mode a null or
     * empty list changes nothing; otherwise only the new range is announced, e.g. 20 existing plus
     * 5 new inserts positions 20 to 24.
     */
    public void updateItems(List<ArticleItem> items, Boolean append) {
        if (!append) {
            this.items.clear();
            if (items != null && !items.isEmpty()) {
                this.items.addAll(items);
            }
            Log.i("NewsListAdapter", "setList.mList=" + this.items.size());
            notifyDataSetChanged();
        } else if (items != null && !items.isEmpty()) {
            // The old size is read before adding because it is the start index of the inserted
            // range.
            int oldStart = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(oldStart, items.size());

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout alternates by index: 0, 2, 4 show image and text; 1, 3, 5 show image only.
        if (position % 2 == 0) {
            return TYPE_IMAGE_TEXT;
        }
        return TYPE_IMAGE;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder branches attach the same click behaviour; only the bind call differs.
        if (holder instanceof ImageTextViewHolder) {
            ((ImageTextViewHolder) holder).bind(items.get(position));
            // The item is captured when the row is bound, so a click opens the article shown at
            // bind time.
            ArticleItem item = items.get(position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 16 items open the subject activity instead of the article detail.
                    if (item.getType() == 16) {
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.raltetix.modulehome.activity.ZhuantiNewsActivity");
                        intent.putExtra(IntentKeys.SUBJECT_ID, item.getId());
                        intent.putExtra(IntentKeys.COLUMN_ID, item.getColumnId());
                        // getHaoInfo and getSubjectArticleDetail are read without null checks, so
                        // a type 16 item must carry both.
                        intent.putExtra(IntentKeys.HAO_ID, item.getHaoInfo().getId());
                        intent.putExtra(IntentKeys.CONTAIN_CLASSIFY, item.getSubjectArticleDetail().isIsContainClassify());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.raltetix.modulehome.activity.NewsDetailActivity");
                        intent.putExtra(IntentKeys.ARTICLE_ID, item.getId());
                        intent.putExtra(IntentKeys.COLUMN_ID, item.getColumnId());
                        intent.putExtra(IntentKeys.HAO_ID, item.getHaoInfo().getId());
                        // The share image is added only when the thumbnail list is non-empty;
                        // otherwise the extra is left out.
                        if (item.getThumbnails() != null && !item.getThumbnails().isEmpty())
                            intent.putExtra("shareImage", item.getThumbnails().get(0));
                        context.startActivity(intent);
                    }

                }
            });
        }
        // Same navigation as above, for the odd-position image-only rows.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(items.get(position));
            ArticleItem item = items.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType() == 16) {
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.raltetix.modulehome.activity.ZhuantiNewsActivity");
                        intent.putExtra(IntentKeys.SUBJECT_ID, item.getId());
                        intent.putExtra(IntentKeys.COLUMN_ID, item.getColumnId());
                        intent.putExtra(IntentKeys.HAO_ID, item.getHaoInfo().getId());
                        intent.putExtra(IntentKeys.CONTAIN_CLASSIFY, item.getSubjectArticleDetail().isIsContainClassify());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.raltetix.modulehome.activity.NewsDetailActivity");
                        intent.putExtra(IntentKeys.ARTICLE_ID, item.getId());
                        intent.putExtra(IntentKeys.COLUMN_ID, item.getColumnId());
                        // Non-subject items need getHaoInfo as well, since its id is read
                        // directly.
                        intent.putExtra(IntentKeys.HAO_ID, item.getHaoInfo().getId());
                        if (item.getThumbnails() != null && !item.getThumbnails().isEmpty())
                            intent.putExtra("shareImage", item.getThumbnails().get(0));
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Maps each view type to its layout; TYPE_IMAGE rows have no title view.
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(inflater.inflate(R.layout.qc_item_special_list_img, parent, false));
        }
        if (viewType == TYPE_IMAGE_TEXT) {
            return new ImageTextViewHolder(inflater.inflate(R.layout.qc_item_special_list_img_text, parent, false));
        }
        //其它不会出现
        return new ImageViewHolder(inflater.inflate(R.layout.qc_item_special_list_img, parent, false));
    }


    /**
     * Holder for odd positions: one image, no title.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;


        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);

        }

        /**
         * Loads the first thumbnail, or nothing when the item has no thumbnails.
         */
        void bind(ArticleItem item) {
            // Glide.with(itemView) scopes the request to the row's host lifecycle, and into(image)
            // replaces any earlier request on this view, so a recycled row does not show the
            // previous article's image.
            Glide.with(itemView)
                .load(item.getThumbnails() != null && !item.getThumbnails().isEmpty() ? item.getThumbnails().get(0) : null)
                .apply(ImageLoader.defaultImageOptions())
                .into(image);
        }
    }

    /**
     * Holder for even positions: image plus title.
     */
    private static class ImageTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;


        public ImageTextViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_text);
        }

        /**
         * Loads the first thumbnail, or nothing when the item has no thumbnails.
         */
        void bind(ArticleItem item) {
            Glide.with(itemView)
                .load(item.getThumbnails() != null && !item.getThumbnails().isEmpty() ? item.getThumbnails().get(0) : null)
                .apply(ImageLoader.defaultImageOptions())
                .into(image);
            // The title is set on every bind so a recycled row does not keep the previous
            // article's text.
            title.setText(item.getTitle());
        }
    }

}
