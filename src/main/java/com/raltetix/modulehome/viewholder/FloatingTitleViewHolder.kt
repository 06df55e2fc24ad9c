/*
 * Binds a floating title bar with three tabs that share one click listener, which the caller tells
 * apart by the clicked view. The login state decides whether the journalist-help tab shows. When
 * logged out, that tab and its underline are hidden, and the bangban tab gets color_333333 text
 * and its underline shown.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R

class FloatingTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val journalistHelpView = itemView.findViewById<TextView>(R.id.tv_journalist_help)
    val bangbanView = itemView.findViewById<TextView>(R.id.tv_bangban)
    val piyaoView = itemView.findViewById<TextView>(R.id.tv_piyao)
    val journalistLine = itemView.findViewById<View>(R.id.bottom_line_journalist_help)
    val bangbanLine = itemView.findViewById<View>(R.id.bottom_line_bangban)

    /**
     * The logged-in branch sets only the journalist-help tab's visibility. Its underline, the
     * bangban color and the bangban underline keep the state from the layout or from an earlier
     * bind.
     */
    fun bind(isLogin: Boolean, onClickListener: View.OnClickListener) {
        if (isLogin) {
            journalistHelpView.visibility = View.VISIBLE
        } else {
            journalistHelpView.visibility = View.GONE
            journalistLine.visibility = View.GONE
            bangbanView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
            bangbanLine.visibility = View.VISIBLE
        }
        journalistHelpView.setOnClickListener(onClickListener)
        bangbanView.setOnClickListener(onClickListener)
        piyaoView.setOnClickListener(onClickListener)
    }
}
