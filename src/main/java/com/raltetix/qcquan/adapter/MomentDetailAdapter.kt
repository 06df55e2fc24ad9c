/*
 * Lays out a moment's detail screen as one RecyclerView: row 0 is the detail, followed by the
 * comment rows, or by a single placeholder row when there are no comments. setDetail refreshes
 * only row 0, addComments pages in more comments, and resetDetail swaps the detail and empties the
 * comments. A row at a given position maps to the comment at index position minus 1.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.viewholder.MomentCommentViewHolder
import com.raltetix.qcquan.adapter.viewholder.MomentDetailViewHolder
import com.raltetix.qcquan.adapter.viewholder.MomentNoCommentViewHolder
import com.raltetix.qcquan.adapter.viewholder.NothingViewHolder
import com.raltetix.qcquan.request.bean.MomentCommentItem
import com.raltetix.qcquan.request.bean.MomentDetailBean

class MomentDetailAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_DETAIL = 0
        const val TYPE_COMMENT = 1
        const val TYPE_NO_COMMENT = 2
    }

    private val inflater = LayoutInflater.from(context)
    private var detailBean: MomentDetailBean? = null
    private val comments = ArrayList<MomentCommentItem>()

    fun addComments(newItems: List<MomentCommentItem>) {
        // Comments start at row 1; the first ones take the place of the "no comment" row there.
        val position = comments.size + 1
        // This is computed before adding, because removing the placeholder below depends on the
        // list having been empty. For example, with 3 comments already present, adding 2 inserts
        // rows 4 and 5 and removes nothing.
        val hadNone = comments.isEmpty()
        comments.addAll(newItems)
        if (hadNone && newItems.isNotEmpty()) notifyItemRemoved(1)
        notifyItemRangeInserted(position, newItems.size)
    }

    fun setDetail(bean: MomentDetailBean?) {
        detailBean = bean
        notifyItemChanged(0)
    }

    /**
     * After this call the list shows the detail and the placeholder row until addComments runs
     * again.
     */
    fun resetDetail(bean: MomentDetailBean) {
        detailBean = bean
        comments.clear()
        notifyDataSetChanged()
    }

    // The detail row, followed by the comments or by one "no comment" row
    override fun getItemCount(): Int {
        return if (comments.isNullOrEmpty()) {
            2
        } else {
            // For example, 3 comments give 4 rows, while an empty list still gives 2.
            comments.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_DETAIL
        } else if (comments.isNullOrEmpty()) {
            return TYPE_NO_COMMENT
        } else {
            return TYPE_COMMENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MomentDetailViewHolder) {
            holder.bind(detailBean)
        } else if (holder is MomentCommentViewHolder) {
            val item = comments[position - 1]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DETAIL -> {
                val itemView = inflater.inflate(R.layout.item_view_moment_detail, parent, false)
                MomentDetailViewHolder(itemView)
            }
            TYPE_COMMENT -> {
                val itemView = inflater.inflate(R.layout.item_view_moment_comment, parent, false)
                val holder = MomentCommentViewHolder(itemView)
                // This is set only once, when the holder is created, from whatever detail is
                // current at that moment; it is 0 when no detail is set.
                holder.momentId = detailBean?.id ?: 0
                holder
            }
            TYPE_NO_COMMENT -> {
                val itemView = inflater.inflate(R.layout.item_view_moment_no_comment, parent, false)
                MomentNoCommentViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.item_nothing, parent, false)
                NothingViewHolder(itemView)
            }
        }
    }
}
