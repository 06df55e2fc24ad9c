/*
 * bind sets the icon and title and records the index. getConclusion returns that index, so a
 * holder reused for another section reports the last section bound.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R

/**
 * The title row of one section of the verification page: its icon, its name and its place among
 * the sections (0 journalist help, 1 help requests, 2 rumours), which the page's tabs follow.
 */
class ItemBangbanTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    /**
     * Before the first bind this is 0, the same value as the first section.
     */
    private var conclusion = 0

    fun bind(iconRes: Int, title: String, index: Int) {
        iconView.setImageResource(iconRes)
        titleView.text = title
        conclusion = index
    }

    fun getConclusion(): Int = conclusion
}
