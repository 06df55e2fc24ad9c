/*
 * Renders remind notices. Each row shows the sender's avatar, a line built from their name and an
 * action word chosen by type, the time, an optional first image and the content text. The class
 * gives BaseCommonAdapter the layout id, the holder factory and bindItem. Tapping the image opens
 * the sender's member home screen, and tapping the moment block routes to the moment detail screen
 * with the item id.
 */
package com.raltetix.qcquan.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.raltetix.core.base.BaseCommonAdapter
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.request.bean.RemindItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class NotifyListAdapter(val context: Context) : BaseCommonAdapter<RemindItem, NotifyListAdapter.ItemViewHolder>(context) {

    /**
     * Applies to all rows: the values 1, 2 and 3 each choose an action word, and any other value
     * leaves it empty.
     */
    var type = 1

    override fun getItemLayoutId(position: Int): Int = R.layout.item_view_notify

    override fun createViewHolder(itemView: View): ItemViewHolder = ItemViewHolder(itemView)

    inner class ItemViewHolder(itemView: View) : BaseCommonAdapter.BaseItemViewHolder<RemindItem>(itemView) {

        private val avatarView: ImageView = itemView.findViewById(R.id.iv_user_head)
        private val nicknameView: TextView = itemView.findViewById(R.id.tv_user_nickname)
        private val timeView: TextView = itemView.findViewById(R.id.tv_create_time)
        private val momentContainer: LinearLayout = itemView.findViewById(R.id.ll_moment)
        private val mediaView: ImageView = itemView.findViewById(R.id.iv_content_media)
        private val contentView: TextView = itemView.findViewById(R.id.tv_content)

        override fun bindItem(item: RemindItem) {
            // Only the first row gets the rounded-top background. Other rows are reset to plain
            // white so that a recycled first-row view does not keep its rounded shape.
            if (layoutPosition == 0) {
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_top_round6_white)
            } else {
                itemView.setBackgroundColor(Color.WHITE)
            }
            Glide.with(itemView).load(item.memberPhoto).placeholder(R.drawable.default_head_photo).apply(RequestOptions().transform(CenterCrop(), CircleCrop())).into(avatarView)
            // For example, memberName "A" with type 2 gives "A点赞了你".
            nicknameView.text = item.memberName + when (type) {
                1 -> "@"
                2 -> "点赞"
                3 -> "评论"
                else -> ""
            } + "了你"
            timeView.text = item.operationTime
            // mediaUrls holds comma-separated URLs; only the first is shown, and only when
            // mediaType is 1.
            val mediaList = item.mediaUrls.split(",")
            if (item.mediaType == 1 && mediaList.isNotEmpty()) {
                mediaView.visibility = View.VISIBLE
                Glide.with(itemView).load(mediaList[0]).placeholder(R.mipmap.default_image).centerCrop().into(mediaView)
            } else {
                // The image is hidden explicitly so that a recycled row does not keep a previous
                // item's image.
                mediaView.visibility = View.GONE
            }
            contentView.text = item.content
            mediaView.setOnClickListener {
                val intent = Intent(context, MemberHomeActivity::class.java)
                intent.putExtra("INTENT_MEMBER_ID", item.memberId)
                context.startActivity(intent)
            }
            momentContainer.setOnClickListener {
                ARouter.getInstance().build("/quanzi/MomentDetailActivity")
                        .withInt("INTENT_ID", item.id)
                        .navigation(context)
            }
        }
    }
}
