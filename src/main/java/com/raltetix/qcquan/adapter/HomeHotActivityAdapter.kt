/*
 * Shows a fixed list of popular activities, given at construction, as rows with a rounded image, a
 * name and a participant count. No method here replaces or notifies the list, so to show new data
 * the caller builds a new adapter. A tap routes to the same activity detail path as
 * ActivityListAdapter, passing the item id under INTENT_ID.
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
import com.raltetix.qcquan.request.bean.ActivityItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HomeHotActivityAdapter(val context: Context, val activityItems: List<ActivityItem>) : RecyclerView.Adapter<HomeHotActivityAdapter.ItemViewHolder>(){

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_home_hot_activity, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(activityItems[position])
    }

    override fun getItemCount(): Int = activityItems.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)

        private val nameView: TextView = itemView.findViewById(R.id.tv_name)

        private val descriptionView: TextView = itemView.findViewById(R.id.tv_description)

        fun bind(item: ActivityItem){
            // The dp_4 dimension is turned into whole pixels for the corner radius. CenterCrop
            // runs first, so the corners are rounded on the cropped image.
            Glide.with(itemView)
                .load(item.image)
                .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_4))))
                .into(imageView)
            nameView.text = item.name
            // The count goes before the label here, while ActivityListAdapter puts the label
            // first.
            descriptionView.text = "${item.participantCount} 参与人数"
            // The listener is set again on each bind, so a recycled row opens its current item.
            itemView.setOnClickListener { navigateToDetail(item, it) }
        }

        private fun navigateToDetail(item: ActivityItem, view: View){
            // The route path and the INTENT_ID key must match what the detail screen registers and
            // reads.
            ARouter.getInstance()
                .build("/quanzi/ActivityDetailActivity")
                .withInt("INTENT_ID",item.id)
                .navigation(context)
        }
    }
}
