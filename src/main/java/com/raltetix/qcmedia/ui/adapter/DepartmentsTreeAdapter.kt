/*
 * Shows organization items as a selectable row of department tabs in a RecyclerView. The whole
 * list is replaced through setItems, and each bind styles its row by comparing the row's layout
 * position with the shared selectedPosition field. A tap first reports the item to
 * itemClickListener, then moves selectedPosition to the tapped row and rebinds every row, so only
 * one row carries the highlighted style at a time.
 */
package com.raltetix.qcmedia.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcmedia.sdk.bean.OrganizationItem
import com.raltetix.qcmedia.ui.R

class DepartmentsTreeAdapter(val context: Context) : RecyclerView.Adapter<DepartmentsTreeAdapter.ItemViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    var itemClickListener: OnItemClickListener<OrganizationItem>? = null
    private val items: MutableList<OrganizationItem> = mutableListOf()
    /**
     * Index of the highlighted row, compared against each holder's layoutPosition during bind. It
     * defaults to 0, so the first item is highlighted until a tap or the caller changes it.
     * Setting it from outside does not rebind; the caller must notify the adapter.
     */
    var selectedPosition = 0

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
                R.layout.item_view_departments_tree_column,
                parent,
                false
            )
        )
    }

    fun setItems(items: List<OrganizationItem>) {
        this.items.clear()
        this.items.addAll(items)
        // selectedPosition is kept across a replacement, so with 5 old items selected at 4 and 3
        // new ones, no row matches and none is highlighted.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameText: TextView = itemView.findViewById(R.id.tv_name)
        private val bottomLine: View = itemView.findViewById(R.id.bottom_line)
        fun bind(item: OrganizationItem) {
            nameText.text = item.displayName
            // The selected row gets darker 18sp text and a visible bottom line, while the others
            // get grey 16sp text and no line.
            if (selectedPosition == this.layoutPosition) {
                nameText.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                bottomLine.visibility = View.VISIBLE
            } else {
                nameText.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bottomLine.visibility = View.GONE
            }
            itemView.setOnClickListener {
                // The listener runs before selectedPosition changes, so code inside it still reads
                // the previous selection.
                itemClickListener?.onItemClick(itemView, layoutPosition, item)
                selectedPosition = this.layoutPosition
                // A full rebind is needed so the previously highlighted row also drops its
                // selected style, not just the tapped one.
                notifyDataSetChanged()
            }
        }
    }
}
