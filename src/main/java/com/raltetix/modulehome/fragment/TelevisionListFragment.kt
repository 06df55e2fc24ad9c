/*
 * Shows a horizontal row of channels and a two-column grid of columns for either the TV or the
 * radio type, loading both through TelevisionViewModel. Fragment arguments set the header, back
 * arrow, title and channelType. The refresh and load-more listeners reach the layout as binding
 * variables. Refresh resets pageIndex to 1 and loads channels and the first page. Load more
 * advances pageIndex and loads only columns. The radioColumn observer uses pageIndex to decide
 * whether a result replaces the grid or is appended to it. autoRefresh starts the first load.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.widget.itemDecoration.ShadowHorizontalItemDecoration
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.TelevisionChannelAdapter
import com.raltetix.modulehome.adapter.TelevisionColumnAdapter
import com.raltetix.modulehome.databinding.FragmentTelevisionListBinding
import com.raltetix.modulehome.viewmodel.TelevisionViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TelevisionListFragment : BaseMVVMFragment<TelevisionViewModel>() {

    /**
     * Casts the base class's dataBinding on every read, so it is valid only while that binding
     * exists.
     */
    private val binding get() = dataBinding as FragmentTelevisionListBinding

    private val channelAdapter by lazy {
        TelevisionChannelAdapter(requireContext())
    }

    private val columnAdapter by lazy {
        TelevisionColumnAdapter(requireContext())
    }

    /**
     * Stays 0 unless arguments give INTENT_KEY_TYPE. Only the value 1 selects the TV title, and
     * the same value is passed to both view model loads.
     */
    private var channelType = 0

    /**
     * Counts from 1. For example, after a refresh and two load-mores it is 3, so the next result
     * is appended rather than replacing the grid.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.fragment_television_list

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            // A new BackHandler is built on each call, and the layout reaches finishHost through
            // it.
            put(BR.presenter, BackHandler())
            put(BR.refreshListener, refreshListener)
            put(BR.loadMoreListener, loadMoreListener)
        }
    }

    override fun getViewModelClass(): Class<TelevisionViewModel> =
        TelevisionViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.apply {
                headerVisible.value = showTitle
            }

            if (showTitle) {
                setupTopView(R.id.top_view)
            }

            viewModel.apply {
                backVisible.value =
                    requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
                title.value =
                    requireArguments().getString("INTENT_PAGE_TITLE", "")
            }

            channelType = requireArguments().getInt("INTENT_KEY_TYPE", 0)
            // Any value other than 1, such as 0 or 2, shows the radio title.
            binding.tvChannelTitle.text = if (channelType == 1) "电视频道" else "广播频道"

        } else {
            // Without arguments the top view is still set up, while channelType keeps 0 and the
            // view model's header, back and title values are left unset here.
            setupTopView(R.id.top_view)
        }
        binding.rvChannel.addItemDecoration(
            ShadowHorizontalItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.dp_15),
                resources.getDimensionPixelOffset(R.dimen.dp_15),
                resources.getDimensionPixelOffset(R.dimen.dp_6)
            )
        )
        binding.rvChannel.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvChannel.adapter = channelAdapter
        binding.rvColumn.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvColumn.adapter = columnAdapter

        viewModel.apply {
            channels.observe(viewLifecycleOwner) {
                channelAdapter.setItems(it)
            }
            radioColumn.observe(viewLifecycleOwner) {
                binding.refreshLayout.finishRefresh()
                // Each result first calls refreshLayout.finishRefresh, then finishLoadMore with a flag that
                // is true when the page returned no items.
                binding.refreshLayout.finishLoadMore(0, true, it.items.isNullOrEmpty())
                // pageIndex is read when the result arrives, not when the request was made.
                if (pageIndex == 1) columnAdapter.setItems(it.items)
                else columnAdapter.addItems(it.items)
            }
        }
        // Calls refreshLayout.autoRefresh once the observers are attached, so any results it leads to are
        // delivered to them.
        binding.refreshLayout.autoRefresh()
    }

    private val refreshListener = OnRefreshListener {
        // Reset before loading, so the observer treats the next result as a fresh first page.
        pageIndex = 1
        viewModel.apply {
            loadChannels(channelType)
            loadRadioColumn(channelType, pageIndex)
        }
    }

    private val loadMoreListener = OnLoadMoreListener {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        pageIndex++
        viewModel.apply {
            loadRadioColumn(channelType, pageIndex)
        }
    }

    inner class BackHandler {
        fun finishHost() {
            // Closes the hosting activity, and does nothing if the fragment is no longer attached.
            activity?.finish()
        }
    }
}
