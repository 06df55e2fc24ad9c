/*
 * Supplies one WZListFragment per home column to a ViewPager. Each fragment gets the column's
 * value as type, plus departmentId and initRefresh, as arguments. Created fragments are cached by
 * column value. The second constructor uses false for initRefresh and 0 for the department.
 */
package com.raltetix.modulehome.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltetix.modulehome.fragment.WZListFragment
import com.raltetix.request.bean.WZHomeColumnItem

/**
 * 问政首页Fragment适配器
 */
class WZHomeFragmentAdapter(fm: FragmentManager, val columnItems: List<WZHomeColumnItem>,
                            val initRefresh: Boolean, val departmentId: Int) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keyed by column value, so getItem hands back the same fragment instance whenever the pager
     * asks again for that column.
     */
    private val fragmentCache = LinkedHashMap<Int, WZListFragment>()

    constructor(fm: FragmentManager, columnItems: List<WZHomeColumnItem>) : this(fm, columnItems, false, 0)

    override fun getCount(): Int {
        return columnItems.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and re-request every page on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        // The column value serves both as the cache key and as the type argument.
        val key = columnItems[position].value
        if (fragmentCache.containsKey(key)) {
            return fragmentCache[key]!!
        }
        val fragment = WZListFragment()
        val bundle = Bundle()
        bundle.putInt("type", key)
        bundle.putInt("departmentId", departmentId)
        bundle.putBoolean("initRefresh", initRefresh)
        fragment.arguments = bundle
        fragmentCache[key] = fragment
        return fragment
    }
}
