/*
 * Builds a news feed in which a SmartRefreshLayout wraps a RecyclerView, whose NewsListAdapter
 * holds articles fetched 20 per page from ArticleApi. Both start-up and pull-to-refresh go through
 * loadSlides, which may install a slide gallery as the adapter's header and then resets page to 1
 * and calls loadArticles. Load-more skips the slides and requests the next page directly.
 * loadArticles ends both the refresh and the load-more indicators on every reply, so neither
 * listener has to track which one is running.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.raltetix.qcmedia.sdk.bean.ArticleLists;
import com.raltetix.qcmedia.sdk.bean.SlideItem;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.raltetix.qcmedia.ui.widget.SlideGalleryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

import java.util.List;

/**
 * News list with an optional slide header. Slides are always fetched first, and their reply,
 * successful or not, starts the article load.
 */
public class MediaMain1Fragment extends Fragment {
    /**
     * 1-based page of the latest article request; load-more raises it before calling loadArticles,
     * and a failed later page may lower it back.
     */
    private int page = 1;
    private NewsListAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_main_1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refreshing re-fetches the slides rather than the articles; the article reload,
                // and with it the end of the refresh indicator, comes from loadSlides' callbacks.
                loadSlides();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                loadArticles(page);
            }
        });

        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new NewsListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        loadSlides();
    }

    private void loadSlides() {
        ApiFactory.create(ArticleApi.class).getSlides(new ApiCallback<List<SlideItem>>() {
            @Override
            public void onFailure(int code, String message) {
                page = 1;
                loadArticles(page);
            }

            @Override
            public void onSuccess(List<SlideItem> data) {
                // Null or empty slides add no header and leave any header set earlier in place.
                // Otherwise a new gallery with id slide_view and a height of the dp_210 dimension
                // is handed to setHeaderView on every successful refresh.
                if (data != null && data.size() > 0) {
                    SlideGalleryView slideView = new SlideGalleryView(getContext());
                    slideView.setId(R.id.slide_view);
                    slideView.setSlides(data, PageConfigCache.slide.getStyleType());
                    slideView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_210)));
                    adapter.setHeaderView(slideView);
                }

                // the article list is reloaded from the first page once the slides are in
                page = 1;
                loadArticles(page);
            }
        });
    }

    /**
     * The parameter is the requested page captured for this call and is separate from the field,
     * so each callback knows which page it answered even if the field has moved on.
     */
    private void loadArticles(final int page) {
        ApiFactory.create(ArticleApi.class).getArticleList(0, page, 20, new ApiCallback<ArticleLists>() {
            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back only when this was a later page and the field still holds it. A
                // failed page 3 turns 3 into 2, but if a refresh has reset the field to 1 in the
                // meantime, it stays 1.
                if (page > 1 && MediaMain1Fragment.this.page == page) {
                    MediaMain1Fragment.this.page = page - 1;
                }
            }

            @Override
            public void onSuccess(ArticleLists data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The flag is false for page 1 and true for every later page.
                adapter.setList(data.getItems(), page > 1);
            }
        });
    }
}
