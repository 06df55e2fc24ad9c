/*
 * Binds one leader block of a list: a styled logo and section title, the leader's head image, name
 * and job, and a nested list of the leader's articles. The constructor looks up every child view
 * once, and bind fills them from a SingleLeader each time the holder is reused. Two click targets
 * lead on: the section's "more" goes either to a protocol address or to DemeanorDetailActivity,
 * and the leader's own "more" always opens DemeanorDetailActivity on its first page.
 */
package com.raltetix.modulehome.viewholder

import android.content.Context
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
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SingleLeader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import com.raltetix.modulehome.viewholder.SingleLeaderArticleAdapter

/**
 * 领导列表viewholder
 */
class PersonalLeaderListViewHolder(itemView: View):BaseViewHolder(itemView) {
    /**
     * Views are nullable and written through safe calls, so a layout lacking one of these ids just
     * skips that view; logoImage and recyclerView are the exceptions, as they are dereferenced
     * with !! in bind.
     */
    private var logoImage: ImageView? = null
    private var titleView: TextView? = null
    private var moreView: TextView? = null

    private var headImage: ImageView? = null
    private var nameView: TextView? = null
    private var jobNameView: TextView? = null
    private var leaderMoreView: TextView? = null
    private var recyclerView: RecyclerView? = null

    private var backgroundLayout: LinearLayout? = null

    init {
        logoImage = itemView.findViewById(R.id.iv_icon)
        titleView = itemView.findViewById(R.id.item_news_title)
        moreView = itemView.findViewById(R.id.tv_more)

        headImage = itemView.findViewById(R.id.iv_head)
        nameView = itemView.findViewById(R.id.tv_name)
        jobNameView = itemView.findViewById(R.id.tv_jobName)

        leaderMoreView = itemView.findViewById(R.id.tv_leader_more)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        backgroundLayout = itemView.findViewById(R.id.ll_background)
    }

    /**
     * Called on each (re)bind; every click listener captures the given item, so clicks always act
     * on the latest bound data.
     */
    fun bind(item: SingleLeader){
        //背景色
        if(!item.backgroundColor.isNullOrEmpty()){
            // The color string goes straight to Color.parseColor, which throws
            // IllegalArgumentException for text it cannot read, such as a name it does not know.
            backgroundLayout?.setBackgroundColor(Color.parseColor(item.backgroundColor))
        }
        //logo样式
        when(item.logoStyle){
            // Style 1 shrinks the logo to a 24dp square, centred vertically with an 8dp right gap,
            // by replacing its RelativeLayout params.
            1 ->{
                val width = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                val params = RelativeLayout.LayoutParams(width, width)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                params.rightMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_8)

                val bitmap = RequestOptions.bitmapTransform(CircleCrop())
                Glide.with(itemView)
                    .load(item.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoImage!!)

                logoImage?.layoutParams = params
                logoImage?.visibility = View.VISIBLE
            }
            // Style 2 loads the logo into whatever layout params the view already has; the default
            // image is shown while loading and on failure.
            2 ->{
                Glide.with(itemView)
                    .load(item.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoImage!!)
                logoImage?.visibility = View.VISIBLE
            }
            //不显示
            3 ->{
                // Any logoStyle other than 1, 2 or 3 leaves the logo's visibility and image as a
                // previous bind left them.
                logoImage?.visibility = View.GONE
            }
        }
        //显示名称
        titleView?.text = item.displayName

        val imageUrl = item.leader.headImage
        nameView?.text = item.leader.displayName
        jobNameView?.text = item.leader.jobName
        // A new vertical layout manager and adapter are set on every bind, so the article list is
        // rebuilt from item.articles each time.
        recyclerView!!.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

        recyclerView!!.adapter = SingleLeaderArticleAdapter(itemView.context, item.articles)

        ImageLoader.loadCircleImage(itemView.context, headImage, imageUrl)
        moreView?.setOnClickListener { openViewMore(item, this, it) }
        leaderMoreView?.setOnClickListener{ openLeaderDetail(this, item, it) }
    }

    /**
     * Always opens the detail screen with currentPage set to 1, unlike the fallback in
     * openViewMore, which sends only the id.
     */
    private fun openLeaderDetail(viewHolder: PersonalLeaderListViewHolder, data: SingleLeader, view: View){
        val intent = Intent(viewHolder.itemView.context, DemeanorDetailActivity::class.java)
        intent.putExtra("id", data.leader.id)
        intent.putExtra("currentPage", 1)
        viewHolder.itemView.context.startActivity(intent)
    }

    private fun openViewMore(data: SingleLeader, viewHolder: PersonalLeaderListViewHolder, view: View){
        // An empty or null protocol falls back to the leader detail screen; otherwise the protocol
        // string is handed to ProtocolNavigator.
        if(data.viewMoreProtocol.isNullOrEmpty()){
            val intent = Intent(viewHolder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", data.leader.id)
            viewHolder.itemView.context.startActivity(intent)
        }else{
            ProtocolNavigator.openUrl(viewHolder.itemView.context, data.viewMoreProtocol)
        }
    }
}
