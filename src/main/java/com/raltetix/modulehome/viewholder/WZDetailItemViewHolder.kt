/*
 * Fills one entry of a detail thread: bind shows the original question from a WZDetailBean, and
 * bindReply shows a department reply from a WZDetailReplyItem. Both methods set the icon, name,
 * time and content, then show the attachment list or hide it. When the list is shown, a new
 * WZAttachmentsAdapter is created and set on each call.
 */
package com.raltetix.modulehome.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZAttachmentsAdapter
import com.raltetix.request.bean.WZDetailBean
import com.raltetix.request.bean.WZDetailReplyItem

class WZDetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val statusIcon: ImageView = itemView.findViewById(R.id.iv_status)
    val userNameView: TextView = itemView.findViewById(R.id.tv_user)
    val timeView: TextView = itemView.findViewById(R.id.tv_time)
    val contentView: TextView = itemView.findViewById(R.id.tv_content)
    val statusContentView: TextView = itemView.findViewById(R.id.tv_status_content)
    val attachmentsView: RecyclerView = itemView.findViewById(R.id.rv_attachments)

    fun bind(bean: WZDetailBean?) {
        // The question entry always uses the ask icon, whatever the bean holds.
        statusIcon.setImageResource(R.drawable.ic_wz_detail_status_ask)

        userNameView.text = bean?.realName
        timeView.text = bean?.submitTime
        contentView.text = bean?.content

        // attachments
        if (!bean?.imageUrls.isNullOrEmpty() || !bean?.videoUrl.isNullOrEmpty()) {
            attachmentsView.visibility = View.VISIBLE
            val adapter = WZAttachmentsAdapter(itemView.context)
            if (!bean?.imageUrls.isNullOrEmpty()) {
                // The non-null assertions depend on the emptiness checks just above.
                adapter.setImages(bean?.imageUrls!!)
            } else {
                adapter.setVideoUrl(bean?.videoUrl!!)
            }
            attachmentsView.adapter = adapter
        } else {
            attachmentsView.visibility = View.GONE
        }
    }

    fun bindReply(item: WZDetailReplyItem) {
        when (item.replyType) {
            // Only replyType 1 and 2 set an icon; any other value leaves the icon this view
            // already had.
            1 -> statusIcon.setImageResource(R.drawable.ic_wz_detail_status_answer)
            2 -> statusIcon.setImageResource(R.drawable.ic_wz_detail_status_superaddition)
        }
        userNameView.setTextColor(Color.parseColor("#25A2FF"))
        userNameView.text = item.departmentName
        statusContentView.text = item.replyTypeName
        timeView.text = item.replyTime
        contentView.text = item.content

        // attachments
        if (!item.attachments.isNullOrEmpty()) {
            attachmentsView.visibility = View.VISIBLE
            val adapter = WZAttachmentsAdapter(itemView.context)
            adapter.setAttachments(item.attachments)
            attachmentsView.adapter = adapter
        } else {
            attachmentsView.visibility = View.GONE
        }
    }
}
