/*
 * Shows the amount just recharged and announces the completed recharge on EventBus. It then counts
 * down from 5 and closes the activity when the count reaches 0.
 */
package com.raltetix.wallet.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.request.bean.EventData
import com.raltetix.wallet.R
import com.raltetix.wallet.databinding.FragmentRechargeSuccessBinding
import com.raltetix.wallet.viewmodel.RechargeViewModel
import org.greenrobot.eventbus.EventBus

class RechargeSuccessFragment : BaseMVVMFragment<RechargeViewModel>() {

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf()
    }

    private val viewBinding get() = dataBinding as FragmentRechargeSuccessBinding

    // The recharge page's sum (viewModel.balance) is kept in the activity's view model.
    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recharge_success
    }

    override fun getViewModelClass() = RechargeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.title.value = "充值成功"
        // The same formatted string is both shown and posted.
        val balance = viewModel.balance.roundDecimal(2).toString()
        viewBinding.tvAmount.text = balance
        viewModel.countDown.observe(viewLifecycleOwner) {
            // Only a value of exactly 0 finishes the activity; null and other counts are ignored.
            if (it != null && it == 0) {
                activity?.finish()
            }
        }
        viewModel.startCountDown(5)
        //通知充值完成
        EventBus.getDefault().post(EventData(1000, balance))
    }

}
