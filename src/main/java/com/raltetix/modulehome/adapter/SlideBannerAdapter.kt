/*
 * Adapts a list of SlideItem for the banner widget: onCreateHolder inflates the gallery row into a
 * SlideBannerViewHolder, and onBindView hands each slide to that holder's bind, skipping the call
 * when the holder is null.
 */
package com.raltetix.modulehome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltetix.core.widget.banner.adapter.BannerAdapter
import com.raltetix.modulehome.R
import com.raltetix.request.bean.SlideItem

class SlideBannerAdapter(data: List<SlideItem>?) : BannerAdapter<SlideItem, SlideBannerViewHolder>(data) {

  override fun onCreateHolder(parent: ViewGroup, viewType: Int): SlideBannerViewHolder {

    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_itemview, parent, false)
    return SlideBannerViewHolder(itemView)
  }

  override fun onBindView(holder: SlideBannerViewHolder?, data: SlideItem?, position: Int, size: Int) {

    holder?.bind(data)
  }
}
