package com.raltetix.qcmedia.sdk.request;

import java.util.concurrent.TimeUnit;

import app.config.AppConfig;

import okhttp3.b0_2;

import retrofit2.u_2;

class RetrofitClient {
    private static RetrofitClient instance = null;
    private static Object lock = new Object();

    private u_2 retrofit = null;

    private RetrofitClient() {

        // Timeout values, in seconds, are 10, 30 and 30. Logging is added before the header
        // interceptor.
        b0_2 client = new b0_2.a_2()
                .k(10 , TimeUnit.SECONDS)
                .j0(30, TimeUnit.SECONDS)
                .R0(30, TimeUnit.SECONDS)
                .c(HttpInterceptors.createLoggingInterceptor())
                .d(HttpInterceptors.createHeaderInterceptor())
                .f();

        // Relative paths in HaoApi resolve against AppConfig.baseUrl, which is read once when this
        // client is built.
        retrofit = new u_2.b_2()
                .c(AppConfig.baseUrl)
                .b(retrofit2.converter.gson.a_2.f())
                .a(retrofit2.adapter.rxjava2.h_2.d())
                .j(client)
                .f();

    }

    /**
     * The outer check skips the lock once the instance exists. The inner check keeps a second
     * thread from building another client.
     */
    public static RetrofitClient getInstance() {
        // 单例模式的双重检验锁。
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public HaoApi getHaoApi() {
        // A new service instance is requested from the same retrofit object on every call.
        return retrofit.g(HaoApi.class);
    }
}
