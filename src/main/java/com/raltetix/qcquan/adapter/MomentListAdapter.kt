/*
 * Feeds moment items into holders that each inflate the home moment layout; addItems appends rows,
 * and replaceItems rebinds them all. The two flags are copied into each holder when it is created,
 * so they must be set before the list first lays out. Holders that already exist keep the old
 * values.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.viewholder.MomentItemViewHolder
import com.raltetix.qcquan.request.bean.MomentItem

class MomentListAdapter(val context: Context) : RecyclerView.Adapter<MomentItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    val items = ArrayList<MomentItem>()
    var isTopicShown = false
    var isFollowShown = false

    fun addItems(newItems: List<MomentItem>) {
        val index = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(index, newItems.size)
    }

    fun replaceItems(newItems: List<MomentItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MomentItemViewHolder, position: Int) {
        val item = items[position]
        // The position is passed along with the item for the holder's own use.
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_home_moment, parent, false)
        val holder = MomentItemViewHolder(itemView)
        holder.compact = isTopicShown
        holder.self = isFollowShown
        return holder
    }
}
