/*
 * Shows a subject's categories as sections, each with a title, a nested vertical article list
 * backed by its own SpecialListAdapter, and a More button. bindCategory fills the nested list from
 * the articles the category already carries and resets paging. Each More tap then requests the
 * next page of 20 articles for this subject and category and hands the result to the nested
 * adapter. The page counter advances before the request and steps back on failure, so the next tap
 * asks for the failed page again.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.ArticleItem;
import com.raltetix.qcmedia.sdk.bean.CategoriesBean;
import com.raltetix.qcmedia.sdk.bean.SubjectArticleBean;
import com.raltetix.qcmedia.ui.R;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

import java.util.ArrayList;
import java.util.List;

public class SpecialsNewsListAdapter extends RecyclerView.Adapter<SpecialsNewsListAdapter.ItemViewHolder> {
    private List<CategoriesBean> categories;
    private LayoutInflater inflater;
    /**
     * Sent with every page request, whichever section the request comes from.
     */
    private int subjectId;

    private Context context;

    public SpecialsNewsListAdapter(Context context,int subjectId, List<CategoriesBean> categories) {
        this.context = context;
        this.subjectId = subjectId;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindCategory(categories.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_subject_column_newslist, parent, false));
    }

    @Override
    public int getItemCount() {
        if (categories == null) return 0;
        return categories.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private RecyclerView articleList;
        private SpecialListAdapter articlesAdapter;
        private TextView moreButton;
        /**
         * The page counter belongs to the holder, not the category, so bindCategory resets it
         * whenever the holder is bound to a category.
         */
        private int page = 0;
        private CategoriesBean category;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_name);
            articleList = itemView.findViewById(R.id.rv_articles);
            // Each holder creates one nested adapter and reuses it for every category it is later
            // bound to.
            articlesAdapter = new SpecialListAdapter(context);
            articleList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            articleList.setAdapter(articlesAdapter);
            moreButton = itemView.findViewById(R.id.tv_more);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore( );
                }
            });
        }

        /**
         * 加载文章
         */
        public void loadMore( ) {
            ArticleApi api = ApiFactory.create(ArticleApi.class);

            // Pre-increment means the first tap after a bind requests page 1 with a page size of
            // 20.
            api.getSubjectCategoryArticles(subjectId, category.getCategoryId(), ++page, 20, new ApiCallback<SubjectArticleBean>() {
                @Override
                public void onFailure(int code, String errorMsg) {
                    // Undoes the increment so a retry asks for the same page.
                    page--;
                }

                @Override
                public void onSuccess(SubjectArticleBean response) {
                    List<ArticleItem> articles = response.getArticle().getItems();
                    if (articles != null && !articles.isEmpty()) {
                        // Page 1 replaces the preloaded articles and later pages append. For
                        // example, after a bind page is 0, the first tap fetches page 1 and
                        // replaces, and the second tap fetches page 2 and appends.
                        articlesAdapter.updateItems(articles, page > 1);
                        // A page shorter than 20 is treated as the last one; an empty or null page
                        // also hides More.
                        if (articles.size() < 20) {
                            moreButton.setVisibility(View.GONE);
                        }
                    } else {
                        moreButton.setVisibility(View.GONE);
                    }
                }
            });

        }

        public void bindCategory(CategoriesBean category) {
            this.category = category;
            page = 0;
            titleText.setText(category.getCategoryName());
            // A null article list counts as 0 articles.
            int articleCount = category.getArticles() == null ? 0 : category.getArticles().size();
            if (articleCount > 0) {
                // Nested scrolling is off, so the inner list's scrolls are not dispatched to a
                // parent as nested scrolls.
                articleList.setNestedScrollingEnabled(false);
                articleList.setFocusableInTouchMode(false);
                articlesAdapter.updateItems(category.getArticles(),false);
                // More is shown only above 4 preloaded articles and hidden otherwise.
                if (articleCount>4){
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }
            } else {
                // Clears with an empty list so a recycled holder does not keep the previous
                // category's articles.
                articlesAdapter.updateItems(new ArrayList<ArticleItem>(), false);
                moreButton.setVisibility(View.GONE);
            }
        }
    }
}
