/*
 * Hosts one ActivityListFragment per filter type in the container and switches between them as the
 * view model's page index changes. ListClickHandler, bound as clickHandler, writes 0, 1 or 2 to
 * that LiveData; type 2 is set only when UserManager.ensureLoggedIn returns true. Each fragment is
 * tagged with its type and receives it as INTENT_KEY_TYPE, so switching back to a type reuses the
 * fragment; the previous one is hidden and tracked in currentFragment.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.fragment.ActivityListFragment
import com.raltetix.qcquan.viewmodel.ActivityViewModel
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 活动
 */
@Route(path = "/quanzi/ActivityListActivity")
class ActivityListActivity : BaseMVVMActivity<ActivityViewModel>() {
    private var currentFragment: Fragment? = null
    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            this[BR.clickHandler] = ListClickHandler()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_huodong
    }

    override fun getViewModelClass(): Class<ActivityViewModel> {
        return ActivityViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Every page index value, including one delivered again when the activity restarts, runs a
        // show transaction; a null value fails at the !! assertion.
        viewModel.getPageIndex().observe(this, Observer<Int> {
            onTypeSelected(
                it!!
            )
        })
    }

    private fun onTypeSelected(it: Int) {
        showFragmentByType(it)
    }

    private fun showFragmentByType(type: Int) {
        // A fragment found by its type tag is already added, so it is only shown; otherwise a new
        // one is created with its type in the arguments.
        var fragment = supportFragmentManager.findFragmentByTag(type.toString())
        val tx = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = ActivityListFragment()
            Bundle().apply {
                putInt("INTENT_KEY_TYPE", type)
            }.let {
                fragment!!.arguments = it
            }
        }
        if (currentFragment != null) {
            tx.hide(currentFragment!!)
        }
        // Example: the first selection of type 2 adds a new fragment with tag "2"; a later
        // selection of 2 finds it by tag and only shows it again.
        if (fragment!!.isAdded) {
            tx.show(fragment!!).commitAllowingStateLoss()
        } else {
            tx.add(R.id.container, fragment!!, type.toString())
                .show(fragment!!)
                .commitAllowingStateLoss()
        }

        currentFragment = fragment
    }

    inner class ListClickHandler {
        fun onFilterAll() {
            viewModel.getPageIndex().value = 0
        }

        fun onFilterOne() {
            viewModel.getPageIndex().value = 1
        }

        fun onFilterLogged() {
            // The logged-in filter changes the page index only when ensureLoggedIn returns true;
            // otherwise the current fragment stays on screen.
            if (UserManager.ensureLoggedIn()) {
                viewModel.getPageIndex().value = 2
            }
        }

        fun onBackClick() {
            finish()
        }
    }
}
