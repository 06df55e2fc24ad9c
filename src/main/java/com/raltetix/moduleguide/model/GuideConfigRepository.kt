/*
 * Loads three kinds of startup data from the network and uses a local ACache store as a fallback
 * or as a faster first source. A global config request that fails falls back to a cached copy or
 * is repeated, and retryCount limits the repeats for as long as this repository instance lives.
 * Navigator items come from the cache first, with expired ones filtered out, while a network
 * request refreshes that cache for later reads. Tenement config is published, applied to AppConfig
 * and cached only when the server returns a non-null value. Results are observed on the main
 * thread, so LiveData values are set directly.
 */
package com.raltetix.moduleguide.model

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.AppNavigatorsItem
import com.raltetix.request.bean.ErrorBean
import com.raltetix.request.net.BaseObserver
import app.api.ApiService

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GuideConfigRepository {
    /**
     * Only ever incremented here, so it caps re-requests across all fetchGlobalConfig calls made
     * on this instance.
     */
    private var retryCount = 0

    fun fetchGlobalConfig(livedata: MutableLiveData<ConfigBean>, errorInfo: MutableLiveData<ErrorBean?>) {
        ApiManager.getDefault().create(ApiService::class.java).getGlobalConfig(Constants.CURRENT_CONFIG_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ConfigBean>() {
                override fun onSuccess(bean: ConfigBean) {
                    // Success and failure both go through loadConfig, where a null bean marks a
                    // failed request.
                    loadConfig(bean, livedata, errorInfo)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadConfig(null, livedata, errorInfo)
                }
            })
    }

    private fun loadConfig(bean: ConfigBean?, data: MutableLiveData<ConfigBean>,
                           errorInfo: MutableLiveData<ErrorBean?>) {
        val cache = ACache()
        bean?.let {
            data.value = bean
        } ?: run {
            // 请求失败时使用缓存配置，缓存也没有则重新请求
            val beanTemp = cache.getSerializable("KEY_CACHE_GLOBAL_CONFIG") as? ConfigBean?
            if (beanTemp != null) {
                data.value = beanTemp
            } else {
                // Because the count is checked before it is incremented, retries run at counts 0
                // through 3. The fifth failed request sees 4 > 3 and reports the error, so at most
                // four retries follow the first request.
                if (retryCount > 3) {
                    errorInfo.value = ErrorBean("初始化失败", false)
                } else {
                    fetchGlobalConfig(data, errorInfo)
                    // The request is only scheduled at this point, so the increment is already
                    // applied by the time that request's callback reaches the check above.
                    retryCount++
                }
            }
        }
    }

    fun fetchNavigators(liveData: MutableLiveData<List<AppNavigatorsItem>?>) {
        val asCache = ACache()
        var cached = false
        // Publishing the cached navigators right away means the screen does not wait for the
        // network.
        asCache.getString("KEY_CACHE_NAVIGATORS")?.let {
            if (TextUtils.isEmpty(it).not()) {
                val data = Gson().fromJson(it, Array<AppNavigatorsItem>::class.java)
                    .toMutableList()
                // 验证是否过期，有些无效
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val origin = iterator.next()
                    if (origin.endTime.isNullOrEmpty().not()) {
                        val endTimestamp = DateUtils.parseToMillis(origin.endTime,
                            DateUtils.DATE_FORMAT)
                        // An item whose endTime yields a non-positive timestamp is kept, so only
                        // items with a readable end time that has passed are dropped.
                        if (endTimestamp > 0) {
                            if (System.currentTimeMillis() > endTimestamp) {
                                iterator.remove()
                            }
                        }
                    }
                }
                liveData.value = data
                // Stops the network callback from replacing what is already shown, so fresh data
                // only reaches the cache for the next read.
                cached = true
            }
        }
        val params = mutableMapOf<String, Int>()
        params["tenementId"] = Constants.CURRENT_CONFIG_ID
        params["width"] = ScreenUtils.getScreenWidth(BaseApplication.context)
        params["height"] = ScreenUtils.getScreenHeight(BaseApplication.context)
        val service = ApiManager.getDefault().create(ApiService::class.java)
        service.getNavigators(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AppNavigatorsItem>?>() {
                override fun onSuccess(list: List<AppNavigatorsItem>?) {
                    list?.let {
                        if (!cached) {
                            liveData.value = list
                        }
                        // The whole list is stored without filtering, and expiry is checked when
                        // it is read back.
                        asCache.put("KEY_CACHE_NAVIGATORS", Gson().toJson(list))
                    }
                }
            })
    }

    fun fetchTenementConfig(tenementLiveData: MutableLiveData<TenementConfig?>) {
        val aCache = ACache()
        ApiManager.getDefault().create(ApiService::class.java).getTenementConfig(Constants.CURRENT_CONFIG_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TenementConfig?>() {
                override fun onSuccess(config: TenementConfig?) {
                    if (config != null) {
                        tenementLiveData.value = config
                        AppConfig.applyTenementConfig(config)
                        aCache.putObject("KEY_CACHE_TENEMENT_CONFIG", config)
                        // The privacy date is written only when none is stored yet, so a later
                        // config with a different date does not replace the first value saved
                        // here.
                        if (aCache.getString("KEY_CACHE_PRIVACY_LATEST_DATA") == null) {
                            aCache.put("KEY_CACHE_PRIVACY_LATEST_DATA",
                                config.androidUserAgreementPrivacyLatestDate)
                        }
                    }
                }
            })
    }

}
