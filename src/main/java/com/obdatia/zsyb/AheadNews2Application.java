/*
 * Application subclass that publishes itself through a static instance, writes ARouter's route
 * cache and starts the router, then runs AppContents.init. It also keeps the activities added
 * through addActivity, so clearActivityList() can finish them together. It hands APK downloads to
 * the system DownloadManager. The public fields only carry values between screens; this class
 * never reads them.
 */
package com.obdatia.zsyb;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdatia.zsyb.common.AppContents;
import com.raltetix.core.app.BaseApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's one Application class: BaseApplication (the context that the modules read) plus the
 * start-up that the program needs before its first screen.
 */
public class AheadNews2Application extends BaseApplication {

    /**
     * The route tables: arouter-api's own ("arouterapi": its interceptor and autowired services)
     * and those that arouter-compiler generates for this build (module name "app").
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    private static AheadNews2Application sInstance;

    /** State of the other version's screens: start screen passed, login mode, newest version, current tab, comment target. */
    public boolean stepMain;
    public int logcode;
    public String appVersion = "";
    public String appUrl;
    public Object appUpdateInfo;
    public int tabHostId;
    public int PinLunID;

    /** The other version's screens that are open, closed together by clearActivityList(). */
    private final List<Activity> activityList = new ArrayList<>();

    public AheadNews2Application() {
        // Assigning in the constructor makes getInstance() non-null for code that runs before
        // onCreate, such as a content provider's onCreate.
        sInstance = this;
    }

    /** The running application (null before it is created). */
    public static AheadNews2Application getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        initRouter();
        AppContents.init(this);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /** Closes the other version's open screens. */
    public void clearActivityList() {
        // Iterates over a copy, so a change to the list while screens finish cannot break the loop
        // with ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Null entries and screens that are already finishing are skipped; the list is emptied
            // afterwards either way.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /** Downloads the new version's package from url (the system's download manager shows it). */
    public void updateApk(String url) {
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // No download service, a null URL or an empty URL ends the call silently.
        if (manager == null || url == null || url.length() == 0) {
            return;
        }
        // DownloadManager.Request accepts only http and https URIs and throws
        // IllegalArgumentException for any other scheme.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        manager.enqueue(request);
    }

    /**
     * ARouter finds its route tables by scanning the dex files, or, for an installed version it
     * has seen before, in its cached route map. The map is written here from the generated class
     * names, so that the routes resolve wherever there are no dex files to scan.
     */
    private void initRouter() {
        // Only names whose class loads are kept. For example, a build with no interceptors stores
        // four names instead of five.
        Set<String> tables = new HashSet<>();
        for (String name : ROUTE_TABLES) {
            try {
                Class.forName(name);
                tables.add(name);
            } catch (ClassNotFoundException e) {
                // this build has no route of that kind
            }
        }
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while it runs, so a missing one is treated
            // as fatal.
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
        editor.putStringSet("ROUTER_MAP", tables);
        // Stamping the current version name and code marks the stored set as belonging to this
        // install, so ARouter reads it rather than scanning.
        editor.putString("LAST_VERSION_NAME", info.versionName);
        editor.putInt("LAST_VERSION_CODE", info.versionCode);
        // commit() writes synchronously, so the map is on disk before ARouter.init reads it on the
        // next line.
        editor.commit();
        ARouter.init(this);
    }
}
