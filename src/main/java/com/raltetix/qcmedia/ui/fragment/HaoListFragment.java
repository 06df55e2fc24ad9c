/*
 * Shows a paged list of items for one list type taken from the fragment's arguments, fetched 20 at
 * a time through HaoApi and shown by HaoListAdapter inside a SmartRefreshLayout. Pull-to-refresh
 * and the public refresh method both set page to 1, while load-more increments it. loadData's
 * callback reads the page field to decide whether to end the refresh or the load-more indicator,
 * and whether the empty placeholder is re-evaluated.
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
import com.raltetix.qcmedia.sdk.bean.HaoListBean;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.HaoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.HaoApi;

public class HaoListFragment extends Fragment {
    private int listType;
    /**
     * 1-based page number shared by both listeners, refresh and loadData's callback; it is raised
     * before a load-more request and lowered again when that request fails.
     */
    private int page = 1;
    private HaoListAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle; a missing LIST_TYPE key gives type 0.
        listType = getArguments().getInt(IntentKeys.LIST_TYPE,0);

        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new HaoListAdapter();
        recyclerView.setAdapter(adapter);
        emptyLayout = view.findViewById(R.id.ll_empty_data);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                loadData(listType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                loadData(listType);
            }
        });

        loadData(listType);
    }

    private void loadData(int type){
        ApiFactory.create(HaoApi.class).searchHaoByDepartment(type, page, 20, new ApiCallback<HaoListBean>() {
            @Override
            public void onFailure(int code, String message) {
                // A failed first page only ends the refresh indicator. A failed later page ends
                // the footer without a no-more-data mark and undoes the increment: page 3 failing
                // sets page back to 2, so the next load-more asks for 3 again.
                if (page == 1){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(0, false, false);
                    page--;
                }
            }

            @Override
            public void onSuccess(HaoListBean data) {
                // the first page decides between the list and the empty placeholder
                if (page == 1){
                    refreshLayout.finishRefresh();
                    if (data.getItems().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }
                }else {
                    // Later pages end the footer after 10 ms, and an empty page marks it as having
                    // no more data.
                    refreshLayout.finishLoadMore(10,true,data.getItems().isEmpty());
                }

                adapter.setSubscribeVisible(data.isIsEnabledSubscribe());
                // The flag is false for page 1 and true afterwards; the subscribe visibility from
                // each reply is applied before the items are passed on.
                adapter.updateItems(data.getItems(),page >1);
            }
        });
    }

    /**
     * Lets a host reload from the first page without a pull gesture; the reply goes through the
     * same page-1 branch as a pull refresh.
     */
    public void refresh(){
        page = 1;
        loadData(listType);
    }
}
