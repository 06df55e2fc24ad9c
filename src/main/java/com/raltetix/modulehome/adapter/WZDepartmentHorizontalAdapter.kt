/*
 * Shows a horizontal breadcrumb of chosen departments, ending in a "请选择" placeholder cell while
 * another level can still be picked. addItem appends a level and moves the selection back to the
 * placeholder. Tapping a real cell selects it, drops every later level, hides the placeholder and
 * reports the tap through HorizontalItemClickListener. The underline marks the selected item, or
 * the placeholder when nothing is selected.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.request.bean.WZDepartmentItem

/**
 * 部门水平适配器
 */
class WZDepartmentHorizontalAdapter(val context: Context) :
    RecyclerView.Adapter<WZDepartmentHorizontalAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<WZDepartmentItem>()
    var clickListener: HorizontalItemClickListener? = null
        private set
    /**
     * Null means the trailing placeholder is the current cell; real items are matched against it
     * by equals, both here in onBindViewHolder and in indexOf.
     */
    private var selectedItem: WZDepartmentItem? = null
    /**
     * When true, getItemCount adds one extra row after the items; a tap clears it and addItem sets
     * it again.
     */
    private var showPlaceholder = true

    fun addItem(item: WZDepartmentItem) {
        items.add(item)
        selectedItem = null
        showPlaceholder = true
        notifyDataSetChanged()
    }

    fun setClickListener(listener: HorizontalItemClickListener?) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_wz_department_horizontal, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Positions past the end of items can only be the placeholder row, which exists only while
        // showPlaceholder is true.
        if (items.size > position) {
            val item = items[position]
            holder.titleView.setTextColor(Color.parseColor("#333333"))
            holder.titleView.text = item.displayName
            if (item == selectedItem) {
                holder.bottomLine.visibility = View.VISIBLE
            } else {
                holder.bottomLine.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                selectItem(item)
            }
        } else {
            holder.titleView.setTextColor(Color.parseColor("#666666"))
            holder.titleView.text = "请选择"
            // Removes any listener left over from a recycled item row, so the placeholder cannot
            // trigger selectItem.
            holder.itemView.setOnClickListener(null)
            if (selectedItem == null) {
                holder.bottomLine.visibility = View.VISIBLE
            } else {
                holder.bottomLine.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return if (showPlaceholder) {
            items.size + 1
        } else {
            items.size
        }
    }

    private fun selectItem(item: WZDepartmentItem) {
        selectedItem = item
        // Keeps items up to and including the tapped one; e.g. with levels A, B, C and the
        // placeholder (4 rows), tapping B leaves A, B and no placeholder (2 rows).
        val index = items.indexOf(item)
        showPlaceholder = false
        val newItems = ArrayList(items.subList(0, index + 1))
        items.clear()
        items.addAll(newItems)
        // The listener runs after items are trimmed but before the refresh, so it can call addItem
        // to append the next level, which brings the placeholder back.
        clickListener?.onItemClick(item)
        notifyDataSetChanged()
    }

    /**
     * 水平条目点击回调
     */
    interface HorizontalItemClickListener {
        fun onItemClick(item: WZDepartmentItem)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_name)
        val bottomLine = itemView.findViewById<View>(R.id.bottom_line)
    }
}
