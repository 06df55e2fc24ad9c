/*
 * Pages through short videos by creating one SVideoFragment per item, and each fragment receives
 * its item as a serialized argument. Only the visible page's fragment is resumed, while the others
 * go no further than started.
 */
package com.raltetix.modulehome.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.raltetix.modulehome.fragment.SVideoFragment
import com.raltetix.request.bean.ShortVideoItem

class SVideoPagerAdapter constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items = ArrayList<ShortVideoItem>()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = SVideoFragment()
        val bundle = Bundle()
        bundle.putSerializable("INTENT_KEY_S_VIDEO_DATA", items[position])
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged drop and rebuild all existing page
     * fragments, so new items are picked up.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun setData(lists: MutableList<ShortVideoItem>) {
        // Appends to the list, so earlier items remain.
        items.addAll(lists)
        notifyDataSetChanged()
    }
}
