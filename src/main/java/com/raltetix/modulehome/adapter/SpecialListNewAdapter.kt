/*
 * Shows ArticleItem entries in minimal rows that repeat without end, each with only a thumbnail
 * and a title. Positions wrap onto the list by modulo, and tapping a row passes the article's
 * type, id and haoInfo to ArticleNavigator.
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

class SpecialListNewAdapter(
    val context: Context,
    val list: List<ArticleItem>
) : RecyclerView.Adapter<SpecialListNewAdapter.ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_special_list_new, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With 2 articles, positions alternate 0, 1, 0, 1…; for example, position 5 binds 5 % 2 =
        // 1. An empty list reports 0 items, so this is never called with size 0.
        holder.bind(list[position % list.size])
    }

    override fun getItemCount() =
        if (list.isEmpty()) 0 else Integer.MAX_VALUE

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val imageView: ImageView = itemView.findViewById(R.id.iv_image)
       val titleText: TextView = itemView.findViewById(R.id.tv_title)
        fun bind(item: ArticleItem) {
            // Uses the first thumbnail when present; otherwise an empty string is passed to
            // ImageLoader.
            val imageUrl = if (!item.thumbnails.isNullOrEmpty()) {
                item.thumbnails[0]
            } else {
                ""
            }
            ImageLoader.loadCircleImage(context, imageView, imageUrl)
            titleText.text = item.title
            // Rebound on every bind so a recycled holder opens the article it now displays.
            itemView.setOnClickListener {
                ArticleNavigator.openArticle(context, item.type, item.id, item.haoInfo)
            }
        }
    }
}
