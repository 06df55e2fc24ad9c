/*
 * Fetches one page of the signed-in member's help requests, twenty items a page, off the main
 * thread. It publishes either the list or a failure flag as LiveData for a screen to observe.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.QuestionAndAnswerItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The signed-in member's own help requests (帮办), 20 a page. */
class MyProveViewModel : BaseViewModel() {
    val proveList = MutableLiveData<List<QuestionAndAnswerItem>>()
    /** Set when a page's request fails. */
    val loadFailed = MutableLiveData<Boolean>()

    fun loadData(page: Int) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which setting a LiveData value requires.
        ApiManager.getInstance().create(ApiService::class.java).getProveAssists(page, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<QuestionAndAnswerItem>>() {
                override fun onSuccess(data: List<QuestionAndAnswerItem>) {
                    proveList.value = data
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadFailed.value = true
                }
            })
    }
}
