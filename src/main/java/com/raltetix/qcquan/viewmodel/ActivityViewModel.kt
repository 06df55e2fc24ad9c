/*
 * Holds an activity screen's list, page number and detail in LiveData and fills them from network
 * calls. Each action builds an ApiService from ApiManager, runs the request on the io scheduler
 * and handles onSuccess on the Android main thread, where the LiveData value is set. signIn and
 * attend change the detail bean they are given on a 200 response and post that same instance back
 * into detail, so observers of getDetail() see the new flags without another loadDetail call.
 */
package com.raltetix.qcquan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.qcquan.request.bean.ActivityDetailBean
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ListBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltetix.qcquan.api.ApiService
import retrofit2.Response

class ActivityViewModel : BaseViewModel() {

    private val pageIndex = MutableLiveData<Int>().apply { value = 1 }
    private val activities = MutableLiveData<List<ActivityItem>>()
    private val detail = MutableLiveData<ActivityDetailBean>()

    fun signIn(detailBean: ActivityDetailBean) {
        ApiManager.getInstance().create(ApiService::class.java)
            .sign(detailBean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    // The bean is changed only when code() on the response is 200. Any other value,
                    // or a null response, leaves detail untouched.
                    if (response?.code() == 200) {
                        // The passed bean is changed in place, so any other holder of that
                        // instance also sees isSigned and signTime change. signTime comes from the
                        // device clock, formatted with DateUtils.DEFAULT_FORMAT, not from the
                        // server.
                        detailBean.isSigned = true
                        detailBean.signTime = DateUtils.format(System.currentTimeMillis(), DateUtils.DEFAULT_FORMAT)
                        detail.value = detailBean
                    }
                }
            })
    }

    fun attend(detailBean: ActivityDetailBean) {
        ApiManager.getInstance().create(ApiService::class.java)
            .attend(detailBean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    // As in signIn, only a 200 marks the bean; a null response or any other status
                    // leaves detail as it was.
                    if (response?.code() == 200) {
                        detailBean.isAttended = true
                        detail.value = detailBean
                    }
                }
            })
    }

    fun getDetail() = detail

    fun loadDetail(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .activityDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ActivityDetailBean>() {
                override fun onSuccess(bean: ActivityDetailBean?) {
                    // A null bean is posted as is, so observers of getDetail() must handle null.
                    detail.value = bean
                }
            })
    }

    fun getActivities() = activities

    fun loadActivities(pageIndex: Int, pcIndex : Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .activityList(pageIndex, pcIndex, 20, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ActivityItem>>() {
                override fun onSuccess(bean: ListBean<ActivityItem>?) {
                    // Each call replaces the list with one page of at most 20 items rather than
                    // appending to it. A null bean, or one with null items, posts null.
                    activities.value = bean?.items
                }
            })
    }

    fun getPageIndex() = pageIndex
}
