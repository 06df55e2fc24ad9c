/*
 * Hosts one HaoListFragment for the id and title passed to start; onCreate reads both back from
 * the intent.
 */
package com.raltetix.qcmedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.fragment.HaoListFragment;

/**
 * The accounts of one group of the account matrix, under the group's name (HaoListFragment for
 * the group's id).
 */
public class HaoListActivity extends AppCompatActivity {

    public static void start(Context context, String name, int id) {
        Intent intent = new Intent(context, HaoListActivity.class);
        // A literal key, read back under the same string for the title view.
        intent.putExtra("INTENT_TITLE", name);
        intent.putExtra(IntentKeys.INTENT_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hao_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("INTENT_TITLE"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding another would stack a second list.
        if (savedInstanceState == null) {
            HaoListFragment fragment = new HaoListFragment();
            Bundle args = new Bundle();
            // A missing id gives 0, which the fragment receives as is.
            args.putInt(IntentKeys.ORGANIZATION_ID, getIntent().getIntExtra(IntentKeys.INTENT_ID, 0));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
