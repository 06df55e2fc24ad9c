/*
 * Drives an editable RecyclerView of columns, changing the caller's own list in place. An
 * ItemTouchHelper drag calls onItemMove to reorder. A tap either deletes the item in edit mode or
 * asks the fragment to open that page, and addChannel appends or replaces columns. Long-pressing a
 * movable item starts a drag, turns on edit mode and shows close icons on the visible cells. Every
 * change sets dataChanged, and isDataChanged clears that flag again when the list still matches
 * the snapshot taken at construction.
 */
package com.raltetix.modulehome.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.callback.ItemEditListener
import com.raltetix.modulehome.callback.ItemTouchHelperAdapter
import com.raltetix.modulehome.R
import com.raltetix.modulehome.fragment.ColumnEditFragment
import com.raltetix.request.bean.ColumnItem

class ColumnEdidAdapter(
    myChannels: List<ColumnItem>,
    private val currentItem: ColumnItem,
    private var itemTouchHelper: ItemTouchHelper,
    private var fragmentListener: ColumnEditFragment.ColumnChangeListener?
) : RecyclerView.Adapter<ColumnEdidAdapter.ItemViewHolder>(), ItemTouchHelperAdapter {
    private var channels: ArrayList<ColumnItem>

    /**
     * 保存原始栏目列表的副本，用于判断数值是否更改
     */
    private val originalChannels = ArrayList<ColumnItem>(myChannels)
    /**
     * Records each column's id and type at construction. addChannel rewrites those fields on
     * existing objects, which the shallow copy above shares, so only these pairs reveal such
     * edits.
     */
    private val originalColumnKeys = myChannels.map { it.id to it.columnType }
    /**
     * Starts false in init and is set true by updateIcons on the first long-press drag. bindItem,
     * the tap handler and addChannel read it to choose between editing and normal behaviour.
     */
    var isEditMode: Boolean

    /**
     * 保存栏目数据是否有更改
     */
    private var dataChanged = false

    /**
     * 保存监听，用于通知外部栏目数据有更改
     */
    private var itemEditListener: ItemEditListener? = null
    fun setItemEditListener(listener: ItemEditListener) {
        this.itemEditListener = listener
    }

    /**
     * Deletes the item behind the tapped holder, passes the removed column to itemEditListener,
     * then animates the removal.
     */
    private fun removeItem(holder: RecyclerView.ViewHolder) {
        dataChanged = true
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val channel = channels.get(position)
        channels.remove(channel)
        if (itemEditListener != null) {
            itemEditListener!!.onItemRemoved(channel)
        }
        notifyItemRemoved(holder.adapterPosition)
    }

    /**
     * 更新全部icon
     */
    private fun updateIcons(recyclerView: RecyclerView) {
        // 设置为编辑状态
        isEditMode = true

        // Walks only the attached child views; cells bound later get the same icon state from
        // bindItem through isEditMode.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val iconView = child.findViewById<ImageView>(R.id.iv_edit_icon)
            val channel = channels.get(i)
            if (iconView == null || i == 0 || channel.isFixed) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Moves the dragged entry to its new slot and reports the move so the drag animates. Slot 0 is
     * pinned, so a drop there becomes slot 1: dragging from 3 to 0 lands at 1, while dragging from
     * 1 to 0 does nothing because the item is already next to the head.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        var toPositionNew = toPosition
        // 第一项固定，不能移动到第一项的位置
        if (toPositionNew == 0) {
            if (fromPosition == 1) {
                return
            }
            toPositionNew = 1
        }
        val channel = channels.get(fromPosition)
        channels.removeAt(fromPosition)
        channels.add(toPositionNew, channel)
        dataChanged = true
        notifyItemMoved(fromPosition, toPositionNew)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = channels.get(position)
        holder.bindItem(item)
    }

    override fun getItemCount(): Int {
        return if (!channels.isEmpty()) channels.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_column_edit, parent, false)
        return ItemViewHolder(itemView)
    }

    fun getChannels(): List<ColumnItem> {
        return channels
    }

    /**
     * Compares both the list and the id/type pairs so a change can be undone. For example, moving
     * item 2 to 4 and back leaves dataChanged true, but both comparisons match, so the flag is
     * reset and false is returned.
     */
    val isDataChanged: Boolean
        /**
         * 获取栏目数据是否有更改，比较原始栏目列表的副本，用于判断数值是否更改
         */
        get() {
            //再判断与原始数据是否一致
            if (dataChanged && originalChannels == channels &&
                originalColumnKeys == channels.map { it.id to it.columnType }) {
                dataChanged = false
            }
            return dataChanged
        }

    /**
     * For type 4 columns the "G-LBS-" prefix is stripped, and every column whose id contains the
     * rest takes the new id and type in place, so such a column is replaced rather than
     * duplicated. Other types are appended only when no equal item exists. The whole set is
     * refreshed because in-place edits don't change positions.
     */
    fun addChannel(item: ColumnItem) {
        dataChanged = true
        if (item.columnType == 4) {
            // 定位栏目：已有同一栏目时替换其id和类型，否则添加
            val id = item.id.replace("G-LBS-", "")
            var isContains = false
            for (channel in channels) {
                if (channel.id.contains(id)) {
                    channel.id = item.id
                    channel.columnType = item.columnType
                    isContains = true
                }
            }
            if (!isContains) {
                channels.add(item)
            }
        } else {
            if (!channels.contains(item)) {
                channels.add(item)
            }
        }
        if (isEditMode) {
            itemEditListener?.onChannelsChanged()
        }
        notifyDataSetChanged()
    }

    init {
        // A cast rather than a copy, so reorders and removals land in the caller's list; a list
        // that isn't an ArrayList throws ClassCastException here.
        channels = myChannels as ArrayList<ColumnItem>
        this.isEditMode = false
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_edit_icon)


        /**
         * Names of four or more characters drop to 12sp so they fit the cell, and the current
         * column is drawn in the accent colour.
         */
        fun bindItem(item: ColumnItem) {
            val columnName = item.name
            nameView.text = columnName
            if (nameView.text.length >= 4) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            if (item == currentItem) {
                nameView.setTextColor(Color.parseColor("#F5554D"))
            } else {
                nameView.setTextColor(Color.parseColor("#222222"))
            }
            if (item.columnType == 4) {
                val drawable =
                    itemView.context.resources.getDrawable(R.drawable.ic_location)
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
                // first.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                nameView.setCompoundDrawables(drawable, null, null, null)
                nameView.compoundDrawablePadding =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.dp_2)
            } else {
                nameView.setCompoundDrawables(null, null, null, null)
            }

            iconView.setImageResource(R.drawable.ic_column_edit_close)

            // The close icon shows only in edit mode and never on the first cell or on fixed
            // items, matching updateIcons.
            if (this@ColumnEdidAdapter.isEditMode && layoutPosition != 0 && !item.isFixed) {
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }

            // The first cell, which can't be moved or removed, gets a grey rounded background.
            if (position == 0) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius =
                    itemView.context.resources.getDimension(R.dimen.dp_2)
                gradientDrawable.setColor(Color.parseColor("#F5F5F5"))
                itemView.setBackground(gradientDrawable)
            }
            // Long-pressing a movable item starts its drag and switches all visible cells into
            // edit mode; returning true consumes the event so no click follows.
            itemView.setOnLongClickListener(View.OnLongClickListener {
                if (layoutPosition != 0 && !item.isFixed) {
                    itemTouchHelper.startDrag(this)
                    val rv = itemView.getParent() as RecyclerView
                    updateIcons(rv)
                    itemEditListener?.onChannelsChanged()
                }
                true
            })
            // In edit mode a tap removes the item, except the first cell and fixed items.
            // Otherwise the tap asks the fragment to show the page at this position.
            itemView.setOnClickListener(View.OnClickListener {
                if (this@ColumnEdidAdapter.isEditMode) {
                    if (position == 0 || item.isFixed) {
                        return@OnClickListener
                    }
                    removeItem(this)
                } else {
                    fragmentListener?.onPageSelected(position)
                }
            })
        }
    }
}
