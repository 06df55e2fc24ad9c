/*
 * Keeps the rows in the public items list and turns each bind into a subclass call.
 * onCreateViewHolder inflates the layout for the view type into a BindingViewHolder.
 * onBindViewHolder passes that binding and items[position] to bindItem, then runs the pending
 * bindings at once, so a recycled row shows its new item before it is drawn.
 */
package com.raltetix.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows are data-binding layouts: subclasses give the layout per view type and
 * bind one item into the row's binding.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<T> = ArrayList()

    protected abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindItem(binding: ViewDataBinding?, item: T?, holder: RecyclerView.ViewHolder?)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder.
        val binding = (holder as BindingViewHolder).binding
        bindItem(binding, items[position], holder)
        binding.executePendingBindings()
    }

    /** Replaces every item and refreshes the list; null empties it. */
    open fun setItems(list: List<T>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** Appends the items after the last one. */
    open fun addItems(list: List<T>?) {
        if (list != null && list.isNotEmpty()) {
            // The old size is the first inserted index. For example, 10 items plus 5 new ones
            // notifies a range that starts at 10 with a count of 5.
            val position = items.size
            items.addAll(list)
            notifyItemRangeInserted(position, list.size)
        }
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
