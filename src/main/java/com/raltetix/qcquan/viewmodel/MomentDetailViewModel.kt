/*
 * Drives a moment's detail screen: it loads the moment and a page of comments and sends like,
 * follow, comment, report and delete requests. Every request is built from ApiManager, runs on the
 * io scheduler and is delivered on the main thread. liked and followed are set only by the like,
 * unlike, follow and cancelFollow calls on a 200 response, so they hold no value until one of
 * those succeeds, and loading the moment does not fill them. Report and delete return a new
 * LiveData per call, while comment results go to the shared commentResult.
 */
package com.raltetix.qcquan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.qcquan.request.bean.MomentCommentItem
import com.raltetix.qcquan.request.bean.MomentDetailBean
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ListBean
import com.raltetix.request.bean.ResponseBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltetix.qcquan.api.ApiService
import retrofit2.Response

class MomentDetailViewModel : BaseViewModel() {

    private val detail = MutableLiveData<MomentDetailBean>()
    private val comments = MutableLiveData<List<MomentCommentItem>>()
    /**
     * Both flags start without a value. true or false is posted only after a matching request
     * returns 200; any other status leaves the last value in place.
     */
    private val followed = MutableLiveData<Boolean>()
    private val liked = MutableLiveData<Boolean>()
    /**
     * Holds the latest comment outcome whatever its status, so a single observer sees every
     * attempt made through comment().
     */
    private val commentResult = MutableLiveData<ResponseBean>()

    fun likeMoment(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .likeMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    // Only a 200 sets liked; a null response or any other status posts nothing, so
                    // observers keep the previous value.
                    if (response?.code() == 200) {
                        liked.value = true
                    }
                }
            })
    }

    fun unlikeMoment(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .unlikeMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        liked.value = false
                    }
                }
            })
    }

    fun cancelFollow(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .unfollowMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        followed.value = false
                    }
                }
            })
    }

    fun getCommentResult() = commentResult

    fun getComments() = comments

    fun getLiked() = liked

    fun loadComments(pageIndex: Int, pcIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .commentList(pageIndex, pcIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<MomentCommentItem>>() {
                override fun onSuccess(bean: ListBean<MomentCommentItem>?) {
                    // Replaces the list with this page only; a null bean posts null.
                    comments.value = bean?.items
                }
            })
    }

    fun getDetail() = detail

    fun getFollowed() = followed

    /**
     * The caller must observe the returned LiveData. Code and message are posted for every
     * response, so the caller checks code; a null response gives null fields.
     */
    fun reportMoment(id: Int): MutableLiveData<ResponseBean> {
        val data = MutableLiveData<ResponseBean>()
        ApiManager.getInstance().create(ApiService::class.java)
            .reportMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    val bean = ResponseBean()
                    bean.code = response?.code()
                    bean.message = response?.message()
                    data.value = bean
                }
            })
        return data
    }

    /**
     * Same contract as reportMoment: a new LiveData per call, with code and message posted
     * whatever the status.
     */
    fun deleteMoment(id: Int): MutableLiveData<ResponseBean> {
        val data = MutableLiveData<ResponseBean>()
        ApiManager.getInstance().create(ApiService::class.java)
            .deleteMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    val bean = ResponseBean()
                    bean.code = response?.code()
                    bean.message = response?.message()
                    data.value = bean
                }
            })
        return data
    }

    fun follow(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .followMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        followed.value = true
                    }
                }
            })
    }

    fun comment(id: Int, content: String) {
        // The map holds a single content entry, and ApiManager.mapToJsonRequestBody turns it into
        // the request body. A linked map keeps insertion order.
        val map = linkedMapOf<String, String>()
        map["content"] = content
        ApiManager.getInstance().create(ApiService::class.java)
            .commentMoment(id, ApiManager.mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    // This is posted even when the status is not 200, unlike the like and follow
                    // calls, so observers of getCommentResult() must check code themselves.
                    commentResult.value = ResponseBean().apply {
                        code = response?.code()
                        message = response?.message()
                    }
                }
            })
    }

    fun loadMoment(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .momentDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MomentDetailBean>() {
                override fun onSuccess(bean: MomentDetailBean?) {
                    // A null bean is posted as is.
                    detail.value = bean
                }
            })
    }
}
