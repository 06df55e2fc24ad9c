/*
 * Holds the state of a verification search screen and runs the paged search request. Only tabIndex
 * and loading get initial values. searchVerifications fills results on the main thread after the
 * request runs on the io thread, and a null reply leaves results unchanged.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.VerificationDetailBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class VerificationSearchViewModel : BaseViewModel() {
    val searchHistory = MutableLiveData<List<String>>()
    var keyword: String? = null
    var tabIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val results = MutableLiveData<List<VerificationDetailBean>>()
    val loading = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()

    init {
        tabIndex.setValue(0)
        loading.setValue(false)

    }

    /**
     * For searchVerifications(1, 20, "flood", 2) the query map is page=1, rows=20, title="flood",
     * conclusion=2, so key is sent as title and tagState as conclusion.
     */
    fun searchVerifications(pageNum: Int, rows: Int, key: String, tagState: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageNum
        map["rows"] = rows
        map["title"] = key
        map["conclusion"] = tagState
        ApiManager.getInstance().create(ApiService::class.java)
            .getVerifications(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<VerificationDetailBean>>() {
                override fun onSuccess(verifications: List<VerificationDetailBean>?) {
                    if (verifications != null) {
                        results.value = verifications
                    }
                }
            })
    }
}
