/*
 * Renders rows of a topic ranking through `BaseCommonAdapter`, which gets its layout id and
 * holders from the two overrides below. `bindItem` shows a medal icon or a plain number for the
 * rank, loads a round avatar, marks the current member's row and shows the member's `integral`
 * value. The bare `R` here is the core module's, so this module's layouts, ids and drawables are
 * written with their full names.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.core.R
import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.qcquan.request.bean.TopicRankItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class TopicRankListAdapter(val context: Context) : BaseCommonAdapter<TopicRankItem, TopicRankListAdapter.ItemViewHolder>(context) {

    /**
     * These options are built once and shared by every row, so each avatar gets the same
     * center-crop plus circle transform and the same default image on error or while loading.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(CenterCrop(), CircleCrop())
        .error(R.mipmap.default_image)
        .placeholder(R.mipmap.default_image)

    override fun getItemLayoutId(viewType: Int): Int {
        return com.raltetix.qcquan.R.layout.item_view_topic_rank
    }

    override fun createViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : BaseCommonAdapter.BaseItemViewHolder<TopicRankItem>(itemView) {

        private val rankIcon: ImageView = itemView.findViewById(com.raltetix.qcquan.R.id.iv_rank_num)

        private val rankNumber: TextView = itemView.findViewById(com.raltetix.qcquan.R.id.tv_rank_num)

        private val headImage: ImageView = itemView.findViewById(com.raltetix.qcquan.R.id.iv_head)

        private val nicknameView: TextView = itemView.findViewById(com.raltetix.qcquan.R.id.tv_nickname)

        private val interactView: TextView = itemView.findViewById(com.raltetix.qcquan.R.id.tv_interact)

        override fun bindItem(item: TopicRankItem) {
            // The ranking is a string. Only "1", "2" and "3" get an icon, so "4" or an empty
            // string shows as text instead. Every branch sets both views' visibility, so a
            // recycled row never shows an icon and a number together.
            when (item.ranking) {
                "1" -> {
                    rankIcon.visibility = View.VISIBLE
                    rankNumber.visibility = View.GONE
                    rankIcon.setImageResource(com.raltetix.qcquan.R.drawable.ic_rank_first)
                }
                "2" -> {
                    rankIcon.visibility = View.VISIBLE
                    rankNumber.visibility = View.GONE
                    rankIcon.setImageResource(com.raltetix.qcquan.R.drawable.ic_rank_second)
                }
                "3" -> {
                    rankIcon.visibility = View.VISIBLE
                    rankNumber.visibility = View.GONE
                    rankIcon.setImageResource(com.raltetix.qcquan.R.drawable.ic_rank_third)
                }
                else -> {
                    rankIcon.visibility = View.GONE
                    rankNumber.visibility = View.VISIBLE

                    rankNumber.text = item.ranking
                }
            }

            // The thumbnail request shows the default image with the same circle transform until
            // the real avatar arrives.
            Glide.with(context)
                .load(item.headImage).apply(requestOptions)
                .thumbnail(
                    Glide.with(context).load(R.mipmap.default_image).apply(requestOptions)
                )
                .into(headImage)

            // Both branches set the background, so a recycled row does not keep the tint from an
            // earlier current-member row.
            if (item.isCurrentMember) {
                nicknameView.text = "我"
                itemView.setBackgroundColor(Color.parseColor("#FFF1F1"))
            } else {
                nicknameView.text = item.nickName
                itemView.background = null
            }

            interactView.text = item.integral
        }
    }
}
