/*
 * Renders a timeline of articles, each row showing a relative publish time, a title and connecting
 * lines. It builds on BaseCommonAdapter: it supplies one layout for every position and the view
 * holder that binds each item.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.core.utils.TimeFormatter
import com.raltetix.modulehome.R
import com.raltetix.request.bean.TimeLineItem

class TimeLineDetailAdapter(context: Context) :
    BaseCommonAdapter<TimeLineItem, TimeLineDetailAdapter.ItemViewHolder>(context) {

    /**
     * The position is ignored, so every row uses the same layout.
     */
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_view_detail_time_line
    }

    override fun createViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) :
        BaseItemViewHolder<TimeLineItem>(itemView) {
        private val topLineView: View = itemView.findViewById(R.id.v_time_top_line)
        private val bottomLineView: View = itemView.findViewById(R.id.v_time_bottom_line)
        private val timeView: TextView = itemView.findViewById(R.id.tv_time)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        override fun bindItem(item: TimeLineItem) {
            // Only the row at position 0 hides its top line, so no line is drawn above the first
            // entry. Other rows turn the line back on, because recycled views keep their
            // visibility.
            topLineView.visibility = if (layoutPosition == 0) View.GONE else View.VISIBLE
            // The timestamp is multiplied by 1000 before formatting. For example, 1700000000
            // becomes 1700000000000.
            timeView.text = TimeFormatter.formatRelativeTime(item.publishTimestamp * 1000)
            titleView.text = item.articleTitle
            itemView.setOnClickListener {

            }
        }
    }
}
