/*
 * Binds a video article row that shows either a cover image or an inline player. bindItem runs the
 * base binding, rounds the video frame's corners when AppConfig asks for it, and styles the title
 * by read state. It then chooses a branch: split video articles show only the first thumbnail in
 * imageLayout, while all others show videoView and go through bindVideo. bindVideo restores the
 * frame height captured at construction, resizes it for landscape videos, and then sets up the
 * player.
 */
package com.raltetix.modulehome.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.widget.RoundRectLayout
import com.raltetix.core.widget.videoplayer.QCVideoView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.base.BaseArticleViewHolder
import com.raltetix.request.bean.ArticleItem

class VideoViewHolder(itemView: View) :
    BaseArticleViewHolder(itemView) {
    private var titleView: TextView? = itemView.findViewById(R.id.item_news_title)
    private var videoLayout: RoundRectLayout? = itemView.findViewById(R.id.video_layout)
    private var videoView: QCVideoView? = itemView.findViewById(R.id.video_view)
    private var imageLayout: FrameLayout? = itemView.findViewById(R.id.image_layout)
    private var coverView: ImageView? = itemView.findViewById(R.id.iv_cover)
    /**
     * Captured once from the inflated layout, before any bind changes it, and used by bindVideo to
     * reset the height. It is null if the layout or its params are missing.
     */
    private val defaultVideoHeight: Int? = videoLayout?.layoutParams?.height

    override fun bindItem(item: ArticleItem) {
        super.bindItem(item)
        // The radius is applied only when the flag is on; nothing here clears it when the flag is
        // off.
        if (AppConfig.article.isCircularBead) {
            videoLayout?.setRound(itemView.context.resources.getDimension(R.dimen.dp_4))
        }
        val isReaded = readArticleDao?.findByArticleId(item.id) != null
        bindTitle(item, isReaded)
        val videoArticleDetail = item.videoArticleDetail
        // Comparing with true treats a null videoArticleDetail as not split, so it reaches
        // bindVideo, which resets the player in that case.
        if (videoArticleDetail?.isSplitVideoArticle == true) {
            videoView?.visibility = View.GONE
            imageLayout?.visibility = View.VISIBLE
            // The cover is loaded only when a thumbnail exists; otherwise coverView keeps whatever
            // it last showed.
            if (!item.thumbnails.isNullOrEmpty()) {
                ImageLoader.loadImage(itemView.context, coverView, item.thumbnails!![0])
            }
        } else {
            videoView?.visibility = View.VISIBLE
            imageLayout?.visibility = View.GONE
            bindVideo(item)
        }
    }

    private fun bindTitle(item: ArticleItem, isReaded: Boolean) {
        titleView?.text = item.title
        titleView?.setTextColor(
            if (isReaded) ContextCompat.getColor(
                itemView.context,
                R.color.color_999999
            ) else ContextCompat.getColor(itemView.context, R.color.color_2e2e2e)
        )
        titleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (Constants.isUpdating) 20f else 17f
        )
    }

    private fun bindVideo(item: ArticleItem) {
        val videoArticleDetail = item.videoArticleDetail
        if (videoArticleDetail != null) {
            // Start from the layout's own height so a recycled row does not keep the previous size.
            val defaultParams = videoLayout?.layoutParams
            if (defaultParams != null && defaultVideoHeight != null) {
                defaultParams.height = defaultVideoHeight
                videoLayout?.layoutParams = defaultParams
            }
            // Only landscape videos, with width greater than height and both non-zero, are
            // resized. Portrait or square videos keep the default height, which also rules out
            // division by zero below.
            if (videoArticleDetail.width != 0 && videoArticleDetail.height != 0 && videoArticleDetail.width > videoArticleDetail.height) {
                // The ratio rounded to two places must differ from 0.00. For example, a 1 x 300
                // video gives about 0.003, which rounds to 0.00, so it keeps the default height.
                if (roundDecimal(
                        videoArticleDetail.height.toDouble() / videoArticleDetail.width,
                        2
                    ) !=
                    roundDecimal(((0).toDouble()), 2)
                ) {
                    // 横屏视频按宽高比调整播放区域高度
                    val layoutParams = videoLayout?.layoutParams
                    val standardWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_345)
                    // Multiplying before dividing keeps integer precision. For example, a 690 px
                    // standard width and a 1920 x 1080 video give 690 * 1080 / 1920 = 388 px.
                    layoutParams?.height = standardWidth * videoArticleDetail.height / videoArticleDetail.width
                    videoLayout?.layoutParams = layoutParams
                }
            }
            // The player is set up before its thumbnail is loaded into the player's own
            // thumbImageView.
            videoView?.setUp(videoArticleDetail.link, 0, item.title)
            if (!item.thumbnails.isNullOrEmpty()) {
                ImageLoader.loadImage(itemView.context, videoView?.thumbImageView, item.thumbnails!![0])
            }
        } else {
            // With no video details the player is reset, so it does not keep a recycled row's
            // video.
            videoView?.reset()
        }
    }
}
