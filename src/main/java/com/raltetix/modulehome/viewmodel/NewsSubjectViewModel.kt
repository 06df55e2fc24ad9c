/*
 * Pages a subject's articles for a pull-to-refresh list. The screen sets subjectId, then the
 * refresh and load-more listeners reset or advance page and ask SubjectModel to load that page of
 * 20 into articles. While subjectId is 0, refresh does nothing and load-more only ends the load.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseViewModel
import com.raltetix.modulehome.model.SubjectModel
import com.raltetix.request.bean.SubjectArticleBean
import com.raltetix.request.bean.SubjectInfo
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class NewsSubjectViewModel : BaseViewModel() {

    /**
     * The model is built on the first getModel call.
     */
    private val model = lazy { createModel() }

    var subjectId: Int = 0

    val articles = MutableLiveData<SubjectArticleBean>()

    val subjectInfo = MutableLiveData<SubjectInfo>()

    val viewState = MutableLiveData<Int>()

    val refreshState = MutableLiveData<Int>()

    val loadingFlag = MutableLiveData<Boolean>()

    /**
     * The page is 1-based, reset by refresh and raised by each load-more of a full page.
     * loadArticles reads it, so set it before calling.
     */
    var page = 1

    private val pageSize = 20

    init {
        viewState.value = 0
        loadingFlag.value = false
    }

    private fun createModel(): SubjectModel {
        return SubjectModel()
    }

    private fun getModel(): SubjectModel {
        return model.value
    }

    val refreshListener = OnRefreshListener { refresh(it) }

    private fun refresh(refreshLayout: RefreshLayout) {
        if (subjectId != 0) {
            page = 1
            loadArticles(subjectId)
        }
    }

    val loadMoreListener = OnLoadMoreListener { loadMore(it) }

    private fun loadMore(refreshLayout: RefreshLayout) {
        val data = articles.value
        if (data == null || subjectId == 0) {
            // Nothing is loaded yet, so the load ends as failed with no more data.
            refreshLayout.finishLoadMore(0, false, true)
            return
        }

        // Only a full page means there may be more to load
        if (data.articles.size >= pageSize) {
            page++
            loadArticles(subjectId)
        } else {
            // Example: with pageSize 20, a last page of 12 articles ends loading with no more
            // data, and page stays put.
            refreshLayout.finishLoadMore(0, true, true)
        }
    }

    fun loadArticles(id: Int) {
        getModel().loadSubjectArticles(id, page, pageSize, articles)
    }

}
