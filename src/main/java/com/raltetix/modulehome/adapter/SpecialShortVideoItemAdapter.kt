/*
 * Shows the short videos in bean.items as a list that reports Int.MAX_VALUE rows, mapping each
 * position to an item by modulo so the items repeat without end. Each row loads the thumbnail as a
 * circle image and shows the title. A tap starts ShortVideoActivity with the tapped item's id,
 * bean.columnId and the whole item list.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.ShortVideoActivity
import com.raltetix.request.bean.ShortVideoItem
import com.raltetix.request.bean.SpecialShortVideoBean

class SpecialShortVideoItemAdapter(val context: Context,val bean:SpecialShortVideoBean) :RecyclerView.Adapter<SpecialShortVideoItemAdapter.ItemViewHolder>(){
    private val inflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Example: with 3 items, position 7 gives 7 % 3 = 1 and binds items[1].
        holder.bind(bean.items[position%bean.items.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_special_short_video,parent,false)
        return ItemViewHolder(view)
    }

    // Endless list: positions wrap around the items
    override fun getItemCount(): Int = Int.MAX_VALUE
    inner class ItemViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val imageView = itemView.findViewById<ImageView>(R.id.iv_image)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        fun bind(item: ShortVideoItem) {
            ImageLoader.loadCircleImage(context,imageView,item.thumbnail)
            titleView.text = item.title
            // The listener is set on each bind so it captures the item now shown in this recycled
            // holder.
            itemView.setOnClickListener{
                openVideo(item, it)
            }
        }
        private fun openVideo(item: ShortVideoItem, view: View) {
            // The whole bean.items list is passed, not just the tapped item.
            ShortVideoActivity.start(context,item.id,bean.columnId,null,bean.items)
        }
    }
}
