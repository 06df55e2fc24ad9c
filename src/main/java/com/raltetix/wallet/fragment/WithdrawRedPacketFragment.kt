/*
 * Shows the red-packet flow items from withdrawInfo as a selectable list and keeps totalAmount
 * equal to the rounded sum of the selected items. Selection changes come from the adapter through
 * FlowItemsListener. Select-all goes through ClickProxy, which keeps the adapter and
 * viewModel.selected in step. Submitting sends the ids of the selected items to deleteWithdraws. A
 * successful withdrawResult adds the success page to the activity.
 */
package com.raltetix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.common.utils.roundDecimal
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.adapter.WithdrawRedPacketFlowAdapter
import com.raltetix.wallet.databinding.FragmentWithdrawRedPacketBinding
import com.raltetix.wallet.http.bean.RedPacketWithdrawFlowItem
import com.raltetix.wallet.http.bean.RedPacketWithdrawInfo
import com.raltetix.wallet.viewmodel.WithdrawViewModel
import retrofit2.Response
import java.math.BigDecimal

class WithdrawRedPacketFragment : BaseMVVMFragment<WithdrawViewModel>() {

    /**
     * Created on first access and held by the fragment, so the same adapter and its selection are
     * reused for every view this fragment creates.
     */
    private val adapter: WithdrawRedPacketFlowAdapter by lazy {
        createAdapter()
    }

    private val binding: FragmentWithdrawRedPacketBinding
        get() {
            return dataBinding as FragmentWithdrawRedPacketBinding
        }

    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_red_packet
    }

    override fun getViewModelClass(): Class<WithdrawViewModel> {
        return WithdrawViewModel::class.java
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map: MutableMap<Int, Any> = mutableMapOf()
        map[BR.listener] = ClickProxy()
        return map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 显示列表
        viewModel.withdrawInfo.observe(viewLifecycleOwner, Observer {
            onInfoChanged(it)
        })

        viewModel.withdrawResult.observe(viewLifecycleOwner, Observer {
            handleResponse(it)
        })

        viewModel.loadWithdrawInfo()
    }

    private fun createAdapter(): WithdrawRedPacketFlowAdapter {
        val redPacketAdapter = WithdrawRedPacketFlowAdapter(requireContext())
        // FlowItemsListener is a nested class rather than an inner one, so it receives the
        // fragment explicitly.
        redPacketAdapter.selectionListener = FlowItemsListener(this)
        return redPacketAdapter
    }

    private fun onInfoChanged(info: RedPacketWithdrawInfo) {
        // Either condition shows the empty state. For example, an amount of 5.0 with an empty item
        // list still shows "no data".
        if (info.amount == 0.0 || info.items.isEmpty()) {
            // 显示无数据
            binding.llEmptyData.visibility = View.VISIBLE
            binding.llRedPacketFlow.visibility = View.GONE
        } else {
            binding.llEmptyData.visibility = View.GONE
            binding.llRedPacketFlow.visibility = View.VISIBLE
            // Each info update replaces the items and attaches the adapter again.
            adapter.setItems(info.items)
            binding.recyclerView.adapter = adapter
        }

    }

    private fun handleResponse(it: Response<Void>) {
        if (it.isSuccessful) {
            // 提现成功，显示下一页.
            showSuccessPage()
        }
    }

    private fun showSuccessPage() {
        val successPage = WithdrawSuccessFragment()
        val manager = activity?.supportFragmentManager
        manager?.beginTransaction()
            ?.add(R.id.container, successPage)
            ?.show(successPage)
            ?.commitAllowingStateLoss()
    }

    /**
     * Unlike the capital page's proxy, this one takes no Context.
     */
    inner class ClickProxy() {
        fun toggleSelectAll() {
            // A null value (never toggled) counts as unselected, so the first tap selects all.
            val selected: Boolean? = viewModel.selected.value
            if (selected == true) {
                // 全部不选
                adapter.clearSelection()
                viewModel.selected.value = false
            } else {
                // 全部选中
                adapter.selectAll()
                viewModel.selected.value = true
            }
        }

        fun submitWithdraw() {
            val amount: BigDecimal? = viewModel.totalAmount.value
            amount?.let {
                // Nothing is submitted when the total is missing or not positive.
                if (it.toDouble() > 0) {
                    // 可以提取。
                    val ids = mutableListOf<String>()
                    // Ids are collected in the order of adapter.selectedItems.
                    val items = adapter.selectedItems
                    for (item in items) {
                        ids.add(item.id)
                    }
                    viewModel.deleteWithdraws(ids.toTypedArray())
                }
            }
        }
    }

    private class FlowItemsListener(private val fragment: WithdrawRedPacketFragment): WithdrawRedPacketFlowAdapter.SelectionListener {
        override fun onSelectionChanged(items: List<RedPacketWithdrawFlowItem>) {
            // 选中的发生变化
            var amount = 0.0
            for (item in items) {
                amount += item.amount
            }
            fragment.viewModel.totalAmount.value = amount.roundDecimal(2)
        }
    }
}
