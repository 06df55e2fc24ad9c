/*
 * Wraps a row view for RecyclerView without binding any data to it.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NothingViewHolder(parent: View): RecyclerView.ViewHolder(parent) {
}
