/*
 * Shows hot items as rows with a cover image, title and submit time, and opens WZDetailActivity
 * for a tapped row. setData replaces the list and redraws it, while appendData adds a page at the
 * end and announces only the new range. Each row's bind does all of its drawing and sets its click
 * handler.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.WZDetailActivity
import com.raltetix.request.bean.WZHotItem
import com.bumptech.glide.Glide

/**
 * 热门适配器
 */
class WZHotAdapter(val context: Context) : RecyclerView.Adapter<WZHotAdapter.ItemViewHolder>(){

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<WZHotItem>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_wz_hot, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: List<WZHotItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: List<WZHotItem>) {
        // The start is read before adding; e.g. 10 old items and 5 new ones give an insert at
        // positions 10 to 14.
        val positionStart = items.size
        items.addAll(data)
        notifyItemRangeInserted(positionStart, data.size)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage = itemView.findViewById<ImageView>(R.id.iv_img)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val timeView = itemView.findViewById<TextView>(R.id.tv_time)
        fun bind(item: WZHotItem) {
            // default_image is shown in coverImage until the image at item.image has loaded.
            Glide.with(context).load(item.image)
                .placeholder(R.mipmap.default_image)
                .into(coverImage)
            titleView.text = item.title
            timeView.text = item.submitTime
            itemView.setOnClickListener {
                val intent = Intent(context, WZDetailActivity::class.java)
                // The detail screen receives only the question id, under INTENT_ITEM_ID, not the
                // whole item.
                intent.putExtra("INTENT_ITEM_ID", item.questionId)
                context.startActivity(intent)
            }
        }
    }

}
