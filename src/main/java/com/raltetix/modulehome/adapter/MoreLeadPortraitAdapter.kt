/*
 * Shows leaders as circular head images with display names, and each row opens a detail screen.
 * Rows are inflated with one LayoutInflater built from the constructor context and bound by
 * position from the given list. The holder's click starts DemeanorDetailActivity with the leader
 * id.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.ui.ImageLoader
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.request.bean.Leader

/**
 * The list is only read: the count and binding follow whatever it holds, and nothing here notifies
 * the view when it changes.
 */
class MoreLeadPortraitAdapter constructor(private val context: Context, private val leaders: List<Leader>) : RecyclerView.Adapter<MoreLeadPortraitAdapter.ItemViewHolder>() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    fun getContext(): Context {
        return context
    }

    fun getInflater(): LayoutInflater {
        return inflater
    }

    fun getLeaders(): List<Leader> {
        return leaders
    }

    public override fun onBindViewHolder(holder: MoreLeadPortraitAdapter.ItemViewHolder, position: Int) {
        val leader = leaders.get(position)
        holder.bind(leader)
    }

    public override fun getItemCount(): Int {
        return leaders.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreLeadPortraitAdapter.ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_more_leadership_portrait, parent, false)
        return ItemViewHolder(itemView)
    }

    public inner class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headView = itemView.findViewById<ImageView>(R.id.iv_head)

        fun getHeadView(): ImageView {
            return headView
        }

        private val nameView = itemView.findViewById<TextView>(R.id.tv_name)

        fun getNameView(): TextView {
            return nameView
        }

        fun bind(item: Leader) {
            // The image loads with the adapter's context, while the click below uses the row
            // view's own context.
            ImageLoader.loadCircleImage(getContext(), headView, item.headImage)
            nameView.text = item.displayName
            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                val intent = Intent(itemView.getContext(), DemeanorDetailActivity::class.java)
                // The detail screen receives the leader's id under the extra key "id".
                intent.putExtra("id", item.id)
                itemView.getContext().startActivity(intent)
            })
        }
    }
}
