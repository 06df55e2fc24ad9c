/*
 * Paged order list with pull-to-refresh and load-more. The page counter lives in the activity:
 * refresh resets it to 1, load-more increments it, and each change calls loadOrders with the new
 * value. The view model's orders LiveData feeds onDataChanged, which ends the refresh and load
 * animations and then replaces or extends the adapter's rows. The two listeners reach the layout
 * as binding variables.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.CommodityOrdersAdapter
import com.raltetix.modulelogin.databinding.ActivityCommodityOrdersBinding
import com.raltetix.modulelogin.viewmodel.CommodityOrdersViewModel
import com.raltetix.request.bean.OrderItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Description: 我的订单列表
 *
 */
class CommodityOrdersActivity : BaseMVVMActivity<CommodityOrdersViewModel>() {

    private fun createAdapter(activity: CommodityOrdersActivity): CommodityOrdersAdapter {
        return CommodityOrdersAdapter(context = activity)
    }

    private val adapter: CommodityOrdersAdapter by lazy {
        createAdapter(this)
    }

    /**
     * Starts at 1; onDataChanged reads it to decide between replacing and appending.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity_orders
    }

    override fun getViewModelClass(): Class<CommodityOrdersViewModel> {
        return CommodityOrdersViewModel::class.java
    }

    private fun getBinding():ActivityCommodityOrdersBinding{
        return dataBinding as ActivityCommodityOrdersBinding
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val extraBindings = LinkedHashMap<Int, Any>()
        extraBindings.put(BR.refreshListener, refreshListener)
        extraBindings.put(BR.loadMoreListener, loadMoreListener)
        return extraBindings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getBinding().recyclerView.adapter = adapter

        viewModel.orders.observe(this,
            Observer<List<OrderItem>> { list ->
                onDataChanged(list)
            })

        viewModel.loadOrders(page)
    }

    private val refreshListener = OnRefreshListener { refreshLayout ->
        onRefresh(refreshLayout)
    }

    private val loadMoreListener = OnLoadMoreListener { refreshLayout ->
        onLoadMore(refreshLayout)
    }

    private fun onDataChanged(list: List<OrderItem>?) {
        val refreshLayout = getBinding().refreshLayout
        refreshLayout.finishRefresh()

        // The third argument sets the no-more-data state when the list is null or empty, so an
        // empty page 3 stops further load-more.
        getBinding().refreshLayout.finishLoadMore(0, true, list?.isNullOrEmpty() != false)
        // Later pages append, while page 1 replaces the list so that a refresh drops stale rows; a
        // null list throws at either call.
        if (page > 1) {
            adapter.appendOrders(list!!)
        } else {
            adapter.replaceOrders(list!!)
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        page = 1
        viewModel.loadOrders(page)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // The counter advances before the request and is not rolled back here if the load fails.
        page++
        viewModel.loadOrders(page)
    }

}
