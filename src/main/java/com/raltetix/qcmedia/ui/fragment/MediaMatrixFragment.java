/*
 * Shows up to two optional sections of hao items, each switched on by a flag read from
 * PageConfigCache.pageSetting's detail when the view is created. onViewCreated binds the views,
 * reads the flags, sets up the layouts and the full-list link, and then calls loadData. loadData
 * fetches data through HaoApi for each enabled section and installs adapters. In the classify
 * section, a horizontal tag strip drives a four-column grid: selecting a tag hands that tag's hao
 * items to the shared matrixAdapter.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.widget.DefaultItemDecoration;
import com.raltetix.qcmedia.sdk.bean.ClassifystyleItem;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.HaoFullActivity;
import com.raltetix.qcmedia.ui.adapter.MediaMatrixAdapter;
import com.raltetix.qcmedia.ui.adapter.MediaMatrixTagAdapter;
import com.raltetix.qcmedia.ui.base.BaseMediaFragment;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.HaoApi;

import java.util.List;

/**
 * 号矩阵
 */
public class MediaMatrixFragment extends BaseMediaFragment {

    private RecyclerView recyclerView;
    private TextView fullHaoText;
    private RecyclerView tagRecyclerView;
    private RecyclerView tagGridRecyclerView;
    /**
     * Grid adapter for the classify section, created in loadData before the request so that the
     * tag listener always has an adapter to push items into.
     */
    private MediaMatrixAdapter matrixAdapter = null;
    /**
     * Both flags stay false unless the page detail exists and enables them, so with no detail
     * loadData fetches nothing.
     */
    private boolean recommendStyleEnabled = false;//号矩阵
    private boolean classifyStyleEnabled = false;//号分类

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_matrix, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fullHaoText = view.findViewById(R.id.tv_full_hao);
        recyclerView = view.findViewById(R.id.recycleview);
        tagRecyclerView = view.findViewById(R.id.rv_tag);
        tagGridRecyclerView = view.findViewById(R.id.rv_tag_grid);
        // The flags have to be read before loadData runs below, because loadData only checks them
        // and reads no configuration itself.
        if (PageConfigCache.pageSetting.getDetail() != null){
            recommendStyleEnabled = PageConfigCache.pageSetting.getDetail().isEnabledRecommendStyleMatrix();
            classifyStyleEnabled = PageConfigCache.pageSetting.getDetail().isEnabledClassifyStyleMatrix();
        }
        // Four-column grid for the recommend section.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        fullHaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent to the full hao list screen; it carries no extras.
                Intent intent = new Intent();
                intent.setClass(getContext(), HaoFullActivity.class);
                getContext().startActivity(intent);
            }
        });
        loadData();
        // The tag grid and the tag strip get their layout managers here, after loadData has
        // already attached the grid adapter.
        tagGridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Spaces the horizontal tags with the 15dp dimension; the other two DefaultItemDecoration
        // arguments are 0.
        tagRecyclerView.addItemDecoration(new DefaultItemDecoration(0, getResources().getDimensionPixelOffset(R.dimen.dp_15), 0));
    }

    @Override
    public void loadData() {
        // Each call builds fresh adapters, replacing whatever an earlier load installed.
        if (recommendStyleEnabled) {
            ApiFactory.create(HaoApi.class).getAllHao(new ApiCallback<List<HaoItem>>() {
                @Override
                public void onSuccess(List<HaoItem> data) {
                    // The response can arrive after the fragment has lost its context; in that
                    // case the data is dropped and no adapter is built.
                    if (getContext() == null) {
                        return;
                    }
                    MediaMatrixAdapter adapter = new MediaMatrixAdapter(getContext(), 0);
                    adapter.setItems(data);
                    recyclerView.setAdapter(adapter);
                }

                // A failure is ignored, so the grid keeps its earlier adapter or stays empty.
                @Override
                public void onFailure(int code, String message) {

                }
            });
        }

        if (classifyStyleEnabled){
            // The recommend grid uses an adapter built with 0 and this grid uses one built with 1.
            matrixAdapter = new MediaMatrixAdapter(requireContext(), 1);
            tagGridRecyclerView.setAdapter(matrixAdapter);
            ApiFactory.create(HaoApi.class).getClassifyStyles(new ApiCallback<List<ClassifystyleItem>>() {
                @Override
                public void onSuccess(List<ClassifystyleItem> data) {
                    if (getContext() == null) {
                        return;
                    }
                    // The tag adapter receives every classify style. Whenever it reports a
                    // selection through onHaosChanged, the grid below is refilled with that tag's
                    // hao items.
                    MediaMatrixTagAdapter adapter = new MediaMatrixTagAdapter(requireContext(), data, new MediaMatrixTagAdapter.OnTagSelectedListener() {
                        @Override
                        public void onHaosChanged(List<HaoItem> haoItems) {
                            matrixAdapter.setItems(haoItems);
                        }
                    });
                    tagRecyclerView.setAdapter(adapter);
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
    }
}
