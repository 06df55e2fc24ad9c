/*
 * Walks the department tree one level per activity. start opens a level for a parent id and passes
 * its request code along as an extra. onCreate loads that parent's direct children into the
 * adapter, and the confirm button returns the selected department's id and display name. Deeper
 * levels are opened with the same code, and onActivityResult forwards their answer and closes, so
 * one confirm collapses the whole chain.
 */
package com.raltetix.qcmedia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.OrganizationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the department tree to pick a department from: the departments under the given
 * parent, one of which is chosen and confirmed; a department with children opens the next level
 * (same request code), and a choice made there is handed back through this level.
 */
public class OrganizationActivity extends AppCompatActivity {
    /**
     * These two keys name both the input extras and the result extras.
     */
    public static final String EXTRA_ID = "INTENT_ID";
    public static final String EXTRA_NAME = "INTENT_TITLE";

    private final List<OrganizationItem> items = new ArrayList<>();
    private OrganizationAdapter adapter;
    /**
     * The code this level was opened with, kept to recognise an answer from the next level down.
     */
    private int requestCode;

    public static void start(Activity activity, int id, String displayName, int requestCode) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, displayName);
        // Stored as an extra too, because a started activity has no other way to read the code it
        // was started with.
        intent.putExtra("INTENT_REQUEST_CODE", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        // A missing id gives 0, which is also what SettleInActivity passes for the top level.
        int parentId = getIntent().getIntExtra(EXTRA_ID, 0);
        requestCode = getIntent().getIntExtra("INTENT_REQUEST_CODE", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_NAME));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrganizationAdapter(this, items);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            OrganizationItem selected = adapter.getSelectedItem();
            // With nothing selected, the level stays open and only a toast is shown.
            if (selected == null) {
                ToastUtils.showToast(this, getString(R.string.qc_settle_in_organization_empty));
                return;
            }
            Intent result = new Intent();
            result.putExtra(EXTRA_ID, selected.getId());
            result.putExtra(EXTRA_NAME, selected.getDisplayName());
            setResult(RESULT_OK, result);
            finish();
        });

        // Passes no keyword, only the parent id.
        ApiFactory.create(HaoApi.class).getOrganizations(parentId, null, new ApiCallback<List<OrganizationItem>>() {
            @Override
            public void onSuccess(List<OrganizationItem> data) {
                items.clear();
                if (data != null) {
                    items.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(OrganizationActivity.this, errMsg);
            }
        });
    }

    /**
     * Example with code 9: SettleInActivity opens level A, and A opens level B. When B confirms, A
     * sees code 9 with RESULT_OK, passes B's intent on unchanged and finishes, so SettleInActivity
     * gets B's choice. Pressing back on B returns no OK, so A stays open.
     */
    @Override
    protected void onActivityResult(int code, int resultCode, @Nullable Intent data) {
        super.onActivityResult(code, resultCode, data);
        // a department chosen on a deeper level is the answer of this level too
        if (code == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
