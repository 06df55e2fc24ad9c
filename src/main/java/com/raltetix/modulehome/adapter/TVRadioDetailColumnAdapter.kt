/*
 * Shows a list of column items, each with a rounded cover image, a title and a publish time, and
 * highlights one chosen item by giving its title a different color. Rows come from setItems, which
 * replaces the list, or addItems, which appends to it. The highlight comes from setSelectedItem.
 * All three store state in the adapter, and bind reads that state whenever a row is drawn. Clicks
 * are not handled here: the item and its position are passed to itemClickListener, if one is set.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.request.bean.TVRadioColumnItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import com.raltetix.modulehome.callback.OnItemClickListener

class TVRadioDetailColumnAdapter(val context: Context) :
    RecyclerView.Adapter<TVRadioDetailColumnAdapter.ItemTitleViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<TVRadioColumnItem> = mutableListOf()
    /**
     * Built once and shared by every row, so each Glide load gets the same transform: corners
     * rounded to the dp_4 dimension in pixels, plus a center crop.
     */
    private val requestOptions = RequestOptions().transform(
        RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.dp_4)), CenterCrop()
    )
    /**
     * Kept only for the comparison in bind; while it is null, no row is highlighted.
     */
    private var selectedItem: TVRadioColumnItem? = null
    var itemClickListener: OnItemClickListener<TVRadioColumnItem>? = null

    /**
     * Appends after the existing rows and reports only the new range, so rows already shown are
     * not rebound. For example, with 5 rows present, adding 3 reports inserts at positions 5 to 7.
     * An empty list reports a range of zero.
     */
    fun addItems(list: List<TVRadioColumnItem>) {
        val itemCount: Int = items.size
        items.addAll(list)
        notifyItemRangeInserted(itemCount, list.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemTitleViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTitleViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_tv_radio_detail_column, parent, false)
        return ItemTitleViewHolder(itemView)
    }

    /**
     * Rebinds every row, because both the newly highlighted row and the previously highlighted row
     * need their title color changed.
     */
    fun setSelectedItem(item: TVRadioColumnItem) {
        selectedItem = item
        notifyDataSetChanged()
    }

    fun setItems(list: List<TVRadioColumnItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_column_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_column_name)
        val timeView: TextView = itemView.findViewById(R.id.tv_column_time)

        fun bind(item: TVRadioColumnItem) {
            Glide.with(itemView).load(item.thumbnail).apply(requestOptions).into(coverView)
            titleView.text = item.title
            timeView.text = item.publishTime
            // Uses ==, so the item's equals() decides which row counts as selected.
            if (selectedItem == item) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_d85044))
            } else {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_444444))
            }
            // layoutPosition is read when the click happens, not when the row was bound, so it
            // gives the row's current place in the list.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(item, layoutPosition)
            }
        }
    }
}
