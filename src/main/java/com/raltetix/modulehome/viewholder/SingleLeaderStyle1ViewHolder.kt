/*
 * Binds one leader card: the head image, name, job, a title, a nested list of the leader's
 * articles and two tap targets. bind fills the views and builds a fresh
 * SingleLeaderArticleAdapter. The leader area always opens DemeanorDetailActivity, and the "more"
 * link does the same unless a view-more protocol is set.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.SingleLeader

class SingleLeaderStyle1ViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Each view is looked up once in init and is nullable. bind skips any missing text view, but
     * it throws if recyclerView is absent because it uses !!.
     */
    private var headImage: ImageView?
    private var nameView: TextView?
    private var jobView: TextView?
    private var leaderLayout: ConstraintLayout?
    private var titleView: TextView?
    private var moreView: TextView?
    private var recyclerView: RecyclerView?

    init {
        headImage = itemView.findViewById(R.id.iv_head)
        nameView = itemView.findViewById(R.id.tv_name)
        jobView = itemView.findViewById(R.id.tv_jobName)
        leaderLayout = itemView.findViewById(R.id.cl_leader)
        titleView = itemView.findViewById(R.id.tv_title)
        moreView = itemView.findViewById(R.id.tv_more)
        recyclerView = itemView.findViewById(R.id.recyclerView)
    }

    fun bind(item: SingleLeader) {
        val headImageUrl = item.leader.headImage
        nameView?.text = item.leader.displayName
        jobView?.text = item.leader.jobName
        titleView?.text = item.displayName
        val context = itemView.context
        // A new vertical layout manager and a new adapter are set on every bind, so the nested
        // list shows only this item's articles.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = SingleLeaderArticleAdapter(context, item.articles)
        ImageLoader.loadCircleImage(itemView.context, headImage, headImageUrl)
        // Both listeners capture item and are replaced on each bind, so a reused holder navigates
        // for the leader it currently shows.
        moreView?.setOnClickListener { onViewMoreClick(item, this, it) }
        leaderLayout?.setOnClickListener { onLeaderClick(this, item, it) }
    }

    private fun onViewMoreClick(
        leader: SingleLeader,
        holder: SingleLeaderStyle1ViewHolder,
        view: View
    ) {
        // When the protocol is null or empty, this opens the detail screen for the leader's id.
        // Otherwise the protocol string goes to ProtocolNavigator.
        if (leader.viewMoreProtocol.isNullOrEmpty()) {
            val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
            intent.putExtra("id", leader.leader.id)
            holder.itemView.context.startActivity(intent)
        } else {
            ProtocolNavigator.openUrl(holder.itemView.context, leader.viewMoreProtocol)
        }
    }

    private fun onLeaderClick(
        holder: SingleLeaderStyle1ViewHolder,
        leader: SingleLeader,
        it: View?
    ) {
        val intent = Intent(holder.itemView.context, DemeanorDetailActivity::class.java)
        intent.putExtra("id", leader.leader.id)
        // Unlike the "more" path, this also passes currentPage 1 along with the id.
        intent.putExtra("currentPage", 1)
        holder.itemView.context.startActivity(intent)
    }
}
