/*
 * Shows a paged list of live snippets for one article and drives paging from a SmartRefreshLayout.
 * It reads articleId from the arguments, then loads through the view model with lastId as a paging
 * cursor. Results come back through the snippets LiveData, where they replace or extend the
 * adapter's list and advance the cursor. A change to panelExpanded scrolls to the top and starts a
 * refresh. Every load passes panelExpanded's current value, so that LiveData must already hold a
 * value when any load runs.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.binding.RecyclerViewBindingAdapters
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.LiveSnippetsRoomAdapter
import com.raltetix.modulehome.databinding.FragmentLiveSnippetsRoomBinding
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.request.bean.LiveSnippetsBean
import com.raltetix.request.bean.LiveSnippetsItem
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class LiveSnippetsFragment : BaseMVVMFragment<ArticleDetailViewModel>() {
    private val binding: FragmentLiveSnippetsRoomBinding
        get() = dataBinding as FragmentLiveSnippetsRoomBinding

    /**
     * Set from the arguments in onViewCreated; zero means missing, and onViewCreated then throws.
     */
    private var articleId = 0
    /**
     * Paging cursor: zero requests the first page, otherwise the id of the last item shown.
     */
    private var lastId = 0
    /**
     * Lazy because creation needs requireContext() and childFragmentManager, which are only usable
     * once the fragment is attached.
     */
    private val adapter: LiveSnippetsRoomAdapter by lazy { createAdapter() }

    /**
     * Reading the property is enough to force the lazy adapter to be built; the emitted item is
     * not used.
     */
    private fun onItemsUpdated(item: LiveSnippetsItem?) {
        // 仅确保适配器已创建
        adapter
    }

    /**
     * Resetting lastId to 0 makes onSnippetsLoaded replace the list instead of appending.
     * finishRefresh(2000) closes the header after a 2000 ms delay even if the response has not
     * arrived.
     */
    private fun onRefresh(it: RefreshLayout) {
        lastId = 0
        viewModel.loadLiveSnippets(articleId, lastId, viewModel.panelExpanded.value!!)
        it.finishRefresh(2000)
    }

    private fun createAdapter(): LiveSnippetsRoomAdapter {
        val fragmentManager = childFragmentManager
        return LiveSnippetsRoomAdapter(requireContext(), fragmentManager)
    }

    /**
     * Sends the current cursor, so the server returns items after the last one shown.
     */
    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadLiveSnippets(articleId, lastId, viewModel.panelExpanded.value!!)
        it.finishLoadMore(2000)
    }

    /**
     * Runs on every panelExpanded emission, including the current value delivered when the
     * observer is registered. autoRefresh starts a refresh programmatically.
     */
    private fun onLoadingChanged(b: Boolean?) {
        RecyclerViewBindingAdapters.bindScrollToPosition(binding.recyclerView, 0)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Example: with lastId 0 and items with ids 31, 30, 29, the list is replaced and lastId
     * becomes 29. The next load-more sends 29 and appends its page. An empty page leaves lastId
     * unchanged, so the next load-more asks for the same cursor again.
     */
    private fun onSnippetsLoaded(bean: LiveSnippetsBean) {
        if (lastId == 0) {
            // 刷新
            adapter.setItems(bean.items)
        } else {
            adapter.addItems(bean.items)
        }
        if (bean.items.isNotEmpty()) {
            lastId = bean.items.get(bean.items.size - 1).id
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Flags the view model as shared through the base class hook, so panelExpanded and snippets
     * may be set by other screens using it.
     */
    override fun isShareViewModel(): Boolean {
        return true
    }

    /**
     * Hands both paging listeners to the layout binding, which uses them to wire the refresh
     * layout.
     */
    override fun getBindingVariables(): Map<Int, Any?> {
        val map: MutableMap<Int, Any> = LinkedHashMap()
        map[BR.refreshListener] = refreshListener
        map[BR.loadMoreListener] = loadMoreListener
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_snippets_room
    }

    override fun getViewModelClass(): Class<ArticleDetailViewModel> {
        return ArticleDetailViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key also yields 0, which the check below rejects.
        if (arguments != null) {
            val bundle = requireArguments()
            articleId = bundle.getInt("articleId", 0)
        }
        if (articleId == 0) {
            throw IllegalArgumentException("Cannot find articleId from arguments.")
        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        binding.recyclerView.setAdapter(adapter)
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        // The snippets observer dereferences with !!, so a null emission would throw.
        viewModel.panelExpanded.observe(viewLifecycleOwner, Observer { b: Boolean? ->
            onLoadingChanged(
                b
            )
        })
        viewModel.snippets.observe(viewLifecycleOwner, Observer { bean: LiveSnippetsBean? ->
            onSnippetsLoaded(
                bean!!
            )
        })
        viewModel.snippetItem.observe(viewLifecycleOwner, Observer { item: LiveSnippetsItem? ->
            onItemsUpdated(
                item
            )
        })
        // The first load always uses lastId 0, so its result replaces the adapter contents.
        viewModel.loadLiveSnippets(articleId, lastId, viewModel.panelExpanded.value!!)
    }

    /**
     * Property initialisers run at construction, so both listeners exist before
     * getBindingVariables reads them.
     */
    private val refreshListener: OnRefreshListener = OnRefreshListener { refreshLayout: RefreshLayout ->
        this@LiveSnippetsFragment.onRefresh(
            refreshLayout
        )
    }
    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener { refreshLayout: RefreshLayout ->
        this@LiveSnippetsFragment.onLoadMore(
            refreshLayout
        )
    }
}
