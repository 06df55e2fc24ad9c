/*
 * Pages a replaceable list of fragments. Only the current page is resumed, and each setData
 * rebuilds every page.
 */
package com.raltetix.modulehome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Fragment adapter
 */
class ElegantFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragments: List<Fragment>? = null
    override fun getCount(): Int {
        // A null list and an empty list both give zero pages.
        return if (fragments != null && fragments!!.isNotEmpty()) {
            fragments!!.size
        } else 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE tells the pager that every existing page is stale, so notifyDataSetChanged
        // in setData recreates all pages from the new list.
        return POSITION_NONE
    }

    fun setData(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }
}
