/*
 * Shows the final withdrawal screen. It sets the shared title, displays totalAmount as written by
 * whichever withdraw page submitted, and posts an EventBus event carrying that amount. All of this
 * happens in onViewCreated, so recreating the view sets the title and posts the event again.
 */
package com.raltetix.wallet.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.request.bean.EventData
import com.raltetix.wallet.R
import com.raltetix.wallet.databinding.FragmentWithdrawSuccessBinding
import com.raltetix.wallet.viewmodel.WithdrawViewModel
import org.greenrobot.eventbus.EventBus

class WithdrawSuccessFragment : BaseMVVMFragment<WithdrawViewModel>() {
    private val binding: FragmentWithdrawSuccessBinding
        get() {
            return dataBinding as FragmentWithdrawSuccessBinding
        }

    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_success
    }

    override fun getViewModelClass(): Class<WithdrawViewModel> {
        return WithdrawViewModel::class.java
    }

    /**
     * The returned map is empty, so this layout receives no listener variable.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map: MutableMap<Int, Any> = mutableMapOf()
        return map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.title.value = "提现申请"

        // If totalAmount is unset, amount is null, and the text shown becomes "null".
        val amount: Double? = viewModel.totalAmount.value?.toDouble()
        binding.tvAmount.text = amount.toString()

        // 发送消息
        EventBus.getDefault().post(EventData(1000, amount))
    }
}
