/*
 * Loads the user's collected articles page by page through a lazily created CollectModel, which
 * writes each page into articles. It also drives a SmartRefresh layout's refresh and load-more.
 * The three type strings and loadState are exposed for callers but not used here.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseViewModel
import com.raltetix.modulehome.model.CollectModel
import com.raltetix.request.bean.ArticleBean
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyCollectViewModel : BaseViewModel() {
    private val collectModel: CollectModel by lazy {
        createCollectModel()
    }

    private fun createCollectModel() = CollectModel()

    val articleType = "TYPE_ARTICLE"
    val haoType = "TYPE_HAO"
    val shortVideoType = "TYPE_SHORT_VIDEO"
    val articles = MutableLiveData<ArticleBean>()
    var page = 1
    var pageSize = 20

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadArticles()
    }

    private fun onLoadMore(it: RefreshLayout) {
        if (articles.value == null) {
            it.finishLoadMore(0, false, true)
        } else {
            // A full page (20 items with the default pageSize) means another page is requested;
            // for example, 12 items ends paging at once with no more data, and having no data yet
            // finishes load-more as failed.
            if (articles.value!!.items.size >= pageSize) {
                page++
                loadArticles()
            } else {
                it.finishLoadMore(0, true, true)
            }
        }
    }

    val refreshListener = OnRefreshListener { onRefresh(it) }
    val loadMoreListener = OnLoadMoreListener { onLoadMore(it) }

    fun loadArticles() {
        // Requests the current page, so a load-more fetches the next page.
        collectModel.loadCollectList(page, pageSize, articles)
    }

    val loadState = MutableLiveData<Int>()
}
