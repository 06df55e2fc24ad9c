/*
 * Shows a paged pull-to-refresh list of items from the view model. The refresh and load-more
 * listeners set page and ask the view model to load it. proveList either replaces or extends the
 * adapter's items, and loadFailed closes the refresh or load-more as failed. Both observers read
 * page at the moment a result arrives, so the current page decides how that result is handled.
 * autoRefresh at the end of onCreate starts the first load.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.MyProveAdapter
import com.raltetix.modulehome.databinding.ActivityMyQuestionBinding
import com.raltetix.modulehome.viewmodel.MyProveViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.LinkedHashMap

@Route(path = "/home/MyProveActivity")
class MyProveActivity : BaseMVVMActivity<MyProveViewModel>() {

    inner class ClickHandler {
        //关闭
        fun close() {
            finish()
        }
    }

    /**
     * The cast relies on getLayoutId returning activity_my_question.
     */
    private val binding: ActivityMyQuestionBinding
        get() = dataBinding as ActivityMyQuestionBinding
    /**
     * It is built on first use in onCreate, with time display switched on once.
     */
    private val adapter by lazy {
        MyProveAdapter(this).apply {
            setShowTime(true)
        }
    }

    override fun getBindingVariables(): Map<Int, Any?>? {
        val map = LinkedHashMap<Int, Any?>()
        map[BR.clickHandler] = ClickHandler()
        map[BR.refreshListener] = refreshListener
        map[BR.loadMoreListener] = loadMoreListener
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_question
    }

    private var page = 1

    override fun getViewModelClass(): Class<MyProveViewModel> {
        return MyProveViewModel::class.java
    }

    private val refreshListener = OnRefreshListener {
        // A refresh always restarts from page 1. Load-more increments page before the request; a
        // failed request steps it back, so the next pull asks for that page again.
        page = 1
        viewModel.loadData(page)
    }
    private val loadMoreListener = OnLoadMoreListener {
        page++
        viewModel.loadData(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The title is null when the INTENT_TITLE extra is absent.
        viewModel.title.value = intent.getStringExtra("INTENT_TITLE")

        binding.recyclerView.adapter = adapter
        viewModel.proveList.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
            // A null or empty page is passed as noMoreData, which stops further load-more.
            binding.refreshLayout.finishLoadMore(0, true, it.isNullOrEmpty())
            // Page 1 replaces the list because it comes from a refresh. Later pages append to it.
            // A null first page throws; a null later page appends nothing.
            if (page == 1) {
                adapter.replaceItems(it!!)
            } else {
                it?.let { list -> adapter.appendItems(list) }
            }
        })
        viewModel.loadFailed.observe(this, Observer {
            if (page > 1) {
                page--
                binding.refreshLayout.finishLoadMore(0, false, false)
            } else {
                // A failed refresh leaves the adapter's current items in place.
                binding.refreshLayout.finishRefresh(false)
            }
        })

        // This fires refreshListener, which loads page 1.
        binding.refreshLayout.autoRefresh()
    }
}
