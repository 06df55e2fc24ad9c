/*
 * Sets up a banner carousel with circle indicators and the theme color from a list of slide items.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.widget.banner.Banner
import com.raltetix.core.widget.banner.indicator.CircleIndicator
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.HomeSlideBannerAdapter
import com.raltetix.qcquan.request.bean.HomeSlideItem

class HomeSlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val context: Context = itemView.context

    private val banner: Banner<HomeSlideItem> = itemView.findViewById(R.id.banner)

    fun bind(list: List<HomeSlideItem>?){
        // A null or empty list returns early and leaves the banner as it was.
        if(null == list || list.isEmpty()){
            return
        }

        banner.setIndicator(CircleIndicator(itemView.context))
        banner.selectedIndicatorColor = ResourcesCompat.getColor(context.resources,R.color.color_nim_theme,context.theme)
        // Every bind sets a new indicator, a start position of 1 and a new adapter, replacing
        // whatever the banner showed before.
        banner.startPosition = 1

        // `toMutableList` copies the list, so later changes to the caller's list do not reach the
        // banner.
        val adapter = HomeSlideBannerAdapter(list.toMutableList())
        banner.setAdapter(adapter)
    }


}
