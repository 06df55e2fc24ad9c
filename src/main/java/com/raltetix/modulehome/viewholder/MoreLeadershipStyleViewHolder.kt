/*
 * Binds a special-column block: optional background color, a logo shaped by logoStyle, a title, a
 * horizontal list of the column's articles and a "more" link. Views are found once in init and
 * reused on each bindSpecialColumn call, so every bind must overwrite state left by the previous
 * item on a recycled holder. The "more" click captures the bound bean and is routed by onMoreClick
 * either to the bean's own protocol or, when it has none, straight to DemeanorDetailActivity.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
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
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.adapter.MoreLeadershipStyleAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SpecialColumnInfoBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MoreLeadershipStyleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var iconView: ImageView? = null //图标
    private var titleView: TextView? = null //标题
    private var moreView: TextView? = null//更多
    private var articleRecyclerView: RecyclerView? = null//文章列表
    private var backgroundLayout: LinearLayout? = null//背景

    init {
        iconView = itemView.findViewById(R.id.iv_icon)
        titleView = itemView.findViewById(R.id.item_news_title)
        moreView = itemView.findViewById(R.id.tv_more)
        articleRecyclerView = itemView.findViewById(R.id.recyclerview)
        backgroundLayout = itemView.findViewById(R.id.ll_background)
    }

    /**
     * Without a viewMoreProtocol the holder starts DemeanorDetailActivity directly, passing
     * contentId converted with toInt() as the extra "id", so the activity must read it as an Int;
     * otherwise the protocol goes to ProtocolNavigator.
     */
    private fun onMoreClick(bean: SpecialColumnInfoBean, holder: MoreLeadershipStyleViewHolder, view: View) {
        if (bean.viewMoreProtocol.isNullOrEmpty()) {
            val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", bean.contentId.toInt())
            holder.itemView.context.startActivity(intent)
            return
        }
        ProtocolNavigator.openUrl(holder.itemView.context, bean.viewMoreProtocol)
    }

    fun bindSpecialColumn(item: SpecialColumnInfoBean) {
        // Color.parseColor throws IllegalArgumentException on an unparseable string; a null or
        // empty color keeps the previous background.
        if (!item.backgroundColor.isNullOrEmpty()) {
            backgroundLayout?.setBackgroundColor(Color.parseColor(item.backgroundColor))
        }
        when (item.logoStyle) {
            // Style 1 fixes the icon to a dp_24 square, vertically centered, with a dp_8 right
            // margin.
            1 -> {
                val size = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                val lp =
                    RelativeLayout.LayoutParams(size, size)
                lp.addRule(RelativeLayout.CENTER_VERTICAL)
                lp.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                val requestOptions = RequestOptions.bitmapTransform(CircleCrop())
                // The !! requires iv_icon in the layout; without it this throws.
                Glide.with(itemView)
                    .load(item.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(iconView!!)
                iconView?.layoutParams = lp
                iconView?.visibility = View.VISIBLE
            }
            // Style 2 keeps the icon's current layout params, which may still be the square ones
            // from an earlier style-1 bind.
            2 -> {
                Glide.with(itemView)
                    .load(item.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(iconView!!)
                iconView?.visibility = View.VISIBLE
            }
            // Style 3 hides the icon; any other logoStyle leaves image and visibility from the
            // previous bind.
            3 -> {
                iconView?.visibility = View.GONE
            }
        }
        titleView?.text = item.displayName
        // A fresh layout manager and adapter are created on every bind so the list reflects the
        // current item's articles.
        articleRecyclerView!!.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        articleRecyclerView!!.adapter = MoreLeadershipStyleAdapter(itemView.context, item.articles)
        moreView?.setOnClickListener((View.OnClickListener { view -> onMoreClick(item, this, view) }))
    }
}
