/*
 * Fetches paged comment lists from ApiService and hands each result to a caller-supplied
 * MutableLiveData. Both methods follow the same pattern: the request runs on the Rx io scheduler,
 * the result is observed on the Android main thread, and BaseObserver's onSuccess writes it into
 * the LiveData.
 */
package com.raltetix.modulelogin.model

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.MyCommentBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyCommentModel {

    /**
     * 获取对我评论的回复列表
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param liveData MutableLiveData<MyCommentBean>
     */
    fun loadMyComments(pageNum: Int, pageSize: Int, liveData: MutableLiveData<MyCommentBean>) {
        // Calls getRepliesToMyComments with the given page and size. The main-thread observeOn
        // lets onSuccess assign value directly, since LiveData requires setValue on the main
        // thread.
        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .getRepliesToMyComments(pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MyCommentBean?>() {
                override fun onSuccess(bean: MyCommentBean?) {
                    // A null bean is stored as-is, so observers must handle a null MyCommentBean.
                    liveData.value = bean
                }
            })
    }

    /**
     * 获取我发出的评论列表
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param liveData MutableLiveData<MyCommentBean>
     */
    fun loadMyReplies(pageNum: Int, pageSize: Int, liveData: MutableLiveData<MyCommentBean>) {
        // Same flow as loadMyComments, but the request goes to getMyComments.
        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .getMyComments(pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MyCommentBean?>() {
                override fun onSuccess(bean: MyCommentBean?) {
                    liveData.value = bean
                }
            })
    }

}
