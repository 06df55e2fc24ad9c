/*
 * Binds a Leaders column to a row with a header (logo, title, more link) and up to two leader
 * cards, each showing a portrait, name and job. bind sets the background color, then sizes and
 * loads the logo by logoStyle. It fills the first two entries of items, changes the visibility of
 * the leader slots by list size, then wires the more link and both portraits. A portrait click
 * opens DemeanorDetailActivity with that leader's id under the "id" extra. The more link opens
 * viewMoreProtocol, or a fixed plug-in address when that is empty.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.Leaders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class ColumnDoubleImgViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val logoIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
    private val titleView = itemView.findViewById<TextView>(R.id.item_news_title)
    private val moreView = itemView.findViewById<TextView>(R.id.tv_more)
    private val leaderOneImage = itemView.findViewById<ImageView>(R.id.iv_leader_one)
    private val leaderTwoImage = itemView.findViewById<ImageView>(R.id.iv_leader_two)
    private val nameOneView = itemView.findViewById<TextView>(R.id.tv_name_one)
    private val nameTwoView = itemView.findViewById<TextView>(R.id.tv_name_two)
    private val jobOneView = itemView.findViewById<TextView>(R.id.tv_jobName_one)
    private val jobTwoView = itemView.findViewById<TextView>(R.id.tv_jobName_two)
    private val leaderOneLayout = itemView.findViewById<LinearLayout>(R.id.ll_leader_one)
    private val leaderTwoLayout = itemView.findViewById<LinearLayout>(R.id.ll_leader_two)
    private val backgroundLayout = itemView.findViewById<LinearLayout>(R.id.ll_background)


    /**
     * A null or empty viewMoreProtocol falls back to the fixed LeaderStyle protocol through
     * openAheadingUrl, which is given no context. Otherwise the given protocol opens with this
     * row's context.
     */
    private fun openViewMore(leaders: Leaders, holder: ColumnDoubleImgViewHolder, view: View) {
        if (leaders.viewMoreProtocol.isNullOrEmpty()) {
            ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/LeaderStyle")
        } else {
            ProtocolNavigator.openUrl(holder.itemView.context, leaders.viewMoreProtocol)
        }
    }

    /**
     * Opens the detail screen for the leader at index 0; with a null or empty list the click does
     * nothing.
     */
    private fun openLeaderOne(leaders: Leaders, holder: ColumnDoubleImgViewHolder, view: View) {
        if(!leaders.items.isNullOrEmpty()){
            val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", leaders.items[0].id)
            holder.itemView.context.startActivity(intent)
        }
    }

    /**
     * The size check guards index 1, so with a one-leader list a tap on the second portrait does
     * nothing. bind makes that slot invisible in the same case.
     */
    private fun openLeaderTwo(leaders: Leaders, holder: ColumnDoubleImgViewHolder, view: View) {
        if(!leaders.items.isNullOrEmpty()&& leaders.items.size>=2){
            val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", leaders.items[1].id)

            holder.itemView.context.startActivity(intent)
        }
    }

    /**
     * Each bind sets the visibility of every leader slot, so a recycled holder does not keep
     * what an earlier bind hid.
     */
    fun bind(item: Leaders) {
        // The string must be a form Color.parseColor accepts, such as "#RRGGBB". When it is null
        // or empty the background is not set here, so a recycled row keeps its earlier color.
        if (!item.backgroundColor.isNullOrEmpty() ){
            backgroundLayout?.setBackgroundColor(Color.parseColor(item.backgroundColor))
        }
        // Style 1 shrinks the logo to a 24 dp square, centered vertically with an 8 dp right
        // margin. Style 2 keeps the layout's size, and style 3 hides the logo. Any other value
        // leaves the logo's visibility as an earlier bind set it.
        when (item.logoStyle) {
            1 -> {
                val resources = itemView.context.resources
                val iconSize = resources.getDimensionPixelOffset(R.dimen.dp_24)
                val layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_8)
                }
                // built but not applied to the request below
                val requestOptions = RequestOptions.bitmapTransform(CircleCrop())
                Glide.with(itemView)
                    .load(item.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoIcon!!)
                // These params are RelativeLayout params, so the logo's parent must be a
                // RelativeLayout for the size and centering to apply.
                logoIcon?.layoutParams = layoutParams
                logoIcon?.visibility = View.VISIBLE
            }
            2 -> {
                Glide.with(itemView)
                    .load(item.logoUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(logoIcon!!)
                logoIcon?.visibility = View.VISIBLE
            }
            3 -> logoIcon?.visibility = View.GONE
        }
        titleView?.text = item.displayName
        if (!item.items.isNullOrEmpty()) {
            val leader = item.items[0]
            leaderOneImage?.visibility = View.VISIBLE
            nameOneView?.visibility = View.VISIBLE
            jobOneView?.visibility = View.VISIBLE
            ImageLoader.loadImage(itemView.context, leaderOneImage, leader.headImage)
            nameOneView?.text = leader.displayName
            jobOneView?.text = leader.jobName
            // With one leader the second slot becomes INVISIBLE rather than GONE, so it still
            // takes its space and the first card keeps its place. With no leaders both slots
            // collapse. A list of three or more still shows only indexes 0 and 1.
            if (item.items.size > 1) {
                val leaderTwo = item.items[1]
                leaderTwoImage?.visibility = View.VISIBLE
                nameTwoView?.visibility = View.VISIBLE
                jobTwoView?.visibility = View.VISIBLE
                ImageLoader.loadImage(itemView.context, leaderTwoImage, leaderTwo.headImage)
                nameTwoView?.text = leaderTwo.displayName
                jobTwoView?.text = leaderTwo.jobName
            } else {
                leaderTwoImage?.visibility = View.INVISIBLE
                nameTwoView?.visibility = View.INVISIBLE
                jobTwoView?.visibility = View.INVISIBLE
            }
        } else {
            leaderOneImage?.visibility = View.GONE
            nameOneView?.visibility = View.GONE
            jobOneView?.visibility = View.GONE
            leaderTwoImage?.visibility = View.GONE
            nameTwoView?.visibility = View.GONE
            jobTwoView?.visibility = View.GONE
        }

        // Each lambda captures this bind's item, so a recycled holder opens the targets of the
        // item it shows now.
        moreView?.setOnClickListener { openViewMore(item, this, it) }
        leaderOneImage?.setOnClickListener { openLeaderOne(item, this, it) }
        leaderTwoImage?.setOnClickListener { openLeaderTwo(item, this, it) }
    }
}
