/*
 * Shows a ranking list in RecyclerView. The first three rows get trophy drawables instead of a
 * number, and rankType picks which metric each row shows. setItems replaces the data with a full
 * refresh, and tapping a row opens WZRankDetailActivity with the item's id and rank.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.WZRankDetailActivity
import com.raltetix.request.bean.WZRankItem

/**
 * rankType is fixed for the adapter's lifetime and selects the metric format in bind.
 */
class WZRankListAdapter(val context: Context, val rankType : Int) : RecyclerView.Adapter<WZRankListAdapter.ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items = ArrayList<WZRankItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = inflater.inflate(R.layout.item_wz_list, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The lookups are nullable, so a layout missing one of these ids simply skips that field.
         */
        val rankView: TextView? = itemView.findViewById(R.id.tv_rank)
        val nameView: TextView? = itemView.findViewById(R.id.tv_name)
        val dataView: TextView? = itemView.findViewById(R.id.tv_data)

        fun bind(item: WZRankItem, position: Int) {
            // The badge depends on the list position, not on item.rank. Positions 0 to 2 get
            // trophies with their text cleared so a recycled numbered row does not show through.
            // Any later position shows position + 1, so position 3 shows "4".
            when(position) {
                0 -> {
                    rankView?.setBackgroundResource(R.drawable.ic_trophy_one)
                    rankView?.text = ""
                }
                1 -> {
                    rankView?.setBackgroundResource(R.drawable.ic_trophy_two)
                    rankView?.text = ""
                }
                2 -> {
                    rankView?.setBackgroundResource(R.drawable.ic_trophy_three)
                    rankView?.text = ""
                }
                else -> {
                    rankView?.setBackgroundResource(R.drawable.bg_shape_corner2_f2f5f7)
                    rankView?.text = (position + 1).toString()
                }
            }
            nameView?.text = item.departmentName
            // For example, rankType 2 with replyPercent 85 shows "85%". Any other rankType leaves
            // dataView untouched, so it keeps its earlier text.
            when(rankType) {
                1 -> dataView?.text = "${item.replyCount}条"
                2 -> dataView?.text = "${item.replyPercent}%"
                3 -> dataView?.text = "${item.timelyPercent}%及时"
                4 -> dataView?.text = "${item.satisfiedPercent}%满意"
            }
            itemView.setOnClickListener { openDetail(item, it) }
        }

        private fun openDetail(item: WZRankItem, view: View) {
            val intent = Intent(context, WZRankDetailActivity::class.java)
            // The detail screen receives item.rank, which can differ from the number shown on the
            // row, since that number comes from the position.
            intent.putExtra("id", item.id)
            intent.putExtra("rank", item.rank)
            context.startActivity(intent)
        }
    }

    fun setItems(list: List<WZRankItem>?) {
        // A null list and an empty list both end with an empty adapter.
        if(list.isNullOrEmpty()) {
            items.clear()
        } else {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
