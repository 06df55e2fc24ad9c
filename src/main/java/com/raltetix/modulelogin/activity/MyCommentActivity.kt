/*
 * Hosts two comment tabs in R.id.container and switches between them by fragment tag. Each switch
 * first sets viewModel.loadType (0 for my_comment, 1 for comment_mine) and then shows the matching
 * fragment. Fragments are created once, then hidden and shown rather than replaced, so each keeps
 * its own state. currentFragment tracks which fragment is visible, and the first create opens the
 * my_comment tab.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.fragment.CommentMineMVVMFragment
import com.raltetix.modulelogin.fragment.MyCommentMVVMFragment
import com.raltetix.modulelogin.viewmodel.MyCommentViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/MyCommentActivity")
class MyCommentActivity : BaseMVVMActivity<MyCommentViewModel>() {

    /**
     * Tags also key the fragments in the FragmentManager, which is how an existing instance is
     * found again after recreation.
     */
    private val myCommentTag = "my_comment"
    private val mineCommentTag = "comment_mine"

    /**
     * Null on a fresh start and after recreation, which sends hideCurrentFragment down its scan
     * path.
     */
    private var currentFragment: Fragment? = null

    override fun getViewModelClass(): Class<MyCommentViewModel> {
        return MyCommentViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf<Int, Any>(
            BR.clickHandler to TabClickHandler()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_comment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Set before showFragment so the view model already holds the tab type when that fragment
        // is shown.
        viewModel.loadType.value = 0
        showFragment(myCommentTag)
    }

    inner class TabClickHandler {
        fun close() {
            this@MyCommentActivity.finish()
        }

        fun showMyComments() {
            viewModel.loadType.value = 0
            showFragment(myCommentTag)
        }

        fun showMineComments() {
            viewModel.loadType.value = 1
            showFragment(mineCommentTag)
        }
    }

    private fun showFragment(tag: String) {
        // Reuses an instance restored or added earlier under the same tag.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = createFragment(tag)
        }
        // Hiding and showing share one transaction, so the switch is committed as a single step.
        hideCurrentFragment(transaction, fragment)
        // A newly created fragment is not added yet and must be added with its tag so later
        // lookups find it.
        if (fragment.isAdded) {
            transaction.show(fragment).commitAllowingStateLoss()
        } else {
            transaction.add(R.id.container, fragment, tag)
                .show(fragment)
                .commitAllowingStateLoss()
        }
        currentFragment = fragment
    }

    private fun createFragment(tag: String): Fragment {
        // Any tag other than myCommentTag yields CommentMineMVVMFragment.
        return if (tag == myCommentTag) {
            MyCommentMVVMFragment()
        } else {
            CommentMineMVVMFragment()
        }
    }

    private fun hideCurrentFragment(transaction: FragmentTransaction, shown: Fragment) {
        // Re-selecting the visible tab hides and shows the same fragment in one transaction, so it
        // stays visible.
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        } else {
            // After a restore every other fragment in the container is hidden.
            supportFragmentManager.fragments.filter { it.id == R.id.container && it != shown }.forEach { transaction.hide(it) }
        }
    }


}
