/*
 * Feeds a flash report into the header's auto-flipping view and remembers the last report it
 * passed on.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.widget.AutoViewFlipper
import com.raltetix.request.bean.FlashReport

class HeaderFlashReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var flashReport: FlashReport? = null

    val flipper = itemView.findViewById<AutoViewFlipper>(R.id.autoFlipper)

    fun bindFlashReport(newValue: FlashReport?) {
        if(newValue == null) return
        // A null report returns early, and a report equal to the stored one skips setData, so the
        // flipper keeps its current content.
        if(flashReport == newValue) return

        flashReport = newValue

        flipper.setData(newValue)
    }
}
