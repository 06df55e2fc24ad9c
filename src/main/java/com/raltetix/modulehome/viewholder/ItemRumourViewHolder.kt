/*
 * Binds a Rumour into the shared verification row with state 2, so it gets the rumour background
 * and icon and opens its detail with state 2.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.request.bean.Rumour

/** A refuted rumour (辟谣, state 2) of the verification page. */
class ItemRumourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: Rumour) {
        bindVerificationRow(itemView, 2, item.id, item.title, item.content, item.articleId, item.articleImg, item.articleTitle)
    }
}
