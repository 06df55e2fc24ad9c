/*
 * Lists contacts in a RecyclerView, each row showing a circle-cropped avatar and a nickname with
 * the current keyword highlighted. Rows are filled with replaceItems or appendItems. A tap is
 * handed to itemClickListener with the row view, its position and its item, so the hosting screen
 * decides what happens next.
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
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.widget.HighlightTextUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class ContactAdapter(val context: Context) : RecyclerView.Adapter<ContactAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Public, unlike the list in ActivityListAdapter, so callers can read items by position.
     * Changing it directly skips the notifications that replaceItems and appendItems send.
     */
    val items = ArrayList<ContactItem>()

    var keyword: String? = null

    /**
     * When null, taps on rows do nothing.
     */
    var itemClickListener: OnItemClickListener<ContactItem>? = null

    fun replaceItems(items: List<ContactItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun appendItems(items: List<ContactItem>) {
        // For example, with 5 rows and 3 appended, positions 5 to 7 are reported as inserted.
        val oldItemCount = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(oldItemCount, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_select_contact, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)

        private val nameView: TextView = itemView.findViewById(R.id.tv_name)

        fun bind(item: ContactItem) {
            // CenterCrop fills the square first, then CircleCrop masks it to a circle. The default
            // head drawable shows until the avatar loads.
            Glide.with(itemView)
                .load(item.image)
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                .placeholder(R.drawable.default_head_photo)
                .into(imageView)
            HighlightTextUtil.highlightText(nameView, item.nickName, keyword)
            itemView.setOnClickListener {
                // layoutPosition is read when the tap happens rather than captured at bind time,
                // so it gives the row's current place in the layout.
                itemClickListener?.onItemClick(it, layoutPosition, item)
            }
        }

    }
}
