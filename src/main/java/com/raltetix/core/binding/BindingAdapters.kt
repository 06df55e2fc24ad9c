/*
 * Data-binding adapters that push bound values onto a ViewPager; null listener or adapter values
 * are ignored, keeping whatever the pager already has.
 */
package com.raltetix.core.binding

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmStatic

object BindingAdapters {

    @BindingAdapter("pageChangeListener")
    @JvmStatic
    fun bindPageChangeListener(viewPager: ViewPager, listener: ViewPager.OnPageChangeListener?) {
        listener?.let { viewPager.addOnPageChangeListener(it) }
    }

    @BindingAdapter("currentItem")
    @JvmStatic
    fun bindCurrentItem(viewPager: ViewPager, item: Int) {
        // Returns early when the pager already shows this page, so a rebind with an unchanged
        // value does not trigger another page change.
        if (viewPager.currentItem == item) return
        viewPager.setCurrentItem(item)
    }

    @BindingAdapter("offscreenPageLimit")
    @JvmStatic
    fun bindOffscreenPageLimit(viewPager: ViewPager, limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    @BindingAdapter("adapter")
    @JvmStatic
    fun bindAdapter(viewPager: ViewPager, adapter: PagerAdapter?) {
        if (adapter != null) viewPager.adapter = adapter
    }
}
