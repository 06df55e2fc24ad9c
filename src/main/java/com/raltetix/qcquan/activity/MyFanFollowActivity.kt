/*
 * Shows one member's fans list and follow list as two pages of a ViewPager, with viewModel.total
 * holding the selected page index (0 fans, 1 follow). Tab clicks from the layout reach
 * TabSwitcher, which writes the index into total; an observer on total moves the pager, and
 * swiping writes the new index back through onPageSelected. The member id and the first page both
 * come from the launching intent.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.databinding.ActivityMyFanFollowBinding
import com.raltetix.qcquan.fragment.MyFansFragment
import com.raltetix.qcquan.fragment.MyFollowFragment
import com.raltetix.qcquan.viewmodel.MyFanFollowViewModel

class MyFanFollowActivity : BaseMVVMActivity<MyFanFollowViewModel>() {
    /**
     * Taken from INTENT_MEMBER_ID, falling back to 0 when the extra is absent, and handed
     * unchanged to both pages.
     */
    private var memberId: Int = 0
    private val binding: ActivityMyFanFollowBinding
        get() = dataBinding as ActivityMyFanFollowBinding

    /**
     * Each method only writes total, and the total observer then changes the pager page.
     */
    inner class TabSwitcher {
        fun showFans() {
            viewModel.total.value = 0
        }

        fun showFollow() {
            viewModel.total.value = 1
        }

        fun onDefault() {

        }
    }

    override fun getLayoutId() = R.layout.activity_my_fan_follow

    override fun getViewModelClass() = MyFanFollowViewModel::class.java

    /**
     * Exposes TabSwitcher to the layout as clickProxy, so the layout's click bindings can call its
     * methods.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        return linkedMapOf(BR.clickProxy to TabSwitcher())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        // Read before the adapter is attached, so every page the adapter builds gets the real id.
        memberId = intent.getIntExtra("INTENT_MEMBER_ID", 0)

        binding.viewPager.adapter = PageFragmentAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Sending swipes back into total keeps the tab state bound to total in step with the
            // pager.
            override fun onPageSelected(position: Int) {
                viewModel.total.value = position
            }

        })

        // Setting currentItem to the page already shown leaves the pager as it is, so this
        // observer and onPageSelected do not feed each other endlessly.
        viewModel.total.observe(this, Observer {
            binding.viewPager.currentItem = it
        })
        // Opens on the page named by INTENT_PAGE_NUMBER, or on the fans page when the extra is
        // missing.
        viewModel.total.value = intent.getIntExtra("INTENT_PAGE_NUMBER", 0)
    }


    inner class PageFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position 0 builds MyFansFragment and any other position builds MyFollowFragment, each
         * with memberId under INTENT_MEMBER_ID.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) MyFansFragment().apply {
                arguments = Bundle().apply {
                    putInt("INTENT_MEMBER_ID", memberId)
                }
            } else MyFollowFragment().apply {
                arguments = Bundle().apply {
                    putInt("INTENT_MEMBER_ID", memberId)
                }
            }

        override fun getCount(): Int = 2


    }

}
