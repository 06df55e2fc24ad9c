/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more.
 * onViewCreated wires the views and both gesture listeners, then loads the first page. Refresh
 * resets the page to 1, and load-more raises it by one; both then call requestCollectList, which
 * asks the API for 20 items of the current page. The single response callback stops both
 * indicators and then shows either the empty layout or the list. The page field is shared by the
 * listeners and the callback, so it is changed before each request and rolled back when a later
 * page fails.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.raltetix.qcmedia.sdk.bean.CollectBean;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;

public class QCArticleCollectFragment extends Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private NewsListAdapter adapter;
    private LinearLayout emptyLayout;

    /**
     * Page that the current or most recent request asked for, starting at 1; after a failed
     * load-more it is moved back to the last page that loaded.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qc_fragment_article_collect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new NewsListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        emptyLayout = view.findViewById(R.id.ll_empty_data);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, so the adapter is later told the
                // result is not a continuation.
                page = 1;
                requestCollectList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback reads the number of the
                // page it is handling.
                page = page + 1;
                requestCollectList();
            }
        });

        // Initial load, with page still 1.
        requestCollectList();
    }

    private void requestCollectList() {
        // 20 is the page size; onSuccess compares against the same number to detect the last page.
        ApiFactory.create(ArticleApi.class).getCollectList(page, 20, new ApiCallback<CollectBean>() {
            @Override
            public void onFailure(final int errorCode, final String errorMsg) {
                // One callback serves both refresh and load-more, so both indicators are stopped
                // whichever gesture started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A failed first page shows the empty layout. A failed later page rolls the
                // counter back, so the next load-more asks for the same page again; for example,
                // if page 3 fails, page becomes 2 and the next load-more requests 3.
                if (page == 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(final CollectBean collectBean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                // An empty first page hides the list and disables load-more, then returns before
                // the adapter is touched.
                if (page == 1 && collectBean.getItems().isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadMore(false);
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadMore(true);
                // The second argument is true only for pages after the first, which separates
                // load-more results from a fresh first page.
                adapter.setList(collectBean.getItems(), page > 1);
                if (collectBean.getItems().size() < 20) {
                    // A short page means no more data; with SmartRefreshLayout's
                    // finishLoadMore(delay, success, noMoreData), 13 items on page 2 ends loading
                    // at once and marks the list complete.
                    smartRefreshLayout.finishLoadMore(0, true, true);
                }
            }
        });
    }
}
