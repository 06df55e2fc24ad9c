/*
 * Lays out the category header as a vertical grid whose column count grows with the number of
 * categories.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.CategoryAdapter
import com.raltetix.request.bean.CategoryItem

class HeaderCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    val context = itemView.context

    fun bindCategories(categories: List<CategoryItem>?){
        // Null or empty input returns early and leaves any grid from an earlier bind in place.
        if(categories == null || categories.isEmpty()) return
            var column = 2
            // Up to 2 items give 2 columns, 3 to 6 give 3, and more give 4; for example, 5
            // categories yield 3 columns over two rows.
            if(categories.size <= 2){
                column = 2
            } else if(categories.size > 2 && categories.size <= 6){
                column = 3
            } else {
                column = 4
            }
            recyclerView.layoutManager = GridLayoutManager(context,column, GridLayoutManager.VERTICAL,false)
            recyclerView.adapter = CategoryAdapter(context,categories)
    }
}
