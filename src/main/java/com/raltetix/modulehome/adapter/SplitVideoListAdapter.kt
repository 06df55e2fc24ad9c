/*
 * Shows an article list in which every row uses the same layout, chosen by the public viewType.
 * Values 1, 2 and 3 select no-image, image-left and image-right rows, and any other value selects
 * an item_new_nothing row. addArticles appends and reports the inserted range. On each bind,
 * holders of type BaseArticleViewHolder are given the ReadArticleDao taken from AppDatabase when
 * the adapter is created, and then bindItem runs.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.NoImgViewHolder
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.modulehome.viewholder.OneImgLeftViewHolder
import com.raltetix.modulehome.viewholder.OneImgRightViewHolder
import com.raltetix.modulehome.viewholder.base.BaseArticleViewHolder
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.ReadArticleDao

class SplitVideoListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * getItemViewType returns this value for every position, so all rows share one layout.
     */
    var viewType: Int = 1
    var articles: ArrayList<ArticleItem> = ArrayList()

    private val noImgType = 1
    private val oneImgLeftType = 2
    private val oneImgRightType = 3

    private var articleDao: ReadArticleDao

    /**
     * Example: with 10 articles and 5 added, start is 10 and positions 10 to 14 are reported as
     * inserted.
     */
    fun addArticles(list: List<ArticleItem>) {
        val start = articles.size
        articles.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = articles[position]
        if (holder is BaseArticleViewHolder) {
            // The DAO is assigned before bindItem so it is in place when bindItem runs.
            holder.readArticleDao = articleDao
            holder.bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == noImgType) {
            val view = inflater!!.inflate(R.layout.item_news_text_noimg, parent, false)
            NoImgViewHolder(view)
        } else if (type == oneImgLeftType) {
            val view = inflater!!.inflate(R.layout.item_news_oneimg_left, parent, false)
            OneImgLeftViewHolder(view)
        } else if (type == oneImgRightType) {
            val view = inflater!!.inflate(R.layout.item_news_oneimg_right, parent, false)
            OneImgRightViewHolder(view)
        } else {
            val view = inflater!!.inflate(R.layout.item_new_nothing, parent, false)
            NothingViewHolder(view)
        }
    }

    init {
        // The DAO is fetched once here and shared by every holder this adapter binds.
        articleDao = AppDatabase.getInstance(context).readArticleDao
    }
}
