/*
 * Fetches one page of the user's collected items and publishes only the article part of the
 * response to a LiveData the caller supplies. The request runs on the IO scheduler and the result
 * arrives on the main thread, so setting LiveData.value directly is allowed.
 */
package com.raltetix.modulehome.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleBean
import com.raltetix.request.bean.CollectBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class CollectModel {
    fun loadCollectList(
        index: Int,
        rows: Int,
        articleData: MutableLiveData<ArticleBean>
    ) {
        ApiManager.getInstance().create(ApiService::class.java)
            .getCollects(index, rows)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CollectBean?>() {
                override fun onSuccess(bean: CollectBean?) {
                    // A null response body sets the LiveData to null instead of keeping the
                    // previous value.
                    articleData.value = bean?.article
                }
            })
    }
}
