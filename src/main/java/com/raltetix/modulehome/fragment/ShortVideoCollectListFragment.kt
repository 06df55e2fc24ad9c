/*
 * Lists short videos page by page with pull-to-refresh and load-more, keeping the requested page
 * number in pageNumber and rendering each ShortVideoBean the view model posts to videoDetail. Page
 * 1 replaces the list or shows the empty layout, and later pages are appended. While its view
 * exists, the fragment is registered on the default EventBus, and each posted ShortVideoItem is
 * handed to the adapter to update that entry.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.widget.itemDecoration.ShadowVerticalItemDecoration
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ShortVideoListAdapter
import com.raltetix.modulehome.databinding.FragmentShortVideoCollectListBinding
import com.raltetix.modulehome.viewmodel.ShortVideoViewModel
import com.raltetix.request.bean.ShortVideoBean
import com.raltetix.request.bean.ShortVideoItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ShortVideoCollectListFragment : BaseMVVMFragment<ShortVideoViewModel>() {

    private val adapter: ShortVideoListAdapter by lazy {
        ShortVideoListAdapter(
            requireContext()
        )
    }

    /**
     * Counts from 1. Refresh resets it to 1, and it is incremented before each load-more request.
     */
    private var pageNumber = 1

    override fun getViewModelClass(): Class<ShortVideoViewModel> {
        return ShortVideoViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video_collect_list
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return LinkedHashMap<Int, Any>().apply {
            put(BR.refreshListener, refreshListener)
            put(BR.loadMoreListener, loadMoreListener)
        }
    }

    private val binding: FragmentShortVideoCollectListBinding
        get() = dataBinding as FragmentShortVideoCollectListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view, so changes made in the player opened from this list arrive.
        EventBus.getDefault().register(this)

        binding.recyclerView.addItemDecoration(
            ShadowVerticalItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                resources.getDimensionPixelOffset(R.dimen.dp_8),
                resources.getDimensionPixelOffset(R.dimen.dp_8)
            )
        )

        binding.recyclerView.setAdapter(adapter)

        // Observed with the view lifecycle, so results stop arriving after onDestroyView.
        viewModel.videoDetail.observe(viewLifecycleOwner, ::onDataLoaded)
        // load data
        viewModel.loadShortVideoPage(pageNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated. EventBus rejects registering the same
        // subscriber twice, so without this the next onViewCreated would throw.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread whatever thread posted the item, so the adapter is only touched
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(item: ShortVideoItem) {
        adapter.refreshItem(item)
    }

    private val refreshListener: OnRefreshListener = OnRefreshListener {
        pageNumber = 1
        viewModel.loadShortVideoPage(pageNumber)
    }

    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        pageNumber++
        viewModel.loadShortVideoPage(pageNumber)
    }

    /**
     * Uses the page number carried in the result, not pageNumber, to decide between replacing and
     * appending.
     */
    private fun onDataLoaded(bean: ShortVideoBean) {
        if (bean.page == 1) {
            adapter.setPage(bean.page)

            binding.refreshLayout.finishRefresh()

            if (!bean.items.isNullOrEmpty()) {
                binding.emptyLayout.setVisibility(View.GONE)
                binding.recyclerView.visibility = View.VISIBLE

                adapter.setItems(bean.items)
            } else {
                binding.emptyLayout.setVisibility(View.VISIBLE)
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            // The third argument marks no more data when a later page comes back empty. For
            // example, an empty page 3 finishes load-more with no-more-data and sets the adapter's
            // page back to 2, the last page that had items.
            binding.refreshLayout.finishLoadMore(0, true, bean.items.isNullOrEmpty())
            if (bean.items.isNullOrEmpty()) {
                adapter.setPage(bean.page - 1)
            }
            adapter.appendItems(bean.items)
        }
    }
}
