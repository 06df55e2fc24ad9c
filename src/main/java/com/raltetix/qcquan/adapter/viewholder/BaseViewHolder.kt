/*
 * Lets subclasses build a holder from a parent and a layout id. The layout is inflated against the
 * parent for its layout params but is not attached to it, which is what RecyclerView requires.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder : RecyclerView.ViewHolder{

    constructor(parent: ViewGroup, @LayoutRes layoutId: Int): super(LayoutInflater.from(parent.context).inflate(layoutId,parent,false))

}
