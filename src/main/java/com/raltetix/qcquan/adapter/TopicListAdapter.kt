/*
 * Shows a list of topics, each with a rounded cover image, a name with the search keyword
 * highlighted, and a line of counts. The list in `items` is changed only through `replaceItems` or
 * `appendItems`, and each of them sends RecyclerView the matching change notice.
 * `onCreateViewHolder` picks one of two row layouts from `layoutType`, and `ItemViewHolder.bind`
 * fills a row from its `TopicItem`. Row clicks go to `itemClickListener`, which gets the row's
 * position at the moment of the click.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.qcquan.widget.HighlightTextUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class TopicListAdapter(val context: Context) : RecyclerView.Adapter<TopicListAdapter.ItemViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    val items: ArrayList<TopicItem> = arrayListOf()

    /**
     * The setter does not trigger a redraw, so a new keyword shows only on rows bound after it is
     * set.
     */
    var keyword: String? = null
        set(value) {
            field = value
        }

    /**
     * This is read only when a holder is created, so 0 selects the first layout and any other
     * value selects the second. Changing it does not re-inflate rows that already exist.
     */
    var layoutType: Int = 0
        set(value) {
            field = value
        }

    var itemClickListener: OnItemClickListener<TopicItem>? = null

    /**
     * `notifyDataSetChanged` rebinds every visible row, because the old and new lists are not
     * compared.
     */
    fun replaceItems(newItems: List<TopicItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<TopicItem>) {
        // The start is taken before the add. With 10 items, appending 5 reports positions 10
        // through 14 as inserted, and an empty list reports a range of size 0.
        val start = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = if (layoutType == 0) {
            inflater.inflate(R.layout.item_view_topic_itemview, parent, false)
        } else {
            inflater.inflate(R.layout.item_view_home_module_topic_itemview, parent, false)
        }
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val coverImage: ImageView = itemView.findViewById(R.id.iv_image)

        private val nameView: TextView = itemView.findViewById(R.id.tv_topic_name)

        private val descView: TextView = itemView.findViewById(R.id.tv_topic_desc)

        fun bind(item: TopicItem) {
            Glide.with(itemView)
                .load(item.image)
                .error(R.mipmap.default_image)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_4))))
                .into(coverImage)

            // This passes a null keyword through as it is, so what happens then depends on
            // `HighlightTextUtil`.
            HighlightTextUtil.highlightText(nameView, item.name, keyword)

            descView.text = "参与人数:" + item.participantCount + "   话题动态:" + item.momentCount + "   主题评论:" + item.commentCount

            // `layoutPosition` is read when the click happens, not when the row is bound.
            itemView.setOnClickListener { view ->
                itemClickListener?.onItemClick(view, layoutPosition, item)
            }
        }
    }
}
