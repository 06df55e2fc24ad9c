/*
 * Loads paged comments for a target and submits new comments through the API service, with
 * requests run on the io scheduler and results delivered on the main thread. loadComments records
 * the target id and uses the current page, so the refresh and load-more listeners only adjust page
 * and then call it again. Each successful load replaces the comments value with that page's items
 * instead of appending to them.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentBean
import com.raltetix.request.bean.CommentItem
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class CommentsViewModel : BaseViewModel() {
    var targetId = 0

    private val pageSize = 20
    val submitState = MutableLiveData<Boolean>()

    val comments = MutableLiveData<List<CommentItem>>()

    var page = 1

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadComments(targetId)
        it.finishRefresh(2000)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // With nothing loaded yet or no target set, load-more is finished after 200 ms as
        // unsuccessful with no more data.
        if (comments.value == null || targetId == 0) {
            it.finishLoadMore(200, false, true)
        }
        page++
        loadComments(targetId)
    }

    val refreshListener = OnRefreshListener { onRefresh(it) }
    val loadMoreListener = OnLoadMoreListener { onLoadMore(it) }


    fun loadComments(targetId: Int) {
        // Storing the target here lets the refresh and load-more listeners reuse it without being
        // passed an id.
        this.targetId = targetId
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).getComments(targetId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommentBean>() {
                override fun onSuccess(data: CommentBean?) {
                    comments.value = data?.items
                }
            })
    }

    fun submitComment(
        id: Int,
        content: String
    ) {
        // The body is a JSON object with a single content field, turned into a request body by
        // ApiManager.
        val body = JSONObject().apply {
            put("content", content)
        }.let {
            ApiManager.toRequestBody(it.toString())
        }

        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .postComment(id, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CommentSubmitObserver(id))
    }

}
