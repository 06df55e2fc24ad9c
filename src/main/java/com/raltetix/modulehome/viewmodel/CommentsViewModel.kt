package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import c3.j_2
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentBean
import com.raltetix.request.bean.CommentItem
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import e3.b_2
import e3.d_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class CommentsViewModel : BaseViewModel() {
    var targetId = 0

    private val pageSize = 20
    val submitState = MutableLiveData<Boolean>()

    val comments = MutableLiveData<List<CommentItem>>()

    var page = 1

    /**
     * Resets to the first page and reloads the comments for the target last passed to
     * loadComments.
     */
    private fun onRefresh(it: j_2) {
        page = 1
        loadComments(targetId)
        it.S(2000)
    }

    private fun onLoadMore(it: j_2) {
        // With no comments yet or no target, the footer is finished with the no-more-data flag.
        // Execution still falls through to the page increment and the request.
        if (comments.value == null || targetId == 0) {
            it.a0(200, false, true)
        }
        page++
        loadComments(targetId)
    }

    val refreshListener = d_2 { onRefresh(it) }
    val loadMoreListener = b_2 { onLoadMore(it) }


    /**
     * Stores the target so later refresh and load-more calls reuse it. Each result replaces the
     * comments list rather than appending to it.
     */
    fun loadComments(targetId: Int) {
        this.targetId = targetId
        ApiManager.instance.retrofit()
            .create(ApiService::class.java).getComments(targetId, page, pageSize)
            .C5(Schedulers.c())
            .U3(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommentBean>() {
                override fun onSuccess(data: CommentBean?) {
                    // A null body or null items sets the comments to null, which load-more then
                    // treats as having no comments.
                    comments.value = data?.items
                }
            })
    }

    fun submitComment(
        id: Int,
        content: String
    ) {
        // The request body is a JSON object with a single "content" field.
        val body = JSONObject().apply {
            put("content", content)
        }.let {
            ApiManager.instance.toBody(it.toString())
        }

        ApiManager.instance.retrofit()
            .create(ApiService::class.java)
            .postComment(id, body)
            .C5(Schedulers.c())
            .U3(AndroidSchedulers.mainThread())
            .subscribe(CommentSubmitObserver(id))
    }

}
