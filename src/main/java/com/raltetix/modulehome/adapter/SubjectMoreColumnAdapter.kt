/*
 * Lists categories in a layout bound through the category variable. Each tap is reported with its
 * position and category to an optional ItemClickListener.
 */
package com.raltetix.modulehome.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.request.bean.CategoriesBean

class SubjectMoreColumnAdapter : BaseRecyclerAdapter<CategoriesBean>() {
    private var listener: ItemClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_more_column
    }

    override fun bindItem(
        binding: ViewDataBinding?,
        bean: CategoriesBean?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.setVariable(BR.category, bean)
        holder?.itemView?.setOnClickListener(View.OnClickListener {
            // The position is read at tap time. Nothing is reported until setItemClickListener has
            // been called.
            listener?.onItemClick(holder.adapterPosition,bean)
        })
    }

    fun setItemClickListener(listener:ItemClickListener){
        this.listener = listener
    }

    interface ItemClickListener{
        fun onItemClick(position:Int,bean:CategoriesBean?)
    }
}
