/*
 * Binds scrolling advertisement items into a banner widget. It inflates one banner-page layout per
 * holder and passes each non-null item to AdvertisingViewHolder.bind.
 */
package com.raltetix.modulehome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.raltetix.core.widget.banner.adapter.BannerAdapter
import com.raltetix.modulehome.R
import com.raltetix.request.bean.ScrollAdItem

class ScrollAdvertisingAdapter constructor(list: List<ScrollAdItem>?) :
    BannerAdapter<ScrollAdItem, AdvertisingViewHolder>(list) {

    override fun onBindView(
        holder: AdvertisingViewHolder?,
        item: ScrollAdItem?,
        position: Int,
        pageSize: Int
    ) {
        // A null item skips binding, and the safe call skips a null holder, so the page's views
        // are left untouched.
        if (item != null) {
            holder?.bind(item)
        }
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int): AdvertisingViewHolder {
        val itemView =
            LayoutInflater.from(group?.context)
                .inflate(R.layout.item_view_banner_scroll_advertising, group, false)
        return AdvertisingViewHolder(itemView)
    }
}
