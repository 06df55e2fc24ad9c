/*
 * Shows notifications as display-only rows of title, message and creation time. setNotifications
 * replaces the list and refreshes all rows, while appendNotifications adds a page and notifies
 * only the inserted range.
 */
package com.raltetix.micro.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.micro.video.R
import com.raltetix.micro.video.request.bean.NotificationItem

@Suppress("ALL")
class MsgNotifyAdapter(val context: Context) : RecyclerView.Adapter<MsgNotifyAdapter.ItemViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Declared var but only changed in place through clear and addAll.
     */
    private var notifications: ArrayList<NotificationItem> = ArrayList()

    /**
     * 追加 通知
     */
    fun appendNotifications(list: List<NotificationItem>) {
        // Old size marks where the new rows begin: 20 existing plus 10 new notifies a range
        // starting at 20 with 10 items.
        val startPosition = notifications.size
        notifications.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_msg_notify, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(notifications[position])
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * 设置通知
     */
    fun setNotifications(list: List<NotificationItem>) {
        notifications.clear()
        notifications.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val messageView: TextView = itemView.findViewById(R.id.tv_message)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)

        /**
         * All three fields are overwritten on every bind, so recycled rows keep nothing from
         * earlier notifications.
         */
        fun bind(item: NotificationItem) {
            titleView.text = item.title
            messageView.text = item.message
            timeView.text = item.createTime
        }
    }
}
