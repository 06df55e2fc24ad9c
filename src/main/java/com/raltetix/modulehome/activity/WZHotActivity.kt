/*
 * Shows a paged list of hot questions with pull-to-refresh and load-more. Each loadQuestions call
 * returns a LiveData that the activity observes directly, sending refresh results to
 * showRefreshedList, which replaces the list, and load-more results to appendList, which appends.
 * onCreate starts autoRefresh, which fires the refresh listener to load page 1.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZHotAdapter
import com.raltetix.modulehome.databinding.ActivityWzHotBinding
import com.raltetix.modulehome.viewmodel.WZHotViewModel
import com.raltetix.request.bean.WZHotItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WZHotActivity : BaseMVVMActivity<WZHotViewModel>() {

    private var page = 1

    private val binding
        get() = dataBinding as ActivityWzHotBinding

    private val adapter by lazy {
        createAdapter()
    }
    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }
    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    private fun createAdapter(): WZHotAdapter {
        return WZHotAdapter(this)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // Incremented before the request, so after page 1 the next load-more asks for page 2.
        page++
        viewModel.loadQuestions(page).observe(this, Observer {
            appendList(layout, it)
        })
    }

    private fun appendList(layout: RefreshLayout, list: List<WZHotItem>?) {
        // The list is taken as non-null here.
        adapter.appendData(list!!)
        // Fewer than 20 items marks the end of the data: a page of 7 stops further load-more.
        layout.finishLoadMore(0, true, list.size < 20)
    }

    private fun onRefresh(layout: RefreshLayout) {
        // Resetting lets the following load-more continue from page 2.
        page = 1
        viewModel.loadQuestions(page).observe(this, Observer {
            showRefreshedList(layout, it)
        })
    }

    private fun showRefreshedList(layout: RefreshLayout, list: List<WZHotItem>?) {
        adapter.setData(list!!)
        layout.finishRefresh()
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_wz_hot
    }

    override fun getViewModelClass(): Class<WZHotViewModel> {
       return WZHotViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor("#ec414d", false)
        binding.recyclerView.adapter = adapter
        // Fires the refresh listener, so the first page loads through onRefresh rather than a
        // direct call.
        binding.smartRefreshLayout.autoRefresh()
    }
}
