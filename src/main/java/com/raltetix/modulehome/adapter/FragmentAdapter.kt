/*
 * Pages through a list of fragment instances supplied by the caller; setFragments swaps in a whole
 * new list and refreshes the pager.
 */
package com.raltetix.modulehome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragments: List<Fragment> = ArrayList()

    fun setFragments(lists: List<Fragment>) {
        // The caller's list is kept by reference, so later changes to that list alter what
        // getCount and getItem see.
        fragments = lists
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
