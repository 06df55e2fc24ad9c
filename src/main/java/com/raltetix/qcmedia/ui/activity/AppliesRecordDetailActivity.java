/*
 * Shows one settle-in application. onCreate reads the id, asks HaoApi.getAppliesRecordDetail for
 * the record and, when it answers, fills the text views one by one; statusText turns the review
 * code into display text. A failed request only shows the error message as a toast.
 */
package com.raltetix.qcmedia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.bean.AppliesRecordDetailBean;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;

/**
 * One settle-in application (opened from the records under the settle-in form with its id under
 * IntentKeys.KEY_ID): what was applied for and how far the review has got.
 */
public class AppliesRecordDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applies_record_detail);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A missing extra gives 0, and the request is still sent with that id.
        int id = getIntent().getIntExtra(IntentKeys.KEY_ID, 0);
        // The views keep their layout text until the callback runs; each field is then written
        // straight from the record.
        ApiFactory.create(HaoApi.class).getAppliesRecordDetail(id, new ApiCallback<AppliesRecordDetailBean>() {
            @Override
            public void onSuccess(AppliesRecordDetailBean data) {
                ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
                ((TextView) findViewById(R.id.tv_description)).setText(data.getDescription());
                ((TextView) findViewById(R.id.tv_department)).setText(data.getDepartmentName());
                ((TextView) findViewById(R.id.tv_contact)).setText(data.getContactName() + " " + data.getContactPhone());
                ((TextView) findViewById(R.id.tv_create_time)).setText(data.getCreateTime());
                ((TextView) findViewById(R.id.tv_status)).setText(statusText(data.getAuditStatus()));
                ((TextView) findViewById(R.id.tv_audit_opinion)).setText(data.getAuditOpinion());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showToast(AppliesRecordDetailActivity.this, errMsg);
            }
        });
    }

    /**
     * The review states as the record list shows them: 1 under review, 2 passed, 3 rejected.
     */
    private String statusText(int auditStatus) {
        // Any code other than 2 or 3 reads as pending: 3 gives the rejected text, while 1, 0 or an
        // unknown code give the pending one.
        switch (auditStatus) {
            case 2:
                return getString(R.string.qc_audit_passed);
            case 3:
                return getString(R.string.qc_audit_rejected);
            default:
                return getString(R.string.qc_audit_pending);
        }
    }
}
