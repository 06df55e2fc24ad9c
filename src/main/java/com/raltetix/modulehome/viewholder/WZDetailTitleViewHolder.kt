/*
 * Fills the header of a detail page from a WZDetailBean: title, a status label, type, and an
 * optional process row. The status label's background depends on status. processType decides
 * whether the process icon and text are shown and which icon is used. Each branch sets visibility
 * explicitly, so binding a different bean replaces the previous state completely.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.request.bean.WZDetailBean

/**
 * 问政详情标题 ViewHolder
 */
class WZDetailTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.tv_title)
    val statusView: TextView = itemView.findViewById(R.id.tv_status)
    val typeView: TextView = itemView.findViewById(R.id.tv_type)
    val statusIcon: ImageView = itemView.findViewById(R.id.iv_status_icon)
    val statusContentView: TextView = itemView.findViewById(R.id.tv_status_content)

    fun bind(bean: WZDetailBean?) {
        titleView.text = bean?.title
        statusView.text = bean?.statusName
        // Status 2 gets the bg_r2_fd8230 background; any other status, including a null bean, gets
        // bg_r2_25a2ff.
        if (bean?.status == 2) {
            statusView.setBackgroundResource(R.drawable.bg_r2_fd8230)
        } else {
            statusView.setBackgroundResource(R.drawable.bg_r2_25a2ff)
        }
        typeView.text = bean?.typeName

        // Types 1 and 2 both show the icon and processContent and differ only in the drawable; any
        // other value or a null bean hides both views.
        when (bean?.processType) {
            1 -> {
                statusIcon.visibility = View.VISIBLE
                statusContentView.visibility = View.VISIBLE
                statusIcon.setImageResource(R.drawable.ic_wz_process_accept)
                statusContentView.text = bean?.processContent
            }
            2 -> {
                statusIcon.visibility = View.VISIBLE
                statusContentView.visibility = View.VISIBLE
                statusIcon.setImageResource(R.drawable.ic_wz_process_deliver)
                statusContentView.text = bean?.processContent
            }
            else -> {
                statusIcon.visibility = View.GONE
                statusContentView.visibility = View.GONE
            }
        }
    }

}
