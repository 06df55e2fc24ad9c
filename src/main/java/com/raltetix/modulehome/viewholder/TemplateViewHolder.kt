/*
 * Binds a TemplateBean as an optional title bar above one full-width image. Style 13 shows the bar
 * with displayName, style 14 hides it, and any other style leaves the bar as the last bind left
 * it. Glide loads the thumbnail as a bitmap, and the listener sets the image view's height to keep
 * the bitmap's aspect ratio before it sets the bitmap itself. Taps on the bar and on the image go
 * to the same destination.
 */
package com.raltetix.modulehome.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.TemplateBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class TemplateViewHolder(itemView: View) : BaseViewHolder(itemView) {
   private val backgroundLayout: LinearLayout? = itemView.findViewById(R.id.ll_background)
   private val titleBarLayout = itemView.findViewById<LinearLayout>(R.id.ll_title_bar)
   private val titleView: TextView? = itemView.findViewById(R.id.tv_title)
   private val moreIconView = itemView.findViewById<ImageView>(R.id.iv_more)
   private val imageView = itemView.findViewById<ImageView>(R.id.iv_image)
  
   fun bind(data: TemplateBean) {
      // A null or empty color keeps the previous background, while a string Color.parseColor
      // cannot read makes it throw.
      if (!data.backgroundColor.isNullOrEmpty()) {
         backgroundLayout?.setBackgroundColor(Color.parseColor(data.backgroundColor))
      }
      when (data.style) {
         13 -> {
            titleBarLayout.visibility = View.VISIBLE
            titleView?.text = data.displayName
         }
         
         14 -> {
            titleBarLayout.visibility = View.GONE
         }
      }
      //图片处理
      Glide.with(itemView)
          .asBitmap()
          .load(data.thumbnail)
          .listener(
              object : RequestListener<Bitmap?> {
                 override fun onLoadFailed(
                     e: GlideException?,
                     model: Any?,
                     target: Target<Bitmap?>,
                     isFirstResource: Boolean
                 ): Boolean {
                    // Returning true marks the failure as handled, so the target's own failure
                    // handling is not called and the view keeps whatever it showed before.
                    return true
                 }
                 
                 override fun onResourceReady(
                     resource: Bitmap?,
                     model: Any,
                     target: Target<Bitmap?>,
                     dataSource: DataSource,
                     isFirstResource: Boolean
                 ): Boolean {
                    if (resource != null) {
                       val width = resource.width
                       val height = resource.height
                       val layoutParams = imageView.getLayoutParams()
                       // The height keeps the aspect ratio across the screen width minus dp_30.
                       // For a 1080 px screen, dp_30 of 90 px and a 600×300 bitmap, (1080 − 90) /
                       // 600 × 300 = 495 px. The division is done in Float because getDimension
                       // returns a Float.
                       layoutParams.height =
                           ((ScreenUtils.getScreenWidth(itemView.context) -
                               itemView.context.resources.getDimension(R.dimen.dp_30)) /
                               width * height).toInt()
                       imageView.setLayoutParams(layoutParams)
                       // Because this listener returns true, Glide does not hand the bitmap to the
                       // target, so it has to be set here.
                       imageView.setImageBitmap(resource)
                    }
                    return true
                 }
              }
          )
          .into(imageView)
      
      // With no viewMoreProtocol, protocolValue goes to openAheadingUrl; otherwise openUrl
      // receives viewMoreProtocol with the holder's context. The image listener below makes the
      // same choice.
      titleBarLayout.setOnClickListener {
         if (data.viewMoreProtocol.isNullOrEmpty()) {
            ProtocolNavigator.openAheadingUrl(data.protocolValue)
         } else {
            ProtocolNavigator.openUrl(itemView.context,data.viewMoreProtocol)
         }
      }
      imageView.setOnClickListener {
         if (data.viewMoreProtocol.isNullOrEmpty()) {
            ProtocolNavigator.openAheadingUrl(data.protocolValue)
         } else {
            ProtocolNavigator.openUrl(itemView.context,data.viewMoreProtocol)
         }
      }
   }
}
