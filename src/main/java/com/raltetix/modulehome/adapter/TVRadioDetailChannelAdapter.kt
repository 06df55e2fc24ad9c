/*
 * Lists TV or radio channels by display name and highlights the one chosen through
 * setSelectedItem. Each bind builds a new rounded background: red with white text for the selected
 * item, and light grey with dark text otherwise. Each bind also wires a click that reports the
 * item and its position. setItems and setSelectedItem both refresh every row, so the highlight
 * moves without tracking old positions.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.TVRadioChannelDetailItem
import com.raltetix.modulehome.callback.OnItemClickListener

class TVRadioDetailChannelAdapter(val context: Context) :
    RecyclerView.Adapter<TVRadioDetailChannelAdapter.ItemViewHolder>() {

    private val items = ArrayList<TVRadioChannelDetailItem>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var itemClickListener: OnItemClickListener<TVRadioChannelDetailItem>? = null
    /**
     * Compared with ==, so selection follows equals rather than identity or position. A null value
     * highlights nothing.
     */
    private var selectedItem: TVRadioChannelDetailItem? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_tv_radio_detail_channel, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById(R.id.tv_channel_name)

        fun bind(item: TVRadioChannelDetailItem) {
            nameView.text = item.displayName

            // A new drawable is built on each bind, with the dp_4 dimension as its corner radius.
            val shape = GradientDrawable()
            shape.cornerRadius = context.resources.getDimension(R.dimen.dp_4)
            if (selectedItem == item) {
                nameView.setTextColor(Color.WHITE)
                shape.setColor(ContextCompat.getColor(context, R.color.color_d85044))
                nameView.background = shape
            } else {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                shape.setColor(ContextCompat.getColor(context, R.color.color_f6f6f6))
                nameView.background = shape
            }

            itemView.setOnClickListener {
                // The listener is fetched at click time, so a listener set after binding still
                // receives clicks. layoutPosition is the row's current position.
                getItemClickListener()?.onItemClick(item, layoutPosition)
            }
        }

    }

    fun getItemClickListener(): OnItemClickListener<TVRadioChannelDetailItem>? {
        return itemClickListener
    }

    fun setSelectedItem(item: TVRadioChannelDetailItem) {
        this.selectedItem = item
        notifyDataSetChanged()
    }

    /**
     * Copies the given list into items, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setItems(items: List<TVRadioChannelDetailItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnItemClickListener<TVRadioChannelDetailItem>?) {
        itemClickListener = listener
    }
}
