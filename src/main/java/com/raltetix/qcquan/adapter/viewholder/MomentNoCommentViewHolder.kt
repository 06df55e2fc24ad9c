package com.raltetix.qcquan.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 没有评论的ViewHolder
 */
class MomentNoCommentViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
