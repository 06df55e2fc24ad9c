/*
 * Shows a paged list of contacts for the member id passed in the arguments, fetching pages through
 * MyFanFollowViewModel.loadFollows and showing them in a MemberListAdapter. Pull-to-refresh resets
 * the page counter to 1 and load-more increments it before requesting. Every result arrives
 * through the contacts LiveData, and onDataLoaded uses the current page to decide between
 * replacing the rows, showing the empty layout, or appending. EventBus events of type 1 and 2
 * switch the fan flag on matching rows in place, and the subscriber stays registered from view
 * creation until onDestroy.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.MemberListAdapter
import com.raltetix.qcquan.databinding.FragmentRecyclerviewListBinding
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.QuanZiEventBean
import com.raltetix.qcquan.viewmodel.MyFanFollowViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFollowFragment : BaseMVVMFragment<MyFanFollowViewModel>() {

    /**
     * Page of the most recent request; onDataLoaded reads it when a response arrives, so it must
     * be updated before loadFollows is called.
     */
    private var page = 1

    /**
     * Read from the "INTENT_MEMBER_ID" argument in onViewCreated; stays 0 when there are no
     * arguments.
     */
    private var memberId: Int = 0

    /**
     * 适配器
     */
    private val adapter: MemberListAdapter by lazy {
        createAdapter()
    }

    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }

    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview_list
    }

    override fun getViewModelClass(): Class<MyFanFollowViewModel> {
        return MyFanFollowViewModel::class.java
    }

    override fun getBindingVariables(): MutableMap<Int, Any?> {
        return mutableMapOf(
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener,
        )
    }

    /**
     * 创建适配器
     * @return MemberListAdapter
     */
    private fun createAdapter(): MemberListAdapter {
        return MemberListAdapter(requireContext())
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
        // Example: with page 1 on screen, load-more requests page 2, and onDataLoaded then appends
        // that response instead of replacing the list.
        page++
        viewModel.loadFollows(memberId, page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventItem(action: QuanZiEventBean) {
        // Type 1 marks the matching member as a fan and type 2 clears the flag; any other type is
        // ignored.
        when (action.type) {
            1 -> {
                adapter.items.forEach { item ->
                    if (item.id == action.id) {
                        item.isFans = true
                        // indexOf gives the position of the changed row, so only that row is
                        // rebound.
                        adapter.notifyItemChanged(adapter.items.indexOf(item))
                    }
                }
            }
            2 -> {
                adapter.items.forEach { item ->
                    if (item.id == action.id) {
                        item.isFans = false
                        adapter.notifyItemChanged(adapter.items.indexOf(item))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration happens only when the fragment itself is destroyed, so the subscriber can
        // outlive a destroyed view; the isRegistered check in onViewCreated covers that case.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新
     * @param it RefreshLayout
     */
    private fun onRefresh(it: RefreshLayout) {
        page = 1
        viewModel.loadFollows(memberId, page)
    }

    /**
     * 数据加载完成
     * @param it List<ContactItem>
     */
    private fun onDataLoaded(it: List<ContactItem>?) {
        // On page 1 a non-empty response replaces the rows; a null or empty one shows the empty
        // layout and hides the list, and replaceItems is not called.
        if (page == 1) {
            getBinding().refreshLayout.finishRefresh()
            if (!it.isNullOrEmpty()) {
                getBinding().emptyLayout.visibility = View.GONE
                getBinding().recyclerView.visibility = View.VISIBLE
                adapter.replaceItems(it)
            } else {
                getBinding().emptyLayout.visibility = View.VISIBLE
                getBinding().recyclerView.visibility = View.GONE
            }
        } else {
            // The third argument marks that there is no more data when the page came back null or
            // empty, so the layout stops offering load-more.
            getBinding().refreshLayout.finishLoadMore(0, true, it.isNullOrEmpty())
            // A later page that delivers null appends nothing.
            it?.let { list -> adapter.addItems(list) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus rejects registering the same subscriber twice, and this fragment may still be
        // registered from an earlier view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        memberId = arguments?.getInt("INTENT_MEMBER_ID") ?: 0
        viewModel.getContacts().observe(viewLifecycleOwner) {
            onDataLoaded(it)
        }
        getBinding().recyclerView.adapter = adapter
        // The first request uses page 1, the initial value of page.
        viewModel.loadFollows(memberId, page)
    }
}
