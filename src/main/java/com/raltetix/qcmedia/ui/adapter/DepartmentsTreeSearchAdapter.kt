/*
 * Lists department groups, each row showing a group name above its own nested vertical list of
 * entries. Groups arrive either all at once through setItems, which redraws everything, or in
 * pages through appendItems, which only announces the new range. The shared expanded flag is
 * copied into each nested adapter when a row binds, controlling whether those entries show their
 * subscribe control.
 */
package com.raltetix.qcmedia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.sdk.bean.DepartmentHaoGroup

class DepartmentsTreeSearchAdapter(val context: Context) : RecyclerView.Adapter<DepartmentsTreeSearchAdapter.ItemViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private val items: MutableList<DepartmentHaoGroup> = mutableListOf()
    /**
     * Read only inside bind, so changing it affects rows bound afterwards; rows already on screen
     * keep their old state until the adapter is notified.
     */
    var expanded = false

    fun appendItems(items: List<DepartmentHaoGroup>) {
        // The start index is taken before adding, so the inserted range begins at the old count.
        // For example, with 5 groups, appending 3 notifies positions 5 through 7.
        val index = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(index, items.size)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            layoutInflater.inflate(
                R.layout.item_view_departments_tree_search,
                parent,
                false
            )
        )
    }

    fun setItems(items: List<DepartmentHaoGroup>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.tv_name)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        fun bind(item: DepartmentHaoGroup) {
            titleText.text = item.name
            // Every bind builds a fresh layout manager and HaoListAdapter for the nested list, so
            // a recycled row never keeps entries or settings from the group it showed before.
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = HaoListAdapter()
            adapter.isSubscribeVisible = expanded
            adapter.updateItems(item.haoList, false)
            recyclerView.adapter = adapter
        }
    }
}
