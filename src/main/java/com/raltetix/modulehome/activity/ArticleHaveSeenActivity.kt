/*
 * Lists previously read articles from the local database one page at a time. Pull-to-refresh
 * reloads page 1, and load-more appends the next page. The layout gets an ActionHandler and both
 * listeners through getBindingVariables. The listeners hand off to companion functions that share
 * the activity's dao, adapter and pageIndex. onCreate attaches the adapter and calls autoRefresh
 * so the first page loads on open. Clearing history deletes every row and swaps the list for
 * rootLayout.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ArticleHaveSeenAdapter
import com.raltetix.modulehome.databinding.ActivityArticleHaveSeenBinding
import com.raltetix.modulehome.viewmodel.CommonViewModel
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.ArticleHaveSeenDao
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Route(path = "/home/ArticleHaveSeenActivity")
class ArticleHaveSeenActivity : BaseMVVMActivity<CommonViewModel>() {

    inner class ActionHandler {
        fun clearHistory() {
            // Deletion happens only in onConfirm; no other dialog callback is overridden here.
            CommonDialog.Builder(this@ArticleHaveSeenActivity).setMessage("您确定要清空历史记录？")
                .setListener(object : CommonDialog.DialogListener {
                    override fun onConfirm(tag: String?) {
                        super.onConfirm(tag)
                        // The adapter keeps its old items, and hiding articleList is what empties
                        // the screen; the next refresh reads from the cleared table.
                        dao.deleteAll()
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.articleList.visibility = View.GONE
                        ToastUtils.showToast(this@ArticleHaveSeenActivity, "清除成功!")
                    }
                }).build().show()
        }


        fun close() {
            finish()
        }
    }

    companion object {
        private fun createDao(activity: ArticleHaveSeenActivity): ArticleHaveSeenDao {
            val db = AppDatabase.getInstance(activity)
            return db.articleHaveSeenDao()
        }

        private fun createAdapter(activity: ArticleHaveSeenActivity): ArticleHaveSeenAdapter {
            return ArticleHaveSeenAdapter(
                activity
            )
        }

        private fun refresh(
            activity: ArticleHaveSeenActivity,
            it: RefreshLayout
        ) {
            // Resetting to 1 means the next loadMore asks for page 2.
            activity.pageIndex = 1
            val articleHaveSeenItemList = activity.dao.listByPage(activity.pageIndex)
            // A null or empty first page shows rootLayout instead of the list.
            if (articleHaveSeenItemList != null && articleHaveSeenItemList.isNotEmpty()) {
                activity.binding.rootLayout.visibility = View.GONE
                activity.binding.articleList.visibility = View.VISIBLE
                // setItems is used rather than addItems so a refresh replaces whatever pages were
                // shown before.
                activity.adapter.setItems(articleHaveSeenItemList)
            } else {
                activity.binding.rootLayout.visibility = View.VISIBLE
                activity.binding.articleList.visibility = View.GONE
            }
            // Called in both branches so the refresh header always stops.
            it.finishRefresh()
        }

        private fun loadMore(
            activity: ArticleHaveSeenActivity,
            it: RefreshLayout
        ) {
            // The page number advances before the query. After a refresh at page 1, the first
            // load-more reads page 2, and it advances even when that page comes back empty.
            activity.pageIndex += 1
            val articleHaveSeenItemList = activity.dao.listByPage(activity.pageIndex)
            activity.adapter.addItems(articleHaveSeenItemList)
            // finishLoadMore takes a delay of 0, success true, and noMoreData set when the page is
            // null or empty. For example, an empty page 3 marks the footer as having no more data.
            it.finishLoadMore(0, true, articleHaveSeenItemList == null || articleHaveSeenItemList.isEmpty())
        }
    }

    private val binding: ActivityArticleHaveSeenBinding
        get() = dataBinding as ActivityArticleHaveSeenBinding

    /**
     * Created on first use, from AppDatabase.getInstance.
     */
    private val dao: ArticleHaveSeenDao by lazy { createDao(this) }

    private val adapter: ArticleHaveSeenAdapter by lazy { createAdapter(this) }

    /**
     * The 1-based page last requested, shared by refresh and loadMore.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.activity_article_have_seen

    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }


    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.listener] = ActionHandler()
        // The layout reads both listeners under these BR keys, so renaming either key
        // breaks the binding.
        map[BR.refreshListener] = refreshListener
        map[BR.loadMoreListener] = loadMoreListener
        return map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.articleList.adapter = adapter
        // autoRefresh calls the bound OnRefreshListener, so the first page arrives through
        // refresh.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Set when the activity is constructed, before onCreate runs.
     */
    private val refreshListener =
        OnRefreshListener { layout -> refresh(this, layout) }

    private val loadMoreListener =
        OnLoadMoreListener { layout -> loadMore(this, layout) }
}
