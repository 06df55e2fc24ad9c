/*
 * Builds one page per column. The page at selectedPosition gets a home list fragment bound to the
 * column id and the scroll alpha listener. Every other page gets a fragment created from the
 * column's protocol value. The constructor copies the given columns into the adapter's own list,
 * and replaceColumns swaps them in place.
 */
package com.raltetix.modulehome.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltetix.modulehome.fragment.ChengshiHomeListFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.request.bean.ColumnItem
import com.raltetix.modulehome.callback.ScrollAlphaListener

class FragmentPagersAdapter(fm: FragmentManager, columns: List<ColumnItem>, var selectedPosition: Int, alphaListener: ScrollAlphaListener) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var columns = ArrayList<ColumnItem>()
    var alphaListener: ScrollAlphaListener? = null

    init {
        this.alphaListener = alphaListener
        this.columns.clear()
        this.columns.addAll(columns)
    }

    fun getColumn(position: Int): ColumnItem {
        return columns[position]
    }

    /**
     * Because getItemPosition always answers POSITION_NONE, this refresh makes the pager drop and
     * rebuild every page, not just the pages that changed.
     */
    fun replaceColumns(lists: List<ColumnItem>) {
        columns.clear()
        columns.addAll(lists)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return columns.size
    }

    override fun getItem(position: Int): Fragment {
        val item = columns[position]
        // selectedPosition is only read here, so changing it affects only pages created
        // afterwards.
        return if (position == selectedPosition) {
            val homeListFragment = ChengshiHomeListFragment()
            homeListFragment.setScrollAlphaListener(alphaListener)
            val bundle = Bundle()
            bundle.putString("columnId", item.id)
            homeListFragment.arguments = bundle
            homeListFragment
        } else {
            ProtocolFragmentHelper.createFragmentFromProtocolUri(item.protocolValue, false, false)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
