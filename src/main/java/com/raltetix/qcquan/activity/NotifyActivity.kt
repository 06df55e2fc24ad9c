/*
 * Builds the message page: a ViewPager of three NotifyListFragment pages, each asked for a
 * different type. Here viewModel.unreadCount holds the selected page index and links the pager to
 * the tabs. NotifyTabSwitcher writes 0, 1 or 2 into it from layout clicks, an observer moves the
 * pager, and swipes write the index back through onPageSelected. A RemindCountBean passed in the
 * intent is stored in viewModel.remindCount.
 */
package com.raltetix.qcquan.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.databinding.ActivityNotifyBinding
import com.raltetix.qcquan.fragment.NotifyListFragment
import com.raltetix.qcquan.request.bean.RemindCountBean
import com.raltetix.qcquan.viewmodel.NotifyViewModel

/**
 * 消息页
 */
class NotifyActivity : BaseMVVMActivity<NotifyViewModel>() {

    override fun getLayoutId() = R.layout.activity_notify

    private val binding: ActivityNotifyBinding
        get() = dataBinding as ActivityNotifyBinding

    override fun getViewModelClass() = NotifyViewModel::class.java

    override fun getBindingVariables(): Map<Int, Any> {
        // The layout reaches the tab methods as clickHandler.
        return linkedMapOf(BR.clickHandler to NotifyTabSwitcher(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        // On Android 13 (TIRAMISU) and later the typed getSerializableExtra overload is used;
        // older versions use the untyped call with a nullable cast. Either way remindCount becomes
        // null when INTENT_DATA is absent.
        viewModel.remindCount.value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "INTENT_DATA",
                RemindCountBean::class.java
            )
            else intent.getSerializableExtra("INTENT_DATA") as RemindCountBean?

        viewModel.unreadCount.observe(this, Observer {
            // Moves the pager to whatever page index unreadCount holds.
            binding.viewPager.currentItem = it
        })

        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping writes the page index back so the tab state follows the pager.
                viewModel.unreadCount.value = position
            }

        })

        // Starts on the first page; this call does not read a page number from the intent.
        viewModel.unreadCount.value = 0
    }


    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so hidden list pages stay
     * paused.
     */
    inner class FragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each page gets a one-based type under INTENT_KEY_TYPE: positions 0, 1 and 2 become types
         * 1, 2 and 3.
         */
        override fun getItem(position: Int): Fragment = NotifyListFragment().apply {
            arguments = Bundle().apply {
                putInt("INTENT_KEY_TYPE", position + 1)
            }
        }

        /**
         * Three pages, matching the three indices that NotifyTabSwitcher can select.
         */
        override fun getCount() = 3
    }

    /**
     * Built with this activity as its Context, and it writes the tab index straight into the
     * activity's view model.
     */
    inner class NotifyTabSwitcher(context: Context) : ContextHolder(context) {

        fun selectFirstTab() {
            viewModel.unreadCount.value = 0
        }

        fun selectSecondTab() {
            viewModel.unreadCount.value = 1
        }

        fun selectThirdTab() {
            viewModel.unreadCount.value = 2
        }


    }
}
