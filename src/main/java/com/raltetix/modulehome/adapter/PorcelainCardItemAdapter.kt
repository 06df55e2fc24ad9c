/*
 * Renders the entries of one PorcelainCardBean as text or image tiles, using one layout for the
 * whole card that is chosen from its style and showCount. getItemViewType turns those two fields
 * into a type constant, onCreateViewHolder turns the constant into a layout and holder class, and
 * onBindViewHolder fills whichever holder it receives. Tapping a text or image tile hands that
 * item's protocolValue to ProtocolNavigator.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.request.bean.PorcelainCardBean
import com.raltetix.request.bean.PorcelainCardItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class PorcelainCardItemAdapter constructor(val context: Context, val data: PorcelainCardBean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type constants; TYPE_UNKNOWN selects the placeholder row used when the card style is
     * not recognised.
     */
    companion object {
        const val TYPE_UNKNOWN = -1

        const val TYPE_TEXT_NORMAL = 0

        const val TYPE_TEXT_BIG = 1

        const val TYPE_IMAGE_NORMAL = 2

        const val TYPE_IMAGE_BIG = 3
    }

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return data.items.size
    }

    /**
     * The result ignores position, so every row of a card shares one type. Style 1 gives text
     * tiles and style 2 image tiles; a showCount of exactly 6 picks the normal layout, and any
     * other count picks the big one. For example, style 2 with showCount 4 yields TYPE_IMAGE_BIG.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data.style) {
            1 -> {
                if (data.showCount == 6) TYPE_TEXT_NORMAL else TYPE_TEXT_BIG
            }
            2 -> {
                if (data.showCount == 6) TYPE_IMAGE_NORMAL else TYPE_IMAGE_BIG
            }
            else -> TYPE_UNKNOWN
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data.items[position]
        // The NothingViewHolder created for TYPE_UNKNOWN matches neither branch, so placeholder
        // rows receive no data.
        when (holder) {
            is TextViewHolder -> holder.bind(item)
            is ImageViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT_NORMAL -> {
                val layoutItem =
                    inflater.inflate(R.layout.item_view_porcelain_card_text_normal, parent, false)
                TextViewHolder(layoutItem)
            }
            TYPE_TEXT_BIG -> {
                val layoutItem =
                    inflater.inflate(R.layout.item_view_porcelain_card_text_big, parent, false)
                TextViewHolder(layoutItem)
            }
            TYPE_IMAGE_NORMAL -> {
                val layoutItem =
                    inflater.inflate(R.layout.item_view_porcelain_card_image_normal,
                        parent,
                        false)
                ImageViewHolder(layoutItem)
            }
            TYPE_IMAGE_BIG -> {
                val layoutItem =
                    inflater.inflate(R.layout.item_view_porcelain_card_image_big, parent, false)
                ImageViewHolder(layoutItem)
            }
            else -> {
                val layoutItem = inflater.inflate(R.layout.item_new_nothing, parent, false)
                NothingViewHolder(layoutItem)
            }
        }
    }

    /**
     * Serves both text layouts, so each of them must contain an iv_icon image view and a tv_name
     * text view.
     */
    inner class TextViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        val name = itemView.findViewById<TextView>(R.id.tv_name)

        private fun openProtocol(item: PorcelainCardItem, view: View) {
            ProtocolNavigator.openAheadingUrl(item.protocolValue)
        }

        fun bind(item: PorcelainCardItem) {

            Glide.with(itemView)
                .load(item.icon)
                .into(icon)

            name.text = item.name

            itemView.setOnClickListener { view ->
                openProtocol(item, view)
            }

        }
    }

    /**
     * Serves both image layouts, which need an iv_image view; this holder shows no item name.
     */
    inner class ImageViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val image = itemView.findViewById<ImageView>(R.id.iv_image)

        private fun openProtocol(item: PorcelainCardItem, view: View) {
            ProtocolNavigator.openAheadingUrl(item.protocolValue)
        }

        fun bind(item: PorcelainCardItem) {

            // Each load applies rounded corners of 12 pixels and then a center crop to the loaded
            // icon.
            Glide.with(itemView)
                .load(item.icon)
                .apply(
                    RequestOptions()
                        .transform(
                            RoundedCorners(12),
                            CenterCrop()
                        )
                )
                .into(image)

            // The listener is set again on every bind, so a recycled view opens the item it
            // currently shows.
            itemView.setOnClickListener { view -> openProtocol(item, view) }

        }
    }

}
