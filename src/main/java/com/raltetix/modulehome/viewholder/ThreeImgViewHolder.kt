/*
 * Binds an article row with a title, up to three thumbnails, and badges for picture count and
 * audio duration. bindItem first lets the base class bind, then looks the article up in
 * readArticleDao and passes the read state on to the title, which turns grey once the article has
 * been read. Each helper sets only its own views, so the four calls do not depend on each other's
 * results.
 */
package com.raltetix.modulehome.viewholder

import android.text.SpannableString
import android.text.Spanned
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

class ThreeImgViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {
   
   private var titleView: TextView? = itemView.findViewById(R.id.item_news_title)
   private var leftImageView: ImageView? = itemView.findViewById(R.id.item_news_img_left)
   private var centerImageView: ImageView? = itemView.findViewById(R.id.item_news_img_center)
   private var rightImageView: ImageView? = itemView.findViewById(R.id.item_news_img_right)
   private var imageTagView: TextView? = itemView.findViewById(R.id.tv_image_tag)
   private var audioTagLayout: LinearLayout? = itemView.findViewById(R.id.ll_audio_tag)
   private var audioTagView: TextView? = itemView.findViewById(R.id.tv_audio_tag)
   
   override fun bindItem(item: ArticleItem) {
      super.bindItem(item)
      
      // A stored record for item.id means the article has been read, and a null readArticleDao
      // counts as unread.
      val readArticle = readArticleDao?.findByArticleId(item.id)
      val isRead = readArticle != null
      
      bindTitle(item, isRead)
      bindThumbnails(item)
      bindImageTag(item)
      bindAudioTag(item)
   }
   
   private fun bindTitle(item: ArticleItem, isRead: Boolean) {
      // Only type 16 gets a leading tag icon, and every other type shows the plain title.
      val imageSpan = when (item.type) {
         16 -> {
            //专题
            val drawable = itemView.context.resources.getDrawable(R.drawable.ic_tag_zhuanti)
            // A drawable inside a span needs bounds before it is drawn, so it is sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            CenterImageSpan(drawable)
         }
         
         else -> null
      }
      if (imageSpan!=null){
         val stringBuilder = SpannableString("icon "+item.title)
         // The span covers indices 0 to 4, the four letters of "icon", so the drawable replaces
         // that word and the space after it keeps a gap before the title.
         stringBuilder.setSpan(imageSpan,0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
         titleView?.text = stringBuilder
      }else{
         titleView?.text = item.title
      }
      
      val color = if (isRead) ContextCompat.getColor(
          itemView.context,
          R.color.color_999999
      ) else ContextCompat.getColor(itemView.context, R.color.color_2e2e2e)
      titleView?.setTextColor(color)
      
      // The flag is read on every bind, so a change applies to rows as they are bound again.
      if (Constants.isUpdating)
         titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP,20F)
      else
         titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP,17F)
   }
   
   private fun bindThumbnails(item: ArticleItem) {
      // With no thumbnails nothing is loaded, so a recycled holder keeps its earlier images. With
      // one or two thumbnails, the remaining slots load an empty string.
      if (!item.thumbnails.isNullOrEmpty()) {
         ImageLoader.loadImage(itemView.context, leftImageView, if (item.thumbnails.isNullOrEmpty()) "" else item.thumbnails[0])
         ImageLoader.loadImage(itemView.context, centerImageView, if (item.thumbnails.size > 1) item.thumbnails[1] else "")
         ImageLoader.loadImage(itemView.context, rightImageView, if (item.thumbnails.size > 2) item.thumbnails[2] else "")
      }
   }
   
   private fun bindImageTag(item: ArticleItem) {
      if (item.imageArticleDetail != null) {
         imageTagView?.visibility = View.VISIBLE
         // The count is followed by a fixed suffix, so a count of 3 shows "3张图".
         imageTagView?.text = item.imageArticleDetail.count.toString() + "张图"
      } else {
         imageTagView?.visibility = View.GONE
      }
   }
   
   private fun bindAudioTag(item: ArticleItem) {
      if (item.audioArticleDetail != null) {
         audioTagLayout?.visibility = View.VISIBLE
         // The duration string is shown exactly as the item gives it, without any formatting.
         audioTagView?.text = item.audioArticleDetail.duration
      } else {
         audioTagLayout?.visibility = View.GONE
      }
   }
}
