/*
 * Shows a paged list of interest items with pull-to-refresh and load-more. The listeners set or
 * advance pageNumber and call loadInterests. The observed interestItems result then goes to
 * handleListData, which replaces the list for page 1 and appends to it otherwise. Arguments set
 * the title text and whether the title and back arrows show, and a CloseHandler bound to the
 * layout finishes the host activity.
 */
package com.raltetix.micro.video.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MyInterestListAdapter
import com.raltetix.micro.video.request.bean.MyInterestItem
import com.raltetix.micro.video.databinding.FragmentMyInterestBinding
import com.raltetix.micro.video.viewmodel.MyInterestViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class MyInterestFragment : BaseMVVMFragment<MyInterestViewModel>() {

    private val binding get() = dataBinding as FragmentMyInterestBinding
    /**
     * Read by handleListData to tell a refresh result (1) from a load-more result (greater than
     * 1), so it is set before each request is sent.
     */
    private var pageNumber: Int = 1

    private val adapter by lazy { createAdapter() }

    private val refreshListener = OnRefreshListener {
        pageNumber = 1
        viewModel.loadInterests(pageNumber)
    }

    private val loadMoreListener = OnLoadMoreListener {
        pageNumber++
        viewModel.loadInterests(pageNumber)
    }

    override fun getViewModelClass(): Class<MyInterestViewModel> {
        return MyInterestViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_interest
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return linkedMapOf(
            BR.click to CloseHandler(),
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These values are written into the view model before the first load starts;
        // requireArguments throws when the fragment has no arguments.
        viewModel.showTitle.value = requireArguments().getBoolean("INTENT_SHOW_TITLE", false)
        // A missing title key falls back to the given default string.
        viewModel.title.value = requireArguments().getString("INTENT_PAGE_TITLE", "关注")
        viewModel.showBackArrows.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
        binding.recyclerView.adapter = adapter
        viewModel.interestItems.observe(viewLifecycleOwner) {
            handleListData(it)
        }
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun createAdapter(): MyInterestListAdapter {
        return MyInterestListAdapter(requireContext())
    }

    private fun handleListData(items: List<MyInterestItem>?) {
        if (pageNumber == 1) {
            binding.smartRefreshLayout.finishRefresh()
            if (!items.isNullOrEmpty()) {
                binding.llEmptyData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.replaceItems(items)
            } else {
                binding.llEmptyData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            // When the page is null or empty, true is passed as the third argument, which marks
            // that there is no more data; such a page is then skipped rather than appended.
            binding.smartRefreshLayout.finishLoadMore(0, true, items.isNullOrEmpty())
            if (!items.isNullOrEmpty()) {
                adapter.addItems(items)
            }
        }
    }

    inner class CloseHandler {
        /**
         * Finishes the whole host activity, not just this fragment.
         */
        fun finishActivity() {
            requireActivity().finish()
        }
    }
}
