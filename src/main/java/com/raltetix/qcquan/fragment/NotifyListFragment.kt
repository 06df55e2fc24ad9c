/*
 * Shows a paged list of reminders for the type passed as "INTENT_KEY_TYPE", fetching pages through
 * NotifyViewModel.loadReminds and showing them in a NotifyListAdapter that is created for each
 * view. Refresh sets page to 1 and load-more increments it before requesting. The reminds observer
 * then uses page to choose between replacing the items, showing the empty layout, or appending.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.NotifyListAdapter
import com.raltetix.qcquan.databinding.FragmentRecyclerviewListBinding
import com.raltetix.qcquan.viewmodel.NotifyViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
/**
 *  class  Describe: 通知列表
 */
class NotifyListFragment : BaseMVVMFragment<NotifyViewModel>() {

    private var page = 1

    /**
     * Reminder type sent with every loadReminds call.
     */
    private var type = 1

    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }

    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview_list
    }

    override fun getViewModelClass(): Class<NotifyViewModel> {
        return NotifyViewModel::class.java
    }

    override fun getBindingVariables(): MutableMap<Int, Any?> {
        return mutableMapOf(
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener,
        )
    }

    /**
     * 获取Binding
     * @return FragmentRecyclerviewListBinding
     */
    private fun getBinding(): FragmentRecyclerviewListBinding {
        return dataBinding as FragmentRecyclerviewListBinding
    }

    /**
     * 加载更多
     * @param it RefreshLayout
     */
    private fun onLoadMore(it: RefreshLayout) {
        // The observer reads page when the response arrives, so incrementing first makes the next
        // result count as an appended page.
        page++
        viewModel.loadReminds(type,page)
    }

    /**
     * 刷新
     * @param it RefreshLayout
     */
    private fun onRefresh(it: RefreshLayout) {
        page = 1
        viewModel.loadReminds(type,page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 1 when there are no arguments; this is the value the adapter receives.
        type = arguments?.getInt("INTENT_KEY_TYPE") ?:1
        val adapter = NotifyListAdapter(requireContext())
        adapter.type = type
        viewModel.getReminds().observe(viewLifecycleOwner) {
            // On page 1 a null or empty response hides the list and shows the empty layout;
            // otherwise the adapter items are replaced.
            if (page == 1) {
                getBinding().refreshLayout.finishRefresh()
                if (!it.isNullOrEmpty()) {
                    getBinding().recyclerView.visibility = View.VISIBLE
                    getBinding().emptyLayout.visibility = View.GONE
                    adapter.setItems(it)
                } else {
                    getBinding().recyclerView.visibility = View.GONE
                    getBinding().emptyLayout.visibility = View.VISIBLE
                }
            } else {
                // A null or empty later page tells the refresh layout that no more data remains.
                getBinding().refreshLayout.finishLoadMore(0,true,it.isNullOrEmpty())
                adapter.addItems(it)
            }
        }
        getBinding().recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding().recyclerView.adapter = adapter
        type = arguments?.getInt("INTENT_KEY_TYPE") ?: 0
        // The first request uses page 1, the initial value of page.
        viewModel.loadReminds(type,page)
    }
}
