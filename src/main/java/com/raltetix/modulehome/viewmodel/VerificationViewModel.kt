/*
 * Loads the verification index, a single verification detail, a journalist help list and
 * verification search results, each into its own LiveData. Each request runs on the io scheduler
 * and delivers on the main thread through a BaseObserver. Every onSuccess drops a null payload, so
 * a LiveData keeps its last value instead of being cleared. The four loaders share no state and
 * can be called in any order.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.JournalistHelpItem
import com.raltetix.request.bean.VerificationBean
import com.raltetix.request.bean.VerificationDetailBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class VerificationViewModel : BaseViewModel() {
    val verification = MutableLiveData<VerificationBean>()
    val verificationDetail = MutableLiveData<VerificationDetailBean>()
    val detailList = MutableLiveData<List<VerificationDetailBean>>()
    val journalistHelp = MutableLiveData<List<JournalistHelpItem>>()

    /**
     * Requests the given page with a fixed page size of 20.
     */
    fun loadJournalistHelp(page: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .getJournalists(page, 20).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<JournalistHelpItem>>() {
                override fun onSuccess(journalists: List<JournalistHelpItem>?) {
                    if (journalists != null) {
                        journalistHelp.value = journalists
                    }
                }
            })
    }

    fun loadVerification() {
        ApiManager.getInstance().create(ApiService::class.java)
            .getVerificationIndex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<VerificationBean>() {
                override fun onSuccess(data: VerificationBean?) {
                    if (data != null) {
                        verification.value = data
                    }
                }
            })
    }

    fun loadVerificationDetail(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .getVerificationDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<VerificationDetailBean>() {
                override fun onSuccess(data: VerificationDetailBean?) {
                    if (data != null) {
                        verificationDetail.value = data
                    }
                }
            })
    }

    /**
     * Sends the same query map as VerificationSearchViewModel.searchVerifications, for example
     * page=2, rows=10, title="", conclusion=0, but publishes into detailList, where each reply
     * replaces the list rather than extending it.
     */
    fun searchVerifications(pageNum: Int, rows: Int, title: String, conclusion: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageNum
        map["rows"] = rows
        map["title"] = title
        map["conclusion"] = conclusion
        ApiManager.getInstance().create(ApiService::class.java)
            .getVerifications(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<VerificationDetailBean>>() {
                override fun onSuccess(data: List<VerificationDetailBean>?) {
                    if (data != null) {
                        detailList.value = data
                    }
                }
            })
    }
}
