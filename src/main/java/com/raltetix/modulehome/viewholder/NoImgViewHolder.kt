/*
 * Binds a text-only article row: the title's line limit, an optional inline tag drawn as an image
 * at the end of the title, and a title color that marks already-read articles. The image-count or
 * audio-duration tag is inflated from one shared layout and passed to
 * ViewBitmapUtils.captureViewAsBitmap. The result is wrapped in a CenterImageSpan and set over a
 * placeholder word appended to the title.
 */
package com.raltetix.modulehome.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.ViewBitmapUtils
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.base.BaseArticleViewHolder
import com.raltetix.request.bean.ArticleItem

class NoImgViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {
    private val titleView: TextView? = itemView.findViewById(R.id.item_news_title)
    override fun bindItem(item: ArticleItem) {
        super.bindItem(item)
        if (item.isTopArticle) {
            // Top articles are limited to one line; other items get the layout's two lines back.
            titleView?.maxLines = 1
        } else {
            titleView?.maxLines = 2
        }
        val imageArticleDetail = item.imageArticleDetail
        val audioArticleDetail = item.audioArticleDetail

        // Image-set detail takes priority over audio detail when both exist; with neither, no span
        // is built and the plain title is shown.
        var imageSpan: CenterImageSpan? = null
        if (imageArticleDetail != null) {
            val audioView =
                LayoutInflater.from(itemView.context).inflate(R.layout.view_tag_audio_duration, null)
            audioView.findViewById<TextView>(R.id.content).text = imageArticleDetail.count.toString() + "张图"
            val bitmap = ViewBitmapUtils.captureViewAsBitmap(audioView)
            imageSpan = CenterImageSpan(bitmap)
        } else if (audioArticleDetail != null) {
            val audioView =
                LayoutInflater.from(itemView.context).inflate(R.layout.view_tag_audio_duration, null)
            val ivTag: ImageView = audioView.findViewById(R.id.ivTag)
            val content: TextView = audioView.findViewById(R.id.content)
            // The tag icon is made visible only for audio; for image counts ivTag keeps the
            // layout's default visibility.
            ivTag.visibility = View.VISIBLE
            content.text = audioArticleDetail.duration
            val bitmap = ViewBitmapUtils.captureViewAsBitmap(audioView)
            imageSpan = CenterImageSpan(bitmap)
        }
        if (imageSpan != null) {
            // Tagged titles are cut to 30 characters plus "...": a 35-character title becomes its
            // first 30 characters, then "...", then " icon".
            val title = if (item.title.length > 30) item.title.substring(0, 30) + "..." else item.title

            val spannableString = SpannableString("$title icon")
            // The span covers the last 4 characters, the placeholder "icon", so the tag image is
            // drawn in place of that word.
            spannableString.setSpan(imageSpan, spannableString.length - 4, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView?.text = spannableString
        } else {
            titleView?.text = item.title
        }
        // A null DAO or no stored record both count as unread (color_2e2e2e); a stored record
        // gives color_999999.
        val readArticleEntity = readArticleDao?.findByArticleId(item.id)
        val titleColor = if (readArticleEntity == null) ContextCompat.getColor(itemView.context, R.color.color_2e2e2e) else ContextCompat.getColor(itemView.context, R.color.color_999999)
        titleView?.setTextColor(titleColor)
        // Size is 20sp while Constants.isUpdating is set, otherwise 17sp, reapplied on every bind.
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (Constants.isUpdating) 20f else 17f)//修改字体
    }

}
