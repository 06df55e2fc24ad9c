/*
 * Binds a fixed list of point-ranking entries to rows that show a rank badge, a circular avatar, a
 * name and the point total. The list is passed in at construction and is not changed here, so the
 * row count is simply its size. onCreateViewHolder inflates a row and ItemViewHolder looks up its
 * views once. onBindViewHolder then hands the entry at that position to bind, which sets every
 * view so a recycled row keeps nothing from its previous entry.
 */
package com.raltetix.modulelogin.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.R
import com.raltetix.request.bean.PointRankItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MyPointRankListAdapter(val context: Context, private val list: List<PointRankItem>) :
    RecyclerView.Adapter<MyPointRankListAdapter.ItemViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Built once and shared by every row: it center-crops and then circle-crops the avatar, and
     * shows the default image while loading or if the load fails.
     */
    private val glideRequest = RequestOptions().transform(CenterCrop(), CircleCrop())
        .placeholder(R.mipmap.default_image)
        .error(R.mipmap.default_image)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(com.raltetix.modulelogin.R.layout.item_view_my_point_rank_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount() = list.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankImage: ImageView = itemView.findViewById(com.raltetix.modulelogin.R.id.iv_rank)
        val rankText: TextView = itemView.findViewById(com.raltetix.modulelogin.R.id.tv_rank)
        val headImage: ImageView = itemView.findViewById(com.raltetix.modulelogin.R.id.iv_head)
        val nameText: TextView = itemView.findViewById(com.raltetix.modulelogin.R.id.tv_name)
        val pointText: TextView = itemView.findViewById(com.raltetix.modulelogin.R.id.tv_point)

        fun bind(item: PointRankItem) {
            // Ranks 1 to 3 show a badge image and hide the text, while any other value, including
            // zero or a negative, shows the number. Both visibilities are set in each branch
            // because a recycled row may still carry the other state.
            when (item.ranking) {
                1 -> {
                    rankImage.visibility = View.VISIBLE
                    rankText.visibility = View.GONE
                    rankImage.setImageResource(com.raltetix.modulelogin.R.drawable.ic_point_rank_first)
                }
                2 -> {
                    rankImage.visibility = View.VISIBLE
                    rankText.visibility = View.GONE
                    rankImage.setImageResource(com.raltetix.modulelogin.R.drawable.ic_point_rank_second)
                }
                3 -> {
                    rankImage.visibility = View.VISIBLE
                    rankText.visibility = View.GONE
                    rankImage.setImageResource(com.raltetix.modulelogin.R.drawable.ic_point_rank_third)
                }
                else -> {
                    rankImage.visibility = View.GONE
                    rankText.visibility = View.VISIBLE
                    // Ranks above 100 are capped in the label, so 150 shows "100+" while 100 still
                    // shows "100".
                    if (item.ranking > 100) {
                        rankText.text = "100+"
                    } else {
                        rankText.text = item.ranking.toString()
                    }
                }
            }

            // The thumbnail runs the default image through the same options, so the image shown
            // before the avatar arrives is also cropped to a circle.
            Glide.with(context).load(item.headImage).apply(glideRequest).thumbnail(
                Glide.with(context).load(R.mipmap.default_image).apply(glideRequest)
            ).into(headImage)

            // The current member's row gets a fixed label and a tinted background. Other rows
            // clear the background so that a recycled, highlighted row does not keep its tint.
            if (item.isCurrentMember) {
                nameText.text = "我"
                itemView.setBackgroundColor(Color.parseColor("#FFF1F1"))
            } else {
                nameText.text = item.nickName
                itemView.background = null
            }

            pointText.text = item.integral

        }

    }
}
