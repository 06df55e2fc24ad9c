/*
 * Shows a horizontal strip of recommended hao items as a list header above a paged article list
 * with pull-up loading. The header request comes first: whether it succeeds or fails, it resets
 * the shared page counter to 1 and requests the first page, so the first page is asked for only
 * after that attempt ends. Load-more then advances page and requests the next page. loadArticles
 * reports back through the refresh footer and rolls the counter back on failure. loadData reruns
 * the whole chain, starting from the header.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.raltetix.qcmedia.sdk.bean.ArticleLists;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.HaoRecommendAdapter;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.raltetix.qcmedia.ui.base.BaseMediaFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;
import com.raltetix.qcmedia.sdk.api.HaoApi;

import java.util.List;

/**
 * 媒体 - 首页
 */
public class MediaRecommendFragment extends BaseMediaFragment {

    private NewsListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView haoRecyclerView;
    /**
     * Next-page counter shared by the load-more listener and the header callbacks; values above 1
     * make loadArticles pass true to setList.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_main_1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        // Pull-down refresh is off, so only the footer's load-more drives paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the shared counter; a failed load rolls it back so the page
                // is retried on the next pull.
                page++;
                loadArticles(page);
            }
        });

        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new NewsListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        loadHaoRecommend();
    }

    @Override
    public void loadData() {
        loadHaoRecommend();
    }

    private void loadHaoRecommend(){
        ApiFactory.create(HaoApi.class).getHaoMain(new ApiCallback<List<HaoItem>>() {
            @Override
            public void onSuccess(List<HaoItem> data) {
                // The strip is built once, on the first success, and then reused; later loads only
                // swap in a new adapter.
                if (haoRecyclerView == null) {
                    haoRecyclerView = new RecyclerView(getContext());
                    haoRecyclerView.setBackgroundColor(Color.WHITE);
                    haoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                            RecyclerView.HORIZONTAL, false));
                }
                // This local adapter shadows the field, which is why the next line qualifies the
                // field with the outer class.
                HaoRecommendAdapter adapter = new HaoRecommendAdapter(getContext(), data);
                haoRecyclerView.setAdapter(adapter);
                MediaRecommendFragment.this.adapter.setHeaderView(haoRecyclerView);
                // Resetting page before the request stops a reload from continuing at the page the
                // user had scrolled to; for example, page 4 goes back to 1.
                page = 1;
                loadArticles(page);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the articles still load, just without the header strip.
                page = 1;
                loadArticles(page);
            }
        });
    }

    private void loadArticles(int page){
        // Category 0 and a page size of 20 are fixed here; page is the captured parameter, not the
        // field.
        ApiFactory.create(ArticleApi.class).getArticleList(0,  page, 20, new ApiCallback<ArticleLists>() {
            @Override
            public void onSuccess(ArticleLists data) {
                // Ends the footer's loading state on success; a failure ends it too.
                refreshLayout.finishLoadMore();
                // For page 1, setList receives false; for page 3, it receives true.
                adapter.setList(data.getItems(), page>1);
            }

            @Override
            public void onFailure(int code, String message) {
                // finishLoadMore(0, false, false) closes the footer at once with a failed result
                // and does not mark the end of the data.
                refreshLayout.finishLoadMore(0, false, false);
                // For example, a pull from page 2 sets page to 3. If that request fails, the field
                // goes back to 2, so the next pull asks for page 3 again. A failed page 1 leaves
                // the counter at 1.
                if (page > 1) {
                    MediaRecommendFragment.this.page = page - 1;
                }
            }
        });
    }
}
