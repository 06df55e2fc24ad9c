/*
 * Binds one special-column entry to a row with a header (optional logo and title), a horizontally
 * scrolling article list and a "more" link. setSpecialColumnInfn is the single entry point. It
 * styles the header from the bean and puts a fresh layout manager and adapter on the list. It can
 * also start a coroutine that keeps nudging the list sideways on the main thread, and it sets the
 * more-link click handler. That coroutine is kept in job, which is cancelled at the start of each
 * bind, so a rebound row runs at most one scroll loop.
 */
package com.raltetix.modulehome.viewholder

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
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
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.adapter.SpecialListHorizontalSmallAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SpecialColumnInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpecialListHorizontalSmallViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var icon: ImageView? = itemView.findViewById(R.id.iv_icon)
    private var title: TextView? = itemView.findViewById(R.id.item_news_title)
    private var moreView: TextView? = itemView.findViewById(R.id.tv_more)
    private var recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerview)
    private var backgroundLayout: LinearLayout? = itemView.findViewById(R.id.ll_background)

    fun setSpecialColumnInfn(data: SpecialColumnInfoBean) {
        val backgroundColor: String? = data.backgroundColor
        // A null or empty value leaves whatever background the layout or an earlier bind set;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (!backgroundColor.isNullOrEmpty()) { //背景色
            backgroundLayout?.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }

        // Values other than 1, 2 and 3 change nothing, so the icon keeps the size and visibility
        // left by the last bind of this recycled holder.
        when (data.logoStyle) {
            1 -> {//圆形logo
                val size =
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                // Replaces the icon's layout params with a 24 dp square, vertically centred with
                // an 8 dp gap on its right, which requires the icon's parent to be a
                // RelativeLayout; style 2 does not reset them, so they persist across rebinds.
                val layoutParams = RelativeLayout.LayoutParams(size, size)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                val bitmapOptions = RequestOptions.bitmapTransform(CircleCrop())
                Glide.with(itemView).load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(icon!!)
                icon?.layoutParams = layoutParams
                icon?.visibility = View.VISIBLE
            }
            2 -> {//方形logo
                Glide.with(itemView).load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(icon!!)
                icon?.visibility = View.VISIBLE
            }
            3 -> {//不显示logo
                icon?.visibility = View.GONE
            }
        }

        title?.text = data.displayName
        // Both the layout manager and the adapter are created anew on every bind, replacing those
        // of any earlier bind.
        recyclerView!!.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.adapter = SpecialListHorizontalSmallAdapter(itemView.context, data.articles)

        // Stops the loop an earlier bind of this holder may have started, before deciding whether
        // to start a new one.
        job?.cancel()
        if (data.isEnabledMarquee) {
            // Scrolls the list a little every 20 ms until the hosting activity is destroyed
            val context = findActivity(itemView.context) ?: itemView.context
            job = GlobalScope.launch(Dispatchers.IO) {
                while (true) {
                    // FragmentActivity is tested first; being an Activity subclass, it would also
                    // match the second branch, which makes the same check.
                    when (context) {
                        is FragmentActivity -> {
                            // Returning here leaves the loop at once, so no scroll runs after the
                            // destroy check.
                            if (context.isDestroyed)
                                return@launch
                        }
                        is Activity -> if (context.isDestroyed)
                            return@launch
                    }
                    delay(20) // non-blocking delay. 20
                    // scrollBy touches the view, so the call switches to the main thread; at 2 px
                    // per 20 ms the list moves at most about 100 px per second.
                    withContext(Dispatchers.Main) {
                        recyclerView?.scrollBy(2, 0)
                    }
                }
            }
        }

        // A non-empty viewMoreProtocol takes priority over type; otherwise type 1 opens a column,
        // 2 routes by path with the id as an int, 3 starts DemeanorDetailActivity, and any other
        // type does nothing.
        moreView?.setOnClickListener {
            val url: String? = data.viewMoreProtocol
            if (!url.isNullOrEmpty()) {
                ProtocolNavigator.openUrl(itemView.context, data.viewMoreProtocol)
                return@setOnClickListener
            }
            val contentId = data.contentId
            val displayName: String? = data.displayName
            when (data.type) {
                1 -> ProtocolNavigator.openColumn(contentId, displayName)
                2 -> ARouter.getInstance().build("/home/ZhuantiNewsActivity")
                        .withInt("INTENT_KEY_ZHUANTI_ID", contentId.toInt())
                        .navigation()
                3 -> {
                    val intent = Intent(itemView.context, DemeanorDetailActivity::class.java)
                    intent.putExtra("id", data.contentId.toInt())
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext and returns the first Activity found;
     * returns null once it reaches a context that is not a wrapper.
     */
    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
