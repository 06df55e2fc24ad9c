/*
 * Lays out one card's items in a grid inside a nested RecyclerView, taking the column count from
 * the card bean.
 */
package com.raltetix.modulehome.viewmodel

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.PorcelainCardItemAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.PorcelainCardBean

class PorcelainCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

    fun bind(data: PorcelainCardBean) {
        // A showCount of 6 gives 3 columns, and any other value, such as 4, gives 2.
        val spanCount = if (data.showCount == 6) 3 else 2
        // Each bind builds a new layout manager and adapter, so a recycled holder shows only the
        // latest bean.
        val layoutManager = GridLayoutManager(itemView.context, spanCount)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = PorcelainCardItemAdapter(itemView.context, data)
    }

}
