package com.obdatia.zsyb;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltetix.core.app.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's one Application class: BaseApplication (the context that the modules read) plus the
 * start-up that the program needs before its first screen.
 */
public class AheadNews2Application extends BaseApplication {

    /** The route tables that arouter-compiler generates for this build (module name "app"). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        initRouter();
    }

    /**
     * ARouter finds its route tables by scanning the dex files, or, for an installed version it
     * has seen before, in its cached route map. The map is written here from the generated class
     * names, so that the routes resolve wherever there are no dex files to scan.
     */
    private void initRouter() {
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
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
        editor.putStringSet("ROUTER_MAP", tables);
        editor.putString("LAST_VERSION_NAME", info.versionName);
        editor.putInt("LAST_VERSION_CODE", info.versionCode);
        editor.commit();
        ARouter.init(this);
    }
}
