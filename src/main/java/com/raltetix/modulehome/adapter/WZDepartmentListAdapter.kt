/*
 * Lists one level of departments vertically, showing each name, and shows an arrow icon only when
 * the department has children. setItems replaces the whole list. A tap on a row hands that row's
 * item to ListItemClickListener, so the caller decides what the tap leads to.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.WZDepartmentItem

/**
 * 部门垂直列表适配器
 */
class WZDepartmentListAdapter(val context: Context) :
    RecyclerView.Adapter<WZDepartmentListAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<WZDepartmentItem>()
    var clickListener: ListItemClickListener? = null
        private set

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * show until setItems is called again.
     */
    fun setItems(lists: List<WZDepartmentItem>) {
        items.clear()
        items.addAll(lists)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ListItemClickListener?) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_wz_department_vertical, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.displayName
        val children = item.children
        // A null children list and an empty one are treated alike: both hide the arrow.
        if (children == null || children.isEmpty()) {
            holder.moreIcon.visibility = View.GONE
        } else {
            holder.moreIcon.visibility = View.VISIBLE
        }
        // The lambda captures this row's item, and it reads clickListener at click time, so a
        // listener set after binding is still used.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 条目点击回调
     */
    interface ListItemClickListener {
        fun onItemClick(item: WZDepartmentItem)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_name)
        val moreIcon = itemView.findViewById<ImageView>(R.id.iv_more)
    }
}
