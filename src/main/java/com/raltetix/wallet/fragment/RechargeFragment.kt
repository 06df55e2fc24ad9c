/*
 * Lets the user enter a recharge amount, pay through WeChat, and move to the success page once the
 * payment is confirmed. ClickProxy is bound into the layout; it stores the amount in the shared
 * RechargeViewModel and starts the recharge. Confirmation comes either as a PayResp posted on
 * EventBus or from the order status, which is polled through loadRecordDetail on each resume and
 * every 3 s while the order is pending. Both paths call showSuccessPage, which adds the success
 * fragment at most once per recharge.
 */
package com.raltetix.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.manager.ShareHelper
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.databinding.FragmentRechargeBinding
import com.raltetix.wallet.viewmodel.RechargeViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeFragment : BaseMVVMFragment<RechargeViewModel>() {

    override fun getBindingVariables(): Map<Int, Any> {
        val params = mutableMapOf<Int, Any>()
        // Bound into the layout so the recharge button can call submitRecharge.
        params[BR.listener] = ClickProxy(requireContext())
        return params
    }

    private val viewBinding get() = dataBinding as FragmentRechargeBinding

    /**
     * Set when the success page is added and cleared at each new recharge, so the two confirmation
     * paths add the page only once.
     */
    private var successPageShown = false

    // The activity's view model holds the maximum the page checks against (max_recharge_amount).
    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recharge
    }

    override fun getViewModelClass() = RechargeViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.logInfoTagged(logTag, "onDestroyView")
        // Pairs with the register call in onViewCreated, so events are received only while the
        // view exists.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives PayResp objects posted on EventBus, on the main thread; codes other than the three
     * handled below only dismiss the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(resp: PayResp) {
        LogUtils.logInfoTagged(logTag, "onResp.resp=${resp}")
        LoadingDialog.dismissLoading()
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                //支付成功
                showSuccessPage()
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.showCustomToast(requireContext(), "取消支付!")
            }
            BaseResp.ErrCode.ERR_COMM -> {
                LogUtils.logErrorTagged(logTag, "onResp.errStr=${resp.errStr}")
                LogUtils.logErrorTagged(logTag, "onResp.extData=${resp.extData}")
            }
        }
    }

    private fun showSuccessPage() {
        //支付成功
        if (successPageShown) return
        successPageShown = true
        parentFragmentManager
            .beginTransaction()
            .run {
                val fragment = RechargeSuccessFragment()
                // add keeps this fragment underneath the success page. commitAllowingStateLoss
                // lets the commit go through even after the activity's state has been saved,
                // instead of throwing.
                add(R.id.container, fragment).show(fragment).commitAllowingStateLoss()
            }
    }

    override fun onResume() {
        super.onResume()
        // Each resume checks the pending order, if there is one.
        queryOrderStatus()
    }

    private fun queryOrderStatus() {
        // Without a recharge result there is no order to query, so nothing is sent.
        val rechargeBean = viewModel.rechargeResult.value
        rechargeBean?.run {
            viewModel.loadRecordDetail(orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        viewModel.title.value = "充值"
        viewBinding.tvRechargeTips.text = "单次充值金额不得超过 ¥${viewModel.maxRechargeAmount.roundDecimal(2)}"
        viewBinding.etRechargeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Input above the maximum is replaced by the maximum: with a maximum of 500.0, typing
            // 600 sets the text to "500.0". The setText call re-enters this method, but 500.0 is
            // not above the maximum, so it stops there. Text that does not parse, such as ".", is
            // left as it is.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (null != s && s.isNotEmpty()) {
                    val input = s.toString().toDoubleOrNull()
                    if (input != null && input > viewModel.maxRechargeAmount) {
                        viewBinding.etRechargeAmount.setText(viewModel.maxRechargeAmount.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Statuses 1 and 2 both schedule another query after 3000 ms, so polling goes on until the
        // order reports some other status. Status 3 shows the success page, 4 only dismisses
        // loading, and any other value does nothing.
        viewModel.recordDetail.observe(viewLifecycleOwner) {
            when (it.status) {
                //未完成，3秒后重新查询
                1 -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(3000)
                        queryOrderStatus()
                    }


                }
                2 -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(3000)
                        queryOrderStatus()
                    }
                }
                //充值成功
                3 -> {
                    LoadingDialog.dismissLoading()
                    showSuccessPage()
                }
                4 -> {
                    LoadingDialog.dismissLoading()
                }
            }
        }
    }

    /**
     * An inner class, so the bound click handler can reach this fragment's binding and view model.
     */
    inner class ClickProxy(context: Context) : ContextHolder(context) {
        fun submitRecharge() {
            val activity = requireActivity()
            // Nothing starts unless the WEIXIN platform is installed; otherwise a toast asks the
            // user to check.
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.WEIXIN)) {
                //开始充值流程
                viewBinding.etRechargeAmount.text.toString().toDoubleOrNull()?.run {
                    LoadingDialog.showIfNotShowing(requireContext())
                    successPageShown = false
                    // RechargeSuccessFragment reads this balance from the shared view model to
                    // show the amount.
                    viewModel.balance = this
                    viewModel.recharge(this)
                }
            } else {
                ToastUtils.showCustomToast(
                    requireContext(), context.getString(
                        com.raltetix.core.R.string.please_check_whether_wechat_is_installed
                    )
                )
            }
        }
    }
}
