/*
 * Holds one banner slide view, styles it once at creation from AppConfig.slide, fills it per slide
 * in bind and routes taps in openSlide. The mask behind the title, the corner rounding, the text
 * size and the line limit are fixed in init, so config changes reach only holders created
 * afterwards. bind sets the title and loads the image with Glide, then replaces the click
 * listener.
 */
package com.raltetix.modulehome.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.widget.RoundRectLayout
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.SlideItem
import com.bumptech.glide.Glide

class SlideBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  val image = itemView.findViewById<ImageView>(R.id.item_gallery_img)
  val titleLayout = itemView.findViewById<ConstraintLayout>(R.id.item_title_layout)
  val titleText = itemView.findViewById<TextView>(R.id.item_gallery_title)

  init {

    val slideConfig = AppConfig.slide
    // maskStyle 0 puts a top-to-bottom gradient behind the title with alpha set to twice
    // maskAlpha; 1 puts a flat fill; any other value keeps the layout's own background.
    if (slideConfig.maskStyle == 0) {
      // 渐变样式
      val colors = intArrayOf(0x00000000, 0xd6000000.toInt())
      val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
      titleLayout.background = gradientDrawable
      titleLayout.background.alpha = slideConfig.maskAlpha * 2
    } else if (slideConfig.maskStyle == 1) {
      // 纯色样式
      val colors = intArrayOf(0x50000000, 0x50000000)
      val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
      titleLayout.background = gradientDrawable
    }
    // Corners are rounded only when the root view is a RoundRectLayout and slideCornerType is 1.
    if (itemView is RoundRectLayout && slideConfig.slideCornerType == 1) {
      itemView.setRound(itemView.resources.getDimension(R.dimen.dp_6))
    }

    // The title is 20sp while Constants.isUpdating is true and 17sp otherwise, capped at maskRows
    // lines with a trailing ellipsis.
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (Constants.isUpdating) 20f else 17f)
    titleText.maxLines = slideConfig.maskRows
    titleText.ellipsize = TextUtils.TruncateAt.END
  }

  fun bind(item: SlideItem?) {

    if (item == null) {
      return
    }
    titleText.text = item.articleTitle
    Glide.with(itemView).load(item.imageUrl).into(image)

    itemView.setOnClickListener { openSlide(item, this, it) }
  }

  private fun openSlide(item: SlideItem, holder: SlideBannerViewHolder, view: View) {

    // The two checks are independent, so a slide with a url and a nonzero articleId starts both
    // navigations, the url first.
    if (!item.url.isNullOrEmpty()) {
      ProtocolNavigator.openUrl(holder.itemView.context, item.url)
    }
    if (item.articleId != 0) {
      ArticleNavigator.openArticle(holder.itemView.context, item.articleType, item.articleId, item.haoInfo)
    }
  }
}
