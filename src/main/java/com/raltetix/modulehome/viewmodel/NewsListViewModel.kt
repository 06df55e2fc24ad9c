/*
 * Pages a news list for one column through ColumnNewsModel, which writes each page into newsList.
 * It supplies SmartRefresh refresh and load-more listeners that share page and columnId with
 * loadNews. While columnId is empty, both listeners only close their indicator after 2000 ms, so
 * columnId must be assigned before they load anything.
 */
package com.raltetix.modulehome.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.model.ColumnNewsModel
import com.raltetix.request.bean.NewsListItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class NewsListViewModel : BaseViewModel() {
    private val newsModel = ColumnNewsModel()
    val newsList = MutableLiveData<List<NewsListItem>>()
    var page = 1
    val pageSize = 20
    var columnId = ""

    fun loadNews(columnId: String) {
        newsModel.loadNewsList(columnId, page, pageSize, newsList)
    }

    val refreshListener = OnRefreshListener {
        LogUtils.logWarn("OnRefreshListener=$columnId")
        if (!TextUtils.isEmpty(columnId)) {
            page = 1
            loadNews(columnId)
        }
        it.finishRefresh(2000)
    }

    val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(columnId)) {
            // page advances before the request, so the first load-more fetches page 2.
            page++
            loadNews(columnId)
        }
        it.finishLoadMore(2000)
    }
}
