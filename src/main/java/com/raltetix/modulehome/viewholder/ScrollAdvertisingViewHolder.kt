/*
 * Shows a looping ad banner inside a list row, sized by the ad's type and timed by its frequency.
 * bind passes the ScrollAdBean items to the Banner through a new ScrollAdvertisingAdapter, and
 * shows a close icon only when some item has styleType 1. Tapping that icon opens an
 * AdClosePopupWindow whose FeedbackCallback either shows a toast or removes this row from the
 * holder's adapter.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.widget.banner.Banner
import com.raltetix.core.widget.banner.indicator.CircleIndicator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ScrollAdvertisingAdapter
import com.raltetix.modulehome.dialog.AdClosePopupWindow
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.ScrollAdBean
import com.raltetix.request.bean.ScrollAdItem

class ScrollAdvertisingViewHolder(owner: LifecycleOwner?, itemView: View) : BaseViewHolder(itemView) {

    private val banner = itemView.findViewById<Banner<ScrollAdItem>>(R.id.banner)
    private val closeIcon = itemView.findViewById<ImageView>(R.id.iv_close)
    /**
     * Reset at the start of every bind, because holders are reused for other rows and a stale true
     * would keep the close icon visible.
     */
    private var hasStyleOneItem = false

    init {
        // Done once in init, so repeated binds never add the observer again.
        banner.addLifecycleObserver(owner)
    }

    fun bind(scrollAd: ScrollAdBean) {
        hasStyleOneItem = false
        scrollAd.items.forEach {
            if (it.styleType == 1) {
                hasStyleOneItem = true
            }
        }
        if (hasStyleOneItem) {
            closeIcon.visibility = View.VISIBLE
            closeIcon.setOnClickListener {
                showFeedbackDialog(this@ScrollAdvertisingViewHolder, it)
            }
        } else {
            closeIcon.visibility = View.GONE
        }
        // Type picks the banner height: 1 gives dp_144, 2 dp_79, 3 dp_59, 4 dp_194, and any other
        // value falls back to dp_59 like type 3.
        val height = when (scrollAd.type){
            1 -> itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_144)
            2 -> itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_79)
            3 -> itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_59)
            4 -> itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_194)
            else -> itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_59)
        }
        // The cast requires the banner's parent to be a ConstraintLayout, and assigning the params
        // back makes the view take the new height.
        val params = banner.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        banner.layoutParams = params
        //设置轮询的时间
        if (scrollAd.frequency >= 1) {
            // frequency is in seconds, so 3 becomes a 3000 ms loop; below 1, the banner keeps
            // whatever loop time it already had.
            banner.setLoopTime((scrollAd.frequency * 1000).toLong())
        }
        val adapter = ScrollAdvertisingAdapter(scrollAd.items)
        banner.setAdapter(adapter, true)
        //设置自定义的指示器
        banner.setIndicator(CircleIndicator(itemView.context))
    }

    private fun showFeedbackDialog(holder: ScrollAdvertisingViewHolder, view: View) {
        val popup = AdClosePopupWindow(holder.itemView.context)
        popup.setItemClickListener(FeedbackCallback(popup, holder))
        popup.showAtAnchor(holder.closeIcon)
    }

    class FeedbackCallback(private val popup: AdClosePopupWindow,
                           private val holder: ScrollAdvertisingViewHolder) : AdClosePopupWindow.OnPopupActionListener {
        override fun onReport() {
            popup.dismiss()
            ToastUtils.showToast(holder.itemView.context, "反馈成功")
        }

        override fun onClose() {
            popup.dismiss()
            // Removes the row at this holder's current adapter position and then redraws the whole
            // list; the removal is skipped when the adapter or its items are null.
            holder.adapter?.items?.removeAt(holder.adapterPosition)
            holder.adapter?.notifyDataSetChanged()
        }

    }


}
