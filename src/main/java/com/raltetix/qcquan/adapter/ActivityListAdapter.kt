/*
 * Shows a searchable, pageable list of activities, each row with a rounded cover image, a name
 * with the search keyword highlighted, a time range and a participant count. Callers load a fresh
 * result with replaceItems and add later pages with appendItems. Both change the private items
 * list that getItemCount and onBindViewHolder read. A tap on a row routes through ARouter to the
 * activity detail screen, passing the item id.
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
import com.raltetix.qcquan.widget.HighlightTextUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ActivityListAdapter(val context: Context) : RecyclerView.Adapter<ActivityListAdapter.ItemViewHolder>(){

    private val inflater = LayoutInflater.from(context)

    /**
     * Owned by the adapter and changed only through replaceItems and appendItems, so every change
     * is followed by a matching notification.
     */
    private val items = ArrayList<ActivityItem>()

    /**
     * Read at bind time for each row's name. Setting it alone does not redraw rows already on
     * screen; only rows bound afterwards use the new value.
     */
    var keyword: String? = null

    fun replaceItems(items: List<ActivityItem>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun appendItems(items: List<ActivityItem>){
        // The count is taken before adding, so it marks where the new rows start. For example,
        // with 20 rows and 10 appended, positions 20 to 29 are reported as inserted. An empty list
        // reports a zero-length range.
        val oldItemCount = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(oldItemCount, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_activity_itemview, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)

        private val nameView: TextView = itemView.findViewById(R.id.tv_activity_name)

        private val timeView: TextView = itemView.findViewById(R.id.tv_activity_time)

        private val countView: TextView = itemView.findViewById(R.id.tv_participant_count)

        fun bind(item: ActivityItem){
            Glide.with(itemView)
                .load(item.image)
                .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_4))))
                .into(imageView)
            HighlightTextUtil.highlightText(nameView,item.name,keyword)
            timeView.text = "${item.beginTime}-${item.endTime}"
            countView.text = "参与人数:${item.participantCount}"
            // The listener is set again on every bind, so a recycled row opens the item it shows
            // now, not one it showed earlier.
            itemView.setOnClickListener { navigateToDetail(item, it) }
        }

        private fun navigateToDetail(item: ActivityItem, view: View){
            ARouter.getInstance()
                .build("/quanzi/ActivityDetailActivity")
                .withInt("INTENT_ID",item.id)
                .navigation(context)
        }
    }
}
