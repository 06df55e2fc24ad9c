/*
 * Binding adapters that let layouts attach a RecyclerView's adapter, items, scroll position,
 * scroll listener and decoration. Because requireAll is false, bindAdapterAndList runs for any one
 * of its three attributes, and the unset ones arrive as null.
 */
package com.raltetix.core.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.core.base.BaseRecyclerAdapter

/**
 * Binding adapters of RecyclerView: its adapter and items, scrolling, listeners, decorations.
 */
object RecyclerViewBindingAdapters {

    /**
     * Sets the adapter and hands it the items. The last value says how: true appends the items
     * (a further page), anything else replaces them; a layout manager given there is set too.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @BindingAdapter(value = ["adapter", "list", "append"], requireAll = false)
    fun bindAdapterAndList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, list: List<*>?, append: Any?) {
        // The append slot doubles as a layout-manager slot. A layout manager given there is set,
        // and the items are then replaced, because it is not true.
        if (append is RecyclerView.LayoutManager) {
            recyclerView.layoutManager = append
        }
        if (adapter == null) {
            return
        }
        // The identity check keeps the same adapter from being set again, which would drop the
        // recycled views and rebind every row on each binding pass.
        if (recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
        if (list == null) {
            return
        }
        // Only Boolean true appends; false, null or a layout manager all replace the items.
        val more = append == true
        // Adapters of any other type are set but receive no items.
        when (adapter) {
            is BaseRecyclerAdapter<*> -> (adapter as BaseRecyclerAdapter<Any?>).let {
                if (more) it.addItems(list as List<Any?>) else it.setItems(list as List<Any?>)
            }
            is BaseCommonAdapter<*, *> -> (adapter as BaseCommonAdapter<Any?, *>).let {
                if (more) it.addItems(list as List<Any?>) else it.setItems(list as List<Any?>)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("smoothScrollToPosition")
    fun bindSmoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    @JvmStatic
    @BindingAdapter("scrollToPosition")
    fun bindScrollToPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    @JvmStatic
    @BindingAdapter("onScrollListener")
    fun bindOnScrollListener(recyclerView: RecyclerView, listener: RecyclerView.OnScrollListener?) {
        if (listener != null) {
            recyclerView.addOnScrollListener(listener)
        }
    }

    @JvmStatic
    @BindingAdapter("itemDecoration")
    fun bindItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration?) {
        // The decoration is added only while the list has none, so rebinding doesn't stack copies,
        // and a second, different decoration is not added.
        if (decoration != null && recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(decoration)
        }
    }
}
