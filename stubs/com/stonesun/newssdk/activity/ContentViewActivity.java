// Stand-in for the stonesun news SDK's ContentViewActivity: the base of an app's news content page.
package com.stonesun.newssdk.activity;

import android.app.Activity;

/**
 * A content page is opened with the item's JSON in the intent extra {@link #EXTRA_JSON}; the
 * page reads it with {@link #getJson()} and calls {@link #showView()} when its layout is ready.
 */
public class ContentViewActivity extends Activity {

    public static final String EXTRA_JSON = "json";

    private final String name;

    public ContentViewActivity(String name) {
        this.name = name;
    }

    public String getJson() {
        return getIntent() != null ? getIntent().getStringExtra(EXTRA_JSON) : null;
    }

    /** The news service that would fill the page is not built in, so there is nothing more to show. */
    public void showView() {
    }
}
