/*
 * Loads one page of news items for a column and hands the list to a caller-owned LiveData. The
 * query parameters travel as a map, and the result is observed on the main thread so the LiveData
 * can be set directly.
 */
package com.raltetix.modulehome.model

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.NewsListItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ColumnNewsModel {

    fun loadNewsList(
        columnId: String,
        page: Int,
        rows: Int,
        headerBean: MutableLiveData<List<NewsListItem>>
    ) {
        // The values mix String and Int, so the map's value type is Any; page and rows come
        // straight from the caller.
        val it = mutableMapOf<String, Any>()
        it["columnId"] = columnId
        it["page"] = page
        it["rows"] = rows
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .getNewsList(it)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<NewsListItem>>() {
                override fun onSuccess(data: List<NewsListItem>) {
                    headerBean.value = data
                }
            })
    }
}
