/*
 * Loads the Q&A home configuration and sets config on the main thread. selectedColumn starts at 0,
 * and nothing here changes it.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZHomeConifgBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The Q&A (问政) home: its configuration (banners, functions, question types) and the selected type. */
class WZHomeViewModel : BaseViewModel() {
    val config = MutableLiveData<WZHomeConifgBean>()
    /**
     * Index of the selected question type, 0 until the page sets it.
     */
    val selectedColumn = MutableLiveData<Int>(0)

    /**
     * Calling again replaces config with the newer answer.
     */
    fun loadConfig() {
        ApiManager.getInstance().create(ApiService::class.java).getWZConfig()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WZHomeConifgBean>() {
                override fun onSuccess(data: WZHomeConifgBean) {
                    config.value = data
                }
            })
    }
}
