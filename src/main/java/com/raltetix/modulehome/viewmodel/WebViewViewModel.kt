/*
 * Looks up a web page address by id and exposes it through url for the view to load.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WebUrlBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WebViewViewModel: BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    val url = MutableLiveData<String>()

    val showTitle = MutableLiveData<Boolean>()

    val showBackArrows = MutableLiveData<Boolean>()

    init {
        // loading flag inherited from BaseViewModel
        showLoading.value = true
    }

    fun loadUrl(id: String) {
        ApiManager.getInstance().create(ApiService::class.java).getWebUrl(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // 网络请求放在子线程 调用放主线程
                .subscribe(object : BaseObserver<WebUrlBean>() {
                    override fun onSuccess(bean: WebUrlBean?) {
                        // A null bean sets url to null rather than leaving an older address in
                        // place.
                        url.value = bean?.url
                    }
                })
    }

}
