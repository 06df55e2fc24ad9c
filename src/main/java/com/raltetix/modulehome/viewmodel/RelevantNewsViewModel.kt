/*
 * Requests one page of a leader's articles and publishes only the items of the answer. news is
 * private and exposed as read-only LiveData, so only loadNews changes it.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.RelevantNewsBean
import com.raltetix.request.bean.RelevantNewsItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A leader's related articles, one page at a time. */
class RelevantNewsViewModel : BaseViewModel() {
    private val news = MutableLiveData<List<RelevantNewsItem>>()

    fun getNews(): LiveData<List<RelevantNewsItem>> = news

    /**
     * Unlike the other lists, the page size comes from the caller; each answer replaces the
     * previous page.
     */
    fun loadNews(id: Int, page: Int, pageSize: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getLeaderArticles(id, page, pageSize)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RelevantNewsBean>() {
                override fun onSuccess(data: RelevantNewsBean) {
                    // Only items is kept; the rest of RelevantNewsBean is dropped.
                    news.value = data.items
                }
            })
    }
}
