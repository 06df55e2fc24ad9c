/*
 * Runs paged article searches through MediaApi with the current keyword and publishes the
 * resulting items in articlesLiveData, which getArticles exposes to the UI.
 */
package com.raltetix.qcmedia.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.qcmedia.sdk.bean.ArticleItem
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ListBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MediaSearchViewModel  : BaseViewModel(){
    fun getArticles(): MutableLiveData<List<ArticleItem>> {
        return articlesLiveData
    }

    private val articlesLiveData = MutableLiveData<List<ArticleItem>>()

    /**
     * The page size is fixed at 20. The request runs on the io scheduler and is delivered on the
     * main thread, which is why setValue can be used; a null bean sets the LiveData to null.
     */
    fun searchArticles( page:Int) {
        ApiManager.Companion.getInstance()
                .create(com.raltetix.qcmedia.sdk.request.MediaApi::class.java)
            .search(page, 20,  keyword.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ArticleItem>?>() {
                override fun onSuccess(bean: ListBean<ArticleItem>?) {
                    getArticles().setValue(bean?.items)
                }
            })
    }

    fun getKeyword(): ObservableField<String> {
        return keyword
    }

    fun setKeyword(keyword: ObservableField<String>) {
        this.keyword = keyword
    }

    /**
     * Read with get() on each search, so a search uses the keyword as it is at call time, and null
     * if nothing was set.
     */
    private var keyword = ObservableField<String>()

}
