/*
 * Fetches one leader detail record by id from the API service and publishes it to demeanorDetail
 * on the main thread. A null response is ignored, so the previous value stays. status starts at 0
 * in init, and demeanorId is held for callers; loadDemeanor changes neither.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.DemeanorListBean
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DemeanorDetailViewModel : BaseViewModel() {
    var demeanorId = 0
    val demeanorDetail = MutableLiveData<DemeanorListBean>()
    var status: MutableLiveData<Int> = MutableLiveData()

    init {
        status.value = 0
    }

    fun loadDemeanor(id: Int) {
        ApiManager.getInstance().retrofit().create(ApiService::class.java).getLeaderDetail(id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<DemeanorListBean?>() {
                override fun onSuccess(data: DemeanorListBean?) {
                    if (data != null) {
                        demeanorDetail.value = data
                    }
                }
            })
    }
}
