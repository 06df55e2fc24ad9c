/*
 * Hosts a `ViewPager` of three fragment tabs inside one list row, with an `IndicatorView` that
 * follows the selected page. `setupTabs` must be called to fill the pager. It uses the
 * `FragmentManager` passed in, not the one from `resolveFragmentManager`. The dot count and
 * `TabsAdapter.getCount` are both 3 and must stay equal.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.view.IndicatorView
import com.raltetix.qcquan.R
import com.raltetix.qcquan.fragment.HomeModuleHotActiveFragment
import com.raltetix.qcquan.fragment.HomeModuleHotTopicFragment
import com.raltetix.qcquan.fragment.HomeModuleRecommendMemberFragment

class HomeModuleListViewHolder (itemView: View, val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(itemView) {

    private val viewPager: ViewPager = itemView.findViewById(R.id.viewPager)

    private val indicatorView: IndicatorView = itemView.findViewById(R.id.indicator_view)

    /**
     * Only `onPageSelected` acts: it moves the indicator to the newly selected page.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            indicatorView.setSelectPosition(position)
        }

    }

    private fun resolveFragmentManager(context: Context?): FragmentManager? {
        // A null context yields no manager.
        if (context == null) {
            return null
        }
        if (context is AppCompatActivity) {
            return context.supportFragmentManager
        } else if (context is FragmentActivity) {
            return context.supportFragmentManager
        }

        val appContext = context.applicationContext
        return ((appContext as Application).applicationContext as AppCompatActivity).supportFragmentManager
    }

    fun setupTabs(){
        indicatorView.setCount(3)
        // Each call builds a new adapter and goes back to the first page.
        viewPager.adapter = TabsAdapter(fragmentManager)
        viewPager.currentItem = 0

        // Removing before adding keeps a single registration of the listener when `setupTabs` runs
        // again on the same holder.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the visible page is resumed and the other
     * pages are held at STARTED.
     */
    inner class TabsAdapter(childFm: FragmentManager): FragmentStatePagerAdapter(childFm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 3
        }

        /**
         * Any position other than 0 or 1 gives the recommend-member page, so only the first two
         * positions are matched exactly.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> HomeModuleHotTopicFragment()
                1 -> HomeModuleHotActiveFragment()
                else -> HomeModuleRecommendMemberFragment()
            }

        }
    }
}
