/*
 * Binds an article row with a title, two thumbnails and optional image-count and audio badges.
 * bindItem first runs the base binding, then looks the article id up in readArticleDao to decide
 * whether the title is drawn as read. Each helper then updates its own views from the same
 * ArticleItem. Both badge helpers set the shown and the hidden state, so a recycled row does not
 * keep an earlier article's badges.
 */
package com.raltetix.modulehome.viewholder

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

class TwoImgViewHolder(itemView: View) :
    BaseArticleViewHolder(itemView) {
    private var titleView: TextView? = itemView.findViewById(R.id.item_news_title)
    private var leftImageView: ImageView? = itemView.findViewById(R.id.item_news_img_left)
    private var rightImageView: ImageView? = itemView.findViewById(R.id.item_news_img_right)
    private var imageCountView: TextView? = itemView.findViewById(R.id.tv_image_tag)
    private var audioTagLayout: LinearLayout? = itemView.findViewById(R.id.ll_audio_tag)
    private var audioDurationView: TextView? = itemView.findViewById(R.id.tv_audio_tag)

    override fun bindItem(item: ArticleItem) {
        super.bindItem(item)
        // The article counts as read only when the DAO returns a record for item.id; a null DAO
        // leaves it unread.
        val isReaded = readArticleDao?.findByArticleId(item.id) != null
        bindTitle(item, isReaded)
        bindThumbnails(item)
        bindImageCount(item)
        bindAudioTag(item)
    }

    private fun bindTitle(item: ArticleItem, isReaded: Boolean) {
        var tag: CenterImageSpan? = null
        // Only articles of type 16 get the leading tag icon. Its bounds are set to the drawable's
        // minimum size so the span has a size to draw.
        if (item.type == 16) {
            val drawable =
                itemView.context.resources.getDrawable(R.drawable.ic_tag_zhuanti)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tag = CenterImageSpan(drawable)
        }
        val sb =
            if (tag != null) {
                // The span range 0 to 4 must match the length of the placeholder. The space after
                // it stays as text, keeping a gap between the icon and the title.
                SpannableString("icon " + item.title)
            } else {
                null
            }
        // 用图标替换掉开头的 "icon" 占位文字
        sb?.setSpan(tag, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (sb != null) {
            titleView?.text = sb
        } else {
            titleView?.text = item.title
        }
        // Read titles use the grey colour and unread ones the dark colour. The colour is set on
        // every bind, so a recycled row switches back correctly.
        titleView?.setTextColor(
            if (isReaded) ContextCompat.getColor(
                itemView.context,
                R.color.color_999999
            ) else ContextCompat.getColor(itemView.context, R.color.color_2e2e2e)
        )
        // The size is reapplied on every bind, so a change to Constants.isUpdating takes effect as
        // rows are rebound: 20sp while it is true, 17sp otherwise.
        titleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (Constants.isUpdating) 20f else 17f
        )
    }

    private fun bindThumbnails(item: ArticleItem) {
        // The left view takes index 0 when the list has any entry. The right view takes index 1
        // only when there are two or more entries, so a single thumbnail fills only the left view.
        // A missing image is passed to ImageLoader as "".
        ImageLoader.loadImage(
            itemView.context,
            leftImageView,
            if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails!![0]
        )
        ImageLoader.loadImage(
            itemView.context,
            rightImageView,
            if ((item.thumbnails?.size ?: 0) > 1) item.thumbnails!![1] else ""
        )
    }

    private fun bindImageCount(item: ArticleItem) {
        if (item.imageArticleDetail != null) {
            imageCountView?.visibility = View.VISIBLE
            // The label is the image count followed by a fixed suffix, e.g. a count of 5 gives
            // "5张图".
            imageCountView?.text = item.imageArticleDetail?.count.toString() + "张图"
        } else {
            imageCountView?.visibility = View.GONE
        }
    }

    private fun bindAudioTag(item: ArticleItem) {
        if (item.audioArticleDetail != null) {
            audioTagLayout?.visibility = View.VISIBLE
            // The whole badge layout, not just this text, is what the visibility toggles.
            audioDurationView?.text = item.audioArticleDetail?.duration
        } else {
            audioTagLayout?.visibility = View.GONE
        }
    }
}
