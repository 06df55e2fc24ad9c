/*
 * Fetches pages of hot questions and keeps no state: each page arrives in the LiveData returned by
 * the call that asked for it.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ListBean
import com.raltetix.request.bean.WZHotItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The hot questions, 20 a page; each call answers through a LiveData of its own.
 */
class WZHotViewModel : BaseViewModel() {

    fun loadQuestions(page: Int): LiveData<List<WZHotItem>> {
        // A new LiveData per call, so an observer of page 1 never sees page 2; the caller must
        // observe the returned object.
        val data = MutableLiveData<List<WZHotItem>>()
        ApiManager.getInstance().create(ApiService::class.java).getWZHotQuestions(page, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<WZHotItem>>() {
                override fun onSuccess(bean: ListBean<WZHotItem>) {
                    data.value = bean.items
                }
            })
        // Returned before the request completes, so it starts empty and gets the items later on
        // the main thread.
        return data
    }
}
