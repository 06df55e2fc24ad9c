// Stand-in for the stonesun news SDK's NewsAgent: keeps the app's settings and hands out the recommended-news fragments by name.
package com.stonesun.newssdk;

import android.content.Context;

import com.stonesun.newssdk.activity.ContentViewActivity;
import com.stonesun.newssdk.fragment.NewsAFragment;
import com.stonesun.newssdk.sharesdk.NewsSDKShare;

import java.util.HashMap;
import java.util.Map;

public class NewsAgent {

    private static final Map<String, NewsAFragment> FRAGMENTS = new HashMap<>();
    private static final Map<String, NewsSDKShare> SHARES = new HashMap<>();
    private static final Map<String, Class<?>> CONTENT_PAGES = new HashMap<>();
    private static Context appContext;
    private static boolean debugMode;

    private NewsAgent() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** The handler that shares an item shown on the content page named {@code contentName}. */
    public static void setShowShare(NewsSDKShare share, String contentName) {
        SHARES.put(contentName, share);
    }

    /** The app's own content page for {@code contentName}. */
    public static void setContentViewActivity(ContentViewActivity activity, String contentName) {
        CONTENT_PAGES.put(contentName, activity.getClass());
    }

    /** Uses the SDK's plain content page for {@code contentName}. */
    public static void createContentViewActivity(String contentName) {
        CONTENT_PAGES.put(contentName, ContentViewActivity.class);
    }

    /** Creates the list {@code name} of channel {@code channel} whose items open on page {@code contentName}. */
    public static void createDefaultRecomFragment(String name, String channel, String contentName) {
        FRAGMENTS.put(name, new NewsAFragment());
    }

    /** The list created under {@code name}, or a fresh one when there is none. */
    public static NewsAFragment getDefaultRecomFragment(String name) {
        NewsAFragment fragment = FRAGMENTS.get(name);
        return fragment != null ? fragment : new NewsAFragment();
    }
}
