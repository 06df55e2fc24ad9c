/*
 * Binds one special-column entry to a row with a header (optional logo and title), a vertical
 * article list and a "more" link. setSpecialColumnInfn styles the header from the bean and puts a
 * new vertical layout manager and adapter on the list. It tells the adapter whether to show a
 * large header image and then sets the more-link click handler. Only the views it touches change,
 * so anything the bean leaves unset keeps its earlier look on a recycled holder.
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
import com.raltetix.modulehome.adapter.SpecialListVerticalAdapter
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SpecialColumnInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class SpecialListVerticalViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var icon: ImageView? = itemView.findViewById(R.id.iv_icon)
    private var title: TextView? = itemView.findViewById(R.id.item_news_title)
    private var moreView: TextView? = itemView.findViewById(R.id.tv_more)
    private var recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerview)
    private var commentView: TextView? = itemView.findViewById(R.id.tv_comment)
    private var backgroundLayout: LinearLayout? = itemView.findViewById(R.id.ll_background)

    fun setSpecialColumnInfn(data: SpecialColumnInfoBean) {
        val backgroundColor: String? = data.backgroundColor
        // Null or empty keeps the previous background; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!backgroundColor.isNullOrEmpty()) { //背景色
            backgroundLayout?.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }

        // Any logoStyle outside 1 to 3 leaves the icon exactly as the previous bind of this holder
        // left it.
        when (data.logoStyle) {
            1 -> {//圆形logo
                val size =
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                // The icon becomes a 24 dp square, centred vertically with an 8 dp right margin,
                // so its parent must be a RelativeLayout; the square style does not undo this on a
                // later bind.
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

        recyclerView!!.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

        // 是否带大图
        val showHeaderImage = data.isShowedHeadImage
        // The adapter gets the articles and the flag together, and both are replaced on every
        // bind.
        recyclerView!!.adapter = SpecialListVerticalAdapter(itemView.context, data.articles, showHeaderImage)

        // viewMoreProtocol, when non-empty, is opened and ends the handler; otherwise type picks
        // the target: 1 a column, 2 a routed page given the id as an int, 3 DemeanorDetailActivity
        // with the id as an "id" extra, and other values do nothing.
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
}
