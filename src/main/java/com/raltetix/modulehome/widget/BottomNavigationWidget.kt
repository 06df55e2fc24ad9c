/*
 * Builds a horizontal bottom tab bar from a Tabbar description and tracks which tab is selected.
 * setTabber inflates one child view per item, in item order, and may load a background image.
 * updateIcons then walks the children by the same index to show each item's selected or normal
 * icon and name colour. A tap only stores selectedIndex and notifies the OnItemClickListener, so
 * the highlight changes on the next updateIcons call. setSelectColor must run before that call for
 * the selected colour to apply.
 */
package com.raltetix.modulehome.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raltetix.core.bean.Tabbar
import com.raltetix.core.bean.TabbarItem
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

@SuppressLint("WrongConstant")
class BottomNavigationWidget constructor(
  context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  // 底部导航样式对象
  var tabbar: Tabbar? = null
  /**
   * Index of the highlighted child. It starts at 0, so the first tab is drawn selected after
   * setTabber.
   */
  private var selectedIndex = 0
  /**
   * Stays 0, a fully transparent colour, until setSelectColor is called.
   */
  private var selectColor = 0

  private var unselectColor = 0

  // 点击事件监听器
  private var listener: OnItemClickListener? = null


  interface OnItemClickListener {
    fun onItemClick(index: Int)
  }

  init {
    orientation = HORIZONTAL
    unselectColor = Color.parseColor("#C0C0C0")
  }

  fun setTabber(tabbar: Tabbar) {
    this.tabbar = tabbar
    val items = tabbar.items
    val backImage = tabbar.backgroundImage
    if (!backImage.isNullOrEmpty()) {
      // The background is loaded asynchronously and applied only when ready. onLoadCleared does
      // nothing, so the last drawable stays.
      Glide.with(context).asDrawable().load(tabbar.backgroundImage)
        .into(object : CustomTarget<Drawable>() {
          override fun onResourceReady(
                  resource: Drawable,
                  transition: Transition<in Drawable>?
          ) {
            background = resource
          }
          override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
    LogUtils.logDebugTagged(
        "Logger", "BottomNavigationWidget.setBottomItem.itemsize=" + items.size
    )
    for (i in items.indices) {
      val bottomView: View
      val iconView: ImageView
      val item: TabbarItem = items[i]
      // With styleType 2, the item at extrudeIndex uses the centre layout instead of the default
      // item layout. It has a circle-cropped icon, no name, weight 1, a dp_60 height and a dp_f12
      // top margin.
      if (tabbar.styleType==2 && i == tabbar.extrudeIndex) {
        bottomView = LayoutInflater.from(context).inflate(
          R.layout.view_bottom_navigation_center_view, this, false
        )
        iconView = bottomView.findViewById(R.id.transaction_main_tab3_icon)
        val bottomParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        bottomParams.weight = 1f
        bottomParams.height = context.resources.getDimensionPixelOffset(R.dimen.dp_60)
        bottomParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_f12)
        bottomView.layoutParams = bottomParams
        Glide.with(context).load(item.icon).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iconView)
      } else {
        bottomView = LayoutInflater.from(context).inflate(
          R.layout.view_bottom_navigation_item_view, this, false
        )
        iconView = bottomView.findViewById(R.id.iv_bottom_icon)
        val nameView = bottomView.findViewById<TextView>(R.id.tv_bottom_name)
        nameView.text = item.name
        Glide.with(context).load(item.icon).into(iconView)
        // An iconType of 2 hides the names and shows icons only.
        if (tabbar.iconType==2) {
          nameView.visibility = View.GONE
        }
      }
      val index = i
      bottomView.setOnClickListener {
        selectedIndex = index
        if (listener != null) {
          listener!!.onItemClick(index)
        }
      }
      // updateIcons relies on child i matching items[i], which holds because children are added in
      // item order.
      this.addView(bottomView)
    }
    updateIcons()
  }

  fun updateIcons() {
    if (tabbar != null) {
      val count = childCount
      for (i in 0 until count) {
        val itemView = getChildAt(i)
        // The centre child has no name view, so it is matched by the same styleType and
        // extrudeIndex test used in setTabber before any lookup.
        if (tabbar?.styleType == 2 && i == tabbar?.extrudeIndex) {
          val icCenterView = itemView.findViewById<ImageView>(R.id.transaction_main_tab3_icon)
          if (i == selectedIndex) {
            Glide.with(context).load(tabbar!!.items[i].selectedIcon)
              .apply(RequestOptions.bitmapTransform(CircleCrop())).into(icCenterView)
          } else {
            Glide.with(context).load(tabbar!!.items[i].icon)
              .apply(RequestOptions.bitmapTransform(CircleCrop())).into(icCenterView)
          }
        } else {
          val iconView = itemView.findViewById<ImageView>(R.id.iv_bottom_icon)
          val nameView = itemView.findViewById<TextView>(R.id.tv_bottom_name)
          // For example, a selectedIndex of 1 gives child 1 its selectedIcon and selectColor, and
          // every other child its icon and #C0C0C0.
          if (i == selectedIndex) {
            Glide.with(context).load(tabbar!!.items[i].selectedIcon).into(iconView)
            nameView.setTextColor(selectColor)
          } else {
            Glide.with(context).load(tabbar!!.items[i].icon).into(iconView)
            nameView.setTextColor(unselectColor)
          }
        }
      }
    }
  }

  fun setSelectColor(themeColor: Int) {
    LogUtils.logDebugTagged("Logger", "BottomNavigationWidget.setSelectColor.themeColor=$themeColor")
    // The colour is only stored here and appears after the next updateIcons call.
    selectColor = themeColor
  }

  fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
    listener = onItemClickListener
  }
}
