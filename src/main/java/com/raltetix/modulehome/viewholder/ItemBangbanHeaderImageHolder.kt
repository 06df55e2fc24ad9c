/*
 * The placeholder and the error image are the same picture, so loading, a failed load and a null
 * url all look alike.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltetix.modulehome.R

/** The header picture at the top of the verification (帮办/辟谣) page. */
class ItemBangbanHeaderImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.iv_header)

    fun loadHeaderImage(url: String?) {
        Glide.with(itemView).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView)
    }
}
