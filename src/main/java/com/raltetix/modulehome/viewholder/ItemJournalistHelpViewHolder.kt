/*
 * Shows one JournalistHelpItem in a list row and opens JournalistPersonalActivity with the item's
 * id on a tap. The five views are looked up once, when the holder is created, and bind only
 * refills them, so a recycled row shows the new item's values.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltetix.core.widget.WholeStarView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.JournalistPersonalActivity
import com.raltetix.request.bean.JournalistHelpItem

/**
 * One journalist of the journalist help (记者帮) lists: head, name, stars, description and latest
 * article; a tap opens the journalist's page.
 */
class ItemJournalistHelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val headView: ImageView = itemView.findViewById(R.id.iv_head)
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)
    private val starView: WholeStarView = itemView.findViewById(R.id.star_view)
    private val descriptionView: TextView = itemView.findViewById(R.id.tv_description)
    private val articleTitleView: TextView = itemView.findViewById(R.id.tv_article_title)

    fun bind(item: JournalistHelpItem) {
        // The default image shows while the head loads and again if loading fails.
        Glide.with(itemView).load(item.headImage).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(headView)
        nameView.text = item.displayName
        starView.setStar(item.starCount.toDouble())
        descriptionView.text = item.description
        // With no article the title is set to null, which clears the text left by the item this
        // row showed before.
        articleTitleView.text = item.article?.title
        // The listener is replaced on every bind, so a tap always carries the id of the item bound
        // last.
        itemView.setOnClickListener {
            itemView.context.startActivity(Intent(itemView.context, JournalistPersonalActivity::class.java).putExtra("INTENT_ID", item.id))
        }
    }
}
