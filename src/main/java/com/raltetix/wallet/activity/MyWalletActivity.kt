/*
 * Wallet screen that shows the balance and a paged list of account flow rows from WalletViewModel.
 * onCreate attaches observers and loads wallet info, and every balance result then requests flow
 * for the committed page, so the flow list is fetched only after a balance arrives. Scrolling asks
 * for the next page through loadingPage, and onFlowLoaded commits it to page, replacing rows on
 * page 1 and appending them otherwise. An EventBus event of type 1000, received between onCreate
 * and onDestroy, resets to page 1 and reloads everything.
 */
package com.raltetix.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.request.bean.EventData
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.adapter.AccountFlowAdapter
import com.raltetix.wallet.databinding.ActivityMyWalletBinding
import com.raltetix.wallet.http.bean.AccountFlowItem
import com.raltetix.wallet.http.bean.WalletInfoBean
import com.raltetix.wallet.viewmodel.WalletViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 *
 * 我的钱包 页面
 */
@Route(path = "/wallet/MyWalletActivity")
class MyWalletActivity : BaseMVVMActivity<WalletViewModel>() {

    private lateinit var binding: ActivityMyWalletBinding

    /**
     * Created on first use, when onCreate attaches it to the RecyclerView; the same instance
     * collects rows across pages.
     */
    private val flowAdapter by lazy { AccountFlowAdapter(this@MyWalletActivity) }

    /**
     * Last page whose rows have been shown; it starts at 1 and changes only in onFlowLoaded or on
     * a reset event.
     */
    private var page: Int = 1

    /**
     * Page of the latest flow request; it becomes [page] once that page arrives.
     */
    private var loadingPage: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_my_wallet

    override fun getBindingVariables(): Map<Int, Any> {
        val variables = LinkedHashMap<Int, Any>()
        variables[BR.listener] = WalletClickHandler(this)
        variables[BR.loadMoreListener] = loadMoreListener
        return variables
    }

    override fun getViewModelClass() = WalletViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = dataBinding as ActivityMyWalletBinding
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        // The immersion bar lets content draw under the status bar, so the wallet layout is pushed
        // down by the status bar height.
        val params = binding.walletLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = flowAdapter
        // Observers are attached before the load starts; the wallet result then chains into the
        // flow request in onBalanceLoaded.
        viewModel.walletInfo().observe(this, ::onBalanceLoaded)
        viewModel.accountFlow().observe(this, ::onFlowLoaded)
        viewModel.loadWalletInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: EventData<Any>) {
        when {
            data.type == 1000 -> {
                // Back to page 1, so the reload's first page replaces the rows in onFlowLoaded.
                page = 1//重置页码
                viewModel.loadWalletInfo()
            }
            else -> {
            }
        }
    }


    //加载更多
    private val loadMoreListener = OnLoadMoreListener {
        // The page only moves on when the next page arrives, so a failed load is requested again
        // on the next scroll.
        loadingPage = page + 1
        viewModel.loadAccountFlow(loadingPage)
    }

    //余额数据加载完毕
    private fun onBalanceLoaded(walletInfoBean: WalletInfoBean) {
        binding.balanceText.text = "${roundDecimal(walletInfoBean.balance, 2)}"
        // Aligns loadingPage so the flow result commits this same page; after a 1000 event page is
        // 1, so the response replaces the list.
        loadingPage = page
        viewModel.loadAccountFlow(page) //获取账户流水
        // Status 2 shows the frozen-account notice; the flow request above is still made.
        if (walletInfoBean.status == 2) {
            showFrozenDialog()
        }
    }

    //流水数据加载完毕
    private fun onFlowLoaded(list: MutableList<AccountFlowItem>) {
        page = loadingPage
        // The arguments are delay 0, success true and noMoreData set when the page is empty, which
        // ends further load-more.
        binding.refreshLayout.finishLoadMore(
            0, true, list.isEmpty()
        )
        // Only the first page decides between the list and the empty layout; an empty later page
        // appends nothing and leaves the shown rows in place.
        if (page == 1) {
            if (list.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyDataLayout.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyDataLayout.visibility = View.GONE
                flowAdapter.setItems(list)
            }
        } else {
            flowAdapter.addItems(list)
        }
    }

    //账户被冻结提示弹窗
    private fun showFrozenDialog() {
        CommonDialog
            .Builder(this@MyWalletActivity)
            .setPosition(CommonDialog.Position.CENTER)
            .setDialogTitle("提示")
            .setMessageWithSize("当前账号已冻结\n如需申诉请联系管理员", 16f)
            .hideCancel()
            .setConfirmTextColor(Color.parseColor("#F54D4D"))
            .build()
            .show()
    }

    //钱包页面点击事件处理
    inner class WalletClickHandler(context: Context) : ContextHolder(context) {
        //打开充值页
        fun openRecharge() {
            val intent = Intent(this@MyWalletActivity, RechargeActivity::class.java)
            // Read from LiveData at click time, so it is null before wallet info arrives;
            // RechargeActivity reads this key with getDoubleExtra and a 0.0 default.
            intent.putExtra("max_recharge_amount", viewModel.walletInfo().value?.rechargeMaxAmount)
            startActivity(intent)
        }

        //打开提现页
        fun openWithdraw() {
            val intent = Intent(this@MyWalletActivity, WithdrawActivity::class.java)
            intent.putExtra("cashBalance", viewModel.walletInfo().value?.cashBalance)
            startActivity(intent)
        }

    }

}
