/*
 * Shows a fixed list of articles in a RecyclerView with two row layouts: when showFirstImage is
 * true, position 0 is an image-only banner and every other row is a title, source and thumbnail
 * row. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. Both holders route taps through ARouter,
 * picking the destination from the article's type. The list is used as passed in, and the adapter
 * has no method that changes it.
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
import com.raltetix.request.bean.ArticleItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

class SpecialListVerticalAdapter(val context: Context, val data: List<ArticleItem>,
                                 val showFirstImage: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * onCreateViewHolder compares only against this value, so any type other than 0 gets the
     * normal row layout.
     */
    private var firstImageType = 0
    private val normalType = 1

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Example: with showFirstImage true, positions 0, 1 and 2 give types 0, 1 and 1; with it
     * false, every position gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showFirstImage){
            when(position) {
                0 -> firstImageType
                else -> normalType
            }
        }else{
            normalType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The two checks are separate ifs, but a holder is an instance of only one of the two
        // classes, so exactly one bind runs.
        if (holder is ImageItemViewHolder) {
            holder.bind(data[position])
        }
        if (holder is ItemViewHolder) {
            holder.bind(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == firstImageType) {
            val view = inflater.inflate(R.layout.item_special_list_first_image, parent, false)
            return ImageItemViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_special_list_vertical, parent, false)
            return ItemViewHolder(view)
        }
    }

    inner class ImageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.iv_image)

        fun bind(item: ArticleItem) {
            // The first thumbnail is read only when the list has one; otherwise an empty string is
            // loaded, and both the placeholder and the error image are default_image.
            Glide.with(itemView)
                .load(if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails[0])
                .placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView)

            // The listener is set again on every bind because holders are recycled, so the lambda
            // must capture the item now shown.
            itemView.setOnClickListener { openArticle(item, it) }
        }

        private fun openArticle(item: ArticleItem, view: View) {
            // Items of type 16 open the ZhuantiNewsActivity route with the id under
            // INTENT_KEY_ZHUANTI_ID; all other types open NewsDetailActivity with the id as an
            // article id.
            if (item.type == 16) {
                ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", item.id)
                    .navigation()
            } else {
                ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", item.id)
                    .navigation()
            }
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.tv_title)
        private val imageView: ImageView = view.findViewById(R.id.iv_image)
        private val sourceView: TextView = view.findViewById(R.id.tv_source)

        fun bind(item: ArticleItem) {
            titleView.text = item.title
            // Both branches set visibility because a recycled holder may still carry the previous
            // item's state; GONE also removes the space the source would take.
            if (item.isShowSource) {
                sourceView.visibility = View.VISIBLE
                sourceView.text = item.source

            } else {
                sourceView.visibility = View.GONE
            }
            ImageLoader.loadCircleImage(
                context,
                imageView,
                if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails[0]
            )

            itemView.setOnClickListener { openArticle(item, it) }
        }

        /**
         * This repeats ImageItemViewHolder's routing, so a change to either destination must be
         * made in both holders.
         */
        private fun openArticle(item: ArticleItem, view: View) {
            if (item.type == 16) {
                ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", item.id)
                    .navigation()
            } else {
                ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", item.id)
                    .navigation()
            }
        }
    }
}
