/*
 * Shows one category's articles in a paged vertical list with pull-up loading, configured from the
 * fragment arguments. onViewCreated reads the category id and the adapter mode, wires up the
 * footer and the adapter, and loads the current page. Each pull-up increments page and requests
 * the next 20 articles. A response shorter than 20 items tells the footer there is no more data.
 * reload starts again from page 1.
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
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

/**
 * 文章列表
 */
public class NewsListFragment extends Fragment {
    private SmartRefreshLayout refreshLayout;
    /**
     * Passed to the NewsListAdapter constructor; it falls back to true when the argument is
     * missing.
     */
    private boolean adapterMode = true;
    private int categoryId = 0;
    private int page = 1;
    private RecyclerView recyclerView;
    private NewsListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qc_fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is dereferenced directly, so the fragment has to be created with an
        // arguments bundle; missing keys fall back to category 0 and adapter mode true.
        categoryId = getArguments().getInt(IntentKeys.CATEGORY_ID, 0);
        adapterMode = getArguments().getBoolean(IntentKeys.ADAPTER_MODE, true);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        //  上拉加载更多
        adapter = new NewsListAdapter(getContext(), adapterMode);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each pull-up requests the next page; a failed request rolls the counter back.
                page ++;
                loadArticles(page);
            }
        });
        // Loads the page the field currently holds, without resetting it first; on a new fragment
        // this is 1.
        loadArticles(page);
    }

    private void loadArticles(int page){
        ApiFactory.create(ArticleApi.class).getArticleList(categoryId, page, 20, new ApiCallback<ArticleLists>() {
            @Override
            public void onSuccess(ArticleLists data) {
                // With a full page of 20, load-more stays available. With, say, 7 items, the third
                // argument is true and the footer marks the end of the data.
                refreshLayout.finishLoadMore(0, true, (data.getItems().size()<20));
                adapter.setList(data.getItems(), page>1);
            }

            @Override
            public void onFailure(int code, String message) {
                // Page 1 is never rolled back, so the counter cannot drop to 0. For example, a
                // failed page 4 sets the field back to 3, and the next pull retries page 4.
                if (page > 1) {
                    NewsListFragment.this.page = page - 1;
                }
                refreshLayout.finishLoadMore(0, false, false);
            }
        });
    }

    public void reload(){
        // Resetting to 1 makes setList receive false, so the response is handled as a first page.
        page = 1;
        loadArticles(page);
    }
}
