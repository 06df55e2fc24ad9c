/*
 * Lists a leader's articles, using either a title-only row or a title-with-cover row for each
 * article. getItemViewType derives the type from the thumbnail, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches by holder class. Tapping a row in either holder
 * opens the article through ArticleNavigator.
 */
package com.raltetix.modulehome.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.SingleLeaderArticle

class SingleLeaderArticleAdapter(val context: Context, val articles: List<SingleLeaderArticle>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount() = articles.size

    /**
     * A null or empty thumbnail gives type 0; anything else gives 1. onCreateViewHolder relies on
     * exactly these two values.
     */
    override fun getItemViewType(position: Int): Int {
        val article = articles[position]
        return if (article.thumbnail.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = articles[position]
        // The holder class always matches the view type chosen for this position, so each article
        // reaches the holder built for it.
        when (holder) {
            is NoImageViewHolder -> holder.bind(article)
            is RightImageViewHolder -> holder.bind(article)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Any view type other than 0 goes to the right-image layout.
        if (viewType == 0) {//无图模式
            view = inflater.inflate(R.layout.item_single_leader_article_no_image, parent, false)
            return NoImageViewHolder(view)
        } else {//右图
            view = inflater.inflate(R.layout.item_single_leader_article_right_image, parent, false)
            return RightImageViewHolder(view)
        }
    }

    /**
     * Inner, so that both holders can reach the adapter's context for navigation and image
     * loading.
     */
    inner class NoImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        fun bind(item: SingleLeaderArticle) {
            titleView.text = item.articleTitle
            // The listener captures this item and is replaced on every bind, so a reused row opens
            // the article it now shows.
            itemView.setOnClickListener { onItemClick(this@SingleLeaderArticleAdapter, item, it) }
        }

        private fun onItemClick(adapter: SingleLeaderArticleAdapter,
                                article: SingleLeaderArticle,
                                view: View) {
            // The article is opened using its articleType, articleId and haoInfo, with the
            // adapter's context.
            ArticleNavigator.openArticle(adapter.context,
                    article.articleType,
                    article.articleId,
                    article.haoInfo)
        }
    }

    inner class RightImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        private val coverView = itemView.findViewById<ImageView>(R.id.iv_cover)
        fun bind(item: SingleLeaderArticle) {
            titleView.text = item.articleTitle
            // thumbnail is non-empty here, because getItemViewType assigns this holder only to
            // articles that have one.
            ImageLoader.loadImage(context, coverView, item.thumbnail)
            itemView.setOnClickListener { onItemClick(this@SingleLeaderArticleAdapter, item, it) }
        }

        private fun onItemClick(adapter: SingleLeaderArticleAdapter,
                                article: SingleLeaderArticle,
                                view: View) {
            ArticleNavigator.openArticle(adapter.context,
                    article.articleType,
                    article.articleId,
                    article.haoInfo)
        }

    }
}
