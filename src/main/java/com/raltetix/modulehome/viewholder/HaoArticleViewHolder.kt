/*
 * Binds one horizontally scrolling article row: a coloured background, an optional logo, a title,
 * a card list and a "more" link. Each bind rebuilds the layout manager and adapter and re-adds a
 * shared spacing decoration, so a recycled holder shows only the new data. When the data asks for
 * a marquee, a coroutine steps the row sideways until it is cancelled by the next bind or stops
 * after the hosting activity is destroyed. Tapping "more" opens the data's protocol, or a fallback
 * media page when none is given.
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
import com.raltetix.modulehome.adapter.SpecialHaoArticleItemAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.HaoArticlesBean
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HaoArticleViewHolder(itemView: View) : BaseViewHolder(itemView) {


    /**
     * Nullable because the layout may lack this view, but logo styles 1 and 2 dereference it with
     * !! when loading.
     */
    private val logoView: ImageView? = itemView.findViewById(R.id.iv_icon)
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val moreView: TextView = itemView.findViewById(R.id.tv_more)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

    private val background: LinearLayout = itemView.findViewById(R.id.ll_background)
    private val edgeSpacing = itemView.resources.getDimensionPixelOffset(R.dimen.dp_15)
    private val itemSpacing = itemView.resources.getDimensionPixelOffset(R.dimen.dp_12)
    /**
     * One decoration instance per holder: 15dp at both ends and 12dp between cards.
     */
    private val decoration = ShadowHorizontalItemDecoration(edgeSpacing, edgeSpacing, itemSpacing)
    private var marqueeJob: Job? = null

    fun bindData(data: HaoArticlesBean) {
        if (!data.backgroundColor.isNullOrEmpty()) {
            background.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }
        // Style 1 forces a 24dp square, vertically centred logo with an 8dp right margin; style 2
        // keeps the layout's own params; style 3 hides it; any other value leaves the logo as the
        // previous bind left it.
        when (data.logoStyle) {

            1 -> {
                val wh = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                val layoutParams = RelativeLayout.LayoutParams(wh, wh)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                val margins = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                layoutParams.rightMargin = margins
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
        titleView.text = data.title

        val staggeredGridLayoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL, false
        )
        recyclerView.layoutManager = staggeredGridLayoutManager
        // Removing before adding keeps rebinds from stacking the same decoration and multiplying
        // the spacing.
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)
        // A new adapter per bind, built from this bean's items.
        recyclerView.adapter = SpecialHaoArticleItemAdapter(itemView.context, data.items)

        // Stops any loop started by an earlier bind of this holder so two loops never scroll the
        // same row.
        marqueeJob?.cancel()
        marqueeJob = null
        if (data.isEnabledMarquee) {
            //跑马灯
            val context = itemView.context
            // Every 20 ms this scrolls the row 2 px, so about 100 px per second. The loop checks
            // for cancellation only after the host activity is destroyed, and each bind cancels
            // this holder's previous loop before starting another.
            marqueeJob = GlobalScope.launch(Dispatchers.Default) {
                while (true) {
                    if (context is FragmentActivity) {
                        // cancel() only marks the coroutine cancelled; the loop ends when the
                        // following delay throws the cancellation, so no further scroll runs after
                        // that point.
                        if (context.isDestroyed) cancel()
                    } else if (context is Activity) {
                        if (context.isDestroyed) cancel()
                    }
                    delay(20)
                    withContext(Dispatchers.Main) { recyclerView?.scrollBy(2, 0) }
                }
            }
            // The same job is also stored in the inherited job field.
            job = marqueeJob
        }

        moreView.setOnClickListener {
            // With no protocol, the fallback URI passes this row's title as the topText parameter.
            if (!data.viewMoreProtocol.isNullOrEmpty()) {
                ProtocolNavigator.openUrl(itemView.context, data.viewMoreProtocol)
            } else {
                ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Media?topText=${data.title}")
            }
        }

    }

}
