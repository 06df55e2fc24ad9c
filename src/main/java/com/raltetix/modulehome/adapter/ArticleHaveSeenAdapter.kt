/*
 * Lists article entries, with each row showing the title, publish time and source, and opens the
 * article's detail page on tap. The base adapter runs the holder lifecycle. This class only names
 * the single row layout and builds the holder, which binds the fields and sets the click handler.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.modulehome.R
import com.raltetix.request.bean.ArticleHaveSeenItem
import com.alibaba.android.arouter.launcher.ARouter

class ArticleHaveSeenAdapter(val context: Context) :
    BaseCommonAdapter<ArticleHaveSeenItem, ArticleHaveSeenAdapter.ItemViewHolder>(context) {
    /**
     * Every position uses the same row layout, so there is only one view type.
     */
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_view_article_have_seen
    }

    override fun createViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : BaseItemViewHolder<ArticleHaveSeenItem>(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val timeView = itemView.findViewById<TextView>(R.id.tv_time)
        val sourceView = itemView.findViewById<TextView>(R.id.tv_source)

        /**
         * Routes to the news detail screen with the article id as an int extra, using the
         * adapter's context for navigation.
         */
        private fun openDetail(item: ArticleHaveSeenItem, adapter: ArticleHaveSeenAdapter, view: View) {
            ARouter.getInstance().build("/home/NewsDetailActivity")
                .withInt("INTENT_KEY_ARTICLE_ID", item.id).navigation(adapter.context)
        }

        override fun bindItem(item: ArticleHaveSeenItem) {
            titleView.text = item.title
            timeView.text = item.publishTime
            sourceView.text = item.source
            itemView.setOnClickListener { openDetail(item, this@ArticleHaveSeenAdapter, it) }
        }
    }
}
