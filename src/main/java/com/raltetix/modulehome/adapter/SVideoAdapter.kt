/*
 * Lists short-video items in a RecyclerView and delegates each row's view lookup and binding to
 * SVideoItemViewHolder. The adapter keeps its own list, which addItems extends and setItems
 * replaces.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.SVideoItemViewHolder
import com.raltetix.request.bean.ShortVideoItem

class SVideoAdapter constructor(val context: Context) :
    RecyclerView.Adapter<SVideoItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private val items: ArrayList<ShortVideoItem> = ArrayList()

    fun addItems(list: List<ShortVideoItem>?) {
        // A null or empty list is ignored and sends no notification. With 8 rows and 4 new ones,
        // rows 8 to 11 are reported as inserted.
        if (!list.isNullOrEmpty()) {
            val startIndex = items.size
            items.addAll(list)
            notifyItemRangeInserted(startIndex, list.size)
        }
    }

    override fun onBindViewHolder(holder: SVideoItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SVideoItemViewHolder {
        val inflate =
            inflater.inflate(R.layout.item_view_short_video, parent, false)
        return SVideoItemViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: List<ShortVideoItem>?) {
        // A null or empty list leaves the current rows in place instead of clearing them.
        if (!list.isNullOrEmpty()) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }
}
