/*
 * Holds two independent API calls. A paged keyword search writes its result and a loading flag to
 * caller LiveData. A hot-search request fetches a fixed-size list. Both subscribe on IO and
 * observe on the main thread, so each callback may set LiveData directly.
 */
package com.raltetix.modulehome.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleSearchBean
import com.raltetix.request.bean.HotSearchItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class SearchModel {
    fun searchArticles(
        keyword: String,
        page: Int,
        rows: Int,
        articleSearchData: MutableLiveData<ArticleSearchBean>,
        isSearchLoading: MutableLiveData<Boolean>
    ) {
        ApiManager.getInstance().create(ApiService::class.java)
            .searchArticles(keyword, page, rows)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArticleSearchBean?>() {
                // The base observer's own dismiss handling runs first, then the caller's loading
                // flag is set to false, on the main thread.
                override fun dismissLoading() {
                    super.dismissLoading()
                    isSearchLoading.value = false
                }

                // A null body replaces any earlier results with null.
                override fun onSuccess(bean: ArticleSearchBean?) {
                    articleSearchData.value = bean
                }
            })
    }

    fun loadHotSearch(hotSearchs: MutableLiveData<List<HotSearchItem>>) {
        // Asks for 6 hot-search entries. A null list is passed through to the LiveData unchanged.
        ApiManager.getInstance().create(ApiService::class.java)
            .getHotSearches(6)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<HotSearchItem>?>() {
                override fun onSuccess(list: List<HotSearchItem>?) {
                    hotSearchs.value = list
                }
            })
    }
}
