/*
 * Binds a timeline card made of a title, a vertical nested list of timeline entries and a see-more
 * link. Each bind gives the inner RecyclerView a fresh layout manager and an InnerAdapter filled
 * from data.items. Tapping see-more opens the timeline detail route with the timeline id passed as
 * INTENT_ID. Each entry shows a relative time and an article title, and opens its article through
 * ArticleNavigator on tap.
 */
package com.raltetix.modulehome.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.core.utils.TimeFormatter
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.TimeLine
import com.raltetix.request.bean.TimeLineItem

class TimeLineViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val seeMoreView: TextView = itemView.findViewById(R.id.tv_see_more)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

    fun bind(data: TimeLine) {
        titleView.text = data.title
        // A new layout manager and adapter are set on every bind, so a recycled card never keeps
        // the previous timeline's entries.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        val adapter = InnerAdapter(itemView.context).apply {
            setItems(data.items)
        }
        recyclerView.adapter = adapter
        seeMoreView.setOnClickListener {
            ARouter.getInstance().build("/home/TimeLineDetailActivity")
                .withInt("INTENT_ID", data.id)
                .navigation(itemView.context)
        }
    }

    /**
     * Every entry uses the same item layout, so viewType is ignored and each row gets an
     * ItemViewHolder.
     */
    private class InnerAdapter constructor(context: Context) :
        BaseCommonAdapter<TimeLineItem, InnerAdapter.ItemViewHolder>(context) {
        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.item_view_home_time_line_itemview
        }

        override fun createViewHolder(itemView: View): ItemViewHolder {
            return ItemViewHolder(itemView)
        }

        class ItemViewHolder(itemView: View) : BaseCommonAdapter.BaseItemViewHolder<TimeLineItem>(itemView) {
            private val timeTopLine: View = itemView.findViewById(R.id.v_time_top_line)
            private val timeBottomLine: View = itemView.findViewById(R.id.v_time_bottom_line)
            private val timeView: TextView = itemView.findViewById(R.id.tv_time)
            private val titleView: TextView = itemView.findViewById(R.id.tv_title)

            override fun bindItem(item: TimeLineItem) {
                // The top connector line is hidden only for the entry at position 0, so no line
                // extends above the first entry; every other entry shows it.
                timeTopLine.visibility = if (layoutPosition == 0) View.GONE else View.VISIBLE
                // publishTimestamp is treated as seconds and passed on in milliseconds, e.g. 60
                // becomes 60000.
                timeView.text = TimeFormatter.formatRelativeTime(item.publishTimestamp * 1000)
                titleView.text = item.articleTitle
                itemView.setOnClickListener {
                    // The click handler is replaced on each bind, so it always opens the article
                    // currently bound to this row, using its type, id and haoInfo.
                    ArticleNavigator.openArticle(itemView.context, item.articleType, item.articleId, item.haoInfo)
                }
            }
        }
    }
}
