/*
 * Shows the latest articles in a vertical list that grows page by page through the refresh
 * footer's load-more. The page counter is reset to 1 and the first page is requested both when the
 * view is created and when loadData is called. Each pull-up increments the counter and requests
 * the next page of 20. loadArticles captures the page it asked for, and its callbacks use that
 * value to decide how setList treats the items and whether a failure rolls the counter back.
 */
package com.raltetix.qcmedia.ui.fragment;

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
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.raltetix.qcmedia.ui.base.BaseMediaFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

/**
 * 媒体 - 最新
 */
public class NewestFragment extends BaseMediaFragment {

    private NewsListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newest, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        // Pull-down refresh is disabled; the footer is the only way to page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each pull-up increments the page; a failed request rolls it back.
                page++;
                loadArticles(page);
            }
        });

        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new NewsListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Starts from page 1 each time the view is created, even if the field still holds a higher
        // value from an earlier view.
        page = 1;
        loadArticles(page);
    }

    @Override
    public void loadData() {
        page = 1;
        loadArticles(page);
    }

    private void loadArticles(int page){
        // Unlike the category list, this request takes no category id.
        ApiFactory.create(ArticleApi.class).getLatestArticles(page, 20, new ApiCallback<ArticleLists>() {
            @Override
            public void onSuccess(ArticleLists data) {
                refreshLayout.finishLoadMore();
                // page here is the captured parameter, not the field, so a later pull cannot
                // change how this response is applied.
                adapter.setList(data.getItems(), page>1);
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishLoadMore(0, false, false);
                // The rollback applies only if nothing has moved the counter in the meantime. For
                // example, a failed page 3 reverts the field to 2 only while it still reads 3; if
                // loadData has already reset it to 1, it stays at 1.
                if (page > 1 && NewestFragment.this.page == page) {
                    NewestFragment.this.page = page - 1;
                }
            }
        });
    }
}
