/*
 * Shows the circle home feed: a slides header plus a paged list of moments in a QuanZiAdapter,
 * with navigation actions handed to the layout through NavActions. A refresh resets page and loads
 * the slides. The slides observer gives them to the adapter, attaches it and requests moments for
 * the current page, and the moments observer then replaces or appends rows in onListLoaded.
 * Load-more skips the slides and asks for the next moments page directly. EventBus events of type
 * 10 and 11 remove moments, and the reminder count is requested on each resume when a token
 * exists.
 */
package com.raltetix.qcquan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.activity.NotifyActivity
import com.raltetix.qcquan.activity.PublishActivity
import com.raltetix.qcquan.adapter.QuanZiAdapter
import com.raltetix.qcquan.databinding.FragmentQuanziBinding
import com.raltetix.qcquan.request.bean.MomentItem
import com.raltetix.qcquan.request.bean.QuanZiEventBean
import com.raltetix.qcquan.viewmodel.QuanZiViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  class  Describe: 圈子首页列表
 */
class QuanZiFragment : BaseMVVMFragment<QuanZiViewModel>() {

    /**
     * Current moments page; onListLoaded reads it to decide whether to clear the list first.
     */
    private var page = 1

    /**
     * 适配器
     */
    private val adapter: QuanZiAdapter by lazy {
        createAdapter()
    }

    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }

    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quanzi
    }

    override fun getViewModelClass(): Class<QuanZiViewModel> {
        return QuanZiViewModel::class.java
    }

    override fun getBindingVariables(): MutableMap<Int, Any?> {
        return mutableMapOf(
            BR.clickHandler to NavActions(),
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener,
        )
    }

    /**
     * 创建适配器
     * @return QuanZiAdapter
     */
    private fun createAdapter(): QuanZiAdapter {
        return QuanZiAdapter(requireContext(), childFragmentManager)
    }

    /**
     * 获取Binding
     * @return FragmentQuanziBinding
     */
    private fun getBinding(): FragmentQuanziBinding {
        return dataBinding as FragmentQuanziBinding
    }

    /**
     * 加载更多
     * @param it RefreshLayout
     */
    private fun onLoadMore(it: RefreshLayout) {
        // Only moments are fetched here; slides are reloaded only on refresh.
        page++
        viewModel.loadMoments(page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventItem(action: QuanZiEventBean) {
        // Type 10 removes the moment whose id matches the event id; type 11 removes every moment
        // whose memberId matches it.
        when (action.type) {
            10 -> {
                adapter.moments.forEach { item ->
                    if (item.id == action.id) {
                        adapter.moments.remove(item)
                        adapter.notifyDataSetChanged()
                        // Returning right after the removal ends the forEach over the list that
                        // was just changed, so at most one moment is removed.
                        return
                    }
                }
            }
            11 -> {
                // removeAll handles any number of matches, including none, and the whole list is
                // then redrawn.
                adapter.moments.removeAll { item -> item.memberId == action.id }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the unconditional register in onViewCreated, so each new view can register
        // again.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新
     * @param it RefreshLayout
     */
    private fun onRefresh(it: RefreshLayout) {
        page = 1
        // Loading slides starts the chain; the slides observer then requests moments for page 1.
        viewModel.loadSlides()
    }

    override fun onResume() {
        super.onResume()
        // The reminder count is requested only while UserManager holds a token.
        if (UserManager.getToken() != null) {
            viewModel.loadRemindCount()
        }
    }

    /**
     * 列表加载完成
     * @param it List<MomentItem>
     */
    private fun onListLoaded(it: List<MomentItem>?) {
        // Page 1 replaces the rows already shown; later pages are appended.
        if (page == 1) {
            getBinding().refreshLayout.finishRefresh()
            adapter.moments.clear()
            adapter.notifyDataSetChanged()
        } else {
            // A null or empty later page marks that no more data remains.
            getBinding().refreshLayout.finishLoadMore(0,true,it.isNullOrEmpty())
        }
        // An empty page 1 leaves the list cleared.
        if (!it.isNullOrEmpty()) {
            adapter.addMoments(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopViewColor(R.id.top_view, "#f5f5f5")
        EventBus.getDefault().register(this)
        // Stays null when there are no arguments.
        viewModel.showClose.value = arguments?.getBoolean("INTENT_SHOW_BACK_ARROWS", false)
        viewModel.title.value = arguments?.getString("INTENT_TITLE")
        viewModel.getSlides().observe(viewLifecycleOwner) {
            adapter.setSlideItems(it)
            // The adapter is attached only after the slides arrive, and each slides result
            // triggers a moments request, so the first moments load follows the header data.
            getBinding().recyclerView.adapter = adapter
            viewModel.loadMoments(page)
        }
        viewModel.getMoments().observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
        getBinding().recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Starts a refresh on the layout, so the first load follows the same path as
        // pull-to-refresh.
        getBinding().refreshLayout.autoRefresh()
    }

    /**
     * Click targets bound to the layout as clickHandler; each open action starts its activity only
     * when checkLogin returns true.
     */
    inner class NavActions {
        fun close() {
            activity?.finish()
        }

        fun openNotify() {
            if (checkLogin()) startActivity(Intent(context, NotifyActivity::class.java).apply {
                // Passes the current reminder count, which is null until loadRemindCount has
                // delivered a value.
                putExtra("INTENT_DATA", viewModel.getRemindCount().value)
            })
        }

        fun openMemberHome() {
            if (checkLogin()) startActivity(Intent(context, MemberHomeActivity::class.java).apply {
                // Passes the logged-in user's id, or null when no user info is available.
                putExtra("INTENT_MEMBER_ID", UserManager.getUserInfo()?.id)
            })
        }

        fun openPublish() {
            if (checkLogin()) startActivity(Intent(context, PublishActivity::class.java))
        }
    }
}
