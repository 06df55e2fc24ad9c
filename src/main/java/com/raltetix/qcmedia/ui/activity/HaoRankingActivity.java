/*
 * Shows the day or week hot ranking in one list. showRanking recolours the two tabs and asks
 * HaoApi for the matching ranking, with one callback that hands the result to the adapter;
 * onCreate starts on the day view. A row click routes to HaoMainActivity with the account id.
 */
package com.raltetix.qcmedia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.bean.HaoRankingItem;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.HaoRankingAdapter;

import java.util.List;

/**
 * The full hot ranking of the media accounts, by day or by week; an account opens its home.
 */
public class HaoRankingActivity extends AppCompatActivity {
    private HaoRankingAdapter adapter;
    private TextView dayTab;
    private TextView weekTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hao_ranking);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        dayTab = findViewById(R.id.tv_day);
        weekTab = findViewById(R.id.tv_week);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HaoRankingAdapter();
        // The route path is the one HaoMainActivity declares with @Route.
        adapter.setItemClickListener(item -> ARouter.getInstance().build("/hao/HaoMainActivity")
                .withInt("INTENT_ID", item.getId()).navigation(this));
        recyclerView.setAdapter(adapter);
        dayTab.setOnClickListener(v -> showRanking(false));
        weekTab.setOnClickListener(v -> showRanking(true));
        showRanking(false);
    }

    private void showRanking(boolean week) {
        // Dark #333333 marks the active tab and grey #999999 the other, so a week request darkens
        // the week tab.
        dayTab.setTextColor(Color.parseColor(week ? "#999999" : "#333333"));
        weekTab.setTextColor(Color.parseColor(week ? "#333333" : "#999999"));
        // Built on each tap; every tap sends a fresh request, even for the tab already shown.
        ApiCallback<List<HaoRankingItem>> callback = new ApiCallback<List<HaoRankingItem>>() {
            @Override
            public void onSuccess(List<HaoRankingItem> data) {
                adapter.setItems(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure, the list keeps whatever it showed before.
                ToastUtils.showToast(HaoRankingActivity.this, errMsg);
            }
        };
        // Both endpoints take the same callback, so day and week results fill the same adapter.
        if (week) {
            ApiFactory.create(HaoApi.class).getRankingWeek(callback);
        } else {
            ApiFactory.create(HaoApi.class).getRankingDay(callback);
        }
    }
}
