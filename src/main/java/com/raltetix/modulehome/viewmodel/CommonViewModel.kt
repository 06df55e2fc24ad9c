/*
 * Fetches one page of a timeline on an IO thread and sets detail on the main thread. Only
 * onSuccess writes detail, so a failed request leaves the last value in place.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.TimeLineDetail
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The plain view model of the simple pages (the page title of BaseViewModel), and the timeline
 * (时间轴) of TimeLineDetailActivity, 20 entries a page.
 */
class CommonViewModel : BaseViewModel() {
    val detail = MutableLiveData<TimeLineDetail>()

    /**
     * Each call replaces detail with the page asked for, so the observer must add pages to what it
     * shows itself; the page size is fixed at 20.
     */
    fun loadDetail(id: Int, page: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getTimeLineDetail(id, page, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TimeLineDetail>() {
                override fun onSuccess(data: TimeLineDetail) {
                    detail.value = data
                }
            })
    }
}
