/*
 * Shows a daily ranking of hao items as a list header above a list of hot articles. onViewCreated
 * sets up a vertical list whose NewsListAdapter is flagged with setNoMore, then loads the ranking.
 * Only a non-empty ranking installs the header and starts the article request, so the two requests
 * run one after the other. loadData repeats the same chain.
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

import com.raltetix.qcmedia.sdk.bean.ArticleLists;
import com.raltetix.qcmedia.sdk.bean.HaoRankingItem;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter;
import com.raltetix.qcmedia.ui.base.BaseMediaFragment;
import com.raltetix.qcmedia.ui.widget.HotRankingView;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.ArticleApi;
import com.raltetix.qcmedia.sdk.api.HaoApi;

import java.util.List;

/**
 * 排行
 */
public class MediaRankingFragment extends BaseMediaFragment {

    private NewsListAdapter adapter;
    private RecyclerView recyclerView;
    private HotRankingView rankingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_ranking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is flagged with setNoMore up front, because this list is filled by a single
        // request and has no load-more footer.
        adapter = new NewsListAdapter(getContext());
        adapter.setNoMore();
        recyclerView.setAdapter(adapter);
        loadRankingItems();
    }

    @Override
    public void loadData() {
        loadRankingItems();
    }

    private void loadRankingItems(){
        ApiFactory.create(HaoApi.class).getRankingDay(new ApiCallback<List<HaoRankingItem>>() {
            @Override
            public void onSuccess(List<HaoRankingItem> data) {
                // An empty ranking installs no header and skips the article request, leaving the
                // list unchanged.
                if (data.size() > 0){
                    // The header view is created once and then reused, so repeated loads only
                    // replace its data.
                    if (rankingView == null) {
                        rankingView = new HotRankingView(getContext());
                    }
                    rankingView.setData(data);
                    // The header is set before articles are requested, so the second request
                    // starts only after the ranking has arrived.
                    adapter.setHeaderView(rankingView);
                    loadRankingArticles();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void loadRankingArticles(){
        ApiFactory.create(ArticleApi.class)
                .getHotArticleList(0, 1, PageConfigCache.pageSetting.getDetail().getRankItem().getHotArticleCount(), new ApiCallback<ArticleLists>() {
            @Override
            public void onSuccess(ArticleLists data) {
                // Passes false, the value the paged fragments pass for their first page, so the
                // hot articles are handled as a first page.
                adapter.setList(data.getItems(), false);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
