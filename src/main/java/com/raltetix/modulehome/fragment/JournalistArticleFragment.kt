/*
 * Lists a journalist's news articles page by page, with a SmartRefreshLayout handling
 * pull-to-refresh and load-more. Both listeners change pageNumber and then ask the view model for
 * that page. The observer reads the same pageNumber to choose between filling the list and adding
 * to it, so the counter must be updated before each load.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.StraightNewsListAdapter
import com.raltetix.modulehome.databinding.FragmentBindingRecyclerviewBinding
import com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class JournalistArticleFragment : BaseMVVMFragment<JournalistPersonalViewModel>() {

    private var pageNumber = 1
    private var journalistId = -1
    private val adapter by lazy { StraightNewsListAdapter(requireContext()) }
    private val refreshListener: OnRefreshListener = OnRefreshListener {
        pageNumber = 1
        viewModel.loadNews(journalistId, pageNumber)
    }
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        pageNumber++
        viewModel.loadNews(journalistId, pageNumber)
    }

    override fun getBindingVariables(): Map<Int, Any> = LinkedHashMap<Int, Any>()
            .apply {
                put(BR.refreshListener, refreshListener)
                put(BR.loadMoreListener, loadMoreListener)
            }

    override fun getLayoutId(): Int {
        return R.layout.fragment_binding_recyclerview
    }

    override fun getViewModelClass(): Class<JournalistPersonalViewModel> {
        return JournalistPersonalViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 results only when there are no
        // arguments at all.
        journalistId = arguments?.getInt("INTENT_ID") ?: -1
        binding.recyclerView.adapter = adapter
        viewModel.newsAdapter.observe(viewLifecycleOwner, { list ->
            binding.refreshLayout.finishRefresh()
            // An empty page marks the layout as having no more data, which stops further load-more
            // calls.
            binding.refreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
            // On page one an empty result swaps the list for the empty-data layout. On later pages
            // the adapter gets the list with its flag set to true instead of false.
            if (pageNumber == 1) {
                if (!list.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyDataLayout.visibility = View.GONE
                    adapter.setItems(list, false)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyDataLayout.visibility = View.VISIBLE
                }
            } else {
                adapter.setItems(list, true)
            }
        })
        viewModel.loadNews(journalistId, pageNumber)
    }

    private val binding: FragmentBindingRecyclerviewBinding
        get() = dataBinding as FragmentBindingRecyclerviewBinding
}
