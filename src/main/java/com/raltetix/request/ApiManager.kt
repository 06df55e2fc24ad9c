/*
 * Keeps one process-wide Retrofit instance that register builds and that create, retrofit and
 * getApiService all read. register builds an OkHttp client with the app's network interceptors, a
 * logging interceptor and the Ipv4FirstDns resolver, then sets it on a Retrofit with a Gson
 * converter and an RxJava2 call adapter. getInstance hands out the shared manager through
 * double-checked locking. The companion helpers wrap a JSON string or a map as a UTF-8 JSON
 * request body.
 */
package com.raltetix.request

import android.content.Context
import app.api.ApiService
import com.raltetix.request.net.Ipv4FirstDns
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import app.api2.ApiUrls
import app.api2.NetworkInterceptors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiManager private constructor() {
    /**
     * Replaced on every register call, so ApiService proxies made earlier keep using the old
     * client.
     */
    private var retrofit: Retrofit? = null
    /**
     * The default of 10 gives a 10 s connect timeout; read and write timeouts stay fixed at 30 s
     * whatever this holds.
     */
    var timeoutSeconds: Int=10
    fun <T> create(clazz: Class<T>): T {
        return retrofit!!.create(clazz)
    }

    fun retrofit(): Retrofit {
        return retrofit!!
    }

    fun getApiService(): ApiService {
        // Each call asks Retrofit for a proxy; nothing is cached here.
        return retrofit!!.create(ApiService::class.java)
    }

    /**
     * Must run before create, retrofit or getApiService, which throw while retrofit is still null.
     * timeoutSeconds is read only here and sets only the connect timeout, so change it before
     * calling register.
     */
    fun register(context: Context) {


        // OkHttp runs interceptors in the order added, so the logging interceptor sees requests
        // after the context-based interceptor has handled them.
        val okHttpClient: OkHttpClient =
            OkHttpClient.Builder().connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(
                    NetworkInterceptors.createInterceptor(context))
                .addInterceptor(NetworkInterceptors.createLoggingInterceptor())
                .dns(Ipv4FirstDns())
                .build()
        // The RxJava2 adapter lets ApiService methods return Observables, which ImageUploader
        // subscribes to on its chosen schedulers.
        retrofit = Retrofit.Builder().baseUrl(ApiUrls.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build()
    }

    companion object {
        /**
         * Volatile so that a thread skipping the lock in getInstance still sees a fully
         * constructed manager.
         */
        @Volatile
        private var instance: ApiManager? = null

        /**
         * 转Json请求体
         */
        fun toRequestBody(json: String): RequestBody {
            // The string is sent as given and is not checked to be valid JSON.
            return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        }

        fun mapToJsonRequestBody(map: Map<String, Any>): RequestBody {
            // A new Gson serialises the map on each call, e.g. mapOf("a" to 1) becomes {"a":1}.
            return RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map)
            )
        }


        fun getInstance(): ApiManager {
            // Checks once without the lock and again inside it, so concurrent first calls still
            // create only one ApiManager.
            return instance ?: synchronized(this) {
                instance ?: ApiManager().also {
                    instance = it
                }
            }
        }
    }
}
