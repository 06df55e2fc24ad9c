/*
 * Shows a paged, pull-to-refresh list of topics of one type and opens a detail screen when a row
 * is tapped. onViewCreated observes the view model's topic list, attaches the adapter, reads the
 * type from the arguments and requests page 1. The refresh and load-more listeners reach the
 * layout as binding variables and reset or advance the shared page counter before each request.
 * updateList reads that same counter to decide whether results replace or extend the list, so it
 * assumes each response belongs to the page most recently requested.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.TopicListAdapter
import com.raltetix.qcquan.databinding.FragmentTopicListBinding
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.qcquan.viewmodel.TopicViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class TopicListFragment : BaseMVVMFragment<TopicViewModel>() {
    private val binding get() = dataBinding as FragmentTopicListBinding

    /**
     * Stays 0 until onViewCreated reads it from the arguments, which happens before the first
     * load.
     */
    private var type = 0
    /**
     * One-based page counter shared by both listeners and updateList.
     */
    private var page = 1

    private fun createAdapter(): TopicListAdapter {
        val adapter = TopicListAdapter(requireContext())
        adapter.itemClickListener = object : OnItemClickListener<TopicItem> {
            override fun onItemClick(v: View?, position: Int, item: TopicItem?) {
                item?.let {
                    // Only a non-null item navigates, passing its id under INTENT_ID.
                    ARouter.getInstance().build("/quanzi/TopicDetailActivity")
                        .withInt("INTENT_ID", it.id)
                        .navigation(adapter.context)
                }
            }

            override fun onItemLongClick(
                v: View?,
                position: Int,
                item: TopicItem?
            ): Boolean {
                // Long clicks get no handling here.
                return false
            }
        }
        return adapter
    }

    private fun updateList(items: List<TopicItem>?) {
        // Page 1 covers both the initial load and a pull-to-refresh, so both replace the whole
        // list.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            // A null first page from the view model throws here; a null later page appends nothing.
            adapter.replaceItems(items!!)
        } else {
            // an empty page means there is nothing more to load
            binding.refreshLayout.finishLoadMore(0, true, items.isNullOrEmpty())
            items?.let { adapter.appendItems(it) }
        }
    }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, when requireContext has a
     * context to return.
     */
    private val adapter by lazy { createAdapter() }

    private val refreshListener = OnRefreshListener {
        page = 1
        viewModel.loadTopics(type, page)
    }

    private val loadMoreListener = OnLoadMoreListener {
        // The counter moves forward before the request, so updateList sees the new page number
        // when the results arrive.
        page++
        viewModel.loadTopics(type, page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_list
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        // The keys are data binding ids for layout variables, which lets the layout attach these
        // listeners to its refresh view.
        return mutableMapOf<Int, Any>().apply {
            put(BR.refreshListener, refreshListener)
            put(BR.loadMoreListener, loadMoreListener)
        }
    }

    override fun getViewModelClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.topicItemsData.observe(viewLifecycleOwner) { items ->
            updateList(items)
        }
        binding.recyclerView.adapter = adapter
        // Missing arguments or a missing key both give type 0.
        type = arguments?.getInt("INTENT_KEY_TYPE") ?: 0

        viewModel.loadTopics(type, page)
    }
}
