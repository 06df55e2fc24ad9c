/*
 * Displays picture-set entries as rows of a cover image and title, and opens a preview of the set
 * list at the tapped row. The adapter owns one mutable list that addItems appends to and setItems
 * replaces. Each ItemViewHolder hands that same list to the preview builder when clicked, together
 * with the row's position.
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
import com.raltetix.modulehome.dialog.PictureSetHolder
import com.raltetix.request.bean.PictureSetItem
import com.bumptech.glide.Glide

class PictureSetAdapter constructor(val context: Context) :
    RecyclerView.Adapter<PictureSetAdapter.ItemViewHolder>() {
    val inflater = LayoutInflater.from(context)

    private val items: ArrayList<PictureSetItem> = ArrayList()

    fun addItems(list: List<PictureSetItem>) {
        val startIndex = items.size
        items.addAll(list)
        // Only the new tail is announced: with 10 existing rows and 5 added, this reports an
        // insertion at positions 10 through 14.
        notifyItemRangeInserted(startIndex, list.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = inflater.inflate(R.layout.item_view_picture_set, parent, false)
        return ItemViewHolder(inflate)
    }

    fun setItems(list: List<PictureSetItem>) {
        items.clear()
        items.addAll(list)
        // A full refresh is used because the old and new lists may differ at any position.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cover = itemView.findViewById<ImageView>(R.id.iv_cover)
        private val title = itemView.findViewById<TextView>(R.id.tv_title)

        fun bind(item: PictureSetItem) {
            Glide.with(context)
                .load(item.thumbnail)
                .into(cover)

            title.text = item.title

            // The position is read when the click happens rather than at bind time, so it matches
            // the row's current place in the layout.
            itemView.setOnClickListener {
                PictureSetHolder.PictureSetPreviewBuilder(context)
                    .withItems(items)
                    .withPosition(layoutPosition)
                    .start()
            }

        }
    }
}
