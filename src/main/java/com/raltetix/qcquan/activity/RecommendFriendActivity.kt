/*
 * Shows a paged list of members requested through viewModel.loadFans, with pull-to-refresh and
 * load-more listeners handed to the layout as data-binding variables. The page field is the shared
 * state. Refresh resets it to 1 and load-more increments it. onMembersLoaded, which observes
 * getFans, reads it to decide whether a result replaces the list or is appended. An empty or null
 * first page swaps the list for the empty-data view.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.MemberListAdapter
import com.raltetix.qcquan.databinding.ActivityRecommendFriendBinding
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class RecommendFriendActivity : BaseMVVMActivity<CommonViewModel>() {

    private var page = 1

    /**
     * The JVM name keeps this property's getter from clashing with the private getMemberAdapter
     * function below, which would otherwise compile to the same signature.
     */
    @get:JvmName("memberAdapterLazy")
    private val memberAdapter: MemberListAdapter by lazy { createAdapter() }
    private fun createAdapter(): MemberListAdapter {
        return MemberListAdapter(this).apply {
            isLargeLayout = true
        }
    }

    private fun getBinding() = dataBinding as ActivityRecommendFriendBinding
    private fun getMemberAdapter() = memberAdapter

    private val refreshListener = OnRefreshListener { onRefresh(it) }
    private val loadMoreListener = OnLoadMoreListener { onLoadMore(it) }

    private fun onLoadMore(it: RefreshLayout) {
        // The page is bumped before the request, so the next result is handled as a later page. A
        // page that comes back empty does not roll the counter back.
        page++
        viewModel.loadFans(page)
    }

    private fun onMembersLoaded(members: List<ContactItem>?) {
        // Page 1 comes from the initial load in onCreate or from a pull-to-refresh. In either case
        // the list is replaced rather than appended to.
        if (page == 1) {
            getBinding().refreshLayout.finishRefresh()
            if (!members.isNullOrEmpty()) {
                getBinding().llEmptyData.visibility = View.GONE
                getBinding().recyclerView.visibility = View.VISIBLE
                getMemberAdapter().replaceItems(members)
            } else {
                getBinding().llEmptyData.visibility = View.VISIBLE
                getBinding().recyclerView.visibility = View.GONE
            }
        } else {
            // For later pages the third argument flags that there is no more data when the page is
            // null or empty. For example, page 3 returning no members ends load-more and appends
            // nothing.
            getBinding().refreshLayout.finishLoadMore(0, true, members.isNullOrEmpty())
            // A null page or an empty page appends nothing.
            members?.let { getMemberAdapter().addItems(it) }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        viewModel.loadFans(page)
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf(
            BR.listener to ContextHolder(this),
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener,
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_recommend_friend

    override fun getViewModelClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.getFans().observe(this, ::onMembersLoaded)
        getBinding().recyclerView.background =
            ContextCompat.getDrawable(this, R.drawable.bg_shape_round6_white)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.adapter = getMemberAdapter()
        viewModel.loadFans(page)
    }
}
