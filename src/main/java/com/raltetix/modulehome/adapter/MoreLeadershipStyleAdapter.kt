/*
 * Lists articles as rows with a circular image, a title, an optional read count and an optional
 * publish time, and opens the tapped article through ArticleNavigator. Rows come from one inflater
 * built from the constructor context and are bound by position from the fixed list passed in. The
 * holder decides per item which optional views to show.
 */
package com.raltetix.modulehome.adapter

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
import com.raltetix.request.bean.ArticleItem

/**
 * The context is used only to build the inflater and is not kept as a field.
 */
class MoreLeadershipStyleAdapter constructor(context: Context, articles: List<ArticleItem>) : RecyclerView.Adapter<MoreLeadershipStyleAdapter.ItemViewHolder>() {
    private val inflater: LayoutInflater
    private val articles: List<ArticleItem>

    init {
        this.inflater = LayoutInflater.from(context)
        this.articles = articles
    }

    fun getInflater(): LayoutInflater {
        return inflater
    }

    fun getArticles(): List<ArticleItem> {
        return articles
    }

    public override fun onBindViewHolder(holder: MoreLeadershipStyleAdapter.ItemViewHolder, position: Int) {
        val article = articles.get(position)
        holder.bind(article)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreLeadershipStyleAdapter.ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_more_leadership_style, parent, false)
        return ItemViewHolder(itemView)
    }

    public override fun getItemCount(): Int {
        return articles.size
    }

    public inner class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<ImageView>(R.id.iv_image)
        private val commentsView = itemView.findViewById<TextView>(R.id.tv_comments_num)
        private val timeView = itemView.findViewById<TextView>(R.id.tv_time)
        private val titleView = itemView.findViewById<TextView>(R.id.tv_title)

        fun getImageView(): ImageView {
            return imageView
        }

        fun getCommentsView(): TextView {
            return commentsView
        }

        fun getTimeView(): TextView {
            return timeView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun bind(item: ArticleItem) {
            // The first thumbnail is used when there is at least one; otherwise an empty URL is
            // passed to the loader.
            val avatarUrl = if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails!!.get(0)
            ImageLoader.loadCircleImage(itemView.getContext(), imageView, avatarUrl)
            titleView.text = item.title

            val commentsNum = item.readCount
            // The read count shows only when the item's flag is set and the value is non-empty.
            // Otherwise the view is hidden, so a reused row does not keep an old count.
            if (item.isShowReadCount && !commentsNum.isNullOrEmpty()) {
                commentsView.visibility = View.VISIBLE
                commentsView.text = item.readCount
            } else {
                commentsView.visibility = View.GONE
            }

            // Unlike the read count, this depends only on the flag, so an empty publish time still
            // leaves the view visible.
            if (item.isShowPublishTime) {
                timeView.visibility = View.VISIBLE
                timeView.text = item.publishTime
            } else {
                timeView.visibility = View.GONE
            }

            // The article's type, id and haoInfo are passed unchanged to ArticleNavigator, which
            // decides how to open it.
            itemView.setOnClickListener(View.OnClickListener { view ->
                ArticleNavigator.openArticle(itemView.context,
                        item.type, item.id, item.haoInfo)
            })
        }
    }
}
