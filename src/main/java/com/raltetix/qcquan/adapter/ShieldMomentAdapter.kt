/*
 * Displays moments as rows with a round avatar, content, author name and creation time, all from
 * one layout. It supplies the layout id and holder factory that BaseCommonAdapter asks for. Each
 * holder binds one MomentItem and reports row taps, together with the item it was bound to, to the
 * optional itemClickListener.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.MomentItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class ShieldMomentAdapter(val context: Context) :
    BaseCommonAdapter<MomentItem, ShieldMomentAdapter.ItemViewHolder>(context) {
    var itemClickListener: OnItemClickListener<MomentItem>? = null

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_view_shield_moment
    }

    override fun createViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) :
        BaseItemViewHolder<MomentItem>(itemView) {
        private val contentView: TextView = itemView.findViewById(R.id.tv_content)
        private val avatarView: ImageView = itemView.findViewById(R.id.iv_user_head)
        private val nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)
        private val timeView: TextView = itemView.findViewById(R.id.tv_time)

        override fun bindItem(item: MomentItem) {
            // Center crop and then circle crop give a round avatar. The default head drawable
            // shows as a placeholder while the photo loads.
            Glide.with(itemView).load(item.memberPhoto).apply(
                RequestOptions().transform(CenterCrop(), CircleCrop()))
                .placeholder(R.drawable.default_head_photo).into(avatarView)
            contentView.text = item.content
            nicknameView.text = item.memberName
            timeView.text = item.createTime
            // The lambda captures this bind's item, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener { view -> onItemClick(item, view) }
        }

        private fun onItemClick(item: MomentItem, view: View) {
            if (itemClickListener != null) {
                // layoutPosition is the row's position in the current layout. If no listener is
                // set, taps do nothing.
                itemClickListener!!.onItemClick(view, layoutPosition, item)
            }
        }

    }
}
