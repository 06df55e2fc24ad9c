/*
 * Fetches one page of the member's help requests and sets proveList on the main thread. No member
 * id is passed, only the page and its size.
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

    /**
     * proveList holds only the last page fetched; an empty answer sets an empty list, which an
     * observer can take as the end.
     */
    fun loadData(page: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getProveAssists(page, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<QuestionAndAnswerItem>>() {
                override fun onSuccess(data: List<QuestionAndAnswerItem>) {
                    proveList.value = data
                }
            })
    }
}
