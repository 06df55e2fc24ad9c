/*
 * Feeds a looping card banner. replaceItems swaps the backing list, and the adapter then reports a
 * nearly endless count. Each virtual position is mapped back onto the real list with a modulo.
 * Taps are passed to onItemClickListener with the item and the holder's position.
 */
package com.raltetix.modulehome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.FlyCardBannerItem
import com.bumptech.glide.Glide
import com.raltetix.modulehome.callback.OnItemClickListener

/**
 *    desc   : 轮播图适配器
 */
class FlyCardBannerAdapter : RecyclerView.Adapter<FlyCardBannerAdapter.FlyCardViewHolder>() {
    val items = ArrayList<FlyCardBannerItem>()
    var onItemClickListener: OnItemClickListener<FlyCardBannerItem>? = null

    fun replaceItems(lists: List<FlyCardBannerItem>) {
        this.items.clear()
        this.items.addAll(lists)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FlyCardViewHolder, position: Int) {
        // Positions wrap around the list: with 3 items, position 7 shows item 7 % 3 = 1, the
        // second one.
        holder.bind(items[position % items.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlyCardViewHolder {
        return FlyCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_fly_card_banner_item, parent, false))
    }

    override fun getItemCount(): Int {
        // An empty list reports zero items, so onBindViewHolder is not called and the modulo never
        // divides by zero.
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }


    inner class FlyCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.iv_image)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        fun bind(item: FlyCardBannerItem?) {
            Glide.with(itemView).load(item?.icon).into(iconView)
            titleView.text = item?.name
            itemView.setOnClickListener {
                // layoutPosition is the virtual position and can be far beyond items.size; a
                // caller that needs an index into items must apply the same modulo.
                onItemClickListener?.onItemClick(item, layoutPosition)
            }

        }

    }

}
