/*
 * Binds one special short-video row from a SpecialShortVideoBean. It tints the background, places
 * or hides the logo according to logoStyle, sets the title, and fills a horizontal list through
 * SpecialShortVideoItemAdapter. When marquee is enabled, a coroutine on the default dispatcher
 * wakes every 20 ms and scrolls the list by 2 px on the main thread, so the row drifts on its own.
 * The holder keeps that coroutine in job, and every setData call cancels it before it may start a
 * new one. The More link opens either the bean's own protocol or a short-video template page built
 * from the bean.
 */
package com.raltetix.modulehome.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.widget.itemDecoration.ShadowHorizontalItemDecoration
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SpecialShortVideoItemAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SpecialShortVideoBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpecialShortVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
   private val iconView: ImageView? = itemView.findViewById(R.id.iv_icon)
   private val titleView = itemView.findViewById<TextView>(R.id.tv_title)
   private val moreView = itemView.findViewById<TextView>(R.id.tv_more)
   private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
   private val backgroundLayout = itemView.findViewById<LinearLayout>(R.id.ll_background)
   /**
    * Margin and spacing are resolved once per holder, and the single decoration instance below
    * shares them.
    */
   private val marginPx = itemView.resources.getDimensionPixelOffset(R.dimen.dp_15)
   private val spacingPx = itemView.resources.getDimensionPixelOffset(R.dimen.dp_6)
   /**
    * One decoration object per holder lets setData remove and re-add the same instance instead of
    * adding a new one on each bind.
    */
   private val itemDecoration = ShadowHorizontalItemDecoration(marginPx, marginPx, spacingPx)
  
   fun setData(data: SpecialShortVideoBean) {
      // A null or empty value keeps the color from the layout or from a previous bind, while a
      // non-empty string that Color.parseColor cannot read makes it throw
      // IllegalArgumentException.
      if (!data.backgroundColor.isNullOrEmpty()) {
         backgroundLayout.setBackgroundColor(Color.parseColor(data.backgroundColor))
      }
      // Any logoStyle other than 1, 2 or 3 changes nothing here, so the icon keeps the visibility
      // and layout params of a previous bind.
      when (data.logoStyle) {
         1 -> { // 添加垂直居中属性（CENTER_VERTICAL）
            val size = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
            // 创建 LayoutParams 对象
            val layoutParams = RelativeLayout.LayoutParams(size, size).apply {
               addRule(RelativeLayout.CENTER_VERTICAL)  // 垂直居中
               rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
            }
            // 变换选项已创建，但未应用到下面的加载请求
            val options: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())
            Glide.with(itemView)
                .load(data.logoUrl)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(iconView!!)
               
            iconView?.layoutParams = layoutParams
            iconView?.visibility = View.VISIBLE
         }
         
         2 -> { // 不设置居中（保持默认布局）
            Glide.with(itemView)
                .load(data.logoUrl)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(iconView!!)
            iconView?.visibility = View.VISIBLE
         }
         
         3 -> { // 隐藏图标，无需布局调整
            iconView?.visibility = View.GONE
         }
      }
      
      titleView.text = data.title
   
      // A fresh horizontal manager replaces the one set by any previous bind of this holder.
      recyclerView.layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
      // 清除可能存在的旧装饰
      recyclerView.removeItemDecoration(itemDecoration)
      // Removing the decoration first keeps exactly one copy on a recycled holder, because
      // removing a decoration that is not attached has no effect.
      recyclerView.addItemDecoration(itemDecoration)
      // The adapter receives the whole bean, so the item list comes from data and not from this
      // holder.
      recyclerView.adapter = SpecialShortVideoItemAdapter(itemView.context, data)
   
      // Each bind cancels the previous loop, also when this row does not scroll, so a rebound
      // holder scrolls with a single loop or none.
      job?.cancel()
      if (data.isEnabledMarquee){
         val context = itemView.context
         // The job is assigned on every bind with marquee enabled.
         job =GlobalScope.launch(Dispatchers.Default){
            // The loop ends only through cancellation: when the host activity is destroyed the
            // coroutine cancels job, and the next delay then throws CancellationException.
            while (true){
               if (context is FragmentActivity) {
                  if (context.isDestroyed) {
                     job?.cancel()
                  }
               }else if (context is Activity){
                  if (context.isDestroyed) {
                     job?.cancel()
                  }
               }
               // A 2 px step every 20 ms gives about 50 steps a second, so the row drifts roughly
               // 100 px per second.
               delay(20)
               // scrollBy changes views, so it runs on the main thread, while the waiting stays on
               // Dispatchers.Default.
               withContext(Dispatchers.Main){
                  recyclerView?.scrollBy(2,0)
               }
            }
         }
      }
      
      moreView.setOnClickListener {
         // With no viewMoreProtocol, the query is built from the bean: columnId 12 and title News
         // give columnId=12&topText=News.
         if (data.viewMoreProtocol.isNullOrEmpty()) {
            ProtocolNavigator.openAheadingUrl("Aheading://Page/Template.ShortVideo?columnId=${data.columnId}&topText=${data.title}")
         } else {
            ProtocolNavigator.openUrl(itemView.context,data.viewMoreProtocol)
         }
      }
   }
}
