/*
 * Holds an item view with nothing added to BaseViewHolder.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import com.raltetix.modulehome.viewholder.base.BaseViewHolder

class NothingViewHolder(itemView: View) : BaseViewHolder(itemView)
