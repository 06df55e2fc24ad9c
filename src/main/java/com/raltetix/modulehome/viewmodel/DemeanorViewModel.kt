/*
 * Requests the leaders of one organisation id through ApiService and sets demeanorList on the main
 * thread; only a successful answer changes the list.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.DemeanorListBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The leaders of one organisation (领导风采). */
class DemeanorViewModel : BaseViewModel() {
    val demeanorList = MutableLiveData<List<DemeanorListBean>>()

    /**
     * Every call starts a new request; if two overlap, the one that answers last decides
     * demeanorList, whatever order they were made in.
     */
    fun loadDemeanorList(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getLeaders(id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<DemeanorListBean>>() {
                override fun onSuccess(data: List<DemeanorListBean>) {
                    demeanorList.value = data
                }
            })
    }
}
