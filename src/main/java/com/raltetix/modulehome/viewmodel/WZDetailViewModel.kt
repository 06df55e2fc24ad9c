/*
 * Loads one question's detail and its paged comments, and posts new comments. Each request runs on
 * the io scheduler and writes its result, null included, into a LiveData on the main thread.
 * submitComment hands the raw HTTP Response to submitResult, and the screen then reads the status
 * code to decide whether the comment was accepted.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZCommentBean
import com.raltetix.request.bean.WZDetailBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.LinkedHashMap

class WZDetailViewModel : BaseViewModel() {
    val detail: MutableLiveData<WZDetailBean> = MutableLiveData()
    val comments: MutableLiveData<WZCommentBean> = MutableLiveData()
    val submitResult: MutableLiveData<Response<Void>> = MutableLiveData()


    /**
     * Requests comment page page of question qid with a fixed page size of 20, and each reply
     * replaces comments rather than appending to it.
     */
    fun loadComments(qid: Int, page: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .getWZComments(qid, page, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WZCommentBean?>() {
                override fun onSuccess(data: WZCommentBean?) {
                    comments.setValue(data)
                }
            })
    }


    fun loadDetail(id: Int) {
        ApiManager.getInstance().create(ApiService::class.java).getWZQuestionDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WZDetailBean>() {
                override fun onSuccess(data: WZDetailBean?) {
                    detail.setValue(data)
                }
            })
    }

    fun submitComment(vId: Int, content: String) {
        // A LinkedHashMap keeps questionId ahead of content when the map is iterated to build the
        // JSON body, for example questionId=7, content="hi".
        val params: MutableMap<String, Any> = LinkedHashMap()

        params["questionId"] = vId
        params["content"] = content
        ApiManager.getInstance().create(ApiService::class.java)
            .postWZComment(ApiManager.mapToJsonRequestBody(params)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(result: Response<Void>?) {
                    submitResult.setValue(result)
                }
            })

    }
}
