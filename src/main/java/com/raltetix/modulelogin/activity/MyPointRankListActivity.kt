/*
 * Shows one of four point rankings (all, month, quarter, year), each held in a
 * PointRankingFragment tagged by its type id 1 to 4. The view model's points value is the only
 * selector. The pointConfig observer picks the first enabled ranking, the click handlers set it
 * directly, and the points observer swaps the visible fragment. Both observers are attached before
 * loadPointConfig, so a loaded config always passes through them. Fragments are added once and
 * then hidden and shown, keeping each ranking's state.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.ActivityMyPointRankListBinding
import com.raltetix.modulelogin.fragment.PointRankingFragment
import com.raltetix.modulelogin.viewmodel.PointViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/MyPointRankListActivity")
class MyPointRankListActivity : BaseMVVMActivity<PointViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_point_rank_list
    }

    override fun getViewModelClass(): Class<PointViewModel> {
        return PointViewModel::class.java
    }

    /**
     * Casts the base class's generic binding; it relies on getLayoutId returning
     * activity_my_point_rank_list.
     */
    private val binding get() = dataBinding as ActivityMyPointRankListBinding

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf<Int, Any>(
            BR.listener to RankClickHandler()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()

        val params: ConstraintLayout.LayoutParams =
            binding.bottomLayout.layoutParams as ConstraintLayout.LayoutParams
        // fitsSystemWindows(false) lets content draw under the status bar, so this margin pushes
        // bottomLayout below it.
        params.topMargin = ScreenUtils.getStatusBarHeight(this)
        binding.bottomLayout.layoutParams = params

        viewModel.apply {
            pointConfig.observe(this@MyPointRankListActivity) {
                it.apply {
                    // The order sets priority: with only month and year enabled, points becomes 2
                    // and "PointRankingFragment2" shows; with none enabled, points is not set and
                    // no ranking fragment appears.
                    if (isEnabledAllRanking) {
                        points.value = 1
                    } else if (isEnabledMonthRanking) {
                        points.value = 2
                    } else if (isEnabledQuarterRanking) {
                        points.value = 3
                    } else if (isEnabledYearRanking) {
                        points.value = 4
                    }
                }
            }

            points.observe(this@MyPointRankListActivity) {
                // Fires on every assignment, including re-selecting the current tab; the value
                // must be non-null here.
                showRankingFragment(it!!)
            }
            loadPointConfig()
        }
    }

    inner class RankClickHandler {
        fun selectAllRanking() {
            // Ids 1 to 4 match the config order above and become the fragment's "type" argument.
            viewModel.points.value = 1
        }

        fun selectMonthRanking() {
            viewModel.points.value = 2
        }

        fun selectQuarterRanking() {
            viewModel.points.value = 3
        }

        fun selectYearRanking() {
            viewModel.points.value = 4
        }

        fun openPointMall() {
            ARouter.getInstance().build("/user/PointMallActivity").navigation()
        }


        fun openMyPoint() {
            ARouter.getInstance().build("/user/MyPointActivity").navigation()
        }


        fun close() {
            this@MyPointRankListActivity.finish()
        }
    }

    /**
     * Null until the first ranking is shown; afterwards it always points at the visible ranking
     * fragment.
     */
    private var currentFragment: Fragment? = null

    private fun showRankingFragment(id: Int) {
        // Example: id 3 gives tag "PointRankingFragment3", so each period maps to one reusable
        // fragment.
        val tag = "PointRankingFragment${id}"
        var rankingFragment = supportFragmentManager.findFragmentByTag(tag)
        val ft = supportFragmentManager.beginTransaction()
        if (rankingFragment == null) {
            rankingFragment = createRankingFragment(id)
            // Added only when no fragment with this tag exists, so each period is added at most
            // once.
            ft.add(R.id.container, rankingFragment, tag)
        }
        // If the same fragment is selected again it is hidden and shown in one transaction,
        // leaving it visible.
        if (null != currentFragment) ft.hide(currentFragment!!)
        ft.show(rankingFragment).commitAllowingStateLoss()
        currentFragment = rankingFragment
    }

    private fun createRankingFragment(id: Int): Fragment {
        val fragment = PointRankingFragment()
        val bundle = Bundle()
        // The ranking period is handed to the fragment under the key "type".
        bundle.putInt("type", id)
        fragment.arguments = bundle
        return fragment
    }
}
