/*
 * Turns a growing list of fly card items into pager pages. Each page gets one of four fragment
 * classes, chosen by the item's type, and receives the whole item as a serialized argument.
 * Callers append through addItems, which refreshes the pager so it sees the larger count. Only the
 * page on screen is resumed; neighbouring pages stay at a lower lifecycle state.
 */
package com.raltetix.modulehome.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltetix.modulehome.fragment.FlyCardItemAudioFragment
import com.raltetix.modulehome.fragment.FlyCardItemShortVideoFragment
import com.raltetix.modulehome.fragment.FlyCardItemTextFragment
import com.raltetix.modulehome.fragment.FlyCardItemTextVideoFragment
import com.raltetix.request.bean.FlyCardItem

class FlyCardItemPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Entries are only appended and never removed or reordered, so each position keeps its item.
     */
    private val items: ArrayList<FlyCardItem> = ArrayList()

    fun addItems(list: List<FlyCardItem>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        val flyCardItem = items[position]
        // Types 4, 32 and 102 share one fragment, 8 and 103 share another, and 65 has a third.
        // Every other value, including an unknown one, falls back to the text fragment.
        return when (flyCardItem.type) {
            4, 32, 102 -> {
                val fragment = FlyCardItemTextVideoFragment()
                val bundle = Bundle()
                bundle.putSerializable("INTENT_DATA", flyCardItem)
                fragment.arguments = bundle
                fragment
            }
            8, 103 -> {
                val fragment = FlyCardItemAudioFragment()
                val bundle = Bundle()
                bundle.putSerializable("INTENT_DATA", flyCardItem)
                fragment.arguments = bundle
                fragment
            }
            65 -> {
                val fragment = FlyCardItemShortVideoFragment()
                val bundle = Bundle()
                bundle.putSerializable("INTENT_DATA", flyCardItem)
                fragment.arguments = bundle
                fragment
            }
            else -> {
                val fragment = FlyCardItemTextFragment()
                val bundle = Bundle()
                bundle.putSerializable("INTENT_DATA", flyCardItem)
                fragment.arguments = bundle
                fragment
            }
        }
    }
}
