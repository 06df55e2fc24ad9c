/*
 * Holds an advertisement row and loads the ad's image into it with Glide, showing the default
 * image if the load fails.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.R
import com.raltetix.request.bean.AdInfoBean
import com.bumptech.glide.Glide

class AdvertisingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val closeButton: ImageView = itemView.findViewById(R.id.iv_close)

    private val adImage: ImageView = itemView.findViewById(R.id.iv_advertising)

    /**
     * Loading is tied to `itemView`, so the request follows that view's lifecycle.
     */
    fun bindAd(adinfo: AdInfoBean) {
        Glide.with(itemView)
            .load(adinfo.image)
            .error(R.mipmap.default_image)
            .into(adImage)
    }


}
