/*
 * Shows the user's collected items in one container and swaps fragments as tabs change. Click
 * handlers bound into the layout write a tab index into the view model's loadState. The observer
 * in onCreate maps that index to one of the view model's type strings and calls showFragment.
 * showFragment reuses a fragment found by that type as its tag, or builds one through
 * createFragment, then hides the last shown fragment and shows the chosen one. currentFragment is
 * the state these calls share.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.fragment.MyCollectFragment
import com.raltetix.modulehome.fragment.NotFoundFragment
import com.raltetix.modulehome.fragment.ShortVideoCollectListFragment
import com.raltetix.modulehome.fragment.ShortVideoListFragment
import com.raltetix.modulehome.viewmodel.MyCollectViewModel
import com.raltetix.qcmedia.ui.fragment.QCArticleCollectFragment
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.LinkedHashMap

@Route(path = "/home/CollectActivity")
class MyCollectActivity : BaseMVVMActivity<MyCollectViewModel>() {

    /**
     * The layout receives one instance as clickHandler. The tab methods only write loadState and
     * leave the fragment swap to the observer.
     */
    inner class ClickHandler {
        //全部
        fun selectAllTab() {
            viewModel.loadState.value = 0
        }

        //图文
        fun selectArticleTab() {
            viewModel.loadState.value = 1
        }

        //视频
        fun selectVideoTab() {
            viewModel.loadState.value = 2
        }

        //关闭
        fun close() {
            finish()
        }
    }

    private var myCollectFragment: Fragment? = null
    override fun getBindingVariables(): Map<Int, Any?>? {
        val map = LinkedHashMap<Int, Any?>()
        map[BR.clickHandler] = ClickHandler()
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collect
    }

    override fun getViewModelClass(): Class<MyCollectViewModel> {
        return MyCollectViewModel::class.java
    }

    private var qcArticleFragment: Fragment? = null
    private var shortVideoListFragment: ShortVideoListFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        //不同类型的收藏操作
        viewModel.loadState.observe(this, Observer {
            // Values other than 0, 1 and 2 match no branch, so the shown fragment stays as it was.
            when (it) {

                0 -> showFragment(viewModel.articleType)

                1 -> showFragment(viewModel.haoType)

                2 -> showFragment(viewModel.shortVideoType)
            }
        })

        // This is set after the observer is registered, so the screen opens on tab 0, which is the
        // articleType fragment.
        viewModel.loadState.value = 0

    }

    private var currentFragment: Fragment? = null

    fun showFragment(type: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The type string is also the fragment tag, so each type gets at most one fragment. A
        // fragment that survived recreation is found here again instead of being added twice.
        var fragment = fragmentManager.findFragmentByTag(type)
        if (fragment == null) {
            fragment = createFragment(type)
            transaction.add(R.id.container, fragment, type)
        }
        // Only the previously shown fragment is hidden, or after a restore every other fragment in
        // the container. If the same tab is selected twice, it is
        // hidden and then shown again in the same transaction, so it stays visible.
        currentFragment?.apply {
            transaction.hide(this)
        } ?: fragmentManager.fragments.filter { it.id == R.id.container && it != fragment }.forEach {
            transaction.hide(it)
        }

        // commitAllowingStateLoss lets the swap run even after state has been saved, but then the
        // change can be lost on restore.
        transaction.show(fragment).commitAllowingStateLoss()
        // It is remembered so the next call hides only this fragment. It is null after recreation,
        // which sends that call down the branch that hides every other fragment.
        currentFragment = fragment


    }

    /**
     * Compares the type with the view model's three type strings, so haoType gives
     * QCArticleCollectFragment. Any other string gives NotFoundFragment.
     */
    fun createFragment(type: String): Fragment {
        if (type == viewModel.articleType) {
            return MyCollectFragment()
        } else {
            if (type == viewModel.haoType) {
                return QCArticleCollectFragment()
            } else {
                return if (type==viewModel.shortVideoType){

                    ShortVideoCollectListFragment()
                }else{
                    NotFoundFragment()
                }

            }
        }
    }

}
