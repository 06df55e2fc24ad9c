/*
 * Connects the banner widget's adapter base to home slide items. It inflates one slide layout per
 * holder and passes each bound item to HomeSlideBannerViewHolder.bind.
 */
package com.raltetix.qcquan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltetix.core.widget.banner.adapter.BannerAdapter
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.HomeSlideItem

class HomeSlideBannerAdapter(datas: MutableList<HomeSlideItem>)
    : BannerAdapter<HomeSlideItem,HomeSlideBannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeSlideBannerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_home_slide_itemview,parent,false)
        return HomeSlideBannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: HomeSlideBannerViewHolder?, data: HomeSlideItem?, position: Int, size: Int
    ) {
        // The base class may pass a null holder or null data. A null holder skips binding; null
        // data is passed on to bind.
        holder?.bind(data)
    }
}
