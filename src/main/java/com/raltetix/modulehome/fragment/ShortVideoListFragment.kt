/*
 * Shows a grid of short videos for one column, with pull-to-refresh and load-more paging. Pages
 * arrive two ways: through the view model's videoDetail LiveData, and as ShortVideoBean events on
 * the EventBus. Both are applied to the same adapter. The page field and the adapter's own page
 * counter together decide whether a load-more result is appended or ignored. The fragment stays
 * registered on the EventBus from onViewCreated to onDestroyView.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.widget.itemDecoration.ShadowVerticalItemDecoration
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ShortVideoListAdapter
import com.raltetix.modulehome.databinding.FragmentShortVideoListBinding
import com.raltetix.modulehome.viewmodel.ShortVideoViewModel
import com.raltetix.request.bean.ShortVideoBean
import com.raltetix.request.bean.ShortVideoItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortVideoListFragment : BaseMVVMFragment<ShortVideoViewModel>() {
    /**
     * Casts the base class's data binding, so it is only usable while the fragment's view exists.
     */
    private val binding :FragmentShortVideoListBinding
        get() = super.dataBinding as FragmentShortVideoListBinding

    /**
     * A value of 0 gives a two-column grid, and any other value gives three columns; the adapter
     * also receives it.
     */
    private var listStyle: Int = 0
    private var pageId: String = ""
    /**
     * The page requested most recently. A refresh resets it to 1 and a load-more adds 1, so after
     * two load-mores it is 3.
     */
    private var page = 1

    /**
     * Built lazily because requireContext() throws until the fragment is attached.
     */
    private val adapter : ShortVideoListAdapter by lazy {
        createAdapter()
    }

    private fun createAdapter() = ShortVideoListAdapter(requireContext())

    /**
     * Bound to the layout as its listener and closes the hosting activity; it does nothing once
     * the fragment is detached.
     */
    inner class ActivityFinisher {
        fun finish() {
            activity?.finish()
        }
    }

    private val refreshListener = OnRefreshListener(::onRefresh)

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        viewModel.refreshColumn(pageId, page)
    }

    private val loadMoreListener = OnLoadMoreListener(::onLoadMore)

    private fun onLoadMore(it: RefreshLayout) {
        page += 1
        viewModel.refreshColumn(pageId, page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video_list
    }

    /**
     * Each BR id is a variable declared in the layout, so the layout's listener, refreshListener
     * and loadMoreListener receive these objects.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        map[BR.listener] = ActivityFinisher()
        map[BR.refreshListener] = this.refreshListener
        map[BR.loadMoreListener] = this.loadMoreListener
        return map
    }

    override fun getViewModelClass(): Class<ShortVideoViewModel> {
        return ShortVideoViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: ShortVideoBean){
        LogUtils.logError("onEventDataChange.columnId=$pageId data.columnId=${data.columnId}")
        // Drops events for other columns and pages the adapter already reports as loaded. For
        // example, with the adapter at page 3, an event for page 3 is ignored and one for page 4
        // is applied.
        if(pageId == data.columnId && data.page > adapter.getPage()){
            binding.refreshLayout.finishLoadMore(0, true, data.items.isNullOrEmpty())
            // An empty page rolls the adapter's page back by one, so page 4 returning nothing
            // leaves it at 3. The third argument to finishLoadMore also marks that there is no
            // more data.
            if(data.items.isNullOrEmpty()) adapter.setPage(data.page -1)
            adapter.appendItems(data.items)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: ShortVideoItem){
        adapter.refreshItem(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens here and unregistration happens in onDestroyView, so events only
        // reach a fragment that has a view.
        EventBus.getDefault().register(this)
        if(arguments != null){
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.headerVisible.value = showTitle
            if(showTitle) {
                setupTopView(R.id.top_view)
            }
            viewModel.backVisible.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
            viewModel.title.value = requireArguments().getString("INTENT_PAGE_TITLE", "短视频")
            listStyle = requireArguments().getInt("ShortVideoListStyle")
            pageId = requireArguments().getString("INTENT_PAGE_ID", "")
        }else{
            setupTopView(R.id.top_view)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), if(listStyle == 0) 2 else 3)
        val padding = resources.getDimensionPixelOffset(R.dimen.dp_8)
        binding.recyclerView.addItemDecoration(ShadowVerticalItemDecoration(padding, padding, padding))
        adapter.sourceTag = pageId
        adapter.listStyle = listStyle
        binding.recyclerView.adapter = adapter
        viewModel.videoDetail.observe(viewLifecycleOwner){ data ->
            if(data.page == 1) {
                adapter.setPage(data.page)
                binding.refreshLayout.finishRefresh()
                if (data.items.isNullOrEmpty()) {
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.headerLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter.setItems(data.items)
                }

            }else{
                // Later pages are handled the same way as the EventBus path.
                binding.refreshLayout.finishLoadMore(0, true, data.items.isNullOrEmpty())
                if (data.items.isNullOrEmpty()) adapter.setPage(data.page - 1)
                adapter.appendItems(data.items)
            }
        }
        // Loads the current page, which is 1 when the fragment is first created.
        viewModel.refreshColumn(pageId, page)
    }
}
