/*
 * Runs the form for applying to open a media account, with the member's earlier applications
 * listed beneath it. onCreate wires the inputs and loads the first twenty records. The
 * organization picker and the photo dialog both answer through onActivityResult, which either
 * stores the chosen department id or hands a picked file to upload. A successful upload keeps its
 * URL in imageUrl, and submit later puts that URL into the JSON form. After a successful submit
 * the record list is loaded again.
 */
package com.raltetix.qcmedia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.bean.AppliesRecordBean;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.adapter.AppliesRecordAdapter;
import com.raltetix.qcmedia.ui.dialogs.PhotoSelectDialog;
import com.raltetix.qcmedia.ui.utils.QiniuUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻: the application to open a media account. The member names the account, describes it,
 * picks the department it belongs to (OrganizationActivity), gives a contact and may pick the
 * account's picture (PhotoSelectDialog, uploaded at once by QiniuUploader; the form carries its URL
 * as "image"); the form is sent through HaoApi.submitHao. Below the form, the member's earlier applications are listed; each
 * opens its detail.
 */
public class SettleInActivity extends AppCompatActivity {
    /**
     * Request code for the organization picker. onActivityResult checks for it first, so results
     * with any other code go to the photo dialog.
     */
    public static final int REQUEST_ORGANIZATION = 9;

    private EditText nameInput;
    private EditText descriptionInput;
    private EditText contactNameInput;
    private EditText contactPhoneInput;
    private TextView organizationText;
    private ImageView imageView;
    private PhotoSelectDialog photoSelectDialog;
    /**
     * URL of the last successful upload. It stays empty when no picture was uploaded, and is sent
     * as the form's image either way.
     */
    private String imageUrl = "";
    private AppliesRecordAdapter recordAdapter;
    /**
     * Department chosen in the picker. 0 means none yet, which submit rejects; 0 is also the
     * fallback when the picker's result lacks the id extra.
     */
    private int departmentId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_in);
        nameInput = findViewById(R.id.et_name);
        descriptionInput = findViewById(R.id.et_description);
        contactNameInput = findViewById(R.id.et_contact_name);
        contactPhoneInput = findViewById(R.id.et_contact_phone);
        organizationText = findViewById(R.id.tv_organization);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        organizationText.setOnClickListener(v ->
                OrganizationActivity.start(this, 0, getString(R.string.qc_settle_in_organization), REQUEST_ORGANIZATION));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        imageView = findViewById(R.id.iv_image);
        photoSelectDialog = new PhotoSelectDialog(this);
        imageView.setOnClickListener(v -> photoSelectDialog.show());

        RecyclerView recordList = findViewById(R.id.recyclerView);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new AppliesRecordAdapter();
        recordList.setAdapter(recordAdapter);
        loadRecords();
    }

    /**
     * Asks for page 1 with 20 records and passes the items to the adapter. A null reply or a
     * failure leaves the list untouched.
     */
    private void loadRecords() {
        ApiFactory.create(HaoApi.class).getAppliesRecords(1, 20, new ApiCallback<AppliesRecordBean>() {
            @Override
            public void onSuccess(AppliesRecordBean data) {
                if (data != null) {
                    recordAdapter.setItems(data.getItems(), false);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Checks name, then department, then phone, stopping at the first missing one with its own
     * toast. The description, contact name and picture may be empty.
     */
    private void submit() {
        String name = nameInput.getText().toString().trim();
        String contactPhone = contactPhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.qc_settle_in_name_empty));
            return;
        }
        if (departmentId == 0) {
            ToastUtils.showToast(this, getString(R.string.qc_settle_in_organization_empty));
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtils.showToast(this, getString(R.string.qc_settle_in_phone_empty));
            return;
        }
        JSONObject form = new JSONObject();
        try {
            form.put("name", name);
            form.put("description", descriptionInput.getText().toString().trim());
            form.put("departmentId", departmentId);
            form.put("contactName", contactNameInput.getText().toString().trim());
            form.put("contactPhone", contactPhone);
            form.put("image", imageUrl);
        } catch (JSONException e) {
            return;
        }
        // The button stays disabled until either callback enables it again, so a second tap cannot
        // send the form while one is pending.
        findViewById(R.id.btn_submit).setEnabled(false);
        ApiFactory.create(HaoApi.class).submitHao(form, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                findViewById(R.id.btn_submit).setEnabled(true);
                ToastUtils.showToast(SettleInActivity.this, getString(R.string.qc_settle_in_submitted));
                // Only name and description are cleared. The department, contact fields and
                // uploaded picture remain for a next application.
                nameInput.setText("");
                descriptionInput.setText("");
                loadRecords();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                findViewById(R.id.btn_submit).setEnabled(true);
                ToastUtils.showToast(SettleInActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled organization pick falls through to the photo dialog as well. An empty path
        // from the dialog means nothing is uploaded.
        if (requestCode == REQUEST_ORGANIZATION && resultCode == RESULT_OK && data != null) {
            departmentId = data.getIntExtra(OrganizationActivity.EXTRA_ID, 0);
            organizationText.setText(data.getStringExtra(OrganizationActivity.EXTRA_NAME));
            return;
        }
        String path = photoSelectDialog.handleActivityResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            upload(path);
        }
    }

    /**
     * Uploads the file; on success it keeps the returned URL and shows the picture cropped into
     * the image view. A failure only shows a toast, leaving any earlier imageUrl in place.
     */
    private void upload(String path) {
        new QiniuUploader().upload(path, (success, url) -> {
            // Glide refuses a load for a destroyed screen, so an upload that ends after the form is left is dropped.
            if (isDestroyed()) {
                return;
            }
            if (success) {
                imageUrl = url;
                Glide.with(this).load(url).centerCrop().into(imageView);
            } else {
                ToastUtils.showToast(this, getString(R.string.qc_settle_in_upload_failed));
            }
        });
    }
}
