/*
 * Shows a row of column tabs with one selected index and reports taps to an optional
 * OnColumnClickListener. Both setSelectedPosition and a tap store the new index and then redraw
 * every item, so the highlight follows whichever change came last.
 */
package com.raltetix.modulehome.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ItemElegantColumnBinding
import com.raltetix.request.bean.ElegantColumnBean

class ElegantColumnAdapter : BaseRecyclerAdapter<ElegantColumnBean?>() {
    /**
     * Starts at 0, so the first tab is highlighted before any tap or call to setSelectedPosition.
     */
    private var selectedPosition = 0
    private var listener: OnColumnClickListener? = null
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setOnItemSelectListener(listener: OnColumnClickListener) {
        this.listener = listener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elegant_column
    }

    override fun bindItem(binding: ViewDataBinding?, bean: ElegantColumnBean?, holder: RecyclerView.ViewHolder?) {
        val bindingA = binding as ItemElegantColumnBinding
        bindingA.elegantColumn = bean
        // A row is highlighted when its adapter position equals the stored index; a null holder is
        // never highlighted.
        bindingA.selected = holder != null && selectedPosition == holder.adapterPosition
        holder?.itemView?.setOnClickListener { v ->
            selectedPosition = holder.layoutPosition
            LogUtils.logDebugTagged("Logger", "onBindItem 您点击了 position=" + holder.layoutPosition + ", item=" + bean?.displayName)
            if (listener != null) {
                // The listener gets the new index before the list redraws.
                listener!!.onItemSelected(selectedPosition)
            }
            notifyDataSetChanged()
        }
    }

    interface OnColumnClickListener {
        fun onItemSelected(position: Int)
    }
}
