/*
 * Binds a leaders block in a list: an optional background color, a logo whose size and visibility
 * depend on logoStyle, a title, a horizontal list of leader items and a "more" link. The child
 * views are looked up once in init and reused on every bindLeaders call, so each bind must
 * overwrite whatever an earlier item left on a recycled holder. The "more" listener captures the
 * bound Leaders and goes through onMoreClick, which chooses between the item's own protocol and a
 * fixed fallback URL.
 */
package com.raltetix.modulehome.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.MoreLeadPortraitAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.Leaders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MoreLeadPortraitViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var iconView: ImageView? = null //图标
    private var titleView: TextView? = null //标题
    private var moreView: TextView? = null//更多
    private var leaderRecyclerView: RecyclerView? = null//领导列表
    private var backgroundLayout: LinearLayout? = null//背景

    init {
        iconView = itemView.findViewById(R.id.iv_icon)
        titleView = itemView.findViewById(R.id.item_news_title)
        moreView = itemView.findViewById(R.id.tv_more)
        leaderRecyclerView = itemView.findViewById(R.id.recyclerView_lead)
        backgroundLayout = itemView.findViewById(R.id.ll_background)
    }

    /**
     * With a null or empty viewMoreProtocol the fixed plug-in URL is opened; otherwise the item's
     * protocol is opened with the holder's context.
     */
    private fun onMoreClick(leaders: Leaders, holder: MoreLeadPortraitViewHolder, view: View) {
        if (leaders.viewMoreProtocol.isNullOrEmpty()) {
            ProtocolNavigator
                .openAheadingUrl("Aheading://Plug-In/LeaderStyle")
            return
        }
        ProtocolNavigator.openUrl(holder.itemView.context, leaders.viewMoreProtocol)
    }

    fun bindLeaders(data: Leaders) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a null or
        // empty color leaves the background as it was.
        if (!data.backgroundColor.isNullOrEmpty()) {
            backgroundLayout?.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }
        when (data.logoStyle) {
            // Style 1 forces a square size from dp_24, vertically centered, with a dp_8 right
            // margin.
            1 -> {
                val size = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                val lp =
                    RelativeLayout.LayoutParams(size, size)
                lp.addRule(RelativeLayout.CENTER_VERTICAL)
                lp.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                val requestOptions = RequestOptions.bitmapTransform(CircleCrop())
                // The !! requires iv_icon in the inflated layout; without it this throws a
                // NullPointerException.
                Glide.with(itemView)
                    .load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(iconView!!)
                iconView?.layoutParams = lp
                iconView?.visibility = View.VISIBLE
            }
            // Style 2 keeps whatever layout params the icon already has, including ones set by an
            // earlier style-1 bind on this holder.
            2 -> {
                Glide.with(itemView)
                    .load(data.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(iconView!!)
                iconView?.visibility = View.VISIBLE
            }
            // Style 3 hides the icon; any other logoStyle leaves its image and visibility as the
            // last bind set them.
            3 -> {
                iconView?.visibility = View.GONE
            }
        }
        titleView?.text = data.displayName
        // A new layout manager and adapter are built on every bind, so the list always shows the
        // current item's data.items.
        leaderRecyclerView!!.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        leaderRecyclerView!!.adapter = MoreLeadPortraitAdapter(itemView.context, data.items)
        moreView?.setOnClickListener((View.OnClickListener { view -> onMoreClick(data, this, view) }))
    }
}
