/*
 * Binds one home banner slide. It loads the slide image with center crop and dp_6 rounded corners,
 * and on tap opens the web view route with the slide's link.
 */
package com.raltetix.qcquan.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.HomeSlideItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HomeSlideBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.iv_image)

    fun bind(slideItem: HomeSlideItem?) {
        // slideItem may be null, and then the load is given a null model.
        Glide.with(itemView)
            .load(slideItem?.image)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_6))
                )
            )
            .into(imageView)
        // The listener is set again on every bind, so a reused holder opens the link of the slide
        // it shows now.
        itemView.setOnClickListener { navigateToWebPage(slideItem,it) }
    }

    private fun navigateToWebPage(slideItem: HomeSlideItem?,view: View){
        // Unlike the other adapters, this calls navigation() without a context. The link goes
        // under INTENT_PAGE_URL and is null when slideItem is null.
        ARouter.getInstance()
            .build("/home/WebViewActivity")
            .withString("INTENT_PAGE_URL",slideItem?.link)
            .navigation()
    }
}
