/*
 * Renders a fixed list of category buttons whose colours come from colour strings on each item and
 * whose size depends on how many categories there are. Tapping a button hands the item's protocol
 * value to ProtocolNavigator.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.modulehome.R
import com.raltetix.request.bean.CategoryItem

class CategoryAdapter(val context: Context, val categoryList: List<CategoryItem>) :
    RecyclerView.Adapter<CategoryAdapter.ItemViewHolder>() {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_view_category, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)
        fun bind(item: CategoryItem) {
            nameView.text = item.name
            if (!item.foregroundColor.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so foregroundColor must use a format it accepts, such as #RRGGBB.
                nameView.setTextColor(Color.parseColor(item.foregroundColor))
            }
            if (!item.backgroundColor.isNullOrEmpty()) {
                // A new rounded drawable is built on each bind, carrying the item's background
                // colour with 6dp corners.
                var drawable = GradientDrawable()
                drawable.cornerRadius =
                    itemView.resources.getDimension(R.dimen.dp_6)
                drawable.setColor(Color.parseColor(item.backgroundColor))
                nameView.background = drawable
            }
            // Size tiers by total count: up to 2 categories get 165x50dp buttons with 18sp text, 3
            // to 6 get 106x28dp, and more than 6 keep the layout's own size.
            if (categoryList.size <= 2) {
                var lp = nameView.layoutParams
                nameView.layoutParams.width =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_165)
                nameView.layoutParams.height =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_50)
                // lp is the same object that was just mutated; assigning it back makes the view
                // request a new layout with the changed width and height.
                nameView.layoutParams = lp
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }else if (categoryList.size <= 6){
                var lp = nameView.layoutParams
                nameView.layoutParams.width =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_106)
                nameView.layoutParams.height =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_28)
                nameView.layoutParams = lp
            }
            itemView.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: CategoryItem, view: View) {
            ProtocolNavigator.openAheadingUrl(item.protocolValue)
        }
    }
}
