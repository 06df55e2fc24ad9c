/*
 * Binds an ArticleItem into a row that shows its first thumbnail, publish time and title, and
 * opens the article through ArticleNavigator when the go-to-subject area is tapped.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.ArticleItem

class SubjectImageTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imageView = itemView.findViewById<ImageView>(R.id.iv_image)
    private val timeView = itemView.findViewById<TextView>(R.id.tv_time)
    private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
    private val gotoSubjectLayout = itemView.findViewById<LinearLayout>(R.id.ll_goto_subject)

    fun bind(item: ArticleItem) {
        // A null or empty thumbnails list passes an empty string, so ImageLoader always gets a
        // value, and only the first thumbnail is ever shown.
        ImageLoader.loadImage(
            itemView.context,
            imageView,
            if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails[0]
        )
        timeView.text = item.publishTime
        titleView.text = item.title
        // The listener is set again on each bind, so a recycled holder opens the item it currently
        // shows.
        gotoSubjectLayout.setOnClickListener {
            ArticleNavigator.openArticle(
                itemView.context,
                item.type,
                item.id,
                item.haoInfo
            )
        }
    }

}
