/*
 * Lists programs with their start and end time and their name, and styles each row by its numeric
 * state. The state chooses a status label and color, whether the live tag is shown (only for state
 * 2), and the ring drawn around a small circle view. setItems replaces the whole list and rebinds
 * all rows. Rows have no click handling.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.request.bean.ProgramItem

class TVRadioProgramsAdapter(val context: Context) :
    RecyclerView.Adapter<TVRadioProgramsAdapter.ItemViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<ProgramItem> = mutableListOf()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_tv_radio_programs, parent, false)
        return ItemViewHolder(itemView)
    }

    fun setItems(list: List<ProgramItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleView: View = itemView.findViewById(R.id.view_circle)
        val timeView: TextView = itemView.findViewById(R.id.tv_programs_time)
        val nameView: TextView = itemView.findViewById(R.id.tv_programs_name)
        val livingTagView: ImageView = itemView.findViewById(R.id.iv_living_tag)
        val statusView: TextView = itemView.findViewById(R.id.tv_living_status)

        fun bind(item: ProgramItem) {
            // For example, startTime "19:00" and endTime "20:00" produce "19:00 - 20:00".
            timeView.text = item.startTime + " - " + item.endTime
            nameView.text = item.displayName
            // A new drawable is created on every bind, so a recycled row never shares or keeps
            // another row's ring. The dp_10 dimension sets its corner radius.
            val drawble = GradientDrawable()
            drawble.cornerRadius = context.resources.getDimension(R.dimen.dp_10)
            // States 1 and 3 use the same grey text and color_bbbbbb ring and differ only in their
            // label. State 2 uses color_d85044 for the text and a literal color for the ring. The
            // stroke width is dp_2 in every branch.
            when (item.state) {
                // finished
                1 -> {
                    livingTagView.visibility = View.GONE
                    statusView.text = "已结束"
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                    drawble.setStroke(context.resources.getDimensionPixelSize(R.dimen.dp_2), ContextCompat.getColor(context, R.color.color_bbbbbb))
                }

                // living
                2 -> {
                    // The other two branches set the tag back to GONE, which is needed because a
                    // recycled view would otherwise keep showing it.
                    livingTagView.visibility = View.VISIBLE
                    statusView.text = "直播中"
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_d85044))
                    drawble.setStroke(context.resources.getDimensionPixelSize(R.dimen.dp_2), Color.parseColor("#CA7C75"))
                }

                // not started
                3 -> {
                    livingTagView.visibility = View.GONE
                    statusView.text = "待开始"
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                    drawble.setStroke(context.resources.getDimensionPixelSize(R.dimen.dp_2), ContextCompat.getColor(context, R.color.color_bbbbbb))
                }
            }
            // Assigned after the when, so the stroke chosen above takes effect. For a state
            // outside 1 to 3, the drawable has no stroke.
            circleView.background = drawble
        }

    }
}
