/*
 * Serves a paged list for SmartRefreshLayout from one of two sources. loadType 0 loads replies
 * through loadMyReplies, and any other value, including null, loads comments through
 * loadMyComments. Both listeners share page: refresh sets it back to 1 and load-more increases it.
 * Each fetch hands pageSize and the comments LiveData to the model, which posts the new page into
 * it.
 */
package com.raltetix.modulelogin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.modulelogin.model.MyCommentModel
import com.raltetix.request.bean.MyCommentBean
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyCommentViewModel : BaseViewModel() {
    private val commentModel by lazy { MyCommentModel() }

    val loadType = MutableLiveData<Int>()

    val comments = MutableLiveData<MyCommentBean>()

    var page = 1

    var pageSize = 20


    val refreshListener = OnRefreshListener { refreshLayout ->
        page = 1

        when(loadType.value){
            0 -> {
                fetchLocalComments()
            }
            else -> {
                fetchRemoteComments()
            }
        }
    }

    val loadMoreListener = OnLoadMoreListener { refreshLayout ->
        if (comments.value == null){
            // Arguments are delay, success and noMoreData: with nothing loaded yet, load-more ends
            // as failed, with no more data.
            refreshLayout.finishLoadMore(0, false, true)
            return@OnLoadMoreListener
        }

        // A short last page means there is nothing further. For example, with pageSize 20, a page
        // of 12 items stops here, while 20 items moves on to page 2.
        if (comments.value!!.items.size < pageSize){
            refreshLayout.finishLoadMore(0, true, true)
            return@OnLoadMoreListener
        }
        page ++

        when(loadType.value){
            0 -> {
                fetchLocalComments()
            }
            else -> {
                fetchRemoteComments()
            }
        }
    }

    fun fetchRemoteComments(){
        commentModel.loadMyComments(page,pageSize,comments)
    }

    fun fetchLocalComments(){
        commentModel.loadMyReplies(page,pageSize,comments)
    }
}
