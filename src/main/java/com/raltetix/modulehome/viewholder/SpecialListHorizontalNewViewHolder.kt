/*
 * Binds one special-column row: it colors the background, shows or hides a logo according to a
 * style code, sets the title and fills a horizontal list with the column's articles. When marquee
 * is enabled, a background coroutine scrolls that list on the main thread until the hosting
 * activity is destroyed. Before it starts, the job left by an earlier bind of the same holder is
 * cancelled. The "more" link goes to a companion helper, which prefers a protocol URL and
 * otherwise picks a destination from the column type.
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
import com.raltetix.modulehome.adapter.SpecialListNewAdapter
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

/**
 * View references are looked up once in init and reused, because bind can run many times on the
 * same recycled holder.
 */
class SpecialListHorizontalNewViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var logoView: ImageView? = null
    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var backgroundLayout: LinearLayout? = null

    init {
        logoView = itemView.findViewById(R.id.iv_icon)
        titleView = itemView.findViewById(R.id.item_news_title)
        moreView = itemView.findViewById(R.id.tv_more)
        recyclerView = itemView.findViewById(R.id.recyclerview)
        backgroundLayout = itemView.findViewById(R.id.ll_background)
    }

    fun bind(data: SpecialColumnInfoBean) {
        // The color is only set for a non-empty string, so a row without one keeps whatever
        // background an earlier bind left.
        if (!data.backgroundColor.isNullOrEmpty()) {
            backgroundLayout?.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }

        // Style 1 gives a fixed 24dp square, vertically centered with an 8dp right margin. Style 2
        // loads the logo with its current layout params, and style 3 hides it. Any other value
        // leaves the logo as the previous bind set it.
        when (data.logoStyle) {
            1 -> {
                val iconHeight = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                val layoutParams = RelativeLayout.LayoutParams(iconHeight, iconHeight)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.rightMargin =
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)


                val options: RequestOptions = RequestOptions
                    .bitmapTransform(CircleCrop())
                Glide.with(itemView)
                    .load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoView!!)
                logoView?.layoutParams = layoutParams
                logoView?.visibility = View.VISIBLE
            }
            2 -> {
                Glide.with(itemView)
                    .load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoView!!)
                logoView?.visibility = View.VISIBLE
            }
            3 -> {
                logoView?.visibility = View.GONE
            }
        }


        titleView?.text = data.displayName
        // A new layout manager and adapter are created on every bind, so the list always shows
        // only this column's articles.
        recyclerView!!.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.adapter = SpecialListNewAdapter(itemView.context, data.articles )
        // The Activity found by unwrapping the context is what the loop below checks for
        // destruction. If none is found, the plain context is used, neither branch matches, and
        // the loop ends only when the job is cancelled.
        val context:Context = findActivity(this.itemView.context) ?: this.itemView.context
        // The loop of an earlier bind is stopped first, whether or not this row scrolls.
        job?.cancel()
        if (data.isEnabledMarquee) {
            // Keeps scrolling the list; the loop ends once the hosting activity is destroyed
            job = GlobalScope.launch(Dispatchers.Default, block = {
                while (true) {
                    if (context is FragmentActivity) {
                        if (context.isDestroyed) {
                            // Leaves the loop at once, so no further pass starts.
                            break
                        }

                    } else if (context is Activity)  {
                        if (context.isDestroyed) {
                            break
                        }
                    }

                    // Each pass waits 20 ms and then moves 2 px, which comes to roughly 100 px per
                    // second. The scroll runs on the main thread because it touches the view.
                    delay(20)
                    withContext(Dispatchers.Main) {
                        recyclerView?.scrollBy(2, 0)
                    }
                }
            })
        }
        // The listener is replaced on each bind, so a click always uses the data bound most
        // recently.
        moreView?.setOnClickListener {
            onViewMoreClick(data, this, it)
        }
    }

    companion object {
        /**
         * Follows the baseContext chain and returns the first Activity. It returns null once the
         * chain reaches a context that is not a ContextWrapper.
         */
        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

        private fun onViewMoreClick(bean: SpecialColumnInfoBean, holder: SpecialListHorizontalNewViewHolder, v: View) {
            // A non-empty viewMoreProtocol takes priority, and type-based routing is skipped.
            if (!bean.viewMoreProtocol.isNullOrEmpty()) {
                ProtocolNavigator.openUrl(holder.itemView.context, bean.viewMoreProtocol)
                return
            }
            val id = bean.contentId
            val name = bean.displayName
            // Type 1 opens a column by id and name. Type 2 routes by ARouter path with an int id,
            // and type 3 starts DemeanorDetailActivity with an "id" extra. Any other type does
            // nothing.
            when (bean.type) {
                1 -> {
                    ProtocolNavigator.openColumn(id, name)
                }
                2 -> {
                    ARouter.getInstance()
                        .build("/home/ZhuantiNewsActivity")
                        .withInt("INTENT_KEY_ZHUANTI_ID", id.toInt())
                        .navigation()
                }
                3 -> {
                    val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
                    intent.putExtra("id", bean.contentId.toInt())
                    holder.itemView.context.startActivity(intent)
                }
                else -> {
                }
            }
        }
    }


}
