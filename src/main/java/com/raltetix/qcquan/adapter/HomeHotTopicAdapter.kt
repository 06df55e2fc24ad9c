/*
 * Shows a fixed list of topics, given at construction, each row with a rounded image, a name and
 * its moment count followed by a label. The list is only read, never changed or notified. A tap
 * routes to the topic detail path with the topic id under INTENT_ID.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.TopicItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HomeHotTopicAdapter(val context: Context, val mList: List<TopicItem>) : RecyclerView.Adapter<HomeHotTopicAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_home_module_topic_itemview, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int = mList.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)

        private val nameView: TextView = itemView.findViewById(R.id.tv_topic_name)

        private val descriptionView: TextView = itemView.findViewById(R.id.tv_topic_desc)

        fun bind(item: TopicItem){
            // The default image shows while loading. The image is then center-cropped and given
            // corners of dp_4 converted to pixels.
            Glide.with(itemView)
                .load(item.image)
                .placeholder(R.mipmap.default_image)
                .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_4))))
                .into(imageView)
            nameView.text = item.name
            // momentCount is shown as is, with the label after it.
            descriptionView.text = "${item.momentCount} 话题动态"
            // The listener is set again on each bind, so a recycled row opens the topic it now
            // shows.
            itemView.setOnClickListener { navigateToDetail(item, it) }
        }

        private fun navigateToDetail(item: TopicItem, view: View){
            // Uses the same INTENT_ID key as the activity adapters, but a different route path.
            ARouter.getInstance()
                .build("/quanzi/TopicDetailActivity")
                .withInt("INTENT_ID",item.id)
                .navigation(context)
        }
    }
}
