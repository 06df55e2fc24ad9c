/*
 * A static-only entry point that keeps a single ServiceProxyFactory for the whole process. init
 * passes the context and login settings on to LoginHelper, and create asks the shared factory for
 * an implementation of the requested interface.
 */
package com.raltetix.qcmedia.sdk;

import android.content.Context;

import com.raltetix.qcmedia.sdk.helper.LoginConfig;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.sdk.helper.LoginInfo;
import com.raltetix.qcmedia.sdk.request.ServiceProxyFactory;

/**
 * 媒体SDK入口: init configures the login state once at start; create hands out the SDK's
 * callback-style interfaces (HaoApi, ArticleApi).
 */
public final class ApiFactory {
    /**
     * Built once when the class loads and shared by every create call.
     */
    private static final ServiceProxyFactory proxyFactory = new ServiceProxyFactory();

    private ApiFactory() {
    }

    public static void init(Context context, LoginInfo loginInfo, LoginConfig loginConfig) {
        LoginHelper.configure(context, loginInfo, loginConfig);
    }

    public static <T> T create(Class<T> service) {
        // Returns whatever getService produces for this interface class; this method adds nothing
        // to it.
        return proxyFactory.getService(service);
    }
}
