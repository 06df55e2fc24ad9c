/*
 * Shows channels as a cover image and a name, and opens the channel detail screen for the channel
 * that is tapped. setItems replaces the list and rebinds all rows.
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
import com.raltetix.modulehome.activity.TVChannelDetailActivity
import com.raltetix.request.bean.TVChannelItem
import com.bumptech.glide.Glide

class TelevisionChannelAdapter(val context: Context) :
    RecyclerView.Adapter<TelevisionChannelAdapter.ItemTitleViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<TVChannelItem> = mutableListOf()

    override fun onBindViewHolder(holder: ItemTitleViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTitleViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_tv_channel, parent, false)
        return ItemTitleViewHolder(itemView)
    }

    fun setItems(list: List<TVChannelItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_living_cover)
        val nameView: TextView = itemView.findViewById(R.id.tv_living_name)
        val timeView: TextView = itemView.findViewById(R.id.tv_living_time)

        fun bind(item: TVChannelItem) {
            // Glide.with(itemView) ties the request to this row's view, and centerCrop fills the
            // cover view with the image.
            Glide.with(itemView).load(item.image).centerCrop().into(coverView)
            nameView.text = item.displayName
            itemView.setOnClickListener {
                // Passes the channel id under the string key INTENT_ID, so changing that key
                // changes what the receiving screen gets.
                val intent = Intent(context, TVChannelDetailActivity::class.java)
                intent.putExtra("INTENT_ID", item.id)
                // Uses the context given to the adapter. startActivity from a non-Activity context
                // needs FLAG_ACTIVITY_NEW_TASK, and that flag is not set here.
                context.startActivity(intent)
            }
        }
    }
}
