/*
 * Shows point-mall goods in a two-column grid with pull-to-refresh and paging. The page counter is
 * shared: refresh resets it to 1, load-more increments it, and both then ask PointViewModel for
 * that page. The pointMall observer ends the refresh and load-more states. For page 1 it replaces
 * the data and the span lookup; for later pages it appends the items.
 */
package com.raltetix.modulelogin.activity

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.PointMallAdapter
import com.raltetix.modulelogin.databinding.ActivityPointMallBinding
import com.raltetix.modulelogin.viewmodel.PointViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Route(path = "/user/PointMallActivity")
class PointMallActivity : BaseMVVMActivity<PointViewModel>() {

    override fun getViewModelClass(): Class<PointViewModel> = PointViewModel::class.java

    override fun getLayoutId() = R.layout.activity_point_mall

    override fun getBindingVariables() = mutableMapOf<Int, Any>(
        BR.clickHandler to PointMallActions(),
        BR.refreshListener to refreshListener,
        BR.loadMoreListener to loadMoreListener,
    )

    /**
     * The observer reads this to choose between appending and replacing. It must therefore change
     * before loadPointMall is called.
     */
    private var page = 1
    private val adapter by lazy { PointMallAdapter(this@PointMallActivity) }

    private val refreshListener: OnRefreshListener = OnRefreshListener { refreshLayout ->
        page = 1
        viewModel.loadPointMall(page)
    }

    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener { refreshLayout ->
        page++
        viewModel.loadPointMall(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
        // With a transparent status bar and fitsSystemWindows(false), the content would sit under
        // the status bar. This top margin moves it down by the bar's height.
        val params = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight(this)
        binding.rootLayout.layoutParams = params

        val layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        viewModel.pointMall.observe(this) {
            binding
                .smartRefreshLayout
                .finishRefresh()
            // The third argument marks that no more data remains when a page returns fewer than 20
            // items. For example, a page of 12 items stops further load-more.
            binding
                .smartRefreshLayout
                .finishLoadMore(
                    0,
                    true,
                    it.goods.items.size < 20
                )

            if (page > 1) {
                adapter.appendGoods(it.goods.items)
            } else {
                // The span lookup depends on this bean's recommendGoods, so it is replaced only
                // with first-page data.
                layoutManager.spanSizeLookup = RecommendSpanSizeLookup(it)
                adapter.updateData(it)
            }
        }

        viewModel.loadPointMall(page)
    }

    private val binding: ActivityPointMallBinding
        get() = dataBinding as ActivityPointMallBinding

    inner class PointMallActions {
        fun onBack() {
            finish()
        }

        fun onActionClick() {
            val intent = Intent()
            intent.setClass(this@PointMallActivity, CommodityOrdersActivity::class.java)
            startActivity(intent)
        }
    }
}
