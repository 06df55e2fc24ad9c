/*
 * Shows a row of category columns with one of them selected, and reports taps through
 * ColumnClickListener. The selected index lives in selectedPosition. A tap and setSelectedPosition
 * both change it and then refresh all rows, so the old and new selection redraw.
 */
package com.raltetix.modulehome.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ItemSubjectColumnBinding
import com.raltetix.request.bean.CategoriesBean

class SubjectColumnAdapter : BaseRecyclerAdapter<CategoriesBean>() {

    private var selectedPosition: Int = 0
    private var listener: ColumnClickListener? = null
    private var clickable = true

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_column
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun bindItem(
        binding: ViewDataBinding?,
        bean: CategoriesBean?,
        holder: RecyclerView.ViewHolder?
    ) {
        val b = binding as ItemSubjectColumnBinding
        b.categories = bean
        // Selection is drawn by comparing the stored index with the holder's position. A null
        // holder draws as unselected.
        b.selected = holder != null && selectedPosition == holder.adapterPosition
        holder?.itemView?.setOnClickListener(View.OnClickListener {
            // While clickable is false, taps are ignored and the selection stays where it is.
            if (clickable) {
                selectedPosition = holder.layoutPosition
                listener?.onColumnClick(holder.layoutPosition)
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Moves the highlight without calling the listener.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setListener(listener: ColumnClickListener) {
        this.listener = listener
    }

    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }


    interface ColumnClickListener {
        fun onColumnClick(index: Int)
    }
}
