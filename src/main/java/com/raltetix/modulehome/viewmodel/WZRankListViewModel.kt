/*
 * Fetches rank data for a type, year and month and exposes it to observers as LiveData. Each
 * loader builds an ApiService request, runs it on the IO scheduler, delivers on the main thread
 * and, through BaseObserver's onSuccess, replaces the matching LiveData value. The two loaders
 * share no state and can be called in either order.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZRankDetailBean
import com.raltetix.request.bean.WZRankItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WZRankListViewModel: BaseViewModel() {

    /**
     * This class writes it only from a successful loadRankItems response.
     */
    var rankItems = MutableLiveData<List<WZRankItem>>()
    var rankDetail = MutableLiveData<WZRankDetailBean>()

    var rankType = MutableLiveData<Int>()
    var pageNumber = MutableLiveData<Int>()
    var totalCount = MutableLiveData<Int>()
    var loadingState = MutableLiveData<Int>()

    fun loadRankDetail(type: Int, year: Int, month: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getWZRankDetail(type, year, month)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // 网络请求放在子线程 调用放主线程
                .subscribe(object : BaseObserver<WZRankDetailBean>() {
                    override fun onSuccess(bean: WZRankDetailBean) {
                        // Assigned with value rather than postValue, which is valid because
                        // observeOn has already moved delivery to the main thread.
                        rankDetail.value = bean
                    }
                })
    }

    fun loadRankItems(type: Int, year: Int, month: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getWZRanks(type, year, month)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // 网络请求放在子线程 调用放主线程
                .subscribe(object : BaseObserver<List<WZRankItem>>() {
                    override fun onSuccess(bean: List<WZRankItem>) {
                        rankItems.value = bean
                    }
                })
    }

}
