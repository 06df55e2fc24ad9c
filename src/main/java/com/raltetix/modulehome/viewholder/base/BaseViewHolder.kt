package com.raltetix.modulehome.viewholder.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.adapter.NewsListAdapter
import kotlinx.coroutines.Job

/**
 * ViewHolder 基类
 * 统一持有 Adapter 引用和协程 Job
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** 所属 Adapter */
    var adapter: NewsListAdapter? = null

    /** 协程 Job */
    var job: Job? = null

    /** 取消当前 Job 并置空 */
    fun cancelJob() {
        job?.cancel()
        // Cleared after cancelling so a repeat call does nothing and a new job can be assigned in
        // its place.
        job = null
    }
}
