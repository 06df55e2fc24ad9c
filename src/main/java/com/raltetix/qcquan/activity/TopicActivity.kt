/*
 * Hosts one fragment per tab in a single container and switches between them as pageLiveData
 * changes. The data-binding event handler writes tab numbers 0, 1 or 2 into the view model, and
 * the observer turns each value into showTab. showTab reuses a fragment found by its tag or
 * creates a TopicListFragment for that tab, hides the one shown before and shows the new one.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.fragment.TopicListFragment
import com.raltetix.qcquan.viewmodel.TopicViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/quanzi/TopicActivity")
class TopicActivity : BaseMVVMActivity<TopicViewModel>() {

    /**
     * The fragment showShowTab made visible last. It is null until the first tab is shown, and
     * after the activity is recreated.
     */
    private var currentFragment: Fragment? = null

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.listener to TopicEventHandler()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic
    }

    override fun getViewModelClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.pageLiveData.observe(this, Observer { showTab(it) })
        // Starting at 1 means the tab set by selectTabZero is shown first.
        viewModel.pageLiveData.value = 1
    }

    /**
     * 显示切换的Tab
     */
    private fun showTab(tab: Int) {
        // Each tab's fragment is tagged with its number as text. For example, tab 2 is found or
        // created under the tag "2" with INTENT_KEY_TYPE set to 2.
        var fragment = supportFragmentManager.findFragmentByTag(tab.toString())
        val transaction = supportFragmentManager.beginTransaction()
        if (null == fragment) {
            fragment = TopicListFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_KEY_TYPE", tab)
            fragment.arguments = bundle
        }
        // Hides the tab shown before, or after a restore every other fragment in the container, so
        // only one fragment is visible in the container.
        currentFragment?.let {
            transaction.hide(it)
        } ?: supportFragmentManager.fragments.filter { it.id == R.id.container && it != fragment }.forEach {
            transaction.hide(it)
        }
        if (fragment.isAdded) {
            // commitAllowingStateLoss lets the switch go ahead even after the activity state has
            // been saved, at the risk of losing this change on restore.
            transaction.show(fragment).commitAllowingStateLoss()
        } else {
            transaction.add(R.id.container, fragment, tab.toString()).show(fragment)
                .commitAllowingStateLoss()
        }
        currentFragment = fragment
    }


    /**
     * 事件处理器
     */
    inner class TopicEventHandler {
        fun onBackClick() = finish()
        fun selectTabOne() {
            viewModel.pageLiveData.value = 0
        }

        fun selectTabZero() {
            viewModel.pageLiveData.value = 1
        }

        /**
         * Tab 2 opens only when ensureLoggedIn returns true. Otherwise the current tab stays.
         */
        fun onLoginTabClick() {
            if (UserManager.ensureLoggedIn()) {
                viewModel.pageLiveData.value = 2
            }
        }
    }
}
