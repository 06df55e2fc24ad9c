/*
 * Gives RecyclerView a base adapter backed by a growable item list. Subclasses supply a layout id
 * per view type and a holder factory. onCreateViewHolder inflates that layout against the parent
 * without attaching it and wraps it in a holder. onBindViewHolder then passes the item at each
 * position to the holder's bindItem.
 */
package com.raltetix.core.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.commonutils.LogUtils

abstract class BaseCommonAdapter<M, H : BaseCommonAdapter.BaseItemViewHolder<M>>(context: Context) : RecyclerView.Adapter<H>() {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    val items: ArrayList<M> = ArrayList()

    abstract fun getItemLayoutId(viewType: Int): Int
    abstract fun createViewHolder(view: View): H
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bindItem(items[position])
    }

    abstract class BaseItemViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(item: M)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view = inflater.inflate(getItemLayoutId(viewType), parent, false)
        return createViewHolder(view)
    }

    open fun addItems(list: List<M>?) {
        LogUtils.logDebugTagged("Logger", "BaseRecyclerAdapter.addList = $list")
        // Null or empty input changes nothing. Otherwise, with 3 existing items, adding 2 more
        // notifies an insert at positions 3 and 4.
        if (list != null && !list.isEmpty()) {
            val position = items.size
            items.addAll(list)
            notifyItemRangeInserted(position, list.size)
        }
    }

    open fun setItems(list: List<M>) {
        LogUtils.logDebugTagged("Logger", "BaseRecyclerAdapter.setList = $list")
        items.clear()
        items.addAll(list)
        // Since the whole list is replaced, every row is rebound instead of animated as a range.
        notifyDataSetChanged()
    }
}
