/*
 * Builds the detail screen as one list with these rows in order: a header, an info row, one row
 * per reply, an optional evaluate row, a comment-title row, then one row per comment.
 * getItemViewType, getItemCount and the comment index in onBindViewHolder each compute this same
 * layout from replies.size and detail.isShowEvaluate, so they must change together. setDetail and
 * setComments redraw everything, while appendComments inserts only the new comment rows at the
 * end.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.WZDetailCommentViewHolder
import com.raltetix.modulehome.viewholder.WZDetailEvaluateViewHolder
import com.raltetix.modulehome.viewholder.WZDetailItemViewHolder
import com.raltetix.modulehome.viewholder.WZDetailNameViewHolder
import com.raltetix.modulehome.viewholder.WZDetailTitleViewHolder
import com.raltetix.request.bean.WZCommentItem
import com.raltetix.request.bean.WZDetailBean
import com.raltetix.request.bean.WZDetailReplyItem

/**
 * 问政详情适配器
 */
class WZDetailAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val inflater = LayoutInflater.from(context)
    private var detail: WZDetailBean? = null
    private val replies = ArrayList<WZDetailReplyItem>()
    private val comments = ArrayList<WZCommentItem>()
    private var sortType: Int = 0
    /**
     * Row type ids returned by getItemViewType; only their being distinct matters.
     */
    private val typeHeader = 1
    private val typeInfo = 2
    private val typeReply = 3
    private val typeEvaluate = 4
    private val typeCommentName = 5
    private val typeComment = 6

    fun setDetail(bean: WZDetailBean) {
        this.detail = bean
        replies.clear()
        val beanReplies = bean.replies
        // A null reply list leaves replies empty, so the reply section takes no rows.
        if (beanReplies != null && beanReplies.isNotEmpty()) {
            replies.addAll(beanReplies)
        }
        notifyDataSetChanged()
    }

    fun setSortType(type: Int) {
        this.sortType = type
    }

    fun setComments(comments: List<WZCommentItem>) {
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    fun appendComments(comments: List<WZCommentItem>) {
        // Comments are the last rows, so the old itemCount is where the new ones start; e.g. 7
        // rows before and 3 new comments gives an insert at positions 7 to 9.
        val positionStart = itemCount
        this.comments.addAll(comments)
        notifyItemRangeInserted(positionStart, comments.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WZDetailTitleViewHolder -> {
                holder.bind(detail)
            }
            is WZDetailItemViewHolder -> {
                // Position 1 is the info row; reply i sits at position i + 2.
                if (position == 1) {
                    holder.bind(detail)
                } else {
                    holder.bindReply(replies[position-2])
                }
            }
            is WZDetailEvaluateViewHolder -> {
                holder.bind(detail)
            }
            is WZDetailCommentViewHolder -> {
                // Skips the header, info, comment-title and reply rows, plus the evaluate row if
                // it is shown; e.g. 2 replies with evaluate shown put the first comment at
                // position 3 + 2 + 1 = 6, index 0.
                val commentPos = position - (3 + replies.size + (if(detail != null && detail!!.isShowEvaluate) 1 else 0))
                holder.adapter = this
                holder.questionId = sortType
                holder.bind(comments[commentPos])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return typeHeader
        }
        if (position == 1) {
            return typeInfo
        }

        // Walks the position down section by section, each check using up the rows of one section.
        var inner = position - 2
        if (inner < replies.size)
            return typeReply

        inner -= replies.size
        // The evaluate row exists only when detail is set and isShowEvaluate is true; before
        // setDetail it takes no row.
        if (detail != null && detail!!.isShowEvaluate) {
            if (inner == 0) {
                return typeEvaluate
            } else {
                inner--
            }
        }

        // The comment-title row takes one slot: an offset of 0 here becomes -1 and means the title
        // row, and anything larger is a comment.
        inner -= 1
        if (inner < 0) {
            return typeCommentName
        }

        return typeComment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeHeader) {
            val view = inflater.inflate(R.layout.item_view_wz_detail_header, parent, false)
            return WZDetailTitleViewHolder(view)
        }
        if (viewType == typeEvaluate) {
            val view = inflater.inflate(R.layout.item_view_wz_detail_evaluate, parent, false)
            return WZDetailEvaluateViewHolder(view)
        }

        if (viewType == typeCommentName) {
            val view = inflater.inflate(R.layout.item_view_wz_detail_comment_name, parent, false)
            return WZDetailNameViewHolder(view)
        }

        if (viewType == typeComment) {
            val view = inflater.inflate(R.layout.item_view_wz_detail_comment, parent, false)
            return WZDetailCommentViewHolder(view)
        }

        // Any remaining type, meaning the info or a reply row, uses the shared item layout.
        val view = inflater.inflate(R.layout.item_view_wz_detail_item, parent, false)
        return WZDetailItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The 3 fixed rows are the header, info and comment-title rows, which show even when there
        // are no replies or comments.
        var count = 3 + replies.size + comments.size
        if (detail != null && detail!!.isShowEvaluate) {
            count += 1
        }
        return count
    }

}
