/*
 * Shows a search-bar row that binds no data. When created, it tints the search icon grey and makes
 * a tap anywhere on the row open `SearchActivity`.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.SearchActivity

class HomeSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val searchIcon: ImageView = itemView.findViewById(R.id.iv_search)

    init {
        searchIcon.setColorFilter(Color.parseColor("#999999"))
        itemView.setOnClickListener { view ->
            onSearchClick(view)
        }
    }

    private fun onSearchClick(view: View) {
        // The context comes from the tapped view, so the activity is started from the one that
        // hosts the list.
        val context = view.context
        val intent = Intent(context, SearchActivity::class.java)
        context.startActivity(intent)
    }
}
