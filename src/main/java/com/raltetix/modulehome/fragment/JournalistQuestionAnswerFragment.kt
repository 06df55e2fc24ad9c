/*
 * Shows a journalist's question-and-answer entries in the same paged list layout used for
 * articles. It loads them through JournalistPersonalViewModel.loadQuestionAnswers and observes
 * mineQuestionAdapter. pageNumber is the only paging state: refresh resets it to 1, load-more
 * increments it, and the observer checks it to decide whether results replace or extend the
 * adapter's items.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.MyProveAdapter
import com.raltetix.modulehome.databinding.FragmentBindingRecyclerviewBinding
import com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class JournalistQuestionAnswerFragment : BaseMVVMFragment<JournalistPersonalViewModel>() {

    private var pageNumber = 1
    private var journalistId = -1
    private val adapter by lazy { MyProveAdapter(requireContext()) }
    private val refreshListener: OnRefreshListener = OnRefreshListener {
        pageNumber = 1
        viewModel.loadQuestionAnswers(journalistId, pageNumber)
    }
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        pageNumber++
        viewModel.loadQuestionAnswers(journalistId, pageNumber)
    }

    /**
     * The map pairs generated BR ids with the two listeners, so the layout's refresh and load-more
     * variables receive these exact instances.
     */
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
        journalistId = arguments?.getInt("INTENT_ID") ?: -1
        binding.recyclerView.adapter = adapter
        viewModel.mineQuestionAdapter.observe(viewLifecycleOwner, { list ->
            binding.refreshLayout.finishRefresh()
            // The third argument of finishLoadMore flags that no more data exists whenever a page
            // comes back null or empty.
            binding.refreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
            // For example, after one load-more pageNumber is 2, so the result goes to appendItems.
            // After a refresh it is 1 again, so replaceItems is used, or the empty-data layout is
            // shown if nothing came back.
            if (pageNumber == 1) {
                if (!list.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyDataLayout.visibility = View.GONE
                    adapter.replaceItems(list)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyDataLayout.visibility = View.VISIBLE
                }
            } else {
                adapter.appendItems(list)
            }
        })
        viewModel.loadQuestionAnswers(journalistId, pageNumber)
    }

    private val binding: FragmentBindingRecyclerviewBinding
        get() = dataBinding as FragmentBindingRecyclerviewBinding
}
