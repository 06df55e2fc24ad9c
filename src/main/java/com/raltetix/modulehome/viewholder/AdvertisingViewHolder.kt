/*
 * Binds an AdInfoBean to an advertising row in a list. styleType decides whether the close icon
 * and tag image show, and whether the image is laid out at all. The ad's type picks the image
 * height. bindLayout sizes and loads the image, then wires two clicks. The close icon opens a
 * popup whose listener either reports with a toast or removes this row from the adapter's item
 * list. The whole row opens the ad's link. Both listeners are set again on each bind through
 * bindLayout, so a recycled holder acts on its latest item.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.dialog.AdClosePopupWindow
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.AdInfoBean
import com.bumptech.glide.Glide

class AdvertisingViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val closeIcon = itemView.findViewById<ImageView>(R.id.iv_close)
    val adImage = itemView.findViewById<ImageView>(R.id.iv_advertising)
    val tagImage = itemView.findViewById<ImageView>(R.id.iv_advertising_tag)

    private fun bindLayout(itemsBean: AdInfoBean) {
        val resources = itemView.context.resources
        // Height follows the ad type: 1, 2, 3 and 4 map to the dp_144, dp_79, dp_59 and dp_194
        // resources, and any other type falls back to dp_59, the same as type 3.
        val pixelOffset = when (itemsBean.type) {
            1 -> resources.getDimensionPixelOffset(R.dimen.dp_144)
            2 -> resources.getDimensionPixelOffset(R.dimen.dp_79)
            3 -> resources.getDimensionPixelOffset(R.dimen.dp_59)
            4 -> resources.getDimensionPixelOffset(R.dimen.dp_194)
            else -> resources.getDimensionPixelOffset(R.dimen.dp_59)
        }
        // New params replace those from the layout XML, so only width and height are kept. The
        // image is made visible again because the else branch of bind may have hidden it for an
        // earlier item in this recycled holder.
        adImage.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, pixelOffset)
        adImage.visibility = View.VISIBLE
        Glide.with(itemView)
            .load(itemsBean.image)
            .placeholder(R.mipmap.default_image)
            .into(adImage)

        closeIcon.setOnClickListener { showFeedbackDialog(this, it) }
        itemView.setOnClickListener { openAdLink(itemsBean, this, it) }
    }

    private fun showFeedbackDialog(holder: AdvertisingViewHolder, view: View) {
        val context = holder.itemView.context
        AdClosePopupWindow(context).apply {
            setItemClickListener(FeedbackDialogListener(this, holder))
        }.also { it.showAtAnchor(holder.closeIcon) }
    }

    private class FeedbackDialogListener(
        private val dialog: AdClosePopupWindow,
        private val holder: AdvertisingViewHolder
    ) : AdClosePopupWindow.OnPopupActionListener {
        override fun onReport() {
            dialog.dismiss()
            ToastUtils.showToast(holder.itemView.context, "反馈成功")
        }

        /**
         * The row to remove is the holder's layoutPosition at click time, so it is whichever row
         * this holder shows then. If adapter or its items is null, nothing is removed.
         * notifyDataSetChanged then rebinds every row rather than animating one removal.
         */
        override fun onClose() {
            dialog.dismiss()
            //移除该条目
            holder.adapter?.items?.removeAt(holder.layoutPosition)
            holder.adapter?.notifyDataSetChanged()
        }
    }

    private fun openAdLink(itemsBean: AdInfoBean, holder: AdvertisingViewHolder, view: View) {
        LogUtils.logDebugTagged("Logger", "NewsAdapter.item.click newsId=${itemsBean.id}")
        ProtocolNavigator.openUrl(holder.itemView.context, itemsBean.link)
    }

    fun bind(item: AdInfoBean) {
        // Style 1 shows the close icon and the tag, and style 2 shows the image alone. Any other
        // value hides the image, the close icon and the tag without calling bindLayout.
        when (item.styleType) {
            1 -> {
                closeIcon.visibility = View.VISIBLE
                tagImage.visibility = View.VISIBLE
                bindLayout(item)
            }
            2 -> {
                closeIcon.visibility = View.GONE
                tagImage.visibility = View.GONE
                bindLayout(item)
            }
            else -> {
                adImage.visibility = View.GONE
                closeIcon.visibility = View.GONE
                tagImage.visibility = View.GONE
            }
        }
    }
}
