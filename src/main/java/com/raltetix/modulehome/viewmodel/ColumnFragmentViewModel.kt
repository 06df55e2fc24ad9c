/*
 * Holds the state for a column screen: it forwards column, double-column and news-list loads to
 * the column and news models, which write into the LiveData fields passed to them. It also exposes
 * refresh and load-more listeners for a SmartRefresh layout. Both models are created lazily on
 * first use. Paging state (page, pageSize, columnId) is shared between loadNews and the listeners,
 * so columnId has to be assigned before the listeners request anything.
 */
package com.raltetix.modulehome.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.model.ColumnModel
import com.raltetix.modulehome.model.ColumnNewsModel
import com.raltetix.request.bean.ColumnItem
import com.raltetix.request.bean.DoubleColumnBean
import com.raltetix.request.bean.NewsListItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal class ColumnFragmentViewModel : BaseViewModel() {
    private val columnModel: ColumnModel by lazy {
        createColumnModel()
    }
    private val newsModel: ColumnNewsModel by lazy {
        createNewsModel()
    }
    val newsList = MutableLiveData<List<NewsListItem>>()
    var page = 1
    val pageSize = 20
    var columnId = ""
    val doubleColumn = MutableLiveData<DoubleColumnBean>()

    private fun createColumnModel() = ColumnModel()
    private fun createNewsModel() = ColumnNewsModel()

    fun queryPageData(pageId: String, type: String): LiveData<String> {
        return columnModel.fetchAppColumnId(pageId, type)
    }

    val loadState = MutableLiveData<Int>()

    val columnItems = MutableLiveData<List<ColumnItem>>()

    val refreshState = MutableLiveData<Int>()

    val topBarVisibility = MutableLiveData<Boolean>()

    val backArrowsVisibility = MutableLiveData<Boolean>()

    fun loadColumnItems(pageId: String, type: String) {
        columnModel.loadColumns(pageId, type, columnItems)
    }

    fun loadDoubleColumn(id: String, type: String) {
        columnModel.loadDoubleColumns(id, type, doubleColumn)
    }

    fun loadNews(columnId: String) {
        newsModel.loadNewsList(columnId, page, pageSize, newsList)
    }

    /**
     * Refresh resets to page 1 and reloads only when columnId is set; finishRefresh(2000) runs
     * either way, so the header closes after 2000 ms even when no request is made.
     */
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
            // page is incremented before the request, so the first load-more asks for page 2;
            // nothing here moves page back if that request brings no data.
            page++
            loadNews(columnId)
        }
        it.finishLoadMore(2000)
    }
}
