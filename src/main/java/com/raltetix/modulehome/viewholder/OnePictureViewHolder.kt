/*
 * Binds an ArticleItem into a large picture row whose height follows the item's thumbnail ratio
 * and whose corner label depends on its type. bind resizes the image, sets the label, loads the
 * first thumbnail and installs a click listener. A click runs through the companion's
 * onItemClicked, which logs the id. For itemType 0 it also opens the article and marks the row
 * changed.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.ArticleItem

class OnePictureViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var imageView: ImageView? = null
    private var tagView: TextView? = null

    init {
        imageView = itemView.findViewById(R.id.iv_img)
        tagView = itemView.findViewById(R.id.tv_label)
    }

    fun bind(item: ArticleItem) {
        // The image width is the screen width in pixels minus the dp_30 margin.
        val margin = itemView.resources.getDimensionPixelSize(R.dimen.dp_30)
        val screenWidth = itemView.resources.displayMetrics.widthPixels - margin
        // Height is set only when both ratio parts are non-zero, which also keeps the division
        // from failing. The math is integer: with a 990 px width and a 16:9 ratio, 990 / 16 = 61
        // and 61 * 9 = 549 px, a little under the exact 556.875. Otherwise the existing layout
        // params stay.
        if ((item.thumbnailWidthRatio != 0) && (item.thumbnailHeightRatio != 0)) {
            val imgHeight = screenWidth / item.thumbnailWidthRatio * item.thumbnailHeightRatio
            val lp =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    imgHeight
                )
            imageView?.layoutParams = lp
        }
        // Type 1 hides the label, while types 2 to 64 and 100 to 106 show it. Only type 16 uses
        // bg_red_corner8. Types not listed leave the label as the reused view last had it.
        when (item.type) {
            // TYPE_TEXT
            1 -> {
                tagView?.text = "文本"
                tagView?.visibility = View.GONE
            }

            // TYPE_IMAGE
            2 -> {
                // This reads imageArticleDetail.count for the "N张图" text, for example "4张图".
                tagView?.text = "${item.imageArticleDetail.count}张图"
                tagView?.setBackgroundResource(R.drawable.bg_4d333333_corner8)
                tagView?.visibility = View.VISIBLE
            }

            // TYPE_VIDEO
            4 -> {
                tagView?.text = "视频"
                tagView?.setBackgroundResource(R.drawable.bg_4d333333_corner8)
                tagView?.visibility = View.VISIBLE
            }

            // TYPE_AUDIO
            8 -> {
                tagView?.text = "音频"
                tagView?.setBackgroundResource(R.drawable.bg_4d333333_corner8)
                tagView?.visibility = View.VISIBLE
            }

            // TYPE_SPACIEL
            16 -> {
                tagView?.text = "专题"
                tagView?.setBackgroundResource(R.drawable.bg_red_corner8)
                tagView?.visibility = View.VISIBLE
            }

            // TYPE_LIVE
            32 -> {
                tagView?.text = "直播"
                tagView?.setBackgroundResource(R.drawable.bg_4d333333_corner8)
                tagView?.visibility = View.VISIBLE
            }

            // TYPE_LINK
            64 -> {
                tagView?.text = "链接"
                tagView?.setBackgroundResource(R.drawable.bg_4d333333_corner8)
                tagView?.visibility = View.VISIBLE
            }

            // other link-style types
            100, 101, 102, 103, 104, 105, 106 -> {
                tagView?.setBackgroundResource(R.drawable.bg_4d333333_corner8)
                tagView?.text = "链接"
                tagView?.visibility = View.VISIBLE
            }
        }
        // Only the first thumbnail is used, and a null or empty list passes an empty string to
        // ImageLoader.
        var thumb = ""
        item.thumbnails?.let {
            if (it.isNotEmpty()) {
                thumb = item.thumbnails[0]
            }
        }
        ImageLoader.loadImage(itemView.context, imageView, thumb)
        // The listener is replaced on each bind, so a click always acts on the item bound last.
        itemView.setOnClickListener { view: View ->
            onItemClicked(
                item,
                this,
                view
            )
        }
    }

    companion object {
        /**
         * The method takes the holder as an argument, so the lambda passes this.
         */
        private fun onItemClicked(item: ArticleItem, holder: OnePictureViewHolder, v: View) {
            LogUtils.logDebugTagged(
                "Logger",
                "NewsAdapter.item.click newsId=" + item.id
            )
            // Only itemType 0 navigates. It then calls notifyItemChanged with the holder's
            // layoutPosition on bindingAdapter, which is skipped when no adapter is attached.
            if (item.itemType == 0) {
                ArticleNavigator.openArticle(holder.itemView.context, item.type, item.id, item.haoInfo)
                holder.bindingAdapter?.notifyItemChanged(holder.layoutPosition)
            }
        }
    }
}
