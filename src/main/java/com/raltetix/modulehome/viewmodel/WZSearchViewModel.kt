/*
 * Runs a paged keyword search and publishes each result page as LiveData, with the keyword held in
 * a data-binding field. search reads that field, builds the query map and hands the response to
 * searchResult, while loading is cleared through the observer's dismissLoading hook.
 */
package com.raltetix.modulehome.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZListBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WZSearchViewModel: BaseViewModel() {

    val keyword = ObservableField<String>()
    val suggestions = MutableLiveData<List<String>>()
    val refreshing = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val searchResult = MutableLiveData<WZListBean>()

    fun search(departmentId: Int, page:Int) {
        val params = mutableMapOf<String, Any>()
        // A departmentId of 0 means no department filter, so the key is left out of the query
        // entirely.
        if (departmentId != 0) {
            params["departmentId"] = departmentId
        }
        params["sourceType"] = 2
        params["type"] = 0
        params["page"] = page
        params["rows"] = 20
        // The keyword must be set before search is called, because a null field makes the !!
        // throw.
        params["keyword"] = keyword.get()!!
        ApiManager.getInstance().create(ApiService::class.java).getWZQuestions(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // 网络请求放在子线程 调用放主线程
                .subscribe(object : BaseObserver<WZListBean>() {
                    override fun dismissLoading() {
                        super.dismissLoading()
                        // Cleared here, after the base behaviour, so this page's own loading flag
                        // ends with the request.
                        loading.value = false
                    }
                    override fun onSuccess(bean: WZListBean) {
                        searchResult.value = bean
                    }
                })
    }

}
