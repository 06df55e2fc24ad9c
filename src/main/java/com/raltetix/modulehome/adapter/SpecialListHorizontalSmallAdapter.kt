/*
 * Shows ArticleItem entries in compact rows that repeat without end, each with a thumbnail, a
 * title and, depending on per-item flags, a source and a publish time. Positions wrap onto the
 * list by modulo, and a tap passes type, id and haoInfo to ArticleNavigator.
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

class SpecialListHorizontalSmallAdapter(
    val context: Context,
    val list: List<ArticleItem>
) : RecyclerView.Adapter<SpecialListHorizontalSmallAdapter.ItemViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_special_list_small, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With 5 articles, position 12 binds 12 % 5 = 2. The zero count for an empty list keeps
        // this modulo off a zero size.
        holder.bind(list[position % list.size])
    }

    override fun getItemCount() =
        if (list.isEmpty()) 0 else Integer.MAX_VALUE

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_image)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val sourceText: TextView = itemView.findViewById(R.id.tv_source)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)

        fun bind(item: ArticleItem) {
            // Only the first thumbnail is loaded; without one, an empty string goes to
            // ImageLoader.
            val imageUrl = if (!item.thumbnails.isNullOrEmpty()) {
                item.thumbnails[0]
            } else {
                ""
            }
            ImageLoader.loadCircleImage(context, imageView, imageUrl)
            titleText.text = item.title

            // Unlike the big-card adapter, only isShowSource decides this, so a null or empty
            // source still leaves the label visible.
            if (item.isShowSource) {
                sourceText.visibility = View.VISIBLE
                sourceText.text = item.source
            } else {
                sourceText.visibility = View.GONE
            }
            // Both branches set visibility, so a recycled row never keeps a time from the item it
            // showed before.
            if (item.isShowPublishTime) {
                timeText.visibility = View.VISIBLE
                timeText.text = item.publishTime
            } else {
                timeText.visibility = View.GONE
            }
            // Set again on each bind so the click always opens the item now shown.
            itemView.setOnClickListener {
                ArticleNavigator.openArticle(context, item.type, item.id, item.haoInfo)
            }
        }
    }
}
