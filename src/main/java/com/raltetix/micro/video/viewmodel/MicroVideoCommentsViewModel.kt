/*
 * Loads paged comments for an article and posts new comments. Each loaded page replaces the
 * previous value of commentsLiveData instead of being appended. Posting only shows a success toast
 * and does not reload the list.
 */
package com.raltetix.micro.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentBean
import com.raltetix.request.bean.CommentItem
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import com.raltetix.micro.video.api.VideoApi

class MicroVideoCommentsViewModel: BaseViewModel() {

    private val pageSize = 20
    val commentsLiveData = MutableLiveData<List<CommentItem>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun loadComments(articleId: Int, page: Int) {
        // Pages are fetched 20 items at a time, and a null reply sets the LiveData to null.
        ApiManager.getInstance().create(VideoApi::class.java).getComments(articleId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommentBean>() {
                override fun onSuccess(data: CommentBean?) {
                    commentsLiveData.setValue(data?.items)
                }
            })
    }

    fun postComment(id: Int, content: String) {
        val jsonObject = JSONObject()
        jsonObject.put("content", content)
        val requestBody = ApiManager.toRequestBody(jsonObject.toString())
        // Posting goes through ApiService, while loading uses VideoApi.
        ApiManager.getInstance().create(ApiService::class.java)
            .postComment(id, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CommentCallback())
    }

    /**
     * Shows a fixed success toast and ignores the response body.
     */
    class CommentCallback: BaseObserver<Response<Void>>() {

        override fun onSuccess(data: Response<Void>) {
            ToastUtils.showToast(BaseApplication.instance, "评论成功")
        }
    }
}
