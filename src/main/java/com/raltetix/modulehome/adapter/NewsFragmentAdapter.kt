/*
 * Supplies a ViewPager with one fragment per column, built from that column's protocol value by
 * the helper; only the current page is resumed.
 */
package com.raltetix.modulehome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.request.bean.ColumnItem

/**
 * 新闻页fragment的pager
 */

class NewsFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var columns = ArrayList<ColumnItem>()
    private var pendingRefresh = false
    fun getColumn(position: Int) = columns[position]

    /**
     * Replaces the whole list, so callers must pass every column, not just new ones.
     */
    fun setColumns(lists: List<ColumnItem>) {
        columns.clear()
        columns.addAll(lists)
        notifyDataSetChanged()
    }

    override fun getCount() = if (columns.isNotEmpty()) columns.size else 0

    override fun getItem(position: Int): Fragment {
        val column = columns[position]
        return ProtocolFragmentHelper.createFragmentFromProtocolUri(column.protocolValue, false, showBackArrows = false)
    }

    /**
     * POSITION_NONE makes the pager discard and rebuild every page after setColumns.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
}
