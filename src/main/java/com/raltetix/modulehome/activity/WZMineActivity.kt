/*
 * Shows a paged list from WZMineViewModel with pull-to-refresh and load-more, reachable by an
 * ARouter path. Unlike WZHotActivity, results come through one shared list LiveData observed once
 * in onCreate, so showList relies on the page counter to tell a refresh result, which replaces the
 * items, from a load-more result, which appends them. Both listeners update page before calling
 * loadList.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZListAdapter
import com.raltetix.modulehome.databinding.ActivityWzMineBinding
import com.raltetix.modulehome.viewmodel.WZMineViewModel
import com.raltetix.request.bean.WZListBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * ARouter uses this path string to open the activity without a class reference.
 */
@Route(path = "/question/WZMineActivity")
class WZMineActivity : BaseMVVMActivity<WZMineViewModel>() {

    private var page = 1

    private val binding
        get() = dataBinding as ActivityWzMineBinding
    private val adapter by lazy {
        createAdapter()
    }
    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }
    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // Incremented before loading so showList takes its append branch for this result.
        page++
        viewModel.loadList(page)
    }

    private fun showList(bean: WZListBean) {
        // Page 1 marks a refresh result: finish the refresh and replace the items. Any later page
        // finishes load-more and appends, marking no more data when fewer than 20 items came back,
        // e.g. 19.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            adapter.setItems(bean.items)
        } else {
            binding.smartRefreshLayout.finishLoadMore(0, true, bean.items.size < 20)
            adapter.addItems(bean.items)
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        // Resetting to 1 makes the next list result replace the adapter's items.
        page = 1
        viewModel.loadList(page)
    }

    private fun createAdapter(): WZListAdapter {
        return WZListAdapter(this@WZMineActivity)
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_wz_mine
    }

    override fun getViewModelClass(): Class<WZMineViewModel> {
       return WZMineViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.autoRefresh()
        // LiveData delivers its current value on observe, so a list already posted before this
        // registration still reaches showList.
        viewModel.list.observe(this, Observer {
            showList(it)
        })
    }
}
