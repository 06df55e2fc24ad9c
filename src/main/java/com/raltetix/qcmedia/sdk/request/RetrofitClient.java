/*
 * Holds one process-wide Retrofit instance, built on first use from an OkHttp client with fixed
 * timeouts and the two interceptors, the configured base URL, Gson for bodies and RxJava 2 for
 * Observable returns.
 */
package com.raltetix.qcmedia.sdk.request;

import java.util.concurrent.TimeUnit;

import com.raltetix.request.net.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitClient {
    private static RetrofitClient instance = null;
    private static Object lock = new Object();

    private Retrofit retrofit = null;

    private RetrofitClient() {

        // The logger is an application interceptor and the header interceptor a network one, so
        // the log shows each request before those headers are added, and the headers are added
        // again on every redirect or retry.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10 , TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HttpInterceptors.createLoggingInterceptor())
                .addNetworkInterceptor(HttpInterceptors.createHeaderInterceptor())
                .build();

        // The base URL is read once, when the singleton is built, and Retrofit requires it to end
        // with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.INSTANCE.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

    }

    public static RetrofitClient getInstance() {
        // 单例模式的双重检验锁。
        if (instance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two clients.
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public HaoApi getHaoApi() {
        return retrofit.create(HaoApi.class);
    }
}
