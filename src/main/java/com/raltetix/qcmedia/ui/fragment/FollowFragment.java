/*
 * Lists the hao accounts the user follows. onViewCreated builds the adapter with removal on
 * unsubscribe enabled. Each load asks HaoApi for page page with 20 items, then passes subscribe
 * visibility and the items to the adapter. loadFollowList runs from onViewCreated, onResume and
 * loadData alike.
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

import com.raltetix.qcmedia.sdk.bean.HaoListBean;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.HaoListAdapter;
import com.raltetix.qcmedia.ui.base.BaseMediaFragment;
import com.raltetix.core.commonutils.ToastUtils;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.HaoApi;

public class FollowFragment extends BaseMediaFragment {
    private RecyclerView recyclerView;

    private HaoListAdapter adapter;
    /**
     * Sent to getFollowList; updateItems receives page > 1 as its second argument, which is false
     * while this is 1.
     */
    private int page = 1;

    @Override
    public void loadData() {
        loadFollowList();
    }

    private void loadFollowList() {
        ApiFactory.create(HaoApi.class).getFollowList(page, 20, new ApiCallback<HaoListBean>() {
            @Override
            public void onSuccess(HaoListBean data) {
                // Uses the adapter made in onViewCreated, which runs before onResume and its load.
                adapter.setSubscribeVisible(data.isIsEnabledSubscribe());
                adapter.updateItems(data.getItems(), page > 1);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only 400 and 404 failures show the server's message; other codes give no
                // feedback.
                if (code == 400 || code== 404 ) {
                    ToastUtils.showToast(getActivity(), message);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFollowList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new HaoListAdapter();
        // Enabled before the adapter is attached, so unsubscribed accounts are removed from the
        // list.
        adapter.enableRemoveOnUnsubscribe();
        recyclerView.setAdapter(adapter);

        loadFollowList();
    }
}
