/*
 * Passes a module bean to the header's grid gallery view.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.widget.GridGallery
import com.raltetix.request.bean.Module

class HeaderModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context = itemView.context
    val gridGallery = itemView.findViewById<GridGallery>(R.id.gridGallery)

    fun bindModule(module: Module?) {
        // A null module returns early, so the gallery keeps whatever it showed before.
        if(module == null) return
        gridGallery.setData(module)
    }
}
