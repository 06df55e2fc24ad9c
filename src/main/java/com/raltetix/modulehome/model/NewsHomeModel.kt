/*
 * Requests the home column layout, sending the last stored version timestamp and three cached
 * column-id strings along with the type and city. When the server returns a different timestamp,
 * the cache stores the new one and drops the three id strings. Subscription and observation both
 * run on IO, so cache writes stay off the main thread. The LiveData updates are then switched back
 * to the main thread through a coroutine.
 */
package com.raltetix.modulehome.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.commonutils.ACache
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsHomeModel {

    @SuppressLint("CheckResult")
    fun requestColumn(
        type: Int,
        cityCode: String?,
        columesLivaData: MutableLiveData<ColumnBean>,
        columes: MutableLiveData<List<ColumnItem>>?
    ) {
        val aCache = ACache()
        // 上次版本更新时间
        val version = aCache.getLong("KEY_CACHE_HOME_COLUMN_TIME", 0)
        val homeColumnsId = aCache.getString("KEY_CACHE_HOME_COLUMNS_ID")
        val homeMoreColumnsId = aCache.getString("KEY_CACHE_HOME_MORE_COLUMNS_ID")
        val locationColumnsId = aCache.getString("KEY_CACHE_LOCATION_COLUMNS_ID")
        ApiManager.getInstance().create(ApiService::class.java)
            .getColumnIndex(
                type,
                cityCode,
                homeColumnsId,
                homeMoreColumnsId,
                locationColumnsId,
                version
            ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : BaseObserver<ColumnBean>() {
                override fun onSuccess(data: ColumnBean) {
                    val ver = data.timestamp
                    // For example, a cached 0 and a returned nonzero timestamp store that
                    // timestamp and remove the three id entries. An equal timestamp leaves the
                    // cache untouched.
                    if (version != ver) {
                        aCache.putLong("KEY_CACHE_HOME_COLUMN_TIME", ver)
                        // 清除维度字段
                        aCache.remove("KEY_CACHE_HOME_COLUMNS_ID")
                        aCache.remove("KEY_CACHE_HOME_MORE_COLUMNS_ID")
                        aCache.remove("KEY_CACHE_LOCATION_COLUMNS_ID")
                    }
                    // LiveData.value may only be set on the main thread, so the assignments run on
                    // Dispatchers.Main.
                    GlobalScope.launch(Dispatchers.Main) {
                        columesLivaData.value = data
                        // The column list is optional; when it is null, only the full bean is
                        // published.
                        columes?.let {
                            it.value = data.columns
                        }
                    }
                }
            })
    }
}
