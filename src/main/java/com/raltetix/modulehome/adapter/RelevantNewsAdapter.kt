/*
 * Shows a fixed list of related news articles, each with a circular thumbnail, a title and an
 * optional read count, comment count, publish time and source. The list is set once in the
 * constructor, and the adapter offers no way to change it. Each row's click listener is attached
 * once, when its holder is created. At click time it looks up the item by the holder's position
 * and opens that article through ArticleNavigator.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.RelevantNewsItem
import com.google.gson.Gson

class RelevantNewsAdapter constructor(val context: Context, val items: List<RelevantNewsItem>) : RecyclerView.Adapter<RelevantNewsAdapter.ViewHolder>() {

    /**
     * Looks up the row's child views once, so binding does not search the layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView
        val title: TextView
        val readCount: TextView
        val commentCount: TextView
        val publishTime: TextView
        val source: TextView

        init {
            cover = view.findViewById(R.id.image)
            title = view.findViewById(R.id.tv_title)
            readCount = view.findViewById(R.id.item_news_readnum)
            commentCount = view.findViewById(R.id.item_news_commentsnum)
            publishTime = view.findViewById(R.id.item_news_posttime)
            source = view.findViewById(R.id.tv_source)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(context).inflate(R.layout.item_relevant_news, parent, false)
        val viewHolder = ViewHolder(view)
        // Registered here rather than in onBindViewHolder, so a recycled holder keeps a single
        // listener and the item is resolved only when clicked.
        view.setOnClickListener { v -> onItemClick(viewHolder, this, v) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        LogUtils.logInfoTagged("RelevantN=====onBindViewHolder======   ", Gson().toJson(items).toString())
        ImageLoader.loadCircleImage(context, holder.cover, item.thumbnails)
        holder.title.text = item.title
        // The read count is shown only when it is enabled, non-empty and not the literal "0".
        if (item.isShowReadCount && !TextUtils.isEmpty(item.readCount) && item.readCount != "0") {
            holder.readCount.visibility = View.VISIBLE
            holder.readCount.text = item.readCount
        } else {
            holder.readCount.visibility = View.GONE
        }
        // The comment count also requires the read count to be disabled, so a row never shows both
        // counters. For example, a row with both flags on and counts "12" and "3" shows only "12".
        if (!item.isShowReadCount && item.isShowCommentCount && !TextUtils.isEmpty(item.commentCount) && item.commentCount != "0") {
            holder.commentCount.visibility = View.VISIBLE
            holder.commentCount.text = item.commentCount
        } else {
            holder.commentCount.visibility = View.GONE
        }
        // Publish time and source depend only on their flags, so an empty value still leaves the
        // view visible.
        if (item.isShowPublishTime) {
            holder.publishTime.visibility = View.VISIBLE
            holder.publishTime.text = item.publishTime
        } else {
            holder.publishTime.visibility = View.GONE
        }
        if (item.isShowSource) {
            holder.source.visibility = View.VISIBLE
            holder.source.text = item.source
        } else {
            holder.source.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemClick(holder: ViewHolder, adapter: RelevantNewsAdapter, view: View) {
        // adapterPosition reflects pending data changes, unlike the position passed when the row
        // was bound.
        val adapterPosition = holder.adapterPosition
        val item = adapter.items[adapterPosition]
        ArticleNavigator.openArticle(adapter.context, item.type, item.articleId, null)
    }
}
