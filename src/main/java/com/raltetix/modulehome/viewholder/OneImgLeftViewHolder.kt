/*
 * Binds an ArticleItem into a list row that shows a title, one thumbnail, an image-count tag and a
 * live-status badge. The six views are looked up once in init and kept in nullable fields, so the
 * later ?. calls skip any id the layout lacks. bindItem first asks the inherited readArticleDao
 * whether the item was read. It then fills the title, loads the first thumbnail, and runs the tag
 * and badge helpers in that order. Those two helpers set visibility in both branches because a
 * holder's views are reused for different items.
 */
package com.raltetix.modulehome.viewholder

import android.graphics.Color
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

class OneImgLeftViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {
    private var titleView: TextView? = null
    private var imageView: ImageView? = null
    private var tagView: TextView? = null
    private var liveTagLayout: LinearLayout? = null
    private var liveStatusView: TextView? = null
    private var liveParticipantsView: TextView? = null

    init {
        titleView = itemView.findViewById(R.id.item_news_title)
        imageView = itemView.findViewById(R.id.item_news_img)
        tagView = itemView.findViewById(R.id.tv_image_tag)
        liveTagLayout = itemView.findViewById(R.id.ll_live_tag)
        liveStatusView = itemView.findViewById(R.id.tv_live_status)
        liveParticipantsView = itemView.findViewById(R.id.tv_live_participants)
    }

    /**
     * Shows the count tag only when imageArticleDetail is present; for example, a count of 5 gives
     * "5张图". Otherwise the tag is hidden so a reused row drops the previous item's tag.
     */
    private fun bindImageTag(item: ArticleItem) {
        if (item.imageArticleDetail != null) {
            tagView?.visibility = View.VISIBLE
            tagView?.text = "${item.imageArticleDetail.count}张图"
        } else {
            tagView?.visibility = View.GONE
        }
    }

    private fun bindLiveInfo(item: ArticleItem) {
        // The badge is shown only when type is 32 and liveArticleDetail is non-null; if either
        // check fails, the whole badge layout is hidden.
        if ((item.type == 32) && (item.liveArticleDetail != null)) {
            liveTagLayout?.visibility = View.VISIBLE
            // Statuses 1 to 4 each set their own label and a new rounded background with the dp_2
            // corner radius. Any other status leaves the text and background already on the view.
            when (item.liveArticleDetail.status) {
                1 -> {
                    liveStatusView?.text = "预告"
                    val drawable = GradientDrawable()
                    drawable.setColor(Color.parseColor("#319AEA"))
                    drawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = drawable
                }

                2 -> {
                    liveStatusView?.text = "直播"
                    val drawable = GradientDrawable()
                    drawable.setColor(Color.parseColor("#F5554D"))
                    drawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = drawable
                }

                3 -> {
                    liveStatusView?.text = "已结束"
                    val drawable = GradientDrawable()
                    drawable.setColor(Color.parseColor("#999999"))
                    drawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = drawable
                }

                4 -> {
                    liveStatusView?.text = "回顾"
                    val drawable = GradientDrawable()
                    drawable.setColor(Color.parseColor("#F5A94D"))
                    drawable.cornerRadius = itemView.context.resources.getDimension(com.raltetix.core.R.dimen.dp_2)
                    liveStatusView?.background = drawable
                }
            }
            // A null participant count is shown as 1, so null gives "1人参与" and 120 gives "120人参与".
            liveParticipantsView?.text = if (item.liveArticleDetail.participants == null) "1人参与" else "${item.liveArticleDetail.participants}人参与"
        } else {
            liveTagLayout?.visibility = View.GONE
        }
    }

    private fun bindTitle(item: ArticleItem, isRead: Boolean) {
        // Only type 16 gets a leading icon. The drawable's bounds are set to its minimum size
        // before it is wrapped in the span.
        val span = when (item.type) {
            16 -> {
                val drawable =
                    itemView.context.resources.getDrawable(R.drawable.ic_tag_zhuanti)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                CenterImageSpan(drawable)
            }

            else -> null
        }
        if (span != null) {
            // The span covers indexes 0 to 3, the four characters of "icon", so they render as the
            // image and the following space separates it from the title. The end index 4 must
            // match that prefix length.
            val spannableString = SpannableString("icon " + item.title)
            spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView?.text = spannableString
        } else {
            titleView?.text = item.title
        }
        // The read flag from bindItem picks color_999999 for read items and color_2e2e2e for
        // unread ones.
        val color = if (isRead) ContextCompat.getColor(
            itemView.context,
            R.color.color_999999
        ) else ContextCompat.getColor(itemView.context, R.color.color_2e2e2e)
        titleView?.setTextColor(color)
        // Constants.isUpdating is read on every bind: 20sp when true, 17sp otherwise.
        titleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (Constants.isUpdating) 20f else 17f
        )
    }

    override fun bindItem(item: ArticleItem) {
        super.bindItem(item)
        //标题
        val dao = readArticleDao
        // Both a null DAO and a lookup that finds no record count as unread, since the safe call
        // then yields null.
        val hasRead = dao?.findByArticleId(item.id) != null
        bindTitle(item, hasRead)
        //图片
        var thumb = ""
        // Only the first thumbnail is used. A null or empty list leaves thumb as the empty string,
        // which is still passed to ImageLoader.
        item.thumbnails?.let {
            if (it.isNotEmpty()) {
                thumb = item.thumbnails[0]
            }
        }
        ImageLoader.loadImage(itemView.context, imageView!!, thumb)
        //图片标签
        bindImageTag(item)
        //直播信息
        bindLiveInfo(item)
    }
}
