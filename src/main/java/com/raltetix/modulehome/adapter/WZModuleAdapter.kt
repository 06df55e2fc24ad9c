/*
 * Shows a fixed list of WZHomeFuncItem entries as grid cells, each with a name and an icon loaded
 * by Glide. The list is given to the constructor and never changed here. A click forwards the
 * bound item to whichever ItemClickListener setClickListener last installed.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.WZHomeFuncItem
import com.bumptech.glide.Glide

class WZModuleAdapter(val context: Context, val funcs: List<WZHomeFuncItem>) : RecyclerView.Adapter<WZModuleAdapter.ItemViewHolder>() {

    val inflater = LayoutInflater.from(context)
    /**
     * Null means cell clicks do nothing.
     */
    private var clickListener: ItemClickListener? = null

    fun getClickListener(): ItemClickListener? {
        return clickListener
    }

    override fun getItemCount(): Int {
        return funcs.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(funcs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = inflater.inflate(R.layout.item_grid_view, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val descView = itemView.findViewById<TextView>(R.id.item_grid_desc)
        val iconView = itemView.findViewById<ImageView>(R.id.item_grid_icon)

        fun bind(item: WZHomeFuncItem) {
            descView.text = item.name
            Glide.with(context).load(item.icon).into(iconView)
            // The listener is read when the click happens, not at bind time, so a listener set
            // after binding still receives clicks.
            itemView.setOnClickListener {
                getClickListener()?.onItemClick(item)
            }
        }
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * The callback receives the bound item itself, not its position.
     */
    interface ItemClickListener {
        fun onItemClick(data: WZHomeFuncItem)
    }
}
