/*
 * Shows FollowFragment on a page of its own, reusing the account list layout for its back button,
 * title and container.
 */
package com.raltetix.qcmedia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.fragment.FollowFragment;

/**
 * My subscribed media accounts ("Aheading://Plug-In/MyHaoSubscribes"): the follow list of the
 * media home on a page of its own.
 */
@Route(path = "/qcmedia/MySubscribeActivity")
public class MySubscribeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as HaoListActivity, so the same view ids exist here.
        setContentView(R.layout.activity_hao_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.qc_my_subscribe);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only on first creation; after recreation the fragment manager brings the fragment back
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new FollowFragment()).commit();
        }
    }
}
