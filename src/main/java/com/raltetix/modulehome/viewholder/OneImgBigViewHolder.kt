/*
 * Binds an article row with one large image: a title that may carry a topic badge and turns gray
 * once read, the first thumbnail, and three overlay tags for image count, audio duration and live
 * status. bindItem runs the base binding first, then the title, image and tag helpers in turn.
 * Each tag helper shows or hides its own view in both branches, so a recycled holder does not keep
 * the previous article's tags. The read state is looked up in readArticleDao by article id on
 * every bind.
 */
package com.raltetix.modulehome.viewholder

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.utils.Constants
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.base.BaseArticleViewHolder
import com.raltetix.request.bean.ArticleItem

class OneImgBigViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {

    private var titleView: TextView? = null
    private var imageView: ImageView? = null
    private var imageTagView: TextView? = null
    private var audioTagView: TextView? = null
    private var liveTagLayout: LinearLayout? = null
    private var liveStatusView: TextView? = null
    private var liveParticipantsView: TextView? = null

    init {
        titleView = itemView.findViewById(R.id.item_news_title)
        imageView = itemView.findViewById(R.id.item_news_img)
        imageTagView = itemView.findViewById(R.id.tv_image_tag)
        audioTagView = itemView.findViewById(R.id.tv_audio_tag)
        liveTagLayout = itemView.findViewById(R.id.ll_live_tag)
        liveStatusView = itemView.findViewById(R.id.tv_live_status)
        liveParticipantsView = itemView.findViewById(R.id.tv_live_participants)
    }

    private fun bindAudioTag(item: ArticleItem) {
        val audioArticleDetail = item.audioArticleDetail
        if (audioArticleDetail != null) {
            audioTagView?.visibility = View.VISIBLE
            audioTagView?.text = audioArticleDetail.duration
        } else {
            audioTagView?.visibility = View.GONE
        }
    }

    /**
     * 图集tag要根据实际的图片张数来算
     */
    private fun bindImageTag(item: ArticleItem) {
        // The text is the count followed by 张图; the tag is hidden when the item has no image-set
        // detail.
        val imageArticleDetail = item.imageArticleDetail
        if (imageArticleDetail != null) {
            imageTagView?.visibility = View.VISIBLE
            imageTagView?.text = imageArticleDetail.count.toString() + "张图"
        } else {
            imageTagView?.visibility = View.GONE
        }
    }

    /**
     * 直播文章，则显示直播标签，且根据直播状态和参与人数显示相应的提示数据
     */
    private fun bindLiveTag(item: ArticleItem) {
        val liveArticleDetail = item.liveArticleDetail
        // Live tags appear only for type 32 with non-null live details; any other item hides the
        // whole tag layout.
        if (item.type == 32 && liveArticleDetail != null) {
            liveTagLayout?.visibility = View.VISIBLE
            // Each known status from 1 to 4 sets a label and a new rounded background with core's
            // dp_2 radius; any other status keeps the label and background last set on this
            // holder.
            when (liveArticleDetail.status) {
                1 -> {//直播预告
                    liveStatusView?.text = "预告"
                    val bgDrawable = GradientDrawable()
                    bgDrawable.setColor(android.graphics.Color.parseColor("#319AEA"))
                    bgDrawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = bgDrawable
                }
                2 -> {//直播中
                    liveStatusView?.text = "直播"
                    val bgDrawable = GradientDrawable()
                    bgDrawable.setColor(android.graphics.Color.parseColor("#F5554D"))
                    bgDrawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = bgDrawable
                }
                3 -> {//直播结束
                    liveStatusView?.text = "已结束"
                    val bgDrawable = GradientDrawable()
                    bgDrawable.setColor(android.graphics.Color.parseColor("#999999"))
                    bgDrawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = bgDrawable
                }
                4 -> {//互动回顾
                    liveStatusView?.text = "回顾"
                    val bgDrawable = GradientDrawable()
                    bgDrawable.setColor(android.graphics.Color.parseColor("#F5A94D"))
                    bgDrawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = bgDrawable
                }
            }
            // A null participant count is shown as one participant rather than left blank.
            liveParticipantsView?.text = if (liveArticleDetail.participants == null) "1人参与" else liveArticleDetail.participants.toString() + "人参与"
        } else {
            liveTagLayout?.visibility = View.GONE
        }
    }

    /**
     * 绘制标题
     */
    private fun bindTitle(item: ArticleItem, isRead: Boolean) {
        //专题标志需要在结构化的文章标题前面加上一个标志imageSpan
        var imageSpan: CenterImageSpan? = null
        // Only type 16 gets the badge; the drawable needs bounds from its minimum size, because a
        // drawable with empty bounds draws nothing.
        if (item.type == 16) {
            val drawable = itemView.context.resources.getDrawable(R.drawable.ic_tag_zhuanti)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            imageSpan = CenterImageSpan(drawable)
        }
        if (imageSpan != null) {
            val spannableString = SpannableString("icon ${item.title}")
            // The span covers indices 0 to 4, the "icon" prefix, so "icon Title" shows as badge,
            // space, Title.
            spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView?.text = spannableString
        } else {
            titleView?.text = item.title
        }
        // Read titles use color_999999 and unread ones color_2e2e2e; the size is 20sp while
        // Constants.isUpdating is set, else 17sp.
        val titleColor = if (isRead) ContextCompat.getColor(itemView.context, R.color.color_999999) else ContextCompat.getColor(itemView.context, R.color.color_2e2e2e)
        titleView?.setTextColor(titleColor)
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (Constants.isUpdating) 20f else 17f)//修改字体
    }

    override fun bindItem(item: ArticleItem) {
        super.bindItem(item)
        // A null DAO or a missing record gives isRead false.
        bindTitle(item, readArticleDao?.findByArticleId(item.id) != null)
        // Only the first thumbnail is used; a null or empty list passes an empty string to
        // ImageLoader.
        val imgUrl = if (item.thumbnails?.isNotEmpty() == true) item.thumbnails!![0] else ""
        ImageLoader.loadImage(itemView.context, imageView, imgUrl)
        bindImageTag(item)
        bindAudioTag(item)
        bindLiveTag(item)
    }
}
