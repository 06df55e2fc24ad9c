/*
 * Feeds a seemingly endless pager of fly card fragments by reporting a huge page count and
 * wrapping each position back onto the banner list.
 */
package com.raltetix.modulehome.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltetix.modulehome.fragment.FlyCardFragment
import com.raltetix.request.bean.FlyCardBannerItem

/**
 * FlyCard viewPager适配器
 */
class FlyCardPagerAdapter(fm: FragmentManager, val banners: List<FlyCardBannerItem>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        // An empty list reports 0 pages, so getItem is never asked to compute a modulo by zero.
        return if (banners.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun getItem(position: Int): Fragment {
        // Example: with 3 banners, position 7 maps to 7 % 3 = 1, the second banner. Only its
        // columnId is passed to the fragment.
        val banner = banners[position % banners.size]
        val flyCardFragment = FlyCardFragment()
        val bundle = Bundle()
        bundle.putInt("INTENT_ID", banner.columnId)
        flyCardFragment.arguments = bundle
        return flyCardFragment
    }
}
