/*
 * Shows ArticleItem entries in rows that repeat without end, each with a thumbnail, a title and an
 * optional source. Each position wraps onto the list, and tapping a row passes the article's type,
 * id and haoInfo to ArticleNavigator.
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

class SpecialListHorizontalBigAdapter(
    val context: Context,
    val list: List<ArticleItem>
) : RecyclerView.Adapter<SpecialListHorizontalBigAdapter.ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_special_list_big, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Wraps the index by modulo: with 4 articles, position 9 binds 9 % 4 = 1. An empty list
        // yields a count of 0, so this line is never reached with size 0.
        holder.bind(list[position % list.size])
    }

    override fun getItemCount() =
        if (list.isEmpty()) 0 else Integer.MAX_VALUE

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)
        private val titleText: TextView = itemView.findViewById(R.id.tv_title)
        private val sourceText: TextView = itemView.findViewById(R.id.tv_source)

        fun bind(item: ArticleItem) {
            // Only the first thumbnail is used; a null or empty list passes an empty string to
            // ImageLoader.
            val imageUrl = if (!item.thumbnails.isNullOrEmpty()) {
                item.thumbnails[0]
            } else {
                ""
            }
            ImageLoader.loadCircleImage(context, imageView, imageUrl)
            titleText.text = item.title

            // The source line is hidden either when the flag is off or when the text is null or
            // empty, so no blank label is shown.
            if (item.isShowSource && !item.source.isNullOrEmpty()) {
                sourceText.visibility = View.VISIBLE
                sourceText.text = item.source
            } else {
                sourceText.visibility = View.GONE
            }
            // Set on every bind so a recycled holder opens its current article.
            itemView.setOnClickListener {
                ArticleNavigator.openArticle(context, item.type, item.id, item.haoInfo)
            }
        }
    }
}
