/*
 * Shows column items as a cover, a title and a publish time, and opens the column detail screen
 * for the item that is tapped. setItems fills the rows by replacing everything and rebinding all
 * rows. addItems fills them by appending and reporting only the inserted range.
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

import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.TVColumnDetailActivity
import com.raltetix.request.bean.TVRadioColumnItem
import com.bumptech.glide.Glide

class TelevisionColumnAdapter(val context: Context) :
    RecyclerView.Adapter<TelevisionColumnAdapter.ItemTitleViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<TVRadioColumnItem> = mutableListOf()

    /**
     * For example, with 10 rows present, appending 4 reports an insert starting at 10 with a count
     * of 4, so the existing rows stay bound.
     */
    fun addItems(list: List<TVRadioColumnItem>) {
        val itemCount: Int = items.size
        items.addAll(list)
        notifyItemRangeInserted(itemCount, list.size)
    }

    override fun onBindViewHolder(holder: ItemTitleViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTitleViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_tv_column, parent, false)
        return ItemTitleViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: List<TVRadioColumnItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_column_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_column_name)
        val timeView: TextView = itemView.findViewById(R.id.tv_column_time)

        fun bind(item: TVRadioColumnItem) {
            // If the load fails, the cover shows the default_image mipmap instead of staying
            // empty.
            Glide.with(itemView).load(item.thumbnail).centerCrop().error(R.mipmap.default_image).into(coverView)
            titleView.text = item.title
            timeView.text = item.publishTime
            itemView.setOnClickListener {
                // The id and the title go into the intent under separate string keys. As in the
                // channel adapter, a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which
                // is not added.
                val intent = Intent(context, TVColumnDetailActivity::class.java)
                intent.putExtra("INTENT_ID", item.id)
                intent.putExtra("INTENT_TITLE", item.title)
                context.startActivity(intent)
            }
        }
    }
}
