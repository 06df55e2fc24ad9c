/*
 * Binds one scrolling advertisement cell: it loads the ad image, shows the ad tag for a single
 * style type, and on tap routes the ad's link to the in-app web page through ARouter.
 */
package com.raltetix.modulehome.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.ScrollAdItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

class AdvertisingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val image = itemView.findViewById<ImageView>(R.id.iv_image)
    private val advertisingTag = itemView.findViewById<ImageView>(R.id.iv_advertising_tag)
    fun bind(item: ScrollAdItem) {
        Glide.with(itemView).load(item.image).centerCrop()
            .placeholder(com.raltetix.micro.video.R.drawable.ic_head_default)
            .error(com.raltetix.micro.video.R.drawable.ic_head_default).into(image)
        // Only styleType 1 shows the tag; every other value hides it, which also resets the tag on
        // a recycled view.
        if (item.styleType == 1){
            advertisingTag.visibility = View.VISIBLE
        }else{
            advertisingTag.visibility = View.GONE
        }
        itemView.setOnClickListener {
            openLink(item, it)
        }

    }

    private fun openLink(item: ScrollAdItem, view: View) {
        val link = item.link
        // A null or empty link leaves the tap without effect.
        if (link.isNullOrEmpty()) return
        ARouter.getInstance().build("/home/WebViewActivity")
            .withString("INTENT_PAGE_URL", item.link)
            .navigation()
    }
}
