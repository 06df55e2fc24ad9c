/*
 * Shows a list of VerificationDetailBean items in the item_verification layout. One adapter-wide
 * state value picks the card style for every row. Tapping a row opens VerificationDetailActivity
 * with that state and the item's id, and tapping its included article block routes to the news
 * detail screen with the item's articleId.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.VerificationDetailActivity
import com.raltetix.request.bean.VerificationDetailBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

class VerificationListAdapter(
        val context: Context,
        val list: List<VerificationDetailBean>,
        val state: Int
) : RecyclerView.Adapter<VerificationListAdapter.ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_verification, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container: RelativeLayout
        val stateIcon: ImageView
        val titleView: TextView
        val contentView: TextView
        val newsImage: ImageView
        val newsTitleView: TextView
        val includeView: View
        init {
            container = view.findViewById(R.id.rl_verification)
            stateIcon = view.findViewById(R.id.iv_state)
            titleView = view.findViewById(R.id.tv_title)
            contentView = view.findViewById(R.id.tv_content)
            newsImage = view.findViewById(R.id.iv_news_img)
            newsTitleView = view.findViewById(R.id.tv_news_title)
            includeView = view.findViewById(R.id.include)

        }

        fun bind(item: VerificationDetailBean) {
            // State 1 gives the confirm background and icon and state 2 the rumour ones. Any other
            // value sets neither, so the layout's own background and icon remain.
            if (state == 1) {
                container.background = itemView.resources.getDrawable(R.drawable.bg_shape_fillet6_428eff_015eea)
                Glide.with(itemView)
                        .load(R.drawable.ic_confirm)
                        .into(stateIcon)
            } else if (state == 2) {
                container.background = itemView.resources.getDrawable(R.drawable.bg_shape_fillet6_ff6c6c_ff0000)
                Glide.with(itemView)
                        .load(R.drawable.ic_rumour)
                        .into(stateIcon)
            }
            titleView.text = item.title
            contentView.text = item.content
            // The default image is shown while articleImg loads and also when it fails to load.
            Glide.with(itemView)
                    .load(item.articleImg)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(newsImage)
            newsTitleView.text = item.articleTitle
            // Both listeners are replaced on every bind, so a recycled holder's click always uses
            // the item captured here, not the one from its earlier position.
            itemView.setOnClickListener { view ->
                val intent = Intent(context, VerificationDetailActivity::class.java)
                intent.putExtra("state", state)
                intent.putExtra("id", item.id)
                context.startActivity(intent)
            }
            // Clicks on the included article block navigate through ARouter by route path rather
            // than an explicit Intent.
            includeView.setOnClickListener { view ->
                ARouter.getInstance()
                        .build("/home/NewsDetailActivity")
                        .withInt("INTENT_KEY_ARTICLE_ID", item.articleId)
                        .navigation()
            }
        }
    }
}
