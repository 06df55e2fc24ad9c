/*
 * Lists journalist help entries in a RecyclerView and leaves each row's display to its view
 * holder's bind. setItems replaces all content with a full refresh. addItems appends entries and
 * reports only the inserted range.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.ItemJournalistHelpViewHolder
import com.raltetix.request.bean.JournalistHelpItem

class JournalistHelpListAdapter(val context: Context) : RecyclerView.Adapter<ItemJournalistHelpViewHolder>() {
    private val items: MutableList<JournalistHelpItem> = mutableListOf()
    private val inflater = LayoutInflater.from(context)

    fun addItems(list: List<JournalistHelpItem>) {
        val position = items.size
        items.addAll(list)
        // Example: with 10 rows, adding 5 reports an insert of 5 items starting at position 10, so
        // existing rows are not rebound.
        notifyItemRangeInserted(position, list.size)
    }

    fun setItems(list: List<JournalistHelpItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemJournalistHelpViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemJournalistHelpViewHolder {
        // Passing false gives the row layout params from the parent without attaching it; the
        // RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.item_view_journalist_help, parent, false)
        return ItemJournalistHelpViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
