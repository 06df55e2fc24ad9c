/*
 * Shows a paged list of notifications with pull-to-refresh and load-more, and lets the user clear
 * them all after a confirmation dialog. The click handler and both refresh listeners reach the
 * layout through binding variables. Refresh and load-more set the shared page counter and ask the
 * view model for that page. The list observer reads the same counter to decide whether to replace
 * or append. A successful clear result starts a new refresh. The adapter and observers are set up
 * before autoRefresh starts the first load.
 */
package com.raltetix.micro.video.activity

import android.os.Bundle
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MsgNotifyAdapter
import com.raltetix.micro.video.databinding.ActivityMsgNotifyBinding
import com.raltetix.micro.video.request.bean.NotificationItem
import com.raltetix.micro.video.viewmodel.MsgNotifyViewModel
import com.raltetix.request.bean.ResponseBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
@Route(path = "/microvideo/MsgNotifyActivity")
class MsgNotifyActivity : BaseMVVMActivity<MsgNotifyViewModel>() {

    /**
     * A value of 1 makes the next list result replace the shown items and toggle the empty view;
     * higher values make it append.
     */
    private var page = 1
    private val adapter: MsgNotifyAdapter by lazy { MsgNotifyAdapter(this) }

    private val binding: ActivityMsgNotifyBinding
        get() = this.dataBinding as ActivityMsgNotifyBinding

    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }

    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    /**
     * Keys are generated binding ids that the layout uses to reach the click handler and the
     * refresh and load-more listeners.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.click] = MsgNotifyClickHandler()
        map[BR.refreshListener] = refreshListener
        map[BR.loadMoreListener] = loadMoreListener
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_notify
    }

    override fun getViewModelClass(): Class<MsgNotifyViewModel> {
        return MsgNotifyViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        binding.recyclerView.adapter = adapter

        viewModel.notifyResult.observe(this) {
            onClearResult(it)
        }

        viewModel.notificationItems.observe(this) {
            onListLoaded(it)
        }

        binding.smartRefreshLayout.autoRefresh()
    }

    inner class MsgNotifyClickHandler {

        fun onBackClick() {
            finish()
        }

        fun onActionClick() {
            CommonDialog.Builder(this@MsgNotifyActivity)
                .setPosition(CommonDialog.Position.CENTER)
                .setDialogTitle("\u63d0\u793a")
                .setMessage("\u60a8\u786e\u5b9a\u8981\u6e05\u7a7a\u6240\u6709\u7684\u6d88\u606f\u5417\uff1f")
                .setListener(object : CommonDialog.DialogListener {

                    override fun onCancel() {
                        super.onCancel()
                    }

                    override fun onItemSelected(which: Int) {
                        super.onItemSelected(which)
                    }

                    // Confirming only asks the view model to act; the list reloads later, and only
                    // if notifyResult reports code 200.
                    override fun onConfirm(inputValue: String?) {
                        super.onConfirm(inputValue)
                        viewModel.markAllRead()
                    }
                })
                .build().show()
        }
    }


    /**
     * Resetting to 1 before loading makes onListLoaded treat the reply as a full replacement.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.loadNotifications(page)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after a refresh the page is 1, so load-more calls request pages 2 and then
        // 3, and each reply is appended.
        page++
        viewModel.loadNotifications(page)
    }

    private fun onListLoaded(list: List<NotificationItem>?) {
        // The first page ends the refresh spinner and shows either the list or the empty-data
        // view, never both.
        if (page==1) {
            binding.smartRefreshLayout.finishRefresh()
            if (!list.isNullOrEmpty()) {
                binding.llEmptyData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setNotifications(list)
            }else {
                binding.llEmptyData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            // With no delay and success set, a null or empty page marks that no more data remains,
            // so the footer stops offering load-more.
            binding.smartRefreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
            if (list != null) adapter.appendNotifications(list)
        }
    }

    private fun onClearResult(bean: ResponseBean) {
        if (bean.code == 200) {
            binding.smartRefreshLayout.autoRefresh()
        }
    }
}
