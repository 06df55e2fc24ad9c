/*
 * Binds one special-column entry to a card: it tints the background, styles or hides the logo,
 * sets the title and fills a horizontal list of articles through SpecialListHorizontalBigAdapter.
 * When the entry enables a marquee, a coroutine keeps nudging that list sideways until the host
 * activity is destroyed or the holder is bound again. The "more" link opens a protocol URL when
 * one is given, otherwise a screen chosen by the entry's type.
 */
package com.raltetix.modulehome.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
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
import com.raltetix.modulehome.adapter.SpecialListHorizontalBigAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SpecialColumnInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Child views are looked up once in init, so each bindData call only updates them instead of
 * searching the layout again.
 */
class SpecialListHorizontalBigViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var logoView: ImageView? = null
    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var backgroundView: LinearLayout? = null

    init {
        logoView = itemView.findViewById(R.id.iv_icon)
        titleView = itemView.findViewById(R.id.item_news_title)
        moreView = itemView.findViewById(R.id.tv_more)
        recyclerView = itemView.findViewById(R.id.recyclerview)
        backgroundView = itemView.findViewById(R.id.ll_background)
    }

    fun bindData(data: SpecialColumnInfoBean) {
        // Only a non-empty color string is parsed; an empty one keeps the background the view
        // already had, and a malformed one makes Color.parseColor throw.
        if (!TextUtils.isEmpty(data.backgroundColor)) {
            backgroundView?.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }
        // A logoStyle outside 1 to 3 changes neither the logo's visibility nor its layout, so
        // whatever an earlier bind set stays in place.
        when (data.logoStyle) {
            // Style 1 forces a 24dp square logo, centered vertically with an 8dp gap on its right,
            // replacing the layout params from the XML or an earlier bind.
            1 -> {
                val params =
                    RelativeLayout.LayoutParams(
                        itemView.context.resources.getDimensionPixelOffset(
                            R.dimen.dp_24,
                        ),
                        itemView.context.resources.getDimensionPixelOffset(
                            R.dimen.dp_24,
                        ),
                    ).apply {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        rightMargin =
                            itemView.context.resources.getDimensionPixelOffset(
                                R.dimen.dp_8,
                            )
                    }
                Glide.with(itemView)
                    .load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoView!!)
                logoView?.layoutParams = params
                logoView?.visibility = View.VISIBLE
            }

            // Style 2 keeps the logo's current layout params and only loads the image; the same
            // default image serves as placeholder and as error image.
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
        // A fresh layout manager and adapter are set on every bind, so each entry's articles start
        // from a new list state rather than the previous entry's.
        recyclerView!!.setLayoutManager(
            LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            ),
        )
        recyclerView!!.setAdapter(
            SpecialListHorizontalBigAdapter(
                itemView.context,
                data.articles,
            ),
        )
        // A new job is started on each bind when marquee is enabled, and the previous job
        // is cancelled before its reference is overwritten.
        job?.cancel()
        if (data.isEnabledMarquee) {
            val context = itemView.context
            // Scrolls the list a little every 20 ms; the job cancels itself once the host activity is destroyed.
            job =
                GlobalScope.launch(Dispatchers.IO) {
                    while (true) {
                        // Calling cancel does not leave the loop at once; the following delay
                        // throws CancellationException on the cancelled job, which ends the
                        // coroutine.
                        if (context is FragmentActivity) {
                            if (context.isDestroyed) {
                                cancel()
                            }
                        } else if (context is Activity) {
                            if (context.isDestroyed) {
                                cancel()
                            }
                        }
                        // Moving 2 px every 20 ms gives about 100 px per second; scrollBy must run
                        // on the main thread, hence the switch away from the IO dispatcher.
                        delay(20)
                        withContext(Dispatchers.Main) {
                            recyclerView?.scrollBy(2, 0)
                        }
                    }
                }
        }
        moreView?.setOnClickListener {
            // A non-empty viewMoreProtocol takes priority over the type-based routing below.
            if (!TextUtils.isEmpty(data.viewMoreProtocol)) {
                ProtocolNavigator
                    .openUrl(itemView.context, data.viewMoreProtocol)
            } else {
                val contentId = data.contentId
                val title = data.displayName
                // Type 1 opens a column by id and title, type 2 routes through ARouter with the id
                // as an int extra, and type 3 starts DemeanorDetailActivity directly; any other
                // type makes the click do nothing.
                when (data.type) {
                    1 -> {
                        ProtocolNavigator.openColumn(contentId, title)
                    }
                    2 -> {
                        ARouter.getInstance().build("/home/ZhuantiNewsActivity")
                            .withInt("INTENT_KEY_ZHUANTI_ID", contentId.toInt()).navigation()
                    }
                    3 -> {
                        val intent =
                            Intent(itemView.context, DemeanorDetailActivity::class.java)
                        intent.putExtra("id", contentId.toInt())
                        itemView.context.startActivity(
                            intent,
                        )
                    }
                }
            }
        }
    }
}
