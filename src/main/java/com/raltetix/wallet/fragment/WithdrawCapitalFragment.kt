/*
 * Lets the user enter a cash amount to withdraw, keeping the entry no higher than the view model's
 * balance. On submit, it stores the rounded amount in totalAmount and asks the view model to
 * withdraw. It observes withdrawResult, and a successful response puts the success page on top in
 * the activity. The layout's listener variable is a ClickProxy, which reads the same binding and
 * view model as the text watcher.
 */
package com.raltetix.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.ContextHolder
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.databinding.FragmentWithdrawCapitalBinding
import com.raltetix.wallet.viewmodel.WithdrawViewModel
import retrofit2.Response

class WithdrawCapitalFragment: BaseMVVMFragment<WithdrawViewModel>() {

    private val binding: FragmentWithdrawCapitalBinding
        get() { return dataBinding as FragmentWithdrawCapitalBinding }

    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_capital
    }

    override fun getViewModelClass(): Class<WithdrawViewModel> {
        return WithdrawViewModel::class.java
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map: MutableMap<Int, Any> = mutableMapOf()
        map[BR.listener] = ClickProxy(requireContext())
        return map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The balance is written once, when the view is created, so a later change to
        // viewModel.balance does not update this text.
        binding.tvWithdrawTips.text = "可提现余额 ¥${viewModel.balance}"
        binding.etCapital.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                s?.let {
                    // Text that does not parse as a number (such as ".") counts as 0.0 and is left
                    // alone. Example: with a balance of 50.0, typing "60" parses to 60.0 > 50.0,
                    // so the text becomes "50.0". That setText fires onTextChanged again, but 50.0
                    // is not greater than 50.0, so it does not loop.
                    if (it.isNotEmpty() && (it.toString().toDoubleOrNull() ?: 0.0) > viewModel.balance) {
                        binding.etCapital.setText(viewModel.balance.toString())
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        viewModel.withdrawResult.observe(viewLifecycleOwner, Observer {
            handleResponse(it)
        })
    }

    /**
     * An unsuccessful response is ignored here, and the user stays on this page.
     */
    private fun handleResponse(it: Response<Void>) {
        if (it.isSuccessful) {
            // 提现成功，显示下一页.
            showSuccessPage()
        }
    }

    /**
     * The page is added to the activity's R.id.container, not to a child container. If the
     * fragment has no activity, nothing happens. commitAllowingStateLoss lets the commit go
     * through even after state has been saved.
     */
    private fun showSuccessPage() {
        val successPage = WithdrawSuccessFragment()
        val manager = activity?.supportFragmentManager
        manager?.beginTransaction()
            ?.add(R.id.container, successPage)
            ?.show(successPage)
            ?.commitAllowingStateLoss()
    }

    inner class ClickProxy(context: Context): ContextHolder(context) {
        fun submitWithdraw() {
            // An empty or non-numeric field makes submit do nothing. totalAmount gets the
            // roundDecimal(2) result, while withdraw is passed the unrounded parsed value.
            binding.etCapital.text.toString().toDoubleOrNull()?.let {
                viewModel.totalAmount.value = it.roundDecimal(2)
                viewModel.withdraw(it)
            }
        }

        /**
         * Writing the full balance goes through the watcher above and passes its cap check
         * unchanged.
         */
        fun setMaxAmount() {
            binding.etCapital.setText(viewModel.balance.toString())
        }
    }

}
