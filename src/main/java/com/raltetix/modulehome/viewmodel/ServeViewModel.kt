/*
 * Loads the service settings for a page on an IO thread and posts the list to list on the main
 * thread.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ServeSettingBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ServeViewModel : BaseViewModel() {
    val list = MutableLiveData<List<ServeSettingBean>>()
    val topBarVisibility = MutableLiveData<Boolean>()
    val backArrowsVisibility = MutableLiveData<Boolean>()

    fun loadServeSettings(pageId: String, type: String) {
        // getServiceConfig takes type first and pageId second, the reverse of this method's
        // parameters.
        ApiManager.getInstance().create(ApiService::class.java).getServiceConfig(type, pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ServeSettingBean>>() {
                override fun onSuccess(data: List<ServeSettingBean>?) {
                    // A null body replaces the list with null.
                    list.value = data
                }
            })
    }
}
