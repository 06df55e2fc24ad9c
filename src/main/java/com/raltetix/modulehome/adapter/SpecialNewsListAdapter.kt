/*
 * Shows an article list that the adapter owns, alternating two layouts by position: even rows show
 * an image with a title, and odd rows show an image only. Callers fill the list through
 * updateArticles, which either replaces the contents with a full refresh or appends with a range
 * insert. Both holders load the first thumbnail as a circle image and pass taps to
 * ArticleNavigator.openArticle with the item's type, id and haoInfo.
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

class SpecialNewsListAdapter constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only updateArticles changes this list, and it always sends the matching notify call.
     */
    private val articles: MutableList<ArticleItem> = mutableListOf()
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val context = context
    private var imageTextType = 0
    private val imageType = 1

    override fun getItemCount(): Int = articles.size
    /**
     * The layout depends on the absolute position, not the content. Example: positions 0 and 2 use
     * the image-text row, 1 and 3 the image-only row, and appended items continue the same
     * pattern.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position % 2) {
            0 -> imageTextType
            else -> imageType
        }
    }

    /**
     * Dispatch is by holder class, so the chosen view type and the holder class must stay paired
     * in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageTextItemViewHolder) {
            holder.bind(articles[position])
        } else if (holder is ImageItemViewHolder) {
            holder.bind(articles[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == imageTextType) {
            val view = inflater.inflate(R.layout.item_special_list_img_text, parent, false)
            return ImageTextItemViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_special_list_img, parent, false)
            return ImageItemViewHolder(view)
        }
    }

    inner class ImageTextItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.iv_image)
        private val textView: TextView = view.findViewById(R.id.tv_text)

        fun bind(item: ArticleItem) {
            // An empty string is passed instead of indexing when there are no thumbnails, so
            // thumbnails[0] is only read when it exists.
            ImageLoader.loadCircleImage(
                this@SpecialNewsListAdapter.context,
                imageView,
                if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails[0]
            )

            textView.text = item.title
            itemView.setOnClickListener { openArticle(item, it) }
        }

        private fun openArticle(item: ArticleItem, view: View) {
            // ArticleNavigator picks the destination from the type, so this holder does no routing
            // of its own.
            ArticleNavigator.openArticle(this@SpecialNewsListAdapter.context, item.type, item.id, item.haoInfo)
        }

    }

    inner class ImageItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.iv_image)
        fun bind(item: ArticleItem) {
            ImageLoader.loadCircleImage(
                this@SpecialNewsListAdapter.context,
                imageView,
                if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails[0]
            )

            itemView.setOnClickListener { openArticle(item, it) }
        }

        private fun openArticle(item: ArticleItem, view: View) {
            ArticleNavigator.openArticle(this@SpecialNewsListAdapter.context, item.type, item.id, item.haoInfo)
        }

    }

    /**
     * With append false the list is replaced and fully refreshed, and an empty input clears the
     * list. With append true an empty input changes nothing and sends no notification.
     */
    fun updateArticles(datas: List<ArticleItem>, append: Boolean) {
        if (!append) {
            if (datas.isEmpty()) {
                articles.clear()
            } else {
                articles.clear()
                articles.addAll(datas)
            }
            notifyDataSetChanged()
        } else if (datas.isNotEmpty()) {
            // Example: with 5 articles and 3 appended, start is 5 and positions 5 to 7 are
            // reported as inserted.
            val start = articles.size
            articles.addAll(datas)
            notifyItemRangeInserted(start, datas.size)
        }
    }
}
