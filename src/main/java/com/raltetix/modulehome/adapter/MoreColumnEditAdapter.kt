/*
 * Backs an editable column list that is changed in place. addItem inserts a column once, putting
 * type-4 columns first and others last. Tapping a bound row removes its column and then tells the
 * ItemEditListener, if one is set. joinIds serializes the current order as comma-terminated ids.
 */
package com.raltetix.modulehome.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.callback.ItemEditListener
import com.raltetix.modulehome.R
import com.raltetix.request.bean.ColumnItem

class MoreColumnEditAdapter constructor(columns: List<ColumnItem>) : RecyclerView.Adapter<MoreColumnEditAdapter.ItemViewHolder>() {
    /**
     * The cast keeps the caller's list object rather than copying it, so insertions and removals
     * here change that list too.
     */
    private val items = columns as ArrayList<ColumnItem>
    private var listener: ItemEditListener? = null

    fun getItems(): List<ColumnItem> {
        return items
    }

    /**
     * Every id is followed by a comma, the last one included: ids 3 and 7 give "3,7,".
     */
    fun joinIds(): String {
        val builder = StringBuilder()
        items.forEach { item -> builder.append(item.id).append(",") }
        return builder.toString()
    }

    public override fun onBindViewHolder(holder: MoreColumnEditAdapter.ItemViewHolder, position: Int) {
        val item = items.get(position)
        holder.bind(item)
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreColumnEditAdapter.ItemViewHolder {
        val context = parent.getContext()
        val view = LayoutInflater.from(context).inflate(R.layout.item_column_edit, parent, false)
        return ItemViewHolder(view)
    }

    fun setItemEditListener(listener: ItemEditListener) {
        this.listener = listener
    }

    fun removeItem(item: ColumnItem) {
        items.remove(item)
        this.notifyDataSetChanged()
    }

    /**
     * Synchronized on the adapter, so the contains check and the insert act as one step for
     * concurrent callers.
     */
    @Synchronized
    fun addItem(item: ColumnItem) {
        if (!items.contains(item)) {
            // Type-4 columns go to index 0 and get the location icon in bind. Others append, so in
            // a list of 5 the new item lands at index 5.
            if (item.columnType == 4) {
                items.add(0, item)
                this.notifyItemInserted(0)
            } else {
                items.add(item)
                this.notifyItemInserted(items.size - 1)
            }
        }
    }

    public inner class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon = itemView.findViewById<ImageView>(R.id.iv_edit_icon)

        fun getIcon(): ImageView {
            return icon
        }

        private val nameView = itemView.findViewById<TextView>(R.id.tv_name)

        fun getNameView(): TextView {
            return nameView
        }

        fun bind(item: ColumnItem) {
            if (item.columnType == 4) {
                icon.setImageResource(R.drawable.ic_location)
            } else {
                icon.setImageResource(R.drawable.ic_column_edit_addto)
            }
            icon.setVisibility(View.VISIBLE)
            nameView.text = item.name
            val textWidth = nameView.text.length
            // Names of four or more characters drop to 12sp, and shorter ones use 16sp.
            if (textWidth >= 4) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // The item is removed before the listener runs, so the listener sees the list without
            // it.
            itemView.setOnClickListener(View.OnClickListener { view ->
                removeItem(item)
                if (listener != null) {
                    listener!!.onItemRemoved(item)
                }
            })
        }
    }
}
