/*
 * Binds a Confirm into the shared verification row with state 1, so it gets the help-request
 * background and icon and opens its detail with state 1.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.request.bean.Confirm

/** A help request (帮办, state 1) of the verification page. */
class ItemConfirmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: Confirm) {
        bindVerificationRow(itemView, 1, item.id, item.title, item.content, item.articleId, item.articleImg, item.articleTitle)
    }
}
