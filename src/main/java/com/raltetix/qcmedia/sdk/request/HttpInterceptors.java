package com.raltetix.qcmedia.sdk.request;

import com.raltetix.core.app.BaseApplication;
import com.raltetix.core.commonutils.AppUtils;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;

import app.config.AppConfig;

import java.io.IOException;

import okhttp3.d0_2;
import okhttp3.f0_2;
import okhttp3.w_2;

public class HttpInterceptors {

    /**
     * 创建Log拦截器
     */
    public static okhttp3.logging.a_2 createLoggingInterceptor() {
        // Every message from the logging interceptor is sent to LogWrapper under the tag
        // "Retrofit".
        return (new okhttp3.logging.a_2(new okhttp3.logging.a_2.b_2() {
            @Override
            public void log(String message) {
                LogWrapper.d("Retrofit",message);
            }
        }).d(okhttp3.logging.a_2.a_3.BODY));
    }


    /**
     * 创建头拦截器 可以传递一些其他参数
     */
    public static w_2 createHeaderInterceptor() {
        // Adds the tenant, platform, app version and bearer token headers to every request that
        // passes through this chain.
        w_2 headerInterceptor = new w_2() {
            @r4.d_2
            @Override
            public f0_2 intercept(@r4.d_2 w_2.a_2 chain) throws IOException {
                d0_2 originalRequest = chain.request();
                originalRequest.q().toString();

                // Request customization: add request headers
                d0_2.a_2 requestBuilder = originalRequest.n()
                        .a("Tenement-Id", String.valueOf(AppConfig.mode))
                        .a("System", "Android")
                        .a("Version", AppUtils.getVersionName(BaseApplication.context))
                        .a("Authorization", "Bearer " + LoginHelper.token);

                d0_2 newRequest = requestBuilder.b();
                // The chain continues with the rebuilt request, so later interceptors and the
                // network see the added headers.
                return chain.c(newRequest);
            }
        };
        return headerInterceptor;
    }
}
