/*
 * Loads one account by id through HaoApi.getHaoDetail and, once it answers, lets show fill the
 * header and build the column pages. The pager adapter and the tab strip get the same column list
 * in the same order, so tab i names page i.
 */
package com.raltetix.qcmedia.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.bean.ColumnItem;
import com.raltetix.qcmedia.sdk.bean.HaoDetailBean;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.NewsListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A media account's home ("/hao/HaoMainActivity", opened with the account's id under INTENT_ID
 * from the account rows of the media lists): the account's picture, name and description, and one
 * page per column of the account (HaoApi.getHaoDetail) with the column's articles.
 */
@Route(path = "/hao/HaoMainActivity")
public class HaoMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hao_main);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A missing extra gives 0; the request is sent regardless.
        int haoId = getIntent().getIntExtra(IntentKeys.INTENT_ID, 0);
        ApiFactory.create(HaoApi.class).getHaoDetail(haoId, new ApiCallback<HaoDetailBean>() {
            @Override
            public void onSuccess(HaoDetailBean data) {
                // A null answer is ignored, and so is one that arrives while the activity is
                // finishing, when its views are no longer needed.
                if (data != null && !isFinishing()) {
                    show(data);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(HaoMainActivity.this, message);
            }
        });
    }

    /**
     * The name fills both the title bar and the header.
     */
    private void show(HaoDetailBean detail) {
        ((TextView) findViewById(R.id.tv_title)).setText(detail.getName());
        ((TextView) findViewById(R.id.tv_name)).setText(detail.getName());
        ((TextView) findViewById(R.id.tv_description)).setText(detail.getDescription());
        // Glide is tied to this activity, so the load stops with the activity's lifecycle.
        Glide.with(this).load(detail.getImage()).centerCrop().into((ImageView) findViewById(R.id.iv_head));

        // A null column list counts as empty: the pager still gets an adapter, but it has no
        // pages.
        List<ColumnItem> columns = detail.getItems() != null ? detail.getItems() : new ArrayList<>();
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new NewsListPagerAdapter(getSupportFragmentManager(), columns));
        // Tabs are bound only when there is at least one column. Three columns give a titles array
        // of length three, one title per page.
        if (!columns.isEmpty()) {
            String[] titles = new String[columns.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = columns.get(i).getName();
            }
            ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager, titles);
        }
    }
}
