/*
 * Hosts the red-packet and capital withdrawal pages as child fragments in R.id.container and
 * switches between them with selectedType in the view model. The ClickProxy buttons only write
 * selectedType. The observer set up in onViewCreated turns each value into onTabChanged, which
 * calls showChildFragment. showChildFragment reuses a child already registered under the page's
 * tag and creates one only on the first visit. It then hides whatever else is showing and shows
 * the target.
 */
package com.raltetix.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.ContextHolder
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.viewmodel.WithdrawViewModel

class WithdrawFragment : BaseMVVMFragment<WithdrawViewModel>() {

    // 两个页面的标签
    private val redPacketTag = "WithdrawForRedPacket"
    private val capitalTag = "WithdrawForCapital"

    // 当前显示的界面
    private var currentFragment: Fragment? = null

    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw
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
        viewModel.title.value = "提现"
        // The observer runs only once selectedType holds a value, and it runs again with the
        // current value whenever the view is recreated.
        viewModel.selectedType.observe(viewLifecycleOwner, Observer {
            onTabChanged(it)
        })
    }

    private fun showChildFragment(tag: String) {
        // Looking the page up by tag finds a child that is already registered, so switching back
        // does not add a second copy.
        var targetFragment = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        if (null == targetFragment) {
            // 没有缓存的界面.
            targetFragment = createFragment(tag)
            transaction.add(R.id.container, targetFragment, tag)
        }
        // 隐藏当前页面
        currentFragment?.let {
            transaction.hide(it)
        }
        // The page under the other tag is hidden as well, in addition to currentFragment.
        childFragmentManager.findFragmentByTag(if (tag == redPacketTag) capitalTag else redPacketTag)?.let {
            transaction.hide(it)
        }
        // 显示目标页面
        transaction.show(targetFragment).commitAllowingStateLoss()
        // currentFragment is not restored after process death, so the other cached page is also
        // hidden by its tag.
        currentFragment = targetFragment
    }

    /**
     * Any tag other than redPacketTag produces the capital page.
     */
    private fun createFragment(tag: String): Fragment {
        return when(tag) {
            redPacketTag -> WithdrawRedPacketFragment()
            else -> WithdrawCapitalFragment()
        }
    }

    private fun onTabChanged(selectedType: Int?) {
        // 0 shows the red-packet page. Any other value (for example 1) and null both show the
        // capital page.
        selectedType?.let {
            if (0 == it) {
                showChildFragment(redPacketTag)
            } else {
                showChildFragment(capitalTag)
            }
        } ?: showChildFragment(capitalTag)
    }

    inner class ClickProxy(context: Context): ContextHolder(context) {
        fun selectCapital() {
            viewModel.selectedType.value = 1
        }

        fun selectRedPacket() {
            viewModel.selectedType.value = 0
        }
    }
}
