/*
 * Two-pane screen: a department list from HaoApi.getOrganizations on one side, and a
 * HaoListFragment for the chosen department in the container. The list field is shared with the
 * adapter, and the network callback refills it. Both the first answer and a row click go through
 * showAccounts, which swaps in a fresh fragment.
 */
package com.raltetix.qcmedia.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.HaoFullOrganizationAdapter;
import com.raltetix.qcmedia.ui.fragment.HaoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * All media accounts, by department: the top departments down the side, the accounts of the
 * chosen one (the first at the start) beside them.
 */
public class HaoFullActivity extends AppCompatActivity {
    /**
     * This is the same instance the adapter draws from, so it is refilled in place rather than
     * replaced.
     */
    private final List<OrganizationItem> organizations = new ArrayList<>();
    private HaoFullOrganizationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hao_full);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView organizationList = findViewById(R.id.rv_organization);
        organizationList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HaoFullOrganizationAdapter(this, organizations, (position, item) -> showAccounts(item));
        organizationList.setAdapter(adapter);

        ApiFactory.create(HaoApi.class).getOrganizations(new ApiCallback<List<OrganizationItem>>() {
            @Override
            public void onSuccess(List<OrganizationItem> data) {
                organizations.clear();
                if (data != null) {
                    organizations.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // With no departments, the container stays empty.
                if (!organizations.isEmpty()) {
                    showAccounts(organizations.get(0));
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(HaoFullActivity.this, errMsg);
            }
        });
    }

    private void showAccounts(OrganizationItem item) {
        Fragment fragment = new HaoListFragment();
        Bundle args = new Bundle();
        // The fragment reads the department id from its arguments under this key.
        args.putInt(IntentKeys.ORGANIZATION_ID, item.getId());
        fragment.setArguments(args);
        // The answer can arrive after the activity has saved its state, where a plain commit would
        // throw; this commit goes ahead but may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
