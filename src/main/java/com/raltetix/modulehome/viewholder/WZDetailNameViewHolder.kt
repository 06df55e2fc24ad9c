package com.raltetix.modulehome.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 问政详情——姓名 ViewHolder
 */
class WZDetailNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
