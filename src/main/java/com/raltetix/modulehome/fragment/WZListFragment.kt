/*
 * Shows one paged list of items for a department id and type taken from the fragment arguments,
 * with pull-to-refresh and load-more driven by a refresh layout. Refreshing resets the page
 * counter to 1 and replaces the adapter's items; loading more increments the counter and appends.
 * The list is loaded once as the view is created, and the home fragment can call refreshList for
 * the tab on screen. Any change of the view model's status closes the refresh header or footer.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZListAdapter
import com.raltetix.modulehome.databinding.FragmentWzListBinding
import com.raltetix.modulehome.viewmodel.WZListViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WZListFragment : BaseMVVMFragment<WZListViewModel>() {

    companion object {
        const val departmentIdKey = "departmentId"
        const val typeKey = "type"
        const val initRefreshKey = "initRefresh"
    }

    private val binding: FragmentWzListBinding
        get() = dataBinding as FragmentWzListBinding

    private var departmentId: Int = 0
    private var type: Int = 0
    /**
     * One-based page number shared by refresh (reset to 1) and load-more (incremented before the
     * request).
     */
    private var page: Int = 1

    // 列表adapter
    private val adapter: WZListAdapter by lazy {
        WZListAdapter(requireContext())
    }

    fun isLazyLoad(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_wz_list
    }

    override fun getViewModelClass(): Class<WZListViewModel> {
        return WZListViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.REFRESH] = refreshListener
        map[BR.LOAD_MORE] = loadMoreListener
        return map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        departmentId = arguments?.getInt(departmentIdKey, 0) ?: 0
        type = arguments?.getInt(typeKey, 0) ?: 0
        // Seeds the view model's loading flag from the arguments, defaulting to true when absent.
        viewModel.loading.value = arguments?.getBoolean(initRefreshKey, true) ?: true
        binding.recyclerView.adapter = adapter
        // First load of page 1, using the same path as a manual refresh.
        refreshList(binding.smartRefreshLayout)
        // 监听刷新状态
        viewModel.status.observe(viewLifecycleOwner, {
            // Closes whichever of header or footer is open on every status change, including cases
            // the result observers never reach.
            binding.smartRefreshLayout.closeHeaderOrFooter()
        })
    }

    private val refreshListener = OnRefreshListener { layout ->
        page = 1
        // Each refresh observes a new LiveData returned by loadList and replaces the adapter's
        // items.
        viewModel.loadList(departmentId, type, page).observe(viewLifecycleOwner, { listBean ->
            layout.finishRefresh()
            adapter.setItems(listBean!!.items)
        })
    }

    private val loadMoreListener = OnLoadMoreListener { layout ->
        page++
        viewModel.loadList(departmentId, type, page).observe(viewLifecycleOwner, { listBean ->
            layout.finishLoadMore(0, true, listBean!!.items.size < 20)
            adapter.addItems(listBean!!.items)
        })
    }

    /**
     * Public entry point that the home fragment calls with its own refresh layout, so that
     * layout's refresh is finished here.
     */
    fun refreshList(layout: RefreshLayout) {
        page = 1
        viewModel.loadList(departmentId, type, page).observe(viewLifecycleOwner, { listBean ->
            layout.finishRefresh()
            adapter.setItems(listBean!!.items)
        })
    }

}
