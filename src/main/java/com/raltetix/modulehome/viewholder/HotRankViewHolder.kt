/*
 * bind keeps the current group when an equal HotRankForList is bound again, and resets it to 0 for
 * a different one. It then sets the header, shows or hides the next-group button and fills the
 * rows. showGroup rebuilds the rows from scratch on every call and numbers each one by its overall
 * rank.
 */
package com.raltetix.modulehome.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.HotRankForList

/**
 * The hot-rank block of a news list: its icon and title (when isShowTitle), then the ranked
 * articles one group of countPerGroup at a time; "换一换" shows the next group. A tap opens the
 * article by its type.
 */
class HotRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleLayout: View = itemView.findViewById(R.id.hot_rank_title_layout)
    private val iconView: ImageView = itemView.findViewById(R.id.hot_rank_icon)
    private val titleView: TextView = itemView.findViewById(R.id.hot_rank_title)
    private val itemsLayout: LinearLayout = itemView.findViewById(R.id.hot_rank_items)
    private val nextView: TextView = itemView.findViewById(R.id.hot_rank_next)
    private var hotRank: HotRankForList? = null
    private var group = 0

    fun bind(hotRank: HotRankForList?) {
        if (hotRank == null) return
        // != compares with equals, so an equal bean from a refreshed list keeps the group the user
        // had reached.
        if (this.hotRank != hotRank) {
            this.hotRank = hotRank
            group = 0
        }
        titleLayout.visibility = if (hotRank.isShowTitle) View.VISIBLE else View.GONE
        titleView.text = hotRank.title
        Glide.with(itemView).load(hotRank.icon).into(iconView)
        val groups = groupCount(hotRank)
        nextView.visibility = if (groups > 1) View.VISIBLE else View.GONE
        // The listener is replaced on every bind and captures this bean and its group count.
        nextView.setOnClickListener {
            // Wraps around: with 3 groups, the sequence is 0, 1, 2, 0.
            group = (group + 1) % groups
            showGroup(hotRank)
        }
        showGroup(hotRank)
    }

    /**
     * A countPerGroup of 0 or less puts every item in one group; coerceAtLeast(1) keeps the
     * divisor positive for an empty list.
     */
    private fun groupSize(hotRank: HotRankForList): Int =
        if (hotRank.countPerGroup > 0) hotRank.countPerGroup else hotRank.items.size.coerceAtLeast(1)

    /**
     * Ceiling division: 7 items at 3 per group gives (7 + 2) / 3 = 3 groups. 0 items gives 0
     * groups, which hides the button.
     */
    private fun groupCount(hotRank: HotRankForList): Int =
        (hotRank.items.size + groupSize(hotRank) - 1) / groupSize(hotRank)

    private fun showGroup(hotRank: HotRankForList) {
        itemsLayout.removeAllViews()
        val size = groupSize(hotRank)
        val start = group * size
        val inflater = LayoutInflater.from(itemView.context)
        hotRank.items.drop(start).take(size).forEachIndexed { index, item ->
            val row = inflater.inflate(R.layout.item_news_hot_rank_row, itemsLayout, false)
            // The rank continues across groups: in group 2 with size 3, the first row reads 7.
            row.findViewById<TextView>(R.id.hot_rank_number).text = (start + index + 1).toString()
            row.findViewById<TextView>(R.id.hot_rank_article_title).text = item.articleTitle
            row.setOnClickListener {
                ArticleNavigator.openArticle(itemView.context, item.articleType, item.articleId, item.haoInfo)
            }
            itemsLayout.addView(row)
        }
    }
}
