/*
 * Builds the two OkHttp interceptors that RetrofitClient installs. One writes each request and
 * response to the SDK log under the tag Retrofit. The other adds tenant, platform, app version and
 * bearer token headers to each outgoing request.
 */
package com.raltetix.qcmedia.sdk.request;

import com.raltetix.core.app.BaseApplication;
import com.raltetix.core.commonutils.AppUtils;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;

import com.raltetix.request.net.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public class HttpInterceptors {

    /**
     * 创建Log拦截器
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        // BODY level records request and response lines, headers and full bodies.
        return (new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogWrapper.debug("Retrofit",message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY));
    }


    /**
     * 创建头拦截器 可以传递一些其他参数
     */
    public static Interceptor createHeaderInterceptor() {
        Interceptor headerInterceptor = new Interceptor() {
            @NotNull
            @Override
            public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
                // Values are read on every request, so a token stored in LoginHelper after login
                // applies to the next call without rebuilding the client; Tenement-Id carries
                // AppConfig's mode as text.
                Request originalRequest = chain.request();
                originalRequest.url().toString();

                // Request customization: add request headers
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .addHeader("Tenement-Id", String.valueOf(AppConfig.INSTANCE.getMode()))
                        .addHeader("System", "Android")
                        .addHeader("Version", AppUtils.getVersionName(BaseApplication.context))
                        .addHeader("Authorization", "Bearer " + LoginHelper.token);

                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        };
        return headerInterceptor;
    }
}
