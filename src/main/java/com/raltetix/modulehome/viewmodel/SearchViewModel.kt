/*
 * Drives an article search screen. The keyboard's search action stores the keyword, resets page to
 * 1 and starts a search. Refresh repeats the search from page 1, and load-more asks for the next
 * page while the last result was a full page. Each search hands SearchModel the keyword, page,
 * page size of 20 and the articleResult and searchingState LiveData it fills, and hot searches
 * load separately into hotSearchItems.
 */
package com.raltetix.modulehome.viewmodel

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.model.SearchModel
import com.raltetix.request.bean.ArticleSearchBean
import com.raltetix.request.bean.HotSearchItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SearchViewModel : BaseViewModel() {

    private val createModel = lazy { createModel() }

    val hotSearchItems = MutableLiveData<List<HotSearchItem>>()

    val loadingFlag = MutableLiveData<Boolean>()

    val searchingState = MutableLiveData<Boolean>()

    val articleResult = MutableLiveData<ArticleSearchBean>()

    val history = MutableLiveData<List<String>>()

    val noMoreState = MutableLiveData<Boolean>()

    /**
     * Null until the first search action. Refresh checks for null, while search asserts the
     * keyword is not null.
     */
    var keyword: String? = null

    /**
     * The page is 1-based and read by search, so set it before calling search.
     */
    var page = 1

    private val pageSize = 20

    init {
        loadingFlag.value = false
        searchingState.value = false
    }

    private fun createModel(): SearchModel {
        return SearchModel()
    }

    private fun getModel(): SearchModel {
        return createModel.value
    }

    val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Every action other than search returns false, so the IME's default handling still
            // runs. The search action is consumed even when the text is empty.
            if (v == null) {
                return false
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//                检测动作
                KeyboardUtils.hideSoftInput(v, v.context)
                keyword = v.text.toString()
                if (TextUtils.isEmpty(keyword)) {
//                    关键字为空
                    ToastUtils.showToast(BaseApplication.instance, "搜索内容不能为空")
                } else {
                    page = 1
//                    搜索模式
                    searchingState.value = true
                    search(keyword)
                }
                return true
            } else {
                return false
            }
        }
    }

    val refreshListener = OnRefreshListener { refresh(it) }

    private fun refresh(refreshLayout: RefreshLayout) {
        // Page is reset even when there is no keyword, so a later search starts from page 1.
        page = 1
        // This can run before any search has set the keyword; the refresh then just ends.
        if (keyword == null) {
            refreshLayout.finishRefresh()
            return
        }
        search(keyword)
    }

    val loadMoreListener = OnLoadMoreListener { loadMore(it) }

    private fun loadMore(refreshLayout: RefreshLayout) {
        var data = articleResult.value
        if (data == null) {
            // There is no result yet, so the load ends as failed with no more data.
            refreshLayout.finishLoadMore(0, false, true)
            return
        }
        // Only a full page means there may be more to load
        if (data.items.size >= pageSize) {
            page++
            search(keyword)
        } else {
            // Example: a result of 12 items is under the page size, so loading ends after one
            // second with no more data.
            refreshLayout.finishLoadMore(1000, true, true)
        }
        refreshLayout.finishLoadMore(2000)
    }

    fun search(keyword: String?) {
        // The model receives both LiveData objects and fills them itself, so this method returns
        // nothing.
        getModel().searchArticles(keyword!!, page, pageSize, articleResult, searchingState)
    }

    fun loadHotSearches() {
        getModel().loadHotSearch(hotSearchItems)
    }


}
