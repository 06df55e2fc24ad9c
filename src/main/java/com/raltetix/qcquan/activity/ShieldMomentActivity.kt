/*
 * Shows a paged, pull-to-refresh list of moments and lets the user remove an entry from a
 * blacklist through a bottom dialog. Refresh and load-more both set pageIndex and ask the view
 * model for that page, and handleData reads the same pageIndex to decide whether to replace or
 * append the list. Tapping a row opens the dialog, and choosing its single item calls
 * unfollowUser. A success code then removes that item from the adapter.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.widget.itemDecoration.ShadowVerticalItemDecoration
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.ShieldMomentAdapter
import com.raltetix.qcquan.databinding.ActivityRecyclerviewListBinding
import com.raltetix.qcquan.request.bean.MomentItem
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.raltetix.request.bean.ResponseBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ShieldMomentActivity : BaseMVVMActivity<CommonViewModel>() {

    /**
     * Created on first use in onCreate; the click listener is given this same adapter so a later
     * removal updates the list the user is looking at.
     */
    private val adapter: ShieldMomentAdapter by lazy {
        ShieldMomentAdapter(this).apply {
            itemClickListener = ShieldItemClickListener(this@ShieldMomentActivity, this)
        }
    }

    private val refreshListener: OnRefreshListener = OnRefreshListener { onRefresh(it) }

    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener { onLoadMore(it) }

    /**
     * The page last requested. It starts at 1, resets to 1 on refresh and grows by one per
     * load-more, so it always describes the response handleData is about to receive.
     */
    private var pageIndex = 1

    private val viewBinding: ActivityRecyclerviewListBinding
        get() = dataBinding as ActivityRecyclerviewListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewBinding.tvTitle.text = "屏蔽设置"
        // Every page arrives through this one LiveData, so handleData cannot tell pages apart
        // except through pageIndex.
        viewModel.getMoments().observe(this, Observer(::handleData))
        viewBinding.recyclerView.addItemDecoration(
            ShadowVerticalItemDecoration(
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_4)
            )
        )
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.recyclerView.adapter = adapter
        // Page 1 is loaded first, so the first response takes the replace branch of handleData.
        viewModel.loadMoments(pageIndex)
    }

    /**
     * The layout gets the refresh and load-more listeners, and a ContextHolder under presenter,
     * through data binding instead of code.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.presenter to ContextHolder(this),
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_recyclerview_list

    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        viewModel.loadMoments(pageIndex);
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        viewModel.loadMoments(pageIndex);
    }

    private fun handleData(data: List<MomentItem>?) {
        // Page 1 comes from the first load or a refresh. It replaces the whole list, or shows the
        // empty view when the result is null or empty.
        if (pageIndex == 1) {
            viewBinding.refreshLayout.finishRefresh()
            if (data.isNullOrEmpty()) {
                viewBinding.llEmptyData.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            } else {
                viewBinding.llEmptyData.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
                adapter.setItems(data)
            }
        } else {
            // An empty or null later page ends loading more. For example, a load-more that asks
            // for page 3 and gets no items passes true as the third argument.
            viewBinding.refreshLayout.finishLoadMore(0, true, data.isNullOrEmpty())
            adapter.addItems(data)
        }
    }

    private class ShieldItemClickListener(
        private val activity: ShieldMomentActivity,
        private val adapter: ShieldMomentAdapter
    ) : OnItemClickListener<MomentItem> {
        /**
         * The tapped item and its position go to the dialog callback, which acts only once an
         * option is chosen.
         */
        override fun onItemClick(view: View?, position: Int, data: MomentItem) {
            CommonDialog
                .Builder(activity)
                .setPosition(CommonDialog.Position.BOTTOM)
                .setItems(arrayOf("移除黑名单"))
                .setListener(RemoveBlacklistCallback(activity, data, adapter, position))
                .build()
                .show()
        }

        override fun onItemLongClick(view: View?, position: Int, data: MomentItem?): Boolean {
            // Returns false and takes no other action on a long press.
            return false
        }

    }


    private class RemoveBlacklistCallback(
        private val activity: ShieldMomentActivity,
        private val item: MomentItem,
        private val adapter: ShieldMomentAdapter,
        private val row: Int
    ) : CommonDialog.DialogListener {
        /**
         * Index 0 is the only item the dialog offers. Each selection registers a new observer on
         * the LiveData that unfollowUser returns.
         */
        override fun onItemSelected(position: Int) {
            super.onItemSelected(position)
            if (position == 0) {
                activity.viewModel.unfollowUser(item.id)
                    .observe(activity, Observer { onRemoveResponse(adapter, item, row, activity, it) })
            }
        }

        private fun onRemoveResponse(
            adapter: ShieldMomentAdapter,
            item: MomentItem,
            position: Int,
            activity: ShieldMomentActivity,
            it: ResponseBean
        ) {
            // Only code 200 counts as success. Any other code shows the server message, or a fixed
            // fallback text when the message is null, and leaves the list as it was.
            when (it.code) {
                200 -> {
                    // The index is found before removal because indexOf would return -1 once the
                    // item is gone.
                    val index = adapter.items.indexOf(item)
                    // The row where the item sits now is the one removed from view.
                    if (adapter.items.remove(item)) adapter.notifyItemRemoved(index)
                }
                else -> {
                    ToastUtils.showToast(activity, it.message ?: "移除失败，请联系管理员!")
                }
            }
        }


    }
}
