/*
 * Shows the media picked for a post as a grid: one thumbnail cell per ImageItem, plus a trailing
 * add cell. Items arrive through addItems and leave when a cell's close icon is tapped, and both
 * paths redraw the whole list. getItemCount and getItemViewType apply the same rules: the grid is
 * capped at nine cells, and a leading video is shown alone with no add cell.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.qcquan.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PublishSelectMediaAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    val mediaList = ArrayList<ImageItem>()
    val items: List<ImageItem>
        get() = mediaList
    /**
     * Read only when an AddItemViewHolder is created, so it must be set before the list first lays
     * out; later assignments do not reach existing add cells.
     */
    var addItemClickListener: View.OnClickListener? = null

    fun addItems(items: List<ImageItem>) {
        val itemCount = mediaList.size
        mediaList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ImageItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        // Example: 3 images give 4 cells with the add cell last, 9 or more give exactly 9 with no
        // add cell, and a leading video gives 1.
        return if (items.size >= 9) 9
        else if (items.size > 0 && items[0].isVideo) 1 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.size >= 9) TYPE_ITEM else {
            // Matches the +1 in getItemCount, so with 3 images position 3 is TYPE_ADD.
            if (position == itemCount - 1 && (items.size == 0 || !items[0].isVideo)) TYPE_ADD else TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Add cells need no binding because their listener is attached at creation.
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD) {
            val view =
                inflater.inflate(R.layout.item_view_publish_add, parent, false)
            AddItemViewHolder(view)
        } else {
            val view =
                inflater.inflate(R.layout.item_view_publish_select_media, parent, false)
            ItemViewHolder(view)
        }
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.iv_image)
        private val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
        private val closeIcon: ImageView = itemView.findViewById(R.id.iv_close)

        fun bind(item: ImageItem) {
            Glide.with(itemView)
                .load(item.path)
                .apply(
                    RequestOptions()
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_4))
                        )
                )
                .into(image)
            playIcon.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            // Removes the bound item by equality, so the add cell comes back once the count drops
            // below nine.
            closeIcon.setOnClickListener { view ->
                mediaList.remove(item)
                notifyDataSetChanged()
            }
        }
    }

    inner class AddItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(addItemClickListener)
        }
    }

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_ITEM = 1
    }
}
